/*
 * Turns views and windows into bitmaps, reads and shrinks image files, writes bitmaps to a
 * directory or the shared gallery, and loads remote or local images into ImageViews through Glide.
 * View capture runs through drawViewToBitmap, which hands back an ImageView's own bitmap when it
 * has one and otherwise draws the view, scaled by zoom, into a bitmap from createBitmapSafely.
 * Gallery saving picks the MediaStore route on API 29 and up, and otherwise writes a JPEG into the
 * public Pictures directory and asks the media scanner to index it. The shared bitmapConfig and
 * compressFormat fields fix the pixel format and encoding for the capture and save routes. Every
 * Glide loader returns early for an unavailable context and shows its placeholder when a load
 * fails.
 */
package com.selnenor.app.common.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.app.R;

import app.context.AppGlobals;
import app.util.BuildInfo;
import app.util.IoUtils;
import androidx.core.content.ContextCompat;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestListener;

public class ImageUtil {

    /**
     * RGB_565 stores 2 bytes per pixel and has no alpha channel, so a 1080x1920 capture takes
     * about 4 MB instead of about 8 MB with ARGB_8888.
     */
    public static final Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;

    /**
     * saveBitmapToMediaStore builds its MIME type from this constant's name, and saveBitmapToFile
     * always writes a ".jpg" name to match it.
     */
    public static final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    /**
     * For an ImageView holding a BitmapDrawable, the drawable's own bitmap is returned as is, so
     * zoom and background are ignored and the caller shares that instance with the view. Otherwise
     * the result is null when allocation fails even after one retry.
     */
    public static Bitmap drawViewToBitmap(View view, boolean drawViewBackground, int viewBackgroundColor, float zoom) {
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        view.clearFocus();
        // The bitmap size is the view size times zoom, truncated: a 1080x1920 view at zoom 0.1
        // gives 108x192. A retry count of 1 allows one garbage-collect-and-retry after an
        // OutOfMemoryError.
        Bitmap bitmap = createBitmapSafely((int) (view.getWidth() * zoom), (int) (view.getHeight() * zoom), bitmapConfig, 1);
        if (bitmap != null) {
            Canvas canvas = new Canvas();
            canvas.setBitmap(bitmap);
            canvas.save();
            if (drawViewBackground) {
                // The color is drawn before the scale, so it fills the whole bitmap and not just
                // the scaled view area.
                canvas.drawColor(viewBackgroundColor);
            }
            // Scaling maps the view's full-size coordinates onto the smaller bitmap, so view.draw
            // needs no knowledge of zoom.
            canvas.scale(zoom, zoom);
            view.draw(canvas);
            canvas.restore();
            // Detaches the bitmap so the canvas no longer references it once the bitmap is
            // returned.
            canvas.setBitmap(null);
        }
        return bitmap;
    }

    /**
     * Reads the whole file into an array sized from its length; any failure, such as a missing
     * file, leaves the result null.
     */
    public static byte[] readFileBytes(String filePath) {
        byte[] buffer = null;
        RandomAccessFile raf = null;
        try {
            filePath = filePath.startsWith("file:///") ? filePath.substring(7) : filePath;
            raf = new RandomAccessFile(filePath, "r");
            byte[] result = new byte[(int) raf.length()];
            buffer = result;
            raf.readFully(result);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeSilently(raf);
        }
        return buffer;
    }

    /**
     * Inserts a row under DCIM, writes the bitmap as JPEG at quality 90 into it, and returns the
     * content URI string, or null when the insert yields no URI or any step throws. RELATIVE_PATH
     * needs API 29, which saveBitmapToGallery checks before calling here.
     */
    public static String saveBitmapToMediaStore(Bitmap bitmap, String displayName) {
        OutputStream fos = null;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/" + compressFormat.name());

            ContentResolver resolver = AppGlobals.getAppContext().getContentResolver();
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return null;
            }
            fos = resolver.openOutputStream(uri);

