/*
 * Confirms reversing a contract position: it fills a close row and an open row from the wrapped
 * model, and on confirm hands the model to ReversePositionHelper.reversePosition. show registers
 * the dialog with the default EventBus and dismiss unregisters it. While registered, ticker events
 * for the same symbol update the price and sizes on the main thread, at most once per 300 ms. The
 * flag buy drives every label: a buy position shows closing long and opening short, and any other
 * side shows the reverse.
 */
package app.trade.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.event.UiEvent
import app.leverage.LeverageUtils
import app.model.ContractTicker
import app.url.ApiUrls
import app.util2.show
import com.selnenor.app.R
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.databinding.DialogReversePositionConfirmBinding
import com.selnenor.app.manager.funds.aop.item.TPositionModelWrapper
import com.selnenor.app.ui.trade.contract.PilotCoinInfoBean
import com.selnenor.app.ui.trade.contract.PilotManager
import com.selnenor.app.ui.trade.contract.ReversePositionHelper
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import android.text.TextUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util2.clicks

/**
 * 翻仓确认弹窗
 */
class ReversePositionConfirmDialog(context: Context, val model: TPositionModelWrapper) : SingleBindingDialog<DialogReversePositionConfirmBinding>(context) {
    /**
     * True only for the exact string "Buy"; any other side value is treated as a short position.
     */
    private val buy = "Buy" == model.side
    /**
     * Set when the dialog is constructed, so a ticker arriving within 300 ms of creating the
     * dialog is also skipped.
     */
    private var lastRefreshTime = System.currentTimeMillis()

    override fun dismiss() {
        super.dismiss()
        // Undoes the registration made in show; the close icon and the confirm button both end
        // here.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returns the leverage for a side chosen from posSide. A "Merged" position keeps "Merged".
     * Otherwise isBuy false keeps the position's own side and isBuy true gives the opposite; for
     * example, "Long" with isBuy true gives ("Long"=="Long")==true, so "Short".
     */
    @Suppress("SameParameterValue")
    private fun getLeverageText(isBuy: Boolean = false): CharSequence {
        var positionSide: String = model.positionModel.posSide
        positionSide = if (positionSide == "Merged") {
            //合并仓位，取自身持仓方向
            model.positionModel.posSide
        } else {
            //分仓 根据持仓方向计算倍数
            if (positionSide == "Long" == isBuy) "Short" else "Long"
        }
        return LeverageUtils.getDisplayLeverage(model.symbol, positionSide)
    }

    override fun onCreateView(root: View) {
        binding.tvReversePositionType.isSelected = buy
        val coinFullName = SymbolUtils.toBase(model.symbol)
        binding.symbolTv.text = model.symbol
        ImageUtil.loadCircleImg(mContext, binding.coinIv, ApiUrls.getCoinImageUrl(coinFullName))
        if (SymbolUtils.isPilot(model.symbol)) {
            // The chain icon is shown only when PilotManager returns info for the base coin;
            // otherwise it keeps its layout visibility.
            PilotManager.getCoinInfo(coinFullName!!)?.let {
                //币对的链信息展示
                binding.chainIv.show()
                ImageUtil.loadCircleImg(mContext, binding.chainIv, ApiUrls.getCoinImageUrl(it.chainName))
            }
        }

        binding.tvReversePositionType.text = StringUtil.getString(if (buy) R.string.reverse_position_long_to_short else R.string.reverse_position_short_to_long)
        binding.tvReversePositionClose.setText(if (buy) R.string.close_long_position else R.string.close_short_position)
        binding.tvReversePositionOpen.setText(if (buy) R.string.open_short_position else R.string.open_long_position)
        var sizeStr: String = model.sizeStrOnTradeUnitWithCurrency
        binding.tvClosePositionSizeValue.text = sizeStr
        binding.tvOpenPositionSizeValue.text = sizeStr
        var crossStr: Int = if (model.positionModel.isCrossLeverage) R.string.tradeCross else R.string.tradeIsolated
        binding.symbolTvLeverage.setText(crossStr)
        // The close row shows the position's own direction with the leverage from
        // getLeverageText() and is selected only for a short position. The open row below shows
        // the opposite direction with getLeverageText(true).
        var closeOrOpenStr: String = StringUtil.getString(if (buy) R.string.placeOrderLong else R.string.placeOrderShort) + " " + getLeverageText() + "X"
        binding.tvReversePositionCloseCross.text = closeOrOpenStr
        binding.tvReversePositionCloseCross.isSelected = !buy
        closeOrOpenStr = StringUtil.getString(if (!buy) R.string.placeOrderLong else R.string.placeOrderShort) + " " + getLeverageText(true) + "X"
        binding.tvReversePositionOpenCross.text = closeOrOpenStr
        binding.tvReversePositionOpenCross.isSelected = buy
        // Uses model.mp when calcPnlType is MarkPrice and model.lp otherwise; an empty value shows
        // "--".
        var mp = if (model.calcPnlType == TPositionModelWrapper.CalcPnlType.MarkPrice) model.mp else model.lp
        binding.lastPriceTv.text = if (TextUtils.isEmpty(mp)) "--" else StringUtil.formatNumberComma3(mp)
        binding.closeIv.clicks {
            dismiss()
        }
        binding.btnConfirm.clicks {
            // A checked box disables future confirmation dialogs; the reversal and the dismiss
            // happen either way.
            if (binding.tvShowAgain.isChecked) {
                //取消弹窗提示
                ReversePositionHelper.disableConfirmDialog()
            }
            ReversePositionHelper.reversePosition(model, it.context)
            dismiss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMsg(event: UiEvent) {
        when (event.msg) {
            "_ui_event_Contract_24h" -> {
                val contractTicker = event.data as ContractTicker
                if (contractTicker.symbol == model.symbol) {
                    //每隔一段时间刷新一次数据
                    if (System.currentTimeMillis() - lastRefreshTime > 300) {
                        lastRefreshTime = System.currentTimeMillis()
                        binding.lastPriceTv.text = contractTicker.priceStr
                        // Refreshes the model before reading sizeStrOnTradeUnitWithCurrency, so
                        // both size rows get the updated string.
                        model.refreshData()
                        var sizeStr: String = model.sizeStrOnTradeUnitWithCurrency
                        binding.tvOpenPositionSizeValue.text = sizeStr
                        binding.tvClosePositionSizeValue.text = sizeStr
                    }
                }
            }
        }
    }

    override fun show() {
        super.show()
        EventBus.getDefault().register(this)
    }

    override fun getViewBinding(): DialogReversePositionConfirmBinding
        = DialogReversePositionConfirmBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
}
