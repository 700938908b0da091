package exchange;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the exchange stand-in (see Exchange): on-chain meme trading. The coins, their chains and
 * themes are the seed's "meme" part; a swap buys a coin with spot USDT (or sells it back) at the
 * coin's price less a service fee, into the account's meme holdings ("meme"), and is kept as an
 * order that the history lists.
 */
final class MemeArea implements Area {

    static final String MEME = "meme";
    /** Service fee of a swap, in percent of its value. */
    static final BigDecimal FEE_PCT = new BigDecimal("1");
    /** The spot journal's code of a swap's USDT. */
    static final int MEME_TRADE = 61;

    /** One swap and what it did. */
    static final class Swap {
        String orderId;
        long uid;
        int chainId;
        int side;
        String inCoin;
        String outCoin;
        BigDecimal inAmount;
        BigDecimal outAmount;
        BigDecimal price;
        BigDecimal value;
        BigDecimal fee;
        long time;
    }

    static final class Records {
        final List<Swap> swaps = new ArrayList<>();
        final Set<Long> agreed = new LinkedHashSet<>();
        final Map<Long, Set<String>> favorites = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> quotes = new LinkedHashMap<>();
    }

    @Override
    public void register(Exchange exchange) {
        exchange.router.get("selnenor-meme/meme/config", call -> Json.obj("minOrderUsdt", "1", "maxOrderUsdt", "10000",
                "maxDailyUsdt", "50000", "defaultManualSlippage", 5, "maxManualSlippage", 50, "chains", meme(call.state).get("chains")));
        exchange.router.get("selnenor-meme/meme/themes", call -> {
            List<Object> themes = new ArrayList<>();
            for (JsonElement theme : meme(call.state).getAsJsonArray("themes")) {
                themes.add(Json.obj("theme", theme.getAsString(), "logo", "", "logoUrl", ""));
            }
            return themes;
        });
        exchange.router.get("selnenor-meme/meme/list", call -> list(call));
        exchange.router.get("selnenor-meme/meme/list/update", call -> list(call));
        exchange.router.get("selnenor-meme/meme/detail", call -> {
            JsonObject coin = coin(call.state, call.need("ccy"), (int) call.num("chainId", -1));
            Map<String, Object> detail = coinJson(coin);
            boolean risky = !"LOW".equals(coin.get("riskLevel").getAsString());
            for (String field : new String[]{"fullName", "desc", "twitter", "homepage", "circulatingSupply", "vol24h"}) {
                detail.put(field, coin.get(field).getAsString());
            }
            detail.put("holders", coin.get("holders").getAsLong());
            detail.put("coinCreated", coin.get("coinCreated").getAsLong());
            detail.put("followed", favorites(call).contains(coin.get("ccy").getAsString()));
            detail.put("security", Json.obj("isHoneypot", false, "riskLevel", coin.get("riskLevel").getAsString(),
                    "warningDesc", risky ? "Liquidity is low against the market cap" : "",
                    "checkResultDetails", Json.list(Json.obj("fieldName", "honeypot", "source", "GoPlus", "passed", true, "actualValue", "0"),
                            Json.obj("fieldName", "liquidity", "source", "GoPlus", "passed", !risky, "actualValue", coin.get("liquidity").getAsString()))));
            return detail;
        });
        exchange.router.get("selnenor-meme/meme/public/data/recent-trades", call -> {
            List<Object> trades = new ArrayList<>();
            for (Swap swap : newestFirst(call.state)) {
                String ccy = swap.side == 1 ? swap.outCoin : swap.inCoin;
                if (ccy.equals(call.need("ccy")) && (!call.has("side") || String.valueOf(swap.side).equals(call.str("side")))) {
                    trades.add(Json.obj("chainId", swap.chainId, "orderId", swap.orderId, "side", swap.side, "ccy", ccy, "coin", ccy,
                            "amount", Json.plain(swap.side == 1 ? swap.outAmount : swap.inAmount), "price", Json.plain(swap.price),
                            "value", Json.plain(swap.value), "ordValue", Json.plain(swap.value), "transaction", swap.orderId, "requestTime", swap.time));
                }
            }
            return trades;
        });
        exchange.router.get("selnenor-meme/meme/user/account", call -> {
            Account account = call.account();
            return Json.obj("uid", account.uid, "agreement", call.state.area(Records.class).agreed.contains(account.uid),
                    "agreeTime", 0, "favoriteCnt", favorites(call).size());
        });
        exchange.router.any("selnenor-meme/meme/user/agreement", call -> {
            Account account = call.account();
            if ("POST".equals(call.method)) {
                call.state.area(Records.class).agreed.add(account.uid);
            }
            return call.state.area(Records.class).agreed.contains(account.uid);
        });
        exchange.router.post("selnenor-meme/meme/user/favorite", call -> {
            String ccy = call.need("ccy");
            if (call.bool("follow")) {
                favorites(call).add(ccy);
            } else {
                favorites(call).remove(ccy);
            }
            return "";
        });
        exchange.router.get("selnenor-meme/meme/user/assets", call -> {
            Account account = call.account();
            List<Object> details = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (Map.Entry<String, BigDecimal> held : account.wallet(MEME).entrySet()) {
                JsonObject coin = coin(call.state, held.getKey(), -1);
                BigDecimal price = coin.get("price").getAsBigDecimal();
                total = total.add(held.getValue().multiply(price));
                if ((!call.has("ccy") || held.getKey().equals(call.str("ccy"))) && held.getValue().signum() > 0) {
                    details.add(Json.obj("ccy", held.getKey(), "coin", held.getKey(), "logoUrl", "", "balanceRq", Json.plain(held.getValue()),
                            "lockedRq", "0", "price", Json.plain(price), "price24h", coin.get("price24h").getAsString(),
                            "pricePct24h", change(coin), "pnl", "0", "pnlRate", "0", "chainId", coin.get("chainId").getAsInt()));
                }
            }
            return Json.obj("totalAssets", Json.plain(total.setScale(2, RoundingMode.DOWN)), "ccy", "USDT",
                    "totalPnl", "0", "totalPnlRate", "0", "details", details);
        });
        exchange.router.post("selnenor-meme/meme/swap/quote", call -> {
            call.account();
            Swap swap = price(call);
            String token = call.state.newToken();
            call.state.area(Records.class).quotes.put(token, Json.obj("side", swap.side, "coin", swap.side == 1 ? swap.outCoin : swap.inCoin,
                    "inAmount", swap.inAmount));
            return Json.obj("outCcy", swap.outCoin, "outAmount", Json.plain(swap.outAmount), "feeCcy", "USDT", "fee", Json.plain(swap.fee),
                    "priceImpactPct", "0.1", "token", token);
        });
        exchange.router.post("selnenor-meme/meme/swap", call -> {
            Account account = call.account();
            if (!call.state.area(Records.class).agreed.contains(account.uid)) {
                throw new Refusal(60001, "Please agree to the on-chain trading terms first");
            }
            if (call.state.area(Records.class).quotes.remove(call.need("token")) == null) {
                throw new Refusal(60002, "The quote has expired, please try again");
            }
            Swap swap = price(call);
            if (swap.side == 1) {
                FundsArea.spot(call.state, account, "USDT", MEME_TRADE, swap.inAmount.negate());
                account.credit(MEME, swap.outCoin, swap.outAmount);
            } else {
                account.debit(MEME, swap.inCoin, swap.inAmount);
                FundsArea.spot(call.state, account, "USDT", MEME_TRADE, swap.outAmount);
            }
            swap.orderId = "M" + (call.state.area(Records.class).swaps.size() + 1);
            swap.uid = account.uid;
            swap.time = System.currentTimeMillis();
            call.state.area(Records.class).swaps.add(swap);
            exchange.sockets.pushUser(account.uid);
            return Json.obj("orderId", swap.orderId, "status", "Pending");
        });
        exchange.router.get("selnenor-meme/meme/hist/orders", call -> {
            Account account = call.account();
            List<Object> rows = new ArrayList<>();
            for (Swap swap : newestFirst(call.state)) {
                if (swap.uid == account.uid && (!call.has("orderId") || swap.orderId.equals(call.str("orderId")))) {
                    rows.add(Json.obj("orderId", swap.orderId, "chainId", swap.chainId, "side", swap.side, "status", "Successful",
                            "exStatus", "Successful", "inCoin", swap.inCoin, "inCoinLogo", "", "inAmount", Json.plain(swap.inAmount),
                            "outCoin", swap.outCoin, "outCoinLogo", "", "outAmount", Json.plain(swap.outAmount), "price", Json.plain(swap.price),
                            "value", Json.plain(swap.value), "ordValue", Json.plain(swap.value), "gasFee", "0", "serviceFee", Json.plain(swap.fee),
                            "feeCoin", "USDT", "transaction", "0x" + swap.orderId, "createTime", swap.time, "updateTime", swap.time));
                }
            }
            int pageNum = (int) call.num("pageNum", 1);
            int pageSize = (int) call.num("pageSize", 20);
            int from = Math.min((pageNum - 1) * pageSize, rows.size());
            return Json.obj("rows", rows.subList(from, Math.min(from + pageSize, rows.size())), "total", rows.size());
        });
    }

