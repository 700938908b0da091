package com.selnenor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.selnenor.app.R;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.third.firebase.SelnenorFirebaseMsgService;
import com.selnenor.app.ui.base.ChatActivity;
import com.selnenor.app.ui.kyc.KycHelper;
import com.selnenor.app.ui.kyc.KycSummaryActivity;
import com.selnenor.app.ui.main.MainTabActivity;
import com.selnenor.app.ui.settings.PriceAlertActivity;
import com.selnenor.app.ui.web.WebViewActivity;

import earn2.AppUrls;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The jobs of web pages, links, push messages and support from the program's start against the
 * exchange stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

    @Test
    public void linksOpenTheirScreens() {
        AppRun run = AppRun.registered("links@example.com", "Abcdefg1!");
        // a link to the app's site, tapped outside the app (a mail, the browser)
        run.app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://selnenor.com/en/referral"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // The start comes from the application context rather than an Activity, so Android
        // requires FLAG_ACTIVITY_NEW_TASK on the intent above.
        run.settle();
        // The site's referral path must map onto the invite page, which reaches WebViewActivity in
        // its "url_address" extra.
        assertEquals(AppUrls.getInviteUrl(), run.await(WebViewActivity.class).getIntent().getStringExtra("url_address"));

        run.link("selnenor://alert_setting");
        run.await(PriceAlertActivity.class);
        // The kyc link is followed only once isEnableBasicKyc reports true, the state in which the
        // test expects it to reach KycSummaryActivity.
        run.waitFor("the KYC offer known", KycHelper.INSTANCE::isEnableBasicKyc);
        run.link("app://kyc_page");
        run.await(KycSummaryActivity.class);
    }

    @Test
    public void webPageScriptGetsTheTokenAndNavigates() throws Exception {
        AppRun run = AppRun.registered("bridge@example.com", "Abcdefg1!");
        run.link("app://invite_friends");
        WebView page = run.await(WebViewActivity.class).webView;
        // The plain "getAppInfo" message is answered by JavaScript evaluated in the page, which
        // must carry the logged-in user's token.
        script(run, page, "getAppInfo");
        String token = UserManager.getInstance().getUserToken();
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("\"token\":\"" + token + "\""));

        run.waitFor("the KYC offer known", KycHelper.INSTANCE::isEnableBasicKyc);
        script(run, page, "toKycPage");
        run.await(KycSummaryActivity.class);
        run.back();
        script(run, page, "goHome");
        run.await(MainTabActivity.class);
    }

    @Test
    public void pageOfAnotherSiteGetsNoToken() throws Exception {
        AppRun run = AppRun.registered("partner@example.com", "Abcdefg1!");
        run.link("app://invite_friends");
        // the exchange's page opens a partner's page in the app, whose script asks for the app's info
        script(run, run.await(WebViewActivity.class).webView, "JSON:{\"type\":\"loadUrl\",\"url\":\"https://partner.example/promo\"}");
        WebViewActivity partner = run.await(WebViewActivity.class);
        assertEquals("https://partner.example/promo", partner.url);
        script(run, partner.webView, "getAppInfo");
        // On the partner's host the same request is answered with an empty token, and the auth
        // header sent with the load is empty as well.
        assertTrue(shadowOf(partner.webView).getLastEvaluatedJavascript().contains("\"token\":\"\""));
        assertEquals("", shadowOf(partner.webView).getLastAdditionalHttpHeaders().get("selnenor-auth-token"));
    }

    @Test
    public void pushTapOpensItsLinkWithTheAppRunningOrNot() {
        AppRun run = AppRun.registered("pushed@example.com", "Abcdefg1!");
        tap(run, push(run, "BTC above 70000", "app://alert_setting"));
        run.await(PriceAlertActivity.class);

        // The second notification is created while the app is in front, then tapped after
        // run.leave, so its link has to open with the app in the background.
        Notification later = push(run, "Verify your identity", "app://kyc_page");
        run.waitFor("the KYC offer known", KycHelper.INSTANCE::isEnableBasicKyc);
        run.leave();
        tap(run, later);
        run.await(KycSummaryActivity.class);
    }

    @Test
    public void supportChatKnowsTheUserAndFeedbackOpensItsPage() {
        AppRun run = AppRun.registered("helpme@example.com", "Abcdefg1!");
        SecurityJobsTest.drawer(run);
        run.clickText(run.app.getString(R.string.contact_us));
        ChatActivity chat = run.await(ChatActivity.class);
        run.waitFor("the chat set up", () -> chat.adaEmbedView.getSettings() != null);
        Map<String, Object> fields = chat.adaEmbedView.getMetaFields().fields;
        assertEquals("helpme@example.com", fields.get("email"));
        // The chat's attach button opens the image picker without asking for storage.
        chat.adaEmbedView.getFilePickerCallback().invoke(uri -> true);
        run.settle();
        assertEquals(Intent.ACTION_GET_CONTENT, run.outside.get(run.outside.size() - 1).getAction());
        assertEquals("image/*", run.outside.get(run.outside.size() - 1).getType());

        run.back();
        run.link("app://feedback");
        assertEquals(AppUrls.getFeedbackUrl(), run.await(WebViewActivity.class).getIntent().getStringExtra("url_address"));
    }

    @Test
    public void feedbackPageReopenedAndRefreshedHidesItsSpinner() {
        AppRun run = AppRun.registered("refresh@example.com", "Abcdefg1!");
        run.link("app://feedback");
        run.await(WebViewActivity.class);
        run.back();
        // reopened within five minutes, the loaded page is shown again; the user taps refresh
        run.link("app://feedback");
        WebViewActivity again = run.await(WebViewActivity.class);
        run.click(R.id.btn_refresh);
        // Robolectric's WebView loads nothing, so the test calls the client's onPageFinished
        // itself; after the refresh the progress bar must be GONE.
        shadowOf(again.webView).getWebViewClient().onPageFinished(again.webView, AppUrls.getFeedbackUrl());
        run.settle();
        assertEquals(View.GONE, again.progressBar.getVisibility());
    }

    /** The page's script posts a message to the app's "Bridge". */
    static void script(AppRun run, WebView page, String message) throws Exception {
        Object bridge = shadowOf(page).getJavascriptInterface("Bridge");
        // The bridge object is taken from the shadow's registered interfaces and its postMessage
        // is called reflectively; setAccessible lets the call through whatever the method's
        // declared access.
        Method post = bridge.getClass().getDeclaredMethod("postMessage", String.class);
        post.setAccessible(true);
        post.invoke(bridge, message);
        run.settle();
    }

    /** The push service delivers a message with a notification and a link; the notification it shows. */
    private static Notification push(AppRun run, String title, String link) {
        // The gcm.n extras make a notification payload, and the router URL extra carries the link;
        // the message id comes from the link's hash, so two pushes with different links get
        // different ids.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", "0:" + link.hashCode())
                .putExtra("gcm.n.title", title)
                .putExtra("gcm.n.click_action", "com.selnenor.app.PUSH_CLICK")
                .putExtra(SelnenorFirebaseMsgService.KEY_ROUTER_URL, link);
        // handleIntent delivers the message to a freshly created service before the shown
        // notifications are read.
        Robolectric.setupService(SelnenorFirebaseMsgService.class).handleIntent(message);
        List<Notification> shown = shadowOf(run.app.getSystemService(NotificationManager.class)).getAllNotifications();
        // The notification is matched by its title rather than by position because earlier pushes
        // may still be showing; if no title matches, the test fails with an AssertionError.
        for (Notification notification : shown) {
            if (title.equals(notification.extras.getString(Notification.EXTRA_TITLE))) {
                return notification;
            }
        }
        throw new AssertionError("no notification \"" + title + "\" shows");
    }

    private static void tap(AppRun run, Notification notification) {
        // getSavedIntent returns the intent wrapped by the notification's PendingIntent; it is
        // started from the application context, hence NEW_TASK.
        run.app.startActivity(shadowOf(notification.contentIntent).getSavedIntent()
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        run.settle();
    }
}
