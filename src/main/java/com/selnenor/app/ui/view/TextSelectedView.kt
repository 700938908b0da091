/*
 * Horizontal tab strip built from strings. updateData replaces all tabs with equal-width
 * TextViews, and setCurrent marks one index as selected, restyles every tab and notifies
 * onSelectedCallback. currentIndex is the shared state, and applySelectionStyle recomputes every
 * tab's color, background and size from it. Selected and normal styles and spacing come from XML
 * attributes, with the defaults set on the fields. disable only rewrites the selected-style
 * fields, so its effect appears at the next setCurrent or updateData.
 */
package com.selnenor.app.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.resource.getColor
import app.util.DensityUtils
import com.selnenor.app.R

class TextSelectedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : LinearLayout(context, attrs, style) {
    private var selectedTextColor: Int = getColor(R.color.text_h1)

    private var normalTextColor: Int = getColor(R.color.text_h3)

    /**
     * A null background leaves tabs without any background drawable.
     */
    private var selectedBackground: Drawable? = null

    private var normalBackground: Drawable? = null

    private var selectedTextSize = DensityUtils.dp2Px(14f).toFloat()

    private var normalTextSize = DensityUtils.dp2Px(14f).toFloat()

    private var itemMargin = DensityUtils.dp2Px(8f)

    private val textViews = mutableListOf<TextView>()

    /**
     * Receives the index and a flag that is true only when the user taps the tab that is already
     * selected.
     */
    var onSelectedCallback: ((Int, Boolean) -> Unit)? = null

    /**
     * -1 means no tab is selected until updateData or setCurrent runs.
     */
    private var currentIndex = -1

    init {
        initAttrs(context, attrs)
    }

    /**
     * Exceptions are swallowed and leave the defaults in place; horizontal orientation is set
     * either way.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        try {
            val array = context.obtainStyledAttributes(attrs, R.styleable.TextSelectedView)
            selectedTextColor = array.getColor(
                4,
                selectedTextColor
            )

            normalTextColor = array.getColor(
                1,
                normalTextColor
            )

            selectedBackground = array.getDrawable(3)
            normalBackground = array.getDrawable(0)

            selectedTextSize =
                array.getDimension(5, selectedTextSize)

            normalTextSize =
                array.getDimension(2, normalTextSize)

            itemMargin =
                array.getDimensionPixelSize(6, itemMargin)
            array.recycle()
        } catch (e: Exception) {
        }
        orientation = LinearLayout.HORIZONTAL
    }

    /**
     * An index outside the list, such as -1, leaves every tab in the normal style.
     */
    private fun applySelectionStyle() {
        textViews.forEachIndexed { index, textView ->
            if (index == currentIndex) {
                textView.setTextColor(selectedTextColor)
                textView.background = selectedBackground
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize)
            } else {
                textView.setTextColor(normalTextColor)
                textView.background = normalBackground
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize)
            }
        }
    }

    /**
     * 取消选中样式
     */
    fun disable(){
        // Copies the normal style over the selected one so the selected tab looks like the rest;
        // it does not restyle existing tabs itself.
        selectedBackground = normalBackground
        selectedTextSize = normalTextSize
        selectedTextColor = normalTextColor
    }

    fun setCurrent(index: Int, isFromUser: Boolean = false) {
        // Programmatic calls always report false; for example, with currentIndex 2, a user tap on
        // tab 2 reports true and a tap on tab 1 reports false.
        val isSame = isFromUser && index == currentIndex
        currentIndex = index
        applySelectionStyle()
        onSelectedCallback?.invoke(index, isSame)
    }


    @JvmOverloads
    fun updateData(data: List<String>, initIndex: Int = 0) {
        removeAllViews()
        textViews.clear()
        // initIndex is not checked against the data size, and no callback fires here.
        currentIndex = initIndex
        data.forEachIndexed { index, s ->
            addTab(s, index)
        }
        //如果只有一个item，TextSelectedView就没有选项卡效果，文本居左
        if (textViews.size == 1){
            textViews.first().gravity = Gravity.CENTER_VERTICAL
            textViews.first().setPadding(DensityUtils.dp2Px(12f),0,0,0)
        }
        applySelectionStyle()
    }

    private fun addTab(s: String, index: Int) {
        val textView = TextView(context)
        textView.text = s
        textView.gravity = Gravity.CENTER
        // Width 0 with weight 1 gives every tab an equal share of the strip.
        val lp = LayoutParams(0, LayoutParams.MATCH_PARENT)
        lp.weight = 1f

        if (index > 0) {
            // The margin goes between tabs only, never before the first one.
            lp.leftMargin = itemMargin
        }

        addView(textView, lp)
        textViews.add(textView)

        // Each tab captures its own lastClickTime, so throttling is per tab: taps accepted at 1000
        // and 1600 ms pass, while a tap at 1400 ms is ignored.
        var lastClickTime = 0L

        textView.setOnClickListener {
            val clickTime = System.currentTimeMillis()
            if (clickTime - lastClickTime > 500) {
                lastClickTime = clickTime
                setCurrent(index, isFromUser = true)
            }
        }
    }


}
