package com.selnenor.app;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.context.AppGlobals;
import app.context.AppSetup;
import app.context.CommonParams;
import app.device.DeviceInfoManager;
import app.setting.LanguageUtils;
import app.url.ApiUrls;

import com.selnenor.android.runtime.app.AppLifeCallback;
import com.selnenor.android.runtime.app.AppState;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.user.UserManager;

import garvira.GarviraInjector;

/**
 * The application: runs the app's initialisers once per process, before the first activity, and
 * tracks whether the app is in use (one of its activities is in the foreground).
 */
public class SelnenorAppliction extends Application {

    /**
     * Set on foreground and cleared on background by AppState's callbacks; false until the first
     * activity resumes.
     */
    private static volatile boolean appInUsing;

    /**
     * Milliseconds since the process was launched, as AppState recorded it.
     */
    public static long getAppAliveTime() {
        return System.currentTimeMillis() - AppState.getInstance().getLaunchTime();
    }

    public static boolean isAppInUsing() {
        return appInUsing;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // AppGlobals must hold the application before anything reads the app context.
        AppSetup.onApplicationCreate(this);
        AppGlobals.setAppChannel(readChannel());
        AppSetup.setCommonParamCallback(new CommonParams() {
            @Override
            public String getBid() {
                return DeviceInfoManager.getInstance().getUDID();
            }

            @Override
            public String getDeviceInfo() {
                return DeviceInfoManager.getInstance().getHeaderDeviceInfo();
            }

            @Override
            public String getToken() {
                return UserManager.getInstance().getUserToken();
            }

            @Override
            public String getLanguage() {
                return LanguageUtils.getAppLanguage();
            }
        });
        AppSetup.setHttpClient(ApiUrls::getRealUrl);
        AppSetup.setReporter(app.analytics.EventReporter::reportEvent);
        AppState.getInstance().addLifeCallback(new AppLifeCallback() {
            @Override
            public void onAppForeground() {
                appInUsing = true;
            }

            @Override
            public void onAppBackground() {
                appInUsing = false;
            }

            @Override
            public void onProcessRestore(Activity activity) {
            }
        });
        DeviceInfoManager.getInstance().init(this);
        ConfigManager.getInstance().init();
        GarviraInjector.injectGarvira(this);
    }

    /**
     * The distribution channel from the manifest's "app_channel" meta-data.
     */
    private String readChannel() {
        try {
            ApplicationInfo info = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null ? info.metaData.getString("app_channel") : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
