/*
 * Settings screen that connects preference rows to sound and vibration switches and to the
 * language, currency, notification, feedback, monitor and developer pages, and shows app updates
 * from two sources. onCreate must run initViews before checkForUpdates, because both asynchronous
 * update callbacks write to the version views. Update state comes from SettingManager's
 * latest-version request and from a Google Play update query, whose result is kept in
 * updateAvailableInPlay. showUpgradeDialog checks that flag first and then the stored version
 * response, and opens the store, a version dialog or a download dialog. Lifecycle and input
 * overrides wrap their super calls in instrumentation hooks.
 */
package com.selnenor.app.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.DialogUtils;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.setting.item.TVersionResp;
import com.selnenor.app.message.router.LinkRouter;
import com.selnenor.app.third.firebase.RemoteConfigManager;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.main.widget.UpgradeSettingDialog;
import com.selnenor.app.ui.main.widget.UpgradeVersionDialog;
import com.selnenor.app.ui.settings.develop.DeveloperActivity;
import com.selnenor.app.ui.settings.widget.SettingPreferenceNew;
import com.selnenor.app.ui.settings.widget.SettingSubPreference;
import com.selnenor.app.ui.web.WebViewActivity;

import app.analytics.Analytics2;
import app.net.callback.ResultCallback;
import app.dialog.CurrencyChooser;
import decoration.DebouncedClickListener;
import currency.CurrencyManager;
import app.device.DeviceInfoManager;
import app.util.AppIntentHelper;
import app.setting.LanguageUtils;
import app.setting.SettingManager;
import app.setting.SoundVibrationSettings;
import app.log.Toast2;
import earn2.AppUrls;
import app.context.WebDebugHelper;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

/**
 * The view fields are assigned in initViews, so they stay null until onCreate has run it.
 */
@NBSInstrumented
public class SettingsDetailsActivity extends BaseActivity {
    /**
     * The monitor row opens MonitorActivity; the developer row is hidden unless debug logging or
     * web debugging is on.
     */
    public SettingSubPreference developerPref, monitorPref;

    public SettingSubPreference vibrationPref;
    public SettingPreferenceNew soundPref;
    public SettingSubPreference languagePref;
    public SettingSubPreference currencyPref;
    public SettingSubPreference notificationPref;
    public SettingSubPreference feedbackPref;

    public View checkUpdateLayout;
    public View moreDownloadView;
    public View newVersionView;
    public TextView versionNameView;

