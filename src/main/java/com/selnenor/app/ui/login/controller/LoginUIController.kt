/*
 * Drives the login screen by switching one inflated layout between four UI states: guide, passkey,
 * biometric and password. A separate register mode overrides all of them. attachActivity builds
 * the controller, reads the starting email and register flag from the intent, sets the content
 * view, wires the child views' callbacks and shows the guide state. When "next" is pressed, the
 * server passkey check sets specialType and picks which state to show. Authentication itself is
 * handed back to the activity through authCallback. loginUiState and specialType are shared by
 * every callback, so showUiState is the single place where visibility and analytics change.
 */
package com.selnenor.app.ui.login.controller

import app.analytics.Analytics2
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import app.biometric2.BiometricAuthManager
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.ActivityLoginBinding
import com.selnenor.app.manager.user.item.AuthType
import com.selnenor.app.third.recaptcha.RecaptchaManager
import com.selnenor.app.ui.login.LoginActivity
import com.selnenor.app.ui.security.passkey.bean.KeyBean
import com.selnenor.app.ui.security.passkey.model.PasskeyNetworkModel
import com.selnenor.app.ui.widget.input.LoginEmailHistory
import app.passkey2.PasskeyEventRecorder
import app.referral.InviteCodeManager
import app.util.KeyboardUtils

/**
 * 登录UI的控制器
 */
