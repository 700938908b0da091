package exchange;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the exchange stand-in (see Exchange): spot trading. Orders rest in the account's book
 * with their cost frozen ("spot.locked"), fill against the market's last price (a market order at
 * once, a limit order when the price reaches it, a conditional order when its trigger is crossed),
 * and go out on the "wo" topic with the spot wallets.
 */
final class SpotArea implements Area {

    static final String SPOT = "spot";
    /** What orders of an account kind hold frozen: kind + LOCKED. */
    static final String LOCKED = ".locked";
    /** Scale of the Ep/Ev integers of spot (prices and coin amounts). */
    static final int SCALE = 8;
    static final BigDecimal MAKER_RATE = new BigDecimal("0.001");
    static final BigDecimal TAKER_RATE = new BigDecimal("0.001");
    /** The users' discountWithCcy while fees are paid with PT. */
    static final int PT_CODE = 399;

    /** One spot order and what it has filled. */
    static final class Order {
        /** The account kind it trades from: "spot", or "margin" (MarginArea). */
        String kind = SPOT;
        String id;
        String clOrdID;
        long uid;
        String symbol;
        String base;
        String quote;
        String side;
        String ordType;
        String qtyType;
        String timeInForce;
        String status;
        String direction = "";
        BigDecimal price = BigDecimal.ZERO;
        BigDecimal stopPx = BigDecimal.ZERO;
        BigDecimal baseQty = BigDecimal.ZERO;
        BigDecimal quoteQty = BigDecimal.ZERO;
        BigDecimal cumBase = BigDecimal.ZERO;
        BigDecimal cumQuote = BigDecimal.ZERO;
        BigDecimal fee = BigDecimal.ZERO;
        String feeCoin = "";
        /** What the order holds frozen, in the coin it pays with. */
        BigDecimal frozen = BigDecimal.ZERO;
        long createTimeNs;
        long updateTimeNs;

        boolean buy() {
            return "Buy".equals(side);
        }

        boolean open() {
            return "New".equals(status) || "Untriggered".equals(status);
        }

        String payCoin() {
            return buy() ? quote : base;
        }
    }

    /** Every spot order, in the order they came. */
    static final class Book {
        final List<Order> orders = new ArrayList<>();
        long nextId = 1;
    }

