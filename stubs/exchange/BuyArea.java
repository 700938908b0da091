/*
 * Registers the buy-and-sell routes on the exchange's router. All orders and cards live in the
 * State's shared Records and are kept per account uid, newest last, so each history route reverses
 * a copy before applying offset and limit. Fixed values are returned in several places: the fee is
 * always "0", kycExempt is always false, and every card is bound to the "Mercuryo" channel. A card
 * order only becomes paid once challengePassed is called with its id. That call must come after
 * place-order or retry-with-cvv2 has set the order to NEED_3DS.
 */
package exchange;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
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
 * Google Pay checkout answers unpaid, so its order fails. A card is bound from its number, encrypted
 * with the key handed out (AES-GCM): the card issuer accepts a number that passes the Luhn check,
 * with no challenge (no 3-D Secure page). The card channel quotes an account's bound cards, so it is
 * offered once one is bound. A buy with a saved card needs the CVV bound with it; the issuer then
 * asks for its 3-D Secure challenge (a page, not loaded), and once the cardholder passes it the
 * order is paid and the coin goes to the spot wallet. A wrong CVV leaves the order asking for it again.
 */
final class BuyArea implements Area {

    /** The key cards come encrypted with: the exchange's own, kept over runs as the app keeps it once fetched. */
    private static final byte[] CARD_KEY = new byte[32];
    /** The spot journal's codes: a fiat balance buy and sell, a partner's order paid. */
    static final int CREDIT_BUY = 99;
    static final int CREDIT_SELL = 101;
    static final int THIRD_PARTY_BUY = 97;

    static {
        new SecureRandom().nextBytes(CARD_KEY);
    }

    /** The partners' orders, the bound cards, the card orders and the fiat balance orders per account, newest last. */
    static final class Records {
        final Map<Long, List<Map<String, Object>>> orders = new HashMap<>();
        final Map<Long, List<Map<String, Object>>> cards = new HashMap<>();
        final Map<Long, List<Map<String, Object>>> cardOrders = new HashMap<>();
        final Map<Long, List<Map<String, Object>>> fiatOrders = new HashMap<>();
        /** The CVV each card was bound with, by card id (the issuer's, not listed). */
        final Map<Object, String> cvvs = new HashMap<>();
        int lastCardId;
    }

