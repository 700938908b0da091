/*
 * Bottom sheet for choosing an alert mode by integer code: 1 for the ring row, 2 for the vibrate
 * row, 3 for the third row. The current code only picks which row is tinted with the main colour.
 * Tapping a row reports its code to the listener and closes the sheet; cancel closes it without
 * reporting.
 */
package com.selnenor.app.ui.alert;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;

import androidx.core.content.ContextCompat;

public class PriceAlertModeDialog extends BaseBottomSheetDialog {
    /**
     * Current code, read only for highlighting. Any value other than 1 or 2, such as 0 or 3,
     * highlights the third row.
     */
    public int mode;
    /**
     * May be null; then a row tap just dismisses.
     */
    public ModeSelectListener listener;
    public TextView ringTv;
    public TextView vibrateTv;
    public TextView randomVibrateTv;

    public PriceAlertModeDialog(Context context, int mode, ModeSelectListener listener) {
        super(context);
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_price_alert_select_mode;
    }

    @Override
    public void onCreateView(View contentView) {
        ringTv = (TextView) findViewById(R.id.ringTv);
        vibrateTv = (TextView) findViewById(R.id.vibrateTv);
        randomVibrateTv = (TextView) findViewById(R.id.randVTv);
        // Only one row is tinted; the others keep their layout colour.
        if (mode == 1) {
            ringTv.setTextColor(ContextCompat.getColor(mContext, R.color.main));
        } else if (mode == 2) {
            vibrateTv.setTextColor(ContextCompat.getColor(mContext, R.color.main));
        } else {
            randomVibrateTv.setTextColor(ContextCompat.getColor(mContext, R.color.main));
        }
        ringTv.setOnClickListener(this::onRingClick);
        vibrateTv.setOnClickListener(this::onVibrateClick);
        randomVibrateTv.setOnClickListener(this::onRandomVibrateClick);
        findViewById(R.id.cancelTv).setOnClickListener(this::onCancelClick);
    }

    private void onRingClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (listener != null) {
            // The listener runs before dismiss, so it sees the sheet still open.
            listener.onSelect(1);
        }
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onVibrateClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (listener != null) {
            listener.onSelect(2);
        }
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onRandomVibrateClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        if (listener != null) {
            listener.onSelect(3);
        }
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Reports nothing, so the caller's mode stays as it was.
     */
    public final void onCancelClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Receives 1, 2 or 3, matching the codes used when highlighting.
     */
    public interface ModeSelectListener {
        void onSelect(int mode);
    }
}
