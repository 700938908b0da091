package exchange;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the exchange stand-in (see Exchange): the wallets. Each account's spot balances go out
 * on the private socket topic "wo" (SpotArea, with the open orders; pushed again whenever they
 * change); deposit addresses are made per account, coin and network; deposits that the chain
 * delivers (Exchange.deposit) are credited to the spot wallet and listed in the deposit history.
 */
final class FundsArea implements Area {

    /** The account kinds, as Account keeps them, by the app's transfer names. */
    static final String SPOT = "spot";
    static final Map<String, String> KINDS = Map.of("SPOT", SPOT, "CONTRACT", "contract", "MARGIN", "margin",
            "LENDING", "lending", "COPY_TRADE", "copy", "PILOT_CONTRACT", "pilot", "ONCHAIN_EARN", "earn");

    /** The spot wallet's journal codes (bizCode): deposit, withdrawal, transfer out / in. */
    static final int DEPOSIT = 1;
    static final int WITHDRAW = 2;
    static final int TRANSFER_OUT = 10;
    static final int TRANSFER_IN = 11;
    /** Between a main account and its sub-account, on both sides: main to sub, sub to main. */
    static final int MAIN_TO_SUB = 3;
    static final int SUB_TO_MAIN = 4;

    /** One change of a spot balance, as the funding records list it. */
    static final class Entry {
        long uid;
        String coin;
        int bizCode;
        BigDecimal amount;
        BigDecimal balance;
        /** The amount's value in USDT when it moved. */
        BigDecimal value;
        long createTime;
    }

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
        final List<Entry> journal = new ArrayList<>();
        /** What outside wallets hold on chain, by "address/chain/coin" (address in lower case). */
        final Map<String, BigDecimal> onChain = new HashMap<>();
        long nextId = 1;
    }

    @Override
    public void register(Exchange exchange) {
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
        exchange.router.post("exchanger-core/wallets/account/transfer", call -> transfer(call, exchange, call.account(), call.account()));
        // the spot wallet's funding records, newest first, by coin and journal codes ("1,256")
        exchange.router.get("selnenor-user/wallets/spot/detail", call -> {
            long uid = call.account().uid;
            List<String> codes = List.of(call.str("bizCode", "").split(",\\s*"));
            List<Object> rows = new ArrayList<>();
            List<Entry> journal = call.state.area(Records.class).journal;
            for (int i = journal.size() - 1; i >= 0; i--) {
                Entry entry = journal.get(i);
                if (entry.uid == uid && (call.str("currency", "").isEmpty() || call.str("currency").equals(entry.coin))
                        && (codes.contains("") || codes.contains(String.valueOf(entry.bizCode)))) {
                    rows.add(Json.obj("currencyCode", entry.coin, "bizCode", entry.bizCode, "side", entry.amount.signum(),
                            "amountEv", ev(call.state, entry.coin, entry.amount.abs()),
                            "balanceEv", ev(call.state, entry.coin, entry.balance), "createTime", entry.createTime));
                }
            }
            return Json.obj("total", rows.size(), "rows", page(rows, call));
        });
        // the wallet chains' networks with their coins, and what the outside wallet at the address holds there
        exchange.router.get("selnenor-deposit/app/deposits/network/support/list", call -> {
            List<Object> networks = new ArrayList<>();
            for (JsonElement element : call.state.seed.getAsJsonArray("walletChains")) {
                JsonObject chain = element.getAsJsonObject();
                List<Object> coins = new ArrayList<>();
                for (Map.Entry<String, JsonElement> token : chain.getAsJsonObject("tokens").entrySet()) {
                    JsonObject currency = AppArea.currency(call.state, token.getKey());
                    coins.add(Json.obj("currency", token.getKey(), "currencyFullName", currency.get("name").getAsString(),
                            "currencyCode", currency.get("code").getAsInt(), "decimals", token.getValue().getAsJsonObject().get("decimals").getAsInt(),
                            "contractName", token.getValue().getAsJsonObject().get("contract").getAsString(),
                            "balance", onChain(call.state, call.need("address"), chain.get("chain").getAsString(), token.getKey())));
                }
                networks.add(Json.obj("chainId", chain.get("chainId").getAsInt(), "chainName", chain.get("chain").getAsString(),
                        "extNetWorkId", chain.get("extNetWorkId").getAsString(), "extNetWorkName", chain.get("extNetWorkName").getAsString(),
                        "displayName", network(call.state, chain.get("coin").getAsString(), chain.get("chain").getAsString()).get("chainName").getAsString(),
                        "currencyList", coins, "showBalance", 1));
            }
            return Json.obj("netWorkList", networks);
        });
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
            return page(rows, call);
        });
    }

    /** Credits (amount > 0) or debits the spot wallet and writes the change in the journal. */
    static void spot(State state, Account account, String coin, int bizCode, BigDecimal amount) {
        if (amount.signum() < 0) {
            account.debit(SPOT, coin, amount.negate());
        } else {
            account.credit(SPOT, coin, amount);
        }
        Entry entry = new Entry();
        entry.uid = account.uid;
        entry.coin = coin;
        entry.bizCode = bizCode;
        entry.amount = amount;
        entry.balance = account.balance(SPOT, coin);
        entry.value = amount.multiply(state.market.usdtPrice(coin));
        entry.createTime = System.currentTimeMillis();
        state.area(Records.class).journal.add(entry);
    }

    /** Moves the request's amount from one account kind of the sender to one of the receiver (the same or a family member). */
    static Object transfer(Call call, Exchange exchange, Account sender, Account receiver) {
        String from = KINDS.get(call.need("fromAccType"));
        String to = KINDS.get(call.need("toAccType"));
        String coin = call.need("currency");
        BigDecimal amount = call.dec("amount");
        if (from == null || to == null || (sender == receiver && from.equals(to)) || amount == null || amount.signum() <= 0) {
            throw new Refusal(10002, "Invalid transfer");
        }
        int family = UserArea.parentId(sender) == 0 ? MAIN_TO_SUB : SUB_TO_MAIN;
        if (from.equals(SPOT)) {
            spot(call.state, sender, coin, sender == receiver ? TRANSFER_OUT : family, amount.negate());
        } else {
            sender.debit(from, coin, amount);
        }
        if (to.equals(SPOT)) {
            spot(call.state, receiver, coin, sender == receiver ? TRANSFER_IN : family, amount);
        } else {
            receiver.credit(to, coin, amount);
        }
        exchange.sockets.pushUser(sender.uid);
        exchange.sockets.pushUser(receiver.uid);
        return Json.obj("status", 10, "currency", coin, "amountEv", ev(call.state, coin, amount), "createTime", System.currentTimeMillis());
    }

    /** The spot wallets of an account: each coin's balance with what open orders hold. */
    static List<Object> spotWallets(State state, Account account) {
        List<Object> wallets = new ArrayList<>();
        for (String coin : SpotArea.coins(account, SPOT)) {
            BigDecimal locked = account.balance(SPOT + SpotArea.LOCKED, coin);
            wallets.add(Json.obj("currency", coin, "balanceEv", ev(state, coin, account.balance(SPOT, coin).add(locked)),
                    "lockedTradingBalanceEv", ev(state, coin, locked), "lockedWithdrawEv", 0, "feeEv", 0));
        }
        return wallets;
    }

    /** The futures wallet of an account: its balance, what positions and orders use and what is left. */
    static List<Object> contractWallets(State state, Account account) {
        Futures.Book book = Futures.of(state, account);
        BigDecimal balance = account.balance(Futures.KIND, Futures.coin(state));
        return Json.list(Json.obj("currency", Futures.coin(state), "accountBalanceRv", Json.plain(balance), "equityRv", Json.plain(balance),
                "availableBalanceRv", Json.plain(Futures.available(state, account, book)),
                "totalUsedBalanceRv", Json.plain(Futures.used(book)), "bonusBalanceRv", "0"));
    }

    private static Object depositAddress(Call call) {
        Account account = call.account();
        String coin = call.need("currency");
        String chain = call.str("chainName", "");
        if (chain.isEmpty()) {
            chain = network(call.state, coin, null).get("chain").getAsString();
        }
        return Json.obj("address", address(call.state, account, coin, chain), "tag", "", "notice", false,
                "accountType", 1, "contractName", contract(call.state, chain, coin), "chainTokenUrl", "", "sign", "");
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
        spot(state, account, coin, DEPOSIT, amount);
        return deposit;
    }

    /** The contract of a token on a wallet chain ("" for the chain's own coin and for other chains). */
    static String contract(State state, String chain, String coin) {
        for (JsonElement element : state.seed.getAsJsonArray("walletChains")) {
            JsonObject token = element.getAsJsonObject().getAsJsonObject("tokens").getAsJsonObject(coin);
            if (element.getAsJsonObject().get("chain").getAsString().equals(chain) && token != null) {
                return token.get("contract").getAsString();
            }
        }
        return "";
    }

    /** What an outside wallet holds of a coin on a chain. */
    static BigDecimal onChain(State state, String address, String chain, String coin) {
        return state.area(Records.class).onChain.getOrDefault(address.toLowerCase() + "/" + chain + "/" + coin, BigDecimal.ZERO);
    }

    static void holds(State state, String address, String chain, String coin, BigDecimal amount) {
        state.area(Records.class).onChain.put(address.toLowerCase() + "/" + chain + "/" + coin, amount);
    }

    /**
     * The chain carries a wallet's transaction (from, to, and value or ERC-20 transfer data): the
     * coin leaves the wallet; sent to an account's deposit address it is that account's deposit.
     */
    static Account carry(State state, String chain, JsonObject tx) {
        JsonObject tokens = null;
        String coin = null;
        for (JsonElement element : state.seed.getAsJsonArray("walletChains")) {
            if (element.getAsJsonObject().get("chain").getAsString().equals(chain)) {
                tokens = element.getAsJsonObject().getAsJsonObject("tokens");
                coin = element.getAsJsonObject().get("coin").getAsString();
            }
        }
        String to = tx.get("to").getAsString();
        BigInteger units;
        if (tx.has("data")) {
            String data = tx.get("data").getAsString();
            for (Map.Entry<String, JsonElement> token : tokens.entrySet()) {
                if (token.getValue().getAsJsonObject().get("contract").getAsString().equalsIgnoreCase(to)) {
                    coin = token.getKey();
                }
            }
            to = "0x" + data.substring(10 + 24, 10 + 64);
            units = new BigInteger(data.substring(10 + 64), 16);
        } else {
            units = new BigInteger(tx.get("value").getAsString().substring(2), 16);
        }
        BigDecimal amount = new BigDecimal(units, tokens.getAsJsonObject(coin).get("decimals").getAsInt()).stripTrailingZeros();
        String from = tx.get("from").getAsString();
        if (onChain(state, from, chain, coin).compareTo(amount) < 0) {
            throw new IllegalStateException("the wallet " + from + " holds less than " + amount + " " + coin);
        }
        holds(state, from, chain, coin, onChain(state, from, chain, coin).subtract(amount));
        for (Map.Entry<String, String> address : state.area(Records.class).addresses.entrySet()) {
            if (address.getValue().equalsIgnoreCase(to) && address.getKey().endsWith("/" + coin + "/" + chain)) {
                Account account = state.account(Long.parseLong(address.getKey().split("/")[0]));
                deposit(state, account, coin, chain, amount);
                return account;
            }
        }
        holds(state, to, chain, coin, onChain(state, to, chain, coin).add(amount));
        return null;
    }

    static Map<String, Object> depositRow(State state, Deposit deposit) {
        int confirmations = network(state, deposit.coin, deposit.chain).get("confirmations").getAsInt();
        return Json.obj("id", deposit.id, "txHash", deposit.txHash, "status", "Success", "address", deposit.address,
                "amountEv", ev(state, deposit.coin, deposit.amount), "currency", deposit.coin, "chainName", deposit.chain,
                "type", "Deposit", "createdAt", deposit.createdAt, "confirmedHeight", confirmations,
                "needConfirmHeight", confirmations, "creditedConfirmHeight", confirmations, "accountType", 1);
    }

    /** One page of a list, by the request's offset and limit. */
    static List<Object> page(List<Object> rows, Call call) {
        int offset = (int) Math.min(call.num("offset", 0), rows.size());
        return new ArrayList<>(rows.subList(offset, (int) Math.min(offset + call.num("limit", 20), rows.size())));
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
