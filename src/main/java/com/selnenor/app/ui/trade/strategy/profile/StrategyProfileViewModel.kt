/*
 * Loads a strategy's profile, PnL chart and leaderboard through Retrofit and publishes each to its
 * own LiveData. Callers set strategyId, recType and strategyType before calling getAllData or
 * getPnlChart, because every fetch reads them to choose the futures or spot endpoint. getAllData
 * runs the three requests in parallel and holds the results back for up to two seconds so they
 * reach the UI together. After that, each late result is posted as soon as it arrives. A failed
 * fetch yields null, and only some paths show a toast.
 */
package com.selnenor.app.ui.trade.strategy.profile

import androidx.lifecycle.MutableLiveData
import app.errorcode.toastIfSelnenorException
import app.paging.BaseViewModel
import app.paging.FreshLiveData
import app.paging.launches
import com.selnenor.app.core.retro.SelnenorRetrofit
import com.selnenor.app.ui.trade.strategy.bean.SharedStrategy
import com.selnenor.app.ui.trade.strategy.bean.StrategyMarketBean
import com.selnenor.app.ui.trade.strategy.bean.StrategyType
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

// 策略群组Profile

class StrategyProfileViewModel : BaseViewModel(app.context.AppGlobals.application) {
    /** Modules */
    private val strategyApi: StrategyProfileApi by lazy { createStrategyApi() }

    /* -------------- 对外传递参数 ------------- */
    var strategyId: String = ""

    /**
     * Passed unchanged to every endpoint call.
     */
    var recType = 1
    /**
     * isFuturesType decides between the futures and spot API methods in every fetch.
     */
    var strategyType: StrategyType = StrategyType.Default

    /* ------------- 对外数据获取需求 ------------- */

    val profileDetailLD: FreshLiveData<StrategyMarketBean.StrategyMarketItemBean?> = FreshLiveData()
    val pnlRoiLiveData: MutableLiveData<List<PnlValueVO>?> = FreshLiveData()

    val leaderboardLD: MutableLiveData<List<StrategyLeaderboardVO>?> = FreshLiveData()

    // create module
    private fun createStrategyApi(): StrategyProfileApi {
        // Runs once, on first access of strategyApi, through the lazy delegate.
        return SelnenorRetrofit.def.createService(StrategyProfileApi::class.java)
    }

    /**
     * Fetches profile, pnl chart and leaderboard data.
     */
    public fun getAllData(isBot: Boolean = true, period: ProfilePeriod = ProfilePeriod.ALL) {
        launches {
            // Stays false until the two-second wait expires; children that finish later see true
            // and post their own result.
            val hasEnough = AtomicBoolean(false)
            var profile: SharedStrategy? = null
            var pnl: List<PnlValueVO>? = null
            var leaderboard: List<StrategyLeaderboardVO>? = null

            // Each deferred only marks that its fetch has ended, since the fetch functions catch
            // exceptions and return null instead of throwing.
            val profileDeferred = kotlinx.coroutines.CompletableDeferred<Unit>()
            val pnlDeferred = kotlinx.coroutines.CompletableDeferred<Unit>()
            val leaderboardDeferred = kotlinx.coroutines.CompletableDeferred<Unit>()

            // supervisorScope returns only after all three children finish, so launches stays
            // active until the slowest request ends even after the timeout.
            supervisorScope {
                launch {
                    // In this path only the profile fetch toasts its error; the chart and
                    // leaderboard fail silently.
                    profile = fetchProfile(showError = true)
                    profileDeferred.complete(Unit)
                    // Posts here only if the timeout has already passed; otherwise the waiting
                    // code below posts this value.
                    if (hasEnough.get()) {
                        profileDetailLD.postValue(profile?.convertToStrategyMarketItemBean())
                    }
                }
                launch {
                    pnl = fetchPnlChart(isBot, period, showError = false)
                    pnlDeferred.complete(Unit)
                    if (hasEnough.get()) {
                        pnlRoiLiveData.postValue(pnl)
                    }
                }
                launch {
                    leaderboard = fetchLeaderboard()
                    leaderboardDeferred.complete(Unit)
                    if (hasEnough.get()) {
                        leaderboardLD.postValue(leaderboard)
                    }
                }

                // Wait for 2 seconds. If all data arrives in 2 seconds, post them to the UI.
                // If 2 seconds elapse, stop waiting and update the UI with data that has already arrived.
                // For data that hasn't arrived yet, populate it after 'hasEnough' is set to true.
                val finalResult = kotlinx.coroutines.withTimeoutOrNull(2000L) {
                    profileDeferred.await()
                    pnlDeferred.await()
                    leaderboardDeferred.await()
                }
                // withTimeoutOrNull gives the last await's Unit when all three finish in time and
                // null on timeout. Example: profile at 0.5 s, pnl at 1 s, leaderboard at 3 s; at 2
                // s profile and pnl are posted here, and the leaderboard child posts itself at 3
                // s.
                if (finalResult != null) {
                    profileDetailLD.postValue(profile?.convertToStrategyMarketItemBean())
                    pnlRoiLiveData.postValue(pnl)
                    leaderboardLD.postValue(leaderboard)
                } else {
                    // Set before the isCompleted checks so a child finishing from now on posts for
                    // itself.
                    hasEnough.set(true)
                    // only post those data has been arrived.
                    if (profileDeferred.isCompleted) {
                        profileDetailLD.postValue(profile?.convertToStrategyMarketItemBean())
                    }
                    if (pnlDeferred.isCompleted) {
                        pnlRoiLiveData.postValue(pnl)
                    }
                    if (leaderboardDeferred.isCompleted) {
                        leaderboardLD.postValue(leaderboard)
                    }
                }

            }

        }
    }

