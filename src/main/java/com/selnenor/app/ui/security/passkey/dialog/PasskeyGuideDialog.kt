/*
 * Shows a bottom-sheet guide that explains passkey login and waits for the user to confirm. The
 * description is built like the add dialog's, with a bold phrase and a learn-more link. Here both
 * the title and the no-password line switch on whether the current user is a main account, and
 * each of them reads the user info separately. The binding comes from getViewBinding through the
 * base class. Confirm dismisses the sheet and then runs the caller's callback.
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
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.DialogPasskeyGuideBinding
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.widget.dialog.SingleBindingDialog

/**
 * Passkey guide dialog; [onConfirmClick] runs after the user confirms.
 */
class PasskeyGuideDialog(
    context: Context,
    private val onConfirmClick: () -> Unit
) : SingleBindingDialog<DialogPasskeyGuideBinding>(
    context, R.style.BottomSheetDialogFont
) {

    override fun onCreateView(root: View) {

        // Setup the description spanning text
        setupDescription()


        binding.btnConfirm.setOnClickListener {
            dismiss()
            onConfirmClick()
        }
    }

    /**
     * Inflates the binding that onCreateView and setupDescription reach through binding, with no
     * parent view.
     */
    override fun getViewBinding(): DialogPasskeyGuideBinding {
        return DialogPasskeyGuideBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Public, so calling it again rebuilds the spans and re-reads the account type for both
     * headings.
     */
    fun setupDescription() {
        // This phrase is a fixed literal, not a string resource, so the bold span depends on the
        // formatted description containing exactly these characters.
        val highlightText =
            "face or fingerprint"
        val learnMoreText = context.getString(R.string.learnMore)
        val fullText = StringUtil.getString(R.string.passkey_enable_desc, highlightText, learnMoreText)

        val spannable: Spannable = SpannableString(fullText)
        // Main accounts get the withdraw-flavoured title and line, and any other account gets the
        // passkey-login wording.
        binding.tvHeadTitle.setText(
            if (UserManager.getInstance()
                    .getUserInfo()
                    .isMainAccount()
            ) R.string.withdraw_passkey_login_withdraw else R.string.passkey_enable_login
        )
        binding.tvLoginNoPwd.setText(
            if (UserManager.getInstance()
                    .getUserInfo()
                    .isMainAccount()
            ) R.string.withdraw_passkey_no_pwd else R.string.passkey_direct_log
        )
        // Bold highlight text
        val startIdx = fullText.indexOf(highlightText)
        // Bolds the first match of the phrase; e.g. a phrase at index 10 spans 10 to 29 for its 19
        // characters.
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            startIdx,
            startIdx + highlightText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Tappable "Learn more" link
        spannable.setSpan(
            object : ClickableSpan() {
                // The span starts at the first learn-more match and ends at the end of the text,
                // so a tap anywhere in that tail opens the learn-more page.
                override fun onClick(widget: View) {
                    PasskeyNotSupportedHelper.jumpLearnMore(context)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Underline is removed after the superclass applies link styling, so the link
                    // colour stays.
                    ds.isUnderlineText = false
                }
            },
            fullText.indexOf(learnMoreText),
            fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvDesc.apply {
            movementMethod = LinkMovementMethod.getInstance()
            isLongClickable = false
            setText(spannable)
        }
    }

}
