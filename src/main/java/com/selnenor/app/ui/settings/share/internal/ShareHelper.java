/*
 * Renders a view into a bitmap at scale 1, writes it under the app cache directory with the name
 * "share" on every call, and passes the resulting path to ShareUtils for sharing; any exception is
 * logged and otherwise swallowed.
 */
package com.selnenor.app.ui.settings.share.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import app.share.ShareUtils;

import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.app.common.util.ImageUtil;

public class ShareHelper {

    public static void shareViewByBitmap(Context context, View view) {
        try {
            Bitmap bitmap = ImageUtil.createBitmapFromView(view, 1f);
            String path = ImageUtil.saveBitmapToFile(bitmap, context.getCacheDir().getAbsolutePath(), "share");
            SelnenorLog.t("ShareHelper").v("share path: %s", path);
            ShareUtils.shareFile(context, path);
        } catch (Exception error) {
            SelnenorLog.t("ShareHelper").e(error, "share error");
        }
    }
}
