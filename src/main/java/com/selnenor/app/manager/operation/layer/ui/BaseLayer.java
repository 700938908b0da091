/*
 * Shows overlay layers inside one full-screen container view attached to the activity's decor
 * view. show() marks the layer as showing and asks the subclass to build its content; the subclass
 * passes the finished view to onReadyForShow, which adds it to the container once and fades it in,
 * and the end of the fade-in calls onShow on the callback. dismiss() fades the view out, and the
 * end of that animation removes it from the container, hides an emptied container, calls onDismiss
 * and drops the activity, data and callback references. The isShowing flag keeps show and dismiss
 * from repeating, while the isShowing() method asks the container whether the layer is registered.
 */
package com.selnenor.app.manager.operation.layer.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.selnenor.app.R;
import com.selnenor.app.manager.operation.layer.bean.LayerBean;

public abstract class BaseLayer implements Layer {

    // act
    protected Activity mActivity;

    // 标识是否正在显示
    protected boolean isShowing;

    // 标识是否已经添加到容器中
    protected boolean isContentAdded = false;

    // 浮层的回调
    protected LayerCallback mCallback;

    // 浮层数据
    protected LayerBean mLayerBean;

    /**
     * Only stores the references; nothing reaches the container until a subclass calls
     * onReadyForShow.
     */
    public BaseLayer(Activity activity, LayerBean layerBean) {
        this.mActivity = activity;
        this.mLayerBean = layerBean;
    }

    /**
     * Implementations inflate against getLayerContainer() and must hand the view to onReadyForShow
     * themselves, because show() discards the returned view.
     */
    public abstract View onCreateContentView();

    /**
     * Used by the fade-out listener and by fadeOut when no view is registered; needNext reaches
     * onDismiss unchanged.
     */
    public static void finishDismiss(BaseLayer layer, boolean needNext) {
        layer.removeFromContainer(needNext);
    }

    public static void finishShow(BaseLayer layer) {
        layer.notifyShown();
    }

    /** 获得容器View */
    public static RootContainerView findContainerView(Activity activity) {
        return (RootContainerView) activity.findViewById(R.id.id_layer_container);
    }

    /** 浮层动画结束后的操作 */
    public final void removeFromContainer(boolean next) {
        RootContainerView container = getLayerContainer();
        if (container != null) {
            // 从容器中移除
            container.removeLayerView(this);
            // 容器为空时隐藏容器
            if (container.getChildCount() == 0) {
                // Once the last layer view is gone, the container stops taking clicks and leaves
                // the layout, so touches reach the activity below again.
                container.setClickable(false);
                container.setVisibility(View.GONE);
            }
        }
        // 回调
        if (mCallback != null) {
            mCallback.onDismiss(next);
        }
        // Cleared only after the callback, so onDismiss still sees the layer intact; afterwards
        // onReadyForShow returns early because mActivity is null.
        mCallback = null;
        mActivity = null;
        mLayerBean = null;
    }

    /** 通知show完成 */
    public final void notifyShown() {
        if (mCallback != null) {
            mCallback.onShow();
        }
    }

    @Override
    public void dismiss(boolean needNext) {
        // Repeated dismiss calls return here, so each show leads to at most one fade-out through
        // this path.
        if (!isShowing) {
            return;
        }
        isShowing = false;
        fadeOut(needNext);
    }

    public final void fadeOut(final boolean next) {
        // If the view is not in the container yet, the layer is finished at once without animation.
        View view = getLayerContainer().getViewByLayer(this);
        if (view == null) {
            BaseLayer.finishDismiss(this, next);
            return;
        }
        // Fades from full opacity to 0.3 over 300 ms; the view stays in the container and in its
        // map until the animation ends.
        AlphaAnimation anim = new AlphaAnimation(1f, 0.3f);
        anim.setDuration(300);
        anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                BaseLayer.finishDismiss(BaseLayer.this, next);
            }

            public void onAnimationRepeat(Animation animation) {}

            public void onAnimationStart(Animation animation) {}
        });
        view.startAnimation(anim);
    }

    /** 显示浮层 */
    public final void fadeIn() {
        View view = getLayerContainer().getViewByLayer(this);
        if (view == null) {
            return;
        }
        // Starts at 0.3 alpha, the fade-out's end value, and reaches full opacity in 100 ms before
        // onShow is reported.
        AlphaAnimation anim = new AlphaAnimation(0.3f, 1f);
        anim.setDuration(100);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                BaseLayer.finishShow(BaseLayer.this);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        view.startAnimation(anim);
    }

    /** 找到或者初始化容器控件 */
    public RootContainerView getLayerContainer() {
        // Looks the container up by id on every call; if it is absent, creates one and adds it to
        // the decor view at match-parent size, so later lookups find that same instance. Returns
        // null only when the decor view is not a ViewGroup.
        RootContainerView container = (RootContainerView) mActivity.findViewById(R.id.id_layer_container);
        if (container == null) {
            View root = mActivity.getWindow().getDecorView();
            if (root instanceof ViewGroup) {
                container = new RootContainerView(mActivity);
                container.setId(R.id.id_layer_container);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ((ViewGroup) root).addView(container, lp);
            }
        }

        return container;
    }

    /** 浮层是否在显示中 */
    @Override
    public boolean isShowing() {
        // Checks mActivity first because removeFromContainer clears it, so a dismissed layer
        // reports false without touching the activity.
        RootContainerView container = mActivity == null ? null : getLayerContainer();
        return container != null && container.isShowing(this);
    }

    public void onReadyForShow(View contentView) {
        // Adds the content at most once per instance, and never after the layer was dismissed.
        if (isContentAdded || mActivity == null) {
            return;
        }
        // 添加到容器
        RootContainerView container = getLayerContainer();
        if (container != null) {
            // The flag is set only once a container exists, so a call made without a container can
            // be repeated later.
            isContentAdded = true;
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            container.addLayerView(this, contentView, lp);
            // Makes the container visible again in case removeFromContainer hid it after the
            // previous layer left.
            container.setVisibility(View.VISIBLE);
            fadeIn();
        }
    }

    /** 外部通过这个方法设置回调 */
    @Override
    public void setCallback(LayerCallback callback) {
        mCallback = callback;
    }

    /** 显示浮层 */
    @Override
    public void show() {
        // A second show() returns here without building the content again.
        if (isShowing) {
            return;
        }
        isShowing = true;

        // 添加布局
        if (getLayerContainer() == null) {
            return;
        }
        onCreateContentView();
    }
}
