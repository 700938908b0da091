/*
 * A form view for adding an internal withdrawal recipient, identified either by an email or by a
 * numeric user ID, plus a required note. Each edit to the address field schedules a server check
 * that runs one second after the last keystroke. The check results are cached per address in
 * separate email and UID maps, and checkAndUpdateUI reads only those caches to show a warning and
 * enable the bottom button. Submitting goes through the inherited verification-code dialog, posts
 * the address, and returns it to the calling activity as its result.
 */
package com.selnenor.app.ui.trade.withdraw.address

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Message
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import app.drawable.GradientDrawableBuilder
import app.net.callback.ResultCallback
import com.selnenor.android.runtime.task.MainThreadHandler
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.trade.WithdrawHttpApi
import com.selnenor.app.manager.trade.withdraw.InsideAddressValidate
import com.selnenor.app.manager.trade.withdraw.WithdrawAccountType
import com.selnenor.app.manager.trade.withdraw.WithdrawAddress
import com.selnenor.app.ui.widget.input.VerifyCodeInputHelper
import app.util.ColorUtils

/**
 * 添加内部地址
 */
class AddInsideAddressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseAddAddressPage(context, attrs, defStyleAttr) {
    /**
     * Server validation results are keyed by the exact typed string. Email and UID results are
     * kept apart so that the same text checked in both modes doesn't overwrite itself. Nothing
     * here removes entries, so retyping an address or switching back to a tab reuses the earlier
     * answer without a new request.
     */
    private val emailValidateResults = mutableMapOf<String, InsideAddressValidate>()
    private val uidValidateResults = mutableMapOf<String, InsideAddressValidate>()
    /**
     * Starts as null so that the first changeEmailOrUid(true) from init passes the early-return
     * guard. Readers fall back to UID mode via ?: false.
     */
    private var emailSelected: Boolean? = null

    // Debounces the remote address check while the user is typing
    private val uiHandler = object : MainThreadHandler() {
        override fun handleMessage(msg: Message) {
            // Message 1 is the only one handled; afterTextChanged posts it.
            if (msg.what == 1) {
                requestAddressCheck()
            }
        }
    }

    private val emailTab: TextView
    private val uidTab: TextView
    private val addressTitle: TextView
    private val addressInput: EditText
    private val clearAddressButton: View
    private val addressWarn: TextView
    private val notesTitle: TextView
    private val noteInput: EditText

