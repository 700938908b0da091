/*
 * Wraps the app's settings-related server calls: Google OTP binding and unbinding, version checks,
 * profit email notification, push switches, and feedback and image upload. Each request method
 * builds a URL with ApiUrls.getRealUrl and sends it through HttpUtils with an anonymous
 * CommonResponseCallback. That callback's parseResponse turns the raw body into a typed value, and
 * its onSuccess/onError pass the outcome to the caller's ResultCallback. Version state lives on
 * the singleton: getLatestVersion writes newVersionName and hasNewVersion, and checkNewVersion
 * writes latestVersion. The getters and isNewerThanAppVersion read those fields, so they reflect
 * only the most recent completed request.
 */
package app.setting;

import app.util.JsonUtil;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.common.bean.VerifyEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.setting.item.TOtpData;
import com.selnenor.app.manager.setting.item.TProfitMailData;
import com.selnenor.app.manager.setting.item.TPushSettingResp;
import com.selnenor.app.manager.setting.item.TVersionResp;

import app.device.AppInfo;
import app.device.DeviceInfoManager;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.url.ApiUrls;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds no per-call state beyond the three version fields below, so every request method can be
 * called on the shared instance in any order.
 */
public class SettingManager {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partially constructed object.
     */
    public static volatile SettingManager instance;

    /**
     * Stays false until getLatestVersion parses a newer version, and is reset to false on that
     * request's parse or network failure.
     */
    public boolean hasNewVersion = false;

    /**
     * An empty value means no version has been fetched yet; getNewVersionName then reports
     * "5.16.0" instead, and isNewerThanAppVersion returns false.
     */
    public String newVersionName = "";

    /**
     * Remains null until a checkNewVersion request succeeds.
     */
    public TVersionResp latestVersion; //最新版本

