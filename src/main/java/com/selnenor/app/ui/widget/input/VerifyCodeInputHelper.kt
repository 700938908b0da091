/*
 * Shows a full-screen dialog that collects six-digit verification codes from email, an
 * authenticator app, or both, depending on the builder's type string. The caller configures
 * VerifyCodeDialogBuilder, builds the dialog and calls showDialog. onCreateView then wires the
 * views for that type, silently requests the first email code and starts a once-a-second countdown
 * coroutine, which is cancelled when the dialog is dismissed. Each edit clears the error flags;
 * once each required field holds six digits, the dialog submits on its own through the input
 * callback. The caller then reports the result through triggerOnCodeSuccess or triggerOnCodeError,
 * which clears the submit guard and the loading dialog.
 */
package com.selnenor.app.ui.widget.input

import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.context.AppGlobals
import app.context.ThemeManager
import app.log.Toast2
import app.text.SpanBuilder
import app.url.ApiUrls
import app.util.DrawableUtils2
import app.util.KeyboardUtils
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.android.runtime.widget.dialog.BaseDialog
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.common.util.ClipboardUtils
import com.selnenor.app.message.router.LinkRouter
import com.selnenor.app.third.auth.AuthClientFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat

/**
 * 验证码输入弹框，支持邮箱、Google 两步验证
 */
object VerifyCodeInputHelper {

    /**
     * True only for exactly six characters that are all digits 0-9, so "012345" passes and
     * "12a456", "+12345" or a 7-digit string does not.
     */
    fun isSixDigitCode(code: String?): Boolean {
        // isNullOrEmpty also smart-casts code to non-null for the length and digit checks, so null
        // and "" both return false.
        return !code.isNullOrEmpty() && code.length == 6 && code.all { it in '0'..'9' }
    }

    /**
     * Returns the app-wide clipboard text only when it is already a six-digit code, and null
     * otherwise. The text is not trimmed, so " 123456" is rejected.
     */
    fun readClipboardCode(): String? {
        val text = ClipboardUtils.getClipboardData(AppGlobals.getAppContext())
        return text?.takeIf { isSixDigitCode(it) }
    }

    /**
     * Calls SelnenorLog.t on every access instead of caching the logger.
     */
    val logger: Logger2 get() = SelnenorLog.t("VerifyCodeInputDialog")

    /**
     * isEmailRequired and isGoogleRequired compare mType against these three values. Any other
     * string hides both sections and leaves both checks in refreshInputState true, so the
     * refreshInputState(true) call in onCreateView submits two empty codes at once.
     */
    const val INPUT_EMAIL = "email"
    const val INPUT_GOOGLE = "google"
    const val INPUT_EMAIL_GOOGLE = "email_google"

    /**
     * Passed to mEmailRequestCallback; the caller reports through it whether sending an email code
     * worked.
     */
    interface VerifyCodeCallback {

        fun onSuccess()

        fun onFail(e: SelnenorException)
    }

    /**
     * The dialog keeps this instance and reads its fields at creation and again on clicks. Each
     * setter changes the builder and returns the same instance.
     */
    class VerifyCodeDialogBuilder(val context: Context) {

        /**
         * Only read when the authenticator section is shown; it toggles the reset-2FA button
         * between VISIBLE and GONE.
         */
        var mEnableReset2Fa = false
        var mType = INPUT_GOOGLE
        /**
         * When non-null, onCreateView makes the passkey button visible and routes clicks to it.
         * When null, the button keeps its layout visibility.
         */
        var mPassKeyClickCallback: (() -> Unit)? = null
        /**
         * Called with a fresh VerifyCodeCallback each time an email code is needed. If it is null,
         * no request happens and the countdown stays at -1, showing a disabled "--".
         */
        var mEmailRequestCallback: ((VerifyCodeCallback) -> Unit)? = null
        /**
         * Receives the dialog, the trimmed email code and the trimmed authenticator code. A code
         * that the type does not require is passed as "".
         */
        var mInputCallback: ((VerifyCodeInputDialog, String, String) -> Unit)? = null
        /**
         * When non-empty, it replaces the type-based header title and turns it orange.
         */
        var topWarnMsg = ""

        fun setEmailRequestCallback(callback: (VerifyCodeCallback) -> Unit): VerifyCodeDialogBuilder {
            mEmailRequestCallback = callback
            return this
        }

