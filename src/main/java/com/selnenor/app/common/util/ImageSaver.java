package com.selnenor.app.common.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.selnenor.app.R;

import app.log.Toast2;
import app.util.ThreadUtils;

/**
 * Saves a picture from the network into the gallery.
 */
public class ImageSaver {

    private ImageSaver() {
    }

    /**
     * Loads the image at url off the main thread and saves it to the gallery; a toast tells the
     * outcome.
     */
    public static void downloadImg(Context context, String url) {
        final Context appContext = context.getApplicationContext();
        ThreadUtils.runOnBackground(() -> {
            String saved;
            try {
                Bitmap bitmap = Glide.with(appContext).asBitmap().load(url).submit().get();
                saved = ImageUtil.saveBitmapToGallery(bitmap, "img_" + System.currentTimeMillis() + ".jpg");
            } catch (Exception e) {
                saved = null;
            }
            final boolean ok = saved != null && !saved.isEmpty();
            ThreadUtils.runOnMainThread(() -> {
                if (ok) {
                    Toast2.success(appContext.getString(R.string.shareSavedsuccessfully));
                } else {
                    Toast2.error("save error");
                }
            });
        });
    }
}
