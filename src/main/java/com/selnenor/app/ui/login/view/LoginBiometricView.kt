/*
 * A login panel that shows either a biometric prompt or a passkey prompt and passes user taps to
 * three callback properties set by the host. showView stores the mode in passkey, fills the header
 * and description texts, and can start login at once. handlePasskeyException later sets the shared
 * failure flags and redraws the passkey texts. It does nothing until showView has switched on
 * passkey mode, because passkey starts as false.
 */
package com.selnenor.app.ui.login.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.databinding.LayoutLoginBioPartBinding
import decoration.DebouncedClickListener

class LoginBiometricView : FrameLayout {
    private var passkey = false

    private lateinit var binding: LayoutLoginBioPartBinding

    /**
     * Only handlePasskeyException sets these flags, and showView does not clear them, so a later
     * passkey showView shows the last failure state again.
     */
    private var verifyFailed = false
    private var cancelled = false

    /**
     * The defaults are empty functions, so taps made before the host assigns a callback are
     * dropped without error.
     */
    var onLoginListener: (Boolean) -> Unit = this::ignoreLoginResult
    var onLayoutSwitch: () -> Unit = this::ignoreLayoutSwitch
    var onBackPressed: () -> Unit = this::ignoreBackPressed

    constructor(context: Context) : super(context) {
        binding =
            LayoutLoginBioPartBinding.inflate(LayoutInflater.from(context), this@LoginBiometricView, true)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding =
            LayoutLoginBioPartBinding.inflate(LayoutInflater.from(context), this@LoginBiometricView, true)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding =
            LayoutLoginBioPartBinding.inflate(LayoutInflater.from(context), this@LoginBiometricView, true)
        initView()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // This tap and the try-again button both send the current mode flag, so the host picks the
        // biometric or passkey flow.
        binding.llShowBio.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                onLoginListener(passkey)
            }
        })

        binding.tvSwitchPas.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                onLayoutSwitch()
            }
        })

        binding.btnTryAgain.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                onLoginListener(passkey)
            }
        })
    }

    private fun ignoreLoginResult(p: Boolean) {}

    private fun ignoreLayoutSwitch() {}

    private fun ignoreBackPressed() {}

    private fun maskEmail(email: String): String {
        val at = email.lastIndexOf('@')
        if (at <= 0) return email
        val first = email.substring(0, 1)
        val domain = email.substring(at, email.length)
        return "$first******$domain"
    }

    fun handlePasskeyException(e: SelnenorException) {
        if (!passkey) return
        verifyFailed = true
        // An error code of -111 is treated as a cancellation; any other code counts as a plain
        // verification failure.
        cancelled = e.errorCode == -111
        refreshPasskeyViews()
    }

    private fun refreshPasskeyViews() {
        binding.tvDesc.text = context.getString(R.string.passkey_tap_verify)
        binding.tvDesc.visibility = GONE

        binding.btnTryAgain.visibility = if (verifyFailed) VISIBLE else GONE

        // Cancellation is checked first because a -111 error sets both flags, so its title wins
        // over the failure title.
        if (cancelled) {
            binding.tvHeadTitle.text = context.getString(R.string.passkey_verify_cancel)
            binding.tvHeadDesc.text = context.getString(R.string.withdraw_passkey_verify_failed_des)
        } else if (verifyFailed) {
            binding.tvHeadTitle.text = context.getString(R.string.withdraw_passkey_verify_failed)
            binding.tvHeadDesc.text = context.getString(R.string.withdraw_passkey_verify_failed_des)
        } else {
            binding.tvHeadTitle.text = context.getString(R.string.passkey_verify_passkey)
            binding.tvHeadDesc.text = context.getString(R.string.withdraw_passkey_introduct)
        }
    }

    fun showView(email: String, isPasskey: Boolean, autoLogin: Boolean = false) {
        this.passkey = isPasskey

        if (isPasskey) {
            refreshPasskeyViews()
        } else {
            // The biometric branch hides the try-again button again, since a passkey failure may
            // have left it visible.
            binding.tvDesc.visibility = VISIBLE
            binding.tvDesc.text = context.getString(R.string.bio_login_Tapbiometrics)

            binding.tvHeadTitle.text = context.getString(R.string.passkey_welcome_back)
            binding.tvHeadDesc.text = maskEmail(email)

            binding.btnTryAgain.visibility = View.GONE
        }

        // Auto-login calls the same callback a tap would, with the same mode flag.
        if (autoLogin) onLoginListener(isPasskey)
    }

}
