package exchange;

import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Part of the exchange stand-in (see Exchange): the futures (the Futures books). Orders,
 * positions, leverage and margin go through REST; the account, its open orders and positions go
 * out on the private socket topic "aop_p1", a snapshot on subscribe and then increments of what
 * changed; "aop_p1" with a list of uids sends those of the account's copy and bot sub-accounts.
 * The coin-settled symbols (BTCUSD, cETHUSD) take the one-way paths ("orders", "positions/...")
 * and go out on "aop_v1", with a futures account per settle coin, their prices and values as the
 * scaled Ep/Ev integers.
 */
final class ContractArea implements Area {

    @Override
    public void register(Exchange exchange) {
        exchange.sockets.userTopic("aop_p1", (conn, params, out) -> {
            boolean sent = conn.sent.containsKey("aop_p1 " + params);
            if (params.size() > 3 && params.get(3).isJsonArray()) {
                // [5, false, true, [uids]]: those of the account's copy (CopyArea) and bot (BotArea) sub-accounts among the
                // uids; a copy's as a snapshot when subscribed, then its changes
                for (JsonElement uid : params.get(3).getAsJsonArray()) {
                    if (CopyArea.subAccounts(exchange.state(), conn.uid).contains(uid.getAsLong())) {
                        Map<String, Object> aop = aop(exchange.state(), uid.getAsLong(), false);
                        aop.put("type", sent ? "incremental" : "snapshot");
                        out.add(aop);
                    }
                    BotArea.aop(exchange.state(), conn.uid, uid.getAsLong(), out);
                }
            } else {
                own(exchange, conn, "aop_p1 " + params, false, out);
            }
        });
        exchange.sockets.userTopic("aop_v1", (conn, params, out) -> own(exchange, conn, "aop_v1 " + params, true, out));
        exchange.router.get("accounts/accountPositions", call -> Json.obj("positions", positionRows(call.state, call.account(), true)));
        exchange.router.get("g-accounts/accountPositionsForAll", call -> {
            Account account = call.account();
            return Json.list(Json.obj("accountId", account.uid * 100 + 3, "currency", Futures.coin(call.state),
                    "positions", positionRows(call.state, account, false)));
        });
        for (String path : List.of("g-orders", "orders")) {
            exchange.router.post(path, call -> place(exchange, call, path.equals("orders") ? call.need("symbol") : null));
        }
        orders(exchange);
        customSettings(exchange);
        closeAlerts(exchange);
        pnlLists(exchange);
        exchange.router.put("g-positions/batch-switch-pos-mode-sync", call -> {
            Account account = call.account();
            Futures.Book book = Futures.of(call.state, account);
            String mode = call.need("targetPosMode");
            for (Futures.Position position : book.positions.values()) {
                if (position.size.signum() != 0) {
                    throw new Refusal(20004, "Position mode can't be changed while there are positions");
                }
            }
            for (Futures.Order order : book.orders) {
                if (order.open()) {
                    throw new Refusal(20004, "Position mode can't be changed while there are open orders");
                }
            }
            for (Market.Quote quote : call.state.market.quotes.values()) {
                if (quote.type.equals("PerpetualV2")) {
                    BigDecimal leverage = Futures.positions(book, quote.symbol).get(0).leverage;
                    book.posModes.put(quote.symbol, mode);
                    Futures.positions(book, quote.symbol).forEach(position -> position.leverage = leverage);
                }
            }
            exchange.sockets.pushUser(account.uid);
            return null;
        });
        for (String path : List.of("g-positions/leverage", "positions/leverage")) {
            exchange.router.put(path, call -> {
                Account account = call.account();
                Futures.Book book = Futures.of(call.state, account);
                String symbol = call.need("symbol");
                String oneWay = path.startsWith("g-") ? null : symbol;
                for (Futures.Position position : Futures.positions(book, symbol)) {
                    String given = "Long".equals(position.posSide) ? "longLeverageRr" : "Short".equals(position.posSide) ? "shortLeverageRr" : "leverageRr";
                    if (call.has(name(given, oneWay))) {
                        position.leverage = dec(call, given, oneWay);
                    }
                }
                exchange.sockets.pushUser(account.uid);
                return null;
            });
        }
    }

    /** A new order from the two-way path, or from the one-way one (oneWay: its symbol), whose fields are scaled. */
    private static Object place(Exchange exchange, Call call, String oneWay) {
        Account account = call.account();
        Futures.Order order = new Futures.Order();
        order.clOrdID = call.str("clOrdID", "");
        order.symbol = call.need("symbol");
        order.side = call.need("side");
        order.posSide = call.str("posSide", "Merged");
        order.ordType = call.str("ordType", "Market");
        order.timeInForce = call.str("timeInForce", "GoodTillCancel");
        order.qty = dec(call, "orderQtyRq", oneWay);
        order.pegPriceType = call.str("pegPriceType", "UNSPECIFIED").equals("UNSPECIFIED") ? "Unspecified" : call.str("pegPriceType");
        order.pegOffset = dec(call, "pegOffsetValueRp", oneWay);
        order.pegRatio = dec(call, "pegOffsetProportionRr", oneWay);
        order.price = dec(call, "priceRp", oneWay);
        order.stopPx = dec(call, "stopPxRp", oneWay);
        order.takeProfit = dec(call, "takeProfitRp", oneWay);
        order.stopLoss = dec(call, "stopLossRp", oneWay);
        order.trigger = call.str("triggerType", "");
        order.tpTrigger = call.str("tpTrigger", "");
        order.slTrigger = call.str("slTrigger", "");
        order.reduceOnly = call.bool("reduceOnly") || call.bool("closeOnTrigger");
        order.execInst = "PostOnly".equals(order.timeInForce) ? "ParticipateDoNotInitiate"
                : call.bool("closeOnTrigger") ? "CloseOnTrigger" : order.reduceOnly ? "ReduceOnly" : "";
        order.actionBy = call.str("actionBy", order.actionBy);
        Futures.place(call.state, account, order);
        exchange.sockets.pushUser(account.uid);
        return Json.obj("orderID", order.id, "clOrdID", order.clOrdID, "symbol", order.symbol, "side", order.side,
                "actionTimeNs", order.time * 1_000_000, "transactTimeNs", order.time * 1_000_000);
    }

