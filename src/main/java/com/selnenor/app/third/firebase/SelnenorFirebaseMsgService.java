/*
 * Receives Firebase Cloud Messaging callbacks. handleIntent reports each received push as an
 * analytics event. New tokens are saved to a preferences file. Received messages are dispatched to
 * the Sendbird notifier or to PushMessageHandler. FirebasePushClickActivity also calls
 * reportPushEvent, with the click type, so receive and open events share one payload built from
 * the intent's eventRecord and pushType extras.
 */
package com.selnenor.app.third.firebase;

import android.content.Intent;

import app.analytics.Analytics2;
import app.device.DeviceInfoManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.android.runtime.sp.PreferenceCache;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONObject;

public class SelnenorFirebaseMsgService extends FirebaseMessagingService {

    public static final boolean debug = SelnenorLog.isDebug();

    public static final String KEY_SENDBIRD = "sendbird";
    /**
     * Read by PushMessageHandler.handlePushClick to choose direct routing.
     */
    public static final String KEY_ROUTER_URL = "routerUrl";
    /**
     * Event types for reportPushEvent. Any other value leaves the event name null.
     */
    public static final int EVENT_TYPE_RECEIVE = 1;
    public static final int EVENT_TYPE_CLICK = 2;

    public static Logger2 getLogger() {
        return SelnenorLog.t("Firebase.MsgService");
    }

    @Override
    public void onDeletedMessages() {
        if (debug) getLogger().d("onDeletedMessages");
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        if (debug) getLogger().d("onNewToken: %s", s);
        saveToken(s);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        if (debug) {
            getLogger().d("onMessageReceived: id=%s, data=%s", message.getMessageId(),
                    message.toIntent().getExtras().toString());
            RemoteMessage.Notification noti = message.getNotification();
            if(noti != null) getLogger().d("notification, title=%s, body=%s, img=%s,  action=%s",
                    noti.getTitle(), noti.getBody(), noti.getImageUrl(), noti.getClickAction());
        }

        try {
            Map<String, String> data = message.getData();
            // Checked first. A message with this data key is logged and otherwise dropped, even
            // when it also has a notification.
            if(data.containsKey("af-uinstall-tracking")) {
                getLogger().d("af-uinstall-tracking");
                return;
            }

            // Sendbird messages go only to SendbirdPushNotifier, with the raw string value, and
            // never reach PushMessageHandler.
            if (data.containsKey(KEY_SENDBIRD)) {
                String sendbirdMsg = data.get(KEY_SENDBIRD);
                SendbirdPushNotifier.INSTANCE.handleMessage(sendbirdMsg);
                return;
            }

            PushMessageHandler.getInstance().handleReceivedMsg(message);
        } catch (Exception ex) {
            getLogger().e(ex);
        }
    }

    @Override
    public void onMessageSent(String msgId) {
        if (debug) getLogger().d("onMessageSent： %s", msgId);
    }

    @Override
    public void onSendError(String s, Exception e) {
        if (debug) getLogger().e(e, "onSendError: %s", s);
    }

    public static void saveToken(String token) {
        // getToken returns an empty string until the first token is saved here.
        PreferenceCache.get("selnenor_app_settings").saveString("firebase_message_token", token);
    }

    public static String getToken() {
        return PreferenceCache.get("selnenor_app_settings").getString("firebase_message_token", "");
    }

    static public void reportPushEvent(int eventType, Intent intent) {
        if (intent == null) return;
        try {
            String event = null;
            if (eventType == EVENT_TYPE_RECEIVE) {
                event = "client_push_received";
            } else if (eventType == EVENT_TYPE_CLICK) {
                event = "client_push_open";
            }

            // A missing eventRecord starts an empty object. One that is not a JSON object throws
            // into the catch, so nothing is sent.
            String originEventRecordStr = intent.getStringExtra("eventRecord");
            JSONObject eventRecord = TextUtils.isEmpty(originEventRecordStr) ? new JSONObject() : new JSONObject(originEventRecordStr);
            // The device UDID goes under bid1, overwriting any bid1 from the push.
            eventRecord.put("bid1", DeviceInfoManager.getInstance().getUDID());

            String pushType = intent.getStringExtra("pushType");
            if(!TextUtils.isEmpty(pushType)){
                eventRecord.put("pushType", pushType);
            }

            if (debug)getLogger().d("reportPushEvent, eventName=%s, params=%s", event, eventRecord);
            // Only pushes with a non-empty pushType are reported. An intent with an eventRecord
            // but no pushType is dropped.
            if (!TextUtils.isEmpty(pushType)) {
                Analytics2.eventJSONObject(event, eventRecord);
            }
        } catch (Exception e) {
            if (debug) getLogger().e("reportPushEvent, error=%s", e);
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        if(debug){
            getLogger().d("handleIntent, intent=%s, extras=%s", intent, intent.getExtras());
        }

        // Only the FCM receive action is reported, and it is reported before super.handleIntent
        // runs. So the event is sent however onMessageReceived later treats the message.
        if("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())){
            reportPushEvent(EVENT_TYPE_RECEIVE, intent);
        }
        super.handleIntent(intent);
    }

}
