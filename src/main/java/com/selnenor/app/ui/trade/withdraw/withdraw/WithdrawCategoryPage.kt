/*
 * Hosts the withdrawal logic shared by the external and internal withdraw pages inside
 * WithdrawActivity: wallet balances, whitelist state, address picking, pre-submit KYC limit checks
 * and the 2FA or passkey verification dialogs. Subclasses supply the inputs and the final
 * submission through the abstract members, while a bound WithdrawViewModel supplies currency,
 * chain, precision and wallet data. bindViewModel must run before anything else, because the
 * launchers, wallet refresh and submission all read the lateinit view model. A withdrawal runs
 * checkContractBalanceAndWithdraw, then submitWithdraw, then the subclass onSubmitSuccess; the
 * results come back through onWithdrawSuccess or onWithdrawFailed, which close the verify dialogs.
 */
package com.selnenor.app.ui.trade.withdraw.withdraw

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.os.SystemClock
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.manager.trade.item.WithdrawKycLimitModel
import com.selnenor.app.manager.trade.withdraw.WithdrawAccountType
import com.selnenor.app.manager.trade.withdraw.WithdrawAddress
import com.selnenor.app.manager.trade.withdraw.WithdrawOrder
import com.selnenor.app.ui.security.passkey.bean.PasskeyVerifyBean
import com.selnenor.app.ui.settings.SecurityActivity
import com.selnenor.app.ui.trade.deposit.DepositHistoryActivity
import com.selnenor.app.ui.trade.withdraw.AddAddressActivity
import com.selnenor.app.ui.trade.withdraw.AddressListActivity
import com.selnenor.app.ui.trade.withdraw.WithDrawOkActivity
import com.selnenor.app.ui.trade.withdraw.WithdrawActivity
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.ui.widget.input.VerifyCodeInputHelper
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.ui.trade.withdraw.address.AddressListDialog
import com.selnenor.app.ui.security.passkey.dialog.PasskeyInputDialog
import com.selnenor.app.ui.widget.dialog.CommonNoticeDialog
import com.selnenor.app.ui.trade.withdraw.KycLimitLevelDialog
import app.resource.getString
import ui.withdraw.CancelWithdrawDialog
import com.selnenor.app.manager.trade.WithdrawConfigManager
import app.text.NumberFormatter
import app.net.callback.ResultCallback
import ui.withdraw.WithdrawWallets
import app.util.DecimalUtils
import app.util.currency.FiatCurrencyUtils
import androidx.core.content.ContextCompat
import com.selnenor.app.manager.trade.WithdrawHttpApi
import app.analytics.Analytics2
import com.selnenor.android.runtime.log.Logger2
import app.util.currency.CurrencyUtils
import currency.CurrencyFormatter
import app.log.Toast2
import app.text.SpanBuilder
import currency.CurrencyManager
import kotlin.random.Random

/**
 * 提现分类基类
 * 处理提现和提现-内部共享的逻辑
 * - 账户余额显示
 * - 地址管理和验证
 * - 提现提交流程
 * - 安全验证（邮箱/Google、Passkey）
 */
