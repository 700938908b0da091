/*
 * Draws a span of text with a horizontal linear gradient running from startColor to endColor, in
 * place of the span's normal rendering. getSize reports the measured width of that same text.
 */
package com.selnenor.app.ui.main.userjourney

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.style.ReplacementSpan

class GradientTextSpan(@JvmField val startColor: Int, @JvmField val endColor: Int) : ReplacementSpan() {

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val textWidth = paint.measureText(text, start, end)
        // The gradient spans from x to x plus the measured width, so x=10 and width 50 covers 10
        // to 60. CLAMP keeps the end colours beyond that range.
        val gradient = LinearGradient(
            x, 0f,  // x 坐标是文本的起始位置
            x + textWidth, 0f,  // x 坐标是文本的结束位置
            startColor, endColor,
            Shader.TileMode.CLAMP
        )
        val oldShader = paint.shader
        paint.shader = gradient
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
        paint.shader = oldShader  // 恢复原来的 Shader
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // The width is truncated to Int, and fm is left untouched.
        return paint.measureText(text, start, end).toInt()
    }
}
