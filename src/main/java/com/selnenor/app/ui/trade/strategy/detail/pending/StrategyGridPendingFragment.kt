/*
 * Shows a grid strategy's pending buy and sell orders, along with a short summary of the last
 * market price and the amount per grid. A pull-to-refresh asks the view model for open orders, and
 * its callback rebuilds both order columns. The first resume starts that refresh automatically.
 * Each strategy detail emitted by the view model's LiveData stops the refresh spinner and updates
 * the summary. The refresh layout comes from fragmentBinding, and the content views come from
 * binding.
 */
package com.selnenor.app.ui.trade.strategy.detail.pending

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.util.ColorUtils
import app.util.DensityUtils
import app.util.DecimalUtils
import app.util2.showOrGone
import app.market2.MarketManager
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.FragmentContentStrategyDetailGridPendingBinding
import com.selnenor.app.ui.trade.strategy.bean.StrategyDetailMainBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyOrderListBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.detail.StrategyDetailBaseFragment

class StrategyGridPendingFragment : StrategyDetailBaseFragment<FragmentContentStrategyDetailGridPendingBinding>() {

    /**
     * The spinner is stopped before the null check, so a null result still ends the loading state
     * while leaving the previously shown rows in place.
     */
    private fun showOpenOrders(orderList: StrategyOrderListBean?) {
        fragmentBinding.refreshLayout.finishRefresh()
        if (orderList == null) return
        fragmentBinding.refreshLayout.finishRefresh()
        // If either list has entries, the order columns are shown; otherwise only the empty view
        // is shown.
        val hasOrder = !orderList.buyOrders.isNullOrEmpty() || !orderList.sellOrders.isNullOrEmpty()
        binding.customEmptyView.showOrGone(!hasOrder)
        binding.orderLayout.showOrGone(hasOrder)
        binding.buySellNumLayout.showOrGone(hasOrder)
        if (hasOrder) {
            // Both columns are cleared first so that repeated refreshes replace rows instead of
            // appending to them.
            binding.buyOrderLayout.removeAllViews()
            binding.sellOrderLayout.removeAllViews()

            // Split the available width between buy and sell columns by their order counts
            val totalWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(16f + 12f + 12f + 12f)
            val minSize = DensityUtils.dp2Px(120f)
            val maxSize = totalWidth - minSize
            // The buy share uses integer division and is then clamped so that each side keeps at
            // least minSize. For example, with totalWidth 1000, minSize 300, 3 buys and 1 sell,
            // this gives 3*1000/4 = 750, which is clamped to maxSize 700.
            val newLength = orderList.buyOrders.size * totalWidth / (orderList.buyOrders.size + orderList.sellOrders.size)
            val topMargin = newLength.coerceIn(minSize, maxSize)
            val marginLayoutParams = binding.viewMiddle.layoutParams as ViewGroup.MarginLayoutParams
            // The same offset is written to both marginStart and leftMargin, and the layout params
            // are reassigned so that the divider moves.
            marginLayoutParams.marginStart = topMargin
            marginLayoutParams.leftMargin = topMargin
            binding.viewMiddle.layoutParams = marginLayoutParams

            binding.buyNumTv.text = String.format("%s: %s", StringUtil.getString(R.string.bot_buy_orders), orderList.buyOrders.size)
            binding.sellNumTv.text = String.format("%s: %s", StringUtil.getString(R.string.bot_sell_orders), orderList.sellOrders.size)
            // In buy rows, the quantity goes in leftTv and the price in rightTv, both in the up
            // color.
            orderList.buyOrders.forEach {
                val itemView = layoutInflater.inflate(R.layout.adapter_strategy_grid_pending_order, binding.buyOrderLayout, false)
                val numTv = itemView.findViewById<TextView>(R.id.leftTv)
                val priceTv = itemView.findViewById<TextView>(R.id.rightTv)

                numTv.text = it.num.toString()
                priceTv.text = it.orderPrice

                numTv.setTextColor(ColorUtils.getColor(R.color.upColor))
                priceTv.setTextColor(ColorUtils.getColor(R.color.upColor))
                binding.buyOrderLayout.addView(itemView)
            }
            // Sell rows mirror the buy layout: the price goes in leftTv and the quantity in
            // rightTv, both in the down color.
            orderList.sellOrders.forEach {
                val itemView = layoutInflater.inflate(R.layout.adapter_strategy_grid_pending_order, binding.sellOrderLayout, false)
                val priceTv = itemView.findViewById<TextView>(R.id.leftTv)
                val numTv = itemView.findViewById<TextView>(R.id.rightTv)
                numTv.text = it.num.toString()
                priceTv.text = it.orderPrice

                priceTv.setTextColor(ColorUtils.getColor(R.color.downColor))
                numTv.setTextColor(ColorUtils.getColor(R.color.downColor))
                binding.sellOrderLayout.addView(itemView)
            }
        }
    }

    override fun onResume() {
        // The automatic refresh happens only when isFirstResume is true, and it is checked before
        // super.onResume() runs. It triggers the refresh listener, which loads the open orders.
        if (isFirstResume) {
            fragmentBinding.refreshLayout.autoRefresh()
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        strategyDetailViewModel.strategyDetailLD.observeAcceptInverse(viewLifecycleOwner) { detail: StrategyDetailMainBean ->
            fragmentBinding.refreshLayout.finishRefresh()
            updateSummary(detail)
        }

        fragmentBinding.refreshLayout.setOnRefreshListener {
            // Reload the open orders on pull-to-refresh
            strategyDetailViewModel.getStrategyOpenOrder(strategyId) {
                showOpenOrders(it)
            }
        }
    }

    fun updateSummary(strategyBean: StrategyDetailMainBean) {
        // The price is looked up in the spot market for SpotGrid and in the contract market for
        // every other type. The text falls back to "--" when there is no item model or no close
        // string.
        binding.lastPriceTv.text = if (strategyType == StrategyType.SpotGrid) {
            MarketManager.getInstance().getSpotItemModel(strategyBean.symbol)?.closeStr
        } else {
            MarketManager.getInstance().getContractItemModel(strategyBean.symbol)?.closeStr
        } ?: "--"

        // The per-grid quantity is passed through safeFixed with 8 decimals and then
        // removeExtraZeroAtEnd, and it is followed by the base currency.
        binding.amountPerGridTv.text = String.format(
            "%s %s",
            DecimalUtils.removeExtraZeroAtEnd(DecimalUtils.safeFixed(strategyBean.qtyPerGrid, 8)),
            strategyBean.baseCurrency
        )
    }

    override fun createContentViewBinding(parent: ViewGroup): FragmentContentStrategyDetailGridPendingBinding {
        // The content binding is inflated with attachToParent set to true, so it is added directly
        // into the parent supplied by the base fragment.
        return FragmentContentStrategyDetailGridPendingBinding.inflate(layoutInflater, parent, true)
    }
}
