/*
 * Throttled click listener that passes its two constructor-fixed ints to the dialog's
 * onOptionClicked, so each option view carries its own pair.
 */
package app.spot.sign

import android.view.View

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation

import kotlin.jvm.internal.Ref

class ThrottledPairClickListener(
    private val lastClickTime: Ref.LongRef,
    private val intervalMillis: Int,
    private val view: View,
    private val dialog: SpotDelistingDialog,
    private val value0: Int,
    private val value1: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        val currentTime = System.currentTimeMillis()
        // A click no more than intervalMillis after the last accepted one on the shared
        // lastClickTime does nothing.
        if (currentTime - lastClickTime.element > intervalMillis) {
            lastClickTime.element = currentTime
            dialog.onOptionClicked(value0, value1)
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
