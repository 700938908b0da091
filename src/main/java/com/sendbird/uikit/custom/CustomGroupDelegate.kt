/*
 * Holds per-channel hooks that a host app overrides for moderation, profile clicks, admin-message
 * text and message context menus; the defaults do nothing or return false, empty text or the menu
 * they were given. A companion registry keeps one delegate per channel URL plus IM user ID. The
 * delegate also tracks operators and the online member count. fetchAllMembers runs at most once
 * per five seconds: it refreshes operators, pages through members 100 at a time, and posts the
 * online count to onlineMemberCountState once paging ends.
 */
package com.sendbird.uikit.custom

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.callback2.ResultCallback
import app.util.ThreadUtils
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.MemberListQueryParams
import com.sendbird.android.user.Member
import com.sendbird.android.user.User
import com.sendbird.android.user.query.MemberListQuery
import com.sendbird.uikit.model.DialogListItem
import java.util.LinkedHashMap
import java.util.LinkedList

open class CustomGroupDelegate(
    val channelUrl: String = "",
    val imUserId: String = "",
    val managerUserId: String = ""
){
    open fun isP2PTrade(): Boolean = false
    open fun requestMuteUser(enable: Boolean, userId: String) {}
    open fun requestBanUser(enable: Boolean, userId: String) {}
    open fun removeMessage(message: BaseMessage, fun0: ResultCallback) {}
    open fun onProfileClicked(context: Context, userId: String) {}

    open fun interceptAdminMessage(context: Context, baseMsg: BaseMessage): String {
        return ""
    }

    open fun makeMessageContextMenu(message: BaseMessage, list: List<DialogListItem>): List<DialogListItem> {
        return list
    }

    open fun onMessageContextMenuItemClicked(message: BaseMessage, view: View, position: Int, item: DialogListItem): Boolean {
        return false
    }

    // im group members
    val onlineMemberCountState = MutableLiveData<Int>()
    private var mLastFetchMembersTime = 0L
    var allOperators: List<User>? = null

    companion object {
        /**
         * Shared by all instances, keyed by channelUrl joined to imUserId, and kept in insertion
         * order.
         */
        private var mMap: MutableMap<String, CustomGroupDelegate> = LinkedHashMap()

        fun cacheDelegate(delegate: CustomGroupDelegate) {
            // The key is a plain concatenation, so channel "ab" with user "c" and channel "a" with
            // user "bc" both map to key "abc".
            val key = delegate.channelUrl + delegate.imUserId
            // The first delegate cached under a key wins; later delegates with the same key are
            // ignored until release clears the map.
            if (mMap[key] == null) {
                mMap[key] = delegate
            }
        }

        fun getDelegate(channelUrl: String = "", imUserId: String = ""): CustomGroupDelegate? {
            val key = channelUrl + imUserId
            var delegate: CustomGroupDelegate? = null
            mMap[key]?.let {
                delegate = it
            }
            return delegate
        }
        fun release() {
            mMap.clear()
        }
    }

    fun isGroupManager(): Boolean {
        // The current user counts as manager only when its IM ID equals managerUserId.
        return TextUtils.equals(managerUserId, imUserId)
    }
    fun isOperator(userId: String): Boolean {
        // allOperators is null until fetchAllOperators succeeds, so every userId is reported as a
        // non-operator before then.
        return allOperators?.any {
            it.userId == userId
        } ?: false
    }

    fun fetchAllOperators(channel: GroupChannel) {
        // fetch operator data
        channel.createOperatorListQuery().next { users, e ->
            if (e == null) {
                // success
                allOperators = users
            }
        }
    }

    fun fetchAllMembers(channel: GroupChannel) {
        // A call within 5000 ms of the last accepted one returns without fetching. For example,
        // after a fetch at 10000 ms, a call at 14000 ms is skipped and a call at 15000 ms
        // proceeds.
        if (SystemClock.elapsedRealtime() - mLastFetchMembersTime < 5000) {
            return
        }
        // fetch operator data
        fetchAllOperators(channel)

        // The time is stamped before paging completes, so calls made during a slow fetch are also
        // throttled.
        mLastFetchMembersTime = SystemClock.elapsedRealtime()
        val allMembers = LinkedList<Member>()
        val params = MemberListQueryParams()
        params.limit = 100
        val listQuery = channel.createMemberListQuery(params)
        ThreadUtils.runOnBackground {
            fetchAllMembersStep(listQuery, allMembers, Runnable {
                // Counting starts only after all pages are gathered, so the total covers every
                // fetched member rather than just the first page.
                var onlineCount = 0
                allMembers.forEach {
                    if (it.connectionStatus == User.ConnectionStatus.ONLINE) {
                        onlineCount++
                    }
                }
                onlineMemberCountState.value = onlineCount
            })
        }
    }

    // internal use
    private fun fetchAllMembersStep(listQuery: MemberListQuery, allMembers: MutableList<Member>, onAllMembersFetched: Runnable) {
        // This recurses once per page while hasNext is true. A failed or empty page adds nothing,
        // and a failed page ends paging. The callback runs once, after the last or failed page.
        listQuery.next { members, e ->
            if (e == null && !members.isNullOrEmpty()) {
                allMembers.addAll(members)
            }
            if (e == null && listQuery.hasNext) {
                fetchAllMembersStep(listQuery, allMembers, onAllMembersFetched)
            } else {
                onAllMembersFetched.run()
            }
        }
    }
}
