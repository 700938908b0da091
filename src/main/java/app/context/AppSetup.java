/*
 * Populates AppGlobals. onApplicationCreate initializes AppState and stores the application, and
 * each setter replaces whatever value was stored before.
 */
package app.context;

import android.app.Application;
import com.selnenor.android.runtime.app.AppState;

public class AppSetup {

    public static void onApplicationCreate(Application app){
        AppState.getInstance().init(app);
        AppGlobals.application = app;
    }

    public static void setCommonParamCallback(CommonParams commonParams){
        AppGlobals.commonParams = commonParams;
    }

    public static void setHttpClient(UrlResolver httpClient){
        AppGlobals.httpClient = httpClient;
    }

    public static void setReporter(EventReporter reporter){
        AppGlobals.reporter = reporter;
    }

}
