/*
 * Throttled click listener that flips the selected state of the dialog's checkbox row and then
 * notifies the dialog.
 */
package app.spot.sign

import android.view.View

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation

import kotlin.jvm.internal.Ref

class ThrottledCheckboxClickListener(
    private val lastClickTime: Ref.LongRef,
    private val intervalMillis: Int,
    private val view: View,
    private val dialog: SpotDelistingDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        val currentTime = System.currentTimeMillis()
        // Listeners sharing one lastClickTime throttle together. Example: with interval 500 and
        // last 1000, a click at 1500 is dropped and one at 1501 passes.
        if (currentTime - lastClickTime.element > intervalMillis) {
            lastClickTime.element = currentTime
            dialog.binding.llCheckbox.isSelected = !dialog.binding.llCheckbox.isSelected
            dialog.onCheckboxToggled()
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
