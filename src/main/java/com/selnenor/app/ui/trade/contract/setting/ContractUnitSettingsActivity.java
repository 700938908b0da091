/*
 * Lets the user choose the display unit for two kinds of margined contracts. Each row shows a
 * title built around the margin label and a hint read from TradeConfig. Tapping a row opens
 * ContractUnitSelectDialog with side 0 for the first row or 1 for the second. Dismissing that
 * dialog re-reads TradeConfig into both hints, which is the only refresh besides the one at
 * startup.
 */
package com.selnenor.app.ui.trade.contract.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.config.TradeConfig;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.databinding.ActivityContractUnitSettingsBinding;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.settings.widget.SettingSubPreference;

@NBSInstrumented
public class ContractUnitSettingsActivity extends BaseActivity {
    /**
     * Inflated in onCreate and used as the content view. The rows are then looked up with
     * findViewById on that same content.
     */
    public ActivityContractUnitSettingsBinding binding;

    public SettingSubPreference usdtMarginPreference;
    public SettingSubPreference usdMarginPreference;


    /**
     * Must run after setContentView in onCreate, since the findViewById calls need the inflated
     * layout. Both titles fill their format string with the margin label.
     */
    private void initViews() {
        usdtMarginPreference = findViewById(R.id.pref_unit_usdt_margin);
        usdMarginPreference = findViewById(R.id.pref_unit_usd_margin);

        usdtMarginPreference.setTitle(StringUtil.getString(R.string.unit_usds_margin, StringUtil.getString(R.string.tradeMargin)));
        usdMarginPreference.setTitle(StringUtil.getString(R.string.unit_usd_margin, StringUtil.getString(R.string.tradeMargin)));

        usdtMarginPreference.setOnClickListener(this::onUsdtMarginClick);
        usdMarginPreference.setOnClickListener(this::onUsdMarginClick);

        refreshHints();
    }

    private void onUsdtMarginClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        showUnitDialog(0);
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onUsdMarginClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        showUnitDialog(1);
        NBSActionInstrumentation.onClickEventExit();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ContractUnitSettingsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * The first row reads CONTRACT_TWO_WAY_TRADE_UNIT: 1 shows the coin label and any other value
     * shows a fixed text label. The second row reads CONTRACT_TRADE_UNIT: 1 shows the coin label,
     * 3 the contract label, and anything else, for example 0 or 2, shows "USD".
     */
    public final void refreshHints() {
        if (TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT == 1) {
            usdtMarginPreference.setHint(R.string.trade_coin);
        } else {
            usdtMarginPreference.setHint("USD\u24c8");
        }

        if (TradeConfig.CONTRACT_TRADE_UNIT == 1) {
            usdMarginPreference.setHint(R.string.trade_coin);
        } else if (TradeConfig.CONTRACT_TRADE_UNIT == 3) {
            usdMarginPreference.setHint(R.string.trade_cont);
        } else {
            usdMarginPreference.setHint("USD");
        }
    }

    public final void onUnitDialogDismiss(DialogInterface dialog) {
        refreshHints();
    }

    /**
     * The side value selects which row the dialog edits, 0 for the first and 1 for the second. The
     * dismiss listener refreshes hints however the dialog closes.
     */
    public final void showUnitDialog(int side) {
        ContractUnitSelectDialog dialog = new ContractUnitSelectDialog(this, side);
        dialog.setOnDismissListener(this::onUnitDialogDismiss);
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        binding = ActivityContractUnitSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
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

    /**
     * Hints are not refreshed here; changes made elsewhere show only after the unit dialog is
     * dismissed or the screen is recreated.
     */
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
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
