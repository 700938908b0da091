package com.selnenor.android.runtime.widget.timepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.selnenor.android.runtime.databinding.WidgetTimePickerBinding
import java.util.Calendar
import java.util.Date

/**
 * Year / month / day wheels over [TimePickerAdapter]: the picked day stays inside the range given
 * to [setDateRange], and each settled pick is reported through [OnTimeSelectedListener].
 */
class TimePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface OnTimeSelectedListener {
        fun onTimeSelected(date: Date, year: Int, month: Int, day: Int)
    }

    private val binding = WidgetTimePickerBinding.inflate(LayoutInflater.from(context), this, true)
    private val yearAdapter = TimePickerAdapter(context) { onWheelPicked(it, month, day) }
    private val monthAdapter = TimePickerAdapter(context) { onWheelPicked(year, it, day) }
    private val dayAdapter = TimePickerAdapter(context) { onWheelPicked(year, month, it) }

    private val minDate: Calendar = Calendar.getInstance().apply { add(Calendar.YEAR, -1) }
    private val maxDate: Calendar = Calendar.getInstance()
    private var listener: OnTimeSelectedListener? = null

    private var year = maxDate.get(Calendar.YEAR)
    private var month = maxDate.get(Calendar.MONTH) + 1
    private var day = maxDate.get(Calendar.DAY_OF_MONTH)

    init {
        setupWheel(binding.rvYear, yearAdapter)
        setupWheel(binding.rvMonth, monthAdapter)
        setupWheel(binding.rvDay, dayAdapter)
        refreshWheels()
    }

    fun setOnTimeSelectedListener(listener: OnTimeSelectedListener?) {
        this.listener = listener
    }

    /** Limits the wheels to the days from [start] to [end], both included. */
    fun setDateRange(start: Date, end: Date) {
        minDate.time = start
        maxDate.time = end
        clampAndRefresh(year, month, day)
    }

    /** Turns the wheels to [date] (kept inside the range) without reporting it. */
    fun selectDate(date: Date) {
        val c = Calendar.getInstance().apply { time = date }
        clampAndRefresh(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH))
    }

    private fun setupWheel(recyclerView: RecyclerView, adapter: TimePickerAdapter) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        LinearSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.updateSelectedPosition(rv)
                }
            }
        })
    }

    private fun onWheelPicked(newYear: Int, newMonth: Int, newDay: Int) {
        clampAndRefresh(newYear, newMonth, newDay)
        val c = Calendar.getInstance().apply {
            clear()
            set(year, month - 1, day)
        }
        listener?.onTimeSelected(c.time, year, month, day)
    }

    private fun clampAndRefresh(newYear: Int, newMonth: Int, newDay: Int) {
        val minYear = minDate.get(Calendar.YEAR)
        val maxYear = maxDate.get(Calendar.YEAR)
        year = newYear.coerceIn(minYear, maxOf(minYear, maxYear))
        month = newMonth.coerceIn(firstMonth(), lastMonth())
        day = newDay.coerceIn(firstDay(), lastDay())
        refreshWheels()
    }

    private fun firstMonth() = if (year == minDate.get(Calendar.YEAR)) minDate.get(Calendar.MONTH) + 1 else 1

    private fun lastMonth() = if (year == maxDate.get(Calendar.YEAR)) maxDate.get(Calendar.MONTH) + 1 else 12

    private fun firstDay() =
        if (year == minDate.get(Calendar.YEAR) && month == minDate.get(Calendar.MONTH) + 1) {
            minDate.get(Calendar.DAY_OF_MONTH)
        } else {
            1
        }

    private fun lastDay(): Int {
        if (year == maxDate.get(Calendar.YEAR) && month == maxDate.get(Calendar.MONTH) + 1) {
            return maxDate.get(Calendar.DAY_OF_MONTH)
        }
        return Calendar.getInstance().apply {
            clear()
            set(year, month - 1, 1)
        }.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    private fun refreshWheels() {
        val minYear = minDate.get(Calendar.YEAR)
        val maxYear = maxOf(minYear, maxDate.get(Calendar.YEAR))
        fillWheel(binding.rvYear, yearAdapter, (minYear..maxYear).toList(), year)
        fillWheel(binding.rvMonth, monthAdapter, (firstMonth()..lastMonth()).toList(), month)
        fillWheel(binding.rvDay, dayAdapter, (firstDay()..lastDay()).toList(), day)
    }

    private fun fillWheel(recyclerView: RecyclerView, adapter: TimePickerAdapter, values: List<Int>, selected: Int) {
        if (adapter.getRealData() != values) {
            adapter.setTimePickerData(values)
        }
        val position = adapter.getScrollPositionForValue(selected)
        if (position < 0) return
        val old = adapter.selectedPosition
        adapter.selectedPosition = position
        if (old >= 0) adapter.notifyItemChanged(old)
        adapter.notifyItemChanged(position)
        // The padding rows above keep the selected row in the middle of the five visible rows.
        (recyclerView.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(position - TimePickerAdapter.PADDING_COUNT, 0)
    }
}
