/*
 * Runs the form for withdrawing to an external address: address and tag/memo inputs, QR scanning,
 * an amount field with a max button, and the fee, received-amount and warning readouts. Most input
 * watchers and view-model observers call onCategoryActivated. That method recomputes every label,
 * warning and the withdraw button state from the view model, mWithdrawWallets and the current
 * field text. Submission runs from onSubmitSuccess to a confirm dialog, then to passkey or 2FA
 * verification, which can switch to each other, and finally to submitWithdrawOrder, which calls
 * withdrawOutside. The email code trace id is shared through mEmailCodeTraceId:
 * WithdrawSendCodeCallback sets it and submitWithdrawOrder sends it.
 */
package com.selnenor.app.ui.trade.withdraw.withdraw

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.databinding.LayoutWithdrawPartOutsideBinding
import com.selnenor.app.manager.trade.item.WithdrawWalletModel
import com.selnenor.app.manager.trade.withdraw.OutsideAddressValidate
import com.selnenor.app.manager.trade.withdraw.WithdrawAccountType
import com.selnenor.app.manager.trade.withdraw.WithdrawAddress
import com.selnenor.app.manager.trade.withdraw.WithdrawFrozenAssets
import com.selnenor.app.manager.trade.withdraw.WithdrawOrder
import com.selnenor.app.ui.security.passkey.bean.PasskeyVerifyBean
import com.selnenor.app.ui.trade.deposit.VelraLixView
import com.selnenor.app.ui.trade.withdraw.WithdrawLimitSettingActivity
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.ui.widget.input.VerifyCodeInputHelper
import app.util.BuildInfo
import decoration.DebouncedClickListener
import app.asset.record.ChainInfo2
import app.util2.setTextAndMoveCursor
import app.util.AppIntentHelper
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.selnenor.app.manager.trade.WithdrawConfigManager
import app.text.NumberFormatter
import app.net.callback.ResultCallback
import app.util.DecimalUtils
import androidx.core.content.ContextCompat
import app.analytics.Analytics2
import app.util.currency.CurrencyUtils
import com.selnenor.app.core.config.ConfigManager
import app.file.PermissionRequest
import com.selnenor.app.ui.widget.input.DecimalInputWatcher
import app.log.Toast2
import app.text.SpanBuilder

class WithdrawOutsideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WithdrawCategoryPage(context, attrs, defStyleAttr) {

    init {
        mTagName = "WithdrawOutsideView"
    }

    /**
     * This initializer runs before the second init block because Kotlin runs initializers in
     * declaration order. Every findViewById below depends on these views having already been
     * inflated and attached to this view.
     */
    private val binding: LayoutWithdrawPartOutsideBinding = LayoutWithdrawPartOutsideBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    private val normalLayout: View
    private val suspendLayout: View
    private val clearAddressButton: View
    private val addressEdit: WithdrawEditText
    private val tagLayout: View
    private val tagTitle: TextView
    private val tagEdit: EditText
    private val selectAddressButton: View
    private val scanButton: View
    private val addressWarn: TextView
    private val addressConfirmLayout: View
    private val addressConfirmText: TextView
    private val amountLayout: View
    private val amountEdit: EditText
    private val amountWarn: TextView
    private val fiatEquivalent: TextView
    private val amountWatcher: DecimalInputWatcher
    private val availableBalanceValue: TextView
    private val walletsRecyclerView: RecyclerView
    private var walletArrow: ImageView
    private val lockedAssetsLayout: View
    private val lockedAssetsValue: TextView

    init {
        normalLayout = findViewById(R.id.layout_withdraw_normal)
        suspendLayout = findViewById(R.id.layout_withdraw_suspend)

        // Set title with colon format
        binding.tvKycLimitTitle.setText(context.getString(R.string.h_TodayRemLimit) + ": ")
        binding.tvAvailableTitle.text =
            context.getString(R.string.assetsAvailable) + ": "

        // Opens the saved-address list filtered to ADDRESS entries.
        findViewById<TextView>(R.id.btn_address_manage).setOnClickListener {
            Analytics2.click("withdraw", "withdraw_addressmanage")
            launchAddressList(
                com.selnenor.app.manager.trade.withdraw.WithdrawAccountType.ADDRESS
            )
        }
        clearAddressButton = findViewById(R.id.btn_clear_address)
        clearAddressButton.setOnClickListener { clearInputs() }
        addressEdit = findViewById(R.id.edt_address)
        // Routes fakeClickListener clicks to the same address-list flow as the select button.
        addressEdit.fakeClickListener = OnClickListener { saveWithdrawAddress() }
        tagLayout = findViewById(R.id.layout_tag)
        tagTitle = findViewById(R.id.tv_tag_title)
        tagEdit = findViewById(R.id.edt_tag)
        tagEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // unused
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // unused
            }

