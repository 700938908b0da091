package app.account.service

import android.content.Context
import app.setting.LanguageUtils
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.base.ChatActivity

/**
 * Support chat setup: the tags the web support widget is prefilled with (user, VIP level,
 * country, language). The tags are built once and rebuilt after a login or logout.
 */
object SupportHelper {
    @Volatile
    private var cachedTags: List<String>? = null

    /** Prepares the support tags for the signed-in user; the chat itself opens in the web widget. */
    @JvmStatic
    fun initZendesk(context: Context) {
        cachedTags = buildTags()
    }

    /** Opens the support chat screen. */
    @JvmStatic
    fun jumpToSupport(context: Context) {
        ChatActivity.start(context)
    }

    @JvmStatic
    fun onUserLogin() {
        cachedTags = null
    }

    @JvmStatic
    fun onUserLogout() {
        cachedTags = null
    }

    fun buildTagsListWithCache(): List<String> = cachedTags ?: buildTags().also { cachedTags = it }

    private fun buildTags(): List<String> {
        val tags = mutableListOf<String>()
        val user = UserManager.getInstance()
        if (user.isLogin) {
            tags.add("uid_${user.userInfo.userId}")
            tags.add("vip_${user.userInfo.vipLevel}")
        }
        ZendeskManager.geoInfo?.countryCode?.takeIf { it.isNotEmpty() }?.let { tags.add("country_$it") }
        LanguageUtils.appLanguage?.takeIf { it.isNotEmpty() }?.let { tags.add("lang_$it") }
        return tags
    }
}
