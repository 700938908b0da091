/*
 * Describes a label for an earn product and paints it onto a RoundTextView. apply hides the view
 * when displayName is empty. Otherwise it sets the text and takes the background and text colours
 * from style. RED, GREEN and ORANGE each have their own pair of colours, and any other value,
 * NORMAL included, falls back to background_level1 with text_h1.
 */
package com.selnenor.app.manager.earn.bean

import android.content.Context
import android.view.View
import com.selnenor.android.runtime.roundRect.RoundTextView
import com.selnenor.app.R

class EarnProductTag(
    val displayName: String = "",
    val style: Int = NORMAL,
    val userTag: Boolean = false
) {
    fun apply(textView: RoundTextView) {
        if (displayName.isEmpty()) {
            textView.visibility = View.GONE
        } else {
            textView.text = displayName
            textView.delegate.setBackgroundColor(getBgColor(textView.context))
            textView.setTextColor(getTextColor(textView.context))
            textView.visibility = View.VISIBLE
            textView.delegate.update()
        }
    }

    fun getBgColor(context: Context): Int {
        return if (style == RED) {
            context.getColor(R.color.red_main_bg)
        } else if (style == GREEN) {
            context.getColor(R.color.theme_main_bg)
        } else if (style == ORANGE) {
            context.getColor(R.color.orange_main_bg)
        } else {
            context.getColor(R.color.background_level1)
        }
    }

    /**
     * The branches mirror getBgColor, so each style pairs its text colour with the matching
     * background.
     */
    fun getTextColor(context: Context): Int {
        return if (style == RED) {
            context.getColor(R.color.red_main)
        } else if (style == GREEN) {
            context.getColor(R.color.theme_main)
        } else if (style == ORANGE) {
            context.getColor(R.color.orange_main)
        } else {
            context.getColor(R.color.text_h1)
        }
    }

    companion object {
        /**正常*/
        const val NORMAL: Int = 1

        /**绿色*/
        const val GREEN: Int = 2

        /**橙色*/
        const val ORANGE: Int = 3

        /**红色*/
        const val RED: Int = 4
    }
}
