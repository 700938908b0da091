/*
 * Keeps one pending push-click payload and turns it into in-app navigation. interceptPushClick
 * stores an intent's extras in the static pendingPushExtras. handlePushClick takes and clears them
 * once, checks URLs with isSafeUrl and routes through LinkRouter. handleReceivedMsg shows incoming
 * notifications through NotificationHelper. Because the pending extras live in a static field, a
 * newer click overwrites an older one that has not been handled yet.
 */
package com.selnenor.app.third.firebase;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.url.ApiUrls;

import com.google.firebase.messaging.RemoteMessage;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.app.message.router.LinkRouter;

import java.util.Locale;

import org.json.JSONObject;

public class PushMessageHandler {
    public static PushMessageHandler instance;
    public static final boolean debug = SelnenorLog.isDebug();

    public static PushMessageHandler getInstance() {
        if (instance == null) {
            synchronized (PushMessageHandler.class) {
                if (instance == null) {
                    instance = new PushMessageHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Set by interceptPushClick and cleared by handlePushClick. Null means no click is waiting.
     */
    public static Bundle pendingPushExtras;

    /**
     * Empty input gives false. URLs with no scheme or with app/selnenor pass. http(s) passes only
     * when scheme, host and port match the H5 base or the fixed site URL. Any other scheme is
     * refused.
     */
    public final boolean isSafeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        // Example: "trade/BTC" parses with a null scheme and passes, while "javascript:x" fails
        // the http/https test below.
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme();
        // 无scheme的值（APP内部路由或参数）及 app/selnenor 内部路由直接放行
        if (scheme == null) {
            return true;
        }
        // Lower-casing with Locale.ROOT lets "HTTPS" match on any device locale.
        scheme = scheme.toLowerCase(Locale.ROOT);
        if ("app".equals(scheme) || "selnenor".equals(scheme)) {
            return true;
        }
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            return false;
        }
        // Any backslash in the raw string rejects an http(s) URL before the origin check runs.
        if (url.indexOf('\\') >= 0) {
            return false;
        }

        // 检查是否为受信任的域名
        return isSameOrigin(uri, ApiUrls.getH5Url()) ||
               isSameOrigin(uri, "https://selnenor.com/");
    }

    /**
     * Compares scheme, host (ignoring case) and port with the base. getPort() is -1 when no port
     * is written, so an explicit ":443" does not match a base URL that has no port.
     */
    private static boolean isSameOrigin(Uri uri, String base) {
        if (TextUtils.isEmpty(base)) {
            return false;
        }
        Uri baseUri = Uri.parse(base.trim());
        String host = uri.getHost();
        String baseHost = baseUri.getHost();
        String baseScheme = baseUri.getScheme();
        return host != null && baseHost != null && baseScheme != null
                && host.equalsIgnoreCase(baseHost)
                && uri.getScheme().equalsIgnoreCase(baseScheme)
                && uri.getPort() == baseUri.getPort();
    }

    public final Logger2 getLogger() {
        return SelnenorLog.t("Firebase.MsgHandler");
    }

    public void handleReceivedMsg(RemoteMessage message) {
        if (debug) getLogger().d("handleReceivedMsg");

        if (message == null) {
            return;
        }

        // Only messages with a notification payload are shown. Data-only messages that reach here
        // are dropped.
        if (message.getNotification() != null) {
            if (debug) getLogger().d("showNotification");
            try {
                // Build or post failures are swallowed and logged only in debug builds.
                NotificationHelper.showNotification(message);
            } catch (Exception ex) {
                if (debug) getLogger().e(ex, "showNotification error");
            }
        }
    }

    /**
     * Handle Push clicking.
     */
    public boolean handlePushClick(Context context) {
        if (debug) getLogger().d("handlePushClick, extras=%s", pendingPushExtras);

        if (pendingPushExtras == null) {
            return false;
        }

        // Cleared before routing, so each stored click is handled at most once, even when routing
        // throws.
        Bundle extras = pendingPushExtras;
        pendingPushExtras = null;

        try {
            // Payloads carrying the sendbird key are consumed without routing and return false.
            if(extras.containsKey("sendbird")) {
                return false;
            }

            String page = extras.getString("page");
            if (page != null && (page.startsWith("app://") || page.startsWith("selnenor://"))) {
                int urlIndex = page.indexOf("http://");
                if (urlIndex < 0) {
                    urlIndex = page.indexOf("https://");
                }

                if (urlIndex > 0) {
                    page = page.substring(urlIndex);
                }
            }

            // routerUrl takes precedence. When the key is present, only routerUrl is checked and
            // routed, and a refusal ends handling without trying page.
            if (extras.containsKey(SelnenorFirebaseMsgService.KEY_ROUTER_URL)) {
                String routerUrl = extras.getString(SelnenorFirebaseMsgService.KEY_ROUTER_URL);
                if (!isSafeUrl(routerUrl)) {
                    getLogger().e("blocked routerUrl: %s", routerUrl);
                    return false;
                }
                LinkRouter.jumpInnerPage(context, routerUrl);
                return true;
            }

            String symbol = extras.getString("symbol");
            String businessDataStr = extras.getString("businessData");
            // Malformed businessData JSON throws, and the catch turns that into false.
            JSONObject businessData = TextUtils.isEmpty(businessDataStr) ? null : new JSONObject(businessDataStr);
            if (debug) getLogger().d("page=%s, symbol=%s, businessData=%s", page, symbol, businessData);

            if (TextUtils.isEmpty(page)) {
                return false;
            }

            // A non-empty symbol goes through the same check. An empty or missing symbol does
            // not block the jump.
            if (isSafeUrl(page) && (TextUtils.isEmpty(symbol) || isSafeUrl(symbol))) {
                LinkRouter.jumpPushPage(context, page, symbol, businessData);
                return true;
            } else {
                getLogger().e("blocked page url: %s", page);
                return false;
            }
        } catch (Exception e) {
            getLogger().e(e);
            return false;
        }
    }

    public boolean hasPendingPush() {
        return pendingPushExtras != null;
    }

    /**
     * Intercept the incoming push click intent
     */
    public void interceptPushClick(Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return;
        }

        // Only intents with a non-empty google.message_id or sendbird extra count as push clicks.
        if (TextUtils.isEmpty(intent.getStringExtra("google.message_id")) &&
                TextUtils.isEmpty(intent.getStringExtra("sendbird"))) {
            return;
        }

        if (debug) getLogger().d("interceptPushClick, intent=%s, extras=%s",
                intent.toString(), intent.getExtras());

        // Stores the whole extras Bundle, replacing any click not yet handled.
        pendingPushExtras = intent.getExtras();
    }

}
