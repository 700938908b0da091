/*
 * Drives the screen for sending funds to another account on the same platform, addressed by email
 * or by UID. Field edits, focus and keyboard changes, and view-model LiveData all lead into
 * refreshWithdrawState, which recomputes limits, balance, amount validity and address validity,
 * then enables or disables the bottom button. Submitting runs startWithdrawFlow, then a confirm
 * dialog, then passkey or 2FA verification, and finally createInsideWithdrawOrder. Passkey and 2FA
 * can each hand over to the other. The trace id that EmailCodeRequestCallback writes is shared
 * state that is read when the order is built. contentBinding must be bound before any refresh or
 * account-type switch touches views.
 */
package com.selnenor.app.ui.trade.withdraw.internal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.Analytics2
import app.util.DecimalUtils
import app.util.currency.CurrencyUtils
import app.util2.setTextAndMoveCursor
import app.withdraw.InsideWithdrawViewModel
import app.net.callback.ResultCallback
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.R
import com.selnenor.app.common.AssetFormat
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.databinding.LayoutWithdrawInternalContentBinding
import com.selnenor.app.manager.trade.WithdrawConfigManager
import com.selnenor.app.manager.trade.withdraw.WithdrawAccountType
import com.selnenor.app.manager.trade.withdraw.WithdrawAddress
import com.selnenor.app.manager.trade.withdraw.WithdrawOrder
import com.selnenor.app.ui.security.passkey.bean.PasskeyVerifyBean
import com.selnenor.app.ui.trade.withdraw.WithdrawLimitSettingActivity
import com.selnenor.app.ui.trade.withdraw.base.BaseWithdrawActivity
import com.selnenor.app.ui.trade.withdraw.base.BaseWithdrawViewModel
import com.selnenor.app.ui.trade.withdraw.base.WithdrawUiHelper
import com.selnenor.app.ui.trade.withdraw.withdraw.WithdrawConfirmDialog
import com.selnenor.app.ui.web.WebViewActivity
import com.selnenor.app.ui.widget.input.DecimalInputWatcher
import com.selnenor.app.ui.widget.input.VerifyCodeInputHelper
import decoration.DebouncedClickListener
import earn2.AppUrls
import app.util.ColorUtils

@NBSInstrumented
class WithdrawInternalActivity : BaseWithdrawActivity() {

    /**
     * Bound in initContentViews to the first child of the base layout's content container; every
     * view access below depends on that having run.
     */
    lateinit var contentBinding: LayoutWithdrawInternalContentBinding

    /**
     * Resolved lazily so the lookup happens only once the activity exists; viewModel and
     * withdrawViewModel both read this single instance.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(this)[InsideWithdrawViewModel::class.java]
    }

    /**
     * Current recipient mode, true for email and false for UID; it starts as email and changes
     * only through switchAccountType.
     */
    private var emailAccountType = true
    /**
     * Set by the first switchAccountType call, so that call always styles the tabs even when the
     * requested mode equals the default email mode.
     */
    private var verifyRequested = false

    /**
     * Assigned in initContentViews; refreshWithdrawState calls it to set the allowed decimals, so
     * a refresh before that point would hit the uninitialized property.
     */
    private lateinit var amountTextWatcher: DecimalInputWatcher

