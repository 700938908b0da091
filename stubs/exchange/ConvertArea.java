package exchange;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the exchange stand-in (see Exchange): converting one coin of the spot wallet into
 * another at the market's prices (a quote that lives ten seconds, then the conversion that uses
 * it), and the small-balance ("tiny") convert of dust coins into PT for a fee.
 */
final class ConvertArea implements Area {

    static final long QUOTE_TTL_MS = 10_000;
    /** Fee of the tiny convert, in percent of what the dust is worth. */
    static final BigDecimal TINY_FEE_PCT = new BigDecimal("2");
    /** The spot journal's codes of a conversion: the coin given, the coin taken. */
    static final int CONVERT_OUT = 12;
    static final int CONVERT_IN = 13;

    /** A quote: its code, pair and amounts, valid until expireAt. */
    static final class Quote {
        String code;
        String from;
        String to;
        BigDecimal fromAmount;
        BigDecimal toAmount;
        BigDecimal price;
        long expireAt;
    }

    /** One done conversion (normal or one coin of a tiny convert). */
    static final class Conversion {
        long uid;
        String requestId;
        String from;
        String to;
        BigDecimal fromAmount;
        BigDecimal toAmount;
        BigDecimal fee = BigDecimal.ZERO;
        BigDecimal rate;
        long time;
        boolean tiny;
    }

    static final class Records {
        final Map<String, Quote> quotes = new LinkedHashMap<>();
        final List<Conversion> done = new ArrayList<>();
    }

