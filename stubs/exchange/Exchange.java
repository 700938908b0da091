package exchange;

import app.url.ApiUrls;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selnenor.app.core.retro.SelnenorRetrofit;
import com.sendbird.android.ChatService;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the exchange's servers (REST on ApiUrls.mainUrl, WebSocket on ApiUrls.wsUrl and
 * wsUrl + "moc", web pages on ApiUrls.h5Url), which can't be had here. It runs on okhttp's
 * MockWebServer on 127.0.0.1 in the JVM of the Robolectric-hosted app, compiled with the tests
 * only. Each Area registers the paths its jobs call; answers are computed from the request and
 * the State that earlier requests made, in the envelope {code, msg, data}. A path it doesn't know
 * answers 404 and is printed. Seed data (products, prices, coins) is seed.json beside this file.
 *
 * start() starts it once per JVM, makes a fresh State for the run and points the app's hosts at
 * it. The rest of the public methods are what the outside world does: read the mail, move a price.
 */
public final class Exchange {

    /** The areas, one per part of the exchange. */
    static final List<Area> AREAS = List.of(
            new AppArea(),
            new UserArea(),
            new MarketArea(),
            new AlertArea(),
            new SecurityArea(),
            new SpotArea(),
            new ConvertArea(),
            new MemeArea(),
            new MarginArea(),
            new MockArea(),
            new ContractArea(),
            new MultiAssetsArea(),
            new FundsArea(),
            new PnlArea(),
            new BuyArea(),
            new CopyArea(),
            new WithdrawArea(),
            new KycArea(),
            new P2PArea(),
            new EarnArea(),
            new LendingArea(),
            new Web3Area(),
            new FiatArea(),
            new BotArea());

    static final String SEED = "stubs/exchange/seed.json";

    private static Exchange running;

    public final MockWebServer server = new MockWebServer();
    public final Router router = new Router();
    public final Sockets sockets = new Sockets(this);
    final boolean log = System.getenv("EXCHANGE_LOG") != null;
    private volatile State state;
    private volatile boolean socketsOut;
    /** The mock-trading twin of the state, for "moc/" paths and the "moc" socket. */
    private volatile State mockState;
    /** Whether the request or socket message in hand is mock trading's. */
    private boolean mock;

    private Exchange() {
    }

    /**
     * Starts the stand-in (once per JVM), begins a run with a fresh state, and points the app's
     * hosts at it before its first request: mainUrl, wsUrl and h5Url, then a Retrofit reset.
     */
    public static synchronized Exchange start() {
        if (running == null) {
            Exchange exchange = new Exchange();
            for (Area area : AREAS) {
                area.register(exchange);
            }
            exchange.server.setDispatcher(exchange.new Routes());
            try {
                exchange.server.start(InetAddress.getByName("127.0.0.1"), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            running = exchange;
            // the ticker and order book channels push their snapshots each second, as an exchange's do, moved or not
            Thread beat = new Thread(() -> {
                while (true) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        return;
                    }
                    synchronized (exchange) {
                        exchange.sockets.pushTickers();
                    }
                }
            }, "exchange-ticker-beat");
            beat.setDaemon(true);
            beat.start();
        }
        running.socketsOut = false;
        running.reset();
        ApiUrls.mainUrl = running.url("/");
        ApiUrls.wsUrl = "ws://127.0.0.1:" + running.server.getPort() + "/ws/";
        ApiUrls.h5Url = running.url("/h5/");
        SelnenorRetrofit.getDef().resetMainUrl();
        return running;
    }

    public String url(String path) {
        return server.url(path).toString();
    }

    public State state() {
        return mock ? mockState : state;
    }

    /** Runs work against the mock-trading state (true) or the live one. */
    synchronized void inMock(boolean mockTrading, Runnable work) {
        boolean was = mock;
        mock = mockTrading;
        try {
            work.run();
        } finally {
            mock = was;
        }
    }

    private synchronized void reset() {
        try {
            String seed = new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8);
            state = new State(Json.parse(seed).getAsJsonObject());
            mockState = new State(state);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // the banners that the staff keep (the invite card's, ...)
        for (JsonElement element : state.seed.getAsJsonArray("banners")) {
            JsonObject banner = element.getAsJsonObject();
            publishBanner(banner.get("location").getAsInt(), banner.get("type").getAsString(), banner.get("title").getAsString(), "", "", "",
                    Base64.getDecoder().decode(banner.get("picture").getAsString()));
        }
        sockets.reset();
        ChatService.reset();
        // a socket still open from the last run hears the new run's market
        sockets.pushMarket();
    }