    @Override
    public void register(Exchange exchange) {
        exchange.router.post("spot/orders", call -> {
            Account account = call.account();
            Order order = place(call, account, SPOT);
            exchange.sockets.pushUser(account.uid);
            return json(call.state, order);
        });
        exchange.router.put("spot/orders", call -> {
            Account account = call.account();
            Order order = find(call.state, account, call.need("orderID"));
            unfreeze(account, order);
            order.price = ev(call, "priceEp", order.price);
            order.stopPx = ev(call, "stopPxEp", order.stopPx);
            order.baseQty = ev(call, "baseQtyEv", order.baseQty);
            order.quoteQty = ev(call, "quoteQtyEv", order.quoteQty);
            freeze(account, order);
            order.updateTimeNs = nanos();
            match(call.state, order);
            exchange.sockets.pushUser(account.uid);
            return json(call.state, order);
        });
        exchange.router.delete("spot/orders", call -> {
            Account account = call.account();
            Order order = find(call.state, account, call.need("orderID"));
            cancel(account, order);
            exchange.sockets.pushUser(account.uid);
            return Json.obj("orderID", order.id);
        });
        exchange.router.delete("spot/orders/cancel-all", call -> {
            Account account = call.account();
            for (Order order : call.state.area(Book.class).orders) {
                if (order.uid == account.uid && order.open() && order.kind.equals(SPOT) && asked(call, "symbol", order.symbol)) {
                    cancel(account, order);
                }
            }
            exchange.sockets.pushUser(account.uid);
            return true;
        });
        exchange.router.get("selnenor-user/spot/order/details", call -> {
            Account account = call.account();
            List<Object> rows = new ArrayList<>();
            for (Order order : newestFirst(call.state)) {
                if (order.uid == account.uid && !order.open() && order.kind.equals(SPOT) && asked(call, "symbol", order.symbol)
                        && asked(call, "ordStatus", order.status) && asked(call, "ordType", order.ordType)) {
                    rows.add(json(call.state, order));
                }
            }
            int offset = (int) call.num("offset", 0);
            int limit = (int) call.num("limit", 20);
            return Json.obj("rows", rows.subList(Math.min(offset, rows.size()), Math.min(offset + limit, rows.size())), "total", rows.size());
        });
        exchange.router.get("selnenor-user/spot/order/detail", call ->
                json(call.state, find(call.state, call.account(), call.need("orderId"))));
        exchange.router.get("exchange-account/users/vip/profile", call -> {
            Account account = call.account();
            return Json.obj("userId", String.valueOf(account.uid), "parentId", "0", "effectiveLevel", 0, "vipLevel", 0,
                    "spotMakerFeeEr", Json.scaled(MAKER_RATE, SCALE), "spotTakerFeeEr", Json.scaled(TAKER_RATE, SCALE),
                    "contractMakerFeeEr", 10000, "contractTakerFeeEr", 60000);
        });
        // the switch that pays spot fees with PT at a discount
        exchange.router.get("margin/currency/discount", call -> {
            Account account = call.account();
            return Json.obj("walletType", "SPOT", "currency", "PT", "kickOff", ptDiscount(account) ? 1 : 0,
                    "createTime", account.createTime, "updateTime", System.currentTimeMillis());
        });
        exchange.router.post("margin/currency/discount", call -> {
            Account account = call.account();
            account.settings.put("spotPtKickOff", call.num("kickOff", 0) == 1);
            exchange.sockets.pushUser(account.uid);
            return true;
        });
        // {wallets, users, orders: {open, closed}}: the account's spot side, a snapshot and then its changes
        exchange.sockets.userTopic("wo", (conn, params, out) -> {
            Account account = exchange.state().account(conn.uid);
            List<Object> wallets = FundsArea.spotWallets(exchange.state(), account);
            message(conn, "wo", params, "orders", exchange.state(), account, SPOT, order -> json(exchange.state(), order), Json.obj("wallets", wallets,
                    "users", Json.list(Json.obj("userID", account.uid, "makerFeeRateEr", Json.scaled(MAKER_RATE, SCALE),
                            "takerFeeRateEr", Json.scaled(TAKER_RATE, SCALE), "discountWithCcy", ptDiscount(account) ? PT_CODE : 0, "userStatus", "Normal")),
                    "sequence", System.nanoTime(), "timestamp", nanos()), out);
        });
    }

    /**
     * A "wo" or "mao" message of an account kind's orders (under ordersKey, each as row makes it): its snapshot
     * (the open orders) when subscribed, then, as ContractArea's "aop_p1", an increment of what changed since its
     * last message: the orders new or amended among "open", those filled or cancelled among "closed"; none when
     * neither they nor the rest of the message changed.
     */
    static void message(Sockets.Conn conn, String topic, com.google.gson.JsonArray params, String ordersKey, State state, Account account,
                        String kind, java.util.function.Function<Order, Map<String, Object>> row, Map<String, Object> message, List<Object> out) {
        String key = params.size() == 0 ? topic : topic + " " + params;
        Map<String, Object> now = new LinkedHashMap<>();
        Map<String, Object> last = conn.held.put(key, now);
        boolean snapshot = last == null || !conn.sent.containsKey(key);
        now.put("", String.valueOf(Sockets.unclocked(Json.parse(Json.write(message)))));
        List<Object> open = new ArrayList<>();
        List<Object> closed = new ArrayList<>();
        for (Order order : state.area(Book.class).orders) {
            if (order.uid == account.uid && order.kind.equals(kind)) {
                Map<String, Object> json = row.apply(order);
                now.put(order.id, Json.write(json));
                if (snapshot ? order.open() : !now.get(order.id).equals(last.get(order.id))) {
                    (order.open() ? open : closed).add(json);
                }
            }
        }
        if (snapshot || !open.isEmpty() || !closed.isEmpty() || !now.get("").equals(last.get(""))) {
            message.put(ordersKey, Json.obj("open", open, "closed", closed, "fills", Json.list()));
            message.put("type", snapshot ? "snapshot" : "incremental");
            out.add(message);
        }
    }

