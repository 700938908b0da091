package app.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes over a view's window, so a page can scroll its input
 * into sight. The keyboard counts as open while it covers more than a sixth of the root view.
 */
public class ScrollVisibilityWatcher {

    /** Receives true when the keyboard opens and false when it closes. */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    private VisibilityListener listener;
    private boolean keyboardVisible;

    public ScrollVisibilityWatcher registerView(final View view) {
        final View root = view.getRootView();
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect frame = new Rect();

            @Override
            public void onGlobalLayout() {
                root.getWindowVisibleDisplayFrame(frame);
                int height = root.getHeight();
                if (height == 0) {
                    return;
                }
                boolean visible = height - frame.bottom > height / 6;
                if (visible != keyboardVisible) {
                    keyboardVisible = visible;
                    if (listener != null) {
                        listener.onVisibilityChanged(visible);
                    }
                }
            }
        });
        return this;
    }

    public ScrollVisibilityWatcher setVisibilityListener(VisibilityListener listener) {
        this.listener = listener;
        return this;
    }
}