    /**
     * What a swap gives at the coin's price: a buy spends inAmount USDT, the fee off first, for
     * coins; a sell gives inAmount coins for USDT, the fee off after. Slippage doesn't move the
     * stand-in's price.
     */
    private static Swap price(Call call) {
        Swap swap = new Swap();
        swap.side = (int) call.num("side", 1);
        String ccy = swap.side == 1 ? call.need("outputCcy") : call.need("inputCcy");
        JsonObject coin = coin(call.state, ccy, (int) call.num("chainId", -1));
        swap.chainId = coin.get("chainId").getAsInt();
        swap.price = coin.get("price").getAsBigDecimal();
        swap.inAmount = call.dec("inAmount");
        if (swap.inAmount == null || swap.inAmount.signum() <= 0) {
            throw new Refusal(10002, "Amount is invalid");
        }
        int decimals = coin.get("decimals").getAsInt();
        if (swap.side == 1) {
            swap.inCoin = "USDT";
            swap.outCoin = ccy;
            swap.value = swap.inAmount;
            swap.fee = swap.value.multiply(FEE_PCT).movePointLeft(2).setScale(6, RoundingMode.UP);
            swap.outAmount = swap.inAmount.subtract(swap.fee).divide(swap.price, decimals, RoundingMode.DOWN);
        } else {
            swap.inCoin = ccy;
            swap.outCoin = "USDT";
            swap.value = swap.inAmount.multiply(swap.price).setScale(6, RoundingMode.DOWN);
            swap.fee = swap.value.multiply(FEE_PCT).movePointLeft(2).setScale(6, RoundingMode.UP);
            swap.outAmount = swap.value.subtract(swap.fee);
        }
        return swap;
    }