    /** Whether a filter of the request (absent or empty: any; else a comma list) lets the value through. */
    static boolean asked(Call call, String name, String value) {
        String asked = call.str(name, "");
        return asked.isEmpty() || java.util.Arrays.asList(asked.split(",")).contains(value);
    }

    /** The coins of a wallet kind, held or frozen. */
    static List<String> coins(Account account, String kind) {
        List<String> coins = new ArrayList<>(account.wallet(kind).keySet());
        for (String coin : account.wallet(kind + LOCKED).keySet()) {
            if (!coins.contains(coin)) {
                coins.add(coin);
            }
        }
        return coins;
    }

    /** A new order from the request, in Ep/Ev integers for spot and plain Rp/Rq decimals for margin. */
    static Order place(Call call, Account account, String kind) {
        Market.Quote quote = call.state.market.quote(call.need("symbol"));
        if (!quote.spot) {
            throw new Refusal(6001, "Unknown symbol " + quote.symbol);
        }
        Book book = call.state.area(Book.class);
        Order order = new Order();
        order.kind = kind;
        order.id = kind.substring(0, 1).toUpperCase() + (book.nextId++);
        String p = kind.equals(SPOT) ? "Ep" : "Rp";
        String q = kind.equals(SPOT) ? "Ev" : "Rq";
        order.clOrdID = call.str("clOrdID", "");
        order.uid = account.uid;
        order.symbol = quote.symbol;
        String[] coins = coins(call.state, quote.symbol);
        order.base = coins[0];
        order.quote = coins[1];
        order.side = call.need("side");
        order.ordType = call.need("ordType");
        order.qtyType = call.str("qtyType", "ByBase");
        order.timeInForce = call.str("timeInForce", "GoodTillCancel");
        order.price = ev(call, "price" + p, BigDecimal.ZERO);
        order.baseQty = ev(call, "baseQty" + q, BigDecimal.ZERO);
        order.quoteQty = ev(call, "quoteQty" + q, BigDecimal.ZERO);
        if (order.baseQty.signum() <= 0 && order.quoteQty.signum() <= 0) {
            throw new Refusal(10002, "Order quantity is invalid");
        }
        order.createTimeNs = order.updateTimeNs = nanos();
        if (call.has("stopPx" + p)) {
            order.stopPx = ev(call, "stopPx" + p, BigDecimal.ZERO);
            order.direction = "≥".equals(call.str("direction")) ? "Rising" : "Falling";
            order.status = "Untriggered";
        } else {
            order.status = "New";
        }
        freeze(account, order);
        book.orders.add(order);
        match(call.state, order);
        return order;
    }

    /** The base and quote coin of a spot symbol, from the seed's products. */
    static String[] coins(State state, String symbol) {
        for (com.google.gson.JsonElement element : state.seed.getAsJsonObject("products").getAsJsonArray("products")) {
            com.google.gson.JsonObject product = element.getAsJsonObject();
            if (symbol.equals(product.get("symbol").getAsString())) {
                return new String[]{product.get("baseCurrency").getAsString(), product.get("quoteCurrency").getAsString()};
            }
        }
        throw new Refusal(6001, "Unknown symbol " + symbol);
    }

