package app.risk

import android.app.Activity
import app.account.service.ZendeskManager
import com.selnenor.app.ui.login.GeoWarnCenterIpDialog

/**
 * Region and age checks that can hold a user back (e.g. from registering).
 */
object RiskWarningManager {

    /**
     * Age signals come from the app store's age signals service, which this build has no client
     * for; there is no signal to read, so no age restriction is applied.
     */
    fun checkAgeSignals() {
    }

    /**
     * Shows the region warning when the last geo lookup matched a restriction rule, and tells the
     * caller so it can stop; false when there is nothing to warn about (or no lookup yet).
     * [force] shows it even when a warning was shown within the last day.
     */
    fun checkAndShowWarningDialog(activity: Activity, force: Boolean): Boolean {
        val geoInfo = ZendeskManager.geoInfo ?: return false
        if (!geoInfo.matchesRule) return false
        if (activity.isFinishing || activity.isDestroyed) return true
        if (force) {
            GeoWarnCenterIpDialog.show(activity, geoInfo.code, geoInfo.msg)
        } else {
            GeoWarnCenterIpDialog.showGeoLoginWarn(activity, geoInfo)
        }
        return true
    }
}