        fun setEnableReset2Fa(enable: Boolean): VerifyCodeDialogBuilder {
            mEnableReset2Fa = enable
            return this
        }

        fun setInputCallback(callback: (VerifyCodeInputDialog, String, String) -> Unit): VerifyCodeDialogBuilder {
            mInputCallback = callback
            return this
        }

        fun setInputType(type: String): VerifyCodeDialogBuilder {
            mType = type
            return this
        }

        fun setPasskeyClickCallback(f: (() -> Unit)?) =
            apply { mPassKeyClickCallback = f }

        fun setWarnTitle(msg: String) = apply { topWarnMsg = msg }

        fun build(): VerifyCodeInputHelper.VerifyCodeInputDialog {
            return VerifyCodeInputDialog(this)
        }
    }

    /**
     * Coroutines run on the main thread under mJob. Cancelling mScope when the dialog is dismissed
     * ends the countdown loop.
     */
    class VerifyCodeInputDialog(private val mBuilder: VerifyCodeDialogBuilder) :
        BaseDialog(mBuilder.context, 3, R.style.VerifyCodeDialogStandard) {

        private val mJob = Job()

        private val mScope = CoroutineScope(Dispatchers.Main + mJob)

        /**
         * Set by submitCode and cleared only by triggerOnCodeError or triggerOnCodeSuccess. Until
         * one of them is called, every later submit attempt returns at once.
         */
        private var mSubmitting = false

        /**
         * -1 means no code has been sent yet ("--", disabled), 0 enables resend, and a positive
         * value is the number of seconds left.
         */
        private var mCountdownSeconds = -1

        /**
         * Set by triggerOnCodeError from the error code and cleared by any edit, so the error
         * styling lasts only until the user types.
         */
        private var mFlagErrorGoogle = false

        private var mFlagErrorEmail = false
        lateinit var mLayoutInputEmail: View
        lateinit var mTvEmailError: TextView
        lateinit var mEdtEmail: EditText
        lateinit var mTvCountDown: TextView

        lateinit var mLayoutInputGoogle: View
        lateinit var mEdtGoogle: EditText
        lateinit var mTvGoogleError: TextView

        private lateinit var mLayoutBottomError: View

        lateinit var mBtnConfirm: Button

        lateinit var mBtnPasskey: Button

        init {
            setStatusBarLight(!ThemeManager.getInstance().isDark)
            this.addSystemWindowFit()

        }

        /**
         * Runs each second from the countdown loop, and once more right after each email-request
         * result.
         */
        private fun updateCountdownText() {
            if (mCountdownSeconds < 0) {
                mTvCountDown.setTextColor(mContext.resources.getColor(R.color.text_h4))
                mTvCountDown.isEnabled = false
                mTvCountDown.text = "--"
            } else if (mCountdownSeconds == 0) {
                mTvCountDown.setTextColor(mContext.resources.getColor(R.color.text_h1))
                mTvCountDown.isEnabled = true
                mTvCountDown.text = mContext.getString(R.string.withdraw_whitelist_resend)
            } else {
                mTvCountDown.setTextColor(mContext.resources.getColor(R.color.text_h4))
                mTvCountDown.isEnabled = false
                mTvCountDown.text = "${mCountdownSeconds}s"

                // The value is shown before it is decremented. After a successful send sets 60,
                // the field shows "60s" down to "1s", and the next tick reaches 0 and offers
                // resend.
                mCountdownSeconds--
            }
        }

        override fun getLayoutResId(): Int =
            R.layout.dialog_verify_code_input


        private fun onCancelClick(view: View) {
            dismiss()
        }

        private fun onPasskeyClick(view: View) {
            mBuilder.mPassKeyClickCallback?.invoke()
        }

        /**
         * A user-triggered resend shows the loading dialog, unlike the first request made in
         * onCreateView.
         */
        private fun onResendClick(view: View) {
            requestEmailCode(true)
        }

        /**
         * Only fills the authenticator field. setText fires that field's watcher, so a valid
         * pasted code can submit right away.
         */
        private fun onPasteGoogleClick(view: View) {
            val code = readClipboardCode()
            if (!code.isNullOrEmpty()) {
                mEdtGoogle.setText(code)
            }
        }

        private fun onOpen2faClick(view: View) {
            AuthClientFactory.startAuthenticator(mContext)
        }

        private fun onResetTwoFaClick(view: View) {
            LinkRouter.openOuterBrowser(mContext, ApiUrls.getReferenceH5DomainUrl("login"))
        }

        private fun onConfirmClick(view: View) {
            submitCode()
        }

        /**
         * Registered only when email is required, which is the only case that starts the countdown
         * coroutine.
         */
        private fun onDismissed(dialog: DialogInterface) {
            mScope.cancel()
        }

        /**
         * needLoading is true for a manual resend and false for the automatic first request. With
         * false, a failure shows no toast and only enables resend.
         */
        private fun requestEmailCode(needLoading: Boolean) {
            if (needLoading) {
                ActivityUtils.showLoadingDialog(mContext)
            }

            mBuilder.mEmailRequestCallback?.invoke(object : VerifyCodeCallback {

                override fun onSuccess() {
                    // Called even when no loading dialog was shown, because onSuccess does not
                    // check needLoading.
                    ActivityUtils.cancelLoadingDialog(mContext)
                    // The success toast is posted 300 ms later through mEdtEmail's handler.
                    mEdtEmail.postDelayed(
                            { Toast2.with(this@VerifyCodeInputDialog).success(R.string.withdraw_whitelist_code_sent) },
                            300)
                    mCountdownSeconds = 60
                    updateCountdownText()
                }

                override fun onFail(e: SelnenorException) {
                    if (needLoading) {
                        ActivityUtils.cancelLoadingDialog(mContext)
                        Toast2.with(this@VerifyCodeInputDialog).error(e.errorMsg)
                    }
                    // Setting 0 makes resend tappable at once after a failed send.
                    mCountdownSeconds = 0
                    updateCountdownText()
                }

            })
        }

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            // Focuses the email field when both codes are required.
            if (isEmailRequired) {
                focusEditText(mEdtEmail)
            } else {
                focusEditText(mEdtGoogle)
            }
        }

