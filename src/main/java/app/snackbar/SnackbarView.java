/*
 * A top notification view: it inflates a layout with an icon and a title, and picks the background
 * color and icon from a style constant. On the first layout after it is attached, it slides and
 * fades in. When that finishes, it posts an auto-hide after the set duration. Hiding fades it out
 * and then removes it from its parent. showAnimator, hideAnimator, entranceStarted and the
 * main-thread handler carry state across these steps, and dismiss can cut the sequence short at
 * any point.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.insets.InsetsUtils;

import app.context.DrawableIds;
import app.context.LayoutIds;
import com.selnenor.app.R;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * Snackbar View
 */
public class SnackbarView extends FrameLayout {

    private ImageView icon;
    private TextView messageView;
    /**
     * The duration is in milliseconds, and 0 or a negative value disables auto-hide, so the view
     * stays until dismiss is called.
     */
    private long duration;
    private ViewPropertyAnimator showAnimator;
    private ViewPropertyAnimator hideAnimator;
    /**
     * This flag is reset on detach, so re-attaching the view plays the entrance again.
     */
    private boolean entranceStarted;

    public SnackbarView(Context context) {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(LayoutIds.layout_selnenor_tsnackbar, this);
        icon = rootView.findViewById(R.id.img_icon);
        messageView = rootView.findViewById(R.id.tv_title);
        // Applying a style here means the background and icon are set even if the caller never
        // calls setStyle.
        setStyle(Snackbar.STYLE_INFO);
    }

    public void dismiss(boolean animate) {
        // Any pending auto-hide is dropped first, so it cannot fire after an explicit dismiss.
        handler.removeCallbacksAndMessages(null);

        // An animated dismiss while a fade-out is already running returns, so the fade is not
        // restarted.
        if (animate) {
            if (hideAnimator != null) {
                return;
            }
            hideWithAnimation();
        } else {
            // A non-animated dismiss stops a running fade and detaches the view right away.
            if (hideAnimator != null) {
                hideAnimator.cancel();
            }
            removeFromParent();
        }
    }

    /**
     * Created on the main looper, so the delayed auto-hide runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private void showWithAnimation() {
        int statusBarHeight = InsetsUtils.getStatusBarHeight();
        // The start offset is the view height minus the status bar height, clamped at 0 and
        // negated. For example, a height of 200 with a status bar of 60 starts at -140 and slides
        // to 0, while a view no taller than the status bar only fades in.
        int offscreenOffset = -Math.max(0, getHeight() - statusBarHeight);
        this.setTranslationY(offscreenOffset);
        this.setAlpha(0);

        showAnimator = animate()
                .translationY(0)
                .alpha(1f)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(240)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The auto-hide countdown starts only after the view is fully shown, so it
                        // becomes visible for roughly 240 ms plus the duration.
                        showAnimator = null;
                        scheduleAutoDismiss();
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Empty override
                    }
                });
        showAnimator.start();
    }

    private void hideWithAnimation() {
        // Hiding only fades the alpha, and the vertical translation is not reversed.
        hideAnimator = animate()
                .alpha(0)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(240)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Removing the view and clearing hideAnimator lets a later animated
                        // dismiss run again.
                        removeFromParent();
                        hideAnimator = null;
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Empty override
                    }
                });
        hideAnimator.start();
    }

    private void scheduleAutoDismiss() {
        // The posted runnable is removed by dismiss through removeCallbacksAndMessages.
        if (duration > 0) {
            handler.postDelayed(() -> hideWithAnimation(), duration);
        }
    }

    private void removeFromParent() {
        ViewParent parent = getParent();
        // The instanceof test alone already excludes null.
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing this flag lets the next attach and layout replay the entrance animation.
        entranceStarted = false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The entrance animation starts on the first layout pass after attach, because the height
        // is known only after layout.
        if (!entranceStarted) {
            entranceStarted = true;
            showWithAnimation();
        }
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setStyle(int style) {
        int bgColor = getStyleColor(style);
        int iconRes = getStyleIcon(style);
        setBackgroundColor(bgColor);
        icon.setImageResource(iconRes);
    }

    /**
     * STYLE_SUCCESS and any unlisted style value keep the success color set here.
     */
    private int getStyleColor(int style) {
        int result = getContext().getColor(R.color.snack_bg_success);
        switch (style) {
            case Snackbar.STYLE_INFO:
                result = getContext().getColor(R.color.snack_bg_info);
                break;
            case Snackbar.STYLE_ERROR:
                result = getContext().getColor(R.color.snack_bg_error);
                break;
            case Snackbar.STYLE_WARN:
                result = getContext().getColor(R.color.snack_bg_warn);
                break;
        }

        return result;
    }

    private int getStyleIcon(int style) {
        // The success icon is also the fallback for any unlisted style value.
        int result = DrawableIds.ic_toast_success_svg;
        switch (style) {
            case Snackbar.STYLE_ERROR:
                result = DrawableIds.ic_toast_error_svg;
                break;
            case Snackbar.STYLE_WARN:
            // STYLE_WARN and STYLE_INFO share the info icon, even though their background colors
            // differ.
            case Snackbar.STYLE_INFO:
                result = DrawableIds.ic_toast_info_svg;
                break;
        }

        return result;
    }

    public void hideStatusHolderView() {
        // This assumes the inflated layout contains a statusHolder view, and it hides that view.
        View statusHolder = findViewById(R.id.statusHolder);
        statusHolder.setVisibility(GONE);
    }

}
