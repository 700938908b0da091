/*
 * Keeps the futures guide's video and article lists in memory and fills them from three sources in
 * order: the server, a cache in preferences kept per language, and built-in defaults from string
 * resources. The object's init loads the cached lists on an IO coroutine.
 * getFuturesGuideBannerConfig fetches both locations, writes successful responses back to the
 * cache and runs the callback once both lists are assigned. getConfigItems is the read side and
 * falls back to defaults whenever a list is still empty. The two lists are shared state that
 * background coroutines write and callers read.
 */
package com.selnenor.app.ui.main.tabcontract.guide

import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selnenor.android.runtime.log.Logger3
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.retro.BaseRowsResponse
import com.selnenor.app.core.retro.SelnenorRetrofit
import com.selnenor.app.manager.operation.item.THomeNoticeResp
import com.selnenor.app.manager.user.UserManager
import json.toJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.setting.LanguageUtils
import app.util.PreferencesHelper

object FuturesGuideManager {

    private val gson = Gson()
    /**
     * Location codes sent to the server and used in cache keys; getDefaultConfig and
     * getConfigItems return an empty list for any other value.
     */
    const val LOCATION_VIDEO = 27
    const val LOCATION_ARTICLE = 28

    private val guideService by lazy { createGuideService() }

    private var videoConfigs: List<THomeNoticeResp.TNoticeItem> = emptyList()
    private var articleConfigs: List<THomeNoticeResp.TNoticeItem> = emptyList()

    /**
     * Runs on first access to the object; until this coroutine finishes, getConfigItems sees empty
     * lists and returns defaults, and getCachedConfig itself yields defaults when nothing is
     * cached.
     */
    init {
        // 启动时先读取本地缓存的配置
        CoroutineScope(Dispatchers.IO).launch {
            val lang = LanguageUtils.getAppLanguage()
            videoConfigs = getCachedConfig(lang!!, LOCATION_VIDEO)
            articleConfigs = getCachedConfig(lang, LOCATION_ARTICLE)
        }
    }

    private fun createGuideService(): FuturesGuideApi {
        return SelnenorRetrofit.def.createService(FuturesGuideApi::class.java)
    }

    /**
     * 获取合约指南配资
     */
    @JvmStatic
    @JvmOverloads
    fun getFuturesGuideBannerConfig(isRefresh: Boolean = false, block: (() -> Unit)? = null) {
        // Clearing here makes getConfigItems return defaults until the fetch below completes,
        // instead of the previously loaded lists.
        if (isRefresh) {
            videoConfigs = emptyList()
            articleConfigs = emptyList()
        }
        CoroutineScope(Dispatchers.IO).launch {
            val lang = LanguageUtils.getAppLanguage()
            // runCatching turns a failed call into null, so one failed location does not stop the
            // other; both then go through the fallback below.
            val videoResponse = kotlin.runCatching { guideService.getFuturesGuideBannerConfig(LOCATION_VIDEO, lang!!) }.getOrNull()
            val articleResponse = kotlin.runCatching { guideService.getFuturesGuideBannerConfig(LOCATION_ARTICLE, lang!!) }.getOrNull()
            // Example: code 0 with empty rows still overwrites the cache, gives an empty list, and
            // ifEmpty swaps in the defaults; a null response or a non-zero code reads the cache
            // instead, which itself falls back to defaults.
            videoConfigs = if (videoResponse != null && videoResponse.code == 0) {
                cacheConfig(videoResponse, lang!!, LOCATION_VIDEO)
                videoResponse?.data?.rows ?: emptyList()
            } else {
                getCachedConfig(lang!!, LOCATION_VIDEO)
            }.ifEmpty { getDefaultConfig(LOCATION_VIDEO) }

            articleConfigs = if (articleResponse != null && articleResponse.code == 0) {
                cacheConfig(articleResponse, lang, LOCATION_ARTICLE)
                articleResponse?.data?.rows ?: emptyList()
            } else {
                getCachedConfig(lang, LOCATION_ARTICLE)
            }.ifEmpty { getDefaultConfig(LOCATION_ARTICLE) }

            Logger3.tLog("FuturesGuideManager", "getFuturesGuideBannerConfig: $videoResponse, $articleResponse")
            // The callback runs on the IO dispatcher after both lists are assigned.
            block?.invoke()
        }
    }

