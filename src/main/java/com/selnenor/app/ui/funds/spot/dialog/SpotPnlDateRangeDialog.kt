/*
 * Dialog for picking a date range, either through four quick-period buttons or one shared time
 * picker that edits the start or the end date. State lives in startDate, endDate, period and
 * selectingStart, and each change re-renders the date labels and the button highlights from these
 * fields. setInitialDates only stores values; onCreate reads them, so it must run before the
 * dialog is first shown. Confirm passes the range to the callback only when the start is strictly
 * before the end; otherwise it shows an error toast and stays open.
 */
package com.selnenor.app.ui.funds.spot.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import app.log.Toast2
import androidx.core.content.ContextCompat
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.android.runtime.roundRect.RoundTextView
import com.selnenor.android.runtime.widget.dialog.ViewBindingDialog
import com.selnenor.android.runtime.widget.timepicker.TimePickerView
import com.selnenor.app.R
import com.selnenor.app.databinding.SpotPnlDialogDateRangeBinding
import com.selnenor.app.ui.funds.spot.common.TimePeriod
import format.ValueFormatter
import java.util.Calendar
import java.util.Date

class SpotPnlDateRangeDialog(context: Context, private val callback: OnDateRangeSelectedListener) : ViewBindingDialog<SpotPnlDialogDateRangeBinding>(context) {

    // Date range data
    private var startDate: Date = Date(0)
    /**
     * Date(0) works as an unset marker that setupInitialDates replaces.
     */
    private var endDate: Date = Date(0)
    /**
     * Null means a custom range, with no quick button highlighted.
     */
    private var period: TimePeriod? = TimePeriod.SEVEN_DAYS
    /**
     * True while the picker edits the start date, false for the end date.
     */
    private var selectingStart: Boolean = true

    /**
     * The getter fetches the tagged logger on every access instead of caching it.
     */
    private val logger: Logger2
        get() = SelnenorLog.t("TimePicker-Dialog")

    interface OnDateRangeSelectedListener {
        fun onDateRangeSelected(startDate: Date, endDate: Date)
    }

    override fun onCreateViewBinding(): SpotPnlDialogDateRangeBinding {
        return SpotPnlDialogDateRangeBinding.inflate(layoutInflater)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Dates must be settled first, because setupViews moves the picker to startDate and
        // renders the labels from both fields.
        setupInitialDates()
        setupViews()
        setupClickListeners()
    }

    private fun setupInitialDates() {
        logger.d("initData")

        // A time of 0 (the epoch) counts as unset and is replaced by the last seven days ending
        // now. The fields default to 0, so without setInitialDates this range is used.
        if (startDate.time == 0L || endDate.time == 0L) {
            val calendar = Calendar.getInstance()
            endDate = calendar.time
            calendar.add(Calendar.DATE, -7)
            startDate = calendar.time
        }

        // date range: 1 year ago to today
        val endDate = Calendar.getInstance().timeInMillis
        val minDate = Calendar.getInstance()

        minDate.add(Calendar.YEAR, -1)
        val fromDate = minDate.timeInMillis

        dialogBinding.timePicker.setDateRange(Date(fromDate), Date(endDate))
    }

    private fun setupViews() {
        updateTableSelection()
        setupTimePicker()
        updateDateDisplay()
    }

    private fun setupClickListeners() {
        dialogBinding.tvSevenDays.setOnClickListener { selectPeriod(TimePeriod.SEVEN_DAYS) }
        dialogBinding.tvThirtyDays.setOnClickListener { selectPeriod(TimePeriod.THIRTY_DAYS) }
        dialogBinding.tvNinetyDays.setOnClickListener { selectPeriod(TimePeriod.NINETY_DAYS) }
        dialogBinding.tvOneHundredEightyDays.setOnClickListener { selectPeriod(TimePeriod.ONE_HUNDRED_EIGHTY_DAYS) }
        // Reset only dismisses; the callback is not called, so the range picked in the dialog is
        // discarded.
        dialogBinding.btnReset.setOnClickListener { closeDialog() }
        dialogBinding.btnConfirm.setOnClickListener { confirmSelection() }
        dialogBinding.tvStartDate.setOnClickListener { selectEditDate(true) }
        dialogBinding.tvEndDate.setOnClickListener { selectEditDate(false)}
    }

    private fun closeDialog() {
        dismiss()
    }

    private fun confirmSelection() {
        logger.d("confirm clicked - start: ${ValueFormatter.formatUTCDate(startDate)}, end: ${ValueFormatter.formatUTCDate(endDate)}")
        // The check is strict, so equal dates are rejected as well as reversed ones.
        if (startDate.before(endDate)) {
            callback.onDateRangeSelected(startDate, endDate)
            dismiss()
        } else {
            Toast2.error("Please select a valid date range.")
        }
    }

