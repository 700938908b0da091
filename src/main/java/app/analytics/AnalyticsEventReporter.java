/*
 * Turns screen views, clicks, profile updates and named business events into analytics payloads
 * and forwards them to two sinks: FirebaseReporter, only when RemoteConfigManager enables view or
 * click logging, and DataTracker. The view and click methods build a Bundle and a JSONObject from
 * the same inputs. They send the DataTracker copy whatever the remote flags say, and only the
 * Bundle gets a millisecond "time" field. The other methods go straight to DataTracker, and
 * event(String, List) maps positional arguments onto named fields chosen by the event name. The
 * class holds no fields, so instances are interchangeable and the methods may be called in any
 * order.
 */
package app.analytics;

import android.os.Bundle;

import app.referral.InviteCodeManager;
import app.setting.LanguageUtils;
import app.util.CollectionUtils;

import com.selnenor.app.core.data.DataTracker;
import com.selnenor.app.third.firebase.FirebaseReporter;
import com.selnenor.app.third.firebase.RemoteConfigManager;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsEventReporter {

    public AnalyticsEventReporter() {

    }


    /**
     * Both sinks receive "app_view" with the same $screen_name and referrer_page keys. The
     * Firebase copy is skipped when isEnableViewLog() is false, while the DataTracker copy below
     * is sent anyway.
     */
    public void view(String screenName, String referrerPage) {
        if (RemoteConfigManager.getInstance().isEnableViewLog()) {
            Bundle bundle = new Bundle();
            bundle.putString("$screen_name", screenName);
            bundle.putString("referrer_page", referrerPage);
            // Epoch milliseconds stored as a string, because the Bundle is filled with putString
            // only; the DataTracker payload carries no such field.
            bundle.putString("time", String.valueOf(System.currentTimeMillis()));

            FirebaseReporter.getInstance().report("app_view", bundle);
        }

        {
            // The bare block only scopes this second JSONObject. It runs whether or not the
            // Firebase branch above did, and a JSONException here drops just the DataTracker
            // event.
            try {
                JSONObject json = new JSONObject();
                json.put("$screen_name", screenName);
                json.put("referrer_page", referrerPage);
                DataTracker.trackEvent("app_view", json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Same as the two-argument view, plus an extra map flattened into one JSON string under
     * "detail" in both payloads. Example: the map {"tab":"spot"} yields detail =
     * "{\"tab\":\"spot\"}", a string rather than a nested object. A map that
     * CollectionUtils.isEmpty reports as empty leaves detail out.
     */
    public void view(String screenName, String referrerPage, Map<String, Object> map) {
        if (RemoteConfigManager.getInstance().isEnableViewLog()) {
            // Any exception in this branch, including one raised while copying map values, is
            // swallowed, so a Firebase-side failure never stops the DataTracker report below.
            try {
                Bundle bundle = new Bundle();
                bundle.putString("$screen_name", screenName);
                bundle.putString("referrer_page", referrerPage);
                bundle.putString("time", String.valueOf(System.currentTimeMillis()));

                if (!CollectionUtils.isEmpty(map)) {
                    JSONObject json = new JSONObject();
                    for (String key : map.keySet()) {
                        json.put(key, map.get(key));
                    }
                    bundle.putString("detail", json.toString());
                }

                FirebaseReporter.getInstance().report("app_view", bundle);

            } catch (Exception e) {

            }
        }

        {
            try {
                JSONObject json = new JSONObject();
                json.put("$screen_name", screenName);
                json.put("referrer_page", referrerPage);

                if (!CollectionUtils.isEmpty(map)) {
                    JSONObject json2 = new JSONObject();
                    for (String key : map.keySet()) {
                        json2.put(key, map.get(key));
                    }
                    // toString() makes detail a string inside the JSON payload, matching the
                    // Bundle field, instead of a nested JSONObject.
                    json.put("detail", json2.toString());
                }

                DataTracker.trackEvent("app_view", json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Click counterpart of the three-argument view, with Firebase gated by isEnableClickLog().
     * Here the map is iterated without an emptiness check, so callers must pass a non-null map; an
     * empty map still produces detail = "{}".
     */
    public void click(String screenName, String elementContent, Map<String, Object> map) {
        if (RemoteConfigManager.getInstance().isEnableClickLog()) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString("$screen_name", screenName);
                bundle.putString("$element_content", elementContent);
                bundle.putString("time", String.valueOf(System.currentTimeMillis()));

                JSONObject json = new JSONObject();
                for (String key : map.keySet()) {
                    json.put(key, map.get(key));
                }
                bundle.putString("detail", json.toString());

                FirebaseReporter.getInstance().report("app_click", bundle);

            } catch (Exception e) {

            }
        }

        {
            // This block catches only JSONException, so other runtime exceptions raised while
            // copying the map leave the method instead of being swallowed as in the Firebase
            // branch.
            try {
                JSONObject json = new JSONObject();
                json.put("$screen_name", screenName);
                json.put("$element_content", elementContent);

                JSONObject subJson = new JSONObject();
                for (String key : map.keySet()) {
                    subJson.put(key, map.get(key));
                }
                json.put("detail", subJson.toString());

                DataTracker.trackEvent("app_click", json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Click without extras. The Firebase bundle gets $screen_name, $element_content and time; the
     * DataTracker payload gets only the first two.
     */
    public void click(String screenName, String elementContent) {
        if (RemoteConfigManager.getInstance().isEnableClickLog()) {
            Bundle bundle = new Bundle();
            bundle.putString("$screen_name", screenName);
            bundle.putString("$element_content", elementContent);
            bundle.putString("time", String.valueOf(System.currentTimeMillis()));

            FirebaseReporter.getInstance().report("app_click", bundle);
        }

        {
            try {
                JSONObject json = new JSONObject();
                json.put("$screen_name", screenName);
                json.put("$element_content", elementContent);

                DataTracker.trackEvent("app_click", json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the map into a JSONObject and reports it to DataTracker only, under the fixed event
     * name "profileSet", with no remote-config gate. A JSONException, for example from a NaN or
     * infinite double value, is printed and the event is dropped.
     */
    public void profileSet(Map<String, Object> map) {
        try {
            JSONObject json = new JSONObject();
            for (String key : map.keySet()) {
                json.put(key, map.get(key));
            }
            DataTracker.trackEvent("profileSet", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing here reaches Firebase, and keys are neither filtered nor renamed. Example: the map
     * {"amount":5, "$screen_name":"home"} is inserted as $screen_name first, then amount, whatever
     * order the map iterates in.
     */
    public void eventByMap(String event, Map<String, Object> map) {
        try {
            JSONObject json = new JSONObject();
            // keys starting with "$" are put first, the rest after them
            for (String key : map.keySet()) {
                if (key.startsWith("$")) {
                    json.put(key, map.get(key));
                }
            }
            for (String key : map.keySet()) {
                if (key.startsWith("$")) {
                    continue;
                }
                json.put(key, map.get(key));
            }
            DataTracker.trackEvent(event, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the caller's JSONObject to DataTracker as it stands. This method makes no copy, adds
     * no keys and catches nothing, so any exception from trackEvent reaches the caller.
     */
    public void eventJSONObject(String event, JSONObject map) {
        DataTracker.trackEvent(event, map);
    }

    /**
     * Reports the event with an empty payload; any exception from DataTracker is swallowed without
     * a trace.
     */
    public void event(String event) {
        try {
            JSONObject json = new JSONObject();
            DataTracker.trackEvent(event, json);
        } catch (Exception e) {

        }
    }

    /**
     * Builds a DataTracker payload from positional arguments whose meaning depends on the event
     * name; each case reads fixed indices into named keys, and some add constant fields such as
     * platform. A null or empty list sends an empty payload for any event. If the list is shorter
     * than a case expects, get() throws, the exception is printed, and nothing is reported,
     * because trackEvent is only reached after the switch.
     */
    public void event(String event, List<Object> lanunchArgs) {
        try {
            JSONObject json = new JSONObject();
            if (lanunchArgs == null || lanunchArgs.size() == 0) {
                DataTracker.trackEvent(event, json);
                return;
            }
            switch (event) {
                case "amount_enter":
                case "payment_method":
                    json.put("$screen_name", lanunchArgs.get(0));
                    break;
                // Needs at least five arguments (indices 0 to 4); $element_content is fixed here
                // rather than passed in.
                case "transfer_in_appclick":
                    json.put("$screen_name", lanunchArgs.get(0));
                    json.put("currency", lanunchArgs.get(1));
                    json.put("model_choose", lanunchArgs.get(2));
                    json.put("earn_type", lanunchArgs.get(3));
                    json.put("product_id", lanunchArgs.get(4));
                    json.put("platform", "Android");
                    json.put("$element_content", "transfer_in");
                    break;
                // Same fields as transfer_in_appclick shifted down by one, because no screen name
                // is passed, so four arguments are read.
                case "transfer_in_again":
                    json.put("currency", lanunchArgs.get(0));
                    json.put("model_choose", lanunchArgs.get(1));
                    json.put("earn_type", lanunchArgs.get(2));
                    json.put("product_id", lanunchArgs.get(3));
                    json.put("platform", "Android");
                    break;
                case "subscribe_appclick":
                    json.put("$screen_name", lanunchArgs.get(0));
                    json.put("currency", lanunchArgs.get(1));
                    json.put("model_choose", lanunchArgs.get(2));
                    json.put("earn_type", lanunchArgs.get(3));
                    json.put("product_id", lanunchArgs.get(4));
                    json.put("platform", "Android");
                    json.put("$element_content", "subscribe");
                    break;
                case "subscribe_in_again":
                    json.put("currency", lanunchArgs.get(0));
                    json.put("model_choose", lanunchArgs.get(1));
                    json.put("earn_type", lanunchArgs.get(2));
                    json.put("product_id", lanunchArgs.get(3));
                    json.put("platform", "Android");
                    break;
                // Needs six arguments; index 2 is stored as amount_enter, and no platform field is
                // added for this event.
                case "confirm":
                    json.put("$screen_name", lanunchArgs.get(0));
                    json.put("currency", lanunchArgs.get(1));
                    json.put("amount_enter", lanunchArgs.get(2));
                    json.put("earn_type", lanunchArgs.get(3));
                    json.put("product_id", lanunchArgs.get(4));
                    json.put("voucher_id", lanunchArgs.get(5));
                    break;
                // The order differs from transfer_in_appclick: model_choose comes before currency,
                // at indices 1 and 2.
                case "convert_click":
                case "buy_click":
                    json.put("$screen_name", lanunchArgs.get(0));
                    json.put("model_choose", lanunchArgs.get(1));
                    json.put("currency", lanunchArgs.get(2));
                    json.put("earn_type", lanunchArgs.get(3));
                    json.put("product_id", lanunchArgs.get(4));
                    json.put("platform", "Android");
                    break;
                case "rate_uping_click":
                case "rate_up_finished_click":
                    json.put("$screen_name", lanunchArgs.get(0));
                    json.put("platform", "Android");
                    break;
                case "early_redemption_click":
                    json.put("$screen_name", lanunchArgs.get(0));
                    json.put("click_type", lanunchArgs.get(1));
                    json.put("platform", "Android");
                    break;
                case "Face_verification":
                case "biometrics":
                    json.put("is_succeed", lanunchArgs.get(0));
                    json.put("fail_reason", lanunchArgs.get(1));
                    break;
                case "view_captcha":
                    json.put("business_type", lanunchArgs.get(0));
                    break;
                case "view_captcha_fail":
                case "enter_captcha_fail_reason":
                    json.put("fail_reason", lanunchArgs.get(0));
                    json.put("business_type", lanunchArgs.get(1));
                    break;

                // platform is "app_h5" here, whereas most cases that set platform use "Android".
                case "last_captcha_way":
                    json.put("verify_type", lanunchArgs.get(0));
                    json.put("business_type", lanunchArgs.get(1));
                    json.put("platform", "app_h5");
                    break;
                case "verify":
                    json.put("verify_type", lanunchArgs.get(0));
                    json.put("business_type", lanunchArgs.get(1));
                    break;

                case "competition_popup_click":
                    json.put("click_type", lanunchArgs.get(0));
                    break;
                case "server_reply":
                    json.put("reply_type", lanunchArgs.get(0));
                    json.put("cl_ord_id", lanunchArgs.get(1));
                    json.put("code", lanunchArgs.get(2));
                    json.put("message", lanunchArgs.get(3));
                    break;
                case "submit_request":
                    json.put("action", lanunchArgs.get(0));
                    json.put("request_data", lanunchArgs.get(1));
                    break;
                case "withdraw":
                    json.put("withdrawal_address", lanunchArgs.get(0));
                    json.put("amount", lanunchArgs.get(1));
                    json.put("currency", lanunchArgs.get(2));
                    break;
                case "wss_reconnect":
                    json.put("reason", lanunchArgs.get(0));
                    break;
                case "premium_popup_click":
                    json.put("popup_element_content", lanunchArgs.get(0));
                    break;

                // Accepts two shapes. With five or more arguments, index 4 becomes click_id, and a
                // sixth adds click_id_source; with fewer, only the four base fields are read.
                // Example: [true, "", "email", "R1"] gives is_succeed, fail_reason, verify_type
                // and referral_code only. In both shapes is_auto_fill comes from passing the
                // referral code at index 3 to InviteCodeManager.
                case "complete_register":
                    if (lanunchArgs.size() > 4) {
                        json.put("is_succeed", lanunchArgs.get(0));
                        json.put("fail_reason", lanunchArgs.get(1));
                        json.put("verify_type", lanunchArgs.get(2));
                        json.put("referral_code", lanunchArgs.get(3));
                        json.put("click_id", lanunchArgs.get(4));
                        if (lanunchArgs.size() > 5) {
                            json.put("click_id_source", lanunchArgs.get(5));
                        }
                    } else {
                        json.put("is_succeed", lanunchArgs.get(0));
                        json.put("fail_reason", lanunchArgs.get(1));
                        json.put("verify_type", lanunchArgs.get(2));
                        json.put("referral_code", lanunchArgs.get(3));
                    }
                    json.put("is_auto_fill", InviteCodeManager.INSTANCE.isAutoFill(lanunchArgs.get(3)));
                	break;
                case "complete_login":
                    json.put("is_succeed", lanunchArgs.get(0));
                    json.put("fail_reason", lanunchArgs.get(1));
                    json.put("verify_type", lanunchArgs.get(2));
                    json.put("referral_code", lanunchArgs.get(3));
                	break;

                // Needs six arguments; banner_source_page is always "home" for this event.
                case "banner_click":
                    json.put("banner_index", lanunchArgs.get(0));
                    json.put("banner_lang", lanunchArgs.get(1));
                    json.put("banner_url", lanunchArgs.get(2));
                    json.put("banner_name", lanunchArgs.get(3));
                    json.put("scene_type", lanunchArgs.get(4));
                    json.put("banner_label", lanunchArgs.get(5));
                    json.put("banner_source_page", "home");
                    json.put("platform", "Android");
                	break;

                case "launch_login":
                    json.put("ui_position", lanunchArgs.get(0));
                	break;
                case "launch_register":
                    json.put("referral_code", lanunchArgs.get(0));
                    json.put("ui_position", lanunchArgs.get(1));
                	break;
                case "user_logout":
                    json.put("logout_action", lanunchArgs.get(0));
                    json.put("typ", lanunchArgs.get(1));
                	break;

                // Two arguments are required; a third, when present, adds url.
                case "ws_login":
                    json.put("action_ws", lanunchArgs.get(0));
                    json.put("token", lanunchArgs.get(1));
                    if (lanunchArgs.size()>2){
                        json.put("url",lanunchArgs.get(2));
                    }
                	break;
                case "ws_subscribe":
                    json.put("sub_params", lanunchArgs.get(0));
                	break;
                case "token_changed":
                    json.put("token", lanunchArgs.get(0));
                	break;

                // Both entry events share this layout and set platform to "app" rather than
                // "Android".
                case "Predict_entry_click":
                case "Predict_entry_close_click":
                    json.put("name_en", lanunchArgs.get(0));
                    json.put("ui_position", lanunchArgs.get(1));
                    json.put("platform", "app");
                	break;

                case "deposit_choose":
                    json.put("currency", lanunchArgs.get(0));
                    json.put("deposit_type", lanunchArgs.get(1));
                	break;

                case "choose_premium_days":
                    json.put("membership_days", lanunchArgs.get(0));
                	break;

                case "add_collection":
                    json.put("symbol",lanunchArgs.get(0));
                    json.put("market",lanunchArgs.get(1));
                    json.put("add_source_page",lanunchArgs.get(2));
                	break;
                case "delete_collection":
                    json.put("symbol",lanunchArgs.get(0));
                    json.put("market",lanunchArgs.get(1));
                    json.put("delete_source_page",lanunchArgs.get(2));
                	break;
                // The layout depends on index 0. When it equals "Spot", nine arguments are read (7
                // quantity_type, 8 clOrdID). Any other value, including null, reads eleven (7
                // trigger_type, 8 stop_loss, 9 take_profit, 10 clOrdID).
                case "order_confirm":
                    json.put("market", lanunchArgs.get(0));
                    json.put("symbol", lanunchArgs.get(1));
                    json.put("side", lanunchArgs.get(2));
                    json.put("order_type", lanunchArgs.get(3));
                    json.put("price", lanunchArgs.get(4));
                    json.put("quantity", lanunchArgs.get(5));
                    json.put("time_in_force", lanunchArgs.get(6));
                    if ("Spot".equals(lanunchArgs.get(0))){
                        json.put("quantity_type", lanunchArgs.get(7));
                        json.put("clOrdID", lanunchArgs.get(8));
                    }else {
                        json.put("trigger_type", lanunchArgs.get(7));
                        json.put("stop_loss", lanunchArgs.get(8));
                        json.put("take_profit", lanunchArgs.get(9));
                        json.put("clOrdID", lanunchArgs.get(10));
                    }
                	break;
                case "model_choose":
                    json.put("model_type",lanunchArgs.get(0));
                    break;
                case "account_deletion_failed":
                    json.put("fail_reason",lanunchArgs.get(0));
                    break;

                case "new_place_order":
                case "app_assets_button_click":
                    json.put("$screen_name", lanunchArgs.get(0));
                    json.put("$element_content", lanunchArgs.get(1));
                    break;
                case "appfunction_click":
                    // lang is taken from LanguageUtils.getAppLanguage() rather than from the
                    // arguments; four arguments fill the remaining fields.
                    json.put("lang", LanguageUtils.getAppLanguage());
                    json.put("appfunction_index", lanunchArgs.get(0));
                    json.put("appfunction_name", lanunchArgs.get(1));
                    json.put("appfunction_link", lanunchArgs.get(2));
                    json.put("appfunction_tag", lanunchArgs.get(3));
                    break;

                // Both event names share this four-argument layout and set platform to "Android".
                case "automatic_transfer":
                case "Automatic_Renewal":
                    json.put("$screen_name", lanunchArgs.get(0));
                    json.put("open_colse", lanunchArgs.get(1));
                    json.put("currency", lanunchArgs.get(2));
                    json.put("product_id", lanunchArgs.get(3));
                    json.put("platform", "Android");
                    break;
            }

            // Reached after every case and also for event names with no case, which fall through
            // the switch and send an empty payload.
            DataTracker.trackEvent(event, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
