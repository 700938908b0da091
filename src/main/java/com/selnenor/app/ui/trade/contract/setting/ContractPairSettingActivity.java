/*
 * Per-symbol contract settings screen with a position-mode entry and a slippage entry. The symbol
 * comes from the launching intent and is read in onCreate before the views are set up. The
 * position-mode entry appears only for symbols that support two-way contracts and opens
 * PairPositionModelActivity. The slippage entry appears for two-way or reverse contracts: it first
 * shows the cached percent, then refreshes after the slip settings request, and it opens
 * SlippageDialog. The position-mode hint is refreshed when a matching UiEvent arrives over
 * EventBus; the screen is registered in onCreate and unregistered in onDestroy. Lifecycle, click,
 * key and touch handlers are wrapped in NBS instrumentation calls.
 */
package com.selnenor.app.ui.trade.contract.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.settings.widget.SettingSubPreference;
import android.text.TextUtils;

import app.net.callback.ResultCallback;
import app.event.UiEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.log.Toast2;

@NBSInstrumented
public class ContractPairSettingActivity extends BaseActivity {

    /**
     * Public, and also exposed through the static getters for code outside the activity.
     */
    public SettingSubPreference positionModePref;
    public SettingSubPreference slipPref;
    public String symbol;
    /**
     * Set in onCreate before initViews, which uses it to decide whether the slippage entry is
     * shown.
     */
    public boolean twoWaySupported = false;

    public static String getSymbol(ContractPairSettingActivity activity) {
        return activity.symbol;
    }

    public static SettingSubPreference getSlipPref(ContractPairSettingActivity activity) {
        return activity.slipPref;
    }

    private void initViews() {
        TextView applyTv = findViewById(R.id.applyTv);
        applyTv.setText(StringUtil.format(StringUtil.getString(R.string.trade_setting_coin), SymbolUtils.toDisplay(symbol)));

        // 持仓模式
        positionModePref = findViewById(R.id.pref_position_mode);
        // Same check as twoWaySupported, run again for the position-mode entry's visibility.
        boolean supportHedge = SymbolUtils.isSupportTwoWayContract(symbol);
        positionModePref.setVisibility(supportHedge ? View.VISIBLE : View.GONE);
        positionModePref.setOnClickListener(this::onPositionModeClick);

        // 滑点设置
        slipPref = findViewById(R.id.pref_slip);
        // Hidden only when the symbol is neither two-way nor reverse; for example, a reverse
        // contract without two-way support still shows the slippage entry.
        if (!twoWaySupported && !ConfigManager.getInstance().isReverseContract(symbol)) {
            slipPref.setVisibility(View.GONE);
        } else {
            slipPref.setVisibility(View.VISIBLE);
            float currentSlip = SlipSettingManager.getInstance().getSlipPercent(symbol);
            // The float is concatenated directly, so 0.5 shows as "0.5%".
            slipPref.setHint(currentSlip + "%");
            slipPref.setOnClickListener(this::onSlipClick);

            // The network refresh runs only when the slippage entry is visible.
            loadSlipSettings();
        }
    }

    private void onPositionModeClick(View view) {
        // Every click handler brackets its work with NBS enter and exit calls.
        NBSActionInstrumentation.onClickEventEnter(view);
        PairPositionModelActivity.start(ContractPairSettingActivity.this, symbol);
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onSlipClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        SlippageDialog slippageDialog = new SlippageDialog(mContext, symbol);
        slippageDialog.setOnSelectListener(this::onSlipSelected);
        slippageDialog.show();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * CLEAR_TOP means that when this activity is already in the task, the activities above it are
     * finished instead of a new copy stacking on top.
     */
    public static void start(Context context, String symbol) {
        Intent intent = new Intent(context, ContractPairSettingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("symbol", symbol);
        context.startActivity(intent);
    }

    /**
     * Called by SlippageDialog after a selection; it updates the hint and shows a success toast.
     */
    public final void onSlipSelected(float slipPercent) {
        slipPref.setHint(slipPercent + "%");
        Toast2.success(R.string.c2c_successful);
    }

    public final void updatePositionModeHint() {
        // Reads the mode from ConfigManager, so the hint follows whatever mode was stored there.
        boolean twoWay = ConfigManager.getInstance().isTwoWayPositionMode(symbol);
        positionModePref.setHint(twoWay ? R.string.trade_hedge_mode : R.string.trade_oneway_mode);
    }

    public final void loadSlipSettings() {
        SlipSettingManager.getInstance().requestSlipSettings(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // The reply can arrive after slipPref has been released, so it is checked before
                // the hint is updated.
                if (slipPref != null) {
                    float currentSlip = SlipSettingManager.getInstance().getSlipPercent(symbol);
                    slipPref.setHint(currentSlip + "%");
                }
            }

            @Override
            public void onError(SelnenorException exception) {
                Toast2.error(exception.errorMsg);
            }
        });
    }

    @Subscribe
    public void onAOPEvent(UiEvent e) {
        // Only the "_ui_event_aop" message is handled, and only once a symbol is known.
        if ("_ui_event_aop".equals(e.msg) && !TextUtils.isEmpty(symbol)) {
            if (positionModePref == null) {
                return;
            }
            // EventBus by default delivers on the posting thread, so the view update is moved to
            // the UI thread.
            runOnUiThread(() -> updatePositionModeHint());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_pair_settings);
        // The symbol must be read before twoWaySupported and initViews use it.
        symbol = getIntent().getStringExtra("symbol");
        twoWaySupported = SymbolUtils.isSupportTwoWayContract(symbol);
        initViews();
        // Registered after initViews, so positionModePref already exists when events arrive.
        EventBus.getDefault().register(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

}