        /**
         * mTvCountDown is assigned only in the email branch. Every use of it (countdown loop,
         * requestEmailCode) also sits behind isEmailRequired, so keep them together when changing
         * this flow.
         */
        override fun onCreateView(root: View) {
            val backBtn: View = root.findViewById(R.id.btn_back)
            backBtn.setOnClickListener(View.OnClickListener { this.onCancelClick(it) })

            val headerTitle: TextView = root.findViewById(R.id.tv_head_title)
            headerTitle.text = when (mBuilder.mType) {
                INPUT_EMAIL -> mContext.getString(R.string.withdraw_whitelist_email_verify_tip)
                INPUT_GOOGLE -> mContext.getString(R.string.withdraw_whitelist_enter_google_verify)
                else -> {
                    mContext.getString(R.string.withdraw_whitelist_enter_email_2fa)
                }
            }
            // Applied after the when block, so a warning message always wins over the type-based
            // title.
            if (mBuilder.topWarnMsg.isNotEmpty()) {
                headerTitle.text = mBuilder.topWarnMsg
                headerTitle.setTextColor(ContextCompat.getColor(mContext, R.color.orange_main))
            }

            val layoutEmailRoot = root.findViewById<View>(R.id.layout_email_part)
            val layoutGoogleRoot = root.findViewById<View>(R.id.layout_google_part)

            // 邮箱输入框
            mLayoutInputEmail = layoutEmailRoot.findViewById(R.id.layout_input_email)
            mTvEmailError = layoutEmailRoot.findViewById(R.id.tv_email_error)
            mEdtEmail = layoutEmailRoot.findViewById(R.id.edt_email_code)

            mEdtGoogle = layoutGoogleRoot.findViewById(R.id.edt_google_code)
            mLayoutInputGoogle = layoutGoogleRoot.findViewById(R.id.layout_input_google)
            mTvGoogleError = layoutGoogleRoot.findViewById(R.id.tv_google_error)

            mLayoutBottomError = root.findViewById(R.id.layout_error_info)

            mBtnConfirm = root.findViewById(R.id.btn_confirm)
            mBtnPasskey = root.findViewById(R.id.btn_passkey)
            // Only the visibility is set here; the click reads mPassKeyClickCallback again when it
            // fires.
            if (mBuilder.mPassKeyClickCallback != null) {
                mBtnPasskey.visibility = View.VISIBLE
                mBtnPasskey.setOnClickListener { this.onPasskeyClick(it) }
            }
            if (isEmailRequired) {
                layoutEmailRoot.visibility = View.VISIBLE

                val mTvEmailTitle = layoutEmailRoot.findViewById<TextView>(R.id.tv_email_title)
                val emailAuth =
                        mContext.getString(R.string.withdraw_whitelist_email_auth)
                mTvEmailTitle.text = SpanBuilder.create(
                        "${emailAuth}  " + mContext.getString(
                                R.string.withdraw_whitelist_send_to,
                                anonymizeEmailAddress()
                        )
                )
                        .addBoldPart(emailAuth)
                        .build()

                mTvCountDown = layoutEmailRoot.findViewById(R.id.tv_email_countdown)
                mTvCountDown.setOnClickListener { this.onResendClick(it) }
                mEdtEmail.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        refreshInputState(true)
                    }
                })
            } else {
                layoutEmailRoot.visibility = View.GONE
            }

            if (isGoogleRequired) {
                layoutGoogleRoot.visibility = View.VISIBLE
                // Looks the view up through the dialog rather than root, and !! throws if the
                // layout lacks tv_google_paste.
                findViewById<View>(R.id.tv_google_paste)!!.setOnClickListener(this@VerifyCodeInputDialog::onPasteGoogleClick)
                mEdtGoogle.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        refreshInputState(true)
                    }
                })
                root.findViewById<View>(R.id.btn_open_2fa).setOnClickListener {
                    this.onOpen2faClick(
                        it
                    )
                }
                // Looked up twice, once for visibility and once for the listener.
                root.findViewById<View>(R.id.btn_reset_2fa).visibility = if (mBuilder.mEnableReset2Fa) View.VISIBLE else View.GONE
                root.findViewById<View>(R.id.btn_reset_2fa).setOnClickListener {
                    this.onResetTwoFaClick(
                        it
                    )
                }
            } else {
                 layoutGoogleRoot.visibility = View.GONE
            }

            mBtnConfirm.setOnClickListener { this.onConfirmClick(it) }

            // Sets the confirm button's first enabled state. Because isEditChanged is true, fields
            // that already hold valid codes would submit at once.
            refreshInputState(true)

            // The first email code is requested silently; on failure the countdown goes to 0 so
            // the user can resend.
            if (isEmailRequired) {
                requestEmailCode(false)

                // The loop checks isActive, and delay is also a cancellation point, so cancelling
                // mScope stops it within one tick.
                mScope.launch {
                    while (true) {
                        if (!isActive) {
                            break
                        }
                        updateCountdownText()
                        delay(1000)
                    }
                }
                this.setOnDismissListener { this.onDismissed(it) }
            }
        }

        /**
         * INPUT_EMAIL_GOOGLE makes both this and isGoogleRequired true.
         */
        private val isEmailRequired
            get() =  mBuilder.mType == INPUT_EMAIL || mBuilder.mType == INPUT_EMAIL_GOOGLE

        private val isGoogleRequired
            get() = mBuilder.mType == INPUT_GOOGLE || mBuilder.mType == INPUT_EMAIL_GOOGLE

        /**
         * With isEditChanged true (any keystroke or paste), the flags are cleared and valid input
         * submits automatically. With false (after a result), the flags are kept and nothing is
         * submitted, so a rejected code is not sent again in a loop.
         */
        private fun refreshInputState(isEditChanged: Boolean) {
            if (isEditChanged) {
                mFlagErrorEmail = false
                mFlagErrorGoogle = false
            }
            logger.d("checkAndUpdateUI, editChange=%s, mFlagErrorEmail=%s, mFlagErrorGoogle=%s", isEditChanged, mFlagErrorEmail, mFlagErrorGoogle)
            // Error styling appears only when the flag is set and the field is non-empty, so
            // clearing a field also hides its error.
            if (mFlagErrorEmail && mEdtEmail.text.isNotEmpty()) {
                mLayoutInputEmail.setBackgroundResource(R.drawable.edt_bg_error_corner_8dp)
                mTvEmailError.visibility = View.VISIBLE
            } else {
                mLayoutInputEmail.setBackgroundResource(R.drawable.edt_bg_normal_corner_8dp)
                mTvEmailError.visibility = View.GONE
            }

            if (mFlagErrorGoogle && mEdtGoogle.text.isNotEmpty()) {
                mTvGoogleError.visibility = View.VISIBLE
                mLayoutInputGoogle.setBackgroundResource(R.drawable.edt_bg_error_corner_8dp)
            } else {
                mLayoutInputGoogle.setBackgroundResource(R.drawable.edt_bg_normal_corner_8dp)
                mTvGoogleError.visibility = View.GONE
            }

            // Both sides are trimmed, so " 123456 " counts. For example, with email_google, email
            // "123456" and authenticator "12345", the result is false and confirm stays disabled.
            val finalEnabled = (!isEmailRequired || isSixDigitCode (mEdtEmail.text.toString().trim())) &&
                (!isGoogleRequired || isSixDigitCode(mEdtGoogle.text.toString().trim()))

            mBtnConfirm.isEnabled = finalEnabled
            if (finalEnabled && isEditChanged) {
                submitCode()
            }
        }

        private fun submitCode() {
            // Stops a second submit while one is waiting for its result, for example a confirm tap
            // racing an automatic submit.
            if (mSubmitting) {
                return
            }

            mSubmitting = true
            ActivityUtils.showLoadingDialog(mContext)

            val emailCode = if (isEmailRequired) {
                mEdtEmail.text.toString().trim()
            } else {
                ""
            }
            val googleCode = if (isGoogleRequired) {
                mEdtGoogle.text.toString().trim()
            } else {
                ""
            }
            mEdtEmail.clearFocus()
            mEdtGoogle.clearFocus()

            // Shadows the builder context with the dialog's own context property for the keyboard
            // calls.
            val context = context
            // Only one keyboard-hide call is made, on the email field when it is shown.
            if (isEmailRequired) {
                KeyboardUtils.hideInputKeyboard(context, mEdtEmail)
            } else {
                KeyboardUtils.hideInputKeyboard(context, mEdtGoogle)
            }

            // After this call the caller must call triggerOnCodeSuccess or triggerOnCodeError;
            // otherwise mSubmitting stays true and the loading dialog stays open.
            mBuilder.mInputCallback?.invoke(this, emailCode, googleCode)
        }

        fun focusEditText(editText: EditText) {
            editText.requestFocus()
        }

        fun getMBuilder() = mBuilder

        fun showDialog(): VerifyCodeInputDialog {
            super.show()
            return this
        }

        /**
         * Resets the submit guard so a corrected code can be sent. Each error is shown as a toast.
         */
        fun triggerOnCodeError(e: SelnenorException) {
            logger.d("triggerOnCodeError: %s", e)
            mSubmitting = false
            ActivityUtils.cancelLoadingDialog(mContext)
            // The five listed codes mark the email field, 30004 marks the authenticator field, and
            // any other code only shows the toast.
            if (e.errorCode in setOf(30005, 70130, 70131, 70132, 70133)) {
                mFlagErrorEmail = true
            } else if (e.errorCode == 30004) {
                mFlagErrorGoogle = true
            }

            Toast2.with(this).error(e.errorMsg)
            // Passing false keeps the flag just set, so the error shows as long as the field has
            // text.
            refreshInputState(false)
        }

        /**
         * Does not dismiss the dialog; the caller has to close it if wanted.
         */
        fun triggerOnCodeSuccess() {
            logger.d("triggerOnCodeSuccess")
            mSubmitting = false
            ActivityUtils.cancelLoadingDialog(mContext)
            // With false, this only restyles the fields and the confirm button and never submits
            // again.
            refreshInputState(false)
        }

        /**
         * Replaces the panel background on every call.
         */
        fun showBottomErrorMsg(msg: String) {

            mLayoutBottomError.background = DrawableUtils2.createSolidDrawable(mContext, 8f,
                    ContextCompat.getColor(mContext, R.color.red_main_bg)
            )
            (mLayoutBottomError.findViewById<View>(R.id.tv_error_info) as TextView).text = msg

            mLayoutBottomError.visibility = View.VISIBLE
            // Both buttons are disabled. A later refreshInputState (for example after an edit)
            // enables confirm again when the codes are valid, but nothing here re-enables the
            // passkey button.
            mBtnConfirm.isEnabled = false
            mBtnPasskey.isEnabled = false
        }
    }
}
