package com.selnenor.app.message.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.app.common.bean.HomeKingZoneEntity;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.ui.main.MainTabActivity;
import com.selnenor.app.ui.web.WebViewActivity;

import app.account.service.SupportHelper;
import app.analytics.Analytics2;
import app.analytics.EventReporter;

import org.json.JSONObject;

import java.util.Set;

public class LinkRouter {
    public static final boolean debugMode = SelnenorLog.isDebug();

    public static void goTwitterPersonPage(Context context, String twitterName) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri contentUrl = Uri.parse("https://twitter.com/" + twitterName);
        intent.setData(contentUrl);
        // NEW_TASK lets this start from a non-Activity context, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void gotoMainTabPage(Context context, int pageIndex, String symbol) {
        Intent intent = new Intent(context, MainTabActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses a MainTabActivity already on the back stack
        // and removes the screens above it, instead of stacking a second instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("pageIndex", pageIndex);
        // The extra is left out when the symbol is null or empty, so the receiver sees no "symbol"
        // key rather than a blank one.
        if (symbol != null && !symbol.isEmpty()) {
            intent.putExtra("symbol", symbol);
        }
        context.startActivity(intent);
    }

    public static boolean isSchemeUri(String uri) {
        try {
            Uri uri2 = Uri.parse(uri);
            String scheme = uri2.getScheme();
            if ("app".equals(scheme) || "selnenor".equals(scheme)) {
                return !TextUtils.isEmpty(uri2.getHost());
            }
        } catch (Throwable throwable) {

        }

        return false;
    }

    public static void jumpByEntry(Context context, HomeKingZoneEntity entity) {
        String linkUrl = entity.webLink;
        String title = entity.title;
        // An entry with an empty webLink does nothing and records no click.
        if (!TextUtils.isEmpty(linkUrl)) {
            if (linkUrl.startsWith("app://")) {
                // The inner page is dispatched before the click is recorded, and jumpInnerPage
                // swallows dispatch errors, so the analytics below still run when routing fails.
                // Both "suport" and "support" map to home_support, and hosts not listed record
                // nothing.
                jumpInnerPage(context, linkUrl);
                Uri uri = Uri.parse(linkUrl);
                String host = uri.getHost();
                if ("suport".equals(host) || "support".equals(host)) {
                    Analytics2.click("Home", "home_support");
                } else if ("alert".equals(host)) {
                    Analytics2.click("Home", "home_alert");
                } else if ("spot".equals(host)) {
                    Analytics2.click("Home", "home_spot");
                } else if ("contract".equals(host)) {
                    Analytics2.click("Home", "home_contract");
                } else if ("deposit".equals(host)) {
                    Set<String> set = uri.getQueryParameterNames();
                    if (set.isEmpty()) {
                        Analytics2.click("Home", "kz_deposit");
                    } else {
                        Analytics2.click("Home", "kz_buy_crypto");
                    }
                }
            } else {
                // The URL that is checked and opened here comes from getH5Url, not from the raw
                // webLink. The prediction-market click is matched on a substring of that URL.
                String url = entity.getH5Url();
                if (url.contains("crypto-prediction-market")) {
                    Analytics2.click("Home","kz_predict");
                }
                jumpH5Page(context, title, url);
            }
        }
    }

    public static void jumpH5Page(Context context, String title, String url) {
        WebViewActivity.start(context, title, url);
    }

    public static void jumpInnerPage(Context context, String url) {
        try {
            // Exceptions from DeepLinkRouter are reported as app_exception events and not
            // rethrown.
            DeepLinkRouter.dispatchLink(context, url);
        } catch (Exception e) {
            EventReporter.reportEvent("app_exception", "jumpInnerPage", e);
        }
    }

    public static void jumpPushPage(Context context, String type, String value) {
        // Delegates with null params.
        jumpPushPage(context, type, value, null);
    }

    public static void jumpToSupport(Context context) {
        SupportHelper.INSTANCE.jumpToSupport(context);
    }

    public static void openOuterBrowser(Context context, String link) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        // When no installed activity can handle the link, it falls back to the in-app web view
        // instead of starting an intent nobody can receive. Otherwise the system chooser is shown
        // with an empty title.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(intent, ""));
        } else {
            jumpH5Page(context, "", link);
        }
    }

    public static void jumpPushPage(Context context, String type, String value, JSONObject params) {
        try {
            // A type of "h5", in any letter case, opens value directly as a web page. Any other
            // type is turned into an inner URI by RouterUriBuilder, and that URI is dispatched
            // only when it is non-empty.
            if (StringUtil.equalsIgnoreCase(type, "h5")) {
                if (!TextUtils.isEmpty(value))
                    jumpH5Page(context, "", value);
            } else {
                String uri = RouterUriBuilder.createInnerJumpUri(type, value, params);
                if (!TextUtils.isEmpty(uri))
                    jumpInnerPage(context, uri);
            }
        } catch (Exception e) {
            EventReporter.reportEvent("app_exception", "jumpPushPage", e);
        }
    }
}
