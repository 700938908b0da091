/*
 * A text item in a chart indicator row that toggles between a bold selected color and a normal
 * color. Its width is fixed once at construction from the measured text plus 15dp of padding on
 * each side. The item whose text is exactly "MA" starts selected, and every other item starts
 * unselected.
 */
package com.selnenor.app.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import app.util.DensityUtils;

import com.selnenor.app.R;

import drawing.TextMeasureUtil;

public class ChartIndexRowItem extends AppCompatTextView {
    public boolean selected;
    public int selectedColor;
    public int normalColor;

    /**
     * Measures the text present at construction. Empty text measures 0 and falls back to 40dp, so
     * empty text gives a width of 40dp plus 30dp of padding. Text set later does not change the
     * width.
     */
    private void init() {
        selectedColor = getResources().getColor(R.color.text_h2);
        normalColor = getResources().getColor(R.color.text_h4);

        int padding = DensityUtils.dp2px(3, getContext());
        int padding2 = DensityUtils.dp2px(15, getContext());
        setPadding(0, padding, 0, padding);
        setTextSize(12);
        setGravity(Gravity.CENTER);
        float w = TextMeasureUtil.getTextWidth(getPaint(), getText().toString());
        if (w == 0) {
            w = DensityUtils.dp2Px(40);
        }
        setWidth((int) (w + padding2 * 2));

        if (getText().toString().equals("MA")) {
            setSelect(true);
        } else {
            setSelect(false);
        }
    }

    public ChartIndexRowItem(Context context) {
        super(context);
        init();
    }

    public boolean isSelect() {
        return selected;
    }

    /**
     * The typeface is set on the paint directly, so the bold weight follows the selection state
     * together with the color.
     */
    public void setSelect(boolean selected) {
        this.selected = selected;
        if (selected) {
            setTextColor(selectedColor);
            getPaint().setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            setTextColor(normalColor);
            getPaint().setTypeface(Typeface.DEFAULT);
        }
    }

    public ChartIndexRowItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
}