    /** The account's own "aop_p1" (or, coin-settled, "aop_v1"): a snapshot when subscribed (or connected), then what changed since the last message. */
    private static void own(Exchange exchange, Sockets.Conn conn, String key, boolean coinSettled, List<Object> out) {
        Map<String, Object> aop = aop(exchange.state(), conn.uid, coinSettled);
        Map<String, Object> last = conn.held.put(key, aop);
        Map<String, Object> changes = conn.sent.containsKey(key) ? changes(exchange.state(), conn.uid, last, aop) : aop;
        if (changes != null) {
            out.add(changes);
        }
    }

    /** A request field's name on the one-way paths (oneWay: the symbol): an Rp/Rv/Rr decimal's Ep/Ev/Er integer, an Rq quantity plain. */
    private static String name(String name, String oneWay) {
        String head = name.substring(0, name.length() - 2);
        return oneWay == null ? name : name.endsWith("Rq") ? head : head + "E" + name.charAt(name.length() - 1);
    }

    /** A request decimal by its two-way name; on the one-way paths its scaled form, scaled back by the symbol's scales. */
    private static BigDecimal dec(Call call, String name, String oneWay) {
        BigDecimal value = dec(call, name(name, oneWay));
        return oneWay == null ? value : value.movePointLeft(scale(call.state, oneWay, name.charAt(name.length() - 1)));
    }

    /** The places that a symbol's scaled prices (p), values (v) and ratios (r, the products' ratioScale) carry. */
    private static int scale(State state, String symbol, char kind) {
        return kind == 'p' ? state.market.quote(symbol).priceScale : kind == 'v' ? FundsArea.scale(state, Futures.coin(state, symbol))
                : kind == 'r' ? 8 : 0;
    }

    /**
     * The account's own futures settings (slippage per pair, position and pilot settings): one record
     * per bizKey, written over only by a newer version (an older one is answered false).
     */
    @SuppressWarnings("unchecked")
    private static void customSettings(Exchange exchange) {
        exchange.router.get("contract-biz/cfg/customize/query", call -> {
            Map<String, Object> records = (Map<String, Object>) call.account().settings.computeIfAbsent("customize", k -> new TreeMap<>());
            List<Object> rows = new ArrayList<>();
            records.forEach((key, record) -> {
                if (key.equals(call.str("bizKey", key))) {
                    rows.add(record);
                }
            });
            return rows;
        });
        exchange.router.post("contract-biz/cfg/customize/update", call -> {
            Account account = call.account();
            Map<String, Object> records = (Map<String, Object>) account.settings.computeIfAbsent("customize", k -> new TreeMap<>());
            String key = call.need("bizKey");
            long version = call.num("version", 0);
            Map<String, Object> old = (Map<String, Object>) records.get(key);
            if (old != null && version <= (long) old.get("version")) {
                return false;
            }
            records.put(key, Json.obj("bizKey", key, "bizVal", call.need("bizVal"), "userId", account.uid, "version", version));
            return true;
        });
    }

