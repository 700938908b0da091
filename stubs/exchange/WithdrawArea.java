package exchange;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the exchange stand-in (see Exchange): withdrawals. The pre-check tells whether the
 * account has ever received a deposit (a withdrawal needs one). A withdrawal on chain is quoted
 * with the network's fee from the seed, its address checked by the network's address form, and
 * its order sent with the codes and address encrypted for the exchange: the stand-in checks the
 * order's digest (uid, authenticator code, address, mailed code, key) against the account's
 * current authenticator codes, the addresses it checked for the account and the code it mailed;
 * the amount leaves the spot wallet. With the account's whitelist on, only addresses of its address
 * book are taken; with its new-address lock on, an address added to the book waits the lock's hours.
 * What the withdraw and sell pages may offer is capped by the assets overview less the frozen assets
 * (the coins bought by card in the last week).
 */
final class WithdrawArea implements Area {

    /** The key the app signs withdrawal orders with (app.url.WithdrawKeyConfig). */
    static final String MD5_KEY = "PROD_WITHDRAW_MD5_KEY";
    /** The withdrawal settings' keys. */
    static final String WHITELIST = "withdrawWhitelist";
    static final String LOCK_TIME = "withdrawLockTime";

    /** One withdrawal on chain. */
    static final class Withdrawal {
        long id;
        long uid;
        String coin;
        String chain;
        String address;
        BigDecimal amount;
        BigDecimal fee;
        long createdAt;
        String status = "Pending Review";
    }

    /** An address kept in the account's address book. */
    static final class Saved {
        long id;
        long uid;
        int currencyCode;
        long chainId;
        String address;
        String tag;
        String remark;
        /** Until when a withdrawal to it waits: added while the new-address lock was on, for its hours. */
        long lockEndTime;

        boolean locked() {
            return System.currentTimeMillis() < lockEndTime;
        }
    }

    static final class Records {
        final List<Withdrawal> withdrawals = new ArrayList<>();
        final List<Saved> book = new ArrayList<>();
        final Set<String> checked = new LinkedHashSet<>();
        long nextId = 1;
    }

