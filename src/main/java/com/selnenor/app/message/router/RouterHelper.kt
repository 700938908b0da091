/*
 * Turns incoming web deep-link URIs into in-app URIs using a routing table, and opens them through
 * GuideActivity. initConfig fills the shared deepLinkMap on an IO coroutine. It tries remote
 * config first, then the last accepted remote config saved in preferences, then the bundled
 * deeplink.json, and assigns the result on the main thread. createJumpUriByDeepLink reads that map
 * to find a page and build an exampleapp URI. jumpDeepLink starts a reload while the map version
 * is not positive, reports tagged URIs and limits launches through lastJumpTime.
 */
package com.selnenor.app.message.router

import app.analytics.Analytics2
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.context.AppGlobals
import com.google.gson.Gson
import com.selnenor.android.runtime.log.tLog
import com.selnenor.android.runtime.sp.PreferenceCache
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.third.firebase.RemoteConfigManager
import com.selnenor.app.ui.init.GuideActivity
import app.device.DeviceInfoManager
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.text2.ifEmpty2
import app.config.TradeConfig

object RouterHelper {

    /**
     * Placeholder with version -1 and no pages: while it stands, createJumpUriByDeepLink returns
     * null for every URI and jumpDeepLink triggers initConfig on each call.
     */
    private var deepLinkMap = DeepLinkMap("",  emptyList(), emptyList(), -1)

    /**
     * Set five seconds in the past so the first jumpDeepLink falls outside the 5000 ms throttle
     * window.
     */
    private var lastJumpTime = System.currentTimeMillis() - 5000

    @JvmStatic
    fun initConfig() {
        tLog("RouterHelper", "initConfig")
        CoroutineScope(Dispatchers.IO).launch {
            // Any exception in the whole load is swallowed here, leaving the previous deepLinkMap
            // unchanged.
            kotlin.runCatching {

                val appVersion = DeviceInfoManager.getInstance().getAPPInfo().verName

                val configJson = RemoteConfigManager.getInstance().deepLinkConfigV2
                var deeplinkConfig = kotlin.runCatching {
                    if (configJson.isNullOrEmpty()){
                        null
                    }else{
                        try {
                            // The remote config is accepted, and saved as latestInUseConfig, only
                            // when the app version is at least its supportedAppVersion; a parse
                            // error or a too-old app yields null, so the cache is tried next.
                            Gson().fromJson(configJson, DeepLinkMap::class.java)?.let {
                                //如果(当前APP版本 >= Config中配置的最低版本)，则使用这个配置
                                if (!isVersionAtLeast(
                                        appVersion,
                                        it.supportedAppVersion
                                    )
                                ) {
                                    null
                                } else {
                                    PreferenceCache.get("DeepLink_Cache").saveString("latestInUseConfig", configJson)
                                    it
                                }
                            }
                        }catch (e:Throwable){
                            null
                        }
                    }
                }.getOrNull()

                //线上拿不到配置或线上配置是作废的，则使用本地缓存的配置
                if (deeplinkConfig == null) {
                    deeplinkConfig = kotlin.runCatching {
                        val cacheConfigJson =
                            PreferenceCache.get("DeepLink_Cache")
                                .getString("latestInUseConfig","")
                        if (cacheConfigJson.isNullOrEmpty()){
                            null
                        }else{
                            // A cached config with a null or empty pageList is rejected; the
                            // bundled asset loaded below has no such check.
                            Gson().fromJson(cacheConfigJson, DeepLinkMap::class.java)
                                ?.takeIf { !it.pageList.isNullOrEmpty() }
                        }
                    }.getOrNull()
                }

                //缓存也没有，则使用本地的deeplink.json
                if (deeplinkConfig == null) {
                    deeplinkConfig = kotlin.runCatching {
                        AppGlobals.getApplication().assets.open("deeplink.json").use {
                            Gson().fromJson(
                                InputStreamReader(it, Charsets.UTF_8).readText(),
                                DeepLinkMap::class.java
                            )
                        }
                    }.getOrNull()
                }

                deeplinkConfig?.let {
                    // The new map is assigned on the main thread rather than on the IO thread that
                    // loaded it.
                    withContext(Dispatchers.Main){
                        deepLinkMap = it
                    }
                }
            }

        }
    }

