/*
 * Shows a floating icon in an app-wide window under a fixed tag and changes its background as it
 * is dragged. It uses one shape at the left edge, another at the right edge and a fully rounded
 * one in between. show builds and shows the window only when none is showing under the tag, and
 * dismiss hides and destroys it. The window reports each move to updatePosition, which compares x
 * with the screen width taken at construction and the width from the last layout.
 */
package com.selnenor.app.ui.alert;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.DensityUtils;
import app.util.DrawableUtils2;

import com.selnenor.app.R;
import com.selnenor.ui.widget.floatwindow.FloatWindow2;
import com.selnenor.ui.widget.floatwindow.FloatViewStateListener;

import app.context.AppGlobals;

public class PriceAlertFloatView extends AppCompatImageView {
    public static final String ALERT_WINDOW_NAME = "price_alert_window";
    public int viewWidth;
    public Drawable roundDrawable;
    public Drawable leftDrawable;
    public Drawable rightDrawable;
    public int screenWidth = 0;
    /**
     * 0 is the left edge, 1 is between the edges and 2 is the right edge; the value always matches
     * the background set in updatePosition.
     */
    public int currentState = 0;
    public int horizontalPadding;
    public int verticalPadding;
    public int edgeSpacing;

    public PriceAlertFloatView(Context context) {
        super(context);
        int backgroundColor = Color.parseColor("#cc11131c");

        // All three drawables use the same color; only the corner arguments differ, giving each
        // edge variant its own rounded corners.
        roundDrawable = DrawableUtils2.createSolidDrawable(context, 17.0F, backgroundColor);
        leftDrawable = DrawableUtils2.createSolidDrawable(context, backgroundColor, 0, 17, 17, 0);
        rightDrawable = DrawableUtils2.createSolidDrawable(context, backgroundColor, 17, 0, 0, 17);

        setBackground(leftDrawable);
        // Starts in the left-edge state to match the background just set.
        currentState = 0;

        setImageResource(R.drawable.ic_share_logo_light);

        horizontalPadding = DensityUtils.dp2Px(context, 12);
        verticalPadding = DensityUtils.dp2Px(context, 10);
        edgeSpacing = DensityUtils.dp2Px(context, 8);
        setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
        );

        screenWidth = DensityUtils.getScreenWidth(getContext());
    }

    /**
     * Looks the window up by tag and does nothing when none exists.
     */
    public static void dismiss() {
        if (FloatWindow2.get(ALERT_WINDOW_NAME) != null) {
            FloatWindow2.get(ALERT_WINDOW_NAME).dismiss();
            FloatWindow2.destroy(ALERT_WINDOW_NAME);
        }
    }

    public static void show() {

        // Returns early when a window is already showing, so repeated calls do not stack windows.
        // A window that exists but is hidden is rebuilt under the same tag.
        if (FloatWindow2.get(ALERT_WINDOW_NAME) != null
                && FloatWindow2.get(ALERT_WINDOW_NAME).isShowing()) {
            return;
        }
        PriceAlertFloatView floatView = new PriceAlertFloatView(AppGlobals.getAppContext());
        FloatWindow2.with(AppGlobals.getAppContext())
                .setView(floatView)
                .setTag(ALERT_WINDOW_NAME)
                .setDesktopShow(true)
                .setMoveType(3)
                .setViewStateListener(new FloatViewStateListener() {
                    @Override
                    public void onPositionUpdate(int x, int y) {
                        floatView.updatePosition(x, y);
                    }

                    @Override
                    public void onShow() { }

                    @Override
                    public void onHide() { }

                    @Override
                    public void onDismiss() { }

                    @Override
                    public void onMoveAnimStart() { }

                    @Override
                    public void onMoveAnimEnd() { }

                    @Override
                    public void onBackToDesktop() { }
                })
                .setOnClickListener((v, touch) -> { })
                .build();

        FloatWindow2.get(ALERT_WINDOW_NAME).show();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Kept for the right-edge test. It is 0 until the first layout, so until then the right
        // state needs an x of at least the full screen width.
        viewWidth = w;
    }

    /**
     * Picks the state from x: 0 or less is the left edge, screenWidth minus viewWidth or more is
     * the right edge, and anything else is the middle. With screenWidth 1080 and viewWidth 120, x
     * 960 is the right edge and x 500 the middle. The background is only reset when the state
     * changes.
     */
    public void updatePosition(int x, int y) {
        if (x <= 0) {
            if (currentState != 0) {
                currentState = 0;
                setBackground(leftDrawable);
            }
        } else if (x >= screenWidth - viewWidth) {
            if (currentState != 2) {
                currentState = 2;
                setBackground(rightDrawable);
            }
        } else {
            if (currentState != 1) {
                currentState = 1;
                setBackground(roundDrawable);
            }
        }
    }

}
