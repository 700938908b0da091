/*
 * Scam warning dialog, shown when the user's last recorded display does not fall on the same day
 * according to TimeUtils.isSameDay. showIfNeed checks a per-user timestamp in preferences, shows
 * the dialog and records the time straight away. The dialog closes only through its confirm
 * button, which stays disabled until the user ticks the checkbox.
 */
package com.selnenor.app.ui.c2c;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.util.TimeUtils;

import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.android.runtime.widget.dialog.BaseDialog;
import com.selnenor.app.R;
import com.selnenor.app.manager.user.UserManager;

public class ScamTipDialog extends BaseDialog {
    public Button confirmButton;
    public ImageView checkedImageView;
    public boolean checked;

    /**
     * The back key and outside touches cannot dismiss it, so the confirm button is the only way to
     * close it.
     */
    public ScamTipDialog(Context context) {
        super(context, 1);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * The key includes the user id so each account keeps its own timestamp; when nothing is
     * stored, the default 0 is passed to isSameDay.
     */
    public static boolean shouldShowTip() {
        long lastShowTime = PreferenceCache.get("selnenor_app_settings")
                .getLong("c2c_scam_tip_dialog_" + UserManager.getInstance().getUserInfo().userId, 0L);
        return !TimeUtils.isSameDay(lastShowTime);
    }

    public static ScamTipDialog showIfNeed(Context context) {
        if (shouldShowTip()) {
            ScamTipDialog dialog = new ScamTipDialog(context);
            dialog.show();
            // The time is recorded when the dialog is shown, not on confirmation, so leaving with
            // the dialog open still counts as shown.
            markTipShown();
            return dialog;
        }
        // Returns null when the tip does not need to be shown.
        return null;
    }

    /**
     * Confirm is enabled only while the box is checked.
     */
    private void updateViews() {
        confirmButton.setEnabled(checked);
        checkedImageView.setImageResource(checked ? R.drawable.ic_basic_check_square_checked_fill : R.drawable.ic_basic_check_square_uncheck);
    }

    public static void markTipShown() {
        PreferenceCache.get("selnenor_app_settings")
                .saveLong("c2c_scam_tip_dialog_" + UserManager.getInstance().getUserInfo().userId, System.currentTimeMillis());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_c2c_scam_tip;
    }

    @Override
    public void onCreateView(View rootView) {
        checkedImageView = rootView.findViewById(R.id.img_checked);
        confirmButton = rootView.findViewById(R.id.btn_confirm);

        checkedImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap toggles the acknowledgement.
                checked = !checked;
                updateViews();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Applies the initial unchecked state, which leaves confirm disabled.
        updateViews();
    }
}