class LoginUIController private constructor(
    private val activity: LoginActivity,
    private val recaptchaClient: RecaptchaManager
) {

    companion object {
        /**
         * 登录-引导状态
         */
        const val UI_LOGIN_GUIDE = 0

        /**
         * 登录-Passkey
         */
        const val UI_LOGIN_PASSKEY = 1

        /**
         * 登录-生物认证
         */
        const val UI_LOGIN_BIO = 2

        /**
         * 登录-密码
         */
        const val UI_LOGIN_PASSWORD = 3
        /**
         * specialType records what the passkey check found. The password view and onSwitchToBio
         * use it to offer a way back to passkey or biometric login.
         */
        const val TYPE_SPECIAL_NONE = 0    //无passkey也无bio
        const val TYPE_SPECIAL_PASSKEY = 1   //有passkey
        const val TYPE_SPECIAL_BIO = 2  //有Bio

        /**
         * 与Activity进行绑定
         */
        fun attachActivity(
            activity: LoginActivity,
            recaptchaClient: RecaptchaManager,
            checkAndGoNext: (AuthType) -> Unit
        ): LoginUIController {
            // authCallback is assigned before showContent binds the listeners. Until
            // attachActivity sets it, it is the no-op default.
            return LoginUIController(activity, recaptchaClient).apply {
                this.authCallback = checkAndGoNext
                showContent()
            }
        }
    }

    /**
     * The layout is inflated when the controller is constructed, but it only becomes visible when
     * showContent calls setContentView.
     */
    private val binding: ActivityLoginBinding = ActivityLoginBinding.inflate(LayoutInflater.from(activity))
    private var loginUiState = UI_LOGIN_GUIDE//初始登录状态
    private var specialType = TYPE_SPECIAL_NONE
    var registerAccount: Boolean = false
        private set
    var email: String = ""
        private set

    private var authCallback: ((AuthType) -> Unit) = {}

    private var inviteCodeObserved = false

    init {
        email = ""
        // With register_account false and no email extra, the last login email is prefilled. With
        // register_account true, the email stays empty unless the intent supplies one.
        registerAccount = activity.intent.getBooleanExtra("register_account", false)
        email = activity.intent.getStringExtra("email") ?: ""
        if (TextUtils.isEmpty(email) && !this.registerAccount) {
            email = LoginEmailHistory.getLastLoginEmail()
        }
    }

    fun getInviteCode() = binding.viewLoginEmail.getInviteCode()

    fun getPassword() = binding.viewLoginEmail.getPassword()

    fun clearInputFocus(): Boolean {
        return binding.viewLoginEmail.clearInputFocus()
    }

    fun clearPwdText() {
        binding.viewLoginEmail.clearPassword()
    }

    fun handlePasskeyException(e: SelnenorException) {
        binding.viewLoginBio.handlePasskeyException(e)
    }

    fun showContent() {
        activity.setContentView(binding.root)
        setupListeners()
    }

    private fun setupListeners() {
        bindBioListeners()
        binding.viewLoginBottom.setOnAuthListener { dispatchAuthType(it) }
        /**
         * 登录邮箱的监听器集合
         */
        bindEmailListeners()
        // Setup always starts from the guide state. If register mode is on, showUiState renders
        // the register view instead.
        showUiState(UI_LOGIN_GUIDE)
    }

    private fun dispatchAuthType(authType: AuthType) {
        authCallback(authType)
    }

    /**
     * 是否可用生物认证
     */
    private fun canUseBiometric(mobile: String): Boolean {


        // All three conditions must hold: a non-empty email, device biometric support, and Google
        // Play services reported available by the recaptcha client.
        return !StringUtil.isEmpty(mobile) && BiometricAuthManager.getInstance()
            .isDeviceSupportBiometrics(activity) && isGmsAvailable()
    }

    private fun isGmsAvailable(): Boolean {
        //Google Play services 是否可用
        return recaptchaClient.isGMSAvailable()
    }

    private fun requestPasskeyStatus() {
        activity.showLoadingDialog()
        PasskeyEventRecorder.recordHasPasskeyStart(email)
        // The loading dialog opened here is closed by both onPasskeyChecked and
        // onPasskeyCheckFailed.
        PasskeyNetworkModel.requestHasPasskey(email, { onPasskeyChecked(it) }, { onPasskeyCheckFailed(it) })
    }

    private fun onPasskeyChecked(keyBean: KeyBean?) {
        PasskeyEventRecorder.recordHasPasskeySuc(email, keyBean?.passkeyEnable ?: false, keyBean?.bioEnable ?: false)
        activity.cancelLoadingDialog()
        // Passkey takes priority over biometrics. For example, passkeyEnable=false, bioEnable=true
        // on a device without biometrics falls through to the password state with specialType
        // NONE. A null keyBean does the same.
        if (keyBean != null && keyBean.passkeyEnable) {
            specialType = LoginUIController.TYPE_SPECIAL_PASSKEY
            this.showUiState(UI_LOGIN_PASSKEY)
        } else if (keyBean != null && keyBean.bioEnable && canUseBiometric(email)) {
            specialType = LoginUIController.TYPE_SPECIAL_BIO
            this.showUiState(UI_LOGIN_BIO)
        } else {
            specialType = TYPE_SPECIAL_NONE
            this.showUiState(UI_LOGIN_PASSWORD)
        }
    }

    private fun onPasskeyCheckFailed(e: SelnenorException) {
        specialType = TYPE_SPECIAL_NONE
        PasskeyEventRecorder.recordHasPasskeyFail(email, e)
        activity.cancelLoadingDialog()
        this.showUiState(UI_LOGIN_PASSWORD)
    }

    private fun showUiState(state: Int) {
        val email = this.email//临时保存
        // The previous state is kept so that showView can tell whether the user arrived directly
        // from the guide state.
        val lastLoginState = loginUiState
        loginUiState = state
        // In register mode the requested state is ignored for display but still stored in
        // loginUiState. Toggling back to login then restores that state.
        if (registerAccount) {
            Analytics2.view("register", "register")
            binding.viewLoginEmail.visibility = View.VISIBLE
            binding.viewLoginEmail.showRegisterView(email)
            binding.viewLoginBio.visibility = View.GONE
            binding.viewLoginBottom.visibility = View.VISIBLE

            /**
             * 填充邀请码
             */
            if (!inviteCodeObserved) {
                // The flag ensures only one invite code observer is registered on the activity,
                // however many times the register view is shown.
                inviteCodeObserved = true
                InviteCodeManager.inviteCodeState.observe(activity) { inviteCode ->
                    if (!inviteCode.isNullOrBlank()) {
                        binding.viewLoginEmail.fillInviteCode(inviteCode)
                    }
                }
            }
        } else {
            if (state == UI_LOGIN_PASSKEY) {//passkey 验证
                Analytics2.view("login_passkey", "login")
                binding.viewLoginEmail.visibility = View.GONE
                binding.viewLoginBio.visibility = View.VISIBLE
                binding.viewLoginBio.showView(email, true, lastLoginState == UI_LOGIN_GUIDE)
                binding.viewLoginBottom.visibility = View.GONE
            } else if (state == UI_LOGIN_BIO) { //生物识别验证
                Analytics2.view("login_bio", "login")
                binding.viewLoginBio.visibility = View.VISIBLE
                binding.viewLoginEmail.visibility = View.GONE
                binding.viewLoginBio.showView(email, false, lastLoginState == UI_LOGIN_GUIDE)
                binding.viewLoginBottom.visibility = View.GONE
            } else if (state == UI_LOGIN_PASSWORD) {
                Analytics2.view("login", "login")
                binding.viewLoginBio.visibility = View.GONE
                binding.viewLoginEmail.visibility = View.VISIBLE
                binding.viewLoginEmail.showPasswordLoginView(email, specialType)
                binding.viewLoginBottom.visibility = View.VISIBLE
            } else {//默认
                Analytics2.view("login_next", "login")
                binding.viewLoginBio.visibility = View.GONE
                binding.viewLoginEmail.visibility = View.VISIBLE
                binding.viewLoginEmail.showGuideView(email)
                binding.viewLoginBottom.visibility = View.VISIBLE
            }
        }
        // The bottom view and keyboard are updated on every state change, whichever branch ran.
        binding.viewLoginBottom.changeView(registerAccount)
        KeyboardUtils.hideInputKeyboard(activity)
    }

    private fun onEmailChanged(it: String) {
        // Editing the email while registering resets the stored state to guide. Switching back to
        // login then starts over instead of reusing a passkey or password state chosen for the old
        // email. Nothing is redrawn here.
        if (email != it && registerAccount) {
            loginUiState = UI_LOGIN_GUIDE
        }
        email = it
    }

    /**
     * 生物认证
     */
    private fun bindBioListeners() {
        binding.viewLoginBio.apply {
            onBackPressed = {
                /**
                 * 生物认证-》引导
                 */
                showGuideUi()
            }
            /**
             * 生物识别 or passkey
             */
            onLoginListener = { isPassKey -> onBioLoginSelected(isPassKey) }
            /**
             * 生物识别、passkey -》密码
             */
            onLayoutSwitch = { onSwitchToPassword() }
        }
    }

    private fun showGuideUi() {
        showUiState(UI_LOGIN_GUIDE)
    }

    private fun onBioLoginSelected(isPassKey: Boolean) {
        val authType = if (isPassKey) AuthType.PASSKEY else AuthType.Biometric
        authCallback.invoke(authType)
    }

    private fun onSwitchToPassword() {
        Analytics2.click("login", "switch_to_pwd")
        showUiState(UI_LOGIN_PASSWORD)
    }

    /**
     * 登录邮箱的监听器集合
     */
    private fun bindEmailListeners() {
        binding.viewLoginEmail.apply {
            onBackPressed = {
                this@LoginUIController.onBackPressed()
            }
            onRegisterClick = { onRegisterToggle() }

            /**
             * 切换到passkey和bio
             */
            switchBioCb = { onSwitchToBio(it) }
            /**
             * 点击下一步
             * 通过Email登录、注册
             */
            checkAndGoNext = { onCheckAndGoNext(it) }

            /**
             * 邮箱发生变化
             */
            onEmailChange = { onEmailChanged(it) }

            /**
             * 恢复ui显示成指定的UI类型
             */
            resetUI = { resetUi(it) }
        }
    }

    private fun resetUi(loginState: Int) {
        showUiState(loginState)
    }

    private fun onBackPressed() {
        activity.onBackPressed()
    }

    private fun onRegisterToggle() {
        // Flipping the mode re-renders with the stored loginUiState, so the same state is shown in
        // the other mode.
        registerAccount = registerAccount.not()
        activity.onLoginRegisterChange()
        showUiState(loginUiState)
    }

    private fun onSwitchToBio(it: String) {
        // With specialType NONE this does nothing, so the user stays on the password view.
        if (specialType == LoginUIController.TYPE_SPECIAL_PASSKEY) {
            Analytics2.click("login", "switch_to_passkey")
            showUiState(UI_LOGIN_PASSKEY)
        } else if (specialType == LoginUIController.TYPE_SPECIAL_BIO) {
            Analytics2.click("login", "switch_to_bio")
            showUiState(UI_LOGIN_BIO)
        }
    }

    /**
     * 点击下一步
     */
    private fun onCheckAndGoNext(it: Int) {
        // Only a value equal to UI_LOGIN_PASSKEY (1) triggers the server passkey check. Any other
        // value goes straight to email login or registration.
        if (it == UI_LOGIN_PASSKEY) {
            requestPasskeyStatus()
        } else {
            //走邮箱登录、注册的流程
            authCallback(AuthType.Email)
        }
    }
}
