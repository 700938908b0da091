// Stand-in for the APM instrumentation SDK (not served by any registry): only the members this app calls.
package com.networkbench.agent.impl.okhttp3.websocket;

import okhttp3.WebSocketListener;

/** The agent's WebSocketListener base: a plain OkHttp WebSocketListener. */
public abstract class NBSWebSocketListener extends WebSocketListener {
}
