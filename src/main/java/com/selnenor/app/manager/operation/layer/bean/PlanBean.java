/*
 * Holds the plan part of an overlay entry: business type, start and end times, id, target
 * platforms, status and per-platform routes. LayerBean.getId reads planId from here and falls back
 * to 0 when the plan is absent. Every field has a plain getter and setter with no checks or
 * conversion. PlatformRoute likewise holds one app string and one web string.
 */
package com.selnenor.app.manager.operation.layer.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class PlanBean {
    private String bizType;
    private long endTime;
    private long planId;
    /**
     * Stays null when the payload omits it, since no default is set.
     */
    private List<String> platformList;
    private PlatformRoute platformRoute;
    private long startTime;
    private String status;

    public String getBizType() {
        return bizType;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getPlanId() {
        return planId;
    }

    public List<String> getPlatformList() {
        return platformList;
    }

    public PlatformRoute getPlatformRoute() {
        return platformRoute;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setPlanId(long planId) {
        this.planId = planId;
    }

    public void setPlatformList(List<String> platformList) {
        this.platformList = platformList;
    }

    public void setPlatformRoute(PlatformRoute platformRoute) {
        this.platformRoute = platformRoute;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Pairs an app route with a web route as raw strings, with no validation.
     */
    @Keep
    public static class PlatformRoute {
        private String app;
        private String web;

        public String getApp() {
            return app;
        }

        public String getWeb() {
            return web;
        }

        public void setApp(String app) {
            this.app = app;
        }

        public void setWeb(String web) {
            this.web = web;
        }
    }
}
