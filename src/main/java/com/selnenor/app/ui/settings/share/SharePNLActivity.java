/*
 * Shows a shareable card of a position's return, side and open and close prices, and lets the user
 * share or save it through the base share activity. onCreate reads the parceled model from the
 * launch intent before inflating the layout. initViews then fills the card from that model, sets
 * up the QR code area and wires the close, share and save buttons. Share and save both hand over
 * the same content view, so whatever bindPositionData drew is what gets shared or saved. The
 * lifecycle and touch overrides only wrap the super calls with performance instrumentation.
 */
package com.selnenor.app.ui.settings.share;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selnenor.app.R;
import com.selnenor.app.ui.settings.share.internal.BaseShareActivity;
import decoration.DebouncedClickListener;
import com.selnenor.app.ui.settings.share.internal.ShareQrCard;
import app.util.DecimalUtils;
import app.analytics.Analytics2;
import com.selnenor.app.core.config.ConfigManager;

@NBSInstrumented
public class SharePNLActivity extends BaseShareActivity {
    /**
     * Read from the "key_position_data" extra. bindPositionData dereferences it with no null
     * check, so the activity needs that extra to be set.
     */
    public SharePNLModel model;
    public View contentView;

    private void initActions() {
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            finish();
            NBSActionInstrumentation.onClickEventExit();
        });

        // Share and save both go through DebouncedClickListener.doClick and log an analytics click
        // tagged with mFromPage before handing the content view to the base class.
        findViewById(R.id.btn_share_now).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                Analytics2.click(mFromPage, "pnl_sharenow");
                // contentView is assigned in initViews before this listener is created, so it is
                // set by the time a click arrives.
                shareNow(contentView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        findViewById(R.id.btn_save).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                Analytics2.click(mFromPage, "pnl_save");
                shareSave(contentView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void initViews() {
        // Has to be looked up first, because the binding below and the share and save handlers all
        // use this view.
        contentView = findViewById(R.id.layout_share_content);

        bindPositionData(contentView);

        ShareQrCard.initViews(findViewById(R.id.qrcode_layout));

        initActions();
    }

    public final void bindPositionData(View contentView) {
        TextView tvRoi = contentView.findViewById(R.id.tv_roi_value);
        // Color and sign use different tests. A zero roi gets upColor (the test is >= 0) but no
        // "+" prefix (the test is > 0). The value goes through DecimalUtils.safeFixed with 2
        // places and gets a "%" suffix.
        tvRoi.setTextColor(getResources().getColor(model.roi >= 0 ? R.color.upColor : R.color.downColor));
        tvRoi.setText((model.roi > 0 ? "+" : "") + DecimalUtils.safeFixed(model.roi, 2) + "%");

        TextView tvContractInfo = contentView.findViewById(R.id.tv_contract_name);
        TextView tvOrientation = contentView.findViewById(R.id.tv_long_short);
        TextView tvOpenPrice = contentView.findViewById(R.id.tv_open_price);
        TextView tvClosePrice = contentView.findViewById(R.id.tv_close_price);
        // The title is built from the symbol's display name, a space, its contract currency, a
        // hyphen and the margin label.
        tvContractInfo.setText(ConfigManager.getInstance().getDisplayName(model.symbol) + " " + ConfigManager.getInstance().contractCurrency(model.symbol) + "-"+getString(R.string.tradeMargin));
        // longSide sets both color and label: a long position uses upColor and the long label, a
        // short one uses downColor and the short label.
        tvOrientation.setTextColor(getResources().getColor(model.longSide ? R.color.upColor : R.color.downColor));
        tvOrientation.setText(getResources().getString(model.longSide ? R.string.placeOrderLong : R.string.placeOrderShort));
        tvOpenPrice.setText(model.openPrice);
        tvClosePrice.setText(model.closePrice);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);

        // Read before setContentView and initViews, since bindPositionData needs the model to fill
        // the card.
        model = getIntent().getParcelableExtra("key_position_data");

        setContentView(R.layout.activity_share_pnl);
        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The gesture instrumentation sees each event before normal dispatch, and the framework's
        // result is returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
