/*
 * Shows a tip dialog for the C2C taker flow that can only be closed with its two buttons.
 * showIfNeed checks a per-user timestamp in the app settings store and shows nothing while
 * TimeUtils.isSameDay accepts that time. After showing, it stores the current time under the same
 * key. Confirm dismisses and opens the taker banner URL in a web view, and close only dismisses.
 */
package com.selnenor.app.ui.c2c;

import android.content.Context;
import android.view.View;

import app.util.TimeUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.sp.PrefStore;
import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.android.runtime.widget.dialog.BaseDialog;
import com.selnenor.app.R;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.web.WebViewActivity;

public class TakerTipDialog extends BaseDialog {
    public TakerTipDialog(Context context) {
        super(context,1);
        // Back presses and outside touches do not close it, so the two buttons are the only way
        // out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    @Override
    public void onCreateView(View contentView) {
        contentView.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            dismiss();
            WebViewActivity.start(mContext, "", C2CHelper.getTakerBannerUrl());
            NBSActionInstrumentation.onClickEventExit();
        });
        contentView.findViewById(R.id.btn_close).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            dismiss();
            NBSActionInstrumentation.onClickEventExit();
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_c2c_taker_tip;
    }

    private static boolean shouldShowTip() {
        PrefStore cache = PreferenceCache.get("selnenor_app_settings");
        // The key includes the user id, so each account on the device has its own record; with
        // none stored the time read is 0.
        String key = "c2c_taker_tip_dialog_" + UserManager.getInstance().getUserInfo().userId;
        long lastRecordTime = cache.getLong(key, 0L);
        if (TimeUtils.isSameDay(lastRecordTime)) {
            return false;
        }
        return true;
    }

    private static void recordShownTime() {
        PrefStore cache = PreferenceCache.get("selnenor_app_settings");
        String key = "c2c_taker_tip_dialog_" + UserManager.getInstance().getUserInfo().userId;
        cache.saveLong(key, System.currentTimeMillis());
    }

    public static TakerTipDialog showIfNeed(Context context) {
        if (shouldShowTip()) {
            TakerTipDialog dialog = new TakerTipDialog(context);
            dialog.show();
            // The time is saved right after show(), so the dialog counts as shown even if the user
            // closes it at once.
            recordShownTime();
            return dialog;
        }
        return null;
    }
}
