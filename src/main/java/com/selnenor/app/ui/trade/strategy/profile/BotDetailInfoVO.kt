/*
 * Holds one label/value row. The secondary constructors either resolve a string resource for the
 * label or accept a nullable value, which becomes "--" when null.
 */
package com.selnenor.app.ui.trade.strategy.profile

import androidx.annotation.StringRes
import com.selnenor.app.common.util.StringUtil

data class BotDetailInfoVO(val label: String, val value: String, val avatarUrl: String? = null) {

    constructor(@StringRes labelRes: Int, value: String? = null) : this(StringUtil.getString(labelRes), value ?: "--")

    constructor(label: String, value: String? = null) : this(label, value ?: "--")
}
