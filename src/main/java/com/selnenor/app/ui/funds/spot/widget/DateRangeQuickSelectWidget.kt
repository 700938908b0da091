/*
 * Horizontal row of five tabs for picking a date range: four fixed periods, plus a custom range
 * chosen through SpotPnlDateRangeDialog. Fixed tabs go through selectPeriod, which counts back
 * from the current time. Dialog results and setCustomDates go through applyDateRange, which either
 * maps the range onto a fixed period or stores it as custom. Both paths report the start and end
 * dates to the single PeriodSelectedListener. Both also restyle the tabs through
 * updateButtonStates, which reads the shared period, customMode and custom date fields.
 */
package com.selnenor.app.ui.funds.spot.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.R
import com.selnenor.app.databinding.ItemDateRangeButtonBinding
import com.selnenor.app.databinding.WidgetDateRangeQuickSelectBinding
import com.selnenor.app.ui.funds.spot.common.TimePeriod
import com.selnenor.app.ui.funds.spot.dialog.SpotPnlDateRangeDialog
import androidx.core.content.ContextCompat
import format.ValueFormatter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@NBSInstrumented
class DateRangeQuickSelectWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Shapes the custom tab label and the log text as month/day, e.g. "03/03-03/09". Dates are
     * rendered in UTC rather than in the device zone.
     */
    private val dateFormat = SimpleDateFormat("MM/dd", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    private val binding: WidgetDateRangeQuickSelectBinding

    /**
     * Wraps one inflated tab so its text and underline can be styled the same way as the others;
     * the getters read through to the binding on each access.
     */
    data class DateButton(val itemBinding: ItemDateRangeButtonBinding) {
        val rootView: View get() = itemBinding.root
        val textView: TextView get() = itemBinding.tvText
        val underline: View get() = itemBinding.viewUnderline
    }

    interface PeriodSelectedListener {
        fun onPeriodSelected(startDate: Date, endDate: Date)
    }

    private var listener: PeriodSelectedListener? = null
    /**
     * Selected fixed period, or null while a custom range is active. Starting at SEVEN_DAYS makes
     * the first state update highlight the 7-day tab without notifying anyone.
     */
    private var period: TimePeriod? = TimePeriod.SEVEN_DAYS
    /**
     * These hold the custom range only while customMode is true; every switch to a fixed period
     * clears them.
     */
    private var customStartDate: Date? = null
    private var customEndDate: Date? = null
    private var customMode = false

    private lateinit var button7d: DateButton
    private lateinit var button30d: DateButton
    private lateinit var button90d: DateButton
    private lateinit var button180d: DateButton
    private lateinit var buttonCustomize: DateButton

    init {
        orientation = HORIZONTAL
        // Inflates the tab layout with this widget as parent, so the tabs become children of this
        // horizontal row.
        binding = WidgetDateRangeQuickSelectBinding.inflate(LayoutInflater.from(context), this)
        // Order matters: binding must exist before the buttons are bound, and the lateinit buttons
        // must be bound before click listeners or colors are applied, or their access throws.
        initButtons()
        setupClickListeners()
        updateButtonStates()
    }

    private fun bindButtonViews() {
        button7d = DateButton(binding.layout7d)
        button30d = DateButton(binding.layout30d)
        button90d = DateButton(binding.layout90d)
        button180d = DateButton(binding.layout180d)
        buttonCustomize = DateButton(binding.layoutCustomize)
    }

    private fun initButtons() {
        bindButtonViews()

        button7d.textView.text = TimePeriod.SEVEN_DAYS.displayText
        button30d.textView.text = TimePeriod.THIRTY_DAYS.displayText
        button90d.textView.text = TimePeriod.NINETY_DAYS.displayText
        button180d.textView.text = TimePeriod.ONE_HUNDRED_EIGHTY_DAYS.displayText
        buttonCustomize.textView.text = context.getString(R.string.pnl_customize)
    }

    private fun setupClickListeners() {
        button7d.rootView.setOnClickListener { selectPeriod(TimePeriod.SEVEN_DAYS) }
        button30d.rootView.setOnClickListener { selectPeriod(TimePeriod.THIRTY_DAYS) }
        button90d.rootView.setOnClickListener { selectPeriod(TimePeriod.NINETY_DAYS) }
        button180d.rootView.setOnClickListener { selectPeriod(TimePeriod.ONE_HUNDRED_EIGHTY_DAYS) }
        buttonCustomize.rootView.setOnClickListener { showCustomDatePicker() }
    }

    /**
     * Switches to a fixed period and drops any custom range, then derives a range that ends now.
     * With days = 30, the end is the current instant and the start is the same clock time 30
     * calendar days earlier. Tabs are restyled before the listener is called.
     */
    private fun selectPeriod(period: TimePeriod) {
        SelnenorLog.forTag("DateRangeQuickSelectWidget").d("selected period: ${period.displayText}")
        this.period = period
        customMode = false
        customStartDate = null
        customEndDate = null

        val calendar = Calendar.getInstance()
        val endDate = calendar.time
        calendar.add(Calendar.DAY_OF_MONTH, -period.days)
        val startDate = calendar.time

        updateButtonStates()

        listener?.onPeriodSelected(startDate, endDate)
    }

    private fun showCustomDatePicker() {
        SelnenorLog.forTag("DateRangeQuickSelectWidget").d("show custom date picker")
        val (initialStart, initialEnd) = getCurrentDateRange()

        // The dialog receives the range currently shown and the fixed period, which is null in
        // custom mode. Its result re-enters through applyDateRange.
        SpotPnlDateRangeDialog.showWithInitialDates(
            context,
            initialStart,
            initialEnd,
            period,
            object : SpotPnlDateRangeDialog.OnDateRangeSelectedListener {
                override fun onDateRangeSelected(startDate: Date, endDate: Date) {
                    applyDateRange(startDate, endDate)
                }
            },
        )
    }

    /**
     * Returns the stored custom range when both ends are set. Otherwise it recomputes a fresh
     * range for the fixed period, falling back to SEVEN_DAYS when period is null, so each call's
     * end date is the time of that call.
     */
    private fun getCurrentDateRange(): Pair<Date, Date> {
        if (customMode && customStartDate != null && customEndDate != null) {
            return Pair(customStartDate!!, customEndDate!!)
        } else {
            val currentPeriod = period ?: TimePeriod.SEVEN_DAYS
            val calendar = Calendar.getInstance()
            val endDate = calendar.time
            calendar.add(Calendar.DAY_OF_MONTH, -currentPeriod.days)
            val startDate = calendar.time
            return Pair(startDate, endDate)
        }
    }

    /**
     * Unlike selectPeriod, this method calls the listener before the tabs are restyled.
     */
    private fun applyDateRange(startDate: Date, endDate: Date) {
        SelnenorLog.forTag("DateRangeQuickSelectWidget").d("custom date selected: ${dateFormat.format(startDate)} - ${dateFormat.format(endDate)}")
        // When ValueFormatter returns a period for this range, that fixed tab is highlighted
        // instead of the custom one. In both branches the listener gets the dates exactly as
        // picked, not a recomputed range.
        val matchedPeriod = ValueFormatter.checkIfMatchesQuickPeriod(startDate, endDate)

        if (matchedPeriod != null) {
            period = matchedPeriod
            customMode = false
            customStartDate = null
            customEndDate = null
            listener?.onPeriodSelected(startDate, endDate)
        } else {
            period = null
            customMode = true
            customStartDate = startDate
            customEndDate = endDate
            listener?.onPeriodSelected(startDate, endDate)
        }

        updateButtonStates()
    }

    /**
     * Resets every tab to the unselected color with a hidden underline, then highlights at most
     * one tab. That is either the custom tab, relabeled with its range, or the tab for the fixed
     * period; no tab is highlighted when period is null outside custom mode.
     */
    private fun updateButtonStates() {
        val unselectedColor = ContextCompat.getColor(context, R.color.text_h4)
        val selectedColor = ContextCompat.getColor(context, R.color.text_h1)

        val allButtons = listOf(button7d, button30d, button90d, button180d, buttonCustomize)
        allButtons.forEach { button ->
            button.textView.setTextColor(unselectedColor)
            // INVISIBLE rather than GONE keeps the underline's space, so the tab height does not
            // change on selection.
            button.underline.visibility = INVISIBLE
        }

        if (customMode) {
            val start = customStartDate
            val end = customEndDate
            if (start != null && end != null) {
                val startStr = dateFormat.format(start)
                val endStr = dateFormat.format(end)
                buttonCustomize.textView.text = "$startStr-$endStr"
            }
            buttonCustomize.textView.setTextColor(selectedColor)
            buttonCustomize.underline.visibility = VISIBLE
            scheduleUnderlineUpdate(buttonCustomize)
        } else {
            // Restores the default label, because the custom tab may still show an earlier range.
            buttonCustomize.textView.text = context.getString(R.string.pnl_customize)

            val activeButton: DateButton? = when (period) {
                TimePeriod.SEVEN_DAYS -> button7d
                TimePeriod.THIRTY_DAYS -> button30d
                TimePeriod.NINETY_DAYS -> button90d
                TimePeriod.ONE_HUNDRED_EIGHTY_DAYS -> button180d
                null -> null
            }

            activeButton?.let {
                it.textView.setTextColor(selectedColor)
                it.underline.visibility = VISIBLE
                scheduleUnderlineUpdate(it)
            }
        }
    }

    /**
     * Posting defers the measurement to the view's message queue until the current state change
     * has finished, so the width matches the text that was just set.
     */
    private fun scheduleUnderlineUpdate(button: DateButton) {
        button.textView.post {
            updateUnderlineWidth(button)
        }
    }

    /**
     * Sizes the underline to the text's drawn width, truncated to whole pixels (42.7 px becomes
     * 42). Reassigning layoutParams is what makes the new width take effect through a layout
     * request.
     */
    private fun updateUnderlineWidth(button: DateButton) {
        val textWidth = button.textView.paint.measureText(button.textView.text.toString())

        val params = button.underline.layoutParams
        params.width = textWidth.toInt()
        button.underline.layoutParams = params
    }

    fun setOnDateRangeSelectedListener(listener: PeriodSelectedListener) {
        this.listener = listener
    }

    /**
     * These programmatic entry points reuse the click and dialog paths, so they also notify the
     * listener.
     */
    fun setSelectedPeriod(period: TimePeriod) {
        selectPeriod(period)
    }

    fun setCustomDates(startDate: Date, endDate: Date) {
        applyDateRange(startDate, endDate)
    }

    /**
     * Returns null whenever a custom range is active.
     */
    fun getSelectedPeriod(): TimePeriod? = if (customMode) null else period

    fun isCustomMode(): Boolean = customMode

    fun getCurrentDates(): Pair<Date, Date> = getCurrentDateRange()

    companion object
}
