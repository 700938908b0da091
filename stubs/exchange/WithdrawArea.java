package exchange;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Part of the exchange stand-in (see Exchange): withdrawals. The pre-check tells whether the
 * account has ever received a deposit (a withdrawal needs one). A withdrawal on chain is quoted
 * with the network's fee from the seed, its address checked by the network's address form, and
 * its order sent with the codes and address encrypted for the exchange: the stand-in checks the
 * order's digest (uid, authenticator code, address, mailed code, key) against the account's
 * current authenticator codes, the addresses it checked for the account and the code it mailed;
 * the amount leaves the spot wallet.
 */
final class WithdrawArea implements Area {

    /** The key the app signs withdrawal orders with (app.url.WithdrawKeyConfig). */
    static final String MD5_KEY = "PROD_WITHDRAW_MD5_KEY";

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

    static final class Records {
        final List<Withdrawal> withdrawals = new ArrayList<>();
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
        // an address is good when it has the form of one of the coin's networks
        exchange.router.post("selnenor-withdraw/wallets/app/validate-address", call -> {
            String address = call.need("address");
            String coin = coin(call.state, (int) call.num("currencyCode", 0));
            boolean good = false;
            for (JsonElement net : coinNetworks(call.state, coin)) {
                good |= address.matches(form(net.getAsJsonObject().get("chain").getAsString()));
            }
            if (good) {
                call.state.area(Records.class).checked.add(call.account().uid + "/" + address);
            }
            return Json.obj("addressCheck", good, "amlCheck", 0);
        });
        exchange.router.get("selnenor-withdraw/wallets/app/kyc-limit/check/v2", call -> {
            String coin = coin(call.state, (int) call.num("currencyCode", 0));
            if (call.dec("receiveAmountEv").movePointLeft(FundsArea.scale(call.state, coin))
                    .compareTo(call.account().balance(FundsArea.SPOT, coin)) > 0) {
                throw new Refusal(10001, "Insufficient balance");
            }
            return null;
        });
        exchange.router.post("selnenor-withdraw/wallets/app/onchain-withdraw-mail-code", call -> {
            Account account = call.account();
            call.state.sendCode(account.email, "withdraw");
            return null;
        });
        exchange.router.post("selnenor-withdraw/wallets/app/v4/createWithdraw", call -> create(call, exchange));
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

    static Object create(Call call, Exchange exchange) {
        Account account = call.account();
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
        String coin = coin(call.state, (int) call.num("currencyCode", 0));
        Withdrawal withdrawal = new Withdrawal();
        withdrawal.id = records.nextId++;
        withdrawal.uid = account.uid;
        withdrawal.coin = coin;
        withdrawal.address = address;
        for (JsonElement net : coinNetworks(call.state, coin)) {
            if (withdrawal.chain == null && address.matches(form(net.getAsJsonObject().get("chain").getAsString()))) {
                withdrawal.chain = net.getAsJsonObject().get("chain").getAsString();
            }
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

    /** The address form of a network: Bitcoin's bech32, Tron's base58, else an EVM address. */
    static String form(String chain) {
        return chain.equals("Bitcoin") ? "bc1[02-9ac-hj-np-z]{38,58}" : chain.equals("TRC20") ? "T[1-9A-HJ-NP-Za-km-z]{33}" : "0x[0-9a-fA-F]{40}";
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