    init {
        View.inflate(context, R.layout.layout_withdraw_address_inside_add, this)
        emailTab = findViewById(R.id.btn_email)
        uidTab = findViewById(R.id.btn_uid)
        emailTab.setOnClickListener { changeEmailOrUid(true) }
        uidTab.setOnClickListener { changeEmailOrUid(false) }

        addressTitle = findViewById(R.id.tv_address_title)
        addressInput = findViewById(R.id.edt_address)
        clearAddressButton = findViewById(R.id.btn_clear_address)
        // Clearing fires the text watcher, which hides this button and reschedules a check;
        // requestAddressCheck skips empty text.
        clearAddressButton.setOnClickListener { addressInput.setText("") }
        // Focus is one of the conditions in showError, so the warning is recomputed when it
        // changes.
        addressInput.setOnFocusChangeListener { _, _ ->
            checkAndUpdateUI()
        }
        addressInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    clearAddressButton.visibility = if (s.isNotEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // Dropping any pending message before posting again makes the check run once,
                    // 1000 ms after the last edit. For example, edits at 0, 400 and 900 ms send a
                    // single request at about 1900 ms.
                    uiHandler.removeMessages(1)
                    uiHandler.sendEmptyMessageDelayed(1, 1000)
                    checkAndUpdateUI()
                }
            }
        })
        addressWarn = findViewById(R.id.tv_address_warn)

        // Sets the notes title text here; notesTitle below looks up the same view again.
        val findViewById = findViewById<TextView>(R.id.tv_notes_title)
        findViewById.text = "* ".plus(context.getString(R.string.shareAddressotes))

        notesTitle = findViewById(R.id.tv_notes_title)
        noteInput = findViewById(R.id.edt_note)
        noteInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkAndUpdateUI()
            }
        })
        // Keyboard visibility also gates showError, so each change of keyboard state refreshes the
        // UI.
        mActivity.keyboardState.observe(mActivity, Observer {
            checkAndUpdateUI()
        })

        // This call must stay last in init. Its setText runs the address watcher, which touches
        // clearAddressButton and, through checkAndUpdateUI, noteInput and addressWarn, so all of
        // them must already be assigned.
        changeEmailOrUid(true)
    }

    /**
     * Re-selecting the current tab returns early, so the typed address is not wiped. Otherwise the
     * two tabs are restyled as left and right halves, the highlighted one taking background2 and
     * text_h1.
     */
    fun changeEmailOrUid(isEmail: Boolean) {
        if (emailSelected == isEmail) {
            return
        }
        emailSelected = isEmail
        emailTab.background = GradientDrawableBuilder(mActivity).leftPartRadiusDp(8).strokeWidth(1.5f).strokeColorRes(R.color.transparent).solidColorRes(if (isEmail) R.color.background2 else R.color.background0).build()
        emailTab.setTextColor(ColorUtils.getColor(mActivity, if (isEmail) R.color.text_h1 else R.color.text_h3))
        uidTab.background = GradientDrawableBuilder(mActivity).rightPartRadiusDp(8).strokeWidth(1.5f).strokeColorRes(R.color.transparent).solidColorRes(if (isEmail) R.color.background0 else R.color.background2).build()
        uidTab.setTextColor(ColorUtils.getColor(mActivity, if (isEmail) R.color.text_h3 else R.color.text_h1))

        // An empty address makes checkAndUpdateUI hide any warning, so a result from the other
        // mode never lingers on screen.
        addressInput.setText("")
        addressInput.hint = context.getString(if (isEmail) R.string.withdraw_inside_enter_recipient_email else R.string.withdraw_inside_enter_selnenor_UID)
        addressTitle.text = "* ".plus(context.getString(if (isEmail) R.string.loginEmail else R.string.withdraw_inside_selnenor_user_id))

        if (isEmail) {
            addressInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS
        } else {
            // UID mode allows only digits.
            addressInput.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    /**
     * The state comes entirely from the caches. An address that is not yet checked gives a null
     * validateInfo, which means no warning and a disabled button.
     */
    override fun checkAndUpdateUI() {
        val isEmail = emailSelected ?: false

        var addressCorrect = false
        val address = addressInput.text.toString()
        val validateInfo = getValidateResult(address, isEmail)
        // addressCheck 1 is the only valid value. Codes 2–5 map to warnings below; any other code
        // is neither valid nor warned.
        if (address.isNotEmpty() && validateInfo != null && validateInfo.addressCheck == 1) {
            addressCorrect = true
        }
        // The warning stays hidden while the user is plainly still typing: the address is focused,
        // the note is empty and the keyboard is up. Any one of blur, a filled note or a hidden
        // keyboard reveals it. For example, tapping the note field moves focus away and shows the
        // warning.
        val showError = address.isNotEmpty() && validateInfo != null && (!addressInput.hasFocus() || !noteInput.text.isNullOrEmpty() || !mActivity.isKeyboardVisible())

        addressWarn.visibility = View.GONE
        if (showError) {
            when (validateInfo?.addressCheck) {
                2 -> {
                    addressWarn.visibility = View.VISIBLE
                    addressWarn.text = context.getString(if (isEmail) R.string.withdraw_inside_input_right_email else R.string.withdraw_inside_input_right_uid)
                }
                3 -> {
                    addressWarn.visibility = View.VISIBLE
                    addressWarn.text = context.getString(R.string.withdraw_inside_Errcode_40138)
                }
                4 -> {
                    addressWarn.visibility = View.VISIBLE
                    addressWarn.text = context.getString(R.string.withdraw_inside_Errcode_40139)
                }
                5 -> {
                    addressWarn.visibility = View.VISIBLE
                    addressWarn.text = context.getString(R.string.c2c_pleasefir)
                }
            }
        }

        // The button needs both a code-1 address and a non-empty note.
        var bottomEnable = addressCorrect && !noteInput.text.isNullOrEmpty()
        updateBottomBtnState(bottomEnable)
    }

    /**
     * Returns null both for an empty address and for one with no cached result, so callers cannot
     * tell these two cases apart.
     */
    fun getValidateResult(address: String, isEmail: Boolean): InsideAddressValidate? {
        if (TextUtils.isEmpty(address)) {
            return null
        }
        if (isEmail) {
            return emailValidateResults[address]
        } else {
            return uidValidateResults[address]
        }
    }

    override fun onClickWithdrawBtn() {
        showVerifyCodeDialog { dialog, emailCode, googleCode ->
            submitNewAddress(dialog, emailCode, googleCode)
        }
    }

    /**
     * The mode and text are captured when the request is sent. The callback then caches the result
     * under exactly what was checked, even if the user has since switched tabs or kept typing.
     */
    fun requestAddressCheck() {
        val address = addressInput.text.toString()
        val isEmail = emailSelected ?: false
        if (address.isNotEmpty()) {
            WithdrawHttpApi.checkInsideAddress(address, isEmail, InsideAddressCheckCallback(isEmail, this, address))
        }
    }

    /**
     * Only the field for the active mode gets the typed text; the other field is set to an empty
     * string.
     */
    fun submitNewAddress(dialog: VerifyCodeInputHelper.VerifyCodeInputDialog, emailCode: String, googleCode: String) {
        mActivity.showLoadingDialog()
        val isEmail = emailSelected ?: false
        val inputAddress = WithdrawAddress()
        inputAddress.addressType = if (isEmail) WithdrawAccountType.EMAIL.type else WithdrawAccountType.UID.type
        inputAddress.withdrawEmail = if (isEmail) addressInput.text.toString() else ""
        inputAddress.withdrawUserId = if (!isEmail) addressInput.text.toString() else ""
        inputAddress.remark = noteInput.text.toString()
        WithdrawHttpApi.addInsideAddress(inputAddress, emailCode, googleCode, object : ResultCallback<String> {
            override fun onSuccess(data: String) {
                mActivity.cancelLoadingDialog()
                dialog.dismiss()
                val intent = Intent()
                // The result carries the locally built address, not the string the server
                // returned.
                intent.putExtra("key_address_result", inputAddress)
                mActivity.setResult(Activity.RESULT_OK, intent)
                mActivity.finish()
            }

            override fun onError(e: SelnenorException) {
                mActivity.cancelLoadingDialog()
                // Server codes 40137–40139 are reworded with the same strings used for local check
                // codes 2–4. Any other code keeps the server's message. The error goes to the
                // dialog, which stays open so the user can retry.
                var errorMsg = when (e.errorCode) {
                    40137 -> {
                        context.getString(if (isEmail) R.string.withdraw_inside_input_right_email else R.string.withdraw_inside_input_right_uid)
                    }
                    40138 -> {
                        context.getString(R.string.withdraw_inside_Errcode_40138)
                    }
                    40139 -> {
                        context.getString(R.string.withdraw_inside_Errcode_40139)
                    }
                    else -> {
                        e.errorMsg
                    }
                }
                e.errorMsg = errorMsg
                dialog.triggerOnCodeError(e)
            }
        })
    }


    /**
     * Stores the result in the parent's matching cache and refreshes the UI. Errors are ignored,
     * so a failed check leaves the address uncached and the button disabled until another edit
     * triggers a new request.
     */
    class InsideAddressCheckCallback(private val isEmail: Boolean, private val parent: AddInsideAddressView, private val address: String) : ResultCallback<InsideAddressValidate> {
        override fun onSuccess(data: InsideAddressValidate) {
            if (isEmail) {
                parent.emailValidateResults[address] = data
            } else {
                parent.uidValidateResults[address] = data
            }
            parent.checkAndUpdateUI()
        }

        override fun onError(e: SelnenorException) {
        }

    }

    companion object
}
