/*
 * Builds a horizontal row of tappable "ND" chips, one for each product in an EarnEntityFixed, and
 * keeps at most one of them styled as selected. A tap restyles the old and new chips, writes the
 * chosen item back into data.selectProduct, and then notifies the listener. fillData rebuilds only
 * for a different object instance, so passing the same instance again keeps the chips and the
 * selection.
 */
package com.selnenor.app.ui.finance.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import app.finance.EarnEntityFixed
import app.util.DensityUtils
import com.selnenor.android.runtime.roundRect.RoundTextView
import com.selnenor.app.R
import androidx.core.content.ContextCompat

class FixedCardDaysView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attributeSet, defStyleAttr) {
    private var currentData: EarnEntityFixed? = null
    /**
     * This is an index into dayViews, or -1 when no chip is selected.
     */
    private var selectedIndex = -1
    private val dayViews = mutableListOf<RoundTextView>()
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    private var daySelectedListener: DaySelectedListener? = null
    fun fillData(data: EarnEntityFixed) {
        // The check compares references, so a changed but identical instance is not redrawn.
        if (data !== currentData) {
            currentData = data
            removeAllViews()
            dayViews.clear()
            selectedIndex = -1
            // Chips are added in productList order, so index addresses both dayViews and
            // productList.
            data.productList.forEachIndexed { index, item ->
                val dayView = createDayView(item.calculationPeriodMultiplier)
                val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                // These fixed sizes override the WRAP_CONTENT given above: a 36 by 18 dp chip with
                // a 4 dp start margin.
                params.width = DensityUtils.dp2Px(36f)
                params.height = DensityUtils.dp2Px(18f)
                params.marginStart = DensityUtils.dp2Px(4f)
                dayView.layoutParams = params
                dayViews.add(dayView)
                addView(dayView)
                // The match uses equals. If no item matches, no chip starts selected.
                if (item == data.selectProduct) {
                    selectedIndex = index
                    styleDayView(dayView, true)
                }
                dayView.setOnClickListener {
                    // Tapping the chip that is already selected does nothing, so the listener is
                    // not fired again.
                    if (selectedIndex != index) {
                        if (selectedIndex >= 0) {
                            // 取消上一个选中的样式
                            styleDayView(dayViews[selectedIndex], false)
                        }
                        selectedIndex = index
                        styleDayView(dayView, true)
                        // This changes the entity passed in, so the listener can read the new
                        // choice from data.selectProduct.
                        data.selectProduct = item
                        daySelectedListener?.onDaySelected()
                    }
                }
            }
        }
    }

    fun setOnDaySelectedListener(listener: DaySelectedListener) {
        daySelectedListener = listener
    }

    fun createDayView(day: Int): RoundTextView {
        val textView = RoundTextView(context)
        // A period of 7 gives the label "7D".
        textView.text = "${day}D"
        textView.setTextColor(textView.context.getColor(R.color.text_h5))
        textView.textSize = 10f
        textView.gravity = Gravity.CENTER
        textView.isClickable = true
        textView.isFocusable = true
        textView.delegate.apply {
            setCornerRadius(8f)
            setStrokeWidth(0.67f)
            setBackgroundColor(textView.context.getColor(R.color.transparent))
            setStrokeColor(textView.context.getColor(R.color.card_stroke))
            update()
        }
        return textView
    }

    /**
     * Selected chips get text_h1 text and stroke at width 1f. Unselected chips return to text_h5,
     * card_stroke and 0.67f. update() applies the delegate changes.
     */
    fun styleDayView(textView: RoundTextView, selected: Boolean) {
        textView.isSelected = selected
        textView.setTextColor(ContextCompat.getColor(textView.context, if (selected) R.color.text_h1 else R.color.text_h5))
        textView.delegate.setStrokeColor(if (selected) ContextCompat.getColor(textView.context, R.color.text_h1)
        else ContextCompat.getColor(textView.context, R.color.card_stroke))
        textView.delegate.setStrokeWidth(if (selected) 1f else 0.67f)
        textView.delegate.update()
    }

    /**
     * The callback carries no arguments, so the receiver reads the selection from the entity.
     */
    interface DaySelectedListener {
        fun onDaySelected()
    }
}
