package exchange;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Part of the exchange stand-in (see Exchange): the spot PnL analysis. A coin's PnL over a day is
 * its spot value (balance and what orders hold, at the last price in USDT) at the day's close, less
 * its value at the close before, less what flowed in that day: deposits, withdrawals, transfers and
 * moves to and from the other products (FundsArea's journal, at their value when they moved) and
 * trades (filled spot orders, at their
 * quote value). A day closes when Exchange.dayPasses is called; the n closed days are the n days
 * before today, the open one is today. A coin's cost is what its filled spot orders paid. The trading
 * analysis reads the same fills, per pair, of the asked dates.
 */
final class PnlArea implements Area {

    /** One closed day of an account: per coin its value at the close and its PnL over the day. */
    static final class Day {
        final Map<String, BigDecimal> value = new LinkedHashMap<>();
        final Map<String, BigDecimal> pnl = new LinkedHashMap<>();
        BigDecimal btcPrice;
    }

    /** An account's closed days, its values at the last close, and where its open day began. */
    static final class History {
        final List<Day> days = new ArrayList<>();
        Map<String, BigDecimal> open = new HashMap<>();
        int journalMark;
        long tradeMarkNs;
    }

    static final class Records {
        final Map<Long, History> histories = new HashMap<>();
    }

    @Override
    public void register(Exchange exchange) {
        exchange.router.get("selnenor-pnl/spot-pnl/account/pnl", call -> {
            Account account = call.account();
            String coin = coin(call.state, call.str("currency", ""));
            History history = history(call.state, account);
            LocalDate today = LocalDate.now(ZoneOffset.UTC);
            BigDecimal pnl = sum(today(call.state, account).get(1), coin);
            BigDecimal thirty = pnl;
            for (int i = 0; i < history.days.size(); i++) {
                if (!date(history, i, today).isBefore(today.minusDays(30))) {
                    thirty = thirty.add(sum(history.days.get(i).pnl, coin));
                }
            }
            return Json.obj("totalValue", Json.plain(sum(values(call.state, account), coin)),
                    "todayPnlValue", Json.plain(pnl), "thirtyDayPnlValue", Json.plain(thirty));
        });
        // the days from startDate to endDate (yesterday at the latest): the closed ones, nothing before them
        exchange.router.get("selnenor-pnl/spot-pnl/account/trends", call -> {
            Account account = call.account();
            String coin = coin(call.state, call.str("currency", ""));
            History history = history(call.state, account);
            LocalDate today = LocalDate.now(ZoneOffset.UTC);
            LocalDate end = LocalDate.parse(call.str("endDate", today.toString()));
            end = end.isBefore(today) ? end : today.minusDays(1);
            List<Object> dates = new ArrayList<>();
            List<Object> assets = new ArrayList<>();
            List<Object> daily = new ArrayList<>();
            List<Object> totals = new ArrayList<>();
            List<Object> rates = new ArrayList<>();
            List<Object> btc = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            BigDecimal firstBtc = null;
            for (LocalDate day = LocalDate.parse(call.str("startDate", end.toString())); !day.isAfter(end); day = day.plusDays(1)) {
                int index = history.days.size() - (int) ChronoUnit.DAYS.between(day, today);
                Day closed = index >= 0 ? history.days.get(index) : new Day();
                // before the history BTC stood where it closed on its first day
                BigDecimal btcPrice = index >= 0 ? closed.btcPrice : history.days.isEmpty() ? call.state.market.usdtPrice("BTC") : history.days.get(0).btcPrice;
                firstBtc = firstBtc != null ? firstBtc : btcPrice;
                BigDecimal asset = sum(closed.value, coin);
                total = total.add(sum(closed.pnl, coin));
                BigDecimal base = asset.subtract(total);
                dates.add(day.toString());
                assets.add(Json.plain(asset));
                daily.add(Json.plain(sum(closed.pnl, coin)));
                totals.add(Json.plain(total));
                rates.add(Json.plain(base.signum() > 0 ? total.divide(base, 8, RoundingMode.HALF_UP) : BigDecimal.ZERO));
                btc.add(Json.plain(btcPrice.divide(firstBtc, 8, RoundingMode.HALF_UP).subtract(BigDecimal.ONE)));
            }
            return Json.obj("calcDates", dates, "assetTrend", assets, "dailyPnlTrend", daily, "totalPnlTrend", totals,
                    "cumulativePnlRateTrend", rates, "btcPriceTrend", btc, "updateTime", System.currentTimeMillis());
        });
        exchange.router.get("selnenor-pnl/spot-pnl/account/assets", call -> {
            Account account = call.account();
            List<Map<String, BigDecimal>> today = today(call.state, account);
            List<Object> assets = new ArrayList<>();
            for (String coin : SpotArea.coins(account, FundsArea.SPOT)) {
                BigDecimal pnl = today.get(1).getOrDefault(coin, BigDecimal.ZERO);
                BigDecimal cost = today.get(0).getOrDefault(coin, BigDecimal.ZERO).subtract(pnl);
                Map<String, Object> costs = costs(call.state, account, coin);
                assets.add(Json.obj("currency", code(call.state, coin), "currencyName", coin,
                        "totalAmount", Json.plain(amount(account, coin)), "availableAmount", Json.plain(account.balance(FundsArea.SPOT, coin)),
                        "todayPnlValue", Json.plain(pnl), "todayRoiValue", Json.plain(cost.signum() > 0 ? pnl.divide(cost, 8, RoundingMode.HALF_UP) : BigDecimal.ZERO),
                        "avgCost", costs.get("avgCost"), "dilutedCost", costs.get("dilutedCost")));
            }
            return Json.obj("assets", assets);
        });
        // the coins held: the stable ones, and the others with what their fills (in time order) cost; a sell takes its share
        // of the cost at the average cost then, and books the rest, less its fee, as closed PnL
        exchange.router.get("selnenor-pnl/spot-pnl/assets/list", call -> {
            Account account = call.account();
            List<Object> stable = new ArrayList<>();
            List<Object> coins = new ArrayList<>();
            for (String coin : SpotArea.coins(account, FundsArea.SPOT)) {
                if (amount(account, coin).signum() == 0 && call.str("hideZeroBalance", "false").equals("true")) {
                    continue;
                }
                Map<String, Object> asset = Json.obj("currency", code(call.state, coin), "totalAmount", Json.plain(amount(account, coin)),
                        "availableAmount", Json.plain(account.balance(FundsArea.SPOT, coin)), "updateTime", System.currentTimeMillis());
                if (AppArea.currency(call.state, coin).get("stableCoin").getAsInt() == 1) {
                    stable.add(asset);
                    continue;
                }
                asset.putAll(costs(call.state, account, coin));
                coins.add(asset);
            }
            return Json.obj("stableCoins", stable, "assetCoins", coins);
        });
        // the account's trades in the asked dates, per pair (its amounts and prices in its quote coin) and all together
        exchange.router.get("selnenor-pnl/spot-pnl/trading/detail", call -> {
            JsonObject pair = pair(call.state, "", call.num("symbol", 0));
            String symbol = pair.get("symbol").getAsString();
            Map<String, BigDecimal> figures = trading(call.state, call.account(), dates(call).and(order -> order.symbol.equals(symbol)));
            BigDecimal quote = call.state.market.usdtPrice(pair.get("quoteCurrency").getAsString());
            figures.put("dilutedPrice", figures.get("dilutedCost"));
            for (String name : List.of("totalBuyQuoteValue", "totalSellQuoteValue", "avgBuyPrice", "avgSellPrice", "dilutedPrice")) {
                figures.put(name, figures.get(name).divide(quote, 8, RoundingMode.HALF_UP));
            }
            figures.put("lastPrice", call.state.market.last(symbol));
            Map<String, Object> detail = Json.obj("symbol", pair.get("code").getAsInt(), "updateTime", System.currentTimeMillis());
            figures.forEach((name, value) -> detail.put(name, Json.plain(value)));
            return detail;
        });
        exchange.router.get("selnenor-pnl/spot-pnl/trading/all", call -> {
            Account account = call.account();
            Map<String, BigDecimal> totals = new LinkedHashMap<>();
            Map<Integer, BigDecimal> pnls = new LinkedHashMap<>();
            for (String symbol : traded(call.state, account, dates(call))) {
                Map<String, BigDecimal> figures = trading(call.state, account, dates(call).and(order -> order.symbol.equals(symbol)));
                figures.forEach((name, value) -> totals.merge(name, value, BigDecimal::add));
                pnls.put(pair(call.state, symbol, 0).get("code").getAsInt(), figures.get("totalPnl"));
            }
            List<Object> rank = new ArrayList<>();
            pnls.entrySet().stream().sorted(Map.Entry.<Integer, BigDecimal>comparingByValue().reversed())
                    .forEach(entry -> rank.add(Json.obj("symbol", entry.getKey(), "totalPnl", Json.plain(entry.getValue()))));
            BigDecimal total = totals.getOrDefault("totalPnl", BigDecimal.ZERO);
            Map<String, Object> overview = Json.obj("totalPnl", Json.plain(total),
                    "totalRoi", Json.plain(per(total, totals.getOrDefault("totalBuyQuoteValue", BigDecimal.ZERO))), "pnlRank", rank,
                    "updateTime", System.currentTimeMillis());
            for (String name : List.of("closingPnl", "unRealizedPnl", "totalBuyQuoteValue", "totalSellQuoteValue", "totalFeeValue", "totalPtFeeValue", "renraViaValue")) {
                overview.put(name, Json.plain(totals.getOrDefault(name, BigDecimal.ZERO)));
            }
            return overview;
        });
        exchange.router.get("selnenor-pnl/spot-pnl/trading/last-traded-pairs", call -> {
            List<Object> codes = new ArrayList<>();
            for (String symbol : traded(call.state, call.account(), order -> true)) {
                codes.add(pair(call.state, symbol, 0).get("code").getAsInt());
            }
            return codes.subList(0, (int) Math.min(codes.size(), call.num("num", 100)));
        });
        exchange.router.get("selnenor-pnl/spot-pnl/account/asset-allocation", call -> {
            Account account = call.account();
            Map<String, BigDecimal> values = values(call.state, account);
            BigDecimal total = sum(values, "");
            List<Object> items = new ArrayList<>();
            values.forEach((coin, value) -> items.add(Json.obj("currency", code(call.state, coin), "name", coin,
                    "amount", Json.plain(amount(account, coin)), "value", Json.plain(value),
                    "percentage", Json.plain(total.signum() > 0 ? value.divide(total, 8, RoundingMode.HALF_UP) : BigDecimal.ZERO))));
            return Json.obj("assetAllocation", items);
        });
    }

    /** Midnight (UTC): every account's open day closes and the next one opens. */
    static void dayPasses(State state) {
        for (Account account : state.accounts.values()) {
            History history = history(state, account);
            List<Map<String, BigDecimal>> today = today(state, account);
            Day day = new Day();
            day.value.putAll(today.get(0));
            day.pnl.putAll(today.get(1));
            day.btcPrice = state.market.usdtPrice("BTC");
            history.days.add(day);
            history.open = day.value;
            history.journalMark = state.area(FundsArea.Records.class).journal.size();
            history.tradeMarkNs = SpotArea.nanos();
        }
    }

    /** A coin's figures from the account's spot fills, as assets/list gives them. */
    static Map<String, Object> costs(State state, Account account, String coin) {
        Map<String, Object> costs = new LinkedHashMap<>();
        trading(state, account, order -> order.base.equals(coin)).forEach((name, value) -> costs.put(name, Json.plain(value)));
        return costs;
    }

    /**
     * The figures (in USDT) of the account's filled spot orders that the filter takes, in time order. A sell takes its
     * share of the cost at the average cost then, and books the rest, less its fee, as closing PnL; what is still held
     * is worth the last price less its cost, unrealised. A fee is worth its fill's price; one paid at the PT rate is a
     * PT fee, and what that rate spared is renraVia.
     */
    static Map<String, BigDecimal> trading(State state, Account account, Predicate<SpotArea.Order> which) {
        List<SpotArea.Order> fills = new ArrayList<>();
        for (SpotArea.Order order : state.area(SpotArea.Book.class).orders) {
            if (order.uid == account.uid && order.kind.equals(FundsArea.SPOT) && "Filled".equals(order.status) && which.test(order)) {
                fills.add(order);
            }
        }
        fills.sort(Comparator.comparingLong(order -> order.updateTimeNs));
        BigDecimal buyBase = BigDecimal.ZERO, buyValue = BigDecimal.ZERO, sellBase = BigDecimal.ZERO, sellValue = BigDecimal.ZERO;
        BigDecimal holding = BigDecimal.ZERO, cost = BigDecimal.ZERO, closing = BigDecimal.ZERO;
        BigDecimal fees = BigDecimal.ZERO, ptFees = BigDecimal.ZERO, spared = BigDecimal.ZERO;
        for (SpotArea.Order order : fills) {
            BigDecimal value = order.cumQuote.multiply(state.market.usdtPrice(order.quote));
            boolean feeInCoin = order.feeCoin.equals(order.base);
            BigDecimal unit = feeInCoin ? per(value, order.cumBase) : state.market.usdtPrice(order.feeCoin);
            BigDecimal fee = order.fee.multiply(unit);
            BigDecimal full = (feeInCoin ? order.cumBase : order.cumQuote).multiply(SpotArea.TAKER_RATE);
            fees = fees.add(fee);
            if (order.fee.compareTo(full) < 0) {
                ptFees = ptFees.add(fee);
                spared = spared.add(full.subtract(order.fee).multiply(unit));
            }
            if (order.buy()) {
                buyBase = buyBase.add(order.cumBase);
                buyValue = buyValue.add(value);
                holding = holding.add(order.cumBase).subtract(feeInCoin ? order.fee : BigDecimal.ZERO);
                cost = cost.add(value).add(feeInCoin ? BigDecimal.ZERO : fee);
            } else {
                BigDecimal share = holding.signum() > 0 ? cost.multiply(order.cumBase.min(holding)).divide(holding, 8, RoundingMode.HALF_UP) : BigDecimal.ZERO;
                sellBase = sellBase.add(order.cumBase);
                sellValue = sellValue.add(value);
                closing = closing.add(value).subtract(fee).subtract(share);
                cost = cost.subtract(share);
                holding = holding.subtract(order.cumBase).max(BigDecimal.ZERO);
            }
        }
        BigDecimal unrealised = fills.isEmpty() ? BigDecimal.ZERO : holding.multiply(state.market.usdtPrice(fills.get(0).base)).subtract(cost);
        Map<String, BigDecimal> figures = new LinkedHashMap<>();
        figures.put("closingPnl", closing);
        figures.put("tradingSell", sellBase);
        figures.put("tradingHolding", holding);
        figures.put("totalBuyBaseAmount", buyBase);
        figures.put("totalSellBaseAmount", sellBase);
        figures.put("totalBuyQuoteValue", buyValue);
        figures.put("totalSellQuoteValue", sellValue);
        figures.put("avgBuyPrice", per(buyValue, buyBase));
        figures.put("avgSellPrice", per(sellValue, sellBase));
        figures.put("avgCost", per(cost, holding));
        figures.put("dilutedCost", per(buyValue.subtract(sellValue), holding));
        figures.put("totalFeeValue", fees);
        figures.put("totalPtFeeValue", ptFees);
        figures.put("renraViaValue", spared);
        figures.put("unRealizedPnl", unrealised);
        figures.put("totalPnl", closing.add(unrealised));
        figures.put("totalRoi", per(closing.add(unrealised), buyValue));
        return figures;
    }

    /** The account's spot pairs with fills that the filter takes, the last traded first. */
    static List<String> traded(State state, Account account, Predicate<SpotArea.Order> dates) {
        List<SpotArea.Order> fills = new ArrayList<>(state.area(SpotArea.Book.class).orders);
        fills.sort(Comparator.comparingLong((SpotArea.Order order) -> order.updateTimeNs).reversed());
        List<String> symbols = new ArrayList<>();
        for (SpotArea.Order order : fills) {
            if (order.uid == account.uid && order.kind.equals(FundsArea.SPOT) && "Filled".equals(order.status)
                    && dates.test(order) && !symbols.contains(order.symbol)) {
                symbols.add(order.symbol);
            }
        }
        return symbols;
    }

    /** The fills of the asked UTC days, startDate to endDate, both whole. */
    static Predicate<SpotArea.Order> dates(Call call) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        long from = LocalDate.parse(call.str("startDate", "2000-01-01")).atStartOfDay(ZoneOffset.UTC).toEpochSecond() * 1_000_000_000L;
        long to = LocalDate.parse(call.str("endDate", today.toString())).plusDays(1).atStartOfDay(ZoneOffset.UTC).toEpochSecond() * 1_000_000_000L;
        return order -> order.updateTimeNs >= from && order.updateTimeNs < to;
    }

    /** A spot pair of the seed's products by its symbol or its code. */
    static JsonObject pair(State state, String symbol, long code) {
        for (JsonElement element : state.seed.getAsJsonObject("products").getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            if (product.has("code") && (product.get("symbol").getAsString().equals(symbol) || product.get("code").getAsLong() == code)) {
                return product;
            }
        }
        throw new Refusal(6001, "Unknown symbol " + symbol + code);
    }

    static History history(State state, Account account) {
        return state.area(Records.class).histories.computeIfAbsent(account.uid, uid -> new History());
    }

    /** The open day so far: per coin its value now, and its PnL (value less the last close and the day's flows). */
    static List<Map<String, BigDecimal>> today(State state, Account account) {
        History history = history(state, account);
        Map<String, BigDecimal> pnl = new LinkedHashMap<>();
        List<FundsArea.Entry> journal = state.area(FundsArea.Records.class).journal;
        for (int i = history.journalMark; i < journal.size(); i++) {
            if (journal.get(i).uid == account.uid) {
                pnl.merge(journal.get(i).coin, journal.get(i).value.negate(), BigDecimal::add);
            }
        }
        for (SpotArea.Order order : state.area(SpotArea.Book.class).orders) {
            if (order.uid == account.uid && order.kind.equals(FundsArea.SPOT) && "Filled".equals(order.status)
                    && order.updateTimeNs > history.tradeMarkNs) {
                BigDecimal value = order.cumQuote.multiply(state.market.usdtPrice(order.quote));
                pnl.merge(order.base, order.buy() ? value.negate() : value, BigDecimal::add);
                pnl.merge(order.quote, order.buy() ? value : value.negate(), BigDecimal::add);
            }
        }
        Map<String, BigDecimal> values = values(state, account);
        values.forEach((coin, value) -> pnl.merge(coin, value, BigDecimal::add));
        history.open.forEach((coin, value) -> pnl.merge(coin, value.negate(), BigDecimal::add));
        return List.of(values, pnl);
    }

    /** The spot wallet's value per coin now, in USDT. */
    static Map<String, BigDecimal> values(State state, Account account) {
        Map<String, BigDecimal> values = new LinkedHashMap<>();
        for (String coin : SpotArea.coins(account, FundsArea.SPOT)) {
            values.put(coin, amount(account, coin).multiply(state.market.usdtPrice(coin)));
        }
        return values;
    }

    static BigDecimal amount(Account account, String coin) {
        return account.balance(FundsArea.SPOT, coin).add(account.balance(FundsArea.SPOT + SpotArea.LOCKED, coin));
    }

    /** One coin's figure, or all coins' (coin ""). */
    static BigDecimal sum(Map<String, BigDecimal> figures, String coin) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map.Entry<String, BigDecimal> entry : figures.entrySet()) {
            if (coin.isEmpty() || coin.equals(entry.getKey())) {
                sum = sum.add(entry.getValue());
            }
        }
        return sum.setScale(2, RoundingMode.HALF_UP);
    }

    /** A value per unit (0 for no units). */
    static BigDecimal per(BigDecimal value, BigDecimal units) {
        return units.signum() > 0 ? value.divide(units, 8, RoundingMode.HALF_UP) : BigDecimal.ZERO;
    }

    /** The date of closed day i: the last one is yesterday. */
    static LocalDate date(History history, int i, LocalDate today) {
        return today.minusDays(history.days.size() - i);
    }

    /** A coin's numeric code in the seed's currencies, and back ("" for an empty code). */
    static int code(State state, String coin) {
        return AppArea.currency(state, coin).get("code").getAsInt();
    }

    static String coin(State state, String code) {
        for (JsonElement element : state.seed.getAsJsonObject("products").getAsJsonArray("currencies")) {
            JsonObject currency = element.getAsJsonObject();
            if (currency.get("code").getAsString().equals(code)) {
                return currency.get("currency").getAsString();
            }
        }
        return "";
    }
}
