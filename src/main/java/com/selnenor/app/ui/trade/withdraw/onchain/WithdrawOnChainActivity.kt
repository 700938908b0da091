/*
 * Drives the on-chain withdrawal screen: the user picks a currency, chain and address, enters an
 * amount, and the screen checks them before creating a withdrawal order. Text watchers, focus
 * listeners and LiveData observers all funnel into refreshPage, which re-reads the inputs and
 * view-model state on each call and sets hints, warnings, fee and receive figures and whether the
 * bottom button is enabled. Submitting runs through an optional travel-rule check, an
 * address-confirm dialog, then passkey or email/Google-code verification, and finally
 * createWithdrawOrder. The addressLocked flag, the email trace id and the travel-rule result carry
 * state between these steps.
 */
package com.selnenor.app.ui.trade.withdraw.onchain

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.Analytics2
import app.file.PermissionListener
import app.file.PermissionRequest
import app.log.Toast2
import app.net.callback.ResultCallback
import app.util.ColorUtils
import app.text.SpanBuilder
import earn2.AppUrls
import app.util.AppIntentHelper
import app.util.DecimalUtils
import app.util.JsonUtil
import app.util.currency.CurrencyUtils
import app.util2.isVisible
import app.util2.setTextAndMoveCursor
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.R
import com.selnenor.app.common.AssetFormat
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.LayoutWithdrawOnchainContentBinding
import com.selnenor.app.manager.trade.CoinChainConfigManager
import com.selnenor.app.manager.trade.WithdrawConfigManager
import com.selnenor.app.manager.trade.withdraw.OnChainWithdrawInfo
import com.selnenor.app.manager.trade.withdraw.WithdrawAccountType
import com.selnenor.app.manager.trade.withdraw.WithdrawAddress
import com.selnenor.app.manager.trade.withdraw.WithdrawOrder
import com.selnenor.app.third.sensors.AnalyticsEvent
import com.selnenor.app.ui.common.CaptureActivity
import com.selnenor.app.ui.security.passkey.bean.PasskeyVerifyBean
import com.selnenor.app.ui.trade.deposit.velralix.SelectChainDialog
import com.selnenor.app.ui.trade.deposit.velralix.SelectChainViewModel
import com.selnenor.app.ui.trade.withdraw.WithdrawLimitSettingActivity
import com.selnenor.app.ui.trade.withdraw.base.BaseWithdrawActivity
import com.selnenor.app.ui.trade.withdraw.base.BaseWithdrawViewModel
import com.selnenor.app.ui.trade.withdraw.base.WithdrawUiHelper
import com.selnenor.app.ui.trade.withdraw.travel.TravelViewModel
import com.selnenor.app.ui.trade.withdraw.withdraw.WithdrawConfirmDialog
import com.selnenor.app.ui.web.WebViewActivity
import com.selnenor.app.ui.widget.input.DecimalInputWatcher
import com.selnenor.app.ui.widget.input.VerifyCodeInputHelper
import decoration.DebouncedClickListener
import org.json.JSONObject

class WithdrawOnChainActivity : BaseWithdrawActivity() {

    /**
     * Activity-scoped view model that owns the currency, chain, fee model and address checks; it
     * is exposed to the base class through the viewModel override.
     */
    val withdrawViewModel by lazy {
        ViewModelProvider(this).get(WithdrawOnChainViewModel::class.java)
    }

    /**
     * Only used in onCreate to preload the chain list for the starting currency.
     */
    private val velraLixViewModel by lazy {
        ViewModelProvider(this).get(SelectChainViewModel::class.java)
    }

    private lateinit var contentBinding: LayoutWithdrawOnchainContentBinding
    /**
     * Last travel-rule request; only written in startWithdrawFlow.
     */
    private var onChainWithdrawInfo: OnChainWithdrawInfo? = null
    /**
     * Result of the travel-rule check, cleared at the start of each withdraw flow and handed to
     * handleWithdrawOrderSuccess when the order succeeds.
     */
    private var travelResult: JSONObject? = null
    private lateinit var amountTextWatcher: DecimalInputWatcher
    /**
     * lastFiatTime, lastFiatKey and lastFiatValue together form a one-entry cache used by
     * getCachedFiatValue.
     */
    private var lastFiatTime: Long = 0
    /**
     * True after a saved address was picked from the list; while set, refreshPage disables the
     * address and tag fields, and only resetAddressInputs clears it.
     */
    private var addressLocked: Boolean = false
    private var lastFiatKey: String = ""
    private var lastFiatValue: String = ""

