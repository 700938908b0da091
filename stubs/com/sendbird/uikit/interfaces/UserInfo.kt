// Stand-in for the Sendbird UIKit SDK (not served by any registry): only the members this app calls.
package com.sendbird.uikit.interfaces

/** The user who connects. */
interface UserInfo {
    val userId: String
    val nickname: String?
    val profileUrl: String?
}
