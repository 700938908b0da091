/*
 * LinearLayout that centers its children vertically; setupLabel takes a list but adds no views, so
 * the layout stays empty.
 */
package com.selnenor.app.ui.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

class SymbolLabelLayout : LinearLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The shorter constructors chain into this one, so the gravity applies whichever constructor
     * inflates the view.
     */
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        gravity = Gravity.CENTER_VERTICAL
    }

    // 目前不展示任何标签
    fun setupLabel(labels: List<Any>) {
    }
}
