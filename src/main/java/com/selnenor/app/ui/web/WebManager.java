/*
 * Keeps one web token per signed-in user, held in memory and persisted as JSON in a preference
 * store under a key built from the user id. loadToken returns the in-memory copy when its userId
 * matches the current user, otherwise it reads the stored JSON. refreshToken fetches a new token
 * from the exchange endpoint, at most once a day unless forced, and its success callback passes
 * the result to saveToken.
 */
package com.selnenor.app.ui.web;

import androidx.annotation.Keep;

import app.url.ApiUrls;
import app.net.callback.CommonResponseCallback;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.user.UserManager;
import android.text.TextUtils;

import java.util.HashMap;

import app.util.JsonUtil;
import app.util.TimeUtils;

public class WebManager {

    public static WebManager instance;

    /**
     * Set while a token request is in flight so overlapping refreshToken calls start no second
     * request; the success and error callbacks both clear it.
     */
    public boolean refreshing;
    public WebToken cachedToken;

    public static WebManager getInstance() {
        if (instance == null) {
            synchronized (WebManager.class) {
                if (instance == null) {
                    instance = new WebManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when nothing is stored for the current user; a cached token that belongs to
     * another user is ignored, so switching accounts rereads from storage.
     */
    public final WebToken loadToken() {
        int userId = UserManager.getInstance().getUserInfo().userId;
        if (cachedToken != null && cachedToken.userId == userId) {
            return cachedToken;
        }
        String cache = PreferenceCache.get("selnenor_web_token").getString("web_token_" + userId, "");
        if (TextUtils.isEmpty(cache)) {
            return null;
        }
        cachedToken = JsonUtil.fromJson(cache, WebToken.class);
        return cachedToken;
    }

    /**
     * The in-memory token is replaced even by null or a token with empty text, but only a token
     * with non-empty text is written to storage, under the token's own userId.
     */
    public final void saveToken(WebToken token) {
        cachedToken = token;
        if (token != null && !TextUtils.isEmpty(token.token)) {
            PreferenceCache.get("selnenor_web_token").saveString("web_token_" + token.userId, JsonUtil.toJson(token));
        }
    }

    public String getToken() {
        WebToken token = loadToken();
        if (token != null) {
            return token.token;
        }
        return "";
    }

    public void refreshToken(boolean forceUpdate) {
        if (!forceUpdate) {
            WebToken token = loadToken();
            // createTime is stamped when the response is parsed, so a token fetched earlier on the
            // same calendar day makes this call return without a request.
            if (token != null && TimeUtils.isSameDay(token.createTime)) {
                return;
            }
        }

        if (!refreshing) {
            refreshing = true;
            String url = ApiUrls.getRealUrl("token/exchange/current-site");
            HttpUtils.get(url, new HashMap<>(), new CommonResponseCallback<WebToken>() {
                @Override
                public WebToken parseResponse(String body) {
                    WebToken token = JsonUtil.fromJson(body, WebToken.class);
                    // This is the local fetch time, not a server value; refreshToken compares it
                    // with today to decide whether to fetch again.
                    token.createTime = System.currentTimeMillis();
                    return token;
                }

                @Override
                public void onSuccess(WebToken responseData, int code) {
                    refreshing = false;
                    saveToken(responseData);
                }

                @Override
                public void onError(SelnenorException exception) {
                    refreshing = false;
                }
            });
        }

    }

    @Keep
    public static class WebToken {
        String token;
        String tokenType;
        int userId;
        long tokenExpireAt;
        long createTime;
    }

}
