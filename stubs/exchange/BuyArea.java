package exchange;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Part of the exchange stand-in (see Exchange): buying crypto with fiat. The seed's "buyCrypto"
 * names the fiat and digital currencies, the amount limits and the channels; each channel quotes
 * the market price (P2PArea.marketPrice) with its own spread, and the amount it delivers for the
 * amount asked. Transak's order delivers to the account's deposit address.
 */
final class BuyArea implements Area {

    @Override
    public void register(Exchange exchange) {
        exchange.router.get("example-uni-trade/config/channels", call -> {
            JsonObject buy = call.state.seed.getAsJsonObject("buyCrypto");
            return Json.obj("defaultFiatCurrency", buy.getAsJsonArray("fiats").get(0).getAsString(),
                    "defaultDigitalCurrency", buy.getAsJsonArray("digitals").get(0).getAsString(),
                    "minBuyFiatAmount", buy.get("minBuyFiat").getAsString(), "maxBuyFiatAmount", buy.get("maxBuyFiat").getAsString(),
                    "minSellDigitalAmount", buy.get("minSellDigital").getAsString(),
                    "maxSellDigitalAmount", buy.get("maxSellDigital").getAsString(),
                    "supportBuyFiatCurrencyList", buy.get("fiats"), "supportBuyDigitalCurrencyList", buy.get("digitals"),
                    "supportSellFiatCurrencyList", buy.get("fiats"), "supportSellDigitalCurrencyList", buy.get("digitals"));
        });
        exchange.router.get("example-uni-trade/buy-crypto/pricing/v2", call -> {
            boolean buying = call.need("side").equals("buy");
            String fiat = call.need("fiatCurrency");
            String digital = call.need("digitalCurrency");
            BigDecimal market = P2PArea.marketPrice(call.state, digital, fiat);
            List<Object> channels = new ArrayList<>();
            for (JsonElement element : call.state.seed.getAsJsonObject("buyCrypto").getAsJsonArray("channels")) {
                JsonObject channel = element.getAsJsonObject();
                BigDecimal spread = channel.get("spread").getAsBigDecimal();
                BigDecimal price = market.multiply(buying ? BigDecimal.ONE.add(spread) : BigDecimal.ONE.subtract(spread))
                        .setScale(2, RoundingMode.HALF_UP);
                BigDecimal fiatAmount = buying ? call.dec("fiatAmount") : call.dec("digitalAmount").multiply(price).setScale(2, RoundingMode.DOWN);
                BigDecimal digitalAmount = buying ? fiatAmount.divide(price, 8, RoundingMode.DOWN) : call.dec("digitalAmount");
                channels.add(Json.obj("type", channel.get("type").getAsString(), "name", channel.get("name").getAsString(),
                        "fiatCurrency", fiat, "digitalCurrency", digital, "price", price.toPlainString(),
                        "unitPrice", price.toPlainString(), "fiatAmount", fiatAmount.toPlainString(),
                        "digitalAmount", digitalAmount.toPlainString(), "feeAmount", "0", "quoteId", UUID.randomUUID().toString(),
                        "supportPayWay", channel.get("supportPayWay")));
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
            String orderId = UUID.randomUUID().toString();
            return Json.obj("orderId", orderId, "url", "https://global.transak.example/?orderId=" + orderId, "network", chain,
                    "walletAddress", FundsArea.address(call.state, account, digital, chain),
                    "fiatAmount", call.need("fiatAmount"), "digitalAmount", call.need("digitalAmount"));
        });
    }
}
