package exchange;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.ws.RealWebSocket;

/**
 * Part of the exchange stand-in (see Exchange): its WebSocket server, as core/socket speaks to it.
 * Requests are {id, method, params}: "server.ping" is answered "pong", "user.auth" checks the
 * session token, "name.subscribe" / "name.unsubscribe" add or drop a topic. A topic that an area
 * registered pushes its snapshot on subscribe and again when the market (pushMarket) or the
 * account (pushUser) changes.
 */
public final class Sockets {

    /** Writes the messages of a topic for one connection into out. */
    public interface Topic {
        void snapshot(Conn conn, JsonArray params, List<Object> out);
    }

    /** One connection of the app: live (wsUrl) or mock trading (wsUrl + "moc"). */
    public static final class Conn {
        public final boolean mock;
        /** The account that authenticated on it, else 0. */
        public long uid;
        final WebSocket socket;
        /** Subscriptions by topic name and params (a topic may be subscribed with several params). */
        final Map<String, JsonArray> subscriptions = new LinkedHashMap<>();
        /** What each private topic last sent, without its clocks. */
        final Map<String, String> sent = new LinkedHashMap<>();
        /** The whole state behind the last message of a topic that sends only its changes (ContractArea's own "aop_p1", SpotArea's "wo", MarginArea's "mao"). */
        final Map<String, Map<String, Object>> held = new LinkedHashMap<>();

        Conn(WebSocket socket, boolean mock) {
            this.socket = socket;
            this.mock = mock;
        }

        public boolean subscribed(String topic) {
            return subscriptions.keySet().stream().anyMatch(key -> name(key).equals(topic));
        }
    }

    private final Exchange exchange;
    private final Map<String, Topic> marketTopics = new LinkedHashMap<>();
    private final Map<String, Topic> userTopics = new LinkedHashMap<>();
    private final List<Conn> conns = new ArrayList<>();

    Sockets(Exchange exchange) {
        this.exchange = exchange;
    }

    /** A public topic: the same for everyone, pushed again by pushMarket. */
    public void topic(String name, Topic topic) {
        marketTopics.put(name, topic);
    }

    /** A private topic: sent only on an authenticated connection, pushed again by pushUser. */
    public void userTopic(String name, Topic topic) {
        if (userTopics.put(name, topic) != null) {
            throw new IllegalStateException("two areas answer the topic " + name);
        }
    }

    /** The market moved: every public topic goes again to its subscribers. */
    public void pushMarket() {
        pushMarket(false);
    }

    /** The market channels' beat: the 24 h tickers and the order books go again to their subscribers. */
    public void pushTickers() {
        pushMarket(true);
    }

    private void pushMarket(boolean tickersOnly) {
        for (Conn conn : new ArrayList<>(conns)) {
            for (Map.Entry<String, JsonArray> entry : new ArrayList<>(conn.subscriptions.entrySet())) {
                Topic topic = marketTopics.get(name(entry.getKey()));
                if (topic != null && (!tickersOnly || name(entry.getKey()).contains("market24h") || name(entry.getKey()).startsWith("orderbook"))) {
                    send(conn, topic, entry.getValue());
                }
            }
        }
    }

    /** The topic name of a subscription key (name + " " + params). */
    static String name(String key) {
        int space = key.indexOf(' ');
        return space < 0 ? key : key.substring(0, space);
    }

    /** An account changed: those of its private topics that changed go again to its connections. */
    public void pushUser(long uid) {
        for (Conn conn : new ArrayList<>(conns)) {
            if (conn.uid == uid && uid != 0) {
                for (Map.Entry<String, JsonArray> entry : new ArrayList<>(conn.subscriptions.entrySet())) {
                    Topic topic = userTopics.get(name(entry.getKey()));
                    if (topic != null) {
                        sendChanged(conn, entry.getKey(), topic, entry.getValue());
                    }
                }
            }
        }
    }

    /** Sends one message to every connection of an account (a notification). */
    public void sendUser(long uid, Object message) {
        for (Conn conn : new ArrayList<>(conns)) {
            if (conn.uid == uid && uid != 0) {
                conn.socket.send(Json.write(message));
            }
        }
    }

    /** A new run: sessions are gone, so no connection is authenticated any more. */
    void reset() {
        for (Conn conn : conns) {
            conn.uid = 0;
        }
    }

    /** The server drops every connection, as a network loss would; the app connects again. */
    public void dropAll() {
        for (Conn conn : new ArrayList<>(conns)) {
            ((RealWebSocket) conn.socket).failWebSocket(new IOException("connection lost"), null);
        }
        conns.clear();
    }

    public int connections() {
        synchronized (exchange) {
            return conns.size();
        }
    }

    /** Whether the app's live connection is authenticated as the account (its user channels flow). */
    public boolean authenticated(long uid) {
        synchronized (exchange) {
            return conns.stream().anyMatch(conn -> !conn.mock && conn.uid == uid);
        }
    }

