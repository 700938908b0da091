package exchange;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the exchange stand-in (see Exchange): USDT-settled futures (the Futures books). Orders,
 * positions, leverage and margin go through REST; the account, its open orders and positions go
 * out on the private socket topic "aop_p1" (and the coin-settled "aop_v1", which holds no
 * positions here) on subscribe and whenever they change.
 */
final class ContractArea implements Area {

    @Override
    public void register(Exchange exchange) {
        exchange.sockets.userTopic("aop_p1", (conn, params, out) -> out.add(aop(exchange.state(), conn.uid)));
        exchange.sockets.userTopic("aop_v1", (conn, params, out) -> out.add(Json.obj(
                "accounts", Json.list(), "orders", Json.obj("open", Json.list(), "closed", Json.list()),
                "positions", Json.list(), "type", "snapshot", "sequence", 1, "timestamp", System.nanoTime())));
        exchange.router.get("g-accounts/accountPositionsForAll", call -> {
            Account account = call.account();
            return Json.list(Json.obj("accountId", account.uid * 100 + 3, "currency", Futures.COIN,
                    "positions", positionRows(call.state, account)));
        });
        exchange.router.post("g-orders", call -> {
            Account account = call.account();
            Futures.Order order = new Futures.Order();
            order.clOrdID = call.str("clOrdID", "");
            order.symbol = call.need("symbol");
            order.side = call.need("side");
            order.posSide = call.str("posSide", "Merged");
            order.ordType = call.str("ordType", "Market");
            order.timeInForce = call.str("timeInForce", "GoodTillCancel");
            order.qty = call.dec("orderQtyRq");
            order.price = dec(call, "priceRp");
            order.stopPx = dec(call, "stopPxRp");
            order.takeProfit = dec(call, "takeProfitRp");
            order.stopLoss = dec(call, "stopLossRp");
            order.trigger = call.str("triggerType", "");
            order.tpTrigger = call.str("tpTrigger", "");
            order.slTrigger = call.str("slTrigger", "");
            order.reduceOnly = call.bool("reduceOnly") || call.bool("closeOnTrigger");
            order.execInst = "PostOnly".equals(order.timeInForce) ? "ParticipateDoNotInitiate"
                    : order.reduceOnly ? "ReduceOnly" : "";
            Futures.place(call.state, account, order);
            exchange.sockets.pushUser(account.uid);
            return Json.obj("orderID", order.id, "clOrdID", order.clOrdID, "symbol", order.symbol, "side", order.side,
                    "actionTimeNs", order.time * 1_000_000, "transactTimeNs", order.time * 1_000_000);
        });
        exchange.router.put("g-positions/leverage", call -> {
            Account account = call.account();
            Futures.Book book = Futures.of(call.state, account);
            String symbol = call.need("symbol");
            for (Futures.Position position : Futures.positions(book, symbol)) {
                String given = call.str("Long".equals(position.posSide) ? "longLeverageRr"
                        : "Short".equals(position.posSide) ? "shortLeverageRr" : "leverageRr");
                if (given != null) {
                    position.leverage = new BigDecimal(given);
                }
            }
            exchange.sockets.pushUser(account.uid);
            return null;
        });
    }

    private static BigDecimal dec(Call call, String name) {
        BigDecimal value = call.dec(name);
        return value == null ? BigDecimal.ZERO : value;
    }

    /** The "aop_p1" message: the USDT account, its open orders and the positions of its symbols. */
    static Map<String, Object> aop(State state, long uid) {
        Account account = state.account(uid);
        Futures.Book book = Futures.of(state, account);
        List<Object> open = new ArrayList<>();
        for (Futures.Order order : book.orders) {
            if (order.open()) {
                open.add(orderRow(order));
            }
        }
        return Json.obj(
                "accounts_p1", Json.list(Json.obj("userID", uid, "accountID", uid * 100 + 3, "currency", Futures.COIN,
                        "accountBalanceRv", Json.plain(account.balance(Futures.KIND, Futures.COIN)),
                        "totalUsedBalanceRv", Json.plain(Futures.used(book)), "bonusBalanceRv", "0", "status", 0)),
                "orders_p1", Json.obj("open", open, "closed", Json.list()),
                "positions_p1", positionRows(state, account),
                "type", "snapshot", "sequence", book.nextId, "timestamp", System.currentTimeMillis() * 1_000_000);
    }

