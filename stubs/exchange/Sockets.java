package exchange;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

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
        final Map<String, JsonArray> subscriptions = new LinkedHashMap<>();

        Conn(WebSocket socket, boolean mock) {
            this.socket = socket;
            this.mock = mock;
        }

        public boolean subscribed(String topic) {
            return subscriptions.containsKey(topic);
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
        userTopics.put(name, topic);
    }

    /** The market moved: every public topic goes again to its subscribers. */
    public void pushMarket() {
        for (Conn conn : new ArrayList<>(conns)) {
            for (Map.Entry<String, JsonArray> entry : new ArrayList<>(conn.subscriptions.entrySet())) {
                Topic topic = marketTopics.get(entry.getKey());
                if (topic != null) {
                    send(conn, topic, entry.getValue());
                }
            }
        }
    }

    /** An account changed: its private topics go again to its connections. */
    public void pushUser(long uid) {
        for (Conn conn : new ArrayList<>(conns)) {
            if (conn.uid == uid && uid != 0) {
                for (Map.Entry<String, JsonArray> entry : new ArrayList<>(conn.subscriptions.entrySet())) {
                    Topic topic = userTopics.get(entry.getKey());
                    if (topic != null) {
                        send(conn, topic, entry.getValue());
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
            conn.socket.cancel();
        }
        conns.clear();
    }

    public int connections() {
        synchronized (exchange) {
            return conns.size();
        }
    }

    private void send(Conn conn, Topic topic, JsonArray params) {
        List<Object> out = new ArrayList<>();
        topic.snapshot(conn, params, out);
        for (Object message : out) {
            conn.socket.send(message instanceof String ? (String) message : Json.write(message));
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
            if (account != null) {
                pushUser(account.uid);
            }
        } else if (method.endsWith(".subscribe")) {
            String name = topicName(method, ".subscribe", params);
            Topic topic = marketTopics.containsKey(name) ? marketTopics.get(name) : userTopics.get(name);
            if (topic == null) {
                System.out.println("[exchange] no socket topic: " + text);
            }
            conn.subscriptions.put(name, params);
            reply(conn, id, Json.obj("status", "success"));
            if (topic != null && (marketTopics.containsKey(name) || conn.uid != 0)) {
                send(conn, topic, params);
            }
        } else if (method.endsWith(".unsubscribe")) {
            conn.subscriptions.remove(topicName(method, ".unsubscribe", params));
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