    private void send(Conn conn, Topic topic, JsonArray params) {
        List<Object> out = new ArrayList<>();
        try {
            exchange.inMock(conn.mock, () -> topic.snapshot(conn, params, out));
        } catch (RuntimeException e) {
            System.out.println("[exchange] socket topic failed for " + params + ": " + e);
            return;
        }
        send(conn, out);
    }

    /** Sends a private topic unless it is what it last sent but for its clocks (times, sequence). */
    private void sendChanged(Conn conn, String name, Topic topic, JsonArray params) {
        List<Object> out = new ArrayList<>();
        exchange.inMock(conn.mock, () -> topic.snapshot(conn, params, out));
        String content = String.valueOf(unclocked(Json.parse(Json.write(out))));
        if (!content.equals(conn.sent.put(name, content))) {
            send(conn, out);
        }
    }

    static JsonElement unclocked(JsonElement json) {
        if (json.isJsonObject()) {
            json.getAsJsonObject().keySet().removeIf(key -> key.equals("sequence") || key.toLowerCase().contains("time"));
            json.getAsJsonObject().entrySet().forEach(entry -> unclocked(entry.getValue()));
        } else if (json.isJsonArray()) {
            json.getAsJsonArray().forEach(Sockets::unclocked);
        }
        return json;
    }

    private void send(Conn conn, List<Object> out) {
        for (Object message : out) {
            String text = message instanceof String ? (String) message : Json.write(message);
            if (exchange.log) {
                System.out.println("[exchange] push " + (conn.mock ? "moc " : "") + text);
            }
            conn.socket.send(text);
        }
    }

    WebSocketListener listener(boolean mock) {
        return new WebSocketListener() {
            Conn conn;

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                synchronized (exchange) {
                    conn = new Conn(webSocket, mock);
                    conns.add(conn);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                synchronized (exchange) {
                    handle(conn, text);
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
                closed();
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                closed();
            }

            private void closed() {
                synchronized (exchange) {
                    conns.remove(conn);
                }
            }
        };
    }

    private void handle(Conn conn, String text) {
        if (exchange.log) {
            System.out.println("[exchange] socket " + (conn.mock ? "moc " : "") + text);
        }
        JsonObject request = Json.parse(text).getAsJsonObject();
        int id = request.has("id") ? request.get("id").getAsInt() : 0;
        String method = request.has("method") ? request.get("method").getAsString() : "";
        JsonElement rawParams = request.get("params");
        JsonArray params = rawParams != null && rawParams.isJsonArray() ? rawParams.getAsJsonArray() : new JsonArray();
        if (method.equals("server.ping")) {
            reply(conn, id, "pong");
        } else if (method.equals("user.auth")) {
            String token = params.size() > 1 ? params.get(1).getAsString() : "";
            Account account = exchange.state().session(token);
            conn.uid = account == null ? 0 : account.uid;
            reply(conn, id, Json.obj("status", account == null ? "fail" : "success"));
            conn.sent.clear();
            if (account != null) {
                pushUser(account.uid);
            }
        } else if (method.endsWith(".subscribe")) {
            String name = topicName(method, ".subscribe", params);
            Topic topic = marketTopics.containsKey(name) ? marketTopics.get(name) : userTopics.get(name);
            if (topic == null) {
                System.out.println("[exchange] no socket topic: " + text);
            }
            String key = params.size() == 0 ? name : name + " " + params;
            conn.subscriptions.put(key, params);
            reply(conn, id, Json.obj("status", "success"));
            conn.sent.remove(key);
            if (topic != null && marketTopics.containsKey(name)) {
                send(conn, topic, params);
            } else if (topic != null && conn.uid != 0) {
                sendChanged(conn, key, topic, params);
            }
        } else if (method.endsWith(".unsubscribe")) {
            String name = topicName(method, ".unsubscribe", params);
            String key = params.size() == 0 ? name : name + " " + params;
            conn.subscriptions.keySet().removeIf(k -> k.equals(key) || params.size() == 0 && name(k).equals(name));
            reply(conn, id, Json.obj("status", "success"));
        } else {
            System.out.println("[exchange] no socket method: " + text);
            conn.socket.send(Json.write(Json.obj("id", id, "error", Json.obj("code", 1, "message", "unknown method"), "result", null)));
        }
    }

    /** The topic of a (un)subscribe request; a "service" one is named by its parameter ("service.launchpool"). */
    private static String topicName(String method, String suffix, JsonArray params) {
        String name = method.substring(0, method.length() - suffix.length());
        return name.equals("service") && params.size() > 0 ? params.get(0).getAsString() : name;
    }

    private void reply(Conn conn, int id, Object result) {
        conn.socket.send(Json.write(Json.obj("error", null, "id", id, "result", result)));
    }
}
