/*
 * Creates trading bots and loads the data their setup screens need: creation from a request or
 * from a lead bot, minimum investment for share-profit mode, recommended strategy lists and
 * per-symbol configuration. Each request runs inside launches, which is given an error handler
 * and, for the symbol config, a second handler that posts the load state. Results reach callers
 * either through the callback passed in or through two FreshLiveData fields read via their
 * getters. A successful creation also posts the new bot's id and type to
 * StrategyDialogs.createStrategyItem before the success toast and the callback.
 */
package com.selnenor.app.ui.trade.strategy.create

import com.selnenor.app.R
import com.selnenor.app.common.util.StringUtil
import com.selnenor.app.core.retro.SelnenorRetrofit
import com.selnenor.app.ui.trade.strategy.StrategyDialogs
import com.selnenor.app.ui.trade.strategy.bean.StrategyCopyLeadBotRequest
import com.selnenor.app.ui.trade.strategy.bean.StrategyCreateRequest
import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean
import com.selnenor.app.ui.trade.strategy.bean.StrategySymbolConfigBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import com.selnenor.app.ui.trade.strategy.main.StrategyMarketplaceAdapter
import app.context.AppGlobals
import app.errorcode.toastIfSelnenorException
import app.log.Toast2
import app.market2.MarketManager
import app.paging.BaseViewModel
import app.paging.FreshLiveData
import app.paging.LoadState
import app.paging.launches
import app.strategy.error.SpotStrategyApi
import app.strategy4.StrategyUrls

class CreateStrategyViewModel : BaseViewModel(AppGlobals.application) {

    private fun createRecommendApi() = SelnenorRetrofit.def.createService(SpotStrategyApi::class.java)
    private fun createStrategyApi() = SelnenorRetrofit.def.createService(StrategyApi::class.java)
    /**
     * Each call to createStrategyApi builds a new service, so the lazy delegate keeps one instance
     * per ViewModel, built on first use.
     */
    private val strategyApi: StrategyApi by lazy {
        createStrategyApi()
    }
    private val recommendApi: SpotStrategyApi by lazy {
        createRecommendApi()
    }

    /**
     * Only gets a value when getSymbolConfig is called without a callback.
     */
    private val configBeanLiveData = FreshLiveData<StrategySymbolConfigBean>()
    /**
     * Never holds null: failures and null responses both post an empty list.
     */
    private val recommendListLiveData = FreshLiveData<List<StrategyMarketplaceAdapter.StrategyMarketplaceAdapterItem>>()

    /**
     * Error handler for createStrategy: after the toast the caller's callback gets false, so each
     * call ends in exactly one true or false.
     */
    private fun onCreateStrategyFailed(block: (success: Boolean) -> Unit, it: Throwable) {
        it.toastIfSelnenorException()
        block(false)
    }

    fun createStrategy(
        strategyType: StrategyType,
        req: StrategyCreateRequest,
        block: (success: Boolean) -> Unit
    ) {
        val url = StrategyUrls.getCreateUrl(strategyType)
        // The response value is not read; reaching the run block without an exception is what
        // counts as success.
        launches({ this@CreateStrategyViewModel.onCreateStrategyFailed(block, it) }) {
            strategyApi.createStrategy(url, req).run {
                    // A missing copyFrom becomes "", so the pair's first element is never null; a
                    // bot with no copyFrom posts ("", strategyType.type).
                    StrategyDialogs.createStrategyItem.postValue(Pair(req.copyFrom ?: "", strategyType.type))
                    Toast2.success(StringUtil.getString(R.string.bots_successfully_created))
                    block(true)
            }
        }
    }

    /**
     * Same contract as onCreateStrategyFailed: toast, then false to the callback.
     */
    private fun onCopyLeadBotFailed(block: (success: Boolean) -> Unit, it: Throwable) {
        it.toastIfSelnenorException()
        block(false)
    }

    fun createStrategyByCopyLeadBot(
        strategyType: StrategyType,
        req: StrategyCopyLeadBotRequest,
        block: (success: Boolean) -> Unit
    ) {
        val url = StrategyUrls.getCreateUrlFromLeadBot(strategyType)
        launches({ this@CreateStrategyViewModel.onCopyLeadBotFailed(block, it) }) {
            strategyApi.createStrategyFromLeadBot(url, req).run {
                    // Here the posted id is the lead bot's strategyId from the request.
                    StrategyDialogs.createStrategyItem.postValue(Pair(req.strategyId, strategyType.type))
                    Toast2.success(StringUtil.getString(R.string.bots_successfully_created))
                    block(true)
            }
        }
    }

    fun getConfigBeanLiveData(): FreshLiveData<StrategySymbolConfigBean> {
        return configBeanLiveData
    }

