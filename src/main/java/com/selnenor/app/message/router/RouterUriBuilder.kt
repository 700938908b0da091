package com.selnenor.app.message.router

import android.net.Uri
import android.text.TextUtils
import com.selnenor.android.runtime.log.tLog
import java.util.Locale
import org.json.JSONObject

object RouterUriBuilder : LinkRouter() {

    @JvmStatic
    fun createInnerJumpUri(pageName: String, symbol: String?, data: JSONObject?): String? {
        tLog("RouterPush", "createInnerJumpUri: $pageName $symbol $data")
        if (TextUtils.isEmpty(pageName)) {
            return null
        }
        // The lowercased name is both the authority and the key for the when below, so
        // "Spot.Wallet" and "spot.wallet" select the same branch.
        val type: String = pageName.lowercase(Locale.getDefault())
        var sym: String = symbol ?: ""
        var params: HashMap<String, Any> = HashMap()
        val builder: Uri.Builder = Uri.Builder()
        builder.scheme("app")
        builder.authority(type)
        params["symbol"] = sym
        when (type) {
            "spot.wallet" -> {
                builder.authority("spot")
                params["tab"] = "0"
            }
            "investment" -> {
                params["tab"] = "3"
            }

            "fiat_home" -> {
                params["isDeposit"] = "1"
                params["fiat"] = sym
            }

            "meme.center" -> {
                if (data != null) {
                    // optInt yields 0 when "index" is absent.
                    params["index"] = data.optInt("index")
                }
            }

            "meme.order_detail" -> {
                params["orderId"] = data?.optString("orderId") ?: ""
            }

            "asset_funds", "asset_funds.wallet",
            "asset_funds.investment", "asset_funds.contract", "asset_funds.margin" -> {
                // All five asset_funds variants share one authority and are told apart by
                // fundType: contract gives "1", investment gives "2", and the base, wallet and
                // margin forms give "0"; the symbol travels as orderType.
                builder.authority("asset_funds")
                val fundType = when (type) {
                    "asset_funds.contract" -> {
                        "1"
                    }

                    "asset_funds.investment" -> {
                        "2"
                    }

                    else -> {
                        "0"
                    }
                }
                params["fundType"] = fundType
                params["orderType"] = sym
            }

            "deposit.buy", "deposit.have" -> {
                // "deposit.have" gives selectBy "0" and "deposit.buy" gives "1".
                params["selectBy"] =
                    if (TextUtils.equals(
                            type,
                            "deposit.have"
                        )
                    ) "0" else "1"
                params["currency"] = sym
            }

            "zalmevik.traderhome" -> {
                if (data != null) {
                    params["userId"] = data.optLong("userId", 0)
                    params["isFollow"] = true
                    params["isCurrent"] = type == "zalmevik.traderhome.positions"
                }
            }
            "zalmevik.traderhome.positions" -> {
                if (data != null) {
                    params["userId"] = data.optLong("userId", 0)
                    params["isFollow"] = true
                    params["isCurrent"] = type == "zalmevik.traderhome.positions"
                }
            }

            "spot.chart" -> {
                type.equals("spot.chart")
            }

            "contract.chart" -> {
                type.equals("contract.chart")
            }

            "c2c.order" -> {
                if (data != null) {
                    val orderId = data.optLong("orderId", 0)
                    // A missing or non-positive orderId reads as 0 or less here, so the parameter
                    // is left out rather than sent as 0.
                    if (orderId > 0) {
                        params["orderId"] = orderId
                    }
                }
            }
            "meme.coin.detail" -> {
                params["ccy"] = data?.optString("ccy") ?: ""
            }
        }
        // HashMap iteration order decides the query order, so it is not fixed. Each value is sent
        // via toString, so true becomes "true" and a Long becomes its digits, and Uri.Builder
        // encodes them.
        for ((key, value) in params) {
            builder.appendQueryParameter(
                key,
                value.toString()
            )
        }
        return builder.build().toString()
    }

}
