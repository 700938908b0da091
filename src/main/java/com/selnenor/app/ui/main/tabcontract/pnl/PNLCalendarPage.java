/*
 * A page switches between a bar-chart view and a month-calendar view of daily PNL, fed through
 * setData with the day range computed by its caller. The two toggle labels swap text colour,
 * background and visibility, so only one view shows at a time. The month name label belongs to the
 * calendar view, which is handed it at setup and writes into it, and the label is visible only in
 * calendar mode.
 */
package com.selnenor.app.ui.main.tabcontract.pnl;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import app.util.CollectionUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.ContractPNLEntity;
import com.selnenor.app.ui.view.pnl.PNLCalendarView;
import com.selnenor.app.ui.view.pnl.PNLColumnarView;

import java.util.Calendar;

@NBSInstrumented
public class PNLCalendarPage extends LinearLayout {

    public TextView columnarTv, calendarTv, monthNameTv;
    public PNLColumnarView columnarView;
    public PNLCalendarView calendarView;

    /**
     * These fields are resolved once in findViews and shared by both click handlers.
     */
    public int selectedTextColor, unselectedTextColor;
    public Drawable selectedBackground, unselectedBackground;

    public PNLCalendarPage(Context context) {
        super(context);
        initViews();
    }

    public PNLCalendarPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        inflate(getContext(), R.layout.layout_pnl_columnar_calendar, this);
        findViews();
        bindListeners();
    }

    public final void findViews() {
        monthNameTv = findViewById(R.id.monthNameTv);
        columnarTv = findViewById(R.id.columnarTv);
        calendarTv = findViewById(R.id.calendarTv);
        columnarView = findViewById(R.id.columnarView);
        calendarView = findViewById(R.id.calendarView);
        // The calendar view is given the month label to write its current month into.
        calendarView.setMonthNameTv(monthNameTv);

        selectedTextColor = ContextCompat.getColor(getContext(), R.color.text_h1);
        unselectedTextColor = ContextCompat.getColor(getContext(), R.color.text_h3);
        selectedBackground = ContextCompat.getDrawable(getContext(), R.drawable.card_bg_leve0_corner_99dp);
        // An empty ColorDrawable draws nothing, so an unselected toggle has no visible background.
        unselectedBackground = new ColorDrawable();
        // The label starts hidden and is shown only by onCalendarClick.
        monthNameTv.setVisibility(View.INVISIBLE);
    }

    public final void bindListeners() {
        columnarTv.setOnClickListener(this::onColumnarClick);
        calendarTv.setOnClickListener(this::onCalendarClick);
    }

    public final void onColumnarClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        columnarTv.setTextColor(selectedTextColor);
        columnarTv.setBackground(selectedBackground);
        calendarTv.setTextColor(unselectedTextColor);
        calendarTv.setBackground(unselectedBackground);
        columnarView.setVisibility(VISIBLE);
        calendarView.setVisibility(GONE);
        calendarView.setVisible(false);
        monthNameTv.setVisibility(INVISIBLE);
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onCalendarClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        columnarTv.setTextColor(unselectedTextColor);
        columnarTv.setBackground(unselectedBackground);
        calendarTv.setTextColor(selectedTextColor);
        calendarTv.setBackground(selectedBackground);
        columnarView.setVisibility(GONE);
        calendarView.setVisibility(VISIBLE);
        calendarView.setVisible(true);
        monthNameTv.setVisibility(VISIBLE);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Returns without changes when there are no daily details, so the previous chart stays on
     * screen. The columnar view gets only the daily list, while the calendar view also gets the
     * whole entity and the midnight-aligned range.
     */
    public void setData(ContractPNLEntity data, Calendar startCal, Calendar endCal) {
        if (columnarView == null || CollectionUtils.isEmpty(data.dailyPnlDetail)) {
            return;
        }
        columnarView.setData(data.dailyPnlDetail);
        calendarView.setData(data, startCal, endCal);
    }

}
