// Stand-in for the uCrop library (com.yalantis:ucrop is built on the old support library, which can't be had here): only the members this app calls.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the image under the crop rectangle, always covering it; dragging moves it and pinching
 * scales it. The crop writes the part of the image under the rectangle to the output uri.
 */
public class GestureCropImageView extends ImageView {

    private static final int MAX_SIDE = 2048;

    private final Matrix imageMatrix = new Matrix();
    private final RectF cropRect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    private Uri outputUri;
    private Runnable onImageLoaded;
    private float lastX;
    private float lastY;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        // Only pinch-scaling and one-finger dragging are handled here, while uCrop's view also
        // rotates the image with a two-finger twist.
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                imageMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                coverCropRect();
                return true;
            }
        });
    }

    void setOnImageLoaded(Runnable onImageLoaded) {
        this.onImageLoaded = onImageLoaded;
    }

    /**
     * Loads the image (scaled down to at most 2048 px a side) once the view is attached; the crop
     * is written to output.
     */
    public void setImageUri(Uri input, Uri output) throws Exception {
        if (input == null || output == null) {
            throw new IllegalArgumentException("Input and output uri are required");
        }
        outputUri = output;
        post(() -> {
            bitmap = decode(input);
            if (bitmap == null) {
                return;
            }
            setImageBitmap(bitmap);
            if (cropRect.isEmpty()) {
                cropRect.set(0, 0, getWidth(), getHeight());
            }
            fitToCropRect();
            if (onImageLoaded != null) {
                onImageLoaded.run();
            }
        });
    }

    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // The longest side is capped at a fixed 2048 px by doubling the sample size, whereas
            // uCrop works its cap out from the device: a 5000 x 3000 image gives 5000/2 = 2500,
            // still too large, then 5000/4 = 1250, so it is read at a quarter size.
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * Sets the crop rectangle (in this view's coordinates) and fits the image to cover it.
     */
    public void setCropRect(RectF rect) {
        cropRect.set(rect);
        fitToCropRect();
    }

    private void fitToCropRect() {
        if (bitmap == null || cropRect.isEmpty()) {
            return;
        }
        float scale = Math.max(cropRect.width() / bitmap.getWidth(), cropRect.height() / bitmap.getHeight());
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate(cropRect.centerX() - bitmap.getWidth() * scale / 2f,
                cropRect.centerY() - bitmap.getHeight() * scale / 2f);
        setImageMatrix(imageMatrix);
    }

    /**
     * Scales the image up and moves it back where it no longer covers the crop rectangle.
     */
    private void coverCropRect() {
        if (bitmap == null || cropRect.isEmpty()) {
            return;
        }
        RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageMatrix.mapRect(shown);
        float grow = Math.max(cropRect.width() / shown.width(), cropRect.height() / shown.height());
        if (grow > 1f) {
            imageMatrix.postScale(grow, grow, cropRect.centerX(), cropRect.centerY());
            shown.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            imageMatrix.mapRect(shown);
        }
        float dx = 0f;
        float dy = 0f;
        if (shown.left > cropRect.left) {
            dx = cropRect.left - shown.left;
        } else if (shown.right < cropRect.right) {
            dx = cropRect.right - shown.right;
        }
        if (shown.top > cropRect.top) {
            dy = cropRect.top - shown.top;
        } else if (shown.bottom < cropRect.bottom) {
            dy = cropRect.bottom - shown.bottom;
        }
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    coverCropRect();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Writes the part of the image under the crop rectangle to the output uri.
     */
    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        // Unlike uCrop, which crops in a background task and calls back later on the main thread,
        // this stub crops on the calling thread, so the callback has already run when this method
        // returns.
        if (bitmap == null || outputUri == null || cropRect.isEmpty()) {
            callback.onCropFailure(new IllegalStateException("No image to crop"));
            return;
        }
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        RectF source = new RectF(cropRect);
        inverse.mapRect(source);
        int left = Math.max(0, Math.round(source.left));
        int top = Math.max(0, Math.round(source.top));
        int width = Math.min(bitmap.getWidth(), Math.round(source.right)) - left;
        int height = Math.min(bitmap.getHeight(), Math.round(source.bottom)) - top;
        if (width <= 0 || height <= 0) {
            callback.onCropFailure(new IllegalStateException("Crop area is outside the image"));
            return;
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, width, height);
        // as uCrop does, a file uri is written as a file
        try (OutputStream out = "file".equals(outputUri.getScheme()) ? new FileOutputStream(outputUri.getPath())
                : getContext().getContentResolver().openOutputStream(outputUri)) {
            if (out == null || !cropped.compress(format, quality, out)) {
                throw new IOException("Could not write " + outputUri);
            }
        } catch (IOException | RuntimeException e) {
            callback.onCropFailure(e);
            return;
        }
        callback.onBitmapCropped(outputUri, width, height);
    }
}
