package exchange;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the exchange stand-in (see Exchange): fiat money held with the exchange's bank partner.
 * The seed's "fiatBank" names the currencies, their limits and bank-transfer methods, and the
 * partner's receiving account; a transfer to it carries the account's own reference code. What
 * arrives there goes to the account's fiat wallet, which the "service.unitrade" topic pushes with
 * a notice of the deposit. Money goes out to the bank accounts the user adds: a withdrawal takes
 * the amount from the fiat wallet at once and stays processing at the bank. A business account
 * (KYB) is served once its business is verified. The fiat wallet's journal (FundsArea's) keeps its
 * deposits, withdrawals and the fiat balance's buys and sells (BuyArea), which its funding records list.
 */
final class FiatArea implements Area {

    /** The account kind of fiat money. */
    static final String FIAT = "fiat";
    /** The fiat wallet's journal categories: an entry's bizCode is its category's place here. */
    static final List<String> CATEGORIES = List.of("FIAT_WIRE_DEPOSIT", "FIAT_WITHDRAWAL", "BUY_CRYPTO", "SELL_CRYPTO");

    /** Fiat deposits per account, newest last. */
    static final class Records {
        final Map<Long, List<Map<String, Object>>> deposits = new HashMap<>();
        /** Bank accounts added for withdrawals, and the withdrawals, per account, newest last. */
        final Map<Long, List<Map<String, Object>>> bankAccounts = new HashMap<>();
        final Map<Long, List<Map<String, Object>>> withdrawals = new HashMap<>();
    }

    @Override
    public void register(Exchange exchange) {
        exchange.sockets.userTopic("service.unitrade", (conn, params, out) -> {
            List<Object> wallets = new ArrayList<>();
            exchange.state().account(conn.uid).wallet(FIAT).forEach((currency, balance) -> wallets.add(Json.obj(
                    "currency", currency, "balanceEv", balance.movePointRight(2).longValue())));
            out.add(Json.obj("msgType", "unitrade.fiat.balance", "pushType", "snapshot", "payload", wallets));
        });
        exchange.router.get("selnenor-uni-trade/fiat/deposit/order/query", call -> {
            List<Map<String, Object>> rows = new ArrayList<>(call.state.area(Records.class).deposits.getOrDefault(call.account().uid, List.of()));
            rows.removeIf(row -> call.has("fiatCurrency") && !call.str("fiatCurrency").equals(row.get("fiatCurrency")));
            Collections.reverse(rows);
            int from = (int) Math.min(call.num("pageNum", 0) * call.num("pageSize", 20), rows.size());
            return Json.obj("total", rows.size(), "rows", rows.subList(from, (int) Math.min(from + call.num("pageSize", 20), rows.size())));
        });
        exchange.router.post("selnenor-uni-trade/fiat/event/receive/confirm", call -> {
            call.account();
            return "";
        });
        exchange.router.get("selnenor-uni-trade/legend/pre-process/ban-ip-check", call -> {
            call.account();
            return Json.obj("banStatus", 0, "interrupted", false);
        });
        exchange.router.get("otc/legend/query-kyc-approved/v3", call ->
                "Verified".equals(call.account().settings.get("kycStatus")) && KycArea.partnerMissing(call.account()).isEmpty());
        exchange.router.get("selnenor-uni-trade/fiat/deposit/config", call -> {
            call.account();
            List<Object> currencies = new ArrayList<>();
            for (JsonElement element : bank(call).getAsJsonArray("currencies")) {
                JsonObject currency = element.getAsJsonObject();
                List<Object> methods = new ArrayList<>();
                for (JsonElement m : currency.getAsJsonArray("methods")) {
                    JsonObject method = m.getAsJsonObject();
                    methods.add(Json.obj("name", method.get("name").getAsString(), "desc", method.get("desc").getAsString(),
                            "feeAmount", method.get("fee").getAsString(), "estimatedTimeDesc", method.get("time").getAsString()));
                }
                currencies.add(Json.obj("name", currency.get("name").getAsString(), "minAmount", currency.get("min").getAsString(),
                        "maxAmount", currency.get("max").getAsString(), "methods", methods));
            }
            String first = bank(call).getAsJsonArray("currencies").get(0).getAsJsonObject().get("name").getAsString();
            return Json.obj("defaultFiatCurrency", first, "fiatCurrencyConfigs", currencies);
        });
        exchange.router.get("selnenor-uni-trade/fiat/deposit/account/query", call -> {
            Account account = call.account();
            JsonObject bank = bank(call);
            return Json.obj("depositAccountList", List.of(
                    Json.obj("key", "Beneficiary", "value", bank.get("beneficiary").getAsString()),
                    Json.obj("key", "IBAN", "value", bank.get("iban").getAsString()),
                    Json.obj("key", "BIC", "value", bank.get("bic").getAsString()),
                    Json.obj("key", "Reference code", "value", reference(account, call.need("fiatCurrency")))));
        });
        // the bank partner's review of a business account (KYB): approved once its business is verified
        exchange.router.get("selnenor-uni-trade/fiat/kyb/status", call -> kybStatus(call.account()));
        // a business not yet approved is mailed what the partner still needs
        exchange.router.get("selnenor-uni-trade/fiat/kyb/status/notify", call -> {
            Account account = call.account();
            if (!kybStatus(account).equals("approved")) {
                call.state.outbox.add(new State.Mail(account.email, "kyb", ""));
            }
            return "";
        });
        // the fiat wallet's funding records, newest first, by currency and category (bizType), pageNum from 1
        exchange.router.get("selnenor-uni-trade/fiat/balance/change/query", call -> {
            List<Object> rows = new ArrayList<>();
            String category = call.has("bizType") ? String.valueOf(CATEGORIES.indexOf(call.str("bizType"))) : "";
            for (FundsArea.Entry entry : FundsArea.entries(FundsArea.journal(call.state, FIAT), call.account(), call.str("fiatCurrency", ""), category)) {
                String name = CATEGORIES.get(entry.bizCode);
                rows.add(Json.obj("opCategory", name, "opCategoryName", name.charAt(0) + name.substring(1).replace('_', ' ').toLowerCase(),
                        "currency", entry.coin, "changeAmount", Json.plain(entry.amount), "balance", Json.plain(entry.balance),
                        "thirdPartyTime", entry.createTime));
            }
            return LendingArea.page(call, rows);
        });
        registerWithdraw(exchange);
    }