    @Override
    public void register(Exchange exchange) {
        exchange.router.get("exchanger-core/wallets/v3/public/conversion/currencies", call -> {
            List<Object> coins = new ArrayList<>();
            for (String coin : currencies(call.state)) {
                coins.add(Json.obj("currency", coin, "from", true, "to", true));
            }
            return coins;
        });
        exchange.router.get("exchanger-core/wallets/v3/public/conversion/currency-pair", call -> {
            String from = call.need("fromCurrency");
            String to = call.need("toCurrency");
            // limits worth 1 and 100,000 USDT in each coin
            return Json.obj("fromCurrency", from, "toCurrency", to, "refSymbol", "",
                    "fromAmountLowerLimit", worth(call.state, from, BigDecimal.ONE), "fromAmountUpperLimit", worth(call.state, from, new BigDecimal(100_000)),
                    "toAmountLowerLimit", worth(call.state, to, BigDecimal.ONE), "toAmountUpperLimit", worth(call.state, to, new BigDecimal(100_000)),
                    "autoTransferEnable", false);
        });
        exchange.router.get("exchanger-core/wallets/v3/conversion/quote", call -> {
            call.account();
            String from = call.need("fromCurrency");
            String to = call.need("toCurrency");
            BigDecimal price = price(call.state, from, to);
            Quote quote = new Quote();
            quote.from = from;
            quote.to = to;
            quote.price = price;
            if ("to".equals(call.str("inputSide"))) {
                quote.toAmount = SpotArea.ev(call.dec("toAmountEv"));
                quote.fromAmount = quote.toAmount.divide(price, SpotArea.SCALE, RoundingMode.UP);
            } else {
                quote.fromAmount = SpotArea.ev(call.dec("fromAmountEv"));
                quote.toAmount = quote.fromAmount.multiply(price).setScale(SpotArea.SCALE, RoundingMode.DOWN);
            }
            long now = System.currentTimeMillis();
            quote.code = call.state.newToken();
            quote.expireAt = now + QUOTE_TTL_MS;
            call.state.area(Records.class).quotes.put(quote.code, quote);
            return Json.obj("code", quote.code, "quoteArgs", Json.obj("origin", Json.scaled(quote.fromAmount, SpotArea.SCALE),
                    "proceeds", Json.plain(quote.toAmount), "price", Json.plain(price.setScale(8, RoundingMode.DOWN)),
                    "quoteAt", now, "requestAt", now, "expireAt", quote.expireAt, "ttlMs", QUOTE_TTL_MS));
        });
        exchange.router.post("exchanger-core/wallets/universal/convert", call -> {
            Account account = call.account();
            Quote quote = call.state.area(Records.class).quotes.remove(call.need("code"));
            if (quote == null || quote.expireAt < System.currentTimeMillis()) {
                throw new Refusal(30019, "The quote has expired");
            }
            Conversion done = convert(call.state, account, quote.from, quote.to, quote.fromAmount, quote.toAmount, BigDecimal.ZERO);
            exchange.sockets.pushUser(account.uid);
            return Json.obj("fromCurrency", done.from, "fromAmountRv", Json.plain(done.fromAmount),
                    "toCurrency", done.to, "toAmountRv", Json.plain(done.toAmount), "transactionTime", done.time);
        });
        exchange.router.get("exchanger-core/wallets/v1/conversions", call -> {
            Account account = call.account();
            List<Object> rows = new ArrayList<>();
            for (Conversion done : newestFirst(call.state)) {
                if (done.uid == account.uid && !done.tiny) {
                    rows.add(Json.obj("fromCurrency", done.from, "toCurrency", done.to, "fromAmountEv", Json.scaled(done.fromAmount, SpotArea.SCALE),
                            "toAmountEv", Json.scaled(done.toAmount, SpotArea.SCALE), "conversionRate", done.rate, "createTime", done.time,
                            "status", 2, "linkKey", done.requestId));
                }
            }
            return page(call, rows);
        });
        exchange.router.get("exchanger-core/wallets/public/data/tiny/conversion/supported-ccy", call -> {
            List<Object> coins = new ArrayList<>();
            for (String coin : currencies(call.state)) {
                coins.add(Json.obj("currency", coin, "tinySupported", !"PT".equals(coin) && !"USDT".equals(coin)));
            }
            return coins;
        });
        exchange.router.get("exchanger-core/wallets/tiny/v1/conversion/quote", call -> {
            Account account = call.account();
            String[] coins = call.need("fromCurrency").split(",");
            String[] amounts = call.need("fromAmountRv").split(",");
            long now = System.currentTimeMillis();
            List<Object> subQuotes = new ArrayList<>();
            for (int i = 0; i < coins.length; i++) {
                BigDecimal amount = new BigDecimal(amounts[i]).min(account.balance(SpotArea.SPOT, coins[i]));
                Quote quote = new Quote();
                quote.code = call.state.newToken();
                quote.from = coins[i];
                quote.to = call.str("toCurrency", "PT");
                quote.fromAmount = amount;
                quote.price = price(call.state, quote.from, quote.to);
                BigDecimal gross = amount.multiply(quote.price);
                quote.toAmount = gross.subtract(gross.multiply(TINY_FEE_PCT).movePointLeft(2)).setScale(SpotArea.SCALE, RoundingMode.DOWN);
                quote.expireAt = now + QUOTE_TTL_MS;
                call.state.area(Records.class).quotes.put(quote.code, quote);
                subQuotes.add(Json.obj("code", quote.code, "fromCurrency", quote.from, "amountRv", Json.plain(amount), "quoteAmountRv", Json.plain(quote.toAmount)));
            }
            return Json.obj("ttlMs", QUOTE_TTL_MS, "expireAt", now + QUOTE_TTL_MS, "requestAt", now,
                    "feeRatioPercentage", Json.plain(TINY_FEE_PCT), "subQuotes", subQuotes);
        });
        exchange.router.post("exchanger-core/wallets/tiny/v1/conversion", call -> {
            Account account = call.account();
            String requestId = call.state.newToken();
            int bingo = 0;
            int bad = 0;
            for (JsonElement code : call.array("codes")) {
                Quote quote = call.state.area(Records.class).quotes.remove(code.getAsString());
                if (quote == null || quote.expireAt < System.currentTimeMillis() || account.balance(SpotArea.SPOT, quote.from).compareTo(quote.fromAmount) < 0) {
                    bad++;
                    continue;
                }
                BigDecimal gross = quote.fromAmount.multiply(quote.price).setScale(SpotArea.SCALE, RoundingMode.DOWN);
                Conversion done = convert(call.state, account, quote.from, quote.to, quote.fromAmount, quote.toAmount, gross.subtract(quote.toAmount));
                done.tiny = true;
                done.requestId = requestId;
                bingo++;
            }
            exchange.sockets.pushUser(account.uid);
            return Json.obj("totalCoins", bingo + bad, "bingoCoins", bingo, "badCoins", bad);
        });
        exchange.router.get("exchanger-core/wallets/tiny/v1/conversions", call -> {
            Account account = call.account();
            Map<String, Object[]> requests = new LinkedHashMap<>();
            for (Conversion done : newestFirst(call.state)) {
                if (done.uid == account.uid && done.tiny) {
                    Object[] sum = requests.computeIfAbsent(done.requestId, id -> new Object[]{done, BigDecimal.ZERO, BigDecimal.ZERO});
                    sum[1] = ((BigDecimal) sum[1]).add(done.toAmount);
                    sum[2] = ((BigDecimal) sum[2]).add(done.fee);
                }
            }
            List<Object> rows = new ArrayList<>();
            for (Object[] sum : requests.values()) {
                Conversion done = (Conversion) sum[0];
                rows.add(Json.obj("createTime", done.time, "toCurrency", code(call.state, done.to), "toAmountRv", Json.plain((BigDecimal) sum[1]),
                        "feeCurrency", code(call.state, done.to), "feeAmountRv", Json.plain((BigDecimal) sum[2]), "status", 1, "requestId", done.requestId));
            }
            return page(call, rows);
        });
        exchange.router.get("exchanger-core/wallets/tiny/v1/conversion/detail", call -> {
            Account account = call.account();
            List<Object> rows = new ArrayList<>();
            for (Conversion done : call.state.area(Records.class).done) {
                if (done.uid == account.uid && done.tiny && done.requestId.equals(call.need("requestId"))) {
                    rows.add(Json.obj("createTime", done.time, "linkKey", done.requestId, "fromCurrency", done.from, "toCurrency", done.to,
                            "fromAmountEv", Json.scaled(done.fromAmount, SpotArea.SCALE), "toAmountEv", Json.scaled(done.toAmount, SpotArea.SCALE),
                            "feeAmountEv", Json.scaled(done.fee, SpotArea.SCALE), "status", 1, "conversionRate", done.rate, "feeCurrency", done.to));
                }
            }
            return page(call, rows);
        });
    }

