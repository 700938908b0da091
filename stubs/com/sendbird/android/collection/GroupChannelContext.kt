// Stand-in for the Sendbird Chat SDK (not served by any registry): only the members this app calls.
package com.sendbird.android.collection

/**
 * Why a collection's channels changed.
 */
class GroupChannelContext(val source: String)
