package com.selnenor.app.core.config

/**
 * The product configuration under the name many screens use: [getInstance] (Java and Kotlin) and
 * [instance] (Kotlin) are the one [ConfigManager].
 */
object ProductConfigManager {

    @JvmStatic
    fun getInstance(): ConfigManager = ConfigManager.getInstance()

    val instance: ConfigManager
        @JvmName("instanceOf") get() = ConfigManager.getInstance()
}
