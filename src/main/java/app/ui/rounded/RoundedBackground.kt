/*
 * Builds state-dependent rounded backgrounds for a host View from RoundedView XML attributes or
 * chained setters. Setters only store values, and update() turns them into four reusable
 * GradientDrawables wrapped in a fresh StateListDrawable. Int.MAX_VALUE marks a state colour, or
 * the select stroke width, as unset, so that state either borrows the normal value or gets no
 * entry. A layout-change listener registered at construction calls update() on every layout and
 * can first recompute a half-height radius. For a TextView host, state text colours are also
 * combined into a ColorStateList.
 */
package app.ui.rounded

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.selnenor.app.R

/**
 * hostView receives the backgrounds; context resolves attrs and supplies display density for the
 * dp and sp conversions; attrs may be null, which leaves the field defaults.
 */
class RoundedBackground(
    private val hostView: View,
    private val context: Context,
    attrs: AttributeSet?
) {

    /** Settable as a property too; setters return the helper for chaining. */
    var backgroundColor = 0
        /**
         * The renamed JVM accessors avoid a signature clash with the explicit getBackgroundColor()
         * and setBackgroundColor() methods below.
         */
        @JvmName("currentBackgroundColor") get
        @JvmName("assignBackgroundColor") set
    /**
     * Int.MAX_VALUE means unset; the pressed entry is then added only if strokePressColor is set.
     */
    private var backgroundPressColor = Int.MAX_VALUE

    /**
     * backgroundSelectColor, backgroundDisableColor, strokeDisableColor and textDisableColor are
     * assigned only from XML attributes.
     */
    var backgroundSelectColor = Int.MAX_VALUE
        private set

    var backgroundDisableColor = Int.MAX_VALUE
        private set

    /**
     * Uniform radius in px; drawing uses it only while all four per-corner radii are 0, unless
     * applyAllRadius copies it into them.
     */
    var cornerRadius = 0
        private set

    var cornerRadiusTL = 0
        private set

    var cornerRadiusTR = 0
        private set

    var cornerRadiusBL = 0
        private set

    var cornerRadiusBR = 0
        private set

    var isRadiusHalfHeight = false
        private set

    var isWidthHeightEqual = false
        private set

    private var strokeWidth = 0

    /**
     * Int.MAX_VALUE keeps the normal stroke width for the selected state; loadAttributes never
     * reads it, so only setStrokeSelectWidth assigns it.
     */
    private var strokeSelectWidth = Int.MAX_VALUE

    /** Settable as a property too; setters return the helper for chaining. */
    var strokeColor = Int.MAX_VALUE
        /**
         * Renamed for the same clash, with getStrokeColor() and setStrokeColor().
         */
        @JvmName("currentStrokeColor") get
        @JvmName("assignStrokeColor") set

    private var strokePressColor = Int.MAX_VALUE

    private var strokeSelectColor = Int.MAX_VALUE

    var strokeDisableColor = Int.MAX_VALUE
        private set

    private var textPressColor = Int.MAX_VALUE

    private var textSelectColor = Int.MAX_VALUE

    var textDisableColor = Int.MAX_VALUE
        private set

    var strokeDashWidth = 0
        private set

    var strokeDashGap = 0

    /**
     * Runs before the drawables and cornerRadii declared below are initialized, so it must not
     * call update() itself; the listener only fires after construction has finished.
     */
    init {
        if (attrs != null) {
            loadAttributes(context, attrs)
        }
        // Fires on every layout pass, not just on size changes, so the state list is rebuilt each
        // time.
        hostView.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (isRadiusHalfHeight) {
                val h = bottom - top
                // Example: a view whose height goes from 0 to 48 px gets cornerRadius 24; a 49 px
                // height also gives 24 by integer division. While the height stays unchanged, any
                // radius set meanwhile by a setter is kept.
                if (oldBottom - oldTop != h) {
                    cornerRadius = h / 2
                }
            }
            update()
        }
    }

    private val backgroundDrawable = GradientDrawable()

    private val pressDrawable = GradientDrawable()

    private val selectDrawable = GradientDrawable()

    private val disableDrawable = GradientDrawable()

    /**
     * Shared array of x/y radius pairs in the order GradientDrawable expects: top-left, top-right,
     * bottom-right, bottom-left. Both applyAllRadius and applyDrawable overwrite it.
     */
    private val cornerRadii = FloatArray(8)

    fun getBackgroundColor() = backgroundColor

    fun getBackgroundPressColor() = backgroundPressColor

    fun getStrokeColor() = strokeColor

    fun getStrokePressColor() = strokePressColor

    fun getStrokeSelectColor() = strokeSelectColor

    fun getStrokeSelectWidth() = strokeSelectWidth

    fun getStrokeWidth() = strokeWidth

    fun getTextPressColor() = textPressColor

    fun getTextSelectColor() = textSelectColor

    /**
     * Like every setter here, this only stores the value; call update() or wait for the next
     * layout to see it.
     */
    fun setBackgroundColor(color: Int): RoundedBackground {
        this.backgroundColor = color
        return this
    }

    fun setBackgroundPressColor(color: Int): RoundedBackground {
        this.backgroundPressColor = color
        return this
    }

    /**
     * Treats radius as dp, e.g. 8f at density 2.0 stores 16 px, and sets only the uniform radius,
     * which drawing ignores while any per-corner radius is positive.
     */
    fun setCornerRadius(radius: Float): RoundedBackground {
        this.cornerRadius = dp2px(radius)
        return this
    }

    @JvmOverloads
    fun setCornerRadius(cornerRadius2: Float, corner: CornerType, isDp: Boolean = true): RoundedBackground {
        val cr = if (isDp) {
            dp2px(cornerRadius2)
        } else cornerRadius2.toInt()

        // A side sets two corners at once, e.g. Top sets TL and TR; corners not named keep their
        // earlier radius.
        when (corner) {
            CornerType.Left -> {
                cornerRadiusBL = cr
                cornerRadiusTL = cr
            }

            CornerType.Top -> {
                cornerRadiusTL = cr
                cornerRadiusTR = cr
            }

            CornerType.Right -> {
                cornerRadiusTR = cr
                cornerRadiusBR = cr
            }

            CornerType.Bottom -> {
                cornerRadiusBL = cr
                cornerRadiusBR = cr
            }

            CornerType.TopLeft -> {
                cornerRadiusTL = cr
            }

            CornerType.TopRight -> {
                cornerRadiusTR = cr
            }

            CornerType.BottomLeft -> {
                cornerRadiusBL = cr
            }

            CornerType.BottomRight -> {
                cornerRadiusBR = cr
            }

            else -> {
                cornerRadius = cr
            }
        }

        return this
    }

    /**
     * The listener recomputes the radius only when the height changes, so enabling this after
     * layout has no effect until the height next changes.
     */
    fun setIsRadiusHalfHeight(isRadiusHalfHeight: Boolean): RoundedBackground {
        this.isRadiusHalfHeight = isRadiusHalfHeight
        return this
    }

    fun setIsWidthHeightEqual(isWidthHeightEqual: Boolean): RoundedBackground {
        this.isWidthHeightEqual = isWidthHeightEqual
        return this
    }

    fun setStrokeColor(color: Int): RoundedBackground {
        this.strokeColor = color
        return this
    }

    fun setStrokePressColor(color: Int): RoundedBackground {
        this.strokePressColor = color
        return this
    }

    fun setStrokeSelectColor(color: Int): RoundedBackground {
        this.strokeSelectColor = color
        return this
    }

    /**
     * Converted from dp. Any value other than Int.MAX_VALUE forces a selected entry, but only a
     * positive result overrides that entry's stroke width.
     */
    fun setStrokeSelectWidth(width: Float): RoundedBackground {
        strokeSelectWidth = dp2px(width)
        return this
    }

    fun setStrokeWidth(width: Float): RoundedBackground {
        this.strokeWidth = dp2px(width)
        return this
    }

    fun setTextPressColor(color: Int): RoundedBackground {
        this.textPressColor = color
        return this
    }

    fun setTextSelectColor(color: Int): RoundedBackground {
        textSelectColor = color
        return this
    }

    /**
     * Takes pixels and truncates, whereas setStrokeWidth and setStrokeWidthF both convert from dp.
     */
    fun setStrokeWidthPixel(strokeWidth: Float): RoundedBackground {
        this.strokeWidth = strokeWidth.toInt()
        return this
    }

    fun setStrokeWidthF(strokeWidth: Float): RoundedBackground {
        this.strokeWidth = dp2px(strokeWidth)
        return this
    }

    sealed class CornerType {
        object Left : CornerType()
        object Top : CornerType()
        object Right : CornerType()
        object Bottom : CornerType()
        object TopLeft : CornerType()
        object TopRight : CornerType()
        object BottomLeft : CornerType()
        object BottomRight : CornerType()
    }

    /**
     * A positive cornerRadius is first copied into all four per-corner fields, overwriting them,
     * so later drawing takes the per-corner path. Returns the shared cornerRadii array, which
     * later calls overwrite.
     */
    fun applyAllRadius(): FloatArray {
        if (cornerRadius > 0) {
            cornerRadiusTL = cornerRadius
            cornerRadiusTR = cornerRadius
            cornerRadiusBL = cornerRadius
            cornerRadiusBR = cornerRadius
        }
        cornerRadii[0] = cornerRadiusTL.toFloat()
        cornerRadii[1] = cornerRadiusTL.toFloat()
        cornerRadii[2] = cornerRadiusTR.toFloat()
        cornerRadii[3] = cornerRadiusTR.toFloat()
        cornerRadii[4] = cornerRadiusBR.toFloat()
        cornerRadii[5] = cornerRadiusBR.toFloat()
        cornerRadii[6] = cornerRadiusBL.toFloat()
        cornerRadii[7] = cornerRadiusBL.toFloat()
        return cornerRadii
    }

    /**
     * Unset colour attributes default to Int.MAX_VALUE, except background and stroke colours,
     * which default to 0 (fully transparent); dimensions default to 0.
     */
    private fun loadAttributes(context: Context, attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundedView)

        backgroundColor = a.getColor(R.styleable.RoundedView_rv_backgroundColor, 0)
        backgroundPressColor =
            a.getColor(R.styleable.RoundedView_rv_backgroundPressColor, Int.MAX_VALUE)
        backgroundSelectColor =
            a.getColor(R.styleable.RoundedView_rv_backgroundSelectColor, Int.MAX_VALUE)
        backgroundDisableColor =
            a.getColor(R.styleable.RoundedView_rv_backgroundDisableColor, Int.MAX_VALUE)
        cornerRadius = a.getDimensionPixelSize(R.styleable.RoundedView_rv_cornerRadius, 0)
        strokeWidth = a.getDimensionPixelSize(R.styleable.RoundedView_rv_strokeWidth, 0)
        strokeDashGap = a.getDimensionPixelSize(R.styleable.RoundedView_rv_strokeDashGap, 0)
        strokeDashWidth = a.getDimensionPixelSize(R.styleable.RoundedView_rv_strokeDashWidth, 0)
        strokeColor = a.getColor(R.styleable.RoundedView_rv_strokeColor, 0)
        strokePressColor =
            a.getColor(R.styleable.RoundedView_rv_strokePressColor, Int.MAX_VALUE)
        strokeDisableColor =
            a.getColor(R.styleable.RoundedView_rv_strokeDisableColor, Int.MAX_VALUE)
        strokeSelectColor =
            a.getColor(R.styleable.RoundedView_rv_strokeSelectColor, Int.MAX_VALUE)
        textPressColor =
            a.getColor(R.styleable.RoundedView_rv_textPressColor, Int.MAX_VALUE)
        textSelectColor =
            a.getColor(R.styleable.RoundedView_rv_textSelectColor, Int.MAX_VALUE)
        textDisableColor =
            a.getColor(R.styleable.RoundedView_rv_textDisableColor, Int.MAX_VALUE)
        isRadiusHalfHeight = a.getBoolean(R.styleable.RoundedView_rv_isRadiusHalfHeight, false)
        isWidthHeightEqual = a.getBoolean(R.styleable.RoundedView_rv_isWidthHeightEqual, false)
        // Read independently of rv_cornerRadius; any positive value here makes applyDrawable
        // ignore the uniform radius.
        cornerRadiusTL = a.getDimensionPixelSize(R.styleable.RoundedView_rv_cornerRadius_TL, 0)
        cornerRadiusTR = a.getDimensionPixelSize(R.styleable.RoundedView_rv_cornerRadius_TR, 0)
        cornerRadiusBL = a.getDimensionPixelSize(R.styleable.RoundedView_rv_cornerRadius_BL, 0)
        cornerRadiusBR = a.getDimensionPixelSize(R.styleable.RoundedView_rv_cornerRadius_BR, 0)

        // Returns the TypedArray for reuse, so a must not be read after this.
        a.recycle()
    }

    /**
     * Also called by the layout listener, so backgrounds refresh on every layout.
     */
    fun update() {
        applyStateDrawables()
    }

    /**
     * StateListDrawable uses the first entry that matches, so the precedence is pressed, then
     * selected, then disabled. A state gets an entry only if its background or stroke colour (for
     * selected, also its stroke width) is set. The half left unset falls back to the normal colour.
     */
    private fun applyStateDrawables() {
        // A new StateListDrawable each call, so entries never pile up across updates, while the
        // four GradientDrawables are reconfigured in place.
        val stateListDrawable = StateListDrawable()
        applyDrawable(backgroundDrawable, backgroundColor, strokeColor)
        if (backgroundPressColor != Int.MAX_VALUE || strokePressColor != Int.MAX_VALUE) {
            applyDrawable(
                pressDrawable,
                if (backgroundPressColor != Int.MAX_VALUE) backgroundPressColor else backgroundColor,
                if (strokePressColor != Int.MAX_VALUE) strokePressColor else strokeColor
            )
            stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressDrawable)
        }
        if (backgroundSelectColor != Int.MAX_VALUE || strokeSelectColor != Int.MAX_VALUE || strokeSelectWidth != Int.MAX_VALUE) {
            applyDrawable(
                selectDrawable,
                if (backgroundSelectColor != Int.MAX_VALUE) backgroundSelectColor else backgroundColor,
                if (strokeSelectColor != Int.MAX_VALUE) strokeSelectColor else strokeColor
            )
            if (strokeSelectWidth != Int.MAX_VALUE && strokeSelectWidth > 0) {
                // Replaces the stroke just set by applyDrawable so the selected state can use its
                // own width, passing the dash settings whether or not they are positive.
                selectDrawable.setStroke(
                    strokeSelectWidth,
                    if (strokeSelectColor != Int.MAX_VALUE) strokeSelectColor else strokeColor,
                    strokeDashWidth.toFloat(),
                    strokeDashGap.toFloat()
                )
            }
            stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), selectDrawable)
        }
        if (backgroundDisableColor != Int.MAX_VALUE || strokeDisableColor != Int.MAX_VALUE) {
            applyDrawable(
                disableDrawable,
                if (backgroundDisableColor != Int.MAX_VALUE) backgroundDisableColor else backgroundColor,
                if (strokeDisableColor != Int.MAX_VALUE) strokeDisableColor else strokeColor
            )
            // A negative state id matches when that state is absent, so this entry applies to
            // disabled views.
            stateListDrawable.addState(
                intArrayOf(-android.R.attr.state_enabled),
                disableDrawable
            )
        }

        // An empty state set matches any state, so this default must be added last or it would
        // hide every entry above.
        stateListDrawable.addState(intArrayOf(), backgroundDrawable)
        hostView.setBackgroundDrawable(stateListDrawable)

        // Text entries run selected, pressed, disabled, unlike the background's pressed, selected,
        // disabled; a view both pressed and selected shows the select text colour over the press
        // background.
        if (hostView is TextView && (textSelectColor != Int.MAX_VALUE || textPressColor != Int.MAX_VALUE || textDisableColor != Int.MAX_VALUE)
        ) {
            val colorList = mutableListOf<Pair<IntArray, Int>>()
            if (textSelectColor != Int.MAX_VALUE) {
                colorList.add(
                    Pair(
                        intArrayOf(android.R.attr.state_selected), textSelectColor
                    )
                )
            }
            if (textPressColor != Int.MAX_VALUE) {
                colorList.add(
                    Pair(
                        intArrayOf(android.R.attr.state_pressed), textPressColor
                    )
                )
            }
            if (textDisableColor != Int.MAX_VALUE) {
                colorList.add(
                    Pair(
                        intArrayOf(-android.R.attr.state_enabled), textDisableColor
                    )
                )
            }
            // On later updates this reads the list set here, whose default entry carries the same
            // colour, so the base text colour stays stable across repeated updates.
            val textColors = (hostView).textColors
            colorList.add(Pair(intArrayOf(), textColors.defaultColor))
            // ColorStateList takes parallel arrays, so states and colours are split from the same
            // pairs to keep their order matched.
            val states = colorList.map { it.first }.toTypedArray()
            val colors = colorList.map { it.second }.toIntArray()

            val csl = ColorStateList(states, colors)
            hostView.setTextColor(csl)
        }
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
     * 0.5 = 28 px.
     */
    fun dp2px(dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * scaledDensity includes the user's font scale; rounding works as in dp2px.
     */
    fun sp2px(spValue: Float): Int {
        val scale = context.resources.displayMetrics.scaledDensity
        return (spValue * scale + 0.5f).toInt()
    }

    /**
     * Sets one state's fill, radii and stroke. Per-corner radii win whenever any is positive;
     * otherwise the uniform cornerRadius applies, which is how a half-height radius takes effect.
     */
    private fun applyDrawable(drawable: GradientDrawable, backgroundColor: Int, strokeColor: Int) {
        drawable.setColor(backgroundColor)
        if (cornerRadiusTL > 0 || cornerRadiusTR > 0 || cornerRadiusBR > 0 || cornerRadiusBL > 0) {
            cornerRadii[0] = cornerRadiusTL.toFloat()
            cornerRadii[1] = cornerRadiusTL.toFloat()
            cornerRadii[2] = cornerRadiusTR.toFloat()
            cornerRadii[3] = cornerRadiusTR.toFloat()
            cornerRadii[4] = cornerRadiusBR.toFloat()
            cornerRadii[5] = cornerRadiusBR.toFloat()
            cornerRadii[6] = cornerRadiusBL.toFloat()
            cornerRadii[7] = cornerRadiusBL.toFloat()
            drawable.cornerRadii = cornerRadii
        } else {
            drawable.cornerRadius = cornerRadius.toFloat()
        }
        if (strokeWidth > 0) {
            // Dashed only when both dash width and gap are positive; otherwise solid.
            if (strokeDashGap > 0 && strokeDashWidth > 0) {
                drawable.setStroke(strokeWidth, strokeColor, strokeDashWidth.toFloat(), strokeDashGap.toFloat())
            } else {
                drawable.setStroke(strokeWidth, strokeColor)
            }
        }
    }
}
