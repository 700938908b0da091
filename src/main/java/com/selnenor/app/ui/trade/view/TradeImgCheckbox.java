/*
 * Shows an icon beside a tappable check-box image whose drawable tracks a boolean state, and
 * reports changes to an optional listener. A tap on the check image flips the state, unless
 * onlyClickChecked is set and the box is already checked, which lets the user check the box but
 * not uncheck it. setChecked changes the state from code and can skip the listener.
 */
package com.selnenor.app.ui.trade.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selnenor.app.R;

public class TradeImgCheckbox extends LinearLayout {
    private ImageView valueImage, checkImage;
    private boolean checked;
    private OnCheckedChangeListener onCheckedChangeListener;
    private boolean onlyClickChecked;

    public TradeImgCheckbox(Context context) {
        this(context, null);
    }

    public TradeImgCheckbox(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TradeImgCheckbox(Context context, AttributeSet attributeSet, int defStyleRes) {
        super(context, attributeSet, defStyleRes, 0);
        inflate(context, R.layout.layout_trade_checkbox_img, this);
        valueImage = findViewById(R.id.valueIv);
        checkImage = findViewById(R.id.img_check);
        {
            // The first attribute of the TradeCheckbox styleable, if set, supplies the icon;
            // otherwise the image from the layout stays.
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.TradeCheckbox);
            try {
                Drawable icon = typedArray.getDrawable(0);
                if (icon != null) {
                    valueImage.setImageDrawable(icon);
                }

            } finally {
                // Recycling in finally returns the TypedArray even if reading the drawable throws.
                typedArray.recycle();
            }
        }
        checkImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With onlyClickChecked on, a tap on a checked box is ignored, so the user can
                // check it but never uncheck it; setChecked can still uncheck it.
                if (checked && onlyClickChecked) {
                    return;
                }
                // The icon is picked from the old state before the flip, so it shows the new
                // state: an unchecked box gets the filled icon.
                checkImage.setImageResource(checked ? R.drawable.ic_basic_check_square_uncheck : R.drawable.ic_basic_check_square_checked_fill);
                checked = !checked;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(checked);
                }
            }
        });


    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean isChecked) {
        setChecked(isChecked, false);
    }

    /**
     * Unlike a tap, this ignores onlyClickChecked and notifies the listener even when the state
     * does not change, unless isSkipCallback is true.
     */
    public void setChecked(boolean isChecked, boolean isSkipCallback) {
        checkImage.setImageResource(isChecked ? R.drawable.ic_basic_check_square_checked_fill : R.drawable.ic_basic_check_square_uncheck);
        checked = isChecked;
        if (onCheckedChangeListener != null && !isSkipCallback) {
            onCheckedChangeListener.onCheckedChanged(checked);
        }
    }


    public void setIsOnlyClickChecked(boolean flag) {
        onlyClickChecked = flag;
    }

    public interface OnCheckedChangeListener {

        void onCheckedChanged(boolean isChecked);
    }

}
