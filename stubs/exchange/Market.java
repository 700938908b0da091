package exchange;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.TreeMap;

/**
 * Part of the exchange stand-in (see Exchange): the public market, from the seed file's symbols.
 * Each symbol has its 24 h open, high, low and volume and a last price that a run may move.
 */
public final class Market {

    /** One symbol's 24 h figures. */
    public static final class Quote {
        public final String symbol;
        public final boolean spot;
        /** The product type: "Spot", "Perpetual" (coin-settled) or "PerpetualV2" (USDT-settled). */
        public final String type;
        public final int priceScale;
        /** A coin-settled ("Perpetual") symbol's settle coin and the USD of one contract; null otherwise. */
        public String settle;
        public BigDecimal contractSize;
        public BigDecimal open;
        public BigDecimal high;
        public BigDecimal low;
        public BigDecimal last;
        /** 24 h volume in the base coin (contracts for futures). */
        public BigDecimal volume;
        /** The seed's last, high and low, which the prices before the first move are drawn from. */
        public final BigDecimal seedLast;
        public final BigDecimal seedHigh;
        public final BigDecimal seedLow;
        /** Each price that the market moved to, by the time of the move (epoch seconds). */
        public final NavigableMap<Long, BigDecimal> moves = new TreeMap<>();

        Quote(String symbol, String type, int priceScale, JsonObject seed) {
            this.symbol = symbol;
            this.type = type;
            this.spot = "Spot".equals(type);
            this.priceScale = priceScale;
            this.open = seed.get("open").getAsBigDecimal();
            this.last = seed.get("last").getAsBigDecimal();
            this.high = seed.get("high").getAsBigDecimal();
            this.low = seed.get("low").getAsBigDecimal();
            this.volume = seed.get("volume").getAsBigDecimal();
            this.seedLast = last;
            this.seedHigh = high;
            this.seedLow = low;
        }

        /** 24 h turnover in the quote coin: volume times the mean of open and last. */
        public BigDecimal turnover() {
            return volume.multiply(open.add(last)).divide(BigDecimal.valueOf(2), 8, RoundingMode.HALF_UP);
        }
    }

    public final Map<String, Quote> quotes = new LinkedHashMap<>();
    /** The coins that the seed's currencies mark stable (stableCoin 1): USDT, USDC, and MUSDT in mock trading. */
    private final Set<String> stable = new HashSet<>();

    Market(JsonObject seed) {
        JsonObject prices = seed.getAsJsonObject("prices");
        for (JsonElement element : seed.getAsJsonObject("products").getAsJsonArray("currencies")) {
            if (element.getAsJsonObject().get("stableCoin").getAsInt() == 1) {
                stable.add(element.getAsJsonObject().get("currency").getAsString());
            }
        }
        for (JsonElement element : seed.getAsJsonObject("products").getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            add(product, prices);
        }
        for (JsonElement element : seed.getAsJsonObject("products").getAsJsonArray("perpProductsV2")) {
            add(element.getAsJsonObject(), prices);
        }
    }

    private void add(JsonObject product, JsonObject prices) {
        String symbol = product.get("symbol").getAsString();
        if (prices.has(symbol)) {
            int scale = product.has("priceScale") ? product.get("priceScale").getAsInt() : 8;
            Quote quote = new Quote(symbol, product.get("type").getAsString(), scale, prices.getAsJsonObject(symbol));
            if ("Perpetual".equals(quote.type)) {
                quote.settle = product.get("settleCurrency").getAsString();
                quote.contractSize = product.get("contractSize").getAsBigDecimal();
            }
            quotes.put(symbol, quote);
        }
    }

    public Quote quote(String symbol) {
        Quote quote = quotes.get(symbol);
        if (quote == null) {
            throw new Refusal(6001, "Unknown symbol " + symbol);
        }
        return quote;
    }

    public BigDecimal last(String symbol) {
        return quote(symbol).last;
    }

    /** The last price of a coin in USDT (1 for USD and the stable coins), from its spot symbol. */
    public BigDecimal usdtPrice(String coin) {
        if ("USD".equals(coin) || stable.contains(coin)) {
            return BigDecimal.ONE;
        }
        Quote quote = quotes.get("s" + coin + "USDT");
        return quote == null ? BigDecimal.ZERO : quote.last;
    }

    /** The market moves: the symbol trades at a new price. */
    public void move(String symbol, BigDecimal price) {
        Quote quote = quote(symbol);
        quote.last = price;
        quote.high = quote.high.max(price);
        quote.low = quote.low.min(price);
        quote.moves.put(MarketArea.now(), price);
    }
}
