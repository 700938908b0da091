/*
 * Draws user avatars into ImageViews with Glide and repairs broken pbs.twimg.com avatars through a
 * backend call. drawProfile first checks sCacheUrlMap for an already refreshed URL. If a load
 * fails, its listener calls requestAvatar, which posts the original URL to the refresh endpoint. A
 * usable new URL is stored in sCacheUrlMap under the caller's original URL, and drawProfile runs
 * again with it. sRequestUrls makes sure each URL is sent to the backend at most once per process.
 * Both collections are static and shared by all callers.
 */
package com.sendbird.uikit.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.net.http.callback.BaseResponseCallback;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.android.runtime.log.Logger2;
import com.sendbird.uikit.R;
import com.sendbird.uikit.SendbirdUIKit;
import com.sendbird.uikit.internal.model.GlideCachedUrlLoader;
import com.sendbird.uikit.utils.DrawableUtils;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.context.AppGlobals;
import app.context.UrlResolver;
import app.callback2.OneArgAction;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import okhttp3.Response;

import org.json.JSONObject;

import com.bumptech.glide.request.RequestListener;
import imageload.GlideUtils;

public class SocialProfileLoader {

  private static final boolean DEBUG = false;

  /**
   * URLs already sent for refresh. Entries are never removed, so a URL whose refresh failed or
   * returned nothing is not asked for again while the process lives.
   */
  private static Set<String> sRequestUrls = new HashSet<>();
   // 原始url是否有被替换, <原始url, 新avatar地址>
  private static Map<String, String> sCacheUrlMap = new HashMap<>();

  /**
   * Returns the live map itself, so writes through it change later drawProfile lookups.
   */
  public static Map getCacheUrlMap() {
    return sCacheUrlMap;
  }

  public static boolean isActivityAlive(Context context) {
    return isActivityValid(context);
  }

  public static void fetchAvatar(String url, OneArgAction<String> callback) {
    requestAvatar(url, callback);
  }

  /**
   * Only an Activity that is neither finishing nor destroyed counts as valid. Any other context,
   * including null or an application context, gives false, so the refresh callback then skips the
   * redraw.
   */
  private static boolean isActivityValid(Context context) {
    if (context != null && context instanceof Activity) {
      Activity activity = (Activity) context;
      if (!activity.isFinishing() && !activity.isDestroyed()) {
        return true;
      }
    }
    return false;
  }

  /**
   * In a channel, builds an oval user icon tinted for dark or light mode; otherwise uses a fixed
   * default avatar drawable.
   */
  private static Drawable createPlaceHolderDrawable(Context context, boolean isInChannel) {
    if (isInChannel) {
      @ColorRes int tintResId = SendbirdUIKit.isDarkMode() ? R.color.onlight_01 : R.color.ondark_01;
      return DrawableUtils.createOvalIcon(context, R.color.background_300, R.drawable.icon_user, tintResId);
    } else {
      return context.getResources().getDrawable(R.drawable.svg_pulse_default_avatar);
    }
  }

  public static void drawProfile(final ImageView ivProfile, final String url) {
    // Radius 0 selects the circle crop and -1 selects the generated placeholder below.
    drawProfile(ivProfile, url, url, 0, -1, false);
  }

  public static void drawProfile(final ImageView ivProfile, final String originUrl, final int cornerRadiusPx, final int defaultImage) {
    drawProfile(ivProfile, originUrl, originUrl, cornerRadiusPx, defaultImage, false);
  }

  public static void drawProfile(final ImageView ivProfile, final String originUrl, final String url, final boolean isInChannel) {
    drawProfile(ivProfile, originUrl, url, 0, -1, isInChannel);
  }

