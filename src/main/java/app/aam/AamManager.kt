/*
 * Turns on metadata view tracking from the Facebook SDK, but only when the device does not limit
 * ad tracking. enable() hands enableIfNotLimited() to the SDK executor, which loads rules from the
 * fetched app settings and then sets isEnabled. onActivityResumed() reads that flag and starts
 * observing an activity only once rules exist, so resumes that come before the background step
 * finishes track nothing. Each method first checks CrashShieldHandler and reports any Throwable to
 * it instead of letting it propagate.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.aam

import android.app.Activity
import com.facebook.appevents.aam.MetadataRule
import com.facebook.appevents.aam.MetadataViewObserver
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.FacebookSdk

object AamManager {

    /**
     * Written on the executor thread in enableIfNotLimited() and read on activity resume; it never
     * goes back to false once set.
     */
    private var isEnabled = false
    private val TAG: String = AamManager::class.java.canonicalName

    @JvmStatic
    fun enableIfNotLimited(){
        if (CrashShieldHandler.isObjectCrashing(AamManager::class.java)) return
        try {
            val context = FacebookSdk.getApplicationContext()

            // Check if tracking is limited
            if (!AttributionIdentifiers.isTrackingLimited(context)) {
                // Fetching rules from the app settings
                fetchRules()
                // Set even when fetchRules() found no rules, which is why onActivityResumed() also
                // checks that the rule list is not empty.
                isEnabled = true
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AamManager::class.java)
        }
    }

    @JvmStatic
    fun enable(){
        if (CrashShieldHandler.isObjectCrashing(AamManager::class.java)) return
        try {
            try {
                // Runs the settings lookup off the calling thread; a rejected or failing submit is
                // only logged.
                FacebookSdk.getExecutor().execute { enableIfNotLimited() }
            } catch (e: Exception) {
                Utility.logd(TAG, e)
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AamManager::class.java)
        }
    }

    @JvmStatic
    fun onActivityResumed(activity: Activity) {
        if (CrashShieldHandler.isObjectCrashing(AamManager::class.java)) return
        try {
            try {
                // Any Exception here is swallowed silently, so a tracking failure never reaches
                // the crash shield handler.
                if (isEnabled && !MetadataRule.getRules().isEmpty()) {
                    MetadataViewObserver.startTrackingActivity(activity)
                }
            } catch (e: Exception) {
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AamManager::class.java)
        }
    }

    private fun fetchRules() {
        if (CrashShieldHandler.isObjectCrashing(this)) return
        try {
            val appId = FacebookSdk.getApplicationId()
            val appSetting = FetchedAppSettingsManager.queryAppSettings(appId, false)
            // With no settings or no raw rules, MetadataRule keeps whatever rules it already held.
            if (appSetting != null) {
                val rawRule = appSetting.rawAamRules
                if (rawRule != null) {
                    MetadataRule.updateRules(rawRule)
                }
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this)
        }
    }

}
