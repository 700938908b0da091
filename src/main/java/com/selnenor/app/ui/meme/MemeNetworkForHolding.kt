/*
 * Pairs one MemeChain with a mutable flag saying whether it is currently selected.
 */
package com.selnenor.app.ui.meme

import com.selnenor.app.ui.meme.api.MemeChain

data  class MemeNetworkForHolding(
        val network: MemeChain,
        var isSelect: Boolean = false
    )
