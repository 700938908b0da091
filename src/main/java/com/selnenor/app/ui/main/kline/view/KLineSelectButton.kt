/*
 * Text view that flips its selected state on each click, swaps its background drawable to match,
 * and then forwards the click to whatever listener was passed to setOnClickListener. The internal
 * click handler is installed through super in init, so the override only stores the caller's
 * listener and can never replace the toggling. setSelected fires onSelectCallback only when the
 * state actually changes, while setSelectedWithoutCb updates the state and background without
 * calling it.
 */
package com.selnenor.app.ui.main.kline.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R

@NBSInstrumented
class KLineSelectButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {
    private var selected = false
    var onSelectCallback: ((Boolean) -> Unit)? = null

    init {
        updateBackground()
        super.setOnClickListener {
            toggle()
            userClickListener?.onClick(it)
        }
    }

    /**
     * Goes through the overridden setSelected, so a user click also fires onSelectCallback.
     */
    private fun toggle() {
        isSelected = !selected
    }

    fun updateBackground() {
        setBackgroundResource(
            if (selected) {
                R.drawable.bg_chart_indicator_selected
            } else {
                R.drawable.bg_chart_indicator_normal
            }
        )
    }

    private var userClickListener: OnClickListener? = null
    override fun setOnClickListener(l: OnClickListener?) {
        userClickListener = l
    }

    override fun setSelected(selected: Boolean) {
        if (isSelected != selected) {
            setSelectedWithoutCb(selected)
            onSelectCallback?.invoke(selected)
        }
    }

    fun setSelectedWithoutCb(selected: Boolean) {
        // The private flag must be set before updateBackground runs, because the drawable is
        // chosen from this flag and not from View's own selected state.
        this.selected = selected
        super.setSelected(selected)
        updateBackground()
    }
}
