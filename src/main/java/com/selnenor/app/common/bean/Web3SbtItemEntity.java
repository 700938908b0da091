/*
 * Describes one badge item for display: image URLs with and without a background, chain name, a
 * campaign link with its time window and state, and nested blocks for detail text, per-user token
 * info and metadata. Every nested type is a plain field holder marked @Keep like the outer class,
 * and no method here reads or checks these values.
 */
package com.selnenor.app.common.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class Web3SbtItemEntity {
    public int id;
    public String externalUrl;
    public String sbtAppImageUrl;
    public String chainName;
    public String sbtWebWithBackgroundImageUrl;
    public String sbtAppWithBackgroundImageUrl;
    public String sbtWebImageUrl;
    public String awardInCampaignUrl;
    public String name;
    public DetailEntity detail;
    public SbtInfo sbtInfo;
    public SbtMetaData sbtMetaData;
    /**
     * Campaign start and end are longs next to an int campaign state; nothing here relates the
     * state to the time window.
     */
    public long awardInCampaignStartTime;
    public long awardInCampaignEndTime;
    public int awardInCampaignState;

    @Keep
    public static class SbtMetaData {
        public String material;
    }

    /**
     * Token record fields: address, request id, token URI and id, an int state, a separate
     * chainStatus string, and create, update and mint times.
     */
    @Keep
    public static class SbtInfo {
        public String address;
        public String awardRequestId;
        public String chainTokenUri;
        public String email;
        public int state;
        public
        String chainStatus;
        public String awardComment;
        public int awardSource;
        public int userId;
        public int tokenId;
        public long updateTime;
        public long mintTime;
        public long createTime;
        public int id;
    }

    @Keep
    public static class DetailEntity {
        public int location;
        public String linkTitle;
        public String sbtDescription;
        public List<String> platforms;
        public String awardInCampaignName;
        public String awardInCampaignDescription;
        public String endedDescription;
        public String sbtName;
        public int sbtMetaId;
    }
}
