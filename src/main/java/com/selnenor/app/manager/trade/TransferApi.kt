/*
 * Holds two network calls built on HttpClientRequest with custom parsers. One reads a JSON array
 * of numeric currency codes and maps each code to a currency name through ConfigManager. The other
 * scales the amount to an integer, picks the Pilot or plain transfer endpoint and POSTs both forms
 * of the amount, then reads success from the response status.
 */
package com.selnenor.app.manager.trade

import app.net.callback.ResultCallback
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.manager.account.AccountType
import app.util.currency.CurrencyUtils
import org.json.JSONObject
import app.util.DecimalUtils
import kotlin.math.pow

object TransferApi {
    /**
     * 请求跟单交易支持的转账币种
     */
    fun requestZalmeVikSupportCurrency(block: (List<String>) -> Unit) {
        // The block runs only on success; errors are dropped, so the caller gets no call at all
        // when the request fails.
        HttpClientRequest.get("exchanger-core/public/data/copy-trade/transfer/currencies")
            .setCommonCallback(object : ResultCallback<List<String>> {
                override fun onSuccess(data: List<String>) {
                    block(data)
                }

                override fun onError(e: SelnenorException) {
                    // errors are ignored
                }
            })
            .setCustomParser(object : HttpClientRequest.ResponseParser<List<String>> {
                override fun parse(responseBody: String): List<String> {
                    // If the body is not a JSON array, the catch returns the fixed USDT and USDC
                    // list instead of failing.
                    return try {
                        val jsonArray = org.json.JSONArray(responseBody)
                        val result = mutableListOf<String>()
                        for (i in 0 until jsonArray.length()) {
                            // elements are currency codes
                            (jsonArray.optInt(i, Int.MIN_VALUE).takeIf { it != Int.MIN_VALUE })?.let {
                                val currencyEntry = ConfigManager.getInstance().getCurrencyByCode(it)
                                currencyEntry?.currency?.let { code ->
                                    result.add(code)
                                }
                            }
                        }
                        result
                    } catch (e: Exception) {
                        // default currencies when parsing fails
                        listOf("USDT", "USDC")
                    }
                }
            })
            .build()
            .request()
    }

    fun requestTransfer(
        currency: String,
        amount: String,
        fromAccount: AccountType,
        toAccount: AccountType,
        callback: ResultCallback<Boolean>?
    ) {
        // Scales the amount by 10^precision, so "1.5" with precision 8 gives 150000000.
        // setScale(0) with no rounding mode throws when the product still has a fraction, and a
        // non-numeric amount also throws; either case falls back to CurrencyUtils with the amount
        // parsed as a double.
        val amountStr = try {
            val precision = ConfigManager.getInstance().currencyValueScale(currency)
            val valueEv = java.math.BigDecimal(amount)
                .multiply(java.math.BigDecimal.valueOf(10.0.pow(precision.toDouble()).toLong()))
                .setScale(0)
            valueEv.toPlainString()
        } catch (e: Exception) {
            val value = CurrencyUtils.rawValueToScaleValue(
                currency,
                DecimalUtils.parseDoubleSafe(amount)
            )
            value.toString()
        }

        val body = hashMapOf<String, Any>(
            "fromAccType" to AccountType.getTransferType(fromAccount),
            "toAccType" to AccountType.getTransferType(toAccount),
            "amountEv" to amountStr,
            "amount" to amount,
            "currency" to currency
        )

        // If either side is Pilot, the request goes to the pilot endpoint.
        val url = if (fromAccount == AccountType.Pilot || toAccount == AccountType.Pilot)
            "exchanger-core/wallets/account/pilot/transfer"
        else
            "exchanger-core/wallets/account/transfer"

        HttpClientRequest.post(url)
            .setBodyParams(body)
            .setCommonCallback(callback)
            .setCustomParser(object : HttpClientRequest.ResponseParser<Boolean> {
                override fun parse(responseBody: String): Boolean {
                    return try {
                        // True only when the status field equals 10; a missing field reads as 0,
                        // and JSON that cannot be parsed gives false.
                        JSONObject(responseBody).optInt("status") == 10
                    } catch (e: Exception) {
                        false
                    }
                }
            })
            .build()
            .request()
    }

}
