/*
 * Shows a custom toast at the top of the foreground activity, styled by one of four style
 * constants. Callers chain ToastBuilder setters or use the show helpers. ToastBuilder.show hands
 * the builder to dispatch, which runs displaySafely at once on the main thread or otherwise posts
 * it through mainHandler. displayToast cancels the toast held in toastRef, inflates and tints the
 * layout, shows the new toast and stores a weak reference to it, so this object tracks at most one
 * toast at a time.
 */
package app.log

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.context.DrawableIds
import app.context.LayoutIds
import com.selnenor.app.R
import app.util.DensityUtils
import app.util.DrawableUtils2
import com.selnenor.android.runtime.app.AppState
import com.selnenor.android.runtime.task.MainThreadHandler
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

/**
 * 全局Toast 工具类
 */
object ToastUtil {

    /**
     * displayToast reads these values. Any value other than 2, 3 or 4, including STYLE_NORMAL,
     * falls through to white text with the info icon.
     */
    const val STYLE_NORMAL = 1
    const val STYLE_ERROR = 2
    const val STYLE_SUCCESS = 3
    const val STYLE_WARN = 4

    /**
     * Weak, so the stored toast and its inflated view can still be collected; cancelCurrent reads
     * it and displayToast replaces it.
     */
    private var toastRef: WeakReference<Toast>? = null
    private val mainHandler: Handler = MainThreadHandler()

    class ToastBuilder {

        var style: Int = STYLE_NORMAL
        var msg: String = ""
        // True selects Toast.LENGTH_LONG, false selects LENGTH_SHORT.
        var duration = false

        fun setUIStyle(style: Int): ToastBuilder {
            this.style = style
            return this
        }

        fun setMessage(message: String): ToastBuilder {
            this.msg = message
            return this
        }

        fun setLongDuration(duration: Boolean): ToastBuilder {
            this.duration = duration
            return this
        }

        // The builder itself is passed on, and off the main thread it is read only when the posted
        // task runs, so changing it after show can alter the toast that appears.
        fun show() {
            dispatch(this)
        }
    }

    /**
     * 创建 ToastBuilder
     */
    fun newBuilder(): ToastBuilder {
        return ToastBuilder()
    }

    /**
     * 展示普通消息
     */
    fun show(message: String) {
        newBuilder().setUIStyle(STYLE_NORMAL).setMessage(message).show()
    }

    /**
     * 展示错误消息
     */
    fun showError(message: String) {
        newBuilder().setUIStyle(STYLE_ERROR).setMessage(message).show()
    }

    /**
     * 展示成功消息
     */
    fun showSuccess(message: String) {
        newBuilder().setUIStyle(STYLE_SUCCESS).setMessage(message).show()
    }

    /**
     * 展示警示消息
     */
    fun showWarn(message: String) {
        newBuilder().setUIStyle(STYLE_WARN).setMessage(message).show()
    }

    /**
     * Cancel current toast
     */
    fun cancelCurrent() {
        val ref = toastRef
        if (ref != null) {
            val toast = ref.get()
            if (toast != null) {
                // toastRef is cleared only after a live toast is cancelled; if the toast was
                // already collected, the empty reference stays until the next display replaces it.
                toast.cancel()
                toastRef = null
            }
        }
    }

    fun dispatch(builder: ToastBuilder) {
        if (isMainThread()) displaySafely(builder)
        else mainHandler.post { displaySafely(builder) }
    }

    /**
     * Compares the main looper's thread with the caller's thread by identity.
     */
    fun isMainThread(): Boolean = Looper.getMainLooper().thread === Thread.currentThread()

    fun displayToast(builder: ToastBuilder) {
        // Runs before the foreground check, so the previous toast is dismissed even when no new
        // one can be shown.
        cancelCurrent()
        val foregroundActivity = AppState.getInstance().getForegroundActivity() ?: return
        val view = LayoutInflater.from(foregroundActivity).inflate(LayoutIds.layout_selnenor_toast, null)
        val contentView = view.findViewById<View>(R.id.containerView)
        val toastBg = view.findViewById<View>(R.id.contentView)
        val bdColor = ContextCompat.getColor(foregroundActivity, R.color.toast_bg_color)
        toastBg.background =
            DrawableUtils2.createSolidDrawable(foregroundActivity, 22f, bdColor)

        val tvText = view.findViewById<TextView>(R.id.tv_title)
        val ivIcon = view.findViewById<ImageView>(R.id.iv_icon)

        //default
        var tintColor = ContextCompat.getColor(foregroundActivity, R.color.white)
        var iconDrawable = ContextCompat.getDrawable(foregroundActivity, DrawableIds.ic_toast_info_svg)

        // Example: STYLE_SUCCESS gives green text and a green tint on the success icon; STYLE_WARN
        // keeps the info icon but tints it orange.
        if (builder.style == STYLE_SUCCESS) {
            tintColor = ContextCompat.getColor(foregroundActivity, R.color.green_main)
            iconDrawable =
                ContextCompat.getDrawable(foregroundActivity, DrawableIds.ic_toast_success_svg)

        } else if (builder.style == STYLE_ERROR) {
            tintColor = ContextCompat.getColor(foregroundActivity, R.color.red_main)
            iconDrawable =
                ContextCompat.getDrawable(foregroundActivity, DrawableIds.ic_toast_error_svg)

        } else if (builder.style == STYLE_WARN) {
            tintColor = ContextCompat.getColor(foregroundActivity, R.color.orange_main)
            iconDrawable = ContextCompat.getDrawable(foregroundActivity, DrawableIds.ic_toast_info_svg)

        }
        ivIcon.setImageDrawable(iconDrawable)
        ivIcon.setColorFilter(tintColor)

        tvText.text = builder.msg
        tvText.setTextColor(tintColor)

        val toast = Toast(foregroundActivity)
        toast.view = view
        toast.duration = if (builder.duration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        val wLp = contentView.layoutParams
        // Stretches the container to the full screen width; with zero margins and top gravity, the
        // toast spans the top edge.
        wLp.width = DensityUtils.getScreenWidth()
        toast.setMargin(0f, 0f)
        toast.setGravity(Gravity.TOP, 0, 0)
        toast.show()

        toastRef = WeakReference(toast)
    }

    /**
     * Any Exception from inflating, resource lookup or showing is swallowed here, so it does not
     * reach the caller or the posted task.
     */
    fun displaySafely(builder: ToastBuilder) {
        try {
            displayToast(builder)
        } catch (ignored: Exception) {
        }
    }

}
