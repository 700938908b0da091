/*
 * Runs a transfer screen between a main account and its sub-accounts, driven by one view model
 * whose transferConfig LiveData holds the current sender, receiver, account types, currency and
 * balances. onCreate loads the account list from the launching Intent into the view model,
 * inflates the layout, then wires listeners. Each tap on a direction, account or currency row
 * hands control to a view-model dialog, and every config change re-renders the page through the
 * observer. Typing in the amount field and each re-render both recompute whether confirm is
 * enabled, and confirm sends the typed text to the view model with a result callback.
 */
package com.selnenor.app.ui.settings.subaccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import app.net.callback.ResultCallback
import com.bumptech.glide.Glide
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.databinding.ActivitySubAccountTransferBinding
import com.selnenor.app.databinding.LayoutSubAccountTransferItemBinding
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.manager.setting.item.SubTransferResponse
import com.selnenor.app.manager.setting.item.TSubAccountDataItem
import com.selnenor.app.manager.user.MainAccountChecker
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.widget.input.DecimalInputWatcher
import app.util.currency.CurrencyUtils
import app.text.NumberFormatter
import app.util.DecimalUtils
import app.log.Toast2
import app.log.ToastUtil
import app.util2.setTextAndMoveCursor

/**
 * 子母转账 Activity
 *
 * UI 结构：
 * - TopBar：转账记录入口
 * - 转账方向：发起人/接收人 + 账户类型
 * - 币种选择
 * - 可用余额 + 锁定资产
 * - 合约红利警告（条件可见）
 * - 金额输入框
 * - 确认按钮（底部）
 */
@NBSInstrumented
class SubAccountTransferActivity : BaseActivity() {

    /**
     * Created with the activity instance, so transferConfig lives and dies with this screen; every
     * render, validation and Max action reads its current value.
     */
    val viewModel = SubAccountTransferViewModel()

    /**
     * Assigned in onCreate only after initDataFromIntent, so nothing may touch it earlier.
     */
    lateinit var mBinding: ActivitySubAccountTransferBinding
    /**
     * Created in bindListeners before the transferConfig observer is registered, which matters
     * because renderTransferConfig calls setInputTypeDecimal on it.
     */
    lateinit var mEdtAmountTextWatcher: DecimalInputWatcher

