/*
 * Holds the fiat withdrawal form's selected currency and payout method, and loads the data that
 * depends on them. The constructor starts an asynchronous withdrawal-config request, then applies
 * the default currency and initial method. When the config arrives, it fills any still-empty
 * selection from its defaults. Each currency or method change reloads the account and bank field
 * definitions and the supported countries. The dialog helpers read the cached config and country
 * list, and their picks feed back into setCurrency and setMethod.
 */
package app.fiat.deposit

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dialog.CurrencyChooser
import app.net.callback.ResultCallback
import app.util.currency.FiatCurrencyUtils
import com.selnenor.app.R
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.manager.funds.fiat.FiatWallet
import com.selnenor.app.manager.funds.fiat.FiatWalletManager
import com.selnenor.app.manager.trade.FiatTradeHttpApi
import com.selnenor.app.manager.trade.fiat.FiatTradeManager
import com.selnenor.app.manager.trade.fiat.item.AccountField
import com.selnenor.app.manager.trade.fiat.item.FiatAccountFields
import com.selnenor.app.manager.trade.fiat.item.FiatWithdrawConfig
import com.selnenor.app.ui.kyc.KycCommonSearchDialog
import com.selnenor.app.ui.trade.buycrypto.channel.WireTransferSellChannel

class FiatWithdrawViewModel(
    private val mContext: Context,
    private val mDefFiat: String,
    private val initialMethod: FiatWithdrawConfig.Method?
) {
    /**
     * Current selections, exposed read-only; they stay unset until a non-empty currency or
     * non-null method is applied.
     */
    private val currencyLiveData = MutableLiveData<String>()
    private val methodLiveData = MutableLiveData<FiatWithdrawConfig.Method>()

    /**
     * Set only by the config request; until then both chooser dialogs do nothing and currency
     * changes pick no recommended method.
     */
    private var withdrawConfig: FiatWithdrawConfig? = null
    /**
     * Last accepted field definitions, tagged with the currency and method type they were fetched
     * for.
     */
    private var accountFields: FiatAccountFields? = null
    /**
     * A failed request leaves the previous list in place.
     */
    private var countryList: List<String> = emptyList()

    init {
        FiatTradeManager.getInstance().getWithdrawConfig(object : ResultCallback<FiatWithdrawConfig> {
            override fun onSuccess(data: FiatWithdrawConfig) {
                withdrawConfig = data

                // A selection made before the config arrived wins; only empty parts fall back to
                // the config's default currency or that currency's recommended method.
                var currency = currencyLiveData.value ?: ""
                var method = methodLiveData.value
                if (currency.isEmpty()) {
                    currency = data.defaultCurrency
                }
                if (method == null) {
                    method = data.getConfig(currency).recommendMethod
                }
                // Both setters skip values equal to the current ones, so an already complete
                // selection triggers no reload.
                setCurrency(currency)
                setMethod(method)
            }

            override fun onError(e: SelnenorException) {
            }
        })

        // Runs right after the request starts, so with a non-empty default and a non-null method,
        // fields and countries load before the config returns.
        setCurrency(mDefFiat)
        setMethod(initialMethod)
    }

    /**
     * Example: switching from EUR to GBP with the config loaded first selects GBP's recommended
     * method, which reloads fields and countries itself.
     */
    fun setCurrency(currency: String) {
        if (currencyLiveData.value != currency && currency.isNotEmpty()) {
            currencyLiveData.value = currency

            val previousMethod = methodLiveData.value
            // 改变货币之后 默认选择对应货币推荐的收款方式
            withdrawConfig?.getConfig(currency)?.let {
                setMethod(it.recommendMethod)
            }
            // Countries depend on the currency as well, so they reload when the method stays the
            // same.
            if (methodLiveData.value == previousMethod) {
                previousMethod?.let { loadSupportCountries(it.type) }
            }
            // Runs even when the method is unchanged, since field definitions are keyed by
            // currency as well as method.
            loadAccountFields(null)
        }
    }

    /**
     * Null or equal methods are ignored; otherwise fields and countries are refetched for the
     * current currency.
     */
    fun setMethod(method: FiatWithdrawConfig.Method?) {
        if (method != null && methodLiveData.value != method) {
            methodLiveData.value = method
            loadAccountFields(null)
            loadSupportCountries(method.type)
        }
    }

    /**
     * Keyed by the current currency and the given method type; each success overwrites
     * countryList, so whichever request finishes last wins.
     */
    private fun loadSupportCountries(method: String) {
        FiatTradeHttpApi.getSupportCountries(currencyLiveData.value.orEmpty(), method, object : ResultCallback<List<String>> {
            override fun onSuccess(data: List<String>) {
                countryList = data
            }

            override fun onError(e: SelnenorException) {
            }
        })
    }

    fun getCurrencyState(): LiveData<String> = currencyLiveData

    fun getMethodState(): LiveData<FiatWithdrawConfig.Method> = methodLiveData

    fun getAccountFieldList(): List<AccountField> = accountFields?.accountFields ?: emptyList()

    fun getBankFieldList(): List<AccountField> = accountFields?.bankFields ?: emptyList()

    /**
     * Returns without calling back when currency or method is unset. Cached fields are reused only
     * if both their currency and method type match; otherwise AccountFieldsCallback delivers the
     * fetched result.
     */
    fun loadAccountFields(callback: ResultCallback<FiatAccountFields>?) {
        val currency = currencyLiveData.value
        val method = methodLiveData.value
        if (currency.isNullOrEmpty() || method == null) return

        val accountFields = accountFields
        if (accountFields == null || accountFields.faitCurrency != currency || accountFields.method != method.type) {
            FiatTradeHttpApi.getAccountFields(currency, method.type, AccountFieldsCallback(method, currency, callback))
        } else {
            callback?.onSuccess(accountFields)
        }
    }

    /**
     * Does nothing until countries have loaded.
     */
    fun showCountrySelectDialog(callback: (String) -> Unit) {
        if (countryList.isEmpty()) {
            return
        }

        val options = countryList.map { CountryItem(it) }
        KycCommonSearchDialog.show(mContext, " " + mContext.getString(R.string.kyc_search_country_region), options, CountrySelectCallback(callback))
    }

    fun showFiatSelectDialog() {
        // Wallets for each configured currency are ordered by WalletCurrencyComparator; zero or
        // negative balances show an empty label.
        val config = withdrawConfig ?: return
        val currency = currencyLiveData.value
        val wallets = config.currencyList
            .map { FiatWalletManager.getInstance().getFiatWalletOfCurrency(it) }
            .sortedWith(WalletCurrencyComparator)
        CurrencyChooser.showOnFiatWithdraw(mContext,
            currency, wallets.map { it.currency },
            wallets.associate {
                it.currency to if (it.balance <= 0.0) {
                    ""
                } else {
                    StringUtil.formatNumberComma3(FiatCurrencyUtils.formatAmount(it.currency, it.balance))
                }
            }) {
            selectCurrency(this, it!!)
        }
    }

    fun showMethodSelectDialog() {
        // Offers the receive methods configured for the current currency; a pick goes through
        // setMethod.
        val config = withdrawConfig ?: return
        val currency = currencyLiveData.value ?: ""

        val options = config.getConfig(currency).receiveMethodList.map { MethodItem(currency, it) }
        KycCommonSearchDialog.showNoSearch(mContext, options, object : KycCommonSearchDialog.SearchCallback<MethodItem> {
            override fun onCountrySelect(data: MethodItem) {
                setMethod(data.method)
            }
        })
    }

    /**
     * Returns without calling back when fields are not loaded or nothing is selected.
     */
    fun addBankAccount(fieldValueMap: Map<String, String>, callback: ResultCallback<Any>?) {
        val accountFields = accountFields ?: return
        val currency = currencyLiveData.value ?: return
        val method = methodLiveData.value ?: return
        FiatTradeHttpApi.addBankAccount(currency, method.type, accountFields, fieldValueMap, callback)
    }

    companion object {
        private fun selectCurrency(viewModel: FiatWithdrawViewModel, currency: String) {
            viewModel.setCurrency(currency)
        }
    }

    private inner class AccountFieldsCallback(
        private val method: FiatWithdrawConfig.Method,
        private val currency: String,
        private val callback: ResultCallback<FiatAccountFields>?
    ) : ResultCallback<FiatAccountFields> {
        override fun onSuccess(data: FiatAccountFields) {
            // ignore responses that no longer match the current selection
            if (data.method == method.type && data.faitCurrency == currency &&
                method.type == methodLiveData.value?.type && currency == currencyLiveData.value) {
                // Translation resources are merged into each field before the set is cached.
                data.accountFields.forEach { it.mergeTranslateResource(mContext) }
                data.bankFields.forEach { it.mergeTranslateResource(mContext) }
                this@FiatWithdrawViewModel.accountFields = data
                callback?.onSuccess(data)
            }
        }

        override fun onError(e: SelnenorException) {
            callback?.onError(e)
        }
    }

    private class CountrySelectCallback(private val callback: (String) -> Unit) : KycCommonSearchDialog.SearchCallback<CountryItem> {
        override fun onCountrySelect(data: CountryItem) {
            callback(data.country)
        }
    }


    class CountryItem(val country: String) : KycCommonSearchDialog.SearchOption {
        override val title: String get() {
            return country
        }

        override val iconUrl: String get() {
            return ""
        }

        /**
         * Case-insensitive substring match, so an empty input matches every country.
         */
        override fun isMath(input: String): Boolean {
            return country.lowercase().contains(input.lowercase())
        }
    }

    class MethodItem(val currency: String, val method: FiatWithdrawConfig.Method) : KycCommonSearchDialog.SearchOption {
        override val title: String get() {
            return method.name
        }

        override val iconUrl: String get() {
            return WireTransferSellChannel.getChannelIconUrl(method.type)
        }

        override val tagText: String get() {
            return if (WireTransferSellChannel.isLowFee(currency, method.type))
                "Lower Fee"
            else
                ""
        }

        override fun isMath(input: String): Boolean {
            return method.name.lowercase().contains(input.lowercase())
        }
    }


    /**
     * Arguments are swapped, so higher USD balances sort first.
     */
    private object WalletBalanceUsdComparator : Comparator<FiatWallet> {
        override fun compare(w1: FiatWallet, w2: FiatWallet) =
            compareValues(w2.balanceUsd, w1.balanceUsd)

    }

    /**
     * Ties on USD balance fall back to the native balance, again highest first.
     */
    private object WalletBalanceComparator : Comparator<FiatWallet> {
        override fun compare(w1: FiatWallet, w2: FiatWallet): Int {
            val result = WalletBalanceUsdComparator.compare(w1, w2)
            return if (result != 0) result else compareValues(w2.balance, w1.balance)
        }
    }

    /**
     * Final tie-break is ascending currency code, so wallets equal in both balances order EUR
     * before USD.
     */
    private object WalletCurrencyComparator : Comparator<FiatWallet> {
        override fun compare(w1: FiatWallet, w2: FiatWallet): Int {
            val result = WalletBalanceComparator.compare(w1, w2)
            return if (result != 0) result else compareValues(w1.currency, w2.currency)
        }
    }
}
