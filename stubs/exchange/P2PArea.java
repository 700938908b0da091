/*
 * Serves peer-to-peer trading requests from in-memory records that are filled from the seed on
 * first access: merchants with their ads and saved payment methods, and orders. When the taker
 * sells, creating an order moves its crypto from its spot wallet into escrow; a cancel puts it
 * back, and a release sends the crypto to the buyer's spot wallet. Every call to book() also
 * cancels orders still unpaid after the fifteen-minute limit, counting any minutes added through
 * minutesPass. The static helpers let outside code act as the other party: paying, releasing,
 * answering an appeal or writing in the order's chat.
 */
package exchange;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sendbird.android.ChatService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Part of the exchange stand-in (see Exchange): P2P (C2C) trading. Merchants are the seed's
 * "p2p" merchants (each an account of its own) with their ads and payment methods; an order takes
 * its crypto from the ad's reserve (or a selling taker's spot wallet into escrow), the buyer
 * confirms the fiat payment, and the seller releases the crypto to the buyer's spot wallet. What the merchant on the other side does (pay, release) the
 * outside world asks of Exchange. An order unpaid when its time limit runs out (by the clock, or
 * minutes passing: Exchange.minutesPass) is cancelled by the exchange.
 */
final class P2PArea implements Area {

    /** The wallet P2P trades in, and the escrow that holds a selling taker's crypto. */
    static final String SPOT = "spot";
    static final String ESCROW = "p2p-escrow";
    /** The spot journal's codes: a sell's crypto into escrow (back on a cancel), a buy's credited. */
    static final int P2P_SELL = 87;
    static final int P2P_BUY = 89;
    /** Fiat amounts are scaled by 2 decimals ("Ev"), as the app's FiatCurrencyUtils reads them. */
    static final int FIAT_SCALE = 2;
    static final AtomicLong RUNS = new AtomicLong();
    /** The minutes a buyer has to pay an order. */
    static final int TIME_LIMIT = 15;

    /** A merchant's ad: the merchant sells (side "Sell") or buys crypto for fiat at a price. */
    static final class Ad {
        long id;
        long maker;
        String side;
        String digital;
        String fiat;
        BigDecimal price;
        BigDecimal amount;
        BigDecimal remain;
        BigDecimal min;
        BigDecimal max;
        String note = "";
        List<Long> payments = new ArrayList<>();
        long createTime = System.currentTimeMillis();
    }

    /** One order on an ad; side is the taker's ("Buy" when the taker buys the crypto). */
    static final class Order {
        long id;
        Ad ad;
        long taker;
        String side;
        BigDecimal price;
        BigDecimal fiat;
        BigDecimal digital;
        long paymentMethodId;
        String status = "Pending_payment";
        /** Why a cancelled order was: "manual" (its buyer) or "timeout" (unpaid in its time limit). */
        String cancelType = "";
        long createTime = System.currentTimeMillis();
        long fiatPayTime;
        final Map<Long, Boolean> feedback = new LinkedHashMap<>();
        final Map<Long, Long> feedbackTime = new LinkedHashMap<>();
        JsonObject appeal;
        final List<JsonObject> appealFlow = new ArrayList<>();
    }

    /** A payment method an account saved (the template's fields filled in). */
    static final class PayMethod {
        long id;
        long uid;
        JsonObject template;
        List<JsonObject> content = new ArrayList<>();
        /** Deleted by its account: no longer offered, while its orders still show it. */
        boolean deleted;
    }

    /** P2P's records: merchants' levels, ads, orders and saved payment methods. */
    static final class Book {
        final Map<Long, String> merchants = new LinkedHashMap<>();
        final List<Ad> ads = new ArrayList<>();
        final List<Order> orders = new ArrayList<>();
        final List<PayMethod> payMethods = new ArrayList<>();
        /** Reviews of merchants from before this run (seed), by merchant uid. */
        final Map<Long, List<JsonObject>> pastReviews = new LinkedHashMap<>();
        boolean seeded;
        /** The minutes that Exchange.minutesPass let pass, as milliseconds. */
        long passed;
        /** Ids don't repeat over the runs of a process, as the exchange's never do (the app keeps an order's chat by its id). */
        long nextId = 1001 + 1000 * RUNS.getAndIncrement();
    }

