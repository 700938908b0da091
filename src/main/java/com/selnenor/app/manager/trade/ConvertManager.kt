/*
 * Remembers, per account type, the currency pairs of recent successful conversions with the most
 * recent first, and persists each list as JSON in the trade settings preferences under
 * "key_convert_success_" plus the account type name. The Spot and Contract lists are read during
 * object initialization, and only those two types can be queried or saved. It also stores the
 * auto-transfer switch and exposes a tiny-convert flag that is computed once.
 */
package com.selnenor.app.manager.trade

import com.selnenor.android.runtime.sp.PreferenceCache
import app.config.AccountGrayConfig
import com.selnenor.app.manager.account.AccountType
import com.selnenor.app.manager.user.UserManager
import com.selnenor.app.ui.trade.convert.model.ConvertCurrencyPair
import com.selnenor.app.ui.trade.convert.model.ConvertCurrencyPairs
import app.util.JsonUtil

public object ConvertManager {
    /**
     * Computed on first access and then kept for the life of the process, so later changes to the
     * account or gray config do not update it.
     */
    val enableTinyConvert: Boolean by lazy {
        isTinyConvertEnabled()
    }

    /**
     * Only Spot and Contract get entries, each non-null; for any other type the lookups return -1
     * or null and saves do nothing.
     */
    private val mSuccessPairs = mutableMapOf<AccountType, ConvertCurrencyPairs?>()

    init {
        readSuccessPairsConfig(AccountType.Spot)
        readSuccessPairsConfig(AccountType.Contract)
    }

    private fun isTinyConvertEnabled(): Boolean {
        val userInfo = UserManager.getInstance().getUserInfo()
        return userInfo.isMainAccount && AccountGrayConfig.getValue("smallAsset2pt", true)
    }

    /**
     * Because the list is most-recent-first, this returns the latest pair whose from currency, or
     * to currency when isFrom is false, matches; -1 when none does.
     */
    fun getIndexOfCurrency(currency: String, isFrom: Boolean, accountType: AccountType): Int {
        val convertCurrencyPairs = mSuccessPairs[accountType] ?: return -1

        if (convertCurrencyPairs.pairs.isNullOrEmpty()) {
            return -1
        }

        for (i in convertCurrencyPairs.pairs!!.indices) {
            val pair = convertCurrencyPairs.pairs!![i]

            if ((isFrom && pair.fromCurrency == currency) ||
                (!isFrom && pair.toCurrency == currency)
            ) {
                return i
            }
        }
        return -1
    }

    fun getLatestSuccessCurrencies(accountType: AccountType): ConvertCurrencyPair? {
        val convertCurrencyPairs = mSuccessPairs[accountType] ?: return null

        if (convertCurrencyPairs.pairs.isNullOrEmpty()) {
            return null
        }
        return convertCurrencyPairs.pairs!![0]
    }

    fun getSupportAutoTransfer(): Boolean {
        return PreferenceCache.get("selnenor_trade_settings").getBoolean("key_convert_auto_transfer", false)
    }

    /**
     * Removes an equal pair so that re-saving moves it to the front, drops the last entry when
     * more than 10 remain, then inserts at index 0; a list of 11 therefore stays at 11. Any
     * throwable is swallowed, so the caller never learns that a save failed.
     */
    fun saveSuccessParis(fromCurrency: String, toCurrency: String, accountType: AccountType) {
        try {
            val convertCurrencyPairs = mSuccessPairs[accountType] ?: return

            if (convertCurrencyPairs.pairs == null) {
                convertCurrencyPairs.pairs = mutableListOf()
            }

            (convertCurrencyPairs.pairs as MutableList<ConvertCurrencyPair>).removeAll { item -> isSamePair(fromCurrency, toCurrency, item) }

            if (convertCurrencyPairs.pairs!!.size > 10) {
                (convertCurrencyPairs.pairs as MutableList<ConvertCurrencyPair>).removeAt(convertCurrencyPairs.pairs!!.size - 1)
            }

            (convertCurrencyPairs.pairs as MutableList<ConvertCurrencyPair>).add(
                0,
                ConvertCurrencyPair(fromCurrency, toCurrency)
            )

            PreferenceCache.get("selnenor_trade_settings").saveString(
                "key_convert_success".plus("_").plus(accountType.name),
                JsonUtil.toJson(convertCurrencyPairs)
            )
        } catch (_: Throwable) {
        }
    }

    fun saveSupportAutoTransfer(checked: Boolean) {
        PreferenceCache.get("selnenor_trade_settings").saveBoolean("key_convert_auto_transfer", checked)
    }

    /**
     * Direction counts: a pair (A, B) does not match (B, A).
     */
    private fun isSamePair(
        fromCurrency: String,
        toCurrency: String,
        item: ConvertCurrencyPair,
    ): Boolean {
        return item.fromCurrency == fromCurrency &&
            item.toCurrency == toCurrency
    }

    private fun readSuccessPairsConfig(accountType: AccountType) {
        val json = PreferenceCache.get("selnenor_trade_settings").getString(
            "key_convert_success".plus("_").plus(accountType.name),
            ""
        )

        // A missing or empty stored value, or a null parse result, leaves an empty
        // ConvertCurrencyPairs, so the map entry is never null.
        val pairs = if (!json.isNullOrEmpty()) {
            JsonUtil.fromJson(json, ConvertCurrencyPairs::class.java)
        } else {
            null
        }

        mSuccessPairs[accountType] = pairs ?: ConvertCurrencyPairs()
    }
}
