/*
 * Drives the page that withdraws to another account, identified by email or UID. The init blocks
 * wire clicks and text watchers, and initViews subscribes to the view model; both end in
 * onCategoryActivated. That method rereads the inputs and the latest server check, then redraws
 * labels, balances, warnings and the withdraw button. Submitting starts with passkey or 2FA
 * verification, each able to switch to the other, and ends in submitWithdrawOrder. accountType is
 * the shared state: it picks the labels, the saved address list and the email flag passed to the
 * view model calls.
 */
package com.selnenor.app.ui.trade.withdraw.withdraw

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import app.net.callback.ResultCallback
import app.util.DecimalUtils
import app.util.currency.CurrencyUtils
import app.util2.setTextAndMoveCursor
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.databinding.LayoutWithdrawPartInsideBinding
import com.selnenor.app.manager.trade.withdraw.WithdrawAccountType
import com.selnenor.app.manager.trade.withdraw.WithdrawAddress
import com.selnenor.app.manager.trade.withdraw.WithdrawOrder
import com.selnenor.app.ui.security.passkey.bean.PasskeyVerifyBean
import com.selnenor.app.ui.trade.withdraw.WithdrawLimitSettingActivity
import com.selnenor.app.ui.widget.input.VerifyCodeInputHelper
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential

/**
 * Withdraw page for sending to another account by email or UID. Every input change funnels into
 * onCategoryActivated, which recomputes the warnings, balances and the bottom button.
 */
class WithdrawInsideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WithdrawCategoryPage(context, attrs, defStyleAttr) {

    /**
     * Kotlin runs init blocks and property initializers in declaration order. So the tag is set
     * first, the binding is inflated next, and the listener block below works only because it
     * follows the binding.
     */
    init {
        mTagName = "WithdrawInsideView"
    }

    /**
     * Inflating with attachToRoot true puts the layout's views directly into this view.
     */
    private val binding: LayoutWithdrawPartInsideBinding = LayoutWithdrawPartInsideBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /** EMAIL or UID: which kind of recipient the address field holds. */
    private var accountType = WithdrawAccountType.EMAIL