    // ----- the outside world -----

    /** The last code mailed to an address, as its owner reads it; null if none came. */
    public synchronized String lastCode(String to) {
        for (int i = state.outbox.size() - 1; i >= 0; i--) {
            if (state.outbox.get(i).to.equalsIgnoreCase(to)) {
                return state.outbox.get(i).code;
            }
        }
        return null;
    }

    /** Someone signs up on the exchange's website: no device of the app has logged in to the account yet. */
    public synchronized void signUpOnWeb(String email, String password) {
        state.createAccount(email, password);
    }

    /**
     * The market trades a symbol at a new price, in the live market and in mock trading's where each
     * knows it (a mock symbol such as BTCMUSDT only there); the tickers go out on the socket.
     */
    public synchronized void movePrice(String symbol, String price) {
        // an unknown symbol is refused (mock trading's market holds the live symbols too)
        mockState.market.quote(symbol);
        for (State moved : List.of(state, mockState)) {
            if (moved.market.quotes.containsKey(symbol)) {
                inMock(moved == mockState, () -> {
                    moved.market.move(symbol, new BigDecimal(price));
                    Futures.priceMoved(moved, symbol);
                    SpotArea.marketMoved(this, symbol);
                });
            }
        }
        LendingArea.priceMoved(state);
        BotArea.priceMoved(state, symbol);
        sockets.pushMarket();
        state.accounts.keySet().forEach(sockets::pushUser);
    }

    /** An account (named nickName on the website) starts a futures grid bot there and shares it for copying. */
    public synchronized void sharesGridBot(String email, String nickName, String symbol, String direction, String leverage, String investment) {
        BotArea.Bot bot = new BotArea.Bot();
        bot.symbol = symbol;
        bot.direction = direction;
        bot.leverage = new BigDecimal(leverage);
        bot.lower = state.market.last(symbol).multiply(new BigDecimal("0.9"));
        bot.upper = state.market.last(symbol).multiply(new BigDecimal("1.1"));
        bot.grids = 10;
        bot.investment = new BigDecimal(investment);
        bot.shareRatio = new BigDecimal("0.1");
        state.accountByEmail(email).nickName = nickName;
        BotArea.start(state, state.accountByEmail(email), bot);
    }

    /** An account (named nickName on the website) copies the first bot another account shares there. */
    public synchronized void copiesBot(String email, String nickName, String leadEmail, String leverage, String investment) {
        state.accountByEmail(email).nickName = nickName;
        BotArea.copy(state, state.accountByEmail(email), BotArea.shared(state, state.accountByEmail(leadEmail).nickName).get(0),
                new BigDecimal(leverage), new BigDecimal(investment));
    }

    /** The exchange's socket service goes out (connections drop, new ones fail) or comes back. */
    public synchronized void socketsOut(boolean out) {
        socketsOut = out;
        if (out) {
            sockets.dropAll();
        }
    }

    /** Money arrives in an account's wallet of a kind ("spot", "contract", ...), as a deposit or a transfer made elsewhere. */
    public synchronized void credit(String email, String kind, String coin, String amount) {
        Account account = state.accountByEmail(email);
        account.credit(kind, coin, new BigDecimal(amount));
        sockets.pushUser(account.uid);
    }

    /** The account's owner logs in on the website from a computer: one more session and device. */
    public synchronized String webLogin(String email, String password) {
        Account account = state.accountByEmail(email);
        if (account == null || !account.password.equals(password)) {
            throw new IllegalArgumentException("no such login: " + email);
        }
        return SecurityArea.browserSession(state, account,
                new SecurityArea.Browser("Chrome 126 (Windows)", "203.0.113.7", "Lisbon", "Portugal"));
    }

    /** The website shows a login QR code for a browser: the text that the code holds. */
    public synchronized String webLoginQr() {
        String id = state.newToken();
        state.area(SecurityArea.Records.class).qrs.put(id,
                new SecurityArea.Qr(new SecurityArea.Browser("Safari 17 (macOS)", "198.51.100.23", "Porto", "Portugal")));
        return Json.write(Json.obj("action", "login", "qrcode", id));
    }

    /** The user signs in on X's authorize page as the given X user: the code X redirects back with. */
    public synchronized String xAuthorizes(String username) {
        String code = state.newToken();
        state.area(SecurityArea.Records.class).xCodes.put(code, username);
        return code;
    }

    /** The user picks a Google account on Google's sign-in screen: the ID token Google gives the app for it. */
    public synchronized String googleSignsIn(String email) {
        String token = state.newToken();
        state.area(SecurityArea.Records.class).googleTokens.put(token, email);
        return token;
    }

