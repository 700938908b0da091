/*
 * Records client events locally and hands them to an uploader. trackEvent adds a trace id and
 * foreground flag and posts each event to a dedicated HandlerThread, where TrackHandler calls
 * saveEvent; saveEvent opens the SQLite helper on first use, inserts one row stamped with user,
 * device, time, locale and network data, then asks DataReporter to trigger an upload. Size-capped
 * batches are read through getDBData and sent rows removed by sid through deleteData. Device
 * fields are static, set by the constructor and read by every insert.
 */
package com.selnenor.app.core.data;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import java.text.SimpleDateFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.selnenor.android.net.http.NetworkUtils;
import com.selnenor.android.runtime.app.AppState;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.user.UserManager;
import android.text.TextUtils;

import app.device.AppInfo;
import app.device.DeviceInfoManager;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONObject;

import app.context.AppGlobals;
import app.date.DateUtils;

public class TrackerCore {


    /**
     * With startElapsedTime this forms local_trace_id; getAndIncrement gives each event in the
     * process a distinct, increasing suffix.
     */
    public static final AtomicLong eventCounter = new AtomicLong(0);

    /**
     * Captured once at class load, so every trace id in one process run shares this prefix.
     */
    public static final long startElapsedTime = SystemClock.elapsedRealtime();


    public DataPaths trackerConfig; //基础配置类
    public DataReporter uploadScheduler; //数据上传类

    /**
     * These must be set by the constructor before insertData runs, since it reads them for every
     * row.
     */
    public static String udid;
    public static String deviceName;
    public static String osVersion;
    public static AppInfo appInfo;
    //核心组件
    public final HandlerThread workerThread;
    /**
     * Bound to workerThread's looper, so events are saved one at a time in posting order, off the
     * caller's thread.
     */
    public final Handler handler;

    public static void dispatchSave(TrackerCore tracker, JSONObject eventObj) {
        tracker.saveEvent(eventObj);
    }

    public static AppInfo getAppInfo() {
        return appInfo;
    }

    public static String getUdid() {
        return udid;
    }

    public static String getDeviceName2() {
        return deviceName;
    }

    public static String getOsVersion() {
        return osVersion;
    }

    public static Logger2 getLogger() {
        return getDataReportLogger();
    }

    public static Logger2 getDataReportLogger() {
        return SelnenorLog.forTag("DataReport-DB");
    }

    public TrackerCore() {
        appInfo = DeviceInfoManager.getInstance().getAPPInfo();
        deviceName = DeviceInfoManager.getInstance().getDeviceName();
        udid = DeviceInfoManager.getInstance().getUDID();
        // Prefixes the brand to the name used: an empty device name with brand X and model Y gives
        // "X--Y", a name N gives "X--N". getDeviceName must not return null.
        if (deviceName.isEmpty()) {
            deviceName = android.os.Build.BRAND + "--" + android.os.Build.MODEL;
        } else {
            deviceName = android.os.Build.BRAND + "--" + deviceName;
        }
        osVersion = android.os.Build.VERSION.RELEASE;

        trackerConfig = new DataPaths();
        uploadScheduler = new DataReporter(this);
        workerThread = new HandlerThread("selnenor_data_tracker");
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        workerThread.start();
        handler = new TrackHandler(this, workerThread.getLooper());
    }

    public void deleteData(JSONArray deletes) {
        if (database == null) return;
        database.deleteRecords(deletes);
    }

    public TrackerDatabase database = null;


    /**
     * Returns null before the first event is saved; otherwise reads one batch tagged with the key
     * loaded by the uploader.
     */
    public DataBatch getDBData() {
        if (database == null) {
            return null;
        }
        String awsStr = uploadScheduler.loadAwsResKey();
        return database.getRecords(awsStr);
    }

    //===DB Operate===
    public static class TrackerDatabase extends SQLiteOpenHelper {
        /**
         * Its read, insert and delete methods are synchronized on the helper, so batch reads and
         * deletes cannot interleave with worker-thread inserts.
         */
        public static final String TABLE = "tableEvent";
        public static final String KEY_ID = "sid";
        public static final String KEY_UID = "uid";
        public static final String KEY_BID = "bid";
        public static final String KEY_TOKEN = "token";

        public static final String KEY_DEVICE = "device";
        public static final String KEY_OSVER = "osVer";
        public static final String KEY_APPID = "appid";
        public static final String KEY_APPVER = "appVer";
        public static final String KEY_LOCALTIME = "localTime";
        public static final String KEY_UTCTIME = "utcTime";