    //版本号字符串对比，当前版本大于或等于指定版本，返回true，否则返回false
    fun isVersionAtLeast(currentVersion: String, targetVersion: String): Boolean {

        // Parts are compared as numbers from the left, and missing or non-numeric parts count as
        // 0: 1.10 against 1.9 compares 10 with 9 and returns true, while 2.0 against 2 finds no
        // difference and returns true as equal.
        val currentParts = currentVersion.split(".")
        val targetParts = targetVersion.split(".")

        val length = maxOf(currentParts.size, targetParts.size)

        for (i in 0 until length) {
            val currentPart = currentParts.getOrNull(i)?.toIntOrNull() ?: 0
            val targetPart = targetParts.getOrNull(i)?.toIntOrNull() ?: 0

            if (currentPart != targetPart) {
                return currentPart > targetPart
            }
        }

        return true
    }

    @JvmStatic
    fun createJumpUriByDeepLink(originUri: Uri?): Uri? {

        if (originUri == null){
            return null
        }

        var path = originUri.path ?: return null

        //将末尾带"/"和不带"/"的路径转换成同样结构的List
        val segments = originUri.pathSegments.let {
            // A trailing slash gives an empty last segment, which is dropped so /a/b/ and /a/b
            // both give [a, b] and are checked against the same segmentCount.
            if (it.isNotEmpty() && it.last().isEmpty()){
                it.take(it.size - 1)
            }else{
                it
            }
        }.filterNotNull().toMutableList()

        if (segments.isEmpty()){
            return null
        }

        // The local copy keeps one map for the whole lookup, even if initConfig replaces the field
        // meanwhile.
        val deepLinkMap = deepLinkMap

        //判断是否确实有语言部分
        var language = deepLinkMap.language
        val languageRule = language?.map { it.lowercase() } ?: emptyList()
        // The first segment counts as a language prefix only if it equals an entry of language,
        // ignoring case. For example, with language [en], /EN/trade/BTC gives segments [trade,
        // BTC].
        val languageConfig = segments[0].takeIf {
            languageRule.contains(it.lowercase())
        }

        if (languageConfig != null){
            tLog("RouterHelper", "language: $languageConfig")
            segments.removeAt(0)
            if (path.startsWith("/")){
                path = path.substring(1)
            }
            // The leading slash is removed first so startsWith can match the language text, and
            // path then keeps the slash that followed it: /en/trade becomes /trade.
            if (path.startsWith(languageConfig)){
                path = path.substring(languageConfig.length)
            }

            if (segments.isEmpty()){
                return null
            }
        }

        if (path.endsWith("/")) {
            path = path.dropLast(1)
        }

        //在deepLinkConfig寻找精确匹配的pageInfo
        val pageInfo = deepLinkMap.pageList?.find {
            // A page matches when its segmentCount equals the remaining segments and the path
            // equals urlPath or lies below it; the first match in pageList wins.
            it.segmentCount == segments.size && (path == it.urlPath || path.startsWith(it.urlPath + "/"))
        } ?: return null


        //构建最终的目标Uri
        val targetUriBuilder = Uri.Builder()
        targetUriBuilder.scheme("exampleapp")
        targetUriBuilder.authority(pageInfo.appPageName)

        //path参数取segments末尾对应数量的值
        val pathParamCount = pageInfo.pathParam?.size ?: 0
        // Path parameters take the last pathParamCount segments in order: with pathParam [symbol]
        // and segments [trade, btc-usdt], symbol reads btc-usdt. They are skipped entirely unless
        // there are more segments than parameters.
        pageInfo.pathParam?.takeIf { pathParamCount < segments.size }?.forEachIndexed { index,pathParamKey ->

            val rawValue =  segments.getOrNull(index = segments.size -pathParamCount + index)

            // The symbol goes through convertSymbol, and it is left out when that returns null.
            if (pathParamKey == "symbol"){
                convertSymbol(rawValue, pageInfo.symbolConvert?:0)?.let {
                    targetUriBuilder.appendQueryParameter(pathParamKey, it)
                }
            }else{
                targetUriBuilder.appendQueryParameter(pathParamKey, rawValue)
            }

        }

        //转换query参数
        pageInfo.queryMapKeys?.forEach {
            // Each mapped key is copied under pageKey, using the valueMap entry for the raw value,
            // or else defValue.ifEmpty2(rawValue). When the incoming URI lacks the key, defValue
            // is appended instead.
            val rawValue =  originUri.getQueryParameter(it.pathQueryKey)
            if (rawValue== null ||
                targetUriBuilder.appendQueryParameter(it.pageKey,
                    (it.valueMap?.get(rawValue) ?: it.defValue.ifEmpty2(rawValue)).toString()
                ) == null){
                targetUriBuilder.appendQueryParameter(it.pageKey, it.defValue)
            }
        }

        //添加扩展参数
        pageInfo.extParam?.forEach { (key, value) ->
            targetUriBuilder.appendQueryParameter(key, value.toString())
        }

        val targetUri = targetUriBuilder.build()

        // Every successful route is reported with both the source URL and the built target.
        Analytics2.eventByMap("deeplinkRoute",
            mapOf("url" to originUri.toString(), "route" to targetUri.toString())
        )

        tLog("RouterHelper", "targetUri: $targetUri")

        return targetUri
    }

