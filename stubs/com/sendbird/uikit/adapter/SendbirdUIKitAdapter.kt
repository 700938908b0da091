// Stand-in for the Sendbird UIKit SDK (not served by any registry): only the members this app calls.
package com.sendbird.uikit.adapter

import com.sendbird.android.handler.InitResultHandler
import com.sendbird.uikit.interfaces.UserInfo

/** What the kit needs to start: app id, token, user and an init handler. */
interface SendbirdUIKitAdapter {
    val appId: String
    val accessToken: String?
    val userInfo: UserInfo
    val initResultHandler: InitResultHandler
}
