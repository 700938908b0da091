/*
 * An EditText that still reports taps through fakeClickListener while disabled. Normal touch
 * dispatch runs first, and its result is returned unchanged.
 */
package com.selnenor.app.ui.trade.withdraw.withdraw

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

import com.selnenor.app.R

class WithdrawEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    var fakeClickListener: View.OnClickListener? = null

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val result = super.dispatchTouchEvent(event)
        // Only ACTION_DOWN triggers the listener, so one tap calls it once, and an enabled field
        // never calls it.
        if (!isEnabled && event.action == MotionEvent.ACTION_DOWN) {
            fakeClickListener?.onClick(this)
        }
        return result
    }
}
