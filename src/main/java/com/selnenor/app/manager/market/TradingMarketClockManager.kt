/*
 * Keeps a live map from product subgroup to market status, filled from a public market-clock
 * endpoint. A fetch starts when the object is first initialized. On usable data, the callback
 * builds the map and times the next fetch to the earliest future open or close time. On an error
 * or empty response, it posts an empty map and retries after five minutes. Each scheduled fetch
 * first cancels the pending timer, so only one timer job is held at a time.
 */
package com.selnenor.app.manager.market

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.reflect.TypeToken
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.manager.market.item.MarketClockData

import app.net.callback.ResultCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Global singleton managing the trading market clock.
 *
 * On creation, fetches per-subgroup open/closed status from the API
 * and schedules automatic refresh at market open/close boundaries.
 * Observe [marketClockStatusMap] to react to market status changes.
 *
 * The status map is keyed by `perpProductSubGroup`.
 */
object TradingMarketClockManager {

    /**
     * Retry delay after an error or an empty response: 300000 ms, five minutes.
     */
    private const val STATUS_REFRESH_POLL_MILLIS = 300_000L
    /**
     * Used when no item has a future open or close time.
     */
    private const val DEFAULT_IDLE_REFRESH_MILLIS = 3_600_000L
    private const val MIN_SAFETY_DELAY_MILLIS = 1_000L
    private const val STATUS_SAFETY_BUFFER_MILLIS = 1_000L

    /** Map of perpProductSubGroup → MarketClockStatus. Observe this for status changes. */
    private val _statusMap = MutableLiveData<Map<String, MarketClockStatus>>(emptyMap())
    val marketClockStatusMap: LiveData<Map<String, MarketClockStatus>> = _statusMap

    /** Timer-based refresh handle that drives the network re-fetch. */
    private var refreshJob: Job? = null
    /**
     * The SupervisorJob keeps one failed timer job from cancelling the scope, and the Main
     * dispatcher runs timers on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Milliseconds added to the local clock; stays 0 until a response carries a positive
     * currentTime.
     */
    private var serverTimeOffset: Long = 0L
    private var latestClockData: List<MarketClockData>? = null

    init {
        fetchClockData()
    }

    /** Cancels any pending refresh and re-fetches immediately. */
    fun forceRefresh() {
        cancelRefresh()
        fetchClockData()
    }

    /**
     * After the scope is cancelled, timed refreshes no longer run, though forceRefresh can still
     * trigger a direct fetch.
     */
    fun destroy() {
        cancelRefresh()
        scope.cancel()
    }

    /**
     * A null or empty subgroup gives REGULAR. An empty map, as before the first response or after
     * a failure, gives NONE. A subgroup missing from a filled map also gives REGULAR.
     */
    fun getMarketStatus(productSubGroup: String?): MarketClockStatus {
        if (productSubGroup.isNullOrEmpty()) return MarketClockStatus.REGULAR
        val map = _statusMap.value
        if (map.isNullOrEmpty()) return MarketClockStatus.NONE
        return map[productSubGroup] ?: MarketClockStatus.REGULAR
    }

    // --- Private ---

    private fun fetchClockData() {
        HttpClientRequest.get("selnenor-common-service/public/data/trading-market-clock")
            .setResponseDataType(object : TypeToken<List<MarketClockData>>() {}.type)
            .setCommonCallback(ClockDataCallback())
            .build()
            .request()
    }

    private class ClockDataCallback : ResultCallback<List<MarketClockData>> {
        override fun onError(throwable: SelnenorException) {
            // postValue is used because the callback thread is not assumed to be main.
            _statusMap.postValue(emptyMap())
            scheduleRefresh(STATUS_REFRESH_POLL_MILLIS)
        }

        override fun onSuccess(data: List<MarketClockData>?) {
            if (!data.isNullOrEmpty()) {
                applyClockData(data)
            } else {
                _statusMap.postValue(emptyMap())
                scheduleRefresh(STATUS_REFRESH_POLL_MILLIS)
            }
        }
    }

    private fun applyClockData(data: List<MarketClockData>) {
        latestClockData = data
        // Sync server time offset (currentTime is in seconds)
        val serverTime = data.firstOrNull()?.currentTime ?: 0L
        if (serverTime > 0) {
            // Server time is in seconds and only the first item is read; e.g. server 1000 s and
            // local 998 s give an offset of 2000 ms.
            serverTimeOffset = (serverTime - System.currentTimeMillis() / 1000L) * 1000L
        }

        val statusMap = buildStatusMap(data)
        _statusMap.postValue(statusMap)
        scheduleNextRefresh(data)
    }

    private fun buildStatusMap(data: List<MarketClockData>): Map<String, MarketClockStatus> {
        if (data.isEmpty()) return emptyMap()
        // Blank subgroups are dropped, and a subgroup is REGULAR if any of its items is open,
        // otherwise LOW.
        return data
            .filter { it.perpProductSubGroup.isNotBlank() }
            .groupBy { it.perpProductSubGroup }
            .mapValues { (_, items) ->
                if (items.any { it.isOpen }) MarketClockStatus.REGULAR else MarketClockStatus.LOW
            }
    }

    private fun scheduleNextRefresh(data: List<MarketClockData>) {
        val now = currentServerTime() / 1000L

        val nextEvents = mutableListOf<Long>()
        for (item in data) {
            // Zero fields mean no scheduled time and are skipped, as are past times.
            if (item.nextCloseTime > 0 && item.nextCloseTime > now) {
                nextEvents.add(item.nextCloseTime)
            }
            if (item.nextOpenTime > 0 && item.nextOpenTime > now) {
                nextEvents.add(item.nextOpenTime)
            }
        }

        val nextBoundary = nextEvents.minOrNull()
        if (nextBoundary != null) {
            val delaySeconds = nextBoundary - now
            // Example: now 100 s with a close time of 130 s gives 30*1000+1000 = 31000 ms, so the
            // fetch lands just after the boundary.
            val delayMs = delaySeconds * 1000L + STATUS_SAFETY_BUFFER_MILLIS
            scheduleRefresh(delayMs)
        } else {
            scheduleRefresh(DEFAULT_IDLE_REFRESH_MILLIS)
        }
    }

    private fun scheduleRefresh(delayMs: Long) {
        cancelRefresh()
        // A boundary already reached still waits one second instead of fetching at once.
        val actualDelay = if (delayMs <= 0L) MIN_SAFETY_DELAY_MILLIS else delayMs
        refreshJob = scope.launch {
            try {
                // Cancelling the job throws during delay, and returning here skips the fetch.
                delay(actualDelay)
            } catch (e: Exception) {
                return@launch
            }
            try {
                fetchClockData()
            } catch (e: Exception) {
            }
        }
    }

    private fun cancelRefresh() {
        refreshJob?.cancel()
        refreshJob = null
    }

    private fun currentServerTime(): Long {
        return System.currentTimeMillis() + serverTimeOffset
    }
}
