/*
 * Runs the screen for moving a currency balance from one account type to another. The companion
 * launchers build an intent that carries the from and to account names and a currency, and
 * readTransferConfig passes these to TransferViewModel. Each emission of the view model's
 * transferConfig is redrawn by updateUi and the helpers it calls. A main-thread handler calls
 * notifyTransferConfig once a second until onDestroy. Every edit of the amount is checked against
 * availableBalance, and confirming sends the typed text to the view model, then either opens the
 * success screen or shows an error dialog.
 */
package com.selnenor.app.ui.trade.transfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import androidx.core.view.isVisible
import app.util.ColorUtils
import app.funds.FundsManager
import app.text.NumberFormatter
import app.util.DecimalUtils
import app.util.currency.CurrencyUtils
import app.util2.setTextAndMoveCursor
import app.net.callback.ResultCallback
import com.bumptech.glide.Glide
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.roundRect.RoundLinearLayout
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.common.util.DialogUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.databinding.ActivityTransferNewBinding
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.ui.asset.FundsHistoryActivity
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.trade.convert.CurrencySelectDialog
import com.selnenor.app.ui.trade.deposit.DepositEntryDialog
import com.selnenor.app.ui.widget.dialog.CommonNoticeDialog
import com.selnenor.app.ui.widget.input.DecimalInputWatcher

@NBSInstrumented
class TransferActivity : BaseActivity() {

    /**
     * Created along with the activity instance rather than through a provider, so each new
     * instance of the activity starts with a fresh view model and config.
     */
    private val viewModel = TransferViewModel()

    lateinit var mBinding: ActivityTransferNewBinding
        private set

    /**
     * Bound to the main looper, so the polling runnable and the UI updates it triggers run on the
     * UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Holds the runnable that is currently scheduled, so stopPolling can remove exactly that
     * callback. It is null before startPolling and after stopPolling.
     */
    private var refreshRunnable: Runnable? = null

    /**
     * Set in onDestroy before polling stops, so a refresh that is already running neither works
     * nor posts itself again.
     */
    private var isDestroyed = false

    /**
     * Assigned in initListeners, which must run before any updateUi call, because updateUi changes
     * this watcher's decimal precision.
     */
    private lateinit var mEdtAmountTextWatcher: DecimalInputWatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val startIntent = intent
        // The transfer config is read before inflating the layout. An intent delivered to an
        // existing instance passes through readTransferConfig in onNewIntent.
        readTransferConfig(startIntent)
        mBinding = ActivityTransferNewBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Listeners, including the transferConfig observer, are registered before polling starts,
        // so the first refresh already has an observer to reach updateUi.
        initListeners()

