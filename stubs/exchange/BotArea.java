package exchange;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the exchange stand-in (see Exchange): strategy bots that accounts run with the money of
 * their futures wallet ("contract"), the marketplace of the bots their owners share for copying,
 * its search by owner, and each account's own open bots.
 */
final class BotArea implements Area {

    static final String FUTURES_GRID = "CONTRACT_GRID";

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
        BigDecimal startPrice;
        BigDecimal endPrice;
        BigDecimal shareRatio = BigDecimal.ZERO;
        String mode = "ARITHMETIC";
        long startTime;
        long endTime;
        boolean running = true;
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
        exchange.router.get("selnenor-strategy/strategy/public/data/smart-pick/marketplace/search", call -> {
            List<Object> grids = new ArrayList<>();
            for (Bot bot : shared(call.state, "")) {
                grids.add(item(call.state, bot));
            }
            return Json.obj("gridStrategies", grids, "martinStrategies", Json.list());
        });
        exchange.router.get("spot-strategy/strategy/public/data/smart-pick/marketplace/search", call ->
                Json.obj("gridStrategies", Json.list(), "martinStrategies", Json.list()));
        exchange.router.get("selnenor-strategy/strategy/public/config-for-creation", call -> {
            JsonObject product = MarketArea.product(call.state, p -> p.get("symbol").getAsString().equals(call.need("symbol")));
            return Json.obj("symbol", call.need("symbol"), "minGridCnt", 2, "maxGridCnt", 200,
                    "maxLeverage", product.get("maxLeverage").getAsInt());
        });
        exchange.router.get("selnenor-strategy/strategy/public/recommendation", call -> {
            List<Object> rows = new ArrayList<>();
            for (Bot bot : shared(call.state, "")) {
                if (bot.type.equals(call.need("strategyType")) && bot.symbol.equals(call.need("symbol"))) {
                    rows.add(item(call.state, bot));
                }
            }
            return rows;
        });
        exchange.router.post("selnenor-strategy/strategy/create", BotArea::create);
        exchange.router.get("selnenor-strategy/strategy/grid/min-invest", call -> {
            // an order of the symbol's least value on each grid, at the copier's leverage
            for (Bot lead : shared(call.state, "")) {
                if (lead.id.equals(call.need("strategyId"))) {
                    JsonObject product = MarketArea.product(call.state, p -> p.get("symbol").getAsString().equals(lead.symbol));
                    return product.get("minOrderValueRv").getAsBigDecimal().multiply(BigDecimal.valueOf(lead.grids))
                            .divide(call.dec("leverage"), 4, RoundingMode.UP);
                }
            }
            throw new Refusal(30001, "Strategy not found");
        });
        exchange.router.post("selnenor-strategy/strategy/grid/follow", BotArea::follow);
        exchange.router.post("selnenor-strategy/strategy/stop", BotArea::stop);
        exchange.router.get("selnenor-strategy/strategy/my/history", call -> {
            Account account = call.account();
            List<Bot> stopped = new ArrayList<>();
            for (Bot bot : call.state.area(Records.class).bots) {
                if (bot.uid == account.uid && !bot.running && bot.type.equals(call.need("strategyType"))) {
                    stopped.add(0, bot);
                }
            }
            return rows(call.state, stopped);
        });
        exchange.router.get("selnenor-strategy/strategy/my/all-open", call -> {
            Account account = call.account();
            List<Object> grids = new ArrayList<>();
            for (Bot bot : call.state.area(Records.class).bots) {
                if (bot.uid == account.uid && bot.running) {
                    grids.add(item(call.state, bot));
                }
            }
            return Json.obj("contractGrid", grids, "contractMartin", Json.list(), "spotGrid", Json.list(),
                    "spotDca", Json.list(), "fundingFeeArbitrage", Json.list());
        });
    }

    /** A futures bot the account set up on the create screen, from the request's body. */
    static Object create(Call call) {
        Account account = call.account();
        Bot bot = new Bot();
        bot.type = call.need("strategyType");
        bot.symbol = call.need("symbol");
        bot.direction = call.need("direction");
        bot.leverage = call.dec("leverage");
        bot.lower = call.dec("lowerLimit");
        bot.upper = call.dec("upperLimit");
        bot.grids = (int) call.num("gridCnt", 0);
        bot.mode = call.need("mode");
        bot.investment = call.dec("initBalance");
        start(call.state, account, bot);
        call.exchange.sockets.pushUser(account.uid);
        return Json.obj("strategyId", bot.id);
    }

    /** A copy of a shared bot (its symbol, direction, range and grids) with the copier's investment and leverage. */
    static Object follow(Call call) {
        Account account = call.account();
        for (Bot lead : shared(call.state, "")) {
            if (lead.id.equals(call.need("strategyId"))) {
                Bot bot = new Bot();
                bot.type = lead.type;
                bot.symbol = lead.symbol;
                bot.direction = lead.direction;
                bot.lower = lead.lower;
                bot.upper = lead.upper;
                bot.grids = lead.grids;
                bot.mode = lead.mode;
                bot.leverage = call.dec("leverage");
                bot.investment = call.dec("initBalance");
                start(call.state, account, bot);
                call.exchange.sockets.pushUser(account.uid);
                return Json.obj("strategyId", bot.id);
            }
        }
        throw new Refusal(30001, "Strategy not found");
    }

    /** The owner stops a bot: what it holds now returns to the futures wallet and it goes to history. */
    static Object stop(Call call) {
        Account account = call.account();
        for (Bot bot : call.state.area(Records.class).bots) {
            if (bot.uid == account.uid && bot.running && bot.id.equals(call.need("strategyId"))) {
                account.credit(Futures.KIND, Futures.COIN, bot.investment.add(pnl(call.state, bot)));
                bot.endPrice = call.state.market.last(bot.symbol);
                bot.running = false;
                bot.endTime = System.currentTimeMillis();
                call.exchange.sockets.pushUser(account.uid);
                return bot.id;
            }
        }
        throw new Refusal(30001, "Strategy not found");
    }

    /** Starts a bot for an account: its investment leaves the futures wallet. */
    static Bot start(State state, Account account, Bot bot) {
        account.debit(Futures.KIND, Futures.COIN, bot.investment);
        List<Bot> bots = state.area(Records.class).bots;
        bot.id = String.valueOf(900_001 + bots.size());
        bot.uid = account.uid;
        bot.startPrice = state.market.last(bot.symbol);
        bot.startTime = System.currentTimeMillis();
        bots.add(bot);
        return bot;
    }

    /** The position a bot opens when it starts: its investment times its leverage, at the start price. */
    static BigDecimal size(Bot bot) {
        return "NEUTRAL".equals(bot.direction) ? BigDecimal.ZERO
                : bot.investment.multiply(bot.leverage).divide(bot.startPrice, 12, RoundingMode.HALF_UP);
    }

    /** The bot's profit at the last price (or the price it stopped at): its position's move since it started. */
    static BigDecimal pnl(State state, Bot bot) {
        BigDecimal move = (bot.running ? state.market.last(bot.symbol) : bot.endPrice).subtract(bot.startPrice)
                .multiply(size(bot)).setScale(4, RoundingMode.HALF_UP);
        return "SHORT".equals(bot.direction) ? move.negate() : move;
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

    static Object rows(State state, List<Bot> bots) {
        List<Object> rows = new ArrayList<>();
        for (Bot bot : bots) {
            rows.add(item(state, bot));
        }
        return Json.obj("total", rows.size(), "rows", rows);
    }

    static Object item(State state, Bot bot) {
        Account owner = state.account(bot.uid);
        Object params = Json.obj("direction", bot.direction, "lowerLimit", bot.lower, "upperLimit", bot.upper,
                "gridCnt", bot.grids, "leverage", bot.leverage);
        return Json.obj("strategyId", bot.id, "strategyType", bot.type, "symbol", bot.symbol, "currency", Futures.COIN,
                "status", bot.running ? "RUNNING" : "STOPPED", "direction", bot.direction, "leverage", bot.leverage,
                "lowerLimit", bot.lower, "upperLimit", bot.upper, "gridCnt", bot.grids,
                "gridStrategyParams", params, "pnlRatio", pnlRatio(state, bot), "startTime", bot.startTime,
                "investmentAmount", bot.investment, "initBalance", bot.investment, "gridMode", bot.mode,
                "currentBalance", bot.investment, "totalPnl", pnl(state, bot),
                // a stopped bot has closed its position: its profit is realised
                "unRealizedPnl", bot.running ? pnl(state, bot) : 0, "realizedPnl", bot.running ? 0 : pnl(state, bot),
                "side", "LONG".equals(bot.direction) ? "Buy" : "SHORT".equals(bot.direction) ? "Sell" : "None",
                "posSize", bot.running ? size(bot) : 0, "avgEntryPrice", bot.startPrice, "endTime", bot.endTime, "shareRatio", bot.shareRatio, "numOfCopies", 0,
                "ownerNickname", owner.nickName);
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
