/*
 * Routes each message to the handler registered for its class, throwing for unsupported messages
 * and for classes with no handler.
 */
package com.jallelor.sdk.dispatch

import com.jallelor.sdk.message.Message
import types.MessageType

class MessageRouter(val handlers: @JvmSuppressWildcards HashMap<MessageType, (Message) -> Unit>) {

    fun dispatch(message: Message) {
        deliverMessage(message)
    }

    // Unsupported messages and messages whose class has no registered handler are rejected.
    private fun deliverMessage(message: Message) {
        if (message is Message.Unsupported) throw Exception("Received unknown message")
        // The key is the message's exact runtime class, so a handler registered only for a
        // supertype is not found.
        if (!handlers.containsKey(message::class)) throw Exception("Received unknown message")
        val handlerFunction = handlers[message::class];
        if (handlerFunction !== null) {
            handlerFunction(message)
        }
    }

}
