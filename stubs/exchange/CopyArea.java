package exchange;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * Part of the exchange stand-in (see Exchange): copy trading. Lead traders are the seed's
 * "traders" (each an account of its own) and the accounts whose application was accepted; a copy
 * takes its investment out of the copier's wallet into a sub-account of its own (the copier's
 * "CT_FOLLOWER" sub-user), whose futures follow the trader's fills, and counts among the trader's
 * copiers; of a copy's position closed in profit, the trader's share goes to the trader; posts,
 * likes and follows are kept per trader.
 */
final class CopyArea implements Area {

    /** The spot wallet's journal codes of a copy's funds: into a copy, back from it. */
    static final int TO_COPY = 90;
    static final int FROM_COPY = 91;

    /** A day (UTC) as the profit-share cycles name it. */
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneOffset.UTC);

    /** Where the pictures of posts are served. */
    static final String IMAGES = "selnenor-lb-community/file/post/img/";

    /** A lead trader and what the exchange shows of their trading. */
    static final class Trader {
        long uid;
        /** The trader's account, whose avatar the trader's pages show. */
        Account account;
        String nickName;
        String status = "Listed";
        boolean paused;
        BigDecimal pnl30d = BigDecimal.ZERO;
        BigDecimal pnlRate30d = BigDecimal.ZERO;
        BigDecimal winRate30d = BigDecimal.ZERO;
        BigDecimal mdd30d = BigDecimal.ZERO;
        BigDecimal profitShareRate = new BigDecimal("0.1");
        BigDecimal minCopy = BigDecimal.TEN;
        BigDecimal maxCopy = new BigDecimal("100000");
        BigDecimal minRatio = new BigDecimal("0.1");
        BigDecimal maxRatio = BigDecimal.TEN;
        int maxCopiers = 100;
        boolean showBalance = true;
        boolean showPosition = true;
        List<String> symbols = new ArrayList<>();
        List<JsonObject> positions = new ArrayList<>();
        List<JsonObject> closed = new ArrayList<>();
        final Set<Long> followers = new LinkedHashSet<>();
        long createdTime = System.currentTimeMillis();
    }

    /** One account copying one trader with an investment per coin. */
    static final class Copy {
        /** The uid of the copy's sub-account, where its investment and positions are. */
        long id;
        long copier;
        long trader;
        String copyType;
        String status = "Copying";
        final Map<String, BigDecimal> invested = new LinkedHashMap<>();
        /** The wallet the investment came from, where it goes back when the copy stops. */
        String from = "contract";
        /** How many of its sub-account's closed positions have been settled (Close). */
        int settled;
        JsonObject settings = new JsonObject();
        long createdTime = System.currentTimeMillis();
    }

    /** A trader's post, with who liked it. */
    static final class Post {
        long id;
        long creator;
        String content;
        List<String> images = new ArrayList<>();
        final Set<Long> likes = new LinkedHashSet<>();
        long createdAt = System.currentTimeMillis();
    }

    /** A position of a copy that closed: its PnL and the trader's share of it (none of a loss). */
    static final class Close {
        long copy;
        long copier;
        long trader;
        BigDecimal pnl;
        BigDecimal share;
        long time = System.currentTimeMillis();
    }

    /** Copy trading's records: traders by uid, copies, closes and posts in the order made, roles by uid. */
    static final class Book {
        final Map<Long, Trader> traders = new LinkedHashMap<>();
        final List<Copy> copies = new ArrayList<>();
        final List<Close> closes = new ArrayList<>();
        final List<Post> posts = new ArrayList<>();
        final Map<Long, String> roles = new LinkedHashMap<>();
        final Map<Long, JsonObject> applications = new LinkedHashMap<>();
        /** Copiers from before multi-copying (their copies are of the older mode) until they upgrade. */
        final Set<Long> older = new LinkedHashSet<>();
        /** Pictures uploaded for posts, by their key. */
        final Map<String, byte[]> images = new LinkedHashMap<>();
        boolean seeded;
        long nextId = 1;
    }

    @Override
    public void register(Exchange exchange) {
        exchange.router.get("selnenor-lb/public/data/v3/sys/config", call -> Json.obj(
                "defaultProfitShareRateRr", "0.1", "maxAllowedCopierPerTrader", 100, "maxAllowedTraderPerCopier", 10,
                "maxAllowedTraderPerMultiCopier", 10, "systemMinCopyAmountRv", 10, "systemMaxCopyAmountRv", 100000,
                "lowBalanceReminderAmountRv", 10, "maxLeverageRr", 100, "minLeverageER", 1,
                "displayTradersCount", String.valueOf(book(call.state).traders.size()),
                "displayCopiersCount", String.valueOf(book(call.state).copies.size()), "displayTotalProfitShare", "0"));
        // the home page's hot trades: the best on-chain yield, PT staking, the best shared bot and the best trader
        exchange.router.get("selnenor-lb/public/data/v3/user/app/overview", call -> {
            Map<String, Object> overview = Json.obj("brilaTia", EarnArea.bestOnchain(call.state),
                    "stakeSummaryVo", Web3Area.stakeSummary(call.state));
            List<BotArea.Bot> bots = BotArea.shared(call.state, "");
            if (!bots.isEmpty()) {
                BotArea.Bot bot = bots.get(0);
                overview.put("strategyRecommendVo", Json.obj("strategyId", bot.id, "strategyType", bot.type, "symbol", bot.symbol,
                        "numOfCopies", BotArea.copies(call.state, bot).size(), "pnlRatio", BotArea.pnlRatio(call.state, bot)));
            }
            List<Trader> traders = listed(book(call.state), "PnlRate30d");
            if (!traders.isEmpty()) {
                Trader trader = traders.get(0);
                overview.put("topTraderDataVo", Json.obj("userId", trader.uid, "nickName", trader.nickName, "avatar", trader.account.avatar,
                        "followerCount", trader.followers.size(), "pnlRate30d", trader.pnlRate30d, "symCnt", trader.symbols.size()));
            }
            return overview;
        });
        exchange.router.get("selnenor-lb/v3/user/recommend", call -> {
            Book book = book(call.state);
            Account viewer = call.accountOrNull();
            String keyword = call.str("keyword", "").toLowerCase();
            List<Trader> traders = new ArrayList<>();
            for (Trader trader : listed(book, call.str("sortBy", ""))) {
                boolean full = copierCount(book, trader) >= trader.maxCopiers;
                if (trader.nickName.toLowerCase().contains(keyword) && !(full && call.bool("hideFullyCopied"))) {
                    traders.add(trader);
                }
            }
            List<Object> rows = new ArrayList<>();
            for (Trader trader : page(traders, call)) {
                rows.add(userInfo(book, trader, viewer));
            }
            return Json.obj("rows", rows, "total", traders.size());
        });
        exchange.router.get("selnenor-lb/v3/user/my-following-traders", call -> {
            Book book = book(call.state);
            Account viewer = call.account();
            List<Object> rows = new ArrayList<>();
            for (Trader trader : book.traders.values()) {
                if (trader.followers.contains(viewer.uid)) {
                    rows.add(userInfo(book, trader, viewer));
                }
            }
            return Json.obj("rows", rows, "total", rows.size());
        });
        exchange.router.post("selnenor-lb/user/follow", call -> follow(call, true));
        exchange.router.post("selnenor-lb/user/unfollow", call -> follow(call, false));
        exchange.router.get("selnenor-lb/public/data/user/leaders", call -> {
            Book book = book(call.state);
            List<Trader> traders = listed(book, call.str("sortBy", "Pnl30d"));
            List<Object> rows = new ArrayList<>();
            int rank = (int) ((call.num("pageNum", 1) - 1) * call.num("pageSize", 10));
            for (Trader trader : page(traders, call)) {
                Map<String, Object> row = userInfo(book, trader, call.accountOrNull());
                row.put("ranking", ++rank);
                rows.add(row);
            }
            return Json.obj("rows", rows, "total", traders.size());
        });
        exchange.router.get("selnenor-lb/trader/my-ranking", call -> {
            Book book = book(call.state);
            Account account = call.account();
            Trader trader = book.traders.get(account.uid);
            Map<String, Object> row = trader == null ? Json.obj("nickName", account.nickName, "status", "")
                    : userInfo(book, trader, account);
            row.put("role", role(book, account.uid));
            row.put("ranking", trader == null ? 0 : listed(book, call.str("sortBy", "Pnl30d")).indexOf(trader) + 1);
            return row;
        });
        exchange.router.get("selnenor-lb/v3/user", call -> home(call, call.need("userId")));
        exchange.router.get("selnenor-lb/v3/user/me", call -> home(call, String.valueOf(call.account().uid)));
        exchange.router.get("selnenor-lb/v3/user/symbol-metric", call -> {
            Trader trader = trader(call, call.need("userId"));
            List<Object> items = new ArrayList<>();
            for (String symbol : trader.symbols) {
                items.add(Json.obj("symbol", symbol, "value", Json.plain(BigDecimal.ONE.divide(
                        BigDecimal.valueOf(trader.symbols.size()), 4, RoundingMode.HALF_UP))));
            }
            return Json.obj("30d", items, "90d", items, "180d", items);
        });
        exchange.router.get("selnenor-lb/public/data/user/pnl-chart", call -> chart(call, trader(call, call.need("userId")).pnl30d));
        exchange.router.get("selnenor-lb/public/data/user/pnl-rate-chart", call -> chart(call, trader(call, call.need("userId")).pnlRate30d));
        exchange.router.get("selnenor-lb/v3/user/account-status-info", call -> {
            Account account = call.account();
            return Json.obj("kycPassed", "Verified".equals(account.settings.get("kycStatus")),
                    "hasCopyingRelations", !copiesOf(book(call.state), account.uid).isEmpty(),
                    "contractBalanceRv", Json.plain(account.balance("contract", "USDT")));
        });
        // the trader's positions as its futures keep them (those it opened and closed here), then the seeded ones;
        // a lead trader's own profile asks the same of the caller's
        exchange.router.get("selnenor-lb/public/data/position/current/v2", call -> current(call, trader(call, call.need("userId"))));
        exchange.router.get("selnenor-lb/position/my/current/v2", call -> current(call, mine(call)));
        exchange.router.get("selnenor-lb/public/data/position/closed/v2", call -> closed(call, trader(call, call.need("userId"))));
        exchange.router.get("selnenor-lb/position/my/closed/v2", call -> closed(call, mine(call)));
        exchange.router.get("selnenor-lb/user/application", call -> application(book(call.state), call.account()));
        exchange.router.post("selnenor-lb/user/application", call -> {
            Book book = book(call.state);
            Account account = call.account();
            String role = call.str("role", "Copier");
            if (role.equals("Copier") && !book.roles.containsKey(account.uid)) {
                book.roles.put(account.uid, "Copier");
            }
            if (role.equals("Trader") && !book.traders.containsKey(account.uid)) {
                if (!"Verified".equals(account.settings.get("kycStatus")) || !copiesOf(book, account.uid).isEmpty()
                        || account.balance("contract", "USDT").compareTo(new BigDecimal(100)) < 0) {
                    throw new Refusal(30101, "The requirements for lead traders are not met");
                }
                Trader trader = new Trader();
                trader.uid = account.uid;
                trader.account = account;
                trader.nickName = call.need("nickName");
                trader.profitShareRate = call.dec("profitShareRateRr");
                book.traders.put(trader.uid, trader);
                book.roles.put(trader.uid, "Trader");
            }
            return application(book, account);
        });
        exchange.router.get("selnenor-lb/trader/v3/setting", call -> {
            Trader trader = mine(call);
            List<Object> symbols = new ArrayList<>();
            for (String symbol : trader.symbols) {
                symbols.add(Json.obj("symbol", symbol, "selected", true, "currency", "USDT", "copyTradingType", "USDT_M"));
            }
            return Json.obj("symbols", symbols, "leverageRr", 0, "profitShareRateRr", Json.plain(trader.profitShareRate),
                    "status", trader.paused ? "Paused" : "Active", "copierRestriction", false, "syncMaster", false,
                    "minCopyInvestmentBlock", false);
        });
        exchange.router.post("selnenor-lb/trader/v3/setting", call -> {
            Trader trader = mine(call);
            BigDecimal rate = call.dec("profitShareRateRr");
            if (rate.compareTo(new BigDecimal("0.01")) < 0 || rate.compareTo(new BigDecimal("0.12")) > 0) {
                throw new Refusal(30102, "The profit share must be between 1% and 12%");
            }
            trader.profitShareRate = rate.stripTrailingZeros();
            trader.paused = call.bool("paused");
            return "";
        });
        exchange.router.get("selnenor-lb/user/preferences", call -> preferences(mine(call)));
        exchange.router.post("selnenor-lb/user/preferences", CopyArea::savePreferences);
        exchange.router.get("selnenor-lb/trader/v3/my-copier/list", call -> {
            Book book = book(call.state);
            long uid = mine(call).uid;
            List<Object> rows = new ArrayList<>();
            for (Copy copy : book.copies) {
                if (copy.trader == uid && copy.status.equals("Copying")) {
                    long positions = Futures.of(call.state, call.state.account(copy.id)).positions.values().stream()
                            .filter(position -> position.size.signum() != 0).count();
                    rows.add(Json.obj("id", copy.id, "nickName", call.state.account(copy.copier).nickName, "status", copy.status,
                            "copyStartTime", copy.createdTime, "currentPositions", positions,
                            "maxInvestmentRv", Json.plain(copy.invested.getOrDefault("USDT", BigDecimal.ZERO)),
                            "totalProfitShare", amount("USDT", sum(book, c -> c.copy == copy.id, c -> c.share)),
                            "realisedCopyPnl", amount("USDT", sum(book, c -> c.copy == copy.id, c -> c.pnl))));
                }
            }
            return Json.obj("rows", rows, "total", rows.size());
        });
        exchange.router.get("selnenor-lb/trader/v3/my-profit/list", call -> {
            Book book = book(call.state);
            long uid = mine(call).uid;
            // the shares paid to the trader, by the day (UTC) they were settled, the latest first
            Map<String, BigDecimal> days = new LinkedHashMap<>();
            for (int i = book.closes.size() - 1; i >= 0; i--) {
                Close close = book.closes.get(i);
                if (close.trader == uid && close.share.signum() > 0) {
                    days.merge(DAY.format(Instant.ofEpochMilli(close.time)), close.share, BigDecimal::add);
                }
            }
            List<Object> rows = new ArrayList<>();
            days.forEach((day, share) -> rows.add(Json.obj("cycle", day, "status", "Settled",
                    "profitShare", Json.obj("currency", "USDT", "amount", FundsArea.ev(call.state, "USDT", share)))));
            return Json.obj("rows", page(rows, call), "total", rows.size());
        });
        exchange.router.get("selnenor-lb/copier/v3/setting", call -> {
            Trader trader = trader(call, call.need("traderId"));
            Copy copy = copyOf(book(call.state), call.account().uid, trader.uid);
            Map<String, Object> settings = Json.obj("copierId", copy == null ? null : copy.id,
                    "symbols", symbols(call.state, trader, symbol -> true),
                    "marginMode", "Cross", "leverageType", "FOLLOW_TRADER", "leverageRr", 0,
                    "profitShareRateRr", trader.profitShareRate,
                    "minCopyAmount", Json.obj("currency", "USDT", "amount", FundsArea.ev(call.state, "USDT", trader.minCopy)),
                    "maxCopyAmount", Json.obj("currency", "USDT", "amount", FundsArea.ev(call.state, "USDT", trader.maxCopy)),
                    "minCopyRatio", Json.plain(trader.minRatio), "maxCopyRatio", Json.plain(trader.maxRatio),
                    "minCopyInvestments", Json.list(amount("USDT", trader.minCopy), amount("USDC", trader.minCopy)),
                    "maxCopyInvestments", Json.list(amount("USDT", trader.maxCopy), amount("USDC", trader.maxCopy)),
                    "copyType", copy == null ? "SMART" : copy.copyType, "syncMaster", false);
            if (copy != null) {
                copy.settings.entrySet().forEach(e -> settings.put(e.getKey(), Json.GSON.fromJson(e.getValue(), Object.class)));
            }
            return settings;
        });
        // a SMART copy's edit posts here again: it is saved to the copy
        exchange.router.post("selnenor-lb/copier/setting/create", call -> {
            Book book = book(call.state);
            Account account = call.account();
            Trader trader = trader(call, call.need("traderId"));
            String refused = refused(call, trader);
            if (refused != null) {
                return Json.obj("success", false, "errorMessage", refused);
            }
            Copy copy = copyOf(book, account.uid, trader.uid);
            if (copy != null) {
                return save(call, trader, copy);
            }
            copy = copy(call.state, book, account.uid, trader.uid, call.str("copyType", "SMART"));
            save(call, trader, copy);
            book.roles.putIfAbsent(account.uid, "Copier");
            book.copies.add(copy);
            subAccountsChanged(call.exchange.sockets, call.state, account.uid, "COPY_TRADE_VIRTUAL_SUB_ACCOUNT_ADD");
            return Json.obj("success", true, "errorMessage", "");
        });
        // a customised copy's edit
        exchange.router.post("selnenor-lb/copier/setting/update", call -> {
            Trader trader = trader(call, call.need("traderId"));
            Copy copy = copyOf(book(call.state), call.account().uid, trader.uid);
            if (copy == null) {
                throw new Refusal(30002, "You are not copying this trader");
            }
            String refused = refused(call, trader);
            return refused != null ? Json.obj("success", false, "errorMessage", refused) : save(call, trader, copy);
        });
        exchange.router.get("selnenor-lb/copier/v3/my-traders", call -> {
            Book book = book(call.state);
            List<Object> rows = new ArrayList<>();
            for (Copy copy : copiesOf(book, call.account().uid)) {
                rows.add(myTrader(call.state, book, copy));
            }
            return Json.obj("rows", rows, "total", rows.size());
        });
        exchange.router.get("selnenor-lb/copier/position/current/v2", call -> {
            Book book = book(call.state);
            List<Object> rows = new ArrayList<>();
            for (Copy copy : copiesOf(book, call.account().uid)) {
                Trader trader = book.traders.get(copy.trader);
                for (Futures.Position position : Futures.of(call.state, call.state.account(copy.id)).positions.values()) {
                    if (position.size.signum() != 0) {
                        rows.add(Json.obj("copierId", copy.id, "traderId", trader.uid, "traderNickName", trader.nickName,
                                "traderAvatar", trader.account.avatar, "symbol", position.symbol, "side", position.size.signum() > 0 ? "Buy" : "Sell",
                                "posSide", position.posSide, "currency", Futures.coin(call.state), "term", 1, "traderPosTerm", 1));
                    }
                }
            }
            return Json.obj("rows", rows, "total", rows.size());
        });
        exchange.router.get("selnenor-lb/copier/position/closed/v2", call -> {
            Book book = book(call.state);
            long uid = call.account().uid;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Copy copy : book.copies) {
                if (copy.copier != uid) {
                    continue;
                }
                Trader trader = book.traders.get(copy.trader);
                for (Futures.Closed closed : Futures.of(call.state, call.state.account(copy.id)).closed) {
                    Map<String, Object> row = closedRow(call.state, closed);
                    row.putAll(Json.obj("traderId", trader.uid, "traderNickName", trader.nickName, "traderAvatar", trader.account.avatar));
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparing(row -> -(long) row.get("updatedTime")));
            return Json.obj("rows", page(rows, call), "total", rows.size());
        });
        exchange.router.post("selnenor-lb/copier/stop-copy", call -> {
            Account account = call.account();
            Copy copy = copyOf(book(call.state), account.uid, call.num("traderId", 0));
            if (copy == null) {
                throw new Refusal(30002, "You are not copying this trader");
            }
            stop(call, copy);
            return "";
        });
        exchange.router.post("selnenor-lb/copier/incr-invest", call -> adjust(call, 1));
        exchange.router.post("selnenor-lb/copier/decr-invest", call -> adjust(call, -1));
        exchange.router.post("selnenor-lb/copier/close-copy-position", call -> {
            Book book = book(call.state);
            Account account = call.account();
            for (Copy copy : copiesOf(book, account.uid)) {
                Account follower = call.state.account(copy.id);
                Futures.Position position = Futures.of(call.state, follower).positions.get(call.need("symbol") + call.need("posSide"));
                if (position != null && position.size.signum() != 0 && call.num("copierId", copy.id) == copy.id) {
                    trade(call.state, follower, position, position.size.signum() > 0 ? "Sell" : "Buy", position.size.abs(), true);
                    settle(call.state, book, copy);
                    call.exchange.sockets.pushUser(account.uid);
                    return Json.obj("success", true, "errorMessage", "");
                }
            }
            throw new Refusal(30004, "Your copies hold no such position");
        });
        exchange.router.get("selnenor-lb/public/data/position/operations/v2", call -> operations(call,
                List.of(trader(call, call.need("userId")).uid)));
        exchange.router.get("selnenor-lb/position/my/operations/v2", call -> {
            List<Long> uids = new ArrayList<>(subAccounts(call.state, call.account().uid));
            uids.add(call.account().uid);
            return operations(call, uids);
        });
        exchange.router.get("selnenor-lb/copier/upgrade/trader-settings", call -> {
            Book book = book(call.state);
            List<Object> rows = new ArrayList<>();
            for (Copy copy : book.older.contains(call.account().uid) ? copiesOf(book, call.account().uid) : List.<Copy>of()) {
                Trader trader = book.traders.get(copy.trader);
                rows.add(Json.obj("traderId", trader.uid, "avatar", trader.account.avatar, "traderNickName", trader.nickName,
                        "minCopyInvestments", Json.list(amount("USDT", trader.minCopy), amount("USDC", trader.minCopy)),
                        "maxCopyInvestments", Json.list(amount("USDT", trader.maxCopy), amount("USDC", trader.maxCopy))));
            }
            return rows;
        });
        // the older copies stop (their funds go back) and those of the traders kept start again with the new investments
        exchange.router.post("selnenor-lb/copier/upgrade/multi", call -> {
            Book book = book(call.state);
            Account account = call.account();
            for (JsonElement element : call.array("upgradeTraders")) {
                for (JsonElement invest : element.getAsJsonObject().getAsJsonArray("investRvs")) {
                    if (invest.getAsJsonObject().get("amount").getAsBigDecimal().compareTo(trader(call,
                            element.getAsJsonObject().get("traderId").getAsString()).minCopy) < 0) {
                        return Json.obj("success", false, "errorMessage", "The investment is below the trader's minimum");
                    }
                }
            }
            for (Copy copy : book.older.contains(account.uid) ? copiesOf(book, account.uid) : List.<Copy>of()) {
                stop(call, copy);
            }
            book.older.remove(account.uid);
            for (JsonElement element : call.array("upgradeTraders")) {
                Copy copy = copy(call.state, book, account.uid, element.getAsJsonObject().get("traderId").getAsLong(), "SMART");
                for (JsonElement invest : element.getAsJsonObject().getAsJsonArray("investRvs")) {
                    JsonObject row = invest.getAsJsonObject();
                    invest(call.state, account, copy, kind(row), row.get("currency").getAsString(), row.get("amount").getAsBigDecimal());
                }
                book.copies.add(copy);
                subAccountsChanged(call.exchange.sockets, call.state, account.uid, "COPY_TRADE_VIRTUAL_SUB_ACCOUNT_ADD");
            }
            call.exchange.sockets.pushUser(account.uid);
            return Json.obj("success", true, "errorMessage", "");
        });
        // before upgrading, the older copy account's funds go to spot: its COPY_TRADE wallet's first, then its copies'
        exchange.router.post("selnenor-lb/copier/upgrade/transfer-out", call -> {
            Account account = call.account();
            for (JsonElement element : call.array("amounts")) {
                String coin = element.getAsJsonObject().get("currency").getAsString();
                BigDecimal amount = element.getAsJsonObject().get("amount").getAsBigDecimal();
                if (!book(call.state).older.contains(account.uid) || amount.signum() <= 0
                        || amount.compareTo(copyAccount(call.state, account, coin)) > 0) {
                    return Json.obj("success", false, "errorMessage", "The copy account doesn't hold " + Json.plain(amount) + " " + coin);
                }
                BigDecimal left = amount.subtract(account.balance(FundsArea.KINDS.get("COPY_TRADE"), coin).min(amount));
                account.debit(FundsArea.KINDS.get("COPY_TRADE"), coin, amount.subtract(left));
                for (Copy copy : copiesOf(book(call.state), account.uid)) {
                    Account follower = call.state.account(copy.id);
                    BigDecimal taken = left.min(follower.balance(Futures.KIND, coin));
                    follower.debit(Futures.KIND, coin, taken);
                    copy.invested.merge(coin, taken.negate(), BigDecimal::add);
                    left = left.subtract(taken);
                }
                FundsArea.spot(call.state, account, coin, FundsArea.TRANSFER_IN, amount);
            }
            call.exchange.sockets.pushUser(account.uid);
            return Json.obj("success", true, "errorMessage", "");
        });
        exchange.router.post("selnenor-lb/trader/uncopy", call -> {
            long uid = mine(call).uid;
            for (Copy copy : book(call.state).copies) {
                if (copy.id == call.num("id", 0) && copy.trader == uid && copy.status.equals("Copying")) {
                    stop(call, copy);
                    return "";
                }
            }
            throw new Refusal(30003, "This account is not copying you");
        });
        // the balance: an older copier's copy account (copyAccount), else the futures wallet (the lead traders' requirement)
        exchange.router.get("selnenor-lb/copier/v3/account", call -> {
            Account account = call.account();
            BigDecimal invested = BigDecimal.ZERO;
            for (Copy copy : copiesOf(book(call.state), account.uid)) {
                invested = invested.add(copy.invested.getOrDefault("USDT", BigDecimal.ZERO));
            }
            BigDecimal balance = book(call.state).older.contains(account.uid) ? copyAccount(call.state, account, "USDT")
                    : account.balance("contract", "USDT");
            return Json.obj("accountBalance", amount("USDT", balance), "zalmeVikInvested", amount("USDT", invested),
                    "zalmeVikNetProfit", amount("USDT", sum(book(call.state), c -> c.copier == account.uid, c -> c.pnl.subtract(c.share))));
        });
        exchange.router.get("selnenor-lb-community/post/list", call -> {
            Book book = book(call.state);
            Account viewer = call.accountOrNull();
            long traderId = call.num("traderId", 0);
            List<Object> rows = new ArrayList<>();
            for (int i = book.posts.size() - 1; i >= 0; i--) {
                Post post = book.posts.get(i);
                if (post.creator == traderId) {
                    Trader trader = book.traders.get(post.creator);
                    rows.add(Json.obj("creatorId", post.creator, "postId", post.id, "content", post.content,
                            "createdAt", post.createdAt, "creatorName", trader.nickName, "creatorAvatar", trader.account.avatar,
                            "likeCount", post.likes.size(), "liked", viewer != null && post.likes.contains(viewer.uid),
                            "imgList", post.images.stream().map(key -> call.exchange.url(IMAGES + key)).collect(Collectors.toList())));
                }
            }
            return Json.obj("rows", rows, "total", rows.size());
        });
        exchange.router.put("selnenor-lb-community/post/publish", call -> {
            Post post = new Post();
            post.creator = mine(call).uid;
            post.content = call.need("content");
            Book book = book(call.state);
            post.id = book.nextId++;
            call.array("imgKeys").forEach(key -> post.images.add(key.getAsString()));
            book.posts.add(post);
            return "";
        });
        exchange.router.post("selnenor-lb-community/file/post/img/upload", call -> {
            mine(call);
            byte[] image = call.file("file");
            if (image == null || image.length == 0) {
                throw new Refusal(30110, "Choose a picture to upload");
            }
            Book book = book(call.state);
            String key = "post-" + book.nextId++;
            book.images.put(key, image);
            return Json.obj("key", key);
        });
        exchange.router.get(IMAGES + "{key}", call -> {
            byte[] image = book(call.state).images.get(call.need("key"));
            if (image == null) {
                throw new Refusal(30111, "No such picture");
            }
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(image));
        });
        exchange.router.post("selnenor-lb-community/post/opinion", call -> {
            long uid = call.account().uid;
            for (Post post : book(call.state).posts) {
                if (post.id == call.num("postId", 0)) {
                    if (call.num("opinionCode", 0) == 1) {
                        post.likes.add(uid);
                    } else {
                        post.likes.remove(uid);
                    }
                    return "";
                }
            }
            throw new Refusal(30103, "Post not found");
        });
    }

    /** The book of the run, with the seed's traders made on first use. */
    static Book book(State state) {
        Book book = state.area(Book.class);
        if (!book.seeded) {
            book.seeded = true;
            for (JsonElement element : state.seed.getAsJsonArray("traders")) {
                JsonObject seed = element.getAsJsonObject();
                Account account = state.createAccount(seed.get("email").getAsString(), state.newToken());
                account.nickName = seed.get("nickName").getAsString();
                Trader trader = new Trader();
                trader.uid = account.uid;
                trader.account = account;
                trader.nickName = account.nickName;
                trader.pnl30d = seed.get("pnl30d").getAsBigDecimal();
                trader.pnlRate30d = seed.get("pnlRate30d").getAsBigDecimal();
                trader.winRate30d = seed.get("winRate30d").getAsBigDecimal();
                trader.mdd30d = seed.get("mdd30d").getAsBigDecimal();
                trader.minCopy = seed.get("minCopy").getAsBigDecimal();
                trader.maxCopiers = seed.get("maxCopiers").getAsInt();
                seed.getAsJsonArray("symbols").forEach(symbol -> trader.symbols.add(symbol.getAsString()));
                long positionId = trader.uid * 100;
                for (JsonElement position : seed.getAsJsonArray("positions")) {
                    JsonObject row = position.getAsJsonObject().deepCopy();
                    row.addProperty("positionId", ++positionId);
                    row.addProperty("posSide", row.get("side").getAsString().equals("Buy") ? "Long" : "Short");
                    row.addProperty("currency", "USDT");
                    row.addProperty("transactTime", System.currentTimeMillis());
                    if (row.has("closePrice")) {
                        // closed before the stand-in started: at its start, as far as it knows
                        row.add("realizedPnl", row.get("closedPnl"));
                        row.addProperty("openPositionVal", row.get("size").getAsBigDecimal().multiply(row.get("openPrice").getAsBigDecimal()));
                        row.add("openedTime", row.get("transactTime"));
                        row.add("updatedTime", row.get("transactTime"));
                    }
                    (row.has("closePrice") ? trader.closed : trader.positions).add(row);
                }
                for (JsonElement text : seed.getAsJsonArray("posts")) {
                    Post post = new Post();
                    post.id = book.nextId++;
                    post.creator = trader.uid;
                    post.content = text.getAsString();
                    book.posts.add(post);
                }
                book.traders.put(trader.uid, trader);
                book.roles.put(trader.uid, "Trader");
            }
        }
        return book;
    }

    /** The listed traders, best first by the sort key the app names ("Pnl30d", "PnlRate30d", ...). */
    static List<Trader> listed(Book book, String sortBy) {
        List<Trader> traders = new ArrayList<>();
        for (Trader trader : book.traders.values()) {
            if (trader.status.equals("Listed")) {
                traders.add(trader);
            }
        }
        Comparator<Trader> order;
        if (sortBy.startsWith("PnlRate")) {
            order = Comparator.comparing(t -> t.pnlRate30d);
        } else if (sortBy.startsWith("Pnl")) {
            order = Comparator.comparing(t -> t.pnl30d);
        } else if (sortBy.equals("Aum")) {
            order = Comparator.comparing(t -> aum(book, t));
        } else {
            order = Comparator.comparing(t -> t.pnlRate30d.multiply(t.winRate30d));
        }
        traders.sort(order.reversed());
        return traders;
    }

    /** A trader's open positions in the fields that KolPositionModel reads. */
    static Object current(Call call, Trader trader) {
        Futures.Book futures = Futures.of(call.state, trader.account);
        List<Object> rows = new ArrayList<>();
        for (Futures.Position position : futures.positions.values()) {
            if (position.size.signum() != 0) {
                Map<String, Object> own = ContractArea.positionRow(call.state, trader.account, futures, position);
                // the trader's copies that opened it with the trader, those that hold it now and what they hold
                int opened = 0;
                int holding = 0;
                BigDecimal copied = BigDecimal.ZERO;
                for (Copy copy : book(call.state).copies) {
                    if (copy.trader == trader.uid) {
                        Futures.Book follower = Futures.of(call.state, call.state.account(copy.id));
                        BigDecimal held = follower.positions.values().stream().filter(mirror -> mirror.symbol.equals(position.symbol)
                                && mirror.size.signum() == position.size.signum())
                                .map(mirror -> mirror.size.abs().multiply(mirror.entry)).reduce(BigDecimal.ZERO, BigDecimal::add);
                        boolean closed = follower.closed.stream().anyMatch(mirror ->
                                mirror.symbol.equals(position.symbol) && mirror.openTime >= position.openTime);
                        opened += held.signum() > 0 || closed ? 1 : 0;
                        holding += held.signum();
                        copied = copied.add(held);
                    }
                }
                rows.add(Json.obj("symbol", position.symbol, "currency", own.get("currency"), "side", own.get("side"),
                        "posSide", position.posSide, "size", own.get("size"), "term", 1, "leverage", Json.plain(position.leverage),
                        "avgEntryPrice", own.get("avgEntryPriceRp"), "value", own.get("valueRv"),
                        "positionMargin", own.get("positionMarginRv"), "liquidationPrice", own.get("liquidationPriceRp"),
                        "realizedPnl", Json.plain(position.realised), "transactTime", position.openTime,
                        "openPositionCopierCount", opened, "currentPositionCopierCount", holding, "copierOpenPositionVal", Json.plain(copied)));
            }
        }
        rows.addAll(trader.positions);
        return Json.obj("rows", rows, "total", rows.size());
    }

    /** A trader's closed positions, a page of them, in the fields that KolHistoryModel reads. */
    static Object closed(Call call, Trader trader) {
        List<Object> rows = new ArrayList<>();
        for (Futures.Closed closed : Futures.of(call.state, trader.account).closed) {
            rows.add(closedRow(call.state, closed));
        }
        rows.addAll(trader.closed);
        return Json.obj("rows", page(rows, call), "total", rows.size());
    }

    /** A closed position in the form of the copy-trading histories. */
    static Map<String, Object> closedRow(State state, Futures.Closed closed) {
        BigDecimal value = closed.size.multiply(closed.entry);
        BigDecimal margin = value.divide(closed.leverage.abs(), 8, RoundingMode.HALF_UP);
        return Json.obj("symbol", closed.symbol, "currency", Futures.coin(state), "side", closed.side,
                "posSide", closed.posSide, "size", Json.plain(closed.size), "term", 1,
                "openPrice", Json.plain(closed.entry), "closePrice", Json.plain(closed.exit),
                "openPositionVal", Json.plain(value), "margin", Json.plain(margin),
                "closedPnl", Json.plain(closed.pnl), "realizedPnl", Json.plain(closed.pnl),
                "roi", Json.plain(closed.pnl.divide(margin, 8, RoundingMode.HALF_UP)),
                "openedTime", closed.openTime, "updatedTime", closed.closeTime);
    }

    static <T> List<T> page(List<T> items, Call call) {
        int size = (int) call.num("pageSize", 10);
        int from = (int) Math.min(items.size(), (call.num("pageNum", 1) - 1) * size);
        return items.subList(from, Math.min(items.size(), from + size));
    }

    static Trader trader(Call call, String userId) {
        Trader trader = book(call.state).traders.get(Long.parseLong(userId));
        if (trader == null) {
            throw new Refusal(30100, "Trader not found");
        }
        return trader;
    }

    /** The account's own lead-trader record. */
    static Trader mine(Call call) {
        return trader(call, String.valueOf(call.account().uid));
    }

    /** The trader's profile preferences (KolSetInfoModel). */
    static Object preferences(Trader trader) {
        return Json.obj("userId", trader.uid, "nickName", trader.nickName, "avatar", trader.account.avatar, "showBalance", trader.showBalance,
                "showPosition", trader.showPosition);
    }

    /** Saves what the request names of the trader's preferences: the nickname (its own edit sends it alone), the show flags. */
    static Object savePreferences(Call call) {
        Trader trader = mine(call);
        String nickName = call.str("nickName", "").trim();
        if (!nickName.isEmpty()) {
            if (nickName.length() > 20) {
                throw new Refusal(30103, "The nickname must be at most 20 characters");
            }
            trader.nickName = nickName;
        }
        if (call.has("showBalance")) {
            trader.showBalance = call.bool("showBalance");
        }
        if (call.has("showPosition")) {
            trader.showPosition = call.bool("showPosition");
        }
        return preferences(trader);
    }

    /** A new copy of the trader by the copier, not yet invested nor listed, with its sub-account. */
    static Copy copy(State state, Book book, long copier, long trader, String copyType) {
        Account follower = state.createAccount(state.account(copier).email + "#copy", state.newToken());
        // its futures book is made now, not while a price move goes through the books and the trader's fill is followed
        Futures.of(state, follower);
        Copy copy = new Copy();
        copy.id = follower.uid;
        copy.copier = copier;
        copy.trader = trader;
        copy.copyType = copyType;
        return copy;
    }

    /** Moves an investment of the copy from the copier's wallet of the given kind to the copy's futures wallet. */
    static void invest(State state, Account copier, Copy copy, String from, String coin, BigDecimal amount) {
        copy.from = from;
        copier.debit(from, coin, amount);
        journal(state, copier, from, coin, TO_COPY, amount.negate());
        state.account(copy.id).credit(Futures.KIND, coin, amount);
        copy.invested.merge(coin, amount, BigDecimal::add);
    }

    /** Why the copy's investments or its amount per order (FIXED) or multiplier (RATIO) are refused: out of the trader's limits. */
    static String refused(Call call, Trader trader) {
        Copy copy = copyOf(book(call.state), call.account().uid, trader.uid);
        for (JsonElement invest : call.array("investRvs")) {
            if (fundsAfter(call.state, copy, invest.getAsJsonObject(), 1).compareTo(trader.minCopy) < 0) {
                return "The investment is below the trader's minimum";
            }
        }
        String type = call.str("amountType", "");
        BigDecimal amount = call.dec(type.equals("RATIO") ? "singleInvestRatio" : "singleOpenAmountRv");
        BigDecimal min = type.equals("RATIO") ? trader.minRatio : trader.minCopy;
        BigDecimal max = type.equals("RATIO") ? trader.maxRatio : trader.maxCopy;
        if ((type.equals("FIXED") || type.equals("RATIO")) && (amount == null || amount.compareTo(min) < 0 || amount.compareTo(max) > 0)) {
            return "The " + (type.equals("RATIO") ? "multiplier" : "amount per order") + " must be within " + Json.plain(min) + " - " + Json.plain(max);
        }
        return null;
    }

    /** A copy's funds of the row's coin once the row's amount goes in (sign 1) or out (-1); a new copy's are the amount. */
    static BigDecimal fundsAfter(State state, Copy copy, JsonObject row, int sign) {
        BigDecimal amount = row.get("amount").getAsBigDecimal().multiply(BigDecimal.valueOf(sign));
        return copy == null ? amount : state.account(copy.id).balance(Futures.KIND, row.get("currency").getAsString()).add(amount);
    }

    /**
     * A running copy's funds go up (sign 1) by the amounts sent, from the wallet each names, or
     * down (-1), back to that wallet, out of what its positions' margin leaves free; the copy's
     * funds after it keep the trader's least investment.
     */
    static Object adjust(Call call, int sign) {
        Account account = call.account();
        Trader trader = trader(call, call.need("traderId"));
        Copy copy = copyOf(book(call.state), account.uid, trader.uid);
        if (copy == null) {
            throw new Refusal(30002, "You are not copying this trader");
        }
        Account follower = call.state.account(copy.id);
        for (JsonElement element : call.array("amounts")) {
            JsonObject row = element.getAsJsonObject();
            String coin = row.get("currency").getAsString();
            BigDecimal amount = row.get("amount").getAsBigDecimal();
            BigDecimal free = sign > 0 ? account.balance(kind(row), coin) : coin.equals(Futures.coin(call.state))
                    ? Futures.available(call.state, follower, Futures.of(call.state, follower)) : follower.balance(Futures.KIND, coin);
            if (amount.signum() <= 0 || amount.compareTo(free) > 0) {
                return Json.obj("success", false, "errorMessage", "Insufficient balance");
            }
            if (fundsAfter(call.state, copy, row, sign).compareTo(trader.minCopy) < 0) {
                return Json.obj("success", false, "errorMessage", "The investment is below the trader's minimum");
            }
        }
        for (JsonElement element : call.array("amounts")) {
            JsonObject row = element.getAsJsonObject();
            String coin = row.get("currency").getAsString();
            BigDecimal amount = row.get("amount").getAsBigDecimal();
            if (sign > 0) {
                account.debit(kind(row), coin, amount);
                follower.credit(Futures.KIND, coin, amount);
            } else {
                follower.debit(Futures.KIND, coin, amount);
                account.credit(kind(row), coin, amount);
            }
            journal(call.state, account, kind(row), coin, sign > 0 ? TO_COPY : FROM_COPY, amount.multiply(BigDecimal.valueOf(-sign)));
            copy.invested.merge(coin, amount.multiply(BigDecimal.valueOf(sign)), BigDecimal::add);
        }
        call.exchange.sockets.pushUser(account.uid);
        return Json.obj("success", true, "errorMessage", "");
    }

    /** Writes a move, already made, of a copy's funds in the spot wallet's journal when they came from or went to it. */
    static void journal(State state, Account copier, String kind, String coin, int bizCode, BigDecimal amount) {
        if (kind.equals(FundsArea.SPOT) && amount.signum() != 0) {
            FundsArea.journal(state, copier, kind, coin, bizCode, amount);
        }
    }

    /** Invests the funds sent into the copy and keeps the settings sent (the pairs as the trader's, with those chosen). */
    static Object save(Call call, Trader trader, Copy copy) {
        Account account = call.account();
        for (JsonElement invest : call.array("investRvs")) {
            JsonObject row = invest.getAsJsonObject();
            invest(call.state, account, copy, kind(row), row.get("currency").getAsString(), row.get("amount").getAsBigDecimal());
        }
        for (String key : List.of("marginMode", "leverageType", "leverageRr", "amountType", "singleOpenAmountRv", "singleInvestRatio")) {
            if (call.json().has(key)) {
                copy.settings.add(key, call.json().get(key));
            }
        }
        if (call.json().has("symbols")) {
            Set<Integer> chosen = new LinkedHashSet<>();
            call.array("symbols").forEach(row -> {
                if (row.getAsJsonObject().get("selected").getAsBoolean()) {
                    chosen.add(row.getAsJsonObject().get("code").getAsInt());
                }
            });
            copy.settings.add("symbols", Json.GSON.toJsonTree(symbols(call.state, trader, symbol -> chosen.contains(code(call.state, symbol)))));
        }
        call.exchange.sockets.pushUser(account.uid);
        return Json.obj("success", true, "errorMessage", "");
    }

    /** The trader's pairs as the copy settings list them, with their product code, selected or not. */
    static List<Object> symbols(State state, Trader trader, Predicate<String> selected) {
        List<Object> symbols = new ArrayList<>();
        for (String symbol : trader.symbols) {
            symbols.add(Json.obj("code", code(state, symbol), "symbol", symbol, "selected", selected.test(symbol),
                    "currency", "USDT", "copyTradingType", "USDT_M"));
        }
        return symbols;
    }

    /** A futures product's code: its place in the products' list, from 1. */
    static int code(State state, String symbol) {
        JsonArray products = state.seed.getAsJsonObject("products").getAsJsonArray("perpProductsV2");
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).getAsJsonObject().get("symbol").getAsString().equals(symbol)) {
                return i + 1;
            }
        }
        return 0;
    }

    /** Whether the copy follows the trader on the symbol: every pair unless its settings chose some. */
    static boolean follows(Copy copy, String symbol) {
        if (!copy.settings.has("symbols")) {
            return true;
        }
        for (JsonElement row : copy.settings.getAsJsonArray("symbols")) {
            if (row.getAsJsonObject().get("symbol").getAsString().equals(symbol)) {
                return row.getAsJsonObject().get("selected").getAsBoolean();
            }
        }
        return false;
    }

    /**
     * The copy stops (by its copier, or the trader removes the copier): its positions close at the
     * market and what its wallet holds goes back.
     */
    static void stop(Call call, Copy copy) {
        copy.status = "Stopped";
        Account follower = call.state.account(copy.id);
        for (Futures.Position position : new ArrayList<>(Futures.of(call.state, follower).positions.values())) {
            if (position.size.signum() != 0) {
                trade(call.state, follower, position, position.size.signum() > 0 ? "Sell" : "Buy", position.size.abs(), true);
            }
        }
        settle(call.state, book(call.state), copy);
        new LinkedHashMap<>(follower.wallet(Futures.KIND)).forEach((coin, amount) -> {
            follower.debit(Futures.KIND, coin, amount);
            call.state.account(copy.copier).credit(copy.from, coin, amount);
            journal(call.state, call.state.account(copy.copier), copy.from, coin, FROM_COPY, amount);
        });
        call.exchange.sockets.pushUser(copy.copier);
        subAccountsChanged(call.exchange.sockets, call.state, copy.copier, "COPY_TRADE_VIRTUAL_SUB_ACCOUNT_RELEASE");
    }

    /**
     * A lead trader's fill moved its position of a symbol and side by signed from before: each of
     * its copies trades the same way at the market, at the trader's leverage or the one its settings
     * fix. It closes the same share of its position and opens, on the pairs it copies, in proportion:
     * a SMART copy by its funds to the trader's, a RATIO copy a multiple of the trader's quantity,
     * a FIXED copy a fixed margin. A copy that can't pay for it misses the trade.
     */
    static void traderFilled(State state, Account trader, Futures.Position position, BigDecimal before, BigDecimal signed) {
        Book book = state.area(Book.class);
        if (!book.traders.containsKey(trader.uid)) {
            return;
        }
        String side = signed.signum() > 0 ? "Buy" : "Sell";
        BigDecimal closing = before.signum() != 0 && before.signum() != signed.signum() ? signed.abs().min(before.abs()) : BigDecimal.ZERO;
        BigDecimal opening = signed.abs().subtract(closing);
        BigDecimal step = MarketArea.product(state, p -> p.get("symbol").getAsString().equals(position.symbol)).get("qtyStepSize").getAsBigDecimal();
        for (Copy copy : book.copies) {
            if (copy.trader != trader.uid || !copy.status.equals("Copying")) {
                continue;
            }
            Account follower = state.account(copy.id);
            Futures.Book own = Futures.of(state, follower);
            own.posModes.put(position.symbol, Futures.posMode(Futures.of(state, trader), position.symbol));
            Futures.Position mine = Futures.position(own, position.symbol, position.posSide);
            if (closing.signum() > 0 && mine.size.signum() != 0) {
                BigDecimal share = mine.size.abs().multiply(closing).divide(before.abs(), 8, RoundingMode.DOWN);
                trade(state, follower, mine, side, closing.compareTo(before.abs()) == 0 ? mine.size.abs() : steps(share, step), true);
                settle(state, book, copy);
            }
            if (opening.signum() > 0 && follows(copy, position.symbol)) {
                String amountType = copy.settings.has("amountType") ? copy.settings.get("amountType").getAsString() : copy.copyType;
                BigDecimal funds = trader.balance(Futures.KIND, Futures.coin(state));
                BigDecimal qty = BigDecimal.ZERO;
                if (mine.size.signum() == 0) {
                    mine.leverage = leverage(copy, position);
                }
                if (amountType.equals("FIXED") && copy.settings.has("singleOpenAmountRv")) {
                    qty = copy.settings.get("singleOpenAmountRv").getAsBigDecimal().multiply(mine.leverage.abs())
                            .divide(state.market.last(position.symbol), 8, RoundingMode.DOWN);
                } else if (amountType.equals("RATIO") && copy.settings.has("singleInvestRatio")) {
                    qty = opening.multiply(copy.settings.get("singleInvestRatio").getAsBigDecimal());
                } else if (funds.signum() > 0) {
                    qty = opening.multiply(follower.balance(Futures.KIND, Futures.coin(state))).divide(funds, 8, RoundingMode.DOWN);
                }
                trade(state, follower, mine, side, steps(qty, step), false);
            }
        }
    }

    /** The leverage a copy opens at: the one its settings fix (negative: cross), else the trader's. */
    static BigDecimal leverage(Copy copy, Futures.Position position) {
        JsonObject settings = copy.settings;
        if (!settings.has("leverageType") || !settings.get("leverageType").getAsString().equals("FIXED")
                || settings.get("leverageRr").getAsBigDecimal().signum() <= 0) {
            return position.leverage;
        }
        BigDecimal leverage = settings.get("leverageRr").getAsBigDecimal();
        return settings.get("marginMode").getAsString().equals("CROSS") ? leverage.negate() : leverage;
    }

    /**
     * The copy's positions that closed since its last settling are recorded; of each one closed in
     * profit, the share that the trader set goes from the copy's wallet to the trader's.
     */
    static void settle(State state, Book book, Copy copy) {
        List<Futures.Closed> closed = Futures.of(state, state.account(copy.id)).closed;
        BigDecimal rate = book.traders.get(copy.trader).profitShareRate;
        for (Futures.Closed position : closed.subList(0, closed.size() - copy.settled)) {
            Close close = new Close();
            close.copy = copy.id;
            close.copier = copy.copier;
            close.trader = copy.trader;
            close.pnl = position.pnl;
            close.share = position.pnl.max(BigDecimal.ZERO).multiply(rate).setScale(8, RoundingMode.DOWN);
            state.account(copy.id).debit(Futures.KIND, Futures.coin(state), close.share);
            state.account(copy.trader).credit(Futures.KIND, Futures.coin(state), close.share);
            book.closes.add(close);
        }
        copy.settled = closed.size();
    }

    /** A figure summed over the closes that match. */
    static BigDecimal sum(Book book, Predicate<Close> which, Function<Close, BigDecimal> figure) {
        return book.closes.stream().filter(which).map(figure).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /** A quantity in whole steps of the symbol's lot, rounded down. */
    static BigDecimal steps(BigDecimal qty, BigDecimal step) {
        return qty.divide(step, 0, RoundingMode.DOWN).multiply(step);
    }

    /** A market order of the copy's sub-account on the position's symbol and side; one the account can't make is left out. */
    static void trade(State state, Account follower, Futures.Position position, String side, BigDecimal qty, boolean reduceOnly) {
        Futures.Order order = new Futures.Order();
        order.symbol = position.symbol;
        order.posSide = position.posSide;
        order.side = side;
        order.ordType = "Market";
        order.qty = qty;
        order.reduceOnly = reduceOnly;
        if (qty.signum() > 0) {
            try {
                Futures.place(state, follower, order);
            } catch (Refusal refusal) {
                // the copy's funds don't pay for its part of the trade
            }
        }
    }

    /** Another user, new to the exchange with the investment in its futures wallet, starts copying the trader. */
    static void startsCopying(Exchange exchange, State state, String email, String nickName, Account lead, BigDecimal amount) {
        Book book = book(state);
        Account copier = state.createAccount(email, state.newToken());
        copier.nickName = nickName;
        copier.credit("contract", "USDT", amount);
        Copy copy = copy(state, book, copier.uid, lead.uid, "SMART");
        invest(state, copier, copy, "contract", "USDT", amount);
        book.roles.putIfAbsent(copier.uid, "Copier");
        book.copies.add(copy);
        subAccountsChanged(exchange.sockets, state, copier.uid, "COPY_TRADE_VIRTUAL_SUB_ACCOUNT_ADD");
    }

    /**
     * The fills of a position (symbol, posSide) in the accounts' books, the latest first: those
     * since it opened while it is open, else all of them.
     */
    static Object operations(Call call, List<Long> uids) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (long uid : uids) {
            Futures.Book book = Futures.of(call.state, call.state.account(uid));
            Futures.Position position = book.positions.get(call.need("symbol") + call.need("posSide"));
            for (Futures.Trade trade : book.trades) {
                if (position != null && trade.order.symbol.equals(position.symbol) && trade.order.posSide.equals(position.posSide)
                        && (position.size.signum() == 0 || trade.time >= position.openTime)) {
                    rows.add(Json.obj("symbol", position.symbol, "currency", Futures.coin(call.state), "side", trade.order.side,
                            "execQty", Json.plain(trade.qty), "execPrice", Json.plain(trade.price),
                            "execValue", Json.plain(trade.qty.multiply(trade.price)), "transactTime", trade.time));
                }
            }
        }
        rows.sort(Comparator.comparing(row -> -(long) row.get("transactTime")));
        return Json.obj("rows", rows, "total", rows.size());
    }

    /**
     * The account copied the lead trader, from its spot wallet, before copying several traders
     * came (the older mode): it is asked to upgrade (the rollout "lbMulti" is on for it).
     */
    static void copiedBeforeTheChange(Exchange exchange, State state, Account copier, String leadEmail, BigDecimal amount) {
        Book book = book(state);
        Account lead = state.accountByEmail(leadEmail);
        book.older.add(copier.uid);
        ((Map<String, Object>) copier.settings.computeIfAbsent("gray", k -> Json.obj())).put("lbMulti", true);
        Copy copy = copy(state, book, copier.uid, lead.uid, "SMART");
        invest(state, copier, copy, "spot", "USDT", amount);
        book.roles.putIfAbsent(copier.uid, "Copier");
        book.copies.add(copy);
        subAccountsChanged(exchange.sockets, state, copier.uid, "COPY_TRADE_VIRTUAL_SUB_ACCOUNT_ADD");
    }

    /**
     * What an older copier's copy account holds of a coin: its COPY_TRADE wallet (where transfers
     * to and from the copy account go) and, as in the older mode, the funds of its copies.
     */
    static BigDecimal copyAccount(State state, Account copier, String coin) {
        BigDecimal funds = copier.balance(FundsArea.KINDS.get("COPY_TRADE"), coin);
        for (Copy copy : copiesOf(state.area(Book.class), copier.uid)) {
            funds = funds.add(state.account(copy.id).balance(Futures.KIND, coin));
        }
        return funds;
    }

    /** The uids of the sub-accounts of the copier's running copies. */
    static List<Long> subAccounts(State state, long copier) {
        List<Long> uids = new ArrayList<>();
        for (Copy copy : copiesOf(state.area(Book.class), copier)) {
            uids.add(copy.id);
        }
        return uids;
    }

    /** The copier's copy sub-accounts as TUserInfo's subUsers lists them. */
    static List<Object> followers(State state, long copier) {
        return subAccounts(state, copier).stream().map(uid -> Json.obj("userId", uid, "parentId", copier,
                "userBizType", "CT_FOLLOWER")).collect(Collectors.toList());
    }

    /** The copier's copy sub-accounts changed: the account service tells its app, with the account as it now is. */
    static void subAccountsChanged(Sockets sockets, State state, long copier, String change) {
        sockets.sendUser(copier, Json.obj("msgType", "account.user.common", "uid", copier, "pushType", "incremental",
                "payload", Json.list(Json.obj("bizType", "ACCOUNT", "bizChangeType", change,
                        "content", UserArea.userInfo(state, state.account(copier))))));
    }

    static String role(Book book, long uid) {
        return book.roles.getOrDefault(uid, "");
    }

    static List<Copy> copiesOf(Book book, long copier) {
        List<Copy> copies = new ArrayList<>();
        for (Copy copy : book.copies) {
            if (copy.copier == copier && !copy.status.equals("Stopped")) {
                copies.add(copy);
            }
        }
        return copies;
    }

    static Copy copyOf(Book book, long copier, long trader) {
        for (Copy copy : copiesOf(book, copier)) {
            if (copy.trader == trader) {
                return copy;
            }
        }
        return null;
    }

    static int copierCount(Book book, Trader trader) {
        int count = 0;
        for (Copy copy : book.copies) {
            if (copy.trader == trader.uid && !copy.status.equals("Stopped")) {
                count++;
            }
        }
        return count;
    }

    static BigDecimal aum(Book book, Trader trader) {
        BigDecimal aum = BigDecimal.ZERO;
        for (Copy copy : book.copies) {
            if (copy.trader == trader.uid && !copy.status.equals("Stopped")) {
                aum = aum.add(copy.invested.values().stream().reduce(BigDecimal.ZERO, BigDecimal::add));
            }
        }
        return aum;
    }

    /** The wallet an investment row names by its accType ("SPOT", "CONTRACT"). */
    static String kind(JsonObject row) {
        return row.has("accType") && row.get("accType").getAsString().equals("SPOT") ? "spot" : "contract";
    }

    static Map<String, Object> amount(String currency, BigDecimal amount) {
        return Json.obj("currency", currency, "amount", Json.plain(amount));
    }

    /** A trader as a list row (KolUserInfo), with the viewer's copy and follow state. */
    static Map<String, Object> userInfo(Book book, Trader trader, Account viewer) {
        Copy copy = viewer == null ? null : copyOf(book, viewer.uid, trader.uid);
        int copiers = copierCount(book, trader);
        String status = copy != null ? "Copying" : copiers >= trader.maxCopiers ? "Full" : "Available";
        String statusV2 = viewer != null && viewer.uid == trader.uid ? "View"
                : copy != null ? "Edit" : copiers >= trader.maxCopiers ? "Full" : "Copy";
        Map<String, Object> data = Json.obj("copyStatus", status, "copyStatusV2", statusV2,
                "profitShareRateRr", Json.plain(trader.profitShareRate), "minCopyAmount", amount("USDT", trader.minCopy),
                "minCopyInvestments", Json.list(amount("USDT", trader.minCopy)), "copierCount", copiers,
                "maxCopierCount", trader.maxCopiers, "copyingSymbols", trader.symbols,
                "totalProfitShare", amount("USDT", sum(book, c -> c.trader == trader.uid, c -> c.share)),
                "copierRealizedPnl30d", amount("USDT", sum(book, c -> c.trader == trader.uid
                        && c.time > System.currentTimeMillis() - 30 * 86_400_000L, c -> c.pnl)));
        return Json.obj("userId", trader.uid, "nickName", trader.nickName, "avatar", trader.account.avatar, "status", trader.status,
                "showPosition", trader.showPosition, "showBalance", trader.showBalance, "pnl30d", Json.plain(trader.pnl30d),
                "pnlRate30d", Json.plain(trader.pnlRate30d), "tradeWinRate30d", Json.plain(trader.winRate30d),
                "mdd30d", Json.plain(trader.mdd30d), "aum", Json.plain(aum(book, trader)),
                "followerCount", trader.followers.size(),
                "followStatus", viewer != null && trader.followers.contains(viewer.uid) ? "Following" : "NotFollowing",
                "createdTime", trader.createdTime, "updatedTime", System.currentTimeMillis(), "pnlRate30ds", Json.list(),
                "zalmeVikData", data);
    }

    /** A trader's home (KolHomeResponse): the list row with its account and trade figures. */
    static Object home(Call call, String userId) {
        Book book = book(call.state);
        Trader trader = trader(call, userId);
        Map<String, Object> home = userInfo(book, trader, call.accountOrNull());
        home.put("snsAccounts", Json.list());
        home.put("accountData", Json.obj("pnl30d", Json.plain(trader.pnl30d), "pnlRate30d", Json.plain(trader.pnlRate30d),
                "totalPnl", Json.plain(trader.pnl30d), "totalPnlRate", Json.plain(trader.pnlRate30d),
                "aum", Json.plain(aum(book, trader))));
        home.put("tradeData", Json.obj("tradeWinRate30d", Json.plain(trader.winRate30d), "mdd30d", Json.plain(trader.mdd30d),
                "tradeCount30d", trader.positions.size() + trader.closed.size(), "preferenceSymbols", trader.symbols));
        return home;
    }

    /** A daily series over the period that rises evenly to the trader's 30-day figure. */
    static Object chart(Call call, BigDecimal end) {
        int days = (int) call.num("period", 30);
        long day = 86_400_000L;
        long today = System.currentTimeMillis() / day * day;
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i <= days; i++) {
            rows.add(Json.obj("value", Json.plain(end.multiply(BigDecimal.valueOf(i)).divide(BigDecimal.valueOf(days), 8, RoundingMode.HALF_UP)),
                    "time", today - (days - i) * day));
        }
        return Json.obj("rows", rows);
    }

    static Object follow(Call call, boolean follow) {
        Account account = call.account();
        Trader trader = trader(call, call.need("userId"));
        if (follow) {
            trader.followers.add(account.uid);
        } else {
            trader.followers.remove(account.uid);
        }
        return "";
    }

    /** The account's copy-trading role as CopierInfo reads it. */
    static Object application(Book book, Account account) {
        return Json.obj("userId", account.uid, "role", role(book, account.uid), "status",
                book.traders.containsKey(account.uid) ? book.traders.get(account.uid).status : "",
                "checkAgree", true, "copierCopyingCount", copiesOf(book, account.uid).size(),
                "multiUpgradeStatus", book.older.contains(account.uid) ? "NOT_UPGRADED" : "UPGRADED", "createdTime", account.createTime);
    }

    /** One copy as the copier's trader list reads it (MyTradersModel.TradersData). */
    static Object myTrader(State state, Book book, Copy copy) {
        Trader trader = book.traders.get(copy.trader);
        List<Object> investments = new ArrayList<>();
        copy.invested.forEach((coin, amount) -> investments.add(amount(coin, amount)));
        return Json.obj("userId", copy.copier, "traderId", trader.uid, "traderNickName", trader.nickName, "avatar", trader.account.avatar,
                "currentInvestedAmountRv", Json.plain(Futures.used(state, Futures.of(state, state.account(copy.id)))), "maxInvestAmountRvs", investments,
                "minCopyInvestments", Json.list(amount("USDT", trader.minCopy), amount("USDC", trader.minCopy)),
                "maxCopyInvestments", Json.list(amount("USDT", trader.maxCopy), amount("USDC", trader.maxCopy)),
                "copyStatus", copy.status, "copierId", copy.id, "shouldUpgrade", book.older.contains(copy.copier), "investments", investments,
                "positionRealizedPnlRv", Json.plain(sum(book, c -> c.copy == copy.id, c -> c.pnl)),
                "settledProfitShareRv", Json.plain(sum(book, c -> c.copy == copy.id, c -> c.share)), "unsettledProfitShareRv", 0,
                "copierTotalRealizedPnlRv", Json.plain(sum(book, c -> c.copy == copy.id, c -> c.pnl.subtract(c.share))));
    }
}
