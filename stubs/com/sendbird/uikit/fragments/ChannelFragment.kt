// Stand-in for the Sendbird UIKit SDK (not served by any registry): only the members this app calls.
package com.sendbird.uikit.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.MessageListParams
import com.sendbird.uikit.R

/**
 * The kit's screen of a group channel: its messages, oldest first, and the message input whose
 * send button sends the typed text. The channel's new messages show as they arrive.
 */
class ChannelFragment : Fragment() {

    /** Makes the screen of the channel with this URL. */
    class Builder(private val channelUrl: String) {
        fun build(): ChannelFragment = ChannelFragment().apply {
            arguments = Bundle().apply { putString(KEY_CHANNEL_URL, channelUrl) }
        }
    }

    private var channel: GroupChannel? = null
    private lateinit var messageList: LinearLayout
    private val handlerId = "ChannelFragment" + hashCode()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        messageList = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(ScrollView(context).apply { addView(messageList) }, LinearLayout.LayoutParams(MATCH, 0, 1f))
        val input = EditText(context)
        val send = ImageButton(context).apply {
            id = R.id.ibtnSend
            setImageResource(android.R.drawable.ic_menu_send)
            setOnClickListener { send(input) }
        }
        root.addView(LinearLayout(context).apply {
            addView(input, LinearLayout.LayoutParams(0, WRAP, 1f))
            addView(send)
        }, LinearLayout.LayoutParams(MATCH, WRAP))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val url = requireArguments().getString(KEY_CHANNEL_URL).orEmpty()
        GroupChannel.getChannel(url) { channel, _ ->
            if (channel == null || view != getView()) {
                return@getChannel
            }
            this.channel = channel
            // Only one fetch of the newest messages is made, and older ones are never paged in,
            // unlike the UIKit screen, which loads more messages as the list scrolls.
            channel.getMessagesByTimestamp(Long.MAX_VALUE, MessageListParams()) { messages, _ ->
                messages?.forEach { show(it) }
            }
        }
        SendbirdChat.addChannelHandler(handlerId, object : GroupChannelHandler() {
            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
                if (channel.url == url) {
                    show(message)
                }
            }
        })
    }

    override fun onDestroyView() {
        SendbirdChat.removeChannelHandler(handlerId)
        super.onDestroyView()
    }

    private fun send(input: EditText) {
        val text = input.text.toString().trim()
        val channel = channel ?: return
        if (text.isEmpty()) {
            return
        }
        input.setText("")
        channel.sendUserMessage(text) { message, _ ->
            if (message != null && view != null) {
                show(message)
            }
        }
    }

    /**
     * Each message appears only as a plain TextView of its text, with no sender, time or status,
     * unlike the UIKit channel screen, which renders its messages in a scrolling list of message
     * views.
     */
    private fun show(message: BaseMessage) {
        messageList.addView(TextView(messageList.context).apply { text = message.message })
    }

    private companion object {
        const val KEY_CHANNEL_URL = "KEY_CHANNEL_URL"
        const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
        const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
