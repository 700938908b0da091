/*
 * Puts a view back upright, visible and unscaled, with an alpha the caller chooses.
 */
package ui.util.view

import android.view.View

object ViewResetUtils {

    fun reset(view: View, alpha: Float) {
        // 重置旋转
        resetRotation(view)

        // 重置可见性
        view.visibility = View.VISIBLE

        // 重置透明度
        view.alpha = alpha

        // 重置缩放
        view.scaleX = 1.0f
        view.scaleY = 1.0f
    }

    /**
     * Clears rotation about all three axes; reset calls this first.
     */
    fun resetRotation(view: View) {
        view.rotation = 0f
        view.rotationX = 0f
        view.rotationY = 0f
    }
}
