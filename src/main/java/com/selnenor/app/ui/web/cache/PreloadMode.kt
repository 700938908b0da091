package com.selnenor.app.ui.web.cache

/**
 * Defines how to handle preloading of assets
 */
enum class PreloadMode {
    /**
     * Reordering entries changes their ordinal values and compareTo results.
     */
    DEFAULT,
    FORCE,
    ONLY_REFRESH_CACHE
}
