/*
 * Holds a paged list of home banner entries and routes a tap on one of them. onClickBannerItem
 * reads the entry's detail link and link type. A type of "web" (ignoring case) opens an H5 page
 * titled with the detail title, and "app" opens an inner page. Any other type, or an empty link or
 * type, does nothing. getH5Url applies a similar web check but also requires the link to start
 * with "http".
 */
package com.selnenor.app.manager.operation.item;

import android.content.Context;

import androidx.annotation.Keep;

import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.message.router.LinkRouter;

import java.util.ArrayList;

@Keep
public class THomeBannerResp {
    public int total;

    public int unreadCount;

    /**
     * Defaults to an empty list, and each item's detail to an empty object, so a freshly built
     * instance has no null children.
     */
    public ArrayList<THomeBannerItem> rows = new ArrayList<>();

    @Keep
    public static class THomeBannerItem {
        public int id;

        public String itemKey = "";
        public String lang = "";
        public String releaseTime = "";
        public int readFlag;

        public THomeBannerItemObj detail = new THomeBannerItemObj();
    }

    @Keep
    public static class THomeBannerItemObj {
        public String title = "";
        public String description = "";
        public String linkTitle = "";
        public String content = "";
        public String appLink = "";
        public String appLinkType = "";
        public String type = "";
        public String appimg = "";
        public String appImgDark = "";
        public String sceneType = "";
        public String bannerLabel = "";
        public String tag = "";
        public String imageUrl = "";
        public String appTitle = "";
        public String appContent = "";

        /**
         * Returns appLink only when the type is "web" ignoring case and the link starts with
         * "http", which also admits "https". Otherwise it returns an empty string, so callers can
         * test for emptiness instead of null.
         */
        public String getH5Url(){
            if(StringUtil.equalsIgnoreCase(appLinkType, "web")){
                if(appLink.startsWith("http")){
                    return appLink;
                }
            }
            return "";
        }
    }

    public static void onClickBannerItem(Context context, THomeBannerItem item) {
        // Any exception, including a null item or detail, is caught and dropped, so a malformed
        // entry ends the click silently instead of crashing.
        try {
            if (StringUtil.isAnyEmpty(item.detail.appLink, item.detail.appLinkType)) return;
            if (StringUtil.equalsIgnoreCase(item.detail.appLinkType, "web")) {
                LinkRouter.jumpH5Page(context, item.detail.title, item.detail.appLink);
            } else if (StringUtil.equalsIgnoreCase(item.detail.appLinkType, "app")) {
                LinkRouter.jumpInnerPage(context, item.detail.appLink);
            }
        } catch (Exception ignore) {
        }
    }
}
