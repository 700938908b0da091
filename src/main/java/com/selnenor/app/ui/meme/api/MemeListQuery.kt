/*
 * Turns the list filters and optional paging values into a string query map, adding each key only
 * when its value is present.
 */
package com.selnenor.app.ui.meme.api

import androidx.annotation.Keep

@Keep
data class MemeListQuery(
    /**
     * 主題(可选)
     */
    val theme: String? = null,

    /**
     * 排序
     */
    val orderBy: String? = null,

    /**
     * 查询关键字
     */
    val searchBy: String? = null
) {
    fun createQueryMap(
        pageNum: Int?,
        pageSize: Int?
    ): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            theme?.let { put("theme", it) }
            // An empty searchBy is skipped just like null, but whitespace-only text is still sent.
            searchBy?.takeIf {
                it.isNotEmpty()
            }?.toString()?.let { put("searchBy", it) }
            orderBy?.let { put("orderBy", it) }
            pageNum?.let { put("pageNum", it.toString()) }
            pageSize?.let { put("pageSize", it.toString()) }
        }
    }
}