    @Override
    public void register(Exchange exchange) {
        exchange.router.get("selnenor-uni-trade/public/data/config", call -> {
            JsonObject p2p = call.state.seed.getAsJsonObject("p2p");
            Map<String, Object> fiats = new LinkedHashMap<>();
            p2p.getAsJsonObject("fiats").entrySet().forEach(e -> fiats.put(e.getKey(), Json.obj(
                    "unit", e.getValue().getAsJsonObject().get("unit").getAsString(),
                    "min", fiatEv(e.getValue().getAsJsonObject().get("min").getAsBigDecimal()),
                    "max", fiatEv(e.getValue().getAsJsonObject().get("max").getAsBigDecimal()))));
            Map<String, Object> digitals = new LinkedHashMap<>();
            p2p.getAsJsonObject("digitals").entrySet().forEach(e -> digitals.put(e.getKey(), Json.obj(
                    "minCount", coinEv(call.state, e.getKey(), e.getValue().getAsJsonObject().get("min").getAsBigDecimal()),
                    "maxCount", coinEv(call.state, e.getKey(), e.getValue().getAsJsonObject().get("max").getAsBigDecimal()))));
            return Json.obj("supportedFiatCurrencies", new ArrayList<>(fiats.keySet()),
                    "supportedDigitalCurrencies", new ArrayList<>(digitals.keySet()), "fiatCurrencies", fiats,
                    // the app reads the buyer's time to pay (and the seller's to release) as minutes
                    "digitalCurrencies", digitals, "paymentTimeMs", TIME_LIMIT,
                    "defaultFiatCurrency", fiats.keySet().iterator().next(),
                    "defaultDigitalCurrency", digitals.keySet().iterator().next());
        });
        exchange.router.get("selnenor-uni-trade/pricing/public/digital-fiat", call -> {
            String digital = call.need("digitalCurrency");
            String fiat = call.need("fiatCurrency");
            return Json.obj("digitalCurrency", digital, "fiatCurrency", fiat,
                    "marketPrice", fiatEv(marketPrice(call.state, digital, fiat)), "pricingTime", System.currentTimeMillis());
        });
        exchange.router.get("selnenor-merchant-app/c2c/query-permission", call -> {
            call.account();
            return Json.obj("roles", Json.list());
        });
        exchange.router.get("selnenor-merchant-app/c2c/merchant/query-payment-templates", call -> {
            List<Object> templates = new ArrayList<>();
            for (JsonElement template : call.state.seed.getAsJsonObject("p2p").getAsJsonArray("templates")) {
                JsonObject row = template.getAsJsonObject();
                if (call.str("fiatCurrency", row.get("fiatCurrency").getAsString()).equals(row.get("fiatCurrency").getAsString())
                        && row.get("payMethodName").getAsString().toLowerCase().contains(call.str("name", "").toLowerCase())) {
                    templates.add(row);
                }
            }
            return Json.obj("payTemplates", templates);
        });
        exchange.router.get("selnenor-uni-trade/advertise/public/trading-ad-list", call -> {
            Book book = book(call.state);
            String makerSide = call.need("side").equals("Buy") ? "Sell" : "Buy";
            List<Ad> ads = new ArrayList<>();
            for (Ad ad : book.ads) {
                boolean payment = !call.has("paymentMethod") || payNames(book, ad).contains(call.str("paymentMethod"));
                boolean amount = !call.has("fiatAmountEv") || fits(ad, fiat(call.dec("fiatAmountEv")));
                if (ad.side.equals(makerSide) && ad.digital.equals(call.need("digitalCurrency"))
                        && ad.fiat.equals(call.need("fiatCurrency")) && payment && amount) {
                    ads.add(ad);
                }
            }
            ads.sort(makerSide.equals("Sell") ? Comparator.comparing(a -> a.price) : Comparator.comparing((Ad a) -> a.price).reversed());
            return adList(call, book, ads);
        });
        exchange.router.get("selnenor-uni-trade/advertise/public/maker-trading-ad-list", call -> {
            Book book = book(call.state);
            Ad of = ad(book, call.num("adId", 0));
            List<Ad> ads = new ArrayList<>();
            for (Ad ad : book.ads) {
                if (ad.maker == of.maker) {
                    ads.add(ad);
                }
            }
            return adList(call, book, ads);
        });
        exchange.router.get("selnenor-uni-trade/advertise/detail", call -> {
            Book book = book(call.state);
            return adRow(call.state, book, ad(book, call.num("adId", 0)), call.accountOrNull());
        });
        exchange.router.get("selnenor-uni-trade/advertise/match-list", call -> {
            Book book = book(call.state);
            boolean takerBuys = call.need("side").equals("Buy");
            Account taker = call.accountOrNull();
            List<Map<String, Object>> payments = new ArrayList<>();
            for (Ad ad : book.ads) {
                BigDecimal fiat = takerBuys ? fiat(call.dec("fiatAmountEv")) : coin(call.state, ad.digital, call.dec("digitalAmountEv")).multiply(ad.price);
                if (ad.side.equals(takerBuys ? "Sell" : "Buy") && ad.digital.equals(call.need("digitalCurrency"))
                        && ad.fiat.equals(call.need("fiatCurrency")) && fits(ad, fiat)) {
                    for (long id : ad.payments) {
                        PayMethod method = payMethod(book, id);
                        // a selling taker is paid into its own method of the kind (none yet: 0)
                        long payTo = takerBuys ? id : ownMethod(book, taker == null ? 0 : taker.uid, method.template);
                        payments.add(Json.obj("adId", ad.id, "price", fiatEv(ad.price), "priceStr", Json.plain(ad.price),
                                "paymentMethodId", payTo, "paymentMethod", method.template.get("payMethodName").getAsString(), "order", 0));
                    }
                }
            }
            payments.sort(Comparator.comparing(p -> (Long) p.get("price")));
            if (!takerBuys) {
                java.util.Collections.reverse(payments);
            }
            for (int i = 0; i < payments.size(); i++) {
                payments.get(i).put("order", i);
            }
            return Json.obj("payments", payments);
        });
        Router.Route create = call -> {
            Book book = book(call.state);
            Account account = call.account();
            Ad ad = ad(book, call.num("advertiseId", 0));
            if (call.num("currentPriceEp", 0) != fiatEv(ad.price)) {
                throw new Refusal(39301, "The price of this ad has changed, please try again");
            }
            if (open(book, account.uid) != null) {
                throw new Refusal(39302, "You have an unfinished order");
            }
            BigDecimal fiat = fiat(call.dec("fiatAmountEv"));
            if (!fits(ad, fiat)) {
                throw new Refusal(39303, "The amount is outside the ad's limits");
            }
            Order order = new Order();
            order.id = book.nextId++;
            order.ad = ad;
            order.taker = account.uid;
            order.side = ad.side.equals("Sell") ? "Buy" : "Sell";
            order.price = ad.price;
            order.fiat = fiat;
            order.digital = coin(call.state, ad.digital, call.dec("digitalAmountEv"));
            order.paymentMethodId = call.num("paymentMethodId", 0);
            // the buyer pays into the seller's account: the ad's own, or the selling taker's of a kind the ad pays by
            PayMethod payTo = payMethod(book, order.paymentMethodId);
            if (order.side.equals("Buy") ? !ad.payments.contains(payTo.id)
                    : payTo.uid != account.uid || payTo.deleted || !payNames(book, ad).contains(payTo.template.get("payMethodName").getAsString())) {
                throw new Refusal(39311, "Choose your own account of a payment method this ad takes");
            }
            if (order.side.equals("Sell")) {
                account.move(SPOT, ESCROW, ad.digital, order.digital);
                FundsArea.journal(call.state, account, SPOT, ad.digital, P2P_SELL, order.digital.negate());
                call.exchange.sockets.pushUser(account.uid);
            }
            ad.remain = ad.remain.subtract(order.digital);
            book.orders.add(order);
            return orderRow(call.state, order, account.uid);
        };
        exchange.router.post("selnenor-uni-trade/order", create);
        exchange.router.post("acme-uni-trade/order", create);
        exchange.router.get("selnenor-uni-trade/order", call -> orders(call, false));
        exchange.router.get("selnenor-uni-trade/order/status-mutually-exclusive", call -> orders(call, true));
        exchange.router.get("selnenor-uni-trade/order/id", call -> orderRow(call.state, order(call), call.account().uid));
        exchange.router.get("selnenor-uni-trade/order/payment-method", call -> {
            Order order = order(call);
            return payRow(payMethod(book(call.state), order.paymentMethodId));
        });
        exchange.router.put("selnenor-uni-trade/order/payment/confirm", call -> {
            Order order = order(call);
            if (buyer(order) != call.account().uid || !order.status.equals("Pending_payment")) {
                throw new Refusal(39304, "This order can't be marked as paid");
            }
            paid(order);
            return orderRow(call.state, order, call.account().uid);
        });
        exchange.router.put("selnenor-uni-trade/order/transfer/confirm", call -> {
            Order order = order(call);
            if (seller(order) != SecurityArea.needTotp(call).uid || !order.status.equals("Pending_transfer_confirm")) {
                throw new Refusal(39307, "This order can't be released");
            }
            release(call.state, order);
            call.exchange.sockets.pushUser(order.taker);
            return orderRow(call.state, order, order.taker);
        });
        exchange.router.put("selnenor-uni-trade/order/cancel", call -> {
            Order order = order(call);
            if (buyer(order) != call.account().uid || !order.status.equals("Pending_payment")) {
                throw new Refusal(39305, "This order can't be cancelled");
            }
            cancel(call.state, order, "manual");
            return true;
        });
        exchange.router.get("selnenor-uni-trade/order/summary", call -> {
            long uid = call.account().uid;
            int bought = 0;
            for (Order order : book(call.state).orders) {
                if (buyer(order) == uid && order.status.equals("Succeed")) {
                    bought++;
                }
            }
            return Json.obj("successBuyOrderCount", bought);
        });
        exchange.router.get("selnenor-uni-trade/order/comment", call -> comment(order(call), call.account().uid));
        exchange.router.post("selnenor-uni-trade/order/comment", call -> {
            Order order = order(call);
            long uid = call.account().uid;
            if (!order.status.equals("Succeed")) {
                throw new Refusal(39306, "Only a completed order can be rated");
            }
            order.feedback.put(uid, call.bool("goodFlag"));
            order.feedbackTime.put(uid, System.currentTimeMillis());
            return comment(order, uid);
        });
        exchange.router.post("selnenor-uni-trade/order/appeal", call -> {
            Order order = order(call);
            Account account = call.account();
            if (order.appeal != null) {
                throw new Refusal(39321, "This order is already under appeal");
            }
            order.appeal = Json.GSON.toJsonTree(Json.obj("id", order.id, "orderId", order.id, "adId", order.ad.id,
                    "appealRole", role(order, account.uid), "status", "PendingTakeOver", "appealReason", call.str("appealReason", ""),
                    "createTime", System.currentTimeMillis(), "takerNickName", call.state.account(order.taker).nickName,
                    "makerNickName", call.state.account(order.ad.maker).nickName, "totalAppealCount", 1))
                    .getAsJsonObject();
            appealFlow(order, "APPLY_APPEAL", account, call.str("appealContent", ""), call.str("appealReason", ""), call.array("mediaUris"));
            return order.id;
        });
        exchange.router.post("selnenor-uni-trade/order/appeal/prove", call -> {
            Order order = order(call);
            Account account = call.account();
            boolean applicant = openAppeal(order).get("appealRole").getAsString().equals(role(order, account.uid));
            appealFlow(order, applicant ? "APPLICANT_USER_ADD_FEED_BACK" : "RESPONDENT_USER_ADD_FEED_BACK", account,
                    call.str("appealContent", ""), call.str("appealReason", ""), call.array("mediaUris"));
            return order.id;
        });
        // the applicant cancels the appeal (the order id in the query)
        exchange.router.put("selnenor-uni-trade/order/appeal", call -> {
            Order order = order(call);
            Account account = call.account();
            JsonObject appeal = openAppeal(order);
            if (!appeal.get("appealRole").getAsString().equals(role(order, account.uid))) {
                throw new Refusal(39324, "Only the appeal's applicant can cancel it");
            }
            appeal.addProperty("status", "Cancel");
            appeal.addProperty("updateTime", System.currentTimeMillis());
            appealFlow(order, "APPEAL_CANCEL", account, "", "", new JsonArray());
            return order.id;
        });
        exchange.router.get("selnenor-uni-trade/order/appeal/detail", call -> {
            Order order = order(call);
            if (order.appeal == null) {
                throw new Refusal(39322, "This order has no appeal");
            }
            JsonObject detail = order.appeal.deepCopy();
            detail.addProperty("currentUserRole", role(order, call.account().uid));
            return detail;
        });
        exchange.router.get("selnenor-uni-trade/order/appeal/work-flow", call -> {
            List<JsonObject> rows = new ArrayList<>(order(call).appealFlow);
            Collections.reverse(rows);
            int offset = (int) call.num("offset", 0);
            return Json.obj("total", rows.size(),
                    "rows", rows.subList(Math.min(offset, rows.size()), Math.min(rows.size(), offset + (int) call.num("limit", 20))));
        });
        exchange.router.get("selnenor-uni-trade/c2c/im/notify/channel", call -> {
            Account account = call.account();
            String url = "p2p_notify_" + account.uid;
            ChatService.groupChannel(url, List.of(imUser(account.uid)));
            return imChannel(account, url);
        });
        exchange.router.get("selnenor-uni-trade/c2c/im/chat/channel", call -> {
            Order order = order(call);
            return imChannel(call.account(), chatChannel(order));
        });
        exchange.router.get("acme-uni-trade/order/public/comment/maker-list", call -> {
            Book book = book(call.state);
            List<Map<String, Object>> all = reviews(call.state, book, ad(book, call.num("adId", 0)).maker);
            List<Object> rows = new ArrayList<>();
            int positive = 0;
            for (Map<String, Object> review : all) {
                positive += (Boolean) review.get("takerGoodFlag") ? 1 : 0;
                if (review.get("takerGoodFlag").equals(call.bool("takerGoodFlag"))) {
                    rows.add(review);
                }
            }
            int offset = (int) call.num("offset", 0);
            return Json.obj("total", rows.size(), "positiveTotal", positive, "negativeTotal", all.size() - positive,
                    "rows", rows.subList(Math.min(offset, rows.size()), Math.min(rows.size(), offset + (int) call.num("limit", 20))));
        });
        exchange.router.get("selnenor-merchant-app/user/payment-method/query", call -> {
            Book book = book(call.state);
            long uid = call.account().uid;
            List<String> ids = call.has("idList") ? List.of(call.str("idList").split(",")) : null;
            List<Object> rows = new ArrayList<>();
            for (PayMethod method : book.payMethods) {
                // by id: the account's own methods, or those a merchant's sell ad is paid into
                if (!method.deleted && (ids == null || ids.contains(String.valueOf(method.id))) && (method.uid == uid || ids != null && sellAdPaidInto(book, method))) {
                    rows.add(payRow(method));
                }
            }
            return rows;
        });
        exchange.router.post("selnenor-merchant-app/user/payment-method/add",
                call -> addPayMethod(book(call.state), call.account().uid, template(call.state, call.num("templateId", 0)), values(call)).id);
        exchange.router.put("selnenor-merchant-app/user/payment-method/update", call -> {
            PayMethod method = ownMethod(call);
            List<String> values = values(call);
            for (int i = 0; i < method.content.size(); i++) {
                method.content.get(i).addProperty("value", i < values.size() ? values.get(i) : "");
            }
            return method.id;
        });
        exchange.router.put("selnenor-merchant-app/user/payment-method/delete", call -> {
            PayMethod method = ownMethod(call);
            method.deleted = true;
            return method.id;
        });
        exchange.router.get("selnenor-uni-trade/delegate-order/maker-feature",
                call -> makerFeature(call.state, book(call.state), call.account().uid, 0));
    }

