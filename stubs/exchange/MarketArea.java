package exchange;

import com.google.gson.JsonElement;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the exchange stand-in (see Exchange): public market data from the seed's quotes, on the
 * socket's market topics.
 */
final class MarketArea implements Area {

    @Override
    public void register(Exchange exchange) {
        // index ticks (".USDT", ".BTC", ...): a coin's price in USD, scaled by 10^8
        exchange.sockets.topic("tick", (conn, params, out) -> {
            for (JsonElement param : params) {
                String index = param.getAsString();
                out.add(Json.obj("tick", Json.obj("symbol", index, "scale", 8, "timestamp", System.currentTimeMillis(),
                        "last", Json.scaled(exchange.state().market.usdtPrice(index.replace(".", "")), 8))));
            }
        });
        // [symbol, open, high, low, last, volume, turnover, bid, ask, index] scaled by priceScale
        exchange.sockets.topic("spot_market24h_pack", (conn, params, out) -> {
            List<Object> rows = new ArrayList<>();
            for (Market.Quote quote : exchange.state().market.quotes.values()) {
                if (quote.spot) {
                    int scale = quote.priceScale;
                    rows.add(Json.list(quote.symbol, Json.scaled(quote.open, scale), Json.scaled(quote.high, scale),
                            Json.scaled(quote.low, scale), Json.scaled(quote.last, scale), Json.scaled(quote.volume, scale),
                            Json.scaled(quote.turnover(), scale), Json.scaled(quote.last, scale),
                            Json.scaled(quote.last, scale), Json.scaled(quote.last, scale)));
                }
            }
            out.add(Json.obj("method", "spot_market24h_pack.update", "data", rows));
        });
        // [symbol, open, high, low, last, volume, turnover, openInterest, index, mark, fundingRate, predFundingRate]
        exchange.sockets.topic("perp_market24h_pack_p", (conn, params, out) -> {
            List<Object> rows = new ArrayList<>();
            for (Market.Quote quote : exchange.state().market.quotes.values()) {
                if (quote.type.equals("PerpetualV2")) {
                    String last = Json.plain(quote.last);
                    rows.add(Json.list(quote.symbol, Json.plain(quote.open), Json.plain(quote.high), Json.plain(quote.low),
                            last, Json.plain(quote.volume), Json.plain(quote.turnover()), "0", last, last, "0.0001", "0.0001", last, last));
                }
            }
            out.add(Json.obj("method", "perp_market24h_pack_p.update", "data", rows));
        });
        // coin-settled contracts: the same fields as scaled integers
        exchange.sockets.topic("perp_market24h_pack", (conn, params, out) -> {
            List<Object> rows = new ArrayList<>();
            for (Market.Quote quote : exchange.state().market.quotes.values()) {
                if (quote.type.equals("Perpetual")) {
                    int scale = quote.priceScale;
                    long last = Json.scaled(quote.last, scale);
                    rows.add(Json.list(quote.symbol, Json.scaled(quote.open, scale), Json.scaled(quote.high, scale),
                            Json.scaled(quote.low, scale), last, quote.volume.longValue(),
                            Json.scaled(quote.volume.divide(quote.last, 8, RoundingMode.HALF_UP), 8), 0, last, last, 10000, 10000));
                }
            }
            out.add(Json.obj("method", "perp_market24h_pack.update", "data", rows));
        });
    }
}
