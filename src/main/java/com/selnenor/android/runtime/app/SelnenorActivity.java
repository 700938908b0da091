/*
 * Base activity that wraps every subclass layout in a FitWindowFrameLayout root and drives system
 * bar appearance from a WindowSettings object. In onCreate the subclass hook
 * onWindowSettingsCreate fills the settings first. Then applySystemUi turns them into window
 * flags, and initRootView builds the root, whose inset listener offsets the content and paints a
 * status bar strip. Both setContentView overrides add into that root, so they work only after
 * onCreate has run. Keyboard visibility is published as LiveData, and file picking, camera capture
 * and permission requests each keep one pending callback that the result handler clears.
 */
package com.selnenor.android.runtime.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selnenor.app.R;
import app.file.FileSelectListener;
import app.file.PermissionListener;
import app.file.PermissionUtils;
import app.util.BuildInfo;
import app.util.DensityUtils;

import com.selnenor.android.runtime.fitwindow.FitWindowFrameLayout;
import com.selnenor.android.runtime.fitwindow.WindowFitTarget;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;

import java.util.Arrays;
import java.util.List;

public class SelnenorActivity extends AppCompatActivity {
    /**
     * Gates the lifecycle debug logs; being static, one setting covers every instance of every
     * subclass.
     */
    protected static boolean DEBUG = false;

    /**
     * Matched in onRequestPermissionsResult to pick out requests made by requestPermissions here.
     */
    private static final int REQUEST_PERMISSION_CODE = 10001;

    /**
     * Latest view passed to setContentView; the inset listener adjusts its top margin.
     */
    private View mContentView;

    public Context mContext;

    /**
     * True from onResume until onStop, so a paused but still visible activity still reads as on
     * foreground.
     */
    private boolean mIsOnForeground;

    private FitWindowFrameLayout mRootView;

    /**
     * StatusBar color view
     */
    private View mStatusInsetView;

    private final WindowSettings mWindowSettings = new WindowSettings();

    /**
     * Starts at FALSE and is only ever set from a boolean, so it is never null and unboxing it
     * cannot fail.
     */
    private final MutableLiveData<Boolean> mKeyboardState = new MutableLiveData<>(Boolean.FALSE);

    /**
     * Shared by the file picker and the camera launcher: starting either request replaces any
     * callback still pending from the other.
     */
    private FileSelectListener mOnFileChooseCallback;
    /**
     * Only one permission request can be pending; a new request replaces the listener of an
     * unanswered one.
     */
    private PermissionListener mOnPermissionCallback;


