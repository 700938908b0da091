package exchange;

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
        BigDecimal shareRatio = BigDecimal.ZERO;
        long startTime;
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

    /** The bot's return on its investment at the last price: the leveraged move since it started. */
    static BigDecimal pnlRatio(State state, Bot bot) {
        if ("NEUTRAL".equals(bot.direction)) {
            return BigDecimal.ZERO;
        }
        BigDecimal move = state.market.last(bot.symbol).subtract(bot.startPrice)
                .divide(bot.startPrice, 8, RoundingMode.HALF_UP).multiply(bot.leverage);
        return "SHORT".equals(bot.direction) ? move.negate() : move;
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
                "investmentAmount", bot.investment, "shareRatio", bot.shareRatio, "numOfCopies", 0,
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
