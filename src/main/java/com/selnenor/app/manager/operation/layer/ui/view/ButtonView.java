/*
 * Custom LinearLayout that inflates a two-button layout into itself and shows up to two buttons
 * configured by a template. updateData binds each slot from a TemplateConfigBean. A slot with no
 * data is hidden. A slot with data reports its index (0 or 1) and its bean to the registered
 * LayerCallback when clicked. adjustButtonLayout then stacks the buttons vertically when both
 * titles cannot fit side by side. Binding must run before the layout check, because that check
 * reads the visibility and titles that binding sets.
 */
package com.selnenor.app.manager.operation.layer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DensityUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.manager.operation.layer.bean.TemplateConfigBean;
import com.selnenor.app.manager.operation.layer.ui.Layer;

@NBSInstrumented
public class ButtonView extends LinearLayout {

    public View firstLayout;
    public View secondLayout;
    public TextView firstTV;
    public TextView secondTV;
    /**
     * Receives button clicks. It may stay null, in which case a click only passes through the
     * instrumentation calls.
     */
    public Layer.LayerCallback onClickCallback;

    public ButtonView(Context context) {
        super(context);
        init(context);
    }

    public ButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this. The layout is inflated with attachToRoot set to true, so its
     * views become children of this view. The lookups that follow must run after the inflate,
     * because they search those children.
     */
    public final void init(Context context) {

        LayoutInflater.from(context).inflate(R.layout.layout_layer_button_view, this, true);

        firstLayout = findViewById(R.id.layer_btn_first);
        secondLayout = findViewById(R.id.layer_btn_second);

        firstTV = findViewById(R.id.tv_btn_first);
        secondTV = findViewById(R.id.layer_btn_second);
    }

    // Arranges the buttons so that their titles fit
    public final void adjustButtonLayout(
            View root, View firstLayout, TextView firstTv, View secondLayout, TextView secondTv) {

        // When the second button is hidden, nothing here changes, whatever the first button shows.
        if (secondLayout.getVisibility() != GONE) {
            // Only the second button is shown: drop its right margin
            if (firstLayout.getVisibility() == GONE) {
                MarginLayoutParams secondLayoutParams =
                        (MarginLayoutParams) secondLayout.getLayoutParams();
                // The zero margin stays on the params object, so it remains zero if a later call
                // shows both buttons again.
                secondLayoutParams.rightMargin = 0;
                secondLayout.setLayoutParams(secondLayoutParams);
            } else {
                // Width both titles need side by side
                float needWidth =
                        firstTv.getPaint().measureText(firstTv.getText().toString())
                                + getResources().getDimensionPixelSize(R.dimen.sb_size_20)
                                + secondTv.getPaint().measureText(secondTv.getText().toString())
                                + 4 * getResources().getDimensionPixelSize(R.dimen.sb_size_2);
                // Too wide for one row: stack the buttons vertically
                if (!(needWidth
                        <= DensityUtils.dp2Px(315)
                        - 2 * getResources().getDimensionPixelSize(R.dimen.sb_size_20))) {
                    // This branch runs when needWidth is larger than the budget. The budget is
                    // 315dp in pixels less two sb_size_20 margins. needWidth is both measured
                    // titles plus one sb_size_20 gap and four sb_size_2 paddings.
                    LinearLayout container = root.findViewById(R.id.ll_btn_container);
                    // Both buttons are removed and re-added with full width and sb_size_48 height,
                    // the second one 16dp below the first. No branch sets the orientation back to
                    // horizontal, so later updateData calls keep the stacked arrangement.
                    container.removeAllViews();
                    container.setOrientation(VERTICAL);
                    LayoutParams firstParam =
                            new LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    getResources().getDimensionPixelSize(R.dimen.sb_size_48));
                    LayoutParams secondParam =
                            new LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    getResources().getDimensionPixelSize(R.dimen.sb_size_48));
                    secondParam.topMargin = DensityUtils.dp2Px(16);
                    container.addView(firstLayout, firstParam);
                    container.addView(secondLayout, secondParam);
                }
            }
        }
    }

    // Binds a button's data, hiding the button when there is none
    public final void bindButton(
            View root, TextView textButton, int id, TemplateConfigBean.ButtonBean data, boolean selfButton) {
        // A button hidden here is shown again when a later call passes data for it.
        if (null == data) {
            root.setVisibility(GONE);
        } else {
            root.setVisibility(VISIBLE);
            // The lambda captures this call's id and data. Re-binding replaces the listener, so a
            // click always reports the bean from the latest call.
            root.setOnClickListener(v -> handleButtonClick(id, data, v));
            textButton.setText(data.getBtnTitle());
        }
    }

    // Button click handler
    public final void handleButtonClick(int id, TemplateConfigBean.ButtonBean data, View view) {
        // The enter and exit calls bracket the callback, so the instrumentation records the click
        // even when no callback is set.
        NBSActionInstrumentation.onClickEventEnter(view);
        if (null != onClickCallback) {
            onClickCallback.onButtonClick(id, data);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setOnClickCallback(Layer.LayerCallback callback) {
        this.onClickCallback = callback;
    }

    /**
     * data must not be null, because both getters are called on it.
     */
    public void updateData(TemplateConfigBean data, boolean selfButton) {
        View root = this;
        bindButton(firstLayout, firstTV, 0, data.getButton1(), selfButton);
        bindButton(secondLayout, secondTV, 1, data.getButton2(), selfButton);
        // root is this view, and adjustButtonLayout finds ll_btn_container inside it when it
        // stacks the buttons.
        adjustButtonLayout(root, firstLayout, firstTV, secondLayout, secondTV);
    }
}
