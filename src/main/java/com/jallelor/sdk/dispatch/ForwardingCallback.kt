package com.jallelor.sdk.dispatch

import kotlin.jvm.internal.Lambda

// Forwards each invocation to the callback the owner holds at that moment.
internal class ForwardingCallback(private val owner: CallbackHolder) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        runCallback()
    }

    fun runCallback() {
        // The owner's callback is read at each call, so replacing it takes effect immediately.
        owner.callback()
    }
}