    /** What the website's login QR page learns of its code: NEW, SCANNED or LOGGED_IN. */
    public synchronized String webQrStatus(String qrText) {
        return state.area(SecurityArea.Records.class).qrs.get(Json.parse(qrText).getAsJsonObject().get("qrcode").getAsString()).status;
    }

    /**
     * A deposit arrives on chain at the account's deposit address for the coin and network: it is
     * recorded, credited to the spot wallet, and the wallets go out on the socket.
     */
    public synchronized void deposit(String email, String coin, String network, String amount) {
        Account account = state.accountByEmail(email);
        String chain = network != null ? network : FundsArea.network(state, coin, null).get("chain").getAsString();
        FundsArea.deposit(state, account, coin, chain, new BigDecimal(amount));
        sockets.pushUser(account.uid);
    }

    /** A deposit arrives on the coin's first network. */
    public synchronized void deposit(String email, String coin, String amount) {
        deposit(email, coin, null, amount);
    }


    /** A bank transfer to the fiat partner's account, with the account's reference code, arrives. */
    public synchronized void fiatTransferArrives(String email, String currency, String amount) {
        FiatArea.transferArrives(this, state.accountByEmail(email), currency, new BigDecimal(amount));
    }

    /**
     * The cardholder passes the card issuer's 3-D Secure challenge on its page (at the address the
     * app's WebView opened); the address the page then sends the WebView to, the app's return page.
     */
    public synchronized String cardholderPassesChallenge(String challengeUrl) {
        String orderId = okhttp3.HttpUrl.parse(challengeUrl).queryParameter("orderId");
        BuyArea.challengePassed(this, orderId);
        return ApiUrls.h5Url + "fiat/pci-fullback?orderId=" + orderId + "&3ds_status=Y";
    }

    /** The user starts the exchange's alert bot in Telegram, opened at the link the app gave: the bot's chat is then the account's. */
    public synchronized void telegramBotStarted(String link) {
        AlertArea.telegramStarted(state, okhttp3.HttpUrl.parse(link).queryParameter("start"));
    }

    /** The identity service has verified the account's owner from the document and face scans (advanced KYC). */
    public synchronized void identityVerified(String email) {
        state.accountByEmail(email).settings.put("kycStatus", "Verified");
    }

    /** The fiat partner (Legend) asks the account's owner for the date of birth, the address and a proof of it before it serves them. */
    public synchronized void partnerAsksForAddress(String email) {
        KycArea.partnerAsks(state.accountByEmail(email));
    }

    /** The bytes of the proof of address the account's owner gave, as the partner's reviewer opens it; null when none. */
    public synchronized byte[] addressProofSeen(String email) {
        return KycArea.addressProof(state, state.accountByEmail(email));
    }

    /** The staff have verified the account's business from the documents sent on the web site (KYB). */
    public synchronized void businessVerified(String email) {
        identityVerified(email);
        state.accountByEmail(email).settings.put("accountType", 1);
    }

    /**
     * The merchant selling to the account sees the fiat arrive and releases the crypto of its paid
     * order; the push the buyer gets links to the order.
     */
    public synchronized String p2pSellerReleases(String email) {
        long orderId = P2PArea.sellerReleases(state, state.accountByEmail(email));
        sockets.pushUser(state.accountByEmail(email).uid);
        return "app://c2c.order?orderId=" + orderId;
    }

    /** The merchant buying the account's crypto pays the fiat of its order; the push the seller gets links to the order. */
    public synchronized String p2pBuyerPays(String email) {
        return "app://c2c.order?orderId=" + P2PArea.buyerPays(state, state.accountByEmail(email));
    }

    /** Customer support takes over the account's appeal and answers it; the push the account gets links to the order. */
    public synchronized String p2pSupportAnswers(String email, String answer) {
        return "app://c2c.order?orderId=" + P2PArea.supportAnswers(state, state.accountByEmail(email), answer);
    }

    /** The counterparty of the account's latest P2P order writes the text in the order's chat. */
    public synchronized void p2pCounterpartyWrites(String email, String text) {
        P2PArea.counterpartyWrites(state, state.accountByEmail(email), text);
    }

    /** Another user (new here, named nickName) starts copying the lead trader's account with a USDT investment. */
    public synchronized void startsCopying(String email, String nickName, String leadEmail, String amount) {
        CopyArea.startsCopying(this, state, email, nickName, state.accountByEmail(leadEmail), new BigDecimal(amount));
    }

