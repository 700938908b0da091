/*
 * Bottom sheet offering three font sizes, coded 3 for big, 2 for medium and 1 for small.
 * onCreateView colors the row for the current fontType with the main color. It wires each row to
 * report its code to the listener and then dismiss, while cancel only dismisses. The listener
 * comes from the constructor and can be replaced later with setOnFontSelectListener.
 */
package com.selnenor.app.ui.floatwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;

import androidx.core.content.ContextCompat;

public class FloatFontDialog extends BaseBottomSheetDialog {
    public TextView bigTextView, mediumTextView, smallTextView;
    public int fontType;
    public OnFontSelectListener listener;

    public FloatFontDialog(Context context, int fontType, OnFontSelectListener listen) {
        super(context);
        this.fontType = fontType;
        listener = listen;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_float_window_font;
    }

    @Override
    public void onCreateView(View contentView) {
        bigTextView = findViewById(R.id.bigTv);
        mediumTextView = findViewById(R.id.mediumTv);
        smallTextView = findViewById(R.id.smallTv);

        // Any value other than 3 or 2, including 0, highlights the small row.
        if (fontType == 3) {
            bigTextView.setTextColor(ContextCompat.getColor(mContext, R.color.main));
        } else if (fontType == 2) {
            mediumTextView.setTextColor(ContextCompat.getColor(mContext, R.color.main));
        } else {
            smallTextView.setTextColor(ContextCompat.getColor(mContext, R.color.main));
        }

        bigTextView.setOnClickListener(this::onBigClick);
        mediumTextView.setOnClickListener(this::onMediumClick);
        smallTextView.setOnClickListener(this::onSmallClick);

        findViewById(R.id.cancelTv).setOnClickListener(this::onCancelClick);
    }

    private void onCancelClick(View v) {
        dismiss();
    }


    private void onBigClick(View v) {
        if (listener != null) {
            // The listener is called even when the chosen code equals the current fontType, unlike
            // the number dialog, which skips an unchanged choice.
            listener.onSelect(3);
        }
        dismiss();
    }

    private void onMediumClick(View v) {
        if (listener != null) {
            listener.onSelect(2);
        }
        dismiss();
    }

    private void onSmallClick(View v) {
        if (listener != null) {
            listener.onSelect(1);
        }
        dismiss();
    }

    public void setOnFontSelectListener(OnFontSelectListener listener) {
        this.listener = listener;
    }

    public interface OnFontSelectListener {
        void onSelect(int type);
    }
}
