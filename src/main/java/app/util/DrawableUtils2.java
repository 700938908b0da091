/*
 * Builds simple drawables in code: ShapeDrawable ovals with an intrinsic size, and
 * GradientDrawable rectangles and ovals with rounded corners, fill and stroke, with dimensions
 * passed through DensityUtils before use. It also tints a resource drawable and returns a
 * RoundRectGradientDrawable for dialogs. The shape builders create a new drawable on every call,
 * so callers can change one without affecting another.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import androidx.annotation.ColorInt;
import androidx.core.graphics.drawable.DrawableCompat;

import app.drawable.RoundRectGradientDrawable;
import androidx.core.content.ContextCompat;

public class DrawableUtils2 {

    /**
     * 创建圆形图层（无渐变）
     */
    public static Drawable createCircleDrawable(@ColorInt int color, int diameter) {
        // Passes the diameter as both width and height, which gives a circle.
        return DrawableUtils2.createOvalDrawable(color, diameter, diameter);
    }

    /**
     * 创建椭圆图层（无渐变）
     */
    public static Drawable createOvalDrawable(@ColorInt int color, int width, int height) {
        // Anti-aliasing smooths the oval's curved edge. Width and height go through
        // DensityUtils.dp2Px before being set as the drawable's intrinsic size.
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(color);
        drawable.getPaint().setAntiAlias(true);
        drawable.setIntrinsicHeight(DensityUtils.dp2Px(height));
        drawable.setIntrinsicWidth(DensityUtils.dp2Px(width));
        return drawable;
    }

    public static Drawable createCustomGradientDialogDrawable(Context context, float radius) {
        return new RoundRectGradientDrawable(context, radius);
    }

    /**
     * 创建圆角背景给view
     */
    public static Drawable createSolidDrawable(Context context, float radius, int color) {
        // One corner radius, converted with DensityUtils.dp2px and the given context, is applied
        // to all four corners.
        GradientDrawable gradientDrawable = new GradientDrawable();
        //设置成矩形
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        //设置圆角角度
        gradientDrawable.setCornerRadius(DensityUtils.dp2px(radius, context));
        //设置实心，传入颜色
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    public static Drawable createSolidDrawable(Context context, int color, int leftTopRadius, int rightTopRadius,
                                               int rightBottomRadius, int leftBottomRadius) {
        // setCornerRadii takes an x and a y radius for each corner, so each corner's value appears
        // twice, giving circular rather than elliptical corners. For example, 8, 8, 0, 0 rounds
        // only the top two corners.
        GradientDrawable gradientDrawable = new GradientDrawable();
        //设置成矩形
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        //设置圆角角度, 顺序为: 左上, 右上, 右下, 左下 radius
        gradientDrawable.setCornerRadii(
                new float[]{DensityUtils.dp2px(leftTopRadius, context),
                        DensityUtils.dp2px(leftTopRadius, context),
                        DensityUtils.dp2px(rightTopRadius, context),
                        DensityUtils.dp2px(rightTopRadius, context),
                        DensityUtils.dp2px(rightBottomRadius, context),
                        DensityUtils.dp2px(rightBottomRadius, context),
                        DensityUtils.dp2px(leftBottomRadius, context),
                        DensityUtils.dp2px(leftBottomRadius, context)
                });
        //设置实心，传入颜色
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    public static Drawable createSolidOvalDrawable(int color) {
        // No size is set, so the oval stretches to whatever bounds it is drawn into, such as a
        // view's background.
        GradientDrawable gradientDrawable = new GradientDrawable();
        //设置成椭圆
        gradientDrawable.setShape(GradientDrawable.OVAL);
        //设置实心，传入颜色
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    /**
     * 创建只有边框的图片
     */
    public static Drawable createStrokeDrawable(Context context, int radius, float strokeDp, int strokeColor) {
        // No fill colour is set, so only the outline is drawn and the inside stays see-through.
        GradientDrawable gradientDrawable = new GradientDrawable();
        //设置成矩形
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        //设置圆角角度
        gradientDrawable.setCornerRadius(DensityUtils.dp2px(radius, context));
        //设置边框宽度和颜色
        gradientDrawable.setStroke(DensityUtils.dp2px(strokeDp, context), strokeColor);
        return gradientDrawable;
    }

    public static Drawable createSolidStrokeDrawable(Context context, int radius, int solidColor, float strokeDp, int strokeColor) {
        // Same as createStrokeDrawable, but with a solid fill beneath the stroke.
        GradientDrawable gradientDrawable = new GradientDrawable();
        //设置成矩形
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        //设置圆角角度
        gradientDrawable.setCornerRadius(DensityUtils.dp2px(radius, context));
        //设置实心，传入颜色
        gradientDrawable.setColor(solidColor);
        //设置边框宽度和颜色
        gradientDrawable.setStroke(DensityUtils.dp2px(strokeDp, context), strokeColor);
        return gradientDrawable;
    }

    /**
     * 设置图标的填充色
     */
    public static Drawable getDrawableWithTint(Context context, int drawableId, int tintColor) {
        // Calling mutate after wrapping gives this drawable its own state, so the tint does not
        // spread to other drawables loaded from the same resource.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableId)).mutate();
        DrawableCompat.setTint(drawable, tintColor);
        return drawable;
    }
}
