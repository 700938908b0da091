/*
 * Static entry point that holds one shared DefaultLogger. t sets a per-thread tag and returns that
 * logger, so a tag, options and a level call chain on the same thread. The priority constants use
 * the same values as android.util.Log.
 */
package com.selnenor.android.runtime.log;

import android.util.Log;

import app.util.BuildInfo;

/**
 * 入口类
 * SelnenorLog.t("日志内容的标签").withThread().d("错误")
 */
public abstract class SelnenorLog
{
    public static final String GLOBAL_TAG = "Selnenor";

    /**
     * Evaluated once at class load, so a later change to the selnenor_dev property does not update
     * it.
     */
    public static boolean debugEnabled = isLoggable("selnenor_dev") || BuildInfo.isBuildDev();

    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;
    public static final int ASSERT = 7;
    public static final int NONE = 8;

    /**
     * Built when the class loads. Its constructor reads isDebug and starts the writer's background
     * thread.
     */
    public static final DefaultLogger defaultLogger = new DefaultLogger();

    public static boolean isLoggable(String tag)
    {
        // True when the tag's log level allows DEBUG, for example when it is set through the
        // log.tag system property.
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public static boolean isDebug() {
        // isDebug also counts debug builds, which debugEnabled does not.
        return BuildInfo.isBuildDev() || BuildInfo.isBuildDebug() || isLoggable("selnenor_dev");
    }

    public static void setLogLevel(int level)
    {
        // Changes the level for every thread, since all callers share the one logger.
        defaultLogger.setLevel(level);
    }

    public static Logger2 t(String tag)
    {
        return defaultLogger.t(tag);
    }

    /**
     * The tagged logger; the same as t.
     */
    public static Logger2 forTag(String tag) {
        return t(tag);
    }

    public static Logger2 writeUpload(String tag) {
        return defaultLogger.t(tag);
    }
}
