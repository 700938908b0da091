package exchange;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the exchange stand-in (see Exchange): each account's price alerts, its push settings, its chat with the alert bot on Telegram,
 * and its market preferences per kind (alert settings, the float window's and the widgets' attributes and pairs, the trade confirmations). An alert
 * fires once the symbol's last price has reached its price from the side it was set on, or has moved by its amplitude (in %)
 * from the price when it was set; the app polls the fired ones ("screen") and shows them.
 */
final class AlertArea implements Area {

    /** One account's alerts and preferences. */
    static final class Alerts {
        final List<Map<String, Object>> alerts = new ArrayList<>();
        /** alert id -> the fired alert as the app shows it, until the app has shown it */
        final Map<Object, Map<String, Object>> fired = new LinkedHashMap<>();
        /** bizType (1 float window, 2 widget, 3 price alert) -> attribute -> value */
        final Map<String, Map<String, Object>> attributes = new LinkedHashMap<>();
        final Map<String, Object> pairs = new LinkedHashMap<>();
        /** the push settings, 1 on and 0 off; all but the copy-trading tips on until the user turns them off */
        final Map<String, Object> settings = Json.obj("sysEnabled", 1, "marketAlert", 1, "transactionAlert", 1,
                "subscribeRepeatAlert", 0, "userEnabled", 1, "fundingRate", 1, "newsletter", 1);
        /** indicator alerts of contract symbols: symbol, klineInterval, indicatorType */
        final List<Map<String, Object>> indicators = new ArrayList<>();
        /** the Telegram chat with the alert bot that the account started, or null */
        String telegramChat;
    }

    static final class Records {
        final Map<Long, Alerts> byAccount = new LinkedHashMap<>();
        long nextId = 1;
        /** start code of a bot link -> the account it was made for */
        final Map<String, Long> telegramStarts = new LinkedHashMap<>();
    }

    /** The exchange's alert bot on Telegram. */
    static final String TELEGRAM_BOT = "SelnenorAlertBot";
    /** The push switches set one at a time, by their type, as the settings name them. */
    private static final Map<String, String> SWITCHES = Map.of("FUNDING_RATE", "fundingRate", "NEWSLETTER", "newsletter");

