/*
 * Runs a lending redemption screen in one of two modes, picked by whether a supply id arrives in
 * the intent. With an id, the coin is fixed and the redeemable cap comes from the total-amount
 * extra. Without one, the user may pick a coin, and the cap comes from lending assets reloaded on
 * every resume. onCreate reads the extras, then initView and bindListeners set up the screen, and
 * each amount edit re-toggles the redeem button. submitRedeem sends the coin, amount, target
 * account and supply id, then opens a success or failure page, or shows an error toast.
 */
package com.selnenor.app.ui.lending.redeem

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.databinding.ActivityLendingRedeemBinding
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.manager.lending.LendingHttpApi
import com.selnenor.app.manager.lending.LendingManager
import com.selnenor.app.manager.lending.item.LendingCurrencyAsset
import com.selnenor.app.manager.lending.item.LoanRedeemDetailResponse
import com.selnenor.app.manager.lending.item.LoanSupplyRedeemParams
import com.selnenor.app.ui.base.BaseActivity
import com.selnenor.app.ui.lending.dashboard.LendingDashBoardActivity
import com.selnenor.app.ui.lending.history.LendingHistoryActivity
import org.greenrobot.eventbus.EventBus
import com.selnenor.app.ui.lending.event.LendingRedeemEvent
import app.log.Toast2
import app.net.callback.ResultCallback
import app.redeem.AccountSelectDialog
import app.redeem.CoinSelectDialog
import app.util.currency.CurrencyUtils
import app.util2.removeExtraZeroAtEnd
import app.util2.safeDouble
import app.util2.safeFixedUpDouble
import decoration.DebouncedClickListener
import lending.LendingAmountFormatter

