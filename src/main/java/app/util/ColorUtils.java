/*
 * Builds and resolves colour ints. The alpha helpers rewrite only the top byte of a packed ARGB
 * int, the resource helpers look colours and drawables up through a Context, and parseColor turns
 * strings into colours with a fallback.
 */
package app.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import app.context.AppGlobals;

public class ColorUtils {

    /**
     * 设置透明属性
     * @param alpha  透明度取值 0～1 之间
     */
    public static int createColorWithAlpha(int color, float alpha) {
        // Rejects factors outside 0 to 1, then truncates to 0 to 255, e.g. 0.5 becomes 127, and
        // hands off to the int overload.
        if (alpha < 0 || alpha > 1) {
            throw new IllegalArgumentException("alpha must be between 0 ～ 255.");
        }

        int _alpha = (int) (alpha * 255);

        return createColorWithAlpha(color, _alpha);
    }

    /**
     * 设置透明属性，超出范围的透明度会被截取到 0~255
     * @param alpha  透明度 0~255
     */
    public static int createColorWithAlpha(int color, int alpha) {
        int trueAlpha = alpha;
        // Clamps out-of-range alpha, e.g. 300 becomes 255 and -4 becomes 0, before replacing the
        // top byte: colour 0xFF336699 with alpha 0x80 gives 0x80336699.
        if (alpha < 0 || alpha > 0xFF) {
            trueAlpha = Math.max(0, Math.min(alpha, 0xFF));
        }
        return (trueAlpha << 24) | (color & 0x00FFFFFF);
    }

    public static int getColor(@ColorRes int colorId) {
        // Prefers the current activity context from AppGlobals, so theme-dependent colours follow
        // the activity, and falls back to the application context when there is none.
        Context context = AppGlobals.getActivityContext();
        if (context == null) {
            context = AppGlobals.getAppContext();
        }

        return context.getColor(colorId);
    }

    /**
     * The colour of the resource in the given context's theme.
     */
    public static int getColor(Context context, @ColorRes int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static ColorStateList getColorStateList(Context context, @ColorRes int colorId) {
        return ContextCompat.getColorStateList(context, colorId);
    }

    public static Drawable getDrawable(Context context, @DrawableRes int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }

    /**
     * 乘以透明度因子
     *
     * @param color 原始颜色
     * @param alpha 透明度因子(0到1)
     */
    public static int multiAlpha(@ColorInt int color, float alpha) {
        // The unsigned shift reads the existing alpha as 0 to 255, and the factor is clamped to 0
        // to 1. So an alpha of 0xCC (204) times 0.5 gives 102 (0x66).
        int sourceAlpha = (color & 0xFF000000) >>> 24;
        int multiAlpha = (int) (sourceAlpha * Math.max(0f, Math.min(alpha, 1f)));
        return createColorWithAlpha(color, multiAlpha);
    }

    public static int parseColor(String colorStr) {
        return parseColor(colorStr, 0);
    }

    /**
     * Null or empty strings, and any string Color.parseColor rejects, return defaultColor. The
     * one-argument overload passes 0, a fully transparent colour.
     */
    public static int parseColor(String colorStr, int defaultColor) {
        if (!TextUtils.isEmpty(colorStr)) {
            try {
                return Color.parseColor(colorStr);
            } catch (Exception e) {
                return defaultColor;
            }
        }

        return defaultColor;
    }
}
