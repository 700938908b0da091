/*
 * Sends two analytics events about popups through Analytics2. Each event is tagged with the app
 * language, the popup id as a string and the platform "android". Click events also carry the UI
 * position.
 */
package popup;

import app.analytics.Analytics2;
import app.setting.LanguageUtils;

import java.util.HashMap;
import java.util.Map;

public class PopupAnalytics {
    // 弹窗点击埋点
    public static void recordLayerClick(long id, String positionId) {
        // A new map for each event; the long id is sent as its decimal string, so 42 becomes "42".
        Map<String, String> properties = new HashMap<>();
        properties.put("lang", LanguageUtils.getAppLanguage());
        properties.put("pop_id", String.valueOf(id));
        properties.put("platform", "android");
        properties.put("ui_position", positionId);
        Analytics2.eventByMap("pop_up_box_click", properties);
    }

    // 曝光埋点
    public static void recordLayerShow(long id) {
        // Unlike recordLayerClick, there is no ui_position property.
        Map<String, String> properties = new HashMap<>();
        properties.put("lang", LanguageUtils.getAppLanguage());
        properties.put("pop_id", String.valueOf(id));
        properties.put("platform", "android");
        Analytics2.eventByMap("pop_up_box_show", properties);

    }
}