    @Override
    public void register(Exchange exchange) {
        exchange.router.get("selnenor-user/biz-preference/general", call -> {
            Alerts mine = mine(call);
            return Json.obj("priceAlert", 1, "priceAlertNum", mine.alerts.size(),
                    "floatWin", attributes(mine, "1").getOrDefault("0", 0));
        });
        exchange.router.get("selnenor-user/biz-preference/getSetting", call -> {
            List<Object> settings = new ArrayList<>();
            attributes(mine(call), call.need("bizType")).forEach((attribute, value) ->
                    settings.add(Json.obj("attributes", Integer.parseInt(attribute), "numValue", value)));
            return settings;
        });
        exchange.router.post("selnenor-user/biz-preference/modifyAttributes", call -> {
            attributes(mine(call), call.need("bizType")).put(call.need("attributes"), (int) call.num("numValue", 0));
            return null;
        });
        exchange.router.get("selnenor-user/biz-preference/pairs/get",
                call -> mine(call).pairs.getOrDefault(call.need("bizType"), Json.list()));
        exchange.router.post("selnenor-user/biz-preference/pairs/update", call -> {
            mine(call).pairs.put(call.need("bizType"), call.array("pairs"));
            return null;
        });
        // the alert bot's link; a logged-in user's carries a start code, which ties the chat they start to the account
        exchange.router.get("selnenor-activity/public/data/general/val", call -> {
            String link = "https://t.me/" + TELEGRAM_BOT;
            if (call.accountOrNull() == null) {
                return Json.obj("telegramBotLink", link);
            }
            String code = call.state.newToken();
            call.state.area(Records.class).telegramStarts.put(code, call.account().uid);
            return Json.obj("telegramBotLink", link + "?start=" + code);
        });
        exchange.router.get("selnenor-activity/telegram/link", call -> Json.obj("chatId", mine(call).telegramChat, "botName", TELEGRAM_BOT));
        exchange.router.get("selnenor-activity/push-setting/select", call -> mine(call).settings);
        // the settings the request names, each 1 or 0
        exchange.router.post("selnenor-activity/push-setting/update", call -> {
            mine(call).settings.replaceAll((name, value) -> call.has(name) ? (int) call.num(name, 0) : value);
            return null;
        });
        // one switch by its type (FUNDING_RATE, NEWSLETTER), "ON" or "OFF"
        exchange.router.post("selnenor-activity/push-setting/switch/update", call -> {
            String name = SWITCHES.get(call.need("switchType"));
            if (name == null) {
                throw new Refusal(10002, "Unknown switchType " + call.str("switchType"));
            }
            mine(call).settings.put(name, "ON".equals(call.need("switchValue")) ? 1 : 0);
            return Json.obj("bizResult", true);
        });

        // an alert at a price ("priceEp" scaled as the symbol's prices, or "priceRp" plain)
        exchange.router.post("selnenor-activity/push-subscribe/create", call -> add(call, 1, "priceEp", call.num("priceEp", 0),
                "priceRp", call.str("priceRp", ""), "aboveCurrentPrice", call.bool("aboveCurrentPrice")));
        // an alert when the price moves by the amplitude (in %) from the price when it was set
        exchange.router.post("selnenor-activity/push-subscribe/createAmplitude", call -> add(call, 2, "amplitude", call.dec("amplitude")));
        exchange.router.get("selnenor-activity/push-subscribe/list", call -> rows(mine(call).alerts));
        exchange.router.get("selnenor-activity/push-subscribe/symbol/list", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> alert : mine(call).alerts) {
                if (alert.get("symbol").equals(call.need("symbol"))) {
                    rows.add(alert);
                }
            }
            return rows(rows);
        });
        exchange.router.get("selnenor-activity/push-subscribe/grouplist", call -> {
            Map<Object, Integer> totals = new LinkedHashMap<>();
            for (Map<String, Object> alert : mine(call).alerts) {
                totals.merge(alert.get("symbol"), 1, Integer::sum);
            }
            List<Object> groups = new ArrayList<>();
            totals.forEach((symbol, total) -> groups.add(Json.obj("symbol", symbol, "total", total)));
            return groups;
        });
        exchange.router.delete("selnenor-activity/push-subscribe/delete", call -> {
            mine(call).alerts.removeIf(alert -> alert.get("id").toString().equals(call.need("id")));
            return null;
        });
        exchange.router.delete("selnenor-activity/push-subscribe/symbol/delete", call -> {
            mine(call).alerts.removeIf(alert -> alert.get("symbol").equals(call.need("symbol")));
            return null;
        });
        exchange.router.delete("selnenor-activity/push-subscribe/all/delete", call -> {
            mine(call).alerts.clear();
            return null;
        });
        exchange.router.get("contract-biz/price-alert/getIndicator", call -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> indicator : mine(call).indicators) {
                if (indicator.get("symbol").equals(call.need("symbol"))) {
                    rows.add(indicator);
                }
            }
            return rows;
        });
        exchange.router.post("contract-biz/price-alert/modifyIndicator", call -> {
            Map<String, Object> indicator = Json.obj("symbol", call.need("symbol"), "klineInterval", call.num("klineInterval", 0),
                    "indicatorType", call.num("indicatorType", 0));
            mine(call).indicators.remove(indicator);
            if (call.bool("valid")) {
                mine(call).indicators.add(indicator);
            }
            return null;
        });
        // the alerts the market has reached since they were set, until the app says it has shown them
        // (an amplitude one that repeats measures its next move from the price when it fired)
        exchange.router.get("selnenor-activity/push-subscribe/screen", call -> {
            Alerts mine = mine(call);
            mine.fired.keySet().removeIf(id -> mine.alerts.stream().noneMatch(alert -> alert.get("id").equals(id)));
            for (Map<String, Object> alert : mine.alerts) {
                if (mine.fired.containsKey(alert.get("id"))) {
                    continue;
                }
                Market.Quote quote = MarketArea.quoteOf(call.state, (String) alert.get("symbol"));
                Map<String, Object> shown;
                if ((int) alert.get("priceAlertType") == 2) {
                    BigDecimal from = new BigDecimal((String) alert.get("currentPriceRp"));
                    BigDecimal change = quote.last.subtract(from).movePointRight(2).divide(from, 8, RoundingMode.HALF_UP);
                    if (change.abs().compareTo((BigDecimal) alert.get("amplitude")) < 0) {
                        continue;
                    }
                    shown = Json.obj("amplitude", alert.get("amplitude"), "settingAmplitude", alert.get("amplitude"),
                            "up", change.signum() > 0);
                    alert.put("currentPriceEp", Json.scaled(quote.last, quote.priceScale));
                    alert.put("currentPriceRp", Json.plain(quote.last));
                } else {
                    String rp = (String) alert.get("priceRp");
                    BigDecimal price = rp.isEmpty() ? BigDecimal.valueOf((long) alert.get("priceEp")).movePointLeft(quote.priceScale)
                            : new BigDecimal(rp);
                    boolean up = (boolean) alert.get("aboveCurrentPrice");
                    if (up ? quote.last.compareTo(price) < 0 : quote.last.compareTo(price) > 0) {
                        continue;
                    }
                    shown = Json.obj("settingPrice", price(quote, price), "up", up);
                }
                shown.putAll(Json.obj("id", alert.get("id"), "symbol", alert.get("symbol"), "price", price(quote, quote.last),
                        "repeatAlert", alert.get("repeatAlert"), "priceAlertType", alert.get("priceAlertType"),
                        "timestamp", System.currentTimeMillis() / 1000));
                mine.fired.put(alert.get("id"), shown);
            }
            return new ArrayList<>(mine.fired.values());
        });
        // a fired alert shown; a one-off one is then done
        exchange.router.delete("selnenor-activity/push-subscribe/screen/delete", call -> {
            Alerts mine = mine(call);
            mine.fired.keySet().removeIf(id -> id.toString().equals(call.need("id")));
            mine.alerts.removeIf(alert -> alert.get("id").toString().equals(call.need("id")) && (int) alert.get("repeatAlert") == 0);
            return null;
        });
    }

    /** A fired alert's price as the app reads it: scaled by the price scale, plain for USDT-settled futures. */
    private static String price(Market.Quote quote, BigDecimal price) {
        return "PerpetualV2".equals(quote.type) ? Json.plain(price) : String.valueOf(Json.scaled(price, quote.priceScale));
    }

    /** A new alert of the account's (priceAlertType 1 at a price, 2 at an amplitude) from the symbol's price now. */
    private static Object add(Call call, int type, Object... fields) {
        // filed under the contract's symbol when the app names its mark price's
        Market.Quote quote = MarketArea.quoteOf(call.state, call.need("symbol"));
        long now = System.currentTimeMillis();
        Map<String, Object> alert = Json.obj("id", call.state.area(Records.class).nextId++, "symbol", quote.symbol,
                "repeatAlert", (int) call.num("repeatAlert", 0), "currentPriceEp", Json.scaled(quote.last, quote.priceScale),
                "currentPriceRp", Json.plain(quote.last), "createTime", now, "updateTime", now,
                "transactionType", call.str("transactionType", "spot"), "priceType", call.str("priceType", "last"),
                "priceAlertType", type);
        alert.putAll(Json.obj(fields));
        mine(call).alerts.add(alert);
        return null;
    }

    /** The user started the alert bot from a link with this start code: the bot's chat with them is the account's. */
    static void telegramStarted(State state, String code) {
        Records records = state.area(Records.class);
        Long uid = records.telegramStarts.remove(code);
        if (uid == null) {
            throw new IllegalArgumentException("no bot link has the start code " + code);
        }
        records.byAccount.computeIfAbsent(uid, id -> new Alerts()).telegramChat = String.valueOf(7_000_000 + uid);
    }

    private static Alerts mine(Call call) {
        return call.state.area(Records.class).byAccount.computeIfAbsent(call.account().uid, uid -> new Alerts());
    }

    private static Map<String, Object> attributes(Alerts alerts, String bizType) {
        return alerts.attributes.computeIfAbsent(bizType, type -> new LinkedHashMap<>());
    }

    private static Object rows(List<Map<String, Object>> rows) {
        return Json.obj("total", rows.size(), "rows", rows);
    }
}
