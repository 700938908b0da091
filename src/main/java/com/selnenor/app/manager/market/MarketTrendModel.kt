/*
 * Keeps an in-memory map from product symbol to a list of trend prices, filled from the trend
 * endpoint. loadData moves refreshSymbols onto a disk IO task. There, an unforced call is dropped
 * unless 30 minutes have passed, and an AtomicBoolean rejects a call that overlaps one still
 * running. Contract symbols and then spot symbols are split into chunks of 300 and requested one
 * chunk at a time. Each success stores its entries and only then asks for the next chunk.
 * getTrendDataBySymbol reads the map and returns an empty list when nothing is stored.
 */
package com.selnenor.app.manager.market

import android.os.SystemClock

import app.util.TaskExecutor

import com.google.gson.reflect.TypeToken
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.common.bean.ProductTrendEntity
import com.selnenor.app.common.exception.SelnenorException
import com.selnenor.app.common.util.HttpClientRequest
import com.selnenor.app.core.config.ConfigManager

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class MarketTrendModel {

    /**
     * Read once when the model is built, so later changes to the debug setting do not affect
     * logging here.
     */
    private val debugEnabled = SelnenorLog.isDebug()

    private val logger: Logger2 get() = SelnenorLog.t("MarketTrendModel")

    /**
     * Set by compareAndSet in refreshSymbols and cleared in its finally block.
     */
    private val refreshing = AtomicBoolean(false)

    /**
     * Starts at 0, so an unforced call soon after boot is skipped: at elapsedRealtime 600000 ms
     * the gap 600000 is below 1800000.
     */
    private var lastRefreshTime = 0L

    /**
     * Newer batches overwrite entries for the same symbol; entries are never removed.
     */
    private val trendsBySymbol = ConcurrentHashMap<String, List<Double>>()

    private companion object {
        private const val BATCH_SIZE = 300
    }

    fun getTrendDataBySymbol(symbol: String): List<Double> {
        if (symbol.isEmpty()) return emptyList()
        return trendsBySymbol[symbol] ?: emptyList()
    }

    /**
     * 加载后台服务返回的真实趋势数据
     * 根据所有产品信息分次加载
     */
    fun loadData(forceRefresh: Boolean) {
        TaskExecutor.executeDiskIOTask {
            refreshSymbols(forceRefresh)
        }
    }

    /**
     * 刷新符号列表和趋势数据
     * 加锁保证线程安全。
     * 防止多次进入
     * 30 分钟之内不会再次刷新（强制刷新除外）
     */
    private fun refreshSymbols(forceRefresh: Boolean) {
        val currentTime = SystemClock.elapsedRealtime()
        val thirtyMinutesInMs = TimeUnit.MINUTES.toMillis(30)
        val shouldRefresh = forceRefresh || (currentTime - lastRefreshTime >= thirtyMinutesInMs)
        
        if (!shouldRefresh) {
            return
        }
        
        // Only the caller that swaps false to true proceeds; the others return without queuing a
        // retry.
        if (!refreshing.compareAndSet(false, true)) {
            if (debugEnabled) {
                logger.d("Loading already in progress, skipping this request")
            }
            return
        }
        
        try {
            val contractSymbols = getContractSymbols()
            val spotSymbols = getSpotSymbols()
            // Stamped before any batch is requested, so a refresh whose batches fail still starts
            // the 30-minute wait.
            lastRefreshTime = SystemClock.elapsedRealtime()
            if (debugEnabled) {
                logger.d("contractSymbols=%s, spotSymbols=%s", contractSymbols.size, spotSymbols.size)
            }
            loadSymbolBatches(contractSymbols)
            loadSymbolBatches(spotSymbols)
        } finally {
            // Clearing in finally keeps refreshing from staying true if reading config or building
            // a request throws.
            refreshing.set(false) // 释放锁
        }
    }

    /**
     * 获取合约列表
     */
    private fun getContractSymbols(): List<String> {
        // Only contract products flagged for market display are used, while every spot product is
        // taken.
        return ConfigManager.getInstance().allContractProducts.filter { it.isCanShowInMarket }.map { it.symbol }
    }

    /**
     * 获取现货的列表
     */
    private fun getSpotSymbols(): List<String> {
        return ConfigManager.getInstance().allSpotProducts.map { it.symbol }
    }


    private fun loadSymbolBatches(symbols: List<String>){
        if (symbols.isEmpty()) return
        // For example, 650 symbols give chunks of 300, 300 and 50, so three requests.
        val batches = symbols.chunked(BATCH_SIZE)
        if (debugEnabled) {
            logger.d("Total symbols: %d, batches: %d", symbols.size, batches.size)
        }
        loadBatchSequentially(batches, 0)
    }

    private fun loadBatchSequentially(batches: List<List<String>>, index: Int) {
        // Ends the chain of recursive calls once index passes the last chunk.
        if (index >= batches.size) {
            if (debugEnabled) {
                logger.d("All batches loaded successfully")
            }
            return
        }
        val currentBatch = batches[index]
        val queryParams = HashMap<String, String>(1).apply {
            // Every symbol of the chunk goes, comma-joined, into a single symbol query parameter.
            put("symbol", currentBatch.joinToString(","))
        }
        if (debugEnabled) {
            logger.d("Loading batch %d/%d, symbols: %d", index + 1, batches.size, currentBatch.size)
        }
        HttpClientRequest.get("selnenor-user/public/md/v2/trend").setMockTradingAutoConvert(false)
                .setQueryParams(queryParams)
                .setResponseDataType(object : TypeToken<List<ProductTrendEntity?>?>() {}.type)
                .setSuccessCallback(
                        { entities -> @Suppress("UNCHECKED_CAST") onBatchLoaded((entities as List<ProductTrendEntity?>?)?.filterNotNull() ?: emptyList(), index, batches) })
                .setErrorCallback { e -> logBatchError(index, e as SelnenorException) }.build().request()
    }

    private fun onBatchLoaded(
        entities: List<ProductTrendEntity>,
        index: Int,
        batches: List<List<String>>
    ) {
        // Storing and the next request share one disk IO task, so a chunk is requested only after
        // the previous chunk's prices are in the map.
        TaskExecutor.executeDiskIOTask {
            for (entity in entities) {
                trendsBySymbol[entity.symbol] = entity.prices
            }
            if (debugEnabled) {
                logger.d("Batch %d loaded successfully, entities: %d", index + 1, entities.size)
            }
            loadBatchSequentially(batches, index + 1)
        }
    }

    /**
     * Only logs, and only when debug is on; it does not retry the chunk.
     */
    private fun logBatchError(index: Int, e: SelnenorException) {
        if (debugEnabled) {
            logger.e("Failed to load batch %d: %s", index + 1, e.message ?: "Unknown error")
        }
    }

}
