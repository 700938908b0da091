/*
 * A full-screen FrameLayout that holds layer views and a map from each layer to its view; layers
 * use the map to find their view, to test whether they are shown and to be removed. addLayerView
 * and removeLayerView keep map and children in step. closeTopLayer dismisses whichever layer owns
 * the last-added child, so its fade-out and callbacks run, while clearAllLayerView, run on detach,
 * dismisses every mapped layer and then empties map and children at once.
 */
package com.selnenor.app.manager.operation.layer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RootContainerView extends FrameLayout {

    public final Map layers = new HashMap();

    public RootContainerView(Context context) {
        super(context);
    }

    public RootContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RootContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addLayerView(Layer layer, View view, LayoutParams lp) {
        // 参数非null
        layers.put(layer, view);
        addView(view, lp);
    }

    public void clearAllLayerView() {
        // Each dismiss starts a fade-out that still finds its view in the map, but map and
        // children are cleared right after the loop, so a later removeLayerView finds no entry.
        Set<Map.Entry<Layer, View>> entrySet = layers.entrySet();
        for (Map.Entry<Layer, View> entry : entrySet) {
            Layer layer = entry.getKey();
            layer.dismiss(false);
        }
        layers.clear();
        removeAllViews();
    }

    public void closeTopLayer() {
        if(getChildCount() <= 0) {
            return;
        }
        // The last child is the one added most recently and is drawn on top.
        View topView = getChildAt(getChildCount() - 1);
        Layer topLayer = null;
        Set<Map.Entry<Layer, View>> entrySet = layers.entrySet();
        for (Map.Entry<Layer, View> entry : entrySet) {
            if(entry.getValue() == topView) {
                topLayer = entry.getKey();
            }
        }
        // A child with no layer entry is removed directly, with no callback.
        if(topLayer == null) {
            removeView(topView);
            return;
        }
        topLayer.dismiss(false);
    }

    public View getViewByLayer(Layer layer) {
        return (View) layers.get(layer);
    }

    public boolean isShowing(Layer layer) {
        return layers.containsKey(layer);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearAllLayerView();
    }

    public void removeLayerView(Layer layer) {
        // Removes the view only while the layer is still mapped, so a second call, or one after
        // clearAllLayerView, does nothing.
        View view = (View) layers.remove(layer);
        if (view != null) {
            removeView(view);
        }
    }
}
