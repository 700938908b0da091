/*
 * Draws a card background: a blurred shadow under a rounded rectangle filled with the background
 * colour. The top of the card is pushed down by topInset, and the two bottom corners are squared
 * off. The factory methods fix the radius, blur and shadow colour for each style. setBounds builds
 * every rectangle, so it must run before draw.
 */
package com.selnenor.app.ui.main.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.DensityUtils;

import com.selnenor.app.R;

public class ShadowCardDrawable extends Drawable {

    public Paint shadowPaint;
    public Paint fillPaint;

    /**
     * Pixels between the drawable's top bound and the card's top edge.
     */
    public int topInset;
    public int radius;
    public int shadowRadius;
    public int shadowDx;
    public int shadowDy;

    public RectF shadowRect;
    public RectF cardRect;
    public RectF bottomEdgeRect;

    public RectF cornerRect;

    /**
     * @param topInset 向内的内缩距离
     * @param radius 圆角大小
     * @param shadowRadius 阴影模糊程度
     * @param shadowColor 阴影颜色
     */
    public ShadowCardDrawable(Context context, int topInset, int radius, int shadowRadius, int shadowColor) {
        this.topInset = topInset;
        Resources resources = context.getResources();

        this.radius = radius;
        this.shadowRadius = shadowRadius;

        shadowDx = 0;
        shadowDy = 0;

        //阴影画笔
        shadowPaint = new Paint();
        // With a transparent paint colour the shape itself is invisible, and only the shadow
        // layer, drawn in shadowColor, shows.
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setShadowLayer(this.shadowRadius, shadowDx, shadowDy, shadowColor);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        // The card fill starts as the background0 colour, and setBgColor replaces it.
        fillPaint.setColor(resources.getColor(R.color.background0));
    }

    public static ShadowCardDrawable createMainStyle(Context context, int topInset) {
        return new ShadowCardDrawable(context, topInset, DensityUtils.dp2Px((float) 12), DensityUtils.dp2Px((float) 15), Color.parseColor("#10000000"));
    }

    public static ShadowCardDrawable createTradeStyle(Context context, int topInset) {
        return new ShadowCardDrawable(context, topInset, DensityUtils.dp2Px((float) 16), DensityUtils.dp2Px((float) 5), Color.parseColor("#05000000"));
    }

    public static ShadowCardDrawable createSocialStyle(Context context, int topInset) {
        // A radius of 0 makes the card square-cornered, so the corner patches in draw have zero
        // size.
        return new ShadowCardDrawable(context, topInset, 0, DensityUtils.dp2Px((float) 15), Color.parseColor("#10000000"));
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The shadow is drawn first. The card fill on the same rect then covers it, leaving only
        // the blur that spreads past the edges.
        canvas.drawRoundRect(shadowRect, radius, radius, shadowPaint);
        canvas.drawRoundRect(cardRect, radius, radius, fillPaint);


        //bottom edges
        //底部
        canvas.drawRect(bottomEdgeRect, fillPaint);
        // This patch and the previous one fill radius-sized squares at the bottom-left and
        // bottom-right, so only the top corners stay rounded.
        canvas.drawRect(cornerRect, fillPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the colour filter apply to the shadow paint only, and the fill is left as it
        // is.
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Shadow and card share one RectF object, so changing one also changes the other.
        shadowRect = cardRect = new RectF(left, top + topInset, right, bottom);

        // For example, bounds of 0..300 by 0..200 with a radius of 36 give patches of 0,164 to
        // 36,200 and 264,164 to 300,200.
        bottomEdgeRect = new RectF(left, bottom - radius, left + radius, bottom);
        cornerRect = new RectF(right - radius, bottom - radius, right, bottom);
    }

    public void setBgColor(int color) {
        fillPaint.setColor(color);
    }
}
