/*
 * Vertical quick-action tile whose title and icon can be set from XML attributes; without them, or
 * when created in code, the inflated layout keeps its own title and icon.
 */
package com.selnenor.app.ui.main.tabwallet.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selnenor.app.R
import com.selnenor.app.databinding.LayoutAssetQuickActionBinding

class WalletQuickActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    /**
     * Initialized before init runs, so the binding is ready when the attributes are applied.
     */
    val binding: LayoutAssetQuickActionBinding = LayoutAssetQuickActionBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        attrs?.let {
            val a = context.obtainStyledAttributes(attrs, R.styleable.WalletQuickActionView)
            // Reads the WalletQuickActionView styleable by index, 1 as the title and 0 as the
            // icon; an empty title or icon id 0 leaves the layout's value.
            val title = a.getString(1)
            val iconRes = a.getResourceId(0, 0)
            if (!title.isNullOrEmpty()) {
                binding.tvTitle.text = title
            }
            if (iconRes != 0) {
                binding.ivIcon.setImageResource(iconRes)
            }
            a.recycle()
        }
    }
}
