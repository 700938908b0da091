/*
 * A compound row view that inflates a two-text layout into itself and fills the left and right
 * texts from XML attributes. The three-argument constructor runs initViews before applyAttributes,
 * so the text fields exist when attribute values are written. The one-argument constructor does
 * neither and leaves both fields null, which is why every setter checks for null first. After
 * construction, the setters replace the left text from a string resource, the right text, or the
 * right text colour.
 */
package com.selnenor.app.ui.leaderboard.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.DashTextView;

public class AnalysisItem extends FrameLayout {

    protected TextView tv_rightText;
    protected DashTextView tv_leftText;
    public AnalysisItem(Context context) {
        super(context);
    }

    public final void applyAttributes(Context context, AttributeSet attributeSet) {

        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.AnalysisItem);

        // Indices into R.styleable.AnalysisItem: 0 dash hint, 1 left text, 2 right text. Empty
        // or missing values leave the inflated text as it is.
        String leftText = a.getString(1);
        String dashHint = a.getString(0);

        String rightText = a.getString(2);
        a.recycle();

        // The left text is applied only when the attribute is present and the field exists. In
        // that case setDashEnable is passed false, and a dash hint is set only if one was given,
        // so a hint without left text is ignored.
        if (tv_leftText != null && !TextUtils.isEmpty(leftText)) {
            tv_leftText.setText(leftText);
            tv_leftText.setDashEnable(false);
            if(!TextUtils.isEmpty(dashHint)){
                tv_leftText.setDashHint(dashHint);
            }

        }

        if (tv_rightText != null && !TextUtils.isEmpty(rightText)) {
            tv_rightText.setText(rightText);
        }

    }

    /**
     * Must run before applyAttributes and the setters, because it is the only place tv_leftText
     * and tv_rightText are assigned.
     */
    public final void initViews(Context context) {
        View.inflate(context, R.layout.layout_analysis, this);
        tv_leftText = findViewById(R.id.leftText);
        tv_rightText = findViewById(R.id.rightText);
    }

    public AnalysisItem(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AnalysisItem(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr, 0);

        // Order matters: applyAttributes writes into the two text fields, which stay null until
        // initViews looks them up.
        initViews(context);

        applyAttributes(context, attributeSet);

    }

    /**
     * Takes a string resource id and resolves it through the view's own context before setting the
     * left text.
     */
    public void setLeftTitle(int resId){
        if(tv_leftText !=null){
            tv_leftText.setText(getContext().getString(resId));
        }
    }
    public void setRightColor(int color){
        if(tv_rightText !=null){
            tv_rightText.setTextColor(color);
        }
    }
    public void setRightTitle(String title){
        if(tv_rightText !=null){
            tv_rightText.setText(title);
        }
    }
}
