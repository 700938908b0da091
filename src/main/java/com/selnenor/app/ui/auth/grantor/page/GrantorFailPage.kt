/*
 * Shows an authorization failure message with a retry button whose debounced click runs onReAuth,
 * if one is set.
 */
package com.selnenor.app.ui.auth.grantor.page

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.selnenor.app.databinding.PageAuthConnectFailBinding
import decoration.DebouncedClickListener

class GrantorFailPage(context: Context) : BaseGrantPage(context) {

    var onReAuth: (() -> Unit)? = null

    val binding: PageAuthConnectFailBinding

    init {
        binding = PageAuthConnectFailBinding.inflate(LayoutInflater.from(context), this, true)
        binding.btnReAuth.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View?) {
                onReAuth?.invoke()
            }
        })
    }

    /**
     * Replaces the failure text; call it after construction with the message to display.
     */
    fun updateData(errorTips: String) {
        binding.tvFailTips.text = errorTips
    }
}
