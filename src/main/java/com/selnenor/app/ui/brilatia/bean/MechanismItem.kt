/*
 * Holds a required MechanismItemType, a nullable title, sub-item strings that default to empty and
 * a connect-line flag that defaults to off.
 */
package com.selnenor.app.ui.brilatia.bean

import androidx.annotation.Keep

@Keep
data class MechanismItem(
    val type: MechanismItemType,
    val title: String?,
    val subItems: List<String> = emptyList(),
    val showConnectLine: Boolean = false
)
