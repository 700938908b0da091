/*
 * Shows a dialog for picking an arbitrage symbol. Users can switch the displayed period between
 * 3D, 7D and 30D, and can toggle sorting by funding rate or by APR. The dialog stores the current
 * period and the two sort states. The nested adapter reads the period directly from the dialog
 * when it binds each row. Changing the period clears both sort toggles and shows the list in its
 * original order again. onStart runs a timer that rebinds every row each second to update the
 * countdown, and dismiss cancels it. Tapping a row passes that symbol to block and closes the
 * dialog.
 */
package com.selnenor.app.ui.trade.strategy.arbitrage

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import app.display.strategyPercentText
import app.url.ApiUrls
import app.util2.biggerThan
import app.util2.diff
import app.util2.safeDouble
import app.util2.showOrGone
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.app.R
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.AdapterItemArbitrageSymbolChooseBinding
import com.selnenor.app.databinding.DialogStrategyArbitrageSymbolChooseBinding
import com.selnenor.app.ui.trade.strategy.bean.ArbitrageStrategySymbol
import com.selnenor.app.ui.widget.dialog.ListSheetDialog
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog

/**
 * The list is never changed in place. Each sort builds a new sorted copy for the adapter, and the
 * unsorted state shows list exactly as it was passed in.
 */
