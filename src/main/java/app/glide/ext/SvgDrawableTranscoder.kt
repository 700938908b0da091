/*
 * Renders a decoded SVG to a Picture and wraps it in a PictureDrawable, so Glide can display the
 * decoder's output.
 */
package app.glide.ext

import android.graphics.Picture
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG

class SvgDrawableTranscoder : ResourceTranscoder<SVG, PictureDrawable> {
    override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<PictureDrawable>? {
        return try {
            val svg = toTranscode.get() as SVG
            // No target size is passed here, so the picture's size comes from the SVG itself; any
            // failure returns null.
            val picture: Picture = svg.renderToPicture()
            SimpleResource(PictureDrawable(picture))
        } catch (e: Throwable) {
            null
        }
    }

}
