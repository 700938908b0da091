/*
 * Works as the launch screen that decides where the app goes next. handleIntent first reads the
 * incoming intent: it checks the link for an invite code, closes a duplicate launcher instance,
 * and reads the auto-jump flag. onCreate then either shows a server switch panel (on first launch
 * in non-release builds, or when web debug is open) or calls initAndScheduleJump. That method
 * starts config and attribution work, plays the launch GIF once and posts navigateNext after one
 * second. navigateNext sends a logged-in user to the main tab or to the linked page, and everyone
 * else to the account guide. The static sFirstLaunch flag is shared across instances and decides
 * whether the panel appears.
 */
package com.selnenor.app.ui.init;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.BuildInfo;
import app.util.PreferencesHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.app.AppState;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.android.runtime.task.MainThreadHandler;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.user.UserLoginState;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.message.router.LinkRouter;
import com.selnenor.app.message.router.RouterHelper;
import com.selnenor.app.third.adjust.AdjustManager;
import com.selnenor.app.third.firebase.PushMessageHandler;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.main.MainTabActivity;

import app.referral.GitInfoDisplay;
import app.referral.InviteCodeManager;
import app.referral.PrivacyLanguageManager;

import app.config.TradeConfig;
import app.config.WelcomeBonusManager;

import app.analytics.Analytics2;
import app.context.WebDebugHelper;
import app.navigation.ActivityLauncher;
import app.url.ApiUrls;

import app.crash.CrashReporter;
import app.risk.RiskWarningManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;

@NBSInstrumented
public class GuideActivity extends BaseActivity {

    /**
     * True when the process starts; cleared at the end of each onCreate that gets past
     * handleIntent. start(..., true) sets it again so the switch panel can show once more.
     */
    public static boolean sFirstLaunch = true;

    /**
     * Posts the delayed navigateNext scheduled in initAndScheduleJump.
     */
    public Handler handler2 = new MainThreadHandler("GuideActivity");
    /**
     * Overwritten from the intent in handleIntent; false keeps navigateNext out of the main-tab
     * branch.
     */
    public boolean autoJump = true;

    public ImageView logoView;

    /**
     * Example: a release build with web debug closed gives false, so onCreate goes straight to
     * initAndScheduleJump.
     */
    public static boolean shouldShowSwitchLayout() {
        return sFirstLaunch && (!BuildInfo.isBuildRelease() || WebDebugHelper.isOpen());
    }