    /** The account copied a lead trader with USDT from its spot wallet before copying several traders came (the older mode). */
    public synchronized void copiedBeforeTheChange(String email, String leadEmail, String amount) {
        CopyArea.copiedBeforeTheChange(this, state, state.accountByEmail(email), leadEmail, new BigDecimal(amount));
    }

    /** A lead trader places a market order of a futures symbol (one-way) on the website; the trader's copies follow it. */
    public synchronized void leadTraderTrades(String email, String symbol, String side, String qty) {
        Futures.Order order = new Futures.Order();
        order.symbol = symbol;
        order.side = side;
        order.posSide = "Merged";
        order.ordType = "Market";
        order.qty = new BigDecimal(qty);
        Futures.place(state, state.accountByEmail(email), order);
        state.accounts.keySet().forEach(sockets::pushUser);
    }

    /** The account's owner set up an authenticator app on the website; its secret. */
    public synchronized String authenticatorSetUp(String email) {
        return state.accountByEmail(email).totpSecret = SecurityArea.base32(state.newToken().substring(0, 16));
    }

    /** The chain has minted the account's soul pass to a wallet, as the mint page asked. */
    public synchronized void soulPassMinted(String email, String address) {
        Web3Area.soulPassMinted(state.accountByEmail(email), address);
    }

    /** An outside wallet receives a coin on a chain. */
    public synchronized void walletHolds(String address, String chain, String coin, String amount) {
        Web3Area.wallet(state, chain, address).coins.merge(coin, new BigDecimal(amount), BigDecimal::add);
    }

    /** An outside wallet receives an NFT of a collection (its contract) on a chain. */
    public synchronized void walletHoldsNft(String address, String chain, String contract, String collection, String tokenId) {
        Web3Area.wallet(state, chain, address).nfts.add(Json.obj("chain", chain, "tokenAddress", contract, "symbol", collection,
                "tokenName", collection, "tokenId", tokenId, "metadata", null));
    }

    /** The exchange grants trading rewards that vest monthly over the given months, the first part today. */
    public synchronized void tradingRewardVests(String email, String coin, String amount, int months) {
        Web3Area.tradingRewardVests(state, state.accountByEmail(email), coin, new BigDecimal(amount), months, Web3Area.TRADING_REWARDS);
        sockets.pushUser(state.accountByEmail(email).uid);
    }

    /** The account converts xPT to PT on the exchange's web page: the PT vests monthly over the given months, the first part today. */
    public synchronized void xptConverted(String email, String amount, int months) {
        Web3Area.tradingRewardVests(state, state.accountByEmail(email), "PT", new BigDecimal(amount), months, Web3Area.XPT_CONVERT);
        sockets.pushUser(state.accountByEmail(email).uid);
    }

    /** Days pass for PT staking: the stakes' expiries come nearer and the staked PT earns its rewards. */
    public synchronized void stakingDaysPass(int days) {
        Web3Area.daysPass(state, days);
    }

    /** Others borrow all of a lending pool's free coins (out), so that nothing can be redeemed from it, or pay it all back. */
    public synchronized void lendingPoolLentOut(String coin, boolean out) {
        LendingArea.lentOut(state, coin, out);
    }

    /** An hour passes: lending charges the loans and pays the supplies their hourly interest; margin debt is charged its own. */
    public synchronized void hourPasses() {
        LendingArea.hourPasses(state);
        MarginArea.hourPasses(state);
        for (Account account : state.accounts.values()) {
            sockets.pushUser(account.uid);
        }
    }


    /** Minutes pass: P2P orders still unpaid when their time limit runs out are cancelled by the exchange ("timeout"). */
    public synchronized void minutesPass(int minutes) {
        P2PArea.minutesPass(state, minutes);
        state.accounts.keySet().forEach(sockets::pushUser);
    }

    /** Midnight (UTC): the day closes for every account's spot PnL (PnlArea); the next one begins. */
    public synchronized void dayPasses() {
        PnlArea.dayPasses(state);
    }

    /** The app's makers publish a new version; the app's version check offers it from then on. */
    public synchronized void release(String version, boolean force) {
        state.area(AppArea.Published.class).release = Json.obj("version", version, "force", force,
                "description", "What's new in " + version, "link", url("/download/app-" + version + ".apk"));
    }