class ArbitrageSymbolChooseDialog(
    context: Context,
    val list: List<ArbitrageStrategySymbol>,
    val block: (ArbitrageStrategySymbol) -> Unit
) : SingleBindingDialog<DialogStrategyArbitrageSymbolChooseBinding>(context) {

    companion object {
        // Clicks within this many milliseconds of the last handled one are ignored
        private const val DEBOUNCING_INTERVAL = 500
    }

    /**
     * The adapter keeps a reference to this dialog so it can read selectedPeriod and the period
     * constants at bind time. That is why those members are not private.
     */
    private val adapter: SymbolAdapter = SymbolAdapter(context, this)

    // Sort states: 0 = no sort (unsort), 1 = ascending, 2 = descending
    private val SORT_ASCENDING = 1
    private val SORT_DESCENDING = 2
    private val defaultSortState = 0

    /**
     * Each sort state cycles 0 → 1 → 2 → 0 through (state + 1) % 3. Only one of the two columns is
     * sorted at a time, because each toggle resets the other.
     */
    private var fundingSortState = defaultSortState // Start with no sort
    private var aprSortState = defaultSortState         // Start with no sort
    
    // Period states: 1 = 7 days, 2 = 30 days, anything else = 3 days (default 0)
    private val PERIOD_7_DAYS = 1
    private val PERIOD_30_DAYS = 2
    private val defaultPeriod = 0
    /**
     * The period also serves as the index into the "3D", "7D", "30D" options. Position 0 is 3D, 1
     * is 7D and 2 is 30D, which matches PERIOD_7_DAYS and PERIOD_30_DAYS.
     */
    private var selectedPeriod = defaultPeriod

    override fun getViewBinding(): DialogStrategyArbitrageSymbolChooseBinding {
        return DialogStrategyArbitrageSymbolChooseBinding.inflate(LayoutInflater.from(context))
    }

    // Countdown timer refreshing the funding countdown of the items
    private var countDownTimer: CountDownTimer? = null

    override fun onCreateView(contentView: View?) {
        
        // Initialize portfolio text with default 3D period and setup click
        binding.tvPortfolio.text = StringUtil.getString(R.string.bots_portfolio) + " 3D"
        // Each listener captures its own local click time, so the debounce for this button does
        // not affect the sort buttons.
        var lastPortfolioClickTime = 0L
        binding.layoutPortfolio.setOnClickListener { v ->
            val now = System.currentTimeMillis()
            // Example: a click at time t is handled. A second click at t + 300 fails the 300 > 500
            // check and is ignored. A click at t + 600 is handled and becomes the new reference
            // time.
            if (now - lastPortfolioClickTime > DEBOUNCING_INTERVAL) {
                lastPortfolioClickTime = now
                val context = v.context
                val daysList = listOf("3D", "7D", "30D")
                val initialDay = selectedPeriod
                // The current period is passed as the preselected index, so the sheet opens with
                // the active period highlighted.
                val listData = ListSheetDialog.DialogInitData(selectIndex = initialDay)
                ListSheetDialog(
                    context,
                    daysList,
                    listData,
                    { selectedDay, position ->
                        binding.tvPortfolio.text = StringUtil.getString(R.string.bots_portfolio) + " " + selectedDay
                        // The chosen row position is stored as the period. This relies on the
                        // order of daysList matching the PERIOD constants.
                        selectedPeriod = position
                        // Update APR title based on selected period
                        binding.tvAprTitle.setText(
                            when (selectedPeriod) {
                                PERIOD_7_DAYS -> R.string.bots_7d_apr
                                PERIOD_30_DAYS -> R.string.bots_30d_apr
                                else -> R.string.bots_3d_apr
                            }
                        )
                        // Update Funding Rate title based on selected period
                        binding.tvFundingTitle.setText(
                            when (selectedPeriod) {
                                PERIOD_7_DAYS -> R.string.bots_7d_funding_rate
                                PERIOD_30_DAYS -> R.string.bots_30d_funding_rate
                                else -> R.string.bots_3d_funding_rate
                            }
                        )
                        // Reset sort states
                        resetSortIcon(true)
                        resetSortIcon(false)
                        // Refresh data based on new period
                        adapter.setData(list)
                    }
                ).show()
            }
        }
        // Add debouncing click listener to sort icon
        var lastFundingSortClickTime = 0L
        binding.layoutFundingSort.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastFundingSortClickTime > DEBOUNCING_INTERVAL) {
                lastFundingSortClickTime = now
                // From unsorted, (0 + 1) % 3 = 1 gives ascending. The next click gives 2,
                // descending. The one after gives (2 + 1) % 3 = 0, which restores the original
                // order.
                fundingSortState = (fundingSortState + 1) % 3

                when (fundingSortState) {
                    SORT_ASCENDING -> {
                        binding.ivSortFunding.setImageResource(R.drawable.svg_ic_sort_ascending)
                        adapter.setData(
                            list.sortedWith(
                                compareBy { symbol ->
                                    when (selectedPeriod) {
                                        // The sort key is taken from the same period field that
                                        // the adapter displays, so the sorted order matches what
                                        // the user sees.
                                        PERIOD_7_DAYS -> symbol.fundingRateSum7Days.safeDouble()
                                        PERIOD_30_DAYS -> symbol.fundingRateSum30Days.safeDouble()
                                        else -> symbol.fundingRateSum3Days.safeDouble()
                                    }
                                }
                            )
                        )
                    }
                    SORT_DESCENDING -> {
                        binding.ivSortFunding.setImageResource(R.drawable.svg_ic_sort_descending)
                        adapter.setData(
                            list.sortedWith(
                                compareByDescending { symbol ->
                                    when (selectedPeriod) {
                                        PERIOD_7_DAYS -> symbol.fundingRateSum7Days.safeDouble()
                                        PERIOD_30_DAYS -> symbol.fundingRateSum30Days.safeDouble()
                                        else -> symbol.fundingRateSum3Days.safeDouble()
                                    }
                                }
                            )
                        )
                    }
                    else -> {
                        binding.ivSortFunding.setImageResource(R.drawable.svg_ic_sort_unsort)
                        adapter.setData(list)
                    }
                }
                // This clears the APR toggle and its icon, so the next APR click always starts
                // from ascending.
                resetSortIcon(true)
            }
        }

        var lastAprSortClickTime = 0L
        binding.layoutAprSort.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastAprSortClickTime > DEBOUNCING_INTERVAL) {
                lastAprSortClickTime = now
                // This uses the same three-state cycle as the funding toggle, but sorts on the APR
                // field for the selected period.
                aprSortState = (aprSortState + 1) % 3

                when (aprSortState) {
                    SORT_ASCENDING -> {
                        binding.ivSortAprSort.setImageResource(R.drawable.svg_ic_sort_ascending)
                        adapter.setData(
                            list.sortedWith(
                                compareBy { symbol ->
                                    when (selectedPeriod) {
                                        PERIOD_7_DAYS -> symbol.apr7Days.safeDouble()
                                        PERIOD_30_DAYS -> symbol.apr30Days.safeDouble()
                                        else -> symbol.apr3Days.safeDouble()
                                    }
                                }
                            )
                        )
                    }
                    SORT_DESCENDING -> {
                        binding.ivSortAprSort.setImageResource(R.drawable.svg_ic_sort_descending)
                        adapter.setData(
                            list.sortedWith(
                                compareByDescending { symbol ->
                                    when (selectedPeriod) {
                                        PERIOD_7_DAYS -> symbol.apr7Days.safeDouble()
                                        PERIOD_30_DAYS -> symbol.apr30Days.safeDouble()
                                        else -> symbol.apr3Days.safeDouble()
                                    }
                                }
                            )
                        )
                    }
                    else -> {
                        binding.ivSortAprSort.setImageResource(R.drawable.svg_ic_sort_unsort)
                        adapter.setData(list)
                    }
                }
                // This clears the funding toggle, so a funding sort and an APR sort are never both
                // shown as active.
                resetSortIcon(false)
            }
        }
        
        // Setup RecyclerView with adapter
        binding.recyclerView.adapter = adapter

        // Set data to adapter
        adapter.setData(list)

        // Set click listener for adapter items
        adapter.setOnItemClickListener { _, data ->
            selectSymbol(data!!)
        }
    }

    /**
     * Select a symbol and notify the caller, then dismiss dialog
     */
    private fun selectSymbol(symbol: ArbitrageStrategySymbol) {
        // The caller is notified before the dialog closes. Dismissing also stops the countdown
        // timer.
        block(symbol)
        dismiss()
    }

    /**
     * Reset Sort Icon Appearance
     * @param isAprSort: true for APR, false for Funding
     */
    private fun resetSortIcon(isAprSort: Boolean) {
        // The flag chooses which column to reset: true resets APR and false resets funding. In
        // both cases the icon and the state return to unsorted together.
        if (isAprSort) {
            binding.ivSortAprSort.setImageResource(R.drawable.svg_ic_sort_unsort)
            aprSortState = defaultSortState
        } else {
            binding.ivSortFunding.setImageResource(R.drawable.svg_ic_sort_unsort)
            fundingSortState = defaultSortState
        }
    }

    /**
     * An earlier timer is cancelled before a new one is created, so starting the dialog again
     * never leaves two timers ticking.
     */
    override fun onStart() {
        super.onStart()
        // Cancel any existing timer
        countDownTimer?.cancel()
        
        // Create a timer that runs for 16 days
        // Tick every second
        countDownTimer = object : CountDownTimer(1382400000L, 1000L) {
            // Each tick marks every row as changed and passes the remaining milliseconds as a
            // payload. The payload bind below does not read that value. It recomputes the
            // countdown from the current clock instead.
            override fun onTick(millisUntilFinished: Long) {
                // Notify all items to update countdown
                adapter.notifyItemRangeChanged(0, adapter.itemCount, millisUntilFinished)
            }

            // The timer runs for 16 × 86,400,000 = 1,382,400,000 ms. After that, ticks stop and
            // countdowns no longer refresh until onStart runs again.
            override fun onFinish() {
            }
        }
        countDownTimer?.start()
    }

    /**
     * The timer is cancelled after the dialog is dismissed, so no further ticks rebind the rows.
     */
    override fun dismiss() {
        super.dismiss()
        // Cancel timer when dialog is dismissed
        countDownTimer?.cancel()
    }

    /**
     * Adapter class for symbol items
     */
    class SymbolAdapter(
        context: Context,
        private val dialog: ArbitrageSymbolChooseDialog
    ) : BaseRecyclerAdapter<ArbitrageStrategySymbol>(
        context,
        R.layout.adapter_item_arbitrage_symbol_choose
    ) {

        /**
         * This is the full bind. It sets the countdown or tag, the logo, the title, the APR and
         * the funding rate, all taken for dialog.selectedPeriod.
         */
        override fun onBindDefViewHolder(holder: BaseViewHolder2?, data: ArbitrageStrategySymbol) {
            // If the holder is null, the row is left unbound.
            holder ?: return

            val itemBinding =
                AdapterItemArbitrageSymbolChooseBinding.bind(holder.itemView)

            // Calculate countdown display (shared logic)
            val nextFundingTime = data.nextFundingTime
            val currentTime = System.currentTimeMillis()
            // The remaining time is clamped at zero, so a funding time already in the past shows a
            // zero countdown rather than a negative one.
            val timeRemaining = nextFundingTime.diff(currentTime)
                .coerceAtLeast(0L)

            // Show either the countdown or the tag
            itemBinding.tvCountDown.showOrGone(data.tag.isNullOrEmpty())
            itemBinding.tvStable.showOrGone(!data.tag.isNullOrEmpty())
            // An empty or null tag shows the countdown. Any other tag hides the countdown and
            // shows the tag instead.
            if (data.tag.isNullOrEmpty()) {
                itemBinding.tvCountDown.text = StringUtil.getCountDownDisplay(timeRemaining)
            } else {
                itemBinding.tvStable.text = data.tag.let {
                    // The match ignores case, so "STABLE" and "stable" both show the localized
                    // bots_stable text. A tag such as "new" would be shown unchanged.
                    when (it.equals("stable", ignoreCase = true)) {
                        true -> StringUtil.getString(R.string.bots_stable)
                        false -> it
                    }
                }
            }

            // Load symbol logo
            val logoUrl = ApiUrls.getCoinImageUrl(data.currency)
            ImageUtil.loadCircleImg(itemBinding.ivSymbol, logoUrl)

            // Set display name for the coin
            itemBinding.tvTitle.text =
                com.selnenor.app.core.config.ProductConfigManager.getInstance().getDisplayName(data.currency)

            // Get APR based on selected period
            val apr = when (dialog.selectedPeriod) {
                dialog.PERIOD_7_DAYS -> data.apr7Days
                dialog.PERIOD_30_DAYS -> data.apr30Days
                else -> data.apr3Days
            }

            // Set APR display with percentage formatting
            val aprValue = apr?.toDoubleOrNull()
            itemBinding.tvApr.text = aprValue.strategyPercentText(
                scale = 2
            )
            
            // Set selected state based on positive or negative value
            val isPositive = aprValue.biggerThan(0.0, true)
            // The view's selected flag follows whether the parsed APR is greater than zero, as
            // judged by biggerThan with its second argument set to true.
            itemBinding.tvApr.isSelected = isPositive

            // Get Funding Rate based on selected period
            val fundingRate = when (dialog.selectedPeriod) {
                dialog.PERIOD_7_DAYS -> data.fundingRateSum7Days
                dialog.PERIOD_30_DAYS -> data.fundingRateSum30Days
                else -> data.fundingRateSum3Days
            }

            // Set Funding Rate display with percentage formatting
            // Use 4 decimal places for Funding Rate (e.g., 0.1234%)
            val fundingRateValue = fundingRate?.toDoubleOrNull()
            // The funding rate uses scale 4, compared with scale 2 for APR, because these rates
            // are smaller values.
            itemBinding.tvFunding.text = fundingRateValue.strategyPercentText(
                scale = 4
            )
        }

        /**
         * The payload bind runs on each timer tick. It repeats only the countdown and tag logic
         * from the full bind. The logo, title, APR and funding values stay as the last full bind
         * set them.
         */
        override fun onBindDefViewHolder(
            holder: BaseViewHolder2?, data: ArbitrageStrategySymbol, payloads: List<Any>
        ) {
            holder ?: return

            val itemBinding =
                AdapterItemArbitrageSymbolChooseBinding.bind(holder.itemView)

            // Calculate countdown display (shared logic)
            val nextFundingTime = data.nextFundingTime
            val currentTime = System.currentTimeMillis()
            // The remaining time is computed the same way as in the full bind, so a tick and a
            // full redraw show the same countdown for the same moment.
            val timeRemaining = nextFundingTime.diff(currentTime)
                .coerceAtLeast(0L)

            // Show either the countdown or the tag
            itemBinding.tvCountDown.showOrGone(data.tag.isNullOrEmpty())
            itemBinding.tvStable.showOrGone(!data.tag.isNullOrEmpty())
            if (data.tag.isNullOrEmpty()) {
                itemBinding.tvCountDown.text = StringUtil.getCountDownDisplay(timeRemaining)
            } else {
                itemBinding.tvStable.text = data.tag.let {
                    when (it.equals("stable", ignoreCase = true)) {
                        true -> StringUtil.getString(R.string.bots_stable)
                        false -> it
                    }
                }
            }

        }
    }
}