    /** The coin an order pays with is frozen: a buy its cost at its price (or the market's), a sell its base. */
    private static void freeze(Account account, Order order) {
        BigDecimal price = order.price.signum() > 0 ? order.price : order.stopPx.signum() > 0 ? order.stopPx : BigDecimal.ZERO;
        if (order.buy()) {
            order.frozen = "ByQuote".equals(order.qtyType) ? order.quoteQty : order.baseQty.multiply(price);
        } else {
            order.frozen = "ByQuote".equals(order.qtyType) && price.signum() > 0
                    ? order.quoteQty.divide(price, SCALE, RoundingMode.UP) : order.baseQty;
        }
        order.frozen = order.frozen.setScale(SCALE, RoundingMode.UP);
        account.move(order.kind, order.kind + LOCKED, order.payCoin(), order.frozen);
    }

    private static void unfreeze(Account account, Order order) {
        account.move(order.kind + LOCKED, order.kind, order.payCoin(), order.frozen);
        order.frozen = BigDecimal.ZERO;
    }

    static void cancel(Account account, Order order) {
        if (!order.open()) {
            throw new Refusal(10003, "Order is already closed");
        }
        unfreeze(account, order);
        order.status = "Canceled";
        order.updateTimeNs = nanos();
    }

    /**
     * The order meets the market: an untriggered one whose trigger the last price crossed becomes
     * a market or limit order, a market order fills at the last price, a limit one when the last
     * price reaches it.
     */
    static void match(State state, Order order) {
        BigDecimal last = state.market.last(order.symbol);
        if ("Untriggered".equals(order.status)) {
            boolean crossed = "Rising".equals(order.direction) ? last.compareTo(order.stopPx) >= 0 : last.compareTo(order.stopPx) <= 0;
            if (!crossed) {
                return;
            }
            order.status = "New";
        }
        if (!"New".equals(order.status)) {
            return;
        }
        boolean market = order.ordType.contains("Market") || "Stop".equals(order.ordType);
        boolean reached = order.buy() ? last.compareTo(order.price) <= 0 : last.compareTo(order.price) >= 0;
        if (market || reached) {
            fill(state, order, market ? last : order.price);
        }
    }

    /** The whole order fills at the price; the taker fee is taken from the coin received. */
    private static void fill(State state, Order order, BigDecimal price) {
        Account account = state.account(order.uid);
        BigDecimal base = "ByQuote".equals(order.qtyType) ? order.quoteQty.divide(price, SCALE, RoundingMode.DOWN) : order.baseQty;
        BigDecimal cost = "ByQuote".equals(order.qtyType) ? order.quoteQty : base.multiply(price).setScale(SCALE, RoundingMode.UP);
        unfreeze(account, order);
        BigDecimal rate = takerRate(state, account);
        if (order.buy()) {
            account.debit(order.kind, order.quote, cost);
            order.fee = base.multiply(rate).setScale(SCALE, RoundingMode.UP);
            order.feeCoin = order.base;
            account.credit(order.kind, order.base, base.subtract(order.fee));
        } else {
            account.debit(order.kind, order.base, base);
            order.fee = cost.multiply(rate).setScale(SCALE, RoundingMode.UP);
            order.feeCoin = order.quote;
            account.credit(order.kind, order.quote, cost.subtract(order.fee));
        }
        order.cumBase = base;
        order.cumQuote = cost;
        order.status = "Filled";
        order.updateTimeNs = nanos();
    }

    /** The market moved: every open order of the symbol meets the new price. */
    static void marketMoved(Exchange exchange, String symbol) {
        for (Order order : new ArrayList<>(exchange.state().area(Book.class).orders)) {
            if (order.symbol.equals(symbol) && order.open()) {
                match(exchange.state(), order);
                exchange.sockets.pushUser(order.uid);
            }
        }
    }

    static Order find(State state, Account account, String id) {
        for (Order order : state.area(Book.class).orders) {
            if (order.uid == account.uid && order.id.equals(id)) {
                return order;
            }
        }
        throw new Refusal(10003, "Order not found");
    }

    static List<Order> newestFirst(State state) {
        List<Order> orders = new ArrayList<>(state.area(Book.class).orders);
        java.util.Collections.reverse(orders);
        return orders;
    }

