/*
 * Supplies empty implementations of every Application.ActivityLifecycleCallbacks method in an open
 * class. A subclass can then override only the lifecycle events it needs, and the methods it
 * doesn't override do nothing.
 */
package app.wallet3

import android.app.Activity
import android.app.Application
import android.os.Bundle

open class AppLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

}