        public static final String KEY_LOC = "location";
        public static final String KEY_NETTYPE = "netType";
        public static final String KEY_LANGUAGE = "language";
        public static final String KEY_EVENT = "event";
        public static final String KEY_VALUE = "value";
        public static final String KEY_EXT = "ext";

        public TrackerDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }


        @Override
        public void onCreate(SQLiteDatabase db) {
            // Creates the table with an autoincrement sid plus fifteen columns, one per KEY_
            // constant.
            String sql = String.format("create table %s (%s integer primary " +
                            "key autoincrement, %s string, %s string, %s string, %s string, %s string, %s string, " +
                            "%s string, %s string,%s string, %s string, %s string, %s string, %s string, %s string, %s string)",
                    TABLE, KEY_ID, KEY_UID, KEY_BID, KEY_TOKEN, KEY_DEVICE, KEY_OSVER,
                    KEY_APPID, KEY_APPVER, KEY_LOCALTIME, KEY_UTCTIME,
                    KEY_LOC, KEY_NETTYPE, KEY_LANGUAGE,
                    KEY_EVENT, KEY_VALUE, KEY_EXT);

            if (null == db) {
                db.execSQL(sql);
            } else {
                NBSSQLiteInstrumentation.execSQL(db, sql);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        /**
         * Removes rows whose sid appears in the given objects, as produced by getRecords; null or
         * empty input returns before any SQL is built, so an empty "in ( )" list never runs.
         */
        public synchronized void deleteRecords(JSONArray deletes) {
            if (null == deletes || deletes.length() == 0) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("delete from ").append(TABLE).append(" where ").append(KEY_ID).append(" in ( ");
            JSONObject jsonObject = null;
            long sid = 0;
            for (int i = 0; i < deletes.length(); i++) {
                jsonObject = deletes.optJSONObject(i);
                sid = jsonObject.optLong(KEY_ID, 0);
                sb.append("").append(sid).append(",");
            }

            // Drops the final comma: sids 3 and 7 yield "delete from tableEvent where sid in (
            // 3,7);".
            sb = new StringBuilder(sb.substring(0, sb.length() - 1));
            sb.append(");");
            final String sql = sb.toString();
            SQLiteDatabase db = getWritableDatabase();

            if (null == db) {
                db.execSQL(sql);
            } else {
                NBSSQLiteInstrumentation.execSQL(db, sql);
            }
        }

        /**
         * Builds one batch of at most 30 rows, each turned into a JSONObject of column name to
         * string value plus aws_key and adid. Rows are only read here and stay in the table until
         * deleteRecords removes them.
         */
        @SuppressLint("Range")
        public synchronized DataBatch getRecords(final String awsKey) {
            DataBatch dataBatch = new DataBatch();
            String sql = StringUtil.format("SELECT * FROM %s limit %s ;", TABLE, 30);
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = null;
            JSONArray records = new JSONArray();
            dataBatch.jsonArray = records;
            int allSize = 0;

            if (db == null) {
                cursor = db.rawQuery(sql, null);
            } else {
                cursor = NBSSQLiteInstrumentation.rawQuery(db, sql, null);
            }

            try {
                if (cursor == null || cursor.getCount() <= 0 || !cursor.moveToFirst())
                    return dataBatch;
                do {
                    try {
                        JSONObject item = new JSONObject();
                        for (int i = 0; i < cursor.getColumnCount(); i++) {
                            item.put(cursor.getColumnName(i), cursor.getString(i));
                        }
                        item.put("aws_key", awsKey);
                        item.put("adid", DeviceInfoManager.getInstance().getAdjustId());
                        String uid = item.optString("uid");
                        // Rows stored with uid "0" are sent with the current user's id instead.
                        if (StringUtil.equals(uid, "0")) {
                            item.put("uid", UserManager.getInstance().getUserInfo().userId);
                        }
                        // Running total of serialized record lengths in characters, including the
                        // record being checked.
                        allSize += item.toString().length();
                        // Example: records of 50000 and 40000 characters give 50000 then 90000;
                        // the second is not added and stays in the table for a later batch.
                        if (allSize >= 80000) {
                            // size limit reached: only a first, oversized record is kept (truncated)
                            if (records.length() != 0) {
                                break;
                            }
                            String value = item.optString("value", "");
                            if (!TextUtils.isEmpty(value) && value.length() > 80000) {
                                // Only the value text is cut, and only in this outgoing copy, so
                                // the serialized record can still exceed 80000 with its other
                                // fields.
                                item.put("value", value.substring(0, Math.min(value.length(), 80000)));
                            }
                        }
                        records.put(item);
                    } catch (Exception e) {
                        // A row that fails to convert is logged and left out of the batch while
                        // the loop continues.
                        getLogger().logThrowable(e);
                    }
                } while (cursor.moveToNext());
                // True when 30 rows were collected or the running size reached 80000, a total that
                // counts the row that stopped the loop.
                dataBatch.reachLimit = records.length() >= 30 || allSize >= 80000;
            } catch (Exception e) {
                getLogger().logThrowable(e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return dataBatch;
        }

        /**
         * Writes one row: name, value and ext come from the object built by trackEvent, everything
         * else is sampled at insert time. Any exception is swallowed, so a failed insert drops the
         * event.
         */
        public synchronized void insertData(JSONObject eventObj) {
            try {
                String eventName = eventObj.optString("eventName", "");
                String value = eventObj.optString("value", "");
                String extra = eventObj.optString("ext", "");
                // Events with a missing or empty eventName are discarded.
                if (eventName.isEmpty())
                    return;
                long now = System.currentTimeMillis();
                ContentValues values = new ContentValues();
                values.put(KEY_UID, UserManager.getInstance().getUserInfo().userId);
                values.put(KEY_BID, TrackerCore.getUdid());
                values.put(KEY_TOKEN, "");

                values.put(KEY_DEVICE, TrackerCore.getDeviceName2());
                values.put(KEY_OSVER, TrackerCore.getOsVersion());
                values.put(KEY_APPID, TrackerCore.getAppInfo().applicationId);
                values.put(KEY_APPVER, TrackerCore.getAppInfo().verName);

                // Both columns describe the same instant with pattern yyyy-MM-dd HH:mm:ss.SSS and
                // US locale digits; utcTime goes through DateUtils.formatUTCDate with that
                // formatter.
                SimpleDateFormat LOG_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
                String localTime = LOG_FORMAT.format(new Date(now));
                String utcTime = DateUtils.formatUTCDate(now, LOG_FORMAT);
                values.put(KEY_LOCALTIME, localTime);
                values.put(KEY_UTCTIME, utcTime);

                Locale locale = Locale.getDefault();
                values.put(KEY_LOC, locale.getCountry());
                values.put(KEY_NETTYPE, NetworkUtils.getNetworkInfo(AppGlobals.getAppContext()));
                values.put(KEY_LANGUAGE, locale.getLanguage());

                values.put(KEY_EVENT, eventName);
                // Holds the JSON text of the params object, since optString renders a nested
                // object as a string.
                values.put(KEY_VALUE, value);
                values.put(KEY_EXT, extra);
                SQLiteDatabase db = getWritableDatabase();
                if (db == null) {
                    db.insert(TABLE, null, values);
                } else {
                    NBSSQLiteInstrumentation.insert(db, TABLE, null, values);
                }
            } catch (Exception e) {
            }
        }
    }

    //===core===
    public final void saveEvent(JSONObject event) {
        // Lazily opens the helper on the first event, named from DataPaths at version 1; this runs
        // on the worker thread.
        if (database == null) {
            String path = trackerConfig.getGlobalSingleDBName();
            database = new TrackerDatabase(AppGlobals.getAppContext(), path, null, 1);
        }
        database.insertData(event);
        uploadScheduler.triggerUploadFiles();
    }

    /**
     * Queues an event without disk work on the caller's thread; failures while building the
     * message are swallowed.
     */
    public void trackEvent(String event, JSONObject params) {
        try {
            Message msg = Message.obtain();
            msg.what = 1;

            JSONObject t = new JSONObject();
            t.put("eventName", event);
            if (params == null) {
                params = new JSONObject();
            }
            // With startElapsedTime 5000 and two earlier events, the id is "5000_2".
            String trace_id = startElapsedTime + "_" + eventCounter.getAndIncrement();
            // params is the caller's own object when given, so these two keys are added to it as
            // well.
            params.put("local_trace_id", trace_id);
            params.put("app_foreground", AppState.getInstance().isAppForeground());
            t.put("value", params);
            t.put("ext", "");
            msg.obj = t;
            // what is 1 so that TrackHandler saves it.
            handler.sendMessage(msg);
        } catch (Exception e) {
        }
    }
}
