/*
 * A login and registration form that switches between three modes: register, guide (no password
 * field) and password login. Each show method sets loginType first, and the helpers it then calls
 * read that value. They use it to decide which fields, buttons and the rule checker are visible.
 * Input callbacks from the email and password fields call updateLoginButton, which enables the
 * main button from email validity plus a password rule that depends on the mode. The host supplies
 * behaviour through the lambda properties, and the email dropdown lists the stored login history.
 */
package com.selnenor.app.ui.login.view

import app.analytics.Analytics2
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.view.isVisible
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.LayoutLoginContentPartBinding
import com.selnenor.app.ui.login.PasswordRuleHolder
import com.selnenor.app.ui.login.ResetPsdActivity
import com.selnenor.app.ui.widget.input.LoginEmailHistory
import com.selnenor.app.ui.widget.input.SelnenorOutlinedInputLayout
import app.config.WelcomeBonusManager
import app.ui.emailpop.EmailPopHelper
import app.resource.setVisibleOrGone
import app.util.KeyboardUtils
import app.util.ViewVisibilityUtils

@NBSInstrumented
class LoginEmailView : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var popupWindow: PopupWindow? = null

    /**
     * Inflated with this view as parent, so the layout is added straight into the LinearLayout. It
     * is declared before init, so it is ready when the setup methods run.
     */
    private val binding: LayoutLoginContentPartBinding =
        LayoutLoginContentPartBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Assigned in setupPasswordInput during init. applyEmail and updateLoginButton both use it, so
     * that setup must have run before either is called.
     */
    private lateinit var mPwdRuleChecker: PasswordRuleHolder

    /**
     * Read once when the view is built and used for both the dropdown arrow rule and the popup
     * contents.
     */
    private val allEmails: List<String> = LoginEmailHistory.getLoginAllEmail()

    /**
     * Current view type: TYPE_REGISTER, TYPE_GUIDE or TYPE_LOGIN_PASSWORD.
     */
    private var loginType: Int = TYPE_REGISTER

    /**
     * Receives the current email text when the biometric or passkey switch is tapped.
     */
    var switchBioCb: ((String) -> Unit) = {

    }

    /**
     * Receives the current loginType when the main button is tapped, so the host can tell
     * register, guide and login submissions apart.
     */
    var checkAndGoNext: (Int) -> Unit = {

    }

    var onEmailChange: (String) -> Unit = {}

    /**
     * Called with TYPE_REGISTER when the user edits the email while in password-login mode.
     */
    var resetUI: (Int) -> Unit = {}

    var onRegisterClick: () -> Unit = {}

    var onBackPressed: () -> Unit = {}

    init {
        orientation = VERTICAL

        setupTitleCallbacks()
        setupEmailInput()
        setupPasswordInput()
        setupInviteInput()

        binding.loginSwitchBio.setOnClickListener {
            switchBioCb.invoke(binding.emailInputNew.text)
        }
    }

    private fun setupInviteInput() {
        binding.inputInviteLayout.setInputType(SelnenorOutlinedInputLayout.INPUT_TYPE_TEXT)
        binding.btnInviteCode.setOnClickListener {
            // Toggles the invite field. If it is visible it is hidden and the arrow points down;
            // otherwise it is shown with the up arrow.
            val isShowing = binding.inputInviteLayout.visibility == VISIBLE
            binding.imgInviteArrow.setImageResource(
                if (isShowing) R.drawable.select_arrow_down
                else R.drawable.login_up
            )
            binding.inputInviteLayout.visibility = if (isShowing) GONE else VISIBLE
        }
    }

    private fun setupPasswordInput() {
        binding.passwordInput.setInputType(SelnenorOutlinedInputLayout.INPUT_TYPE_PASSWORD)
        binding.passwordInput.setEnableShowPwd(true)
        binding.passwordInput.setCallback(object :
            SelnenorOutlinedInputLayout.InputChangeCallback {
            override fun onInputChange(input: String, hasFoucus: Boolean) {
                updateLoginButton()
            }
        })
        mPwdRuleChecker = PasswordRuleHolder(context, binding.layoutPwdRuleCheck.root)
        binding.btnResetPassword.setOnClickListener {
            context.startActivity(
                Intent(context, ResetPsdActivity::class.java).apply {
                    // The email is passed to the reset screen only when it passes
                    // checkEmailAddress. Otherwise the screen opens with no prefilled address.
                    binding.emailInputNew.text.takeIf { StringUtil.checkEmailAddress(it) }?.let {
                        putExtra("email", it)
                    }
                    // SINGLE_TOP reuses a reset screen already on top instead of stacking a second
                    // copy.
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                })
        }
        binding.btnLoginRegister.setOnClickListener {
            checkAndGoNext.invoke(loginType)
        }
    }

    private fun setupTitleCallbacks() {
        binding.viewLoginTitle.setOnLayoutSwitch {
            onRegisterClick.invoke()
        }
        binding.viewLoginTitle.setOnBackPressedCallback {
            onBackPressed.invoke()
        }
    }

    private fun bindEmail(email: String) {
        binding.emailInputNew.text = email
        binding.tvEmailWarning.visibility = GONE
        // Overrides the size-only rule set in setupEmailInput. The arrow shows only outside
        // register mode and only with more than one stored email. For example, two stored emails
        // in guide mode show it, but the same two in register mode hide it.
        binding.emailInputNew.btnShowPop.setVisibleOrGone { loginType != TYPE_REGISTER && allEmails.size > 1 }
    }

    /**
     * Callers must set loginType first, because both the password visibility and the dropdown rule
     * are derived from it.
     */
    fun applyEmail(email: String) {
        updatePasswordVisibility()
        bindEmail(email)
    }

    /**
     * Runs on every mode switch and resets the invite section to collapsed. Its toggle button is
     * shown only in register mode.
     */
    private fun setupInviteCode() {
        binding.btnInviteCode.setVisibleOrGone { loginType == TYPE_REGISTER }
        binding.inputInviteLayout.apply {
            clearInputFocus()
            visibility = GONE
        }
        binding.imgInviteArrow.setImageResource(R.drawable.select_arrow_down)
    }

    private fun updatePasswordVisibility() {
        // Guide mode hides the password field. The rule checker appears only when registering, and
        // the reset link only in password login.
        binding.passwordInput.setVisibleOrGone { loginType != TYPE_GUIDE }
        binding.passwordInput.clearInputFocus()
        mPwdRuleChecker.setVisible(loginType == TYPE_REGISTER)
        binding.btnResetPassword.setVisibleOrGone { loginType == TYPE_LOGIN_PASSWORD }
    }

    private fun setupEmailInput() {
        binding.emailInputNew.apply {
            setInputType(SelnenorOutlinedInputLayout.INPUT_TYPE_EMAIL_AUTO_COMPLETE)
            setEnableClearText(true)
            setCallback(object : SelnenorOutlinedInputLayout.InputChangeCallback {
                override fun onInputChange(input: String, hasFocus: Boolean) {
                    onEmailChange.invoke(input)
                    // Only a focused edit in password-login mode hands control back through
                    // resetUI. Every other change just re-evaluates the button.
                    if (hasFocus && loginType == TYPE_LOGIN_PASSWORD) {
                        resetUI.invoke(TYPE_REGISTER)
                    } else {
                        updateLoginButton()
                    }
                }
            })
            binding.emailInputNew.btnShowPop.setImageResource(R.drawable.select_arrow_down)
            binding.emailInputNew.btnShowPop.setVisibleOrGone { allEmails.size > 1 }
            binding.emailInputNew.btnShowPop.setOnClickListener {
                // The popup is recreated whenever there is none or it is no longer showing,
                // including after it was dismissed elsewhere. Otherwise the click closes it and
                // restores the down arrow.
                if (popupWindow == null || popupWindow?.isShowing == false) {
                    if (!binding.emailInputNew.hasInputFocus()) {
                        binding.emailInputNew.requestInputFocus()
                    }
                    popupWindow = EmailPopHelper.createLoginEmailPopWindow(
                        this@LoginEmailView.context,
                        binding.emailInputNew,
                        allEmails
                    )
                } else {
                    binding.emailInputNew.btnShowPop.setImageResource(R.drawable.select_arrow_down)
                    popupWindow?.dismiss()
                    popupWindow = null
                }
            }
        }
    }

    fun showGuideView(email: String) {
        loginType = TYPE_GUIDE
        binding.emailInputNew.clearInputFocus()
        binding.layoutRegisterBonus.isVisible = false
        applyEmail(email)
        binding.loginSwitchBio.isVisible = false
        setupInviteCode()
        binding.viewLoginTitle.changeView(false)
        binding.btnLoginRegister.setText(R.string.rebateNext)
    }

    fun showPasswordLoginView(email: String, specialType: Int) {
        loginType = TYPE_LOGIN_PASSWORD
        binding.emailInputNew.clearInputFocus()
        binding.layoutRegisterBonus.isVisible = false
        applyEmail(email)
        // A specialType of 0 hides the switch, 1 labels it for passkey, and any other value labels
        // it for biometrics. For example, 2 shows the switch with the biometrics text.
        binding.loginSwitchBio.visibility = ViewVisibilityUtils.getVisibility { specialType != 0 }
        binding.loginSwitchBio.text =
            if (specialType == 1)
                context.getString(R.string.passkey_login_with)
            else
                context.getString(R.string.bio_login_BiometricsLogin)
        setupInviteCode()
        binding.viewLoginTitle.changeView(false)
        binding.btnLoginRegister.setText(R.string.loginLogin)
    }

    fun showRegisterView(email: String) {
        loginType = TYPE_REGISTER
        binding.emailInputNew.clearInputFocus()
        binding.layoutRegisterBonus.isVisible = true
        binding.tvBonus.text =
            StringUtil.getString(R.string.shareSignuptor, WelcomeBonusManager.welcomeBonusOff)
        applyEmail(email)
        binding.loginSwitchBio.isVisible = false
        setupInviteCode()
        binding.viewLoginTitle.changeView(true)
        binding.btnLoginRegister.setText(R.string.loginRegister)
    }

    /**
     * Checks email, then password, then invite, and clears focus and hides the keyboard for the
     * first field found focused. It returns true if a field was cleared and false if none had
     * focus.
     */
    fun clearInputFocus(): Boolean {
        if (binding.emailInputNew.hasInputFocus()) {
            binding.emailInputNew.clearInputFocus()
            KeyboardUtils.hideInputKeyboard(context, binding.emailInputNew)
            return true
        } else if (binding.passwordInput.hasInputFocus()) {
            binding.passwordInput.clearInputFocus()
            KeyboardUtils.hideInputKeyboard(context, binding.passwordInput)
            return true
        } else if (binding.inputInviteLayout.hasInputFocus()) {
            binding.inputInviteLayout.clearInputFocus()
            KeyboardUtils.hideInputKeyboard(context, binding.inputInviteLayout)
            return true
        } else {
            return false
        }
    }

    fun clearPassword() {
        binding.passwordInput.text = ""
    }

    fun fillInviteCode(code: String) {
        // Ignored outside register mode. In register mode it expands the invite field, fills it
        // and records an analytics event carrying the code.
        if (loginType == TYPE_REGISTER) {
            binding.imgInviteArrow.setImageResource(R.drawable.login_up)
            binding.inputInviteLayout.isVisible = true
            binding.inputInviteLayout.setText(code)
            Analytics2.eventByMap(
                "auto_set_referral_code",
                HashMap<String, String>().apply {
                    put("referral_code", code)
                })
        }
    }

    fun getEmail(): String = binding.emailInputNew.text

    /**
     * The invite text can be null and is returned as an empty string.
     */
    fun getInviteCode(): String = binding.inputInviteLayout.text ?: ""

    fun getPassword(): String = binding.passwordInput.text

    fun updateLoginButton() {
        val emailContent: String = binding.emailInputNew.text
        val emailValid = StringUtil.checkEmailAddress(emailContent)
        // The warning is suppressed while the email is empty or still focused, so it appears only
        // after the user leaves the field with invalid text.
        if (TextUtils.isEmpty(emailContent) || binding.emailInputNew.hasInputFocus()) {
            binding.tvEmailWarning.visibility = GONE
            binding.emailInputNew.setInputError(false)
        } else {
            binding.tvEmailWarning.visibility = if (emailValid) GONE else VISIBLE
            binding.emailInputNew.setInputError(!emailValid)
        }
        val pwdContent = binding.passwordInput.text
        // The password rule depends on the mode. Register uses the rule checker, password login
        // only needs non-empty text, and guide mode has no password, so it always passes.
        val pwdValid = if (loginType == TYPE_REGISTER) {
            mPwdRuleChecker.checkPwd(pwdContent, binding.passwordInput.hasInputFocus())
        } else if (loginType == TYPE_LOGIN_PASSWORD) {
            !TextUtils.isEmpty(pwdContent)
        } else {
            true
        }
        // emailValid is computed even while the warning is hidden. For example, in password login
        // a valid email with an empty password leaves the button disabled.
        binding.btnLoginRegister.isEnabled = emailValid && pwdValid
    }

    companion object {
        /**
         * register view
         */
        const val TYPE_REGISTER = 0

        /**
         * guide view, without password input
         */
        const val TYPE_GUIDE = 1

        /**
         * password login view
         */
        const val TYPE_LOGIN_PASSWORD = 2
    }
}
