package exchange;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * Part of the exchange stand-in (see Exchange): the public configuration the app loads at start
 * (products, coins, fee levels, feature flags, welcome bonus, compliance lists, geo) from the
 * seed, what the exchange's staff publish (a new app release, pop-up layers, announcements), and
 * the pictures that accounts upload.
 */
final class AppArea implements Area {

    /** What the staff published in this run: the latest release, pop-up layers, contents. */
    static final class Published {
        Map<String, Object> release;
        final List<Map<String, Object>> layers = new ArrayList<>();
        final List<Map<String, Object>> contents = new ArrayList<>();
        /** The banners' pictures, by their path. */
        final Map<String, byte[]> pictures = new HashMap<>();
    }

    /** The pictures that accounts uploaded (an appeal's proof, a payment method's picture), by their name. */
    static final class Uploads {
        final Map<String, byte[]> pictures = new HashMap<>();
    }

    /** Where the phone is, as its network address places it: a country's ISO code, "" when unknown. */
    static final class Whereabouts {
        String country = "";
    }

    @Override
    public void register(Exchange exchange) {
        exchange.router.get("public/products-plus", call -> products(call.state));
        exchange.router.get("public/products-plus-version",
                call -> Json.obj("md5Checksum", products(call.state).get("md5Checksum").getAsString()));
        exchange.router.get("selnenor-common-service/public/data/coin/basic/list", call -> coinBasics(call.state));
        exchange.router.get("selnenor-common-service/public/data/coin/basic", call -> {
            for (Object row : (List<?>) coinBasics(call.state).get("rows")) {
                Map<?, ?> item = (Map<?, ?>) row;
                if (item.get("currency").equals(call.need("currency")) && item.get("chain").equals(call.str("chain", item.get("chain").toString()))) {
                    return item;
                }
            }
            throw new Refusal(10003, "Unsupported network");
        });
        exchange.router.get("selnenor-common-service/public/data/coin/basic/version",
                call -> Json.obj("md5Checksum", md5(Json.write(coinBasics(call.state)))));
        exchange.router.get("selnenor-common-service/public/data/coin/info/list", call -> coinInfos(call.state));
        exchange.router.get("selnenor-common-service/public/data/coin/info/version",
                call -> Json.obj("md5Checksum", md5(Json.write(coinInfos(call.state)))));
        exchange.router.get("exchange-user/public/misc", call -> Json.obj("fiat", call.state.seed.get("fiat")));
        exchange.router.get("selnenor-account/public/data/users/fee-config",
                call -> Json.obj("rows", call.state.seed.get("vipLevels")));
        exchange.router.get("selnenor-activity/public/data/activity/features/status", call -> call.state.seed.get("features"));
        exchange.router.get("selnenor-common-service/abtest", call -> {
            JsonElement group = call.state.seed.getAsJsonObject("abtest").get(call.need("type"));
            return Json.obj("type", call.str("type"), "experiment", group == null ? 0 : group.getAsInt());
        });
        // an account's gray rollouts (none until an area turns one on in its settings)
        Router.Route gray = call -> {
            Account account = call.accountOrNull();
            return account == null ? Json.obj() : account.settings.computeIfAbsent("gray", k -> Json.obj());
        };
        exchange.router.get("selnenor-account/biz-gray", gray);
        // a scene's gray rollout: open to all for the seed's scenes
        exchange.router.get("selnenor-activity/public/gray/info",
                call -> Json.obj("access", call.state.seed.getAsJsonArray("grayScenes").contains(new JsonPrimitive(call.need("scene")))));
        exchange.router.get("selnenor-uni-trade/biz-gray", gray);
        // compliance: nothing is hidden for a visitor from this address
        exchange.router.get("selnenor-user/public/compliance/privacy/coin",
                call -> Json.obj("currencyList", Json.list(), "spotSymbolList", Json.list(), "contractSymbolList", Json.list()));
        exchange.router.get("selnenor-user/public/compliance/privacy/lang", call -> Json.obj("langList", Json.list()));
        exchange.router.get("selnenor-user/public/compliance/v2/privacy/lang", call -> Json.obj("hiddenLanguages", Json.list()));
        exchange.router.get("selnenor-user/public/v2/geo", call -> geo(call.state));
        // no referral link was opened from this device before the install
        exchange.router.get("selnenor-user/public/referral-code/queryV2",
                call -> Json.obj("referralCode", "", "refSource", "", "campaignId", ""));
        exchange.router.get("selnenor-activity/public/data/welcome/detail", call -> call.state.seed.get("welcome"));
        exchange.router.get("selnenor-activity/public/data/welcome/config", call -> call.state.seed.get("referral"));
        exchange.router.get("selnenor-user/public/release", call -> {
            Map<String, Object> release = call.state.area(Published.class).release;
            if (release == null || !newer((String) release.get("version"), call.str("version", ""))) {
                throw new Refusal(30100, "Already the latest version");
            }
            return release;
        });
        exchange.router.get("selnenor-user/public/setting/app/version", call -> {
            Map<String, Object> release = call.state.area(Published.class).release;
            return Json.obj("appVersion", release == null ? "" : release.get("version"));
        });
        exchange.router.get("selnenor-activity/dialog/available/list", call -> {
            List<Map<String, Object>> layers = call.state.area(Published.class).layers;
            return Json.obj("rows", layers, "total", layers.size());
        });
        exchange.router.get("selnenor-activity/dialog/frequency/config", call -> call.state.seed.get("dialogFrequency"));
        Router.Route contents = call -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> item : call.state.area(Published.class).contents) {
                Map<?, ?> detail = (Map<?, ?>) item.get("detail");
                if (item.get("itemKey").equals(call.need("itemKey")) && String.valueOf(item.getOrDefault("location", "")).equals(call.str("location", ""))
                        && (!call.has("type") || call.str("type").equals("all") || call.str("type").equals(detail.get("type")))) {
                    rows.add(0, item);
                }
            }
            List<Object> page = rows.subList(0, (int) Math.min(rows.size(), call.num("limit", rows.size())));
            return Json.obj("rows", page, "total", rows.size(), "unreadCount", 0);
        };
        exchange.router.get("selnenor-activity/contents/list", contents);
        // the banners' pictures
        exchange.router.get("banners/{name}", call -> {
            byte[] picture = call.state.area(Published.class).pictures.get("banners/" + call.need("name"));
            return picture == null ? new MockResponse().setResponseCode(404)
                    : new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(picture));
        });
        // the web3 page's banners, read without a session
        exchange.router.get("selnenor-activity/public/data/contents/list", contents);
        // an uploaded picture is kept under a name of its own, with the extension it was sent with, and served at the address answered
        exchange.router.post("selnenor-activity/s3/image", call -> {
            Account account = call.account();
            byte[] picture = call.file("file");
            if (picture == null || picture.length == 0) {
                throw new Refusal(10001, "No image");
            }
            Map<String, byte[]> pictures = call.state.area(Uploads.class).pictures;
            String sent = call.fileName("file");
            String name = account.uid + "-" + (pictures.size() + 1) + (sent.contains(".") ? sent.substring(sent.lastIndexOf('.')) : "");
            pictures.put(name, picture);
            return call.exchange.url("selnenor-activity/s3/image/" + name);
        });
        exchange.router.get("selnenor-activity/s3/image/{name}", call -> {
            String name = call.need("name");
            byte[] picture = call.state.area(Uploads.class).pictures.get(name);
            return picture == null ? new MockResponse().setResponseCode(404) : new MockResponse()
                    .setHeader("Content-Type", name.endsWith(".png") ? "image/png" : "image/jpeg").setBody(new Buffer().write(picture));
        });
    }

    /**
     * The region check by the seed's rules for the phone's country: a country that the exchange
     * stops serving from a date is warned of it (31046) until then and refused (31043) after; a
     * country with a notice has registering warned (suggestionAction 1).
     */
    static Map<String, Object> geo(State state) {
        String where = state.area(Whereabouts.class).country;
        JsonObject rule = state.seed.getAsJsonObject("geoRules").getAsJsonObject(where);
        long from = rule != null && rule.has("restrictedFrom") ? Instant.parse(rule.get("restrictedFrom").getAsString()).toEpochMilli() : 0;
        int code = from == 0 ? 0 : System.currentTimeMillis() < from ? 31046 : 31043;
        return Json.obj("code", code, "country", rule == null ? "" : rule.get("country").getAsString(), "countryCode", where,
                "startTime", from, "suggestionAction", rule != null && rule.has("notice") ? 1 : 0, "matchesRule", code != 0, "msg", "");
    }

    /**
     * The seed's product config with the checksum of its text. A spot pair whose coins are both lent on
     * margin (the collaterals) trades on margin at its base coin's leverage.
     */
    static JsonObject products(State state) throws Exception {
        JsonObject products = state.seed.getAsJsonObject("products").deepCopy();
        Map<String, JsonElement> lent = new HashMap<>();
        for (JsonElement collateral : products.getAsJsonArray("collaterals")) {
            lent.put(collateral.getAsJsonObject().get("currency").getAsString(), collateral.getAsJsonObject().get("leverage"));
        }
        for (JsonElement element : products.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            if (product.get("type").getAsString().equals("Spot") && lent.containsKey(product.get("baseCurrency").getAsString())
                    && lent.containsKey(product.get("quoteCurrency").getAsString())) {
                product.add("leverage", lent.get(product.get("baseCurrency").getAsString()));
            }
        }
        products.addProperty("md5Checksum", md5(products.toString()));
        return products;
    }

    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    /** Deposit and withdrawal settings per coin and network, as CoinBasicConfigData reads them. */
    static Map<String, Object> coinBasics(State state) {
        List<Object> rows = new ArrayList<>();
        for (JsonElement element : state.seed.getAsJsonArray("coins")) {
            JsonObject coin = element.getAsJsonObject();
            JsonObject currency = currency(state, coin.get("currency").getAsString());
            int scale = currency.get("valueScale").getAsInt();
            for (JsonElement net : coin.getAsJsonArray("networks")) {
                JsonObject network = net.getAsJsonObject();
                rows.add(Json.obj("currencyCode", currency.get("code").getAsInt(), "currency", coin.get("currency").getAsString(),
                        "chain", network.get("chain").getAsString(), "chainId", network.get("chainId").getAsInt(),
                        "chainName", network.get("chainName").getAsString(),
                        "depositOpen", 1, "withdrawOpen", 1, "depositConfirmationNo", network.get("confirmations").getAsInt(),
                        "assetsPrecision", scale, "withdrawPrecision", scale,
                        "withdrawMinAmountEv", Json.scaled(network.get("minWithdraw").getAsBigDecimal(), scale),
                        "withdrawFixFeeEv", Json.scaled(network.get("withdrawFee").getAsBigDecimal(), scale)));
            }
        }
        return Json.obj("rows", rows);
    }

    static Map<String, Object> coinInfos(State state) {
        List<Object> rows = new ArrayList<>();
        for (JsonElement element : state.seed.getAsJsonArray("coins")) {
            JsonObject coin = element.getAsJsonObject();
            rows.add(Json.obj("currency", coin.get("currency").getAsString(), "fullName", coin.get("name").getAsString(),
                    "launchingDate", coin.get("launchingDate")));
        }
        return Json.obj("rows", rows);
    }

    static JsonObject currency(State state, String code) {
        JsonArray currencies = state.seed.getAsJsonObject("products").getAsJsonArray("currencies");
        for (JsonElement currency : currencies) {
            if (currency.getAsJsonObject().get("currency").getAsString().equals(code)) {
                return currency.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no currency " + code + " in the seed's products");
    }

    /** Whether version a is newer than b, segment by segment ("5.17.0" > "5.16.2"). */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (diff != 0) {
                return diff > 0;
            }
        }
        return false;
    }
}
