package exchange;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the exchange stand-in (see Exchange): crypto lending. Each pool (the seed's lendingPools)
 * lends one coin against collateral in others. A loan takes its collateral from the account's
 * lending account ("lending") and spot wallet and pays the loaned coins into the lending account;
 * its LTV is the debt over the collateral at the market's prices. A pool's borrow rate grows with
 * its usage and its suppliers earn a share of it; each hour that passes (Exchange.hourPasses)
 * charges the loans their interest and pays the supplies theirs. A price move (Exchange.movePrice) that takes
 * a loan to its pool's liquidation LTV liquidates it.
 */
final class LendingArea implements Area {

    /** The account kind of the lending account. */
    static final String LENDING = "lending";
    /** The spot and lending journals' code of a move between the spot wallet (or another account) and lending. */
    static final int SPOT_TRANSFER = 325;
    /**
     * The lending account's other journal codes: collateral taken, a loan paid out, collateral returned,
     * a payback, supply interest, a supply, a redemption.
     */
    static final int COLLATERAL = 326;
    static final int LOAN = 327;
    static final int RELEASE = 328;
    static final int PAYBACK = 329;
    static final int SUPPLY_INTEREST = 334;
    static final int SUPPLY = 350;
    static final int REDEEM = 351;
    static final BigDecimal HOURS_A_YEAR = BigDecimal.valueOf(8760);

    static final class Loan {
        String id;
        long uid;
        JsonObject pool;
        String coin;
        String collateralCoin;
        BigDecimal principal;
        BigDecimal collateral;
        BigDecimal interest = BigDecimal.ZERO;
        BigDecimal initLtv;
        long time;
        String status = "ACTIVE";
    }

    static final class Supply {
        String id;
        long uid;
        JsonObject pool;
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal interest = BigDecimal.ZERO;
        long time;
        long lastTime;
        boolean autoInvest;
    }

    static final class Records {
        final List<Loan> loans = new ArrayList<>();
        final List<Supply> supplies = new ArrayList<>();
        /** History rows by uid + ":" + kind (payback, collateral, interest, supply, redeem, supplyInterest), newest first. */
        final Map<String, List<Map<String, Object>>> history = new HashMap<>();
        long nextId = 5_000_001;
        /** The coins whose pools others have borrowed all of (Exchange.lendingPoolLentOut). */
        final Set<String> lentOut = new HashSet<>();
    }

    @Override
    public void register(Exchange exchange) {
        Router router = exchange.router;
        router.post("selnenor-account/accounts/lending/open", call -> {
            call.account().settings.put("lendingAccountStatus", 1);
            return "";
        });
        router.get("selnenor-lending/public/data/supported-currencies", call -> {
            Set<Integer> loans = new LinkedHashSet<>();
            Set<Integer> collaterals = new LinkedHashSet<>();
            for (JsonObject pool : pools(call.state)) {
                loans.add(EarnArea.code(call.state, pool.get("currency").getAsString()));
                for (JsonElement coin : pool.getAsJsonArray("collaterals")) {
                    collaterals.add(EarnArea.code(call.state, coin.getAsString()));
                }
            }
            return Json.obj("loanCurrencies", loans, "collateralCurrencies", collaterals, "supplyCurrencies", loans);
        });
        router.get("selnenor-lending/pool", call -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject pool : pools(call.state)) {
                if (!call.has("poolId") || pool.get("poolId").getAsString().equals(call.str("poolId"))) {
                    rows.add(poolRow(call.state, pool));
                }
            }
            return Json.obj("rows", rows);
        });
        router.get("selnenor-lending/public/data/apr", call -> {
            JsonObject pool = pool(call.state, call.num("poolId", 0));
            BigDecimal apr = "SUPPLY".equals(call.str("lendingType")) ? supplyApy(call.state, pool) : borrowApy(call.state, pool);
            List<Object> rows = new ArrayList<>();
            for (int day = 6; day >= 0; day--) {
                rows.add(Json.obj("date", System.currentTimeMillis() - day * EarnArea.DAY, "apr", Json.plain(apr)));
            }
            return Json.obj("rows", rows);
        });
        router.get("selnenor-lending/loan/quota", call -> Json.obj("availableQuota", "0", "lockedQuota", "0",
                "totalQuota", "0", "usedQuota", "0", "quotaType", "NONE"));
        router.get("selnenor-lending/assets/overview", call -> {
            Account account = call.account();
            List<Object> rows = new ArrayList<>();
            for (String coin : coins(call.state)) {
                BigDecimal collateral = BigDecimal.ZERO;
                BigDecimal loaned = BigDecimal.ZERO;
                BigDecimal interest = BigDecimal.ZERO;
                for (Loan loan : loans(call.state, account)) {
                    if (!loan.status.equals("ACTIVE")) {
                        continue;
                    }
                    collateral = loan.collateralCoin.equals(coin) ? collateral.add(loan.collateral) : collateral;
                    loaned = loan.coin.equals(coin) ? loaned.add(loan.principal) : loaned;
                    interest = loan.coin.equals(coin) ? interest.add(loan.interest) : interest;
                }
                Supply supply = supply(call.state, account, coin);
                rows.add(Json.obj("currency", EarnArea.code(call.state, coin), "collateralAmountRq", Json.plain(collateral),
                        "balanceRq", Json.plain(account.balance(LENDING, coin)), "lockedWithdrawRq", "0",
                        "loanAmountRq", Json.plain(loaned), "interestAmountRq", Json.plain(interest),
                        "supplyAmountRq", Json.plain(supply == null ? BigDecimal.ZERO : supply.amount),
                        "supplyTotalInterestRq", Json.plain(supply == null ? BigDecimal.ZERO : supply.interest),
                        "lastSupplyTime", supply == null ? 0 : supply.lastTime, "autoInvest", supply != null && supply.autoInvest));
            }
            return Json.obj("rows", rows);
        });
        router.get("selnenor-lending/assets/account/supply", call -> {
            Account account = call.account();
            List<Object> rows = new ArrayList<>();
            for (JsonObject pool : pools(call.state)) {
                String coin = pool.get("currency").getAsString();
                Supply supply = supply(call.state, account, coin);
                BigDecimal amount = supply == null ? BigDecimal.ZERO : supply.amount;
                rows.add(Json.obj("currency", EarnArea.code(call.state, coin), "supplyAmountRq", Json.plain(amount),
                        "apr", Json.plain(supplyApy(call.state, pool)),
                        "rewards24hRq", Json.plain(amount.multiply(supplyApy(call.state, pool)).divide(BigDecimal.valueOf(365), 8, RoundingMode.DOWN)),
                        "totalInterestRq", Json.plain(supply == null ? BigDecimal.ZERO : supply.interest),
                        "balanceRq", Json.plain(account.balance(LENDING, coin)), "autoInvest", supply != null && supply.autoInvest, "canSupply", 1));
            }
            return Json.obj("rows", rows);
        });
        router.post("selnenor-lending/loan", call -> {
            Account account = call.account();
            JsonObject pool = pool(call.state, call.num("poolId", 0));
            String coin = pool.get("currency").getAsString();
            String collateralCoin = coinOf(call.state, (int) call.num("collateralCurrency", 0));
            BigDecimal amount = call.dec("loanRq");
            if (amount.compareTo(dec(pool, "minBorrow")) < 0 || amount.compareTo(dec(pool, "maxBorrow")) > 0) {
                throw new Refusal(14001, "The amount is outside the pool's borrowing limits");
            }
            if (amount.compareTo(liquidity(call.state, pool).subtract(borrowed(call.state, pool))) > 0) {
                throw new Refusal(14002, "The pool has not enough coins to lend");
            }
            Loan loan = new Loan();
            loan.pool = pool;
            loan.coin = coin;
            loan.collateralCoin = collateralCoin;
            loan.principal = amount;
            loan.collateral = call.dec("fromLendingRq").add(call.dec("fromExtraRq"));
            if (ltv(call.state, loan).compareTo(dec(pool, "initLtv")) > 0) {
                throw new Refusal(14003, "The collateral is not enough for this loan");
            }
            takeFrom(account, collateralCoin, call, COLLATERAL);
            account.credit(LENDING, coin, amount);
            FundsArea.journal(call.state, account, LENDING, coin, LOAN, amount);
            Records records = call.state.area(Records.class);
            loan.id = String.valueOf(records.nextId++);
            loan.uid = account.uid;
            loan.initLtv = ltv(call.state, loan);
            loan.time = System.currentTimeMillis();
            records.loans.add(loan);
            exchange.sockets.pushUser(account.uid);
            return loanDetail(call.state, loan);
        });
        router.get("selnenor-lending/loan/active", call -> {
            List<Object> rows = new ArrayList<>();
            for (Loan loan : loans(call.state, call.account())) {
                if (loan.status.equals("ACTIVE") && (!call.has("loanId") || loan.id.equals(call.str("loanId")))) {
                    rows.add(0, activeLoan(call.state, loan));
                }
            }
            return page(call, matching(call, rows, "loanCurrency", "loanCurrency"));
        });
        router.post("selnenor-lending/payback", call -> {
            Account account = call.account();
            Loan loan = loan(call);
            BigDecimal amount = call.dec("fromLendingRq").add(call.dec("fromExtraRq"));
            BigDecimal debt = loan.principal.add(loan.interest);
            if (amount.compareTo(debt) > 0) {
                throw new Refusal(14004, "The amount is more than the debt");
            }
            takeFrom(account, loan.coin, call, PAYBACK);
            BigDecimal paidInterest = amount.min(loan.interest);
            BigDecimal paidPrincipal = amount.subtract(paidInterest);
            loan.interest = loan.interest.subtract(paidInterest);
            loan.principal = loan.principal.subtract(paidPrincipal);
            BigDecimal returned = BigDecimal.ZERO;
            if (loan.principal.add(loan.interest).signum() == 0) {
                // the loan is paid off: its collateral goes back to the lending account
                returned = loan.collateral;
                account.credit(LENDING, loan.collateralCoin, returned);
                FundsArea.journal(call.state, account, LENDING, loan.collateralCoin, RELEASE, returned);
                loan.status = "CLOSED";
            }
            history(call.state, account, "payback").add(0, Json.obj("loanId", loan.id, "pbPrincipalRq", Json.plain(paidPrincipal),
                    "pbDiscountedPrincipalRq", "0", "pbInterestRq", Json.plain(paidInterest), "status", "SUCCESS",
                    "loanCurrency", EarnArea.code(call.state, loan.coin), "collateralCurrency", EarnArea.code(call.state, loan.collateralCoin),
                    "poolId", loan.pool.get("poolId").getAsInt(), "loanType", 1, "cumInterestRq", Json.plain(loan.interest),
                    "initLtv", Json.plain(loan.initLtv), "txnTimeNs", nanos(), "vept", "0", "collateralReturnRq", Json.plain(returned),
                    "principalRq", Json.plain(loan.principal), "discountedPrincipalRq", "0"));
            exchange.sockets.pushUser(account.uid);
            return loanDetail(call.state, loan);
        });
        router.post("selnenor-lending/loan/add-collateral", call -> {
            Account account = call.account();
            Loan loan = loan(call);
            BigDecimal before = ltv(call.state, loan);
            BigDecimal added = call.dec("fromLendingRq").add(call.dec("fromExtraRq"));
            takeFrom(account, loan.collateralCoin, call, COLLATERAL);
            loan.collateral = loan.collateral.add(added);
            history(call.state, account, "collateral").add(0, Json.obj("txnTimeNs", nanos(), "loanId", loan.id,
                    "poolId", loan.pool.get("poolId").getAsInt(), "loanType", 1, "loanCollateralRq", Json.plain(added), "collateralRq", Json.plain(loan.collateral),
                    "collateralCurrency", EarnArea.code(call.state, loan.collateralCoin), "loanCurrency", EarnArea.code(call.state, loan.coin),
                    "totalLoanRq", Json.plain(loan.principal.add(loan.interest)), "prevLtvRr", Json.plain(before),
                    "ltvRr", Json.plain(ltv(call.state, loan)), "status", "SUCCESS", "poolInitLtvRr", Json.plain(dec(loan.pool, "initLtv")),
                    "poolLiqLtvRr", Json.plain(dec(loan.pool, "liqLtv")), "marginCallL1LtvRr", Json.plain(dec(loan.pool, "marginCallLtv"))));
            exchange.sockets.pushUser(account.uid);
            return loanDetail(call.state, loan);
        });
        router.post("selnenor-lending/supply", call -> {
            Account account = call.account();
            Supply supply = call.has("supplyId") ? supply(call) : null;
            JsonObject pool = supply != null ? supply.pool : pool(call.state, call.num("poolId", 0));
            String coin = pool.get("currency").getAsString();
            BigDecimal amount = call.dec("fromLendingRq").add(call.dec("fromExtraRq") == null ? BigDecimal.ZERO : call.dec("fromExtraRq"));
            supply = supply != null ? supply : supply(call.state, account, coin);
            BigDecimal held = supply == null ? BigDecimal.ZERO : supply.amount;
            if (amount.compareTo(dec(pool, "minSupply")) < 0 || held.add(amount).compareTo(dec(pool, "maxSupply")) > 0) {
                throw new Refusal(14011, "The amount is outside the pool's supply limits");
            }
            if (liquidity(call.state, pool).add(amount).compareTo(dec(pool, "supplyCap")) > 0) {
                throw new Refusal(14012, "The pool's supply cap is reached");
            }
            takeFrom(account, coin, call, SUPPLY);
            Records records = call.state.area(Records.class);
            if (supply == null) {
                supply = new Supply();
                supply.id = String.valueOf(records.nextId++);
                supply.uid = account.uid;
                supply.pool = pool;
                supply.time = System.currentTimeMillis();
                records.supplies.add(supply);
            }
            supply.amount = supply.amount.add(amount);
            supply.autoInvest = call.bool("autoInvest");
            supply.lastTime = System.currentTimeMillis();
            history(call.state, account, "supply").add(0, Json.obj("supplyId", supply.id, "status", "SUCCESS", "supplyType", 1,
                    "fromAccType", call.dec("fromExtraRq") == null ? "LENDING" : "SPOT", "supplyAmountRq", Json.plain(supply.amount),
                    "poolId", pool.get("poolId").getAsInt(), "currency", EarnArea.code(call.state, coin),
                    "totalInterestRq", Json.plain(supply.interest), "amountRq", Json.plain(amount), "txnTimeNs", nanos()));
            exchange.sockets.pushUser(account.uid);
            return Json.obj("supplyId", supply.id, "status", "SUCCESS", "amountRq", Json.plain(amount),
                    "supplyAmountRq", Json.plain(supply.amount), "requestTime", supply.lastTime,
                    "nextInterestTime", (supply.lastTime / 3_600_000L + 1) * 3_600_000L);
        });
        router.post("selnenor-lending/redeem", call -> {
            Account account = call.account();
            Supply supply = call.str("supplyId", "").isEmpty()
                    ? supply(call.state, account, coinOf(call.state, (int) call.num("currency", 0))) : supply(call);
            BigDecimal amount = call.dec("amountRq");
            if (supply == null || amount.compareTo(supply.amount) > 0) {
                throw new Refusal(14021, "The amount is more than the supply");
            }
            if (amount.compareTo(liquidity(call.state, supply.pool).subtract(borrowed(call.state, supply.pool))) > 0) {
                throw new Refusal(14020, "The pool has not enough coins to redeem now");
            }
            String coin = supply.pool.get("currency").getAsString();
            supply.amount = supply.amount.subtract(amount);
            String to = call.str("toAccType", "LENDING");
            if ("SPOT".equalsIgnoreCase(to)) {
                FundsArea.spot(call.state, account, coin, SPOT_TRANSFER, amount);
            } else {
                account.credit(LENDING, coin, amount);
                FundsArea.journal(call.state, account, LENDING, coin, REDEEM, amount);
            }
            history(call.state, account, "redeem").add(0, Json.obj("supplyId", supply.id, "supplyAmountRq", Json.plain(supply.amount),
                    "poolId", supply.pool.get("poolId").getAsInt(), "currency", EarnArea.code(call.state, coin), "amountRq", Json.plain(amount),
                    "totalInterestRq", Json.plain(supply.interest), "redeemType", 1, "toAccType", to, "txnTimeNs", nanos(), "status", "SUCCESS"));
            exchange.sockets.pushUser(account.uid);
            return Json.obj("totalAmountRq", Json.plain(amount), "requestTime", System.currentTimeMillis(),
                    "redeemResults", Json.list(Json.obj("amountRq", Json.plain(amount), "status", "SUCCESS", "supplyId", supply.id,
                            "supplyAmountRq", Json.plain(supply.amount))));
        });
        router.get("selnenor-lending/supply/active", call -> {
            Account account = call.account();
            List<Object> rows = new ArrayList<>();
            for (Supply supply : call.state.area(Records.class).supplies) {
                if (supply.uid == account.uid && supply.amount.signum() > 0 && (!call.has("supplyId") || supply.id.equals(call.str("supplyId")))) {
                    BigDecimal apy = supplyApy(call.state, supply.pool);
                    rows.add(Json.obj("supplyId", supply.id, "currency", EarnArea.code(call.state, supply.pool.get("currency").getAsString()),
                            "supplyAmountRq", Json.plain(supply.amount), "totalInterestRq", Json.plain(supply.interest),
                            "hourlyInterestRateRr", Json.plain(apy.divide(HOURS_A_YEAR, 12, RoundingMode.DOWN)),
                            "poolId", supply.pool.get("poolId").getAsInt(), "supplyType", 1, "supplyAPY", Json.plain(apy),
                            "supplyStatus", "ACTIVE", "canSupply", 1, "createTime", supply.time, "lastSupplyTime", supply.lastTime,
                            "autoInvest", supply.autoInvest));
                }
            }
            return page(call, matching(call, rows, "currency", "currency", "supplyType", "supplyType"));
        });
        router.post("selnenor-lending/auto-invest", call -> {
            Supply supply = supply(call.state, call.account(), coinOf(call.state, (int) call.num("currency", 0)));
            if (supply != null) {
                supply.autoInvest = call.bool("autoInvest");
            }
            return "";
        });
        router.get("selnenor-lending/hist/loan", call -> {
            List<Object> rows = new ArrayList<>();
            for (Loan loan : loans(call.state, call.account())) {
                rows.add(0, Json.obj("loanId", loan.id, "principalRq", Json.plain(loan.principal), "principalWithDiscountRq", "0",
                        "collateralCurrency", EarnArea.code(call.state, loan.collateralCoin), "loanCurrency", EarnArea.code(call.state, loan.coin),
                        "poolId", loan.pool.get("poolId").getAsInt(), "loanType", 1, "collateralRq", Json.plain(loan.collateral),
                        "ltvRr", Json.plain(ltv(call.state, loan)), "txnTimeNs", loan.time * 1_000_000L, "cumInterestRq", Json.plain(loan.interest),
                        "initLtv", Json.plain(loan.initLtv), "status", loan.status, "vept", "0"));
            }
            return page(call, matching(call, rows, "loanCurrency", "loanCurrency", "loanType", "loanType"));
        });
        String[] byLoan = {"loanCurrency", "loanCurrency", "loanType", "loanType"};
        history(router, "payback", "payback", byLoan);
        history(router, "collateral", "collateral", "collateralCurrency", "collateralCurrency", "loanType", "loanType");
        history(router, "loan/interests", "interest", byLoan);
        history(router, "liq", "liquidation", byLoan);
        history(router, "supply", "supply", "currency", "currency", "type", "supplyType");
        history(router, "redeem", "redeem", "currency", "currency", "type", "redeemType");
        history(router, "supply/interests", "supplyInterest", "interestCurrency", "interestCurrency");
        // the lending account's funding records, newest first, by currency code and codes ("325,388")
        router.get("selnenor-lending/hist/funds", call -> {
            List<Object> rows = new ArrayList<>();
            String coin = call.str("currency", "").isEmpty() ? "" : coinOf(call.state, (int) call.num("currency", 0));
            for (FundsArea.Entry entry : FundsArea.entries(FundsArea.journal(call.state, LENDING), call.account(), coin, call.str("bizCode", ""))) {
                rows.add(Json.obj("currency", EarnArea.code(call.state, entry.coin), "bizCode", entry.bizCode, "amountRv", Json.plain(entry.amount),
                        "balanceRv", Json.plain(entry.balance), "txnTimeNs", entry.createTime * 1_000_000L));
            }
            return page(call, rows);
        });
    }

    /** An hour passes: every running loan is charged its hourly interest, every supply is paid its share. */
    static void hourPasses(State state) {
        Records records = state.area(Records.class);
        for (Loan loan : records.loans) {
            if (loan.status.equals("ACTIVE")) {
                BigDecimal apy = borrowApy(state, loan.pool);
                BigDecimal charged = loan.principal.multiply(apy).divide(HOURS_A_YEAR, 8, RoundingMode.UP);
                loan.interest = loan.interest.add(charged);
                history(state, state.account(loan.uid), "interest").add(0, Json.obj("loanId", loan.id, "status", "SUCCESS",
                        "hourlyInterestRateRr", Json.plain(apy.divide(HOURS_A_YEAR, 12, RoundingMode.DOWN)), "annualRateRr", Json.plain(apy),
                        "thisHourInterestRq", Json.plain(charged), "txnTimeNs", nanos(), "loanCurrency", EarnArea.code(state, loan.coin), "loanType", 1));
            }
        }
        for (Supply supply : records.supplies) {
            if (supply.amount.signum() > 0) {
                BigDecimal apy = supplyApy(state, supply.pool);
                BigDecimal paid = supply.amount.multiply(apy).divide(HOURS_A_YEAR, 8, RoundingMode.DOWN);
                String coin = supply.pool.get("currency").getAsString();
                supply.interest = supply.interest.add(paid);
                if (supply.autoInvest) {
                    supply.amount = supply.amount.add(paid);
                } else {
                    state.account(supply.uid).credit(LENDING, coin, paid);
                    FundsArea.journal(state, state.account(supply.uid), LENDING, coin, SUPPLY_INTEREST, paid);
                }
                int code = EarnArea.code(state, coin);
                history(state, state.account(supply.uid), "supplyInterest").add(0, Json.obj("supplyId", supply.id,
                        "poolId", supply.pool.get("poolId").getAsInt(), "currency", code, "interestCurrency", code,
                        "hourlyInterestRateRr", Json.plain(apy.divide(HOURS_A_YEAR, 12, RoundingMode.DOWN)), "annualRateRr", Json.plain(apy),
                        "thisHourInterestRq", Json.plain(paid), "txnTimeNs", nanos()));
            }
        }
    }

    static void lentOut(State state, String coin, boolean out) {
        Set<String> lentOut = state.area(Records.class).lentOut;
        if (out) {
            lentOut.add(coin);
        } else {
            lentOut.remove(coin);
        }
    }

    /**
     * The market moved: a loan whose LTV has reached its pool's liquidation LTV is liquidated. Its collateral
     * is sold at the market's price for its debt and the pool's liquidation fee (at most all of it), what is
     * left goes back to the lending account, and the loan ends.
     */
    static void priceMoved(State state) {
        for (Loan loan : state.area(Records.class).loans) {
            BigDecimal ltv = ltv(state, loan);
            if (loan.status.equals("ACTIVE") && ltv.compareTo(dec(loan.pool, "liqLtv")) >= 0) {
                BigDecimal price = state.market.usdtPrice(loan.collateralCoin).divide(state.market.usdtPrice(loan.coin), 8, RoundingMode.DOWN);
                BigDecimal debt = loan.principal.add(loan.interest);
                BigDecimal fee = debt.multiply(dec(loan.pool, "liqFee")).setScale(8, RoundingMode.UP);
                BigDecimal sold = debt.add(fee).divide(price, 8, RoundingMode.UP).min(loan.collateral);
                BigDecimal returned = loan.collateral.subtract(sold);
                state.account(loan.uid).credit(LENDING, loan.collateralCoin, returned);
                if (returned.signum() > 0) {
                    FundsArea.journal(state, state.account(loan.uid), LENDING, loan.collateralCoin, RELEASE, returned);
                }
                loan.status = "LIQUIDATED";
                history(state, state.account(loan.uid), "liquidation").add(0, Json.obj("loanId", loan.id, "status", "SUCCESS",
                        "poolId", loan.pool.get("poolId").getAsInt(), "loanType", 1, "loanCurrency", EarnArea.code(state, loan.coin),
                        "collateralCurrency", EarnArea.code(state, loan.collateralCoin), "loanCollateralRq", Json.plain(returned),
                        "pbInterestRq", Json.plain(loan.interest), "txnTimeNs", nanos(), "liqLtvRr", Json.plain(ltv),
                        "collateralReturnRq", Json.plain(returned), "liqCollateralRq", Json.plain(sold), "liqPriceRp", Json.plain(price),
                        "liqFeeRq", Json.plain(fee), "poolInitLtvRr", Json.plain(dec(loan.pool, "initLtv")),
                        "poolLiqLtvRr", Json.plain(dec(loan.pool, "liqLtv")), "marginCallL1LtvRr", Json.plain(dec(loan.pool, "marginCallLtv"))));
            }
        }
    }

    /** Takes an amount of a coin from the lending account (fromLendingRq, journaled under bizCode) and the spot wallet (fromExtraRq). */
    private static void takeFrom(Account account, String coin, Call call, int bizCode) {
        BigDecimal fromLending = call.dec("fromLendingRq") == null ? BigDecimal.ZERO : call.dec("fromLendingRq");
        BigDecimal fromExtra = call.dec("fromExtraRq") == null ? BigDecimal.ZERO : call.dec("fromExtraRq");
        if (account.balance(LENDING, coin).compareTo(fromLending) < 0 || account.balance("spot", coin).compareTo(fromExtra) < 0) {
            throw new Refusal(11001, "Insufficient balance");
        }
        account.debit(LENDING, coin, fromLending);
        if (fromLending.signum() > 0) {
            FundsArea.journal(call.state, account, LENDING, coin, bizCode, fromLending.negate());
        }
        if (fromExtra.signum() > 0) {
            FundsArea.spot(call.state, account, coin, SPOT_TRANSFER, fromExtra.negate());
        }
    }

    /** A loan's LTV: its debt over its collateral, both at the market's USDT prices. */
    static BigDecimal ltv(State state, Loan loan) {
        BigDecimal collateral = loan.collateral.multiply(state.market.usdtPrice(loan.collateralCoin));
        if (collateral.signum() == 0) {
            return BigDecimal.ZERO;
        }
        return loan.principal.add(loan.interest).multiply(state.market.usdtPrice(loan.coin)).divide(collateral, 4, RoundingMode.UP);
    }

    private static Map<String, Object> loanDetail(State state, Loan loan) {
        return Json.obj("loanId", loan.id, "collateralRq", Json.plain(loan.collateral), "principalRq", Json.plain(loan.principal),
                "principalWithDiscountRq", "0", "cumInterestRq", Json.plain(loan.interest), "ltvRr", Json.plain(ltv(state, loan)),
                "status", "SUCCESS");
    }

    private static Map<String, Object> activeLoan(State state, Loan loan) {
        BigDecimal apy = borrowApy(state, loan.pool);
        // the collateral price at which the loan reaches the liquidation LTV
        BigDecimal liqPrice = loan.principal.add(loan.interest).multiply(state.market.usdtPrice(loan.coin))
                .divide(loan.collateral.multiply(dec(loan.pool, "liqLtv")), 2, RoundingMode.UP);
        return Json.obj("liqPrice", Json.plain(liqPrice), "loanStatus", loan.status,
                "hourlyInterestRateRr", Json.plain(apy.divide(HOURS_A_YEAR, 12, RoundingMode.DOWN)), "hourlyDiscountedInterestRateRr", "0",
                "initLtv", Json.plain(loan.initLtv), "collateralCurrency", EarnArea.code(state, loan.collateralCoin),
                "poolId", loan.pool.get("poolId").getAsInt(), "poolInitLtvRr", Json.plain(dec(loan.pool, "initLtv")),
                "poolLiqLtvRr", Json.plain(dec(loan.pool, "liqLtv")), "marginCallL1LtvRr", Json.plain(dec(loan.pool, "marginCallLtv")),
                "loanId", loan.id, "loanType", 1, "loanCurrency", EarnArea.code(state, loan.coin), "principalRq", Json.plain(loan.principal),
                "principalWithDiscountRq", "0", "cumInterestRq", Json.plain(loan.interest), "collateralRq", Json.plain(loan.collateral),
                "createTime", loan.time, "ltvRr", Json.plain(ltv(state, loan)), "apr", Json.plain(apy));
    }

    /** A pool as the app's LendingPool reads it, with its totals and rates as they stand. */
    private static Map<String, Object> poolRow(State state, JsonObject pool) {
        List<Object> collaterals = new ArrayList<>();
        for (JsonElement coin : pool.getAsJsonArray("collaterals")) {
            collaterals.add(EarnArea.code(state, coin.getAsString()));
        }
        BigDecimal apy = borrowApy(state, pool);
        String coin = pool.get("currency").getAsString();
        return Json.obj("poolId", pool.get("poolId").getAsInt(), "currency", EarnArea.code(state, coin), "borrowAPY", Json.plain(apy),
                "baseBorrowRate", Json.plain(dec(pool, "baseRate")), "optimalUsageRr", "0.8",
                "minBorrowPerUser", Json.plain(dec(pool, "minBorrow")), "maxBorrowPerUser", Json.plain(dec(pool, "maxBorrow")),
                "minSupplyPerUser", Json.plain(dec(pool, "minSupply")), "maxSupplyPerUser", Json.plain(dec(pool, "maxSupply")),
                "initLtvRr", Json.plain(dec(pool, "initLtv")), "liqLtvRr", Json.plain(dec(pool, "liqLtv")),
                "marginCallL1LtvRr", Json.plain(dec(pool, "marginCallLtv")), "lastPrice", Json.plain(state.market.usdtPrice(coin)),
                "canSupply", 1, "canBorrow", 1, "totalLiquidityRq", Json.plain(liquidity(state, pool)),
                "totalBorrowedRq", Json.plain(borrowed(state, pool)), "totalSupplied", Json.plain(liquidity(state, pool)),
                "poolOrder", pool.get("poolId").getAsInt(), "supportedCollaterals", collaterals,
                "currentHourlyBorrowRate", Json.plain(apy.divide(HOURS_A_YEAR, 12, RoundingMode.DOWN)), "discountRate", "1",
                "variableRateSlope1", Json.plain(dec(pool, "slope")), "variableRateSlope2", "0", "poolLoanType", 1,
                "supplyAPY", Json.plain(supplyApy(state, pool)), "estSupplyAPY", Json.plain(supplyApy(state, pool)),
                "supplyCap", Json.plain(dec(pool, "supplyCap")), "totalBorrowedWithDiscount", "0");
    }

    /** The borrow rate: the base rate plus the slope times the pool's usage. */
    static BigDecimal borrowApy(State state, JsonObject pool) {
        return dec(pool, "baseRate").add(dec(pool, "slope").multiply(usage(state, pool))).setScale(6, RoundingMode.HALF_UP);
    }

    /** What suppliers earn: the borrow rate on the share lent out, less the exchange's part. */
    static BigDecimal supplyApy(State state, JsonObject pool) {
        return borrowApy(state, pool).multiply(usage(state, pool)).multiply(dec(pool, "supplyShare")).setScale(6, RoundingMode.HALF_UP);
    }

    private static BigDecimal usage(State state, JsonObject pool) {
        return borrowed(state, pool).divide(liquidity(state, pool), 8, RoundingMode.HALF_UP);
    }

    private static BigDecimal liquidity(State state, JsonObject pool) {
        BigDecimal total = dec(pool, "liquidity");
        for (Supply supply : state.area(Records.class).supplies) {
            total = supply.pool == pool ? total.add(supply.amount) : total;
        }
        return total;
    }

    private static BigDecimal borrowed(State state, JsonObject pool) {
        if (state.area(Records.class).lentOut.contains(pool.get("currency").getAsString())) {
            return liquidity(state, pool);
        }
        BigDecimal total = dec(pool, "borrowed");
        for (Loan loan : state.area(Records.class).loans) {
            total = loan.pool == pool && loan.status.equals("ACTIVE") ? total.add(loan.principal) : total;
        }
        return total;
    }

    /** The page the request asks for (pageNum from 1, pageSize rows), with the total. */
    static Object page(Call call, List<?> rows) {
        int size = (int) call.num("pageSize", 20);
        int from = Math.min(rows.size(), (int) (call.num("pageNum", 1) - 1) * size);
        return Json.obj("total", rows.size(), "rows", rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /**
     * The rows whose fields hold what the request filters by: pairs of a parameter and the row's field that it
     * matches. A filter that the request leaves out (the app's "all" sends none) keeps every row.
     */
    private static List<Object> matching(Call call, List<?> rows, String... filters) {
        List<Object> kept = new ArrayList<>();
        for (Object row : rows) {
            boolean match = true;
            for (int i = 0; i + 1 < filters.length; i += 2) {
                match &= !call.has(filters[i]) || call.str(filters[i]).equals(String.valueOf(((Map<?, ?>) row).get(filters[i + 1])));
            }
            if (match) {
                kept.add(row);
            }
        }
        return kept;
    }

    /** Answers a history list: the account's rows of a kind, newest first, that match the request's filters. */
    private static void history(Router router, String path, String kind, String... filters) {
        router.get("selnenor-lending/hist/" + path, call -> page(call, matching(call, history(call.state, call.account(), kind), filters)));
    }

    private static List<Map<String, Object>> history(State state, Account account, String kind) {
        return state.area(Records.class).history.computeIfAbsent(account.uid + ":" + kind, k -> new ArrayList<>());
    }

    private static List<Loan> loans(State state, Account account) {
        List<Loan> loans = new ArrayList<>();
        for (Loan loan : state.area(Records.class).loans) {
            if (loan.uid == account.uid) {
                loans.add(loan);
            }
        }
        return loans;
    }

    private static Loan loan(Call call) {
        for (Loan loan : loans(call.state, call.account())) {
            if (loan.id.equals(call.str("loanId")) && loan.status.equals("ACTIVE")) {
                return loan;
            }
        }
        throw new Refusal(14005, "Loan not found");
    }

    private static Supply supply(State state, Account account, String coin) {
        for (Supply supply : state.area(Records.class).supplies) {
            if (supply.uid == account.uid && supply.pool.get("currency").getAsString().equals(coin)) {
                return supply;
            }
        }
        return null;
    }

    private static Supply supply(Call call) {
        Account account = call.account();
        for (Supply supply : call.state.area(Records.class).supplies) {
            if (supply.uid == account.uid && supply.id.equals(call.str("supplyId"))) {
                return supply;
            }
        }
        throw new Refusal(14022, "Supply not found");
    }

    private static List<JsonObject> pools(State state) {
        List<JsonObject> pools = new ArrayList<>();
        for (JsonElement pool : state.seed.getAsJsonArray("lendingPools")) {
            pools.add(pool.getAsJsonObject());
        }
        return pools;
    }

    private static JsonObject pool(State state, long poolId) {
        for (JsonObject pool : pools(state)) {
            if (pool.get("poolId").getAsLong() == poolId) {
                return pool;
            }
        }
        throw new Refusal(14006, "Pool not found");
    }

    /** The coins of lending: the pools' coins and their collaterals. */
    private static Set<String> coins(State state) {
        Set<String> coins = new LinkedHashSet<>();
        for (JsonObject pool : pools(state)) {
            coins.add(pool.get("currency").getAsString());
            for (JsonElement coin : pool.getAsJsonArray("collaterals")) {
                coins.add(coin.getAsString());
            }
        }
        return coins;
    }

    private static String coinOf(State state, int code) {
        for (JsonElement currency : state.seed.getAsJsonObject("products").getAsJsonArray("currencies")) {
            if (currency.getAsJsonObject().get("code").getAsInt() == code) {
                return currency.getAsJsonObject().get("currency").getAsString();
            }
        }
        throw new Refusal(14007, "Unknown currency");
    }

    private static BigDecimal dec(JsonObject pool, String name) {
        return pool.get(name).getAsBigDecimal();
    }

    private static long nanos() {
        return System.currentTimeMillis() * 1_000_000L;
    }
}
