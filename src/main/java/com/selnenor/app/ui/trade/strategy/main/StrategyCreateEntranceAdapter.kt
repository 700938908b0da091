/*
 * Supplies the fixed list of strategy kinds a user can start creating, binds each row's name and
 * icon, and sends a tap either to the arbitrage list screen or to the shared strategy-creation
 * launcher. Taps are throttled per bound row, and a tracking call follows the navigation for three
 * of the five kinds.
 */
package com.selnenor.app.ui.trade.strategy.main

import android.content.Context
import android.content.Intent
import app.analytics.Analytics2
import app.navigation.ActivityLauncher.startStrategyCreateActivity
import app.strategy4.StrategyTracking
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.databinding.AdapterStrategyCreateEntranceBinding
import com.selnenor.app.ui.trade.strategy.arbitrage.ArbitrageListActivity
import com.selnenor.app.ui.trade.strategy.bean.StrategyType

class StrategyCreateEntranceAdapter(context: Context) : BaseRecyclerAdapter<StrategyType>(context, R.layout.adapter_strategy_create_entrance) {

    init {
        // The order of this list is the order of the rows, and nothing else in the adapter adds or
        // removes items.
        setData(
            listOf(
                StrategyType.FuturesGrid,
                StrategyType.FuturesDCA,
                StrategyType.SpotGrid,
                StrategyType.SpotDCA,
                StrategyType.FundingArbitrage
            )
        )
    }

    override fun onBindDefViewHolder(holder: BaseViewHolder2?, data: StrategyType) {
        val itemView = holder?.itemView ?: return
        val binding = AdapterStrategyCreateEntranceBinding.bind(itemView)
        binding.tvName.setText(data.name)
        binding.ivIcon.setImageResource(data.icon)
        // 忽略 500 毫秒内的重复点击
        var lastClickTime = 0L
        itemView.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 500) {
                lastClickTime = now
                // Funding arbitrage opens its own list screen, and every other kind goes through
                // startStrategyCreateActivity with the kind passed along.
                if (data == StrategyType.FundingArbitrage) {
                    val context = itemView.context
                    context.startActivity(Intent(context, ArbitrageListActivity::class.java))
                } else {
                    val context = itemView.context
                    startStrategyCreateActivity(context, data)
                }

                // Tracking runs after navigation and only for FuturesGrid, FuturesDCA and
                // SpotGrid, so SpotDCA and FundingArbitrage record nothing here.
                if (data == StrategyType.FuturesGrid) {
                    Analytics2.event("click_contract_grid")
                } else if (data == StrategyType.FuturesDCA) {
                    StrategyTracking.recordCreateMartingale()
                } else if (data == StrategyType.SpotGrid) {
                    Analytics2.click("bot_home", "spotgrid_create")
                }
            }
        }
    }
}