    /** The coins of a list: by theme, watch list, search or a chain, sorted by the list's order. */
    private static Object list(Call call) {
        List<JsonObject> coins = new ArrayList<>();
        Set<String> favorites = call.accountOrNull() == null ? Set.of() : favorites(call);
        int chainId = (int) call.num("chainId", -1);
        String search = call.str("searchBy", "").toLowerCase();
        for (JsonElement element : meme(call.state).getAsJsonArray("coins")) {
            JsonObject coin = element.getAsJsonObject();
            boolean match = (chainId == -1 || coin.get("chainId").getAsInt() == chainId)
                    && (!call.has("theme") || coin.get("theme").getAsString().equals(call.str("theme")))
                    && (!call.bool("watchlist") || favorites.contains(coin.get("ccy").getAsString()))
                    && (!call.has("ids") || List.of(call.str("ids").split(",")).contains(coin.get("currencyCode").getAsString()))
                    && (search.isEmpty() || coin.get("coin").getAsString().toLowerCase().contains(search)
                    || coin.get("fullName").getAsString().toLowerCase().contains(search));
            if (match) {
                coins.add(coin);
            }
        }
        Comparator<JsonObject> order = String.valueOf(call.str("orderBy")).startsWith("Gainers")
                ? Comparator.comparing(coin -> new BigDecimal(change(coin)))
                : Comparator.comparing(coin -> coin.get("vol24h").getAsBigDecimal());
        coins.sort(order.reversed());
        List<Object> rows = new ArrayList<>();
        for (JsonObject coin : coins) {
            rows.add(coinJson(coin));
        }
        int pageNum = (int) call.num("pageNum", 1);
        int pageSize = (int) call.num("pageSize", 20);
        int from = Math.min((pageNum - 1) * pageSize, rows.size());
        return Json.obj("rows", rows.subList(from, Math.min(from + pageSize, rows.size())), "total", rows.size());
    }

    /** A coin as MemeCoin and MemeCoinDetail read it. */
    private static Map<String, Object> coinJson(JsonObject coin) {
        return Json.obj("id", coin.get("currencyCode").getAsLong(), "ccy", coin.get("ccy").getAsString(),
                "currencyCode", coin.get("currencyCode").getAsInt(), "decimals", coin.get("decimals").getAsInt(),
                "coin", coin.get("coin").getAsString(), "fullName", coin.get("fullName").getAsString(), "logoUrl", "",
                "chainId", coin.get("chainId").getAsInt(), "marketCap", coin.get("marketCap").getAsString(),
                "price", coin.get("price").getAsString(), "price24h", coin.get("price24h").getAsString(),
                "priceChangePct24h", change(coin), "priceChangePct1h", "0", "liquidity", coin.get("liquidity").getAsString(),
                "isListed", true, "listed", true);
    }

    /** The 24 h change as a fraction, e.g. "0.0859". */
    private static String change(JsonObject coin) {
        BigDecimal price = coin.get("price").getAsBigDecimal();
        BigDecimal before = coin.get("price24h").getAsBigDecimal();
        return Json.plain(price.subtract(before).divide(before, 4, RoundingMode.HALF_UP));
    }

    private static JsonObject meme(State state) {
        return state.seed.getAsJsonObject("meme");
    }

    private static JsonObject coin(State state, String ccy, int chainId) {
        for (JsonElement element : meme(state).getAsJsonArray("coins")) {
            JsonObject coin = element.getAsJsonObject();
            if (coin.get("ccy").getAsString().equals(ccy) && (chainId == -1 || coin.get("chainId").getAsInt() == chainId)) {
                return coin;
            }
        }
        throw new Refusal(60004, "Unknown coin " + ccy);
    }

    private static Set<String> favorites(Call call) {
        return call.state.area(Records.class).favorites.computeIfAbsent(call.account().uid, uid -> new LinkedHashSet<>());
    }

    private static List<Swap> newestFirst(State state) {
        List<Swap> swaps = new ArrayList<>(state.area(Records.class).swaps);
        java.util.Collections.reverse(swaps);
        return swaps;
    }
}