    companion object {

        /**
         * A null context does nothing; a null or empty currency falls back to "USDT".
         */
        fun start(context: Context?, currency: String?) {
            context ?: return
            var realCurrency = currency
            if (realCurrency.isNullOrEmpty()) {
                realCurrency = "USDT"
            }
            // For "TRY" no activity is started: a web page titled with the withdraw string is
            // opened instead and the method returns.
            if (TextUtils.equals(realCurrency, "TRY")) {
                // TRY 直接接入H5
                val tryUrl = AppUrls.getTRYWithdrawalUrl()
                WebViewActivity.start(
                    context,
                    context.getString(R.string.assetsWithdraw),
                    tryUrl
                )
                return
            }
            val intent = Intent(context, WithdrawOnChainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("currency", realCurrency)
            context.startActivity(intent)
        }
    }

    override fun log(): Logger2 {
        return SelnenorLog.t("WithdrawOnChainActivity")
    }

    override val contentLayoutRes: Int
        get() = R.layout.layout_withdraw_onchain_content

    override val viewModel: BaseWithdrawViewModel
        get() = withdrawViewModel

    override val inputWithdrawAmount: String
        get() = contentBinding.edtAmount.text.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same "USDT" default as start(), for intents that carry no currency extra.
        val inputCurrency = intent.getStringExtra("currency") ?: "USDT"
        // Passed as lambdas so the view model reads the address and amount text at the moment it
        // needs them, and can ask the screen to redraw.
        withdrawViewModel.setInputProviders(
            { addressInput },
            { inputWithdrawAmount },
            { refreshPage() }
        )
        withdrawViewModel.changeCurrency(inputCurrency)
        velraLixViewModel.loadChainList(inputCurrency, false)
    }

