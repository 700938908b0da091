/*
 * Builds a two-text item (label plus value) as a ConstraintLayout that inflates
 * LayoutLabelValueItemBinding and adds its root as the only child. The constructor reads the
 * LabelValueItemLayout styleable once. An integer layout mode first picks the width, which value
 * view is visible, and (for mode 4) end alignment. Later attributes style the label (tvLeftTop)
 * and whichever view the mode picked for the value: text, font, bold, size, color, drawables and
 * padding. After construction, setLabel and setValueText change only text and leave the layout
 * choice alone.
 */
package com.selnenor.app.ui.widget.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.TypefaceCompat
import app.resource.getColor
import app.util2.gone
import app.util2.show
import app.util2.showOrGone
import com.selnenor.android.runtime.roundRect.RoundTextView
import com.selnenor.app.R
import com.selnenor.app.databinding.LayoutLabelValueItemBinding

/**
 * Fields layoutModeOne through layoutModeFour are only used for comparisons. The constructor
 * sometimes compares against literal 1 instead of these fields.
 */
class LabelValueItemLayout : ConstraintLayout {
    private val layoutModeOne = 1
    private val layoutModeTwo = 2
    private val layoutModeThree = 3
    private val layoutModeFour = 4
    val binding: LayoutLabelValueItemBinding

    /**
     * 布局类型: 1 时 label 与 value 同行并占满宽度, 其他类型自适应宽度;
     * 2 时 value 显示在 tvRightTop, 其他非 1 类型显示在 tvLeftBottom; 4 时整体右对齐
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // Inflated with this as parent but not attached. The root therefore gets LayoutParams
        // generated by ConstraintLayout, which are edited below before addView.
        binding = LayoutLabelValueItemBinding.inflate(LayoutInflater.from(context), this, false)
        context.obtainStyledAttributes(attrs, R.styleable.LabelValueItemLayout).run {
            // Missing attribute defaults to mode 1. For example, mode 3 is WRAP_CONTENT width,
            // tvRightTop gone and tvLeftBottom shown, with no constraint changes.
            val layoutMode = getInt(0, 1)
            if (layoutMode == 1) {
                binding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.tvLeftBottom.gone()
                binding.tvRightTop.show()
            } else {
                binding.root.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.tvRightTop.showOrGone(layoutMode == layoutModeTwo)
                binding.tvLeftBottom.showOrGone(layoutMode != layoutModeTwo)
                if (layoutMode == layoutModeFour) {
                    // Mode 4 right-aligns both texts by cloning the inflated constraints. It drops
                    // each start anchor and pins each end to id 0, which ConstraintSet treats as
                    // the parent, then writes the set back.
                    ConstraintSet().run {
                        clone(binding.root)
                        with(binding) {
                            tvLeftBottom.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                            clear(tvLeftBottom.id, ConstraintSet.START)
                            clear(tvLeftTop.id, ConstraintSet.START)
                            connect(tvLeftTop.id, ConstraintSet.END, 0, ConstraintSet.END)
                            connect(tvLeftBottom.id, ConstraintSet.END, 0, ConstraintSet.END)
                        }
                        applyTo(binding.root)
                    }
                }
            }
            // Added only after width and constraints are final, so the first layout pass already
            // uses them.
            addView(binding.root)
            if (hasValue(8)) {
                // A font that fails to load is swallowed by runCatching, leaving the inflated
                // typeface in place.
                runCatching {
                    val fontRes = getResourceId(8, -1)
                    if (fontRes != -1) {
                        binding.tvLeftTop.typeface = ResourcesCompat.getFont(context, fontRes)
                    }
                }
            }
            if (hasValue(18)) {
                runCatching {
                    val fontRes =
                        getResourceId(18, -1)
                    if (fontRes != -1) {
                        val typeface = ResourcesCompat.getFont(context, fontRes)
                        binding.tvRightTop.typeface = typeface
                        binding.tvLeftBottom.typeface = typeface
                    }
                }
            }
            // Applied after the index 8 font, so weight 700 is derived from that custom font when
            // one was given.
            if (hasValue(10) && getInt(
                    10,
                    0
                ) != 0
            ) {
                binding.tvLeftTop.typeface =
                    TypefaceCompat.create(context, binding.tvLeftTop.typeface, 700, false)
            }
            if (hasValue(6)) {
                binding.tvLeftTop.text = getString(6)
            }
            if (hasValue(9)) {
                val size = getDimension(9, 36f)
                binding.tvLeftTop.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
            }
            if (hasValue(7)) {
                val color = getColor(
                    7, this@LabelValueItemLayout.getColor(
                        R.color.text_h3
                    )
                )
                binding.tvLeftTop.setTextColor(color)
            }
            // Resolves to the visible value view: tvLeftBottom for modes 3 and 4, tvRightTop
            // otherwise. For modes 1 to 4 it matches tvRightValue below.
            val tvRightLabel: RoundTextView =
                if (layoutMode == layoutModeThree || layoutMode == layoutModeFour) {
                    binding.tvLeftBottom
                } else {
                    binding.tvRightTop
                }
            if (hasValue(16)) {
                tvRightLabel.text = getString(16)
            }
            if (hasValue(19)) {
                val rightSize =
                    getDimension(19, 36f)
                tvRightLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize)
            }
            if (hasValue(17)) {
                val rightColor = getColor(
                    17, this@LabelValueItemLayout.getColor(
                        R.color.text_h1
                    )
                )
                tvRightLabel.setTextColor(rightColor)
            }
            if (hasValue(3)) {
                tvRightLabel.compoundDrawablePadding =
                    getDimensionPixelSize(
                        3,
                        0
                    )
            }
            val iconLeftLeft = getDrawable(2)
            val iconLeftTop = getDrawable(5)
            val iconLeftRight = getDrawable(4)
            val iconLeftBottom = getDrawable(1)
            // Only calls the setter when at least one drawable exists, so drawables from the
            // inflated layout survive when no attributes are given. The arguments are relative:
            // start, top, end, bottom.
            if (listOf(iconLeftLeft, iconLeftTop, iconLeftRight, iconLeftBottom).any { it != null }
            ) {
                binding.tvLeftTop.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    iconLeftLeft,
                    iconLeftTop,
                    iconLeftRight,
                    iconLeftBottom
                )
            }
            val iconRightLeft = getDrawable(12)
            val iconRightTop = getDrawable(15)
            val iconRightRight = getDrawable(14)
            val iconRightBottom = getDrawable(11)
            val tvRightValue: RoundTextView =
                if (layoutMode == layoutModeOne || layoutMode == layoutModeTwo) {
                    binding.tvRightTop
                } else {
                    binding.tvLeftBottom
                }
            if (hasValue(13)) {
                tvRightValue.compoundDrawablePadding = getDimensionPixelSize(
                    13,
                    0
                )
            }
            if (listOf(
                    iconRightLeft,
                    iconRightTop,
                    iconRightRight,
                    iconRightBottom
                ).any { it != null }
            ) {
                tvRightValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    iconRightLeft,
                    iconRightTop,
                    iconRightRight,
                    iconRightBottom
                )
            }
            // Releases the TypedArray; no attribute may be read after this.
            recycle()
        }
    }

    fun setLabel(label: CharSequence?) {
        binding.tvLeftTop.text = label
    }

    /**
     * Writes both value views because the mode decides which one is visible. The hidden one just
     * keeps a copy.
     */
    fun setValueText(textValue: CharSequence?) {
        binding.tvRightTop.text = textValue
        binding.tvLeftBottom.text = textValue
    }
}
