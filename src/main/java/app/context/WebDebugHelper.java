/*
 * openAmazing persists a debug_domain_switch flag in the selnenor_app_settings preferences and
 * then turns on WebView contents debugging. isOpen reads that flag back and returns false if it
 * was never saved.
 */
package app.context;

import android.webkit.WebView;
import com.selnenor.android.runtime.sp.PreferenceCache;

public class WebDebugHelper {

    public static void openAmazing(){
        PreferenceCache.get("selnenor_app_settings")
                .saveBoolean("debug_domain_switch", true)
                .commit();
        openWebDebug();
    }

    public static boolean isOpen(){
        return  PreferenceCache.get("selnenor_app_settings").getBoolean("debug_domain_switch", false);
    }

    public static void openWebDebug(){
        // Any exception is only printed, so openAmazing still returns normally after saving the
        // flag.
        try {
            WebView.setWebContentsDebuggingEnabled(true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
