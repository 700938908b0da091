/*
 * Describes a route table: minimum app version, supported languages, page routes and a version
 * number.
 */
package com.selnenor.app.message.router

import androidx.annotation.Keep

@Keep
internal data class DeepLinkMap(
    val supportedAppVersion: String, //最低支持的app版本
    val language: List<String>?,  // 支持的多语言列表
    val pageList: List<DeepLinkPage>?, // 页面路由集合
    val version: Int
)