    companion object {
        /**
         * Opens the screen for a currency; a null context makes the call do nothing.
         */
        fun start(
            context: Context?,
            currency: String?,
            accountType: WithdrawAccountType = WithdrawAccountType.EMAIL
        ) {
            if (context == null) {
                return
            }
            // A null or empty currency defaults to USDT, and TRY skips this activity entirely and
            // opens a web page with the withdraw title instead.
            val currencyName = if (currency.isNullOrEmpty()) "USDT" else currency
            if (TextUtils.equals(currencyName, "TRY")) {
                val trUrl: String = AppUrls.getTRYWithdrawalUrl()
                WebViewActivity.start(
                    context,
                    context.getString(R.string.assetsWithdraw),
                    trUrl
                )
                return
            }
            val intent = Intent(context, WithdrawInternalActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Both extras are read back in onCreate under the same keys, with USDT and EMAIL as
            // the fallbacks there as well.
            intent.putExtra("currency", currencyName)
            intent.putExtra("accountType", accountType.type)
            context.startActivity(intent)
        }
    }

    /**
     * 划转内部提币
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this@WithdrawInternalActivity)
        super.onCreate(savedInstanceState)
        val currencyName = intent.getStringExtra("currency") ?: "USDT"
        val accountType = WithdrawAccountType.fromType(
            intent.getIntExtra(
                "accountType",
                WithdrawAccountType.EMAIL.type
            )
        )
        // The providers are lambdas, so the view model reads the current address, amount and mode
        // each time it asks instead of values captured now; the trailing lambda lets it request a
        // UI refresh.
        withdrawViewModel.setInputProviders(
            {
                addressInput
            },
            {
                inputWithdrawAmount
            },
            { isEmailAccountType() }) {
            refreshWithdrawState()
        }
        withdrawViewModel.changeCurrency(currencyName)

        // Any account type other than EMAIL or UID falls back to email mode; for example, EMAIL
        // gives switchAccountType(true) and UID gives switchAccountType(false).
        if (accountType == WithdrawAccountType.EMAIL || accountType == WithdrawAccountType.UID) {
            switchAccountType(accountType == WithdrawAccountType.EMAIL)
        } else {
            switchAccountType(true)
        }
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override val viewModel: BaseWithdrawViewModel
        get() = withdrawViewModel

    private val withdrawViewModel: InsideWithdrawViewModel
        get() = viewModelLazy.value

    override fun initContentViews() {
        contentBinding = LayoutWithdrawInternalContentBinding.bind(
            baseBinding.contentContainer.getChildAt(
                0
            )
        )

        // 地址 tab
        contentBinding.btnEmail.setOnClickListener {
            // Each click handler wraps its work in instrumentation enter and exit calls; only the
            // call between them affects the screen.
            NBSActionInstrumentation.onClickEventEnter(it)
            switchAccountType(true)
            NBSActionInstrumentation.onClickEventExit()
        }
        contentBinding.btnUid.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            switchAccountType(false)
            NBSActionInstrumentation.onClickEventExit()
        }

        // 地址 输入
        contentBinding.btnClearAddress.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            clearAddressInput()
            NBSActionInstrumentation.onClickEventExit()
        }
        contentBinding.btnAddressManage.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            Analytics2.click("withdraw", "withdraw_addressmanage")
            // The manager opens for the currently selected mode, so email and UID addresses are
            // managed separately.
            val type =
                if (isEmailAccountType()) WithdrawAccountType.EMAIL else WithdrawAccountType.UID
            addressManagerLauncher.launch(type)
            NBSActionInstrumentation.onClickEventExit()
        }

        // Assigned to the field's fakeClickListener; its handler opens the saved-address list, the
        // same action as btnSelectAddress.
        contentBinding.edtAddress.fakeClickListener = View.OnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            showAddressList()
            NBSActionInstrumentation.onClickEventExit()
        }
        // Focus matters to refreshWithdrawState, because the address warning can be held back
        // while this field has focus.
        contentBinding.edtAddress.setOnFocusChangeListener { _, _ ->
            refreshWithdrawState()
        }
        contentBinding.edtAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs on every edit, including the setText calls in clearAddressInput,
            // switchAccountType and onAddressSelected, so those also update the view model's
            // address and redraw the screen.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    contentBinding.btnClearAddress.visibility =
                        if (it.isNotEmpty()) View.VISIBLE else View.GONE
                    withdrawViewModel.updateInsideWithdrawAddress()
                    refreshWithdrawState()
                }
            }
        })

        contentBinding.btnSelectAddress.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            showAddressList()
            NBSActionInstrumentation.onClickEventExit()
        }

        // 数量 输入
        amountTextWatcher = object : DecimalInputWatcher(contentBinding.edtAmount) {
            override fun afterTextChanged(s: Editable) {
                val text = s.toString()
                // An empty field uses the lighter font and any text uses the bold one; after that
                // the whole screen is revalidated.
                setEdtTextFace(
                    contentBinding.edtAmount, if (text.isEmpty()) {
                        R.font.selnenor_txt_400
                    } else {
                        R.font.selnenor_txt_700
                    }
                )
                refreshWithdrawState()
            }
        }
        contentBinding.edtAmount.addTextChangedListener(amountTextWatcher)
        contentBinding.btnAmountAll.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            // Fills the maximum withdrawable amount cut to the inside precision; a zero or
            // negative maximum clears the field instead of writing a number.
            val maxAmount = withdrawWallets.maxAmount
            if (maxAmount > 0) {
                val fixed = DecimalUtils.safeFixed(maxAmount, withdrawViewModel.getInsidePrecision())
                contentBinding.edtAmount.setTextAndMoveCursor(fixed)
            } else {
                contentBinding.edtAmount.setText("")
            }
            NBSActionInstrumentation.onClickEventExit()
        }

        // 钱包列表
        contentBinding.walletsRecyclerView.layoutManager = LinearLayoutManager(this)
        // The initial arrow mirrors isWalletListExpand, and later taps pass the list and arrow to
        // toggleWithdrawWalletsView.
        contentBinding.ivWalletArrow.setImageResource(if (isWalletListExpand) R.drawable.ic_basic_arrow_small_up else R.drawable.ic_basic_arrow_small_down)
        contentBinding.layoutWalletDetail.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            toggleWithdrawWalletsView(
                contentBinding.walletsRecyclerView,
                contentBinding.ivWalletArrow
            )
            NBSActionInstrumentation.onClickEventExit()
        }
        // 留言
        contentBinding.edtSendNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setEdtTextFace(
                    contentBinding.edtSendNote,
                    if (s.isNullOrEmpty()) R.font.selnenor_txt_stand else R.font.selnenor_txt_500
                )
                // Shows the current note length over 30; for example, 12 characters reads 12/30.
                // This watcher only displays the count.
                contentBinding.tvNoteLength.text =
                    "${contentBinding.edtSendNote.text?.length ?: 0}/30"
            }
        })
        contentBinding.btnSendNote.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            // The panel and its arrow flip together: the arrow points up when opening and down
            // when closing.
            val toVisible = contentBinding.layoutSendNote.visibility != View.VISIBLE
            contentBinding.ivNoteArrow.setImageResource(
                if (toVisible) R.drawable.ic_basic_arrow_small_up else R.drawable.ic_basic_arrow_small_down
            )
            contentBinding.layoutSendNote.visibility = if (toVisible) View.VISIBLE else View.GONE
            NBSActionInstrumentation.onClickEventExit()
        }

        bindObservers()
    }

    /**
     * Each LiveData observer here ends in either a full refresh or a frozen-assets redraw, and
     * each is tied to this activity's lifecycle; the limit, KYC, balance-tip and locked-asset taps
     * only open dialogs or screens.
     */
    private fun bindObservers() {
        // Both currency labels take the display name, then a refresh runs because
        // refreshWithdrawState reads the currency for the fiat estimate and the button label.
        withdrawViewModel.currencyState.observe(this) { cur ->
            val currencyName = CurrencyUtils.getDisplayName(cur)
            contentBinding.tvAmountCurrency.text = currencyName
            contentBinding.tvAvailableBalanceCurrency.text = currencyName
            refreshWithdrawState()
        }
        // The emitted state is ignored; a change only triggers a refresh, which runs the address
        // validation again on its own.
        withdrawViewModel.getInsideAddressValidateState().observe(this) { state ->
            refreshWithdrawState()
        }

        // 提现限额
        contentBinding.btnLimitSettings.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                NBSActionInstrumentation.onClickEventEnter(v)
                WithdrawLimitSettingActivity.start(this@WithdrawInternalActivity)
                NBSActionInstrumentation.onClickEventExit()
            }
        })
        contentBinding.tvKycLimitTitle.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            WithdrawUiHelper.showKycLimitLevelDialog(this)
            NBSActionInstrumentation.onClickEventExit()
        }
        contentBinding.tvAvailableTitle.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            WithdrawUiHelper.showAvailableTipDialog(this)
            NBSActionInstrumentation.onClickEventExit()
        }

        withdrawViewModel.frozenDataState.observe(this) {
            updateFrozenAssetsView()
        }
        contentBinding.layoutLockedAssets.setOnClickListener(object : DebouncedClickListener() {
            override fun doClick(v: View) {
                NBSActionInstrumentation.onClickEventEnter(v)
                // Passes the current frozen data, which is null until the LiveData has received a
                // value.
                WithdrawUiHelper.showLockedAssetsTips(
                    this@WithdrawInternalActivity,
                    withdrawViewModel.frozenDataState.value
                )
                NBSActionInstrumentation.onClickEventExit()
            }
        })

        // Keyboard visibility feeds the address-warning rule in refreshWithdrawState, so each show
        // or hide runs it again.
        keyboardState.observe(this) { isShow ->
            refreshWithdrawState()
        }
    }

    /**
     * Returns the action run when an email code is requested. Each run creates a fresh trade id
     * and sends it with the live mode and address. On success, EmailCodeRequestCallback stores the
     * id as emailCodeTraceId, which createInsideWithdrawOrder later sends alongside the code.
     */
    override fun createWithdrawEmailSendCallback(accountType: WithdrawAccountType): (VerifyCodeInputHelper.VerifyCodeCallback) -> Unit {
        return { callback ->
            val tradeId = WithdrawUiHelper.generateEmailTradeId()
            withdrawViewModel.requestInsideEmailCode(
                isEmailAccountType(),
                addressInput,
                tradeId,
                EmailCodeRequestCallback(this, tradeId, callback) as ResultCallback<Any?>
            )
        }
    }

    /**
     * These lifecycle, touch and key overrides only wrap the superclass call with instrumentation
     * hooks; behaviour comes from the base class.
     */
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 构建提币请求
     */
    fun createInsideWithdrawOrder(
        verifyType: Int,
        isEmailAccount: Boolean,
        inputAddress: String,
        saveAddress: Boolean,
        addressNote: String?,
        recipientNote: String,
        emailCode: String,
        googleCode: String,
        passkeyBean: PasskeyVerifyBean?,
        credential: PublicKeyCredential?
    ) {
        // verifyType is 1 or 2 from the 2FA path and 3 from the passkey path. The loading dialog
        // opened here is closed in both callback branches. emailCodeTraceId is read at call time,
        // so it carries the id from the latest successful code request.
        showLoadingDialog()
        withdrawViewModel.requestCreateInsideWithdrawOrder(
            verifyType,
            isEmailAccount,
            inputAddress,
            saveAddress,
            addressNote.orEmpty(),
            recipientNote,
            emailCode,
            emailCodeTraceId,
            googleCode,
            withdrawWallets,
            passkeyBean,
            credential,
            object : ResultCallback<WithdrawOrder> {
                override fun onSuccess(data: WithdrawOrder) {
                    cancelLoadingDialog()
                    // Clearing the three fields fires their watchers, so the screen resets to its
                    // empty state before handleWithdrawOrderSuccess runs.
                    clearAddressInput()
                    contentBinding.edtAmount.setText("")
                    contentBinding.edtSendNote.setText("")
                    handleWithdrawOrderSuccess(data)

                    // Only a passkey-verified order, type 3, sets passKeyPreferFlag on success;
                    // 2FA orders leave it as it was.
                    if (verifyType == 3) {
                        withdrawViewModel.passKeyPreferFlag = true
                    }
                }

                override fun onError(e: SelnenorException) {
                    cancelLoadingDialog()
                    // 70211: fall back to the 2FA dialog
                    if (e.errorCode == 70211) {
                        // Both verification dialogs are dismissed and their references nulled
                        // first, so the reopened 2FA dialog is the only one showing; this is the
                        // only caller that passes passkeyBigAmountCheck as true.
                        verifyDialog2FA?.dismiss()
                        verifyDialog2FA = null
                        passkeyVerifyDialog?.dismiss()
                        passkeyVerifyDialog = null
                        show2FAAndWithdraw(
                            isEmailAccount,
                            inputAddress,
                            saveAddress,
                            addressNote,
                            recipientNote,
                            true
                        )
                    } else {
                        handleWithdrawOrderError(e)
                    }
                }

            } as ResultCallback<Any?>
        )
    }

    override val contentLayoutRes: Int
        get() = R.layout.layout_withdraw_internal_content

    /**
     * 提币流程
     */
    override fun startWithdrawFlow() {
        val isEmailAccount = isEmailAccountType()
        val amount = inputWithdrawAmount
        val address = addressInput
        // A null validation result ends the flow silently, with no dialog or message.
        val addressCheck =
            withdrawViewModel.calculateInsideAddressValidate(address, isEmailAccount) ?: return
        // Exactly one of these is non-empty, matching the mode, and only that value goes to its
        // confirm dialog; the untouched address still goes on to verification and the order.
        val withdrawAddress = if (isEmailAccount) address else ""
        val uid = if (!isEmailAccount) address else ""

        // The note is taken only while edtSendNote itself is visible; otherwise an empty note is
        // sent.
        val note = if (contentBinding.edtSendNote.visibility == View.VISIBLE) {
            contentBinding.edtSendNote.text.toString()
        } else {
            ""
        }

        // 提币确认二次校验,通过后再进行 passkey 或 2FA 校验
        if (isEmailAccount) {
            // Both branches share the same continuation, and the dialog supplies whether to save
            // the address and an optional address note.
            WithdrawConfirmDialog.confirmInsideEmail(
                this,
                withdrawViewModel,
                withdrawAddress,
                addressCheck,
                amount
            ) { saveAddress: Boolean, addressNote: String? ->
                confirmPasskeyOrVerify(isEmailAccount, address, note, saveAddress, addressNote)
            }
        } else {
            WithdrawConfirmDialog.confirmInsideUid(
                this,
                withdrawViewModel,
                uid,
                addressCheck,
                amount
            ) { saveAddress: Boolean, addressNote: String? ->
                confirmPasskeyOrVerify(isEmailAccount, address, note, saveAddress, addressNote)
            }
        }

    }

    private fun confirmPasskeyOrVerify(
        isEmailAccount: Boolean,
        address: String,
        recipientNote: String,
        saveAddress: Boolean,
        addressNote: String?
    ) {
        // The first verification step follows the view model's preference; either dialog can still
        // hand over to the other.
        if (withdrawViewModel.isPassKeyPrefer()) {
            //passkey verify
            showPasskeyAndWithdraw(
                isEmailAccount,
                address,
                saveAddress,
                addressNote,
                recipientNote
            )
        } else {
            //verify 2FA
            show2FAAndWithdraw(
                isEmailAccount,
                address,
                saveAddress,
                addressNote,
                recipientNote,
                false
            )
        }
    }

    /**
     * 2FA 验证码流程
     */
    fun show2FAAndWithdraw(
        isEmailAccount: Boolean,
        inputAddress: String,
        saveAddress: Boolean,
        addressNote: String?,
        recipientNote: String,
        passkeyBigAmountCheck: Boolean
    ) {
        // The second lambda lets the user move from this dialog to passkey. On submit, verifyType
        // is 2 when isVerifyEmailCode is true and 1 otherwise, and the passkey arguments stay
        // null.
        show2FAVerifyCodeDialog(
            if (isEmailAccount) WithdrawAccountType.EMAIL else WithdrawAccountType.UID,
            passkeyBigAmountCheck,
            { emailCode: String, googleCode: String ->
                createInsideWithdrawOrder(
                    if (withdrawViewModel.isVerifyEmailCode) 2 else 1,
                    isEmailAccount,
                    inputAddress,
                    saveAddress,
                    addressNote,
                    recipientNote,
                    emailCode,
                    googleCode,
                    null,
                    null
                )
            },
            {
                showPasskeyAndWithdraw(
                    isEmailAccount,
                    inputAddress,
                    saveAddress,
                    addressNote,
                    recipientNote
                )
            })
    }

    /**
     * passkey flow with 2FA flow fallback
     */
    fun showPasskeyAndWithdraw(
        isEmailAccount: Boolean,
        inputAddress: String,
        saveAddress: Boolean,
        addressNote: String?,
        recipientNote: String
    ) {
        // The scene name follows the mode, and the digest is computed from the same address that
        // is later sent with the order.
        val passkeyScene =
            if (isEmailAccount) "EMAIL_INTERNAL_WITHDRAW" else "UID_INTERNAL_WITHDRAW"
        // On success the order goes out as verifyType 3 with empty email and Google codes. The
        // trailing fallback opens 2FA without the large-amount flag and returns true to the
        // dialog.
        showPassKeyDialog(
            passkeyScene,
            withdrawViewModel.getInsideWithdrawPassKyeDigest(inputAddress),
            { passkeyVerifyBean, publicKeyCredential ->
                createInsideWithdrawOrder(
                    3, isEmailAccount, inputAddress, saveAddress, addressNote, recipientNote, "", "",
                    passkeyVerifyBean, publicKeyCredential
                )
            }
        ) {
            show2FAAndWithdraw(
                isEmailAccount,
                inputAddress,
                saveAddress,
                addressNote,
                recipientNote,
                false
            )
            true
        }
    }


    fun isEmailAccountType(): Boolean {
        return emailAccountType
    }

    override fun onAddressSelected(address: WithdrawAddress) {
        // switchAccountType may clear the field, so the saved value is written after it. Any type
        // other than UID selects email mode, but only EMAIL or UID types write the field, so an
        // unknown type sets email mode without changing the text. Clearing focus stops the warning
        // from being held back.
        switchAccountType(address.addressType != WithdrawAccountType.UID.type)
        if (address.addressType == WithdrawAccountType.EMAIL.type) {
            contentBinding.edtAddress.setText(address.withdrawEmail)
        } else if (address.addressType == WithdrawAccountType.UID.type) {
            contentBinding.edtAddress.setText(address.withdrawUserId)
        }
        contentBinding.edtAddress.clearFocus()
    }

    private fun switchAccountType(email: Boolean) {
        // Choosing the active mode again is ignored once the first switch has run, which keeps the
        // typed address. A real switch clears the field, which refreshes through the address
        // watcher, and resets the title, manager label and keyboard type. For example, starting in
        // email and tapping UID clears the field and switches to a numeric keyboard.
        if (verifyRequested && this.emailAccountType == email) {
            return
        }
        verifyRequested = true
        emailAccountType = email

        // The selected tab gets a transparent background and the strong text colour, and the other
        // tab gets the level-1 background and muted text; update() applies each delegate change.
        contentBinding.btnEmail.delegate.setBackgroundColor(
            ColorUtils.getColor(
                this, if (email) R.color.transparent else R.color.background_level1
            )
        )
        contentBinding.btnEmail.delegate.update()
        contentBinding.btnEmail.setTextColor(
            ColorUtils.getColor(
                this, if (email) R.color.text_h1 else R.color.text_h3
            )
        )
        contentBinding.btnUid.delegate.setBackgroundColor(
            ColorUtils.getColor(
                this, if (email) R.color.background_level1 else R.color.transparent
            )
        )
        contentBinding.btnUid.delegate.update()
        contentBinding.btnUid.setTextColor(
            ColorUtils.getColor(
                this, if (email) R.color.text_h3 else R.color.text_h1
            )
        )

        // 清空
        contentBinding.edtAddress.setText("")
        // 设置标题
        contentBinding.tvAddressTitle.setText(getString(if (email) R.string.loginEmail else R.string.withdraw_inside_selnenor_UID))
        // 设置地址管理按钮
        contentBinding.btnAddressManage.setText(getString(if (email) R.string.withdraw_inside_email_management else R.string.withdraw_inside_UID_anagement))
        // 设置输入框类型
        contentBinding.edtAddress.inputType =
            if (email) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS else InputType.TYPE_CLASS_NUMBER
    }

    /**
     * 清空地址输入
     */
    fun clearAddressInput() {
        // The colour reset holds only until the next refresh, which greys the text for whitelist
        // accounts; the empty text itself triggers that refresh through the address watcher.
        contentBinding.edtAddress.setText("")
        contentBinding.edtAddress.setTextColor(
            ColorUtils.getColor(
                this, R.color.text_h1
            )
        )
    }

    fun updateWithdrawNote() {
        // Rebuilt on every refresh as three numbered lines from string resources.
        contentBinding.tvWithdrawNote.text =
            "1. ${getString(R.string.withdraw_inside_internal_send_note1)}" +
                    "\n2. ${getString(R.string.withdraw_inside_internal_send_note2)}" +
                    "\n3. ${getString(R.string.withdraw_inside_internal_send_note3)}"
    }

    /**
     * Recomputes every derived view from the current fields and view-model values without storing
     * anything of its own, so repeated calls give the same screen.
     */
    private fun refreshWithdrawState() {
        // 提币限额 KYC
        updateWithdrawLimitView()
        // 白名单按钮
        updateWhitelistState(contentBinding.whitelistState)
        // 钱包余额
        updateWithdrawWalletsView(contentBinding.walletsRecyclerView)
        // 冻结资产
        updateFrozenAssetsView()
        // 提币说明
        updateWithdrawNote()
        val currency = withdrawViewModel.withdrawCurrency
        val isEmailType = isEmailAccountType()
        val minWithdrawAmount = withdrawViewModel.calculateMinWithdrawAmount()
        // The minimum comes from the view model and the maximum from the wallets, both in the
        // withdraw currency.
        val maxWithdrawAmount = withdrawWallets.maxAmount
        // 资产精度
        val precision = withdrawViewModel.getInsidePrecision()
        contentBinding.tvAvailableBalanceValue.setText(
            DecimalUtils.safeFixed(
                maxWithdrawAmount,
                precision
            )
        )
        // The number of decimals the amount field accepts follows the inside precision on each
        // refresh.
        amountTextWatcher.setInputTypeDecimal(precision)
        // The hint shows the minimum only when it is positive; for example, a minimum of 10 gives
        // the min label followed by 10, and 0 leaves the hint empty.
        contentBinding.edtAmount.hint = if (minWithdrawAmount > 0) getString(
            R.string.withdrawMin
        ) + " " + DecimalUtils.doubleToString(minWithdrawAmount) else ""
        contentBinding.tvAmountWarn.visibility = View.GONE
        val amountInput = contentBinding.edtAmount.text.toString()
        // The validity check below needs the amount above zero and within [min, max]; for example,
        // with min 10 and max 100, 5 fails, 100 passes and 0 always fails.
        val amount = DecimalUtils.parseDoubleSafe(amountInput)
        // 显示估算法币
        showFiatEquivalent(contentBinding.tvFiatEquivalent, currency, amount)
        // 金额是否合法
        val amountValidate =
            amount > 0 && minWithdrawAmount <= amount && amount <= maxWithdrawAmount
        // Uses withdrawViewModel.getPrecision(), not insidePrecision. Shows "0" when no positive amount
        // is entered.
        val amountDisplay = if (amount > 0) formatAmount(amount) else "0"

        // The do/while(false) is a block with an early exit. Only the below-minimum case shows the
        // warning, paints a red stroke and breaks out, and every other case falls through to the
        // transparent stroke. With min 10 and max 100, input 5 warns, input 150 is rewritten to
        // 100 with no warning, and empty input skips the check.
        loop@ do {
            if (amountInput.isNotEmpty() && !amountValidate) {
                if (amount > maxWithdrawAmount) {
                    contentBinding.edtAmount.setTextAndMoveCursor(
                        DecimalUtils.doubleToString(maxWithdrawAmount)
                    )
                } else if (amount < minWithdrawAmount) {
                    contentBinding.tvAmountWarn.visibility = View.VISIBLE
                    contentBinding.tvAmountWarn.text =
                        getString(R.string.c2c_minWithdraw) + " " + DecimalUtils.doubleToString(
                            minWithdrawAmount
                        )
                    contentBinding.layoutEdtAmount.delegate.setStrokeColor(
                        ColorUtils.getColor(this, R.color.red_main)
                    )
                    contentBinding.layoutEdtAmount.delegate.setStrokeWidth(1f)
                    break@loop
                }
            }
            contentBinding.layoutEdtAmount.delegate.setStrokeColor(
                ColorUtils.getColor(this, R.color.transparent)
            )
            contentBinding.layoutEdtAmount.delegate.setStrokeWidth(1f)
        } while (false)

        // A single update() commits whichever stroke was chosen above.
        contentBinding.layoutEdtAmount.delegate.update()

        // 是否白名单账号提币
        val isWhitelistAccount = WithdrawConfigManager.whiteListConfig.withdrawWhitelist
        // 地址输入
        contentBinding.edtAddress.setHint(
            if (isWhitelistAccount && isEmailType)
                getString(R.string.withdraw_whitelist_select_email_from) else if (isWhitelistAccount)
                getString(R.string.withdraw_whitelist_select_uid_from) else if (isEmailType)
                getString(R.string.withdraw_inside_enter_recipient_email) else
                getString(R.string.withdraw_inside_enter_selnenor_UID)
        )
        contentBinding.edtAddress.setEnabled(isWhitelistAccount.not())
        contentBinding.edtAddress.setTextColor(
            ColorUtils.getColor(
                this, if (isWhitelistAccount) R.color.text_h3 else R.color.text_h1
            )
        )
        val address = addressInput
        val addressCheck = withdrawViewModel.calculateInsideAddressValidate(address, isEmailType)
        // Only a check result of 1 counts as passing; an empty address or a null result fails.
        val passAddressCheck = address.isNotEmpty() && addressCheck != null && addressCheck.addressCheck == 1
        // 有输入且有校验结果时才显示
        val needShowAddressWarn = if (address.isNotEmpty() && addressCheck != null) {
            // 地址框有焦点时，键盘弹出且金额未输入则暂不显示
            if (contentBinding.edtAddress.hasFocus()) {
                val amountInputValid = !(contentBinding.edtAmount.text.isNullOrEmpty() && isKeyboardVisible)
                amountInputValid
            } else {
                true
            }
        } else {
            false
        }
        contentBinding.tvAddressWarn.visibility = View.GONE
        if (needShowAddressWarn) {
            contentBinding.tvAddressWarn.visibility = View.VISIBLE
            // Codes 2 to 5 pick a message, and code 2 depends on the mode. Any other code,
            // including the passing 1, hides the warning again. The !! holds because
            // needShowAddressWarn is true only when addressCheck is non-null.
            contentBinding.tvAddressWarn.text = when (addressCheck!!.addressCheck) {
                2 -> getString(if (isEmailType) R.string.withdraw_inside_input_right_email else R.string.withdraw_inside_input_right_uid)
                3 -> getString(R.string.withdraw_inside_Errcode_40138)
                4 -> getString(R.string.withdraw_inside_Errcode_40139)
                5 -> getString(R.string.c2c_pleasefir)
                else -> {
                    contentBinding.tvAddressWarn.visibility = View.GONE
                    ""
                }
            }
        }
        // The button is enabled only when depositState is true, the address passes and the amount
        // is valid. Its label is the formatted amount plus the currency display name, and the last
        // flag reports whether a positive amount was entered.
        val withdrawWithCommission = passAddressCheck && amountValidate
        updateBottomBtnState(
            withdrawViewModel.depositState.value == true && withdrawWithCommission,
            "",
            amountDisplay + " " + CurrencyUtils.getDisplayName(currency),
            amount > 0
        )
    }

    private fun formatAmount(amount: Double): String {
        return AssetFormat.digital(withdrawViewModel.withdrawCurrency)
            .amount(amount)
            .precision(withdrawViewModel.getPrecision())
            .comma3Style()
            .removeEndZeros()
            .buildString()
    }

    /**
     * 弹出地址列表
     */
    fun showAddressList() {
        val withdrawCurrency = withdrawViewModel.withdrawCurrency
        val withdrawEmailType = isEmailAccountType()
        val withdrawInputText = addressInput
        val accountType =
            if (withdrawEmailType) WithdrawAccountType.EMAIL else WithdrawAccountType.UID
        // The list comes from the email or UID data for the current mode. A picked entry goes to
        // onAddressSelected, and the add action launches the add-address screen for the same mode.
        val addressList = if (withdrawEmailType)
            withdrawViewModel.getInsideEmailAddressData() else withdrawViewModel.getInsideUidAddressData()
        // 这里只初始化 type 和 邮箱/UID
        val merchantName = WithdrawAddress().apply {
            addressType = accountType.type
            withdrawEmail = if (withdrawEmailType) withdrawInputText else ""
            withdrawUserId = if (withdrawEmailType) "" else withdrawInputText
        }
        Analytics2.click("withdraw", "withdraw_addresslist")
        WithdrawUiHelper.showAddressListDialog(
            this,
            withdrawCurrency,
            accountType,
            addressList,
            merchantName,
            { onAddressSelected(it) },
            { addAddressLauncher.launch(accountType) }
        )
    }

    private fun updateFrozenAssetsView() {
        updateFrozenAssets(
            contentBinding.layoutLockedAssets,
            contentBinding.tvLockedAssetsValue
        )
    }

    private fun updateWithdrawLimitView() {
        updateWithdrawLimit(contentBinding.tvKycLimitValue)
    }

    /**
     * Base-class hook: any data change redraws the whole screen.
     */
    override fun notifyDataChanged() {
        refreshWithdrawState()
    }

    /**
     * Raw, untrimmed text, unlike addressInput; parsing to a number happens in
     * refreshWithdrawState.
     */
    override val inputWithdrawAmount: String
        get() = contentBinding.edtAmount.text.toString()

    override fun log(): Logger2 = SelnenorLog.forTag("WithdrawInternalActivity")

    override fun isInternalWithdraw(): Boolean {
        return true
    }

    /**
     * Trimmed, so leading or trailing spaces never reach validation, the passkey digest, the
     * email-code request or the order.
     */
    private val addressInput: String
        // 关键输入
        get() = contentBinding.edtAddress.text.toString().trim()

}
