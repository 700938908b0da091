/*
 * Collects drawable settings through chained setters, each storing one field and returning the
 * same builder; build() turns those fields into a new rectangular GradientDrawable. Dp values
 * become pixels through DensityUtils, and color resources are resolved through the Context, when
 * each setter runs. Zero marks a color or size as unset, and a per-corner array wins over a single
 * radius. The builder keeps its state after build(), so it can produce several matching drawables.
 */
package app.drawable

import android.content.Context
import android.graphics.drawable.GradientDrawable
import app.util2.DensityUtils
import androidx.core.content.ContextCompat

class GradientDrawableBuilder(
    val context: Context,
) {

    /**
     * Zero means no fill, because build() then skips setColor, so passing a color value of 0
     * behaves as if solidColor was never called.
     */
    private var fillColor = 0

    private var cornerRadius = 0f
    /**
     * Once any per-corner setter has run, this stays non-null, and build() then ignores
     * cornerRadius even if radiusDp is called afterwards.
     */
    private var cornerRadii: FloatArray? = null

    private var borderWidth = 0
    private var borderColor = 0

    fun build(): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE

        when {
            this.cornerRadii != null -> drawable.cornerRadii = this.cornerRadii
            this.cornerRadius > 0f -> drawable.cornerRadius = this.cornerRadius
        }

        if (this.fillColor != 0) {
            drawable.setColor(this.fillColor)
        }

        // A border needs both a positive width and a non-zero color, so calling only strokeWidth
        // or only strokeColor leaves the drawable without one.
        if (this.borderWidth > 0 && this.borderColor != 0) {
            drawable.setStroke(this.borderWidth, this.borderColor)
        }

        return drawable
    }

    fun radiusDp(radiusDp: Int): GradientDrawableBuilder {
        this.cornerRadius = DensityUtils.dpToPx(radiusDp).toFloat()
        return this
    }

    // radiusDp: radius in dp; the flags pick which corners are rounded
    fun cornersRadiusDp(
        radiusDp: Int,
        topLeft: Boolean = false,
        topRight: Boolean = false,
        bottomRight: Boolean = false,
        bottomLeft: Boolean = false,
    ): GradientDrawableBuilder {
        val corners = DensityUtils.dpToPx(radiusDp).toFloat()

        // The radii are x/y pairs per corner, in the order top-left, top-right, bottom-right,
        // bottom-left; e.g. cornersRadiusDp(8, topLeft = true) gives [p, p, 0, 0, 0, 0, 0, 0] with
        // p = dpToPx(8).
        this.cornerRadii =
            floatArrayOf(
                if (topLeft) corners else 0f,
                if (topLeft) corners else 0f,
                if (topRight) corners else 0f,
                if (topRight) corners else 0f,
                if (bottomRight) corners else 0f,
                if (bottomRight) corners else 0f,
                if (bottomLeft) corners else 0f,
                if (bottomLeft) corners else 0f,
            )

        return this
    }

    // params: radius dp
    fun topPartRadiusDp(radiusDp: Int): GradientDrawableBuilder {
        // Rounds only the two top corners; the left and right variants below pass their own pairs
        // of flags in the same way.
        return this.cornersRadiusDp(
            radiusDp = radiusDp,
            topLeft = true,
            topRight = true,
            bottomRight = false,
            bottomLeft = false,
        )
    }

    fun leftPartRadiusDp(radiusDp: Int): GradientDrawableBuilder {
        return this.cornersRadiusDp(
            radiusDp = radiusDp,
            topLeft = true,
            topRight = false,
            bottomRight = false,
            bottomLeft = true,
        )
    }

    fun rightPartRadiusDp(radiusDp: Int): GradientDrawableBuilder {
        return this.cornersRadiusDp(
            radiusDp = radiusDp,
            topLeft = false,
            topRight = true,
            bottomRight = true,
            bottomLeft = false,
        )
    }

    fun strokeWidth(strokeWidthDp: Float): GradientDrawableBuilder {
        this.borderWidth = DensityUtils.dpToPx(strokeWidthDp)
        return this
    }

    fun strokeColor(color: Int): GradientDrawableBuilder {
        this.borderColor = color
        return this
    }

    fun strokeColorRes(colorRes: Int): GradientDrawableBuilder {
        this.borderColor = ContextCompat.getColor(context, colorRes)
        return this
    }

    fun solidColor(color: Int): GradientDrawableBuilder {
        this.fillColor = color
        return this
    }

    fun solidColorRes(colorRes: Int): GradientDrawableBuilder {
        this.fillColor = ContextCompat.getColor(context, colorRes)
        return this
    }
}
