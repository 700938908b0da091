package exchange;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Part of the exchange stand-in (see Exchange): strategy bots that accounts run with the money of
 * their futures wallet ("contract") or, the spot grid and DCA bots, of their spot wallet, the marketplace of the bots their owners share for copying,
 * its search by owner, and each account's own open bots. Each bot runs in a sub-account of its owner's, which the
 * account service announces and whose funds go out on the socket ("aop_p1" with its uid, "uta.mao" for a spot bot).
 */
final class BotArea implements Area {

    static final String FUTURES_GRID = "CONTRACT_GRID";
    static final String SPOT_GRID = "SPOT_GRID";
    static final String SPOT_DCA = "SPOT_DCA";
    static final String FUTURES_MARTIN = "CONTRACT_MARTIN";
    static final String ARBITRAGE = "FUNDING_FEE_ARB";
    /** The spot wallet's journal codes of a bot's money: into a bot (made, added to), back from it, a profit share paid its lead. */
    static final int TO_BOT = 120;
    static final int FROM_BOT = 121;
    static final int PROFIT_SHARE = 125;
    /** The funding rate per 8 hours that the market's perpetual tickers carry (MarketArea). */
    static final BigDecimal FUNDING_RATE = new BigDecimal("0.0001");

    /** A bot: what its owner set and the price it started at. */
    static final class Bot {
        String id;
        long uid;
        String type = FUTURES_GRID;
        String symbol;
        String direction = "LONG";
        BigDecimal leverage;
        BigDecimal lower;
        BigDecimal upper;
        int grids;
        BigDecimal investment;
        /** Investment added later: it tops up the margin, not the position. */
        BigDecimal added = BigDecimal.ZERO;
        BigDecimal tpPrice = BigDecimal.ZERO;
        BigDecimal slPrice = BigDecimal.ZERO;
        String tpslType = "ByLastPrice";
        /** The price it started at (a spot DCA bot: its running cycle's first buy). */
        BigDecimal startPrice;
        BigDecimal endPrice;
        BigDecimal shareRatio = BigDecimal.ZERO;
        String mode = "ARITHMETIC";
        /** A DCA (martingale) bot's first buy (a futures one: its margin), its safety buys (each a price step further down) and their most. */
        BigDecimal openAmount;
        BigDecimal dcaAmount;
        BigDecimal step;
        /** A spot DCA bot's multipliers of each next safety buy's price step and amount. */
        BigDecimal spreadMultiplier;
        BigDecimal amountMultiplier;
        int maxAdd;
        /** A DCA (martingale) bot's profit target: its cycle's take-profit order is this far from the average cost. */
        BigDecimal tpTarget;
        /** A funding arbitrage bot's spot and futures symbols: it holds the coin and is short the perpetual. */
        String spotSymbol;
        String futuresSymbol;
        BigDecimal spotPrice;
        long startTime;
        long endTime;
        /** A spot DCA bot's running cycle's start, its finished cycles (each with its orders), the first first, and their profit. */
        long cycleTime;
        final List<Map<String, Object>> cycles = new ArrayList<>();
        BigDecimal booked = BigDecimal.ZERO;
        boolean running = true;
        /** The shared bot this one copies (its owner gets shareRatio of this one's profit), or null. */
        Bot lead;
        /** A shared bot's profit paid by copies that have stopped. */
        BigDecimal received = BigDecimal.ZERO;
        /** The uid of the bot's sub-account, whose funds the owner's app counts in its totals. */
        long sub;
        /** A grid's fills, the first first; what they added to its position (a short grid's: to its short) and to its profit past its move; the price it last saw. */
        final List<Fill> fills = new ArrayList<>();
        BigDecimal gridQty = BigDecimal.ZERO;
        BigDecimal gridBooked = BigDecimal.ZERO;
        BigDecimal seen;
    }

    /** A grid's buy on a line below the price it started at, filled when the price fell through it, and its sell one line up, filled (sellTime not 0) when the price rose through that. */
    static final class Fill {
        int grid;
        BigDecimal qty;
        BigDecimal buyPrice;
        BigDecimal buyFee;
        long buyTime;
        BigDecimal sellPrice = BigDecimal.ZERO;
        BigDecimal sellFee = BigDecimal.ZERO;
        long sellTime;
    }

    static final class Records {
        final List<Bot> bots = new ArrayList<>();
    }

