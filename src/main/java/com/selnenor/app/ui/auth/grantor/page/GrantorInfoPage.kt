/*
 * Asks the signed-in user to approve an authorization request. It fills in the avatar, nickname
 * and email from UserManager's current user once, at construction, so later changes to the user
 * are not shown. It reports the user's choice through onAuth or onCancel.
 */
package com.selnenor.app.ui.auth.grantor.page

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.report.ZalmeVikUrls
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ImageUtil
import com.selnenor.app.databinding.PageAuthOhterAppBinding
import com.selnenor.app.manager.user.UserManager
import decoration.DebouncedClickListener

class GrantorInfoPage(context: Context) : BaseGrantPage(context) {

    var onAuth: (() -> Unit)? = null

    var onCancel: ((error: SelnenorException) -> Unit)? = null

    val binding: PageAuthOhterAppBinding

    init {
        binding = PageAuthOhterAppBinding.inflate(LayoutInflater.from(context), this, true)
        setupViews()
    }

    private fun bindUserInfo() {
        UserManager.instance.userInfo.apply {
            ImageUtil.loadCircleImg(context, binding.ivAvtar, ZalmeVikUrls.imageUrl(avatar))
            binding.tvNickName.text = nickName
            // A null email is shown as a placeholder instead of being left blank.
            binding.tvEmail.text = email ?: "--"
        }
    }

    private fun setupViews() {
        bindUserInfo()

        binding.btnAuth.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View?) {
                onAuth?.invoke()
            }
        })
        // Unlike the approve button, this click is not debounced. It passes an error with code
        // -100, so the caller can handle cancellation on its error path.
        binding.btnCancl.setOnClickListener {
            onCancel?.invoke(SelnenorException.create(-100, "user canceled"))
        }
    }
}