    /** The staff publish a text pop-up for a page of the main tabs ("HOME", "MARKET", ...), shown once. */
    public synchronized void publishLayer(String page, String title, String content) {
        List<Map<String, Object>> layers = state.area(AppArea.Published.class).layers;
        long now = System.currentTimeMillis();
        layers.add(Json.obj(
                "plan", Json.obj("planId", layers.size() + 1, "status", "ONLINE", "startTime", now - 60_000,
                        "endTime", now + 86_400_000L, "platformRoute", Json.obj("app", page)),
                "config", Json.obj("title", title, "content", content, "language", "en", "priority", "high",
                        "createTime", now, "fatigueRule", Json.obj("type", "ONCE"),
                        "btn1", Json.obj("btnTitle", "OK", "buttonAction", "CLOSE"))));
    }

    /** The staff publish an announcement under an item key ("spot_announcement", ...) of a type ("important", ...). */
    public synchronized void announce(String itemKey, String type, String title) {
        List<Map<String, Object>> contents = state.area(AppArea.Published.class).contents;
        contents.add(Json.obj("id", contents.size() + 1, "itemKey", itemKey, "lang", "en",
                "releaseTime", DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX").withZone(ZoneOffset.UTC).format(Instant.now()), "readFlag", 0,
                "detail", Json.obj("title", title, "appTitle", title, "type", type, "tag", "")));
    }

    /** The phone is in a country (its ISO code, "US"), as its network address shows the exchange. */
    public synchronized void phoneIn(String country) {
        state.area(AppArea.Whereabouts.class).country = country;
    }

    /**
     * The staff publish a banner of a type ("share", ...) at a place of the app (its location: 6 the invite card page, ...)
     * with its words (content), its link (appLinkType "app" for an app:// page, "web" for a web page; "" for none) and
     * its picture (PNG), served at the stand-in's own address.
     */
    @SuppressWarnings("unchecked")
    public synchronized void publishBanner(int location, String type, String title, String content, String appLinkType, String appLink,
            byte[] picture) {
        AppArea.Published published = state.area(AppArea.Published.class);
        String path = "banners/" + (published.pictures.size() + 1) + ".png";
        published.pictures.put(path, picture);
        announce("banner", type, title);
        Map<String, Object> banner = published.contents.get(published.contents.size() - 1);
        banner.put("location", location);
        Map<String, Object> detail = (Map<String, Object>) banner.get("detail");
        detail.put("appimg", url(path));
        detail.put("content", content);
        detail.put("appLinkType", appLinkType);
        detail.put("appLink", appLink);
    }

    // ----- requests -----

    private final class Routes extends Dispatcher {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            String path = String.join("/", request.getRequestUrl().pathSegments());
            if (path.equals("ws") || path.startsWith("ws/")) {
                if (socketsOut) {
                    return new MockResponse().setResponseCode(503);
                }
                return new MockResponse().withWebSocketUpgrade(sockets.listener(path.endsWith("moc")));
            }
            synchronized (Exchange.this) {
                // mock trading's "moc/..." paths answer as their live paths, against the mock state
                mock = path.startsWith("moc/") && router.find(request.getMethod(), path, new java.util.HashMap<>()) == null;
                try {
                    return answer(request, mock ? path.substring(4) : path);
                } finally {
                    mock = false;
                }
            }
        }

        private MockResponse answer(RecordedRequest request, String path) {
            Call call = new Call(Exchange.this, request, path);
            Router.Route route = router.find(request.getMethod(), path, call.params);
            if (route == null) {
                System.out.println("[exchange] no route: " + request.getMethod() + " " + request.getPath());
                return envelope(404, 404, "No such path: " + path, null, Map.of());
            }
            try {
                Object data = route.handle(call);
                if (log) {
                    System.out.println("[exchange] " + request.getMethod() + " " + request.getPath() + " -> " + Json.write(data));
                }
                if (data instanceof MockResponse) {
                    return (MockResponse) data;
                }
                return envelope(200, 0, "OK", data, call.headers);
            } catch (Refusal refusal) {
                if (log) {
                    System.out.println("[exchange] " + request.getPath() + " refused " + refusal.code + " " + refusal.getMessage());
                }
                return envelope(refusal.status, refusal.code, refusal.getMessage(), refusal.data, call.headers);
            } catch (Exception e) {
                System.out.println("[exchange] failed: " + request.getMethod() + " " + request.getPath());
                e.printStackTrace(System.out);
                return envelope(500, -1, String.valueOf(e), null, Map.of());
            }
        }
    }

    private static MockResponse envelope(int status, int code, String msg, Object data, Map<String, String> headers) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        body.add("data", Json.GSON.toJsonTree(data));
        MockResponse response = new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json")
                .setBody(body.toString());
        headers.forEach(response::setHeader);
        return response;
    }
}