    @Override
    public void register(Exchange exchange) {
        exchange.router.get("selnenor-withdraw/wallets/app/pre-check", call -> {
            long uid = call.account().uid;
            boolean deposited = call.state.area(FundsArea.Records.class).deposits.stream().anyMatch(d -> d.uid == uid);
            return Json.obj("depositCheck", deposited);
        });
        // the network's fixed fee; what arrives is the amount less the fee
        exchange.router.get("selnenor-withdraw/withdraw/asset/info/public/balance/fee/v2/query", call -> {
            String coin = call.need("currency");
            JsonObject network = FundsArea.network(call.state, coin, call.need("chainName"));
            BigDecimal fee = network.get("withdrawFee").getAsBigDecimal();
            BigDecimal amount = call.dec("withdrawAmountEv").movePointLeft(FundsArea.scale(call.state, coin));
            BigDecimal balance = call.account().balance(FundsArea.SPOT, coin);
            return Json.obj("feeType", "FIXED", "feeEv", FundsArea.ev(call.state, coin, fee),
                    "minAmountEv", FundsArea.ev(call.state, coin, network.get("minWithdraw").getAsBigDecimal()),
                    "minAmountWithFeeEv", FundsArea.ev(call.state, coin, network.get("minWithdraw").getAsBigDecimal().add(fee)),
                    "balanceEv", FundsArea.ev(call.state, coin, balance), "allAvailableBalanceEv", FundsArea.ev(call.state, coin, balance),
                    "receiveAmountEv", FundsArea.ev(call.state, coin, amount.subtract(fee).max(BigDecimal.ZERO)));
        });
        // what the account (a main account with its sub-accounts, if asked) holds, less what it owes, at the coins' prices; fiat only when asked
        exchange.router.get("margin/assets/overview", call -> {
            BigDecimal usdt = BigDecimal.ZERO;
            boolean family = call.bool("includeSub") && UserArea.parentId(call.account()) == 0;
            for (Account account : family ? UserArea.family(call.state, call.account()) : List.of(call.account())) {
                for (String kind : account.kinds()) {
                    int sign = kind.equals(MarginArea.DEBT) || kind.equals(MarginArea.INTEREST) ? -1 : 1;
                    for (Map.Entry<String, BigDecimal> coin : account.wallet(kind).entrySet()) {
                        if (call.bool("includeFiat") || !kind.equals(FiatArea.FIAT)) {
                            usdt = usdt.add(coin.getValue().multiply(call.state.market.usdtPrice(coin.getKey())).multiply(BigDecimal.valueOf(sign)));
                        }
                    }
                }
            }
            return Json.obj("includeSub", call.bool("includeSub"), "includeFiat", call.bool("includeFiat"), "usdTotalAssets", Json.plain(usdt),
                    "usdtTotalAssets", Json.plain(usdt), "btcTotalAssets", Json.plain(usdt.divide(call.state.market.usdtPrice("BTC"), 8, RoundingMode.DOWN)));
        });
        // what may not leave yet, in USD: the coins bought by card in the last week
        exchange.router.get("selnenor-withdraw/withdraw-assets/frozen-assets", call -> {
            BigDecimal card = BuyArea.cardBoughtInUsdt(call.state, call.account(), System.currentTimeMillis() - 7 * 86_400_000L);
            return Json.obj("totalFrozenAmountInUsd", Json.plain(card), "creditFrozenAmountInUsd", Json.plain(card));
        });
        // an address is good when it has the form of the chosen network (chainId) of the coin
        exchange.router.post("selnenor-withdraw/wallets/app/validate-address", call -> {
            String address = call.need("address");
            String chain = chain(call, coin(call.state, (int) call.num("currencyCode", 0)));
            boolean good = chain != null && address.matches(form(chain));
            if (good) {
                call.state.area(Records.class).checked.add(call.account().uid + "/" + address);
            }
            return Json.obj("addressCheck", good, "amlCheck", 0);
        });
        // an amount above the balance, or worth more than the account's limit for one withdrawal, is refused
        exchange.router.get("selnenor-withdraw/wallets/app/kyc-limit/check/v2", call -> {
            Account account = call.account();
            String coin = coin(call.state, (int) call.num("currencyCode", 0));
            BigDecimal amount = call.dec("receiveAmountEv").movePointLeft(FundsArea.scale(call.state, coin));
            if (amount.compareTo(account.balance(FundsArea.SPOT, coin)) > 0) {
                throw new Refusal(10001, "Insufficient balance");
            }
            BigDecimal per = limit(call.state, account, "withdrawPerLimit");
            if (amount.multiply(call.state.market.usdtPrice(coin)).compareTo(per) > 0) {
                throw new Refusal(40128, "Above the withdrawal limit of " + per.toPlainString() + " USD");
            }
            return null;
        });
        // the limits: the KYC level's daily limit (seed) and the account's own daily and per-withdrawal limits, in USD
        exchange.router.get("selnenor-withdraw/wallets/app/getWithdrawKycLimit", call -> {
            Account account = call.account();
            List<Object> levels = new ArrayList<>();
            for (JsonElement level : call.state.seed.getAsJsonArray("withdrawLimits")) {
                levels.add(Json.obj("level", level.getAsJsonObject().get("level").getAsInt(), "isDisplay", 1,
                        "limitAmountEv", Json.scaled(level.getAsJsonObject().get("daily").getAsBigDecimal(), 4)));
            }
            return Json.obj("level", kycLevel(account), "valueScale", 4, "list", levels,
                    "kycLimitAmount", Json.scaled(kycLimit(call.state, account), 4),
                    "userWithdrawDailyLimit", Json.scaled(new BigDecimal(account.settings.getOrDefault("withdrawDailyLimit", "0").toString()), 4),
                    "userWithdrawPerLimit", Json.scaled(new BigDecimal(account.settings.getOrDefault("withdrawPerLimit", "0").toString()), 4));
        });
        // new limits, with the authenticator's code and the one mailed for them; the daily one within the KYC level's
        exchange.router.post("selnenor-account/users/settings/multi/modify", call -> {
            Account account = call.account();
            if (account.totpSecret == null || !Totp.valid(account.totpSecret, call.str("otpCode", ""))
                    || !call.state.useCode(account.email, "withdraw-limit-verify-code", call.str("mailCode", ""))) {
                throw new Refusal(10500, "Verification code error");
            }
            // the pairs as the app's JSON writer sends an org.json array: {"values":[{"nameValuePairs":{key, value}}]}
            JsonElement list = call.json().get("keyValues");
            for (JsonElement element : list.isJsonArray() ? list.getAsJsonArray() : list.getAsJsonObject().getAsJsonArray("values")) {
                JsonObject pair = element.getAsJsonObject().has("nameValuePairs")
                        ? element.getAsJsonObject().getAsJsonObject("nameValuePairs") : element.getAsJsonObject();
                String value = pair.get("value").getAsString();
                if (pair.get("key").getAsString().equals("withdrawDailyLimit") && new BigDecimal(value).compareTo(kycLimit(call.state, account)) > 0) {
                    throw new Refusal(10004, "Above the limit of your KYC level");
                }
                account.settings.put(pair.get("key").getAsString(), value);
            }
            return null;
        });
        // the account's withdrawal settings: the whitelist (1 on) and the new-address lock (hours, 0 off)
        exchange.router.get("selnenor-account/users/settings/query", call -> {
            List<Object> rows = new ArrayList<>();
            if (call.str("bizType", "").equals("withdraw")) {
                for (String key : List.of(WHITELIST, LOCK_TIME)) {
                    rows.add(Json.obj("key", key, "value", setting(call.account(), key)));
                }
            }
            return rows;
        });
        exchange.router.get("selnenor-account/users/settings/queryOptions", call -> call.state.seed.getAsJsonArray("withdrawLockHours"));
        // changed with the authenticator's code or the one mailed for it (every code sent must be right); the
        // lock only with the whitelist on, for one of its options; the whitelist going off ends the lock too
        exchange.router.post("selnenor-account/users/settings/modify", call -> {
            Account account = call.account();
            String key = call.need("key");
            int value = (int) call.num("value", 0);
            boolean otp = call.has("otpCode") && account.totpSecret != null && Totp.valid(account.totpSecret, call.str("otpCode"));
            boolean mail = call.has("mailCode") && call.state.useCode(account.email, "mail-generic-verify-code", call.str("mailCode"));
            if (otp != call.has("otpCode") || mail != call.has("mailCode") || !otp && !mail) {
                throw new Refusal(10500, "Verification code error");
            }
            boolean lockOption = value == 0 || setting(account, WHITELIST) == 1
                    && call.state.seed.getAsJsonArray("withdrawLockHours").contains(new JsonPrimitive(value));
            if (!key.equals(WHITELIST) && !(key.equals(LOCK_TIME) && lockOption)) {
                throw new Refusal(10002, "Invalid setting");
            }
            account.settings.put(key, value);
            if (key.equals(WHITELIST) && value == 0) {
                account.settings.put(LOCK_TIME, 0);
            }
            return null;
        });
        exchange.router.post("selnenor-withdraw/wallets/app/onchain-withdraw-mail-code", call -> {
            Account account = call.account();
            call.state.sendCode(account.email, "withdraw");
            return null;
        });
        exchange.router.post("selnenor-withdraw/wallets/app/v4/createWithdraw", call -> create(call, exchange));
        exchange.router.get("selnenor-withdraw/wallets/inside/prop", call -> Json.obj("internalWithdrawMinAmountEv", 0,
                "internalWithdrawPrecision", FundsArea.scale(call.state, call.need("currency"))));
        // another user by e-mail (addressType 1) or UID (2); none, or the account itself, is refused
        exchange.router.get("selnenor-withdraw/wallets/inside/address/validate", call -> {
            Account account = call.account();
            String target = call.need("targetAddress");
            Account to = recipient(call.state, target, call.num("addressType", 1) == 1);
            if (to == null) {
                throw new Refusal(40137, "No such account");
            }
            if (to.uid == account.uid) {
                throw new Refusal(40138, "Not to your own account");
            }
            call.state.area(Records.class).checked.add(account.uid + "/" + target);
            return Json.obj("userId", String.valueOf(to.uid), "withdrawEmail", to.email, "withdrawUserId", String.valueOf(to.uid),
                    "addressExist", false);
        });
        exchange.router.post("selnenor-withdraw/wallets/inside/internal-withdraw-mail-code", call -> {
            call.state.sendCode(call.account().email, "withdraw");
            return null;
        });
        // the amount moves at once from the account's spot wallet to the other user's
        exchange.router.post("selnenor-withdraw/wallets/inside/v2/create", call -> {
            Account account = call.account();
            Records records = call.state.area(Records.class);
            String target = signed(call, account);
            Account to = recipient(call.state, target, call.num("addressType", 1) == 1);
            Withdrawal withdrawal = new Withdrawal();
            withdrawal.id = records.nextId++;
            withdrawal.uid = account.uid;
            withdrawal.coin = coin(call.state, (int) call.num("currencyCode", 0));
            withdrawal.address = target;
            withdrawal.amount = call.dec("amountEv").movePointLeft(FundsArea.scale(call.state, withdrawal.coin));
            withdrawal.fee = BigDecimal.ZERO;
            withdrawal.createdAt = System.currentTimeMillis();
            withdrawal.status = "Success";
            FundsArea.spot(call.state, account, withdrawal.coin, FundsArea.WITHDRAW, withdrawal.amount.negate());
            FundsArea.spot(call.state, to, withdrawal.coin, FundsArea.DEPOSIT, withdrawal.amount);
            records.withdrawals.add(withdrawal);
            exchange.sockets.pushUser(account.uid);
            exchange.sockets.pushUser(to.uid);
            return Json.obj("id", withdrawal.id);
        });
        // the address book: added with the authenticator's code and the code mailed for it
        exchange.router.post("selnenor-withdraw/wallets/v2/createWithdrawAddress", call -> {
            Account account = call.account();
            if (account.totpSecret == null || !Totp.valid(account.totpSecret, call.str("otpCode", ""))
                    || !call.state.useCode(account.email, "create-withdraw-address", call.str("mailCode", ""))) {
                throw new Refusal(10500, "Verification code error");
            }
            String chain = chain(call, coin(call.state, (int) call.num("currencyCode", 0)));
            if (chain == null || !call.need("address").matches(form(chain))) {
                throw new Refusal(40104, "The address is not one of the network");
            }
            Records records = call.state.area(Records.class);
            Saved saved = new Saved();
            saved.id = records.nextId++;
            saved.uid = account.uid;
            saved.currencyCode = (int) call.num("currencyCode", 0);
            saved.chainId = call.num("chainId", 0);
            saved.address = call.need("address");
            saved.tag = call.str("tag", "");
            saved.remark = call.str("remark", "");
            saved.lockEndTime = System.currentTimeMillis() + setting(account, LOCK_TIME) * 3_600_000L;
            records.book.add(saved);
            return null;
        });
        exchange.router.get("selnenor-withdraw/wallets/withdraw-address", call -> {
            List<Object> rows = new ArrayList<>();
            for (Saved saved : call.state.area(Records.class).book) {
                if (saved.uid == call.account().uid && coin(call.state, saved.currencyCode).equals(call.str("currencyName", ""))) {
                    rows.add(Json.obj("id", saved.id, "currencyCode", saved.currencyCode, "chainCode", saved.chainId,
                            "address", saved.address, "tag", saved.tag, "remark", saved.remark,
                            "whiteListNewAddrLocked", saved.locked(), "lockEndTime", saved.locked() ? saved.lockEndTime : 0));
                }
            }
            return Json.obj("total", rows.size(), "rows", FundsArea.page(rows, call));
        });
        exchange.router.post("selnenor-user/wallets/deleteWithdrawAddress", call -> {
            long uid = call.account().uid;
            call.state.area(Records.class).book.removeIf(saved -> saved.uid == uid && saved.id == call.num("id", 0));
            return null;
        });
        exchange.router.get("selnenor-withdraw/wallets/app/withdrawList", call -> {
            long uid = call.account().uid;
            List<Object> rows = new ArrayList<>();
            List<Withdrawal> withdrawals = call.state.area(Records.class).withdrawals;
            for (int i = withdrawals.size() - 1; i >= 0; i--) {
                Withdrawal w = withdrawals.get(i);
                if (w.uid == uid) {
                    rows.add(Json.obj("id", w.id, "currency", w.coin, "chainName", w.chain, "address", w.address,
                            "amountRv", Json.plain(w.amount.subtract(w.fee)), "feeRv", Json.plain(w.fee), "status", w.status,
                            "submitedAt", w.createdAt, "type", 0));
                }
            }
            return FundsArea.page(rows, call);
        });
        // a withdrawal still under review can be called back: the amount returns to the spot wallet
        exchange.router.post("selnenor-user/wallets/cancelWithdraw", call -> {
            Account account = call.account();
            for (Withdrawal w : call.state.area(Records.class).withdrawals) {
                if (w.uid == account.uid && w.id == call.num("id", 0) && w.status.equals("Pending Review")) {
                    w.status = "Cancelled";
                    FundsArea.spot(call.state, account, w.coin, FundsArea.WITHDRAW, w.amount);
                    exchange.sockets.pushUser(account.uid);
                    return null;
                }
            }
            throw new Refusal(10002, "The withdrawal can no longer be cancelled");
        });
    }

