/*
 * Static helpers that each build one event and post it on the process-wide default EventBus, so
 * callers need no reference to any subscriber. Most of them wrap the argument in a UiEvent tagged
 * with one of UiEvent's string keys. Kline data, last-trade symbols and the product-config signal
 * go out as their own event classes instead. Payload types differ by key (String, Double,
 * PushMessage, PriceScaleConfig, a ticker, or null), so a receiver must cast data according to
 * msg.
 */
package app.event;

import com.selnenor.view.kline.KLineEntity;

import java.util.List;

import app.event.price.KLineParams;

import app.model.ContractTicker;
import app.model.SpotTicker;

import app.kline.PriceScaleConfig;

import org.greenrobot.eventbus.EventBus;

import app.message.PushMessage;

public class UiEventNotifier {
    @Deprecated
    public static void notifyContractMarket24H(ContractTicker ticker) {
        EventBus.getDefault().post(new UiEvent(UiEvent.UI_EVENT_MARKET_CONTRACT_24H, ticker));
    }

    @Deprecated
    public static void notifySpotMarket24H(SpotTicker ticker) {
        EventBus.getDefault().post(new UiEvent(UiEvent.UI_EVENT_MARKET_SPOT_24H, ticker));
    }

    /**
     * Posts a null payload, so the key alone is the signal. Unlike notifyContractMarket24H, no
     * ticker travels with it.
     */
    public static void notifyContractMarket24HPACK() {
        EventBus.getDefault().post(new UiEvent(UiEvent.UI_EVENT_MARKET_CONTRACT_24H_PACK, null));
    }

    /**
     * Posts a null payload, so the key alone is the signal. Unlike notifySpotMarket24H, no ticker
     * travels with it.
     */
    public static void notifySpotMarket24HPACK() {
        EventBus.getDefault().post(new UiEvent(UiEvent.UI_EVENT_MARKET_SPOT_24H_PACK, null));
    }

    /**
     * Posts a KlineDataEvent rather than a UiEvent, and b becomes isSnapshot. The list is stored
     * by reference, so later changes to it are visible to receivers.
     */
    public static void notifyKlineDataChange(KLineParams kLineParams, boolean b, List<KLineEntity> converData) {
        EventBus.getDefault().post(new KlineDataEvent(kLineParams, b, converData));
    }

    public static void notifyWalletDataArrived(String s) {
        EventBus.getDefault().post(new UiEvent(UiEvent.UI_EVENT_WALLET, s));
    }

    /**
     * The boxed Double is posted as is, so a null argument reaches receivers as null data.
     */
    public static void notifyTotalAssetData(Double s) {
        EventBus.getDefault().post(new UiEvent(UiEvent.UI_EVENT_TOTAL_ASSET, s));
    }

    public static void notifyExchangeRateData(String s) {
        EventBus.getDefault().post(new UiEvent(UiEvent.UI_EVENT_EXCHANGE_RATE_DATA, s));
    }

    public static void notifyEventDataArrived(PushMessage s) {
        EventBus.getDefault().post(new UiEvent(UiEvent.UI_EVENT_NOTIFICATION_DATA, s));
    }

    public static void notifyFavorSymbolChanged() {
        EventBus.getDefault().post(new UiEvent(UiEvent.UI_EVENT_FAVOR_SYMBOL_CHANGED, null));
    }

    public static void notifyInvestmentData(String s) {
        EventBus.getDefault().post(new UiEvent(UiEvent.UI_EVENT_Investment_Data, s));
    }

    public static void notifyAOPDataArrived(String s) {
        EventBus.getDefault().post(new UiEvent(UiEvent.UI_EVENT_AOP, s));
    }

    /**
     * Builds the event first and posts it in a separate step; the effect is the same as the
     * one-line methods above.
     */
    public static void notifyContractOrderBookDataArrived(PriceScaleConfig priceScaleConfig) {
        UiEvent event = new UiEvent(UiEvent.UI_EVENT_CONTRACT_ORDER_BOOK, priceScaleConfig);
        EventBus.getDefault().post(event);
    }

    public static void notifySpotOrderBookDataArrived(PriceScaleConfig priceScaleConfig) {
        UiEvent event = new UiEvent(UiEvent.UI_EVENT_SPOT_ORDER_BOOK, priceScaleConfig);
        EventBus.getDefault().post(event);
    }

    public static void notifySpotMarginDataArrived(String s) {
        UiEvent event = new UiEvent(UiEvent.UI_EVENT_SPOT_MARGIN, s);
        EventBus.getDefault().post(event);
    }

    /**
     * Posts the string unchanged under the spot index key; notifyContractIndexPriceChanged does
     * the same under the contract key.
     */
    public static void notifySpotIndexPriceChanged(String indexSymbolDiff) {
        UiEvent event = new UiEvent(UiEvent.UI_EVENT_SPOT_INDEX_PRICE, indexSymbolDiff);
        EventBus.getDefault().post(event);
    }

    public static void notifyContractIndexPriceChanged(String req) {
        UiEvent event = new UiEvent(UiEvent.UI_EVENT_CONTRACT_INDEX_PRICE, req);
        EventBus.getDefault().post(event);

    }

    /**
     * Posts a LastTradePriceEvent that holds only the symbol, with no price value.
     */
    public static void notifyLastTradePriceData(String tradeSymbol) {
        EventBus.getDefault().post(new LastTradePriceEvent(tradeSymbol));
    }

    /**
     * Posts a fresh ProductConfigReadyEvent, which has no fields, on each call.
     */
    public static void notifyProductConfigReady() {
        EventBus.getDefault().post(new ProductConfigReadyEvent());
    }
}