    /**
     * The summary of the positions closed since the app last showed it (lastTimeNs; coin-settled
     * futures, coinLastTimeNs, hold none here): the latest one's PnL and ROI (screen 1) and, when
     * several closed, their count, total and most profitable symbol (screen 3). A close goes out
     * on "service.contract-biz", on which the app asks for it.
     */
    private static void closeAlerts(Exchange exchange) {
        exchange.router.get("contract-biz/closePosition/getAlertList", call -> {
            long since = call.num("lastTimeNs", 0);
            List<Object> screens = new ArrayList<>();
            BigDecimal pnl = BigDecimal.ZERO;
            BigDecimal cost = BigDecimal.ZERO;
            BigDecimal fee = BigDecimal.ZERO;
            Futures.Closed best = null;
            List<Futures.Closed> closes = new ArrayList<>();
            for (Futures.Closed closed : Futures.of(call.state, call.account()).closed) {
                if (closed.closeTime * 1_000_000 > since && !Futures.coinSettled(call.state, closed.symbol)) {
                    closes.add(closed);
                    pnl = pnl.add(closed.pnl);
                    cost = cost.add(cost(closed));
                    fee = fee.add(closed.fee);
                    best = best == null || closed.pnl.compareTo(best.pnl) > 0 ? closed : best;
                }
            }
            if (!closes.isEmpty()) {
                Futures.Closed last = closes.get(0);
                // The funding fee in this summary is fixed at 0, unlike a real perpetual futures
                // venue, which settles funding on open positions.
                screens.add(Json.obj("screenType", 1, "symbol", last.symbol, "side", "Buy".equals(last.side) ? 1 : 2,
                        "leverage", last.leverage.abs(), "pnl", last.pnl, "closedRoi", last.pnl.divide(cost(last), 8, RoundingMode.HALF_UP),
                        "openPrice", last.entry, "closePrice", last.exit, "excFee", last.fee, "fundingFee", 0, "ptFeeRv", 0));
                if (closes.size() > 1) {
                    screens.add(Json.obj("screenType", 3, "symbol", best.symbol, "positionNum", closes.size(), "pnl", pnl,
                            "closedRoi", pnl.divide(cost, 8, RoundingMode.HALF_UP), "excFee", fee, "fundingFee", 0, "ptFeeRv", 0));
                }
            }
            return Json.obj("lastTimeNs", String.valueOf(closes.isEmpty() ? since : closes.get(0).closeTime * 1_000_000),
                    "coinLastTimeNs", call.str("coinLastTimeNs", "0"), "screens", screens);
        });
        exchange.sockets.userTopic("service.contract-biz", (conn, params, out) -> {
            List<Futures.Closed> closed = Futures.of(exchange.state(), exchange.state().account(conn.uid)).closed;
            if (!closed.isEmpty()) {
                out.add(Json.obj("msgType", "service.contract-biz", "pushType", "closePosition",
                        "payload", Json.list(Json.obj("eventType", "closePosition", "positions", closed.size()))));
            }
        });
    }