    /**
     * CLEAR_TOP removes activities above an existing GuideActivity in the task. isFirst false
     * leaves sFirstLaunch unchanged rather than clearing it.
     */
    public static void start(Context context, boolean jump, boolean isFirst) {
        Intent intent = new Intent(context, GuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key_auto_jump", jump);
        if (isFirst) {
            sFirstLaunch = true;
        }
        context.startActivity(intent);
    }

    public final void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // The invite-code check runs before the task-root test, so even an instance that is about
        // to finish still reports the link.
        log().d("handleIntent,getDataString=%s", intent.getDataString());
        InviteCodeManager.INSTANCE.checkInviteCodeOfLink(intent.getDataString());
        // A launcher MAIN intent in an instance that is not the task root means the app is already
        // running below it. Finishing returns the user there, and onCreate's isFinishing check
        // then skips all setup.
        if (!isTaskRoot()) {
            String mainAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && Intent.ACTION_MAIN.equals(mainAction)) {
                finish();
                return;
            }
        }
        // A missing extra defaults to true, so launcher and deep-link intents navigate on their
        // own.
        autoJump = intent.getBooleanExtra("key_auto_jump", true);
    }

    public final void initLogo() {
        logoView = findViewById(R.id.img_logo);
    }

    /**
     * The main-tab path needs both autoJump and an active login, and it marks this login as
     * automatic first.
     */
    public final void navigateNext() {
        if (autoJump && UserManager.getInstance().isLogin()) {
            UserLoginState.INSTANCE.onUserLogin(UserLoginState.LoginType.Auto);

            Intent fromIntent = getIntent();
            // Only VIEW intents that carry data are treated as links; any other intent opens the
            // main tab plainly.
            if (StringUtil.equals(fromIntent.getAction(), Intent.ACTION_VIEW)
                    && fromIntent.getData() != null) {
                // For deep links the data is converted to a jump URI. If the conversion yields
                // null, both jumpUri and inAppLink stay null.
                boolean isDeepLink = fromIntent.getBooleanExtra("is_deeplink", false);
                String inAppLink = null;
                Uri jumpUri = null;
                if (isDeepLink) {
                    jumpUri = RouterHelper.createJumpUriByDeepLink(fromIntent.getData());
                    inAppLink = jumpUri != null ? jumpUri.toString() : null;
                }
                // The main tab counts as present only when it is alive and no push is waiting.
                // Otherwise startWithLink receives both the raw intent and any jumpUri.
                boolean hasMainAct =
                        AppState.getInstance().isActivityAlive(MainTabActivity.class)
                                && !PushMessageHandler.getInstance().hasPendingPush();
                if (!hasMainAct) {
                    MainTabActivity.startWithLink(this, fromIntent, jumpUri);
                } else {
                    // With the main tab present, a scheme URI that was not a deep link is used
                    // directly. Example: a deep link whose conversion gave null leaves inAppLink
                    // null and falls through to startWithLink with a null jumpUri.
                    if (!isDeepLink && LinkRouter.isSchemeUri(fromIntent.getDataString())) {
                        inAppLink = fromIntent.getDataString();
                    }
                    if (inAppLink != null) {
                        LinkRouter.jumpInnerPage(getApplication(), inAppLink);
                    } else {
                        MainTabActivity.startWithLink(this, fromIntent, jumpUri);
                    }
                }
            } else {
                MainTabActivity.start(this);
            }
            finish();
            // Called after finish() to suppress the exit transition animation.
            overridePendingTransition(0, 0);
            return;
        }
        if (autoJump && UserManager.getInstance().hasLogin()) {
            ActivityLauncher.startAccountGuideActivity(this);
            finish();
            return;
        }
        // Fallback for every user not sent to the main tab above.
        ActivityLauncher.startAccountGuideActivity(this);
        finish();
    }

    public final void onSwitchIpItemClick(int flag, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        switchIp(flag);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Applies the selected flag, then saves it so the panel can highlight it next time. The crash
     * key is set after ApiUrls.switchIp, so getMainUrl already returns the newly selected URL.
     */
    public final void switchIp(int flag) {
        ApiUrls.switchIp(flag);
        PreferencesHelper.saveInt("onSwitchIpClick", flag);
        initAndScheduleJump(false);
        CrashReporter.getInstance().setCustomKey("app_domain", ApiUrls.getMainUrl());
    }

    /**
     * Kicks off config, bonus and attribution requests, hides the switch panel and plays the
     * launch GIF. navigateNext is posted after 1000 ms whether or not the GIF loads.
     */
    public void initAndScheduleJump(boolean scheduleJump) {
        // The referral config is checked only for users who are not logged in.
        if (!UserManager.getInstance().isLogin()) {
            PrivacyLanguageManager.INSTANCE.checkReferCodeConfig();
        }
        InviteCodeManager.INSTANCE.checkOnInstall(mContext);

        setStatusBarLight(false);

        ConfigManager.getInstance().checkAndUpdateConfig();
        WelcomeBonusManager.INSTANCE.requestConfigBonus(null);
        AdjustManager.getInstance().initFromGuide(getApplication());

        findViewById(R.id.layout_switch_ip).setVisibility(View.GONE);

        Glide.with(GuideActivity.this)
                .asGif()
                .load(R.drawable.gif_launch_start)
                .listener(
                        new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onLoadFailed(
                                    GlideException e,
                                    Object model,
                                    Target<GifDrawable> target,
                                    boolean isFirstResource) {
                                // Returning false leaves failure handling to Glide's normal path.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(
                                    GifDrawable resource,
                                    Object model,
                                    Target<GifDrawable> target,
                                    DataSource dataSource,
                                    boolean isFirstResource) {
                                // A loop count of 1 plays the GIF once instead of repeating it.
                                // Returning false lets Glide still set the drawable on logoView.
                                resource.setLoopCount(1);
                                return false;
                            }
                        })
                .into(logoView);

        handler2.postDelayed(() -> navigateNext(), 1000);
    }

    /**
     * With nothing saved, currentFlag is -1, which matches no key (0 is a real key), so no entry
     * is highlighted. SparseArray iterates its keys in ascending order.
     */
    public final void initSwitchIpLayout() {
        findViewById(R.id.layout_switch_ip).setVisibility(View.VISIBLE);
        int currentFlag = PreferencesHelper.getInt("onSwitchIpClick", -1);
        // Server environment flag -> selector view
        SparseArray<TextView> viewSparseArray = new SparseArray<>();
        viewSparseArray.put(
                1,
                findViewById(R.id.ip_dev));
        viewSparseArray.put(11, findViewById(R.id.ip_dev2));
        viewSparseArray.put(
                2,
                findViewById(R.id.ip_tnet));
        viewSparseArray.put(
                0,
                findViewById(R.id.ip_prd));
        viewSparseArray.put(
                6, findViewById(R.id.ip_ea));
        viewSparseArray.put(
                7, findViewById(R.id.ip_fat));
        viewSparseArray.put(
                8, findViewById(R.id.ip_fat2));
        viewSparseArray.put(
                9, findViewById(R.id.ip_fat3));
        viewSparseArray.put(10, findViewById(R.id.ip_fat4));
        viewSparseArray.put(12, findViewById(R.id.ip_fat5));
        for (int i = 0; i < viewSparseArray.size(); i++) {
            int key = viewSparseArray.keyAt(i);
            TextView view = viewSparseArray.get(key);
            // Each listener captures its own key, so a click switches to exactly the flag that the
            // view was registered under.
            view.setOnClickListener((v) -> onSwitchIpItemClick(key, v));
            if (key == currentFlag) {
                view.setTextColor(Color.RED);
            }
        }
        // In release builds, the panel also shows text supplied by the git info display.
        if (BuildInfo.isBuildRelease()) {
            TextView tvGitInfo = findViewById(R.id.tv_git_info);
            GitInfoDisplay.INSTANCE.showText(this, tvGitInfo);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);

        // handleIntent may finish the activity. The create instrumentation is closed before the
        // early return so its timing is still ended.
        handleIntent(getIntent());
        if (isFinishing()) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        setContentView(R.layout.activity_guide);

        Analytics2.event("guide_act");

        initLogo();
        RiskWarningManager.INSTANCE.checkAgeSignals();

        // The panel path defers navigation until an entry is tapped, which calls
        // initAndScheduleJump through switchIp.
        if (shouldShowSwitchLayout()) {
            initSwitchIpLayout();
            WebDebugHelper.openWebDebug();
        } else {
            initAndScheduleJump(true);
        }
        sFirstLaunch = false;

        // Loads the saved trade unit settings into the static config, using 3, 3, 1 and 5 when
        // nothing is stored.
        TradeConfig.POSITION_VALUE_UNIT = PreferencesHelper.getInt("position_value_unit", 3);
        TradeConfig.CONTRACT_TRADE_UNIT = PreferencesHelper.getInt("contract_trade_unit", 3);
        TradeConfig.CONTRACT_TWO_WAY_TRADE_UNIT =
                PreferencesHelper.getInt("contract_trade_two_way_unit", 1);
        TradeConfig.SPOT_TRADE_UNIT = PreferencesHelper.getInt("spot_trade_unit", 5);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only handleIntent runs here. setIntent is not called, so navigateNext still reads the
        // intent that created the activity, and no navigation is rescheduled.
        handleIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings windowSettings) {
        super.onWindowSettingsCreate(windowSettings);
        windowSettings
                .setLayoutFullScreen(true)
                .setStatusBarTransparent()
                .setStatusBarLight(false)
                .setStatusBarColor(getResources().getColor(R.color.background_level0_dark))
                .setNavigationColor(getResources().getColor(R.color.background_level0_dark));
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
        // The stop hook runs before super and has no end call, unlike the paired begin/end hooks
        // above.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
