/*
 * Shows the contract trading settings screen for the symbol passed in the launch intent and keeps
 * each row's hint or switch in step with the shared values in ContractCustomSettings,
 * ConfigManager and PreferencesHelper. onCreate reads the symbol, sets the layout, asks
 * ContractCustomSettings for the position settings from the server (refreshing hints on success),
 * wires every row through initViews, and only then registers on EventBus. Rows either open
 * sub-screens or dialogs. Hints are re-read in onResume and whenever a dialog is dismissed.
 * Cross-leverage and PnL choices update their hint at once before the server call, and put back
 * the stored value if that call fails.
 */
package com.selnenor.app.ui.trade.contract.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.analytics.Analytics2;
import app.net.callback.ResultCallback;
import decoration.DebouncedClickListener;
import app.event.UiEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.log.Toast2;
import app.util.PreferencesHelper;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.DialogUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.settings.TradingInterfaceActivity;
import com.selnenor.app.ui.settings.widget.BaseSettingPreference;
import com.selnenor.app.ui.settings.widget.SettingPreferenceNew;
import android.text.TextUtils;

@NBSInstrumented
public class ContractSettingActivity extends BaseActivity {

    /**
     * Row for the cross-leverage type; its hint is the label from getLeverageLabel and is
     * rewritten optimistically by updateCrossLeverage2.
     */
    public BaseSettingPreference  crossLeveragePreference;
    public BaseSettingPreference  pnlPreference;
    /**
     * Replaced in onCreate by the "symbol" intent extra, which is null if the extra was not
     * supplied; onAOPEvent checks with TextUtils.isEmpty, so both null and empty skip the refresh.
     */
    public String                 symbol = "";
    public SettingPreferenceNew   tapPricePreference;
    public SettingPreferenceNew   closePosPopPreference;
    public SettingPreferenceNew   positionModePreference;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes any activities stacked above an existing instance of this
     * screen in the task instead of piling a second copy on top.
     */
    public static void start(Context context, String symbol) {
        Intent intent = new Intent(context, ContractSettingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("symbol", symbol);
        context.startActivity(intent);
    }

    /**
     * Every init method calls findViewById, so this must run after setContentView. It must also
     * run before any refreshHints call, because refreshHints dereferences the four preference
     * fields assigned here.
     */
    private void initViews() {
        initConfirmationsClick();
        initContractUnitClick();
        initPnl();
        initCrossLeverage();
        initTradeLayoutClick();
        initPositionInterfaceClick();
        initClosingSettingsClick();
        initTapPrice();
        initClosePosPref();
        initPositionMode();
    }

    public final void onConfirmationsClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        Analytics2.click("contract_setting", "Confirmations");
        ContractConfirmationActivity.start(this);
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onContractUnitClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        ContractUnitSettingsActivity.start(this);
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onCrossLeverageClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // The dialog starts on the currently stored type and reports the user's pick to
        // updateCrossLeverage2.
        new LeverageTypeDialog(mContext, ContractCustomSettings.get().getCrossLeverageType(), this::updateCrossLeverage2).show();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onTapPriceTipClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        new TapPriceTipsDialog(this).show();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onPnlDialogDismiss(DialogInterface dialog) {
        refreshHints();
    }

    public final void onPnlClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        Analytics2.click("contract_setting", "PNL_ROE");
        // The dismiss listener runs refreshHints, so hints match the stored values even when the
        // dialog closes without a pick or after a failed update.
        PriceTypeDialog dialog = new PriceTypeDialog(this, this::updatePnlPriceType);
        dialog.setOnDismissListener(this::onPnlDialogDismiss);
        dialog.show();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onPositionInterfaceClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        TradingInterfaceActivity.Companion.start(this);
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onTradeLayoutDialogDismiss(DialogInterface dialog) {
        refreshHints();
    }

    public final void onTradeLayoutClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // The dialog's effect on the screen is picked up only through the dismiss listener, which
        // re-reads all hints.
        TradeModeDialog dialog = new TradeModeDialog(this);
        dialog.setOnDismissListener(this::onTradeLayoutDialogDismiss);
        dialog.show();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Re-reads every stored value into its row. A PnL price type of 1 shows the mark-price label
     * and any other value, for example 0, shows the last-price label. Switches are set without
     * firing their listeners, so a refresh never writes back to the server or to preferences. The
     * close-position switch is the inverse of the stored "close_pos_data_not_alert" flag, which
     * defaults to false, so the switch starts on.
     */
    private void refreshHints() {
        crossLeveragePreference.setHint(getLeverageLabel(ContractCustomSettings.get().getCrossLeverageType()));
        pnlPreference.setHint(getString(ContractCustomSettings.get().getPnlPriceType() == 1 ? R.string.tradeMarkP : R.string.tradeLastPrice));
        tapPricePreference.getSelnenorSwitch().setCheckedWithoutCallback(ContractCustomSettings.get().isTapFillPrice());
        closePosPopPreference.getSelnenorSwitch().setCheckedWithoutCallback(!PreferencesHelper.getBoolean("close_pos_data_not_alert", false));
    }

    /**
     * Run on the UI thread by onAOPEvent; it reads the one-way or two-way mode from ConfigManager
     * for the current symbol.
     */
    public final void refreshPositionModeHint() {
        boolean isHedge = ConfigManager.getInstance().isTwoWayPositionMode(symbol);
        positionModePreference.setHint(isHedge ? R.string.trade_hedge_mode : R.string.trade_oneway_mode);
    }

    /**
     * Sets the hint for the picked type first, then sends it. Success needs no work because the
     * hint already shows the new type. On error the hint is rebuilt from the type
     * ContractCustomSettings still holds, and refreshHints re-syncs the other rows as well.
     */
    public final void updateCrossLeverage2(int type) {
        crossLeveragePreference.setHint(getLeverageLabel(type));
        ContractCustomSettings.get().updateCrossLeverage(type, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onError(SelnenorException exception) {
                crossLeveragePreference.setHint(getLeverageLabel(ContractCustomSettings.get().getCrossLeverageType()));
                refreshHints();
            }
        });
    }

