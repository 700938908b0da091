/*
 * Draws a fixed 40x24dp switch itself instead of using SwitchCompat's thumb and track: a base
 * track, a checked track faded in by progress, and a circular thumb moved by progress. setChecked
 * animates progress from its current value toward 0 or 1, while setCheckStateWithoutAnimation
 * jumps straight there. The listener is kept in a field so the WithoutCallback methods can detach
 * it through super and reattach it afterwards.
 */
package com.selnenor.android.runtime.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import app.util.DensityUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import app.context.DrawableIds
import androidx.core.content.ContextCompat

/**
 * 自定义 Switch 控件。
 * 支持滑动动画及带回调/不带回调的状态切换，并根据是否选中绘制不同背景。
 */
@NBSInstrumented
class SelnenorSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SwitchCompat(context, attrs, defStyleAttr) {

    private var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    /**
     * Ranges from 0 (off) to 1 (on) and drives both the checked track's alpha and the thumb's
     * position.
     */
    private var progress = 0f
    private var animator: ValueAnimator? = null

    private val checkedDrawable =
        ContextCompat.getDrawable(context, DrawableIds.theme_gradient_switch_bg)!!

    private val uncheckedDrawable =
        ContextCompat.getDrawable(context, DrawableIds.card_bg_leve3_corner_99dp)!!

    private val thumbPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.background_level0)
        style = Paint.Style.FILL
    }

    private val width = DensityUtils.dp2px(40f)
    private val height = DensityUtils.dp2px(24f)
    private val thumbInset = DensityUtils.dp2px(3f)
    /**
     * Example: a 3dp inset gives an 18dp thumb with radius 9dp, whose center travels from 12dp to
     * 28dp across the 40dp track; at progress 0.5 it sits at 20dp.
     */
    private val thumbSize = DensityUtils.dp2px(24f) - thumbInset * 2

    init {
        // 关闭系统默认视觉绘制
        thumbDrawable = null
        trackDrawable = null
        // 不显示文字
        showText = false
        // 不强制开关宽度
        setEnforceSwitchWidth(false)

        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 250
            interpolator = android.view.animation.DecelerateInterpolator()
            addUpdateListener { valueAnimator ->
                progress = valueAnimator.animatedValue as Float
                invalidate()
            }
        }

        // The checked state may already be set from XML by this point, so progress starts at 0 or
        // 1 to match it.
        progress = if (isChecked) 1f else 0f

        // Toggling comes from CompoundButton's own click handling; this listener only adds the
        // instrumentation hooks.
        setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    override fun onDraw(canvas: Canvas) {

        super.onDraw(canvas)

        uncheckedDrawable.setBounds(0, 0, width, height)
        uncheckedDrawable.draw(canvas)

        val alpha = checkedDrawable.alpha
        // Example: progress 0.4 gives alpha 102. The previous alpha is restored afterwards so the
        // drawable keeps it between frames.
        checkedDrawable.alpha = (progress * 255).toInt()
        checkedDrawable.setBounds(0, 0, width, height)
        checkedDrawable.draw(canvas)
        checkedDrawable.alpha = alpha

        val radius = thumbSize / 2f
        val startX = thumbInset + radius
        val endX = width - thumbInset - radius
        val currentX = startX + (endX - startX) * progress
        val centerY = height / 2f

        canvas.drawCircle(currentX, centerY, radius, thumbPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Parent specs are ignored, so the size is always 40x24dp.
        setMeasuredDimension(width, height)
    }

    /**
     * 无动画设置选中状态。
     */
    fun setCheckStateWithoutAnimation(checked: Boolean) {
        // Cancelled first so a running animation cannot overwrite progress after the jump; the
        // listener still fires through super.setChecked.
        animator?.cancel()
        super.setChecked(checked)
        progress = if (checked) 1f else 0f
        invalidate()
    }

    override fun setChecked(checked: Boolean) {
        // Captured before super.setChecked changes it, so the animation runs only on a real
        // change.
        val isChecked = isChecked
        super.setChecked(checked)
        // animator is null only before init assigns it, so in that case progress is set directly.
        if (animator != null) {
            if (isChecked != checked) {
                animator?.cancel()
                if (checked) {
                    // Starting from the current progress lets a reversal mid-animation continue
                    // from the thumb's present position.
                    animator?.setFloatValues(progress, 1f)
                } else {
                    animator?.setFloatValues(progress, 0f)
                }
                animator?.start()
            }
        } else {
            progress = if (checked) 1f else 0f
            invalidate()
        }
    }

    /**
     * 无回调设置选中状态。
     *
     */
    fun setCheckedWithoutCallback(checked: Boolean) {
        super.setOnCheckedChangeListener(null)
        setChecked(checked)
        super.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
        super.setOnCheckedChangeListener(listener)
    }

    /**
     * 无回调状态切换。
     *
     */
    fun toggleWithoutCallback() {
        super.setOnCheckedChangeListener(null)
        // toggle goes through setChecked, so the change animates without notifying the listener.
        toggle()
        super.setOnCheckedChangeListener(onCheckedChangeListener)
    }

}
