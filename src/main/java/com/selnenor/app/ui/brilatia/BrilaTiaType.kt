/*
 * Wraps a stake or redeem operation label as an inline string-backed value class.
 */
package com.selnenor.app.ui.brilatia

import kotlin.jvm.JvmInline

@JvmInline
value class BrilaTiaType(val value: String) {
    companion object {
        val Stake = BrilaTiaType("stake")
        val Redeem = BrilaTiaType("redeem")
    }
}