    /** Every USDT-settled symbol's positions in its mode, sizes of zero included (they carry the leverage). */
    static List<Object> positionRows(State state, Account account) {
        Futures.Book book = Futures.of(state, account);
        List<Object> rows = new ArrayList<>();
        for (Market.Quote quote : state.market.quotes.values()) {
            if (quote.type.equals("PerpetualV2")) {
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
        BigDecimal margin = position.margin().add(position.assigned);
        BigDecimal liquidation = BigDecimal.ZERO;
        if (size.signum() > 0) {
            BigDecimal cover = position.leverage.signum() < 0 ? margin.add(Futures.available(account, book)) : margin;
            BigDecimal move = cover.divide(size, 8, RoundingMode.HALF_UP).subtract(position.entry.multiply(Futures.MAINT));
            liquidation = position.size.signum() > 0 ? position.entry.subtract(move).max(BigDecimal.ZERO) : position.entry.add(move);
        }
        String side = position.size.signum() > 0 ? "Buy" : position.size.signum() < 0 ? "Sell" : "None";
        BigDecimal pnl = mark.subtract(position.entry).multiply(position.size);
        BigDecimal[] leaves = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        for (Futures.Order order : book.orders) {
            if (order.open() && !order.conditional() && order.symbol.equals(position.symbol) && order.posSide.equals(position.posSide)) {
                int at = "Buy".equals(order.side) ? 0 : 2;
                leaves[at] = leaves[at].add(order.qty.subtract(order.cum));
                leaves[at + 1] = leaves[at + 1].add(order.qty.subtract(order.cum).multiply(order.price));
            }
        }
        String valueToCost = Json.plain(BigDecimal.ONE.divide(position.leverage.abs(), 8, RoundingMode.HALF_UP).add(Futures.FEE));
        return Json.obj(
                "userID", account.uid, "accountID", account.uid * 100 + 3, "symbol", position.symbol,
                "currency", Futures.COIN, "side", side, "posSide", position.posSide,
                "posMode", Futures.posMode(book, position.symbol), "positionStatus", "Normal",
                "size", Json.plain(size), "avgEntryPriceRp", Json.plain(position.entry),
                "leverageRr", Json.plain(position.leverage),
                "initMarginReqRr", Json.plain(BigDecimal.ONE.divide(position.leverage.abs(), 8, RoundingMode.HALF_UP)),
                "maintMarginReqRr", Json.plain(Futures.MAINT),
                "positionMarginRv", Json.plain(margin), "posCostRv", Json.plain(margin),
                "assignedPosBalanceRv", Json.plain(position.assigned),
                "valueRv", Json.plain(size.multiply(position.entry)), "markPriceRp", Json.plain(mark),
                "liquidationPriceRp", Json.plain(liquidation.setScale(1, RoundingMode.HALF_UP)),
                "unrealisedPnlRv", Json.plain(pnl), "curTermRealisedPnlRv", Json.plain(position.realised),
                "buyValueToCostRr", valueToCost, "sellValueToCostRr", valueToCost,
                "freeQty", Json.plain("Merged".equals(position.posSide) ? position.size.negate() : BigDecimal.ZERO),
                "buyLeavesQty", Json.plain(leaves[0]), "buyLeavesValueRv", Json.plain(leaves[1]),
                "sellLeavesQty", Json.plain(leaves[2]), "sellLeavesValueRv", Json.plain(leaves[3]),
                "cumTransactFeeRv", "0", "riskLimitIndexId", position.riskLimitId, "riskLimitRv", "1000000",
                "transactTimeNs", position.openTime * 1_000_000, "term", 1);
    }

    /** An order as the socket and the order lists carry it (Rp/Rv decimals). */
    static Map<String, Object> orderRow(Futures.Order order) {
        return Json.obj(
                "orderID", order.id, "clOrdID", order.clOrdID, "symbol", order.symbol, "currency", Futures.COIN,
                "side", order.side, "posSide", order.posSide, "curPosSide", order.curPosSide,
                "ordType", order.ordType, "ordStatus", order.status, "execStatus", order.open() ? "New" : order.status,
                "action", "New", "actionBy", order.actionBy, "code", 0,
                "priceRp", Json.plain(order.price), "stopPxRp", Json.plain(order.stopPx),
                "orderQty", Json.plain(order.qty), "cumQty", Json.plain(order.cum),
                "leavesQty", Json.plain(order.open() ? order.qty.subtract(order.cum) : BigDecimal.ZERO),
                "cumValueRv", Json.plain(order.cumValue), "execValueRv", Json.plain(order.cumValue),
                "takeProfitRp", Json.plain(order.takeProfit), "stopLossRp", Json.plain(order.stopLoss),
                "timeInForce", order.timeInForce, "execInst", order.execInst, "reduceOnly", order.reduceOnly,
                "trigger", order.trigger, "tpTrigger", order.tpTrigger, "slTrigger", order.slTrigger, "stopDirection", order.stopDirection, "pegPriceType", order.pegPriceType,
                "pegOffsetValueRp", Json.plain(order.pegOffset), "displayQty", Json.plain(order.qty),
                "actionTimeNs", order.time * 1_000_000, "transactTimeNs", order.updated * 1_000_000);
    }
}
