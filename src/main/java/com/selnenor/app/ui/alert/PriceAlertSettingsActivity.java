/*
 * Alert settings screen acting as the view for AlertSettingsPresenter. Taps on switches and the
 * mode row are forwarded to the presenter, which reports results back through the update methods
 * and decides switch states, hints and the symbol list. onCreate builds the presenter before
 * initView because initView calls presenter.initView; onResume calls presenter.initData on every
 * return to the screen. The list shows one row per symbol key, and each row reads its count from
 * the presenter's map when it is bound, so counts track the presenter's current map rather than a
 * copy.
 */
package com.selnenor.app.ui.alert;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.net.callback.ResultCallback;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.AlertResponseEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.SymbolUtils;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.alert.AlertManager;
import com.selnenor.app.ui.alert.presenter.AlertSettingsPresenter;
import com.selnenor.app.ui.alert.presenter.AlertSettingsPresenterImpl;
import com.selnenor.app.ui.alert.presenter.AlertSettingsView;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.settings.widget.SettingSubPreference;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class PriceAlertSettingsActivity extends BaseActivity implements AlertSettingsView {
    /**
     * Created in onCreate and used by initView, every click handler and each row bind.
     */
    public AlertSettingsPresenter presenter;
    public SettingSubPreference notificationPref;
    public SettingSubPreference warnModePref;// pop-up mode select preference
    public SettingSubPreference popupPref;// pop-up switch preference
    public SettingSubPreference telegramPref;
    public SettingSubPreference volatilityPref;
    public RecyclerView recyclerView;
    public BaseRecyclerAdapter adapter;
    public View emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_alert_setting);
        // The activity is passed as both constructor arguments.
        presenter = new AlertSettingsPresenterImpl(this, this);
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        // Runs on every resume, so the list and switches refresh after returning from
        // AlertActivity.
        presenter.initData();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void updateNotificationView(boolean show) {
        // The switches use click listeners rather than checked-change listeners, so setting them
        // here does not send the state back to the presenter.
        notificationPref.getSwitch().setChecked(show);
    }

    @Override
    public void updateAlertList(Map<String, Integer> symbolMap) {
        if (symbolMap == null ||
                symbolMap.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // Only the keys reach the adapter; their order follows the map's iteration order.
        List list = new ArrayList<>(symbolMap.keySet());
        adapter.setData(list);
    }

    @Override
    public void updatePopupView(boolean show) {
        popupPref.getSwitch().setChecked(show);
        // When enabled, all alerts are fetched first, and the floating view appears only if the
        // manager then allows it. Errors are ignored, leaving the view hidden. When disabled, the
        // view is dismissed at once.
        if (show) {
            AlertManager.getInstance().getAllAlertList(new ResultCallback<AlertResponseEntity>() {
                @Override
                public void onError(SelnenorException e) {

                }

                @Override
                public void onSuccess(AlertResponseEntity data) {
                    if (AlertManager.getInstance().canShowPriceAlertFloatWindow()) {
                        PriceAlertFloatView.show();
                    }
                }
            });
        } else {
            PriceAlertFloatView.dismiss();
        }
    }

    @Override
    public void updateTelegram(boolean show) {
        telegramPref.getSwitch().setChecked(show);
    }

    @Override
    public boolean isOpenTelegram() {
        return telegramPref.getSwitch().isChecked();
    }

    @Override
    public void updateVolWarnView(boolean show) {
        volatilityPref.getSwitch().setChecked(show);
    }

    @Override
    public void updateAlertModeView(int mode) {
        // A code outside 1 to 3 leaves the hint as it was.
        if (mode == 1) {
            warnModePref.setHint(R.string.alert_ring);
        } else if (mode == 2) {
            warnModePref.setHint(R.string.alert_vibrate);
        } else if (mode == 3) {
            warnModePref.setHint(R.string.alert_ring_and_vibrate);
        }
    }

    @Override
    public void showPriceSelectDialog(int mode) {
        // The current mode only drives the dialog's highlight. The chosen code comes back through
        // onPopupModeSelected.
        new PriceAlertModeDialog(this, mode, this::onPopupModeSelected).show();
    }

    private void onNotificationClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Forwards the switch's checked state as read during the click handler.
        presenter.onNotificationSwitch(notificationPref.getSwitch().isChecked());
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onTelegramClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        presenter.onTelegramSwitch(telegramPref.getSwitch().isChecked());
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onPopupClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        presenter.onPopupSwitch(popupPref.getSwitch().isChecked());
        NBSActionInstrumentation.onClickEventExit();
    }

    private void initView() {
        notificationPref = findViewById(R.id.pref_push_notifications);
        notificationPref.getSwitch().setOnClickListener(this::onNotificationClick);
        telegramPref = findViewById(R.id.pref_push_telegram);
        telegramPref.getSwitch().setOnClickListener(this::onTelegramClick);
        popupPref = findViewById(R.id.pref_pop_up);
        popupPref.getSwitch().setOnClickListener(this::onPopupClick);
        // The whole mode row takes the click; for the other preferences only the switch view does.
        warnModePref = findViewById(R.id.pref_warn_mode);
        warnModePref.setOnClickListener(this::onWarnModeClick);
        volatilityPref = findViewById(R.id.pref_volatility_warn);
        volatilityPref.getSwitch().setOnClickListener(this::onVolWarnClick);
        findViewById(R.id.pref_add_alert).setOnClickListener(this::onAddAlertClick);
        // Runs before initRecyclerView, so recyclerView, adapter and emptyView are still unset
        // while it executes.
        presenter.initView();
        initRecyclerView();
    }

    public final void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new SelnenorLinearLayoutManager(this));
        emptyView = findViewById(R.id.emptyView);
        emptyView.setVisibility(View.GONE);
        adapter = new BaseRecyclerAdapter<String>(this, R.layout.adapter_price_alert_list) {
            @Override
            public void onBindDefViewHolder(BaseViewHolder2 holder, String symbol) {
                TextView symbolTv = (TextView) holder.findViewById(R.id.symbolTv);
                String s = symbol;
                // Mark symbols are shown under their converted symbol. The raw symbol is the key
                // used for the count below.
                if (SymbolUtils.isMark(symbol)) {
                    s = ConfigManager.getInstance().markToSymbol(symbol);
                }
                symbolTv.setText(ConfigManager.getInstance().getDisplayName(s));
                TextView coinMTv = (TextView) holder.findViewById(R.id.coinMTv);
                // A contract symbol shows coinMTv only when contractSideMap returns -1. A result
                // of 0 or 1 hides it, and a non-contract symbol always hides it.
                if (SymbolUtils.isContract(symbol)) {
                    int size = ConfigManager.getInstance().contractSideMap(symbol);
                    if (size == -1) {
                        coinMTv.setVisibility(View.VISIBLE);
                    } else {
                        coinMTv.setVisibility(View.GONE);
                    }
                } else {
                    coinMTv.setVisibility(View.GONE);
                }
                TextView numTv = (TextView) holder.findViewById(R.id.numTv);
                // A missing map or a missing key shows an empty count instead of 0.
                Map<String, Integer> map = presenter.getSymbolMap();
                if (map != null &&
                        map.containsKey(symbol)) {
                    numTv.setText(String.valueOf(map.get(symbol)));
                } else {
                    numTv.setText("");
                }
            }
        };
        recyclerView.setAdapter(adapter);
        // A row tap opens AlertActivity with the raw key, including mark symbols that are shown
        // under a converted name.
        adapter.setOnItemClickListener( (el, d) -> openAlertDetail(el, (String)d));
    }

    public final void openAlertDetail(BaseViewHolder2 holder, String d) {
        AlertActivity.startActivity(this, d);
    }

    public final void onWarnModeClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        presenter.onPopupModeClick();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onVolWarnClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        presenter.onVolWarnSwitch(volatilityPref.getSwitch().isChecked());
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onAddAlertClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Adding an alert always starts AlertActivity on the fixed symbol "BTCUSD".
        AlertActivity.startActivity(this, "BTCUSD");
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Bridges the dialog's listener to the presenter.
     */
    public final void onPopupModeSelected(int mode) {
        presenter.onPopupModeSelected(mode);
    }

    /**
     * These overrides only add instrumentation hooks around the superclass call.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
