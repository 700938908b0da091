/*
 * Response shape for a paged campaign message list: total, unread count and rows. Each row nests a
 * detail block with title, content, link, label and image fields.
 */
package com.selnenor.app.common.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class Web3CampaignResp {
    public int total;
    public int unreadCount;
    public List<RowEntity> rows;

    @Keep
    public static class RowEntity {
        public String itemKey;
        public int id;
        public String lang;
        public DetailEntity detail;
        public String releaseTime;
        /**
         * Per-row read flag, kept as an int and separate from the response-level unreadCount.
         */
        public int readFlag;

        @Keep
        public static class DetailEntity {
            public String title;
            public String content;
            public String type;
            public String appLink;
            public String appLinkType;
            public String bannerLabel;
            public String appimg;
            public String sceneType;
        }
    }
}
