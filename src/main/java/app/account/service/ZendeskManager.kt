package app.account.service

import com.selnenor.app.manager.setting.item.GEOInfo

/**
 * What the support chat needs to know about the user's location, from the last geo lookup.
 */
object ZendeskManager {
    @JvmStatic
    var geoInfo: GEOInfo? = null
}