  /**
   * Refreshes only the chart, for example when the period changes, and toasts any failure.
   */
  fun getPnlChart(isBot: Boolean = true, period: ProfilePeriod = ProfilePeriod.ALL) {
      launches() {
          val pnl = fetchPnlChart(isBot, period, true)
          pnlRoiLiveData.postValue(pnl)
      }
  }

    private suspend fun fetchLeaderboard(): List<StrategyLeaderboardVO>? {
        return try {
            val response = if (strategyType.isFuturesType) {
                strategyApi.getFuturesLeaderboard(strategyId, strategyType.type, recType)
            } else {
                strategyApi.getSpotLeaderboard(strategyId, strategyType.type, recType)
            }
            // data may itself be null and is returned as is, so the LiveData receives null either
            // way.
            response.data
        } catch (e: Exception) {
            null
        }
    }

    private suspend fun fetchPnlChart(
        isBot: Boolean,
        period: ProfilePeriod,
        showError: Boolean
    ): List<PnlValueVO>? {
        return try {
            val curCalType =
                when (period) {
                    ProfilePeriod.D_7 -> "D_7"
                    ProfilePeriod.D_30 ->  "D_30"
                    ProfilePeriod.ALL ->  "ALL"
                }

            // isBot selects the bot's own PnL series or the copiers' series.
            val response = if (strategyType.isFuturesType) {
                strategyApi.getFuturesPnlChart(
                    strategyId,
                    recType,
                    curCalType,
                    if (isBot) "BOT_PNL" else "COPIER_PNL"
                )
            } else {
                strategyApi.getSpotPnlChart(
                    strategyId,
                    recType,
                    curCalType,
                    if (isBot) "BOT_PNL" else "COPIER_PNL"
                )
            }
            response.data
        } catch (e: Exception) {
            if (showError) {
                e.toastIfSelnenorException()
            }
            null
        }
    }

    private suspend fun fetchProfile(showError: Boolean): SharedStrategy? {
        return try {
            val response = if (strategyType.isFuturesType) {
                strategyApi.getFuturesProfile(strategyId, recType)
            } else {
                strategyApi.getSpotProfile(strategyId, recType)
            }
            response.data
        } catch (e: Exception) {
            // On failure the profile LiveData ends up with null, because getAllData converts
            // through a safe call.
            if (showError) e.toastIfSelnenorException()
            null
        }
    }
}