abstract class WithdrawCategoryPage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Read once at construction, so it gates the address debug log for the lifetime of this view.
     */
    val debugEnable = SelnenorLog.isDebug()
    /**
     * A var so a subclass can set its own tag; getLogger builds the logger on every call, so a
     * changed tag takes effect on the next log.
     */
    var mTagName = "WithdrawCategoryPage"
    private fun getLogger(): Logger2 = SelnenorLog.t(mTagName)

    /**
     * The hosting context must be a WithdrawActivity, otherwise construction fails with a
     * ClassCastException. The launchers below and the bottom button depend on it.
     */
    val mActivity = context as WithdrawActivity

    /**
     * Set only by bindViewModel; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mWithdrawViewModel: WithdrawViewModel
    private lateinit var mWalletsAdapter: WithdrawWalletsAdapter

    /**
     * Whitelist banner container supplied by the subclass; while it is null, updateWhitelistState
     * does nothing.
     */
    var mLayoutWhitelistState: View? = null
    /**
     * Holds at most one open verify dialog of each kind, so results and errors can be routed to
     * it; each is nulled after dismissal so stale dialogs are not touched again.
     */
    var m2FAVerifyDialog: VerifyCodeInputHelper.VerifyCodeInputDialog? = null
    var mPasskeyVerifyDialog: PasskeyInputDialog? = null

    /** 子类可覆盖，默认 false */
    open fun isAddressInputVisible() = false

    /**
     * Only the selected category may drive the activity's shared bottom button; see
     * updateWithdrawButton.
     */
    private var isCategorySelected: Boolean = false
    /**
     * Starts expanded; toggleWalletList flips it and refreshWallets reads it.
     */
    var mIsWalletListExpand: Boolean = true

    // 邮件验证码追踪ID
    var mEmailCodeTraceId: String = ""

    // ==================== 法币估值缓存（10秒节流） ====================
    private var lastDisplayKey: String = ""
    /**
     * Throttle state for updateAmountText: the last currency+amount key shown and when it was
     * shown, on the elapsedRealtime clock.
     */
    private var lastDisplayTime = 0L
    /**
     * Separate throttle state for getCachedConversion, so the two callers never reuse each other's
     * cached text.
     */
    private var lastConvertKey: String = ""
    private var lastConvertTime = 0L
    private var lastConvertResult: String = ""

    // ==================== 地址选择相关的ActivityResultLauncher ====================

    private val addAddressLauncher: ActivityResultLauncher<WithdrawAccountType> =
        mActivity.registerForActivityResult(object :
            ActivityResultContract<WithdrawAccountType, ActivityResult>() {
            // Reads the view model lazily at launch time, so the launcher is only usable after
            // bindViewModel.
            override fun createIntent(context: Context, input: WithdrawAccountType): Intent {
                return AddAddressActivity.createIntent(context, mWithdrawViewModel.getCurrency(), input)
            }

            // Passes the raw result code and intent through unchanged; handleAddressResult does
            // all validation.
            override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
                return ActivityResult(resultCode, intent)
            }
        }) {
            // Both launchers deliver into the same handler, so results from adding a new address
            // and from picking a saved one follow the same rules.
            handleAddressResult(it)
        }

    private val addressListLauncher: ActivityResultLauncher<WithdrawAccountType> =
        mActivity.registerForActivityResult(object :
            ActivityResultContract<WithdrawAccountType, ActivityResult>() {
            override fun createIntent(context: Context, input: WithdrawAccountType): Intent {
                // Unlike the add-address launcher, this one asserts the currency is non-null, so
                // launching before a currency exists throws.
                return AddressListActivity.createIntent(
                    context,
                    mWithdrawViewModel.getCurrency()!!,
                    input
                )
            }

            override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
                return ActivityResult(resultCode, intent)
            }
        }) {
            handleAddressResult(it)
        }

    // 钱包余额数据
    var mWithdrawWallets: WithdrawWallets = WithdrawWallets()

    // ==================== 抽象方法 ====================

    /** 初始化子类UI组件 */
    abstract fun initViews()

    /** 获取输入的地址 */
    abstract fun getInputWithdrawAddress(): String

    /** 获取输入的提现金额 */
    abstract fun getInputWithdrawAmount(): String

    /** 创建Google邮箱验证监听器 */
    abstract fun createGoogleVerifyListener(accountType: WithdrawAccountType): (VerifyCodeInputHelper.VerifyCodeCallback) -> Unit

    /** 分类选中时的处理 */
    abstract fun onCategoryActivated()

    /** 地址选择回调 */
    abstract fun onAddressSelected(addressData: WithdrawAddress)

    /** 提现前置校验通过 */
    abstract fun onSubmitSuccess()

    // ==================== 共享逻辑 ====================

    val isInsideView: Boolean get() = this is WithdrawInsideView

    /**
     * Deselecting only clears the flag; onCategoryActivated runs only when the category becomes
     * selected.
     */
    fun setCategorySelected(selected: Boolean) {
        isCategorySelected = selected
        if (selected) {
            onCategoryActivated()
        }
    }

    // ==================== 绑定ViewModel ====================

    fun bindViewModel(module: WithdrawViewModel) {
        // Order matters: the adapter and the view model must exist before the subclass initViews
        // runs, since it may call refreshWallets or read the view model.
        mWithdrawViewModel = module
        mWalletsAdapter = WithdrawWalletsAdapter(mActivity, module, isInsideView)
        initViews()
    }

    // ==================== 数据刷新 ====================

    /**
     * 刷新钱包余额列表并计算最大可提现（含内部/外部区分）
     */
    fun refreshWallets(recyclerView: RecyclerView) {
        // Rebuilds the wallet list from the view model each time, then recomputes how much each
        // wallet contributes toward the typed amount.
        mWithdrawWallets = mWithdrawViewModel.buildWithdrawWallets()
        // The typed amount text is parsed with the view model's safe parser before the per-wallet
        // costs are computed.
        val amount = DecimalUtils.parseDoubleSafe(getInputWithdrawAmount())
        // Internal transfers and on-chain withdrawals use different decimal precisions when
        // splitting the amount across wallets.
        val precision = if (isInsideView) {
            mWithdrawViewModel.getInternalPrecision()
        } else {
            mWithdrawViewModel.getWithdrawPrecision()
        }
        mWithdrawWallets.calculateCost(amount, precision)

        // The list is shown only when expanded and non-empty; otherwise it is hidden even if
        // expanded.
        if (mIsWalletListExpand && mWithdrawWallets.list.isNotEmpty()) {
            recyclerView.adapter = mWalletsAdapter
            mWalletsAdapter.setData(mWithdrawWallets.list)
            recyclerView.visibility = VISIBLE
        } else {
            recyclerView.visibility = GONE
        }
    }

    /** 展开/收起钱包列表 */
    fun toggleWalletList(recyclerView: RecyclerView, imgView: ImageView) {
        // The icon reflects the new state: a previously collapsed list becomes expanded and shows
        // the up arrow.
        val expanded = mIsWalletListExpand
        mIsWalletListExpand = !expanded
        imgView.setImageResource(
            if (!expanded) R.drawable.ic_basic_arrow_small_up else R.drawable.ic_basic_arrow_small_down
        )
        refreshWallets(recyclerView)
    }

    /** 刷新提现按钮状态 */
    fun updateWithdrawButton(enableWithdraw: Boolean, feeAmountStr: String, receiveAmountStr: String) {
        // 仅在已选择提现分类时才更新底部按钮
        if (!isCategorySelected) return
        // Pages that are not selected return early, so only the visible page can enable or relabel
        // the button.
        mActivity.updateBottomButton(enableWithdraw, feeAmountStr, receiveAmountStr)
    }

    // ==================== 白名单 ====================

    /** 更新白名单状态UI */
    fun updateWhitelistState() {
        // Nothing happens until a subclass assigns the whitelist layout.
        val model = mLayoutWhitelistState ?: return
        // Whitelist enablement comes from the shared config manager, not from the view model.
        val enabled = WithdrawConfigManager.whiteListConfig.withdrawWhitelist
        val enableState = model.findViewById<View>(R.id.layout_state_enable)
        val disableState = model.findViewById<View>(R.id.layout_state_disable)

        // The same tip string is used inline when the whitelist is enabled and in the bottom tips
        // dialog when it is disabled.
        val tipRes = if (isInsideView) {
            R.string.withdraw_whitelist_whitelist_inner_tip
        } else {
            R.string.withdraw_whitelist_whitelist_enable_tip
        }
        val enableTipStr = mActivity.getString(tipRes)
        if (enabled) {
            enableState.visibility = VISIBLE
            disableState.visibility = GONE
            val whitelistSettings = mActivity.getString(R.string.settings)
            // Three spaces separate the tip from the "settings" word, which is coloured with the
            // theme colour; the whole TextView opens SecurityActivity when tapped.
            val whitelistTipSpannable = SpanBuilder.create("$enableTipStr   $whitelistSettings")
                .addForegroundPart(whitelistSettings, ContextCompat.getColor(mActivity, R.color.theme_main))
                .build()
            val tvSettings = enableState.findViewById<TextView>(R.id.tv_whitelist_settings)
            tvSettings.text = whitelistTipSpannable
            tvSettings.setOnClickListener {
                SecurityActivity.start(mActivity)
            }
        } else {
            enableState.visibility = GONE
            disableState.visibility = VISIBLE
            disableState.findViewById<View>(R.id.btn_enable_whitelist).setOnClickListener {
                SecurityActivity.start(mActivity)
            }
            val recommendList = mActivity.getString(R.string.withdraw_whitelist_whitelist_recommend_list)
            // The recommend list text is formatted into the sentence and then underlined with a
            // dashed line by SpanBuilder.
            val highlightWords = mActivity.getString(R.string.withdraw_whitelist_whitelist_recommend, recommendList)
            val recommendTip = SpanBuilder.create(highlightWords)
                .addDashlinePart(recommendList)
                .build()
            val tvTip = disableState.findViewById<TextView>(R.id.tv_whitelist_desc)
            tvTip.text = recommendTip
            tvTip.setOnClickListener {
                DialogUtils.showBottomTips(
                    mActivity,
                    mActivity.getString(R.string.withdraw_whitelist_whitelist),
                    enableTipStr
                )
            }
        }
    }

    // ==================== 提现流程 ====================

    /** 点击提现按钮：检查合约余额并提交 */
    fun checkContractBalanceAndWithdraw() {
        // Records the click before any check, so it is logged even when submission is later
        // stopped.
        Analytics2.click("withdraw", "withdraw_withdrawbutton")

        // Any Contract entry with a positive cost routes submission through the warning dialog's
        // callback instead of submitting directly.
        val contractAvailable = mWithdrawWallets.list.firstOrNull {
            // Matches only a Contract wallet that would actually be drawn from (cost above zero);
            // a Contract wallet with zero cost submits directly.
            it.accountType == AccountType.Contract && it.cost > 0
        }

        if (contractAvailable != null) {
            // Only the dialog's button callback continues to submitWithdraw, so closing the dialog
            // cancels the withdrawal.
            CommonNoticeDialog.Builder(mActivity)
                .setIconRes(R.drawable.ic_common_notice_warn)
                .setMessage(mActivity.getString(R.string.withdraw_transfer_contract_tip))
                .setMessageTextColor(R.color.text_h3)
                .setBtnCloseEnable(true)
                .setBtnCallback { _, _ -> submitWithdraw() }
                .build()
                .show()
        } else {
            submitWithdraw()
        }
    }

    /** 提交前校验，通过后交由子类提交 */
    private fun submitWithdraw() {
        // The loading dialog stays open until one of the callbacks below cancels it.
        mActivity.showLoadingDialog()
        val currency = mWithdrawViewModel.getCurrency()
        val amt = DecimalUtils.parseDoubleSafe(getInputWithdrawAmount())
        // Converts the entered amount to the currency's scaled raw value expected by the KYC limit
        // endpoint.
        val bigAmount = CurrencyUtils.rawValueToScaleValue(currency, amt)

        // The limit check happens before any verification dialog; only its success hands control
        // to the subclass.
        WithdrawHttpApi.checkWithdrawKycLimit(currency, bigAmount, object : ResultCallback<String> {
            override fun onError(checkError: SelnenorException) {
                // On a failed check the KYC limit model is requested first, and both outcomes
                // report the original check error, so the model request's own error is never
                // shown.
                WithdrawConfigManager.requestKycLimitModel(object : ResultCallback<WithdrawKycLimitModel> {
                    override fun onError(e: SelnenorException) {
                        handleWithdrawError(checkError)
                    }

                    override fun onSuccess(data: WithdrawKycLimitModel) {
                        handleWithdrawError(checkError)
                    }
                })
            }

            override fun onSuccess(data: String) {
                // Loading is cancelled before onSubmitSuccess so the subclass can show its own
                // dialogs or loading.
                mActivity.cancelLoadingDialog()
                onSubmitSuccess()
            }
        })
    }

    /**
     * Builds a 32-character string, each character chosen by Random.Default from the 16 lowercase
     * hex digits.
     */
    fun generateTraceId(): String {
        val builder = StringBuilder()
        for (i in 0 until 32) {
            builder.append("0123456789abcdef"[Random.Default.nextInt(16)])
        }
        return builder.toString()
    }

    /** 提现错误处理 */
    private fun handleWithdrawError(ex: SelnenorException) {
        // A limit warning is shown only when a cached KYC model exists and the error code matches;
        // every other error is shown as a toast.
        mActivity.cancelLoadingDialog()
        val limitModel = WithdrawConfigManager.kycLimitModel
        if (limitModel != null && WithLimitWarnDialog.checkLimitErrorCode(ex)) {
            WithLimitWarnDialog(mActivity, ex, limitModel).show()
        } else {
            Toast2.error(ex.errorMsg)
        }
    }

    /** 提现失败处理 */
    fun onWithdrawFailed(e: SelnenorException) {
        // 先停止loading
        mActivity.cancelLoadingDialog()

        // 风控触发优先处理
        val limitModel = WithdrawConfigManager.kycLimitModel
        // Limit errors take priority: both verify dialogs are closed and the warning dialog
        // replaces them, so no further error routing happens.
        if (limitModel != null && WithLimitWarnDialog.checkLimitErrorCode(e)) {
            // 错误的都销毁下
            m2FAVerifyDialog?.dismiss()
            m2FAVerifyDialog = null

            mPasskeyVerifyDialog?.dismiss()
            mPasskeyVerifyDialog = null

            WithLimitWarnDialog(mActivity, e, limitModel).show()
            return
        }

        // This code shows the transfer-fail dialog and keeps the verify dialogs open until that
        // dialog's button closes them.
        if (e.errorCode == 70135) {
            showTransferFail(e.errorMsg)
            return
        }
        // Any other error goes to whichever verify dialog is open; both calls do nothing when
        // their dialog is null.
        m2FAVerifyDialog?.triggerOnCodeError(e)
        mPasskeyVerifyDialog?.triggerOnError(e)

        // Codes 70106 through 70109 inclusive also show the message at the bottom of the open
        // verify dialog.
        if (e.errorCode in 70106..70109) {
            m2FAVerifyDialog?.showBottomErrorMsg(e.errorMsg)
            mPasskeyVerifyDialog?.showBottomErrorMsg(e.errorMsg)
        }
    }

    /** 提现成功处理 */
    fun onWithdrawSuccess(data: WithdrawOrder) {
        // Both verify dialogs are closed and forgotten before moving on, so a later failure
        // callback cannot reach them.
        mActivity.cancelLoadingDialog()

        // 成功销毁下
        m2FAVerifyDialog?.dismiss()
        m2FAVerifyDialog = null

        mPasskeyVerifyDialog?.dismiss()
        mPasskeyVerifyDialog = null

        // With email confirmation on, the order is shown in CancelWithdrawDialog instead of
        // opening the success screen.
        if (mWithdrawViewModel.isConfirmEmailCode()) {
            showWithdrawOrderDialog(data)
        } else {
            WithDrawOkActivity.goWithDrawOkActivity(mActivity)
        }

        // Reloads KYC and whitelist data after every success, since the withdrawal changes the
        // remaining limits.
        mWithdrawViewModel.loadKycAndWhitelist()
    }

    // ==================== 安全验证弹框 ====================

    /** 显示Google/邮箱验证码弹框 */
    fun showGoogleVerifyDialog(
        accountType: WithdrawAccountType,
        passkeyBigAmountCheck: Boolean,
        inputCallback: ((String, String) -> Unit)?,
        passKeyCallback: (() -> Unit)?
    ) {
        // The email flag decides whether the dialog asks for email plus authenticator codes or the
        // authenticator code alone.
        val emailConfirm = mWithdrawViewModel.isConfirmEmailCode()
        val passkeyVerify = mWithdrawViewModel.isPassKeyAvailable()

        // The reference is overwritten, and the returned dialog is what later result handlers
        // dismiss or send errors to.
        m2FAVerifyDialog = VerifyCodeInputHelper.VerifyCodeDialogBuilder(mActivity)
            .setInputType(if (emailConfirm) "email_google" else "google")
            .setPasskeyClickCallback(if (passkeyVerify && !passkeyBigAmountCheck) passKeyCallback else null)
            .setWarnTitle(
                when {
                    // A big-amount passkey check hides the switch-to-passkey option and shows an
                    // extra verification title; otherwise the title is empty.
                    passkeyBigAmountCheck -> mActivity.getString(R.string.withdraw_passkey_add_verify)
                    else -> ""
                }
            )
            .setInputCallback { _, emailCode, googleCode ->
                inputCallback?.invoke(emailCode, googleCode)
            }
            .setEmailRequestCallback(createGoogleVerifyListener(accountType))
            .build()
            .showDialog()
    }

    /**
     * 显示 Passkey 验证弹框
     * @param eventType 事件类型
     * @param digest 验证摘要
     * @param inputCallback 验证确认回调
     * @param changeMethodCallback 切换验证方式回调
     */
    fun showPasskeyVerify(
        eventType: String,
        digest: String,
        inputCallback: ((PasskeyVerifyBean, PublicKeyCredential) -> Unit)?,
        changeMethodCallback: (() -> Unit)?
    ) {
        // Closes the code dialog first so only one verify dialog is open and errors route to the
        // passkey dialog.
        m2FAVerifyDialog?.dismiss()
        m2FAVerifyDialog = null

        // The change-method callback is wrapped in a lambda that runs it and returns true,
        // matching what PasskeyInputDialog expects; a null callback stays null.
        val dialog = PasskeyInputDialog(mActivity, digest, eventType, inputCallback, changeMethodCallback?.let { { it(); true } })
        dialog.show()
        mPasskeyVerifyDialog = dialog
    }

    // ==================== 地址管理 ====================

    /** 启动地址选择页面 */
    fun launchAddressList(accountType: WithdrawAccountType) {
        // Opens the full address list screen; its result arrives in handleAddressResult.
        addressListLauncher.launch(accountType)
    }

    /** 显示地址列表弹框 */
    fun showAddressList(
        addressList: List<WithdrawAddress>,
        currentAddress: WithdrawAddress?,
        accountType: WithdrawAccountType
    ) {
        Analytics2.click("withdraw", "withdraw_addresslist")
        // Picking an address in the dialog skips the checks in handleAddressResult, while choosing
        // to add one goes through the add-address launcher and those checks.
        AddressListDialog(
            mActivity,
            mWithdrawViewModel.getCurrency(),
            accountType,
            addressList,
            currentAddress,
            { onAddressSelected(it) },
            { addAddressLauncher.launch(accountType) }
        ).show()
    }

    /** 处理地址选择结果 */
    fun handleAddressResult(result: ActivityResult?) {
        // Any failure while reading the result, such as the cast below, is logged and the result
        // is dropped.
        try {
            val limitModel = WithdrawConfigManager.whiteListConfig
            // While the whitelist withdraw lock time is positive, returned addresses are ignored.
            if (limitModel.withdrawLockTime > 0) return
            if (result?.resultCode != Activity.RESULT_OK) return
            // A cancelled result, a missing intent or a missing address extra all return quietly
            // with no selection.
            val intent = result.data ?: return
            if (!intent.hasExtra("key_address_result")) return
            val address = intent.getParcelableExtra<Parcelable>("key_address_result") as WithdrawAddress
            if (debugEnable) {
                getLogger().d("address=$address")
            }

            // Addresses that are not the ADDRESS type are accepted as they are, with no chain or
            // currency check.
            if (address.addressType != WithdrawAccountType.ADDRESS.type) {
                onAddressSelected(address)
                return
            }

            // ⚠️ 区块链地址类型：检查链和币种是否匹配当前选择
            val selectedChain = mWithdrawViewModel.getSelectedChain()
            val currency = mWithdrawViewModel.getCurrency()
            // An on-chain address is applied only when its chain and currency both match the
            // current selection; a mismatch is dropped silently.
            if (selectedChain != null
                && selectedChain.chainName == address.chain
                && address.currency == currency) {
                onAddressSelected(address)
            }
        } catch (ex: Exception) {
            getLogger().e(ex)
        }
    }

    // ==================== 显示数据 ====================

    /** 显示可提现额度说明 */
    fun showAvailableDesTips() {
        // Both tip strings are shown in one bottom dialog, joined with a newline.
        val tips1 = mActivity.getString(R.string.wdlimit_available_des_tips1)
        val tips2 = mActivity.getString(R.string.wdlimit_available_des_tips2)
        DialogUtils.showBottomTips(mActivity, tips1 + "\n" + tips2)
    }

    /** 显示KYC限额弹框 */
    fun showKycLimitDialog() {
        // Without a cached KYC model the tap does nothing.
        val kycModel = WithdrawConfigManager.kycLimitModel
        if (kycModel != null) {
            KycLimitLevelDialog(context, kycModel).show()
        }
    }

    /** 显示日提现KYC限额 */
    fun showKycLimit(tvLimit: TextView) {
        val kycModel = WithdrawConfigManager.kycLimitModel ?: return
        // A positive limit shows "remaining/daily limit", each with two decimals, grouping commas
        // and trailing zeros removed; otherwise the text is 0 fixed to two decimals.
        if (kycModel.kycLimitAmount > 0) {
            val remain = kycModel.currentRemainValue
            val limit = kycModel.currentDailyLimitValue
            val remainStr = NumberFormatter.of(remain)
                .precision(2)
                .comma3Style()
                .removeEndZeros()
                .toPlainString()
            val limitStr = NumberFormatter.of(limit)
                .precision(2)
                .comma3Style()
                .removeEndZeros()
                .toPlainString()
            val builder = SpannableStringBuilder()
            builder.append(remainStr)
            builder.append("/")
            builder.append(limitStr)
            tvLimit.text = builder
        } else {
            tvLimit.text = DecimalUtils.safeFixed(0.0, 2)
        }
    }

    /** 显示锁定资产提示弹框 */
    fun showFrozenAssetsTips() {
        // Shows nothing when frozen assets are not loaded or the total frozen USD value is not
        // above zero.
        val frozenAssets = mWithdrawViewModel.getFrozenAssets().value ?: return
        if (mWithdrawViewModel.getTotalFrozenUsd() <= 0) return

        // Formats a USD amount to two decimals for the lines below.
        val milVararg = { v: Double -> NumberFormatter.of(v).precision(2).toPlainString() }

        // Stays empty unless the deposit line is added; only that amount becomes a tappable link.
        var linkWord = ""
        val descBuilder = StringBuilder(getString(R.string.wdlimit_total_locked_assets_include))

        // Each category is appended on its own line only when its amount is above zero, so the
        // list length varies.
        if (frozenAssets.quickDepositFrozenAmountInUsd > 0) {
            linkWord = milVararg(frozenAssets.quickDepositFrozenAmountInUsd)
            val juText = StringUtil.format(
                "· ${getString(R.string.wdlimit_locked_deposit)}",
                linkWord
            )
            descBuilder.append("\n").append(juText)
        }

        if (frozenAssets.fiatCreditFrozenInUsd > 0) {
            val juText = StringUtil.format(
                "· ${getString(R.string.wdlimit_locked_credit_card)}",
                milVararg(frozenAssets.fiatCreditFrozenInUsd)
            )
            descBuilder.append("\n").append(juText)
        }

        if (frozenAssets.fiatP2pFrozenInUsd > 0) {
            val juText = StringUtil.format(
                "· ${getString(R.string.wdlimit_locked_p2p)}",
                milVararg(frozenAssets.fiatP2pFrozenInUsd) + " USD"
            )
            descBuilder.append("\n").append(juText)
        }

        if (frozenAssets.creditFrozenAmountInUsd > 0) {
            val juText = StringUtil.format(
                "· ${getString(R.string.wdlimit_locked_credit_assets)}",
                milVararg(frozenAssets.creditFrozenAmountInUsd) + " USD"
            )
            descBuilder.append("\n").append(juText)
        }

        descBuilder.append("\n\n").append(getString(R.string.wdlimit_locked_tips))

        var tipsDesc: CharSequence = SpannableString(descBuilder.toString())
        // When a deposit amount is present, the text is rebuilt so that amount opens
        // DepositHistoryActivity when tapped.
        if (linkWord.isNotEmpty()) {
            tipsDesc = SpanBuilder.create(tipsDesc.toString())
                .addClickPart(linkWord, ContextCompat.getColor(mActivity, R.color.main), false) {
                    DepositHistoryActivity.start(mActivity)
                }
                .build()
        }

        DialogUtils.showBottomTips(mActivity, tipsDesc)
    }

    // ==================== Support 状态显示方法 ====================

    /** 显示提现失败提示 */
    fun showTransferFail(msg: String) {
        // The title is a fixed English string, not a resource.
        CommonNoticeDialog.Builder(mActivity)
            .setIconRes(R.drawable.ic_common_notice_error)
            .setTitle("Transfer Fail")
            .setBtnCallback { _, _ ->
                // 关闭验证弹框
                mPasskeyVerifyDialog?.dismiss()
                mPasskeyVerifyDialog = null

                m2FAVerifyDialog?.dismiss()
                m2FAVerifyDialog = null
            }
            .setMessage(msg)
            .build()
            .show()
    }

    /** 显示提现订单弹框 */
    fun showWithdrawOrderDialog(order: WithdrawOrder) {
        CancelWithdrawDialog(mActivity, order).show()
    }

    // ==================== 法币估值展示（10秒节流） ====================

    /**
     * 更新法币估值文本（10s节流）
     * @param tv 法币估值 TextView
     * @param currency 币种，如 "USDT"
     * @param amount 数量值
     */
    fun updateAmountText(tv: TextView, currency: String, amount: Double) {
        // The key joins currency and amount, so "USDT" with 5.0 gives "USDT5.0". Repeating it
        // within 10000 ms leaves the TextView untouched, while a new amount updates it at once.
        val key = "$currency$amount"
        val elapsed = android.os.SystemClock.elapsedRealtime() - lastDisplayTime
        if (lastDisplayKey == key && elapsed < 10000) { // 10s
            return
        }
        lastDisplayKey = key
        lastDisplayTime = android.os.SystemClock.elapsedRealtime()
        val convertAmount = formatConvertedAmount(currency, amount)
        // An empty conversion hides the TextView instead of showing blank text.
        if (convertAmount.isEmpty()) {
            tv.visibility = View.GONE
            return
        }
        tv.visibility = View.VISIBLE
        tv.text = convertAmount
    }

    /**
     * 获取缓存的法币金额展示文本（10s刷新）
     * @return 如 " ≈ 1,000.00 USD"，无估值时返回空字符串
     */
    fun getCachedConversion(currency: String, amount: Double): String {
        // Uses its own key and time, apart from updateAmountText, and within 10 s returns the
        // stored text, including an empty one.
        val key = "$currency$amount"
        val elapsed = android.os.SystemClock.elapsedRealtime() - lastConvertTime
        if (lastConvertKey == key && elapsed < 10000) { // 10s
            return lastConvertResult
        }
        lastConvertKey = key
        lastConvertTime = android.os.SystemClock.elapsedRealtime()
        lastConvertResult = formatConvertedAmount(currency, amount)
        return lastConvertResult
    }

    /**
     * 格式化法币金额展示文本
     * @return 如 " ≈ 1,000.00 USD"，无估值时返回空字符串
     */
    fun formatConvertedAmount(currency: String, amount: Double): String {
        // Zero or negative amounts have no estimate, and neither do currencies whose USD value
        // comes back as zero or less.
        if (amount <= 0.0) return ""

        val usdt = CurrencyFormatter.calculateUsdValue(currency, amount)
        // 无估值，隐藏
        if (usdt <= 0.0) return ""

        // Converts through USD into the user's chosen fiat and uses that fiat's precision. If 2
        // units are worth 1000 USD and the fiat is USD, the text shows 1000 with USD precision,
        // comma grouping and the currency code after a leading " ≈ ".
        val outLegalCurrency = CurrencyManager.getInstance().currency
        val outRate = CurrencyManager.getInstance().convertUSDValueToFiatCurrencyValue(usdt)
        val outDec = FiatCurrencyUtils.getPrecision(outLegalCurrency)
        return " ≈ ${NumberFormatter.of(outRate).precision(outDec).comma3Style().toPlainString()} $outLegalCurrency"
    }
}