    /**
     * Same optimistic pattern as updateCrossLeverage2. Type 1 shows the mark-price label and
     * anything else shows the last-price label; on error the stored type is shown again.
     */
    public final void updatePnlPriceType(int type) {
        pnlPreference.setHint(getString(type == 1 ? R.string.tradeMarkP : R.string.tradeLastPrice));
        ContractCustomSettings.get().updatePnlPrice(type, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onError(SelnenorException exception) {
                pnlPreference.setHint(getString(ContractCustomSettings.get().getPnlPriceType() == 1 ? R.string.tradeMarkP : R.string.tradeLastPrice));
                refreshHints();
            }
        });
    }

    /**
     * Only 0 maps to the position-leverage label. Every other value, including unexpected ones,
     * gets the actual-leverage label.
     */
    public final String getLeverageLabel(int leverageType) {
        if (leverageType == 0) {
            return StringUtil.getString(R.string.trade_position_leverage);
        }
        return StringUtil.getString(R.string.trade_actual_leverage);
    }

    public final void initClosePosPref() {
        closePosPopPreference = findViewById(R.id.pref_close_pos_pop);
        // the switch shows the popup, the stored flag suppresses it
        closePosPopPreference.getSwitch().setOnCheckedChangeListener((compoundButton, checked) -> {
            PreferencesHelper.putBoolean("close_pos_data_not_alert", !checked);
        });
        // The tips icon may be missing from the row, hence the null check. When present, it opens
        // the PnL bottom sheet from onPnlTipsClick.
        View tipImg = closePosPopPreference.getTipsImage();
        if (tipImg != null) {
            tipImg.setOnClickListener(this::onPnlTipsClick);
        }
    }

    public final void initClosingSettingsClick() {
        findViewById(R.id.pref_closing_settings).setOnClickListener(this::onClosingSettingsClick);
    }

    public final void initConfirmationsClick() {
        findViewById(R.id.pref_confirmations).setOnClickListener(this::onConfirmationsClick);
    }

    /**
     * EventBus subscriber for UiEvent. Only the "_ui_event_aop" message refreshes the
     * position-mode hint. The refresh is posted with runOnUiThread because the subscriber may be
     * called on the poster's thread. It is skipped when there is no symbol or before
     * initPositionMode has assigned the row.
     */
    @Subscribe
    public void onAOPEvent(UiEvent event) {
        final String msg = event.msg;
        if ("_ui_event_aop".equals(msg)) {
            if (!TextUtils.isEmpty(symbol) && positionModePreference != null) {
                runOnUiThread(this::refreshPositionModeHint);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        symbol = getIntent().getStringExtra("symbol");
        setContentView(R.layout.activity_contract_settings);
        // The success callback calls refreshHints, which needs the fields assigned by initViews
        // below; this relies on the response arriving after onCreate finishes.
        ContractCustomSettings.get().requestPositionSettings(new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                refreshHints();
            }

            @Override
            public void onError(SelnenorException exception) {
                Toast2.error(exception.errorMsg);
            }
        });
        initViews();
        // Registered after initViews, so an incoming event finds positionModePreference already
        // set; onDestroy unregisters to stop delivery to a destroyed activity.
        EventBus.getDefault().register(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        // Picks up changes made on sub-screens such as confirmations, closing settings or the
        // trading interface when the user returns.
        refreshHints();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    public final void initContractUnitClick() {
        findViewById(R.id.pref_contract_unit).setOnClickListener(this::onContractUnitClick);
    }

    public final void initCrossLeverage() {
        crossLeveragePreference = findViewById(R.id.pref_cross_leverage);
        crossLeveragePreference.setOnClickListener(this::onCrossLeverageClick);
    }

    public final void initTapPrice() {
        tapPricePreference = findViewById(R.id.pref_tap_price);
        View tipImg = tapPricePreference.getTipsImage();
        if (tipImg != null) {
            tipImg.setOnClickListener(this::onTapPriceTipClick);
        }
        // The tap-price switch sends the new value straight to ContractCustomSettings with a null
        // callback, so nothing here reacts to the result. refreshHints sets this switch without a
        // callback so that it doesn't re-trigger this listener.
        tapPricePreference.getSwitch().setOnCheckedChangeListener(((buttonView, isChecked) -> ContractCustomSettings.get().updateTapFillPrice(isChecked, null)));
    }

    public final void initPnl() {
        pnlPreference = findViewById(R.id.pref_pnl);
        pnlPreference.setOnClickListener(this::onPnlClick);
    }

    public final void initPositionInterfaceClick() {
        findViewById(R.id.pref_position_interface).setOnClickListener(this::onPositionInterfaceClick);
    }

    public final void initPositionMode() {
        positionModePreference = findViewById(R.id.pref_position_mode);
        // The row is hidden for symbols without two-way contract support, but its hint and click
        // handler are still set up.
        boolean supported = SymbolUtils.isSupportTwoWayContract(symbol);
        positionModePreference.setVisibility(supported ? View.VISIBLE : View.GONE);
        boolean isHedge = ConfigManager.getInstance().isTwoWayPositionMode(symbol);
        positionModePreference.setHint(isHedge ? R.string.trade_hedge_mode : R.string.trade_oneway_mode);
        // Opens PositionModeDialog for this symbol; the hint is refreshed later through the
        // "_ui_event_aop" event, not through a dismiss listener.
        positionModePreference.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                new PositionModeDialog(mContext, symbol).show();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public final void initTradeLayoutClick() {
        findViewById(R.id.pref_trade_layout).setOnClickListener(this::onTradeLayoutClick);

    }

    public final void onPnlTipsClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        DialogUtils.showBottomTips(this,
                StringUtil.getString(R.string.shareTips),
                StringUtil.getString(R.string.position_pnl_popup_hint))
                .show();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onClosingSettingsClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        ClosingSettingsActivity.start(this);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Touch and key events are passed to the instrumentation hooks first and then handled
     * normally; the lifecycle overrides below likewise wrap the super calls with begin and end
     * hooks.
     */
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