    override fun initContentViews() {
        // The content layout is added to the base container elsewhere; its first child is bound
        // here, so this must run after that view exists.
        contentBinding = LayoutWithdrawOnchainContentBinding.bind(baseBinding.contentContainer.getChildAt(0))
        contentBinding.btnAddressManage.setOnClickListener {
            Analytics2.click("Withdrawal", "address_management")
            addressManagerLauncher.launch(WithdrawAccountType.ADDRESS)
        }
        contentBinding.btnClearAddress.setOnClickListener {
            resetAddressInputs()
        }
        // Tapping the address field opens the saved-address list, like the select button.
        contentBinding.edtAddress.fakeClickListener = View.OnClickListener {
            showAddressList()
        }
        // Tag font goes lighter when empty and heavier once text is entered.
        contentBinding.edtTag.doAfterTextChanged { editable ->
            setEdtTextFace(
                contentBinding.edtTag,
                if (editable.isNullOrEmpty()) R.font.selnenor_txt_stand else R.font.selnenor_txt_500
            )
        }
        contentBinding.edtAddress.setOnFocusChangeListener { _, _ ->
            refreshPage()
        }
        // Every edit shows or hides the clear button, pushes the trimmed address into the view
        // model and redraws, so address checks and warnings follow typing.
        contentBinding.edtAddress.doAfterTextChanged { editable ->
            if (editable != null) {
                setEdtTextFace(
                    contentBinding.edtAddress,
                    if (editable.isEmpty()) R.font.selnenor_txt_stand else R.font.selnenor_txt_500
                )
                contentBinding.btnClearAddress.visibility =
                    if (editable.isNotEmpty()) View.VISIBLE else View.GONE
                withdrawViewModel.updateOutsideWithdrawAddress(editable.toString().trim())
                refreshPage()
            }
        }
        contentBinding.btnSelectAddress.setOnClickListener {
            showAddressList()
        }
        // Scanner result is written into the address field, which fires the watcher above; an
        // empty or cancelled scan leaves the field unchanged.
        val scanLauncher = registerForActivityResult(ScanContract()) { result ->
            if (!result.contents.isNullOrEmpty()) {
                contentBinding.edtAddress.setText(result.contents)
            }
        }
        contentBinding.imgScan.setOnClickListener {
            // The scanner opens only after camera permission is granted; a denial shows the
            // permission alert instead.
            PermissionRequest.with(this).permission("android.permission.CAMERA")
                .request(object : PermissionListener {
                    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                        DialogUtils.showPermissionAlertDialog(this@WithdrawOnChainActivity)
                    }

                    override fun onGranted() {
                        val options = ScanOptions()
                        options.setCaptureActivity(CaptureActivity::class.java)
                        scanLauncher.launch(options)
                    }
                })
        }
        contentBinding.layoutChooseChain.setOnClickListener {
            Analytics2.click("Withdrawal", "select_network")
            // Picking a chain goes through changeChain, whose chainState update reaches
            // refreshChainInfo through the observer.
            SelectChainDialog.show(this, withdrawViewModel.withdrawCurrency, false) { chain ->
                withdrawViewModel.changeChain(chain)
            }
        }
        // Subclass of the decimal watcher whose allowed decimals are set in refreshPage; each
        // change also asks the view model to update fees and redraws.
        amountTextWatcher = object : DecimalInputWatcher(contentBinding.edtAmount) {
            override fun afterTextChanged(s: android.text.Editable) {
                setEdtTextFace(
                    contentBinding.edtAmount,
                    if (s.isEmpty()) R.font.selnenor_txt_500 else R.font.selnenor_txt_700
                )
                withdrawViewModel.updateOutsideWithdrawFees()
                refreshPage()
            }
        }
        contentBinding.edtAmount.addTextChangedListener(amountTextWatcher)
        // "All" fills in the maximum withdrawable amount rounded to the currency precision, e.g.
        // 12.3456789 with precision 4 becomes the fixed string for 12.3456; with no balance the
        // field is cleared.
        contentBinding.btnAmountAll.setOnClickListener {
            val maxAmount = withdrawWallets.maxAmount
            if (maxAmount > 0.0) {
                contentBinding.edtAmount.setTextAndMoveCursor(
                    DecimalUtils.safeFixed(maxAmount, withdrawViewModel.getPrecision())
                )
            } else {
                contentBinding.edtAmount.setText("")
            }
        }
        contentBinding.walletsRecyclerView.layoutManager = LinearLayoutManager(this)
        // The arrow starts from the current expand state; toggleWithdrawWalletsView then switches
        // list and arrow together.
        contentBinding.ivWalletArrow.setImageResource(
            if (isWalletListExpand) R.drawable.ic_basic_arrow_small_up
            else R.drawable.ic_basic_arrow_small_down
        )
        contentBinding.layoutWalletDetail.setOnClickListener {
            toggleWithdrawWalletsView(contentBinding.walletsRecyclerView, contentBinding.ivWalletArrow)
        }
        initObservers()
    }

    private fun initObservers() {
        // A value of true shows the normal form; false or null shows the suspended layout.
        withdrawViewModel.featureOpenState.observe(this) {
            if (it == true) {
                contentBinding.layoutWithdrawNormal.visibility = View.VISIBLE
                contentBinding.layoutWithdrawSuspend.visibility = View.GONE
            } else {
                contentBinding.layoutWithdrawNormal.visibility = View.GONE
                contentBinding.layoutWithdrawSuspend.visibility = View.VISIBLE
            }
            refreshPage()
        }
        withdrawViewModel.currencyState.observe(this) { currency ->
            val displayName = CurrencyUtils.getDisplayName(currency)
            contentBinding.tvAmountCurrency.text = displayName
            contentBinding.tvAvailableBalanceCurrency.text = displayName
            refreshPage()
        }
        withdrawViewModel.chainState.observe(this) {
            refreshChainInfo()
        }
        withdrawViewModel.uiState.observe(this) {
            refreshPage()
        }
        contentBinding.btnLimitSettings.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                WithdrawLimitSettingActivity.start(this@WithdrawOnChainActivity)
            }
        })
        contentBinding.tvKycLimitTitle.setOnClickListener {
            WithdrawUiHelper.showKycLimitLevelDialog(this)
        }
        contentBinding.tvAvailableTitle.setOnClickListener {
            WithdrawUiHelper.showAvailableTipDialog(this)
        }
        // Frozen asset data feeds refreshLockedAssets and the locked-assets tip dialog.
        withdrawViewModel.frozenDataState.observe(this) {
            refreshPage()
        }
        contentBinding.layoutLockedAssets.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                WithdrawUiHelper.showLockedAssetsTips(
                    this@WithdrawOnChainActivity,
                    withdrawViewModel.frozenDataState.value
                )
            }
        })
        // Keyboard visibility matters to refreshPage, which hides the address error while typing
        // in some cases.
        keyboardState.observe(this) {
            refreshPage()
        }
    }

    /**
     * Each request makes a new trace id; it is stored in emailCodeTraceId only when sending
     * succeeds, and createWithdrawOrder later sends that stored id with the code.
     */
    override fun createWithdrawEmailSendCallback(accountType: WithdrawAccountType): (VerifyCodeInputHelper.VerifyCodeCallback) -> Unit {
        return { callback ->
            val traceId = WithdrawUiHelper.generateEmailTradeId()
            withdrawViewModel.requestOnChainEmail(addressInput, traceId, object : ResultCallback<String> {
                override fun onSuccess(data: String) {
                    emailCodeTraceId = traceId
                    callback.onSuccess()
                }

                override fun onError(e: SelnenorException) {
                    callback.onFail(e)
                }
            })
        }
    }

    override fun onAddressSelected(address: WithdrawAddress) {
        if (debugEnable) {
            log().d("onAddressSelected: %s", JsonUtil.toJson(address))
        }
        AnalyticsEvent.event("Withdrawal").put("onAddressSelected", address.address).track()
        // If no chain config exists for this currency and the address's chain, the selection is
        // ignored and nothing is filled in.
        val chainConfig =
            CoinChainConfigManager.getChainConfig(withdrawViewModel.withdrawCurrency, address.chain)
                ?: return
        // The chain is switched before the fields are filled and locked, so refreshChainInfo sees
        // the new chain before the address text arrives.
        withdrawViewModel.changeChain(chainConfig, true)
        addressLocked = true
        contentBinding.edtAddress.setText(address.address.trim())
        contentBinding.edtAddress.clearFocus()
        contentBinding.edtTag.setText(address.tag)
        contentBinding.edtTag.clearFocus()
        refreshPage()
    }

    override fun notifyDataChanged() {
        refreshPage()
    }

    /**
     * Shows the token contract row only when both a contract name and a token URL exist; otherwise
     * it hides the row, sets "--" and returns.
     */
    fun refreshContractAddress() {
        val chainData = withdrawViewModel.getChainData() ?: return
        val contractAddress: View = contentBinding.layoutContractAddress
        val tvContractAddress: TextView = contentBinding.tvContractAddressValue
        val visibility = if (TextUtils.isEmpty(chainData.contractName)
            || TextUtils.isEmpty(chainData.chainTokenUrl)
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }
        contractAddress.visibility = visibility
        if (visibility == View.GONE) {
            tvContractAddress.text = "--"
            return
        }
        var address = chainData.contractName
        // Only the last five characters are shown, e.g. "0x1234abcd" becomes "4abcd", bolded in
        // the main colour inside the "ends in" text.
        if (address.length > 5) {
            address = address.substring(address.length - 5)
        }
        tvContractAddress.text =
            SpanBuilder.create(getString(R.string.deposit_deposit_endin, address) + " >")
                .addBoldPart(address, ColorUtils.getColor(this, R.color.main)).build()
        // Tapping opens the contract link in a browser; an empty link does nothing.
        contractAddress.setOnClickListener {
            // 在浏览器中打开合约链接
            val contractLink = chainData.contractLink
            if (!contractLink.isNullOrEmpty()) {
                AppIntentHelper.openLinkInBrowser(this, contractLink)
            }
        }
    }

    private fun refreshLockedAssets() {
        updateFrozenAssets(contentBinding.layoutLockedAssets, contentBinding.tvLockedAssetsValue)
    }

    private fun refreshKycLimit() {
        updateWithdrawLimit(contentBinding.tvKycLimitValue)
    }

    /**
     * Runs when chainState changes. Tag layout, chain name and tag note are rebuilt only when the
     * state marks a chain reset; either way it ends by redrawing the page.
     */
    fun refreshChainInfo() {
        val chainState = withdrawViewModel.chainState.value ?: return
        val chainData = chainState.chainData ?: return
        val chainReset = chainState.chainReset
        if (chainReset) {
            val enableTag = chainData.isEnableExtraTag
            val enableMemo = chainData.isEnableExtraMemo
            // The tag input is shown if the chain allows either an extra tag or an extra memo.
            contentBinding.layoutTag.visibility = if (enableTag || enableMemo) {
                View.VISIBLE
            } else {
                View.GONE
            }
            contentBinding.tvChainName.text = chainData.chain + " (" + chainData.chainName + ")"

            val tvTagNote = contentBinding.tvTagNote
            if (enableTag || enableMemo) {
                tvTagNote.text = getString(
                    R.string.withdraw_mostExchange,
                    "Tag/Memo",
                    CurrencyUtils.getDisplayName(withdrawViewModel.withdrawCurrency),
                    "Tag/Memo",
                )
                tvTagNote.visibility = View.VISIBLE

                showTagReminderOverlay()
            } else {
                tvTagNote.visibility = View.GONE
            }

            // When the chain change did not come from a picked address and the address field is
            // disabled (whitelist or locked), the old address and tag are cleared, since they can
            // no longer be edited.
            if (!chainState.fromAddress) {
                if (!contentBinding.edtAddress.isEnabled) {
                    // 地址不能输入时，切换链时清除地址和tag
                    resetAddressInputs()
                }
            }
        }
        refreshPage()
    }

    /**
     * Central redraw, called by every input change and observer. It sets the notes, balance,
     * amount hint and warnings, fee and receive text, address hint, enabled state and warnings,
     * and finally the bottom button. It rereads every value from the views and view model on each
     * call, so it can run in any order relative to those events.
     */
    private fun refreshPage() {
        // Fees note must be refreshed before the notes-title check below reads its visibility.
        refreshContractAddress()
        refreshKycLimit()
        updateWhitelistState(contentBinding.whitelistState)
        updateWithdrawWalletsView(contentBinding.walletsRecyclerView)
        refreshLockedAssets()
        refreshFeesNote()
        // 提现须知
        contentBinding.tvNotesTitle.visibility =
            if (contentBinding.layoutDepositWarn.isVisible() || contentBinding.tvFeesNote.isVisible()
                || contentBinding.tvTagNote.isVisible()
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

        val withdrawCurrency = withdrawViewModel.withdrawCurrency
        val displayName = CurrencyUtils.getDisplayName(withdrawCurrency)
        val withdrawMin = withdrawViewModel.calculateMinWithdrawAmount()
        val maxAmount = withdrawWallets.maxAmount
        val precision = withdrawViewModel.getPrecision()

        contentBinding.tvAvailableBalanceValue.text =
            DecimalUtils.safeFixed(maxAmount, precision)
        // Decimal limit of the amount input follows the current currency precision.
        amountTextWatcher.setInputTypeDecimal(precision)

        // The hint shows the minimum only when it is above zero.
        contentBinding.edtAmount.hint =
            if (withdrawMin > 0.0) (getString(R.string.withdrawMin) + " " + DecimalUtils.doubleToString(
                withdrawMin
            ))
            else ""

        val walletFeeModel = withdrawViewModel.walletFeeModel
        val chainState = withdrawViewModel.chainState.value
        val chainData = chainState?.chainData

        contentBinding.tvAmountWarn.visibility = View.GONE
        var feeValue: String
        var receiveValue: String
        val amount = contentBinding.edtAmount.text.toString()

        val doubleAmount = DecimalUtils.parseDoubleSafe(amount)

        showFiatEquivalent(contentBinding.tvFiatEquivalent, withdrawViewModel.withdrawCurrency, doubleAmount)

        var amountPassed = false
        var enableConfirm = false
        var showReceive = false
        var amountErr = false

        if (walletFeeModel != null) {
            // The fee model matches the screen only when its amount string equals the typed text
            // exactly; until then the fee and receive figures are not final and the button stays
            // disabled.
            enableConfirm = StringUtil.equals(walletFeeModel.withdrawAmountStr, amount)
            // amount限制
            amountPassed = doubleAmount > 0.0 && withdrawMin <= doubleAmount && doubleAmount <= maxAmount
            // A fixed fee is shown at once; any other fee type is shown only when the fee model
            // matches a positive amount, with its fiat value appended.
            if (walletFeeModel.FEE_TYPE_FIX == walletFeeModel.feeType || (enableConfirm && doubleAmount > 0.0)) {
                val iEquValue = walletFeeModel.calculateFeeValue(withdrawCurrency)
                feeValue = formatFeeAmount(iEquValue) + " " + displayName + getCachedFiatValue(withdrawCurrency, iEquValue)
            } else {
                feeValue = "-- $displayName"
            }

            if (enableConfirm && doubleAmount > 0.0) {
                receiveValue = formatFeeAmount(walletFeeModel.calculateReceiveValue(withdrawCurrency))
                showReceive = true
            } else {
                // A positive amount that the fee model has not caught up with shows "--"; zero or
                // empty input shows 0 fee and 0 receive.
                if (doubleAmount > 0.0) {
                    receiveValue = "--"
                } else {
                    feeValue = "0 $displayName"
                    receiveValue = "0"
                }
            }

            if (amount.isNotEmpty()) {
                if (!amountPassed) {
                    // An amount above the maximum is replaced by the maximum; the text change
                    // fires the watcher, which calls refreshPage again with the clamped value.
                    // E.g. max 100, input 150 becomes "100".
                    if (doubleAmount > maxAmount) {
                        contentBinding.edtAmount.setTextAndMoveCursor(
                            DecimalUtils.doubleToString(
                                maxAmount
                            )
                        )
                    } else if (doubleAmount < withdrawMin) {
                        contentBinding.layoutEdtAmount.background = ColorUtils.getDrawable(
                            this,
                            R.drawable.edt_bg_error_corner_8dp
                        )
                        contentBinding.tvAmountWarn.visibility = View.VISIBLE
                        contentBinding.tvAmountWarn.text =
                            getString(R.string.c2c_minWithdraw) + " " + DecimalUtils.doubleToString(
                                withdrawMin
                            )
                        amountErr = true
                    }
                }
            }
        } else {
            feeValue = (if (doubleAmount > 0.0) "--" else ("0")) + " " + displayName
            receiveValue = if (doubleAmount > 0.0) ("--") else ("0")
        }

        // The stroke is set in both branches so a red border from an earlier error goes back to
        // transparent.
        if (amountErr) {
            contentBinding.layoutEdtAmount.delegate.setStrokeColor(ColorUtils.getColor(this, R.color.red_main))
            contentBinding.layoutEdtAmount.delegate.setStrokeWidth(1f)
        } else {
            contentBinding.layoutEdtAmount.delegate.setStrokeColor(ColorUtils.getColor(this, R.color.transparent))
            contentBinding.layoutEdtAmount.delegate.setStrokeWidth(1f)
        }

        contentBinding.layoutEdtAmount.delegate.update()

        val address = addressInput
        // The typed text may be a domain name; the view model resolves it to a real address and
        // checks that address.
        val realAddress = withdrawViewModel.calculateOutsideRealAddress(address)
        val domainAddress = withdrawViewModel.calculateOutsideDomainAddress(address)
        val addressValidate = withdrawViewModel.calculateOutsideAddressValidate(realAddress)

        // Address passes only when the resolved address is non-empty, the check result exists and
        // its address check passed, and amlCheck is not 2.
        val withdrawAddressPassed = address.isNotEmpty() && realAddress != null && realAddress.isNotEmpty()
                && addressValidate != null && addressValidate.addressCheck && addressValidate.amlCheck != 2

        // 白名单开启后，输入框不可以输入，只能从列表选择，这种情况要限制输入框
        val enableWhitelist = WithdrawConfigManager.whiteListConfig.withdrawWhitelist

        // Whitelist mode asks the user to pick from the list; otherwise metamask chains with
        // domainType 1 or 2 get their own name hints.
        contentBinding.edtAddress.hint = if (enableWhitelist) {
            getString(R.string.withdraw_whitelist_select_from)
        } else if (chainData != null && chainData.isMetamask && chainData.domainType == 1) {
            getString(R.string.withdraw_ens_name)
        } else if (chainData != null && chainData.isMetamask && chainData.domainType == 2) {
            getString(R.string.withdraw_space_id_name)
        } else {
            getString(R.string.withdraw_enterWithdrawAddress)
        }
        // Address and tag are editable only without a whitelist and without a locked picked
        // address; the scan button hides only for the whitelist.
        contentBinding.edtAddress.isEnabled = !enableWhitelist && !addressLocked
        contentBinding.edtTag.isEnabled = !enableWhitelist && !addressLocked
        contentBinding.imgScan.visibility = if (enableWhitelist) View.GONE else View.VISIBLE


        var showAddressError = false
        if (address.isNotEmpty()) {
            // While the address is focused, the error is hidden only if the amount is empty, the
            // keyboard is up and the text is not a metamask-style address; an unfocused non-empty
            // address always allows the error.
            if (contentBinding.edtAddress.hasFocus()) {
                val empty = contentBinding.edtAmount.text.isNullOrEmpty() && isKeyboardVisible && !withdrawViewModel.isOutsideMetamaskAddress(address)
                showAddressError = !empty
            } else {
                showAddressError = true
            }
        }

        contentBinding.tvAddressWarn.visibility = View.GONE
        if (showAddressError) {
            // A metamask-style address that resolved to nothing shows the ENS check message, but
            // only when a domain address was returned.
            if ((realAddress == null || realAddress.isEmpty()) && withdrawViewModel.isOutsideMetamaskAddress(
                    address
                )
            ) {
                // ens地址，返回为空
                contentBinding.tvAddressWarn.visibility = if (domainAddress != null) View.VISIBLE else View.GONE
                contentBinding.tvAddressWarn.text = getString(R.string.withdraw_ens_check)
            } else if (addressValidate != null && !addressValidate.addressCheck) {
                contentBinding.tvAddressWarn.visibility = View.VISIBLE
                contentBinding.tvAddressWarn.text = getString(R.string.withdraw_ens_check)
            } else if (addressValidate != null && addressValidate.amlCheck == 1) {
                contentBinding.tvAddressWarn.visibility = View.VISIBLE
                contentBinding.tvAddressWarn.text = getString(R.string.AddressRisky)
            } else if (addressValidate != null && addressValidate.amlCheck == 2) {
                contentBinding.tvAddressWarn.visibility = View.VISIBLE
                contentBinding.tvAddressWarn.text = getString(R.string.AddressRiskyBanned)
            }
        }

        var addressConfirmVisibility = View.GONE
        // For metamask-style input, the resolved address is shown below the field so the user can
        // see where funds go.
        if (withdrawViewModel.isOutsideMetamaskAddress(address)
            && realAddress != null && realAddress.isNotEmpty()
        ) {
            contentBinding.tvAddressConfirm.text = realAddress
            addressConfirmVisibility = View.VISIBLE
        }
        contentBinding.layoutAddressConfirm.visibility = addressConfirmVisibility

        // Button needs deposit state true, a valid amount and address, a matching fee model, and
        // the feature not switched off; a null feature state still counts as open.
        val viewEnable = withdrawViewModel.depositState.value == true
                && amountPassed
                && withdrawAddressPassed
                && enableConfirm
                && withdrawViewModel.featureOpenState.value != false
        updateBottomBtnState(viewEnable, feeValue, receiveValue + " " + CurrencyUtils.getDisplayName(withdrawCurrency), showReceive)
    }

    private fun showAddressList() {
        val currency = withdrawViewModel.withdrawCurrency
        val chainData = withdrawViewModel.getChainData()
        val outsideAddressData =
            withdrawViewModel.outsideAddressData
        val addressType = WithdrawAccountType.ADDRESS
        // Current input is packed as a WithdrawAddress so the list dialog can compare it with
        // saved entries; with no chain data the chain falls back to empty and id 0.
        val curr = WithdrawAddress().apply {
            this.addressType = addressType.type
            address = contentBinding.edtAddress.text.toString().trim()
            tag = contentBinding.edtTag.text.toString()
            this.currency = currency
            this.chain = chainData?.chain ?: ""
            chainDisplayName = chainData?.chainName ?: ""
            chainId = chainData?.chainId ?: 0
        }

        Analytics2.click("Withdrawal", "withdraw_addresslist")

        WithdrawUiHelper.showAddressListDialog(
            this,
            currency,
            addressType,
            outsideAddressData,
            curr,
            { onAddressSelected(it) },
            { addAddressLauncher.launch(WithdrawAccountType.ADDRESS) }
        )
    }

    /**
     * Called directly or 300 ms after the travel-rule check; a missing fee model ends the flow
     * silently.
     */
    private fun submitWithdraw() {
        // 即将发起提现，先取消loading弹窗
        cancelLoadingDialog()

        val address = addressInput
        val tag = contentBinding.edtTag.text.toString()
        val walletFee = withdrawViewModel.walletFeeModel ?: return

        // After the user confirms the address and whether to save it with a note, passkey is used
        // when the view model prefers it, otherwise the code dialog.
        WithdrawConfirmDialog.confirmOutsideAddress(
            this,
            withdrawViewModel,
            walletFee,
            address,
            tag
        ) { permanentAddress, addressNote ->
            if (withdrawViewModel.isPassKeyPrefer()) {
                showPasskeyVerify(address, permanentAddress, addressNote)
            } else {
                requestVerification(address, permanentAddress, addressNote, false)
            }
        }
    }

    /**
     * Success creates the order with type 3, empty codes and the passkey result; the fallback
     * lambda switches to the code dialog and returns true.
     */
    fun showPasskeyVerify(
        inputAddress: String,
        saveAddress: Boolean,
        addressNote: String
    ) {
        showPassKeyDialog(
            "WITHDRAW",
            withdrawViewModel.getOutsideWithdrawPassKyeDigest(inputAddress),
            { verifyBean, credential ->
                createWithdrawOrder(
                    3,
                    inputAddress,
                    saveAddress,
                    addressNote,
                    "",
                    "",
                    verifyBean,
                    credential
                )
            }
        ) {
            requestVerification(
                inputAddress,
                saveAddress,
                addressNote,
                false
            )
            true
        }
    }

    /**
     * passkeyBigAmountCheck is passed on to the 2FA dialog; the second lambda lets the user switch
     * back to passkey.
     */
    fun requestVerification(
        inputAddress: String,
        saveAddress: Boolean,
        addressNote: String,
        passkeyBigAmountCheck: Boolean
    ) {
        show2FAVerifyCodeDialog(
            WithdrawAccountType.ADDRESS,
            passkeyBigAmountCheck,
            { emailCode, googleCode ->
                createWithdrawOrder(
                    if (withdrawViewModel.isVerifyEmailCode) 2 else 1,
                    inputAddress,
                    saveAddress,
                    addressNote,
                    emailCode,
                    googleCode,
                    null,
                    null
                )
            },
            {
                showPasskeyVerify(inputAddress, saveAddress, addressNote)
            }
        )
    }

    /**
     * The tag is read from the field now, not when verification started, so edits made meanwhile
     * are sent.
     */
    fun createWithdrawOrder(
        inverifyType: Int,
        outsideAddress: String,
        permanentAddress: Boolean,
        addressNote: String,
        emailCode: String,
        googleCode: String,
        verifyBean: PasskeyVerifyBean?,
        credential: PublicKeyCredential?
    ) {
        val currency = withdrawViewModel.withdrawCurrency
        val walletFeeModel = withdrawViewModel.walletFeeModel ?: return
        val outsideTag = contentBinding.edtTag.text.toString()
        // Amount is parsed from the fee model's string, not from the field, and scaled for the
        // analytics event.
        val track_transAmount =
            CurrencyUtils.rawValueToScaleValue(currency, DecimalUtils.parseDoubleSafe(walletFeeModel.withdrawAmountStr))
        AnalyticsEvent
            .event("Withdrawal")
            .put("action", "requestCreateOrder")
            .put("address", withdrawViewModel.calculateOutsideRealAddress(outsideAddress))
            .put("currency", currency)
            .put("amount", track_transAmount)
            .track()
        showLoadingDialog()
        withdrawViewModel.requestCreateOutsideWithdrawOrder(
            inverifyType,
            outsideAddress,
            outsideTag,
            permanentAddress,
            addressNote,
            googleCode,
            emailCode,
            emailCodeTraceId,
            withdrawWallets,
            verifyBean,
            credential,
            object : ResultCallback<WithdrawOrder> {
                override fun onSuccess(data: WithdrawOrder) {
                    cancelLoadingDialog()
                    // Clearing the amount fires the watcher and redraws the page before the
                    // success handling.
                    contentBinding.edtAmount.setText("")
                    handleWithdrawOrderSuccess(data, travelResult)
                    // Only a successful passkey order sets the passkey preference for the next
                    // withdrawal.
                    if (inverifyType == 3) {
                        withdrawViewModel.passKeyPreferFlag = true
                    }
                }

                override fun onError(e: SelnenorException) {
                    cancelLoadingDialog()
                    when (e.errorCode) {
                        // Error 32000 closes both verification dialogs, clears the address and
                        // tag, and shows the server message.
                        32000 -> {
                            verifyDialog2FA?.dismiss()
                            verifyDialog2FA = null
                            passkeyVerifyDialog?.dismiss()
                            passkeyVerifyDialog = null
                            resetAddressInputs()
                            Toast2.with(this@WithdrawOnChainActivity).error(e.errorMsg)
                        }

                        // Error 70211 closes both dialogs and reopens verification with
                        // passkeyBigAmountCheck true for the same address and save choice.
                        70211 -> {
                            verifyDialog2FA?.dismiss()
                            verifyDialog2FA = null
                            passkeyVerifyDialog?.dismiss()
                            passkeyVerifyDialog = null
                            requestVerification(outsideAddress, permanentAddress, addressNote, true)
                        }

                        else -> {
                            handleWithdrawOrderError(e)
                        }
                    }
                }
            })
    }

    /**
     * Shown only for ratio fees. The ratio is appended with "%" and the span runs from the last
     * space before "%" through "%" inclusive, e.g. "... fee 0.1% ..." colours " 0.1%".
     */
    fun refreshFeesNote() {
        val tvFeesNote = contentBinding.tvFeesNote
        val withdrawCurrency = withdrawViewModel.withdrawCurrency
        val walletFeeModel = withdrawViewModel.walletFeeModel
        if (walletFeeModel != null && walletFeeModel.FEE_TYPE_RATIO == walletFeeModel.feeType) {
            tvFeesNote.visibility = View.VISIBLE
            val format = resources.getString(R.string.withdrawRatioFeeNote)
            val text = String.format(
                format,
                CurrencyUtils.getDisplayName(withdrawCurrency),
                "${walletFeeModel.feeRatio}%"
            )
            // 高亮费率数值：从百分号前的空格到百分号
            val percentIndex = text.indexOf("%")
            val spaceIndex = text.substring(0, percentIndex).lastIndexOf(" ")
            val builder = SpannableStringBuilder(text)
            builder.setSpan(
                ForegroundColorSpan(ColorUtils.getColor(this, R.color.downColor)),
                spaceIndex,
                percentIndex + 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            tvFeesNote.text = builder
            return
        }
        tvFeesNote.visibility = View.GONE
    }

    /**
     * Fee text uses currency precision, comma grouping and no trailing zeros.
     */
    private fun formatFeeAmount(amount: Double): String {
        return AssetFormat.digital(withdrawViewModel.withdrawCurrency).amount(amount)
            .precision(withdrawViewModel.getPrecision()).comma3Style().removeEndZeros().buildString()
    }

    /**
     * Key is currency plus amount as text, e.g. "USDT" and 1.5 give "USDT1.5"; the same key within
     * 10 seconds returns the stored string, otherwise the fiat value is recomputed and stored.
     */
    fun getCachedFiatValue(currency: String, amount: Double): String {
        val cacheKey = currency + amount
        if (lastFiatKey == cacheKey && System.currentTimeMillis() - lastFiatTime < 10 * DateUtils.SECOND_IN_MILLIS) {
            return lastFiatValue
        }
        lastFiatKey = cacheKey
        lastFiatTime = System.currentTimeMillis()
        lastFiatValue = WithdrawUiHelper.calculateFiatValueStr(currency, amount)
        return lastFiatValue
    }

    /**
     * Trimmed so spaces before or after the address never count as input.
     */
    private val addressInput: String
        get() {
            return contentBinding.edtAddress.text.toString().trim()
        }

    /**
     * Travel-rule check runs first when enabled, with the tag sent only when its field is visible.
     * On success a loading dialog is shown and submitWithdraw runs 300 ms later, which cancels
     * that dialog first.
     */
    override fun startWithdrawFlow() {
        travelResult = null
        if (withdrawViewModel.travelRuleEnable) {
            val tag =
                if (contentBinding.edtTag.visibility == View.VISIBLE) contentBinding.edtTag.text.toString() else ""
            val info = OnChainWithdrawInfo(
                withdrawViewModel.withdrawCurrency,
                contentBinding.edtAmount.text.toString(),
                contentBinding.edtAddress.text.toString().trim(),
                tag,
                withdrawViewModel.getChainData()?.chain ?: ""
            )
            onChainWithdrawInfo = info
            TravelViewModel.startOnChainWithdraw(
                this@WithdrawOnChainActivity,
                info,
                object : TravelViewModel.ValidateCallback {
                    override fun onSuccess(jsonResult: JSONObject?) {
                        showLoadingDialog()
                        travelResult = jsonResult
                        baseBinding.root.postDelayed(Runnable { submitWithdraw() }, 300)
                    }
                }
            )
        } else {
            submitWithdraw()
        }
    }

    /**
     * Unlocks the fields before clearing them; each setText fires the watchers, and the last call
     * redraws with the editable state.
     */
    fun resetAddressInputs() {
        addressLocked = false
        contentBinding.edtAddress.setText("")
        contentBinding.edtTag.setText("")
        refreshPage()
    }

}
