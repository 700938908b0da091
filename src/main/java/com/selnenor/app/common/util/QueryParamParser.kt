/*
 * Turns the query part of a URL into a map of URL-decoded keys and values.
 */
package com.selnenor.app.common.util

import java.net.URLDecoder

/**
 * URL query 参数解析
 */
object QueryParamParser {
    fun parseQueryParams(url: String): Map<String, String> {
        if (url.isEmpty() || !url.contains("?")) return emptyMap()

        // The fragment is cut first, then the text after the first '?' is taken, so
        // "p?a=1&b=x%20y#f" gives {a=1, b="x y"}.
        return url.substringBefore("#")
            .substringAfter("?")
            .takeIf(String::isNotEmpty)?.split("&")
            ?.mapNotNull { part ->
                val tokens = part.split("=", limit = 2)
                when {
                    // limit = 2 keeps any later '=' in the value, so "k=a=b" maps k to "a=b". A
                    // pair whose decoding throws is dropped, and a repeated key keeps its last
                    // value.
                    tokens.size == 2 && tokens[0].isNotEmpty() -> try {
                        URLDecoder.decode(
                            tokens[0],
                            "UTF-8"
                        ) to URLDecoder.decode(tokens[1], "UTF-8")
                    } catch (e: Exception) {
                        null
                    }
                    // A bare key such as "flag" maps to an empty string.
                    tokens.size == 1 && tokens[0].isNotEmpty() -> try {
                        URLDecoder.decode(tokens[0], "UTF-8") to ""
                    } catch (e: Exception) {
                        null
                    }
                    else -> null
                }
            }?.toMap().orEmpty()
    }
}