    /**
     * 获取份额盈利最小投入
     */
    fun getMinInvestForShareProfitMode(
        strategyType: StrategyType,
        strategyId: String,
        symbol: String,
        leverage: Double = 0.0,
        block: (minInvestment: Double) -> Unit
    ) {
        // No error handler is passed, and block runs only when the response data is non-null, so a
        // failed or empty response never calls block.
        launches {
            // The last price is read before the request and sent to the server; futures types read
            // the contract market, all others the spot market.
            val last1 = if (strategyType.isFuturesType()) {
                MarketManager.getInstance().getContractSymbolLastPrice(symbol)
            } else {
                MarketManager.getInstance().getSpotSymbolLastPrice(symbol)
            }
            // Only these four types have an endpoint: the two futures types also send leverage
            // (0.0 unless given), the two spot types do not, and any other type leaves the
            // coroutine without calling block.
            when (strategyType) {
                StrategyType.FuturesStrategy -> {
                    strategyApi.getMinInvestFuturesGrid(
                        strategyType.type, strategyId, leverage, last1
                    )
                }
                StrategyType.ContractStrategy -> {
                    strategyApi.getMinInvestFuturesDca(
                        strategyType.type, strategyId, leverage, last1
                    )
                }
                StrategyType.ReverseStrategy -> {
                    strategyApi.getMinInvestSpotGrid(
                        strategyType.type, strategyId, last1
                    )
                }
                StrategyType.SpotDcaStrategy -> {
                    strategyApi.getMinInvestSpotDca(
                        strategyType.type, strategyId, last1
                    )
                }
                else -> return@launches
            }.data?.let {
                block(it)
            }
        }
    }

    /**
     * Posting an empty list instead of leaving the old value clears stale recommendations after a
     * failed request.
     */
    private fun onRecommendListFailed(it: Throwable) {
        recommendListLiveData.postValue(listOf<StrategyMarketplaceAdapter.StrategyMarketplaceAdapterItem>())
    }

    fun getRecommendList(strategyType: StrategyType, symbol: String) {
        launches({ this@CreateStrategyViewModel.onRecommendListFailed(it) }) {
            // SpotDcaStrategy uses the other service, whose response may itself be null; every
            // other type asks the hot-pick URL for that type.
            when (strategyType) {
                StrategyType.SpotDcaStrategy -> {
                    recommendApi.getRecommendedStrategyList(symbol = symbol)?.data
                }
                else -> {
                    strategyApi.getStrategyRecommendList(
                        StrategyUrls.getHotPickUrl(strategyType),
                        strategyType.type,
                        symbol
                    ).data
                }
            }?.map {
                StrategyMarketplaceAdapter.StrategyMarketplaceAdapterItem(it)
            }.run {
                // A null list from either branch is posted as empty, so observers always see a
                // list.
                recommendListLiveData.postValue(this ?: emptyList())
            }
        }
    }

    fun getRecommendListLiveData(): FreshLiveData<List<StrategyMarketplaceAdapter.StrategyMarketplaceAdapterItem>> {
        return recommendListLiveData
    }

    private fun onSymbolConfigFailed(it: Throwable) {
        // On failure no config is posted and the callback is not called; callers see the toast and
        // the NotLoading that getSymbolConfig posts when its request ends.
        it.toastIfSelnenorException()
    }

    /***
     *  function 不为空，取回的数据不会主动通知， 用过的小心
     */
    fun getSymbolConfig(
        strategyType: StrategyType, symbol: String,
        function: ((StrategySymbolConfigBean) -> Unit)? = null
    ) {
        // An empty symbol returns before any request, so neither the callback nor
        // configBeanLiveData fires; only the NotLoading is posted.
        if (symbol.isEmpty()) return loadStateLiveData.postValue(LoadState.NotLoading(false))
        // The second handler posts NotLoading for every request that starts, with true only when
        // its argument is null.
        launches({ this@CreateStrategyViewModel.onSymbolConfigFailed(it) }, { loadStateLiveData.postValue(LoadState.NotLoading(it == null)) }) {
            // ReverseStrategy uses the spot grid config, SpotDcaStrategy the other service, and
            // every other type the futures config keyed by its type value.
            when (strategyType) {
                StrategyType.ReverseStrategy -> {
                    strategyApi.getSpotGridSymbolConfig(
                        symbol = symbol,
                    )
                }
                StrategyType.SpotDcaStrategy -> {
                    recommendApi.getPlaceOrderConfig(symbol = symbol)
                }
                else -> {
                    strategyApi.getFuturesSymbolConfig(
                        symbol = symbol,
                        strategyType = strategyType.type
                    )
                }
            }?.data?.run {
                // A null response or null data calls neither the callback nor the LiveData.
                if (function != null) {
                    function.invoke(this)
                } else {
                    configBeanLiveData.postValue(this)
                }
            }
        }
    }
}
