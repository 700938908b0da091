package app.crash;

import com.selnenor.android.runtime.log.SelnenorLog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the context that goes with a crash report (screen, user, tab, ...) and records caught
 * exceptions together with it in the app log.
 */
public class CrashReporter {
    private static volatile CrashReporter instance;
    private final Map<String, String> customKeys = new LinkedHashMap<>();

    public static CrashReporter getInstance() {
        if (instance == null) {
            synchronized (CrashReporter.class) {
                if (instance == null) {
                    instance = new CrashReporter();
                }
            }
        }
        return instance;
    }

    /** A later value for the same key replaces the earlier one. */
    public synchronized void setCustomKey(String key, Object value) {
        customKeys.put(key, String.valueOf(value));
    }

    public synchronized Map<String, String> getCustomKeys() {
        return new LinkedHashMap<>(customKeys);
    }

    /** Logs a caught exception with the current custom keys. */
    public void recordException(Throwable throwable) {
        SelnenorLog.t("CrashReporter").e(throwable, "non-fatal, keys=%s", getCustomKeys());
    }
}