    @Override
    public void register(Exchange exchange) {
        exchange.router.get("selnenor-strategy/strategy/public/symbol-list", call -> symbols(call.state, false));
        exchange.router.get("spot-strategy/strategy/public/data/symbol-list", call -> symbols(call.state, true));
        exchange.router.get("selnenor-strategy/strategy/public/data/lead-bots/marketplace/search", call ->
                rows(call.state, shared(call.state, "")));
        exchange.router.get("selnenor-strategy/strategy/public/data/all/marketplace/search", call ->
                rows(call.state, shared(call.state, call.str("ownerName", ""))));
        exchange.router.get("selnenor-strategy/strategy/public/data/smart-pick/marketplace/search", call ->
                picks(call.state, FUTURES_GRID, FUTURES_MARTIN));
        // the app reads only the spot grids of the spot picks
        exchange.router.get("spot-strategy/strategy/public/data/smart-pick/marketplace/search", call ->
                picks(call.state, SPOT_GRID, null));
        exchange.router.get("selnenor-strategy/strategy/public/config-for-creation", call -> {
            JsonObject product = MarketArea.product(call.state, p -> p.get("symbol").getAsString().equals(call.need("symbol")));
            return Json.obj("symbol", call.need("symbol"), "minGridCnt", 2, "maxGridCnt", 200,
                    "maxLeverage", product.get("maxLeverage").getAsInt());
        });
        exchange.router.get("selnenor-strategy/strategy/public/recommendation", BotArea::recommended);
        exchange.router.get("selnenor-strategy/strategy/public/data/martin/recommendation", BotArea::recommended);
        exchange.router.get("spot-strategy/strategy/public/data/recommendation", BotArea::recommended);
        exchange.router.get("spot-strategy/strategy/public/data/dca/recommendation", BotArea::recommended);
        exchange.router.post("selnenor-strategy/strategy/create", BotArea::create);
        exchange.router.get("spot-strategy/strategy/public/data/config-for-creation", call ->
                Json.obj("symbol", call.need("symbol"), "minGridCnt", 2, "maxGridCnt", 200, "buyPriceUpperRatio", 1.01,
                        "adjustCoefficient", 1));
        exchange.router.post("spot-strategy/strategy/create", BotArea::create);
        exchange.router.post("spot-strategy/strategy/dca/create", call -> {
            Bot bot = new Bot();
            bot.type = SPOT_DCA;
            bot.symbol = call.need("symbol");
            bot.direction = "NORMAL";
            bot.leverage = BigDecimal.ONE;
            bot.openAmount = call.dec("openOrdAmount");
            bot.dcaAmount = call.dec("dcaOrdAmount");
            bot.step = call.dec("addPositionStep");
            bot.maxAdd = (int) call.num("maxAddCount", 0);
            bot.tpTarget = call.dec("singleProfitTarget");
            bot.spreadMultiplier = call.dec("addSpreadMultiplier");
            bot.amountMultiplier = call.dec("addAmountMultiplier");
            bot.investment = bot.openAmount.add(orders(bot.dcaAmount, bot.maxAdd, bot.amountMultiplier));
            bot.shareRatio = call.has("shareRatio") ? call.dec("shareRatio") : BigDecimal.ZERO;
            return started(call, bot);
        });
        exchange.router.post("spot-strategy/strategy/stop", BotArea::stop);
        exchange.router.get("spot-strategy/strategy/detail-main", call -> {
            // a spot grid with its coins, its grid and what it holds
            Bot bot = own(call);
            String[] coins = SpotArea.coins(call.state, bot.symbol);
            List<BigDecimal> lines = lines(bot);
            BigDecimal top = lines.get(bot.grids).divide(lines.get(bot.grids - 1), 6, RoundingMode.HALF_UP).subtract(BigDecimal.ONE);
            BigDecimal bottom = lines.get(1).divide(lines.get(0), 6, RoundingMode.HALF_UP).subtract(BigDecimal.ONE);
            Map<String, Object> detail = item(call.state, bot);
            detail.putAll(Json.obj("baseCurrency", coins[0], "quoteCurrency", coins[1], "entryPrice", bot.startPrice,
                    "qtyPerGrid", qtyPerGrid(bot), "profitPerGrid", percent(top) + "~" + percent(bottom),
                    "totalRoi", pnlRatio(call.state, bot), "totalApr", pnlRatio(call.state, bot).multiply(BigDecimal.valueOf(365))
                            .divide(BigDecimal.valueOf((long) detail.get("runDays")), 8, RoundingMode.HALF_UP),
                    "investQuoteBalanceRv", bot.investment));
            detail.putAll(gridFilled(call.state, bot));
            return detail;
        });
        exchange.router.get("spot-strategy/strategy/detail-order-list", BotArea::gridOrders);
        for (String prefix : List.of("spot-strategy", "selnenor-strategy")) {
            exchange.router.get(prefix + "/strategy/detail-arbi-summary", call -> {
                // its open orders on its lines; its fills, its first buy (a futures grid: its first position) with them; its buy and sell pairs
                Bot bot = own(call);
                List<BigDecimal> lines = lines(bot);
                int orders = 0;
                for (int i = 0; i < lines.size(); i++) {
                    orders += (sellsAt(bot, lines, i) ? 1 : 0) + (buysAt(bot, lines, i) ? 1 : 0);
                }
                long sold = bot.fills.stream().filter(fill -> fill.sellTime != 0).count();
                return Json.obj("orderCnt", orders, "tradeCnt", 1 + bot.fills.size() + sold, "arbitrageCnt", sold);
            });
            exchange.router.get(prefix + "/strategy/detail-arbi-list", call -> {
                // its fills' pairs, the last first: a buy whose sell is still open has an empty sell and no profit yet
                Bot bot = own(call);
                List<Object> rows = new ArrayList<>();
                for (Fill fill : bot.fills) {
                    rows.add(0, Json.obj("gridProfit", fill.sellTime == 0 ? 0 : gridProfit(fill),
                            "buyOrder", Json.obj("fillTime", fill.buyTime, "avgFilledPrice", fill.buyPrice, "filledQty", fill.qty, "exchangeFee", fill.buyFee),
                            "sellOrder", Json.obj("fillTime", fill.sellTime, "avgFilledPrice", fill.sellPrice, "filledQty", fill.sellTime == 0 ? 0 : fill.qty,
                                    "exchangeFee", fill.sellFee)));
                }
                int size = (int) call.num("pageSize", 20);
                int from = (int) Math.min(rows.size(), (call.num("page", 1) - 1) * size);
                return Json.obj("page", call.num("page", 1), "totalCount", rows.size(), "rows", rows.subList(from, Math.min(rows.size(), from + size)));
            });
        }
        exchange.router.get("spot-strategy/strategy/dca/detail-main", call -> item(call.state, own(call)));
        // a spot DCA bot's cycle runs until its take-profit sells (priceMoved): the running one is the recent one
        exchange.router.get("spot-strategy/strategy/dca/recent-cycle", call -> cycle(call.state, own(call)));
        exchange.router.get("spot-strategy/strategy/dca/cycle-hist", call -> {
            // the running cycle, then the finished ones, the last first
            Bot bot = own(call);
            List<Object> rows = Json.list(cycle(call.state, bot));
            for (int i = bot.cycles.size() - 1; i >= 0; i--) {
                rows.add(bot.cycles.get(i));
            }
            int size = (int) call.num("size", 20);
            int from = (int) Math.min(rows.size(), (call.num("page", 1) - 1) * size);
            return Json.obj("total", rows.size(), "rows", rows.subList(from, Math.min(rows.size(), from + size)));
        });
        exchange.router.get("spot-strategy/strategy/dca/cycle-order-list", call -> {
            // a finished cycle's orders; the running one's first buy, filled at its price, and its first safety buy waiting a price step lower
            Bot bot = own(call);
            int num = (int) call.num("cycleNum", 0);
            if (num <= bot.cycles.size()) {
                return bot.cycles.get(num - 1).get("orders");
            }
            String base = SpotArea.coins(call.state, bot.symbol)[0];
            BigDecimal add = bot.startPrice.multiply(BigDecimal.ONE.subtract(bot.step)).stripTrailingZeros();
            return Json.list(firstBuy(call.state, bot),
                    Json.obj("num", 2, "side", "Buy", "orderType", "DCA_ADD", "status", "New", "orderPrice", Json.plain(add),
                            "orderQty", Json.plain(bot.dcaAmount.divide(add, SpotArea.SCALE, RoundingMode.DOWN)), "fees", "0", "feeCurrency", base,
                            "createOrderTime", bot.cycleTime));
        });
        exchange.router.post("selnenor-strategy/strategy/martin/create", call -> {
            Bot bot = new Bot();
            bot.type = FUTURES_MARTIN;
            bot.symbol = call.need("symbol");
            bot.direction = call.need("direction");
            bot.leverage = call.dec("leverage");
            bot.investment = call.dec("initBalance");
            bot.step = call.dec("addPositionStep");
            bot.maxAdd = (int) call.num("maxAddCount", 0);
            bot.tpTarget = call.dec("singleProfitTarget");
            bot.spreadMultiplier = call.dec("addSpreadMultiplier");
            bot.amountMultiplier = call.dec("addAmountMultiplier");
            // the first order's margin: its share of the investment beside the safety orders
            bot.openAmount = bot.investment.divide(orders(BigDecimal.ONE, bot.maxAdd + 1, bot.amountMultiplier), 4, RoundingMode.DOWN);
            bot.shareRatio = call.has("shareRatio") ? call.dec("shareRatio") : BigDecimal.ZERO;
            return started(call, bot);
        });
        // each kind's copies: the futures grid's, the futures DCA's, the spot grid's and the spot DCA's
        for (String kind : List.of("selnenor-strategy/strategy/grid", "selnenor-strategy/strategy/martin", "spot-strategy/strategy", "spot-strategy/strategy/dca")) {
            exchange.router.get(kind + "/min-invest", call -> minInvest(call.state, lead(call), leverage(call, lead(call))));
            exchange.router.post(kind + "/follow", BotArea::follow);
        }
        for (String prefix : List.of("selnenor-strategy", "spot-strategy")) {
            exchange.router.get(prefix + "/strategy/public/data/profile-params", call -> {
                Bot lead = lead(call);
                List<Bot> copies = copies(call.state, lead);
                BigDecimal copiersPnl = BigDecimal.ZERO;
                for (Bot copy : copies) {
                    copiersPnl = copiersPnl.add(pnl(call.state, copy));
                }
                Map<String, Object> profile = item(call.state, lead);
                profile.putAll(Json.obj("totalRoi", pnlRatio(call.state, lead), "followers", copies.size(), "aum", aum(copies),
                        "totalCopyProfit", copiersPnl, "minInvest", minInvest(call.state, lead, lead.leverage)));
                return profile;
            });
            exchange.router.get(prefix + "/strategy/public/data/profile-pnl", call -> {
                // the bot's (or its copies') profit from the start of the period to now
                Bot lead = lead(call);
                List<Bot> bots = "BOT_PNL".equals(call.need("pnlTypeEnum")) ? List.of(lead) : copies(call.state, lead);
                BigDecimal now = BigDecimal.ZERO;
                for (Bot bot : bots) {
                    now = now.add(pnl(call.state, bot));
                }
                long days = "D_7".equals(call.need("pnlTimeEnum")) ? 7 : "D_30".equals(call.need("pnlTimeEnum")) ? 30 : 0;
                long from = days == 0 ? lead.startTime : Math.max(lead.startTime, System.currentTimeMillis() - days * 86_400_000L);
                return Json.list(Json.obj("pnlValue", 0, "pnlTime", from), Json.obj("pnlValue", now, "pnlTime", System.currentTimeMillis()));
            });
            exchange.router.get(prefix + "/strategy/public/data/copier-rank", call -> {
                List<Bot> copies = copies(call.state, lead(call));
                copies.sort((a, b) -> pnl(call.state, b).compareTo(pnl(call.state, a)));
                List<Object> rows = new ArrayList<>();
                for (Bot copy : copies) {
                    rows.add(Json.obj("ownerNickname", call.state.account(copy.uid).nickName, "investmentAmount", copy.investment,
                            "pnl", pnl(call.state, copy), "startTime", copy.startTime));
                }
                return rows;
            });
        }
        exchange.router.post("selnenor-strategy/strategy/stop", BotArea::stop);
        // [1, uid]: a running spot bot's sub-account wallets, the coin it holds and the quote coin it keeps
        exchange.sockets.userTopic("uta.mao", (conn, params, out) -> {
            for (Bot bot : exchange.state().area(Records.class).bots) {
                if (bot.uid == conn.uid && bot.running && bot.type.startsWith("SPOT") && params.size() > 1 && bot.sub == params.get(1).getAsLong()) {
                    String[] coins = SpotArea.coins(exchange.state(), bot.symbol);
                    out.add(Json.obj("wallets_mao", Json.list(wallet(bot, coins[0], size(bot)),
                            wallet(bot, coins[1], quote(bot))),
                            "orders_mao", Json.obj("open", Json.list(), "closed", Json.list()), "type", "snapshot", "timestamp", SpotArea.nanos()));
                }
            }
        });
        exchange.router.get("selnenor-strategy/strategy/public/data/funding-fee-arbitrage/symbol", call -> {
            List<Object> out = new ArrayList<>();
            for (Market.Quote quote : call.state.market.quotes.values()) {
                if (quote.type.equals("PerpetualV2") && call.state.market.quotes.containsKey("s" + quote.symbol)) {
                    JsonObject product = MarketArea.product(call.state, p -> p.get("symbol").getAsString().equals(quote.symbol));
                    String apr = FUNDING_RATE.multiply(BigDecimal.valueOf(3 * 365)).toPlainString();
                    out.add(Json.obj("currency", product.get("baseCurrency").getAsString(), "carryDirection", "Positive",
                            "futuresSymbol", quote.symbol, "futuresDir", "Short", "spotSymbol", "s" + quote.symbol, "spotDir", "Buy",
                            "fundingRateSum3Days", FUNDING_RATE.multiply(BigDecimal.valueOf(9)).toPlainString(), "apr3Days", apr,
                            "fundingRateSum7Days", FUNDING_RATE.multiply(BigDecimal.valueOf(21)).toPlainString(), "apr7Days", apr,
                            "fundingRateSum30Days", FUNDING_RATE.multiply(BigDecimal.valueOf(90)).toPlainString(), "apr30Days", apr,
                            "nextFundingRate", FUNDING_RATE.toPlainString(), "nextFundingApr", apr, "nextFundingTime", nextFunding(),
                            "maxLeverage", product.get("maxLeverage").getAsString()));
                }
            }
            return out;
        });
        exchange.router.get("selnenor-strategy/strategy/public/data/marketplace/summary", call -> {
            int used = 0;
            for (Bot bot : call.state.area(Records.class).bots) {
                used += bot.type.equals(ARBITRAGE) ? 1 : 0;
            }
            return Json.obj("fundingFeeArbUsedCount", used);
        });
        // the coins a filter offers: those of the account's bots of the type (any type for ""), of its lead bots only,
        // running or stopped, for leadBots (as its lead bots' lists show them)
        exchange.router.get("selnenor-strategy/strategy/public/data/marketplace/dropdown-info", call -> {
            String type = call.str("strategyType", "");
            List<String> symbols = new ArrayList<>();
            for (Bot bot : call.state.area(Records.class).bots) {
                if (bot.uid == call.account().uid && (!call.bool("leadBots") || bot.shareRatio.signum() > 0)
                        && (type.isEmpty() || bot.type.equals(type))
                        && !symbols.contains(bot.symbol)) {
                    symbols.add(bot.symbol);
                }
            }
            return Json.obj("symbolList", symbols);
        });
        exchange.router.post("selnenor-strategy/strategy/funding-fee-arbitrage/create", call -> {
            // the coin bought with the spot leg's share (leverage / (leverage + 1)) of the money, shorted as much
            Bot bot = new Bot();
            bot.type = ARBITRAGE;
            bot.symbol = call.need("futuresSymbol");
            bot.futuresSymbol = bot.symbol;
            bot.spotSymbol = call.need("spotSymbol");
            bot.direction = "SHORT";
            bot.leverage = call.dec("futuresLeverage");
            bot.spotPrice = call.state.market.last(bot.spotSymbol);
            // what the spot wallet lacks comes over from the futures wallet
            call.account().move(Futures.KIND, "spot", Futures.COIN, call.dec("futuresInvestment"));
            bot.investment = call.dec("spotInvestment").add(call.dec("futuresInvestment"));
            bot.openAmount = bot.investment.divide(bot.leverage.add(BigDecimal.ONE), 8, RoundingMode.DOWN);
            return started(call, bot);
        });
        exchange.router.get("selnenor-strategy/strategy/funding-fee-arbitrage/detail", call -> item(call.state, own(call)));
        exchange.router.get("selnenor-strategy/strategy/funding-fee-arbitrage/funding-fee-records", call ->
                // no funding has been settled on the bot's short yet
                Json.obj("total", 0, "rows", Json.list()));
        exchange.router.get("selnenor-strategy/strategy/share/owner", call -> {
            Account account = call.account();
            List<Bot> copies = new ArrayList<>();
            boolean leads = false;
            BigDecimal received = BigDecimal.ZERO;
            for (Bot bot : call.state.area(Records.class).bots) {
                if (bot.uid == account.uid && bot.shareRatio.signum() > 0) {
                    leads = true;
                    received = received.add(bot.received);
                }
                if (bot.running && bot.lead != null && bot.lead.uid == account.uid) {
                    copies.add(bot);
                }
            }
            return Json.obj("profitReceived", received, "profitReceiving", pending(call.state, copies), "totalProfits",
                    received.add(pending(call.state, copies)), "hasShareRatio", leads, "followers", copies.size(), "aum", aum(copies));
        });
        exchange.router.get("selnenor-strategy/strategy/share/lead-bots", call -> {
            Account account = call.account();
            List<Object> rows = new ArrayList<>();
            for (Bot bot : call.state.area(Records.class).bots) {
                if (bot.uid == account.uid && bot.shareRatio.signum() > 0 && bot.running != call.bool("history")
                        && (call.str("symbol", "").isEmpty() || bot.symbol.equals(call.str("symbol")))
                        && (call.str("strategyType", "").isEmpty() || bot.type.equals(call.str("strategyType")))) {
                    List<Bot> copies = copies(call.state, bot);
                    rows.add(Json.obj("strategyId", bot.id, "strategyType", bot.type, "symbol", bot.symbol,
                            "currency", Futures.COIN, "leverage", bot.leverage, "direction", bot.direction,
                            "followers", copies.size(), "totalPnl", pnl(call.state, bot), "totalRoi", pnlRatio(call.state, bot),
                            "startTime", bot.startTime, "pageTime", bot.startTime, "shareRatio", bot.shareRatio,
                            "profitReceived", bot.received, "profitReceiving", pending(call.state, copies), "aum", aum(copies)));
                }
            }
            return Json.obj("total", rows.size(), "rows", rows);
        });
        exchange.router.get("selnenor-strategy/strategy/share/profits/detail", call -> {
            Bot lead = own(call);
            List<Object> rows = new ArrayList<>();
            for (Bot copy : copies(call.state, lead)) {
                rows.add(Json.obj("copierName", call.state.account(copy.uid).nickName, "status", "RUNNING",
                        "profits", pending(call.state, List.of(copy)), "startTime", copy.startTime));
            }
            int size = (int) call.num("pageSize", 20);
            int from = (int) Math.min(rows.size(), (call.num("page", 1) - 1) * size);
            return Json.obj("total", rows.size(), "rows", rows.subList(from, Math.min(rows.size(), from + size)));
        });
        exchange.router.get("selnenor-strategy/strategy/detail-main", call -> {
            // a futures grid with its coin and what it orders on each line
            Bot bot = own(call);
            Map<String, Object> detail = item(call.state, bot);
            detail.putAll(Json.obj("baseCurrency", MarketArea.product(call.state, p -> p.get("symbol").getAsString().equals(bot.symbol)).get("baseCurrency").getAsString(),
                    "qtyPerGrid", qtyPerGrid(bot)));
            detail.putAll(gridFilled(call.state, bot));
            return detail;
        });
        exchange.router.get("selnenor-strategy/strategy/detail-order-list", BotArea::gridOrders);
        exchange.router.get("selnenor-strategy/strategy/martin/detail-main", call -> {
            // a futures DCA with its coin
            Bot bot = own(call);
            Map<String, Object> detail = item(call.state, bot);
            detail.put("baseCurrency", MarketArea.product(call.state, p -> p.get("symbol").getAsString().equals(bot.symbol)).get("baseCurrency").getAsString());
            return detail;
        });
        exchange.router.post("selnenor-strategy/strategy/increase-balance", call -> {
            Bot bot = running(call);
            call.account().debit(kind(bot), Futures.COIN, call.dec("amount"));
            journal(call.state, call.account(), bot, TO_BOT, call.dec("amount").negate());
            bot.added = bot.added.add(call.dec("amount"));
            call.exchange.sockets.pushUser(bot.uid);
            return bot.id;
        });
        exchange.router.post("selnenor-strategy/strategy/adjust-tpsl", call -> {
            Bot bot = running(call);
            bot.tpPrice = call.dec("tpPrice");
            bot.slPrice = call.dec("slPrice");
            bot.tpslType = call.str("tpPriceType", bot.tpslType);
            return bot.id;
        });
        exchange.router.get("selnenor-strategy/strategy/martin/detail-order-list", call -> {
            Bot bot = own(call);
            return Json.obj("cycleId", cycleId(bot), "currentCycle", 1, "averageCost", bot.startPrice,
                    "currentPosition", size(bot), "tpPrice", tpPrice(bot), "investedMargin", bot.openAmount);
        });
        exchange.router.get("selnenor-strategy/strategy/martin/cycle-history-list", call -> {
            // a bot's first cycle runs until its take-profit order fills: none has ended yet
            own(call);
            return Json.obj("total", 0, "rows", Json.list());
        });
        exchange.router.get("selnenor-strategy/strategy/martin/cycle-order-list", call -> {
            // the cycle's first order, filled at the start price, and its take-profit order waiting for the target
            Bot bot = cycleBot(call);
            BigDecimal qty = size(bot).stripTrailingZeros();
            String side = "LONG".equals(bot.direction) ? "Buy" : "Sell";
            String close = "Buy".equals(side) ? "Sell" : "Buy";
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(bot.startTime));
            return Json.list(
                    Json.obj("orderType", "first", "side", side, "orderPrice", bot.startPrice, "orderQty", qty,
                            "status", "Filled", "fees", qty.multiply(bot.startPrice).multiply(Futures.FEE).stripTrailingZeros(),
                            "orderTime", time, "lastFillTime", time),
                    Json.obj("orderType", "takeprofit", "side", close, "orderPrice", tpPrice(bot), "orderQty", qty,
                            "status", "New", "fees", 0, "orderTime", time));
        });
        exchange.router.get("selnenor-strategy/strategy/my/history", call -> rows(call.state, mine(call, call.need("strategyType"), false)));
        exchange.router.get("selnenor-strategy/strategy/my/martin/history", call -> rows(call.state, mine(call, FUTURES_MARTIN, false)));
        exchange.router.get("spot-strategy/strategy/my/grid/history", call -> rows(call.state, mine(call, SPOT_GRID, false)));
        exchange.router.get("spot-strategy/strategy/my/dca/history", call -> rows(call.state, mine(call, SPOT_DCA, false)));
        exchange.router.get("selnenor-strategy/strategy/my/funding-fee-arbitrage/history", call -> rows(call.state, mine(call, ARBITRAGE, false)));
        exchange.router.get("selnenor-strategy/strategy/my/all-open", call -> Json.obj(
                "contractGrid", items(call.state, mine(call, FUTURES_GRID, true)), "contractMartin", items(call.state, mine(call, FUTURES_MARTIN, true)),
                "spotGrid", items(call.state, mine(call, SPOT_GRID, true)), "spotDca", items(call.state, mine(call, SPOT_DCA, true)),
                "fundingFeeArbitrage", items(call.state, mine(call, ARBITRAGE, true))));
    }

    /** The account's bots of a type, running or stopped, on the asked symbol if any, the last made first. */
    static List<Bot> mine(Call call, String type, boolean running) {
        Account account = call.account();
        String symbol = call.str("symbol", "");
        List<Bot> out = new ArrayList<>();
        for (Bot bot : call.state.area(Records.class).bots) {
            if (bot.uid == account.uid && bot.running == running && bot.type.equals(type) && (symbol.isEmpty() || bot.symbol.equals(symbol))) {
                out.add(0, bot);
            }
        }
        return out;
    }

    /** A grid bot the account set up on the create screen, from the request's body (a spot grid invests in the quote coin). */
    static Object create(Call call) {
        Bot bot = new Bot();
        bot.type = call.need("strategyType");
        bot.symbol = call.need("symbol");
        bot.direction = call.need("direction");
        bot.leverage = call.has("leverage") ? call.dec("leverage") : BigDecimal.ONE;
        bot.lower = call.dec("lowerLimit");
        bot.upper = call.dec("upperLimit");
        bot.grids = (int) call.num("gridCnt", 0);
        bot.mode = call.need("mode");
        bot.investment = call.dec(call.has("initQuoteBalance") ? "initQuoteBalance" : "initBalance");
        // the share of its copies' profit that its owner asks (0.2 for 20 %), sent only when it shares the bot
        bot.shareRatio = call.has("shareRatio") ? call.dec("shareRatio") : BigDecimal.ZERO;
        return started(call, bot);
    }

    /** The shared bots of a type on a symbol. */
    static Object recommended(Call call) {
        List<Bot> out = new ArrayList<>();
        for (Bot bot : shared(call.state, "")) {
            if (bot.type.equals(call.need("strategyType")) && bot.symbol.equals(call.need("symbol"))) {
                out.add(bot);
            }
        }
        return items(call.state, out);
    }

    /** What count orders come to, the first of the amount and each next the last times the multiplier. */
    static BigDecimal orders(BigDecimal first, int count, BigDecimal multiplier) {
        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 0; i < count; i++, first = first.multiply(multiplier)) {
            sum = sum.add(first);
        }
        return sum;
    }

    static Object started(Call call, Bot bot) {
        Account account = call.account();
        start(call.state, account, bot);
        call.exchange.sockets.pushUser(account.uid);
        subAccountChanged(call, bot, "ADD");
        return Json.obj("strategyId", bot.id);
    }

    /** The account service tells the owner's app that a bot's sub-account was added or released, with the account as it now is. */
    static void subAccountChanged(Call call, Bot bot, String change) {
        CopyArea.subAccountsChanged(call.exchange.sockets, call.state, bot.uid,
                (bot.type.startsWith("SPOT") ? "SPOT" : "CONTRACT") + "_BOT_TRADE_VIRTUAL_SUB_ACCOUNT_" + change);
    }

    /** The owner's running bots' sub-accounts as TUserInfo's subUsers lists them (a funding arbitrage bot's holds both wallets: not listed). */
    static List<Object> subUsers(State state, long owner) {
        List<Object> out = new ArrayList<>();
        for (Bot bot : state.area(Records.class).bots) {
            if (bot.uid == owner && bot.running && !bot.type.equals(ARBITRAGE)) {
                out.add(Json.obj("userId", bot.sub, "parentId", owner, "userBizType", "BOT_TRADE_ACCOUNT", "botType",
                        bot.type.equals(FUTURES_GRID) ? "CONTRACT" : bot.type.equals(FUTURES_MARTIN) ? "CONTRACT_MARTINGALE" : bot.type.equals(SPOT_GRID) ? "SPOT" : SPOT_DCA));
            }
        }
        return out;
    }

    /** A running futures bot's sub-account among the uids of "aop_p1" (ContractArea): its money and its profit so far. */
    static void aop(State state, long owner, long sub, List<Object> out) {
        for (Bot bot : state.area(Records.class).bots) {
            if (bot.uid == owner && bot.running && bot.sub == sub && kind(bot).equals(Futures.KIND)) {
                out.add(Json.obj("accounts_p1", Json.list(Json.obj("userID", sub, "accountID", sub * 100 + 3, "currency", Futures.COIN,
                                "accountBalanceRv", Json.plain(bot.investment.add(bot.added).add(pnl(state, bot))), "totalUsedBalanceRv", "0",
                                "bonusBalanceRv", "0", "status", 0)),
                        "orders_p1", Json.obj("open", Json.list(), "closed", Json.list()), "positions_p1", Json.list(),
                        "type", "snapshot", "sequence", 1, "timestamp", System.currentTimeMillis() * 1_000_000));
            }
        }
    }

    /** A spot DCA bot's running cycle: its first buy's cost, its take-profit and what it holds now. */
    static Map<String, Object> cycle(State state, Bot bot) {
        String[] coins = SpotArea.coins(state, bot.symbol);
        return Json.obj("id", cycleId(bot), "strategyId", bot.id, "cycleNum", bot.cycles.size() + 1, "cycleStatus", "RUNNING", "symbol", bot.symbol,
                "baseCurrency", coins[0], "quoteCurrency", coins[1], "startTime", bot.cycleTime, "averageCost", bot.startPrice,
                "tpPrice", tpPrice(bot), "cyclePnl", pnl(state, bot).subtract(bot.booked), "investQuoteBalanceRv", bot.openAmount,
                "currentBaseBalanceRv", size(bot), "currentQuoteBalanceRv", quote(bot));
    }

    /** A spot DCA bot's running cycle's first buy, filled at its price. */
    static Object firstBuy(State state, Bot bot) {
        return Json.obj("num", 1, "side", "Buy", "orderType", "DCA_OPEN", "status", "Filled", "orderPrice", Json.plain(bot.startPrice),
                "orderQty", Json.plain(size(bot).setScale(SpotArea.SCALE, RoundingMode.DOWN)), "fees", "0",
                "feeCurrency", SpotArea.coins(state, bot.symbol)[0], "createOrderTime", bot.cycleTime, "lastFillTime", bot.cycleTime);
    }

    /**
     * The market moved: a spot DCA bot's cycle whose take-profit the price reached sells its coin there and books the
     * profit; the next cycle starts with a first buy at the price.
     */
    static void priceMoved(State state, String symbol) {
        gridsMoved(state, symbol);
        for (Bot bot : state.area(Records.class).bots) {
            if (bot.running && bot.type.equals(SPOT_DCA) && bot.symbol.equals(symbol) && bot.tpTarget.signum() > 0
                    && state.market.last(symbol).compareTo(tpPrice(bot)) >= 0) {
                long now = System.currentTimeMillis();
                BigDecimal profit = tpPrice(bot).subtract(bot.startPrice).multiply(size(bot)).setScale(4, RoundingMode.HALF_UP);
                Map<String, Object> done = cycle(state, bot);
                done.putAll(Json.obj("cycleStatus", "FINISHED", "endTime", now, "cyclePnl", profit, "currentBaseBalanceRv", 0,
                        "currentQuoteBalanceRv", quote(bot).add(bot.openAmount).add(profit), "orders", Json.list(firstBuy(state, bot),
                                Json.obj("num", 2, "side", "Sell", "orderType", "DCA_TP", "status", "Filled", "orderPrice", Json.plain(tpPrice(bot)),
                                        "orderQty", Json.plain(size(bot).setScale(SpotArea.SCALE, RoundingMode.DOWN)), "fees", "0",
                                        "feeCurrency", SpotArea.coins(state, symbol)[1], "createOrderTime", bot.cycleTime, "lastFillTime", now))));
                bot.cycles.add(done);
                bot.booked = bot.booked.add(profit);
                bot.startPrice = state.market.last(symbol);
                bot.cycleTime = now;
            }
        }
    }

    /** A grid's open orders on its lines, the nearest to the price it started at first: buys below it, sells above and one line up from each filled buy. */
    static Object gridOrders(Call call) {
        Bot bot = own(call);
        List<BigDecimal> lines = lines(bot);
        List<Object> buys = new ArrayList<>();
        List<Object> sells = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            int below = lines.size() - 1 - i;
            if (sellsAt(bot, lines, i)) {
                sells.add(Json.obj("num", sells.size() + 1, "side", "Sell", "orderPrice", Json.plain(lines.get(i)), "orderQty", Json.plain(qtyPerGrid(bot))));
            }
            if (buysAt(bot, lines, below)) {
                buys.add(Json.obj("num", buys.size() + 1, "side", "Buy", "orderPrice", Json.plain(lines.get(below)), "orderQty", Json.plain(qtyPerGrid(bot))));
            }
        }
        return Json.obj("symbol", bot.symbol, "buyOrders", buys, "sellOrders", sells);
    }

    /** Whether a grid sells on its line i: a line above the price it started at, or the one up from a filled buy. */
    static boolean sellsAt(Bot bot, List<BigDecimal> lines, int i) {
        return lines.get(i).compareTo(bot.startPrice) > 0 || i > 0 && open(bot, i - 1) != null;
    }

    /** Whether a grid buys on its line i: a line below the price it started at whose last buy has sold (or none filled). */
    static boolean buysAt(Bot bot, List<BigDecimal> lines, int i) {
        return lines.get(i).compareTo(bot.startPrice) < 0 && open(bot, i) == null;
    }

    /** The grid's filled buy on line i whose sell is still open, or null. */
    static Fill open(Bot bot, int i) {
        for (Fill fill : bot.fills) {
            if (fill.grid == i && fill.sellTime == 0) {
                return fill;
            }
        }
        return null;
    }

    /**
     * The market moved: a running grid's buys on the lines below the price it started at that the price fell
     * through fill there, and their sells one line up that it rose through. Each moves its position (its coin, a
     * spot grid's quote coin the other way) and its profit past its move by the line's price against the start's, less the fee.
     */
    static void gridsMoved(State state, String symbol) {
        for (Bot bot : state.area(Records.class).bots) {
            if (!bot.running || !bot.symbol.equals(symbol) || !(bot.type.equals(FUTURES_GRID) || bot.type.equals(SPOT_GRID))) {
                continue;
            }
            BigDecimal now = state.market.last(symbol);
            BigDecimal was = bot.seen == null ? bot.startPrice : bot.seen;
            bot.seen = now;
            List<BigDecimal> lines = lines(bot);
            BigDecimal rate = bot.type.equals(SPOT_GRID) ? SpotArea.MAKER_RATE : Futures.FEE;
            BigDecimal sign = "SHORT".equals(bot.direction) ? BigDecimal.ONE.negate() : BigDecimal.ONE;
            for (int i = bot.grids - 1; i >= 0; i--) {
                BigDecimal buy = lines.get(i);
                BigDecimal sell = lines.get(i + 1);
                Fill fill = open(bot, i);
                if (fill == null && buysAt(bot, lines, i) && now.compareTo(buy) <= 0 && was.compareTo(buy) > 0) {
                    fill = new Fill();
                    fill.grid = i;
                    fill.qty = qtyPerGrid(bot);
                    fill.buyPrice = buy;
                    fill.buyFee = buy.multiply(fill.qty).multiply(rate).setScale(8, RoundingMode.HALF_UP);
                    fill.buyTime = System.currentTimeMillis();
                    bot.fills.add(fill);
                    bot.gridQty = bot.gridQty.add(fill.qty.multiply(sign));
                    bot.gridBooked = bot.gridBooked.add(bot.startPrice.subtract(buy).multiply(fill.qty)).subtract(fill.buyFee);
                } else if (fill != null && now.compareTo(sell) >= 0 && was.compareTo(sell) < 0) {
                    fill.sellPrice = sell;
                    fill.sellFee = sell.multiply(fill.qty).multiply(rate).setScale(8, RoundingMode.HALF_UP);
                    fill.sellTime = System.currentTimeMillis();
                    bot.gridQty = bot.gridQty.subtract(fill.qty.multiply(sign));
                    bot.gridBooked = bot.gridBooked.add(sell.subtract(bot.startPrice).multiply(fill.qty)).subtract(fill.sellFee);
                }
            }
        }
    }

    /** A sold pair's profit: its lines' difference on its quantity, less both fees. */
    static BigDecimal gridProfit(Fill fill) {
        return fill.sellPrice.subtract(fill.buyPrice).multiply(fill.qty).subtract(fill.buyFee).subtract(fill.sellFee).stripTrailingZeros();
    }

    /**
     * What a grid's detail says of its fills: their count with its first buy, its sold pairs, their gain and fees; its
     * profit realised by them (the open buys' fees paid) and its position's average price with the open buys.
     */
    static Map<String, Object> gridFilled(State state, Bot bot) {
        BigDecimal gain = BigDecimal.ZERO;
        BigDecimal fees = BigDecimal.ZERO;
        BigDecimal openFees = BigDecimal.ZERO;
        int sold = 0;
        for (Fill fill : bot.fills) {
            if (fill.sellTime != 0) {
                sold++;
                gain = gain.add(fill.sellPrice.subtract(fill.buyPrice).multiply(fill.qty));
                fees = fees.add(fill.buyFee).add(fill.sellFee);
            } else {
                openFees = openFees.add(fill.buyFee);
            }
        }
        BigDecimal realized = bot.booked.add(gain).subtract(fees).subtract(openFees);
        // its profit past its move that the open buys hold, spread on its position (a short's the other way)
        BigDecimal held = bot.gridBooked.subtract(gain.subtract(fees).subtract(openFees));
        BigDecimal avg = held.signum() == 0 || size(bot).signum() == 0 ? bot.startPrice : bot.startPrice.subtract(
                ("SHORT".equals(bot.direction) ? held.negate() : held).divide(size(bot), 8, RoundingMode.HALF_UP));
        return Json.obj("transactionsCount", 1 + bot.fills.size() + sold, "arbitrageCount", sold, "arbitrageValue", gain, "totalExchangeFee", fees,
                "realizedPnl", bot.running ? realized : pnl(state, bot), "unRealizedPnl", bot.running ? pnl(state, bot).subtract(realized) : 0,
                "avgEntryPrice", avg);
    }

    /** A spot grid's price lines, its range cut into its grids evenly or (GEOMETRIC) by one ratio. */
    static List<BigDecimal> lines(Bot bot) {
        List<BigDecimal> out = new ArrayList<>();
        for (int i = 0; i <= bot.grids; i++) {
            out.add("GEOMETRIC".equals(bot.mode)
                    ? BigDecimal.valueOf(bot.lower.doubleValue() * Math.pow(bot.upper.doubleValue() / bot.lower.doubleValue(), (double) i / bot.grids))
                            .setScale(2, RoundingMode.HALF_UP)
                    : bot.lower.add(bot.upper.subtract(bot.lower).multiply(BigDecimal.valueOf(i)).divide(BigDecimal.valueOf(bot.grids), 2, RoundingMode.HALF_UP)));
        }
        return out;
    }

    /** What a grid buys or sells on each line: its investment (a futures grid's times its leverage) shared by its grids at the price it started at. */
    static BigDecimal qtyPerGrid(Bot bot) {
        return bot.investment.multiply(FUTURES_GRID.equals(bot.type) ? bot.leverage : BigDecimal.ONE).divide(bot.startPrice.multiply(BigDecimal.valueOf(bot.grids)), SpotArea.SCALE, RoundingMode.DOWN);
    }

    /** A ratio as a percentage with two decimals, as the app writes a grid's profit. */
    static String percent(BigDecimal ratio) {
        return ratio.movePointRight(2).setScale(2, RoundingMode.HALF_DOWN).toPlainString() + "%";
    }

    /** The quote coin a spot bot keeps: its investment less what its coin cost, with the profit its cycles booked. */
    static BigDecimal quote(Bot bot) {
        return bot.investment.subtract(size(bot).multiply(bot.startPrice)).add(bot.booked).add(bot.gridBooked);
    }

    /** A coin of a spot bot's sub-account as "uta.mao" sends it. */
    static Object wallet(Bot bot, String coin, BigDecimal amount) {
        return Json.obj("currency", coin, "userID", bot.sub, "balanceRq", amount, "borrowedRq", 0, "cumInterestRq", 0,
                "lockedTradingBalanceRq", 0, "lockedWithdrawRq", 0);
    }

    /** A copy of a shared bot (its symbol, direction, range and grids or orders) with the copier's investment and (a futures bot) leverage. */
    static Object follow(Call call) {
        Bot bot = copy(call.state, call.account(), lead(call), leverage(call, lead(call)), call.dec("initBalance"));
        call.exchange.sockets.pushUser(bot.uid);
        subAccountChanged(call, bot, "ADD");
        return Json.obj("strategyId", bot.id);
    }

    static Bot copy(State state, Account account, Bot lead, BigDecimal leverage, BigDecimal investment) {
        Bot bot = new Bot();
        bot.type = lead.type;
        bot.symbol = lead.symbol;
        bot.direction = lead.direction;
        bot.lower = lead.lower;
        bot.upper = lead.upper;
        bot.grids = lead.grids;
        bot.mode = lead.mode;
        bot.step = lead.step;
        bot.maxAdd = lead.maxAdd;
        bot.tpTarget = lead.tpTarget;
        bot.spreadMultiplier = lead.spreadMultiplier;
        bot.amountMultiplier = lead.amountMultiplier;
        // a DCA bot's orders are its investment's shares: the lead's, scaled to the copy's
        if (lead.openAmount != null) {
            bot.openAmount = lead.openAmount.multiply(investment).divide(lead.investment, 4, RoundingMode.DOWN);
            bot.dcaAmount = lead.dcaAmount == null ? null : lead.dcaAmount.multiply(investment).divide(lead.investment, 4, RoundingMode.DOWN);
        }
        bot.leverage = leverage;
        bot.investment = investment;
        bot.lead = lead;
        return start(state, account, bot);
    }

    /** The shared bot of the request's strategyId. */
    static Bot lead(Call call) {
        for (Bot lead : shared(call.state, "")) {
            if (lead.id.equals(call.need("strategyId"))) {
                return lead;
            }
        }
        throw new Refusal(30001, "Strategy not found");
    }

    /** The leverage a copy of the lead runs at: a futures bot's the request's, a spot bot's the lead's (1). */
    static BigDecimal leverage(Call call, Bot lead) {
        return kind(lead).equals(Futures.KIND) ? call.dec("leverage") : lead.leverage;
    }

    /**
     * What a copy of a shared bot needs at a leverage: an order of the symbol's least value on each grid; a DCA bot's
     * smallest order (its first or a safety order, each next the last times its multiplier) at that least value.
     */
    static BigDecimal minInvest(State state, Bot lead, BigDecimal leverage) {
        JsonObject product = MarketArea.product(state, p -> p.get("symbol").getAsString().equals(lead.symbol));
        // a spot pair gives its least value scaled (Ev)
        BigDecimal least = product.has("minOrderValueRv") ? product.get("minOrderValueRv").getAsBigDecimal()
                : product.get("minOrderValueEv").getAsBigDecimal().movePointLeft(SpotArea.SCALE);
        if (lead.grids > 0) {
            return least.multiply(BigDecimal.valueOf(lead.grids)).divide(leverage, 4, RoundingMode.UP);
        }
        // a futures DCA bot's safety orders are its first order's margin times the multiplier, again and again
        BigDecimal smallest = lead.openAmount;
        BigDecimal next = lead.dcaAmount != null ? lead.dcaAmount : lead.openAmount.multiply(lead.amountMultiplier);
        for (int i = 0; i < lead.maxAdd; i++, next = next.multiply(lead.amountMultiplier)) {
            smallest = smallest.min(next);
        }
        return least.multiply(lead.investment).divide(smallest.multiply(leverage), 4, RoundingMode.UP);
    }

    /** The bot of the request's strategyId that the account owns, running or stopped. */
    static Bot own(Call call) {
        Account account = call.account();
        for (Bot bot : call.state.area(Records.class).bots) {
            if (bot.uid == account.uid && bot.id.equals(call.need("strategyId"))) {
                return bot;
            }
        }
        throw new Refusal(30001, "Strategy not found");
    }

    /** The account's bot of the request's strategyId, to stop or change: a stopped one is refused. */
    static Bot running(Call call) {
        Bot bot = own(call);
        if (!bot.running) {
            throw new Refusal(30001, "Strategy has stopped");
        }
        return bot;
    }

    /** The id of a DCA (martingale) bot's running cycle. */
    static long cycleId(Bot bot) {
        return Long.parseLong(bot.id) * 1000 + bot.cycles.size() + 1;
    }

    /** The running bot of the account whose cycle the request's cycleId is. */
    static Bot cycleBot(Call call) {
        for (Bot bot : call.state.area(Records.class).bots) {
            if (bot.uid == call.account().uid && bot.running && String.valueOf(cycleId(bot)).equals(call.need("cycleId"))) {
                return bot;
            }
        }
        throw new Refusal(30001, "Cycle not found");
    }

    /** Where a DCA (martingale) bot's cycle takes its profit: the target past the average cost (its first order's price). */
    static BigDecimal tpPrice(Bot bot) {
        BigDecimal target = "SHORT".equals(bot.direction) ? BigDecimal.ONE.subtract(bot.tpTarget) : BigDecimal.ONE.add(bot.tpTarget);
        return bot.startPrice.multiply(target).stripTrailingZeros();
    }

    /** The next funding time: the next whole 8 hours (UTC). */
    static long nextFunding() {
        long interval = 8 * 3600_000L;
        return (System.currentTimeMillis() / interval + 1) * interval;
    }

    /** The running copies of a shared bot. */
    static List<Bot> copies(State state, Bot lead) {
        List<Bot> out = new ArrayList<>();
        for (Bot bot : state.area(Records.class).bots) {
            if (bot.running && bot.lead == lead) {
                out.add(bot);
            }
        }
        return out;
    }

    /** What the copies' owners will pay the lead: its share of their profit so far (none of a loss). */
    static BigDecimal pending(State state, List<Bot> copies) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Bot copy : copies) {
            sum = sum.add(pnl(state, copy).max(BigDecimal.ZERO).multiply(copy.lead.shareRatio));
        }
        return sum.setScale(4, RoundingMode.HALF_UP);
    }

    /** The money the copies run. */
    static BigDecimal aum(List<Bot> copies) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Bot copy : copies) {
            sum = sum.add(copy.investment);
        }
        return sum;
    }

    /** The owner stops a bot: what it holds now (sold at the last price) returns to its wallet and it goes to history. */
    static Object stop(Call call) {
        Bot bot = running(call);
        BigDecimal share = bot.lead == null ? BigDecimal.ZERO : pending(call.state, List.of(bot));
        if (bot.lead != null) {
            call.state.account(bot.lead.uid).credit(kind(bot), Futures.COIN, share);
            journal(call.state, call.state.account(bot.lead.uid), bot, PROFIT_SHARE, share);
            bot.lead.received = bot.lead.received.add(share);
        }
        BigDecimal back = bot.investment.add(bot.added).add(pnl(call.state, bot)).subtract(share);
        call.account().credit(kind(bot), Futures.COIN, back);
        journal(call.state, call.account(), bot, FROM_BOT, back);
        bot.endPrice = call.state.market.last(bot.symbol);
        bot.running = false;
        bot.endTime = System.currentTimeMillis();
        call.exchange.sockets.pushUser(bot.uid);
        subAccountChanged(call, bot, "RELEASE");
        return bot.id;
    }

    /** The wallet a bot's money comes from and goes back to. */
    static String kind(Bot bot) {
        return bot.type.startsWith("SPOT") || bot.type.equals(ARBITRAGE) ? "spot" : Futures.KIND;
    }

    /** Writes a move, already made, of a bot's money in its wallet's journal when that is the spot wallet's. */
    static void journal(State state, Account account, Bot bot, int bizCode, BigDecimal amount) {
        if (kind(bot).equals(FundsArea.SPOT) && amount.signum() != 0) {
            FundsArea.journal(state, account, FundsArea.SPOT, Futures.COIN, bizCode, amount);
        }
    }

    /** Starts a bot for an account: its investment leaves its wallet. A spot bot trades a spot symbol, the others a contract. */
    static Bot start(State state, Account account, Bot bot) {
        if (state.market.quote(bot.symbol).spot != bot.type.startsWith("SPOT")) {
            throw new Refusal(6001, "Unknown symbol " + bot.symbol);
        }
        account.debit(kind(bot), Futures.COIN, bot.investment);
        journal(state, account, bot, TO_BOT, bot.investment.negate());
        List<Bot> bots = state.area(Records.class).bots;
        bot.id = String.valueOf(900_001 + bots.size());
        bot.uid = account.uid;
        bot.sub = state.createAccount(account.email + "#bot" + bot.id, state.newToken()).uid;
        bot.startPrice = state.market.last(bot.symbol);
        bot.startTime = System.currentTimeMillis();
        bot.cycleTime = bot.startTime;
        bots.add(bot);
        return bot;
    }

    /**
     * The position a bot opens when it starts: a futures bot its investment times its leverage, at the start
     * price; a spot grid buys for its grids above the start price, a DCA bot makes its first buy.
     */
    static BigDecimal size(Bot bot) {
        if (bot.openAmount != null) {
            return bot.openAmount.multiply(bot.leverage).divide(bot.startPrice, 12, RoundingMode.HALF_UP);
        }
        if (SPOT_GRID.equals(bot.type)) {
            BigDecimal above = bot.upper.subtract(bot.startPrice).max(BigDecimal.ZERO).min(bot.upper.subtract(bot.lower));
            return bot.investment.multiply(above).divide(bot.upper.subtract(bot.lower).multiply(bot.startPrice), 12, RoundingMode.HALF_UP).add(bot.gridQty);
        }
        // with what its grid's fills added
        return ("NEUTRAL".equals(bot.direction) ? BigDecimal.ZERO
                : bot.investment.multiply(bot.leverage).divide(bot.startPrice, 12, RoundingMode.HALF_UP)).add(bot.gridQty);
    }

    /** The bot's profit at the last price (or the price it stopped at): its position's move since it started, with what its cycles booked. */
    static BigDecimal pnl(State state, Bot bot) {
        if (bot.spotPrice != null) {
            // hedged: what the coin gained less what the short lost (a stopped one has sold both)
            return !bot.running ? BigDecimal.ZERO : state.market.last(bot.spotSymbol).subtract(bot.spotPrice)
                    .subtract(state.market.last(bot.symbol).subtract(bot.startPrice)).multiply(size(bot)).setScale(4, RoundingMode.HALF_UP);
        }
        BigDecimal move = (bot.running ? state.market.last(bot.symbol) : bot.endPrice).subtract(bot.startPrice)
                .multiply(size(bot)).setScale(4, RoundingMode.HALF_UP);
        return ("SHORT".equals(bot.direction) ? move.negate() : move).add(bot.booked).add(bot.gridBooked);
    }

    /** The bot's return on its investment. */
    static BigDecimal pnlRatio(State state, Bot bot) {
        return pnl(state, bot).divide(bot.investment, 8, RoundingMode.HALF_UP);
    }

    /** Running bots shared for copying, best return first, of owners whose nickname holds the text. */
    static List<Bot> shared(State state, String owner) {
        List<Bot> out = new ArrayList<>();
        for (Bot bot : state.area(Records.class).bots) {
            if (bot.running && bot.shareRatio.signum() > 0
                    && state.account(bot.uid).nickName.toLowerCase().contains(owner.toLowerCase())) {
                out.add(bot);
            }
        }
        out.sort((a, b) -> pnlRatio(state, b).compareTo(pnlRatio(state, a)));
        return out;
    }

    /** The smart picks: the shared grid bots and martingale bots of the given types, each list with its bots' total profit. */
    static Object picks(State state, String grid, String martin) {
        List<Bot> grids = new ArrayList<>();
        List<Bot> martins = new ArrayList<>();
        BigDecimal gridProfit = BigDecimal.ZERO;
        BigDecimal martinProfit = BigDecimal.ZERO;
        for (Bot bot : shared(state, "")) {
            if (bot.type.equals(grid)) {
                grids.add(bot);
                gridProfit = gridProfit.add(pnl(state, bot));
            } else if (bot.type.equals(martin)) {
                martins.add(bot);
                martinProfit = martinProfit.add(pnl(state, bot));
            }
        }
        return Json.obj("gridStrategies", items(state, grids), "gridProfit", gridProfit,
                "martinStrategies", items(state, martins), "martinProfit", martinProfit);
    }

    static Object rows(State state, List<Bot> bots) {
        return Json.obj("total", bots.size(), "rows", items(state, bots));
    }

    static List<Object> items(State state, List<Bot> bots) {
        List<Object> rows = new ArrayList<>();
        for (Bot bot : bots) {
            Map<String, Object> row = item(state, bot);
            if (bot.grids > 0) {
                row.putAll(gridFilled(state, bot));
            }
            rows.add(row);
        }
        return rows;
    }

    static Map<String, Object> item(State state, Bot bot) {
        Account owner = state.account(bot.uid);
        Object params = Json.obj("direction", bot.direction, "lowerLimit", bot.lower, "upperLimit", bot.upper,
                "gridCnt", bot.grids, "leverage", bot.leverage, "gridMode", bot.mode);
        // a martingale's settings, which the app reads (on the bot's profile) under their own name
        Object martinParams = FUTURES_MARTIN.equals(bot.type) ? Json.obj("direction", bot.direction, "leverage", bot.leverage,
                "priceSteps", bot.step, "maxAddCount", bot.maxAdd, "singleProfitTarget", bot.tpTarget, "openOrdAmount", bot.openAmount,
                "dcaOrdAmount", bot.dcaAmount, "addSpreadMultiplier", bot.spreadMultiplier, "addAmountMultiplier", bot.amountMultiplier,
                "tpPrice", bot.tpPrice, "tpPriceType", bot.tpslType, "slPrice", bot.slPrice, "slPriceType", bot.tpslType) : null;
        return Json.obj("strategyId", bot.id, "strategyType", bot.type, "symbol", bot.symbol, "currency", Futures.COIN,
                "status", bot.running ? "RUNNING" : "STOPPED", "direction", bot.direction, "leverage", bot.leverage,
                "lowerLimit", bot.lower, "upperLimit", bot.upper, "gridCnt", bot.grids,
                "gridStrategyParams", params, "martinStrategyParamsVo", martinParams, "pnlRatio", pnlRatio(state, bot), "startTime", bot.startTime,
                "investmentAmount", bot.investment, "initBalance", bot.investment, "gridMode", bot.mode,
                "currentBalance", bot.investment.add(bot.added), "settleCurrency", Futures.COIN,
                "tpPrice", bot.tpPrice, "slPrice", bot.slPrice, "tpPriceType", bot.tpslType, "slPriceType", bot.tpslType, "totalPnl", pnl(state, bot),
                // a stopped bot has closed its position: its profit is realised
                "unRealizedPnl", bot.running ? pnl(state, bot).subtract(bot.booked) : 0, "realizedPnl", bot.running ? bot.booked : pnl(state, bot),
                "side", "LONG".equals(bot.direction) ? "Buy" : "SHORT".equals(bot.direction) ? "Sell" : "None",
                "posSize", bot.running ? size(bot) : 0, "avgEntryPrice", bot.startPrice, "endTime", bot.endTime, "shareRatio", bot.shareRatio, "numOfCopies", copies(state, bot).size(), "aum", aum(copies(state, bot)),
                "ownerNickname", owner.nickName, "addPositionStep", bot.step, "priceSteps", bot.step, "maxAddCount", bot.maxAdd,
                "totalInvestedMargin", bot.investment.add(bot.added), "futuresSymbol", bot.futuresSymbol, "spotSymbol", bot.spotSymbol,
                "futuresOpenPrice", bot.startPrice, "futuresOpenQty", bot.running ? size(bot) : 0, "spotOpenPrice", bot.spotPrice, "carryDirection", "Positive", "futuresLeverage", bot.leverage,
                "entrySpread", bot.spotPrice == null ? 0 : bot.startPrice.subtract(bot.spotPrice),
                "spotOpenQty", bot.running ? size(bot) : 0, "cumRealizedPnl", 0, "cumFundingFee", 0, "investAmount", bot.investment,
                "nextFundingRate", FUNDING_RATE, "nextFundingTime", nextFunding(),
                // the days it has run, its first counted
                "runDays", (System.currentTimeMillis() - bot.startTime) / 86_400_000 + 1,
                "currentBaseBalanceRv", bot.running ? size(bot) : 0,
                "currentQuoteBalanceRv", bot.running ? quote(bot) : 0, "finishedCycle", bot.cycles.size(), "singleProfitTarget", bot.tpTarget,
                "openOrdAmount", bot.openAmount, "dcaOrdAmount", bot.dcaAmount, "addSpreadMultiplier", bot.spreadMultiplier,
                "addAmountMultiplier", bot.amountMultiplier, "amountMultiplier", bot.amountMultiplier, "priceStepsMultiplier", bot.spreadMultiplier);
    }

    static Object symbols(State state, boolean spot) {
        List<Object> out = new ArrayList<>();
        for (Market.Quote quote : state.market.quotes.values()) {
            if (quote.spot == spot) {
                out.add(Json.obj("symbol", quote.symbol));
            }
        }
        return out;
    }
}
