package exchange;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the exchange stand-in (see Exchange): the multi-assets mode of the USDT futures account.
 * Switched on, the other coins of the futures wallet back the USDT futures as collateral (their
 * value times the seed's coefficient): an order whose cost the USDT balance can't meet borrows the
 * rest against them, with the first hour's interest at USDT's hourly rate; a repay pays the
 * interest, then the debt, from the USDT balance. The "ras" topic carries the mode, the wallets
 * and the debt.
 */
final class MultiAssetsArea implements Area {

    /** One borrow, repay or interest charge. */
    static final class Entry {
        final String kind;
        final BigDecimal amount;
        final BigDecimal interest;
        final long time = System.currentTimeMillis();

        Entry(String kind, BigDecimal amount, BigDecimal interest) {
            this.kind = kind;
            this.amount = amount;
            this.interest = interest;
        }
    }

    static final class Book {
        boolean on;
        BigDecimal debt = BigDecimal.ZERO;
        BigDecimal interest = BigDecimal.ZERO;
        final List<Entry> entries = new ArrayList<>();
    }

    static final class Records {
        final Map<Long, Book> books = new LinkedHashMap<>();
    }

    @Override
    public void register(Exchange exchange) {
        exchange.sockets.userTopic("ras", (conn, params, out) -> {
            Account account = exchange.state().account(conn.uid);
            Book book = book(exchange.state(), account);
            if (book.on) {
                out.add(ras(exchange.state(), account, book));
            }
        });
        exchange.router.post("exchange-account/users/unified-account/switch-mode", call -> {
            Account account = call.account();
            Futures.Book futures = Futures.of(call.state, account);
            boolean clear = futures.orders.stream().noneMatch(Futures.Order::open)
                    && futures.positions.values().stream().allMatch(position -> position.size.signum() == 0);
            Book book = book(call.state, account);
            boolean debtFree = book.debt.add(book.interest).signum() == 0;
            if (clear && debtFree) {
                book.on = "MULTI_ASSETS".equals(call.need("riskMode"));
                exchange.sockets.pushUser(account.uid);
            }
            return Json.obj("userId", account.uid, "switchModeSuccess", clear && debtFree,
                    "switchModeCheckDetail", Json.obj("contractOrderPositionCheckPassed", clear, "contractDebtCheckPassed", debtFree));
        });
        exchange.router.post("selnenor-uta/contract/payback", call -> {
            Account account = call.account();
            Book book = book(call.state, account);
            BigDecimal amount = call.dec("amountRv").min(book.debt.add(book.interest));
            account.debit(Futures.KIND, Futures.COIN, amount);
            BigDecimal interest = amount.min(book.interest);
            book.interest = book.interest.subtract(interest);
            book.debt = book.debt.subtract(amount.subtract(interest));
            book.entries.add(new Entry("repay", amount.subtract(interest), interest));
            exchange.sockets.pushUser(account.uid);
            return Json.obj("currency", Futures.COIN, "borrowedAmountRq", Json.plain(book.debt));
        });
        exchange.router.get("selnenor-uta/contract/borrow", call -> history(call, "borrow"));
        exchange.router.get("selnenor-uta/contract/payback", call -> history(call, "repay"));
        exchange.router.get("selnenor-uta/contract/borrow/interests", call -> history(call, "interest"));
    }

    static Book book(State state, Account account) {
        return state.area(Records.class).books.computeIfAbsent(account.uid, uid -> new Book());
    }

    /** In multi-assets mode, borrows what the USDT balance lacks for a cost (refused past the collateral). */
    static void borrowFor(State state, Account account, BigDecimal lacking) {
        Book book = book(state, account);
        if (!book.on || lacking.signum() <= 0) {
            return;
        }
        if (lacking.compareTo(collateral(state, account).subtract(book.debt)) > 0) {
            throw new Refusal(11082, "Insufficient available balance");
        }
        BigDecimal interest = lacking.multiply(MarginArea.rate(state, Futures.COIN)).setScale(8, RoundingMode.UP);
        book.debt = book.debt.add(lacking);
        book.interest = book.interest.add(interest);
        account.credit(Futures.KIND, Futures.COIN, lacking);
        book.entries.add(new Entry("borrow", lacking, BigDecimal.ZERO));
        book.entries.add(new Entry("interest", lacking, interest));
    }

    /** The USDT value the futures wallet's other coins lend on. */
    static BigDecimal collateral(State state, Account account) {
        BigDecimal value = BigDecimal.ZERO;
        for (Map.Entry<String, BigDecimal> coin : account.wallet(Futures.KIND).entrySet()) {
            if (!coin.getKey().equals(Futures.COIN)) {
                value = value.add(coin.getValue().multiply(state.market.usdtPrice(coin.getKey()))
                        .multiply(MarginArea.collateral(state, coin.getKey()).get("coefficient").getAsBigDecimal()));
            }
        }
        return value;
    }

    private static Map<String, Object> ras(State state, Account account, Book book) {
        List<Object> wallets = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> coin : account.wallet(Futures.KIND).entrySet()) {
            boolean usdt = coin.getKey().equals(Futures.COIN);
            wallets.add(Json.obj("userID", account.uid, "currency", coin.getKey(), "balanceRv", Json.plain(coin.getValue()),
                    "totalContractDebtRv", Json.plain(usdt ? book.debt : BigDecimal.ZERO),
                    "totalInterestRv", Json.plain(usdt ? book.interest : BigDecimal.ZERO), "totalSpotDebtRv", 0, "totalBonusRv", 0));
        }
        BigDecimal balance = account.balance(Futures.KIND, Futures.COIN);
        return Json.obj("risk_units", Json.list(Json.obj("userID", account.uid, "riskMode", 5, "valuationCurrency", Futures.COIN,
                        "symbol", "", "posSide", 0, "totalBalanceRv", Json.plain(balance), "totalDebtRv", Json.plain(book.debt),
                        "totalInterestRv", Json.plain(book.interest),
                        "totalEquityRv", Json.plain(balance.add(collateral(state, account)).subtract(book.debt).subtract(book.interest)))),
                "risk_wallets", wallets);
    }

    private static Object history(Call call, String kind) {
        List<Object> rows = new ArrayList<>();
        List<Entry> entries = book(call.state, call.account()).entries;
        for (int i = entries.size() - 1; i >= 0; i--) {
            Entry entry = entries.get(i);
            if (!entry.kind.equals(kind)) {
                continue;
            }
            if (kind.equals("borrow")) {
                rows.add(Json.obj("currency", Futures.COIN, "amountRv", Json.plain(entry.amount), "borrowTime", entry.time,
                        "status", "Success", "type", 1));
            } else if (kind.equals("repay")) {
                rows.add(Json.obj("currency", Futures.COIN, "principalAmountRv", Json.plain(entry.amount),
                        "interestAmountRv", Json.plain(entry.interest), "repayTime", entry.time, "status", "Success", "type", 1));
            } else {
                BigDecimal rate = MarginArea.rate(call.state, Futures.COIN);
                rows.add(Json.obj("borrowCurrency", Futures.COIN, "interestCurrency", Futures.COIN,
                        "hourlyInterestRv", Json.plain(entry.interest), "hourlyRateRr", rate,
                        "annualRateRr", rate.multiply(new BigDecimal(24 * 365)), "interestCalcTime", entry.time));
            }
        }
        return Json.obj("rows", rows, "total", rows.size());
    }
}
