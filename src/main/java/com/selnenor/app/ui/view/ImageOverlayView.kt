/*
 * Frame layout that draws up to maxCount images in an overlapping horizontal row, with each image
 * shifted by itemSize minus overlap. setData clears all children and adds one ImageView per URL.
 * loadImage uses ImageUtil's circle loader or plain Glide with a placeholder, depending on shape.
 * Count, shape, size, overlap and order come from XML attributes read once at construction.
 */
package com.selnenor.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import app.util.DensityUtils
import com.bumptech.glide.Glide
import com.selnenor.app.R
import com.selnenor.app.common.util.ImageUtil

class ImageOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : FrameLayout(context, attrs, style) {
    companion object {

        const val SHAPE_ROUND = 0
        const val SHAPE_CIRCLE = 1
    }

    /**
     * Defaults used when the matching attribute is absent.
     */
    private var maxCount = 3
    private var shape = SHAPE_ROUND
    private var itemSize = DensityUtils.dp2Px(24f)

    private var overlap = DensityUtils.dp2Px(4f)

    private var reverseOrder = 0

    init {
        initAttrs(context, attrs)
    }

    /**
     * Any exception is swallowed, so the defaults above stay in effect.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        try {
            val array = context.obtainStyledAttributes(attrs, R.styleable.ImageOverlayView)
            maxCount = array.getInt(2, maxCount)
            // Any value other than SHAPE_CIRCLE loads a plain, unclipped image through Glide.
            shape = array.getInt(5, 0)
            itemSize = array.getDimensionPixelSize(1, itemSize)
            overlap = array.getDimensionPixelSize(3, overlap)
            reverseOrder = array.getInt(0, reverseOrder)
            array.recycle()
        } catch (e: Exception) {
        }
    }

    private fun addImageView(index: Int, url: String, placeHolder: Int) {
        val imageView = ImageView(context)

        val lp = LayoutParams(itemSize, itemSize).apply {
            // Example: with itemSize 24dp and overlap 4dp, step is 20dp, so index 2 sits 40dp from
            // the left.
            leftMargin = index * (itemSize - overlap)
        }

        addView(imageView, lp)
        loadImage(imageView, url, placeHolder)
    }
    fun loadImage(imageView: ImageView, url: String, placeHolder: Int) {
        if (shape == SHAPE_CIRCLE) {
            ImageUtil.loadCircleImg(context, imageView, url, placeHolder)
        } else {
            Glide.with(context).load(url).placeholder(placeHolder).into(imageView)

        }
    }
    fun setData(data: List<String>?,  placeHolder: Int) {
        // A null list just clears the row.
        val urlList = (data ?: emptyList())
        removeAllViews()

        // A FrameLayout draws later children above earlier ones, so the default branch puts later
        // items on top.
        if (reverseOrder == 1) {
            // Add from the last item so earlier items are drawn on top
            urlList.take(maxCount).let {
                for (i in it.size - 1 downTo 0) {
                    addImageView(i, it[i], placeHolder)
                }
            }
        } else {
            // take(maxCount) silently drops URLs beyond the limit.
            urlList.take(maxCount).forEachIndexed { index, url ->
                addImageView(index, url, placeHolder)
            }
        }
    }

}