    /**
     * The address an order was signed for: its digest (uid, authenticator code, address, mailed
     * code, key) matched against the addresses checked for the account, the authenticator's codes
     * of now and the steps either side, and the code last mailed for withdrawing, which is used up.
     */
    static String signed(Call call, Account account) {
        Records records = call.state.area(Records.class);
        String mailed = null;
        for (State.Mail mail : call.state.outbox) {
            if (mail.to.equalsIgnoreCase(account.email) && mail.purpose.equals("withdraw")) {
                mailed = mail.code;
            }
        }
        String address = null;
        long step = System.currentTimeMillis() / 30_000L;
        for (String checked : records.checked) {
            for (long s = step - 1; s <= step + 1 && account.totpSecret != null && mailed != null; s++) {
                String candidate = checked.substring(checked.indexOf('/') + 1);
                if (checked.startsWith(account.uid + "/") && md5(account.uid + Totp.code(account.totpSecret, s)
                        + candidate + mailed + MD5_KEY).equals(call.str("sg", ""))) {
                    address = candidate;
                }
            }
        }
        if (address == null || !call.state.useCode(account.email, "withdraw", mailed)) {
            throw new Refusal(10500, "Verification code error");
        }
        return address;
    }

    static Object create(Call call, Exchange exchange) {
        Account account = call.account();
        Records records = call.state.area(Records.class);
        String address = signed(call, account);
        String coin = coin(call.state, (int) call.num("currencyCode", 0));
        Saved saved = null;
        for (Saved entry : records.book) {
            if (entry.uid == account.uid && entry.address.equals(address) && coin(call.state, entry.currencyCode).equals(coin)) {
                saved = entry;
            }
        }
        if (setting(account, WHITELIST) == 1 && saved == null) {
            throw new Refusal(40140, "The address is not in your whitelist");
        }
        if (saved != null && saved.locked()) {
            throw new Refusal(40141, "The new address is locked until " + new java.util.Date(saved.lockEndTime));
        }
        Withdrawal withdrawal = new Withdrawal();
        withdrawal.id = records.nextId++;
        withdrawal.uid = account.uid;
        withdrawal.coin = coin;
        withdrawal.address = address;
        withdrawal.chain = chain(call, coin);
        if (withdrawal.chain == null || !address.matches(form(withdrawal.chain))) {
            throw new Refusal(40104, "The address is not one of the network");
        }
        int scale = FundsArea.scale(call.state, coin);
        withdrawal.amount = call.dec("withdrawAmountEv").movePointLeft(scale);
        withdrawal.fee = call.dec("feeEv").movePointLeft(scale);
        withdrawal.createdAt = System.currentTimeMillis();
        FundsArea.spot(call.state, account, coin, FundsArea.WITHDRAW, withdrawal.amount.negate());
        records.withdrawals.add(withdrawal);
        exchange.sockets.pushUser(account.uid);
        return Json.obj("id", withdrawal.id);
    }

