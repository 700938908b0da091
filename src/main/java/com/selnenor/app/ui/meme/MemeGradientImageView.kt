/*
 * An image view that shows an icon filled with a gradient when selected, and the plain icon tinted
 * with a flat colour when not. Styled attributes supply the initial selected state, the icon, the
 * tint and the two gradient colours. setImageResource and updateColor only rebuild the cached
 * BitmapGradientDrawable, so their change appears after the next onSelect or unSelect call.
 */
package com.selnenor.app.ui.meme

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.selnenor.app.R
import app.drawable.BitmapGradientDrawable

class MemeGradientImageView(context: Context, attrs: AttributeSet) :
    AppCompatImageView(context, attrs) {

    private var endColor = 0
    private var startColor = 0
    private var unselectedTint: Int
    private var imageResId = 0
    private var gradientDrawable: BitmapGradientDrawable

    init {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.MemeGradientImageView, 0, 0)
        // Attribute indices 0 to 4 are read as selected, icon, unselected tint, start colour and
        // end colour. Both gradient colours default to black.
        startColor = array.getColor(3, Color.BLACK)
        endColor = array.getColor(4, Color.BLACK)
        unselectedTint = array.getColor(
            2,
            context.getColor(R.color.text_h1)
        )
        imageResId = array.getResourceId(1, 0)
        // The end colour is passed before the start colour.
        gradientDrawable = BitmapGradientDrawable(context, imageResId, endColor, startColor)
        val selected = array.getBoolean(0, false)
        if (selected) {
            onSelect()
        } else {
            unSelect()
        }
        array.recycle()
    }

    fun onSelect() {
        setImageDrawable(gradientDrawable)
        // Clears any tint left by unSelect so the gradient colours show unaltered.
        imageTintList = null
    }

    override fun setImageResource(resId: Int) {
        // Repeating the current id does nothing and keeps the cached drawable.
        if (imageResId == resId) {
            return
        }
        imageResId = resId
        gradientDrawable = BitmapGradientDrawable(context, imageResId, endColor, startColor)
    }

    fun unSelect() {
        // Calls the superclass to bypass this class's override, which only records the id and
        // would not change the shown image.
        super.setImageResource(imageResId)
        imageTintList = ColorStateList.valueOf(unselectedTint)
    }

    fun updateColor(startColor: Int, endColor: Int) {
        this.startColor = startColor
        this.endColor = endColor
        // The view keeps showing the old drawable until onSelect is called again.
        gradientDrawable = BitmapGradientDrawable(context, imageResId, endColor, startColor)
    }
}
