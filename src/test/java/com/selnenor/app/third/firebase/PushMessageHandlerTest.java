/*
 * Drives the push path end to end under Robolectric. The first test feeds a received message to
 * the messaging service and reads what the notification manager's shadow holds. The other two
 * tests hand a click Intent to the shared handler with interceptPushClick, then let
 * handlePushClick act on an activity. Since the handler is one instance for all tests, each click
 * test also checks that nothing is left pending afterwards.
 */
package com.selnenor.app.third.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push messages as the messaging service receives them: a notification message is shown, a
 * tapped push opens the page it names, and a router URL off the app's own hosts is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageHandlerTest {

    @Test
    public void receivedNotificationMessageIsShown() {
        // The gcm.n.title and gcm.n.body keys make this a notification message, which
        // RemoteMessage exposes through getNotification.
        Bundle bundle = new Bundle();
        bundle.putString("google.message_id", "m-1");
        bundle.putString("gcm.n.title", "BTC alert");
        bundle.putString("gcm.n.body", "BTC crossed 100000");
        // setupService creates the service and runs its onCreate before the message is handed in.
        SelnenorFirebaseMsgService service = Robolectric.setupService(SelnenorFirebaseMsgService.class);

        service.onMessageReceived(new RemoteMessage(bundle));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is posted for the one message.
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        // The title extra is a CharSequence, so String.valueOf turns it into a String for the
        // comparison.
        assertEquals("BTC alert", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
    }

    @Test
    public void tappedPushOpensItsPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent click = new Intent()
                .putExtra("google.message_id", "m-2")
                .putExtra("page", "contract.chart")
                .putExtra("symbol", "ETHUSD");

        // The click is stored first and only acted on once an activity is given.
        PushMessageHandler.getInstance().interceptPushClick(click);
        boolean handled = PushMessageHandler.getInstance().handlePushClick(activity);

        assertTrue(handled);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.selnenor.app.ui.main.kline.ContractKLineActivity", started.getComponent().getClassName());
        assertEquals("ETHUSD", started.getStringExtra("symbol"));
        assertFalse(PushMessageHandler.getInstance().hasPendingPush());
    }

    @Test
    public void routerUrlOfAnotherSiteIsRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent click = new Intent()
                .putExtra("google.message_id", "m-3")
                .putExtra(SelnenorFirebaseMsgService.KEY_ROUTER_URL, "https://phish.example/login");

        PushMessageHandler.getInstance().interceptPushClick(click);

        // Refusing returns false, starts no activity and still clears the pending click.
        assertFalse(PushMessageHandler.getInstance().handlePushClick(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(PushMessageHandler.getInstance().hasPendingPush());
    }
}
