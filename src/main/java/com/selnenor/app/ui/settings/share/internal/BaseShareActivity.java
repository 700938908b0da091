/*
 * Hosts the shared behavior of share screens. A blurred screenshot is captured by
 * prepareBlurBackground before the screen opens, stored in a static field, used once in onCreate
 * as the window background and then cleared. The screen draws under a transparent status bar and
 * closes with no exit animation. shareNow renders a view and hands it to ShareHelper, while
 * shareSave first asks for storage permission and only then renders the view and writes it into
 * the gallery.
 */
package com.selnenor.app.ui.settings.share.internal;

import app.file.PermissionListener;
import app.file.PermissionRequest;
import app.file.StoragePermissions;
import app.log.Toast2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.app.R;
import com.selnenor.app.common.util.DialogUtils;
import com.selnenor.app.common.util.ImageUtil;
import com.selnenor.app.ui.base.BaseActivity;

import java.util.List;

public abstract class BaseShareActivity extends BaseActivity {

    /** 截图背景 */
    public static Bitmap blurBackground;

    protected static final String KEY_FROM_PAGE = "from_page";

    public static Logger2 getSaveLog(BaseShareActivity activity) {
        return activity.log();
    }

    public static Logger2 getErrorLog(BaseShareActivity activity) {
        return activity.log();
    }

    /**
     * @return false if capture fail
     */
    public static boolean prepareBlurBackground(Activity activity) {
        // Any exception from the capture leaves the field null, so the next onCreate keeps the
        // default window background.
        boolean isSucceed = true;
        try {
            blurBackground = ImageUtil.captureBlurScreen(activity);
        } catch (Exception error) {
            SelnenorLog.t("BaseShareActivity").e(error);
            blurBackground = null;
            isSucceed = false;
        }
        return isSucceed;
    }

    protected String mFromPage;

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations makes the screen close with no transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the starting intent carries no from_page extra.
        mFromPage = getIntent().getStringExtra(KEY_FROM_PAGE);
        if (blurBackground != null) {
            // 炫酷背景
            Window window = getWindow();
            window.setBackgroundDrawable(new BitmapDrawable(blurBackground));
            // Cleared right away so a later share screen opened without a fresh capture does not
            // reuse an old screenshot.
            blurBackground = null;
        }
    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings windowSettings) {
        super.onWindowSettingsCreate(windowSettings);
        windowSettings
                .setLayoutStatusBar()
                .setStatusBarTransparent()
        ;
    }

    public void shareNow(View view) {
        ShareHelper.shareViewByBitmap(this, view);
    }

    public void shareSave(View view) {
        log().v("shareSave");
        // Rendering and saving happen only in onGranted; a failure there is only logged and no
        // success toast appears, and a denial just shows the permission alert dialog.
        PermissionRequest.with(this)
                .permission(StoragePermissions.STORAGE)
                .request(new PermissionListener() {
                    @Override
                    public void onGranted() {
                        try {
                            Bitmap bitmap = ImageUtil.createBitmapFromView(view, 1f);
                            // Each save gets a distinct name from the current time in
                            // milliseconds, e.g. "selnenor_share_1700000000000".
                            String path = ImageUtil.saveBitmapToGallery(bitmap, "selnenor_share_" + System.currentTimeMillis());
                            getSaveLog(BaseShareActivity.this).v("save path: %s", path);
                            Toast2.success(getString(R.string.shareSavedsuccessfully));
                        } catch (Exception error) {
                            getErrorLog(BaseShareActivity.this).e(error, "save error");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionList, boolean doNotAskAgain) {
                        DialogUtils.showPermissionAlertDialog(BaseShareActivity.this);
                    }
                });
    }
}
