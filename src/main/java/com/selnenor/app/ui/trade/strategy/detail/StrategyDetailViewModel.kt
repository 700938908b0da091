/*
 * Runs the network actions behind a strategy detail screen and reports each outcome to the caller
 * through a callback. Each action runs inside launches with an error handler from the companion
 * object, and the handler reports false, or null for open orders, back through the same callback.
 * The mutable strategyType property picks the URL or endpoint in getStrategyDetail,
 * getStrategyOpenOrder, stopBot and updateStartCondition, so callers must set it before using
 * them. Starting or stopping a bot posts the strategy id and type to shared StrategyDialogs
 * LiveData, then reloads the detail into strategyDetailLD.
 */
package com.selnenor.app.ui.trade.strategy.detail

import app.errorcode.toastIfSelnenorException
import app.log.Toast2
import app.paging.BaseViewModel
import app.paging.FreshLiveData
import app.paging.launches
import app.strategy.api.StrategyApi
import app.strategy.error.SpotStrategyApi
import app.strategy4.StrategyUrls
import com.selnenor.app.R
import com.selnenor.app.core.retro.SelnenorRetrofit
import com.selnenor.app.ui.trade.strategy.StrategyDialogs
import com.selnenor.app.ui.trade.strategy.bean.AdjustFuturesDcaTPSLReq
import com.selnenor.app.ui.trade.strategy.bean.AdjustTPSLReq
import com.selnenor.app.ui.trade.strategy.bean.CreateStrategyResponse
import com.selnenor.app.ui.trade.strategy.bean.IncreaseInvestRequest
import com.selnenor.app.ui.trade.strategy.bean.StopStrategyRequest
import com.selnenor.app.ui.trade.strategy.bean.StrategyAdjustAutoRecharge
import com.selnenor.app.ui.trade.strategy.bean.StrategyAdjustTrailingLimit
import com.selnenor.app.ui.trade.strategy.bean.StrategyDetailMainBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyOrderListBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.bean.UpdateStartConditionReq
import com.selnenor.app.ui.trade.strategy.bean.UpdateStopConditionReq
import app.context.AppGlobals

class StrategyDetailViewModel : BaseViewModel(AppGlobals.getApplication()) {

    /**
     * Most handlers pass the error to toastIfSelnenorException, but the order of that call and the
     * callback differs between them.
     */
    companion object {
        /**
         * Each call builds a new service from SelnenorRetrofit.def, so the lazy fields below keep
         * one service per view model.
         */
        fun createSpotService(): SpotStrategyApi = SelnenorRetrofit.def.createService(SpotStrategyApi::class.java)
        fun createStrategyService(): StrategyApi = SelnenorRetrofit.def.createService(StrategyApi::class.java)

        fun onStrategyDetailError(error: Throwable) {
            error.toastIfSelnenorException()
        }

        /**
         * Passing null lets the caller treat a failed load the same way as an empty result.
         */
        fun onStrategyOpenOrderError(block: (StrategyOrderListBean?) -> Unit, error: Throwable) {
            error.toastIfSelnenorException()
            block(null)
        }

        fun onIncreaseInvestError(block: (Boolean) -> Unit, error: Throwable) {
            block(false)
            error.toastIfSelnenorException()
        }

        fun onStartBotError(block: (Boolean) -> Unit, error: Throwable) {
            error.toastIfSelnenorException()
            block(false)
        }

        fun onStopBotError(block: (Boolean) -> Unit, error: Throwable) {
            block(false)
            error.toastIfSelnenorException()
        }

        fun onUpdateStartConditionError(block: (Boolean) -> Unit, error: Throwable) {
            error.toastIfSelnenorException()
            block(false)
        }

        fun onUpdateStopConditionError(block: (Boolean) -> Unit, error: Throwable) {
            error.toastIfSelnenorException()
            block(false)
        }

        /**
         * This is the only handler that does not call toastIfSelnenorException, so a failed
         * auto-recharge change reports only false.
         */
        fun onAdjustAutoRechargeError(block: (Boolean) -> Unit, error: Throwable) {
            block(false)
        }

        fun onAdjustFuturesTpslError(block: (Boolean) -> Unit, error: Throwable) {
            error.toastIfSelnenorException()
            block(false)
        }

        fun onAdjustTpslError(block: (Boolean) -> Unit, error: Throwable) {
            error.toastIfSelnenorException()
            block(false)
        }

        fun onAdjustTrailingLimitError(block: (Boolean) -> Unit, error: Throwable) {
            block(false)
            error.toastIfSelnenorException()
        }
    }

    /**
     * This service is created on first use, and only updateStopCondition uses it.
     */
    private val spotService by lazy {
        createSpotService()
    }

    val strategyService by lazy {
        createStrategyService()
    }

    /**
     * Only getStrategyDetail writes this value, and only when the response carries data.
     */
    val strategyDetailLD = FreshLiveData<StrategyDetailMainBean>()

    fun adjustAutoRecharge(strategyId: String, fundingRecharge: Boolean, block: (Boolean) -> Unit) {
        launches({ onAdjustAutoRechargeError(block, it) }) {
            strategyService.adjustAutoRecharge(StrategyAdjustAutoRecharge(strategyId, fundingRecharge))
            block(true)
        }
    }