    public static SettingManager getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (SettingManager.class) {
                if (instance == null) {
                    instance = new SettingManager();
                }
            }
        }
        return instance;
    }

    /**
     * 绑定谷歌二步验证
     *
     * @param otpCode  谷歌校验码
     */
    public void bindGoogleOtp(String otpCode, ResultCallback callback) {
        // The OTP code and timestamp travel in the query string, not in the JSON body.
        Map<String, String> param = new HashMap<>();
        param.put("otpCode", otpCode);
        // The current epoch milliseconds are attached as "_t", so the value differs on every call.
        param.put("_t", String.valueOf(System.currentTimeMillis()));
        String url = ApiUrls.getRealUrl("selnenor-user/users/otp/bind");
        url = HttpUtils.addUrlParam(url, param);
        // An empty map is posted as the body because all request data is already in the URL.
        HttpUtils.postJson(url, new HashMap<String, String>(), new CommonResponseCallback<VerifyEntity>() {
            @Override
            public VerifyEntity parseResponse(String response) {
                return JsonUtil.fromJson(response, VerifyEntity.class);
            }

            @Override
            public void onSuccess(VerifyEntity data, int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException exception) {
                exception.printStackTrace();
                callback.onError(exception);
            }
        });
    }

    /**
     * 检查软件版本
     *
     * @param callback 版本检查结果
     */
    public void checkNewVersion(ResultCallback callback) {
        // The installed version name is sent, so the server can answer relative to the running
        // build.
        AppInfo appInfo = DeviceInfoManager.getInstance().getAPPInfo();
        Map<String, String> params = new HashMap<>();
        params.put("platform","Android");
        params.put("version",appInfo.verName);
        params.put("lang", LanguageUtils.getAppLanguage());

        String url = ApiUrls.getRealUrl("selnenor-user/public/release");

        // Unlike the POST calls, this GET takes its parameters as a map handed to HttpUtils rather
        // than appended to the URL beforehand.
        HttpUtils.get(url, params, new CommonResponseCallback<TVersionResp>() {
            @Override
            public TVersionResp parseResponse(String response) {
                return JsonUtil.fromJson(response, TVersionResp.class);
            }

            @Override
            public void onSuccess(TVersionResp data, int code) {
                // The response is cached before the caller is notified, so code running in
                // callback.onSuccess can already read it through getNewVersionResp.
                setLatestVersion(SettingManager.this, data);
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException exception) {
                callback.onError(exception);
            }
        });
    }

    /**
     * 确认谷歌绑定码
     *
     * @param code     谷歌验证码
     * @param mailCode 邮箱验证码
     */
    public void confirmBindGoogleOtp(String code, String mailCode, ResultCallback callback) {
        // Both the Google code and the mail code are sent as query parameters, with an empty JSON
        // body, the same way as bindGoogleOtp.
        String url = ApiUrls.getRealUrl("selnenor-user/users/otp/confirmBind");

        Map<String, String> param = new HashMap<>();
        param.put("_t", String.valueOf(System.currentTimeMillis()));
        param.put("code", code);
        param.put("mailCode", mailCode);

        url = HttpUtils.addUrlParam(url, param);

        HttpUtils.postJson(url, new HashMap<String, String>(), new CommonResponseCallback<String>() {
            @Override
            public String parseResponse(String response) {
                // The body is handed to the caller unparsed, as a String.
                return response;
            }

            @Override
            public void onSuccess(String data, int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException exception) {
                callback.onError(exception);
            }
        });
    }

    //是否有新版本
    public final boolean isNewerThanAppVersion() {
        //如果最新版本名称为空
        if (StringUtil.isEmpty(newVersionName)) {
            return false;
        }
        //如果App版本号为空
        if (StringUtil.isEmpty("5.16.0")) {
            return false;
        }
        //如果最新版本名称和App版本号一致说明版本已经更新
        if (StringUtil.equals(newVersionName, "5.16.0")) {
            return false;
        }

        // The regex escape is needed because split takes a pattern and a bare "." would match
        // every character.
        String[] v1Array = newVersionName.split("\\.");
        String[] v2Array = "5.16.0".split("\\.");

        // Iterating to the longer length treats missing segments as 0. For example, "5.16" against
        // "5.16.0" compares 5=5, 16=16, 0=0 and returns false.
        int maxLength = Math.max(v1Array.length, v2Array.length);

        for (int i = 0; i < maxLength; i++) {
            int v1 = 0;
            if (i < v1Array.length) {
                try {
                    // A non-numeric segment stays 0. For example, "5.16.0-beta" gives a last
                    // segment of 0, so it is not considered newer.
                    v1 = Integer.parseInt(v1Array[i]);
                } catch (NumberFormatException ignored) {
                }
            }

            int v2 = 0;
            if (i < v2Array.length) {
                try {
                    v2 = Integer.parseInt(v2Array[i]);
                } catch (NumberFormatException ignored) {
                }
            }

            // The first differing segment decides. "5.16.1" returns true on 1>0, while "5.9.9"
            // returns false on 9<16, because segments compare as integers, not text.
            if (v1 > v2) {
                return true;
            } else if (v1 < v2) {
                return false;
            }
        }
        // All segments are equal numerically, such as "05.16.0", so the version is not newer.
        return false;
    }

    /**
     * 获取谷歌验证码密钥
     */
    public void getGoogleVerifyKey(ResultCallback callback) {
        // Fetches the OTP setup data as TOtpData, which the caller needs before binding.
        String url = ApiUrls.getRealUrl("selnenor-user/users/otp");

        HttpUtils.get(url, new CommonResponseCallback<TOtpData>() {
            @Override
            public TOtpData parseResponse(String response) {
                return JsonUtil.fromJson(response, TOtpData.class);
            }

            @Override
            public void onSuccess(TOtpData data, int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException exception) {
                callback.onError(exception);
            }
        });
    }

    /**
     * The callback may be null; version state is still updated, which lets this be called purely
     * to refresh hasNewVersion.
     */
    public void getLatestVersion(final ResultCallback callback) {
        String url = ApiUrls.getRealUrl("selnenor-user/public/setting/app/version");

        HttpUtils.get(url, new CommonResponseCallback<String>() {
            @Override
            public String parseResponse(String response) {
                // The version fields are updated inside parseResponse, which runs before
                // onSuccess, so they are already set when the caller is notified.
                try {
                    JSONObject tResp = new JSONObject(response);
                    // A missing "appVersion" key yields an empty string, which makes
                    // isNewerThanAppVersion return false.
                    String appVersion = tResp.optString("appVersion", "");
                    setNewVersionName(SettingManager.this, appVersion);
                    // This has to follow setNewVersionName, because the comparison reads the
                    // freshly stored newVersionName.
                    setHasNewVersion(SettingManager.this, isNewerVersionAvailable(SettingManager.this));
                } catch (Exception e) {
                    // On malformed JSON only hasNewVersion is reset; newVersionName keeps its
                    // previous value, and the raw body is still passed on as a success.
                    e.printStackTrace();
                    setHasNewVersion(SettingManager.this, false);
                }
                return response;
            }

            @Override
            public void onSuccess(String data, int code) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(SelnenorException exception) {
                // A failed request clears the flag, so the app never advertises an update it could
                // not confirm.
                setHasNewVersion(SettingManager.this, false);
                if (callback != null) {
                    callback.onError(exception);
                }
            }
        });
    }

    public String getNewVersionName() {
        if (StringUtil.isEmpty(newVersionName)) {
            // Falls back to the built-in app version, so callers always get a non-empty name.
            return "5.16.0";
        }

        return newVersionName;
    }

    public TVersionResp getNewVersionResp() {
        return latestVersion;
    }

    /**
     * 查询利润邮件提醒状态
     */
    public void getProfitEmailNotify(ResultCallback callback) {
        // The timestamp goes into the GET parameter map here, so it is sent like the other query
        // values.
        String url = ApiUrls.getRealUrl("selnenor-wm/wm-settings/profit-email-notification");
        Map<String, String> map = new HashMap<>();
        map.put("_t", String.valueOf(System.currentTimeMillis()));

        HttpUtils.get(url, map, new CommonResponseCallback<TProfitMailData>() {
            @Override
            public TProfitMailData parseResponse(String response) {
                return JsonUtil.fromJson(response, TProfitMailData.class);
            }

            @Override
            public void onSuccess(TProfitMailData data, int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException exception) {
                callback.onError(exception);
            }
        });
    }

    public void getPushSetting(ResultCallback callback) {
        String url = ApiUrls.getRealUrl("selnenor-activity/push-setting/select");

        HttpUtils.get(url, new CommonResponseCallback<TPushSettingResp>() {
            @Override
            public TPushSettingResp parseResponse(String response) {
                // Parsing is delegated to TPushSettingResp's own JSON factory rather than
                // JsonUtil.
                return TPushSettingResp.parseFormJson(response);
            }

            @Override
            public void onSuccess(TPushSettingResp data, int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException exception) {
                callback.onError(exception);
            }
        });
    }

    public boolean isHasNewVersion() {
        return hasNewVersion;
    }

    /**
     * 设置利润邮件提醒状态
     *
     * @param enable true表示开启，false表示关闭
     */
    public void postProfitEmailNotify(boolean enable, ResultCallback callback) {
        String url = ApiUrls.getRealUrl("selnenor-wm/wm-settings/profit-email-notification");

        // Unlike the other requests, "_t" is placed in the JSON body together with the boolean
        // flag, not in the URL.
        Map<String, Object> params = new HashMap<>();
        params.put("profitEmailFlag", enable);
        params.put("_t", String.valueOf(System.currentTimeMillis()));

        HttpUtils.postJson(url, params, new CommonResponseCallback<Boolean>() {
            @Override
            public Boolean parseResponse(String response) {
                // The body is ignored. Reaching onSuccess is the only success signal, so callers
                // always receive true.
                return true;
            }

            @Override
            public void onSuccess(Boolean data, int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException exception) {
                callback.onError(exception);
            }
        });
    }

    /**
     * 取消绑定谷歌二步验证
     *
     * @param otpCode  谷歌校验码
     */
    public void unbindGoogleOtp(String otpCode, ResultCallback callback) {
        // The request is built the same way as bindGoogleOtp, differing only in the endpoint.
        Map<String, String> param = new HashMap<>();
        param.put("otpCode", otpCode);
        param.put("_t", String.valueOf(System.currentTimeMillis()));
        String url = ApiUrls.getRealUrl("selnenor-user/users/otp/unbind");
        url = HttpUtils.addUrlParam(url, param);
        HttpUtils.postJson(url, new HashMap<String, String>(), new CommonResponseCallback<VerifyEntity>() {
            @Override
            public VerifyEntity parseResponse(String response) {
                return JsonUtil.fromJson(response, VerifyEntity.class);
            }

            @Override
            public void onSuccess(VerifyEntity data, int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException exception) {
                exception.printStackTrace();
                callback.onError(exception);
            }
        });
    }

    /**
     * 设置推送状态
     */
    public void updatePushSetting(boolean sysEnabled, boolean marketAlert, boolean transactionAlert, ResultCallback callback) {
        String url = ApiUrls.getRealUrl("selnenor-activity/push-setting/update");

        Map<String, Object> params = new HashMap<>();
        // The server receives the three switches as integers: 1 means on and 0 means off.
        params.put("sysEnabled", sysEnabled ? 1: 0);
        params.put("marketAlert", marketAlert ? 1: 0);
        params.put("transactionAlert", transactionAlert ? 1: 0);

        HttpUtils.postJson(url, params, new CommonResponseCallback<Boolean>() {
            @Override
            public Boolean parseResponse(String response) {
                // The result is true only when the body is the bare text OK in any case. A
                // JSON-quoted "\"OK\"" would give false.
                return "OK".equalsIgnoreCase(response);
            }

            @Override
            public void onSuccess(Boolean data, int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException exception) {
                callback.onError(exception);
            }
        });
    }
    public void updatePushSettingNew(String scene, String switchType, String switchValue ,ResultCallback callback) {
        String url = ApiUrls.getRealUrl("selnenor-activity/push-setting/switch/update");

        Map<String, Object> params = new HashMap<>();
        // The channel is fixed to "ANDROID"; the scene, switch type and value are sent as given.
        params.put("channel", "ANDROID");
        params.put("scene", scene);
        params.put("switchType", switchType);
        params.put("switchValue", switchValue);


        HttpUtils.postJson(url, params, new CommonResponseCallback<Boolean>() {
            @Override
            public Boolean parseResponse(String response) {

                JSONObject resp = null;
                try {
                    resp = new JSONObject(response);
                    // Success is read from the "bizResult" field, and a missing or non-boolean
                    // field yields false.
                    return resp.optBoolean("bizResult");
                } catch (Exception e) {
                    // A body that is not JSON is reported to the caller as a false success rather
                    // than as an error.
                    return false;
                }
            }

            @Override
            public void onSuccess(Boolean data, int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException exception) {
                callback.onError(exception);
            }
        });
    }

    /**
     * 上传反馈
     */
    public void uploadFeedback(String message, List<String> mediaUrl, String themeType, ResultCallback callback) {

        String url = ApiUrls.getRealUrl("selnenor-activity/general/tickling");

        Map<String, String> param = new HashMap<>();
        // The timestamp goes in the query string, while the feedback fields form the JSON body.
        param.put("_t", String.valueOf(System.currentTimeMillis()));
        url = HttpUtils.addUrlParam(url, param);

        Map<String, Object> feedback = new HashMap<>();
        feedback.put("userDesc", message);
        feedback.put("mediaUrlList", mediaUrl);
        feedback.put("themeType", themeType);
        // The media type is always declared as "Image", regardless of what mediaUrl holds.
        feedback.put("mediaType", "Image");

        HttpUtils.postJson(url, feedback, new CommonResponseCallback<String>() {
            @Override
            public void onSuccess(String data, int code) {
                // The caller is notified only for HTTP code 200; for any other code that reaches
                // onSuccess, neither callback method is invoked.
                if (code == 200) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(SelnenorException exception) {
                callback.onError(exception);
            }

            @Override
            public String parseResponse(String response) {
                return response;
            }
        });

    }

    /**
     * 上传反馈图片
     *
     * @param filePath 图片路径
     */
    public void uploadImage(String filePath, ResultCallback callback) {
        String url = ApiUrls.getRealUrl("selnenor-activity/s3/image");
        // Takes the text after the last slash as the upload name. With no slash, lastIndexOf
        // returns -1, so the whole path is used.
        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);

        Map<String, String> param = new HashMap<>();
        param.put("_t", String.valueOf(System.currentTimeMillis()));
        url = HttpUtils.addUrlParam(url, param);

        // The file is sent as multipart form field "file" under the derived name.
        HttpUtils.postMultiPart(url,
                "file",
                fileName,
                filePath,
                new CommonResponseCallback<String>() {
                    @Override
                    public String parseResponse(String response) {
                        // Strips every double quote, so a JSON string body "abc" reaches the
                        // caller as abc.
                        return response.replaceAll("\"", "");
                    }

                    @Override
                    public void onSuccess(String data, int code) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(SelnenorException exception) {
                        callback.onError(exception);
                    }
                });
    }

    /**
     * 设置是否有新版本
     *
     * @param hasNewVersion 是否有新版本
     */
    public static void setHasNewVersion(SettingManager settingManager, boolean hasNewVersion) {
        // The static setters take the instance explicitly; the anonymous callbacks call them with
        // SettingManager.this.
        settingManager.hasNewVersion = hasNewVersion;
    }

    /**
     * 设置新版本名称
     *
     * @param newVersionName 新版本名称
     */
    public static void setNewVersionName(SettingManager settingManager, String newVersionName) {
        settingManager.newVersionName = newVersionName;
    }

    public static void setLatestVersion(SettingManager settingManager, TVersionResp version) {
        settingManager.latestVersion = version;
    }

    public static boolean isNewerVersionAvailable(SettingManager settingManager) {
        // Delegates to the instance comparison against the built-in version "5.16.0".
        return settingManager.isNewerThanAppVersion();
    }
}