    //把uri的symbol根据symbolConvert转换成匹配当前环境的symbol
    fun convertSymbol(symbol: String?, symbolConvert: Int): String? {

        symbol ?: return null

        // Dashes are removed first, so BTC-USDT becomes BTCUSDT. Mode 1 keeps it if ConfigManager
        // has a spot product by that name and otherwise prefixes s. Mode 2 keeps it. Mode 3 keeps
        // reverse contracts and otherwise prefixes c. Any other value, including the 0 the caller
        // passes when symbolConvert is null, gives null.
        val convertSymbol = symbol.replace("-", "")

        return when(symbolConvert){
            1->{
                //转成现货格式
                if (ConfigManager.getInstance().getSpotProductsBySymbol(convertSymbol) != null) {
                    convertSymbol
                } else {
                    "s$convertSymbol"
                }
            }
            2->{
                convertSymbol
            }
            3->{
                //转成合约格式
                if (ConfigManager.getInstance().isReverseContract(convertSymbol)) {
                    convertSymbol
                } else {
                    "c$convertSymbol"
                }
            }
            4->{
                // USDT 转 PUSD
                if (convertSymbol.endsWith("USDT") && !TradeConfig.isNewPilotMode) {
                    // BTCUSDT loses its last four characters and becomes BTCPUSD.
                    convertSymbol.take(convertSymbol.length - 4) + "PUSD"
                } else {
                    convertSymbol
                }
            }
            else->{
                //未知类型返回null
                null
            }
        }
    }


    @JvmStatic
    fun jumpDeepLink(targetUri: Uri?, context: Context) {

        // This reload runs in the background, and this call does not wait for it.
        if (deepLinkMap.version <= 0) {
            initConfig()
        }

        targetUri ?: return


        // Reporting happens before the throttle check, so events are sent even for launches that
        // are then dropped.
        reportDeepLinkEvent(targetUri)

        // Launches within 5000 ms of the last accepted one are ignored, and only accepted launches
        // move lastJumpTime.
        if (System.currentTimeMillis() < lastJumpTime + 5000) {
            tLog("RouterHelper", "too many requests: $targetUri")
            return
        }

        lastJumpTime = System.currentTimeMillis()

        val intent = Intent(context, GuideActivity::class.java).apply {
            action = Intent.ACTION_VIEW
            data = targetUri
            // 添加标记表示这是 deeplink 启动
            putExtra("is_deeplink", true)
        }
        tLog("DeepLinkActivity", "start GuideActivity")
        context.startActivity(intent)
    }

    /**
     * 上报deeplink 附带的上报信息
     */
    fun reportDeepLinkEvent(targetUri: Uri?){
        targetUri ?: return
        // Only URIs carrying drEvent are reported, with its value as the event name; a missing
        // source is sent as an empty string.
        val event = targetUri.getQueryParameter("drEvent")
        if (event == null){
            return
        }
        val source = targetUri.getQueryParameter("source")
        Analytics2.eventByMap(event, mapOf("source" to (source?:""), "webUrl" to targetUri.toString()))
    }

}
