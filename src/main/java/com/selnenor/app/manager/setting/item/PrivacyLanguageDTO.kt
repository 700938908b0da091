/*
 * Holds the language entries to hide, defaulting to an empty list.
 */
package com.selnenor.app.manager.setting.item

import androidx.annotation.Keep

@Keep
data class PrivacyLanguageDTO constructor(
    val hiddenLanguages: List<String> = emptyList()
)
