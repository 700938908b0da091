package exchange;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * Part of the exchange stand-in (see Exchange): public market data from the seed's quotes, on the
 * socket's market topics (24 h tickers, index ticks, candles, order books, trades) and the REST
 * paths that read them (candle history, trend lines, categories); each account's favourites; the
 * new user's journey and the vouchers its tasks done give.
 * Candles, books and trades are derived from the quotes and their moves (Exchange.movePrice); a move changes
 * the prices from its time on and leaves the ones before it.
 */
final class MarketArea implements Area {

    /** Each account's favourite symbols in their order; pinned ones have status 1. */
    static final class Records {
        final Map<Long, List<Map<String, Object>>> favorites = new LinkedHashMap<>();
        /** What fees used of each voucher, by its id. */
        final Map<String, BigDecimal> voucherUsed = new LinkedHashMap<>();
    }

    @Override
    public void register(Exchange exchange) {
        // index ticks (".USDT", ".BTC", ".EUR", ...): a coin's price in USD, or a fiat's at the bank partner's rate, scaled by 10^8
        exchange.sockets.topic("tick", (conn, params, out) -> {
            for (JsonElement param : params) {
                String index = param.getAsString();
                BigDecimal rate = BuyArea.usdtRate(exchange.state(), index.replace(".", ""));
                BigDecimal price = rate == null ? exchange.state().market.usdtPrice(index.replace(".", ""))
                        : BigDecimal.ONE.divide(rate, 8, RoundingMode.HALF_UP);
                out.add(Json.obj("tick", Json.obj("symbol", index, "scale", 8, "timestamp", System.currentTimeMillis(),
                        "last", Json.scaled(price, 8))));
            }
        });
        // [symbol, open, high, low, last, volume, turnover, bid, ask, index] scaled by priceScale;
        // the index is the base coin's price in USDT (the app files it under the base coin)
        exchange.sockets.topic("spot_market24h_pack", (conn, params, out) -> {
            List<Object> rows = new ArrayList<>();
            for (Market.Quote quote : exchange.state().market.quotes.values()) {
                if (quote.spot) {
                    int scale = quote.priceScale;
                    String base = product(exchange.state(), p -> p.get("symbol").getAsString().equals(quote.symbol))
                            .get("baseCurrency").getAsString();
                    rows.add(Json.list(quote.symbol, Json.scaled(quote.open, scale), Json.scaled(quote.high, scale),
                            Json.scaled(quote.low, scale), Json.scaled(quote.last, scale), Json.scaled(quote.volume, scale),
                            Json.scaled(quote.turnover(), scale), Json.scaled(quote.last, scale),
                            Json.scaled(quote.last, scale), Json.scaled(exchange.state().market.usdtPrice(base), scale)));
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
        // candles [time, interval, last close, open, high, low, close, volume, turnover] of the params' symbol
        exchange.sockets.topic("kline_v1", (conn, params, out) -> out.add(klineMessage(exchange, params, "kline")));
        exchange.sockets.topic("kline_p1", (conn, params, out) -> out.add(klineMessage(exchange, params, "kline_p")));
        exchange.sockets.topic("orderbook", (conn, params, out) -> out.add(book(exchange, params, "book")));
        exchange.sockets.topic("orderbook_p", (conn, params, out) -> out.add(book(exchange, params, "orderbook_p")));
        exchange.sockets.topic("trade", (conn, params, out) -> out.add(trades(exchange, params, "trades")));
        exchange.sockets.topic("trade_p", (conn, params, out) -> out.add(trades(exchange, params, "trades_p")));

        exchange.router.get("selnenor-user/public/md/klines", call -> klines(call, false));
        exchange.router.get("selnenor-user/public/md/v2/klines", call -> klines(call, false));
        exchange.router.get("selnenor-user/public/md/kdatas", call -> klines(call, true));
        exchange.router.get("selnenor-user/public/md/v2/kdatas", call -> klines(call, true));
        // the desktop widgets' 24 h figures: the hour candle 24 h ago (its open) and the current one (its close)
        exchange.router.get("selnenor-api/public/md/klines/24h/h", call -> {
            Map<String, Object> bySymbol = new LinkedHashMap<>();
            long hour = now() / 3600 * 3600;
            for (String symbol : call.request.getRequestUrl().queryParameterValues("symbols")) {
                Market.Quote quote = call.state.market.quotes.get(symbol);
                if (quote != null) {
                    List<Object> first = candle(quote, now() - 86400, 3600);
                    first.set(3, Json.scaled(quote.open, quote.priceScale));
                    bySymbol.put(symbol, Json.list(first, candle(quote, hour, 3600)));
                }
            }
            return bySymbol;
        });
        // the last 24 hourly closes of each symbol asked
        exchange.router.get("selnenor-user/public/md/v2/trend", call -> {
            List<Object> trends = new ArrayList<>();
            long hour = now() / 3600 * 3600;
            for (String symbol : call.need("symbol").split(",")) {
                Market.Quote quote = call.state.market.quotes.get(symbol);
                if (quote != null) {
                    List<Object> prices = new ArrayList<>();
                    for (long t = hour - 23 * 3600; t <= hour; t += 3600) {
                        prices.add(price(quote, t + 3600).doubleValue());
                    }
                    trends.add(Json.obj("symbol", symbol, "prices", prices));
                }
            }
            return trends;
        });
        // the chart's change row: the opens of the daily candles of today and 7, 30, 90, 180 and 365 days ago
        exchange.router.get("contract-biz/public/trading-data/base-price", call -> {
            Market.Quote quote = quoteOf(call.state, call.need("symbol"));
            long day = now() / 86400 * 86400;
            return Json.obj("symbol", quote.symbol, "todayPrice", price(quote, day), "day7Price", price(quote, day - 7 * 86400L),
                    "day30Price", price(quote, day - 30 * 86400L), "day90Price", price(quote, day - 90 * 86400L),
                    "day180Price", price(quote, day - 180 * 86400L), "yearPrice", price(quote, day - 365 * 86400L));
        });
        exchange.router.get("selnenor-common-service/public/data/category/list", call -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement category : call.state.seed.getAsJsonArray("categories")) {
                if (!call.has("bizType") || call.str("bizType").equals(category.getAsJsonObject().get("bizType").getAsString())) {
                    rows.add(category);
                }
            }
            return Json.obj("rows", rows);
        });
        // the coin page's tags: the categories that hold the coin, each with its symbols' mean 24 h change in %
        exchange.router.get("selnenor-common-service/public/data/category/percent/list", call -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement element : call.state.seed.getAsJsonArray("categories")) {
                JsonObject category = element.getAsJsonObject();
                if (!category.getAsJsonArray("coins").contains(new JsonPrimitive(call.need("currency")))) {
                    continue;
                }
                BigDecimal sum = BigDecimal.ZERO;
                int count = 0;
                for (JsonElement symbol : category.getAsJsonArray("symbols")) {
                    Market.Quote quote = call.state.market.quotes.get(symbol.getAsString());
                    if (quote != null) {
                        sum = sum.add(quote.last.subtract(quote.open).multiply(BigDecimal.valueOf(100)).divide(quote.open, 8, RoundingMode.HALF_UP));
                        count++;
                    }
                }
                rows.add(Json.obj("name", category.get("name").getAsString(), "priceChangePercentage",
                        Json.plain(sum.divide(BigDecimal.valueOf(Math.max(count, 1)), 2, RoundingMode.HALF_UP))));
            }
            return Json.obj("total", String.valueOf(rows.size()), "rows", rows);
        });

        // the coin page's questions and answers: the seed has none
        exchange.router.get("selnenor-activity/public/md/seo/coin/info", call -> Json.obj("faq", Json.list()));
        // a coin's page in the chart screen: the seed's facts, its 24 h volume from the market
        exchange.router.get("exchange-common-service/public/data/coin/module/info", call -> {
            String coin = call.need("currency");
            JsonObject info = call.state.seed.getAsJsonObject("coinInfo").getAsJsonObject(coin);
            if (info == null) {
                return Json.obj("currency", coin, "showState", "NO");
            }
            Market.Quote quote = call.state.market.quotes.get("s" + coin + "USDT");
            String name = "";
            for (JsonElement element : call.state.seed.getAsJsonArray("coins")) {
                if (element.getAsJsonObject().get("currency").getAsString().equals(coin)) {
                    name = element.getAsJsonObject().get("name").getAsString();
                }
            }
            return Json.obj("currency", coin, "fullName", name, "description", info.get("description"), "showState", "YES",
                    "basicinformationVo", Json.obj("marketCapRanking", info.get("marketCapRanking"),
                            "vol24h", quote == null ? "" : Json.plain(quote.turnover().setScale(0, RoundingMode.HALF_UP)),
                            "circulatingSupply", info.get("circulatingSupply"), "maximumSupply", info.get("maximumSupply"),
                            "launchingDate", info.get("launchingDate")),
                    "officialLinkVo", Json.obj("websiteUrl", info.get("websiteUrl")),
                    "securityAssessmentVo", Json.obj("riskRank", info.get("riskRank"), "riskScore", info.get("riskScore")));
        });
        // a futures contract's limits, from its product
        exchange.router.get("selnenor-user/public/instruments/contractIntroduction", call -> {
            JsonObject product = product(call.state, p -> p.get("symbol").getAsString().equals(call.need("symbol")));
            if (product == null) {
                throw new Refusal(6001, "Unknown symbol " + call.str("symbol"));
            }
            int scale = product.get("priceScale").getAsInt();
            BigDecimal maxPrice = product.has("maxPriceRp") ? product.get("maxPriceRp").getAsBigDecimal()
                    : product.get("maxPriceEp").getAsBigDecimal().movePointLeft(scale);
            long maxQty = product.has("maxOrderQtyRq") ? product.get("maxOrderQtyRq").getAsLong() : product.get("maxOrderQty").getAsLong();
            return Json.obj("symbol", product.get("symbol"), "maxOrderQty", maxQty, "priceScale", scale,
                    "tickSize", Json.plain(product.get("tickSize").getAsBigDecimal()), "maxPrice", Json.plain(maxPrice),
                    "maxPriceEp", Json.scaled(maxPrice, scale));
        });
        // the home page's shortcuts, in their order
        exchange.router.get("selnenor-user/public/king-zone/list", call -> call.state.seed.get("kingZone"));
        // the new user's journey on the home page: its stage follows the account's KYC and deposits; it
        // ends with the deposit stage's tasks done
        exchange.router.get("selnenor-activity/journey/status", call -> {
            Account account = call.account();
            boolean ended = true;
            for (JsonElement task : call.state.seed.getAsJsonObject("journey").getAsJsonObject("tasks").getAsJsonArray("deposit")) {
                ended &= done(call.state, account, task.getAsJsonObject());
            }
            return Json.obj("userId", account.uid, "status", ended ? 3
                    : "Verified".equals(account.settings.get("kycStatus")) ? 2 : 1);
        });
        exchange.router.get("selnenor-activity/journey/tasks", call -> {
            Account account = call.account();
            JsonObject journey = call.state.seed.getAsJsonObject("journey");
            List<Object> rows = new ArrayList<>();
            for (JsonElement element : journey.getAsJsonObject("tasks").getAsJsonArray(call.need("type"))) {
                JsonObject task = element.getAsJsonObject();
                rows.add(Json.obj("taskId", task.get("taskId").getAsInt(), "name", task.get("name").getAsString(),
                        "rewardAmount", task.get("rewardAmount").getAsString(), "rewardDesc", task.get("rewardDesc").getAsString(),
                        "link", task.get("link").getAsString(),
                        "expireTime", account.createTime + TimeUnit.DAYS.toMillis(journey.get("days").getAsInt())));
            }
            return Json.obj("total", rows.size(), "rows", rows, "expireDesc", journey.get("expireDesc").getAsString(),
                    "statusDesc", journey.getAsJsonObject("statusDesc").get(call.need("type")).getAsString());
        });
        // the account's vouchers of the asked types and states: one for each journey task done
        exchange.router.get("selnenor/marketing/privilege/list/v2", call -> {
            List<String> types = Arrays.asList(call.need("typeList").split(","));
            List<String> states = Arrays.asList(call.need("statusList").split(","));
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<String, JsonObject> voucher : vouchers(call.state, call.account()).entrySet()) {
                BigDecimal remain = remain(call.state, voucher.getKey(), voucher.getValue());
                String type = voucher.getValue().get("voucher").getAsString();
                String status = remain.signum() > 0 ? "VALID" : "USED";
                if (types.contains(type) && states.contains(status)) {
                    rows.add(Json.obj("privilegeId", voucher.getKey(), "privilegeName", voucher.getValue().get("rewardDesc").getAsString(),
                            "type", type, "status", status, "privilegeBody", Json.obj("remain", Json.scaled(remain, 8), "currency", "USDT")));
                }
            }
            return Json.obj("total", rows.size(), "rows", rows);
        });