    // ----- the outside world -----

    /** The merchant selling to the account releases the crypto of its paid order; its id. */
    static long sellerReleases(State state, Account buyer) {
        for (Order order : book(state).orders) {
            if (buyer(order) == buyer.uid && order.status.equals("Pending_transfer_confirm")) {
                release(state, order);
                return order.id;
            }
        }
        throw new IllegalStateException("no paid order of " + buyer.email);
    }

    /** The merchant buying from the account pays the fiat of its order; its id. */
    static long buyerPays(State state, Account seller) {
        for (Order order : book(state).orders) {
            if (seller(order) == seller.uid && order.status.equals("Pending_payment")) {
                paid(order);
                return order.id;
            }
        }
        throw new IllegalStateException("no unpaid order of " + seller.email);
    }

    /** Customer support takes over the account's appeal and answers it on the appeal's record. */
    static long supportAnswers(State state, Account account, String answer) {
        for (Order order : book(state).orders) {
            if ((order.taker == account.uid || order.ad.maker == account.uid) && order.appeal != null) {
                order.appeal.addProperty("status", "Appealing");
                order.appeal.addProperty("takeOverTime", System.currentTimeMillis());
                appealFlow(order, "TAKE_OVER", null, "", "", new JsonArray());
                appealFlow(order, "ADMIN_ADD_COMMENT", null, answer, "", new JsonArray());
                return order.id;
            }
        }
        throw new IllegalStateException("no appeal of " + account.email);
    }

