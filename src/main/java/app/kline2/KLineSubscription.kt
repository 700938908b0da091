/*
 * Keeps one candle-chart subscription for a single price source (last, mark or index) and turns
 * incoming socket messages into chart entities. subscribeKLine must run first: it stores the
 * active params, the listing time and the price scale, then asks SocketManager for candles.
 * handleKlineData ignores everything until then, and it also ignores messages for any other
 * symbol. Parsed candles pass through dispatchKlineData, which updates lastPrice, posts a price
 * event and notifies the UI. unsubscribeKLine clears the state, so later messages are dropped.
 */
package app.kline2

import app.event.UiEventNotifier
import app.event.price.KLinePriceEvent
import app.event.price.KLineInterval
import app.event.price.KLineParams
import app.event.price.KLineSession
import app.kline.LastPriceHelper
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.SelnenorLog
import com.selnenor.app.common.enumtype.EnumStreamType
import com.selnenor.app.common.util.SymbolUtils
import com.selnenor.app.core.config.ConfigManager
import com.selnenor.app.core.config.item.BaseProduct
import com.selnenor.app.core.socket.SocketManager
import com.selnenor.app.manager.kline.item.KLinePriceSource
import com.selnenor.view.kline.KLineEntity
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class KLineSubscription(private val mSource: KLinePriceSource) {
    var debugEnabled = false
    /**
     * Close of the final entity in the latest non-empty batch, and 0.0 again after unsubscribing.
     */
    var lastPrice = 0.0
        private set
    private var activeKline: KLineParams? = null
    /**
     * Listing time of the product, or 0 when the product is unknown; the candle parser receives
     * it.
     */
    private var productListTime = 0L
    private var subscribeParams: KLineInterval? = null

    val logger: Logger2
        get() = SelnenorLog.forTag("KLine-Subscription")


    /**
     * The price only moves when the batch has entities, but the UI is notified even for an empty
     * list, as happens with an empty snapshot.
     */
    private fun dispatchKlineData(
        params: KLineParams,
        isSnapshot: Boolean,
        entities: List<KLineEntity>
    ) {

        if (entities.isNotEmpty()) {
            val lastEntity = entities[entities.size - 1]
            lastPrice = lastEntity.Close.toDouble()

            // Only the last-price source feeds the shared LastPriceHelper; mark and index sources
            // only post the event.
            if (mSource == KLinePriceSource.LastPrice) {
                LastPriceHelper.updateLastPrice(lastPrice)
            }
            EventBus.getDefault().post(KLinePriceEvent(params.session.symbol, lastPrice, mSource))
        }
        UiEventNotifier.notifyKlineDataChange(params, isSnapshot, ArrayList(entities))
    }

    /**
     * Empty string while nothing is subscribed.
     */
    val subscribeSymbol
        get() = subscribeParams?.symbol ?: run { "" }

    fun handleKlineData(
        symbol: String,
        streamType: EnumStreamType,
        jsonObject: JSONObject,
        usePriceKlineKey: Boolean
    ) {
        val params = activeKline ?: return
        // Drops late messages that still belong to a previously subscribed symbol.
        if (params.symbol != symbol) return
        
        val klineArray = if (usePriceKlineKey) jsonObject.optJSONArray("kline_p") else jsonObject.optJSONArray("kline")
        params.apply {
            // optInt yields 0 for a missing key, so each message replaces the scales that
            // subscribeKLine set.
            priceScale = jsonObject.optInt("priceScale")
            qtyScale = jsonObject.optInt("qtyScale")
        }
        klineArray?.let {
            val candles =
                KlineDataUtils.parseCandleData(it, params, productListTime)
            // An empty snapshot is still dispatched, but an empty incremental update is ignored.
            if (streamType == EnumStreamType.snapshot) {
                if (candles.isNullOrEmpty()) {
                    // 快照为空
                    dispatchKlineData(params, true, emptyList())
                    return
                }
            }
            if (!candles.isNullOrEmpty()) {
                // Only the first candle is checked against the subscribed interval.
                if (candles[0].timeType != KLineTimeConfig.getInstance().getValue(params.timeType)) {
                    // 当前k线的周期类型跟订阅的不一致, 拒绝处理
                    return
                }
                val entities = KlineDataUtils.convertToKLineEntityList(candles)
                dispatchKlineData(params, streamType == EnumStreamType.snapshot, entities)
            }
        }
    }

    fun subscribeKLine(session: KLineSession) {
        // Any other source, including LastPrice, uses the plain session symbol.
        val contractSymbol = when (mSource) {
            KLinePriceSource.MarkPrice -> session.contractMarkSymbol
            KLinePriceSource.IndexPrice -> session.contractIndexSymbol
            else -> session.symbol
        }
        val symbol = session.symbol
        // With no symbol for this source, the earlier subscription state is left untouched.
        if (contractSymbol.isEmpty()) {
            return
        }

        val timeType = session.timeType

        val params = KLineParams(session)
        params.apply {
            this.symbol = contractSymbol
            this.timeType = session.timeType
            this.precision = session.pricePrecision
            this.priceSource = this@KLineSubscription.mSource
        }
        if (debugEnabled) {
            logger.debug("subscribeKLine, symbol=%s, source=%s", contractSymbol, mSource)
        }
        // The contract check uses the contract symbol, while the scale and listing-time lookups
        // use the base session symbol.
        productListTime = if (params.isContract()) {
            params.priceScale = ConfigManager.getInstance().contractPriceScale(symbol)
            session.contractProduct?.listTime ?: 0L
        } else {
            val spotProduct: BaseProduct? = session.spotProduct
            val listTime = spotProduct?.listTime ?: 0L
            params.priceScale = ConfigManager.getInstance().spotPriceScale(symbol)
            listTime
        }
        activeKline = params
        // The chart interval is mapped to a subscribe interval, and the shared params it returns
        // then get this source's symbol.
        val subscribeParams = KLineTimeConfig.getInstance().getSubscribeKlineParams(
            KLineTimeConfig.getInstance().getSubscribeTimeType(
                timeType
            )
        )
        subscribeParams.symbol = contractSymbol
        this.subscribeParams = subscribeParams

        SocketManager.getInstance().subscribeCandle(
            subscribeParams,
            SymbolUtils.isSupportTwoWayContract(symbol)
        )
    }

    fun unsubscribeKLine() {
        // Once activeKline is null, handleKlineData returns early for every message.
        lastPrice = 0.0
        subscribeParams = null
        activeKline = null
    }
}
