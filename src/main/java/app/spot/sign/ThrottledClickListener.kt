/*
 * Throttled click listener that calls the dialog's onConfirmClicked for clicks more than
 * intervalMillis after the last accepted one.
 */
package app.spot.sign

import android.view.View

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation

import kotlin.jvm.internal.Ref

class ThrottledClickListener(
    private val lastClickTime: Ref.LongRef,
    private val intervalMillis: Int,
    private val view: View,
    private val dialog: SpotDelistingDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        val currentTime = System.currentTimeMillis()
        // The time is recorded before the call, so a repeat tap within the interval is dropped.
        if (currentTime - lastClickTime.element > intervalMillis) {
            lastClickTime.element = currentTime
            dialog.onConfirmClicked()
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