            override fun afterTextChanged(s: Editable?) {
                // Uses the standard font for the hint state (empty field) and the 500-weight font
                // once a tag is typed.
                applyTypeface(tagEdit, if (s.isNullOrEmpty()) R.font.selnenor_txt_stand else R.font.selnenor_txt_500)
            }
        })
        // Recomputes on any focus change because whether address warnings are shown depends on
        // addressEdit.hasFocus().
        addressEdit.setOnFocusChangeListener { _, _ -> onCategoryActivated() }
        addressEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // unused
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // unused
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    applyTypeface(addressEdit, if (it.isEmpty()) R.font.selnenor_txt_stand else R.font.selnenor_txt_500)
                    // The clear button is visible only while the address field holds text.
                    clearAddressButton.visibility = if (it.isNotEmpty()) VISIBLE else GONE
                    // Pushes every edit to the view model before recomputing, so validation and
                    // domain lookup work on the current text.
                    mWithdrawViewModel.onOutsideAddressChanged(it.toString())
                    onCategoryActivated()
                }
            }
        })
        selectAddressButton = findViewById(R.id.btn_select_address)
        selectAddressButton.setOnClickListener { saveWithdrawAddress() }
        // The scan result launcher is registered while the view is being built; AndroidX requires
        // registration before the owning activity reaches STARTED.
        val launcher = mActivity.registerForActivityResult(ScanContract()) { result: ScanIntentResult ->
            val resultText = result.contents
            // A cancelled or empty scan leaves the address unchanged. A non-empty result goes
            // through setText, so the address watcher runs as if it were typed.
            if (!resultText.isNullOrEmpty()) {
                addressEdit.setText(result.contents)
            }
        }

        scanButton = findViewById(R.id.img_scan)
        scanButton.setOnClickListener {
            // Permission is requested on every tap; the callback launches the scanner only when
            // the permission is granted.
            PermissionRequest.with(context).permission("android.permission.CAMERA")
                .request(CameraPermissionCallback(launcher, context))
        }
        addressWarn = findViewById(R.id.tv_address_warn)
        addressConfirmLayout = findViewById(R.id.layout_address_confirm)
        addressConfirmText = findViewById(R.id.tv_address_confirm)
        mLayoutWhitelistState = findViewById(R.id.whitelist_state)
        amountLayout = findViewById(R.id.layout_edt_amount)
        amountEdit = findViewById(R.id.edt_amount)
        amountWarn = findViewById(R.id.tv_amount_warn)
        fiatEquivalent = findViewById(R.id.tv_fiat_equivalent)
        amountWatcher = object : DecimalInputWatcher(amountEdit) {
            override fun afterTextChanged(s: Editable) {
                applyTypeface(
                    amountEdit,
                    if (s.isEmpty()) R.font.selnenor_txt_400 else R.font.selnenor_txt_700
                )
                // Each amount edit asks the view model for a new fee. Until the fee data's
                // withdrawAmountStr matches the new text, onCategoryActivated shows "--"
                // placeholders.
                mWithdrawViewModel.scheduleFeeRefresh()
                onCategoryActivated()
            }
        }
        amountEdit.addTextChangedListener(amountWatcher)
        findViewById<View>(R.id.btn_amount_all).setOnClickListener {
            Analytics2.click("withdraw", "withdraw_Maxamount")
            // mWithdrawWallets.maxAmount is the spendable balance that is also shown as available.
            val available = mWithdrawWallets.maxAmount
            if (available > 0) {
                // Formats the balance at the withdraw precision with safeFixed, so the filled
                // value fits the decimal limit that amountWatcher enforces.
                val amount = DecimalUtils.safeFixed(available, mWithdrawViewModel.getWithdrawPrecision())
                amountEdit.setTextAndMoveCursor(amount)
            } else {
                // A zero or negative balance clears the field instead of filling in a number.
                amountEdit.setText("")
            }
        }
        availableBalanceValue = findViewById(R.id.tv_available_balance_value)
        walletsRecyclerView = findViewById(R.id.wallets_recycler_view)
        walletArrow = findViewById(R.id.ivWalletArrow)
        walletsRecyclerView.layoutManager = LinearLayoutManager(mActivity)
        // The arrow starts in the state given by mIsWalletListExpand; toggleWalletList flips it on
        // tap.
        walletArrow.setImageResource(
            if (mIsWalletListExpand) R.drawable.ic_basic_arrow_small_up else R.drawable.ic_basic_arrow_small_down
        )
        findViewById<View>(R.id.layoutWalletDetail).setOnClickListener {
            toggleWalletList(walletsRecyclerView, walletArrow)
        }
        lockedAssetsLayout = findViewById(R.id.layout_locked_assets)
        lockedAssetsValue = findViewById(R.id.tv_locked_assets_value)
    }

    /**
     * Builds a WithdrawAddress from the current address and tag text and the selected chain, then
     * opens the address list with it. When no chain is selected, the chain name becomes "" and the
     * chain id becomes 0.
     */
    private fun saveWithdrawAddress() {
        val currency = mWithdrawViewModel.getCurrency()
        val chain = mWithdrawViewModel.getSelectedChain()
        val addressList = mWithdrawViewModel.getOutsideAddressList()
        val address = WithdrawAddress().apply {
            this.addressType = com.selnenor.app.manager.trade.withdraw.WithdrawAccountType.ADDRESS.type
            this.address = addressEdit.text.toString()
            tag = tagEdit.text.toString()
            this.currency = currency
            this.chain = chain?.chainName ?: ""
            chainId = chain?.chainId ?: 0
        }
        showAddressList(addressList, address, com.selnenor.app.manager.trade.withdraw.WithdrawAccountType.ADDRESS)
    }

    /**
     * Registers all observers with mActivity as lifecycle owner, so they stop when the activity is
     * destroyed.
     */
    override fun initViews() {
        // Only an explicit true shows the form; false or null shows the suspended layout. The
        // recompute runs only when the form becomes visible.
        mWithdrawViewModel.getWithdrawEnabled().observe(mActivity) { enabled: Boolean? ->
            if (enabled == true) {
                normalLayout.visibility = VISIBLE
                suspendLayout.visibility = GONE
                onCategoryActivated()
            } else {
                normalLayout.visibility = GONE
                suspendLayout.visibility = VISIBLE
            }
        }
        // A currency change relabels the amount and available-balance units and then recomputes.
        mWithdrawViewModel.getCurrencyLiveData().observe(
            mActivity,
            FeeTextUpdater(
                findViewById(R.id.tv_amount_currency),
                findViewById(R.id.tv_available_balance_currency),
                this@WithdrawOutsideView,
            )
        )
        val chainListLayout = findViewById<View>(R.id.layout_choose_chain)
        val velraLixView = findViewById<VelraLixView>(R.id.chain_select_view)
        // ChainListHandler selects the first chain with a display name and binds the selector. If
        // no chain has a display name, it hides the selector and selects the raw first chain.
        mWithdrawViewModel.getChainList().observe(
            mActivity,
            ChainListHandler(chainListLayout, this@WithdrawOutsideView, velraLixView)
        )
        // Switching chain resets the form: it picks the tag or memo field, clears the address and
        // tag, and recomputes.
        mWithdrawViewModel.getSelectedChainData().observe(mActivity, object : Observer<ChainInfo2?> {
            override fun onChanged(selectedChain: ChainInfo2?) {
                // A null selection is ignored, so the fields keep their current contents.
                if (selectedChain == null) {
                    return
                }
                val currency = mWithdrawViewModel.getCurrency()
                val chainName = selectedChain.chainName
                val isTag = ConfigManager.getInstance().isCanShowTag(currency, chainName)
                val isMemo = ConfigManager.getInstance().isCanShowMemo(currency, chainName)
                if (!isTag && !isMemo) {
                    tagLayout.visibility = GONE
                    tagEdit.setText("")
                } else {
                    tagLayout.visibility = VISIBLE
                    // When config allows both tag and memo, the tag wins: the title and hint both
                    // read "Tag".
                    tagTitle.text = if (isTag) "Tag" else "Memo"
                    tagEdit.hint = if (isTag) "Tag" else "Memo"
                }
                clearInputs()
                onCategoryActivated()
            }
        })
        // Fee data from the view model affects the fee, received amount and amount-complete check,
        // so it triggers a recompute.
        mWithdrawViewModel.getWalletModelData().observe(
            mActivity,
            object : (WithdrawWalletModel?) -> Unit {
                override fun invoke(model: WithdrawWalletModel?) {
                    onCategoryActivated()
                }
            }
        )
        // Address validation results drive the address warnings and addressVerified, so they
        // trigger a recompute.
        mWithdrawViewModel.getOutsideValidateData().observe(
            mActivity,
            object : (OutsideAddressValidate?) -> Unit {
                override fun invoke(validate: OutsideAddressValidate?) {
                    onCategoryActivated()
                }
            }
        )

        binding.btnLimitSettings.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(view: View) {
                WithdrawLimitSettingActivity.start(mActivity)
            }

        })

        binding.tvKycLimitTitle.setOnClickListener {
            showKycLimitDialog()
        }
        binding.tvAvailableTitle.setOnClickListener {
            showAvailableDesTips()
        }

        // Observe frozen assets changes
        mWithdrawViewModel.getFrozenAssets().observe(mActivity, object : Observer<WithdrawFrozenAssets?> {
            override fun onChanged(frozenAssets: WithdrawFrozenAssets?) {
                onCategoryActivated()
            }
        })

        lockedAssetsLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(view: View) {
                showFrozenAssetsTips()
            }
        })

        // Observe keyboard state
        mActivity.keyboardState.observe(mActivity, object : (Boolean?) -> Unit {
            override fun invoke(visible: Boolean?) {
                onCategoryActivated()
            }
        })
    }

    /**
     * Clear the input fields for address and tag.
     */
    private fun clearInputs() {
        // These setText calls fire the text watchers, so the view model receives an empty address
        // and the page recomputes.
        addressEdit.setText("")
        tagEdit.setText("")
    }

    /**
     * Filter list of [ChainInfo2] objects, returning only those with non-empty display names.
     *
     * @param chainModels Original chain list.
     * @return Filtered chain list.
     */
    fun filterChainsWithDisplayName(chainModels: List<ChainInfo2>?): List<ChainInfo2> {
        // Keeps the input order and drops entries whose displayName is null or empty. Null or
        // empty input gives an empty list.
        val filtered: MutableList<ChainInfo2> = ArrayList()
        if (!chainModels.isNullOrEmpty()) {
            for (model in chainModels) {
                if (!TextUtils.isEmpty(model.displayName)) {
                    filtered.add(model)
                }
            }
        }
        return filtered
    }

    /**
     * Extract display names from list of [ChainInfo2].
     *
     * @param chainModels List of chain models.
     * @return List of display name strings.
     */
    fun mapChainDisplayNames(chainModels: List<ChainInfo2>?): List<String> {
        // Returns one name per model in the same order. ChainListHandler relies on this so that
        // selector position i maps to chain i.
        val names: MutableList<String> = ArrayList()
        if (!chainModels.isNullOrEmpty()) {
            for (model in chainModels) {
                names.add(model.displayName)
            }
        }
        return names
    }

    /**
     * Submit withdraw order taking verification and metadata into account.
     */
    private fun submitWithdrawOrder(
        verifyType: Int,
        address: String,
        saveAddress: Boolean,
        addressNote: String,
        emailCode: String,
        googleCode: String,
        finalPassKeyBean: PasskeyVerifyBean?,
        finalPublicKeyCredential: PublicKeyCredential?
    ) {
        // verifyType is 1 for 2FA without email confirmation, 2 for 2FA with an email code and 3
        // for passkey, as chosen by the two verify methods.
        val currency = mWithdrawViewModel.getCurrency()
        // Without fee and wallet data there is nothing to submit, so the call returns without
        // showing the loading dialog.
        val walletModel = mWithdrawViewModel.getWalletModel() ?: return
        val tag = tagEdit.text.toString()
        // The amount comes from the wallet model's withdrawAmountStr, scaled for the currency, and
        // is used only for the analytics event.
        val amountText = CurrencyUtils.rawValueToScaleValue(currency, DecimalUtils.parseDoubleSafe(walletModel.withdrawAmountStr))
        Analytics2.click("withdraw", "withdraw_2FA")
        Analytics2.event(
            "withdraw", listOf(
                mWithdrawViewModel.resolveAddress(address),
                amountText,
                currency
            )
        )

        // The loading dialog is cancelled first in both the success and error callbacks.
        mActivity.showLoadingDialog()
        mWithdrawViewModel.withdrawOutside(
            verifyType,
            address,
            tag,
            saveAddress,
            addressNote,
            googleCode,
            emailCode,
            mEmailCodeTraceId,
            mWithdrawWallets,
            finalPassKeyBean,
            finalPublicKeyCredential,
            object : ResultCallback<WithdrawOrder> {
                override fun onSuccess(order: WithdrawOrder) {
                    mActivity.cancelLoadingDialog()
                    // A successful withdrawal clears the address, tag and amount before handing
                    // the order to onWithdrawSuccess.
                    clearInputs()
                    amountEdit.setText("")
                    onWithdrawSuccess(order)
                    // A passkey success makes passkey the preferred method, so the next
                    // onSubmitSuccess goes straight to passkey verification.
                    if (verifyType == 3) {
                        mWithdrawViewModel.setPreferPassKey(true)
                    }
                }

                override fun onError(error: SelnenorException) {
                    mActivity.cancelLoadingDialog()
                    when (error.errorCode) {
                        // Error 70211 closes any open verify dialog and restarts 2FA with
                        // passKeyBigAmountCheck set to true.
                        70211 -> {
                            m2FAVerifyDialog?.dismiss()
                            m2FAVerifyDialog = null
                            mPasskeyVerifyDialog?.dismiss()
                            mPasskeyVerifyDialog = null
                            verifyWithTwoFactor(address, saveAddress, addressNote,true)
                        }
                        // Error 32000 closes both verify dialogs and clears the address and tag
                        // but keeps the amount, then shows the server message.
                        32000 -> {
                            m2FAVerifyDialog?.dismiss()
                            m2FAVerifyDialog = null
                            mPasskeyVerifyDialog?.dismiss()
                            mPasskeyVerifyDialog = null
                            clearInputs()
                            Toast2.with(mActivity).error(error.errorMsg)
                        }
                        else -> {
                            onWithdrawFailed(error)
                        }
                    }
                }
            })

    }

    /**
     * Shows the 2FA verification dialog and submits the order with the entered codes.
     */
    private fun verifyWithTwoFactor(
        address: String,
        saveAddress: Boolean,
        addressNote: String,
        passKeyBigAmountCheck: Boolean,
    ) {

        // The first lambda submits with the entered codes. The second lambda switches to passkey,
        // which can switch back here. Each switch opens a new dialog.
        showGoogleVerifyDialog(com.selnenor.app.manager.trade.withdraw.WithdrawAccountType.ADDRESS,
            passKeyBigAmountCheck,
            { emailCode: String, googleCode: String ->
                val verifyType = if (mWithdrawViewModel.isConfirmEmailCode()) 2 else 1
                submitWithdrawOrder(verifyType, address, saveAddress, addressNote, emailCode, googleCode, null, null)
            }, {
                verifyWithPasskey(address, saveAddress, addressNote)
            })
    }

    /**
     * Show the Passkey verification dialog
     */
    private fun verifyWithPasskey(
        address: String,
        saveAddress: Boolean,
        addressNote: String,
    ) {

        // A passkey submission sends empty email and Google codes and relies only on the passkey
        // bean and credential.
        showPasskeyVerify("WITHDRAW", mWithdrawViewModel.getFeeDisplay(address), { passKeyBean, credential ->
            submitWithdrawOrder(
                3,
                address,
                saveAddress,
                addressNote,
                "",
                "",
                passKeyBean,
                credential)
        }, {
            // Falling back from passkey reopens 2FA with the big-amount check off. Only error
            // 70211 turns that check on.
            verifyWithTwoFactor(address, saveAddress, addressNote, false)
        })

    }

    /**
     * Update the fees, labels and button state based on current inputs and conversions.
     */
    override fun onCategoryActivated() {
        // Update contract address
        updateContractAddress()

        // Reuses showKycLimit to refresh today's remaining limit on every recompute.
        bindKycLimit()

        updateWhitelistState()

        // Update wallet list
        refreshWallets(walletsRecyclerView)

        // Update locked assets
        updateLockedAssets()

        // Update available balance
        val currency = mWithdrawViewModel.getCurrency()
        val currencyLabel = CurrencyUtils.getDisplayName(currency)
        // Despite its name, maxAmount holds the minimum withdraw amount and is used as the lower
        // bound below.
        val maxAmount = mWithdrawViewModel.getMinWithdrawAmount()
        val availableBalance = mWithdrawWallets.maxAmount
        val precision = mWithdrawViewModel.getWithdrawPrecision()
        availableBalanceValue.text = DecimalUtils.safeFixed(availableBalance, precision)

        // Limits typed decimals to the current withdraw precision, which can change with currency
        // or chain.
        amountWatcher.setInputTypeDecimal(precision)

        // Update hint text with min amount if available
        if (maxAmount > 0) {
            amountEdit.hint = "${context.getString(R.string.withdrawMin)} ${DecimalUtils.doubleToString(maxAmount)}"
        } else {
            amountEdit.hint = ""
        }

        val cachedFeeData = mWithdrawViewModel.getWalletModelData().value
        // Reset the amount field to its normal state
        amountLayout.background = resources.getDrawable(R.drawable.edt_bg_normal_corner_8dp)
        amountWarn.visibility = GONE
        val amountStr = amountEdit.text.toString()
        val amount = DecimalUtils.parseDoubleSafe(amountStr)
        updateAmountText(fiatEquivalent, mWithdrawViewModel.getCurrency(), amount)

        var feeText = "0"
        var receivedText = "0"
        var amountInputComplete = false
        var inlineAmountValid = false

        if (cachedFeeData != null) {
            // The fee data counts as current only when its amount string equals the field text
            // exactly. For example, "1.50" typed against fee data for "1.5" is not complete.
            amountInputComplete = StringUtil.equals(cachedFeeData.withdrawAmountStr, amountStr)
            // The amount must be positive and lie within [minimum, available balance]. With
            // minimum 10 and balance 100, 50 passes while 5 and 150 fail.
            inlineAmountValid = amount > 0 &&
                amount >= maxAmount &&
                amount <= availableBalance

            if (cachedFeeData.FEE_TYPE_FIX == cachedFeeData.feeType || (amountInputComplete && amount > 0)) {
                val feeValue = cachedFeeData.calculateFeeValue(currency)
                val fiatConversion = getCachedConversion(currency, feeValue)
                feeText = "${DecimalUtils.doubleToString(feeValue)} $currencyLabel$fiatConversion"
            } else {
                feeText = "-- $currencyLabel"
            }

            // Real fee and received values appear only for a positive amount whose fee data is
            // current. Otherwise both read "--" while a positive amount waits for fee data, and
            // "0" when the amount is empty or zero; this branch also overwrites feeText.
            if (amountInputComplete && amount > 0) {
                receivedText = DecimalUtils.doubleToString(cachedFeeData.calculateReceiveValue(currency))
            } else {
                receivedText = if (amount > 0) "--" else "0"
                feeText = "${if (amount > 0) "--" else "0"} $currencyLabel"
            }

            if (!TextUtils.isEmpty(amountStr) && !inlineAmountValid) {
                // An amount above the balance is replaced by the balance. With balance 100, typing
                // 150 becomes "100", and the watcher then recomputes again.
                if (amount > availableBalance) {
                    // Cap the amount at the available balance
                    amountEdit.setTextAndMoveCursor(DecimalUtils.doubleToString(availableBalance))
                } else if (amount < maxAmount) {
                    // An amount below the minimum gets the error background and a warning that
                    // names the minimum.
                    amountLayout.background = resources.getDrawable(R.drawable.edt_bg_error_corner_8dp)
                    amountWarn.visibility = VISIBLE
                    amountWarn.text = "${context.getString(R.string.c2c_minWithdraw)} ${DecimalUtils.doubleToString(maxAmount)}"
                }
            }
        } else {
            // Set fee and wallet amount
            feeText = "${if (amount > 0) "--" else "0"} $currencyLabel"
            receivedText = if (amount > 0) "--" else "0"
        }

        // Update address check and details
        val inputAddress = getInputWithdrawAddress()
        val actualAddress = mWithdrawViewModel.resolveAddress(inputAddress)
        val domainAddress = mWithdrawViewModel.getDomainAddress(inputAddress)
        val addressValidate = mWithdrawViewModel.getOutsideValidate(actualAddress)
        // The address is usable only when the input resolves to a non-empty address whose
        // validation passed the address check and whose amlCheck is not 2.
        val addressVerified = !TextUtils.isEmpty(inputAddress) &&
            !TextUtils.isEmpty(actualAddress) &&
            addressValidate != null &&
            addressValidate.addressCheck &&
            addressValidate.amlCheck != 2
        // In whitelist mode the address and tag can only be filled from the address list: both
        // fields are disabled and greyed, and scanning is hidden.
        if (WithdrawConfigManager.whiteListConfig.withdrawWhitelist) {
            addressEdit.hint =context.getString(R.string.withdraw_whitelist_select_from)
            addressEdit.isEnabled = false
            addressEdit.setTextColor(ContextCompat.getColor(context, R.color.text_h3))
            scanButton.visibility = GONE
            tagEdit.isEnabled = false
            tagEdit.setTextColor(ContextCompat.getColor(context, R.color.text_h3))
        } else {
            // Set address hint
            var hint = context.getString(R.string.withdraw_enterWithdrawAddress)
            val selectedChain = mWithdrawViewModel.getSelectedChain()
            // MetaMask-type chains change the hint to ENS for domainType 1 or Space ID for
            // domainType 2; any other domainType keeps the plain hint.
            if (selectedChain != null && selectedChain.isMetamask) {
                if (selectedChain.domainType == 1) {
                    hint = context.getString(R.string.withdraw_ens_name)
                } else if (selectedChain.domainType == 2) {
                    hint = context.getString(R.string.withdraw_space_id_name)
                }
            }
            addressEdit.hint = hint
            addressEdit.isEnabled = true
            addressEdit.setTextColor(ContextCompat.getColor(context, R.color.text_h1))
            tagEdit.isEnabled = true
            tagEdit.setTextColor(ContextCompat.getColor(context, R.color.text_h1))
            scanButton.visibility = VISIBLE
        }

        // Show errors for address
        val isAddressValid = !TextUtils.isEmpty(inputAddress) &&
            (!addressEdit.hasFocus() || !TextUtils.isEmpty(
                amountEdit.text
            ) ||
                !mActivity.isKeyboardVisible ||
                mWithdrawViewModel.isDomainAddress(inputAddress))
        addressWarn.visibility = GONE
        if (isAddressValid) {
            // A domain that has not resolved yet shows the check warning only when
            // getDomainAddress returns a record for it.
            if (TextUtils.isEmpty(actualAddress) && mWithdrawViewModel.isDomainAddress(
                    inputAddress
                )
            ) {
                addressWarn.visibility = if (domainAddress != null) VISIBLE else GONE
                addressWarn.text = context.getString(R.string.withdraw_ens_check)
            } else {
                if (addressValidate != null) {
                    // Checks run in order: a failed address check comes first, then amlCheck 1
                    // (risky) and amlCheck 2 (banned). Any other amlCheck value shows no warning.
                    if (!addressValidate.addressCheck) {
                        addressWarn.visibility = VISIBLE
                        addressWarn.text = context.getString(R.string.withdraw_ens_check)
                    } else if (addressValidate.amlCheck == 1) {
                        addressWarn.visibility = VISIBLE
                        addressWarn.text = context.getString(R.string.AddressRisky)
                    } else if (addressValidate.amlCheck == 2) {
                        addressWarn.visibility = VISIBLE
                        addressWarn.text = context.getString(R.string.AddressRiskyBanned)
                    }
                }
            }
        }

        // Show the resolved address for a domain name
        addressConfirmLayout.visibility = GONE
        // The resolved address appears under a domain name only after resolution succeeds.
        if (mWithdrawViewModel.isDomainAddress(inputAddress) &&
            !TextUtils.isEmpty(actualAddress)
        ) {
            addressConfirmLayout.visibility = VISIBLE
            addressConfirmText.text = actualAddress
        } else {
            addressConfirmLayout.visibility = GONE
        }

        val depositCheck = mWithdrawViewModel.getDepositCheck().value!!
        // All four conditions must hold for the withdraw button to be enabled: the deposit check,
        // the amount range, the verified address and fee data that matches the typed amount.
        var allInfoValid = depositCheck && inlineAmountValid && addressVerified && amountInputComplete

        val feeDisplay = feeText
        val valueDisplay = "$receivedText ${CurrencyUtils.getDisplayName(currency)}"

        // The fee text and the received text with its currency label are passed to
        // updateWithdrawButton together with the enabled state.
        updateWithdrawButton(allInfoValid, feeDisplay, valueDisplay)
    }

    /**
     * Update locked assets display based on total frozen USD amount.
     */
    private fun updateLockedAssets() {
        // A total frozen amount of zero or less hides the section. A positive total is shown with
        // two decimals.
        if (mWithdrawViewModel.getTotalFrozenUsd() <= 0) {
            lockedAssetsLayout.visibility = GONE
            return
        }
        val totalFrozenUsd = mWithdrawViewModel.getTotalFrozenUsd()
        if (totalFrozenUsd > 0) {
            lockedAssetsLayout.visibility = VISIBLE
            lockedAssetsValue.text = NumberFormatter.of(totalFrozenUsd).precision(2)
                .toPlainString()
        } else {
            lockedAssetsLayout.visibility = GONE
        }
    }

    private fun bindKycLimit() {
        // The limit view is looked up on each call and filled by showKycLimit.
        val tv = findViewById<TextView>(R.id.tv_kyc_limit_value)
        showKycLimit(tv)
    }

    /**
     * Updates the contract address section of the selected chain.
     *
     * The section is shown only when the chain config has both a contract name and a
     * chain token URL. It shows the last 5 characters of the contract address; tapping it
     * opens the contract link when one is set. Otherwise the section is hidden and its
     * value is set to "--".
     */
    private fun updateContractAddress() {
        val layout = findViewById<View>(R.id.layout_contract_address)
        val tvValue = layout.findViewById<TextView>(R.id.tv_contract_address_value)


        val chainDetail = mWithdrawViewModel.getChainConfig()

        // Check if contract address has all required fields to be displayed
        // If any field is missing, hide the entire layout
        val shouldShow = !(chainDetail == null || TextUtils.isEmpty(chainDetail.contractName) || TextUtils.isEmpty(chainDetail.chainTokenUrl))

        // Visibility: hide if any required field is missing
        layout.visibility = if (shouldShow) VISIBLE else GONE

        if (shouldShow) {
            // Display the last 5 characters of the contract address
            val contractName = chainDetail!!.contractName
            // Keeps only the last five characters: "ABCDEFG" becomes "CDEFG", and a name of five
            // or fewer characters is shown whole.
            val endLabel = if (contractName.length > 5) contractName.substring(contractName.length - 5) else contractName
            // Uses the deposit "ends in" string with the tail in bold and the main color, and
            // appends " >" to show the label is tappable.
            tvValue.text = SpanBuilder.create(
                mActivity.getString(R.string.deposit_deposit_endin, endLabel) + " >"
            ).addBoldPart(
                endLabel,
                ContextCompat.getColor(mActivity, R.color.main)
            ).build()

            // Click listener opens the contract link in the browser
            layout.setOnClickListener {
                if (!TextUtils.isEmpty(chainDetail.contractLink)) {
                    AppIntentHelper.openLinkInBrowser(
                        mActivity,
                        chainDetail.contractLink
                    )
                }
            }
        } else {
            // No contract address to show
            tvValue.text = "--"
        }
    }

    /**
     * Returns the raw field text without trimming. Validation and domain resolution are done by
     * the view model.
     */
    override fun getInputWithdrawAddress(): String {
        return addressEdit.text.toString()
    }

    override fun getInputWithdrawAmount(): String {
        return amountEdit.text.toString()
    }

    /**
     * Handles selection of an address from the address list.
     *
     * For an ADDRESS entry with a non-empty address, fills the address and tag fields.
     *
     * @param addressData The selected WithdrawAddress containing the address details
     *
     * @see showAddressList
     */
    override fun onAddressSelected(addressData: WithdrawAddress) {
        // Only ADDRESS entries with a non-empty address are applied; any other selection changes
        // nothing.
        when (addressData.addressType) {
            com.selnenor.app.manager.trade.withdraw.WithdrawAccountType.ADDRESS.type -> {
                if (!TextUtils.isEmpty(addressData.address)) {
                    // setText fires the address watcher, which updates the view model and
                    // recomputes.
                    addressEdit.setText(addressData.address)
                    // Clearing focus lets address warnings show at once instead of being held back
                    // while the field has focus.
                    addressEdit.clearFocus()
                    tagEdit.setText(addressData.tag)
                    tagEdit.clearFocus()
                }
            }
        }
    }

    /**
     * Shows the confirmation dialog for the entered address, then starts passkey or
     * 2FA verification.
     */
    override fun onSubmitSuccess() {
        val address = getInputWithdrawAddress()
        val tag = tagEdit.text.toString()
        // Without wallet and fee data there is nothing to confirm, so the dialog is not shown.
        val withdrawModel = mWithdrawViewModel.getWalletModel() ?: return

        WithdrawConfirmDialog.confirmOutsideAddress(
            context,
            mWithdrawViewModel, withdrawModel,
            address, tag
        ) { onConfirm, addressNote: String ->
            when {
                // The stored preference decides whether verification starts with passkey or 2FA.
                // The onConfirm flag from the dialog is passed along as saveAddress.
                mWithdrawViewModel.isPassKeyPreferred() -> {
                    verifyWithPasskey(
                        address,
                        onConfirm,
                        addressNote
                    )
                }

                else -> {
                    verifyWithTwoFactor(
                        address,
                        onConfirm,
                        addressNote,
                        false
                    )
                }
            }
        }
    }

    override fun createGoogleVerifyListener(accountType: com.selnenor.app.manager.trade.withdraw.WithdrawAccountType): (VerifyCodeInputHelper.VerifyCodeCallback) -> Unit {
        // Each email code request gets a new trace id. WithdrawSendCodeCallback stores it in
        // mEmailCodeTraceId only when the request succeeds, and submitWithdrawOrder later sends
        // it.
        return { callback ->
            val traceId = generateTraceId()
            mWithdrawViewModel.requestOutsideEmailCode(
                getInputWithdrawAddress(),
                traceId,
                WithdrawSendCodeCallback(this@WithdrawOutsideView, traceId, callback)
            )
        }
    }

    private fun applyTypeface(editText: EditText, fontRes: Int) {
        // resources.getFont exists only from API 26, so older devices keep the current typeface.
        if (BuildInfo.AT_LEAST_26) {
            val font = resources.getFont(fontRes)
            editText.setTypeface(font)
        }
    }

}
