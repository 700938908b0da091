package com.selnenor.app.message.router

import androidx.annotation.Keep

/**
 * symbolConvert may be null as well as a code, and extParam, pathParam and queryMapKeys may be
 * absent.
 */
@Keep
internal data class DeepLinkPage(
    val appPageName: String,//app本地页面名称
    val extParam: Map<String, Any>?,//额外的业务参数
    val pathParam: List<String>?,//业务url路径中，webPath的占位参数
    val queryMapKeys: List<DeepLinkQueryMap>?,//业务url路径中，query参数列表
    val segmentCount: Int,//业务url路径中， webPath的段数量
    val symbolConvert: Int?, //是否需要转换合约参数格式(倒/正代=0; 倒代正=1; 正代倒=2)
    val urlPath: String//业务url路径
)
