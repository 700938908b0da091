/*
 * Holds the desktop widget's font size, transparency and refresh interval as stored codes, and
 * turns them into display text, a font scale and an alpha value. The two static methods build the
 * option lists, and the description getters scan those same lists, matching on each item's value
 * rather than its position.
 */
package com.selnenor.app.ui.desktopwidget.item;

import android.content.Context;

import androidx.annotation.Keep;

import com.selnenor.app.R;

import java.util.ArrayList;
import java.util.List;

import com.selnenor.app.ui.desktopwidget.item.TitleValueItem;

/**
 * 类    名: WidgetSettings
 * 内    容: 小部件设置
 */
@Keep
public class WidgetSettings {
    public static final int TYPE_FONT = 1;
    public static final int TYPE_TRANSPARENCY = 2;
    public static final int TYPE_REFRESH_TIME = 3;

    /** 小部件透明度 */
    public int transparency;

    /** 字体 1：小 2：中 3：大*/
    public int font;

    /** 行情刷新时间 单位：秒*/
    public int refreshTime;


    /** 获取字体项 */
    public static List<TitleValueItem> getFontItems(Context ctx) {
        // A new list is built on every call, ordered small, medium, large, with values 1 to 3
        // matching the codes kept in font.
        List<TitleValueItem> items = new ArrayList<>();

        items.add(new TitleValueItem(ctx.getString(R.string.alert_small), 1));
        items.add(new TitleValueItem(ctx.getString(R.string.alert_medium), 2));
        items.add(new TitleValueItem(ctx.getString(R.string.alert_big), 3));

        return items;
    }

    /** 获取刷新频率项 */
    public static List<TitleValueItem> getRefreshTimeItems() {
        List<TitleValueItem> items = new ArrayList<>();

        items.add(new TitleValueItem("5s", 5));
        items.add(new TitleValueItem("10s", 10));
        items.add(new TitleValueItem("30s", 30));
        items.add(new TitleValueItem("1min", 60));
        items.add(new TitleValueItem("5min", 300));

        return items;
    }

    /** 获取字体描述 */
    public String getFontDesc(Context ctx) {
        // Scans a freshly built list, so a font code outside 1 to 3 matches nothing and returns an
        // empty string.
        for (TitleValueItem item: getFontItems(ctx)) {
            if (item.value == font) {
                return item.title;
            }
        }
        return "";
    }

    /** 获取字体缩放倍数 */
    public float getFontFloat() {
        // Code 1 scales to 0.8 and code 3 to 1.2. Code 2 and any unlisted code, including the int
        // default 0, fall through to 1.0.
        if (font == 1) {
            return 0.8f;
        } else if (font == 3) {
            return 1.2f;
        } else {
            return 1.0f;
        }
    }

    /** 获取行情刷新时间描述 */
    public String getRefreshTimeDesc() {
        // Matches the stored seconds exactly, so 60 gives "1min" but 45 gives an empty string.
        for (TitleValueItem item: getRefreshTimeItems()) {
            if (item.value == refreshTime) {
                return item.title;
            }
        }
        return "";
    }

    /** 获取实际的透明度 */
    public int getTransparencyInteger() {
        // The product 255 * transparency is computed as an int before the float division, then
        // truncated: 50 gives 12750 / 100f = 127.5, returned as 127.
        return (int) (255 * transparency / 100f);
    }

}
