// Stand-in for the wallet-connect AppKit SDK's UI kit (not served by any registry): only the members this app calls.
package com.valtatix.appkit.ui.components.internal.commons.button

/** Sizes of AppKit's buttons. */
enum class ButtonSize { M, S, ACCOUNT_M, ACCOUNT_S }

/** Looks of AppKit's buttons. */
enum class ButtonStyle { MAIN, ACCENT, SHADE, LOADING, ACCOUNT, LINK }
