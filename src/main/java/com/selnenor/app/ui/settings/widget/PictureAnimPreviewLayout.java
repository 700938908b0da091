/*
 * Full-screen overlay that previews an image by animating it out of a thumbnail's on-screen
 * bounds. show stores the activity, makes the overlay visible, loads the url into the
 * SmoothImageView with Glide and starts transformIn from the thumbnail's rect. dismiss runs
 * transformOut and hides the overlay when it completes. The animating flag is set before each
 * transform and cleared in its completion callback, and both show and dismiss return at once while
 * it is set. A click anywhere on the overlay dismisses it while it is showing.
 */
package com.selnenor.app.ui.settings.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.app.R;

import com.bumptech.glide.request.RequestOptions;

public class PictureAnimPreviewLayout extends FrameLayout {
    /**
     * Set by show and used by both transform callbacks to hide and restore the status bar.
     */
    public SelnenorActivity activity;

    public View previewView;
    public SmoothImageView imageView;

    public boolean animating;

    public PictureAnimPreviewLayout(Context context) {
        this(context, null);
    }

    public PictureAnimPreviewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureAnimPreviewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Visibility becomes GONE only when the exit transform completes, so isShowing stays true
     * while the image shrinks back.
     */
    public void dismiss() {
        if (animating) {
            return;
        }
        animating = true;
        imageView.transformOut(new SmoothImageView.TransformListener() {
            @Override
            public void onTransformCompleted(SmoothImageView.Status status) {
                animating = false;
                setVisibility(GONE);
            }

            @Override
            public void onTransformStart(SmoothImageView.Status status) {
                // The status bar and the transparent backgrounds are restored when the exit
                // starts, so the image shrinks back over a cleared overlay.
                activity.setStatusBarHide(false);
                imageView.setBackgroundColor(getResources().getColor(R.color.transparent));
                previewView.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        });
    }

    public void initViews(Context context) {
        View.inflate(context, R.layout.layout_picture_anim_preview, this);
        previewView = findViewById(R.id.preview_view);
        imageView = findViewById(R.id.img);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (isShowing()) {
                    dismiss();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Both VISIBLE and INVISIBLE count as showing.
     */
    public boolean isShowing() {
        return getVisibility() != GONE;
    }

    public void show(SelnenorActivity activity, ImageView fromView, String url) {
        // A missing activity, view or url, or a transform already running, makes this return
        // without changing any state.
        if (activity == null || fromView == null || TextUtils.isEmpty(url) || animating) {
            return;
        }
        this.activity = activity;

        setVisibility(VISIBLE);

        Rect thumbRect = new Rect();
        // Fills the thumbnail's visible area in window coordinates; this rect is where transformIn
        // starts.
        fromView.getGlobalVisibleRect(thumbRect);

        // Glide loads asynchronously, so the transform below starts without waiting for the image.
        Glide.with(getContext()).load(url).apply(RequestOptions.centerInsideTransform()).into(imageView);
        // Set before the transform starts, so a click during the entry animation cannot start
        // dismiss.
        animating = true;
        imageView.setThumbRect(thumbRect);
        imageView.transformIn(new SmoothImageView.TransformListener() {
            @Override
            public void onTransformCompleted(SmoothImageView.Status status) {
                animating = false;
            }

            @Override
            public void onTransformStart(SmoothImageView.Status status) {
                activity.setStatusBarHide(true);
                imageView.setBackgroundColor(getResources().getColor(R.color.navigation_background_color));
                previewView.setBackgroundColor(getResources().getColor(R.color.navigation_background_color));
            }
        });
    }
}
