/*
 * Draws a bitmap resource's shape filled with a linear colour gradient, where the bitmap supplies
 * only coverage and the gradient supplies the colours. Everything is built once in the
 * constructor, and both the intrinsic size and the painted area are the bitmap's own dimensions.
 */
package app.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

public class BitmapGradientDrawable extends Drawable {

    public final Bitmap bitmap;
    public final Paint paint;

    public BitmapGradientDrawable(
            Context context,
            @DrawableRes int bitmapId,
            @ColorInt int startColor,
            @ColorInt int endColor
    ) {
        bitmap = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), bitmapId);
        // CLAMP on both axes repeats edge pixels past the bitmap, though draw never paints outside
        // it.
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // The gradient runs diagonally from the bitmap's top-left corner (startColor) to its
        // bottom-right corner (endColor).
        LinearGradient linearGradient = new LinearGradient(
                0,
                0,
                bitmap.getWidth(),
                bitmap.getHeight(),
                startColor,
                endColor,
                Shader.TileMode.CLAMP
        );
        // ComposeShader treats the first shader as destination and the second as source; SRC_IN
        // keeps gradient colour only where the bitmap has alpha, scaled by it, so transparent
        // bitmap pixels stay transparent.
        ComposeShader composeShader = new ComposeShader(bitmapShader, linearGradient, PorterDuff.Mode.SRC_IN);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(composeShader);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Paints from the canvas origin at the bitmap's size, independent of getBounds().
        canvas.drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}