    /** Writes a change, already made, of the fiat wallet in its journal under a category. */
    static void journal(State state, Account account, String currency, String category, BigDecimal amount) {
        FundsArea.journal(state, account, FIAT, currency, CATEGORIES.indexOf(category), amount);
    }

    private static String kybStatus(Account account) {
        if (!Integer.valueOf(1).equals(account.settings.get("accountType"))) {
            throw new Refusal(10001, "Not a business account");
        }
        return "Verified".equals(account.settings.get("kycStatus")) ? "approved" : "pending";
    }

    private static void registerWithdraw(Exchange exchange) {
        exchange.router.get("selnenor-uni-trade/fiat/withdraw/config/v2", call -> {
            Account account = call.account();
            List<Object> currencies = new ArrayList<>();
            for (JsonElement element : bank(call).getAsJsonArray("withdraw")) {
                JsonObject currency = element.getAsJsonObject();
                String name = currency.get("name").getAsString();
                currencies.add(Json.obj("currency", name, "balance", account.balance(FIAT, name).toPlainString(),
                        "minAmount", currency.get("min").getAsString(), "maxAmount", currency.get("max").getAsString(),
                        "scale", 2, "receiveMethodList", currency.get("methods")));
            }
            return Json.obj("defaultCurrency", bank(call).getAsJsonArray("withdraw").get(0).getAsJsonObject().get("name").getAsString(),
                    "fiatCurrenciesList", currencies);
        });
        exchange.router.get("selnenor-uni-trade/fiat/withdraw/account/fields", call -> {
            call.account();
            return Json.obj("accountFields", bank(call).get("accountFields"), "bankFields", bank(call).get("bankFields"));
        });
        exchange.router.get("selnenor-uni-trade/fiat/withdraw/account/countries", call -> {
            call.account();
            return method(call, call.need("fiatCurrency"), call.need("type")).get("countries");
        });
        exchange.router.post("selnenor-uni-trade/fiat/withdraw/account/add", call -> {
            Account account = call.account();
            JsonObject method = method(call, call.need("currency"), call.need("payment_method"));
            call.state.area(Records.class).bankAccounts.computeIfAbsent(account.uid, k -> new ArrayList<>()).add(Json.obj(
                    "bankId", UUID.randomUUID().toString(), "type", method.get("type").getAsString(),
                    "fiatCurrency", call.need("currency"), "bankName", call.need("bank_name"),
                    "bankAccountNumber", call.need("bank_account_number"), "fee", method.get("fee").getAsString(),
                    "arrival", method.get("desc").getAsString()));
            return "";
        });
        exchange.router.get("selnenor-uni-trade/fiat/withdraw/account/query", call -> {
            List<Map<String, Object>> cards = new ArrayList<>(bankAccounts(call));
            cards.removeIf(card -> !card.get("fiatCurrency").equals(call.need("fiatCurrency")) || !card.get("type").equals(call.need("type")));
            return cards;
        });
        exchange.router.post("selnenor-uni-trade/fiat/withdraw/submit", call -> {
            Account account = call.account();
            Map<String, Object> card = bankAccounts(call).stream().filter(c -> c.get("bankId").equals(call.need("bankId")))
                    .findFirst().orElseThrow(() -> new Refusal(10002, "Bank account not found"));
            String currency = call.need("fiatCurrency");
            account.debit(FIAT, currency, call.dec("fiatAmount"));
            journal(call.state, account, currency, "FIAT_WITHDRAWAL", call.dec("fiatAmount").negate());
            String orderId = UUID.randomUUID().toString();
            call.state.area(Records.class).withdrawals.computeIfAbsent(account.uid, k -> new ArrayList<>()).add(Json.obj(
                    "orderId", orderId, "opCategoryName", method(call, currency, (String) card.get("type")).get("name").getAsString(),
                    "fiatCurrency", currency, "fiatAmount", call.dec("fiatAmount").toPlainString(), "feeAmount", card.get("fee"),
                    "status", "Processing", "bankName", card.get("bankName"), "bankAccountNumber", card.get("bankAccountNumber"),
                    "createTime", System.currentTimeMillis()));
            exchange.sockets.pushUser(account.uid);
            return Json.obj("orderId", orderId, "result", "success", "amount", call.need("fiatAmount"), "currency", currency,
                    "arrival", card.get("arrival"));
        });
        exchange.router.get("selnenor-uni-trade/fiat/withdraw/order/query", call -> {
            List<Map<String, Object>> rows = new ArrayList<>(call.state.area(Records.class).withdrawals.getOrDefault(call.account().uid, List.of()));
            rows.removeIf(row -> !call.str("fiatCurrency", "").isEmpty() && !call.str("fiatCurrency").equals(row.get("fiatCurrency"))
                    || call.has("status") && !call.str("status").equals(row.get("status")));
            Collections.reverse(rows);
            int from = (int) Math.min(call.num("pageNum", 0) * call.num("pageSize", 20), rows.size());
            return Json.obj("total", rows.size(), "rows", rows.subList(from, (int) Math.min(from + call.num("pageSize", 20), rows.size())));
        });
    }

