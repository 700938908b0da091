/*
 * Shows a daily profit chart that can switch between cumulative profit and cumulative return on
 * investment (ROI). Two labels act as a toggle. The chart's own mode, read through isShowPNL,
 * decides whether a tap on a label does anything. A third icon opens a bottom tip sheet.
 * setChartData pairs the daily PnL and ROI lists by index into chart points.
 */
package com.selnenor.app.ui.main.tabcontract.pnl;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.ContractPNLEntity;
import com.selnenor.app.common.util.DialogUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.ui.view.pnl.PNLChartView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import androidx.core.content.ContextCompat;
import viewmodel.CumulativePnlPoint;

@NBSInstrumented
public class PNLChartPage extends LinearLayout {


    public PNLChartView pnlChartView;
    public TextView totalPnlView;
    public TextView totalRoiView;

    public PNLChartPage(Context context) {
        super(context);

        // The layout is inflated first because bindViews looks up its children, which do not exist
        // until it is added.
        inflateView();
    }

    public PNLChartPage(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflateView();
    }

    public final void inflateView() {
        // Passing this as the root attaches the inflated views directly under this LinearLayout.
        inflate(getContext(), R.layout.layout_pnl_chart, this);
        bindViews();
    }

    public final void bindViews() {

        totalPnlView = findViewById(R.id.totalPnlTv);
        totalRoiView = findViewById(R.id.totalRoiTv);
        pnlChartView = findViewById(R.id.pnlChartView);

        // The chart starts in PnL mode, so at first only a tap on the ROI label changes anything.
        pnlChartView.showPNL();

        totalPnlView.setOnClickListener(this::onTotalPnlClick);

        totalRoiView.setOnClickListener(this::onTotalRoiClick);

        findViewById(R.id.incomeTipIv).setOnClickListener(this::onIncomeTipClick);

    }

    public final void onTotalPnlClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // The chart is already in PnL mode, so nothing is restyled. The exit call still runs so
        // the instrumentation enter and exit calls stay paired.
        if(pnlChartView.isShowPNL()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        totalPnlView.setBackgroundResource(R.drawable.card_bg_leve0_corner_99dp);
        // A ColorDrawable built with no color has color 0, which is fully transparent, so the
        // other label loses its pill background.
        totalRoiView.setBackground(new ColorDrawable());

        totalPnlView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_h1));
        totalRoiView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_h3));
        pnlChartView.showPNL();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onTotalRoiClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Mirrors onTotalPnlClick: if the chart is already showing ROI, the tap is ignored.
        if(!pnlChartView.isShowPNL()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        totalRoiView.setBackgroundResource(R.drawable.card_bg_leve0_corner_99dp);
        totalPnlView.setBackground(new ColorDrawable());


        totalPnlView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_h3));
        totalRoiView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_h1));
        pnlChartView.showROI();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onIncomeTipClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        DialogUtils.showBottomTips(getContext(), StringUtil.getString(R.string.shareTips), StringUtil.getString(R.string.pnl_income_trend_tip));
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * pnlEntity is read directly, so callers pass a non-null entity. If either list is null or
     * their lengths differ, the method returns and the chart keeps its previous data. For example,
     * 30 PnL entries and 30 ROI entries give 30 points.
     */
    public void setChartData(ContractPNLEntity pnlEntity) {

        List<ContractPNLEntity.PNLDetailEntity> pnlList = pnlEntity.dailyPnlDetail;
        List<ContractPNLEntity.ROIDetailEntity> roiList = pnlEntity.dailyRoiDetail;

        if (pnlList == null || roiList == null) {
            return;
        }

        if (pnlList.size() != roiList.size()) {
            return;
        }

        List<CumulativePnlPoint> points = new ArrayList<>();

        for (int i = 0; i < pnlEntity.dailyPnlDetail.size(); i++) {
            ContractPNLEntity.PNLDetailEntity pnlDetail = pnlEntity.dailyPnlDetail.get(i);
            ContractPNLEntity.ROIDetailEntity roiDetail = pnlEntity.dailyRoiDetail.get(i);

            // Each point takes its timestamp and cumulative PnL from the PnL entry and its
            // cumulative ROI from the ROI entry at the same index. Any timestamp on the ROI entry
            // is not used, so the two lists must already be aligned day by day.
            points.add(new CumulativePnlPoint(pnlDetail.timeStamp, pnlDetail.cumPnlRv, roiDetail.cumRoi));
        }

        pnlChartView.setData(points);
    }


    // ---------- OnDaysSelectListener ----------

    public interface OnDaysSelectListener {
        void onDaysSelect(int days);

        void onDateSelect(Calendar start, Calendar end);
    }

    public void setOnDaysSelectListener(OnDaysSelectListener listener) {

    }

    public void setCurrency(String currency) {

    }
}
