/*
 * Notification settings screen with five switches that are kept in step with a server and a local
 * cache in NotificationSettings. Market and trade alerts depend on the system notification
 * permission and are sent together in one request. The mail switch ignores direct flips and only
 * changes once the server confirms. Funding-rate and newsletter each send a name and an ON/OFF
 * value, and a loading dialog stays up for at least two seconds. onResume reloads the server state
 * into the cache and the switches, and on failure each path restores the switch from the cache.
 */
package com.selnenor.app.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.CompoundButton;

import app.log.Toast2;
import app.net.callback.ResultCallback;
import app.setting.NotificationSettings;
import app.setting.SettingManager;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.widget.dialog.CommonAlertDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.setting.item.TProfitMailData;
import com.selnenor.app.manager.setting.item.TPushSettingResp;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.settings.widget.SettingSubPreference;

/**
 * 消息提醒 设置页面
 */
@NBSInstrumented
public class NotificationSettingActivity extends BaseActivity {

    /**
     * All five are bound in initSwitches, which onCreate calls right after setContentView. The
     * callbacks of later requests rely on them being set.
     */
    private SettingSubPreference marketPref;
    private SettingSubPreference tradePref;
    private SettingSubPreference mailPref;
    private SettingSubPreference fundRatePref;
    private SettingSubPreference newsletterPref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateBeginIns(NotificationSettingActivity.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_settings);

