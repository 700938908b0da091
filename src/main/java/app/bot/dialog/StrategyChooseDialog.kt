/*
 * Shows a dialog listing five bot strategy types, lets the user mark one, and on confirm opens the
 * screen for that type. Tapping a row stores its type in selectedType and rebinds every row with a
 * payload, so rows refresh only their selected mark and state. The full bind draws name,
 * description, icon and new badge. The confirm listener dismisses the dialog and launches a screen
 * only if the choice differs from the initial one, then reports the choice to the optional
 * callback.
 */
package app.bot.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.DialogStrategyTypeChooseBinding
import com.selnenor.app.databinding.ItemStrategyPopMenuBinding
import com.selnenor.app.ui.trade.strategy.arbitrage.ArbitrageListActivity
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog
import app.navigation.ActivityLauncher.startStrategyCreateActivity
import app.util2.showOrGone

/**
 * current is both the initially marked type and the baseline that confirm compares against.
 */
class StrategyChooseDialog(
    context: Context,
    private val current: StrategyType = StrategyType.FundingStrategy,
    private val onTypeSelected: ((StrategyType) -> Unit)? = null
): SingleBindingDialog<DialogStrategyTypeChooseBinding>(context) {

    data class StrategyChooseItem(
        val name: String,
        val desc: String,
        val strategyType: StrategyType = StrategyType.FuturesStrategy,
        val isNew: Boolean = false,
        val isCurrent: Boolean = false
    )

    /**
     * Shared by the adapter binds and the confirm listener; starting at current makes that row
     * appear marked before any tap.
     */
    private var selectedType: StrategyType = current

    override fun onCreateView(view: View?) {
        val adapter = StrategyTypeAdapter(context)
        binding.recyclerView.adapter = adapter
        // Selection is matched by strategyType, so each row needs a distinct type; two rows with
        // one type would both show as selected.
        val items = listOf(
            StrategyChooseItem(
                StringUtil.getString(R.string.bot_futures_grid),
                StringUtil.getString(R.string.bots_futures_grid_intro),
                StrategyType.FuturesStrategy
            ),
            StrategyChooseItem(
                StringUtil.getString(R.string.bots_futures_dca),
                StringUtil.getString(R.string.bots_futures_dca_intro),
                StrategyType.ContractStrategy
            ),
            StrategyChooseItem(
                StringUtil.getString(R.string.bot_spot_grid),
                StringUtil.getString(R.string.bots_spot_grid_intro),
               StrategyType.ReverseStrategy
            ),
            StrategyChooseItem(
                StringUtil.getString(R.string.bot_spotdca_short),
                StringUtil.getString(R.string.bot_spotdca_introduction),
                StrategyType.SpotDcaStrategy,
                isNew = true
            ),
            StrategyChooseItem(
                StringUtil.getString(R.string.bots_funding_fee_arbitrage),
                StringUtil.getString(R.string.bots_funding_fee_arbitrage_intro),
                StrategyType.FundingStrategy,
                isNew = true
            )
        )
        adapter.data = items
        adapter.setOnItemClickListener { holder, data ->
            onStrategySelected(adapter, holder, data)
        }
        binding.btnConfirm.setOnClickListener(ConfirmClickListener(500))
    }

    private fun onStrategySelected(
        adapter: StrategyTypeAdapter,
        holder: BaseViewHolder2?,
        item: StrategyChooseItem
    ) {
        selectedType = item.strategyType
        // All rows are rebound because the previously marked row is not tracked; the payload lets
        // the lighter payload bind run instead of a full redraw.
        adapter.notifyItemRangeChanged(0, adapter.itemCount, selectedType)
    }

    inner class StrategyTypeAdapter(context: Context): BaseRecyclerAdapter<StrategyChooseItem>(context, R.layout.item_strategy_pop_menu) {
        override fun onBindDefViewHolder(holder: BaseViewHolder2?, data: StrategyChooseItem) {
            holder?.itemView?.let {
                val itemBinding = ItemStrategyPopMenuBinding.bind(it)
                itemBinding.tvStrategyName.text = data.name
                itemBinding.tvStrategyDesc.text = data.desc
                itemBinding.ivIcon.setImageResource(data.strategyType.icon)
                itemBinding.tvNew.showOrGone(data.isNew)
                itemBinding.ivSelectedMark.showOrGone(data.strategyType == selectedType)
                itemBinding.root.isSelected = data.strategyType == selectedType
            }
        }

        /**
         * The payload's content is never read; both selection views are recomputed from
         * selectedType.
         */
        override fun onBindDefViewHolder(
            holder: BaseViewHolder2?,
            data: StrategyChooseItem,
            payloads: MutableList<Any>
        ) {
            holder?.itemView?.let {
                val itemBinding = ItemStrategyPopMenuBinding.bind(it)
                itemBinding.ivSelectedMark.showOrGone(data.strategyType == selectedType)
                itemBinding.root.isSelected = data.strategyType == selectedType
            }
        }
    }

    // Ignores clicks that come within [interval] ms of the last accepted one.
    inner class ConfirmClickListener(private val interval: Int): View.OnClickListener {

        /**
         * Zero means the first click always passes, since the current time far exceeds the
         * interval.
         */
        private var lastClickTime: Long = 0

        override fun onClick(view: View) {
            val currentTimeMillis = System.currentTimeMillis()
            // The comparison is strict. With interval 500, a click at t is accepted, one at t+500
            // is ignored, and one at t+600 is accepted.
            if (currentTimeMillis - lastClickTime > interval) {
                lastClickTime = currentTimeMillis
                dismiss()
                // Confirming the initial type opens nothing, but the callback still receives it.
                if (selectedType != current) {
                    // FundingStrategy goes to the arbitrage list; every other type goes to the
                    // create screen with the type passed along.
                    if (selectedType == StrategyType.FundingStrategy) {
                        context.startActivity(Intent(context , ArbitrageListActivity::class.java))
                    } else {
                        startStrategyCreateActivity(context, selectedType)
                    }
                }
                onTypeSelected?.invoke(selectedType)
            }
        }
    }

    /**
     * Inflated from the dialog's layoutInflater; onCreateView reads this binding's recyclerView
     * and btnConfirm.
     */
    override fun getViewBinding(): DialogStrategyTypeChooseBinding
        {
            return DialogStrategyTypeChooseBinding.inflate(layoutInflater)
        }
}
