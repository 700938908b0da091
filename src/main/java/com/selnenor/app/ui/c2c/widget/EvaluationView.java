/*
 * Chip for leaving a positive or negative comment. setState picks the icon and label for the
 * chosen side and styles the label as selected or unselected. The constructor inflates the layout
 * and starts in the positive, unselected look, and callers switch side and selection with further
 * setState calls.
 */
package com.selnenor.app.ui.c2c.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.DrawableUtils2;

import com.selnenor.app.R;

public class EvaluationView extends FrameLayout {
    public ImageView icon;
    public TextView titleView;


    public EvaluationView(Context context) {
        this(context, null);
    }

    public EvaluationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvaluationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        inflate(context, R.layout.layout_c2c_evaluation, this);
        icon = findViewById(R.id.img_view);
        titleView = findViewById(R.id.tv_title);
        // Gives the view a defined look before the caller sets the real state.
        setState(true, false);

    }

    public void setState(boolean isPositive, boolean isSelected) {
        // A selected positive label uses the up color with a filled, outlined background, and a
        // selected negative label uses hard-coded hex colors instead of resources. The unselected
        // look is the same for both sides: primary text color with a thin divider-colored outline.
        if (isPositive) {
            icon.setImageResource(R.drawable.c2c_comment_positive);
            titleView.setText(R.string.c2c_feedbackg);
            if (isSelected) {
                titleView.setTextColor(getResources().getColor(R.color.upColor));
                titleView.setBackground(DrawableUtils2.createSolidStrokeDrawable(getContext(), 18, Color.parseColor("#C2FFF0"), 0.67f, Color.parseColor("#00BC8D")));
            } else {
                titleView.setTextColor(getResources().getColor(R.color.text_h1));
                titleView.setBackground(DrawableUtils2.createStrokeDrawable(getContext(), 18, 0.67f, getResources().getColor(R.color.divider_color)));
            }
        } else {
            icon.setImageResource(R.drawable.c2c_comment_negative);
            titleView.setText(R.string.c2c_feedbackb);
            if (isSelected) {
                titleView.setTextColor(Color.parseColor("#FF3131"));
                titleView.setBackground(DrawableUtils2.createSolidStrokeDrawable(getContext(), 18, Color.parseColor("#FFE9E9"), 0.67f, Color.parseColor("#FF3131")));
            } else {
                titleView.setTextColor(getResources().getColor(R.color.text_h1));
                titleView.setBackground(DrawableUtils2.createStrokeDrawable(getContext(), 18, 0.67f, getResources().getColor(R.color.divider_color)));
            }
        }
    }

}
