/*
 * Prompts the user to rate the app after positive events, throttled by two values in the
 * selnenor_app_settings preferences. Each showOn method sets a title (and for premium an emoji)
 * and shows the dialog only when isEnable allows it and the activity is non-null. Showing records
 * the time. OK records action 1 and opens the store page, while reject or cancel records action 0,
 * and isEnable then compares the elapsed time against a window chosen by that last action.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.AppIntentHelper;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.android.runtime.sp.PrefStore;
import com.selnenor.android.runtime.widget.dialog.BaseDialog;
import com.selnenor.app.R;

import decoration.DebouncedClickListener;

import java.util.concurrent.TimeUnit;

public class RatingGuide {

    public static void showOnIncome(@Nullable Activity activity) {
        if (!isEnable() || null == activity) return;
        RatingGuideDialog dialog = new RatingGuideDialog(activity);
        dialog.title = activity.getString(R.string.shareCongratsoofits);
        dialog.show();
    }

    public static void showOnSpot(@Nullable Activity activity) {
        if (!isEnable() || null == activity) return;
        RatingGuideDialog dialog = new RatingGuideDialog(activity);
        dialog.title = activity.getString(R.string.shareTransactionsuccessful);
        dialog.show();
    }

    public static void showOnFinance(@Nullable Activity activity) {
        if (!isEnable() || null == activity) return;
        RatingGuideDialog dialog = new RatingGuideDialog(activity);
        dialog.title = activity.getString(R.string.spotguidePurchaseuccessful);
        dialog.show();
    }

    public static void showOnAlive(@Nullable Activity activity) {
        if (!isEnable() || null == activity) return;
        RatingGuideDialog dialog = new RatingGuideDialog(activity);
        dialog.title = activity.getString(R.string.spotguideWonderfulperience);
        dialog.show();
    }

    public static void showOnPremium(@Nullable Activity activity) {
        if (!isEnable() || null == activity) return;
        RatingGuideDialog dialog = new RatingGuideDialog(activity);
        dialog.title = activity.getString(R.string.shareYomber);
        dialog.emojiRes = R.drawable.rating_guide_emoji_vip;
        dialog.show();
    }

    /**
     * Never shown (time 0) always allows it; otherwise an accept needs a gap above 30 days and a
     * reject or cancel a gap above 15 days. For example, a rejection 16 days ago gives 16 > 15, so
     * it shows again, while an acceptance 16 days ago does not. Math.abs also counts a clock set
     * backwards as elapsed time.
     */
    public static boolean isEnable() {
        PrefStore store = PreferenceCache.get("selnenor_app_settings");
        long lastTime = store.getLong("rating_guide_last_time", 0);
        int lastAction = store.getInt("rating_guide_last_action", 0);// 0:拒绝，1:同意
        return lastTime == 0 ||
                (lastAction == 1 && Math.abs(System.currentTimeMillis() - lastTime) > TimeUnit.DAYS.toMillis(30)) ||
                (lastAction == 0 && Math.abs(System.currentTimeMillis() - lastTime) > TimeUnit.DAYS.toMillis(15));
    }

    public static class RatingGuideDialog extends BaseDialog {

        public String title;
        @DrawableRes
        public int emojiRes;

        public RatingGuideDialog(@NonNull Context context) {
            super(context);
            // Cancelling, for example with the back key, is recorded the same as rejecting, as 0.
            setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    PreferenceCache.get("selnenor_app_settings").saveInt("rating_guide_last_action", 0);
                }
            });
        }

        @Override
        public int getLayoutResId() {
            return R.layout.dialog_rating_guide;
        }

        @Override
        public void onCreateView(@NonNull View contentView) {
            TextView tv = contentView.findViewById(R.id.tv_title);
            ImageView emoji = contentView.findViewById(R.id.img_emoji);

            // An unset title keeps the layout's own text, and an emojiRes of 0 keeps the layout's
            // own image.
            if (null != title) {
                tv.setText(title);
            }

            if (emojiRes != 0) {
                emoji.setImageDrawable(mContext.getDrawable(emojiRes));
            }

            findViewById(R.id.btn_ok).setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // Saved before dismiss and goMarket, so the acceptance is kept even if opening
                    // the store fails.
                    PreferenceCache.get("selnenor_app_settings").saveInt("rating_guide_last_action", 1);
                    dismiss();
                    goMarket();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            findViewById(R.id.btn_reject).setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    PreferenceCache.get("selnenor_app_settings").saveInt("rating_guide_last_action", 0);
                    dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        @Override
        public void show() {
            super.show();
            // The time is stored on every show, before any answer, so even an unanswered dialog
            // starts the waiting window.
            PreferenceCache.get("selnenor_app_settings").saveLong("rating_guide_last_time", System.currentTimeMillis());
        }

        public void goMarket() {
            try {
                // market: URI for this app's own package id.
                Uri uri = Uri.parse("market://details?id=" + mContext.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK lets startActivity work even when mContext is not an Activity.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // Pins the intent to the store app when it is installed; otherwise any app that
                // handles market: links may open it.
                if (AppIntentHelper.isAppInstalled(mContext, "com.android.vending")) {
                    goToMarket.setPackage("com.android.vending");
                }
                // Any failure, such as no app handling the URI, is swallowed so the dialog flow is
                // unaffected.
                mContext.startActivity(goToMarket);
            } catch (Exception ignore) {
            }
        }
    }

}