  /**
   * originUrl is the key into sCacheUrlMap, and url is the source of the disk cache key. A null
   * view, context or either URL returns without loading anything.
   */
  public static void drawProfile(final ImageView ivProfile, final String originUrl, final String url, final int cornerRadiusPx, final int defaultImage, boolean isInChannel) {
    if (null == ivProfile) return;
    if (null == ivProfile.getContext() || null == originUrl || null == url) return;

    String realUrl = originUrl;
    String cacheUrl = url;

    // A recorded refreshed URL replaces both the load URL and the cache key, so the stale address
    // is never fetched again.
    if (!TextUtils.isEmpty(sCacheUrlMap.get(originUrl))) {
      cacheUrl = sCacheUrlMap.get(originUrl);
      realUrl = cacheUrl;
    }

    Context context = ivProfile.getContext();
    Drawable placeHolder = defaultImage == -1 ? createPlaceHolderDrawable(context, isInChannel) : context.getDrawable(defaultImage);
    // The disk cache key is the hash code of cacheUrl as text, so two URLs with the same hash
    // would share an entry.
    RequestBuilder<Drawable> req = GlideCachedUrlLoader.load(Glide.with(context), realUrl, String.valueOf(cacheUrl.hashCode()))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(placeHolder)
            .error(placeHolder);

    // Zero or a negative radius gives a circle crop. A radius of 12, for example, gives corners
    // rounded by 12 px.
    if (cornerRadiusPx <= 0 ) {
      req = req.apply(GlideUtils.circleCropTransform());
    } else {
      req = req.transform(new RoundedCorners(cornerRadiusPx));
    }

    final String loadUrl = realUrl;
    req.listener(new RequestListener<Drawable>() {
      @Override
      public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
        // The redraw passes newUrl as originUrl too. A second failure can then only trigger a
        // request for newUrl, and only if it is also a pbs.twimg.com URL not yet requested.
        fetchAvatar(loadUrl, (String newUrl) ->{
          // Activity 已销毁，不再绘制
          if (!isActivityAlive(context)) return;
          // The key is the caller's first URL, so later draws of that URL go straight to the
          // refreshed one.
          getCacheUrlMap().put(originUrl, newUrl);
          drawProfile(ivProfile, newUrl, newUrl, cornerRadiusPx, defaultImage, isInChannel);
        });

        // Returning false lets Glide still show the error placeholder while the refresh is
        // pending.
        return false;
      }

      @Override
      public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, @Nullable Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
        return false;
      }
    }).into(ivProfile);
  }

  private static Logger2 log() {
    return SelnenorLog.forTag("SocialProfileLoader");
  }

  private static void requestAvatar(String url, OneArgAction<String> callback) {
    UrlResolver resolver = AppGlobals.getHttpClient();
    // Gives up with no callback for an empty URL, any URL not containing pbs.twimg.com, or when
    // there is no HTTP client.
    if (TextUtils.isEmpty(url) || !url.contains("pbs.twimg.com") || resolver == null) return;
    if (sRequestUrls.contains(url)) return;
    // The URL is marked before the response arrives, so repeated failed draws of the same avatar
    // do not send duplicate requests.
    sRequestUrls.add(url);
    Map<String, Object> params = new HashMap<>();
    params.put("originAvatarUrl", url);
    params.put("socialSource", "twitter");

    HttpUtils.postJson(resolver.getRealUrl("example-user/public/cfg/users/auth/refresh-social-avatar"), params, new BaseResponseCallback<String>() {

      @Override
      public String parseResponse(Response response, int id) {
        // Returns data.msg only when code is 0. Any other code, a body that is not JSON, or a
        // missing data object (getJSONObject throws) ends in "".
        String resultBody = "";
        try {
          resultBody = response.body().string();

          JSONObject jsonRsp = new JSONObject(resultBody);
          int code = jsonRsp.optInt("code", -1);
          if (code == 0 && jsonRsp.getJSONObject("data") != null) {
            return jsonRsp.getJSONObject("data").optString("msg", "");
          }
        } catch (Exception e) {
        }
        return "";
      }

      @Override
      public void onSuccess(String newAvatarUrl, int id) {
        // Only a non-empty URL that starts with "http" and differs from the one sent triggers a
        // redraw. An unchanged URL would just fail and loop again.
        if (!TextUtils.isEmpty(newAvatarUrl) && !newAvatarUrl.equals(url) && newAvatarUrl.startsWith("http")) {
          callback.invoke(newAvatarUrl);
        }
      }

      // A failed request is ignored, and the URL stays in sRequestUrls.
      @Override
      public void onFail(Exception e) {
      }
    });
  }
}
