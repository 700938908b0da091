package com.selnenor.app.core.config;

/**
 * The product configuration under the name many screens use: {@link #getInstance()} is the one
 * {@link ConfigManager}.
 */
public final class ProductConfigManager {

    private ProductConfigManager() {
    }

    public static ConfigManager getInstance() {
        return ConfigManager.getInstance();
    }
}
