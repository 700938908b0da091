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
 * a notice of the deposit.
 */
final class FiatArea implements Area {

    /** The account kind of fiat money. */
    static final String FIAT = "fiat";

    /** Fiat deposits per account, newest last. */
    static final class Records {
        final Map<Long, List<Map<String, Object>>> deposits = new HashMap<>();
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
                "Verified".equals(call.account().settings.get("kycStatus")));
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
    }

    /** A bank transfer with the account's reference code arrives: the fiat wallet has it, the app is told. */
    static void transferArrives(Exchange exchange, Account account, String currency, BigDecimal amount) {
        account.credit(FIAT, currency, amount);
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