    @Override
    public void register(Exchange exchange) {
        // the channels' pair: the one asked (fiat, digitalCurrency) where it is offered, else the first offered
        Router.Route config = call -> {
            JsonObject buy = call.state.seed.getAsJsonObject("buyCrypto");
            JsonArray fiats = buy.getAsJsonArray("fiats").deepCopy();
            // the fiat balance channel pays in (and sells to) the account's fiat currencies
            Account account = call.accountOrNull();
            if (account != null && call.str("types", "").contains("FIAT_BALANCE_V2")) {
                account.wallet(FiatArea.FIAT).keySet().stream().filter(c -> !fiats.contains(new JsonPrimitive(c))).forEach(fiats::add);
            }
            JsonArray digitals = buy.getAsJsonArray("digitals");
            return Json.obj("defaultFiatCurrency", fiats.contains(new JsonPrimitive(call.str("fiat", ""))) ? call.str("fiat") : fiats.get(0).getAsString(),
                    "defaultDigitalCurrency", digitals.contains(new JsonPrimitive(call.str("digitalCurrency", "")))
                            ? call.str("digitalCurrency") : digitals.get(0).getAsString(),
                    "minBuyFiatAmount", buy.get("minBuyFiat").getAsString(), "maxBuyFiatAmount", buy.get("maxBuyFiat").getAsString(),
                    "minSellDigitalAmount", buy.get("minSellDigital").getAsString(),
                    "maxSellDigitalAmount", buy.get("maxSellDigital").getAsString(),
                    "supportBuyFiatCurrencyList", fiats, "supportBuyDigitalCurrencyList", buy.get("digitals"),
                    "supportSellFiatCurrencyList", fiats, "supportSellDigitalCurrencyList", buy.get("digitals"));
        };
        exchange.router.get("example-uni-trade/config/channels", config);
        exchange.router.get("selnenor-uni-trade/config/channels", config);
        exchange.router.get("example-uni-trade/buy-crypto/pricing/v2", call -> {
            boolean buying = call.need("side").equals("buy");
            String fiat = call.need("fiatCurrency");
            String digital = call.need("digitalCurrency");
            BigDecimal market = marketPrice(call.state, digital, fiat);
            List<String> types = Arrays.asList(call.str("types", "").split(","));
            Account account = call.accountOrNull();
            List<Map<String, Object>> bound = account == null ? List.of() : cards(call.state, account);
            List<Object> channels = new ArrayList<>();
            for (JsonElement element : call.state.seed.getAsJsonObject("buyCrypto").getAsJsonArray("channels")) {
                JsonObject channel = element.getAsJsonObject();
                if (call.has("types") && !types.contains(channel.get("type").getAsString())
                        || call.has("channelName") && !call.str("channelName").equals(channel.get("name").getAsString())
                        || channel.has("boundCards") && bound.isEmpty()
                        || (channel.has("fiatBalance") ? account == null || !account.wallet(FiatArea.FIAT).containsKey(fiat)
                                : !call.state.seed.getAsJsonObject("buyCrypto").getAsJsonArray("fiats").contains(new JsonPrimitive(fiat)))) {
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
                if (channel.has("boundCards")) {
                    List<Object> cardPrices = new ArrayList<>();
                    for (Map<String, Object> card : bound) {
                        Map<String, Object> cardPrice = new HashMap<>(quote);
                        cardPrice.keySet().retainAll(List.of("fiatAmount", "digitalAmount", "price", "unitPrice", "feeAmount"));
                        cardPrice.putAll(Json.obj("cardId", card.get("id"), "paymentCardId", card.get("paymentCardId"),
                                "cardType", card.get("cardType"), "cardName", card.get("cardName"), "cardNumber", card.get("cardNumber"),
                                "channelName", card.get("channelName"), "isPciCard", true, "needCvv", true));
                        cardPrices.add(cardPrice);
                    }
                    quote.put("cardPrices", cardPrices);
                    quote.put("addNewCard", true);
                }
                if (channel.has("fiatBalance") && !buying) {
                    destinations(call, account, quote);
                }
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
        registerCards(exchange);
        registerCardOrders(exchange);
        registerFiatBalance(exchange);
        // the newest order's way to pay (Google Pay's through a partner is a third-party order too)
        exchange.router.get("selnenor-uni-trade/buy-crypto/last-trade", call -> {
            List<Map<String, Object>> card = cardOrders(call.state, call.account());
            long partner = orders(call).isEmpty() ? 0 : (long) orders(call).get(orders(call).size() - 1).get("createTime");
            long byCard = card.isEmpty() ? 0 : (long) card.get(card.size() - 1).get("createTime");
            List<Map<String, Object>> fiat = fiatOrders(call.state, call.account());
            long byFiat = fiat.isEmpty() ? 0 : (long) fiat.get(fiat.size() - 1).get("time");
            return partner == 0 && byCard == 0 && byFiat == 0 ? Json.obj() : Json.obj("paymentMethod",
                    byFiat > Math.max(partner, byCard) ? "Fiat Balance" : partner > byCard ? "Third-Party" : "Card");
        });
    }

    /**
     * A sell of the fiat balance channel goes to the fiat balance or by the bank partner's ways to
     * withdraw the fiat, each less its fee, to one of the account's bank accounts for that way.
     */
    private static void destinations(Call call, Account account, Map<String, Object> quote) {
        String fiat = (String) quote.get("fiatCurrency");
        BigDecimal gross = new BigDecimal((String) quote.get("fiatAmount"));
        Map<String, Object> balance = Json.obj("type", "balance", "title", fiat + " Balance", "arrival", "Instant",
                "fiatAmount", gross.toPlainString(), "digitalAmount", quote.get("digitalAmount"), "price", quote.get("price"),
                "unitPrice", quote.get("price"), "feeAmount", "0", "bankChargeFeeAmount", "0");
        List<Object> destinations = Json.list(balance);
        List<Object> banks = new ArrayList<>();
        for (JsonElement element : call.state.seed.getAsJsonObject("fiatBank").getAsJsonArray("withdraw")) {
            if (!element.getAsJsonObject().get("name").getAsString().equals(fiat)) {
                continue;
            }
            for (JsonElement m : element.getAsJsonObject().getAsJsonArray("methods")) {
                JsonObject method = m.getAsJsonObject();
                Map<String, Object> wire = new HashMap<>(balance);
                wire.putAll(Json.obj("type", method.get("type").getAsString(), "title", method.get("name").getAsString(),
                        "arrival", method.get("desc").getAsString(), "bankChargeFeeAmount", method.get("fee").getAsString(),
                        "fiatAmount", gross.subtract(method.get("fee").getAsBigDecimal()).max(BigDecimal.ZERO).toPlainString()));
                destinations.add(wire);
                for (Map<String, Object> bank : FiatArea.bankAccounts(call.state, account)) {
                    if (bank.get("fiatCurrency").equals(fiat) && bank.get("type").equals(wire.get("type"))) {
                        Map<String, Object> price = new HashMap<>(wire);
                        price.keySet().retainAll(List.of("type", "fiatAmount", "digitalAmount", "price", "unitPrice", "feeAmount", "bankChargeFeeAmount"));
                        price.putAll(Json.obj("bankId", bank.get("bankId"), "bankName", bank.get("bankName"),
                                "accountNumber", bank.get("bankAccountNumber")));
                        banks.add(price);
                    }
                }
            }
        }
        quote.put("destinationPrices", destinations);
        quote.put("cardPrices", banks);
    }

    /**
     * The fiat balance channel: a buy pays from the fiat wallet and the coin goes to the spot
     * wallet at the channel's price; a sell pays the fiat to the fiat wallet, or by wire (its fee
     * off) to a bank account, which takes its days. The history lists these orders.
     */
    private static void registerFiatBalance(Exchange exchange) {
        exchange.router.post("example-uni-trade/buy-crypto/fiat-balance/place-order", call -> {
            Account account = call.account();
            boolean buying = call.need("side").equals("buy");
            String fiat = call.need("fiatCurrency");
            String digital = call.need("digitalCurrency");
            JsonObject channel = call.state.seed.getAsJsonObject("buyCrypto").getAsJsonArray("channels").asList().stream()
                    .map(JsonElement::getAsJsonObject).filter(c -> c.has("fiatBalance")).findFirst().orElseThrow();
            BigDecimal spread = channel.get("spread").getAsBigDecimal();
            BigDecimal price = marketPrice(call.state, digital, fiat).multiply(buying ? BigDecimal.ONE.add(spread) : BigDecimal.ONE.subtract(spread))
                    .setScale(2, RoundingMode.HALF_UP);
            BigDecimal fiatAmount = buying ? call.dec("fiatAmount") : call.dec("digitalAmount").multiply(price).setScale(2, RoundingMode.DOWN);
            BigDecimal digitalAmount = buying ? fiatAmount.divide(price, 8, RoundingMode.DOWN) : call.dec("digitalAmount");
            String transfer = buying ? "balance" : call.need("transferType");
            Map<String, Object> bank = transfer.equals("balance") ? null : FiatArea.bankAccounts(call.state, account).stream()
                    .filter(b -> b.get("bankId").equals(call.str("bankId", "")) && b.get("type").equals(transfer)).findFirst()
                    .orElseThrow(() -> new Refusal(10002, "Bank account not found"));
            BigDecimal fee = bank == null ? BigDecimal.ZERO : new BigDecimal((String) bank.get("fee"));
            if (buying) {
                account.debit(FiatArea.FIAT, fiat, fiatAmount);
                FiatArea.journal(call.state, account, fiat, "BUY_CRYPTO", fiatAmount.negate());
                FundsArea.spot(call.state, account, digital, CREDIT_BUY, digitalAmount);
            } else {
                FundsArea.spot(call.state, account, digital, CREDIT_SELL, digitalAmount.negate());
                fiatAmount = fiatAmount.subtract(fee);
                if (bank == null) {
                    account.credit(FiatArea.FIAT, fiat, fiatAmount);
                    FiatArea.journal(call.state, account, fiat, "SELL_CRYPTO", fiatAmount);
                }
            }
            String orderId = UUID.randomUUID().toString();
            call.state.area(Records.class).fiatOrders.computeIfAbsent(account.uid, k -> new ArrayList<>()).add(Json.obj(
                    "orderId", orderId, "side", buying ? "buy" : "sell", "fiatCurrency", fiat, "fiatAmount", fiatAmount.toPlainString(),
                    "digitalCurrency", digital, "digitalAmount", digitalAmount.toPlainString(), "price", price.toPlainString(),
                    "feeAmount", fee.toPlainString(), "paymentMethod", bank == null ? "" : transfer.toUpperCase(),
                    "status", bank == null ? "succeeded" : "started", "time", System.currentTimeMillis()));
            exchange.sockets.pushUser(account.uid);
            return Json.obj("tradeId", orderId, "requestId", orderId, "fiatAmount", fiatAmount.toPlainString(),
                    "digitalAmount", digitalAmount.toPlainString());
        });
        exchange.router.get("selnenor-uni-trade/buy-crypto/otc-trade-req/list", call -> {
            List<Map<String, Object>> rows = new ArrayList<>(fiatOrders(call.state, call.account()));
            rows.removeIf(order -> call.has("status") && !order.get("status").equals(call.str("status"))
                    || call.has("digitalCurrency") && !order.get("digitalCurrency").equals(call.str("digitalCurrency"))
                    || call.has("side") && !order.get("side").equals(call.str("side")));
            Collections.reverse(rows);
            int from = (int) Math.min(call.num("offset", 0), rows.size());
            return Json.obj("total", rows.size(), "rows", rows.subList(from, (int) Math.min(from + call.num("limit", 20), rows.size())));
        });
    }

    private static List<Map<String, Object>> fiatOrders(State state, Account account) {
        return state.area(Records.class).fiatOrders.getOrDefault(account.uid, List.of());
    }

    /** A coin's price in a fiat: the P2P market's, or the bank partner's for its currencies (at their USDT rate). */
    private static BigDecimal marketPrice(State state, String digital, String fiat) {
        BigDecimal rate = usdtRate(state, fiat);
        return rate == null ? P2PArea.marketPrice(state, digital, fiat)
                : state.market.usdtPrice(digital).multiply(rate).setScale(P2PArea.FIAT_SCALE, RoundingMode.HALF_UP);
    }

    /** The bank partner's rate of its currency (so much of it a USDT), or null for another. */
    static BigDecimal usdtRate(State state, String fiat) {
        for (JsonElement element : state.seed.getAsJsonObject("fiatBank").getAsJsonArray("currencies")) {
            if (element.getAsJsonObject().get("name").getAsString().equals(fiat)) {
                return element.getAsJsonObject().get("usdtRate").getAsBigDecimal();
            }
        }
        return null;
    }

    /** Buying with a saved card: the CVV it was bound with, then the issuer's 3-D Secure challenge. */
    private static void registerCardOrders(Exchange exchange) {
        exchange.router.post("selnenor-uni-trade/buy-crypto/b2c/place-order/v3", call -> {
            Account account = call.account();
            Records records = call.state.area(Records.class);
            Map<String, Object> card = cards(call.state, account).stream().filter(c -> c.get("id").toString().equals(call.need("cardId")))
                    .findFirst().orElseThrow(() -> new Refusal(10002, "Card not found"));
            // a wrong CVV: the issuer asks for it again (retry-with-cvv2)
            boolean cvvRight = call.need("cvv").equals(records.cvvs.get(card.get("id")));
            String orderId = UUID.randomUUID().toString();
            String challenge = cvvRight ? exchange.url("/3ds/challenge?orderId=" + orderId) : "";
            String status = cvvRight ? "NEED_3DS" : "NEED_CVV2_RETRY";
            BigDecimal fiatAmount = call.dec("fiatAmount");
            records.cardOrders.computeIfAbsent(account.uid, k -> new ArrayList<>()).add(Json.obj(
                    "orderId", orderId, "channelName", card.get("channelName"), "side", call.need("side"),
                    "fiatCurrency", call.need("fiatCurrency"), "fiatAmount", fiatAmount.toPlainString(),
                    "digitalCurrency", call.need("digitalCurrency"), "digitalAmount", call.need("digitalAmount"),
                    "price", fiatAmount.divide(call.dec("digitalAmount"), 2, RoundingMode.HALF_UP).toPlainString(),
                    "status", status, "wrapStatus", "PROCESSING", "threeDSRequired", cvvRight, "threeDSURL", challenge,
                    "cardId", card.get("id"), "createTime", System.currentTimeMillis()));
            return Json.obj("success", true, "orderId", orderId, "status", status, "fiatAmount", fiatAmount.toPlainString(),
                    "channelName", card.get("channelName"), "threeDSecureAcsUrl", challenge, "isBuy", true);
        });
        // the CVV asked again: the right one goes on to the issuer's challenge
        exchange.router.post("selnenor-uni-trade/buy-crypto/b2c/order/retry-with-cvv2", call -> {
            Map<String, Object> order = cardOrder(call.state, call.account(), call.need("orderId"));
            if (order.get("status").equals("NEED_CVV2_RETRY") && call.need("cvv").equals(call.state.area(Records.class).cvvs.get(order.get("cardId")))) {
                order.putAll(Json.obj("status", "NEED_3DS", "threeDSRequired", true,
                        "threeDSURL", exchange.url("/3ds/challenge?orderId=" + order.get("orderId"))));
            }
            return Json.obj("success", true, "orderId", order.get("orderId"), "status", order.get("status"),
                    "threeDSRequired", order.get("threeDSRequired"), "threeDSURL", order.get("threeDSURL"));
        });
        // the app tells that the challenge page was sent to the cardholder
        exchange.router.post("selnenor-uni-trade/buy-crypto/b2c/order/update-status", call -> {
            cardOrder(call.state, call.account(), call.need("orderId"));
            return "";
        });
        exchange.router.get("example-uni-trade/buy-crypto/b2c/order/list", call -> {
            List<Map<String, Object>> rows = new ArrayList<>(cardOrders(call.state, call.account()));
            String status = call.str("wrapStatus", "ALL");
            rows.removeIf(order -> call.has("orderId") && !order.get("orderId").equals(call.str("orderId"))
                    || !status.equals("ALL") && !order.get("wrapStatus").equals(status)
                    || call.has("digitalCurrency") && !order.get("digitalCurrency").equals(call.str("digitalCurrency"))
                    || call.has("side") && !order.get("side").equals(call.str("side")));
            Collections.reverse(rows);
            int from = (int) Math.min(call.num("offset", 0), rows.size());
            return Json.obj("total", rows.size(), "rows", rows.subList(from, (int) Math.min(from + call.num("limit", 20), rows.size())));
        });
    }

    /** The cardholder passed the issuer's challenge: the order is paid, the coin is in the spot wallet. */
    static void challengePassed(Exchange exchange, String orderId) {
        for (Account account : exchange.state().accounts.values()) {
            Map<String, Object> order = cardOrders(exchange.state(), account).stream()
                    .filter(o -> o.get("orderId").equals(orderId)).findFirst().orElse(null);
            if (order != null && order.get("status").equals("NEED_3DS")) {
                order.putAll(Json.obj("status", "SUCCEED", "wrapStatus", "SUCCEED", "threeDSURL", ""));
                FundsArea.spot(exchange.state(), account, (String) order.get("digitalCurrency"), THIRD_PARTY_BUY, new BigDecimal((String) order.get("digitalAmount")));
                exchange.sockets.pushUser(account.uid);
            }
        }
    }

    /** The worth in USDT, at today's prices, of the coins that the account's card orders paid since a time bought. */
    static BigDecimal cardBoughtInUsdt(State state, Account account, long since) {
        BigDecimal usdt = BigDecimal.ZERO;
        for (Map<String, Object> order : cardOrders(state, account)) {
            if (order.get("status").equals("SUCCEED") && (long) order.get("createTime") >= since) {
                usdt = usdt.add(new BigDecimal((String) order.get("digitalAmount")).multiply(state.market.usdtPrice((String) order.get("digitalCurrency"))));
            }
        }
        return usdt;
    }

    private static List<Map<String, Object>> cardOrders(State state, Account account) {
        return state.area(Records.class).cardOrders.getOrDefault(account.uid, List.of());
    }

    private static Map<String, Object> cardOrder(State state, Account account, String orderId) {
        return cardOrders(state, account).stream().filter(o -> o.get("orderId").equals(orderId)).findFirst()
                .orElseThrow(() -> new Refusal(10002, "Order not found"));
    }

    private static void registerCards(Exchange exchange) {
        exchange.router.post("example-uni-trade/buy-crypto/b2c/kyc-verify", call -> {
            call.account();
            return Json.obj("kycExempt", false);
        });
        exchange.router.get("selnenor-uni-trade/config/missing-kyc/v4", call -> {
            if (!"Verified".equals(call.account().settings.get("kycStatus"))) {
                throw new Refusal(10002, "Identity not verified");
            }
            return Json.obj("missingFields", KycArea.missingFields(call));
        });
        exchange.router.get("selnenor-uni-trade/security/encryption-key", call -> {
            call.account();
            return Json.obj("encryptionKey", Base64.getEncoder().encodeToString(CARD_KEY),
                    "algorithm", "AES-GCM", "keyVersion", "1");
        });
        // the name on the card against the verified identity: the identity service gives no name here
        exchange.router.post("selnenor-uni-trade/buy-crypto/b2c/order/kyc/match", call ->
                "Verified".equals(call.account().settings.get("kycStatus")));
        exchange.router.post("selnenor-uni-trade/credit-card/bind", call -> {
            Account account = call.account();
            Records records = call.state.area(Records.class);
            String number = decrypt(CARD_KEY, call.json().getAsJsonObject("encryptedData").get("cardNumber").getAsString());
            if (!luhn(number)) {
                return Json.obj("cardId", 0, "bindOrderId", UUID.randomUUID().toString(), "status", "FAILED",
                        "message", "The card was declined");
            }
            Map<String, Object> card = Json.obj("id", ++records.lastCardId, "paymentCardId", UUID.randomUUID().toString(),
                    "channelName", "Mercuryo", "cardNumber", "**** " + number.substring(number.length() - 4),
                    "cardName", call.need("cardholderName"), "cardType", number.startsWith("4") ? "visa" : "master",
                    "status", "BIND_SUCCESS", "createTime", System.currentTimeMillis());
            records.cards.computeIfAbsent(account.uid, k -> new ArrayList<>()).add(card);
            records.cvvs.put(card.get("id"), decrypt(CARD_KEY, call.json().getAsJsonObject("encryptedData").get("cvv").getAsString()));
            return Json.obj("cardId", card.get("id"), "bindOrderId", card.get("paymentCardId"), "status", "NEW",
                    "channelName", "Mercuryo", "maskedCardNumber", card.get("cardNumber"), "threeDSRequired", false);
        });
        exchange.router.get("selnenor-uni-trade/credit-card/bind/status", call -> {
            Map<String, Object> card = cards(call).stream().filter(c -> c.get("id").toString().equals(call.need("cardId")))
                    .findFirst().orElseThrow(() -> new Refusal(10002, "Card not found"));
            return Json.obj("cardId", card.get("id"), "status", card.get("status"), "channelName", card.get("channelName"),
                    "maskedCardNumber", card.get("cardNumber"));
        });
        exchange.router.get("example-uni-trade/channel/bank-card/list", call -> {
            List<Map<String, Object>> rows = new ArrayList<>(cards(call));
            rows.removeIf(card -> call.has("status") && !card.get("status").equals(call.str("status")));
            return Json.obj("total", rows.size(), "rows", rows);
        });
        exchange.router.delete("selnenor-uni-trade/channel/bank-card", call ->
                Json.obj("result", cards(call).removeIf(card -> card.get("paymentCardId").equals(call.need("paymentCardId")))));
    }

    private static List<Map<String, Object>> cards(Call call) {
        return cards(call.state, call.account());
    }

    private static List<Map<String, Object>> cards(State state, Account account) {
        return state.area(Records.class).cards.computeIfAbsent(account.uid, k -> new ArrayList<>());
    }

    /** A field the app encrypted: Base64 of the 12-byte IV, then the ciphertext with its tag. */
    private static String decrypt(byte[] key, String sealed) {
        try {
            byte[] bytes = Base64.getDecoder().decode(sealed);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, bytes, 0, 12));
            return new String(cipher.doFinal(bytes, 12, bytes.length - 12), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new Refusal(10002, "Card data unreadable");
        }
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (digit * 2 > 9 ? digit * 2 - 9 : digit * 2) : digit;
        }
        return number.matches("\\d{13,19}") && sum % 10 == 0;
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
