/*
 * Base dialog for four layout styles: normal, bottom, top and full screen. The style given at
 * construction picks a theme through getThemeResId and, in onCreate, the window size and gravity;
 * onCreate inflates the subclass layout, hands it to onCreateView and then sets it as content.
 * addSystemWindowFit and setMaxHeight only take effect if called before onCreate runs.
 * setStatusBarLight and setLayoutFullScreen change system UI flags on the decor view.
 */
package com.selnenor.android.runtime.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.util.BuildInfo;

import com.selnenor.app.R;

/**
 * base dialog
 */
public abstract class BaseDialog extends AppCompatDialog {

    public static final int STYLE_NORMAL = 1;
    public static final int STYLE_BOTTOM = 2;
    public static final int STYLE_FULLSCREEN = 3;
    public static final int STYLE_TOP = 4;

    /**
     * One of the STYLE_ constants; any other value gets the root theme and is handled like
     * STYLE_NORMAL in onCreate.
     */
    public final int style;

    protected final Context mContext;
    public View rootView;
    /**
     * Read only for STYLE_FULLSCREEN, where it pads the root by the system bar insets.
     */
    public boolean systemWindowFit;
    /**
     * Window height in pixels for every style except full screen; 0 or less means WRAP_CONTENT.
     */
    public int maxHeight;

    public BaseDialog(@NonNull Context context) {
        this(context, STYLE_NORMAL);
    }

    public BaseDialog(@NonNull Context context, int style) {
        this(context, style, getThemeResId(style));
    }

    public BaseDialog(@NonNull Context context, int style, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        this.style = style;
    }

    public static int getThemeResId(int style) {
        // STYLE_NORMAL and STYLE_TOP share the root theme; STYLE_TOP differs only by the window
        // changes made in onCreate.
        if (style == STYLE_BOTTOM) {
            return R.style.SelnenorBottomDialog;
        } else if (style == STYLE_FULLSCREEN) {
            return R.style.SelnenorFullScreenDialog;
        }
        return R.style.SelnenorDialogRoot;
    }

    /**
     * id for the dialog layout
     *
     * @return layout id
     */
    public abstract int getLayoutResId();

    /**
     * called from {@link #onCreate(Bundle)} with the inflated root view
     *
     * @param view the dialog layout view
     */
    public abstract void onCreateView(View view);

    /**
     * when status bar text's a light color, you can call the method to set status bar text color black(dark text color)
     */
    public final void setStatusBarLight(boolean isDarkTextColor) {
        View viewDecor = getWindow().getDecorView();
        int flag = viewDecor.getSystemUiVisibility();
        if (isDarkTextColor) {
            // Setting the bit asks for dark status bar icons; clearing it with the inverted mask
            // keeps every other flag as it was.
            flag = flag | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flag = flag & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        viewDecor.setSystemUiVisibility(flag);
    }

    public final void addSystemWindowFit() {
        this.systemWindowFit = true;
    }

    public View buildRootView() {
        return LayoutInflater.from(mContext).inflate(getLayoutResId(), null);
    }

    @Override
    public <T extends View> T findViewById(int id) {
        // Works only after onCreate has assigned rootView.
        return rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Unlike BaseBottomSheetDialog, the parent onCreate runs before the layout is built here.
        super.onCreate(savedInstanceState);
        rootView = buildRootView();
        onCreateView(rootView);
        setContentView(rootView);
        if (style == STYLE_FULLSCREEN) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (systemWindowFit) {
                ViewCompat.setOnApplyWindowInsetsListener(rootView, new OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                        Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                        // Only top and bottom padding are replaced by the bar insets while left
                        // and right padding stay; because the value replaces rather than adds,
                        // repeated inset dispatches do not stack. For example, a 24 px status bar
                        // and a 48 px navigation bar give padding top 24 and bottom 48.
                        v.setPadding(rootView.getPaddingLeft(),
                                systemInsets.top,
                                rootView.getPaddingRight(),
                                systemInsets.bottom);
                        // Returns the insets unchanged rather than consumed.
                        return insets;
                    }
                });
            }
        } else {
            // For example, maxHeight 600 gives a 600 px tall window, while maxHeight 0 gives one
            // that wraps its content.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    maxHeight <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : maxHeight);
        }
        if (style == STYLE_BOTTOM) {
            getWindow().setGravity(Gravity.BOTTOM);
        } else if (style == STYLE_TOP) {
            Window window = getWindow();
            // On API 21 and later the status bar is made transparent and the window draws the
            // system bar backgrounds.
            if (BuildInfo.AT_LEAST_21) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
            getWindow().setGravity(Gravity.TOP);
        }
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public final void setLayoutFullScreen() {
        Window window = this.getWindow();
        View rootView = window.getDecorView();
        int flag = rootView.getSystemUiVisibility();
        // Hides the status bar and lets the layout extend under it; OR-ing keeps the existing
        // flags.
        flag |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        rootView.setSystemUiVisibility(flag);
        // On API 28 and later the window may also extend into the display cutout along the short
        // edges.
        if (BuildInfo.AT_LEAST_28) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attrs);
        }
    }

}
