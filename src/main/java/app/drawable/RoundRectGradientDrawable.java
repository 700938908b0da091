/*
 * Fills its bounds with a rounded rectangle of one solid colour, overlaid by a vertical gradient
 * that ends in that same colour. Geometry is recomputed on every draw from the current bounds,
 * with the corner radius given in dp and scaled by the system display density. The two paints are
 * separate but setAlpha and setColorFilter update both together.
 */
package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import androidx.core.content.ContextCompat;
import com.selnenor.app.R;

public class RoundRectGradientDrawable extends Drawable {
    public final float radius;

    public final Paint solidPaint;
    public final Paint gradientPaint;
    public final Path path;
    public final RectF bounds;

    public final int[] gradientColors;
    public final float[] gradientPositions;

    public RoundRectGradientDrawable(Context context, float radius) {
        // Uses the app's background_level1 colour as both the solid fill and the gradient's final
        // stop.
        this(radius, ContextCompat.getColor(context, R.color.background_level1));
    }

    public RoundRectGradientDrawable(float radius, int color) {
        this.radius = radius;
        solidPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        solidPaint.setColor(color);
        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        bounds = new RectF();
        // The last stop equals the solid colour and CLAMP holds it below the point 0.3143 of the
        // height down, so the lower part shows plain fill.
        gradientColors = new int[]{0x387DE95B, 0x246EDEDD, color};
        gradientPositions = new float[]{0.0018000007f, 0.1178f, 0.3143f};
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect rect = getBounds();
        // For example, radius 8 on a density 3 display gives a 24 pixel corner.
        float radiusInPixels = radius * Resources.getSystem().getDisplayMetrics().density;

        bounds.set(rect);
        path.reset();
        path.addRoundRect(bounds, radiusInPixels, radiusInPixels, Path.Direction.CW);

        // The clip and both fills go into this offscreen layer, which restoreToCount then merges
        // back onto the canvas.
        int saveCount = canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
        canvas.clipPath(path);
        canvas.drawRect(rect, solidPaint);

        // A new shader spanning rect.top to rect.bottom is made on each draw so the gradient
        // follows the current height.
        Shader gradientShader = new LinearGradient(0, rect.top, 0, rect.bottom,
                gradientColors, gradientPositions, Shader.TileMode.CLAMP);
        gradientPaint.setShader(gradientShader);
        gradientPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        canvas.drawRect(rect, gradientPaint);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        solidPaint.setAlpha(alpha);
        gradientPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        solidPaint.setColorFilter(colorFilter);
        gradientPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }
}