    private static List<Map<String, Object>> bankAccounts(Call call) {
        return bankAccounts(call.state, call.account());
    }

    static List<Map<String, Object>> bankAccounts(State state, Account account) {
        return state.area(Records.class).bankAccounts.getOrDefault(account.uid, List.of());
    }

    /** A way to withdraw a currency, by its type. */
    private static JsonObject method(Call call, String currency, String type) {
        for (JsonElement element : bank(call).getAsJsonArray("withdraw")) {
            JsonObject config = element.getAsJsonObject();
            for (JsonElement m : config.getAsJsonArray("methods")) {
                if (config.get("name").getAsString().equals(currency) && m.getAsJsonObject().get("type").getAsString().equals(type)) {
                    return m.getAsJsonObject();
                }
            }
        }
        throw new Refusal(10002, "No such withdraw method");
    }

    /** A bank transfer with the account's reference code arrives: the fiat wallet has it, the app is told. */
    static void transferArrives(Exchange exchange, Account account, String currency, BigDecimal amount) {
        account.credit(FIAT, currency, amount);
        journal(exchange.state(), account, currency, "FIAT_WIRE_DEPOSIT", amount);
        JsonObject method = exchange.state().seed.getAsJsonObject("fiatBank").getAsJsonArray("currencies").asList().stream()
                .map(JsonElement::getAsJsonObject).filter(c -> c.get("name").getAsString().equals(currency)).findFirst()
                .orElseThrow().getAsJsonArray("methods").get(0).getAsJsonObject();
        exchange.state().area(Records.class).deposits.computeIfAbsent(account.uid, k -> new ArrayList<>()).add(Json.obj(
                "outerOrderId", UUID.randomUUID().toString(), "opCategoryName", method.get("desc").getAsString(),
                "payMethod", method.get("name").getAsString(), "fiatCurrency", currency, "fiatAmount", amount.toPlainString(),
                "status", "SUCCESS", "outerCompleteTime", System.currentTimeMillis()));
        exchange.sockets.pushUser(account.uid);
        exchange.sockets.sendUser(account.uid, Json.obj("msgType", "unitrade.fiat.deposit.success.notification",
                "payload", List.of(Json.obj("eventId", UUID.randomUUID().toString(), "fiatCurrency", currency,
                        "fiatAmount", amount.toPlainString(), "successAt", System.currentTimeMillis()))));
    }

    private static JsonObject bank(Call call) {
        return call.state.seed.getAsJsonObject("fiatBank");
    }

    /** The code a transfer to the partner's account carries, so it is credited to this account. */
    static String reference(Account account, String currency) {
        return currency + "-" + account.uid;
    }
}
