package exchange;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the exchange stand-in (see Exchange): spot margin trading. An opened margin account has
 * its own wallet ("margin") where orders trade as on spot (SpotArea's book), coins borrowed
 * against it ("margin.debt") and paid back, and a risk level of equity over debt; all of it goes
 * out on the "mao" topic. Each hour that passes (Exchange.hourPasses) charges the debt its coin's
 * hourly rate, owed beside it ("margin.interest") until a payback pays it first. The coins that may
 * be borrowed, their leverage and limits are the seed products' collaterals. The wallet's journal
 * (FundsArea's) keeps its transfers, borrows and paybacks, which its funding records list.
 */
final class MarginArea implements Area {

    static final String MARGIN = "margin";
    static final String DEBT = "margin.debt";
    static final String INTEREST = "margin.interest";
    /** The margin wallet's journal codes (bizCode): a borrow, a payback, a transfer in or out. */
    static final int BORROW = 211;
    static final int REPAY = 212;
    static final int TRANSFER = 213;

    /** A borrow (repay false) or a payback of a coin. */
    static final class Loan {
        long uid;
        String coin;
        BigDecimal amount;
        BigDecimal interest = BigDecimal.ZERO;
        boolean repay;
        boolean auto;
        long time;
    }

    static final class Records {
        final List<Loan> loans = new ArrayList<>();
        /** The interest charged, as the history lists it, by uid, newest first. */
        final Map<Long, List<Map<String, Object>>> interests = new HashMap<>();
    }

    @Override
    public void register(Exchange exchange) {
        exchange.router.post("selnenor-account/accounts/margin/open", call -> {
            Account account = call.account();
            account.settings.put("marginAccountStatus", 1);
            exchange.sockets.pushUser(account.uid);
            return "";
        });
        // what the exchange has left to lend, per coin
        exchange.router.get("margin-trade/wallets/query-firm-account", call -> {
            List<Object> left = new ArrayList<>();
            for (JsonObject collateral : collaterals(call.state)) {
                left.add(Json.obj("currency", collateral.get("currency").getAsString(), "balanceRq", collateral.get("maxAmountToBorrow").getAsBigDecimal()));
            }
            return left;
        });
        exchange.router.get("margin/query-wallets", call -> wallets(call.state, call.account()));
        exchange.router.post("margin-trade/orders", call -> {
            Account account = open(call);
            // an order that the margin wallet covers borrows nothing (borrowQtyRq 0)
            if (call.bool("autoBorrow") && call.dec("borrowQtyRq").signum() > 0) {
                borrow(call.state, account, call.need("borrowCurrency"), call.dec("borrowQtyRq"), true);
            }
            SpotArea.Order order = SpotArea.place(call, account, MARGIN);
            exchange.sockets.pushUser(account.uid);
            return json(order);
        });
        exchange.router.delete("margin-trade/orders", call -> {
            Account account = open(call);
            SpotArea.Order order = SpotArea.find(call.state, account, call.need("orderID"));
            SpotArea.cancel(account, order);
            exchange.sockets.pushUser(account.uid);
            return order.id;
        });
        exchange.router.post("margin/borrow", call -> {
            Account account = open(call);
            String coin = call.need("currency");
            borrow(call.state, account, coin, call.dec("amountRv"), false);
            exchange.sockets.pushUser(account.uid);
            return Json.obj("currency", coin, "maxBorrowAmountRq", maxBorrow(call.state, account, coin), "borrowedAmountRq", account.balance(DEBT, coin));
        });
        exchange.router.post("margin/payback", call -> {
            Account account = open(call);
            String coin = call.need("currency");
            BigDecimal interest = account.balance(INTEREST, coin);
            BigDecimal amount = call.dec("amountRv").min(account.balance(DEBT, coin).add(interest));
            if (amount.signum() <= 0) {
                throw new Refusal(11084, "There is nothing to repay");
            }
            // the interest owed is paid first
            BigDecimal paid = amount.min(interest);
            account.debit(MARGIN, coin, amount);
            account.debit(INTEREST, coin, paid);
            account.debit(DEBT, coin, amount.subtract(paid));
            keep(call.state, account, coin, amount.subtract(paid), true, false).interest = paid;
            FundsArea.journal(call.state, account, MARGIN, coin, REPAY, amount.negate());
            exchange.sockets.pushUser(account.uid);
            return Json.obj("currency", coin, "maxBorrowAmountRq", maxBorrow(call.state, account, coin), "borrowedAmountRq", account.balance(DEBT, coin));
        });
        exchange.router.get("margin/borrow", call -> history(call, false));
        exchange.router.get("margin/payback", call -> history(call, true));
        exchange.router.get("margin/borrow/interests", call -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> row : call.state.area(Records.class).interests.getOrDefault(open(call).uid, List.of())) {
                if (call.str("currency", "").isEmpty() || row.get("borrowCurrency").equals(call.str("currency"))) {
                    rows.add(row);
                }
            }
            return LendingArea.page(call, rows);
        });
        // the margin wallet's funding records, newest first, by coin and codes ("213,388"), pageNum from 1
        exchange.router.get("margin/funds", call -> {
            List<Object> rows = new ArrayList<>();
            for (FundsArea.Entry entry : FundsArea.entries(FundsArea.journal(call.state, MARGIN), call.account(), call.str("currency", ""), call.str("bizCode", ""))) {
                rows.add(Json.obj("currency", entry.coin, "bizCode", entry.bizCode, "amountRv", Json.plain(entry.amount),
                        "balanceRv", Json.plain(entry.balance), "transactTimeNs", entry.createTime * 1_000_000L));
            }
            return LendingArea.page(call, rows);
        });
        // the margin orders that are done, newest first, as TSpotMarginOrderHistoryItem reads them
        exchange.router.get("margin/orders/details", call -> {
            Account account = open(call);
            List<Object> rows = new ArrayList<>();
            for (SpotArea.Order order : SpotArea.newestFirst(call.state)) {
                if (order.uid == account.uid && !order.open() && order.kind.equals(MARGIN) && SpotArea.asked(call, "symbol", order.symbol)
                        && SpotArea.asked(call, "ordType", order.ordType) && SpotArea.asked(call, "ordStatus", order.status)) {
                    Map<String, Object> row = json(order);
                    row.putAll(Json.obj("orderId", order.id, "cumBaseValueRv", Json.plain(order.cumBase), "cumQuoteValueRv", Json.plain(order.cumQuote),
                            "execStatus", order.status, "detailVos", order.cumBase.signum() == 0 ? Json.list() : Json.list(Json.obj(
                                    "transactTime", order.updateTimeNs / 1_000_000L, "transactPriceRp", row.get("avgPriceRp"),
                                    "transactBaseQtyRq", Json.plain(order.cumBase), "transactQuoteQtyRq", Json.plain(order.cumQuote),
                                    "tradingFeeRv", Json.plain(order.fee)))));
                    rows.add(row);
                }
            }
            return LendingArea.page(call, rows);
        });
        // {wallets_mao, orders_mao: {open, closed}, riskLevelRr}: the margin account, a snapshot and then its changes
        exchange.sockets.userTopic("mao", (conn, params, out) -> {
            Account account = exchange.state().account(conn.uid);
            if (!isOpen(account)) {
                return;
            }
            SpotArea.message(conn, "mao", params, "orders_mao", exchange.state(), account, MARGIN, MarginArea::json, Json.obj(
                    "wallets_mao", wallets(exchange.state(), account), "riskLevelRr", risk(exchange.state(), account), "timestamp", SpotArea.nanos()), out);
        });
    }

    /** The account, refused while its margin account isn't open. */
    private static Account open(Call call) {
        Account account = call.account();
        if (!isOpen(account)) {
            throw new Refusal(11080, "Please open the margin account first");
        }
        return account;
    }

    static boolean isOpen(Account account) {
        return Integer.valueOf(1).equals(account.settings.get("marginAccountStatus"));
    }

    /** A coin is lent into the margin wallet up to what its collateral allows (maxBorrow). */
    private static void borrow(State state, Account account, String coin, BigDecimal amount, boolean auto) {
        if (amount == null || amount.signum() <= 0) {
            throw new Refusal(10002, "Amount is invalid");
        }
        if (account.balance(DEBT, coin).add(amount).compareTo(maxBorrow(state, account, coin)) > 0) {
            throw new Refusal(11083, "The amount exceeds what you can borrow");
        }
        account.credit(MARGIN, coin, amount);
        account.credit(DEBT, coin, amount);
        FundsArea.journal(state, account, MARGIN, coin, BORROW, amount);
        keep(state, account, coin, amount, false, auto);
    }

    private static Loan keep(State state, Account account, String coin, BigDecimal amount, boolean repay, boolean auto) {
        Loan loan = new Loan();
        loan.uid = account.uid;
        loan.coin = coin;
        loan.amount = amount;
        loan.repay = repay;
        loan.auto = auto;
        loan.time = System.currentTimeMillis();
        state.area(Records.class).loans.add(loan);
        return loan;
    }

    /** An hour passes: each coin that an open margin account owes is charged its hourly rate on the debt. */
    static void hourPasses(State state) {
        for (Account account : state.accounts.values()) {
            for (String coin : isOpen(account) ? SpotArea.coins(account, MARGIN) : List.<String>of()) {
                BigDecimal charged = account.balance(DEBT, coin).multiply(rate(state, coin)).setScale(8, RoundingMode.UP);
                if (charged.signum() > 0) {
                    account.credit(INTEREST, coin, charged);
                    state.area(Records.class).interests.computeIfAbsent(account.uid, k -> new ArrayList<>()).add(0, Json.obj(
                            "borrowCurrency", coin, "interestCurrency", coin, "hourlyInterestRv", Json.plain(charged),
                            "hourlyRateRr", rate(state, coin), "annualRateRr", rate(state, coin).multiply(LendingArea.HOURS_A_YEAR),
                            "interestCalcTime", System.currentTimeMillis()));
                }
            }
        }
    }

    /** The risk level: what the margin wallet holds over what it owes, in USDT; 999 without debt. */
    static BigDecimal risk(State state, Account account) {
        BigDecimal equity = BigDecimal.ZERO;
        BigDecimal debt = BigDecimal.ZERO;
        for (String coin : SpotArea.coins(account, MARGIN)) {
            BigDecimal price = state.market.usdtPrice(coin);
            equity = equity.add(account.balance(MARGIN, coin).add(account.balance(MARGIN + SpotArea.LOCKED, coin)).multiply(price));
            debt = debt.add(account.balance(DEBT, coin).add(account.balance(INTEREST, coin)).multiply(price));
        }
        return debt.signum() == 0 ? new BigDecimal(999) : equity.divide(debt, 4, RoundingMode.DOWN);
    }

    /** The margin wallet as TSpotMarginWallet reads it: the coins held and each coin lent, held or not. */
    private static List<Object> wallets(State state, Account account) {
        List<Object> wallets = new ArrayList<>();
        List<String> coins = SpotArea.coins(account, MARGIN);
        for (JsonObject collateral : collaterals(state)) {
            if (!coins.contains(collateral.get("currency").getAsString())) {
                coins.add(collateral.get("currency").getAsString());
            }
        }
        for (String coin : coins) {
            BigDecimal locked = account.balance(MARGIN + SpotArea.LOCKED, coin);
            wallets.add(Json.obj("currency", coin, "userID", account.uid, "balanceRq", account.balance(MARGIN, coin).add(locked),
                    "borrowedRq", account.balance(DEBT, coin), "cumInterestRq", account.balance(INTEREST, coin), "lockedTradingBalanceRq", locked,
                    "lockedWithdrawRq", 0, "maxAmountToBorrowRq", maxBorrow(state, account, coin), "hourlyInterestRateRr", rate(state, coin),
                    "lastUpdateTimeNs", SpotArea.nanos()));
        }
        return wallets;
    }

    private static Object history(Call call, boolean repay) {
        Account account = open(call);
        List<Object> rows = new ArrayList<>();
        for (int i = call.state.area(Records.class).loans.size() - 1; i >= 0; i--) {
            Loan loan = call.state.area(Records.class).loans.get(i);
            if (loan.uid == account.uid && loan.repay == repay && (call.str("currency", "").isEmpty() || loan.coin.equals(call.str("currency")))) {
                rows.add(repay ? Json.obj("currency", loan.coin, "principalAmountRv", Json.plain(loan.amount), "interestAmountRv", Json.plain(loan.interest),
                        "status", "Success", "type", 0, "repayTime", loan.time)
                        : Json.obj("currency", loan.coin, "amountRv", Json.plain(loan.amount), "status", "Success",
                        "type", loan.auto ? 1 : 0, "borrowTime", loan.time));
            }
        }
        return LendingArea.page(call, rows);
    }

    /** A margin order as TSpotMarginOrder reads it (plain decimals). */
    private static Map<String, Object> json(SpotArea.Order order) {
        BigDecimal avg = order.cumBase.signum() > 0 ? order.cumQuote.divide(order.cumBase, SpotArea.SCALE, RoundingMode.HALF_UP) : BigDecimal.ZERO;
        boolean byBase = !"ByQuote".equals(order.qtyType);
        return Json.obj("orderID", order.id, "clOrdId", order.clOrdID, "symbol", order.symbol, "side", order.side,
                "ordStatus", order.status, "ordType", order.ordType, "stopDirection", order.direction,
                "stopPxRp", Json.plain(order.stopPx), "priceRp", Json.plain(order.price), "timeInForce", order.timeInForce,
                "baseCurrency", order.base, "quoteCurrency", order.quote, "qtyType", order.qtyType,
                "baseQtyRq", Json.plain(order.baseQty), "quoteQtyRq", Json.plain(order.quoteQty),
                "cumBaseQtyRq", Json.plain(order.cumBase), "cumQuoteQtyRq", Json.plain(order.cumQuote),
                "leavesBaseQtyRq", Json.plain(order.open() && byBase ? order.baseQty : BigDecimal.ZERO),
                "leavesQuoteQtyRq", Json.plain(order.open() && !byBase ? order.quoteQty : BigDecimal.ZERO),
                "avgPriceRp", Json.plain(avg), "cumFeeRv", Json.plain(order.fee), "feeCurrency", order.feeCoin,
                "action", "New", "bizError", 0, "userID", order.uid, "createTimeNs", order.createTimeNs, "transactTimeNs", order.updateTimeNs);
    }

    private static List<JsonObject> collaterals(State state) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement collaterals = state.seed.getAsJsonObject("products").get("collaterals");
        if (collaterals != null) {
            for (JsonElement element : collaterals.getAsJsonArray()) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    static JsonObject collateral(State state, String coin) {
        for (JsonObject collateral : collaterals(state)) {
            if (collateral.get("currency").getAsString().equals(coin)) {
                return collateral;
            }
        }
        throw new Refusal(11082, coin + " can't be borrowed");
    }

    /**
     * What the account may owe of a coin, its debt included: the net equity of its margin wallet's
     * collateral coins (a positive one at its coefficient) times the coin's leverage less one, less all
     * its debt, in the coin; no more while the risk level is 1.5 or lower; at most the coin's per-account maximum.
     */
    private static BigDecimal maxBorrow(State state, Account account, String coin) {
        BigDecimal equity = BigDecimal.ZERO;
        BigDecimal debt = BigDecimal.ZERO;
        for (JsonObject held : collaterals(state)) {
            String heldCoin = held.get("currency").getAsString();
            BigDecimal price = state.market.usdtPrice(heldCoin);
            BigDecimal owed = account.balance(DEBT, heldCoin);
            BigDecimal net = account.balance(MARGIN, heldCoin).add(account.balance(MARGIN + SpotArea.LOCKED, heldCoin)).subtract(owed).multiply(price);
            equity = equity.add(net.signum() > 0 ? net.multiply(held.get("coefficient").getAsBigDecimal()) : net);
            debt = debt.add(owed.multiply(price));
        }
        JsonObject collateral = collateral(state, coin);
        BigDecimal room = equity.multiply(collateral.get("leverage").getAsBigDecimal().subtract(BigDecimal.ONE)).subtract(debt)
                .divide(state.market.usdtPrice(coin), 8, RoundingMode.DOWN).max(BigDecimal.ZERO);
        if (risk(state, account).compareTo(new BigDecimal("1.5")) <= 0) {
            room = BigDecimal.ZERO;
        }
        BigDecimal owed = account.balance(DEBT, coin);
        return owed.add(room).min(collateral.get("defaultMaxAmountToBorrowPerAccount").getAsBigDecimal());
    }

    static BigDecimal rate(State state, String coin) {
        return collateral(state, coin).get("defaultHourlyInterestRate").getAsBigDecimal();
    }
}
