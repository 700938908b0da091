package exchange;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the exchange stand-in (see Exchange): earn. Savings products (the seed's earnSavings:
 * flexible ones, term 200, and fixed ones, term 100, with their add-interest vouchers): a
 * subscription moves coins from the spot wallet into the account's flexible savings ("earn") or
 * into a fixed order; redeeming moves them back. The savings go out on the socket's "wm" topic.
 * On-chain earn (the seed's earnOnchain): staking a coin gives its protocol's receipt token at the
 * product's rate, redeeming gives the coin back; the positions go out on "service.launchpool".
 * The savings and the on-chain receipts each keep a journal of their changes, which their funding
 * records list; the launchpool's are empty, as nothing is staked in one.
 */
final class EarnArea implements Area {

    /** The account kind of flexible savings. */
    static final String SAVINGS = "earn";
    static final int FLEXIBLE = 200;
    static final int FIXED = 100;
    /** Products and vouchers stay on sale until then. */
    static final long SALE_END = 4_102_444_800_000L;
    static final long DAY = 86_400_000L;
    /** The share of the interest earned so far that an early redemption of a fixed order pays. */
    static final BigDecimal EARLY_REDEEM_RATE = new BigDecimal("0.7");
    /** The account kind of on-chain earn receipts (stETH, ...). */
    static final String ONCHAIN = "onchain";
    /** The savings journal's event types: into flexible, into fixed, out of flexible, a fixed order's early redemption. */
    static final int TO_FLEXIBLE = 1001;
    static final int TO_FIXED = 1005;
    static final int FROM_FLEXIBLE = 1004;
    static final int EARLY_REDEEM = 1019;
    /** The savings journal's event type of flexible interest paid. */
    static final int FLEXIBLE_INTEREST = 1003;
    /** The on-chain journal's codes: a stake, a redemption. */
    static final int STAKE = 385;
    static final int UNSTAKE = 386;
    /** The spot journal's codes: into flexible, out of flexible, into fixed (a fixed order's return is a transfer in). */
    static final int SPOT_TO_FLEXIBLE = 54;
    static final int SPOT_FROM_FLEXIBLE = 55;
    static final int SPOT_TO_FIXED = 56;

    /** One fixed savings order. */
    static final class Order {
        long id;
        long uid;
        JsonObject product;
        String currency;
        BigDecimal amount;
        BigDecimal rate;
        JsonObject voucher;
        boolean autoRenew;
        boolean fromSpot;
        long time;
        int status = 100;
    }

    static final class Records {
        final List<Order> orders = new ArrayList<>();
        /** Vouchers used, as uid + ":" + voucherId. */
        final List<String> usedVouchers = new ArrayList<>();
        /** On-chain stake and redeem orders per account, newest last. */
        final Map<Long, List<Map<String, Object>>> onchainOrders = new HashMap<>();
        /** The savings' changes per coin (flexible and running fixed together), their event types as bizCode. */
        final List<FundsArea.Entry> journal = new ArrayList<>();
        /** The on-chain earn account's changes of its receipts. */
        final List<FundsArea.Entry> onchainJournal = new ArrayList<>();
        long nextId = 880_001;
    }

    @Override
    public void register(Exchange exchange) {
        exchange.router.get("selnenor-wm/public/product/v3/on-sale", call -> {
            List<Object> groups = new ArrayList<>();
            for (JsonElement group : call.state.seed.getAsJsonArray("earnSavings")) {
                String currency = group.getAsJsonObject().get("currency").getAsString();
                List<Object> products = new ArrayList<>();
                for (JsonElement product : group.getAsJsonObject().getAsJsonArray("products")) {
                    products.add(product(call, product.getAsJsonObject(), currency));
                }
                Account account = call.accountOrNull();
                groups.add(Json.obj("currency", currency, "currencyName", group.getAsJsonObject().get("currencyName").getAsString(),
                        "autoTransfer", account != null && account.settings.containsKey("autoTransfer:" + currency),
                        "canExchangeTo", false, "products", products));
            }
            return groups;
        });
        exchange.router.get("selnenor-wm/public/product/v2/recommend", call -> {
            List<Object> products = new ArrayList<>();
            for (JsonElement group : call.state.seed.getAsJsonArray("earnSavings")) {
                String currency = group.getAsJsonObject().get("currency").getAsString();
                JsonObject best = null;
                for (JsonElement product : group.getAsJsonObject().getAsJsonArray("products")) {
                    if (best == null || rate(product.getAsJsonObject()).compareTo(rate(best)) > 0) {
                        best = product.getAsJsonObject();
                    }
                }
                products.add(product(call, best, currency));
            }
            return products;
        });
        exchange.router.get("selnenor-wm/public/app/v2/diversify-your-earnings", call -> {
            List<Object> groups = new ArrayList<>();
            for (JsonElement element : call.state.seed.getAsJsonArray("earnSavings")) {
                JsonObject group = element.getAsJsonObject();
                List<Object> products = new ArrayList<>();
                long low = Long.MAX_VALUE;
                long high = 0;
                for (JsonElement product : group.getAsJsonArray("products")) {
                    JsonObject p = product.getAsJsonObject();
                    long rateEr = Json.scaled(rate(p), 8);
                    low = Math.min(low, rateEr);
                    high = Math.max(high, rateEr);
                    products.add(Json.obj("productId", id(p), "productType", 100, "term", term(p), "rateEr", rateEr,
                            "calculationPeriodMultiplierRegion", term(p) == FIXED ? Json.list(days(p)) : Json.list(),
                            "rateRrRegion", Json.list(rateEr), "tags", Json.list()));
                }
                groups.add(Json.obj("currency", group.get("currency").getAsString(),
                        "currencyName", group.get("currencyName").getAsString(),
                        "products", products, "rateRrRegion", Json.list(low, high)));
            }
            return groups;
        });
        exchange.router.get("selnenor-wm/account/v2", call -> {
            Account account = call.account();
            List<Object> rows = new ArrayList<>();
            for (JsonElement group : call.state.seed.getAsJsonArray("earnSavings")) {
                String currency = group.getAsJsonObject().get("currency").getAsString();
                int scale = FundsArea.scale(call.state, currency);
                JsonObject flexible = null;
                for (JsonElement product : group.getAsJsonObject().getAsJsonArray("products")) {
                    flexible = term(product.getAsJsonObject()) == FLEXIBLE ? product.getAsJsonObject() : flexible;
                }
                rows.add(Json.obj("userId", account.uid, "currency", currency,
                        "demandBalanceEv", Json.scaled(account.balance(SAVINGS, currency), scale),
                        "regularPrincipalEv", Json.scaled(fixedPrincipal(call.state, account, currency), scale),
                        "yesterdayInterestEv", 0, "totalInterestEv", 0, "yesterdayDemandInterest", 0,
                        "totalDemandInterestEv", 0, "yesterdayTimedInterest", 0, "totalTimedInterestEv", 0,
                        "yesterdayRateEr", flexible == null ? 0 : Json.scaled(rate(flexible), 8),
                        "autoTransfer", account.settings.containsKey("autoTransfer:" + currency)));
            }
            return Json.obj("total", rows.size(), "rows", rows);
        });
        // the savings' funding records, newest first, by coin and event types
        exchange.router.get("selnenor-wm/account/journal", call -> {
            List<Object> rows = new ArrayList<>();
            for (FundsArea.Entry entry : FundsArea.entries(call.state.area(Records.class).journal, call.account(),
                    call.str("currency", ""), call.str("eventTypes", ""))) {
                rows.add(Json.obj("currency", entry.coin, "eventType", entry.bizCode, "createTime", entry.createTime,
                        "updateAmountEv", scaled(call.state, entry.coin, entry.amount.abs()), "balanceEv", scaled(call.state, entry.coin, entry.balance)));
            }
            return Json.obj("total", rows.size(), "rows", FundsArea.page(rows, call));
        });
        exchange.router.get("selnenor-wm/account/bonus-list", call -> Json.obj("rows", Json.list()));
        exchange.router.get("selnenor-wm/account/activity", call -> Json.obj("total", 0, "rows", Json.list()));
        exchange.router.get("selnenor-wm/wm-order/v2/active", call -> {
            Account account = call.account();
            List<Object> rows = new ArrayList<>();
            // the flexible savings of each coin held, with the flexible interest paid so far
            for (JsonElement group : call.state.seed.getAsJsonArray("earnSavings")) {
                String currency = group.getAsJsonObject().get("currency").getAsString();
                BigDecimal held = account.balance(SAVINGS, currency);
                if (held.signum() > 0) {
                    JsonObject product = flexibleProduct(call.state, currency);
                    BigDecimal paid = BigDecimal.ZERO;
                    for (FundsArea.Entry entry : FundsArea.entries(call.state.area(Records.class).journal, account, currency,
                            String.valueOf(FLEXIBLE_INTEREST))) {
                        paid = paid.add(entry.amount);
                    }
                    rows.add(Json.obj("userId", String.valueOf(account.uid), "productId", id(product), "currency", currency,
                            "term", FLEXIBLE, "rateEr", Json.scaled(rate(product), 8), "amountEv", scaled(call.state, currency, held),
                            "realInterestEv", scaled(call.state, currency, paid), "productGroup", 1));
                }
            }
            for (Order order : orders(call.state, account, null)) {
                rows.add(Json.obj("orderId", String.valueOf(order.id), "productId", id(order.product), "currency", order.currency,
                        "term", FIXED, "termMultiplier", days(order.product), "rateEr", Json.scaled(order.rate, 8),
                        "amountEv", scaled(call.state, order.currency, order.amount), "startDate", valueDate(order.time),
                        "endDate", maturity(order), "autoRenewal", order.autoRenew ? 1 : 0, "productGroup", 1,
                        "planInterestEv", scaled(call.state, order.currency, interest(order))));
            }
            return Json.obj("total", rows.size(), "rows", rows);
        });
        exchange.router.get("selnenor-wm/wm-order", call -> {
            Account account = call.account();
            List<String> statuses = List.of(call.str("status", "100").split(","));
            List<Object> rows = new ArrayList<>();
            for (Order order : call.state.area(Records.class).orders) {
                if (order.uid == account.uid && statuses.contains(String.valueOf(order.status))
                        && List.of(call.str("currencies", order.currency).split(",")).contains(order.currency)) {
                    rows.add(0, fixedOrder(call.state, order));
                }
            }
            return Json.obj("total", rows.size(), "rows", rows);
        });
        exchange.router.get("selnenor-wm/public/data/product/redeem-rate", call -> Json.obj("rate", Json.scaled(EARLY_REDEEM_RATE, 8)));
        exchange.router.post("selnenor-wm/wm-order", call -> {
            Account account = call.account();
            JsonObject product = product(call.state, call.num("productId", 0));
            if (product == null || term(product) != FIXED) {
                throw new Refusal(20101, "Product not found");
            }
            String currency = product.get("currency").getAsString();
            BigDecimal amount = call.dec("amountEv").movePointLeft(FundsArea.scale(call.state, currency));
            checkLimits(call.state, account, product, currency, amount);
            Order order = new Order();
            order.voucher = voucher(call, account, product, amount);
            order.fromSpot = call.num("moneySource", 10) == 10;
            if (order.fromSpot) {
                FundsArea.spot(call.state, account, currency, SPOT_TO_FIXED, amount.negate());
            } else {
                account.debit(SAVINGS, currency, amount);
                journal(call.state, account, currency, FROM_FLEXIBLE, amount.negate());
            }
            Records records = call.state.area(Records.class);
            order.id = records.nextId++;
            order.uid = account.uid;
            order.product = product;
            order.currency = currency;
            order.amount = amount;
            order.rate = rate(product);
            order.autoRenew = call.num("autoRenewFlag", 0) == 1;
            order.time = System.currentTimeMillis();
            records.orders.add(order);
            journal(call.state, account, currency, TO_FIXED, amount);
            exchange.sockets.pushUser(account.uid);
            return Json.obj("orderId", order.id, "status", "Success", "transferAmountEv", scaled(call.state, currency, amount),
                    "rateEr", Json.scaled(order.rate, 8), "transactionTime", order.time, "valueTime", valueDate(order.time),
                    "maturityTime", maturity(order), "planRepaymentDate", maturity(order) + DAY);
        });
        exchange.router.post("selnenor-wm/account/asset/transfer", call -> {
            Account account = call.account();
            String currency = call.need("currency");
            BigDecimal amount = call.dec("transferAmountEv").movePointLeft(FundsArea.scale(call.state, currency));
            boolean in = call.num("transferType", 10) == 10;
            JsonObject product = flexibleProduct(call.state, currency);
            if (in) {
                checkLimits(call.state, account, product, currency, amount);
                FundsArea.spot(call.state, account, currency, SPOT_TO_FLEXIBLE, amount.negate());
                account.credit(SAVINGS, currency, amount);
            } else {
                account.debit(SAVINGS, currency, amount);
                FundsArea.spot(call.state, account, currency, SPOT_FROM_FLEXIBLE, amount);
            }
            journal(call.state, account, currency, in ? TO_FLEXIBLE : FROM_FLEXIBLE, in ? amount : amount.negate());
            exchange.sockets.pushUser(account.uid);
            long now = System.currentTimeMillis();
            return Json.obj("orderId", call.state.area(Records.class).nextId++, "status", "Success",
                    "transferAmountEv", scaled(call.state, currency, amount), "rateEr", Json.scaled(rate(product), 8),
                    "transactionTime", now, "valueTime", valueDate(now), "planRepaymentDate", valueDate(now) + DAY);
        });
        exchange.router.post("selnenor-wm/wm-order/timed-redemption", call -> {
            Order order = order(call);
            Account account = call.state.account(order.uid);
            // the principal comes back with the early-redemption share of the interest earned so far
            BigDecimal earned = order.amount.multiply(order.rate).multiply(BigDecimal.valueOf((System.currentTimeMillis() - valueDate(order.time)) / DAY))
                    .divide(BigDecimal.valueOf(365), 8, RoundingMode.DOWN).max(BigDecimal.ZERO);
            if (order.fromSpot) {
                FundsArea.spot(call.state, account, order.currency, FundsArea.TRANSFER_IN, order.amount.add(earned.multiply(EARLY_REDEEM_RATE)));
            } else {
                account.credit(SAVINGS, order.currency, order.amount.add(earned.multiply(EARLY_REDEEM_RATE)));
            }
            order.status = 250;
            journal(call.state, account, order.currency, EARLY_REDEEM, earned.multiply(EARLY_REDEEM_RATE));
            exchange.sockets.pushUser(account.uid);
            return "";
        });
        exchange.router.post("selnenor-wm/wm-order/autoRenew", call -> {
            order(call).autoRenew = call.num("openFlag", 0) == 1;
            return "";
        });
        exchange.router.post("selnenor-wm/account/asset/config", call -> {
            Account account = call.account();
            String key = "autoTransfer:" + call.need("currency");
            if (call.num("transferStatus", 0) == 1) {
                account.settings.put(key, true);
            } else {
                account.settings.remove(key);
            }
            return "";
        });
        // whether the account is mailed its earnings, on until the user turns it off
        exchange.router.get("selnenor-wm/wm-settings/profit-email-notification",
                call -> Json.obj("profitEmailFlag", call.account().settings.getOrDefault("profitEmailFlag", true)));
        exchange.router.post("selnenor-wm/wm-settings/profit-email-notification", call -> {
            call.account().settings.put("profitEmailFlag", call.bool("profitEmailFlag"));
            return null;
        });
        registerOnchain(exchange);
        // the BTC vault: holding BTC in the spot wallet earns the vault's APR, estimated by the week
        exchange.router.get("acme-activity/public/data/holder/config",
                call -> Json.obj("status", 1, "aprPr", call.state.seed.getAsJsonObject("btcVault").get("apr").getAsString()));
        exchange.router.get("acme-activity/holder/status", call -> {
            Account account = call.account();
            BigDecimal min = call.state.seed.getAsJsonObject("btcVault").get("minHolding").getAsBigDecimal();
            return Json.obj("userId", account.uid, "access", account.balance("spot", "BTC").compareTo(min) >= 0);
        });
        exchange.router.get("acme-activity/holder/total", call -> {
            BigDecimal held = call.account().balance("spot", "BTC");
            BigDecimal apr = call.state.seed.getAsJsonObject("btcVault").get("apr").getAsBigDecimal().movePointLeft(2);
            long week = 7 * DAY;
            long now = System.currentTimeMillis();
            return Json.obj("claimedRv", "0", "rewardRv", "0",
                    "estimateRv", Json.plain(held.multiply(apr).multiply(BigDecimal.valueOf(7)).divide(BigDecimal.valueOf(365), 8, RoundingMode.DOWN)),
                    "expiredAt", (now / week + 1) * week, "netDepositRv", Json.plain(held), "activityStart", now / week * week, "lastUpdatedAt", now);
        });
        // the savings of an account, per coin: flexible (demand) and fixed (timed) balances
        exchange.sockets.userTopic("wm", (conn, params, out) -> {
            State state = exchange.state();
            Account account = state.account(conn.uid);
            List<Object> investments = new ArrayList<>();
            for (JsonElement group : state.seed.getAsJsonArray("earnSavings")) {
                String currency = group.getAsJsonObject().get("currency").getAsString();
                BigDecimal demand = account.balance(SAVINGS, currency);
                BigDecimal fixed = fixedPrincipal(state, account, currency);
                investments.add(Json.obj("currency", currency, "userId", account.uid,
                        "balanceEv", scaled(state, currency, demand.add(fixed)), "demandPendingInterestBalanceEv", 0,
                        "demandInterestedBalanceEv", scaled(state, currency, demand),
                        "timedDepositBalanceEv", scaled(state, currency, fixed), "currentTimeMillis", System.currentTimeMillis()));
            }
            out.add(Json.obj("investments", investments, "type", "snapshot"));
        });
    }

    private static void registerOnchain(Exchange exchange) {
        exchange.router.get("selnenor-oe/v2/oe-products", call -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement product : call.state.seed.getAsJsonArray("earnOnchain")) {
                rows.add(onchainProduct(call.state, product.getAsJsonObject()));
            }
            return Json.obj("total", rows.size(), "rows", rows);
        });
        exchange.router.get("selnenor-oe/oe-product", call -> {
            JsonObject product = onchainProduct(call.state, call.num("productId", 0));
            BigDecimal rate = product.get("exchangeRate").getAsBigDecimal();
            Map<String, Object> detail = onchainProduct(call.state, product);
            detail.put("userMinRedeem", Json.plain(product.get("userMin").getAsBigDecimal().divide(rate, 8, RoundingMode.UP)));
            detail.put("estDailyRewards", Json.plain(product.get("apy").getAsBigDecimal().divide(BigDecimal.valueOf(365), 10, RoundingMode.DOWN)));
            detail.put("exchangeRate", Json.plain(rate));
            detail.put("reverseRate", Json.plain(BigDecimal.ONE.divide(rate, 8, RoundingMode.DOWN)));
            detail.put("faqList", Json.list());
            detail.put("interestCalcDate", valueDate(System.currentTimeMillis()));
            return detail;
        });
        exchange.router.get("selnenor-oe/user/positions", call -> {
            List<Object> rows = positions(call.state, call.account());
            return Json.obj("total", rows.size(), "rows", rows);
        });
        exchange.router.get("selnenor-oe/hist/orders", call -> {
            Account account = call.account();
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> order : call.state.area(Records.class).onchainOrders.getOrDefault(account.uid, List.of())) {
                if (order.get("orderStatus").equals(call.str("orderStatus", order.get("orderStatus").toString()))) {
                    rows.add(0, order);
                }
            }
            return Json.obj("total", rows.size(), "rows", rows);
        });
        exchange.router.get("selnenor-oe/oe-assets", call -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement product : call.state.seed.getAsJsonArray("earnOnchain")) {
                rows.add(Json.obj("assetId", product.getAsJsonObject().get("receiptAsset").getAsString(), "transferIn", true, "transferOut", true));
            }
            return Json.obj("rows", rows);
        });
        exchange.router.post("selnenor-oe/stake", call -> {
            Account account = call.account();
            JsonObject product = onchainProduct(call.state, call.num("productId", 0));
            String coin = product.get("currency").getAsString();
            BigDecimal amount = new BigDecimal(call.need("amount"));
            if (amount.compareTo(product.get("userMin").getAsBigDecimal()) < 0) {
                throw new Refusal(89322, "The minimum stake is %s");
            }
            String receipt = product.get("receiptAsset").getAsString();
            BigDecimal held = account.balance(ONCHAIN, receipt).multiply(product.get("exchangeRate").getAsBigDecimal());
            if (held.add(amount).compareTo(product.get("userMax").getAsBigDecimal()) > 0) {
                throw new Refusal(89323, "The maximum stake is %s");
            }
            FundsArea.spot(call.state, account, coin, STAKE, amount.negate());
            BigDecimal receipts = amount.divide(product.get("exchangeRate").getAsBigDecimal(), 8, RoundingMode.DOWN);
            account.credit(ONCHAIN, receipt, receipts);
            onchainJournal(call.state, account, receipt, STAKE, receipts);
            return onchainOrder(exchange, account, product, "STAKE", amount, receipts);
        });
        exchange.router.post("selnenor-oe/redeem/v2", call -> {
            Account account = call.account();
            JsonObject product = onchainProduct(call.state, call.num("productId", 0));
            String receipt = product.get("receiptAsset").getAsString();
            BigDecimal receipts = call.dec("receiptAmount");
            // the receipts come from the on-chain earn account first, then from the spot wallet
            BigDecimal fromEarn = call.array("assetSource").contains(new JsonPrimitive("ONCHAIN_EARN"))
                    ? receipts.min(account.balance(ONCHAIN, receipt)) : BigDecimal.ZERO;
            account.debit(ONCHAIN, receipt, fromEarn);
            if (receipts.compareTo(fromEarn) > 0) {
                FundsArea.spot(call.state, account, receipt, UNSTAKE, fromEarn.subtract(receipts));
            }
            if (fromEarn.signum() > 0) {
                onchainJournal(call.state, account, receipt, UNSTAKE, fromEarn.negate());
            }
            BigDecimal amount = receipts.multiply(product.get("exchangeRate").getAsBigDecimal()).setScale(8, RoundingMode.DOWN);
            FundsArea.spot(call.state, account, product.get("currency").getAsString(), UNSTAKE, amount);
            return onchainOrder(exchange, account, product, "REDEEM", amount, receipts);
        });
        // the on-chain earn account's funding records, newest first, by receipt and codes
        exchange.router.get("selnenor-oe/hist/funds", call -> {
            List<Object> rows = new ArrayList<>();
            for (FundsArea.Entry entry : FundsArea.entries(call.state.area(Records.class).onchainJournal, call.account(),
                    call.str("assetId", ""), call.str("bizCode", ""))) {
                rows.add(Json.obj("assetId", entry.coin, "bizCode", entry.bizCode, "amount", Json.plain(entry.amount),
                        "balance", Json.plain(entry.balance), "requestTime", entry.createTime));
            }
            return LendingArea.page(call, rows);
        });
        // the launchpool's funding records: none, as the account stakes nothing in a launchpool
        exchange.router.get("launchpool/funds", call -> {
            call.account();
            return Json.obj("total", 0, "rows", Json.list());
        });
        // an account's on-chain earn positions and launchpool stakes
        exchange.sockets.userTopic("service.launchpool", (conn, params, out) -> {
            State state = exchange.state();
            out.add(Json.obj("msgType", "onchain.earn.assets", "pushType", "snapshot", "payload", positions(state, state.account(conn.uid))));
        });
    }

    /** Writes a change, already made, of the account's savings of a coin in their journal, with flexible and fixed after it. */
    private static void journal(State state, Account account, String currency, int eventType, BigDecimal amount) {
        state.area(Records.class).journal.add(FundsArea.entry(state, account, currency, eventType, amount,
                account.balance(SAVINGS, currency).add(fixedPrincipal(state, account, currency))));
    }

    /** Writes a change, already made, of the account's on-chain receipts in their journal. */
    private static void onchainJournal(State state, Account account, String receipt, int bizCode, BigDecimal amount) {
        state.area(Records.class).onchainJournal.add(FundsArea.entry(state, account, receipt, bizCode, amount, account.balance(ONCHAIN, receipt)));
    }

    /** A stake or redeem order, done on the chain at once; the account's socket topics go out again. */
    private static Map<String, Object> onchainOrder(Exchange exchange, Account account, JsonObject product, String type,
            BigDecimal amount, BigDecimal receipts) {
        State state = exchange.state();
        Records records = state.area(Records.class);
        long now = System.currentTimeMillis();
        Map<String, Object> order = Json.obj("orderId", "OE" + records.nextId++, "orderType", type, "productId", product.get("productId").getAsLong(),
                "currency", code(state, product.get("currency").getAsString()), "amount", Json.plain(amount),
                "receiptAsset", product.get("receiptAsset").getAsString(), "receiptAmount", Json.plain(receipts),
                "requestTime", now, "chainConfirmTime", now, "orderStatus", "SUCCESS", "estApy", Json.plain(product.get("apy").getAsBigDecimal()));
        records.onchainOrders.computeIfAbsent(account.uid, k -> new ArrayList<>()).add(order);
        exchange.sockets.pushUser(account.uid);
        return Json.obj("orderId", order.get("orderId"));
    }

    /** An account's on-chain positions: its receipts of each product and what they are worth in the coin. */
    private static List<Object> positions(State state, Account account) {
        List<Object> rows = new ArrayList<>();
        for (JsonElement element : state.seed.getAsJsonArray("earnOnchain")) {
            JsonObject product = element.getAsJsonObject();
            String receipt = product.get("receiptAsset").getAsString();
            BigDecimal receipts = account.balance(ONCHAIN, receipt);
            if (receipts.signum() > 0) {
                int code = code(state, product.get("currency").getAsString());
                rows.add(Json.obj("productId", product.get("productId").getAsString(), "estApy", Json.plain(product.get("apy").getAsBigDecimal()),
                        "currency", code, "receiptAsset", receipt, "receiptBalance", Json.plain(receipts),
                        "entries", Json.list(Json.obj("assetId", receipt, "assetType", "MANAGED", "currency", String.valueOf(code),
                                "balance", Json.plain(receipts), "lockedRq", "0")),
                        "estAmount", Json.plain(receipts.multiply(product.get("exchangeRate").getAsBigDecimal())),
                        "estValue", Json.plain(receipts.multiply(product.get("exchangeRate").getAsBigDecimal())
                                .multiply(state.market.usdtPrice(product.get("currency").getAsString()))),
                        "estCumRewards", "0", "lastRewards", "0", "updateTime", System.currentTimeMillis()));
            }
        }
        return rows;
    }

    /** An on-chain product as the app's BrilaTiaProductBean reads it. */
    private static Map<String, Object> onchainProduct(State state, JsonObject product) {
        String coin = product.get("currency").getAsString();
        BigDecimal staked = BigDecimal.ZERO;
        for (Account account : state.accounts.values()) {
            staked = staked.add(account.balance(ONCHAIN, product.get("receiptAsset").getAsString()).multiply(product.get("exchangeRate").getAsBigDecimal()));
        }
        return Json.obj("productId", product.get("productId").getAsLong(), "productCode", product.get("productCode").getAsString(),
                "productName", product.get("productName").getAsString(), "productType", "STAKING", "currency", code(state, coin),
                "currencyName", coin, "popupType", "", "protocol", product.get("protocol").getAsString(), "protocolUrl", "",
                "receiptAsset", product.get("receiptAsset").getAsString(), "rewardDist", 1, "assetsInfo", Json.list(), "redeemSec", 0,
                "userMaxLimit", Json.plain(product.get("userMax").getAsBigDecimal()), "userMinLimit", Json.plain(product.get("userMin").getAsBigDecimal()),
                "poolMinLimit", "0", "poolMaxLimit", Json.plain(product.get("pool").getAsBigDecimal().subtract(staked)),
                "calculationPeriod", 365, "calculationPeriodMultiplier", 1, "term", FLEXIBLE, "startTime", 0, "endTime", SALE_END,
                "tags", Json.list(), "userTag", Json.list(), "estApy", Json.plain(product.get("apy").getAsBigDecimal()),
                "tvl", Json.plain(staked.multiply(state.market.usdtPrice(coin))), "holders", product.get("holders").getAsLong());
    }

    /** The on-chain product with the best yield, as the home page's hot trades show it. */
    static Map<String, Object> bestOnchain(State state) {
        JsonObject best = null;
        for (JsonElement product : state.seed.getAsJsonArray("earnOnchain")) {
            if (best == null || product.getAsJsonObject().get("apy").getAsBigDecimal().compareTo(best.get("apy").getAsBigDecimal()) > 0) {
                best = product.getAsJsonObject();
            }
        }
        return onchainProduct(state, best);
    }

    private static JsonObject onchainProduct(State state, long productId) {
        for (JsonElement product : state.seed.getAsJsonArray("earnOnchain")) {
            if (product.getAsJsonObject().get("productId").getAsLong() == productId) {
                return product.getAsJsonObject();
            }
        }
        throw new Refusal(89301, "Product not found");
    }

    /** A coin's code in the seed's currencies (the lending and on-chain beans name coins by it). */
    static int code(State state, String coin) {
        for (JsonElement currency : state.seed.getAsJsonObject("products").getAsJsonArray("currencies")) {
            if (currency.getAsJsonObject().get("currency").getAsString().equals(coin)) {
                return currency.getAsJsonObject().get("code").getAsInt();
            }
        }
        return 0;
    }

    /** A savings product as the app's FinHomeItem reads it, with what the account holds of it. */
    private static Map<String, Object> product(Call call, JsonObject product, String currency) {
        State state = call.state;
        Account account = call.accountOrNull();
        BigDecimal held = account == null ? BigDecimal.ZERO : term(product) == FLEXIBLE
                ? account.balance(SAVINGS, currency) : held(state, account, id(product));
        List<Object> vouchers = new ArrayList<>();
        if (product.has("vouchers")) {
            for (JsonElement element : product.getAsJsonArray("vouchers")) {
                JsonObject voucher = element.getAsJsonObject();
                String voucherId = voucher.get("voucherId").getAsString();
                if (account == null || !state.area(Records.class).usedVouchers.contains(account.uid + ":" + voucherId)) {
                    vouchers.add(Json.obj("voucherId", voucherId, "name", voucher.get("name").getAsString(), "useRule", "",
                            "countDays", voucher.get("countDays").getAsInt(), "productId", id(product),
                            "ratioEr", Json.scaled(voucher.get("rate").getAsBigDecimal(), 8),
                            "minLimitation", scaled(state, currency, voucher.get("min").getAsBigDecimal()),
                            "maxLimitation", scaled(state, currency, voucher.get("max").getAsBigDecimal()),
                            "startTime", 0, "endTime", SALE_END));
                }
            }
        }
        return Json.obj("currency", currency, "productId", id(product), "term", term(product),
                "rateEr", Json.scaled(rate(product), 8), "calculationPeriodMultiplier", days(product),
                "poolMinLimitEv", 0, "poolMaxLimitEv", scaled(state, currency, left(state, product, currency)),
                "poolInitMaxLimitEv", scaled(state, currency, product.get("pool").getAsBigDecimal()),
                "userMinLimitEv", scaled(state, currency, product.get("userMin").getAsBigDecimal()),
                "userMaxLimitEv", scaled(state, currency, product.get("userMax").getAsBigDecimal().subtract(held)),
                "userPurchasedEv", scaled(state, currency, held), "startTime", 0, "endTime", SALE_END,
                "subscribeStatus", 200, "productGroup", 1, "productType", 100, "redeemable", true,
                "renewable", term(product) == FIXED, "tags", Json.list(), "addInterestVouchers", vouchers);
    }

    /** A fixed order as the app's FinFixedOrderData reads it. */
    private static Map<String, Object> fixedOrder(State state, Order order) {
        Map<String, Object> row = Json.obj("id", order.id, "productId", id(order.product), "currency", order.currency,
                "amountEv", scaled(state, order.currency, order.amount), "planInterestEv", scaled(state, order.currency, interest(order)),
                "termMultiplier", days(order.product), "rateEr", Json.scaled(order.rate, 8), "startDate", valueDate(order.time),
                "endDate", maturity(order), "autoRenewal", order.autoRenew ? 1 : 0, "redeemable", order.status == 100,
                "renewable", order.status == 100, "status", order.status, "principalSource", order.fromSpot ? 10 : 20);
        if (order.voucher != null) {
            JsonObject voucher = order.voucher;
            row.put("addInterestVoucherOrderBo", Json.obj("voucherId", voucher.get("voucherId").getAsString(),
                    "name", voucher.get("name").getAsString(), "countDays", voucher.get("countDays").getAsInt(),
                    "ratioEr", Json.scaled(voucher.get("rate").getAsBigDecimal(), 8), "currency", order.currency,
                    "amount", scaled(state, order.currency, order.amount),
                    "planInterestEv", scaled(state, order.currency, boost(order)), "expired", false));
        }
        return row;
    }

    /** The voucher an order names: it must be the product's, unused, and the amount within its limits. */
    private static JsonObject voucher(Call call, Account account, JsonObject product, BigDecimal amount) {
        String voucherId = call.str("voucherId");
        if (voucherId == null || !product.has("vouchers")) {
            return null;
        }
        for (JsonElement element : product.getAsJsonArray("vouchers")) {
            JsonObject voucher = element.getAsJsonObject();
            List<String> used = call.state.area(Records.class).usedVouchers;
            if (voucher.get("voucherId").getAsString().equals(voucherId) && !used.contains(account.uid + ":" + voucherId)) {
                if (amount.compareTo(voucher.get("min").getAsBigDecimal()) < 0) {
                    throw new Refusal(20105, "The amount is below the coupon's minimum");
                }
                used.add(account.uid + ":" + voucherId);
                return voucher;
            }
        }
        throw new Refusal(20106, "The coupon is not available");
    }

    private static void checkLimits(State state, Account account, JsonObject product, String currency, BigDecimal amount) {
        BigDecimal held = term(product) == FLEXIBLE ? account.balance(SAVINGS, currency) : held(state, account, id(product));
        if (amount.compareTo(product.get("userMin").getAsBigDecimal()) < 0) {
            throw new Refusal(20102, "The amount is below the minimum subscription");
        }
        if (held.add(amount).compareTo(product.get("userMax").getAsBigDecimal()) > 0) {
            throw new Refusal(20103, "The amount exceeds your subscription limit");
        }
        if (amount.compareTo(left(state, product, currency)) > 0) {
            throw new Refusal(20104, "The amount exceeds the product's remaining quota");
        }
    }

    /** What is left of a product's pool: its size less what all accounts hold of it. */
    private static BigDecimal left(State state, JsonObject product, String currency) {
        BigDecimal sold = BigDecimal.ZERO;
        for (Account account : state.accounts.values()) {
            sold = sold.add(term(product) == FLEXIBLE ? account.balance(SAVINGS, currency) : held(state, account, id(product)));
        }
        return product.get("pool").getAsBigDecimal().subtract(sold);
    }

    private static BigDecimal held(State state, Account account, long productId) {
        BigDecimal held = BigDecimal.ZERO;
        for (Order order : orders(state, account, null)) {
            held = id(order.product) == productId ? held.add(order.amount) : held;
        }
        return held;
    }

    private static BigDecimal fixedPrincipal(State state, Account account, String currency) {
        BigDecimal principal = BigDecimal.ZERO;
        for (Order order : orders(state, account, currency)) {
            principal = principal.add(order.amount);
        }
        return principal;
    }

    /** An account's fixed orders that are still running, of the given coins (comma-separated) or all. */
    private static List<Order> orders(State state, Account account, String currencies) {
        List<Order> orders = new ArrayList<>();
        for (Order order : state.area(Records.class).orders) {
            if (order.uid == account.uid && order.status == 100
                    && (currencies == null || currencies.isEmpty() || List.of(currencies.split(",")).contains(order.currency))) {
                orders.add(order);
            }
        }
        return orders;
    }

    private static Order order(Call call) {
        Account account = call.account();
        long id = call.num("orderId", 0);
        for (Order order : call.state.area(Records.class).orders) {
            if (order.id == id && order.uid == account.uid && order.status == 100) {
                return order;
            }
        }
        throw new Refusal(20107, "Order not found");
    }

    /** The planned interest of a fixed order over its term, its voucher's boost included. */
    private static BigDecimal interest(Order order) {
        return order.amount.multiply(order.rate).multiply(BigDecimal.valueOf(days(order.product)))
                .divide(BigDecimal.valueOf(365), 8, RoundingMode.DOWN).add(boost(order));
    }

    /** A voucher's extra interest: its rate on the amount up to its maximum, for its days within the term. */
    private static BigDecimal boost(Order order) {
        if (order.voucher == null) {
            return BigDecimal.ZERO;
        }
        int days = Math.min(order.voucher.get("countDays").getAsInt(), days(order.product));
        return order.amount.min(order.voucher.get("max").getAsBigDecimal()).multiply(order.voucher.get("rate").getAsBigDecimal())
                .multiply(BigDecimal.valueOf(days)).divide(BigDecimal.valueOf(365), 8, RoundingMode.DOWN);
    }

    static JsonObject product(State state, long productId) {
        for (JsonElement group : state.seed.getAsJsonArray("earnSavings")) {
            for (JsonElement product : group.getAsJsonObject().getAsJsonArray("products")) {
                if (id(product.getAsJsonObject()) == productId) {
                    JsonObject found = product.getAsJsonObject().deepCopy();
                    found.addProperty("currency", group.getAsJsonObject().get("currency").getAsString());
                    return found;
                }
            }
        }
        return null;
    }

    private static JsonObject flexibleProduct(State state, String currency) {
        for (JsonElement group : state.seed.getAsJsonArray("earnSavings")) {
            for (JsonElement product : group.getAsJsonObject().getAsJsonArray("products")) {
                if (group.getAsJsonObject().get("currency").getAsString().equals(currency) && term(product.getAsJsonObject()) == FLEXIBLE) {
                    return product.getAsJsonObject();
                }
            }
        }
        throw new Refusal(20101, "Product not found");
    }

    /** Interest is counted from the next day. */
    private static long valueDate(long time) {
        return (time / DAY + 1) * DAY;
    }

    private static long maturity(Order order) {
        return valueDate(order.time) + days(order.product) * DAY;
    }

    private static long scaled(State state, String currency, BigDecimal amount) {
        return Json.scaled(amount, FundsArea.scale(state, currency));
    }

    private static long id(JsonObject product) {
        return product.get("productId").getAsLong();
    }

    private static int term(JsonObject product) {
        return product.get("term").getAsInt();
    }

    private static int days(JsonObject product) {
        return product.get("days").getAsInt();
    }

    private static BigDecimal rate(JsonObject product) {
        return product.get("rate").getAsBigDecimal();
    }
}
