package app.glide.ext

import android.graphics.Outline
import android.graphics.drawable.PictureDrawable
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads SVG icons through the SVG decoder that the app's Glide module registers.
 */
object SvgImageLoader {

    /**
     * The picture is clipped to a circle by the view's outline, since Glide's bitmap transforms
     * do not apply to a PictureDrawable. A PictureDrawable needs a software layer to draw.
     */
    @JvmStatic
    fun loadCircleSvgImage(imageView: ImageView, url: String?) {
        imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        imageView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setOval(0, 0, view.width, view.height)
            }
        }
        imageView.clipToOutline = true
        Glide.with(imageView)
            .`as`(PictureDrawable::class.java)
            .load(url)
            .into(imageView)
    }
}
