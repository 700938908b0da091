package exchange;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the exchange stand-in (see Exchange): the wallets. Each account's spot balances go out
 * on the private socket topic "wo" (pushed again whenever they change); deposit addresses are
 * made per account, coin and network; deposits that the chain delivers (Exchange.deposit) are
 * credited to the spot wallet and listed in the deposit history.
 */
final class FundsArea implements Area {

    /** The account kinds, as Account keeps them. */
    static final String SPOT = "spot";

    /** One deposit that arrived on chain. */
    static final class Deposit {
        long id;
        long uid;
        String coin;
        String chain;
        String address;
        String txHash;
        BigDecimal amount;
        long createdAt;
    }

    /** The wallets' records: deposits in the order they came, deposit addresses by uid/coin/chain. */
    static final class Records {
        final List<Deposit> deposits = new ArrayList<>();
        final Map<String, String> addresses = new LinkedHashMap<>();
        long nextId = 1;
    }

    @Override
    public void register(Exchange exchange) {
        exchange.sockets.userTopic("wo", (conn, params, out) -> {
            Account account = exchange.state().account(conn.uid);
            List<Object> wallets = new ArrayList<>();
            for (Map.Entry<String, BigDecimal> coin : account.wallet(SPOT).entrySet()) {
                wallets.add(Json.obj("currency", coin.getKey(), "balanceEv", ev(exchange.state(), coin.getKey(), coin.getValue()),
                        "lockedTradingBalanceEv", 0, "lockedWithdrawEv", 0, "feeEv", 0));
            }
            out.add(Json.obj("wallets", wallets, "type", "snapshot", "sequence", System.nanoTime(),
                    "timestamp", System.currentTimeMillis()));
        });
        // the networks open per coin, as the seed lists them
        exchange.router.get("selnenor-user/public/cfg/chain-settings", call -> {
            Map<String, Object> settings = new LinkedHashMap<>();
            for (JsonElement element : call.state.seed.getAsJsonArray("coins")) {
                JsonObject coin = element.getAsJsonObject();
                String currency = coin.get("currency").getAsString();
                if (call.str("currency", "").isEmpty() || call.str("currency").equals(currency)) {
                    List<Object> chains = new ArrayList<>();
                    for (JsonElement net : coin.getAsJsonArray("networks")) {
                        chains.add(Json.obj("currencyName", currency, "chainName", net.getAsJsonObject().get("chain").getAsString(),
                                "displayName", net.getAsJsonObject().get("chainName").getAsString(), "inUse", true));
                    }
                    settings.put(currency, chains);
                }
            }
            return settings;
        });
        exchange.router.get("selnenor-user/wallets/v2/depositAddress", call -> depositAddress(call));
        exchange.router.get("selnenor-user/wallets/v3/depositAddress", call -> depositAddress(call));
        exchange.router.get("selnenor-deposit/app/deposits/depositList", call -> {
            long uid = call.account().uid;
            List<Object> rows = new ArrayList<>();
            List<Deposit> deposits = call.state.area(Records.class).deposits;
            for (int i = deposits.size() - 1; i >= 0; i--) {
                Deposit deposit = deposits.get(i);
                if (deposit.uid == uid && (call.str("currency", "").isEmpty() || call.str("currency").equals(deposit.coin))) {
                    rows.add(depositRow(call.state, deposit));
                }
            }
            int offset = (int) call.num("offset", 0);
            return rows.subList(Math.min(offset, rows.size()), Math.min(offset + (int) call.num("limit", 20), rows.size()));
        });
    }

    private static Object depositAddress(Call call) {
        Account account = call.account();
        String coin = call.need("currency");
        String chain = call.str("chainName", "");
        if (chain.isEmpty()) {
            chain = network(call.state, coin, null).get("chain").getAsString();
        }
        return Json.obj("address", address(call.state, account, coin, chain), "tag", "", "notice", false,
                "accountType", 1, "contractName", "", "chainTokenUrl", "", "sign", "");
    }

    /** The account's deposit address for a coin on a network: made once, then kept. */
    static String address(State state, Account account, String coin, String chain) {
        network(state, coin, chain);
        String key = account.uid + "/" + coin + "/" + chain;
        String address = state.area(Records.class).addresses.get(key);
        if (address == null) {
            String hex = (UUID.nameUUIDFromBytes(key.getBytes()) + "" + UUID.nameUUIDFromBytes(account.email.getBytes())).replace("-", "");
            address = chain.equals("Bitcoin") ? "bc1q" + hex.substring(0, 38) : chain.equals("TRC20") ? "T" + hex.substring(0, 33) : "0x" + hex.substring(0, 40);
            state.area(Records.class).addresses.put(key, address);
        }
        return address;
    }

    /** A coin's network from the seed (its first when chain is null); an unknown one is refused. */
    static JsonObject network(State state, String coin, String chain) {
        for (JsonElement element : state.seed.getAsJsonArray("coins")) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.get("currency").getAsString().equals(coin)) {
                for (JsonElement net : entry.getAsJsonArray("networks")) {
                    if (chain == null || net.getAsJsonObject().get("chain").getAsString().equals(chain)) {
                        return net.getAsJsonObject();
                    }
                }
            }
        }
        throw new Refusal(10003, "Unsupported network " + chain + " for " + coin);
    }

    /** The chain delivers a deposit to the account's address: recorded, credited to spot. */
    static Deposit deposit(State state, Account account, String coin, String chain, BigDecimal amount) {
        Records records = state.area(Records.class);
        Deposit deposit = new Deposit();
        deposit.id = records.nextId++;
        deposit.uid = account.uid;
        deposit.coin = coin;
        deposit.chain = chain;
        deposit.address = address(state, account, coin, chain);
        deposit.txHash = "0x" + state.newToken() + state.newToken();
        deposit.amount = amount;
        deposit.createdAt = System.currentTimeMillis();
        records.deposits.add(deposit);
        account.credit(SPOT, coin, amount);
        return deposit;
    }

    static Map<String, Object> depositRow(State state, Deposit deposit) {
        int confirmations = network(state, deposit.coin, deposit.chain).get("confirmations").getAsInt();
        return Json.obj("id", deposit.id, "txHash", deposit.txHash, "status", "Success", "address", deposit.address,
                "amountEv", ev(state, deposit.coin, deposit.amount), "currency", deposit.coin, "chainName", deposit.chain,
                "type", "Deposit", "createdAt", deposit.createdAt, "confirmedHeight", confirmations,
                "needConfirmHeight", confirmations, "creditedConfirmHeight", confirmations, "accountType", 1);
    }

    /** A coin's value scale from the seed's currencies (8 when unknown). */
    static int scale(State state, String coin) {
        for (JsonElement element : state.seed.getAsJsonObject("products").getAsJsonArray("currencies")) {
            JsonObject currency = element.getAsJsonObject();
            if (currency.get("currency").getAsString().equals(coin)) {
                return currency.get("valueScale").getAsInt();
            }
        }
        return 8;
    }

    /** An amount of a coin as its "Ev" integer. */
    static long ev(State state, String coin, BigDecimal amount) {
        return Json.scaled(amount, scale(state, coin));
    }
}
