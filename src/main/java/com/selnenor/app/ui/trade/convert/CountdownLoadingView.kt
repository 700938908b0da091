/*
 * A circular stroke view with two modes driven by ValueAnimator. In countdown mode, sweepAngle
 * grows from 0 to 360 degrees and an arc fills clockwise from the top. In loading mode, sweepAngle
 * stays at 360 and startAngle rotates a fixed quarter arc. onDraw chooses between them by whether
 * sweepAngle is below 360.
 */
package com.selnenor.app.ui.trade.convert

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.selnenor.app.R
import app.util.ColorUtils

class CountdownLoadingView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val bgPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = context.resources.displayMetrics.density * 2.5f
        color = ColorUtils.getColor(context, R.color.theme_main_bg)
    }

    private val progressPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = context.resources.displayMetrics.density * 2.5f
        color = ColorUtils.getColor(context, R.color.theme_main)
    }

    private val rectF = RectF()

    /**
     * 270 degrees is twelve o'clock in Canvas arc angles.
     */
    private var sweepAngle = 360f
    private var startAngle = 270f

    private var countdownAnimator: ValueAnimator? = null
    private var loadingAnimator: ValueAnimator? = null
    private var isLoading = false
    private var strokeWidth: Float = context.resources.displayMetrics.density * 2.5f

    /**
     * Once the countdown reaches 360, onDraw switches to drawing a quarter arc at startAngle
     * (270), which is the top.
     */
    fun startCountdown(durationMs: Long) {
        cancelAnimations()
        sweepAngle = 360f
        startAngle = 270f

        countdownAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = durationMs
            addUpdateListener { animator ->
                sweepAngle = animator.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun startLoading() {
        // Repeated calls don't restart the spin. isLoading is cleared only by cancelAnimations,
        // and startCountdown calls that too.
        if (isLoading) return
        cancelAnimations()
        isLoading = true
        sweepAngle = 360f
        startAngle = 270f

        loadingAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { animator ->
                // Shift the start angle by the animated value, one full turn per cycle.
                startAngle = 270f + (animator.animatedValue as Float)
                invalidate()
            }
            start()
        }
    }

    /**
     * The angles are not reset here, so the ring stays as last drawn until the next start.
     */
    fun cancelAnimations() {
        isLoading = false
        countdownAnimator?.cancel()
        loadingAnimator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The rect is inset by half the stroke so the stroke stays inside the view. For example, a
        // 5 px stroke is inset by 2.5 px.
        val padding = strokeWidth / 2
        rectF.set(padding, padding, width - padding, height - padding)

        canvas.drawArc(rectF, 0f, 360f, false, bgPaint)

        // The countdown arc always starts at the top. In loading mode, startAngle runs from 270 to
        // 630 over each second.
        if (sweepAngle < 360f) {
            canvas.drawArc(rectF, 270f, sweepAngle, false, progressPaint)
        } else {
            canvas.drawArc(rectF, startAngle, 90f, false, progressPaint)
        }
    }

    fun setColor(bgColor: Int, progressColor: Int) {
        bgPaint.color = bgColor
        progressPaint.color = progressColor
        invalidate()
    }

    /**
     * The value is taken in dp. For example, 3 at a density of 2 gives a 6 px stroke, and the
     * inset in onDraw follows it.
     */
    fun setStrokeWidth(strokeWidth: Float) {
        this.strokeWidth = context.resources.displayMetrics.density * strokeWidth
        bgPaint.strokeWidth = this.strokeWidth
        progressPaint.strokeWidth = this.strokeWidth
        invalidate()
    }
}