        startPolling()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent means later getIntent calls see the new extras instead of
        // the ones the activity was first started with.
        setIntent(intent)
        readTransferConfig(intent)
    }

    override fun onDestroy() {
        isDestroyed = true
        stopPolling()
        super.onDestroy()
    }

    private fun readTransferConfig(
        intent: Intent
    ) {
        val from = AccountType.fromName(intent.getStringExtra(KEY_FROM_ACCOUNT))
        val to = AccountType.fromName(intent.getStringExtra(KEY_TO_ACCOUNT))
        val currency = intent.getStringExtra(KEY_CURRENCY)
        val isZalmeVik = intent.getBooleanExtra(KEY_COPY_TRADE, false)
        // A missing currency extra falls back to "USDT"; the copy-trade flag is false unless
        // startZalmeVikTransfer set it.
        viewModel.setTransferConfig(currency ?: "USDT", from, to, isZalmeVik)
    }

    private fun initListeners() {
        mBinding.topbar.rightImageView.setOnClickListener {
            openFundsHistory()
        }

        mBinding.layoutTransferFrom.setOnClickListener {
            showAccountSelector(true)
        }

        mBinding.layoutTransferTo.setOnClickListener {
            showAccountSelector(false)
        }

        mBinding.btnSwitchAccount.setOnClickListener {
            // The rotation is reset to 0 before rotating by 180, so every tap plays the same half
            // turn instead of adding to an earlier angle.
            mBinding.btnSwitchAccount.rotation = 0f
            mBinding.btnSwitchAccount
                .animate()
                .rotationBy(180f)
                .setDuration(240)
                .start()
            viewModel.switchAccount()
        }


        mBinding.layoutSelectCurrency.setOnClickListener {
            showCurrencySelector()
        }

        mBinding.layoutInUse.setOnClickListener {
            DialogUtils.showBottomTips(
                this,
                getString(R.string.transfer_balance_inuse),
                getString(R.string.transfer_balance_inuse_desc),
            )
        }

        mEdtAmountTextWatcher = object : DecimalInputWatcher(mBinding.edtInputAmount) {
            override fun afterTextChanged(edt: Editable) {
                updateConfirmButton()
            }
        }
        mBinding.edtInputAmount.addTextChangedListener(mEdtAmountTextWatcher)
        // Both branches keep a 1px stroke and only swap colours. Focused shows the theme stroke on
        // a transparent fill, and unfocused shows a transparent stroke on the level-1 background.
        // update() then applies the changed delegate values.
        mBinding.edtInputAmount.setOnFocusChangeListener { view, hasFocus ->
            val search: RoundLinearLayout = mBinding.layoutInputAmount
            if (hasFocus) {
                search.delegate.setStrokeWidth(1f)
                search.delegate.setStrokeColor(
                    ColorUtils.getColor(mContext, R.color.theme_main)
                )
                search.delegate
                    .setBackgroundColor(
                        ColorUtils.getColor(mContext, R.color.transparent)
                    )
            } else {
                search.delegate.setStrokeWidth(1f)
                search.delegate.setStrokeColor(
                    ColorUtils.getColor(mContext, R.color.transparent)
                )
                search.delegate
                    .setBackgroundColor(
                        ColorUtils.getColor(mContext, R.color.background_level1)
                    )
            }
            search.delegate.update()
        }

        mBinding.btnMax.setOnClickListener {
            val config = viewModel.transferConfig.value
            // Does nothing with no config or with a balance of zero or less. Otherwise it writes
            // the balance at the currency's display precision, with trailing zeros removed, and
            // setting the text fires the watcher and so updateConfirmButton.
            if (config != null && config.availableBalance > 0.0) {
                val amountStr = NumberFormatter
                    .of(config.availableBalance)
                    .precision(CurrencyUtils.getAssetDisplayPrecision(config.currency))
                    .removeEndZeros()
                    .toPlainString()
                mBinding.edtInputAmount.setTextAndMoveCursor(
                    amountStr
                )
            }
        }
        mBinding.btnBottomConfirm.setOnClickListener {
            requestTransfer()
        }
        // When the keyboard reports hidden, focus is cleared, which makes the focus listener above
        // switch back to the unfocused style.
        keyboardState.observe(this) {
            if (!it) {
                mBinding.edtInputAmount.clearFocus()
            }
        }

        viewModel.transferConfig.observe(this) {
            updateUi()
        }
    }

    private fun startPolling() {
        if (isDestroyed) return
        // Each run catches exceptions from notifyTransferConfig, so one failed refresh neither
        // stops the loop nor escapes onto the main thread. The run posts itself again after 1000
        // ms unless the activity is being destroyed.
        refreshRunnable = object : Runnable {
            override fun run() {
                if (isDestroyed) return
                try {
                    viewModel.notifyTransferConfig()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (!isDestroyed) {
                    handler.postDelayed(this, 1000L)
                }
            }
        }
        // The first refresh is posted without a delay, and later ones follow one second apart.
        handler.post(refreshRunnable!!)
    }

    private fun updateUi() {
        val config = viewModel.transferConfig.value ?: return
        val currency = config.currency
        val currencyName = CurrencyUtils.getDisplayName(currency)
        // The input's allowed decimal places are reset on every config, so after a currency change
        // the field accepts that currency's display precision.
        mEdtAmountTextWatcher.setInputTypeDecimal(CurrencyUtils.getAssetDisplayPrecision(currency))
        mBinding.btnSwitchAccount.isVisible = config.enableSwitch

        mBinding.tvFromAccountName.text = AccountType.getDisplayName(this, config.fromAccount)
        mBinding.tvToAccountName.text = AccountType.getDisplayName(this, config.toAccount)

        Glide.with(this).load(CurrencyUtils.getIconUrl(currency)).into(mBinding.imgSelectCurrency)
        mBinding.tvSelectCurrency.text = currencyName
        mBinding.tvSelectCurrencyFullName.text = CurrencyUtils.getFullName(currency)
        mBinding.tvUnit.text = currencyName
        mBinding.tvAvailableBalance.text = NumberFormatter
            .of(config.availableBalance).precision(CurrencyUtils.getAssetDisplayPrecision(currency))
            .comma3Style()
            .removeEndZeros()
            .toPlainString() + " " + currencyName

        // The in-use row is shown only when transferring out of Contract or ZalmeVik.
        mBinding.layoutInUse.isVisible =
            config.fromAccount == AccountType.Contract || config.fromAccount == AccountType.ZalmeVik
        mBinding.tvInUseAmount.text =
            NumberFormatter.of(config.lockedValue).precision(CurrencyUtils.getAssetDisplayPrecision(currency))
                .comma3Style()
                .removeEndZeros()
                .toPlainString() + " " +
                    currencyName

        updateTipInfo(config)
        updateContractBonusWarn(config)
        // Checking again here keeps the button in step with balance changes from polling. For
        // example, if 80 was typed and the balance drops from 100 to 50, the next emission
        // disables the button and shows the warning.
        updateConfirmButton()
    }

    fun updateContractBonusWarn(config: TransferViewModel.TransferConfig) {
        // The warning is hidden first, so it stays hidden for every non-Contract account and for a
        // Contract bonus of zero or less.
        mBinding.layoutContractBonusWarn.isVisible = false
        if (config.fromAccount != AccountType.Contract) {
            return
        }

        // 合约账户当前币种对应的赠金
        val bonus = FundsManager.getInstance().getBonusRv(config.currency)
        if (bonus > 0.0) {
            mBinding.layoutContractBonusWarn.isVisible = true
        } else {
            mBinding.layoutContractBonusWarn.isVisible = false
        }
    }

    fun updateTipInfo(config: TransferViewModel.TransferConfig) {
        // Visibility, the arrow and the click listener are all reset first, so a tip or deposit
        // action left from an earlier config never persists. For any account other than SpotMargin
        // or an empty Spot balance, the tip stays hidden.
        mBinding.layoutTipInfo.isVisible = false
        mBinding.tipArrow.isVisible = true
        mBinding.layoutTipInfo.setOnClickListener(null)

        // 逐仓保证金
        if (config.fromAccount == AccountType.SpotMargin) {
            mBinding.layoutTipInfo.isVisible = true
            // The margin tip has no arrow and no click action, and returning here skips the Spot
            // check.
            mBinding.tipArrow.isVisible = false

            mBinding.tvTipMsg.text = StringUtil.getString(R.string.margin_trans_out_tip)
            return
        }

        // 现货余额为0
        if (config.fromAccount == AccountType.Spot && config.availableBalance <= 0.0) {
            mBinding.layoutTipInfo.isVisible = true
            mBinding.tvTipMsg.text = StringUtil.format(
                resources.getString(R.string.InformationIfyourllss),
                config.currency
            )
            // Tapping the zero-balance tip opens the deposit entry dialog for this currency.
            mBinding.layoutTipInfo.setOnClickListener {
                DepositEntryDialog.show(mContext, config.currency)
            }
        }
    }

    private fun updateConfirmButton() {
        val config = viewModel.transferConfig.value ?: return
        val available = config.availableBalance
        val currency = config.currency
        val input = mBinding.edtInputAmount.text.toString()
        val inputValue = DecimalUtils.parseDoubleSafe(input)
        // 有资金 & 输入资金(0, available]
        val enableConfirm = inputValue > 0.0 && inputValue <= available
        // The warning appears only for a non-empty input above the balance. With 50 available,
        // "60" shows it and disables the button, "0" hides it and still disables the button, and
        // "50" enables the button.
        if (input.isNotEmpty() && inputValue > available) {
            mBinding.tvAmountWarn.isVisible = true
            mBinding.tvAmountWarn.text = getString(R.string.buyPremiumInsufficientBalance)
        } else {
            mBinding.tvAmountWarn.isVisible = false
        }

        mBinding.btnBottomConfirm.isEnabled = enableConfirm
    }


    private fun requestTransfer() {
        // The text is captured once, so the success screen receives exactly the string that was
        // sent, even if the field changes while the request runs.
        val amountStr = mBinding.edtInputAmount.text.toString()
        showLoadingDialog()
        viewModel.requestTransfer(amountStr, object : ResultCallback<Boolean> {
            override fun onSuccess(aBoolean: Boolean) {
                // The loading dialog is dismissed before the config check, so it closes even when
                // that check returns early.
                cancelLoadingDialog()
                val config = viewModel.transferConfig.value ?: return
                TransferSuccessActivityNew.startTransfer(
                    mContext,
                    config.currency,
                    amountStr,
                    config.toAccount
                )
                finish()
            }
            override fun onError(e: SelnenorException) {
                cancelLoadingDialog()
                // The error dialog is shown only when isActivityValid accepts this activity, since
                // the callback can arrive after the screen has closed.
                if (ActivityUtils.isActivityValid(this@TransferActivity)) {
                    showErrorDialog(e.errorMsg)
                }
            }
        })
    }

    private fun showAccountSelector(isFrom: Boolean) {
        val config = viewModel.transferConfig.value ?: return
        // The dialog opens with the account currently on the chosen side already selected. The
        // choice is sent to changeAccount, and the resulting emission redraws the screen.
        val selectType = if (isFrom) config.fromAccount else config.toAccount
        val availableList = viewModel.getAvailableAccountList(isFrom)
        val dialog = ChooseAccountDialog(
            this,
            selectType,
            availableList
        ) { selectedType ->
            viewModel.changeAccount(isFrom, selectedType)
        }
        dialog.show()
    }

    private fun showCurrencySelector() {
        val config = viewModel.transferConfig.value ?: return
        CurrencySelectDialog.showDialog(
            this,
            viewModel.getAvailableCurrencyList(),
            config.currency,
        ) { coin ->
            viewModel.changeCurrency(coin!!)
        }
    }

    private fun showErrorDialog(msg: String) {
        val dialog = CommonNoticeDialog.Builder(mContext)
            .setTitle(getString(R.string.FundsFailed))
            .setMessage(msg)
            .setBtnText(getString(R.string.withdrawDone))
            .setIcon(mContext.getDrawable(R.drawable.ic_trade_result_fail))
            .build()
        dialog.show()
    }

    private fun openFundsHistory() {
        val config = viewModel.transferConfig.value ?: return
        val currencyId = config.currency
        // The two string codes passed for each source account go to FundsHistoryActivity as they
        // are. Any other source type, such as ZalmeVik or Lending, opens nothing.
        when (config.fromAccount) {
            AccountType.Spot -> {
                FundsHistoryActivity.start(
                    mContext,
                    currencyId,
                    "0", "10,11,213"
                )
            }

            AccountType.Contract -> {
                FundsHistoryActivity.start(
                    mContext,
                    currencyId,
                    "1", "2,213"
                )
            }

            AccountType.Pilot -> {
                FundsHistoryActivity.start(
                    mContext,
                    currencyId,
                    "7", "380"
                )
            }

            AccountType.SpotMargin -> {
                FundsHistoryActivity.start(
                    mContext,
                    currencyId,
                    "4", "213"
                )

            }

            AccountType.BrilaTia -> {
                FundsHistoryActivity.start(
                    mContext,
                    currencyId,
                    "8", "388"
                )
            }
            else -> {}
        }
    }

    private fun stopPolling() {
        refreshRunnable?.let {
            // Clearing the reference after removal makes a second call a no-op.
            handler.removeCallbacks(it)
            refreshRunnable = null
        }
    }

    companion object {
        /**
         * Extra keys shared by createIntent, startZalmeVikTransfer and readTransferConfig, which
         * must agree on these exact strings.
         */
        const val KEY_FROM_ACCOUNT: String = "from_account"
        const val KEY_TO_ACCOUNT: String = "to_account"
        const val KEY_CURRENCY: String = "currency"
        const val KEY_COPY_TRADE: String = "copy_trade"

        /**
         * JvmOverloads also gives Java callers a context-only overload that uses "USDT".
         */
        @JvmOverloads
        fun startZalmeVikTransfer(context: Context, currency: String = "USDT") {
            val intent = createIntent(
                context,
                currency,
                AccountType.Spot,
                AccountType.ZalmeVik
            )
            // Only this launcher sets the copy-trade extra, so every other launch, including one
            // reaching an existing instance through onNewIntent, reads it as false.
            intent.putExtra(KEY_COPY_TRADE, true)
            launch(context, intent)
        }

        fun startLendingTransfer(context: Context, currency: String) {
            launch(
                context,
                createIntent(context, currency, AccountType.Spot, AccountType.Lending)
            )
        }

        /**
         * Preset route that moves USDT from Spot to Contract.
         */
        fun startTransfer(context: Context) {
            launch(
                context,
                createIntent(
                    context,
                    "USDT",
                    AccountType.Spot,
                    AccountType.Contract
                )
            )
        }

        fun startTransfer(
            context: Context,
            currency: String,
            fromAccount: AccountType,
            toAccount: AccountType
        ) {
            launch(context, createIntent(context, currency, fromAccount, toAccount))
        }

        private fun launch(context: Context, intent: Intent) {
            context.startActivity(intent)
        }

        fun createIntent(
            context: Context,
            currency: String,
            fromAccount: AccountType,
            toAccount: AccountType
        ): Intent {
            val intent = Intent(context, TransferActivity::class.java)
            // With CLEAR_TOP and SINGLE_TOP together, an existing TransferActivity in the task is
            // brought forward and receives the new config through onNewIntent, instead of a second
            // copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // Accounts travel as enum names and are turned back into types by AccountType.fromName
            // in readTransferConfig.
            intent.putExtra(KEY_FROM_ACCOUNT, fromAccount.name)
            intent.putExtra(KEY_TO_ACCOUNT, toAccount.name)
            intent.putExtra(KEY_CURRENCY, currency)
            return intent
        }
    }
}
