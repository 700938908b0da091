package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.firebase.events.Publisher;
import com.google.firebase.events.Event;

import androidx.core.content.ContextCompat;

import com.google.firebase.DataCollectionDefaultChange;

/**
 * Manages the state of automatic data-collection based on a set of parameters provided by the user
 * and a manifest setting. By default, collection is ENABLED.
 */
public class DataCollectionConfig {

    /**
     * The same key is used for the stored preference and for the manifest meta-data entry. A
     * stored value always overrides the manifest.
     */
    public static final String DATA_COLLECTION_DEFAULT_ENABLED = "firebase_data_collection_default_enabled";

    public final Context appContext;

    public final SharedPreferences prefs;


    public final Publisher publisher;


    public boolean dataCollectionEnabled;

    public DataCollectionConfig(Context context, String appName, Publisher publisher) {
        this.appContext = getDeviceProtectedContext(context);

        // The file name includes appName, so each app name keeps its own flag. The file is opened
        // on the context returned by getDeviceProtectedContext.
        this.prefs = appContext.getSharedPreferences("com.google.firebase.common.prefs:" + appName, Context.MODE_PRIVATE);

        this.publisher = publisher;

        // This will read from disk.
        dataCollectionEnabled = loadEnabledState();
    }

    public static Context getDeviceProtectedContext(Context context) {
        return ContextCompat.createDeviceProtectedStorageContext(context);
    }

    /* Write-through cache to avoid read from SharedPreferences, except for when enabled changes. */

    public final boolean loadEnabledState() {
        // The contains check is needed because getBoolean alone cannot tell an absent key from a
        // stored true. An absent key falls back to the manifest.
        if (prefs.contains(DATA_COLLECTION_DEFAULT_ENABLED)) {
            return prefs.getBoolean(DATA_COLLECTION_DEFAULT_ENABLED, true);
        }
        // This may read from disk via package manager.
        return readMetadataEnabled();
    }

    /**
     * Returns true when there is no package manager, no meta-data or no key, or when the
     * own-package lookup fails.
     */
    public final boolean readMetadataEnabled() {
        try {
            PackageManager pm = appContext.getPackageManager();
            if (pm != null) {
                ApplicationInfo appInfo = pm.getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo != null && appInfo.metaData != null && appInfo.metaData.containsKey(DATA_COLLECTION_DEFAULT_ENABLED)) {
                    return appInfo.metaData.getBoolean(DATA_COLLECTION_DEFAULT_ENABLED);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Property not initialized, keep default value.
        }
        return true;
    }

    /**
     * Publishes only when the value actually changes, so setting the same value twice sends no
     * event.
     */
    public final synchronized void applyEnabled(boolean enabled) {
        if (dataCollectionEnabled != enabled) {
            dataCollectionEnabled = enabled;
            // also publish event
            publisher.publish(new Event<>(DataCollectionDefaultChange.class, new DataCollectionDefaultChange(enabled)));
        }
    }

    /**
     * @return whether automatic data collection is enabled.
     */
    public synchronized boolean isEnabled() {
        return dataCollectionEnabled;
    }


    /**
     * Sets automatic data collection for the app to be enabled or disabled. This setting is
     * persisted and applies on future invocations.
     */
    public synchronized void setEnabled(Boolean enabled) {
        // Null clears the stored override and reverts to the manifest value. An event is sent only
        // if that value differs from the current one.
        if (enabled == null) {
            prefs.edit().remove(DATA_COLLECTION_DEFAULT_ENABLED).apply();
            applyEnabled(readMetadataEnabled());
        } else {
            boolean booleanValue = Boolean.TRUE.equals(enabled);
            // apply() writes in the background. The in-memory flag is updated right away, so
            // isEnabled reflects the change without waiting for the write.
            prefs.edit().putBoolean(DATA_COLLECTION_DEFAULT_ENABLED, booleanValue).apply();
            applyEnabled(booleanValue);
        }
    }
}
