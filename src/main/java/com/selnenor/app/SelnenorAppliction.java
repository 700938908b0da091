/*
 * Sets up process-wide state in onCreate, in a fixed order. The application is handed to AppSetup
 * first; then come the channel, the request parameter callback, the URL and event hooks, and the
 * foreground and background tracking. After that, device info and config are initialised, every
 * socket-reading manager registers with the dispatcher, and the injector runs last. appInUsing is
 * written only by the life callback and read through isAppInUsing.
 */
package com.selnenor.app;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.account.service.AccountServiceManager;
import app.context.AppGlobals;
import app.context.AppSetup;
import app.context.CommonParams;
import app.contract.BotTradeFundsManager;
import app.contract.alert.ClosePosAlertManager;
import app.device.DeviceInfoManager;
import app.funds.FundsManager;
import app.kline2.KLineManager;
import app.market.trades.LastTradeManager;
import app.market2.MarketManager;
import app.setting.LanguageUtils;
import app.socket.status.SocketStatusManager;
import app.url.ApiUrls;

import com.selnenor.android.runtime.app.AppLifeCallback;
import com.selnenor.android.runtime.app.AppState;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.funds.fiat.FiatWalletManager;
import com.selnenor.app.manager.funds.ras.RasManager;
import com.selnenor.app.manager.launchpool.LaunchPoolManager;
import com.selnenor.app.manager.launchpool.PredictManager;
import com.selnenor.app.manager.operation.OperationManager;
import com.selnenor.app.manager.user.UserManager;

import copier.CopierAopManager;

import garvira.GarviraInjector;

import orderbook.OrderBookManager;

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
        // This is a wall-clock difference, so changing the device clock moves the result.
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
        // readChannel gives null when the channel cannot be read, and that null is passed on as it
        // is.
        AppGlobals.setAppChannel(readChannel());
        // Each getter looks its value up every time it is called, so the token and language it
        // returns are the current ones, not those at start-up.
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
        // Foreground and background only flip appInUsing; a restored process needs nothing here.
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
        // Device info and config are set up before the socket receivers register.
        DeviceInfoManager.getInstance().init(this);
        ConfigManager.getInstance().init();
        registerSocketReceivers();
        // Runs last, after every initialiser above has finished.
        GarviraInjector.injectGarvira(this);
    }

    /**
     * The managers that read the socket's messages register their message types with its
     * dispatcher, once, before the main tabs start the socket.
     */
    private static void registerSocketReceivers() {
        UserManager.getInstance().registerSocketMsgReceiver();
        SocketStatusManager.getInstance().registerSocketMsgReceiver();
        MarketManager.getInstance().registerSocketMsgReceiver();
        KLineManager.getInstance().registerSocketMsgReceiver();
        OrderBookManager.getInstance().registerSocketMsgReceiver();
        LastTradeManager.getInstance().registerSocketMsgReceiver();
        FundsManager.getInstance().registerSocketMsgReceiver();
        RasManager.getInstance().registerSocketMsgReceiver();
        FiatWalletManager.getInstance().registerSocketMsgReceiver();
        AccountServiceManager.getInstance().registerSocketMsgReceiver();
        ClosePosAlertManager.getInstance().registerSocketMsgReceiver();
        BotTradeFundsManager.getInstance().registerSocketMsgReceiver();
        CopierAopManager.getInstance().registerSocketMsgReceiver();
        LaunchPoolManager.getInstance().registerSocketMsgReceiver();
        PredictManager.getInstance().registerSocketMsgReceiver();
        OperationManager.getInstance().registerSocketMsgReceiver();
    }

    /**
     * The distribution channel from the manifest's "app_channel" meta-data.
     */
    private String readChannel() {
        try {
            ApplicationInfo info = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // Null when the manifest has no meta-data, has no app_channel key, or stores the value
            // as a number, since Bundle.getString returns only String values.
            return info.metaData != null ? info.metaData.getString("app_channel") : null;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed, so this branch exists only to satisfy the
            // checked exception.
            return null;
        }
    }
}
