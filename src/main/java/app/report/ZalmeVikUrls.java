package app.report;

import android.text.TextUtils;

import app.url.ApiUrls;

/**
 * Urls of the copy-trading pages' images.
 */
public class ZalmeVikUrls {

    /**
     * A full url is kept as it is; a stored path (an avatar key) is put under the static image host.
     * Null or blank gives "".
     */
    public static String imageUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return ApiUrls.IMG_PRE + (path.startsWith("/") ? "" : "/") + path;
    }
}