    fun adjustFuturesTpsl(req: AdjustFuturesDcaTPSLReq, block: (Boolean) -> Unit) {
        launches({ onAdjustFuturesTpslError(block, it) }) {
            strategyService.adjustTPSLFuturesDcaStrategy(req)
            block(true)
        }
    }

    /**
     * Spot types go to the spot endpoint, and every other type goes to the futures endpoint. This
     * method uses the parameter, not the strategyType property.
     */
    fun adjustTpsl(strategyType: StrategyType, req: AdjustTPSLReq, block: (Boolean) -> Unit) {
        launches({ onAdjustTpslError(block, it) }) {
            if (strategyType.isSpotType()) {
                strategyService.adjustTPSLSpotStrategy(req)
            } else {
                strategyService.adjustTPSLFuturesStrategy(req)
            }
            block(true)
        }
    }

    fun adjustTrailingLimit(strategyId: String, upSide: Boolean, trailingLimit: Double? = null, block: (Boolean) -> Unit) {
        launches({ onAdjustTrailingLimitError(block, it) }) {
            // The upSide flag picks the limit kind string. A null trailingLimit, which is the
            // default, is passed into the request unchanged.
            strategyService.adjustTrailingLimit(
                StrategyAdjustTrailingLimit(
                    strategyId,
                    if (upSide) "TRAILING_UP_LIMIT" else "TRAILING_DOWN_LIMIT",
                    trailingLimit
                )
            )
            block(true)
        }
    }

    fun getStrategyDetail(strategyId: String) {
        launches({ onStrategyDetailError(it) }) {
            // The URL comes from the strategyType property. A response with null data leaves the
            // LiveData untouched and does not reach the error handler.
            strategyService.getStrategyDetail(StrategyUrls.getDetailMainUrl(strategyType), strategyId).data?.apply {
                strategyDetailLD.setValue(this)
            }
        }
    }

    fun getStrategyOpenOrder(strategyId: String, block: (StrategyOrderListBean?) -> Unit) {
        launches({ onStrategyOpenOrderError(block, it) }) {
            // Unlike getStrategyDetail, this passes strategyType.type rather than the whole type
            // to build the URL.
            val orderListResp = strategyService.getStrategyOpenOrder(StrategyUrls.getDetailOrderList(strategyType.type), strategyId)
            block(orderListResp.data)
        }
    }

    fun increaseInvest(request: IncreaseInvestRequest, block: (Boolean) -> Unit) {
        launches({ onIncreaseInvestError(block, it) }) {
            strategyService.increaseInvest(request)
            block(true)
        }
    }

    fun startBot(strategyType: StrategyType, req: CreateStrategyResponse, block: (Boolean) -> Unit) {
        launches({ onStartBotError(block, it) }) {
            // This checks isFuturesType on the parameter, so any non-futures type takes the spot
            // path. stopBot instead checks isSpotType on the property.
            if (strategyType.isFuturesType()) {
                strategyService.startFuturesStrategy(req)
            } else {
                strategyService.startSpotStrategy(req)
            }
            // postValue is used so the update can be delivered from any thread. The pair is the
            // strategy id followed by the type value.
            StrategyDialogs.startStrategyItem.postValue(req.strategyId to strategyType.type)
            // This starts a separate launch, so block(true) runs without waiting for the refresh,
            // and a failed refresh goes to onStrategyDetailError rather than to block.
            getStrategyDetail(req.strategyId)
            block(true)
        }
    }

    fun stopBot(req: StopStrategyRequest, block: (Boolean) -> Unit) {
        launches({ onStopBotError(block, it) }) {
            // The branch uses the strategyType property, so a stale value sends the stop to the
            // wrong endpoint.
            if (strategyType.isSpotType()) {
                strategyService.stopSpotStrategy(req)
            } else {
                strategyService.stopFuturesStrategy(req)
            }
            StrategyDialogs.stopStrategyItem.postValue(req.strategyId to strategyType.type)
            getStrategyDetail(req.strategyId)
            block(true)
        }
    }

    /**
     * The default is FuturesStrategy until the screen assigns the real type.
     */
    var strategyType: StrategyType = StrategyType.FuturesStrategy

    fun updateStartCondition(req: UpdateStartConditionReq, block: (Boolean) -> Unit) {
        launches({ onUpdateStartConditionError(block, it) }) {
            // ReverseStrategy uses the spot grid trigger endpoint, SpotDcaStrategy uses the spot
            // DCA endpoint, and every other type uses the futures endpoint.
            if (strategyType == StrategyType.ReverseStrategy) {
                strategyService.adjustStartTriggerSpotGrid(req)
            } else if (strategyType == StrategyType.SpotDcaStrategy) {
                strategyService.adjustStartTriggerSpotDCA(req)
            } else {
                strategyService.adjustStartTriggerFutures(req)
            }
            block(true)
            // The success toast is shown after the callback, and only when the request completes.
            Toast2.success(R.string.c2c_successful)
        }
    }

    fun updateStopCondition(req: UpdateStopConditionReq, block: (Boolean) -> Unit) {
        launches({ onUpdateStopConditionError(block, it) }) {
            // This always goes through the spot service, whatever strategyType holds.
            spotService.updateSpotStrategyStopCondition(req)
            block(true)
        }
    }

}
