/*
 * Analytics2 is a static entry point for analytics calls. Each public method forwards its
 * arguments to one AnalyticsEventReporter held in the object, which is created on first use. Two
 * methods change their arguments first: eventString wraps its text in a map, and the one-argument
 * view supplies an empty label.
 */
package app.analytics

import android.text.TextUtils
import org.json.JSONObject

object Analytics2 {
    @get:JvmName("trackerInstance")
    private val tracker: AnalyticsEventReporter by lazy {
        createTracker()
    }

    @JvmStatic
    fun click(
        screenId: String?,
        label: String?,
    ) {
        tracker.click(screenId, label)
    }

    @JvmStatic
    fun click(
        eventName: String?,
        label: String?,
        params: Map<String, Any>?,
    ) {
        tracker.click(eventName, label, params)
    }

    private fun createTracker(): AnalyticsEventReporter = AnalyticsEventReporter()

    @JvmStatic
    fun event(eventName: String?) {
        tracker.event(eventName)
    }

    @JvmStatic
    fun eventString(
        eventName: String?,
        data: String?,
    ) {
        // Null or empty text is replaced by a fixed placeholder, so the reporter always gets a
        // non-null value under the data key.
        val value = if (TextUtils.isEmpty(data)) "empty data" else data!!
        val dataMap = mapOf(Pair("data", value))
        tracker.eventByMap(eventName, dataMap)
    }

    @JvmStatic
    fun event(
        eventName: String?,
        params: List<Any>?,
    ) {
        tracker.event(eventName, params)
    }

    @JvmStatic
    fun eventByMap(
        eventName: String?,
        map: Map<String, Any?>?,
    ) {
        tracker.eventByMap(eventName, map)
    }

    @JvmStatic
    fun eventJSONObject(
        eventName: String?,
        jsonObject: JSONObject?,
    ) {
        tracker.eventJSONObject(eventName, jsonObject)
    }

    fun getTracker(): AnalyticsEventReporter = tracker

    @JvmStatic
    fun profileSet(properties: Map<String, Any?>?) {
        tracker.profileSet(properties)
    }

    @JvmStatic
    fun view(pageName: String?) {
        view(pageName, "")
    }

    @JvmStatic
    fun view(
        pageName: String?,
        label: String?,
    ) {
        tracker.view(pageName, label)
    }

    @JvmStatic
    fun view(
        pageName: String?,
        label: String?,
        params: Map<String, Any>?,
    ) {
        tracker.view(pageName, label, params)
    }
}
