/*
 * Shows a loading icon that spins one full turn per second while the view is attached and itself
 * visible. A single animator is created in init and reused. Attaching to a window or becoming
 * visible starts it, while detaching or hiding cancels it and resets the icon to upright.
 */
package com.selnenor.app.ui.funds.spot.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.Keep
import com.selnenor.app.R

@Keep
class PnlLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val imageView: ImageView = ImageView(context)

    private var rotateAnimator: ObjectAnimator? = null

    init {
        imageView.apply {
            setImageResource(R.drawable.ic_common_chart_loading)
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        addView(imageView)

        initRotateAnimation()
    }

    private fun initRotateAnimation() {
        // Animates the image's rotation property from 0 to 360 degrees linearly and repeats
        // without end, so the speed stays the same across turns.
        rotateAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f).apply {
            duration = 1000L
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    private fun startRotateAnimation() {
        // Skips the start when the animator is already running, so repeated events do not restart
        // the spin from zero.
        if (rotateAnimator?.isRunning == false) {
            rotateAnimator?.start()
        }
    }

    private fun stopRotateAnimation() {
        rotateAnimator?.let { animator ->
            if (animator.isRunning) {
                animator.cancel()
            }
        }
        // cancel leaves the icon at whatever angle it had reached, so the rotation is reset to 0
        // for a clean next start.
        imageView.rotation = 0f
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching while invisible or gone leaves the animator idle until the view is shown.
        if (visibility == VISIBLE) {
            startRotateAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopRotateAnimation()
    }

    override fun onVisibilityChanged(changedView: android.view.View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only changes to this view's own visibility are handled; hiding an ancestor does not stop
        // the animator.
        if (changedView == this) {
            when (visibility) {
                VISIBLE -> startRotateAnimation()
                INVISIBLE, GONE -> stopRotateAnimation()
            }
        }
    }
}