    /**
     * Registered as a field initializer so registration happens before the activity is started, as
     * the activity result API requires.
     */
    private final ActivityResultLauncher<String[]> mFilePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.OpenDocument(),
            new ActivityResultCallback<Uri>() {
                @Override
                public void onActivityResult(Uri uri) {
                    if (uri != null && mOnFileChooseCallback != null) {
                        mOnFileChooseCallback.onFileSelect(uri);
                    }
                    // Cleared after every result, including a cancelled pick that delivers a null
                    // uri, so the callback fires at most once.
                    mOnFileChooseCallback = null;
                }
            }
    );

    private final ActivityResultLauncher<Intent> mTakeCameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled or failed capture returns here without calling or clearing the
                    // callback; it stays until the next request replaces it.
                    if (result.getResultCode() != Activity.RESULT_OK) {
                        return;
                    }
                    if (mOnFileChooseCallback != null) {
                        // StartActivityForResult gives no Uri, so a successful capture is reported
                        // with null.
                        mOnFileChooseCallback.onFileSelect(null);
                    }
                    mOnFileChooseCallback = null;
                }
            }
    );

    public SelnenorActivity() {
    }

    /**
     * Rebuilds the decor flags from their current value: each setting sets or clears its own bit,
     * and a null Boolean setting leaves its bit as it was. For example, statusBarLight null with
     * navigationLight true keeps the light status bit untouched and sets the light navigation bit.
     */
    private void applySystemUi(WindowSettings settings) {

        final Window window = getWindow();
        final View decorView = getWindow().getDecorView();

        int flag = decorView.getSystemUiVisibility();

        // Content always lays out behind the status bar; the root view's inset listener then
        // decides whether to push it back down.
        flag = flag | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

        if (BuildInfo.AT_LEAST_28) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Lets content extend into display cutouts on the short edges of the screen.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }

        if (BuildInfo.AT_LEAST_21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 状态栏本身透明，颜色由 mStatusInsetView 绘制
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        if (settings.statusBarHide) {
            flag |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        } else {
            flag &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;
        }

        if (settings.statusBarLight != null) {
            if (settings.statusBarLight) {
                flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flag &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }

        // Either flag asks for layout behind the navigation bar, matching isLayoutNavigation.
        if (settings.layoutFullScreen || settings.layoutNavigation) {
            flag |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        } else {
            flag &= ~View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }

        if (BuildInfo.AT_LEAST_21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // An explicit color wins over navigationTransparent, and with neither set the
            // navigation bar color is left unchanged.
            if (settings.navigationColor != null) {
                window.setNavigationBarColor(settings.navigationColor);
            } else if (settings.navigationTransparent) {
                window.setNavigationBarColor(Color.TRANSPARENT);
            }
        }

        if (settings.navigationLight != null) {
            if (settings.navigationLight) {
                flag |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                flag &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
        }

        // Only ever sets the hide bit; with navigationHide false, a hide bit already present in
        // the decor flags is kept.
        if (settings.navigationHide) {
            flag |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }

        // Immersive modes apply only with layoutFullScreen, and immersive takes precedence over
        // immersiveSticky when both are set.
        if (settings.layoutFullScreen) {
            if (settings.immersive) {
                flag |= View.SYSTEM_UI_FLAG_IMMERSIVE;
            } else if (settings.immersiveSticky) {
                flag |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }
        }

        // LAYOUT_STABLE is always added so reported insets keep their size as the bars hide and
        // show.
        decorView.setSystemUiVisibility(flag | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Posts only on change, so observers are not called again on every layout pass.
     */
    private void updateKeyboardState(boolean visible) {
        if (mKeyboardState.getValue() != visible) {
            mKeyboardState.setValue(visible);
        }
    }

    private void initRootView() {
        mRootView = new FitWindowFrameLayout(this, mWindowSettings);
        mRootView.setId(R.id.selnenor_activity_root_view_id);
        mRootView.setBackgroundColor(getResources().getColor(R.color.background_level0));
        mRootView.setOnWindowFitListener(new WindowFitTarget.WindowFitListener() {
            @Override
            public void onWindowFitInsets(Rect insets) {
                if (mContentView != null) {
                    FrameLayout.LayoutParams lpContentView = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
                    lpContentView.topMargin = mWindowSettings.isLayoutStatusBar() ? 0 : insets.top;
                    mContentView.setLayoutParams(lpContentView);
                }

                // The status strip shows only when content sits below the status bar and a
                // statusBarColor was set; otherwise it is hidden or never created.
                if (mWindowSettings.isLayoutStatusBar() || mWindowSettings.statusBarColor == null) {
                    if (mStatusInsetView != null) {
                        mStatusInsetView.setVisibility(View.GONE);
                    }
                } else {
                    // Created lazily on the first inset pass and resized on later ones, because
                    // its height is the current top inset.
                    if (mStatusInsetView == null) {
                        mStatusInsetView = new View(SelnenorActivity.this);
                        mStatusInsetView.setBackgroundColor(mWindowSettings.statusBarColor);
                        mRootView.addView(mStatusInsetView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, insets.top));
                    } else {
                        mStatusInsetView.setBackgroundColor(mWindowSettings.statusBarColor);
                        FrameLayout.LayoutParams lpStatusBar = (FrameLayout.LayoutParams) mStatusInsetView.getLayoutParams();
                        lpStatusBar.height = insets.top;
                        mStatusInsetView.setLayoutParams(lpStatusBar);
                        mStatusInsetView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        final Rect r = new Rect();
                        mRootView.getWindowVisibleDisplayFrame(r);

                        // Root height minus visible frame height estimates the keyboard's space.
                        // For example, a 2400 px root and a 1500 px visible frame give 900, which
                        // exceeds a 450 px threshold, so the keyboard counts as visible.
                        int heightDiff = mRootView.getRootView().getHeight() - (r.bottom - r.top);
                        updateKeyboardState(heightDiff > DensityUtils.dp2Px(150f));
                    }
                });

        // Calls super directly, because the overridden setContentView would add the root into
        // itself.
        super.setContentView(mRootView);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            // release 包吞掉分发异常，其他包依旧抛出
            if (!BuildInfo.isBuildRelease()) {
                throw e;
            }
        }

        // Reached only after a release build swallowed an exception; the event is then reported as
        // consumed.
        return true;
    }

    public final LiveData<Boolean> getKeyboardState() {
        return mKeyboardState;
    }

    public final FitWindowFrameLayout getRootView() {
        return mRootView;
    }

    public final WindowSettings getWindowSettings() {
        return mWindowSettings;
    }

    public final boolean isKeyboardVisible() {
        return mKeyboardState.getValue();
    }

    public boolean isOnForeground() {
        return mIsOnForeground;
    }

    /**
     * The tag follows the runtime subclass name, so each screen logs under its own tag.
     */
    public Logger2 log() {
        return SelnenorLog.t(getClass().getSimpleName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (DEBUG) {
            log().d("onCreate");
        }

        // Order matters: the hook fills the settings before applySystemUi reads them, and
        // initRootView hands the same object to the root for inset handling.
        onWindowSettingsCreate(mWindowSettings);
        applySystemUi(mWindowSettings);
        initRootView();

        new FrameTrace(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (DEBUG) {
            log().d("onDestroy");
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (DEBUG) {
            log().d("onNewIntent");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (DEBUG) {
            log().d("onPause");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_PERMISSION_CODE) {
            SelnenorLog.t("SelnenorPermissions").d(
                            "onRequestPermissionsResult, permissions=%s, grantResults=%s",
                            Arrays.toString(permissions),
                            Arrays.toString(grantResults));
            // Read and cleared before invoking, so a callback that starts a new request keeps its
            // new listener instead of having it wiped.
            PermissionListener listener = mOnPermissionCallback;
            mOnPermissionCallback = null;
            // Every requested permission must be granted. An interrupted request delivers empty
            // arrays and is reported through onDenied.
            if (permissions.length > 0
                    && PermissionUtils.getGrantedPermissions(permissions, grantResults).size() == permissions.length) {
                if (listener != null) {
                    listener.onGranted();
                }
            } else {
                List<String> deniedPermissions = PermissionUtils.getDeniedPermissions(permissions, grantResults);
                if (listener != null) {
                    listener.onDenied(deniedPermissions, PermissionUtils.isPermissionPermanentDenied(this, deniedPermissions));
                }
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (DEBUG) {
            log().d("onRestart");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsOnForeground = true;
        if (DEBUG) {
            log().d("onResume");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (DEBUG) {
            log().d("onStart");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsOnForeground = false;
        if (DEBUG) {
            log().d("onStop");
        }
    }

    /**
     * contentTypes go to the OpenDocument contract as the allowed MIME types; the callback runs
     * only for a non-null result uri.
     */
    public final void requestChooseFile(final String[] contentTypes, FileSelectListener callback) {
        mOnFileChooseCallback = callback;
        mFilePickerLauncher.launch(contentTypes);
    }

    /**
     * Below API 23, or with a null listener or list, this returns at once and the listener is
     * never called.
     */
    public final void requestPermissions(PermissionListener listener, List<String> permissions) {
        if (!BuildInfo.AT_LEAST_23 || listener == null || permissions == null) {
            return;
        }

        SelnenorLog.t("SelnenorPermissions").d("activity requestPermissions: %s", permissions.toString());
        String[] permissionArr = permissions.toArray(new String[permissions.size()]);
        mOnPermissionCallback = listener;
        requestPermissions(permissionArr, REQUEST_PERMISSION_CODE);
    }

    public final void requestTakeCamera(Intent takePictureIntent, FileSelectListener callback) {
        mOnFileChooseCallback = callback;
        mTakeCameraLauncher.launch(takePictureIntent);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflates against mRootView with attachToRoot false so layout params are generated for
        // that parent, then hands off to setContentView(View) to add it.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, mRootView, false));
    }

    public final void setNavigationColor(int color) {
        mWindowSettings.setNavigationColor(color).apply();
    }

    public final void setNavigationLight(boolean navigationLight) {
        mWindowSettings.setNavigationLight(navigationLight).apply();
    }

    /**
     * applySystemUi does not read statusBarColor; the new color reaches mStatusInsetView only
     * through the inset listener.
     */
    public final void setStatusBarColor(int color) {
        mWindowSettings.setStatusBarColor(color).apply();
    }

    public final void setStatusBarHide(boolean hide) {
        mWindowSettings.setStatusBarHide(hide).apply();
    }

    /**
     * Unlike the other setters, this edits the decor flags directly and leaves mWindowSettings
     * unchanged, so a later apply() with a non-null statusBarLight resets this bit.
     */
    public final void setStatusBarLight(boolean statusBarLight) {
        final View decorView = getWindow().getDecorView();
        int flag = decorView.getSystemUiVisibility();
        if (statusBarLight) {
            flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flag &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flag);
    }

    /**
     * findViewById returns null for an id not in the hierarchy, and setText then throws.
     */
    public final void setText(int id, int textId) {
        final TextView textView = (TextView) findViewById(id);
        textView.setText(textId);
    }

    @Override
    public void setContentView(View view) {
        // Each call adds another child to the root rather than replacing the previous one;
        // mContentView tracks only the latest.
        mContentView = view;
        mRootView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public final void setText(int id, CharSequence text) {
        final TextView textView = (TextView) findViewById(id);
        textView.setText(text);
    }

    /**
     * Subclass hook run in onCreate before the system UI is applied and the root is built;
     * settings changed here take effect at creation.
     */
    public void onWindowSettingsCreate(WindowSettings settings) {
    }

    /**
     * Inner rather than static so apply() can reach the owning activity's applySystemUi. Boxed
     * fields use null for unset: a null light flag leaves the system bit alone, a null
     * statusBarColor hides the strip, and a null navigationColor defers to navigationTransparent.
     */
    public final class WindowSettings {
        public boolean layoutFullScreen;
        public boolean layoutStatusBar;
        public boolean layoutNavigation;
        public boolean statusBarTransparent;
        public Integer statusBarColor;
        public Boolean statusBarLight;
        public boolean statusBarHide;
        public boolean navigationTransparent;
        public Integer navigationColor;
        public Boolean navigationLight;
        public boolean navigationHide;
        public boolean immersive;
        public boolean immersiveSticky;

        public WindowSettings() {
        }

        /**
         * Rewrites only the window flags; the status strip and the content margin change only when
         * the root reports insets.
         */
        public void apply() {
            applySystemUi(this);
        }

        public boolean isLayoutFullScreen() {
            return layoutFullScreen;
        }

        public boolean isLayoutNavigation() {
            return layoutNavigation || layoutFullScreen;
        }

        /**
         * layoutFullScreen implies both layout flags, so the content margin and status strip
         * follow it too.
         */
        public boolean isLayoutStatusBar() {
            return layoutStatusBar || layoutFullScreen;
        }

        /**
         * Only turns immersive on, and it has effect only together with layoutFullScreen.
         */
        public WindowSettings setImmersive() {
            this.immersive = true;
            return this;
        }

        public WindowSettings setImmersiveSticky() {
            this.immersiveSticky = true;
            return this;
        }

        public WindowSettings setLayoutFullScreen(boolean layoutFullScreen) {
            this.layoutFullScreen = layoutFullScreen;
            return this;
        }

        public WindowSettings setLayoutNavigation() {
            this.layoutNavigation = true;
            return this;
        }

        public WindowSettings setLayoutStatusBar() {
            this.layoutStatusBar = true;
            return this;
        }

        /**
         * Paired with setNavigationTransparent: each clears the other, so applySystemUi sees a
         * single choice.
         */
        public WindowSettings setNavigationColor(int color) {
            this.navigationColor = color;
            this.navigationTransparent = false;
            return this;
        }

        public WindowSettings setNavigationHide(boolean navigationHide) {
            this.navigationHide = navigationHide;
            return this;
        }

        public WindowSettings setNavigationLight(boolean navigationLight) {
            this.navigationLight = navigationLight;
            return this;
        }

        public WindowSettings setNavigationTransparent() {
            this.navigationTransparent = true;
            this.navigationColor = null;
            return this;
        }

        /**
         * Paired with setStatusBarTransparent: each clears the other, and a null color hides the
         * status strip.
         */
        public WindowSettings setStatusBarColor(int color) {
            this.statusBarColor = color;
            this.statusBarTransparent = false;
            return this;
        }

        public WindowSettings setStatusBarHide(boolean statusBarHide) {
            this.statusBarHide = statusBarHide;
            return this;
        }

        public WindowSettings setStatusBarLight(boolean statusBarLight) {
            this.statusBarLight = statusBarLight;
            return this;
        }

        public WindowSettings setStatusBarTransparent() {
            this.statusBarTransparent = true;
            this.statusBarColor = null;
            return this;
        }
    }
}
