/*
 * Converts between dp, sp and pixels and reports screen and status bar sizes. Each looked-up value
 * is cached in a static field the first time it is needed. A cached 0 means not yet known, so each
 * getter reads display metrics or resources only until it stores a nonzero value, and never
 * refreshes it after that, even if the display configuration changes. Overloads without a Context
 * use the application context from AppGlobals.
 */
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import app.context.AppGlobals;
import app.insets.InsetsUtils;

public class DensityUtils {
    public static int statusBarHeightCache = 0;
    public static float density;
    public static float scaledDensity;
    public static int screenWidth = 0;
    public static int screenHeight = 0;

    public static float getDensity(Context context) {
        if (density == 0) density = context.getResources().getDisplayMetrics().density;
        return density;
    }

    public static float getScaledDensity(Context context) {
        if (scaledDensity == 0) scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return scaledDensity;
    }

    public static int dp2Px(float dp) {
        return dp2Px(AppGlobals.getAppContext(), dp);
    }

    /**
     * Same as the float form, for whole dp values.
     */
    public static int dp2Px(int dp) {
        return dp2Px((float) dp);
    }

    public static int dp2px(float dipValue) {
        return dp2px(dipValue, AppGlobals.getAppContext());
    }

    public static int getScreenHeight() {
        return getScreenHeight(AppGlobals.getAppContext());
    }

    public static int getScreenWidth() {
        return getScreenWidth(AppGlobals.getAppContext());
    }

    public static int getStatusBarHeight() {
        return getStatusBarHeight(AppGlobals.getAppContext());
    }

    public static int px2dp(Context context, float pxValue) {
        // The inverse of dp2Px, with the same rounding: 10px at density 2.75 gives 3.64 + 0.5,
        // cast to 4.
        return (int) (pxValue / getDensity(context) + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        return (int) (pxValue / getScaledDensity(context) + 0.5f);
    }

    public static int sp2px(Context context, int dipValue) {
        return (int) (dipValue * getScaledDensity(context) + 0.5f);
    }

    public static int dp2Px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds half up for positive values: at density 2.75, 1dp
        // gives 2.75 + 0.5 = 3.25, cast to 3. For negatives the cast truncates toward zero, so
        // -1dp gives -2.
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static int dp2px(float dipValue, Context context) {
        return (int) (dipValue * getDensity(context) + 0.5f);
    }

    public static int getScreenHeight(@NonNull Context context) {
        if (screenHeight > 0) {
            return screenHeight;
        } else {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return screenHeight = metrics.heightPixels;
        }
    }

    public static int getScreenWidth(@NonNull Context context) {
        if (screenWidth > 0) {
            return screenWidth;
        } else {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return screenWidth = metrics.widthPixels;
        }
    }

    public static int getStatusBarHeight(Context context) {
        if (statusBarHeightCache > 0) return statusBarHeightCache;
        // A positive height reported by InsetsUtils takes priority over the system resource and is
        // cached, so later calls skip every lookup.
        if (InsetsUtils.getStatusBarHeight()>0) return statusBarHeightCache = InsetsUtils.getStatusBarHeight();
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            int dimensionPixelSize = context.getResources().getDimensionPixelSize(identifier);
            statusBarHeightCache = dimensionPixelSize;
            // A zero resource value is cached only briefly, because the 28dp fallback below
            // overwrites it.
            if (dimensionPixelSize>0) return dimensionPixelSize;
        }
        // 系统资源取不到时回退到 28dp
        statusBarHeightCache = dp2px(28, context);
        return statusBarHeightCache;
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * getScaledDensity(context) + 0.5f);
    }
}
