/*
 * Shows a dialog that introduces passkeys, with a description in which one phrase is bold and a
 * trailing learn-more link opens a help page. The no-password line below it depends on whether the
 * signed-in user is a main account. The lateinit binding is assigned in buildRootView, and
 * onCreateView reads it, so buildRootView must run first or the first binding access throws. Back
 * only dismisses; continue dismisses and then runs the caller's callback.
 */
package com.selnenor.app.ui.security.passkey.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import app.ui.passkey.PasskeyNotSupportedHelper
import com.selnenor.android.runtime.widget.dialog.BaseDialog
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.DialogPasskeyAddBinding
import com.selnenor.app.manager.user.UserManager

/**
 * Dialog introducing passkeys; [onContinue] runs after the user taps continue.
 */
class PasskeyAddDialog(
    context: Context,
    val onContinue: () -> Unit
) : BaseDialog(context, 3, R.style.VerifyCodeDialogStandard) {
    private lateinit var mBinding: DialogPasskeyAddBinding


    override fun buildRootView(): View {
        mBinding = DialogPasskeyAddBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun onCreateView(root: View) {
        mBinding.ivBack.setOnClickListener { dismiss() }

        // Setup the description spanning text
        setupDescription()

        mBinding.btnContinue.setOnClickListener {
            dismiss()
            // Dismissal is requested before the callback runs, so whatever onContinue opens
            // appears while this dialog is already closing.
            onContinue()
        }
    }

    /**
     * No layout resource id is given here, since the view comes from buildRootView.
     */
    override fun getLayoutResId() = -1



    private fun setupDescription() {
        val highlightText =
            context.getString(R.string.passkey_face_or_finger)
        val learnMoreText = context.getString(R.string.learnMore)
        // The description is formatted with both pieces, and the span offsets below are then found
        // by searching this formatted result.
        val fullText = StringUtil.getString(R.string.passkey_enable_desc, highlightText, learnMoreText)

        val spannable: Spannable = SpannableString(fullText)
        mBinding.tvLoginNoPwd.setText(
            if (UserManager.getInstance()
                    .getUserInfo()
                    .isMainAccount()
            ) R.string.withdraw_passkey_no_pwd else R.string.passkey_direct_log
        )
        // Bold highlight text
        val startIdx = fullText.indexOf(highlightText)
        // Bolds the first occurrence only; e.g. a phrase starting at 20 with length 19 covers 20
        // up to 39. INCLUSIVE_EXCLUSIVE makes text inserted at the start take the bold, but not
        // text appended at the end.
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            startIdx,
            startIdx + highlightText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Tappable "Learn more" link
        spannable.setSpan(
            object : ClickableSpan() {
                // The link span runs from the first occurrence of the learn-more text to the end
                // of the whole string, so any trailing characters are tappable too.
                override fun onClick(widget: View) {
                    PasskeyNotSupportedHelper.jumpLearnMore(context)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Keeps the default link colour from the superclass but drops its underline.
                    ds.isUnderlineText = false
                }
            },
            fullText.indexOf(learnMoreText),
            fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        mBinding.tvDesc.apply {
            // Without LinkMovementMethod, taps on the ClickableSpan are never delivered to
            // onClick.
            movementMethod = LinkMovementMethod.getInstance()
            isLongClickable = false
            setText(spannable)
        }
    }
}
