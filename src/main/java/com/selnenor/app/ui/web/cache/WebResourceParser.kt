package com.selnenor.app.ui.web.cache

import org.jsoup.Jsoup
import java.net.URL

/**
 * Parser for extracting resource URLs from HTML content and Link headers
 */
object WebResourceParser {

    data class ParseResult(
        val resourceUrls: List<String>
    )

    /**
     * Parse HTML content and extract all resource URLs
     */
    fun parseResources(htmlContent: String, baseUrl: String): ParseResult {
        /**
         * A linked set keeps first-seen order and drops URLs that normalize to the same string, so
         * scripts come before stylesheets and preloads in the result.
         */
        val resourceUrls = mutableSetOf<String>()

        try {
            // Any exception below stops extraction, and the URLs gathered up to that point are
            // still returned.
            val document = Jsoup.parse(htmlContent, baseUrl)
            // Rejects a malformed base URL before any element is read
            val baseUri = URL(baseUrl)

            // Extract script tags - use abs:src to get absolute URL in one step
            document.select("script[src]").forEach { element ->
                val url = element.attr("abs:src") // abs: auto-resolves relative URL to absolute
                // Jsoup gives an empty string when the attribute cannot be made absolute, so such
                // elements are skipped.
                if (url.isNotEmpty()) {
                    resourceUrls.add(normalizeUrl(url))
                }
            }

            // Extract link stylesheet tags - use abs:href
            document.select("link[rel=stylesheet]").forEach { element ->
                val url = element.attr("abs:href")
                if (url.isNotEmpty()) {
                    resourceUrls.add(normalizeUrl(url))
                }
            }

            // Extract link preload tags
            document.select("link[rel=preload], link[rel=modulepreload]").forEach { element ->
                val url = element.attr("abs:href")
                if (url.isNotEmpty()) {
                    resourceUrls.add(normalizeUrl(url))
                }
            }

        } catch (e: Exception) {
            // Ignore parsing errors and return what was collected
        }

        return ParseResult(
            resourceUrls = resourceUrls.toList()
        )
    }

    /**
     * Parse Link header for preload/modulepreload directives
     * Example: Link: <https://cdn.example/main.js>; rel="modulepreload", <https://cdn.example/style.css>; rel="preload"
     */
    fun parseLinkHeader(linkHeader: String?, baseUrl: String): List<String> {
        val urls = mutableListOf<String>()

        // A null or blank header yields an empty list.
        if (linkHeader.isNullOrBlank()) return urls

        try {
            // A malformed base URL throws here, so the whole header yields an empty list.
            val baseUri = URL(baseUrl)

            // Split by comma to get individual link entries
            linkHeader.split(',').map { it.trim() }.forEach { linkEntry ->
                try {
                    // Match URL in angle brackets: <url>
                    val urlMatch = Regex("<([^>]+)>").find(linkEntry) ?: return@forEach
                    var url = urlMatch.groupValues[1]

                    // Check if rel=preload or rel=modulepreload
                    val isPreload = linkEntry.contains(Regex("rel\\s*=\\s*[\"'](preload|modulepreload)[\"']", RegexOption.IGNORE_CASE))
                    // Only a quoted rel value of preload or modulepreload is accepted, in any
                    // letter case.
                    if (!isPreload) return@forEach

                    // Resolve to absolute URL if needed
                    url = if (url.startsWith("http://") || url.startsWith("https://")) {
                        url
                    } else if (url.startsWith("/") && !url.startsWith("//")) {
                        "${baseUri.protocol}://${baseUri.host}${if (baseUri.port != -1 && baseUri.port != baseUri.defaultPort) ":${baseUri.port}" else ""}$url"
                    } else {
                        URL(baseUri, url).toString()
                    }

                    // Unlike parseResources, repeated entries stay in this list.
                    urls.add(normalizeUrl(url))
                } catch (e: Exception) {
                    // Skip entries that cannot be resolved
                }
            }
        } catch (e: Exception) {
            // Ignore an invalid base URL and return what was collected
        }

        return urls
    }

    /**
     * Normalize URL for deduplication
     */
    private fun normalizeUrl(url: String): String {
        return try {
            val parsed = URL(url)
            buildString {
                append(parsed.protocol)
                append("://")
                append(parsed.host)
                if (parsed.port != -1 && parsed.port != parsed.defaultPort) {
                    append(":${parsed.port}")
                }
                append(parsed.path)
                if (!parsed.query.isNullOrEmpty()) {
                    append("?${parsed.query}")
                }
            }
        } catch (e: Exception) {
            url // Return original if can't normalize
        }
    }

    /**
     * Determine MIME type from URL extension
     */
    fun getMimeType(url: String): String {
        val lowercaseUrl = url.lowercase().substringBefore('#').substringBefore('?')

        // Check for JavaScript
        if (lowercaseUrl.endsWith(".js") || url.lowercase().contains("javascript")) {
            return "application/javascript"
        }

        // Check for CSS
        if (lowercaseUrl.endsWith(".css")) {
            return "text/css"
        }

        // Check for HTML
        if (lowercaseUrl.endsWith(".html") || lowercaseUrl.endsWith(".htm")) {
            return "text/html"
        }

        // Check for images
        if (lowercaseUrl.endsWith(".png")) return "image/png"
        if (lowercaseUrl.endsWith(".jpg") || lowercaseUrl.endsWith(".jpeg")) return "image/jpeg"
        if (lowercaseUrl.endsWith(".gif")) return "image/gif"
        if (lowercaseUrl.endsWith(".webp")) return "image/webp"
        if (lowercaseUrl.endsWith(".svg")) return "image/svg+xml"

        // Check for fonts
        if (lowercaseUrl.endsWith(".woff")) return "font/woff"
        if (lowercaseUrl.endsWith(".woff2")) return "font/woff2"
        if (lowercaseUrl.endsWith(".ttf")) return "font/ttf"
        if (lowercaseUrl.endsWith(".otf")) return "font/otf"
        if (lowercaseUrl.endsWith(".eot")) return "application/vnd.ms-fontobject"

        // Default
        return "application/octet-stream"
    }

    /**
     * Get text encoding for text resources
     */
    fun getEncoding(mimeType: String): String? {
        return when {
            mimeType.startsWith("text/") -> "utf-8"
            mimeType.contains("javascript") -> "utf-8"
            mimeType.contains("json") -> "utf-8"
            else -> null
        }
    }
}
