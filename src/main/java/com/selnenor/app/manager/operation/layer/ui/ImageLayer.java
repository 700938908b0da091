/*
 * Builds an image overlay: inflates the image template, wires the close and action buttons, then
 * loads the configured picture with Glide. The layout is added to the container only from the
 * Glide success callback, so the view returned by onCreateContentView is not yet shown. If loading
 * fails, the layout is never added and no onShow follows.
 */
package com.selnenor.app.manager.operation.layer.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.util.DensityUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.manager.operation.layer.bean.LayerBean;
import com.selnenor.app.manager.operation.layer.bean.TemplateConfigBean;
import com.selnenor.app.manager.operation.layer.ui.view.ButtonView;

public class ImageLayer extends BaseLayer {

    public ImageLayer(Activity activity, LayerBean layerBean) {
        super(activity, layerBean);
    }

    @Override
    public View onCreateContentView() {
        // Passing the container as parent with attach set to false gives the layout matching
        // params without adding it; it is added later in onReadyForShow.
        final View layout = LayoutInflater.from(mActivity).inflate(R.layout.layer_image_layout, getLayerContainer(), false);
        // Clickable so taps on blank parts of the layer are consumed instead of reaching views
        // behind it.
        layout.setClickable(true);
        layout.findViewById(R.id.btn_layer_close).setOnClickListener(this::onCloseClick);

        // Without a config only the close button is wired and no image loads, so this layout is
        // never passed to onReadyForShow.
        if (mLayerBean.getConfig() == null) {
            return layout;
        }

        TemplateConfigBean config = mLayerBean.getConfig();

        // 设置按钮
        final ButtonView mButtonView = (ButtonView) layout.findViewById(R.id.ll_btn_container);
        // The buttons receive the callback held at this moment; a callback set after show() does
        // not reach them.
        mButtonView.setOnClickCallback(mCallback);
        mButtonView.updateData(config, true);

        // The picture path is appended directly after a fixed host prefix with no separator added,
        // so any leading slash has to come from getAppPic().
        String url = "https://static.cdn.example" + config.getAppPic();
        final ImageView mImgView = (ImageView) layout.findViewById(R.id.iv_image_content);
        // preload() fetches into Glide's cache without a target view; the listener sets the
        // drawable itself.
        Glide.with(mActivity) // Glide图片加载
                .asDrawable()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // 设置图片
                        mImgView.setImageDrawable(resource);
                        // Caps the view's maximum height at the screen height given by
                        // DensityUtils.
                        mImgView.setMaxHeight(DensityUtils.getScreenHeight());
                        // show
                        onReadyForShow(layout);
                        // Returning true tells Glide the resource was handled, so it is not
                        // delivered to the target.
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning true marks the failure as handled; nothing is added, so the
                        // layer never appears.
                        return true;
                    }
                })
                .preload();

        return layout;
    }

    /**
     * Dismisses without asking for the next layer, wrapped in click-instrumentation enter and exit
     * calls.
     */
    public final void onCloseClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        dismiss(false);
        NBSActionInstrumentation.onClickEventExit();
    }
}
