/*
 * Sends analytics events through Analytics2 with the screen name and element content as
 * properties, optionally adding one map-valued property under a caller-chosen key.
 */
package app.report

import app.analytics.Analytics2

 object ScreenReporter {

    fun report(eventName: String?, screenName: String, elementContent: String?) {
        Analytics2.eventByMap(
            eventName, mapOf(
                "\$screen_name" to screenName,
                "\$element_content" to elementContent
            )
        )
    }

    /**
     * The extra map goes in last, so an extraKey equal to "$screen_name" replaces the screen name
     * in the sent properties.
     */
    fun reportWithExtraData(eventName: String?, screenName: String, elementContent: String?, extraData: Map<String, Any?>, extraKey: String = "data") {
        Analytics2.eventByMap(
            eventName, mapOf(
                "\$screen_name" to screenName,
                "\$element_content" to elementContent,
                extraKey to extraData
            )
        )
    }

}
