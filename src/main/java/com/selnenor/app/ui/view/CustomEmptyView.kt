/*
 * Compound view that inflates an empty-state layout into itself and shows one of two sub-layouts:
 * a list-row style with title and description, or an image-text style with an optional image,
 * state text and info text. XML attributes can pick a style during construction, and callers can
 * switch later through showEmpty with an EmptyUIType. showEmpty routes the image-text case to
 * showImageText and fills the list-row case directly. Either path hides the other sub-layout, so
 * only one is visible after each call.
 */
package com.selnenor.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.gone
import app.util2.show
import app.util2.showOrGone
import com.selnenor.app.R
import com.selnenor.app.databinding.LayoutCustomEmptyBinding

class CustomEmptyView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0, ) : ConstraintLayout(context, attributeSet, defStyle, defStyleRes) {

    /**
     * Value of the type attribute that selects the image-text style during construction.
     */
    private val imageTextType = 1  //图文
    /**
     * Value that selects the list-row style; because the type is read with a default of -1, a
     * missing attribute matches neither style and init shows nothing.
     */
    private var listRowType = 0  //列表数据

    val binding: LayoutCustomEmptyBinding

    init {
        // With attachToRoot true, inflate returns this view, so bind looks up the child views
        // inside this container.
        val root = LayoutInflater.from(context).inflate(R.layout.layout_custom_empty, this, true)
        binding = LayoutCustomEmptyBinding.bind(root)
        attributeSet?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.CustomEmptyView)
            // Any value other than 0 or 1, including the -1 default, skips all setup.
            val customType = typedArray.getInt(4, -1)
            if (customType == listRowType) {
                val title = typedArray.getString(3)
                val info = typedArray.getString(2)
                showEmpty(EmptyUIType.ListRowItemType(title, info))
            } else if (customType == imageTextType) {
                val title = typedArray.getString(3)
                val info = typedArray.getString(2)
                // Falls back to a transparent drawable, so picRes is never null on this path and
                // ivEmpty stays shown.
                val image = typedArray.getResourceId(1, R.drawable.transparent)
                showEmpty(EmptyUIType.ImageTextType(image, title, info))
            }
            typedArray.recycle()
        }
    }


    sealed class EmptyUIType {
        data class ListRowItemType(val state: String? = null, val info: String? = null): EmptyUIType()
        data class ImageTextType(val picRes: Int? = null, val state: String? = null, val info: String? = null): EmptyUIType()
    }


    //显示图文样式
    fun showImageText(picRes: Int?, state: String?, info: String?) {
        binding.layoutItem.gone()
        binding.layoutImageText.show()

        // A null argument hides the view but keeps its old content; for example, passing a null
        // state hides tvState while its previous text remains set.
        binding.ivEmpty.showOrGone(picRes != null)
        picRes?.let {
            binding.ivEmpty.setImageResource(picRes)
        }

        binding.tvState.showOrGone(state != null)
        state?.let {
            binding.tvState.text = state
        }

        binding.tvInfo.showOrGone(info != null)
        info?.let {
            binding.tvInfo.text = info
        }
    }

    //显示空数据
    fun showEmpty(emptyUIType: EmptyUIType) {
        when (emptyUIType) {
            is EmptyUIType.ImageTextType ->{
                showImageText(emptyUIType.picRes, emptyUIType.state, emptyUIType.info)
            }
            is EmptyUIType.ListRowItemType ->{
                binding.layoutItem.show()
                binding.layoutImageText.gone()
                // Unlike the image-text path, null values here only clear the text, and both text
                // views stay visible.
                binding.tvItemTitle.text = emptyUIType.state
                binding.tvItemDesc.text = emptyUIType.info
            }
        }
    }


}
