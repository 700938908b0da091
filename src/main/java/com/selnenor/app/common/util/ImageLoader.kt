/*
 * Wraps Glide to put images into an ImageView, either circle-cropped from a url string or a File,
 * or plain or rounded from a url or a drawable resource id. Every request disables animation, and
 * NO_HOLDER marks a placeholder or error argument that is not set. The circle loaders share one
 * pattern: for a missing source they clear the view and fall back to the placeholder. Otherwise
 * they load with a listener that puts the placeholder back on failure.
 */
package com.selnenor.app.common.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import java.io.File
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import app.util.DensityUtils

object ImageLoader {

    @JvmStatic
    fun loadCircleImg(context: Context?, iv: ImageView, url: String?, placeholder: Int = NO_HOLDER) {
        // A null or empty url never loads through Glide. Any earlier request on the view is
        // cleared, then only the placeholder is set when one is given.
        if (TextUtils.isEmpty(url)) {
            Glide.with(context ?: iv.context).clear(iv)
            if (placeholder != NO_HOLDER) {
                iv.setImageResource(placeholder)
            }
            return
        }
        // When context is null, the ImageView's own context drives the Glide request and its
        // lifecycle.
        var builder = Glide.with(context ?: iv.context).load(url)
        if (placeholder != NO_HOLDER) {
            builder = builder.placeholder(placeholder)
        }
        builder.dontAnimate()
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // No error drawable is set on these requests, so the placeholder is reapplied
                    // by hand to show something after a failed load.
                    if (placeholder != NO_HOLDER) {
                        iv.setImageResource(placeholder)
                    }
                    // Returning true marks the failure as handled, so Glide does not pass it on to
                    // the target.
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide set the loaded drawable on the ImageView itself.
                    return false
                }
            }) //如果加载成功不做处理
            .transform(CircleCrop())
            .into(iv)
    }


    /**
     * Follows the same flow as the url overload, with the File as the Glide model.
     */
    @JvmStatic
    fun loadCircleImg(context: Context?, iv: ImageView, file: File?, placeholder: Int = NO_HOLDER) {
        // A null file is handled like an empty url: any earlier request is cleared, then only the
        // placeholder is set.
        if (file == null) {
            Glide.with(context ?: iv.context).clear(iv)
            if (placeholder != NO_HOLDER) {
                iv.setImageResource(placeholder)
            }
            return
        }
        var builder = Glide.with(context ?: iv.context).load(file)
        if (placeholder != NO_HOLDER) {
            builder = builder.placeholder(placeholder)
        }
        builder.dontAnimate()
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    if (placeholder != NO_HOLDER) {
                        iv.setImageResource(placeholder)
                    }
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            }) //如果加载成功不做处理
            .transform(CircleCrop())
            .into(iv)
    }


    @JvmStatic
    @JvmOverloads
    fun loadImage(
        iv: ImageView,
        url: String?,
        radius: Int = 0,
        placeholder: Int = NO_HOLDER,
        error: Int = NO_HOLDER,
    ) {
        // Unlike the circle loaders, the url goes to Glide without an emptiness check. A given
        // error resource is applied through Glide's own error option rather than a listener.
        var builder = Glide.with(iv).load(url)
        if (placeholder != NO_HOLDER) {
            builder = builder.placeholder(placeholder)
        }
        if (error != NO_HOLDER) {
            builder = builder.error(error)
        }
        // radius goes through DensityUtils.dp2Px, and RoundedCorners takes the result as pixels. A
        // radius of 0 or below skips the transform.
        if (radius > 0)
            builder.dontAnimate()
                .transform(RoundedCorners(DensityUtils.dp2Px(radius.toFloat())))
                .into(iv)
        else builder.dontAnimate().into(iv)
    }

    @JvmStatic
    @JvmOverloads
    fun loadImage(iv: ImageView, resId: Int, radius: Int = 0) {
        val builder = Glide.with(iv).load(resId)
        if (radius > 0)
            builder.dontAnimate().transform(RoundedCorners(DensityUtils.dp2Px(radius.toFloat())))
                .into(iv)
        else
            builder.dontAnimate().into(iv)
    }

    /**
     * Sentinel meaning no drawable; any other value is passed on as a drawable resource id.
     */
    const val NO_HOLDER = -1
}
