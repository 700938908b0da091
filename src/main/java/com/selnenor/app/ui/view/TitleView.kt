/*
 * Title bar that inflates its own layout, gives it a back button that closes the hosting Activity,
 * and reads XML attributes for the title text, divider line and an optional icon. The XML
 * attributes are applied once, in init. setTitle and setTitleIcon can later replace the text and
 * icon from code, and they overwrite whatever the attributes set.
 */
package com.selnenor.app.ui.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.selnenor.app.common.util.ImageUtil
import app.util2.gone
import app.util2.show
import app.util2.showOrGone
import com.selnenor.app.R
import com.selnenor.app.databinding.TitleBarBinding

class TitleView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr, defStyleRes) {

    /**
     * Because attachToRoot is true, inflate returns this view itself, so bind finds the child
     * views underneath the TitleView.
     */
    val binding = TitleBarBinding.bind(LayoutInflater.from(context).inflate(R.layout.title_bar, this, true))

    init {
        // Back button finishes the hosting activity; taps within 500 ms of the last one are ignored
        var lastClickTime: Long = 0
        binding.backIv.run {
            setOnClickListener {
                val time = System.currentTimeMillis()
                // lastClickTime starts at 0, so the first tap always passes; a tap at 1000 ms
                // followed by one at 1400 ms differs by 400, so the second is dropped.
                if (time - lastClickTime > 500) {
                    lastClickTime = time
                    // If the context is not an Activity, the tap is still recorded but nothing is
                    // closed.
                    if (context is Activity) {
                        (context as Activity).finish()
                    }
                }
            }
        }
        // Attributes exist only when the view is inflated from XML; a view built in code keeps the
        // layout's defaults.
        attr?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                R.styleable.TitleView,
                defStyleAttr,
                defStyleRes
            )
            // Indices 0, 1 and 2 are positions in the TitleView styleable array; without a value
            // the layout's own text stays.
            if (typedArray.hasValue(2)) {
                binding.tvTitle.text = typedArray.getString(2)
            }
            // The divider is hidden unless the attribute is explicitly true.
            binding.viewLine.showOrGone(typedArray.getBoolean(1, false))
            if (typedArray.hasValue(0)) {
                // The default drawable applies only when the attribute is present but holds no
                // resource id.
                val id =
                    typedArray.getResourceId(0, R.drawable.ic_ava_default)
                binding.ivTitleIcon.setImageResource(id)
                binding.ivTitleIcon.show()
            } else {
                binding.ivTitleIcon.gone()
            }
            // Recycled after the last read; the TypedArray must not be used after this.
            typedArray.recycle()
        }
    }

    fun setTitle(title: String?) {
        binding.tvTitle.text = title
    }

    fun setTitleIcon(icon: String?, roundCorner: Int){
        // A null or empty icon hides the view and skips loading, so an old image is not reloaded.
        binding.ivTitleIcon.showOrGone(!icon.isNullOrEmpty())
        if(!icon.isNullOrEmpty()){
            ImageUtil.loadRoundRadiusImg(context, binding.ivTitleIcon, icon, roundCorner, 0)
        }
    }
}