    /**
     * A new instance is created on every checkForUpdates call.
     */
    public AppUpdateManager appUpdateManager;
    /**
     * Set only by the Play update query and false until that query reports an available update. It
     * picks the first branch of showUpgradeDialog and supplies the available_in_play analytics
     * value.
     */
    public boolean updateAvailableInPlay = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_details);

        // Views must be bound before checkForUpdates, because its callbacks touch versionNameView,
        // newVersionView and moreDownloadView.
        initViews();
        checkForUpdates();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void checkForUpdates() {
        // On success the UI changes only when SettingManager then reports a new version, and the
        // installed version name shown by initViews is replaced with the new one.
        SettingManager.getInstance().getLatestVersion(new ResultCallback<String>() {
            @Override
            public void onSuccess(String apkDownloadUrl) {
                if (SettingManager.getInstance().isHasNewVersion()) {
                    versionNameView.setText(SettingManager.getInstance().getNewVersionName());
                    newVersionView.setVisibility(View.VISIBLE);
                    moreDownloadView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(SelnenorException e) {
                // silently ignore
            }
        });

        // Google Play update check
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // Runs independently of the SettingManager request, so either may finish first. Each one
        // only makes the new-version and download views visible and never hides them.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // Reset before the query, so a true value from an earlier call does not carry over if this
        // query fails or reports no update.
        updateAvailableInPlay = false;
        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // 2: update available
                if (appUpdateInfo.updateAvailability() == 2) {
                    // Unlike the SettingManager path, this one leaves the version label unchanged.
                    updateAvailableInPlay = true;
                    newVersionView.setVisibility(View.VISIBLE);
                    moreDownloadView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initViews() {
        vibrationPref = findViewById(R.id.pref_vibration);
        soundPref = findViewById(R.id.pref_sound);
        languagePref = findViewById(R.id.pref_language);
        currencyPref = findViewById(R.id.pref_currency);
        notificationPref = findViewById(R.id.pref_notification);
        feedbackPref = findViewById(R.id.pref_feedback);

        checkUpdateLayout = findViewById(R.id.checkUpdateLayout);
        moreDownloadView = findViewById(R.id.moreDownloadTv);
        newVersionView = findViewById(R.id.newVersionTv);
        versionNameView = findViewById(R.id.versionNameTv);

        monitorPref = findViewById(R.id.pref_monitor);
        developerPref = findViewById(R.id.pref_developer);
        // The download link opens the external download page taken from remote config.
        moreDownloadView.setOnClickListener(this::openDownloadPage);
        // Switches are seeded from the stored settings before their listeners attach, so this
        // initial setChecked does not write back.
        vibrationPref.getSwitch().setChecked(SoundVibrationSettings.isVibrateEnable());
        vibrationPref.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SoundVibrationSettings.setVibrateEnable(isChecked);
            }
        });

        soundPref.getSwitch().setChecked(SoundVibrationSettings.isSoundEnable());
        soundPref.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SoundVibrationSettings.setSoundEnable(isChecked);

            }
        });

        // The tips image may be absent, hence the null check.
        View imageTip = soundPref.getTipsImage();
        if (imageTip != null) {
            imageTip.setOnClickListener(this::showSoundTips);
        }

        // The currency hint is refreshed after a choice, but the language hint is set only here,
        // so it changes only when the activity is created again.
        languagePref.setHint(LanguageUtils.getAppLanguageName());
        languagePref.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                Intent intent = new Intent(SettingsDetailsActivity.this, SelectLanguageActivity.class);
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        currencyPref.setHint(CurrencyManager.getInstance().getCurrency());
        currencyPref.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                CurrencyChooser.showOnSettings(SettingsDetailsActivity.this, CurrencyManager.getInstance().getCurrency(), new CurrencyChooser.CurrencySelectListener() {
                    @Override
                    public void onCurrencySelect(String currency) {
                        // Stores the new currency before updating the hint and showing the
                        // confirmation toast.
                        CurrencyManager.getInstance().changFiatCurrency(currency);
                        currencyPref.setHint(currency);
                        Toast2.with(SettingsDetailsActivity.this).success(R.string.depositSuccess);
                    }
                });
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        notificationPref.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                Intent intent = new Intent(SettingsDetailsActivity.this, NotificationSettingActivity.class);
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        feedbackPref.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                WebViewActivity.start(SettingsDetailsActivity.this, getString(R.string.InformationFeedback), AppUrls.getFeedbackUrl(), 2);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // First pass from whatever SettingManager already holds; the asynchronous checks may later
        // overwrite this label.
        boolean hasVersion = SettingManager.getInstance().isHasNewVersion();
        if (hasVersion) {
            versionNameView.setText(SettingManager.getInstance().getNewVersionName());
            newVersionView.setVisibility(View.VISIBLE);
            moreDownloadView.setVisibility(View.VISIBLE);
        } else {
            versionNameView.setText(DeviceInfoManager.getInstance().getAPPInfo().verName);
        }

        // Tapping the version row hands off to showUpgradeDialog, which does nothing when no
        // source reports an update.
        checkUpdateLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                showUpgradeDialog();
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        monitorPref.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                Intent intent = new Intent(SettingsDetailsActivity.this, MonitorActivity.class);
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Only the visibility depends on this flag; the click listener is attached either way.
        boolean isShowDeveloper = SelnenorLog.isDebug() || WebDebugHelper.isOpen();
        developerPref.setVisibility(isShowDeveloper ? View.VISIBLE : View.GONE);
        developerPref.setOnClickListener(this::openDeveloperPage);
    }

    private void openDownloadPage(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Uses the H5 download URL, whereas openApkDownloadUrl uses the APK URL.
        LinkRouter.openOuterBrowser(mContext, RemoteConfigManager.getInstance().getDownloadH5Url());
        Analytics2.eventByMap("upgrade_moreOptions", buildUpgradeEventParams());
        NBSActionInstrumentation.onClickEventExit();
    }

    private void showSoundTips(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        DialogUtils.showBottomTips(mContext,
                StringUtil.getString(R.string.shareTips),
                StringUtil.getString(R.string.trade_notify_sound_tip));
        NBSActionInstrumentation.onClickEventExit();
    }

    private void openDeveloperPage(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        DeveloperActivity.Companion.start(mContext);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Builds a new map on each call, so callers can add keys without affecting other events. force
     * is always 0 here, and upgrade_version is whatever SettingManager reports, even when no
     * update is known.
     */
    public final Map<String, Object> buildUpgradeEventParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("$screen_name", "setting");
        map.put("current_version", DeviceInfoManager.getInstance().getAPPInfo().verName);
        map.put("upgrade_version", SettingManager.getInstance().getNewVersionName());
        map.put("force", 0);
        return map;
    }

    /**
     * Logs upgrade_click with the extra available_in_play key, then opens the APK download URL. In
     * this file it is called only from the UpgradeSettingDialog lambda in showUpgradeDialog.
     */
    public final Unit openApkDownloadUrl() {
        Map<String, Object> map = buildUpgradeEventParams();
        map.put("available_in_play", updateAvailableInPlay);
        Analytics2.eventByMap("upgrade_click", map);
        LinkRouter.openOuterBrowser(mContext, RemoteConfigManager.getInstance().getDownloadApkUrl());
        return null;
    }

    public final void showUpgradeDialog() {
        // Priority order is a Play update, then the stored version response, then the bare
        // new-version flag. For example, if Play reports an update and a response is also stored,
        // the store opens and no dialog appears.
        if (updateAvailableInPlay) {
            AppIntentHelper.goMarket(this, getPackageName());
            // This upgrade_click event carries no available_in_play key.
            Analytics2.eventByMap("upgrade_click", buildUpgradeEventParams());
            return;
        }
        TVersionResp verResp = SettingManager.getInstance().getNewVersionResp();
        if (verResp != null) {
            new UpgradeVersionDialog(mContext, verResp).show();
        } else {
            boolean hasNewVersion = SettingManager.getInstance().isHasNewVersion();
            // With no Play update, no stored response and no new-version flag, the tap does
            // nothing.
            if (!hasNewVersion) return;
            UpgradeSettingDialog dialog = new UpgradeSettingDialog(mContext, () -> {
                return openApkDownloadUrl();
            });
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Touch events are reported to the instrumentation before normal dispatch; key presses are
     * handled the same way below.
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

    /**
     * Each lifecycle override brackets its super call with begin and end instrumentation hooks;
     * onStop reports once, before super.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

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
