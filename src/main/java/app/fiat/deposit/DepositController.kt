/*
 * Drives the fiat deposit page: it loads the deposit configuration, tracks the chosen fiat
 * currency with its config and pay method, and asks mUi to redraw after each change. Until
 * loadData succeeds there is no config, so selectCurrency keeps only the raw code and
 * showFiatSelectDialog does nothing. A deposit click first passes the KYB and KYC gates, and then
 * fetchDepositAccount requests the account and opens the account screen.
 */
package app.fiat.deposit

import android.content.Context
import app.dialog.CurrencyChooser
import app.kyb.FiatKybHelper
import app.net.callback.ResultCallback
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.ActivityUtils
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.manager.funds.fiat.FiatWalletManager
import com.selnenor.app.manager.trade.fiat.FiatTradeManager
import com.selnenor.app.manager.trade.fiat.item.EvneLorAccount
import com.selnenor.app.manager.trade.fiat.item.EvneLorConfig
import com.selnenor.app.manager.trade.fiat.item.EvneLorConfig.CurrencyConfig
import com.selnenor.app.manager.trade.fiat.item.EvneLorConfig.Method
import com.selnenor.app.ui.kyc.KycHelper
import com.selnenor.app.ui.kyc.KycScene
import com.selnenor.app.ui.kyc.LegendKycChecker
import com.selnenor.app.ui.trade.buycrypto.BuyCryptoHelper
import com.selnenor.app.ui.trade.fiat.EvneLorAccountActivity

class DepositController(private val mContext: Context, private val mUi: EvneLorPage) {
    var fiatCurrency = ""
        private set
    var payMethod: Method? = null
    private var depositConfig: EvneLorConfig? = null
    var currencyConfig: CurrencyConfig? = null
        private set
    private val kycChecker: LegendKycChecker = LegendKycChecker(mContext)
    private var defaultCurrency = ""
    private var emailNotified = false

    fun loadData() {
        FiatTradeManager.getInstance().getDepositConfig(object : ResultCallback<EvneLorConfig> {
            override fun onSuccess(data: EvneLorConfig) {
                this@DepositController.depositConfig = data
                // The currency is chosen in this order: the one already selected, then the one
                // given to setDefaultCurrency, then the config's default. For example, with
                // fiatCurrency "" and defaultCurrency "EUR", "EUR" is chosen.
                var fiatCurr = fiatCurrency.ifEmpty { null }
                    ?: defaultCurrency.ifEmpty { null }
                    ?: data.defaultFiatCurrency
                selectCurrency(fiatCurr)
            }

            override fun onError(e: SelnenorException) {
                // Errors are shown only while the page is visible to the user.
                if (mUi.isPageUserVisible) {
                    BuyCryptoHelper.handleFiatLegendApiError(mContext, e, 1)
                }
            }
        })
        // The KYB status request starts right after the config request, without waiting for it.
        FiatKybHelper.getFiatKybStatus(null)
    }

    fun onClickDeposit() {
        // KYB users may deposit only once verified. Every other user goes straight on to the KYC
        // check.
        var isDeposit: Boolean = if (KycHelper.isKYBUser()) {
            FiatKybHelper.isLegendKYBVerified()
        } else {
            true
        }

        if (isDeposit) {
            val scene: KycScene
            // USD deposits use the EvneLorUSD KYC scene and all other currencies use None. The
            // account is fetched only from the callback of the check.
            scene = if (fiatCurrency == "USD") {
                KycScene.EvneLorUSD
            } else {
                KycScene.None
            }
            kycChecker.startCheckKyc(scene) {
                fetchDepositAccount()
            }
        } else {
            FiatKybHelper.showDepositBlockNotice(mContext)
            // the KYC e-mail is only requested once per controller
            if (!emailNotified) {
                emailNotified = true
                FiatKybHelper.notifyKycEmail()
            }
        }
    }

    /**
     * A null or empty code changes nothing. With a loaded config, an unknown code falls back to
     * the first configured currency, and fiatCurrency takes the config's name with its first
     * method. Without a config, the raw code is kept and the config and method are cleared. Both
     * paths refresh the currency and the pay methods.
     */
    fun selectCurrency(currency: String?) {
        var targetCurrencyConfig: CurrencyConfig? = null
        currency?.apply {
            if (length > 0) {
                depositConfig?.let { config ->
                    targetCurrencyConfig = config.getConfig(this)
                    //use default config
                    if (targetCurrencyConfig == null) {
                        targetCurrencyConfig = config.fiatCurrencyConfigs[0];
                    }
                    targetCurrencyConfig?.let { configNonNull ->
                        fiatCurrency = configNonNull.name
                        currencyConfig = configNonNull
                        payMethod = configNonNull.methods[0]
                    }
                    mUi.updateCurrency()
                    mUi.updatePayMethods()
                } ?: run {
                    fiatCurrency = this
                    currencyConfig = null
                    payMethod = null
                    mUi.updateCurrency()
                    mUi.updatePayMethods()
                }
            }
        }
    }

    fun selectMethod(method: Method?) {
        // Reselecting an equal method returns early, so the page is not redrawn.
        if (this.payMethod == method) {
            return
        }
        this.payMethod = method
        mUi.updatePayMethods()
    }

    fun setDefaultCurrency(currency: String) {
        defaultCurrency = currency
    }

    fun showFiatSelectDialog(context: Context) {
        // The dialog cannot open before loadData has stored a config.
        val config = depositConfig ?: return
        val currencies = config.currencyList
        val wallets = currencies.map { FiatWalletManager.getInstance().getFiatWalletOfCurrency(it) }
        // Wallets sort by USD balance descending, with ties by currency code ascending. For
        // example, USD 100, EUR 100 and GBP 50 give EUR, USD, GBP.
        val sort = wallets.sortedWith(FallbackCurrencyComparator(BalanceUsdComparator()))
        val list = sort.map { it.currency }
        CurrencyChooser.showOnEvneLor(context, fiatCurrency, list) { c ->
            if (!StringUtil.equalsIgnoreCase(fiatCurrency, c)) {
                selectCurrency(c)
            }
        }
    }

    fun fetchDepositAccount() {
        // The loading dialog is cancelled in both callbacks. On success the input is cleared and
        // the account screen opens with the current currency and method.
        ActivityUtils.showLoadingDialog(mContext)
        FiatTradeManager.getInstance()
                .getDepositAccount(fiatCurrency, payMethod!!.name, object : ResultCallback<EvneLorAccount> {
                    override fun onSuccess(data: EvneLorAccount) {
                        ActivityUtils.cancelLoadingDialog(mContext)
                        mUi.clearInput()
                        EvneLorAccountActivity.start(mContext, fiatCurrency, payMethod, data)
                    }

                    override fun onError(e: SelnenorException) {
                        ActivityUtils.cancelLoadingDialog(mContext)
                        BuyCryptoHelper.handleFiatLegendApiError(mContext, e, 1)
                    }
                })
    }
}
