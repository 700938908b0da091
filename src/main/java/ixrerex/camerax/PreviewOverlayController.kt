/*
 * Links a PreviewView and an overlay ImageView for freeze-frame snapshots and focus input.
 * refreshSnapshot() grabs the current preview bitmap and shows it as the overlay background.
 * showSnapshotDelayed() schedules clearSnapshot() to hide the overlay and recycle that bitmap 200
 * ms later. Clicks and touch-downs pass coordinates to callback: a click sends the preview centre,
 * and a touch sends the touch point. Views are held weakly, so each step quietly does nothing for
 * a view that is gone.
 */
package ixrerex.camerax

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.camera.view.PreviewView
import com.ixrerex.commons.camera.Size
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.lang.ref.WeakReference

@NBSInstrumented
internal class PreviewOverlayController : CameraUiHolder, View.OnClickListener, View.OnTouchListener {

    @JvmField
    var previewRef: WeakReference<PreviewView>? = null
    @JvmField
    var imageViewRef: WeakReference<ImageView>? = null
    @JvmField
    var callback: FocusCallback? = null

    @JvmField
    var snapshot: Bitmap? = null

    override fun refreshSnapshot() {
        // The previous bitmap is recycled before it is replaced; the new snapshot may be null if
        // the preview has nothing to render, which leaves an empty background.
        snapshot?.recycle()
        snapshot = previewRef?.get()?.bitmap

        val imageView = imageViewRef?.get() ?: return
        imageView.background = BitmapDrawable(imageView.context?.resources, snapshot)
        imageView.visibility = View.VISIBLE
        imageView.invalidate()
    }

    override fun showSnapshotDelayed() {
        imageViewRef?.get()?.postDelayed(
            { clearSnapshot(this) },
            200
        )
    }

    override fun onClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        // For a 1080x1920 preview the callback gets (540, 960); with no preview it gets (0, 0).
        val previewSize = previewRef?.get()?.let { Size(it.width, it.height) } ?: Size(0, 0)
        callback?.invoke(
            previewSize.width / 2,
            previewSize.height / 2
        )
        NBSActionInstrumentation.onClickEventExit()
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()

        if (event.action == MotionEvent.ACTION_DOWN) {
            callback?.invoke(x, y)
        }

        // Returning false leaves the event unconsumed, so the view still processes the touch
        // itself.
        return false
    }

    companion object {
        private fun clearSnapshot(previewOverlayController: PreviewOverlayController) {
            previewOverlayController.imageViewRef?.get()?.let { imageView ->
                imageView.visibility = View.GONE
                imageView.background = null
            }

            previewOverlayController.snapshot?.let { it.recycle() }
            previewOverlayController.snapshot = null
        }
    }
}