    /** An order as the socket's TWOOrderModel, the REST TSpotMarketOrderResp and TSpotOrderHistoryItem read it. */
    static Map<String, Object> json(State state, Order order) {
        BigDecimal avg = order.cumBase.signum() > 0 ? order.cumQuote.divide(order.cumBase, SCALE, RoundingMode.HALF_UP) : BigDecimal.ZERO;
        boolean byBase = !"ByQuote".equals(order.qtyType);
        boolean closed = !order.open();
        Map<String, Object> json = new LinkedHashMap<>(Json.obj(
                "orderID", order.id, "clOrdID", order.clOrdID, "symbol", order.symbol, "side", order.side,
                "ordType", order.ordType, "qtyType", order.qtyType, "timeInForce", order.timeInForce,
                "ordStatus", order.status, "action", "New", "trigger", order.stopPx.signum() > 0 ? "ByLastPrice" : "UNSPECIFIED",
                "priceEp", Json.scaled(order.price, SCALE), "stopPxEp", Json.scaled(order.stopPx, SCALE), "stopDirection", order.direction,
                "baseQtyEv", Json.scaled(order.baseQty, SCALE), "quoteQtyEv", Json.scaled(order.quoteQty, SCALE),
                "cumBaseQtyEv", Json.scaled(order.cumBase, SCALE), "cumQuoteQtyEv", Json.scaled(order.cumQuote, SCALE),
                "cumBaseValueEv", Json.scaled(order.cumBase, SCALE), "cumQuoteValueEv", Json.scaled(order.cumQuote, SCALE),
                "leavesBaseQtyEv", closed || !byBase ? 0 : Json.scaled(order.baseQty.subtract(order.cumBase), SCALE),
                "leavesQuoteQtyEv", closed || byBase ? 0 : Json.scaled(order.quoteQty.subtract(order.cumQuote), SCALE),
                "avgPriceEp", Json.scaled(avg, SCALE), "avgTransactPriceEp", Json.scaled(avg, SCALE),
                "cumFeeEv", Json.scaled(order.fee, SCALE), "feeCurrency", order.feeCoin.isEmpty() ? (order.buy() ? order.base : order.quote) : order.feeCoin,
                "baseCurrency", order.base, "quoteCurrency", order.quote, "bizError", 0, "userID", order.uid,
                "createTimeNs", order.createTimeNs, "transactTimeNs", String.valueOf(order.updateTimeNs),
                "execStatus", order.status, "spotOrderDetailsVos", Json.list()));
        if (order.cumBase.signum() > 0) {
            json.put("spotOrderDetailsVos", Json.list(Json.obj("transactTime", order.updateTimeNs / 1_000_000L,
                    "transactPriceEp", Json.scaled(avg, SCALE), "transactBaseQtyEv", Json.scaled(order.cumBase, SCALE),
                    "transactQuoteQtyEv", Json.scaled(order.cumQuote, SCALE), "tradingFeeEv", Json.scaled(order.fee, SCALE))));
        }
        return json;
    }

    /** The account's taker fee rate: 20 % off while it pays fees with PT. */
    static BigDecimal takerRate(State state, Account account) {
        return ptDiscount(account) ? TAKER_RATE.multiply(new BigDecimal("0.8")) : TAKER_RATE;
    }

    static boolean ptDiscount(Account account) {
        return Boolean.TRUE.equals(account.settings.get("spotPtKickOff"));
    }

    static BigDecimal ev(BigDecimal scaled) {
        return scaled.movePointLeft(SCALE);
    }

    /** A value of the request by name (scaled when it is an Ep/Ev one), or the value given when it isn't there. */
    static BigDecimal ev(Call call, String name, BigDecimal otherwise) {
        if (!call.has(name)) {
            return otherwise;
        }
        return name.endsWith("Ep") || name.endsWith("Ev") ? ev(call.dec(name)) : call.dec(name);
    }

    static long nanos() {
        return System.currentTimeMillis() * 1_000_000L;
    }
}
