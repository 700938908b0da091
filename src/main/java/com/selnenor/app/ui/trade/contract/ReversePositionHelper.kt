/*
 * Reverses an open contract position by closing it with a market order and, once the close
 * succeeds, opening the same size on the opposite side with a second market order.
 * buildOrderParams builds both orders from the position and from per-symbol settings in
 * ConfigManager and SymbolUtils. disableConfirmDialog clears the flag that shouldShowConfirmDialog
 * returns.
 */
package com.selnenor.app.ui.trade.contract

import android.content.Context

import app.net.callback.ResultCallback
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.GuidUtils
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.manager.funds.aop.item.TPositionModelWrapper
import com.selnenor.app.manager.trade.TradeManager
import com.selnenor.app.manager.trade.item.TCreateContractResp
import com.selnenor.app.ui.trade.contract.setting.ContractTradeSettings
import app.log.LoadingDialog
import app.log.Toast2
import app.util.DecimalUtils

import kotlin.math.pow

/**
 * 反手持仓工具类
 * 包含反手持仓的核心逻辑
 */
object ReversePositionHelper {

    /**
     * 执行反手持仓操作
     * 逻辑：
     * 1. 以市价单平掉当前持仓
     * 2. 平仓成功后，以持仓数量按反方向市价开仓
     */
    @JvmStatic
    fun reversePosition(model: TPositionModelWrapper, context: Context) {
        // Both maps are built before anything is sent, so each gets its own client order id and
        // the price as read at this moment.
        val closeParams = buildOrderParams(model, closeOnTrigger = true)
        val createParams = buildOrderParams(model)
        val dialog = LoadingDialog(context)
        dialog.show()
        TradeManager.getInstance().closeContractOrder(closeParams, "ReversePosition", object : ResultCallback<Boolean> {
            override fun onSuccess(data: Boolean) {
                // The opening order is sent only from the close's success callback, so a failed
                // close never opens a new position.
                TradeManager.getInstance().createContractOrder(createParams, object : ResultCallback<TCreateContractResp> {
                    override fun onSuccess(data: TCreateContractResp) {
                        dialog.dismiss()
                    }

                    // The close has already succeeded by this point, so a failure here leaves the
                    // position closed rather than reversed.
                    override fun onError(e: SelnenorException) {
                        Toast2.longError(e.errorMsg)
                        dialog.dismiss()
                    }

                })
            }

            override fun onError(e: SelnenorException) {
                Toast2.error(e.errorMsg)
                dialog.dismiss()
            }

        })
    }

    /**
     * 检查是否需要显示确认弹窗
     * @return true 表示需要显示确认弹窗；false 表示直接执行
     */
    @JvmStatic
    fun shouldShowConfirmDialog(): Boolean {
        return ContractTradeSettings.get().confirmReversePosition
    }

    /**
     * 构建市价单参数；closeOnTrigger 为 true 时为平仓单，否则为开仓单
     */
    fun buildOrderParams(model: TPositionModelWrapper, closeOnTrigger: Boolean = false): Map<String, Any?> {
        val params = mutableMapOf<String, Any?>()
        val isSupportTwoWay = SymbolUtils.isSupportTwoWayContract(model.symbol)
        val isTwoWayPositionMode = ConfigManager.getInstance().isTwoWayPositionMode(model.symbol)
        val clientOrderId = GuidUtils.generatorGuid()

        params["actionBy"] = if (closeOnTrigger) "UserClosePosition" else "FromOrderPlacement"
        params["clOrdID"] = clientOrderId
        if (closeOnTrigger) {
            params["closeOnTrigger"] = true
        }
        params["is_support_tow_way"] = isSupportTwoWay
        params["ordType"] = "Market"
        params["symbol"] = model.symbol
        params["timeInForce"] = "ImmediateOrCancel"
        // Both orders take the side opposite the position. For a Buy position, the close sells and
        // the new order sells again.
        params["side"] = if (model.side == "Sell") "Buy" else "Sell"
        // The mark price is used when PnL is calculated on mark price, and the last price
        // otherwise.
        val currentPrice = if (model.calcPnlType === TPositionModelWrapper.CalcPnlType.MarkPrice) model.mp else model.lp
        if (isSupportTwoWay) {
            params["priceRp"] = currentPrice
        } else {
            val priceScale = ConfigManager.getInstance().contractPriceScale(model.symbol)
            // The price is scaled to an integer, so 1.5 with a scale of 4 gives 15000. toLong
            // drops any digits left after scaling, and a null price throws at the !!.
            params["priceEp"] = DecimalUtils.multiply(currentPrice!!.toDouble(), 10.0.pow(priceScale.toDouble())).toLong()
        }
        // In two-way mode, posSide names the leg being acted on: a Buy position closes on Long and
        // opens on Short, and a Sell position does the reverse. One-way mode uses Merged. This
        // check is separate from isSupportTwoWay, which picks the price and quantity keys.
        val posSide = if (!isTwoWayPositionMode) {
            "Merged"
        } else {
            val posSide = if (model.side == "Buy") {
                if (closeOnTrigger) "Long" else "Short"
            } else {
                if (closeOnTrigger) "Short" else "Long"
            }
            posSide
        }
        params["posSide"] = posSide
        if (isSupportTwoWay) {
            params["orderQtyRq"] = model.size
        } else {
            params["orderQty"] = model.size
        }
        return params
    }

    /**
     * 禁用反手持仓确认弹窗
     */
    fun disableConfirmDialog() {
        // Once this is cleared, shouldShowConfirmDialog returns false. The change is saved locally
        // first and then sent through requestUpdateSettings.
        ContractTradeSettings.get().confirmReversePosition = false
        ContractTradeSettings.get().saveLocal()
        ContractTradeSettings.get().requestUpdateSettings(
            4,
            17,
            0,
            null
        )
    }
}
