/*
 * Wraps a protocol display name in an inline value class with four predefined constants.
 */
package com.selnenor.app.ui.brilatia

import kotlin.jvm.JvmInline

@JvmInline
value class BrilaTiaProtocol(val value: String) {
    companion object {
        val Ethena = BrilaTiaProtocol("Ethena")
        val Jito = BrilaTiaProtocol("Jito")
        val XHASH = BrilaTiaProtocol("xHASH")
        val P2P = BrilaTiaProtocol("P2P.org")
    }
}
