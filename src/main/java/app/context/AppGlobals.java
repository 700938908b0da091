/*
 * Holds app-wide static references that AppSetup assigns and other code reads through the getters:
 * the application, a URL resolver, an event reporter, common parameters and a channel string.
 * Every field stays null until something assigns it.
 */
package app.context;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import com.selnenor.android.runtime.app.AppState;

public class AppGlobals {

    public static Application application;

    public static UrlResolver httpClient;

    public static EventReporter reporter;

    public static CommonParams commonParams;

    public static String appChannel;

    /**
     * Returns the activity AppState reports as current, or else the application, which is null
     * until AppSetup.onApplicationCreate has run.
     */
    public static Context getActivityContext(){
        Activity currentActivity = AppState.getInstance().getCurrentActivity();
        if(currentActivity != null){
            return currentActivity;
        }
        return application;
    }

    public static String getAppChannel() {
        return appChannel;
    }

    public static Context getAppContext() {
        return application;
    }

    public static Application getApplication() {
        return application;
    }

    public static CommonParams getCommonParams() {
        return commonParams;
    }

    public static UrlResolver getHttpClient() {
        return httpClient;
    }

    public static EventReporter getReporter() {
        return reporter;
    }

    /**
     * The first non-null channel sticks and later calls are ignored, but passing null leaves it
     * unset for a later caller.
     */
    public static void setAppChannel(String channel) {
        if (appChannel == null) {
            appChannel = channel;
        }
    }


}
