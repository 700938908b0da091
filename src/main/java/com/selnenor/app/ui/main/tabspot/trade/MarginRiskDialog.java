/*
 * Shows a dialog with the user's current spot margin risk level: a number, a named band with a
 * matching icon and color, and a triangle marker on one of five level positions. Both the text and
 * the triangles read the level from FundsManager. They show it only when the user supports spot
 * margin trading and the level is at least zero. onCreateView binds the text views, fills them
 * through updateRiskView, then binds the triangles and picks one by fixed thresholds. The named
 * band instead comes from MarginRiskCalculator.
 */
package com.selnenor.app.ui.main.tabspot.trade;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.MarginRiskCalculator;
import com.selnenor.app.core.config.item.MarginRiskType;
import com.selnenor.app.manager.user.UserManager;

import androidx.core.content.ContextCompat;
import app.funds.FundsManager;
import app.util.NumberUtils;

public class MarginRiskDialog extends BaseDialog {

    public ImageView riskIcon;
    public TextView riskNumTv;
    public TextView riskNameTv;
    public View riskLevel0Triangle;
    public View riskLevel1Triangle;
    public View riskLevel2Triangle;
    public View riskLevel3Triangle;
    public View riskLevel4Triangle;

    public MarginRiskDialog(@NonNull Context context) {
        super(context, 4);
        getWindow().setWindowAnimations(R.style.AssetSymbolPopAnimation);
    }

    @Override
    public void onCreateView(View view) {
        riskIcon = findViewById(R.id.riskIv);
        riskNumTv = findViewById(R.id.riskNumTv);
        riskNameTv = findViewById(R.id.riskNameTv);

        // updateRiskView only touches the three views bound above, so it can run before the
        // triangles are looked up.
        updateRiskView();
        riskLevel0Triangle = findViewById(R.id.level0Triangle);
        riskLevel1Triangle = findViewById(R.id.level1Triangle);
        riskLevel2Triangle = findViewById(R.id.level2Triangle);
        riskLevel3Triangle = findViewById(R.id.level3Triangle);
        riskLevel4Triangle = findViewById(R.id.level4Triangle);

        findViewById(R.id.closeIv).setOnClickListener(this::onCloseClick);

        double riskLevel = FundsManager.getInstance().getSpotMarginRiskLevel();
        boolean isVisible = (UserManager.getInstance().isSupportSpotMarginTrading() && riskLevel >= 0);
        if (isVisible) {
            // The tests run from the top down and the first match wins. A level of 1.4 fails the
            // 2.0 and 1.5 tests and passes 1.3, marking triangle 2, while exactly 1.1 falls
            // through to triangle 4.
            if (riskLevel > 2.0) {
                // Only the matched triangle is made visible; the other four keep the visibility
                // the layout gives them.
                riskLevel0Triangle.setVisibility(View.VISIBLE);
            } else if (riskLevel > 1.5) {
                riskLevel1Triangle.setVisibility(View.VISIBLE);
            } else if (riskLevel > 1.3) {
                riskLevel2Triangle.setVisibility(View.VISIBLE);
            } else if (riskLevel > 1.1) {
                riskLevel3Triangle.setVisibility(View.VISIBLE);
            } else if (riskLevel <= 1.1) {
                riskLevel4Triangle.setVisibility(View.VISIBLE);
            }

        } else {
            // When margin trading is unsupported or the level is negative, every marker is hidden.
            riskLevel0Triangle.setVisibility(View.GONE);
            riskLevel1Triangle.setVisibility(View.GONE);
            riskLevel2Triangle.setVisibility(View.GONE);
            riskLevel3Triangle.setVisibility(View.GONE);
            riskLevel4Triangle.setVisibility(View.GONE);
        }
    }

    private void onCloseClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Fills the icon, number, name and colors from a fresh read of the risk level. Being public,
     * it can be called again after creation to refresh the text, but it leaves the triangles as
     * they are.
     */
    public final void updateRiskView() {
        double riskLevel = FundsManager.getInstance().getSpotMarginRiskLevel();
        // Same >= 0 test as in onCreateView, so a NaN level shows the unavailable state, matching
        // the hidden triangles.
        boolean isVisible = (UserManager.getInstance().isSupportSpotMarginTrading() && riskLevel >= 0);
        if (!isVisible) {
            riskIcon.setImageResource(R.drawable.margin_risk_low);
            // The unavailable state shows "--", an empty name and the low-risk icon, with both
            // texts in the up color.
            riskNumTv.setText("--");
            riskNameTv.setText("");
            riskNumTv.setTextColor(ContextCompat.getColor(mContext, R.color.upColor));
            riskNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.upColor));
        } else {
            MarginRiskType riskType = MarginRiskCalculator.getRiskType(riskLevel);
            // The number is formatted to two decimal places by NumberUtils.safeFixed.
            riskNumTv.setText(NumberUtils.safeFixed(riskLevel, 2));
            // The band comes from MarginRiskCalculator, not from the triangle thresholds in
            // onCreateView. Any type other than LOW or MIDDLE gets the high-risk icon, name and
            // down color.
            if (riskType == MarginRiskType.LOW) {
                riskIcon.setImageResource(R.drawable.margin_risk_low);
                riskNameTv.setText(StringUtil.getString(R.string.margin_low_risk));
                riskNumTv.setTextColor(ContextCompat.getColor(mContext, R.color.upColor));
                riskNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.upColor));
            } else if (riskType == MarginRiskType.MIDDLE) {
                riskIcon.setImageResource(R.drawable.margin_risk_middle);
                riskNameTv.setText(StringUtil.getString(R.string.margin_middle_risk));
                riskNumTv.setTextColor(ContextCompat.getColor(mContext, R.color.risk_middle));
                riskNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.risk_middle));
            } else {
                riskIcon.setImageResource(R.drawable.margin_risk_high);
                riskNameTv.setText(StringUtil.getString(R.string.margin_high_risk));
                riskNumTv.setTextColor(ContextCompat.getColor(mContext, R.color.downColor));
                riskNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.downColor));
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_margin_risk_detail;
    }
}