            bitmap.compress(compressFormat, 90, fos);
            fos.flush();
            fos.close();
            return uri.toString();
        } catch (Exception e) {
            SelnenorLog.forTag("ImageUtil").e(e);
        } finally {
            IoUtils.closeSilently(fos);
        }
        return null;
    }

    public static Bitmap captureBlurScreen(Activity activity) {
        // Capturing at a tenth of the screen size keeps the bitmap handed to the blur small.
        Bitmap bitmap = ImageUtil.captureScreen(activity, 0.1f);
        return ImageBlur.blur(bitmap, 1F, 5);
    }

    /**
     * The decor view is the window's root view, so the capture covers the whole window.
     */
    public static Bitmap captureScreen(Activity activity, float zoom) {
        return ImageUtil.createBitmapFromView(activity.getWindow().getDecorView(), zoom);
    }

    /**
     * Files already at or under ceilSize bytes are returned unchanged. Larger ones are decoded and
     * re-encoded as JPEG at quality 100, up to six times, each time with a larger sample size,
     * until the output fits. If no pass fits or anything throws, including a null decode, the
     * original file bytes are returned.
     */
    public static byte[] compressBitmap(String filePath, int ceilSize) {
        File file = new File(filePath);
        if (file.length() <= ceilSize) {
            return ImageUtil.readFileBytes(filePath);
        }

        ByteArrayOutputStream baos = null;
        try {
            // Starting sample size is half the size ratio, rounded up, with a floor of 2: a
            // 3,000,000-byte file with a 500,000-byte ceiling gives ceil(3) = 3.
            int inSampleSize = (int) Math.ceil((file.length() * 1.0f) / ceilSize / 2);
            inSampleSize = inSampleSize <= 1 ? 2 : inSampleSize;
            BitmapFactory.Options options = new BitmapFactory.Options();

            baos = new ByteArrayOutputStream();

            int times = 0;
            // The first pass decodes with default options, because inSampleSize is only written
            // after a pass that is too large. In the example above, the passes run at full size
            // and then at sample sizes 4, 5, 6, 7 and 8.
            while (times++ < 6) {
                baos.reset();
                Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(filePath, options);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] bytes = baos.toByteArray();
                if (bytes.length > ceilSize) {
                    options.inSampleSize = ++inSampleSize;
                } else {
                    return bytes;
                }
            }
            return ImageUtil.readFileBytes(filePath);
        } catch (Exception e) {
            return ImageUtil.readFileBytes(filePath);
        } finally {
            IoUtils.closeSilently(baos);
        }
    }

    /**
     * When the input splits on commas into exactly two parts, only the part after the comma is
     * decoded, so "data:image/png;base64,AAAA" decodes "AAAA". Invalid Base64 makes decode throw,
     * which returns null.
     */
    public static Bitmap createBitmapFromBase64(String base64Source) {
        if (base64Source.contains(",")) {
            String[] parts = base64Source.split(",");
            if (parts.length == 2) {
                base64Source = parts[1];
            }
        }
        try {
            byte[] bytes = Base64.decode(base64Source, Base64.DEFAULT);
            return NBSBitmapFactoryInstrumentation.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Stacks v2 under v1 in one bitmap. Its width comes from v1 alone, so any part of v2 wider
     * than v1 is cut off. With v1 at 1080x200, v2 at 1080x800 and zoom 0.5, the bitmap is 540x500.
     */
    public static Bitmap createBitmapFromMultiView(View v1, View v2, int backgroundColor, float zoom) {
        v1.setDrawingCacheEnabled(true);
        v1.buildDrawingCache();
        v1.clearFocus();
        v2.setDrawingCacheEnabled(true);
        v2.buildDrawingCache();
        v2.clearFocus();

        Bitmap bitmap = createBitmapSafely((int) (v1.getWidth() * zoom), (int) ((v1.getHeight() + v2.getHeight()) * zoom), bitmapConfig, 1);
        if (bitmap != null) {
            Canvas canvas = new Canvas();
            canvas.setBitmap(bitmap);
            canvas.save();
            canvas.drawColor(backgroundColor);
            canvas.scale(zoom, zoom);
            v1.draw(canvas);
            // The translate comes after the scale, so it is in unscaled units: v2 starts
            // v1.getHeight() view pixels down, which is 100 bitmap pixels in the example.
            canvas.translate(0f, v1.getHeight());
            v2.draw(canvas);
            canvas.restore();
            canvas.setBitmap(null);
        }
        return bitmap;
    }

    public static Bitmap createBitmapFromView(View view, float zoom) {
        // With drawViewBackground false, nothing is drawn under the view and the transparent color
        // is never used.
        return drawViewToBitmap(view, false, Color.TRANSPARENT, zoom);
    }

    /**
     * Each OutOfMemoryError triggers a garbage collection and one more attempt while retryCount
     * stays above zero, so retryCount 1 means two attempts in all. Null comes back only when every
     * attempt runs out of memory; other exceptions pass through to the caller.
     */
    public static Bitmap createBitmapSafely(int width, int height, Bitmap.Config config, int retryCount) {
        try {
            return Bitmap.createBitmap(width, height, config);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            if (retryCount > 0) {
                System.gc();
                return createBitmapSafely(width, height, config, retryCount - 1);
            }
            return null;
        }
    }

    // ***************************************  ImageLoader Util ***************************************

    public static void loadCircleImg(Context context, ImageView view, String url) {
        loadCircleImg(context, view, url, R.drawable.svg_pulse_default_avatar);
    }

    /**
     * Does nothing for an unavailable context. Resource id 0 means no placeholder, and a failed
     * drawable lookup is ignored. An empty url clears any earlier request, then shows the
     * placeholder when there is one.
     */
    public static void loadCircleImg(Context context, ImageView view, String url, int placeHolderResourceId) {
        if (ActivityUtils.isContextUnAvailable(context)) {
            return;
        }
        Drawable placeholder = null;
        try {
            placeholder = placeHolderResourceId == 0 ? null : ContextCompat.getDrawable(context, placeHolderResourceId);
        } catch (Exception e) {

        }
        // A final copy is needed because placeholder is reassigned above, so the anonymous
        // listener cannot capture it directly.
        final Drawable finalPlaceholder = placeholder;
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context)
                    .load(url)
                    .placeholder(placeholder)
                    .dontAnimate()
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                            // The placeholder is set by hand here, and returning true tells Glide
                            // the failure is handled, so Glide does not apply its own error
                            // handling to the view.
                            if (finalPlaceholder != null) {
                                view.setImageDrawable(finalPlaceholder);
                            }
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            // Returning false lets Glide set the loaded, circle-cropped drawable
                            // on the view as usual.
                            return false;
                        }
                    })
                    .circleCrop()
                    .into(view);
        } else {
            // Clearing cancels any request still pending for this view, so a late result cannot
            // replace the placeholder set next.
            Glide.with(context).clear(view);
            if (placeholder != null) {
                view.setImageDrawable(placeholder);
            }
        }
    }

    public static void loadCircleImg(Context context, ImageView view, File file) {
        // A File load uses the circular image placeholder, while the URL overloads use the default
        // avatar.
        loadCircleImg(context, view, file, R.drawable.svg_image_placeholder_circle);
    }

    /**
     * There is no empty-input check here: the file always goes to Glide, and the same resource id
     * serves as both the loading placeholder and the failure image.
     */
    public static void loadCircleImg(Context context, ImageView view, File file, int placeHolderResourceId) {
        if (ActivityUtils.isContextUnAvailable(context)) {
            return;
        }

        Glide.with(context)
                .load(file)
                .placeholder(placeHolderResourceId)
                .dontAnimate()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                        // Showing the resource and returning true keeps the placeholder in place
                        // of Glide's own failure handling.
                        view.setImageResource(placeHolderResourceId);
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        return false;
                    }
                })
                .transform(new CircleCrop())
                .into(view);
    }

    /**
     * An empty URL sets the placeholder resource directly and starts no Glide request. Otherwise
     * the image gets corners rounded by radius, which Glide's RoundedCorners takes in pixels.
     */
    public static void loadRoundRadiusImg(Context context, ImageView view, String url, int radius, int placeHolderResourceId) {
        if (ActivityUtils.isContextUnAvailable(context)) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            view.setImageResource(placeHolderResourceId);
        } else {
            Glide.with(context)
                    .load(url)
                    .placeholder(placeHolderResourceId)
                    .dontAnimate()
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                            view.setImageResource(placeHolderResourceId);
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            return false;
                        }
                    })
                    .transform(new RoundedCorners(radius))
                    .into(view);
        }
    }

    /**
     * save the bitmap to disk
     *
     * @param bmp          need to save
     * @param fileLocation the directory of the file the bitmap goes to
     * @param fileName     file name to set
     * @return the path of the file saved
     */
    public static String saveBitmapToFile(Bitmap bmp, String fileLocation, String fileName) {
        // An unusable bitmap gives null, but a failed write gives "" further down, so callers
        // should test with TextUtils.isEmpty to catch both.
        if (bmp == null || bmp.getWidth() == 0 || bmp.getHeight() == 0) {
            return null;
        }
        if (fileName == null) {
            // A null name becomes the current time in milliseconds, so repeated saves in the same
            // directory get different names.
            fileName = String.valueOf(System.currentTimeMillis());
        }
        OutputStream fos = null;
        File saveFile;
        try {
            File dir = new File(fileLocation);
            if (!dir.exists()) {
                // The mkdirs result is not checked; if the directory still doesn't exist, opening
                // the stream throws and the method returns "".
                dir.mkdirs();
            }
            saveFile = new File(fileLocation + "/" + fileName + ".jpg");
            fos = new BufferedOutputStream(new FileOutputStream(saveFile));
            bmp.compress(compressFormat, 90, fos);
            fos.flush();
            return saveFile.getAbsolutePath();
        } catch (Exception e) {
            SelnenorLog.forTag("ImageUtil").e(e);
        } finally {
            IoUtils.closeSilently(fos);
        }
        return "";
    }

    /**
     * save the bitmap to gallery
     *
     * @param bmp      Bitmap needs to save
     * @param fileName file name
     * @return the uri String
     */
    public static String saveBitmapToGallery(Bitmap bmp, String fileName) {
        // Failures on the legacy route return "", while the MediaStore route can return null, so
        // callers should check both.
        if (bmp == null || bmp.getWidth() == 0 || bmp.getHeight() == 0) {
            return "";
        }
        if (fileName == null) {
            fileName = String.valueOf(System.currentTimeMillis());
        }
        try {
            // API 29 and up goes through MediaStore, which writes into shared storage without a
            // direct file path.
            if (BuildInfo.AT_LEAST_29) {
                return saveBitmapToMediaStore(bmp, fileName);
            } else {
                String path = ImageUtil.saveBitmapToFile(bmp, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath(), fileName);
                if (TextUtils.isEmpty(path)) {
                    return "";
                }
                // notify the system to rescan the file
                Uri uri = Uri.fromFile(new File(path));
                AppGlobals.getAppContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                return uri.toString();
            }
        } catch (Exception e) {
            SelnenorLog.forTag("ImageUtil").e(e);
            return "";
        }
    }

    /**
     * A saturation of zero drops all color, so the ImageView draws in grayscale until its color
     * filter is replaced.
     */
    public static void setGrayFilter(ImageView iv) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0F);  //0---little  1---big
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(matrix);
        iv.setColorFilter(colorMatrixColorFilter);
    }

    public static Bitmap createBitmapFromView(View view, int backgroundColor, float zoom) {
        // Passing true fills the whole bitmap with backgroundColor before the view is drawn over
        // it.
        return drawViewToBitmap(view, true, backgroundColor, zoom);
    }

    public static void loadCircleImg(final ImageView view, String url) {
        // Takes the context from the view itself, so the availability check tests the view's own
        // context.
        loadCircleImg(view.getContext(), view, url, R.drawable.svg_pulse_default_avatar);
    }

}