    init {
        mLayoutWhitelistState = binding.whitelistState.root
        binding.btnEmail.setOnClickListener { selectAccountType(WithdrawAccountType.EMAIL) }
        binding.btnUid.setOnClickListener { selectAccountType(WithdrawAccountType.UID) }
        binding.btnAddressManage.setOnClickListener { launchAddressList(accountType) }
        // The picker gets only the saved addresses of the current kind and no preselected entry.
        binding.btnSelectAddress.setOnClickListener { showAddressList(savedAddresses(), null, accountType) }
        binding.btnClearAddress.setOnClickListener { binding.edtAddress.setText("") }
        binding.edtAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.btnClearAddress.visibility = if (s.isNullOrEmpty()) GONE else VISIBLE
                // The server check only starts here. Its result arrives through the validate live
                // data observed in initViews, which calls onCategoryActivated again.
                mWithdrawViewModel.scheduleInsideAddressValidate()
                onCategoryActivated()
            }
        })
        binding.edtAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                onCategoryActivated()
            }
        })
        binding.btnAmountAll.setOnClickListener {
            // The max button fills in the full available balance; nothing to send empties it.
            val available = mWithdrawWallets.maxAmount
            if (available > 0) {
                // Setting the text fires the amount watcher, so the fiat value, warnings and
                // button update without a direct call.
                binding.edtAmount.setTextAndMoveCursor(
                    DecimalUtils.safeFixed(available, mWithdrawViewModel.getInternalPrecision())
                )
            } else {
                binding.edtAmount.setText("")
            }
        }
        binding.layoutWalletDetail.setOnClickListener {
            toggleWalletList(binding.walletsRecyclerView, binding.ivWalletArrow)
        }
        binding.btnLimitSettings.setOnClickListener { WithdrawLimitSettingActivity.start(mActivity) }
        binding.tvKycLimitTitle.setOnClickListener { showKycLimitDialog() }
        binding.tvAvailableTitle.setOnClickListener { showAvailableDesTips() }
        binding.layoutLockedAssets.setOnClickListener { showFrozenAssetsTips() }
    }

    /** The view model reads this as "the recipient is an email address". */
    override fun isAddressInputVisible() = accountType == WithdrawAccountType.EMAIL

    private fun savedAddresses(): List<WithdrawAddress> {
        // The saved list follows the current kind, so switching between email and UID changes what
        // the picker offers.
        return if (accountType == WithdrawAccountType.EMAIL) {
            mWithdrawViewModel.getEmailWithdrawAddresses()
        } else {
            mWithdrawViewModel.getUidWithdrawAddresses()
        }
    }

    /** Switching between email and UID clears the recipient. */
    private fun selectAccountType(type: WithdrawAccountType) {
        // Returning early keeps a typed recipient when the active tab is tapped again.
        if (accountType == type) {
            return
        }
        accountType = type
        binding.edtAddress.setText("")
        // This redraw repaints the tab states, title and hint, which depend on accountType rather
        // than on the text.
        onCategoryActivated()
    }

    override fun initViews() {
        // Each currency change relabels both currency fields before the redraw, so the receive
        // text on the button also shows the new name.
        mWithdrawViewModel.getCurrencyLiveData().observe(mActivity) { currency: String? ->
            val label = CurrencyUtils.getDisplayName(currency)
            binding.tvAmountCurrency.text = label
            binding.tvAvailableBalanceCurrency.text = label
            onCategoryActivated()
        }
        // Both observers only trigger a redraw; onCategoryActivated reads the new values from the
        // view model itself.
        mWithdrawViewModel.getInsideValidateData().observe(mActivity) { onCategoryActivated() }
        mWithdrawViewModel.getFrozenAssets().observe(mActivity) { onCategoryActivated() }
    }

    override fun getInputWithdrawAddress(): String {
        return binding.edtAddress.text.toString()
    }

    override fun getInputWithdrawAmount(): String {
        return binding.edtAmount.text.toString()
    }

    /**
     * The screen is rebuilt from scratch on every call: each warning is hidden first and shown
     * again only if its check fails. Calling it any number of times therefore leaves a consistent
     * screen.
     */
    override fun onCategoryActivated() {
        val isEmail = accountType == WithdrawAccountType.EMAIL
        binding.btnEmail.isSelected = isEmail
        binding.btnUid.isSelected = !isEmail
        binding.tvAddressTitle.text = context.getString(if (isEmail) R.string.loginEmail else R.string.withdraw_inside_selnenor_UID)
        binding.edtAddress.hint = context.getString(
            if (isEmail) R.string.withdraw_inside_enter_recipient_email else R.string.withdraw_inside_enter_selnenor_UID
        )
        updateWhitelistState()
        showKycLimit(binding.tvKycLimitValue)
        refreshWallets(binding.walletsRecyclerView)

        val currency = mWithdrawViewModel.getCurrency()
        val precision = mWithdrawViewModel.getInternalPrecision()
        val available = mWithdrawWallets.maxAmount
        binding.tvAvailableBalanceValue.text = DecimalUtils.safeFixed(available, precision)
        val frozenUsd = mWithdrawViewModel.getTotalFrozenUsd()
        // The locked-assets row appears only when the frozen total in USD is above zero.
        binding.layoutLockedAssets.visibility = if (frozenUsd > 0) VISIBLE else GONE

        // The amount must lie between the inside minimum and the available balance.
        val minAmount = mWithdrawViewModel.getInsideMinWithdrawAmount()
        val amountStr = getInputWithdrawAmount()
        val amount = DecimalUtils.parseDoubleSafe(amountStr)
        updateAmountText(binding.tvFiatEquivalent, currency, amount)
        binding.tvAmountWarn.visibility = GONE
        // Worked example with a minimum of 10 and 50 available. "5" shows the minimum warning and
        // is invalid. "60" shows no warning but fails amount <= available. "20" passes. An empty
        // field shows no warning at all.
        if (amountStr.isNotEmpty() && amount < minAmount) {
            binding.tvAmountWarn.visibility = VISIBLE
            binding.tvAmountWarn.text = "${context.getString(R.string.c2c_minWithdraw)} ${DecimalUtils.doubleToString(minAmount)}"
        }
        val amountValid = amount > 0 && amount >= minAmount && amount <= available

        // The recipient counts only once the server has checked it and found it usable.
        val validate = mWithdrawViewModel.getInsideValidate(getInputWithdrawAddress(), isEmail)
        binding.tvAddressWarn.visibility = GONE
        // A null result means no check is known for this text yet. No warning is shown, but
        // addressValid stays false, so the button stays off.
        if (validate != null && validate.addressCheck != 1) {
            binding.tvAddressWarn.visibility = VISIBLE
            // Only check value 1 means usable. Value 2 asks for a valid email or UID, depending on
            // the current kind. Values 3 and 4 have their own messages, and any other value falls
            // back to a generic one.
            binding.tvAddressWarn.text = when (validate.addressCheck) {
                2 -> context.getString(if (isEmail) R.string.withdraw_inside_input_right_email else R.string.withdraw_inside_input_right_uid)
                3 -> context.getString(R.string.withdraw_inside_Errcode_40138)
                4 -> context.getString(R.string.withdraw_inside_Errcode_40139)
                else -> context.getString(R.string.c2c_pleasefir)
            }
        }
        val addressValid = validate != null && validate.addressCheck == 1

        // The receive text shows the typed amount at internal precision only when the amount is
        // valid, otherwise "0". The recipient check does not affect it.
        val receive = if (amountValid) DecimalUtils.safeFixed(amount, precision) else "0"
        updateWithdrawButton(addressValid && amountValid, "", "$receive ${CurrencyUtils.getDisplayName(currency)}")
    }

    /**
     * Picking an entry first switches the kind, which clears the field if the kind changes, and
     * only then fills the field; the reverse order would wipe the chosen recipient. An entry of
     * any other type leaves the field untouched.
     */
    override fun onAddressSelected(addressData: WithdrawAddress) {
        // The saved entry decides the recipient kind, then fills the field with its email or UID.
        when (addressData.addressType) {
            WithdrawAccountType.EMAIL.type -> {
                selectAccountType(WithdrawAccountType.EMAIL)
                binding.edtAddress.setText(addressData.withdrawEmail)
            }

            WithdrawAccountType.UID.type -> {
                selectAccountType(WithdrawAccountType.UID)
                binding.edtAddress.setText(addressData.withdrawUserId)
            }
        }
        binding.edtAddress.clearFocus()
    }

    /**
     * Verifies with passkey when preferred, otherwise with 2FA, then submits the order. The
     * remark of a saved recipient goes with the order.
     */
    override fun onSubmitSuccess() {
        val address = getInputWithdrawAddress()
        // The lookup uses the same address and email flag as onCategoryActivated, so it finds the
        // check result the screen was drawn from.
        val validate = mWithdrawViewModel.getInsideValidate(address, isAddressInputVisible())
        val addressNote = mWithdrawViewModel.getRemarkForAddress(validate, accountType)
        if (mWithdrawViewModel.isPassKeyPreferred()) {
            verifyWithPasskey(address, addressNote)
        } else {
            verifyWithTwoFactor(address, addressNote, false)
        }
    }

    private fun verifyWithTwoFactor(address: String, addressNote: String, passKeyBigAmountCheck: Boolean) {
        showGoogleVerifyDialog(accountType, passKeyBigAmountCheck, { emailCode: String, googleCode: String ->
            val verifyType = if (mWithdrawViewModel.isConfirmEmailCode()) 2 else 1
            submitWithdrawOrder(verifyType, address, addressNote, emailCode, googleCode, null, null)
        }, {
            verifyWithPasskey(address, addressNote)
        })
    }

    private fun verifyWithPasskey(address: String, addressNote: String) {
        // Passkey orders use verify type 3 and send empty email and authenticator codes, with the
        // bean and credential carrying the proof. The second callback falls back to 2FA without
        // the large-amount flag.
        showPasskeyVerify("WITHDRAW", mWithdrawViewModel.getWithdrawAddressStatus(address), { passKeyBean, credential ->
            submitWithdrawOrder(3, address, addressNote, "", "", passKeyBean, credential)
        }, {
            verifyWithTwoFactor(address, addressNote, false)
        })
    }

    private fun submitWithdrawOrder(
        verifyType: Int,
        address: String,
        addressNote: String,
        emailCode: String,
        googleCode: String,
        passKeyBean: PasskeyVerifyBean?,
        credential: PublicKeyCredential?
    ) {
        mActivity.showLoadingDialog()
        // The loading dialog shown just before is cancelled here only on the fallback path below;
        // the other outcomes go to onWithdrawSuccess and onWithdrawFailed.
        mWithdrawViewModel.withdrawInside(
            verifyType, isAddressInputVisible(), address, false, addressNote, "", emailCode,
            mEmailCodeTraceId, googleCode, mWithdrawWallets, passKeyBean, credential,
            object : ResultCallback<WithdrawOrder> {
                override fun onSuccess(order: WithdrawOrder) {
                    // Clearing the fields fires both watchers, so the page redraws empty before
                    // onWithdrawSuccess runs.
                    binding.edtAddress.setText("")
                    binding.edtAmount.setText("")
                    onWithdrawSuccess(order)
                }

                override fun onError(error: SelnenorException) {
                    // A passkey order that needs more checks falls back to 2FA.
                    if (error.errorCode == 70211) {
                        // The passkey dialog is closed and its reference dropped before 2FA opens.
                        // This time the 2FA dialog gets the large-amount flag.
                        mPasskeyVerifyDialog?.dismiss()
                        mPasskeyVerifyDialog = null
                        mActivity.cancelLoadingDialog()
                        verifyWithTwoFactor(address, addressNote, true)
                    } else {
                        onWithdrawFailed(error)
                    }
                }
            })
    }

    override fun createGoogleVerifyListener(accountType: WithdrawAccountType): (VerifyCodeInputHelper.VerifyCodeCallback) -> Unit {
        return { callback ->
            val traceId = generateTraceId()
            mWithdrawViewModel.requestInsideEmailCode(
                isAddressInputVisible(),
                getInputWithdrawAddress(),
                traceId,
                object : ResultCallback<String> {
                    override fun onSuccess(result: String) {
                        mEmailCodeTraceId = traceId
                        callback.onSuccess()
                    }

                    // A failed request leaves the stored trace id as it was.
                    override fun onError(e: SelnenorException) {
                        callback.onFail(e)
                    }
                })
        }
    }
}
