/*
 * Models a paged notice list whose items carry a UTC release time string and a detail with a link.
 * calculateReleaseTimeMs turns the release time into epoch milliseconds. getH5Url picks out a link
 * that can be shown as a web page. Unlike the banner model, rows and detail have no defaults and
 * stay null when absent.
 */
package com.selnenor.app.manager.operation.item;

import androidx.annotation.Keep;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * {
 * "id": 0,
 * "itemKey": "",
 * "lang": "",
 * "releaseTime": "",
 * "readFlag": 0,
 * "detail": {
 * "appLink": "",
 * "appLinkType": "",
 * "type": "",
 * "tag": "",
 * "content": "",
 * "title": "",
 * "appimg": ""
 * }
 * }
 */


@Keep
public class THomeNoticeResp {
    public int total;

    public int unreadCount;

    public List<TNoticeItem> rows;

    @Keep
    public static class TNoticeItem {
        public int id;

        public String itemKey;
        public String lang;
        public String releaseTime;
        public int readFlag;

        public TNoticeItemDetail detail;

        /**
         * Parses releaseTime with pattern yyyy-MM-dd'T'HH:mm:ss.SSSX in UTC, where X accepts "Z"
         * or an offset. A null, empty or differently shaped string throws, and the catch turns
         * that into 0, the epoch.
         */
        public long calculateReleaseTimeMs(){
            try {
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX");
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date date = format.parse(this.releaseTime);
                return date.getTime();
            }catch (Exception e){
                return 0;
            }
        }

    }

    @Keep
    public static class TNoticeItemDetail {

        public String appLink = "";
        public String appLinkType = "";
        public String type = "";
        public String tag = "";
        public String content = "";
        public String title = "";
        public String appimg = "";

        public String getH5Url() {
            String url = appLink;
            if (!TextUtils.isEmpty(url) && !url.startsWith("app://")) {
                return url;
            }

            return "";
        }
    }
}