        exchange.router.get("selnenor-user/users/favorites/list", call -> {
            List<Map<String, Object>> rows = favorites(call);
            return Json.obj("total", rows.size(), "rows", rows);
        });
        // adds the known symbols of symbolList at the end
        exchange.router.post("selnenor-user/users/favorites", call -> {
            List<Map<String, Object>> rows = favorites(call);
            for (JsonElement symbol : call.array("symbolList")) {
                if (call.state.market.quotes.containsKey(symbol.getAsString()) && indexOf(rows, symbol.getAsString()) < 0) {
                    rows.add(Json.obj("symbol", symbol.getAsString(), "orderNum", rows.size(), "status", 0));
                }
            }
            return null;
        });
        exchange.router.delete("selnenor-user/users/favorites", call -> {
            List<Map<String, Object>> rows = favorites(call);
            rows.removeIf(row -> row.get("symbol").equals(call.need("symbol")));
            renumber(rows);
            return null;
        });
        // the whole list again, in its new order
        exchange.router.put("selnenor-user/users/favorites", call -> {
            List<Map<String, Object>> rows = favorites(call);
            rows.clear();
            for (JsonElement element : call.array("symbolList")) {
                JsonObject row = element.getAsJsonObject();
                rows.add(Json.obj("symbol", row.get("symbol").getAsString(), "orderNum", rows.size(),
                        "status", row.get("status").getAsInt()));
            }
            return null;
        });
        exchange.router.post("selnenor-user/users/favorites/top", call -> {
            List<Map<String, Object>> rows = favorites(call);
            for (JsonElement symbol : call.array("symbolList")) {
                int i = indexOf(rows, symbol.getAsString());
                if (i >= 0) {
                    Map<String, Object> row = rows.remove(i);
                    row.put("status", 1);
                    rows.add(0, row);
                }
            }
            renumber(rows);
            return null;
        });
        exchange.router.post("selnenor-user/users/favorites/revertPosition", call -> {
            List<Map<String, Object>> rows = favorites(call);
            int i = indexOf(rows, call.need("symbol"));
            if (i >= 0) {
                rows.get(i).put("status", 0);
            }
            return null;
        });
    }

    /** The journey's tasks as the welcome bonus activity lists them, done by the account's KYC and deposits. */
    static Object welcomeBonus(Call call) {
        Account account = call.account();
        List<Object> tasks = new ArrayList<>();
        for (JsonObject task : tasks(call.state)) {
            tasks.add(Json.obj("activityId", call.num("activityId", 0), "taskId", task.get("taskId").getAsInt(),
                    "taskName", task.get("name").getAsString(), "status", done(call.state, account, task) ? "SUCCESS" : "INIT"));
        }
        return Json.obj("qualicationId", String.valueOf(account.uid), "taskList", tasks);
    }

    /** The journey's tasks, each once. */
    private static Collection<JsonObject> tasks(State state) {
        Map<Integer, JsonObject> tasks = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> type : state.seed.getAsJsonObject("journey").getAsJsonObject("tasks").entrySet()) {
            for (JsonElement element : type.getValue().getAsJsonArray()) {
                tasks.put(element.getAsJsonObject().get("taskId").getAsInt(), element.getAsJsonObject());
            }
        }
        return tasks.values();
    }

    private static boolean done(State state, Account account, JsonObject task) {
        return task.has("kyc") ? "Verified".equals(account.settings.get("kycStatus"))
                : deposited(state, account, task.get("deposit").getAsBigDecimal());
    }

    /** The vouchers of the account's tasks done, id to task, each worth its reward less what fees used of it. */
    private static Map<String, JsonObject> vouchers(State state, Account account) {
        Map<String, JsonObject> vouchers = new LinkedHashMap<>();
        for (JsonObject task : tasks(state)) {
            if (done(state, account, task)) {
                vouchers.put(account.uid + "-" + task.get("taskId").getAsInt(), task);
            }
        }
        return vouchers;
    }

    private static BigDecimal remain(State state, String id, JsonObject task) {
        return new BigDecimal(task.get("rewardAmount").getAsString().split(" ")[0])
                .subtract(state.area(Records.class).voucherUsed.getOrDefault(id, BigDecimal.ZERO));
    }

    /** Pays a futures fee from the account's futures cashback vouchers as far as they reach; what they paid. */
    static BigDecimal feeFromVouchers(State state, Account account, BigDecimal fee) {
        BigDecimal paid = BigDecimal.ZERO;
        for (Map.Entry<String, JsonObject> voucher : vouchers(state, account).entrySet()) {
            if (voucher.getValue().get("voucher").getAsString().equals("CONTRACT_FEE_DEDUCT")) {
                BigDecimal part = remain(state, voucher.getKey(), voucher.getValue()).min(fee.subtract(paid));
                state.area(Records.class).voucherUsed.merge(voucher.getKey(), part, BigDecimal::add);
                paid = paid.add(part);
            }
        }
        return paid;
    }

    /** Whether a deposit reached the account worth at least the given USDT. */
    private static boolean deposited(State state, Account account, BigDecimal atLeast) {
        for (FundsArea.Deposit deposit : state.area(FundsArea.Records.class).deposits) {
            if (deposit.uid == account.uid && deposit.amount.multiply(state.market.usdtPrice(deposit.coin)).compareTo(atLeast) >= 0) {
                return true;
            }
        }
        return false;
    }

    /** The quote of a symbol, or of the contract whose mark or index symbol it is (".MBTCUSDT"). */
    static Market.Quote quoteOf(State state, String symbol) {
        JsonObject contract = product(state, p -> p.has("markSymbol") && (symbol.equals(p.get("markSymbol").getAsString())
                || symbol.equals(p.get("indexSymbol").getAsString())));
        return state.market.quote(contract == null ? symbol : contract.get("symbol").getAsString());
    }

    /** The symbol's price step: its tickSize, or its quoteTickSizeEv for spot. */
    static BigDecimal tick(State state, Market.Quote quote) {
        JsonObject product = product(state, p -> p.get("symbol").getAsString().equals(quote.symbol));
        return product.has("tickSize") ? product.get("tickSize").getAsBigDecimal()
                : product.get("quoteTickSizeEv").getAsBigDecimal().movePointLeft(quote.priceScale);
    }

    /** The first seed product (spot or contract) that passes the test, else null. */
    static JsonObject product(State state, Predicate<JsonObject> test) {
        for (String list : new String[]{"products", "perpProductsV2"}) {
            for (JsonElement element : state.seed.getAsJsonObject("products").getAsJsonArray(list)) {
                if (test.test(element.getAsJsonObject())) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** When the stand-in's market opened (epoch seconds): a past price stays put, for every run of it. */
    static final long OPENED = now();

    /**
     * The symbol's price at a time: the price of the last move at or before it; before the first move,
     * from the 24 h open towards the seed's last price over the 24 h before the market opened, with a
     * swing that fades out towards then, kept between the seed's low and high. A move leaves the past as it was.
     */
    static BigDecimal price(Market.Quote quote, long time) {
        Map.Entry<Long, BigDecimal> moved = quote.moves.floorEntry(time);
        if (moved != null) {
            return moved.getValue().setScale(quote.priceScale, RoundingMode.HALF_UP);
        }
        double part = Math.max(0, Math.min(1, (time - (OPENED - 86400)) / 86400.0));
        double open = quote.open.doubleValue();
        double base = open + (quote.seedLast.doubleValue() - open) * part;
        double swing = (quote.seedHigh.doubleValue() - quote.seedLow.doubleValue()) / 4
                * Math.sin(time / 3600.0 * 1.7 + quote.symbol.length()) * (1 - part);
        double price = Math.max(quote.seedLow.doubleValue(), Math.min(quote.seedHigh.doubleValue(), base + swing));
        return BigDecimal.valueOf(price).setScale(quote.priceScale, RoundingMode.HALF_UP);
    }

    /** A price as the symbol's messages carry it: scaled for spot and coin contracts, plain for USDT ones. */
    static Object value(Market.Quote quote, BigDecimal price) {
        return quote.type.equals("PerpetualV2") ? Json.plain(price) : Json.scaled(price, quote.priceScale);
    }

    /** A book or trade price: scaled by the price scale, as text for USDT contracts. */
    static Object scaled(Market.Quote quote, BigDecimal price) {
        long scaled = Json.scaled(price, quote.priceScale);
        return quote.type.equals("PerpetualV2") ? (Object) String.valueOf(scaled) : scaled;
    }

    /** The candle row that starts at a time; the current one closes at the last price. */
    static List<Object> candle(Market.Quote quote, long time, int interval) {
        BigDecimal open = price(quote, time);
        BigDecimal close = time + interval > now() ? quote.last : price(quote, time + interval);
        BigDecimal volume = quote.volume.multiply(BigDecimal.valueOf(interval)).divide(BigDecimal.valueOf(86400), 8, RoundingMode.HALF_UP);
        Object qty = quote.spot ? Json.scaled(volume, 8) : quote.type.equals("PerpetualV2") ? Json.plain(volume) : (Object) volume.longValue();
        return Json.list(time, interval, value(quote, open), value(quote, open), value(quote, open.max(close)),
                value(quote, open.min(close)), value(quote, close), qty, value(quote, volume.multiply(close)));
    }

    static List<Object> candles(Market.Quote quote, int interval, long from, long to) {
        List<Object> rows = new ArrayList<>();
        for (long t = Math.max(from, to - 1000L * interval) / interval * interval; t < Math.min(to, now() + 1); t += interval) {
            rows.add(candle(quote, t, interval));
        }
        return rows;
    }

    private static Object klineMessage(Exchange exchange, JsonArray params, String key) {
        String symbol = params.get(0).getAsString();
        int interval = params.get(1).getAsInt();
        Market.Quote quote = quoteOf(exchange.state(), symbol);
        long to = now() / interval * interval + interval;
        return Json.obj("symbol", symbol, "type", "snapshot", "priceScale", quote.type.equals("PerpetualV2") ? 0 : quote.priceScale,
                "qtyScale", 8, key, candles(quote, interval, to - 200L * interval, to));
    }

    /** Candle history of the symbols asked ("symbol" or "symbol,markSymbol"), by symbol. */
    private static Object klines(Call call, boolean byPage) {
        int interval = (int) call.num("resolution", 60);
        long to = byPage ? now() : call.num("to", now());
        long from = byPage ? to - 200L * interval : call.num("from", to - 200L * interval);
        Map<String, Object> bySymbol = new LinkedHashMap<>();
        for (String symbol : call.need("symbol").split(",")) {
            bySymbol.put(symbol, candles(quoteOf(call.state, symbol), interval, from, to));
        }
        return bySymbol;
    }

    /** Twenty levels a side around the last price, a tick apart, sizes growing away from it. */
    private static Object book(Exchange exchange, JsonArray params, String key) {
        String symbol = params.get(0).getAsString();
        Market.Quote quote = exchange.state().market.quote(symbol);
        BigDecimal tick = tick(exchange.state(), quote);
        List<Object> asks = new ArrayList<>();
        List<Object> bids = new ArrayList<>();
        for (int i = 1; i <= 20; i++) {
            BigDecimal size = BigDecimal.valueOf(i).divide(BigDecimal.valueOf(4), 4, RoundingMode.HALF_UP);
            Object qty = quote.spot ? Json.scaled(size, 8) : quote.type.equals("PerpetualV2") ? Json.plain(size) : (Object) (long) (i * 100);
            asks.add(Json.list(scaled(quote, quote.last.add(tick.multiply(BigDecimal.valueOf(i)))), qty));
            bids.add(Json.list(scaled(quote, quote.last.subtract(tick.multiply(BigDecimal.valueOf(i)))), qty));
        }
        return Json.obj("symbol", symbol, "type", "snapshot", "depth", 30, "sequence", now(), key, Json.obj("asks", asks, "bids", bids));
    }

    /** The last trades: the latest at the last price, earlier ones at the prices before it. */
    private static Object trades(Exchange exchange, JsonArray params, String key) {
        String symbol = params.get(0).getAsString();
        Market.Quote quote = exchange.state().market.quote(symbol);
        List<Object> rows = new ArrayList<>();
        long time = now();
        for (int i = 0; i < 15; i++) {
            BigDecimal price = i == 0 ? quote.last : price(quote, time - i * 60L);
            BigDecimal size = BigDecimal.valueOf(i % 4 + 1).divide(BigDecimal.valueOf(100), 4, RoundingMode.HALF_UP);
            Object qty = quote.spot ? Json.scaled(size, 8) : quote.type.equals("PerpetualV2") ? Json.plain(size) : (Object) (long) (i + 1);
            rows.add(Json.list((time - i * 60L) * 1_000_000_000L, i % 2 == 0 ? "Buy" : "Sell", scaled(quote, price), qty));
        }
        return Json.obj("symbol", symbol, "type", "snapshot", "sequence", time, key, rows);
    }

    private static List<Map<String, Object>> favorites(Call call) {
        return call.state.area(Records.class).favorites.computeIfAbsent(call.account().uid, uid -> new ArrayList<>());
    }

    private static int indexOf(List<Map<String, Object>> rows, String symbol) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).get("symbol").equals(symbol)) {
                return i;
            }
        }
        return -1;
    }

    private static void renumber(List<Map<String, Object>> rows) {
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("orderNum", i);
        }
    }
}
