/*
 * Shows three scrolling wheels for year, month and day, and keeps the shown date inside a date
 * range. Each wheel's adapter calls back with the value its wheel stopped on. onWheelPicked
 * combines that value with the other two shown fields, clamps the result and reports it.
 * setSelection writes year, month and day, then rebuilds all three value lists for the new date
 * and the range ends, and scrolls each wheel so its value sits in the middle. selectDate and
 * setDateRange go through the same clamp and setSelection path without calling the listener.
 */
package com.selnenor.android.runtime.widget.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.android.runtime.databinding.WidgetTimePickerBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

/**
 * A date picker of three wheels (year, month, day) within a date range. The row in the middle of
 * each wheel is the chosen value; a pick is reported with the date it makes, kept inside the
 * range.
 */
public class TimePickerView extends FrameLayout {

    public interface OnTimeSelectedListener {
        /** month is 1 to 12. */
        void onTimeSelected(Date date, int year, int month, int day);
    }

    private final WidgetTimePickerBinding binding;
    private final TimePickerAdapter yearAdapter;
    private final TimePickerAdapter monthAdapter;
    private final TimePickerAdapter dayAdapter;
    /**
     * min and max hold the range ends. clamp copies min's time of day into every date it builds,
     * so a date on min's own day compares equal to min rather than before it.
     */
    private final Calendar min = Calendar.getInstance();
    private final Calendar max = Calendar.getInstance();
    /**
     * The shown date, with month from 1 to 12. Each wheel callback reads the other two of these
     * fields when it runs, not when it was created.
     */
    private int year;
    private int month;
    private int day;
    private OnTimeSelectedListener listener;

    public TimePickerView(@NonNull Context context) {
        this(context, null);
    }

    public TimePickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = WidgetTimePickerBinding.inflate(LayoutInflater.from(context), this, true);
        // The adapter takes a Kotlin function, so the Java lambda has to return Unit.INSTANCE.
        yearAdapter = new TimePickerAdapter(context, value -> {
            onWheelPicked(value, month, day);
            return Unit.INSTANCE;
        });
        monthAdapter = new TimePickerAdapter(context, value -> {
            onWheelPicked(year, value, day);
            return Unit.INSTANCE;
        });
        dayAdapter = new TimePickerAdapter(context, value -> {
            onWheelPicked(year, month, value);
            return Unit.INSTANCE;
        });
        setUpWheel(binding.rvYear, yearAdapter);
        setUpWheel(binding.rvMonth, monthAdapter);
        setUpWheel(binding.rvDay, dayAdapter);
        // Both ends start at today, so until setDateRange is called each wheel offers a single
        // value.
        Calendar now = Calendar.getInstance();
        min.setTime(now.getTime());
        max.setTime(now.getTime());
        setSelection(now);
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    /** The range both ends included; the shown date is moved inside it. */
    public void setDateRange(Date from, Date to) {
        min.setTime(from);
        max.setTime(to);
        // clamp runs against the new ends. A shown 2024-08-10 with the range 2024-01-01 to
        // 2024-06-30 becomes 2024-06-30.
        setSelection(clamp(year, month, day));
    }

    /** Turns the wheels to the date (kept inside the range) without reporting it. */
    public void selectDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        setSelection(clamp(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)));
    }

    private void setUpWheel(RecyclerView wheel, TimePickerAdapter adapter) {
        wheel.setLayoutManager(new LinearLayoutManager(getContext()));
        wheel.setAdapter(adapter);
        // The snap helper stops every fling with a row on the snap point. The selection is read
        // only once scrolling is idle, so values passed during a scroll are never reported.
        new LinearSnapHelper().attachToRecyclerView(wheel);
        wheel.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.updateSelectedPosition(recyclerView);
                }
            }
        });
    }

    private void onWheelPicked(int pickedYear, int pickedMonth, int pickedDay) {
        // A wheel settling on the value already shown changes nothing and reports nothing.
        if (pickedYear == year && pickedMonth == month && pickedDay == day) {
            return;
        }
        Calendar picked = clamp(pickedYear, pickedMonth, pickedDay);
        setSelection(picked);
        if (listener != null) {
            // The listener gets the fields after clamping, not the picked values: picking February
            // while day 31 of 2024 is shown reports 29 February.
            listener.onTimeSelected(picked.getTime(), year, month, day);
        }
    }

    /** A day past the month's end becomes its last day; a date outside the range its nearer end. */
    private Calendar clamp(int y, int m, int d) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(min.getTime());
        // Day 1 is set before the year and month so the day copied from min cannot overflow the
        // new month. With min on the 31st, setting the month to February would otherwise roll the
        // date into March.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, y);
        calendar.set(Calendar.MONTH, m - 1);
        // A day below 1 becomes 1, and a day past the month's end becomes its last day, so 31 in
        // April 2023 becomes 30.
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(Math.max(d, 1), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (calendar.before(min)) {
            calendar.setTime(min.getTime());
        } else if (calendar.after(max)) {
            calendar.setTime(max.getTime());
        }
        return calendar;
    }

    private void setSelection(Calendar calendar) {
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // The month and day lists shrink only at the range's ends. With min 2023-03-15, max
        // 2025-06-10 and 2023-03-20 shown, the wheels hold 2023 to 2025, 3 to 12 and 15 to 31.
        List<Integer> years = new ArrayList<>();
        for (int y = min.get(Calendar.YEAR); y <= max.get(Calendar.YEAR); y++) {
            years.add(y);
        }
        int firstMonth = year == min.get(Calendar.YEAR) ? min.get(Calendar.MONTH) + 1 : 1;
        int lastMonth = year == max.get(Calendar.YEAR) ? max.get(Calendar.MONTH) + 1 : 12;
        List<Integer> months = new ArrayList<>();
        for (int m = firstMonth; m <= lastMonth; m++) {
            months.add(m);
        }
        boolean minMonth = year == min.get(Calendar.YEAR) && month == min.get(Calendar.MONTH) + 1;
        boolean maxMonth = year == max.get(Calendar.YEAR) && month == max.get(Calendar.MONTH) + 1;
        int firstDay = minMonth ? min.get(Calendar.DAY_OF_MONTH) : 1;
        // Away from max's month, the last day is the length of the shown month, read from the
        // calendar passed in.
        int lastDay = maxMonth ? max.get(Calendar.DAY_OF_MONTH) : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<Integer> days = new ArrayList<>();
        for (int d = firstDay; d <= lastDay; d++) {
            days.add(d);
        }
        showValue(binding.rvYear, yearAdapter, years, year);
        showValue(binding.rvMonth, monthAdapter, months, month);
        showValue(binding.rvDay, dayAdapter, days, day);
    }

    private void showValue(RecyclerView wheel, TimePickerAdapter adapter, List<Integer> values, int value) {
        adapter.setTimePickerData(values);
        // A negative position still goes to the adapter as its selection, but the wheel's scroll
        // is left where it is.
        int position = adapter.getScrollPositionForValue(value);
        adapter.setSelectedPosition(position);
        if (position >= 0) {
            // The placeholders above the value put it in the middle of the wheel.
            ((LinearLayoutManager) wheel.getLayoutManager())
                    .scrollToPositionWithOffset(Math.max(position - TimePickerAdapter.PADDING_COUNT, 0), 0);
        }
    }
}