    static int setting(Account account, String key) {
        return ((Number) account.settings.getOrDefault(key, 0)).intValue();
    }

    static int kycLevel(Account account) {
        return "Verified".equals(account.settings.get("kycStatus")) ? 1 : 0;
    }

    /** The daily limit of the account's KYC level, in USD. */
    static BigDecimal kycLimit(State state, Account account) {
        for (JsonElement level : state.seed.getAsJsonArray("withdrawLimits")) {
            if (level.getAsJsonObject().get("level").getAsInt() == kycLevel(account)) {
                return level.getAsJsonObject().get("daily").getAsBigDecimal();
            }
        }
        return BigDecimal.ZERO;
    }

    /** One of the account's own limits (the KYC level's daily one when it set none). */
    static BigDecimal limit(State state, Account account, String key) {
        Object own = account.settings.get(key);
        return own != null && new BigDecimal(own.toString()).signum() > 0 ? new BigDecimal(own.toString()) : kycLimit(state, account);
    }

    /** The user an internal transfer goes to, by e-mail or UID; null when there is none. */
    static Account recipient(State state, String target, boolean email) {
        return email ? state.accountByEmail(target) : target.matches("\\d+") ? state.account(Long.parseLong(target)) : null;
    }

    /** The address form of a network: Bitcoin's bech32, Tron's base58, else an EVM address. */
    static String form(String chain) {
        return chain.equals("Bitcoin") ? "bc1[02-9ac-hj-np-z]{38,58}" : chain.equals("TRC20") ? "T[1-9A-HJ-NP-Za-km-z]{33}" : "0x[0-9a-fA-F]{40}";
    }

    /** The coin's network that the request's chainId names, or null. */
    static String chain(Call call, String coin) {
        for (JsonElement net : coinNetworks(call.state, coin)) {
            if (net.getAsJsonObject().get("chainId").getAsLong() == call.num("chainId", 0)) {
                return net.getAsJsonObject().get("chain").getAsString();
            }
        }
        return null;
    }

    static Iterable<JsonElement> coinNetworks(State state, String coin) {
        for (JsonElement element : state.seed.getAsJsonArray("coins")) {
            if (element.getAsJsonObject().get("currency").getAsString().equals(coin)) {
                return element.getAsJsonObject().getAsJsonArray("networks");
            }
        }
        return List.of();
    }

    /** A coin by its code in the seed's currencies. */
    static String coin(State state, int code) {
        for (JsonElement element : state.seed.getAsJsonObject("products").getAsJsonArray("currencies")) {
            if (element.getAsJsonObject().get("code").getAsInt() == code) {
                return element.getAsJsonObject().get("currency").getAsString();
            }
        }
        throw new Refusal(10003, "Unknown currency " + code);
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
