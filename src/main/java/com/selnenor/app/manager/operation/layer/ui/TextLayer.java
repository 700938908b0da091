/*
 * Builds a text overlay from the template config: inflates the text template, wires the close and
 * action buttons, fills in title and content, and passes the layout straight to onReadyForShow.
 * Unlike the image layer, it is therefore added and fades in during show() itself. Without a
 * config only the close button is set up and the layout is never added.
 */
package com.selnenor.app.manager.operation.layer.ui;

import android.app.Activity;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.app.R;
import com.selnenor.app.manager.operation.layer.bean.LayerBean;
import com.selnenor.app.manager.operation.layer.bean.TemplateConfigBean;
import com.selnenor.app.manager.operation.layer.ui.view.ButtonView;

public class TextLayer extends BaseLayer {

    public TextLayer(Activity activity, LayerBean layerBean) {
        super(activity, layerBean);
    }

    @Override
    public View onCreateContentView() {
        final View layout = LayoutInflater.from(mActivity).inflate(R.layout.layer_text_tile_layout, getLayerContainer(), false);
        // 拦截点击事件
        layout.setClickable(true);
        // 关闭按钮点击事件
        layout.findViewById(R.id.btn_layer_close).setOnClickListener(this::onCloseClick);

        if (mLayerBean.getConfig() == null) {
            return layout;
        }

        TemplateConfigBean config = mLayerBean.getConfig();

        // 设置按钮
        final ButtonView mButtonView = (ButtonView) layout.findViewById(R.id.ll_btn_container);
        // The buttons get the callback held now; one set after show() does not reach them.
        mButtonView.setOnClickCallback(mCallback);
        mButtonView.updateData(config, false);

        // title
        TextView titleTV = (TextView) layout.findViewById(R.id.tv_layer_title);
        titleTV.setText(config.getTitle());
        // content
        TextView contentTV = (TextView) layout.findViewById(R.id.tv_layer_content);
        contentTV.setText(config.getContent());
        // A scrolling movement method lets long content scroll inside the TextView.
        contentTV.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Called synchronously, so the view is already in the container before show() returns.
        onReadyForShow(layout);
        return layout;
    }

    /**
     * Dismisses without asking for the next layer, wrapped in click-instrumentation enter and exit
     * calls.
     */
    private void onCloseClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        dismiss(false);
        NBSActionInstrumentation.onClickEventExit();
    }
}
