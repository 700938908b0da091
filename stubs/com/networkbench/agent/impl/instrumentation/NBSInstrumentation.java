// Stand-in for the APM instrumentation SDK (not served by any registry): only the members this app calls.
package com.networkbench.agent.impl.instrumentation;

import java.net.URLConnection;

/** URL connection hook: the connection is returned as it is. */
public final class NBSInstrumentation {

    private NBSInstrumentation() {
    }

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