    private fun selectEditDate(start: Boolean) {
        logger.d("selectEditStartData, isStartDate=%s", start)
        selectingStart = start
        // Moves the picker to the date now being edited.
        dialogBinding.timePicker.selectDate(if (selectingStart) startDate else endDate)
        styleDateButton(dialogBinding.tvStartDate, isSelected = start)
        styleDateButton(dialogBinding.tvEndDate, isSelected = !start)
    }

    private fun selectPeriod(period: TimePeriod) {
        logger.d("selected period: ${period.displayText}")
        this.period = period

        // End is now and start is period.days calendar days earlier at the same time of day, e.g.
        // days 7 gives a start seven days before this moment.
        val calendar = Calendar.getInstance()
        endDate = calendar.time
        calendar.add(Calendar.DATE, -period.days)
        startDate = calendar.time

        updateDateDisplay()
        updateTableSelection()
        // Returns editing to the start date, so the next picker selection replaces startDate.
        selectEditDate(true)
    }

    private fun setupTimePicker() {
        val timePicker = dialogBinding.timePicker

        logger.d("setupTimePicker, startDate=%s", ValueFormatter.formatUTCDate(startDate))
        selectEditDate(true)
        timePicker.setOnTimeSelectedListener(object : TimePickerView.OnTimeSelectedListener {
            override fun onTimeSelected(date: Date, year: Int, month: Int, day: Int) {
                // Only the end named by selectingStart changes; the other end keeps its value.
                if (selectingStart) {
                    startDate = date
                } else {
                    endDate = date
                }
                logger.d("custom date selected: $year-$month-$day")
                // Recomputed from both ends, so a custom range can still highlight a quick button;
                // a null result clears all highlights.
                period =
                    ValueFormatter.checkIfMatchesQuickPeriod(startDate, endDate)
                updateDateDisplay()
                updateTableSelection()
            }
        })
    }

    private fun styleDateButton(textView: RoundTextView, isSelected: Boolean) {
        // selected : border
        // unselected : bg only
        if (isSelected) {
            // Selected style is a transparent fill with a text_h1 border; the unselected style
            // keeps the same stroke width with a transparent color, so switching styles does not
            // change the border width.
            textView.delegate.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent))
            textView.delegate.setStrokeColor(ContextCompat.getColor(mContext, R.color.text_h1))
            textView.delegate.setStrokeWidth(1.0f)

        } else {
            textView.delegate.setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.background_level1))

            textView.delegate.setStrokeWidth(1.0f)
            textView.delegate.setStrokeColor(Color.TRANSPARENT)
        }

        // Applies the delegate changes to the view.
        textView.delegate.update()
    }

    private fun updateDateDisplay() {
        logger.d(
            "updateDateDisplay, startDate=%s, endDate=%s",
            ValueFormatter.formatUTCDate(startDate),
            ValueFormatter.formatUTCDate(endDate)
        )

        dialogBinding.tvStartDate.text = ValueFormatter.formatUTCDate(startDate)
        dialogBinding.tvEndDate.text = ValueFormatter.formatUTCDate(endDate)
    }

    private fun updateTableSelection() {
        val roundTextViews = listOf(
            dialogBinding.tvSevenDays,
            dialogBinding.tvThirtyDays,
            dialogBinding.tvNinetyDays,
            dialogBinding.tvOneHundredEightyDays
        )

        // remove all selections
        for (view in roundTextViews) {
            // Every button is reset first, so at most one stays highlighted.
            styleDateButton(view, isSelected = false)
        }

        // find the selected view based on selectedPeriod
        val selectedView = when (period) {
            TimePeriod.SEVEN_DAYS -> dialogBinding.tvSevenDays
            TimePeriod.THIRTY_DAYS -> dialogBinding.tvThirtyDays
            TimePeriod.NINETY_DAYS -> dialogBinding.tvNinetyDays
            TimePeriod.ONE_HUNDRED_EIGHTY_DAYS -> dialogBinding.tvOneHundredEightyDays
            null -> null
        }

        logger.d("updatePeriodSelection, selectedPeriod=%s", period)

        if (selectedView != null) {
            styleDateButton(selectedView, isSelected = true)
        }
    }

    // allow setting initial values for date range
    fun setInitialDates(initialStartDate: Date, initialEndDate: Date, period: TimePeriod?) {
        // Only stored here and read in onCreate; if either date has time 0, the seven-day default
        // still replaces both.
        this.startDate = initialStartDate
        this.endDate = initialEndDate
        this.period = period
    }

    companion object {
        /**
         * Without initial dates the dialog opens on the seven days ending now, with the seven-day
         * button highlighted.
         */
        fun show(context: Context, callback: OnDateRangeSelectedListener) {
            val dialog = SpotPnlDateRangeDialog(context, callback)
            dialog.show()
        }

        fun showWithInitialDates(context: Context, initialStartDate: Date, initialEndDate: Date, initialPeriod: TimePeriod?, callback: OnDateRangeSelectedListener) {
            val dialog = SpotPnlDateRangeDialog(context, callback)
            dialog.setInitialDates(initialStartDate, initialEndDate, initialPeriod)
            dialog.show()
        }
    }
}