    /** The counterparty of the account's latest order writes to it in the order's chat. */
    static void counterpartyWrites(State state, Account account, String text) {
        List<Order> orders = book(state).orders;
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order order = orders.get(i);
            if (order.taker == account.uid || order.ad.maker == account.uid) {
                long other = order.taker == account.uid ? order.ad.maker : order.taker;
                ChatService.sendMessage(chatChannel(order), imUser(other), text);
                return;
            }
        }
        throw new IllegalStateException("No P2P order of " + account.email);
    }

    /** The chat service's channel of the order, with its two parties (made on first use). */
    static String chatChannel(Order order) {
        String url = "p2p_order_" + order.id;
        ChatService.groupChannel(url, List.of(imUser(order.taker), imUser(order.ad.maker)));
        return url;
    }

    static String imUser(long uid) {
        return "p2p_" + uid;
    }

    /** The account's chat user and session token on the chat service, and the channel. */
    static Object imChannel(Account account, String url) {
        String imUser = imUser(account.uid);
        return Json.obj("channelUrl", url, "imUserId", imUser, "sessionToken", ChatService.sessionToken(imUser), "userId", account.uid);
    }

    /** The order's appeal while it is open: not cancelled or closed. */
    static JsonObject openAppeal(Order order) {
        if (order.appeal == null || !List.of("PendingTakeOver", "Appealing", "PendingOrderCancel").contains(order.appeal.get("status").getAsString())) {
            throw new Refusal(39323, "This order has no open appeal");
        }
        return order.appeal;
    }

    /** A record of an order's appeal; by the account (null: support). */
    static void appealFlow(Order order, String type, Account by, String content, String reason, JsonArray media) {
        order.appealFlow.add(Json.GSON.toJsonTree(Json.obj("id", order.appealFlow.size() + 1, "orderId", order.id,
                "appealId", order.id, "workFlowType", type, "content", content, "appealReason", reason, "mediaUris", media,
                "userNickName", by == null ? "" : by.nickName, "role", by == null ? "" : role(order, by.uid),
                "createTime", System.currentTimeMillis())).getAsJsonObject());
    }

    /** The order is cancelled: a selling taker's crypto comes out of escrow, the ad has it back. */
    static void cancel(State state, Order order, String type) {
        order.status = "Cancelled";
        order.cancelType = type;
        if (order.side.equals("Sell")) {
            state.account(order.taker).move(ESCROW, SPOT, order.ad.digital, order.digital);
            FundsArea.journal(state, state.account(order.taker), SPOT, order.ad.digital, P2P_SELL, order.digital);
        }
        order.ad.remain = order.ad.remain.add(order.digital);
    }

    /** Minutes pass: the orders still unpaid when their time limit runs out are cancelled. */
    static void minutesPass(State state, int minutes) {
        state.area(Book.class).passed += minutes * 60_000L;
        book(state);
    }

    static String role(Order order, long uid) {
        return order.taker == uid ? "Taker" : "Maker";
    }

    static void paid(Order order) {
        order.status = "Pending_transfer_confirm";
        order.fiatPayTime = System.currentTimeMillis();
    }

    /** The crypto goes to the buyer: from the ad's reserve, or from the selling taker's escrow. */
    static void release(State state, Order order) {
        if (order.side.equals("Sell")) {
            state.account(order.taker).debit(ESCROW, order.ad.digital, order.digital);
        }
        FundsArea.spot(state, state.account(buyer(order)), order.ad.digital, P2P_BUY, order.digital);
        order.status = "Succeed";
    }

    // ----- records -----

    /** The book of the run, with the seed's merchants, their payment methods and ads made on first use. */
    static Book book(State state) {
        Book book = state.area(Book.class);
        if (!book.seeded) {
            book.seeded = true;
            JsonObject p2p = state.seed.getAsJsonObject("p2p");
            for (JsonElement element : p2p.getAsJsonArray("merchants")) {
                JsonObject seed = element.getAsJsonObject();
                Account merchant = state.createAccount(seed.get("email").getAsString(), state.newToken());
                merchant.nickName = seed.get("nickName").getAsString();
                // a merchant is a verified account: its owner's KYC names
                merchant.settings.put("basicKyc", Json.obj("userId", merchant.uid, "kycStatus", "Verified",
                        "firstName", seed.get("firstName").getAsString(), "lastName", seed.get("lastName").getAsString()));
                book.merchants.put(merchant.uid, seed.get("level").getAsString());
                List<JsonObject> reviews = new ArrayList<>();
                seed.getAsJsonArray("reviews").forEach(review -> reviews.add(review.getAsJsonObject()));
                book.pastReviews.put(merchant.uid, reviews);
                Map<String, Long> methods = new LinkedHashMap<>();
                for (JsonElement payment : seed.getAsJsonArray("payments")) {
                    JsonObject row = payment.getAsJsonObject();
                    JsonObject template = template(state, row.get("template").getAsLong());
                    List<String> values = new ArrayList<>();
                    row.getAsJsonArray("values").forEach(v -> values.add(v.getAsString()));
                    PayMethod method = addPayMethod(book, merchant.uid, template, values);
                    methods.put(template.get("payMethodName").getAsString(), method.id);
                }
                for (JsonElement adSeed : seed.getAsJsonArray("ads")) {
                    JsonObject row = adSeed.getAsJsonObject();
                    Ad ad = new Ad();
                    ad.id = book.nextId++;
                    ad.maker = merchant.uid;
                    ad.side = row.get("side").getAsString();
                    ad.digital = row.get("digital").getAsString();
                    ad.fiat = row.get("fiat").getAsString();
                    ad.price = row.get("price").getAsBigDecimal();
                    ad.amount = row.get("amount").getAsBigDecimal();
                    ad.remain = ad.amount;
                    ad.min = row.get("min").getAsBigDecimal();
                    ad.max = row.get("max").getAsBigDecimal();
                    ad.note = row.get("note").getAsString();
                    ad.payments.addAll(methods.values());
                    book.ads.add(ad);
                }
            }
        }
        // the orders still unpaid when their time limit ran out
        for (Order order : book.orders) {
            if (order.status.equals("Pending_payment")
                    && order.createTime + TIME_LIMIT * 60_000L <= System.currentTimeMillis() + book.passed) {
                cancel(state, order, "timeout");
            }
        }
        return book;
    }

    static JsonObject template(State state, long templateId) {
        for (JsonElement template : state.seed.getAsJsonObject("p2p").getAsJsonArray("templates")) {
            if (template.getAsJsonObject().get("templateId").getAsLong() == templateId) {
                return template.getAsJsonObject();
            }
        }
        throw new Refusal(39310, "No such payment method");
    }

    /** A payment method of the template with the values of its fields, in order. */
    static PayMethod addPayMethod(Book book, long uid, JsonObject template, List<String> values) {
        PayMethod method = new PayMethod();
        method.id = book.nextId++;
        method.uid = uid;
        method.template = template;
        int i = 0;
        for (JsonElement field : template.getAsJsonArray("content")) {
            JsonObject item = field.getAsJsonObject().deepCopy();
            item.addProperty("value", i < values.size() ? values.get(i) : "");
            method.content.add(item);
            i++;
        }
        book.payMethods.add(method);
        return method;
    }

    /** The values of a payment method's fields that the request sends ("content"), in order. */
    static List<String> values(Call call) {
        List<String> values = new ArrayList<>();
        for (JsonElement item : call.array("content")) {
            values.add(item.getAsJsonObject().has("value") ? item.getAsJsonObject().get("value").getAsString() : "");
        }
        return values;
    }

    /** The id of the account's own saved method of the template, or 0. */
    static long ownMethod(Book book, long uid, JsonObject template) {
        for (PayMethod method : book.payMethods) {
            if (method.uid == uid && method.template == template && !method.deleted) {
                return method.id;
            }
        }
        return 0;
    }

    /** The account's own saved method that the request names ("id"). */
    static PayMethod ownMethod(Call call) {
        long uid = call.account().uid;
        for (PayMethod method : book(call.state).payMethods) {
            if (method.id == call.num("id", 0) && method.uid == uid && !method.deleted) {
                return method;
            }
        }
        throw new Refusal(39310, "No such payment method");
    }

    static PayMethod payMethod(Book book, long id) {
        for (PayMethod method : book.payMethods) {
            if (method.id == id) {
                return method;
            }
        }
        throw new Refusal(39310, "No such payment method");
    }

    static Ad ad(Book book, long id) {
        for (Ad ad : book.ads) {
            if (ad.id == id) {
                return ad;
            }
        }
        throw new Refusal(39300, "This ad is no longer available");
    }

    static Order order(Call call) {
        long uid = call.account().uid;
        for (Order order : book(call.state).orders) {
            if (order.id == call.num("orderId", 0) && (order.taker == uid || order.ad.maker == uid)) {
                return order;
            }
        }
        throw new Refusal(39320, "Order not found");
    }

    /** The account's order that is still under way, if any. */
    static Order open(Book book, long uid) {
        for (Order order : book.orders) {
            if ((order.taker == uid || order.ad.maker == uid) && List.of("Pending_payment", "Pending_transfer_confirm").contains(order.status)) {
                return order;
            }
        }
        return null;
    }

    static long buyer(Order order) {
        return order.side.equals("Buy") ? order.taker : order.ad.maker;
    }

    static long seller(Order order) {
        return order.side.equals("Buy") ? order.ad.maker : order.taker;
    }

    static boolean fits(Ad ad, BigDecimal fiat) {
        return fiat.compareTo(ad.min) >= 0 && fiat.compareTo(ad.max) <= 0
                && fiat.divide(ad.price, 6, RoundingMode.DOWN).compareTo(ad.remain) <= 0;
    }

    /** Whether a merchant's ad that sells crypto takes the fiat into the method. */
    static boolean sellAdPaidInto(Book book, PayMethod method) {
        for (Ad ad : book.ads) {
            if (ad.side.equals("Sell") && ad.payments.contains(method.id)) {
                return true;
            }
        }
        return false;
    }

    static List<String> payNames(Book book, Ad ad) {
        List<String> names = new ArrayList<>();
        for (long id : ad.payments) {
            names.add(payMethod(book, id).template.get("payMethodName").getAsString());
        }
        return names;
    }

    /** The fiat price of a coin: its USDT price at the fiat's rate to USDT (seed). */
    static BigDecimal marketPrice(State state, String digital, String fiat) {
        BigDecimal rate = state.seed.getAsJsonObject("p2p").getAsJsonObject("fiats").getAsJsonObject(fiat).get("usdtRate").getAsBigDecimal();
        return state.market.usdtPrice(digital).multiply(rate).setScale(FIAT_SCALE, RoundingMode.HALF_UP);
    }

    static long fiatEv(BigDecimal amount) {
        return Json.scaled(amount, FIAT_SCALE);
    }

    static BigDecimal fiat(BigDecimal ev) {
        return ev == null ? BigDecimal.ZERO : ev.movePointLeft(FIAT_SCALE);
    }

    static long coinEv(State state, String coin, BigDecimal amount) {
        return Json.scaled(amount, FundsArea.scale(state, coin));
    }

    static BigDecimal coin(State state, String coin, BigDecimal ev) {
        return ev == null ? BigDecimal.ZERO : ev.movePointLeft(FundsArea.scale(state, coin));
    }

    // ----- answers -----

    static Object adList(Call call, Book book, List<Ad> ads) {
        int offset = (int) call.num("offset", 0);
        List<Object> rows = new ArrayList<>();
        for (Ad ad : ads.subList(Math.min(offset, ads.size()), Math.min(ads.size(), offset + (int) call.num("limit", 20)))) {
            rows.add(adRow(call.state, book, ad, call.accountOrNull()));
        }
        return Json.obj("total", ads.size(), "rows", rows);
    }

    /**
     * An ad as AdvertiseDetail reads it, with its merchant's figures. A sell ad groups the merchant's accounts
     * that the buyer pays into; a buy ad names the kinds it pays by (template ids), the seller choosing its own.
     */
    static Map<String, Object> adRow(State state, Book book, Ad ad, Account viewer) {
        Map<String, List<Long>> groups = new LinkedHashMap<>();
        for (long id : ad.payments) {
            JsonObject template = payMethod(book, id).template;
            List<Long> group = groups.computeIfAbsent(template.get("payMethodName").getAsString(), k -> new ArrayList<>());
            long item = ad.side.equals("Sell") ? id : template.get("templateId").getAsLong();
            if (!group.contains(item)) {
                group.add(item);
            }
        }
        Account maker = state.account(ad.maker);
        return Json.obj("adId", ad.id, "side", ad.side, "digitalCurrency", ad.digital, "fiatCurrency", ad.fiat,
                "price", fiatEv(ad.price), "marketPrice", fiatEv(marketPrice(state, ad.digital, ad.fiat)),
                "minFiatAmountEv", fiatEv(ad.min), "maxFiatAmountEv", fiatEv(ad.max),
                "digitalAmountEv", coinEv(state, ad.digital, ad.amount), "remainDigitalAmountEv", coinEv(state, ad.digital, ad.remain),
                "filedDigitalAmountEv", coinEv(state, ad.digital, ad.amount.subtract(ad.remain)),
                "makerNickName", maker.nickName, "lastUserIdNum", (int) (ad.maker % 10000), "status", "Online", "isShow", true,
                "paymentMethodGroup", groups, "tradeTimeLimit", TIME_LIMIT, "note", ad.note, "createTime", ad.createTime,
                "updateTime", ad.createTime, "listTime", ad.createTime, "own", viewer != null && viewer.uid == ad.maker,
                "makerFeature", makerFeature(state, book, ad));
    }

    /** The reviews takers gave a merchant, newest first: this run's orders, then the seed's. */
    static List<Map<String, Object>> reviews(State state, Book book, long maker) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String makerName = state.account(maker).nickName;
        for (int i = book.orders.size() - 1; i >= 0; i--) {
            Order order = book.orders.get(i);
            if (order.ad.maker == maker && order.feedback.containsKey(order.taker)) {
                rows.add(Json.obj("orderId", order.id, "adId", order.ad.id, "takerNickName", state.account(order.taker).nickName,
                        "makerNickName", makerName, "takerGoodFlag", order.feedback.get(order.taker),
                        "takerFeedbackTime", order.feedbackTime.get(order.taker), "lastTakerUserIdNum", (int) (order.taker % 10000),
                        "lastMakerUserIdNum", (int) (maker % 10000)));
            }
        }
        for (JsonObject review : book.pastReviews.getOrDefault(maker, List.of())) {
            rows.add(Json.obj("orderId", 0, "adId", 0, "takerNickName", review.get("by").getAsString(), "makerNickName", makerName,
                    "takerGoodFlag", review.get("good").getAsBoolean(), "takerFeedbackTime", 0, "lastTakerUserIdNum", 0,
                    "lastMakerUserIdNum", (int) (maker % 10000)));
        }
        return rows;
    }

    /** A merchant's figures (MakerFeature), from its reviews and this run's orders. */
    static Map<String, Object> makerFeature(State state, Book book, Ad ad) {
        return makerFeature(state, book, ad.maker, ad.id);
    }

    /** The figures of an account (a merchant, or a user's own in its P2P user center). */
    static Map<String, Object> makerFeature(State state, Book book, long maker, long adId) {
        int[] reviews = new int[2];
        for (Map<String, Object> review : reviews(state, book, maker)) {
            reviews[(Boolean) review.get("takerGoodFlag") ? 0 : 1]++;
        }
        int succeeded = 0;
        for (Order order : book.orders) {
            if ((order.ad.maker == maker || order.taker == maker) && order.status.equals("Succeed")) {
                succeeded++;
            }
        }
        int total = reviews[0] + reviews[1];
        return Json.obj("makerNickName", state.account(maker).nickName, "level", book.merchants.getOrDefault(maker, ""),
                "paramAdId", adId, "lastUserIdNum", (int) (maker % 10000), "userOnlineStatus", true,
                "positiveFeedbackCount", reviews[0], "negativeFeedbackCount", reviews[1],
                "positiveFeedbackRate", total == 0 ? 0 : reviews[0] * 10000 / total,
                "succeedOrderCount", succeeded, "succeedOrderCount30", succeeded, "succeedOrderRete30", 10000);
    }

    /** An order as OrderInfo reads it, seen by one of its two sides. */
    static Map<String, Object> orderRow(State state, Order order, long viewer) {
        boolean taker = order.taker == viewer;
        return Json.obj("id", order.id, "advertiseId", order.ad.id, "side", order.side, "taker", taker,
                "currentUserRole", taker ? "Taker" : "Maker", "status", order.status,
                "takerNickName", state.account(order.taker).nickName, "makerNickName", state.account(order.ad.maker).nickName,
                "modTakerUserId", (int) (order.taker % 10000), "modMakerUserId", (int) (order.ad.maker % 10000),
                "digitalCurrency", order.ad.digital, "fiatCurrency", order.ad.fiat, "enlargePrice", fiatEv(order.price),
                "fiatAmountEv", fiatEv(order.fiat), "digitalAmountEv", coinEv(state, order.ad.digital, order.digital),
                "createTime", order.createTime, "fiatPayTime", order.fiatPayTime, "tradeTimeLimit", TIME_LIMIT, "cancelType", order.cancelType,
                "appealStatus", order.appeal == null ? "" : order.appeal.get("status").getAsString(),
                "buyerFirstName", kycName(state, buyer(order), "firstName"), "buyerLastName", kycName(state, buyer(order), "lastName"));
    }

    /** A name an account's owner gave in its KYC ("firstName", "lastName"); empty when none was given. */
    static Object kycName(State state, long uid, String name) {
        Object kyc = state.account(uid).settings.get("basicKyc");
        return kyc == null ? "" : ((Map<?, ?>) kyc).get(name);
    }

    /** The account's orders, newest first, filtered by status (or appeal status, when useOrFlag). */
    static Object orders(Call call, boolean rowsOnly) {
        long uid = call.account().uid;
        List<String> statuses = call.has("status") ? List.of(call.str("status").split(",")) : null;
        List<String> appeals = call.has("appealStatus") ? List.of(call.str("appealStatus").split(",")) : List.of();
        List<Object> rows = new ArrayList<>();
        List<Order> orders = book(call.state).orders;
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order order = orders.get(i);
            boolean appealing = order.appeal != null && appeals.contains(order.appeal.get("status").getAsString());
            if ((order.taker == uid || order.ad.maker == uid) && (statuses == null || statuses.contains(order.status) || appealing)) {
                rows.add(orderRow(call.state, order, uid));
            }
        }
        int offset = (int) call.num("offset", 0);
        List<Object> page = rows.subList(Math.min(offset, rows.size()), Math.min(rows.size(), offset + (int) call.num("limit", 20)));
        return Json.obj("total", rows.size(), "rows", page);
    }

    static Object payRow(PayMethod method) {
        return Json.obj("id", method.id, "templateId", method.template.get("templateId").getAsLong(),
                "fiatCurrency", method.template.get("fiatCurrency").getAsString(),
                "payMethodName", method.template.get("payMethodName").getAsString(),
                "name", method.template.get("payMethodName").getAsString(), "status", 1,
                "remark", method.template.has("remark") ? method.template.get("remark").getAsString() : "", "content", method.content);
    }

    static Object comment(Order order, long uid) {
        long other = order.taker == uid ? order.ad.maker : order.taker;
        return Json.obj("orderId", order.id, "adId", order.ad.id,
                "currentUserFeedback", order.feedback.containsKey(uid), "currentUserGoodFlag", order.feedback.getOrDefault(uid, false),
                "currentUserFeedbackTime", order.feedbackTime.getOrDefault(uid, 0L),
                "counterPartyFeedback", order.feedback.containsKey(other), "counterPartyGoodFlag", order.feedback.getOrDefault(other, false),
                "counterPartyFeedbackTime", order.feedbackTime.getOrDefault(other, 0L));
    }
}
