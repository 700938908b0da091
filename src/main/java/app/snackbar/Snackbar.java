/*
 * Shows a SnackbarView pinned to the top of a given FrameLayout. The constructor creates the view
 * with the short duration, and the setters forward message, style and duration to it. show adds
 * the view to the container, after which the view animates itself in, schedules its own auto-hide
 * and removes itself. A duration set after show has no effect once the entrance animation has
 * finished.
 */
package app.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import app.util.DensityUtils;

/**
 * App级展示的Snackbar
 * 顶部样式
 */
public class Snackbar {

    public static final int LENGTH_SHORT = 0;
    public static final int LENGTH_LONG = 1;

    public static final int STYLE_SUCCESS = 1;
    public static final int STYLE_ERROR = 2;
    public static final int STYLE_WARN = 3;
    public static final int STYLE_INFO = 4;

    /**
     * 父容器
     */
    private final FrameLayout container;

    /**
     * Snackbar的View
     */
    SnackbarView view;

    /**
     * The container is where show attaches the view, and it must be laid out on screen for the
     * position check in show to be meaningful.
     */
    public Snackbar(Context context, FrameLayout container) {
        this.container = container;
        this.view = new SnackbarView(context);
        // New snackbars start with the 2000 ms duration, and the view's constructor has already
        // applied STYLE_INFO.
        setDuration(LENGTH_SHORT);
    }

    public void dismiss(boolean animate) {
        if (view != null) {
            view.dismiss(animate);
        }
    }

    /**
     * Only LENGTH_SHORT maps to 2000 ms, and every other value, not just LENGTH_LONG, maps to 3500
     * ms.
     */
    public void setDuration(int duration) {
        if (duration == LENGTH_SHORT) {
            view.setDuration(2000);
        } else {
            view.setDuration(3500);
        }
    }

    public void setMessage(String message) {
        view.setMessage(message);
    }

    public void setStyle(int style) {
        view.setStyle(style);
    }

    public void show() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        lp.gravity = Gravity.TOP;
        int[] location = new int[2];
        container.getLocationOnScreen(location);
        // When the container's top is more than 20 dp below the top of the screen, the layout's
        // statusHolder view is hidden, so its spacing is dropped.
        if (location[1] > DensityUtils.dp2Px(20.0F)) {
            view.hideStatusHolderView();
        }

        // Adding the view triggers its layout, which starts the entrance animation.
        container.addView(view, lp);
    }

}
