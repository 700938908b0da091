/*
 * Bottom-sheet dialog that shows a finished grid strategy's profit together with the fill details
 * of its paired sell and buy orders. onCreateView binds the layout and then fills every view once
 * from the order pair in data and the strategy summary in mainData. The spot-grid flag decides the
 * profit unit and whether the fee rows are shown. Each order side shows either a not-filled label
 * or its fill details, depending on whether that order has a fill time.
 */
package strategy

import android.content.Context
import android.view.View
import app.display.priceFormat
import app.util.DecimalUtils
import app.util2.gone
import app.util2.show
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.DialogStrategyHistoryDetailBinding
import com.selnenor.app.ui.trade.strategy.bean.StrategyArbListBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyDetailMainBean
import app.date.DateUtils

/**
 *  @DESCRIPTION:策略已结束历史详情订单弹窗
 */
class StrategyHistoryDetailDialog(context: Context, val data: StrategyArbListBean.StrategyArbItemBean, val mainData : StrategyDetailMainBean) :
    BaseBottomSheetDialog(context) {
    lateinit var binding: DialogStrategyHistoryDetailBinding

    //是否是现货网格
    val isSpotGrid = "SPOT_GRID" == mainData.strategyType
    /**
     * Looked up once per dialog from the strategy's symbol and used for both average fill prices.
     */
    val pricePrecision = ConfigManager.getInstance().pricePrecision(mainData.symbol)

    private fun bindData() {

        // A profit of exactly 0.0 is shown as "-". Any other value is fixed to 8 decimals and then
        // passed through removeExtraZeroAtEnd.
        binding.gridProfitTv.text =
            if (data.gridProfit == 0.0) "-" else DecimalUtils.removeExtraZeroAtEnd(
                DecimalUtils.safeFixed(data.gridProfit, 8)
            )
        // Spot grids use the base currency when the direction is REVERSE and the quote currency
        // otherwise. Every other strategy type is labelled USDT, so a reverse BTC/USDT spot grid
        // shows BTC.
        val unit = if (isSpotGrid)
            if ("REVERSE" == mainData.direction) mainData.baseCurrency else mainData.quoteCurrency
        else "USDT"
        binding.gridProfitTitle.text = StringUtil.getString(R.string.bot_grid_profit) + "(" + unit + ")"

        if (isSpotGrid) {
            binding.sellTradingFeeLayout.show()
            binding.buyTradingFeeLayout.show()
            // The sell-side fee is titled with the quote currency and the buy-side fee with the
            // base currency, and both fees are fixed to 8 decimals.
            binding.sellTradingFeeTitleTv.text = StringUtil.getString(
                R.string.bot_trading_fees,
                mainData.quoteCurrency
            )
            binding.buyTradingFeeTitleTv.text = StringUtil.getString(
                R.string.bot_trading_fees,
                mainData.baseCurrency
            )
            binding.sellTradingFeeTv.text = DecimalUtils.safeFixed(data.sellOrder.exchangeFee, 8)
            binding.buyTradingFeeTv.text = DecimalUtils.safeFixed(data.buyOrder.exchangeFee, 8)
        } else {
            binding.sellTradingFeeLayout.gone()
            binding.buyTradingFeeLayout.gone()
        }

        val filledQty = StringUtil.getString(R.string.bot_filled_qty)
        binding.sellFilledQtyTitleTv.text = filledQty + "(" + mainData.baseCurrency + ")"
        binding.buyFilledQtyTitleTv.text = filledQty + "(" + mainData.baseCurrency + ")"
        // A fillTime of 0 marks the order as unfilled, so its detail layout is hidden and none of
        // its fields are read.
        if (data.sellOrder.fillTime == 0L) {
            // 订单未成交状态
            /**
             * 卖出订单
             */
            binding.sellOrderNotFilledTv.show()
            binding.sellLayout.gone()
        } else {
            binding.sellOrderNotFilledTv.gone()
            binding.sellLayout.show()
            binding.sellFilledTimeTv.text =
                DateUtils.formatDate(data.sellOrder.fillTime, DateUtils.fullFormate)
            binding.sellAvgFillPriceTv.text = data.sellOrder.avgFilledPrice.priceFormat(pricePrecision)
            binding.sellFilledQtyTv.text = DecimalUtils.doubleToString(data.sellOrder.filledQty)
        }

        /**
         * 买入订单
         */
        if (data.buyOrder.fillTime == 0L) {
            // 订单未成交状态
            binding.buyOrderNotFilledTv.show()
            binding.buyLayout.gone()
        } else {
            binding.buyOrderNotFilledTv.gone()
            binding.buyLayout.show()
            binding.buyFilledTimeTv.text =
                DateUtils.formatDate(data.buyOrder.fillTime, DateUtils.fullFormate)
            binding.buyAvgFillPriceTv.text = data.buyOrder.avgFilledPrice.priceFormat(pricePrecision)
            // The buy quantity is also run through formatNumberComma3, while the sell quantity
            // uses only doubleToString.
            binding.buyFilledQtyTv.text = DecimalUtils.formatNumberComma3(
                DecimalUtils.doubleToString(
                    data.buyOrder.filledQty
                )
            )
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_strategy_history_detail
    }

    override fun onCreateView(root: View) {
        // binding is lateinit, so it must be assigned here before bindData runs, or the first view
        // access throws UninitializedPropertyAccessException.
        binding = DialogStrategyHistoryDetailBinding.bind(root)
        bindData()
    }
}
