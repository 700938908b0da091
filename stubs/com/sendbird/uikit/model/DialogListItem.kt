// Stand-in for the Sendbird UIKit SDK (not served by any registry): only the members this app calls.
package com.sendbird.uikit.model

/** One entry of a context menu: its text and icon resources. */
class DialogListItem @JvmOverloads constructor(val key: Int, val icon: Int = 0, val isAlert: Boolean = false, val isDisabled: Boolean = false)
