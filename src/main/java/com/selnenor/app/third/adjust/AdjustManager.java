/*
 * Wraps the Adjust SDK behind one shared instance. The SDK is started inside tasks handed to
 * TaskExecutor, and the SDK's advertising ID is stored in DeviceInfoManager. Registration events
 * are tracked, and after login the ID is posted with the user ID to the backend push-device
 * endpoint. Both init entry points reach the same guarded initAdjustSdk, but the application path
 * skips it when GuideActivity reports that the switch layout should show. The adjustInitialized
 * flag, written from those tasks, keeps setup from running again once it has started without
 * throwing.
 */
package com.selnenor.app.third.adjust;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.device.DeviceInfoManager;
import app.setting.LanguageUtils;
import app.url.ApiUrls;
import app.channel.AppChannel;
import app.net.callback.CommonResponseCallback;
import app.util.TaskExecutor;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAdidReadListener;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.third.firebase.RemoteConfigManager;
import com.selnenor.app.ui.init.GuideActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Adjust SDK 管理类
 * 功能：
 * 1. SDK 初始化
 * 2. 事件追踪
 * 3. 推送 Token 上报
 */
public class AdjustManager {
    /**
     * Set before the SDK starts, so later calls from either init path return early. It is reset
     * to false if initialization throws.
     */
    public boolean adjustInitialized;


    /**
     * Handler on the main looper. onUserLogin clears all of its pending callbacks and messages
     * before requesting the ADID.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Private, so the only instance is the one InstanceHolder creates.
     */
    private AdjustManager() {

    }

    public static AdjustManager getInstance() {
        return InstanceHolder.get();
    }

    /**
     * 从 Application 初始化 Adjust
     * 需要显示切换布局时不初始化
     */
    public void initFromApplication(Application application) {
        TaskExecutor.executeCalculateTask(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                // The guide check runs inside the task, so it uses the guide state at the moment
                // the task runs. sufRunMethod is also called before the early return to keep the
                // instrumentation calls paired.
                if (GuideActivity.shouldShowSwitchLayout()) {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }

                AdjustManager.this.initAdjustSdk(application);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * 从引导页初始化 Adjust
     */
    public void initFromGuide(Application application) {
        TaskExecutor.executeCalculateTask(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                AdjustManager.this.initAdjustSdk(application);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Does nothing when remote config disables Adjust or when it has already run. Any exception
     * during setup is logged, and the flag is reset so a later call can try again.
     */
    private void initAdjustSdk(Application application) {
        // The remote-config check comes before the flag is set, so while Adjust is disabled the
        // flag stays false and a later call can still initialize.
        if (!RemoteConfigManager.getInstance().isUseAdjust()) {
            return;
        }
        if (adjustInitialized) {
            return;
        }
        adjustInitialized = true;
        try {
            // 初始化配置
            String env = AdjustConfig.ENVIRONMENT_SANDBOX;
            // Production uses the production environment with logging suppressed. Any other
            // environment uses sandbox with verbose logs.
            if (ApiUrls.isProdEvn()) {
                env = AdjustConfig.ENVIRONMENT_PRODUCTION;
            }
            // The app token comes from the Adjust settings of the current distribution channel.
            AdjustConfig config = new AdjustConfig(application, AppChannel.currentChannel().getAdjustAppStore().getAppToken(), env);

            // 设置日志级别
            if (ApiUrls.isProdEvn()) {
                config.setLogLevel(LogLevel.SUPPRESS);
            } else {
                config.setLogLevel(LogLevel.VERBOSE);
            }
            // 启用后台发送
            config.enableSendingInBackground();

            // 启动 SDK
            Adjust.initSdk(config);
            // The ADID is delivered later through the listener, possibly after this method has
            // returned, and is then stored for other code to read.
            Adjust.getAdid(new OnAdidReadListener() {
                @Override
                public void onAdidRead(String adid) {
                    DeviceInfoManager.getInstance().setAdjustId(adid);

                }
            });
        } catch (Exception e) {
            adjustInitialized = false;
            SelnenorLog.t("AdjustSdkManager").d("initAdjustSdk error: %s", e);
        }
    }

    /**
     * 用户登录后调用
     * 上报 Adjust ADID 到后端推送服务
     */
    public void onUserLogin() {
        mainHandler.removeCallbacksAndMessages(null);
        // userId is read before the asynchronous ADID callback, so the upload uses the user logged
        // in when this method was called.
        final int userId = UserManager.getInstance().getUserInfo().userId;
        Adjust.getAdid(new OnAdidReadListener() {
            @Override
            public void onAdidRead(String adid) {
                AdjustManager.this.uploadPushToken(userId, adid);
            }
        });
    }

    /**
     * 注册成功事件追踪
     */
    public void trackResisterEvent() {
        // The event token comes from the channel's Adjust settings. The user_id callback parameter
        // is the current user ID as a decimal string; for example, 1234 becomes "1234".
        AdjustEvent event = new AdjustEvent(AppChannel.currentChannel().getAdjustAppStore().getRegisterSuc());
        event.addCallbackParameter("user_id", String.valueOf(UserManager.getInstance().getUserInfo().userId));
        Adjust.trackEvent(event);
    }

    /**
     * 上报 Adjust ADID 到后端
     *
     * @param userId 用户ID
     * @param adjustId Adjust ADID（设备唯一标识）
     */
    public void uploadPushToken(final int userId, final String adjustId) {
        // ApiUrls.getRealUrl turns this relative path into the full request URL.
        String url = ApiUrls.getRealUrl("selnenor-activity/push-device/public/update");

        // 构建请求参数
        Map<String, Object> params = new HashMap<>();
        // The body is sent as JSON, for example source "adjust", deviceId set to the ADID, userId
        // 42 as a number, platform "ANDROID", and the app language.
        params.put("source", "adjust");
        params.put("deviceId", adjustId);
        params.put("userId", userId);
        params.put("platform", "ANDROID");
        params.put("lang", LanguageUtils.getAppLanguage());

        // 发送 POST 请求
        HttpUtils.postJson(url, params, new CommonResponseCallback<String>() {
            @Override
            public String parseResponse(String s) {
                // The raw response body is returned unchanged, so onSuccess just logs the text.
                return s;
            }

            @Override
            public void onSuccess(String s, int statusCode) {
                // The outcome is only logged, and an error does not trigger another attempt.
                SelnenorLog.t("AdjustSdkManager").d("uploadPushToken success: %s", s);
            }

            @Override
            public void onError(SelnenorException error) {
                SelnenorLog.t("AdjustSdkManager").d("uploadPushToken error: %s", error);
            }
        });
    }


    /**
     * Holder idiom: the JVM creates the instance the first time this class is initialized, which
     * happens lazily and is thread-safe.
     */
    public static abstract class InstanceHolder {

        public static final AdjustManager instance = new AdjustManager();

        public static AdjustManager get() {
            return instance;
        }
    }
}
