/*
 * Gathers device and app identity through one lazily created shared instance that caches app info,
 * a persisted random install id, an encoded header string and an attribution id, reading and
 * writing them through PreferencesHelper. init must supply a Context before getDeviceId or
 * getFullDeviceInfo run, because both read the content resolver from it. isFirstInstall reports
 * true only until getUDID first stores an id, so it has to be asked before that.
 */
package app.device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import app.util.PreferencesHelper;

import com.selnenor.app.common.util.GuidUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DeviceInfoManager {
    public Context context;

    public String udid = "";
    public static DeviceInfoManager instance;
    public AppInfo appInfo = null;
    public String headerDeviceInfo = "";

    public String adjustId = "";


    /**
     * Creates the instance on the first call and hands back that same one afterwards.
     */
    public static DeviceInfoManager getInstance() {
        if (instance == null) {
            instance = new DeviceInfoManager();
        }
        return instance;
    }

    /**
     * Built once and cached in appInfo from fixed constants, so later calls return the same
     * object.
     */
    public synchronized AppInfo getAPPInfo() {
        if (appInfo != null) {
            return appInfo;
        }

        appInfo = new AppInfo();
        try {
            appInfo.applicationId = "com.example.app";
            appInfo.verCode = 260324;
            appInfo.verName = "5.16.0";
        } catch (Exception e) {

        }

        return appInfo;
    }

    /**
     * An empty cache re-reads the preference on each call, so the lookup repeats until a non-empty
     * id is stored.
     */
    public String getAdjustId() {
        if (!TextUtils.isEmpty(adjustId)) return adjustId;
        adjustId = PreferencesHelper.getString("adjust_ad_id", "");
        return adjustId;
    }


    public String getDeviceId() {
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Reads system properties by reflection, preferring the marketing name and then the model
     * property; a reflection failure is printed, and an empty or null result falls back to
     * Build.MODEL.
     */
    public String getDeviceName() {
        String realDeviceName = "";
        try {
            Class<?> classType = Class.forName("android.os.SystemProperties");
            Method getMethod = classType.getDeclaredMethod("get", String.class, String.class);
            realDeviceName = (String) getMethod.invoke(classType, "ro.product.marketname", "");
            if (TextUtils.isEmpty(realDeviceName)) {
                realDeviceName = (String) getMethod.invoke(classType, "ro.product.model", "");
            }
        } catch (InvocationTargetException | NoSuchMethodException | IllegalAccessException | ClassNotFoundException e) {
            e.printStackTrace();
        }

        return realDeviceName != null && !realDeviceName.isEmpty() ? realDeviceName : android.os.Build.MODEL;
    }

    /**
     * Builds a fresh ten-entry map on each call; getUDID may generate and persist an id as a side
     * effect.
     */
    public Map<String, Object> getFullDeviceInfo() {
        AppInfo appInfo = this.getAPPInfo();

        Map<String, Object> deviceInfo = new HashMap<>(10);
        try {
            deviceInfo.put("appVer", appInfo.verName);
            deviceInfo.put("appId", appInfo.applicationId);
            deviceInfo.put("bid", getUDID());
            deviceInfo.put("platform", "Android");
            deviceInfo.put("brand", Build.BRAND);
            deviceInfo.put("model", Build.MODEL);
            deviceInfo.put("name", Build.MODEL);
            deviceInfo.put("systemVer", Build.VERSION.RELEASE);
            deviceInfo.put("deviceId", Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            deviceInfo.put("series", "");
        } catch (Exception e) {

        }
        return deviceInfo;
    }


    /**
     * The first call encodes a JSON object holding appVer and appId as single-line Base64
     * (NO_WRAP) and caches it for later calls.
     */
    public String getHeaderDeviceInfo() {
        if (!headerDeviceInfo.isEmpty()) return headerDeviceInfo;
        AppInfo appInfo = this.getAPPInfo();

        Map<String, String> deviceInfo = new HashMap<>(2);
        deviceInfo.put("appVer", appInfo.verName);
        deviceInfo.put("appId", appInfo.applicationId);

        JSONObject jsonObject = new JSONObject(deviceInfo);
        headerDeviceInfo = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.NO_WRAP);
        return headerDeviceInfo;
    }

    /**
     * Checks memory, then preferences, and only when both are empty generates a new GUID and saves
     * it, so the same id survives restarts.
     */
    public synchronized String getUDID() {
        if (!udid.isEmpty()) {
            return udid;
        }
        udid = PreferencesHelper.getString("UDID", "");
        if (udid.isEmpty()) {
            udid = GuidUtils.generatorGuid();
            PreferencesHelper.saveString("UDID", udid);
        }
        return udid;
    }

    public void init(Context context) {
        this.context = context;
    }

    public boolean isFirstInstall() {
        return TextUtils.isEmpty(PreferencesHelper.getString("UDID", ""));
    }

    /**
     * Keeps only the first non-empty id: empty input is ignored, and once an id exists in memory
     * or preferences later calls change nothing.
     */
    public void setAdjustId(String adjustId) {
        if (TextUtils.isEmpty(adjustId)) return;
        if (!TextUtils.isEmpty(getAdjustId())) return;

        this.adjustId = adjustId;
        PreferencesHelper.saveString("adjust_ad_id", adjustId);
    }
}
