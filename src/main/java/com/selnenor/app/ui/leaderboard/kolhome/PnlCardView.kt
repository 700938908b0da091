/*
 * Shows a PnL or ROI history chart and a headline value for the selected time period, reading the
 * series from caches held by the card's view model. The two tabs flip roiMode, and a period change
 * asks the view model to switch period. Both paths redraw through refreshChart, which also runs
 * whenever the view model's pnl data or home response state emits. Those view model observers are
 * added while the view is attached and a model is bound, and they are removed on detach or before
 * being re-added. An empty series hides the chart, shows the empty view and sets the value text to
 * "--".
 */
package com.selnenor.app.ui.leaderboard.kolhome

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.selnenor.android.runtime.roundRect.RoundTextView
import com.selnenor.app.R
import com.selnenor.app.databinding.ZalmevikKolHomePnlBinding
import com.selnenor.app.manager.zalmevik.dto.PnlValueItem
import app.util.ColorUtils
import app.util2.safeDouble
import format.ValueFormatter
import app.zalmevik.kol.PnlTextFormatter
import app.util.TimeUtils

class PnlCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCardView(context, attrs, defStyleAttr) {

    /**
     * True shows ROI values and false shows PnL values; the card starts in ROI mode.
     */
    private var roiMode = true

    /**
     * Series last drawn by refreshChart; updateValueText reads it to pick the headline value.
     */
    private var chartItems: List<PnlRoiChartView.ItemBean> = emptyList()

    /**
     * One observer instance is shared by both LiveData registrations so that the same object can
     * later be removed from each.
     */
    private val vmDataObserver = Observer<Any?> { refreshChart() }

    /**
     * Undo action for the current registrations; it captures the view model it registered on, so
     * removal targets that model even if mViewModel changes afterwards.
     */
    private var removeVmObservers: (() -> Unit)? = null

    private val binding = ZalmevikKolHomePnlBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {

        // Registered with observeForever; each period change is forwarded to the view model and
        // the chart is redrawn.
        binding.timePeriodView.timePeriodState.observeForever {
            changeTimePeriod()
        }

        // Clicks within 500 ms of the previous accepted click are ignored
        var lastPnlClickTime = 0L
        // Switches to PnL mode; a click while already in PnL mode still restarts the 500 ms window
        // but redraws nothing.
        binding.btnPnl.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastPnlClickTime > 500) {
                lastPnlClickTime = currentTimeMillis
                if (roiMode) {
                    roiMode = false
                    refreshChart()
                }
            }
        }

        var lastPeriodClickTime = 0L
        // This tab switches back to ROI mode, with the same 500 ms debounce.
        binding.btnPeriod.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastPeriodClickTime > 500) {
                lastPeriodClickTime = currentTimeMillis
                if (!roiMode) {
                    roiMode = true
                    refreshChart()
                }
            }
        }
        binding.pnlRoiChartView.setOnSelectionChangeListener(object : PnlRoiChartView.SelectionListener {
            override fun onSelectionChanged(index: Int) {
                // selection changes are ignored
            }
        })
        binding.emptyView.setFullScreenMode(false)
    }

    private fun refreshChart() {
        // Needs both a bound view model and a selected period; otherwise the chart is left as it
        // was.
        val vm = mViewModel ?: return
        val timePeriodType = binding.timePeriodView.timePeriodState.value ?: return
        styleTab(binding.btnPeriod, roiMode)
        styleTab(binding.btnPnl, !roiMode)
        // Picks the ROI or PnL cache by mode and looks up the current period; a period with no
        // cached entry is treated as an empty series.
        val pnlItemList = (if (roiMode) vm.pnlRoiCachedMap else vm.pnlValueCachedMap)[timePeriodType]
            ?: emptyList<PnlValueItem>()
        chartItems = pnlItemList.map {
            PnlRoiChartView.ItemBean(
                it.value.safeDouble(),
                it.time
            )
        }
        if (chartItems.isNotEmpty()) {
            binding.pnlRoiChartView.isVisible = true
            binding.emptyView.isVisible = false
            // The start and end labels are the yyyy-MM-dd dates of the first and last items in
            // list order.
            val startTime =
                TimeUtils.timeStr(pnlItemList.first().time, "yyyy-MM-dd")
            val endTime = TimeUtils.timeStr(pnlItemList.last().time, "yyyy-MM-dd")
            binding.pnlRoiChartView.setData(
                chartItems,
                startTime.toString(),
                endTime.toString(),
                if (roiMode) PnlRoiChartView.ValueMode.RoiMode else PnlRoiChartView.ValueMode.PnlMode
            )
        } else {
            binding.pnlRoiChartView.isVisible = false
            binding.emptyView.isVisible = true
        }
        // Shows the value of the last point; with an empty series this passes -1, and
        // updateValueText then shows "--".
        updateValueText(chartItems.size - 1)
    }

    fun changeTimePeriod() {
        val vm = mViewModel ?: return
        val timePeriodType = binding.timePeriodView.timePeriodState.value ?: return
        // The view model switches period first so the redraw reads that period's cached list; a
        // later pnlDataState emission redraws again through vmDataObserver.
        vm.changePnlTimePeriod(timePeriodType)
        refreshChart()
    }

    fun updateValueText(index: Int) {
        if (chartItems.isEmpty()) {
            binding.tvPnlValue.text = "--"
            binding.tvPnlValue.setTextColor(ColorUtils.getColor(context, R.color.text_h1))
            return
        }
        // A negative index falls back to the last item, for example -1 with five items shows index
        // 4.
        val itemIndex = if (index < 0 || index > chartItems.size) {
            chartItems.size - 1
        } else {
            index
        }
        val item = chartItems[itemIndex]
        binding.tvPnlValue.text = if (roiMode) {
            PnlTextFormatter.formatRoiText(item.value)
        } else {
            PnlTextFormatter.formatPnlText(item.value)
        }
        // The text color follows the value through ValueFormatter.setPnlTextColor.
        ValueFormatter.setPnlTextColor(binding.tvPnlValue, item.value)
    }

    /**
     * A selected tab gets the card_float_bg1 background and text_h1 color; an unselected one gets
     * a transparent background and text_h3.
     */
    fun styleTab(tv: RoundTextView, selected: Boolean) {
        tv.delegate.setBackgroundColor(
            if (selected) ColorUtils.getColor(context, R.color.card_float_bg1)
            else Color.TRANSPARENT
        )
        tv.setTextColor(
            ColorUtils.getColor(context, if (selected) R.color.text_h1 else R.color.text_h3))
        tv.delegate.update()
    }

    override fun onBindViewModel() {
        observeViewModel()
    }

    private fun observeViewModel() {
        // Clears earlier registrations first, so repeated bind and attach calls never leave two
        // sets of observers.
        removeVmObservers?.invoke()
        removeVmObservers = null
        // Observers are only added while attached; onAttachedToWindow calls this again once the
        // view is attached.
        if (!isAttachedToWindow) return
        val vm = mViewModel ?: return
        vm.pnlDataState.observeForever(vmDataObserver)
        vm.kolUserHomeResponseState.observeForever(vmDataObserver)
        removeVmObservers = {
            vm.pnlDataState.removeObserver(vmDataObserver)
            vm.kolUserHomeResponseState.removeObserver(vmDataObserver)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observeViewModel()
    }

    override fun onDetachedFromWindow() {
        // Removes the view model observers before detaching; onAttachedToWindow adds them again.
        removeVmObservers?.invoke()
        removeVmObservers = null
        super.onDetachedFromWindow()
    }
}
