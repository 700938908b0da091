/*
 * Turns Sendbird admin messages in a peer-to-peer trade chat into display text. provide caches one
 * delegate per channel URL and IM user id. interceptAdminMessage passes each admin message to
 * resolveMessageText. When the message carries data, this user's entry is picked from a JSON array
 * in the message body. That entry is then mapped through IMMessageType to a localized string that
 * uses the order's digital currency.
 */
package com.selnenor.app.ui.c2c.im

import android.content.Context
import app.im.ImMessageTexts
import com.selnenor.app.manager.c2c.item.OrderInfo
import com.selnenor.app.ui.c2c.im.model.IMMessageType
import com.sendbird.android.message.BaseMessage
import com.sendbird.uikit.custom.CustomGroupDelegate
import org.json.JSONArray
import org.json.JSONObject

class C2CGroupDelegate(private val mOrderInfo: OrderInfo, channelUrl: String, imUserId: String): CustomGroupDelegate(channelUrl, imUserId) {
    companion object {
        fun provide(orderInfo: OrderInfo, channelUrl: String, imId: String): C2CGroupDelegate {
            // A cached delegate for the same channel and user is returned as is, keeping its
            // original orderInfo even if a different one is passed.
            return (getDelegate(channelUrl, imId) as? C2CGroupDelegate) ?: C2CGroupDelegate(orderInfo, channelUrl, imId).also { cacheDelegate(it) }
        }

        fun release() {
            CustomGroupDelegate.release()
        }
    }

    fun resolveMessageText(context: Context, message: BaseMessage): String {
        return message.message.let { msg ->
            if (msg.isEmpty()) {
                msg
            } else {
                message.data.let {
                    if (it.isNotEmpty()) {
                        resolveText(context, msg, it)
                    } else msg
                }
            }
        }
    }

    // data maps the current IM user id to an index into the JSON array held in content
    private fun resolveText(context: Context, content: String, data: String): String {
        var messageContent = ""
        try {
            val dataMap = JSONObject(data)
            val contentArrays = JSONArray(content)
            // Example: data {"u1":"1"} and content ["A","B"] give "B" for user u1; if the user id
            // is missing, toInt throws and messageContent stays empty.
            messageContent = contentArrays.optString(dataMap.optString(IMManager.get().getIMModel().imUserId).toInt())
        } catch (e: Exception) {

        }

        // Text that is not an IMMessageType name falls back to itself unchanged.
        messageContent = try {
            val messageType = IMMessageType.valueOf(messageContent)
            ImMessageTexts.getByType(context, messageType, mOrderInfo.digitalCurrency)
        } catch (e: Exception) {
            messageContent
        }

        return messageContent
    }

    override fun isP2PTrade(): Boolean {
        return true
    }

    override fun interceptAdminMessage(context: Context, baseMsg: BaseMessage): String {
        return resolveMessageText(context, baseMsg)
    }
}
