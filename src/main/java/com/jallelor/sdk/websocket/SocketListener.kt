/*
 * Receives OkHttp WebSocket callbacks and passes each one first to the NBSWebSocketListener base
 * behavior and then to a SocketSession.Listener. Each override packs its arguments into an array,
 * with this in slot 0, and hands it to the companion dispatch. dispatch computes a selector from
 * three integers and calls one of five handlers. The handlers read the array by position, so the
 * slot order each override builds must match the casts in its handler. All handlers also update
 * two counters in the companion, which every instance shares.
 */
package com.jallelor.sdk.websocket

import com.jallelor.sdk.logging.IPLog
import com.jallelor.sdk.utils.StringUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.okhttp3.websocket.NBSWebSocketListener

import okhttp3.Response
import okhttp3.WebSocket

import okio.ByteString

/**
 * Links one SocketClient owner to one session listener; the owner is used only when the connection
 * opens, while the listener hears every event.
 */
@NBSInstrumented
class SocketListener(private val owner: SocketClient, private val listener: SocketSession.Listener) : NBSWebSocketListener() {

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        // The slots (this, socket, code, reason) match the four-slot layout that handleClosed and
        // handleClosing cast by index, and the close code is also the third dispatch input.
        dispatch(arrayOf(this, webSocket, code, reason), 1657722484, -1657722484, code)
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        dispatch(arrayOf(this, webSocket, code, reason), -141304646, 141304647, code)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        // Failure, message and open events pass the identity hash of this as the third dispatch
        // input, since they carry no code.
        dispatch(arrayOf(this, webSocket, t, response), 422412277, -422412275, System.identityHashCode(this))
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        dispatch(arrayOf(this, webSocket, bytes), -1046445601, 1046445604, System.identityHashCode(this))
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        dispatch(arrayOf(this, webSocket, response), 541712449, -541712445, System.identityHashCode(this))
    }

    /**
     * Companion functions cannot make super calls on an instance, so these private members let the
     * handlers run the base listener's behavior.
     */
    private fun superOnMessage(webSocket: WebSocket, bytes: ByteString) {
        super.onMessage(webSocket, bytes)
    }

    private fun superOnClosing(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosing(webSocket, code, reason)
    }

    private fun superOnClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
    }

    private fun superOnOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
    }

    private fun superOnFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
    }

    companion object {
        // Counters updated on every handler call
        @JvmStatic
        private var packageState = 0
        /**
         * Starts at 1 while packageState starts at 0. Every later write takes a non-negative sum
         * modulo 128, so both counters stay within 0..127.
         */
        @JvmStatic
        private var finallyState: Int = 1

        // Routes a callback to its handler, chosen from the key arguments
        @JvmStatic
        fun dispatch(os: Array<Any?>, key: Int, seed: Int, time: Int): Any? {
            return when (key * -1965 + seed * 984 + (key or seed.inv()) * 983 + ((seed.inv() or time.inv()).inv() or key.inv()) * -983 + ((key.inv() or seed).inv() or (time.inv() or key.inv()).inv()) * 983) {
                1 -> handleClosing(os)
                2 -> handleFailure(os)
                3 -> handleMessage(os)
                4 -> handleOpen(os)
                else -> handleClosed(os)
            }
        }

        private fun handleClosed(os: Array<Any?>): Any? {
            val self = os[0] as SocketListener
            val webSocket: WebSocket = os[1] as WebSocket
            val code: Int = (os[2] as Number).toInt()
            val reason: String = os[3] as String
            // Starting from finallyState 1, next is 88, so packageState becomes 88.
            val next = finallyState + 87
            packageState = next % 128
            self.superOnClosed(webSocket, code, reason)
            val tag = StringUtils.dispatch(arrayOf<Any?>(self), -1701860660, 1701860660, System.currentTimeMillis().toInt()) as String
            // The session listener is told only after the base onClosed returns, and it receives
            // neither the code nor the reason.
            self.listener.onClosed()
            return if (next % 2 == 0) null else throw NullPointerException()
        }

        private fun handleClosing(os: Array<Any?>): Any? {
            val self = os[0] as SocketListener
            val webSocket: WebSocket = os[1] as WebSocket
            val code: Int = (os[2] as Number).toInt()
            val reason: String = os[3] as String
            // (a and b) + (a or b) equals a + b, so this is (finallyState + 9) % 128; from the
            // initial 1 it gives 10.
            packageState = ((finallyState and 10) + (finallyState or 10) - 1) % 128
            self.superOnClosing(webSocket, code, reason)
            // Only the reason text reaches the session listener; the close code is dropped.
            self.listener.onClosing(reason)
            val next = (packageState and 112) + (packageState or 112) - 1
            finallyState = next % 128
            return if (next % 2 == 0) {
                throw NullPointerException()
            } else null
        }

        private fun handleFailure(os: Array<Any?>): Any? {
            val self = os[0] as SocketListener
            val webSocket: WebSocket = os[1] as WebSocket
            val t: Throwable = os[2] as Throwable
            val response: Response? = os[3] as Response?
            finallyState = ((packageState xor 27) + ((packageState and 27) shl 1)) % 128
            // Keeps its initial value unless the throwable has a message, so the reason!! below
            // always has a value to pass.
            var reason: String? = ""
            self.superOnFailure(webSocket, t, response)
            val tag = StringUtils.dispatch(arrayOf<Any?>(self), -1701860660, 1701860660, System.currentTimeMillis().toInt()) as String
            "Failure: " + t.localizedMessage
            if (t.message != null) {
                packageState = (finallyState + 111) % 128
                reason = t.message
                finallyState = ((packageState xor 17) + ((packageState and 17) shl 1)) % 128
            } else {
                packageState = (finallyState + 31) % 128
            }
            // Logs through IPLog.dispatch with a tag that StringUtils.dispatch derives from this
            // and the text "Error: " plus reason.
            IPLog.dispatch(arrayOf<Any?>(StringUtils.dispatch(arrayOf<Any?>(self), -1701860660, 1701860660, System.currentTimeMillis().toInt()) as String, "Error: " + reason), -1813282620, 1813282620, System.currentTimeMillis().toInt())
            val callback = self.listener
            // Only the message text reaches the listener; the throwable and any HTTP response stay
            // here.
            callback.onError(reason!!)
            finallyState = ((packageState and 9) + (packageState or 9)) % 128
            return null
        }

        private fun handleMessage(os: Array<Any?>): Any? {
            val self = os[0] as SocketListener
            val webSocket: WebSocket = os[1] as WebSocket
            val bytes: ByteString = os[2] as ByteString
            finallyState = ((packageState and 92) + (packageState or 92) - 1) % 128
            self.superOnMessage(webSocket, bytes)
            // The frame is handed over as a plain byte array, so the session listener needs no
            // okio types.
            self.listener.onMessage(bytes.toByteArray())
            val next = (finallyState and 91) + (finallyState or 91)
            packageState = next % 128
            return if (next % 2 != 0) {
                throw NullPointerException()
            } else null
        }

        private fun handleOpen(os: Array<Any?>): Any? {
            val self = os[0] as SocketListener
            val webSocket: WebSocket = os[1] as WebSocket
            val response: Response = os[2] as Response
            // Equals packageState + 89. Both branches make the same calls in the same order: base
            // onOpen, then the owner passed to SocketClient.dispatch, then listener.onOpen.
            val p1 = (packageState and 89) + (packageState or 89)
            finallyState = p1 % 128
            return if (p1 % 2 == 0) {
                self.superOnOpen(webSocket, response)
                // The owner is handled before the session listener's onOpen, so any owner-side
                // work finishes before the session is notified.
                SocketClient.dispatch(arrayOf<Any?>(self.owner), -1735869852, 1735869853, System.currentTimeMillis().toInt())
                val tag = StringUtils.dispatch(arrayOf<Any?>(self), -1701860660, 1701860660, System.currentTimeMillis().toInt()) as String
                self.listener.onOpen()
                throw ArithmeticException("/ by zero")
            } else {
                self.superOnOpen(webSocket, response)
                SocketClient.dispatch(arrayOf<Any?>(self.owner), -1735869852, 1735869853, System.currentTimeMillis().toInt())
                val tag = StringUtils.dispatch(arrayOf<Any?>(self), -1701860660, 1701860660, System.currentTimeMillis().toInt()) as String
                self.listener.onOpen()
                val next = (finallyState and 11) + (finallyState or 11)
                packageState = next % 128
                if (next % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                null
            }
        }
    }
}
