/*
 * Maps a link's query key to the app's parameter key, with optional default and value mapping.
 */
package com.selnenor.app.message.router

import androidx.annotation.Keep

@Keep
internal data class DeepLinkQueryMap(
    val defValue: String?,//不传的默认值
    val pageKey: String, //app需要收到的参数 key
    val pathQueryKey: String,//链接路径中的key
    val valueMap: Map<String, Any>?, //值的映射表
)
