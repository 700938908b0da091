/*
 * Static helpers that move cookies between a request and an HTTP connection. a(...) merges the
 * request's own cookies, built by c(...) as name=value strings, with the Cookie and Cookie2 lists
 * that req.j().get returns for the request URI. It then writes each non-empty set as one header
 * joined by "; ". d(...) passes response headers to req.j().put under the URI from b(...). Checked
 * exceptions are rethrown unchecked through sneakyThrow.
 */
package org.jsoup.helper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jsoup.Connection;

import strings.JoinUtil;

public abstract class b_2 {

    /**
     * Empty, unmodifiable header map passed as the second argument of the lookup in a(...).
     */
    public static final Map a = Collections.unmodifiableMap(new HashMap<String, List<String>>());

    public static URI b(URL url) {
        try {
            return url.toURI();
        } catch (URISyntaxException e) {
            // The URISyntaxException is kept as the cause so its detail survives the change of
            // type.
            MalformedURLException m = new MalformedURLException(e.getMessage());
            m.initCause(e);
            throw sneakyThrow(m);
        }
    }

    public static void d(d_2.d_3 request, URL url, Map respHeaders) {
        try {
            request.j().put(b(url), respHeaders);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public static void a(d_2.d_3 req, HttpURLConnection conn) throws IOException {
        Set sessionCookies = c(req);
        Set cookie2Vals = null;

        // Only Cookie and Cookie2 entries are used, and sets drop duplicates. For example, request
        // cookie a=1 plus a stored Cookie list [a=1, b=2] gives the header "a=1; b=2".
        for (Iterator iterator = req.j().get(b(req.a), a).entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iterator.next();
            List<String> cookieVals = (List<String>) entry.getValue();
            if (cookieVals != null && cookieVals.size() != 0) {
                String key = (String) entry.getKey();
                Set cookieCvs;
                if ("Cookie".equals(key)) {
                    cookieCvs = sessionCookies;
                } else if ("Cookie2".equals(key)) {
                    cookieCvs = new HashSet();
                    cookie2Vals = cookieCvs;
                } else {
                    continue;
                }

                cookieCvs.addAll(cookieVals);
            }
        }

        if (sessionCookies.size() > 0) {
            conn.addRequestProperty("Cookie", JoinUtil.join(sessionCookies, "; "));
        }

        if (cookie2Vals != null && cookie2Vals.size() > 0) {
            conn.addRequestProperty("Cookie2", JoinUtil.join(cookie2Vals, "; "));
        }

    }

    public static LinkedHashSet c(Connection.c_2 req) {
        // A LinkedHashSet keeps the cookies in map iteration order and places them ahead of stored
        // ones.
        LinkedHashSet cookieVals = new LinkedHashSet();

        for (Object o : req.cookies().entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            cookieVals.add((String) entry.getKey() + '=' + (String) entry.getValue());
        }

        return cookieVals;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the throwable leaves as it is; the RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