        initSwitches();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initSwitches() {
        marketPref = findViewById(R.id.pref_market_notify);
        // The switch shows the stored flag combined with the system permission, so without
        // permission it starts unchecked.
        marketPref.getSwitch().setChecked(isMarketNotifyEnabled());
        marketPref.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isOn) {
                log().d("market onCheckedChanged: %s", isOn);
                // Skips changes that already match the effective state. Programmatic setChecked
                // calls from onResume and the error path land here with matching values and so
                // send no request.
                if (isMarketNotifyEnabled() != isOn) {
					if (!NotificationSettings.isNotifyPermEnabled()) {
						// Reverting with setChecked calls this listener again, but the value now
						// matches, so the revert does not loop.
						compoundButton.setChecked(isMarketNotifyEnabled());
						showNotifyPermissionDialog();
					} else {
						// updatePushSettings reads both switches, so toggling one sends the
						// current state of both.
						updatePushSettings();
					}
                }
            }
        });
        tradePref = findViewById(R.id.pref_trade_notify);
        tradePref.getSwitch().setChecked(isTradeNotifyEnabled());
        tradePref.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isOn) {
                log().d("trade onCheckedChanged: %s", isOn);
                if (isTradeNotifyEnabled() != isOn) {
					if (!NotificationSettings.isNotifyPermEnabled()) {
						compoundButton.setChecked(isTradeNotifyEnabled());
						showNotifyPermissionDialog();
					} else {
						updatePushSettings();
					}
                }
            }
        });

        mailPref = findViewById(R.id.pref_mail_notify);
        mailPref.getSwitch().setChecked(NotificationSettings.isMailNotifyEnable());
        // Returning true consumes the touch, so the switch never flips by itself. It changes only
        // in the success callback of postMailNotify. Only the up event of a tap sends a request,
        // and the loading-dialog check in postMailNotify drops calls while a request is pending.
        mailPref.getSwitch().setOnTouchListener((v, event) -> {

            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                postMailNotify(!mailPref.getSwitch().isChecked());
            }
            return true;
        });
        // Asynchronously replaces the cached mail flag set just above with the server's value.
        loadMailNotifyState();


        //资金费率
        fundRatePref = findViewById(R.id.pref_fund_rate_notify);
        // Uses the custom switch, which has setCheckedWithoutCallback; the error path uses it to
        // restore the cached value without firing this listener again.
        fundRatePref.getSelnenorSwitch().setChecked(NotificationSettings.isFundRateNotifyEnable());
        fundRatePref.getSelnenorSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> {
            // For example, checking the switch sends paramName "FUNDING_RATE" and value "ON" under
            // the "PUSH_MESSAGE" group.
            updatePushSettingNew("FUNDING_RATE",
                    isChecked ? "ON" : "OFF", new ResultCallback<Boolean>() {

                        @Override
                        public void onSuccess(Boolean result) {
                            // The cache is written only after the server accepts, so onError can
                            // restore the switch from it.
                            NotificationSettings.setFundRateNotifyEnable(isChecked);
                        }

                        @Override
                        public void onError(SelnenorException e) {
                            fundRatePref.getSelnenorSwitch().setCheckedWithoutCallback(NotificationSettings.isFundRateNotifyEnable());
                        }
                    });

        });

        newsletterPref = findViewById(R.id.pref_newsletter_notify);
        newsletterPref.getSelnenorSwitch().setChecked(NotificationSettings.isNewsletterEnable());
        newsletterPref.getSelnenorSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> {
            updatePushSettingNew("NEWSLETTER",
                    isChecked ? "ON" : "OFF", new ResultCallback<Boolean>() {

                        @Override
                        public void onSuccess(Boolean result) {
                            NotificationSettings.setNewsletterEnable(isChecked);
                        }

                        @Override
                        public void onError(SelnenorException e) {
                            newsletterPref.getSelnenorSwitch().setCheckedWithoutCallback(NotificationSettings.isNewsletterEnable());
                        }
                    });

        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, NotificationSettingActivity.class);
        // CLEAR_TOP brings an existing instance of this screen forward and removes any activities
        // above it, instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private boolean isMarketNotifyEnabled() {
        // Effective state: true only when the stored flag and the system notification permission
        // are both on.
        return NotificationSettings.isMarketNotifyEnable() && NotificationSettings.isNotifyPermEnabled();
    }

    private boolean isTradeNotifyEnabled() {
        return NotificationSettings.isTradeNotifyEnable() && NotificationSettings.isNotifyPermEnabled();
    }

    public void loadMailNotifyState() {
        SettingManager.getInstance().getProfitEmailNotify(new ResultCallback<TProfitMailData>() {
            @Override
            public void onSuccess(TProfitMailData data) {
                // A null response or a true flag shows the switch on; only a non-null response
                // with profitEmailFlag false shows it off.
                if (data != null && !data.profitEmailFlag) {
                    mailPref.getSwitch().setChecked(false);
                    NotificationSettings.setMailNotifyEnable(false);
                } else {
                    mailPref.getSwitch().setChecked(true);
                    NotificationSettings.setMailNotifyEnable(true);
                }
            }

            @Override
            public void onError(SelnenorException e) {
            }
        });
    }

    @Override
    public void onResume() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeBeginIns(NotificationSettingActivity.this);
        super.onResume();

        log().d("requestQueryState");
        // Runs on every resume, including the first one after onCreate, so returning from the
        // system permission screen refreshes the switches.
        requestPushSetting(new ResultCallback<TPushSettingResp>() {

            @Override
            public void onSuccess(TPushSettingResp data) {
                log().d("marketAlert: %s, transactionAlert: %s", data.marketAlert, data.transactionAlert);
                // The cache is written before the switches are set, so the listeners' comparison
                // sees equal values and sends no update.
                NotificationSettings.setMarketNotifyEnable(data.marketAlert);
                NotificationSettings.setTradeNotifyEnable(data.transactionAlert);
				marketPref.getSwitch().setChecked(data.marketAlert && NotificationSettings.isNotifyPermEnabled());
				tradePref.getSwitch().setChecked(data.transactionAlert && NotificationSettings.isNotifyPermEnabled());
                // These helpers change the switches without firing their listeners, so a refresh
                // never sends a request of its own.
                setFundRateSwitch(data.fundingRate);
                setNewsletterSwitch(data.newsletter);
            }

            @Override
            public void onError(SelnenorException e) {
                Toast2.error(e.errorMsg);
            }
        });
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeEndIns();
    }

    private void requestPushSetting(ResultCallback<TPushSettingResp> callback) {
        SettingManager.getInstance().getPushSetting(callback);
    }

    private void updatePushSettings() {
        // Read at call time, so the request carries the permission state as it is now.
        boolean notifyEnabled = NotificationSettings.isNotifyPermEnabled();
        final boolean marketEnable = marketPref.getSwitch().isChecked();
        final boolean tradeEnable = tradePref.getSwitch().isChecked();
        log().d("requestUpdateState, marketEnable=%s, tradeEnable=%s", marketEnable, tradeEnable);
        SettingManager.getInstance().updatePushSetting(notifyEnabled, marketEnable, tradeEnable,
                new ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        log().d("onSuccess");
                        // On success the cache takes the values that were sent. On error, the
                        // lines below reset both switches from the unchanged cache, and the
                        // listener guard stops that reset from sending another request.
                        NotificationSettings.setMarketNotifyEnable(marketEnable);
                        NotificationSettings.setTradeNotifyEnable(tradeEnable);
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        log().e("onError: %s", e);
                        Toast2.error(e.errorMsg);
                        marketPref.getSwitch().setChecked(isMarketNotifyEnabled());
                        tradePref.getSwitch().setChecked(isTradeNotifyEnabled());
                    }
                });
    }

    public void postMailNotify(boolean isChecked) {
        // The visible loading dialog works as an in-flight lock, so taps during a pending request
        // are dropped.
        if (isShowingLoadingDialog()) {
            return;
        }
        showLoadingDialog();
        SettingManager.getInstance().postProfitEmailNotify(isChecked, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                cancelLoadingDialog();
                // The mail switch has only a touch listener, so this programmatic change triggers
                // no further request.
                mailPref.getSwitch().setChecked(isChecked);
                NotificationSettings.setMailNotifyEnable(isChecked);
            }

            @Override
            public void onError(SelnenorException e) {
                cancelLoadingDialog();
                Toast2.error(e.errorMsg);
            }
        });
    }


    private void setFundRateSwitch(boolean isOn) {
        fundRatePref.getSelnenorSwitch().setCheckedWithoutCallback(isOn);
        NotificationSettings.setFundRateNotifyEnable(isOn);
    }

    private void setNewsletterSwitch(boolean isOn) {
        newsletterPref.getSelnenorSwitch().setCheckedWithoutCallback(isOn);
        NotificationSettings.setNewsletterEnable(isOn);
    }

    private void showNotifyPermissionDialog() {
		CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this)
				.setTitle(getString(R.string.shareTips))
				.setMessage(getString(R.string.NotifyPermissionHint))
				.setRightButtonCallback(new CommonAlertDialog.AlertButtonClickListener() {
					@Override
					public void onClick(CommonAlertDialog dialog) {
						NotificationSettings.requestNotificationPerm(NotificationSettingActivity.this);
					}
				});
		builder.build().show();
	}

    /**
     * 推送更新
     * 通用方法
     * [fundingRate, newsletter]
     */
    private void updatePushSettingNew(String paramName, String paramValue, ResultCallback<Boolean> callback) {
        showLoadingDialog();
        // Start time for the two-second minimum display of the loading dialog.
        final long currentTime = System.currentTimeMillis();
        SettingManager.getInstance().updatePushSettingNew("PUSH_MESSAGE", paramName, paramValue, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // Math.abs keeps the elapsed time non-negative if the wall clock moves backwards.
                // For example, a reply after 500 ms gives a delay of 1500 ms before finishUpdate
                // runs.
                long costTime = Math.abs(System.currentTimeMillis() - currentTime);
                if (costTime >= 2000) {
                    finishUpdate(result);
                } else {
                    long delay = 2000 - costTime;
                    // A Handler built without a looper binds to the looper of the thread running
                    // this callback.
                    Handler handler = new Handler();
                    handler.postDelayed(() -> finishUpdate(result), delay);
                }
            }

            @Override
            public void onError(SelnenorException e) {
                // Errors close the dialog at once, without the minimum delay, and let the caller
                // roll back its switch.
                cancelLoadingDialog();
                Toast2.error(e.errorMsg);
                if (callback != null) {
                    callback.onError(e);
                }
            }

            // The caller's success callback runs first, so the cache is updated before the dialog
            // closes.
            private void finishUpdate(Boolean result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
                cancelLoadingDialog();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event){
        com.networkbench.agent.impl.instrumentation.NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event){
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode,event);
    }

    @Override
    public void onRestart() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns(NotificationSettingActivity.this);
        super.onRestart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartBeginIns(NotificationSettingActivity.this);
        super.onStart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStop(NotificationSettingActivity.this);
        super.onStop();
    }

}
