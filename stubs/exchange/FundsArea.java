package exchange;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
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
 * The spot and the futures wallet each keep a journal of their changes (transfers, and the
 * deposits and withdrawals and the moves to and from the other products, or the futures' realised
 * PnL), which their funding records list; so do the lending, margin and fiat accounts (their areas
 * write and list them).
 */
final class FundsArea implements Area {

    /** The account kinds, as Account keeps them, by the app's transfer names. */
    static final String SPOT = "spot";
    static final Map<String, String> KINDS = Map.of("SPOT", SPOT, "CONTRACT", "contract", "MARGIN", "margin",
            "LENDING", "lending", "COPY_TRADE", "copy", "PILOT_CONTRACT", "pilot", "ONCHAIN_EARN", "earn");
    /** The journal codes of a transfer into or out of the lending and the margin account. */
    static final Map<String, Integer> TRANSFERS = Map.of(LendingArea.LENDING, LendingArea.SPOT_TRANSFER, MarginArea.MARGIN, MarginArea.TRANSFER);

    /** The spot wallet's journal codes (bizCode): deposit, withdrawal, transfer out / in. */
    static final int DEPOSIT = 1;
    static final int WITHDRAW = 2;
    static final int TRANSFER_OUT = 10;
    static final int TRANSFER_IN = 11;
    /** Between a main account and its sub-account, on both sides: main to sub, sub to main. */
    static final int MAIN_TO_SUB = 3;
    static final int SUB_TO_MAIN = 4;
    /** The futures wallet's journal types: realised PnL, transfer; sub to main and main to sub, on both sides. */
    static final int FUTURES_PNL = 1;
    static final int FUTURES_TRANSFER = 2;
    static final int FUTURES_SUB_TO_MAIN = 5;
    static final int FUTURES_MAIN_TO_SUB = 6;

    /** One change of a balance (spot, futures, or EarnArea's savings and on-chain receipts), as the funding records list it. */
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
        /** The futures wallet's journal, its types as bizCode. */
        final List<Entry> futures = new ArrayList<>();
        /** The other accounts' journals (lending, margin, fiat), by account kind. */
        final Map<String, List<Entry>> accounts = new HashMap<>();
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
            List<Object> rows = new ArrayList<>();
            for (Entry entry : entries(call.state.area(Records.class).journal, call.account(), call.str("currency", ""), call.str("bizCode", ""))) {
                rows.add(Json.obj("currencyCode", entry.coin, "bizCode", entry.bizCode, "side", entry.amount.signum(),
                        "amountEv", ev(call.state, entry.coin, entry.amount.abs()),
                        "balanceEv", ev(call.state, entry.coin, entry.balance), "createTime", entry.createTime));
            }
            return Json.obj("total", rows.size(), "rows", page(rows, call));
        });
        // the futures wallet's records, newest first, by coin and types ("5, 6")
        exchange.router.get("selnenor-user/wallets/v2/tradeAccountDetail", call -> {
            List<Object> rows = new ArrayList<>();
            for (Entry entry : entries(call.state.area(Records.class).futures, call.account(), call.str("currency", ""), call.str("type", ""))) {
                rows.add(Json.obj("currency", entry.coin, "type", entry.bizCode, "amountRv", Json.plain(entry.amount),
                        "balanceRv", Json.plain(entry.balance), "createTime", entry.createTime));
            }
            return Json.obj("total", rows.size(), "rows", page(rows, call));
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
        journal(state, account, SPOT, coin, bizCode, amount);
    }

    /** Writes a change, already made, of an account kind's balance (spot, futures, lending, margin, fiat) in its journal. */
    static void journal(State state, Account account, String kind, String coin, int bizCode, BigDecimal amount) {
        journal(state, kind).add(entry(state, account, coin, bizCode, amount, account.balance(kind, coin)));
    }

    /** The journal of an account kind. */
    static List<Entry> journal(State state, String kind) {
        Records records = state.area(Records.class);
        return kind.equals(SPOT) ? records.journal : kind.equals(Futures.KIND) ? records.futures
                : records.accounts.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /** A change of one of an account's balances, made now, with that balance after it. */
    static Entry entry(State state, Account account, String coin, int bizCode, BigDecimal amount, BigDecimal balance) {
        Entry entry = new Entry();
        entry.uid = account.uid;
        entry.coin = coin;
        entry.bizCode = bizCode;
        entry.amount = amount;
        entry.balance = balance;
        entry.value = amount.multiply(state.market.usdtPrice(coin));
        entry.createTime = System.currentTimeMillis();
        return entry;
    }

    /** An account's entries of a journal, newest first, of a coin and of codes ("1,256"), each all when empty. */
    static List<Entry> entries(List<Entry> journal, Account account, String coin, String codes) {
        List<String> wanted = List.of(codes.split(",\\s*"));
        List<Entry> entries = new ArrayList<>();
        for (int i = journal.size() - 1; i >= 0; i--) {
            Entry entry = journal.get(i);
            if (entry.uid == account.uid && (coin.isEmpty() || coin.equals(entry.coin))
                    && (wanted.contains("") || wanted.contains(String.valueOf(entry.bizCode)))) {
                entries.add(entry);
            }
        }
        return entries;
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
        int futures = sender == receiver ? FUTURES_TRANSFER : family == MAIN_TO_SUB ? FUTURES_MAIN_TO_SUB : FUTURES_SUB_TO_MAIN;
        if (from.equals(SPOT)) {
            spot(call.state, sender, coin, sender == receiver ? TRANSFER_OUT : family, amount.negate());
        } else {
            sender.debit(from, coin, amount);
        }
        if (from.equals(Futures.KIND) || TRANSFERS.containsKey(from)) {
            journal(call.state, sender, from, coin, TRANSFERS.getOrDefault(from, futures), amount.negate());
        }
        if (to.equals(SPOT)) {
            spot(call.state, receiver, coin, sender == receiver ? TRANSFER_IN : family, amount);
        } else {
            receiver.credit(to, coin, amount);
        }
        if (to.equals(Futures.KIND) || TRANSFERS.containsKey(to)) {
            journal(call.state, receiver, to, coin, TRANSFERS.getOrDefault(to, futures), amount);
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
                "totalUsedBalanceRv", Json.plain(Futures.used(state, book)), "bonusBalanceRv", "0"));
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
        spot(state, account, coin, DEPOSIT, amount);
        return deposit;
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