    /** The spot wallet gives the from coin and takes the to coin; the conversion is kept. */
    private static Conversion convert(State state, Account account, String from, String to, BigDecimal fromAmount, BigDecimal toAmount, BigDecimal fee) {
        FundsArea.spot(state, account, from, CONVERT_OUT, fromAmount.negate());
        FundsArea.spot(state, account, to, CONVERT_IN, toAmount);
        // the coin taken came in at what the coin given was worth: a fee stays a loss in the PnL
        List<FundsArea.Entry> journal = state.area(FundsArea.Records.class).journal;
        journal.get(journal.size() - 1).value = journal.get(journal.size() - 2).value.negate();
        Conversion done = new Conversion();
        done.uid = account.uid;
        done.requestId = state.newToken();
        done.from = from;
        done.to = to;
        done.fromAmount = fromAmount;
        done.toAmount = toAmount;
        done.fee = fee;
        done.rate = price(state, from, to);
        done.time = System.currentTimeMillis();
        state.area(Records.class).done.add(done);
        return done;
    }

    /** One unit of from in to, at the coins' USDT prices. */
    static BigDecimal price(State state, String from, String to) {
        BigDecimal fromPrice = state.market.usdtPrice(from);
        BigDecimal toPrice = state.market.usdtPrice(to);
        if (fromPrice.signum() == 0 || toPrice.signum() == 0) {
            throw new Refusal(53101, "This pair can't be converted");
        }
        return fromPrice.divide(toPrice, 12, RoundingMode.DOWN);
    }

    /** So much USDT in a coin, in plain digits. */
    private static String worth(State state, String coin, BigDecimal usdt) {
        BigDecimal price = state.market.usdtPrice(coin);
        return price.signum() == 0 ? "0" : Json.plain(usdt.divide(price, 8, RoundingMode.UP));
    }

    /** The coins of the products' currency list that have a price. */
    static List<String> currencies(State state) {
        List<String> coins = new ArrayList<>();
        for (JsonElement element : state.seed.getAsJsonObject("products").getAsJsonArray("currencies")) {
            String coin = element.getAsJsonObject().get("currency").getAsString();
            if (state.market.usdtPrice(coin).signum() > 0 && !"USD".equals(coin)) {
                coins.add(coin);
            }
        }
        return coins;
    }

    /** A coin's number in the products' currency list. */
    static int code(State state, String coin) {
        for (JsonElement element : state.seed.getAsJsonObject("products").getAsJsonArray("currencies")) {
            JsonObject currency = element.getAsJsonObject();
            if (coin.equals(currency.get("currency").getAsString())) {
                return currency.get("code").getAsInt();
            }
        }
        return 0;
    }

    private static List<Conversion> newestFirst(State state) {
        List<Conversion> list = new ArrayList<>(state.area(Records.class).done);
        java.util.Collections.reverse(list);
        return list;
    }

    /** A page of rows by the offset and limit the app sends. */
    static Map<String, Object> page(Call call, List<Object> rows) {
        int offset = (int) call.num("offset", 0);
        int limit = (int) call.num("limit", 20);
        return Json.obj("rows", rows.subList(Math.min(offset, rows.size()), Math.min(offset + limit, rows.size())), "total", rows.size());
    }
}
