package exchange;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the exchange stand-in (see Exchange): buying crypto with fiat. The seed's "buyCrypto"
 * names the fiat and digital currencies, the amount limits and the channels; each channel quotes
 * the market price (P2PArea.marketPrice) with its own spread, and the amount it delivers for the
 * amount asked. Transak's order delivers to the account's deposit address. The partners' orders
 * are kept per account: unpaid, as their payment pages (stand-ins, not loaded) leave them; the
 * Google Pay checkout answers unpaid, so its order fails.
 */
final class BuyArea implements Area {

    /** The partners' orders per account, newest last. */
    static final class Records {
        final Map<Long, List<Map<String, Object>>> orders = new HashMap<>();
    }

    @Override
    public void register(Exchange exchange) {
        Router.Route config = call -> {
            JsonObject buy = call.state.seed.getAsJsonObject("buyCrypto");
            return Json.obj("defaultFiatCurrency", buy.getAsJsonArray("fiats").get(0).getAsString(),
                    "defaultDigitalCurrency", buy.getAsJsonArray("digitals").get(0).getAsString(),
                    "minBuyFiatAmount", buy.get("minBuyFiat").getAsString(), "maxBuyFiatAmount", buy.get("maxBuyFiat").getAsString(),
                    "minSellDigitalAmount", buy.get("minSellDigital").getAsString(),
                    "maxSellDigitalAmount", buy.get("maxSellDigital").getAsString(),
                    "supportBuyFiatCurrencyList", buy.get("fiats"), "supportBuyDigitalCurrencyList", buy.get("digitals"),
                    "supportSellFiatCurrencyList", buy.get("fiats"), "supportSellDigitalCurrencyList", buy.get("digitals"));
        };
        exchange.router.get("example-uni-trade/config/channels", config);
        exchange.router.get("selnenor-uni-trade/config/channels", config);
        exchange.router.get("example-uni-trade/buy-crypto/pricing/v2", call -> {
            boolean buying = call.need("side").equals("buy");
            String fiat = call.need("fiatCurrency");
            String digital = call.need("digitalCurrency");
            BigDecimal market = P2PArea.marketPrice(call.state, digital, fiat);
            List<String> types = Arrays.asList(call.str("types", "").split(","));
            List<Object> channels = new ArrayList<>();
            for (JsonElement element : call.state.seed.getAsJsonObject("buyCrypto").getAsJsonArray("channels")) {
                JsonObject channel = element.getAsJsonObject();
                if (call.has("types") && !types.contains(channel.get("type").getAsString())
                        || call.has("channelName") && !call.str("channelName").equals(channel.get("name").getAsString())) {
                    continue;
                }
                BigDecimal spread = channel.get("spread").getAsBigDecimal();
                BigDecimal price = market.multiply(buying ? BigDecimal.ONE.add(spread) : BigDecimal.ONE.subtract(spread))
                        .setScale(2, RoundingMode.HALF_UP);
                BigDecimal fiatAmount = buying ? call.dec("fiatAmount") : call.dec("digitalAmount").multiply(price).setScale(2, RoundingMode.DOWN);
                BigDecimal digitalAmount = buying ? fiatAmount.divide(price, 8, RoundingMode.DOWN) : call.dec("digitalAmount");
                Map<String, Object> quote = Json.obj("type", channel.get("type").getAsString(), "name", channel.get("name").getAsString(),
                        "fiatCurrency", fiat, "digitalCurrency", digital, "price", price.toPlainString(),
                        "unitPrice", price.toPlainString(), "fiatAmount", fiatAmount.toPlainString(),
                        "digitalAmount", digitalAmount.toPlainString(), "feeAmount", "0", "quoteId", UUID.randomUUID().toString(),
                        "supportPayWay", channel.get("supportPayWay"));
                // a channel of several ways to pay quotes each way alike (Google Pay's sub-channel)
                List<Object> subChannels = new ArrayList<>();
                for (JsonElement way : channel.has("subChannels") ? channel.getAsJsonArray("subChannels") : new JsonArray()) {
                    Map<String, Object> sub = new HashMap<>(quote);
                    sub.put("type", way.getAsString());
                    subChannels.add(sub);
                }
                quote.put("subChannels", subChannels);
                channels.add(quote);
            }
            return Json.obj("channels", channels);
        });
        exchange.router.post("example-uni-trade/third-party/risk-check", call -> {
            call.account();
            return "";
        });
        // the partner's order: it delivers the coin to the account's deposit address on the coin's first network
        exchange.router.post("exchange-uni-trade/buy-crypto/transak/place-order", call -> {
            Account account = call.account();
            String digital = call.need("digitalCurrency");
            String chain = FundsArea.network(call.state, digital, null).get("chain").getAsString();
            String orderId = order(call, account, "", "processing", digital, "fiatCurrency");
            return Json.obj("orderId", orderId, "url", "https://global.transak.example/?orderId=" + orderId, "network", chain,
                    "walletAddress", FundsArea.address(call.state, account, digital, chain),
                    "fiatAmount", call.need("fiatAmount"), "digitalAmount", call.need("digitalAmount"));
        });
        // Google Pay through a partner: its checkout page (outside, in a browser tab) answers unpaid
        exchange.router.post("exchange-uni-trade/third-party/order/create", call -> {
            Account account = call.account();
            String digital = call.need("cryptoCurrency");
            String chain = FundsArea.network(call.state, digital, null).get("chain").getAsString();
            String orderId = order(call, account, "GOOGLE_APPLE_PAY", "failed", digital, "fiat");
            return Json.obj("orderId", orderId, "submitUrl", "https://checkout.googlepay.example/?orderId=" + orderId,
                    "fiat", call.need("fiat"), "currency", digital, "fiatAmount", call.need("fiatAmount"),
                    "planCurrencyAmount", call.need("digitalAmount"), "channelName", call.need("channelName"),
                    "walletAddress", FundsArea.address(call.state, account, digital, chain));
        });
        exchange.router.get("example-uni-trade/third-party/latestOrder", call -> orders(call).stream()
                .filter(order -> order.get("orderId").equals(call.need("orderId"))).findFirst()
                .orElseThrow(() -> new Refusal(10002, "Order not found")));
        exchange.router.get("selnenor-uni-trade/third-party/orders", call -> {
            List<Map<String, Object>> rows = new ArrayList<>(orders(call));
            rows.removeIf(order -> call.has("paymentMethod") && !order.get("paymentMethod").equals(call.str("paymentMethod"))
                    || call.has("status") && !order.get("statusStr").equals(call.str("status"))
                    || call.has("currency") && !order.get("currency").equals(call.str("currency"))
                    || call.has("type") && !order.get("type").equals(call.str("type")));
            Collections.reverse(rows);
            int from = (int) Math.min(call.num("offset", 0), rows.size());
            return Json.obj("total", rows.size(), "rows", rows.subList(from, (int) Math.min(from + call.num("limit", 20), rows.size())));
        });
        // card orders: no card payment is made through this stand-in, so the account has none
        exchange.router.get("example-uni-trade/buy-crypto/b2c/order/list", call -> {
            call.account();
            return Json.obj("total", 0, "rows", List.of());
        });
        // all orders kept here are third-party orders (Google Pay's through a partner too)
        exchange.router.get("selnenor-uni-trade/buy-crypto/last-trade", call ->
                orders(call).isEmpty() ? Json.obj() : Json.obj("paymentMethod", "Third-Party"));
    }

    private static List<Map<String, Object>> orders(Call call) {
        return call.state.area(Records.class).orders.getOrDefault(call.account().uid, List.of());
    }

    /** Keeps a partner's buy order as the history lists it; its id. */
    private static String order(Call call, Account account, String paymentMethod, String status, String digital, String fiatName) {
        String orderId = UUID.randomUUID().toString();
        call.state.area(Records.class).orders.computeIfAbsent(account.uid, k -> new ArrayList<>()).add(Json.obj(
                "orderId", orderId, "createTime", System.currentTimeMillis(), "channelName", call.need("channelName"),
                "currency", digital, "currencyAmount", call.need("digitalAmount"), "fiat", call.need(fiatName),
                "fiatAmount", call.need("fiatAmount"), "type", "purchase", "statusStr", status,
                "payType", paymentMethod.isEmpty() ? "" : "GOOGLE_PAY", "paymentMethod", paymentMethod));
        return orderId;
    }
}
