/*
 * Shows the authorization success screen with a complete button; a debounced click invokes
 * onClose, if one is set.
 */
package com.selnenor.app.ui.auth.grantor.page

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.selnenor.app.databinding.PageAuthConnectSuccessBinding
import decoration.DebouncedClickListener

/**
 * Unlike the other grant pages, this one can be inflated from XML, because the overloaded
 * constructor forwards attrs and style.
 */
class GrantorSuccessPage @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int = 0
) : BaseGrantPage(context, attrs, style) {

    val binding: PageAuthConnectSuccessBinding

    var onClose: (() -> Unit)? = null

    init {
        binding = PageAuthConnectSuccessBinding.inflate(LayoutInflater.from(context), this, true)
        binding.btnComplete.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View?) {
                onClose?.invoke()
            }
        })
    }
}
