/*
 * Keeps floating windows in a static map by tag and drives each one through a Builder and a
 * Controller. build() first destroys any window already under the tag, then registers a new
 * Controller, which sets up overlay layout params and attaches the drag listener but puts nothing
 * on screen. show() adds the view to the WindowManager once and after that only makes it visible.
 * dismiss() takes it off the screen, and destroy() also drops it from the map. Every move, whether
 * by drag or by docking, goes through moveTo.
 */
package com.selnenor.ui.widget.floatwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Floating windows drawn over other apps, kept by tag: with(context)...build() makes one,
 * get(tag) finds it and destroy(tag) removes it. A window is shown only while the app holds the
 * permission to draw over other apps.
 */
public class FloatWindow2 {
    /**
     * Used by get(), destroy() and every Builder whose setTag is never called.
     */
    private static final String DEFAULT_TAG = "default_float_window_tag";
    /**
     * Holds one Controller per tag. get returns null for a tag that was never built or has been
     * destroyed.
     */
    private static final Map<String, Controller> windows = new HashMap<>();

    /** The window a builder made without a tag. */
    public static Controller get() {
        return get(DEFAULT_TAG);
    }

    public static Controller get(String tag) {
        return windows.get(tag);
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static void destroy() {
        destroy(DEFAULT_TAG);
    }

    /** Removes the window from the screen and from the registry; a missing tag does nothing. */
    public static void destroy(String tag) {
        // The tag is removed before dismissing, so get(tag) already returns null when onDismiss
        // runs.
        Controller window = windows.remove(tag);
        if (window != null) {
            window.dismiss();
        }
    }

    /**
     * Collects a window's view and behaviour. Move type 0 keeps the window where it is; any other
     * type lets it follow the finger, and from type 3 on it ends at the nearer side edge when let
     * go.
     */
    public static class Builder {
        private final Context context;
        private View view;
        private String tag = DEFAULT_TAG;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        /**
         * Defaults to 0, so a window stays in place unless a move type is set.
         */
        private int moveType;
        private boolean desktopShow;
        private FloatViewStateListener stateListener;
        private FloatWindowClickListener clickListener;

        Builder(Context context) {
            // The static map then keeps the application context, not an activity that was passed
            // in, while the window is registered.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setMoveType(int moveType) {
            this.moveType = moveType;
            return this;
        }

        /** Windows are always drawn over other apps, as a desktop window is. */
        public Builder setDesktopShow(boolean desktopShow) {
            this.desktopShow = desktopShow;
            return this;
        }

        public Builder setViewStateListener(FloatViewStateListener listener) {
            this.stateListener = listener;
            return this;
        }

        public Builder setOnClickListener(FloatWindowClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        /** Registers the window under its tag, replacing (and removing) one already there. */
        public void build() {
            if (view == null) {
                throw new IllegalArgumentException("a float window needs a view");
            }
            // Removes and dismisses any earlier window under the same tag. That old window's
            // listener gets onDismiss.
            destroy(tag);
            windows.put(tag, new Controller(this));
        }
    }

    /** One floating window. */
    public static final class Controller {
        private final Context context;
        private final WindowManager windowManager;
        private final View view;
        private final WindowManager.LayoutParams params;
        private final int moveType;
        private final FloatViewStateListener stateListener;
        private final FloatWindowClickListener clickListener;
        private boolean added;
        private boolean showing;

        Controller(Builder builder) {
            context = builder.context;
            // This may be null; show() checks for that before adding the view.
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            view = builder.view;
            moveType = builder.moveType;
            stateListener = builder.stateListener;
            clickListener = builder.clickListener;
            // TYPE_APPLICATION_OVERLAY from Android 8 on, TYPE_PHONE before that.
            // FLAG_NOT_FOCUSABLE leaves key input with the app below. FLAG_NOT_TOUCH_MODAL passes
            // touches outside the window to the windows behind it.
            params = new WindowManager.LayoutParams(builder.width, builder.height,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSLUCENT);
            // Top-start gravity makes params.x and params.y offsets from the top-left corner,
            // which is what the drag and docking code computes.
            params.gravity = Gravity.TOP | Gravity.START;
            view.setOnTouchListener(new DragListener());
        }

        public boolean isShowing() {
            return showing;
        }

        /** Without the permission to draw over other apps the window stays hidden. */
        public void show() {
            // The added flag records whether the view is in the WindowManager, so a second show()
            // only makes it visible again.
            if (!added) {
                if (!FloatWindowHelper.hasPermission(context) || windowManager == null) {
                    return;
                }
                // If addView throws, show returns with showing still false and onShow is not
                // called.
                try {
                    windowManager.addView(view, params);
                } catch (RuntimeException e) {
                    return;
                }
                added = true;
            }
            view.setVisibility(View.VISIBLE);
            showing = true;
            if (stateListener != null) {
                stateListener.onShow();
            }
        }

        /**
         * A dismissed Controller stays in the map, so a later show() adds the view again.
         */
        public void dismiss() {
            if (added) {
                try {
                    // added is cleared even when removal throws, so the state never claims the
                    // view is still attached.
                    windowManager.removeViewImmediate(view);
                } catch (RuntimeException ignored) {
                }
                added = false;
            }
            showing = false;
            if (stateListener != null) {
                stateListener.onDismiss();
            }
        }

        /**
         * Params change even before the window is added, so a position set early applies when
         * show() adds it. Listeners get the position either way.
         */
        private void moveTo(int x, int y) {
            params.x = x;
            params.y = y;
            if (added) {
                windowManager.updateViewLayout(view, params);
            }
            if (stateListener != null) {
                stateListener.onPositionUpdate(x, y);
            }
        }

        /** Drags the window, docks it on release, and reports a tap that did not move. */
        private final class DragListener implements View.OnTouchListener {
            private float downRawX;
            private float downRawY;
            private int downX;
            private int downY;
            private boolean moved;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A gesture counts as a tap until the finger passes this distance on either axis.
                int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        // Moves are measured from these down positions, not from the last event,
                        // so rounding does not build up over a drag.
                        downX = params.x;
                        downY = params.y;
                        moved = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downRawX;
                        float dy = event.getRawY() - downRawY;
                        // With a slop of 24, a move of dx 10 and dy 5 is ignored. Once moved is
                        // set, it stays set for the rest of the gesture even if the finger comes
                        // back.
                        if (!moved && Math.abs(dx) < slop && Math.abs(dy) < slop) {
                            return true;
                        }
                        moved = true;
                        // With move type 0 the window stays still, but the gesture still counts as
                        // moved, so releasing does not click.
                        if (moveType != 0) {
                            // For example, downX 100 and dx 50.7 give x 150, because the cast
                            // truncates.
                            moveTo(downX + (int) dx, downY + (int) dy);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (!moved) {
                            // A cancelled gesture never reports a click.
                            if (event.getActionMasked() == MotionEvent.ACTION_UP && clickListener != null) {
                                clickListener.onClick(event.getRawX(), event.getRawY());
                            }
                        } else if (moveType >= 3) {
                            // For a 1080-pixel screen and a 200-pixel view: params.x 300 gives
                            // centre 400, which is below 540, so the window docks at 0. params.x
                            // 500 gives centre 600, so it docks at 880.
                            int screenWidth = v.getResources().getDisplayMetrics().widthPixels;
                            int centre = params.x + v.getWidth() / 2;
                            int edgeX = centre < screenWidth / 2 ? 0 : screenWidth - v.getWidth();
                            if (stateListener != null) {
                                stateListener.onMoveAnimStart();
                            }
                            // Docking is a single jump. The animation callbacks only bracket that
                            // one moveTo.
                            moveTo(edgeX, params.y);
                            if (stateListener != null) {
                                stateListener.onMoveAnimEnd();
                            }
                        }
                        return true;
                    default:
                        // Any other action, such as a second pointer going down, is left
                        // unhandled.
                        return false;
                }
            }
        }
    }
}