@NBSInstrumented
class LendingRedeemActivity : BaseActivity() {
    private lateinit var binding: ActivityLendingRedeemBinding
    /**
     * Holds only assets whose supply amount is positive, refilled by loadLendingAssets; it feeds
     * both the coin dialog and updateAvailableAmount's lookup.
     */
    private var assets = mutableListOf<LendingCurrencyAsset>()
    private var currencyCode: Int = 0
    /**
     * The redeem cap: it bounds the amount field through updateMaxValue and is what the Max button
     * writes into the field.
     */
    private var availableAmount: Double = 0.0
    /**
     * Used only in supply-id mode; start passes Double.MAX_VALUE in coin mode.
     */
    private var totalAmount: Double = 0.0
    private var accountType: AccountType = AccountType.Lending
    private var currencyName = ""
    /**
     * Empty means redeem by coin; non-empty ties the redemption to one order and locks the coin.
     */
    private var supplyId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLendingRedeemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        currencyCode = intent.getIntExtra(KEY_CURRENCY_CODE, 3)
        supplyId = intent.getStringExtra(KEY_SUPPLY_ID) ?: ""
        // Absent extra yields Double.MAX_VALUE, matching what the one-coin start overload sends.
        totalAmount = intent.getDoubleExtra(KEY_TOTAL_AMOUNT, Double.MAX_VALUE)
        currencyName = CurrencyUtils.getCurrencyByCode(currencyCode)
        initView()
        bindListeners()
    }

    override fun onResume() {
        super.onResume()
        // Only coin mode reloads here, so the cap is refreshed after returning from other pages;
        // in supply-id mode the cap set from totalAmount in initView is never overwritten.
        if (TextUtils.isEmpty(supplyId))
            loadLendingAssets()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The coin, order and amount are read only in onCreate, so a page reused by start's flags
        // opens again for the new intent.
        finish()
        startActivity(intent)
    }

    private fun bindListeners() {
        binding.backIv.setOnClickListener {
            finish()
        }
        binding.orderHistoryIv.setOnClickListener {
            LendingHistoryActivity.start(mContext)
        }
        binding.assetsOverviewIv.setOnClickListener {
            LendingDashBoardActivity.start(mContext)
        }
        binding.redeemBtn.setOnClickListener(object : DebouncedClickListener() {
            // Submission goes through DebouncedClickListener's doClick rather than a plain click
            // handler.
            override fun doClick(v: View) {
                submitRedeem()
            }
        })
        binding.accountLayout.setOnClickListener {
            AccountSelectDialog(mContext, accountType) { type ->
                if (accountType != type) {
                    accountType = type
                    updateAccountName()
                }
            }.show()
        }
        binding.coinLayout.setOnClickListener {
            CoinSelectDialog(mContext, assets) { code ->
                if (currencyCode != code) {
                    currencyCode = code
                    currencyName = CurrencyUtils.getCurrencyByCode(code)
                    refreshCoinInfo()
                    updateAvailableAmount()
                }
            }.show()
        }
        binding.maxTv.setOnClickListener {
            binding.supplyAmountEt.setTextValue(availableAmount)
        }
        // Every value change re-evaluates whether redeem may be pressed.
        binding.supplyAmountEt.setValueChangeCallback { _, _ ->
            updateRedeemButton()
        }
    }

    private fun initView() {
        refreshCoinInfo()
        updateRedeemButton()
        updateAccountName()
        if (!TextUtils.isEmpty(supplyId)) { //不为空，为指定的订单赎回
            // Hiding the arrow and disabling coinLayout keeps the order's coin from being swapped.
            binding.arrowIv.visibility = View.GONE
            binding.coinLayout.isEnabled = false
            val precision = ConfigManager.getInstance().currencyValuePrecision(currencyName)
            // The cap is the order total passed through safeFixedUpDouble at the coin's configured
            // precision, the same treatment coin mode gives supplyAmountRq.
            val amount = totalAmount.safeFixedUpDouble(precision)
            binding.availTv.text =
                LendingAmountFormatter.formatAsset(amount, currencyCode).removeExtraZeroAtEnd() + " " + CurrencyUtils.getDisplayName(currencyName)
            availableAmount = amount
            binding.supplyAmountEt.updateMaxValue(availableAmount)
        }
    }

    private fun updateAvailableAmount() {
        // A coin with no entry in assets (none of it supplied) has nothing to redeem: its amount is 0.
        val asset = assets.firstOrNull { it.currency == currencyCode }
        val precision = ConfigManager.getInstance().currencyValuePrecision(currencyName)
        // A missing asset gives a null receiver here, which the existing note treats as a zero
        // amount.
        val amount = asset?.supplyAmountRq.safeFixedUpDouble(precision)
        binding.availTv.text =
            LendingAmountFormatter.formatAsset(amount, currencyCode).removeExtraZeroAtEnd() + " " + CurrencyUtils.getDisplayName(currencyName)
        availableAmount = amount
        binding.supplyAmountEt.updateMaxValue(availableAmount)
    }

    fun loadLendingAssets() {
        LendingHttpApi.getAllLendingAssets(object : ResultCallback<List<LendingCurrencyAsset>?> {
            override fun onSuccess(result: List<LendingCurrencyAsset>?) {
                if (result != null) {
                    assets.clear()
                    // A null result leaves the previous list untouched, but the cap is still
                    // recomputed below from whatever the list holds.
                    assets.addAll(result.filter { it.supplyAmountRq.safeDouble() > 0 })
                }
                updateAvailableAmount()
            }

            override fun onError(error: SelnenorException?) {
                // On failure only a toast appears; the cap keeps its last value.
                Toast2.error(error?.errorMsg)
            }
        })
    }

    fun refreshCoinInfo() {
        val precision = ConfigManager.getInstance().currencyValuePrecision(currencyName)
        // The field is reset with a Double.MAX_VALUE limit, so this must run before updateMaxValue
        // narrows it; initView and the coin dialog both keep that order.
        binding.supplyAmountEt.setInitValue(Double.MAX_VALUE, precision, 1e-8)
        binding.coinTv.text = CurrencyUtils.getDisplayName(currencyName)
        Glide.with(this).load(CurrencyUtils.getIconUrl(currencyName)).into(binding.coinIv)
    }

    fun updateAccountName() {
        // Any other account type leaves the label as it was.
        when (accountType) {
            AccountType.Lending -> binding.accountNameTv.text = StringUtil.getString(R.string.lending_account)
            AccountType.Spot -> binding.accountNameTv.text = StringUtil.getString(R.string.SpotAccount)
            AccountType.Contract -> binding.accountNameTv.text = StringUtil.getString(R.string.InformationConccount)
            AccountType.SpotMargin -> binding.accountNameTv.text = StringUtil.getString(R.string.margin_account_text)
            else -> {}
        }
    }

    fun submitRedeem() {
        // Every submit shows the loading dialog, and both callbacks cancel it before doing
        // anything else.
        showLoadingDialog()
        val params = LoanSupplyRedeemParams()
        params.currency = currencyCode
        params.amountRq = binding.supplyAmountEt.getEditTextValue()
        params.toAccType = AccountType.getTransferType(accountType)
        // In coin mode this sends an empty supply id.
        params.supplyId = supplyId
        LendingHttpApi.supplyRedeem(params, object : ResultCallback<LoanRedeemDetailResponse?> {
            override fun onSuccess(result: LoanRedeemDetailResponse?) {
                cancelLoadingDialog()
                // Data refresh, the LendingRedeemEvent post and finish happen even when the
                // response body is null; only the success page is skipped.
                LendingManager.getInstance().refreshData()
                if (result != null) {
                    // More than one entry in redeemResults marks the redemption as partial, e.g. 2
                    // results gives true and 1 gives false.
                    val isPartialRedeem = result.redeemResults.size > 1
                    LendingRedeemSuccessActivity.start(mContext, currencyCode, result.totalAmountRq, isPartialRedeem, result.requestTime)
                }
                EventBus.getDefault().post(LendingRedeemEvent())
                finish()
            }

            override fun onError(error: SelnenorException?) {
                cancelLoadingDialog()
                // Only error code 14020 leads to the failure page and closes this screen; any
                // other error, including a null one, just shows its message and keeps the form
                // open.
                if (error?.errorCode == 14020) {
                    LendingRedeemFailActivity.start(mContext)
                    finish()
                } else {
                    Toast2.error(error?.errorMsg)
                }
            }
        })
    }

    fun updateRedeemButton() {
        // A value of 0 or below disables the button and dims it to half opacity; any positive
        // amount enables it.
        if (binding.supplyAmountEt.getEditTextValue() > 0) {
            binding.redeemBtn.alpha = 1f
            binding.redeemBtn.isEnabled = true
        } else {
            binding.redeemBtn.alpha = 0.5f
            binding.redeemBtn.isEnabled = false
        }
    }

    companion object {
        private const val KEY_CURRENCY_CODE = "key_currency_code"
        private const val KEY_SUPPLY_ID = "key_supply_id"
        private const val KEY_TOTAL_AMOUNT = "key_total_amount"

        fun start(context: Context, currencyCode: Int) {
            // Coin mode: empty supply id and an unbounded total, so the cap comes from the loaded
            // assets instead.
            start(context, currencyCode, "", Double.MAX_VALUE)
        }

        fun start(context: Context, currencyCode: Int, supplyId: String, totalAmount: Double) {
            val intent = Intent(context, LendingRedeemActivity::class.java)
            // If an instance is already in the task, the activities above it are cleared and that
            // instance, handed the intent in onNewIntent, opens again for it.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(KEY_CURRENCY_CODE, currencyCode)
            intent.putExtra(KEY_SUPPLY_ID, supplyId)
            intent.putExtra(KEY_TOTAL_AMOUNT, totalAmount)
            context.startActivity(intent)
        }
    }
}
