package exchange;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the exchange stand-in (see Exchange): maps a method and a path to the area's handler.
 * Paths are written without the leading slash, as ApiUrls holds them; a "{name}" segment takes
 * any value (read with Call.param), and a final "*" takes the rest of the path.
 */
public final class Router {

    /** Answers one request; the value returned is the envelope's data. */
    public interface Route {
        Object handle(Call call) throws Exception;
    }

    private static final class Entry {
        final String method;
        final String[] segments;
        final Route route;

        Entry(String method, String path, Route route) {
            this.method = method;
            this.segments = path.split("/");
            this.route = route;
        }

        boolean matches(String method, String[] path, Map<String, String> params) {
            if (!this.method.equals("*") && !this.method.equals(method)) {
                return false;
            }
            for (int i = 0; i < segments.length; i++) {
                String segment = segments[i];
                if (segment.equals("*")) {
                    return true;
                }
                if (i >= path.length) {
                    return false;
                }
                if (segment.startsWith("{") && segment.endsWith("}")) {
                    params.put(segment.substring(1, segment.length() - 1), path[i]);
                } else if (!segment.equals(path[i])) {
                    return false;
                }
            }
            return segments.length == path.length;
        }
    }

    private final List<Entry> entries = new ArrayList<>();

    public void get(String path, Route route) {
        add("GET", path, route);
    }

    public void post(String path, Route route) {
        add("POST", path, route);
    }

    public void put(String path, Route route) {
        add("PUT", path, route);
    }

    public void delete(String path, Route route) {
        add("DELETE", path, route);
    }

    /** Any method. */
    public void any(String path, Route route) {
        add("*", path, route);
    }

    private void add(String method, String path, Route route) {
        String clean = path.startsWith("/") ? path.substring(1) : path;
        for (Entry entry : entries) {
            if (entry.method.equals(method) && String.join("/", entry.segments).equals(clean)) {
                throw new IllegalStateException("two areas answer " + method + " " + clean);
            }
        }
        entries.add(new Entry(method, clean, route));
    }

    /** The route for a path (without its leading slash); the path's "{name}" values go in params. */
    Route find(String method, String path, Map<String, String> params) {
        String[] segments = path.split("/");
        for (Entry entry : entries) {
            params.clear();
            if (entry.matches(method, segments, params)) {
                return entry.route;
            }
        }
        return null;
    }
}
