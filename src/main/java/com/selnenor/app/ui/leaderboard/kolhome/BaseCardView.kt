/*
 * Base for card layouts that hold a KolHomeViewModel and fill TextViews with PnL, ROI and volume
 * text. Each fill parses the string with safeDouble and formats it through PnlTextFormatter. PnL
 * and ROI text are coloured by the value, while volume text is not. Subclasses react to the view
 * model in onBindViewModel.
 */
package com.selnenor.app.ui.leaderboard.kolhome

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import format.ValueFormatter
import app.util2.safeDouble
import app.zalmevik.kol.PnlTextFormatter

open class BaseCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var mViewModel: KolHomeViewModel? = null

    protected fun fillPnlText(tv: TextView, value: String, enablePnlColor: Boolean = true) {
        tv.text = PnlTextFormatter.formatPnlText(value.safeDouble())
        if (enablePnlColor) {
            ValueFormatter.setPnlTextColor(tv, value.safeDouble())
        }
    }

    protected fun fillRoiText(tv: TextView, value: String) {
        tv.text = PnlTextFormatter.formatRoiText(value.safeDouble())
        ValueFormatter.setPnlTextColor(tv, value.safeDouble())
    }

    protected fun fillVolumeText(tv: TextView, value: String) {
        tv.text = PnlTextFormatter.formatVolumeText(value.safeDouble())
    }

    /** The same fills, called on the text view. */
    @JvmName("fillPnlTextOnView")
    protected fun TextView.fillPnlText(value: String, enablePnlColor: Boolean = true) = fillPnlText(this, value, enablePnlColor)

    /**
     * JvmName gives the extension forms distinct JVM names, because each compiles to the same
     * parameter list as the member it wraps.
     */
    @JvmName("fillRoiTextOnView")
    protected fun TextView.fillRoiText(value: String) = fillRoiText(this, value)

    @JvmName("fillVolumeTextOnView")
    protected fun TextView.fillVolumeText(value: String) = fillVolumeText(this, value)


    fun setViewModel(viewModel: KolHomeViewModel?) {
        // Only the first non-null model is kept, and onBindViewModel runs once for it. Passing
        // null while unset still calls the hook and leaves binding open. Assigning mViewModel
        // directly skips the hook.
        if (mViewModel != null) {
            return
        }
        mViewModel = viewModel
        onBindViewModel()
    }

    /**
     * 允许子类覆写
     */
    open fun onBindViewModel() {}
}