    /**
     * The PnL page's lists from beginTimeMs to endTimeMs: the positions closed, the fees charged per
     * day and symbol (one rate on every fill), and the funding, which the stand-in doesn't charge.
     */
    private static void pnlLists(Exchange exchange) {
        exchange.router.get("contract-biz/closed-position", call -> {
            List<Object> rows = new ArrayList<>();
            for (Futures.Closed closed : Futures.of(call.state, call.account()).closed) {
                if (inPnl(call, closed.symbol, closed.closeTime)) {
                    rows.add(Json.obj("symbol", closed.symbol, "currency", Futures.coin(call.state), "side", "Buy".equals(closed.side) ? 1 : 2,
                            "posSide", "Long".equals(closed.posSide) ? 1 : "Short".equals(closed.posSide) ? 2 : 3,
                            "closedAssetSizeRq", Json.plain(closed.size), "closedPnlRv", Json.plain(closed.pnl), "realizedPnlRv", Json.plain(closed.pnl),
                            "openPriceRp", Json.plain(closed.entry), "closePriceRp", Json.plain(closed.exit), "leverage", Json.plain(closed.leverage.abs()),
                            "roi", Json.plain(closed.pnl.divide(cost(closed), 8, RoundingMode.HALF_UP)), "exchangeFeeRv", Json.plain(closed.fee),
                            "fundingFeeRv", 0, "openedTimeMs", closed.openTime, "closedTimeMs", closed.closeTime, "term", 1));
                }
            }
            return LendingArea.page(call, rows);
        });
        exchange.router.get("contract-biz/exchange-fee", call -> {
            SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
            Map<String, BigDecimal> values = new TreeMap<>(java.util.Comparator.reverseOrder());
            for (Futures.Trade trade : Futures.of(call.state, call.account()).trades) {
                if (inPnl(call, trade.order.symbol, trade.time)) {
                    values.merge(day.format(new Date(trade.time)) + trade.order.symbol, trade.qty.multiply(trade.price), BigDecimal::add);
                }
            }
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<String, BigDecimal> entry : values.entrySet()) {
                rows.add(Json.obj("symbol", entry.getKey().substring(8), "currency", Futures.coin(call.state),
                        "collectTimeMs", day.parse(entry.getKey().substring(0, 8)).getTime(), "takerValueRv", Json.plain(entry.getValue()),
                        "takerFeeRateRr", Json.plain(Futures.FEE), "makerValueRv", 0, "makerFeeRateRr", Json.plain(Futures.FEE),
                        "exchangeFeeRv", Json.plain(entry.getValue().multiply(Futures.FEE))));
            }
            return LendingArea.page(call, rows);
        });
        exchange.router.get("contract-biz/funding-fee", call -> LendingArea.page(call, Json.list()));
        // an open position's fees since it opened (charged, so negative; posSide 1 long, 2 short, 3 one-way), and its
        // funding rows (none: no funding is charged)
        exchange.router.get("contract-biz/unclosed-position/brief", call -> {
            String posSide = List.of("Long", "Short", "Merged").get((int) call.num("posSide", 3) - 1);
            Futures.Position position = Futures.of(call.state, call.account()).positions.get(call.need("symbol") + posSide);
            BigDecimal fee = position == null ? BigDecimal.ZERO : position.fee.negate();
            return Json.obj("symbol", call.need("symbol"), "currency", Futures.coin(call.state), "exchangeFeeRv", Json.plain(fee),
                    "fundingFeeRv", 0, "termPtFeeRv", 0, "termPtEquivFeeRv", 0);
        });
        exchange.router.get("contract-biz/funding-fee/brief", call -> LendingArea.page(call, Json.list()));
    }

    /** Whether the PnL lists take a symbol's time: within the request's span, in the USDT-settled futures that are all they hold. */
    private static boolean inPnl(Call call, String symbol, long time) {
        return List.of("all", "usdt_margin").contains(call.str("marginCcyType", "all")) && !Futures.coinSettled(call.state, symbol)
                && time >= call.num("beginTimeMs", 0) && time <= call.num("endTimeMs", Long.MAX_VALUE);
    }

    /** A closed position's initial margin. */
    private static BigDecimal cost(Futures.Closed closed) {
        return closed.size.multiply(closed.entry).divide(closed.leverage.abs(), 8, RoundingMode.HALF_UP);
    }

    /** Order management, positions' margin and the histories. */
    private static void orders(Exchange exchange) {
        for (String path : List.of("g-orders", "orders")) {
            exchange.router.put(path, call -> {
                Account account = call.account();
                Futures.Order order = find(call, call.need("orderID"));
                String oneWay = path.equals("orders") ? order.symbol : null;
                // a limit order keeps a price above 0
                if (call.has(name("priceRp", oneWay)) && dec(call, "priceRp", oneWay).signum() <= 0 && order.ordType.contains("Limit")) {
                    throw new Refusal(10002, "Order price must be greater than 0");
                }
                if (call.has(name("orderQtyRq", oneWay))) {
                    order.qty = dec(call, "orderQtyRq", oneWay);
                order.pegPriceType = call.str("pegPriceType", "UNSPECIFIED").equals("UNSPECIFIED") ? "Unspecified" : call.str("pegPriceType");
                order.pegOffset = dec(call, "pegOffsetValueRp", oneWay);
                }
                if (call.has(name("priceRp", oneWay))) {
                    order.price = dec(call, "priceRp", oneWay);
                }
                if (call.has(name("stopPxRp", oneWay))) {
                    order.stopPx = dec(call, "stopPxRp", oneWay);
                }
                if (call.has(name("pegOffsetValueRp", oneWay))) {
                    order.pegOffset = dec(call, "pegOffsetValueRp", oneWay);
                }
                if (call.has("tpAction")) {
                    order.takeProfit = "Cancel".equals(call.str("tpAction")) ? BigDecimal.ZERO : dec(call, "takeProfitRp", oneWay);
                }
                if (call.has("slAction")) {
                    order.stopLoss = "Cancel".equals(call.str("slAction")) ? BigDecimal.ZERO : dec(call, "stopLossRp", oneWay);
                }
                order.action = "Replace";
                order.updated = System.currentTimeMillis();
                Futures.matchNow(call.state, account, order);
                exchange.sockets.pushUser(account.uid);
                return null;
            });
            exchange.router.delete(path, call -> {
                Account account = call.account();
                for (String id : call.request.getRequestUrl().queryParameterValues("orderID")) {
                    Futures.cancel(Futures.of(call.state, account), find(call, id));
                }
                exchange.sockets.pushUser(account.uid);
                return null;
            });
        }
        exchange.router.delete("complex-orders/cancel-all", call -> {
            Account account = call.account();
            String symbol = call.str("symbol", "");
            for (Futures.Order order : Futures.of(call.state, account).orders) {
                if ((symbol.isEmpty() || order.symbol.equals(symbol)) && !"FromPosition".equals(order.actionBy)) {
                    Futures.cancel(Futures.of(call.state, account), order);
                }
            }
            exchange.sockets.pushUser(account.uid);
            return null;
        });
        exchange.router.post("complex-orders/close-all", call -> {
            Account account = call.account();
            Futures.Book book = Futures.of(call.state, account);
            if (call.bool("cancelAll")) {
                book.orders.forEach(order -> Futures.cancel(book, order));
            }
            for (Futures.Position position : new ArrayList<>(book.positions.values())) {
                if (position.size.signum() != 0) {
                    Futures.Order order = new Futures.Order();
                    order.symbol = position.symbol;
                    order.posSide = position.posSide;
                    order.side = position.size.signum() > 0 ? "Sell" : "Buy";
                    order.ordType = "Market";
                    order.qty = position.size.abs();
                    order.reduceOnly = true;
                    order.execInst = "CloseOnTrigger";
                    order.actionBy = "CloseAllPositions";
                    Futures.place(call.state, account, order);
                }
            }
            exchange.sockets.pushUser(account.uid);
            return null;
        });
        for (String path : List.of("g-positions/assign", "positions/assign")) {
            exchange.router.post(path, call -> assign(exchange, call, path.startsWith("g-") ? null : call.need("symbol")));
        }
        // order history: codes as the app's filters send them; the two-way path and the one (Ep/Ev) that the app asks
        // for a currency or symbol that isn't two-way (COIN-M), both from the same records
        exchange.router.get("selnenor-user/order/v2/details", call -> history(call, true));
        exchange.router.get("selnenor-user/order/details", call -> history(call, false));
        exchange.router.get("example-user/order/v2/detail", call ->
                historyRow(call.state, Futures.of(call.state, call.account()), find(call, call.need("orderId"))));
        exchange.router.get("selnenor-user/order/v2/closedPositionList", call -> {
            List<Object> rows = new ArrayList<>();
            for (Futures.Closed closed : Futures.of(call.state, call.account()).closed) {
                if (Futures.coinSettled(call.state, closed.symbol)) {
                    continue;
                }
                // The funding fee of each closed row is fixed at 0 and its realized PnL is the
                // same as its closed PnL. On a real perpetual futures venue, funding paid or
                // received while the position was held would appear here and change the realized
                // figure.
                rows.add(Json.obj("symbol", closed.symbol, "currency", Futures.coin(call.state), "side", "Buy".equals(closed.side) ? 1 : 2,
                        "closedSizeRq", Json.plain(closed.size), "closedPnlRv", Json.plain(closed.pnl),
                        "openPrice", Json.plain(closed.entry), "closePrice", Json.plain(closed.exit),
                        "roi", Json.plain(closed.pnl.divide(cost(closed), 8, RoundingMode.HALF_UP)),
                        "leverage", Json.plain(closed.leverage.abs()), "finished", 1, "id", closed.closeTime,
                        // named Ns, but the app reads them as milliseconds (ClosePosEntity.calExtra)
                        "openedTimeNs", closed.openTime, "updatedTimeNs", closed.closeTime,
                        "realizedPnlRv", Json.plain(closed.pnl), "exchangeFeeRv", Json.plain(closed.fee), "fundingFeeRv", 0));
            }
            return Json.obj("total", rows.size(), "rows", rows);
        });
        // PnL analysis of the positions closed in the last nDays (or from beginDate to endDate), per day and per symbol
        exchange.router.get("contract-biz/pnl/data", call -> {
            SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
            long now = System.currentTimeMillis();
            String from = call.has("nDays") ? day.format(new Date(now - call.num("nDays", 7) * 86_400_000L)) : call.need("beginDate");
            String to = call.str("endDate", day.format(new Date(now)));
            Map<String, BigDecimal> days = new TreeMap<>();
            Map<String, BigDecimal> symbols = new TreeMap<>();
            BigDecimal total = BigDecimal.ZERO;
            BigDecimal cost = BigDecimal.ZERO;
            int profits = 0;
            int count = 0;
            for (Futures.Closed closed : Futures.of(call.state, call.account()).closed) {
                String date = day.format(new Date(closed.closeTime));
                // the span is the dates'; inPnl keeps the margin coin type asked for
                if (date.compareTo(from) >= 0 && date.compareTo(to) <= 0 && inPnl(call, closed.symbol, closed.closeTime)) {
                    count++;
                    profits += closed.pnl.signum() > 0 ? 1 : 0;
                    total = total.add(closed.pnl);
                    cost = cost.add(closed.size.multiply(closed.entry).divide(closed.leverage.abs(), 8, RoundingMode.HALF_UP));
                    days.merge(date, closed.pnl, BigDecimal::add);
                    symbols.merge(closed.symbol, closed.pnl, BigDecimal::add);
                }
            }
            List<Object> daily = new ArrayList<>();
            BigDecimal cumulated = BigDecimal.ZERO;
            for (Map.Entry<String, BigDecimal> entry : days.entrySet()) {
                cumulated = cumulated.add(entry.getValue());
                daily.add(Json.obj("dt", entry.getKey(), "realisedPnlRv", Json.plain(entry.getValue()),
                        "pnlRv", Json.plain(entry.getValue()), "cumPnlRv", Json.plain(cumulated)));
            }
            List<Object> profit = new ArrayList<>();
            List<Object> loss = new ArrayList<>();
            symbols.forEach((symbol, pnl) -> (pnl.signum() > 0 ? profit : loss).add(Json.obj("symbol", symbol, "pnlRv", Json.plain(pnl))));
            return Json.obj("marginCcyType", call.str("marginCcyType", "all"), "calBeginDate", from, "calEndDate", to,
                    "cumPnlRv", Json.plain(total), "dailyPnlRv", Json.plain(days.getOrDefault(day.format(new Date(now)), BigDecimal.ZERO)),
                    "cumRoi", cost.signum() == 0 ? 0 : Json.plain(total.divide(cost, 6, RoundingMode.HALF_UP)),
                    "closedPosCnt", count, "profitPosCnt", profits, "wp", count == 0 ? 0 : (double) profits / count,
                    "dailyPnlDetail", daily, "profitPnlSymbolDetail", profit, "lossPnlSymbolDetail", loss);
        });
    }

    /** The history codes: an order status's index is its code, as are an order type's. */
    static final List<String> STATUSES = List.of("", "", "Deactivated", "", "Rejected", "", "", "Filled", "Canceled");
    static final List<String> TYPES = List.of("", "Market", "Limit", "Stop", "StopLimit", "MarketIfTouched", "LimitIfTouched");

    /** The account's ended orders that the filters sent (symbol, settle currency, status and type codes), a page of them. */
    static Map<String, Object> history(Call call, boolean twoWay) {
        Futures.Book book = Futures.of(call.state, call.account());
        String symbol = call.str("symbol", "");
        String currency = call.str("currency", "");
        String statuses = call.str("ordStatus", "");
        String types = call.str("ordType", "");
        List<Object> rows = new ArrayList<>();
        for (int i = book.orders.size() - 1; i >= 0; i--) {
            Futures.Order order = book.orders.get(i);
            String status = String.valueOf(STATUSES.indexOf(order.status));
            String type = String.valueOf(TYPES.indexOf(order.ordType));
            if (!order.open() && (symbol.isEmpty() || symbol.equals(order.symbol)) && Futures.coinSettled(call.state, order.symbol) != twoWay
                    && (currency.isEmpty() || currency.equals(Futures.coin(call.state, order.symbol)))
                    && (statuses.isEmpty() || statuses.equals("0") || List.of(statuses.split(",")).contains(status))
                    && (types.isEmpty() || types.equals("0") || List.of(types.split(",")).contains(type))) {
                rows.add(oneWay(call.state, order.symbol, historyRow(call.state, book, order)));
            }
        }
        int offset = (int) call.num("offset", 0);
        int limit = (int) call.num("limit", 50);
        return Json.obj("total", rows.size(), "rows", rows.subList(Math.min(offset, rows.size()), Math.min(offset + limit, rows.size())));
    }

    /**
     * A row (and its fills) of a coin-settled symbol in the one-way form: each Rp price, Rv value and Rr ratio as its
     * Ep/Ev/Er integer, each Rq quantity plain; another symbol's as it is.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> oneWay(State state, String symbol, Map<String, Object> row) {
        if (!Futures.coinSettled(state, symbol)) {
            return row;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        row.forEach((name, value) -> {
            String head = name.substring(0, Math.max(0, name.length() - 2));
            if (name.matches(".*R[pvr]")) {
                out.put(name(name, symbol), Json.scaled(new BigDecimal(String.valueOf(value)), scale(state, symbol, name.charAt(name.length() - 1))));
            } else if (name.endsWith("Rq")) {
                out.put(head, new BigDecimal(String.valueOf(value)));
            } else if (value instanceof List) {
                List<Object> fills = new ArrayList<>();
                ((List<Object>) value).forEach(fill -> fills.add(oneWay(state, symbol, (Map<String, Object>) fill)));
                out.put(name, fills);
            } else {
                out.put(name, value);
            }
        });
        return out;
    }

    /** Isolated margin added to (or taken from) a position, from the symbol's settle coin. */
    private static Object assign(Exchange exchange, Call call, String oneWay) {
        Account account = call.account();
        Futures.Book book = Futures.of(call.state, account);
        Futures.Position position = Futures.position(book, call.need("symbol"), call.str("posSide", "Merged"));
        BigDecimal amount = dec(call, "posBalanceRv", oneWay);
        if (amount.compareTo(Futures.available(call.state, account, book, Futures.coin(call.state, position.symbol))) > 0) {
            throw new Refusal(11082, "Insufficient available balance");
        }
        if (position.leverage.signum() < 0 || position.assigned.add(amount).signum() < 0) {
            throw new Refusal(11086, "Margin can't be removed beyond the position's initial margin");
        }
        position.assigned = position.assigned.add(amount);
        exchange.sockets.pushUser(account.uid);
        return null;
    }

    static Futures.Order find(Call call, String id) {
        for (Futures.Order order : Futures.of(call.state, call.account()).orders) {
            if (order.id.equals(id)) {
                return order;
            }
        }
        throw new Refusal(10003, "Order not found");
    }

    /** An order as the history and the order detail read it, with its fills. */
    static Map<String, Object> historyRow(State state, Futures.Book book, Futures.Order order) {
        List<Object> fills = new ArrayList<>();
        for (Futures.Trade trade : book.trades) {
            if (trade.order == order) {
                fills.add(Json.obj("transactTime", trade.time, "transactQtyRq", Json.plain(trade.qty),
                        "transactPriceRp", Json.plain(trade.price), "tradingPnlRv", Json.plain(trade.pnl),
                        "tradingFeeRv", Json.plain(Futures.value(state, trade.order.symbol, trade.qty, trade.price).multiply(Futures.FEE)), "ptFeeRv", 0));
            }
        }
        BigDecimal avg = Futures.price(state, order.symbol, order.cum, order.cumValue);
        return Json.obj("symbol", order.symbol, "currency", Futures.coin(state, order.symbol), "orderId", order.id, "clOrdId", order.clOrdID,
                "createdAt", order.time, "updatedAt", order.updated, "side", "Buy".equals(order.side) ? 1 : 2,
                "posSide", "Long".equals(order.posSide) ? 1 : "Short".equals(order.posSide) ? 2 : 3,
                "ordType", TYPES.indexOf(order.ordType), "ordStatus", Math.max(0, STATUSES.indexOf(order.status)),
                "stopDirection", "Rising".equals(order.stopDirection) ? 1 : "Falling".equals(order.stopDirection) ? 2 : 0,
                "orderQtyRq", Json.plain(order.qty), "priceRp", Json.plain(order.price), "execQtyRq", Json.plain(order.cum),
                "leavesQtyRq", Json.plain(order.open() ? order.qty.subtract(order.cum) : BigDecimal.ZERO),
                "execPriceRp", Json.plain(avg), "avgTransactPriceRp", Json.plain(avg), "cumValueRv", Json.plain(order.cumValue),
                "orderValueRv", Json.plain(Futures.value(state, order.symbol, order.qty, order.price.signum() > 0 ? order.price : avg)),
                "stopPxRp", Json.plain(order.stopPx), "totalPnlRv", Json.plain(order.closedPnl), "orderDetailsVos", fills);
    }

    private static BigDecimal dec(Call call, String name) {
        BigDecimal value = call.dec(name);
        return value == null ? BigDecimal.ZERO : value;
    }

    /**
     * The "aop_p1" message: the USDT account, its open orders and the positions of its symbols; or, coin-settled, the
     * "aop_v1" one: an account per settle coin (Ev), and the orders and positions of the coin-settled symbols.
     */
    static Map<String, Object> aop(State state, long uid, boolean coinSettled) {
        Account account = state.account(uid);
        Futures.Book book = Futures.of(state, account);
        List<Object> open = new ArrayList<>();
        for (Futures.Order order : book.orders) {
            if (order.open() && Futures.coinSettled(state, order.symbol) == coinSettled) {
                open.add(orderRow(state, order));
            }
        }
        Map<String, String> coins = new LinkedHashMap<>();
        for (Market.Quote quote : state.market.quotes.values()) {
            if (quote.type.equals(coinSettled ? "Perpetual" : "PerpetualV2")) {
                coins.putIfAbsent(Futures.coin(state, quote.symbol), quote.symbol);
            }
        }
        List<Object> accounts = new ArrayList<>();
        coins.forEach((coin, symbol) -> accounts.add(oneWay(state, symbol, Json.obj("userID", uid, "accountID", uid * 100 + 3 + accounts.size(),
                "currency", coin, "accountBalanceRv", Json.plain(account.balance(Futures.KIND, coin)),
                "totalUsedBalanceRv", Json.plain(Futures.used(state, book, coin)), "bonusBalanceRv", "0", "status", 0))));
        String p = coinSettled ? "" : "_p1";
        return Json.obj("accounts" + p, accounts, "orders" + p, Json.obj("open", open, "closed", Json.list()),
                "positions" + p, positionRows(state, account, coinSettled),
                "type", "snapshot", "sequence", book.nextId, "timestamp", System.currentTimeMillis() * 1_000_000);
    }

    /**
     * The "aop_p1" increment from the last message to now: the account, the orders that are new or changed, those
     * that filled or were cancelled since (under closed, so that the app drops them), and the positions that changed
     * or whose orders did; null when nothing changed.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> changes(State state, long uid, Map<String, Object> last, Map<String, Object> now) {
        String p = now.containsKey("orders") ? "" : "_p1";
        List<Object> lastOpen = ((Map<String, List<Object>>) last.get("orders" + p)).get("open");
        Set<Object> held = new HashSet<>();
        Set<Object> ids = new HashSet<>();
        lastOpen.forEach(row -> held.add(Json.write(row)));
        lastOpen.forEach(row -> ids.add(((Map<?, ?>) row).get("orderID")));
        ((List<Object>) last.get("positions" + p)).forEach(row -> held.add(Json.write(row)));
        List<Object> open = new ArrayList<>(((Map<String, List<Object>>) now.get("orders" + p)).get("open"));
        open.removeIf(row -> held.contains(Json.write(row)));
        List<Object> closed = new ArrayList<>();
        for (Futures.Order order : Futures.of(state, state.account(uid)).orders) {
            if (!order.open() && Futures.coinSettled(state, order.symbol) == p.isEmpty()
                    && (ids.contains(order.id) || Long.parseLong(order.id) >= (long) last.get("sequence"))) {
                closed.add(orderRow(state, order));
            }
        }
        Set<Object> sides = new HashSet<>();
        open.forEach(row -> sides.add(side(row)));
        closed.forEach(row -> sides.add(side(row)));
        List<Object> positions = new ArrayList<>((List<Object>) now.get("positions" + p));
        positions.removeIf(row -> held.contains(Json.write(row)) && !sides.contains(side(row)));
        if (sides.isEmpty() && positions.isEmpty() && Json.write(last.get("accounts" + p)).equals(Json.write(now.get("accounts" + p)))) {
            return null;
        }
        return Json.obj("accounts" + p, now.get("accounts" + p), "orders" + p, Json.obj("open", open, "closed", closed),
                "positions" + p, positions, "type", "incremental", "sequence", now.get("sequence"), "timestamp", now.get("timestamp"));
    }

    /** The symbol and side of an order's or a position's row. */
    private static String side(Object row) {
        return ((Map<?, ?>) row).get("symbol") + " " + ((Map<?, ?>) row).get("posSide");
    }

    /** Every USDT-settled (or coin-settled) symbol's positions in its mode, sizes of zero included (they carry the leverage). */
    static List<Object> positionRows(State state, Account account, boolean coinSettled) {
        Futures.Book book = Futures.of(state, account);
        List<Object> rows = new ArrayList<>();
        for (Market.Quote quote : state.market.quotes.values()) {
            if (quote.type.equals(coinSettled ? "Perpetual" : "PerpetualV2")) {
                for (Futures.Position position : Futures.positions(book, quote.symbol)) {
                    rows.add(positionRow(state, account, book, position));
                }
            }
        }
        return rows;
    }

    static Map<String, Object> positionRow(State state, Account account, Futures.Book book, Futures.Position position) {
        BigDecimal mark = state.market.last(position.symbol);
        BigDecimal size = position.size.abs();
        String coin = Futures.coin(state, position.symbol);
        BigDecimal contract = state.market.quote(position.symbol).contractSize;
        BigDecimal margin = position.margin(state).add(position.assigned);
        BigDecimal liquidation = BigDecimal.ZERO;
        if (size.signum() > 0 && contract == null) {
            BigDecimal cover = position.leverage.signum() < 0 ? margin.add(Futures.available(state, account, book, coin)) : margin;
            BigDecimal move = cover.divide(size, 8, RoundingMode.HALF_UP).subtract(position.entry.multiply(Futures.MAINT));
            liquidation = position.size.signum() > 0 ? position.entry.subtract(move).max(BigDecimal.ZERO) : position.entry.add(move);
        } else if (size.signum() > 0) {
            // coin-settled: the same move in 1 / price, the cover per contract's USD less the maintenance share
            BigDecimal cover = position.leverage.signum() < 0 ? margin.add(Futures.available(state, account, book, coin)) : margin;
            BigDecimal inverse = BigDecimal.ONE.divide(position.entry, 16, RoundingMode.HALF_UP);
            BigDecimal move = cover.divide(size.multiply(contract), 16, RoundingMode.HALF_UP).subtract(inverse.multiply(Futures.MAINT));
            BigDecimal at = position.size.signum() > 0 ? inverse.add(move) : inverse.subtract(move);
            liquidation = at.signum() > 0 ? BigDecimal.ONE.divide(at, 8, RoundingMode.HALF_UP) : BigDecimal.ZERO;
        }
        String side = position.size.signum() > 0 ? "Buy" : position.size.signum() < 0 ? "Sell" : "None";
        BigDecimal pnl = Futures.pnl(state, position.symbol, position.size, position.entry, mark);
        BigDecimal[] leaves = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        for (Futures.Order order : book.orders) {
            if (order.open() && !order.conditional() && order.symbol.equals(position.symbol) && order.posSide.equals(position.posSide)) {
                int at = "Buy".equals(order.side) ? 0 : 2;
                leaves[at] = leaves[at].add(order.qty.subtract(order.cum));
                leaves[at + 1] = leaves[at + 1].add(Futures.value(state, order.symbol, order.qty.subtract(order.cum), order.price));
            }
        }
        String valueToCost = Json.plain(BigDecimal.ONE.divide(position.leverage.abs(), 8, RoundingMode.HALF_UP).add(Futures.FEE));
        return oneWay(state, position.symbol, Json.obj(
                "userID", account.uid, "accountID", account.uid * 100 + 3, "symbol", position.symbol,
                "currency", coin, "side", side, "posSide", position.posSide,
                "posMode", Futures.posMode(book, position.symbol), "positionStatus", "Normal",
                "size", Json.plain(size), "avgEntryPriceRp", Json.plain(position.entry),
                "leverageRr", Json.plain(position.leverage),
                "initMarginReqRr", Json.plain(BigDecimal.ONE.divide(position.leverage.abs(), 8, RoundingMode.HALF_UP)),
                "maintMarginReqRr", Json.plain(Futures.MAINT),
                "positionMarginRv", Json.plain(margin), "posCostRv", Json.plain(position.margin(state)),
                "assignedPosBalanceRv", Json.plain(margin),
                "valueRv", Json.plain(Futures.value(state, position.symbol, size, position.entry)), "markPriceRp", Json.plain(mark),
                "liquidationPriceRp", Json.plain(liquidation.setScale(1, RoundingMode.HALF_UP)),
                "unrealisedPnlRv", Json.plain(pnl), "curTermRealisedPnlRv", Json.plain(position.realised),
                "buyValueToCostRr", valueToCost, "sellValueToCostRr", valueToCost,
                "freeQty", Json.plain("Merged".equals(position.posSide) ? position.size.negate() : BigDecimal.ZERO),
                "buyLeavesQty", Json.plain(leaves[0]), "buyLeavesValueRv", Json.plain(leaves[1]),
                "sellLeavesQty", Json.plain(leaves[2]), "sellLeavesValueRv", Json.plain(leaves[3]),
                "cumTransactFeeRv", "0", "riskLimitIndexId", position.riskLimitId,
                "riskLimitRv", Json.plain(Futures.riskLimit(state, position) == null ? new BigDecimal(1000000) : Futures.riskLimit(state, position)),
                "transactTimeNs", position.openTime * 1_000_000, "term", 1));
    }

    /** An order as the socket and the order lists carry it (Rp/Rv decimals; coin-settled, Ep/Ev integers). */
    static Map<String, Object> orderRow(State state, Futures.Order order) {
        return oneWay(state, order.symbol, Json.obj(
                "orderID", order.id, "clOrdID", order.clOrdID, "symbol", order.symbol, "currency", Futures.coin(state, order.symbol),
                "side", order.side, "posSide", order.posSide, "curPosSide", order.curPosSide,
                "ordType", order.ordType, "ordStatus", order.status, "execStatus", order.open() ? "New" : order.status,
                "action", order.action, "actionBy", order.actionBy, "code", 0,
                "priceRp", Json.plain(order.price), "stopPxRp", Json.plain(order.stopPx),
                "orderQty", Json.plain(order.qty), "cumQty", Json.plain(order.cum),
                "leavesQty", Json.plain(order.open() ? order.qty.subtract(order.cum) : BigDecimal.ZERO),
                "cumValueRv", Json.plain(order.cumValue), "execValueRv", Json.plain(order.cumValue),
                "takeProfitRp", Json.plain(order.takeProfit), "stopLossRp", Json.plain(order.stopLoss),
                "timeInForce", order.timeInForce, "execInst", order.execInst, "reduceOnly", order.reduceOnly,
                "trigger", order.trigger, "tpTrigger", order.tpTrigger, "slTrigger", order.slTrigger, "stopDirection", order.stopDirection, "pegPriceType", order.pegPriceType,
                "pegOffsetValueRp", Json.plain(order.pegOffset), "pegOffsetProportionRr", Json.plain(order.pegRatio), "displayQty", Json.plain(order.qty),
                "actionTimeNs", order.time * 1_000_000, "transactTimeNs", order.updated * 1_000_000));
    }
}
