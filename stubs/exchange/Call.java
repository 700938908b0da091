package exchange;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Part of the exchange stand-in (see Exchange): one request as a handler reads it. Values are
 * looked up in the path's "{name}" segments, then the query, then the JSON or form body.
 */
public final class Call {

    public final Exchange exchange;
    public final State state;
    public final String method;
    /** The path without its leading slash, e.g. "selnenor-user/users/login". */
    public final String path;
    public final RecordedRequest request;
    public final Map<String, String> params = new HashMap<>();
    /** Response headers the handler adds (the login's session token). */
    public final Map<String, String> headers = new HashMap<>();
    private final HttpUrl url;
    private JsonElement body;
    private boolean bodyRead;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileNames = new HashMap<>();

    Call(Exchange exchange, RecordedRequest request, String path) {
        this.exchange = exchange;
        this.state = exchange.state();
        this.method = request.getMethod();
        this.request = request;
        this.path = path;
        this.url = request.getRequestUrl();
    }

    /** The request body: JSON as sent, or a form (also a multipart one) as an object of its fields. */
    public JsonElement body() {
        if (!bodyRead) {
            bodyRead = true;
            String type = request.getHeader("Content-Type");
            boolean multipart = type != null && type.startsWith("multipart/");
            String text = multipart ? "" : request.getBody().readUtf8();
            if (multipart) {
                body = parts(MediaType.get(type).parameter("boundary"));
            } else if (text.isEmpty()) {
                body = new JsonObject();
            } else if (type != null && type.contains("x-www-form-urlencoded")) {
                JsonObject form = new JsonObject();
                for (String pair : text.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        form.addProperty(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                    }
                }
                body = form;
            } else {
                try {
                    body = Json.parse(text);
                } catch (RuntimeException notJson) {
                    body = new JsonPrimitive(text);
                }
            }
        }
        return body;
    }

    /** A file sent in a multipart body, by its field name; null when absent. */
    public byte[] file(String name) {
        body();
        return files.get(name);
    }

    /** The name a multipart file was sent under (its filename), by its field name; null when absent. */
    public String fileName(String name) {
        body();
        return fileNames.get(name);
    }

    private JsonObject parts(String boundary) {
        JsonObject form = new JsonObject();
        try (MultipartReader reader = new MultipartReader(request.getBody(), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = part.headers().get("Content-Disposition");
                String name = disposition.replaceAll(".*\\bname=\"([^\"]*)\".*", "$1");
                if (disposition.contains("filename=")) {
                    files.put(name, part.body().readByteArray());
                    fileNames.put(name, disposition.replaceAll(".*\\bfilename=\"([^\"]*)\".*", "$1"));
                } else {
                    form.addProperty(name, part.body().readUtf8());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return form;
    }

    public JsonObject json() {
        JsonElement element = body();
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    public JsonArray array(String name) {
        JsonElement element = json().get(name);
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
    }

    public boolean has(String name) {
        return str(name) != null;
    }

    /** A value by name from the path, the query or the body; null when absent. */
    public String str(String name) {
        String value = params.get(name);
        if (value == null) {
            value = url.queryParameter(name);
        }
        if (value == null) {
            JsonElement element = json().get(name);
            if (element != null && !element.isJsonNull()) {
                value = element.isJsonPrimitive() ? element.getAsString() : element.toString();
            }
        }
        return value;
    }

    public String str(String name, String fallback) {
        String value = str(name);
        return value == null ? fallback : value;
    }

    /** A value that must be there; its absence is refused as a bad request. */
    public String need(String name) {
        String value = str(name);
        if (value == null || value.isEmpty()) {
            throw new Refusal(10002, "Missing parameter " + name);
        }
        return value;
    }

    public long num(String name, long fallback) {
        String value = str(name);
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        return new BigDecimal(value).longValue();
    }

    public BigDecimal dec(String name) {
        String value = str(name);
        if (value == null || value.isEmpty()) {
            return null;
        }
        return new BigDecimal(value);
    }

    public boolean bool(String name) {
        String value = str(name);
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    /** The session token the app sends in its common headers. */
    public String token() {
        String token = request.getHeader("selnenor-auth-token");
        return token == null ? "" : token.trim();
    }

    /** The logged-in account of this request's session, or null. */
    public Account accountOrNull() {
        return state.session(token());
    }

    /**
     * The logged-in account. A request without a token (or with one this run never issued, from a
     * run before it) is refused; one whose session ended gets HTTP 401.
     */
    public Account account() {
        Account account = accountOrNull();
        if (account == null) {
            throw state.issued.contains(token()) ? Refusal.sessionEnded() : Refusal.notLoggedIn();
        }
        return account;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }
}
