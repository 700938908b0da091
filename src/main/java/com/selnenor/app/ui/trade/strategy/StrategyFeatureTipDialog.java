/*
 * Shows a bottom sheet that explains one of three strategy directions and lets the user switch
 * between them. The constructor supplies the starting direction. Each button's click handler
 * overwrites selectedDirection and calls updateView, which marks the matching button, sets the
 * matching description and loads the matching animation into animView. The chosen direction stays
 * inside the dialog; nothing is reported back to the caller.
 */
package com.selnenor.app.ui.trade.strategy;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;

public class StrategyFeatureTipDialog extends BaseBottomSheetDialog {


    public String selectedDirection; //Direction: NEUTRAL, LONG, SHORT
    public RoundTextView neutralButton;
    public RoundTextView longButton;
    public RoundTextView shortButton;

    public TextView tipsText;
    public ImageView animView;

    /**
     * direction is stored as given and is first applied when onCreateView runs updateView, so the
     * views must exist before it matters.
     */
    public StrategyFeatureTipDialog(Context context, String direction) {
        super(context);
        this.selectedDirection = direction;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_strategy_feature_tip;
    }

    @Override
    public void onCreateView(View v) {
        neutralButton = (RoundTextView) findViewById(R.id.neutralTv);
        longButton = (RoundTextView) findViewById(R.id.longTv);
        shortButton = (RoundTextView) findViewById(R.id.shortTv);
        tipsText = (TextView) findViewById(R.id.tipsTv);
        animView = (ImageView) findViewById(R.id.animView);
        // Each handler is a method reference, so a click runs the private handler below with the
        // clicked view.
        neutralButton.setOnClickListener(this::onNeutralClick);
        longButton.setOnClickListener(this::onLongClick);
        shortButton.setOnClickListener(this::onShortClick);
        // Runs only after all five views are looked up, because updateView dereferences every one
        // of them.
        updateView();

    }

    private void onNeutralClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Setting the field and then calling updateView is the whole switch; the same pattern
        // repeats for LONG and SHORT.
        selectedDirection = "NEUTRAL";
        updateView();
        NBSActionInstrumentation.onClickEventExit();

    }

    private void onLongClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        selectedDirection = "LONG";
        updateView();
        NBSActionInstrumentation.onClickEventExit();

    }

    private void onShortClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        selectedDirection = "SHORT";
        updateView();
        NBSActionInstrumentation.onClickEventExit();

    }

    private void updateView() {
        // Each button compares against its own constant, so at most one is selected; a null or
        // unknown direction leaves all three unselected.
        neutralButton.setSelected("NEUTRAL".equals(selectedDirection));
        longButton.setSelected("LONG".equals(selectedDirection));
        shortButton.setSelected("SHORT".equals(selectedDirection));
        int singleDrawableRes; //单图
        if ("NEUTRAL".equals(selectedDirection)) {
            tipsText.setText(StringUtil.getString(R.string.bot_netural_desc));
            singleDrawableRes = R.drawable.gif_feature_neutral;
        } else if ("LONG".equals(selectedDirection)) {
            tipsText.setText(StringUtil.getString(R.string.bot_long_desc));
            singleDrawableRes = R.drawable.gif_feature_long;
        } else {
            tipsText.setText(StringUtil.getString(R.string.bot_short_desc));
            singleDrawableRes = R.drawable.gif_feature_short;
        }
        // The boxed resource id is loaded through Glide into animView, which replaces whatever the
        // previous direction had shown.
        Glide.with(mContext).load(Integer.valueOf(singleDrawableRes)).into(animView);
    }
}