    companion object {

        /**
         * Puts the extras under the same keys that initDataFromIntent reads back.
         */
        fun start(context: Context, subUserId: Int, allAccountList: List<TSubAccountDataItem>) {
            val intent = Intent(context, SubAccountTransferActivity::class.java).apply {
                // 已在栈顶时不重复创建
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // 已在任务栈中时，清除其上方的页面并回到它
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("sub_user_id", subUserId)
                // Copying into an ArrayList lets the Serializable overload of putExtra carry the
                // list; initDataFromIntent casts it back to ArrayList.
                putExtra("key_sub_list", ArrayList(allAccountList))
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState)


        // Runs before the layout exists so the view model is initialised before any observer can
        // read transferConfig.
        initDataFromIntent()

        mBinding = ActivitySubAccountTransferBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // Must follow setContentView because every listener and the observer use mBinding.
        bindListeners()

        NBSAppInstrumentation.activityCreateEndIns();
    }

    // ─────────────────────────────────────────────
    // 初始化
    // ─────────────────────────────────────────────

    private fun initDataFromIntent() {
        // The safe cast turns a missing or wrongly typed extra into null, which isNullOrEmpty
        // treats like an empty list and closes the screen.
        @Suppress("UNCHECKED_CAST")
        val subAccountList = intent.getSerializableExtra("key_sub_list") as? ArrayList<TSubAccountDataItem>
        if (subAccountList.isNullOrEmpty()) {
            finish()
            return
        }
        // Falls back to 0 when the extra is absent.
        val subAccountId = intent.getIntExtra("sub_user_id", 0)
        viewModel.initData(subAccountList, subAccountId)
    }

    private fun bindListeners() {
        mBinding.topbar.rightImageView.setOnClickListener {
            TransferHistoryActivity.start(mContext)
        }
        //只有母账户才显示“发起人/接受人”的切换箭头
        mBinding.layoutFromUser.setArrowVisible(MainAccountChecker.INSTANCE.isMainAccount())
        mBinding.layoutFromUser.root.setOnClickListener {
            // The boolean picks the side: true is passed for the sender rows and false for the
            // receiver rows, here and for the account dialogs below.
            viewModel.showUserChooseDialog(mContext, true)
        }
        mBinding.layoutToUser.setArrowVisible(MainAccountChecker.INSTANCE.isMainAccount())
        mBinding.layoutToUser.root.setOnClickListener {
            viewModel.showUserChooseDialog(mContext, false)
        }
        mBinding.layoutFromAccount.root.setOnClickListener {
            viewModel.showAccountChooseDialog(mContext, true)
        }
        mBinding.layoutToAccount.root.setOnClickListener {
            viewModel.showAccountChooseDialog(mContext, false)
        }

        mBinding.layoutSelectCurrency.setOnClickListener {
            viewModel.showCurrencyChooseDialog(mContext)
        }
        mBinding.layoutInUse.setOnClickListener {
            DialogUtils.showBottomTips(
                mContext,
                getString(R.string.transfer_balance_inuse),
                getString(R.string.transfer_balance_inuse_desc)
            )
        }

        // 金额输入框
        mEdtAmountTextWatcher = object : DecimalInputWatcher(mBinding.edtInputAmount) {
            // Every edit, including text set by Max, re-runs validation of the amount.
            override fun afterTextChanged(edt: Editable) {
                updateConfirmButton()
            }
        }
        mBinding.edtInputAmount.addTextChangedListener(mEdtAmountTextWatcher)
        mBinding.btnMax.setOnClickListener {
            // Ignored until a config exists or when nothing is available; the text is built
            // without the comma grouping used in the labels, so updateConfirmButton can parse it
            // back.
            val config = viewModel.transferConfig.value ?: return@setOnClickListener
            if (config.availableBalance <= 0.0) return@setOnClickListener
            val precision = CurrencyUtils.getAssetDisplayPrecision(config.currency)
            val txt = NumberFormatter.of(config.availableBalance)
                .precision(precision)
                .removeEndZeros()
                .toPlainString()
            mBinding.edtInputAmount.setTextAndMoveCursor(txt)
        }

        // 确认按钮
        mBinding.btnBottomConfirm.setOnClickListener {
            requestTransfer()
        }

        // 监听转账配置变化
        viewModel.transferConfig.observe(this) {
            // Observed with this activity as lifecycle owner, so renders only happen while the
            // screen is active and stop after it is destroyed.
            renderTransferConfig()
        }
    }

    // ─────────────────────────────────────────────
    // 渲染转账配置
    // ─────────────────────────────────────────────

    fun renderTransferConfig() {
        // Returns silently while no config has been set.
        val config = viewModel.transferConfig.value ?: return
        val currency = config.currency
        val currenyName = CurrencyUtils.getDisplayName(currency)

        // 根据币种精度设置输入框
        mEdtAmountTextWatcher.setInputTypeDecimal(
            CurrencyUtils.getAssetDisplayPrecision(currency)
        )

        // 转账方向
        mBinding.layoutFromAccount.tvTitle.text = AccountType.getDisplayName(
            this@SubAccountTransferActivity,
            config.fromAccountType
        )
        mBinding.layoutFromUser.tvTitle.text = config.fromUser.nickName
        mBinding.layoutToAccount.tvTitle.text = AccountType.getDisplayName(
            this@SubAccountTransferActivity,
            config.toAccountType
        )
        mBinding.layoutToUser.tvTitle.text = config.toUser.nickName

        // 币种
        Glide.with(this).load(CurrencyUtils.getIconUrl(currency))
            .into(mBinding.imgSelectCurrency)
        mBinding.tvSelectCurrency.text = currenyName
        mBinding.tvSelectCurrencyFullName.text = CurrencyUtils.getFullName(currency)

        // 可用余额
        val precision = CurrencyUtils.getAssetDisplayPrecision(currency)
        mBinding.tvAvailableBalance.text = NumberFormatter.of(config.availableBalance)
            .precision(precision)
            .comma3Style()
            .removeEndZeros()
            .toPlainString() + " " + currenyName

        // 锁定资产
        mBinding.layoutInUse.visibility = if (config.lockedValue > 0.0) View.VISIBLE else View.GONE
        mBinding.tvInUseAmount.text = NumberFormatter.of(config.lockedValue)
            .precision(precision)
            .comma3Style()
            .removeEndZeros()
            .toPlainString() + " " + currenyName

        // 合约红利警告
        updateContractBonusWarn(config)

        // Needed because a new currency or balance can change whether the amount already typed is
        // still valid.
        updateConfirmButton()
    }

    /**
     * 更新合约红利警告条件显示
     * 仅在：转出账户为合约账户 + 转出用户在该币种有合约红利 时才显示
     */
    fun updateContractBonusWarn(config: SubAccountTransferViewModel.SubTransferConfig) {
        // Example: a contract account with a bonus of 5 in this currency shows the warning; a
        // bonus of 0, or a non-contract source account, hides it.
        val contractBonus = config.fromUser.getContractBonus(config.currency)
        val hasBonus = contractBonus > 0.0
        val isContractAccount = config.fromAccountType == AccountType.Contract

        if (isContractAccount && hasBonus) {
            mBinding.layoutContractBonusWarn.visibility = View.VISIBLE
        } else {
            mBinding.layoutContractBonusWarn.visibility = View.GONE
        }
    }

    /**
     * Example with balance 100: input 150 shows the insufficient-balance warning and disables
     * confirm; 100 enables it; 0 hides the warning but keeps confirm disabled.
     */
    private fun updateConfirmButton() {
        val config = viewModel.transferConfig.value ?: return
        val availableBalance = config.availableBalance
        val text = mBinding.edtInputAmount.text.toString()
        val amount = DecimalUtils.parseDoubleSafe(text)
        val enable = amount > 0.0 && amount <= availableBalance
        if (text.isNotEmpty() && amount > availableBalance) {
            mBinding.tvAmountWarn.visibility = View.VISIBLE
            mBinding.tvAmountWarn.text = getString(R.string.buyPremiumInsufficientBalance)
        } else {
            mBinding.tvAmountWarn.visibility = View.GONE
        }
        mBinding.btnBottomConfirm.isEnabled = enable
    }

    // ─────────────────────────────────────────────
    // 辅助方法
    // ─────────────────────────────────────────────

    /**
     * 控制转账方向Item右侧箭头的显隐
     */
    fun LayoutSubAccountTransferItemBinding.setArrowVisible(enable: Boolean) {
        // Declared inside the activity, so this extension is only reachable from its own code.
        imgArrow.visibility = if (enable) View.VISIBLE else View.GONE
    }

    /**
     * 发起转账请求
     */
    fun requestTransfer() {
        // Sends the raw field text, not the parsed number; confirm is only enabled when that text
        // parses to a value above 0 and not above the balance.
        val amount = mBinding.edtInputAmount.text.toString()
        // Shown before the request; each callback branch cancels it.
        showLoadingDialog()
        viewModel.requestSubAccountUtaTransfer(amount, object : ResultCallback<SubTransferResponse> {
            override fun onError(e: SelnenorException) {
                cancelLoadingDialog()
                // On error the screen stays open with the typed amount kept, so the user can
                // retry.
                Toast2.error(e.errorMsg)
            }

            // On success the screen closes after the toast, returning to whatever launched it.
            override fun onSuccess(data: SubTransferResponse) {
                ToastUtil.showSuccess(getString(R.string.startupSuccessful))
                cancelLoadingDialog()
                finish()
            }
        })
    }

}