    /**
     * 获取已展示视频旧用户key
     */
    @JvmStatic
    fun getVideoGuideSaveKey(isSpot: Boolean = false): String {
        // Builds a fixed prefix, then "spot" or "contract", then the user ID, so each user and
        // market type gets its own key; for example, isSpot true and userId 42 give
        // "video-guide--spot42".
        return "video-guide-" + "-" + (if (isSpot) "spot" else "contract") + UserManager.getInstance().getUserInfo().userId
    }

    @JvmStatic
    var isGuideShowing = false

    /**
     * The key depends on language and location, for example "futures_guide_en_27"; cached rows are
     * returned only when the stored JSON parses into a non-empty list, and a missing entry, a
     * parse error or empty rows all yield the defaults.
     */
    fun getCachedConfig(lang: String, location: Int): List<THomeNoticeResp.TNoticeItem> {
        try {
            val key = "futures_guide_${lang}_${location}"
            val cacheData = PreferencesHelper.getString(key, "")!!
            if (cacheData.isNotEmpty()) {
                val type = object : TypeToken<BaseRowsResponse<THomeNoticeResp.TNoticeItem>>() {}.type
                val cacheResponse: BaseRowsResponse<THomeNoticeResp.TNoticeItem>? = gson.fromJson(cacheData, type)
                val rows = cacheResponse?.data?.rows
                if (!rows.isNullOrEmpty()) {
                    Logger3.tLog("FuturesGuide", "getCachedConfig: $location  $rows")
                    return rows
                }
            }
        } catch (e: Throwable) {
        }
        return getDefaultConfig(location)
    }

    private fun getDefaultConfig(location: Int): List<THomeNoticeResp.TNoticeItem> {
        return when (location) {
            LOCATION_VIDEO -> {
                listOf(
                    THomeNoticeResp.TNoticeItem().apply {
                        detail = THomeNoticeResp.TNoticeItemDetail().apply {
                            title = StringUtil.getString(R.string.futures_guide_def_video_title)
                            appLink = StringUtil.getString(R.string.futures_guide_def_video_url)
                        }
                    }
                )
            }

            LOCATION_ARTICLE -> {
                // Builds four detail objects and wraps each in its own notice item, so article
                // defaults have the same shape as the single video default.
                listOf(
                    THomeNoticeResp.TNoticeItemDetail().apply {
                        title = StringUtil.getString(R.string.futures_guide_def_article1_title)
                        appLink = StringUtil.getString(R.string.futures_guide_def_article1_url)
                    },
                    THomeNoticeResp.TNoticeItemDetail().apply {
                        title = StringUtil.getString(R.string.futures_guide_def_article2_title)
                        appLink = StringUtil.getString(R.string.futures_guide_def_article2_url)
                    },
                    THomeNoticeResp.TNoticeItemDetail().apply {
                        title = StringUtil.getString(R.string.futures_guide_def_article3_title)
                        appLink = StringUtil.getString(R.string.futures_guide_def_article3_url)
                    },
                    THomeNoticeResp.TNoticeItemDetail().apply {
                        title = StringUtil.getString(R.string.futures_guide_def_article4_title)
                        appLink = StringUtil.getString(R.string.futures_guide_def_article4_url)
                    }
                ).map { detail ->
                    THomeNoticeResp.TNoticeItem().apply {
                        this.detail = detail
                    }
                }
            }

            else -> {
                emptyList()
            }
        }
    }

    /**
     * Stores the whole response as JSON, which getCachedConfig parses back as BaseRowsResponse; a
     * failure while serializing or saving is swallowed and leaves the earlier cache entry.
     */
    private fun cacheConfig(response: Any?, lang: String, location: Int) {
        try {
            val newCacheData = response.toJson()
            val key = "futures_guide_${lang}_${location}"
            PreferencesHelper.saveString(key, newCacheData)
        } catch (e: Throwable) {
        }
    }

    /**
     * For the two known locations this never returns an empty list, because an empty in-memory
     * list is replaced by the defaults.
     */
    fun getConfigItems(location: Int): List<THomeNoticeResp.TNoticeItem> {
        return when (location) {
            LOCATION_VIDEO -> {
                videoConfigs.ifEmpty { getDefaultConfig(location) }
            }

            LOCATION_ARTICLE -> {
                articleConfigs.ifEmpty { getDefaultConfig(location) }
            }

            else -> {
                emptyList()
            }
        }
    }

    @JvmStatic
    fun showGuideDialog(activity: AppCompatActivity, symbol: String): FuturesGuideDialog {
        val dialog = FuturesGuideDialog(activity, symbol)
        dialog.show()
        return dialog
    }
}
