/*
 * Static entry point for event tracking: a lazily created singleton owns one TrackerCore, and
 * trackEvent forwards events only while remote config enables file logging.
 */
package com.selnenor.app.core.data;

import com.selnenor.app.third.firebase.RemoteConfigManager;

import org.json.JSONObject;

/**
 * 客户端数据上传
 */
public class DataTracker {
    public static final boolean DEBUG = false;

    public static DataTracker instance;
    public TrackerCore core;

    public static synchronized DataTracker getInstance() {
        if (null == instance) {
            instance = new DataTracker();
        }
        return instance;
    }


    public DataTracker() {
        this.core = new TrackerCore();
    }


    public static void trackEvent(String event, JSONObject params) {
        try {
            // The first forwarded call builds the singleton and its worker thread; exceptions here
            // are swallowed so they do not reach the caller.
            if (RemoteConfigManager.getInstance().isUseFileLog()) {
                DataTracker.getInstance().core.trackEvent(event, params);
            }
        } catch (Exception e) {
        }
    }
}
