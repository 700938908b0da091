/*
 * Wraps a click callback so that it fires only when more than timeSpace milliseconds have passed
 * since the last accepted click, which is stored in a shared mutable long.
 */
package app.util2

import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import kotlin.jvm.internal.Ref

/**
 * 两次点击间隔超过 timeSpace 毫秒时才回调
 */
internal class DebouncedClickListener(
    private val lastClickTime: Ref.LongRef,
    private val timeSpace: Int,
    private val code: (view: View) -> Unit,
    private val view: View
): View.OnClickListener {
    override fun onClick(clickedView: View) {
        NBSActionInstrumentation.onClickEventEnter(clickedView)
        val currentTime = System.currentTimeMillis()
        // The comparison is strict: with timeSpace 500, a second click exactly 500 ms later is
        // dropped.
        if (currentTime - lastClickTime.element > timeSpace) {
            lastClickTime.element = currentTime
            code(view)
        }
        NBSActionInstrumentation.onClickEventExit()
    }

}
