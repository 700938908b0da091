/*
 * Renders a chart view and a QR-code card together into one bitmap, shows that bitmap in a dialog,
 * and passes the dialog's share layout to ShareHelper when the dialog first gains window focus.
 * show() is the entry point. captureKChart builds the bitmap, and a dialog is only built for a
 * non-null result, so a failed capture shows nothing. onCreateView has to run before the focus
 * callback, because it assigns the kchartLayout view that the callback passes on.
 */
package com.selnenor.app.ui.settings.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import app.util.DensityUtils;

import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.android.runtime.widget.dialog.BaseDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.util.ImageUtil;
import com.selnenor.app.ui.settings.share.internal.ShareHelper;
import com.selnenor.app.ui.settings.share.internal.ShareQrCard;

public class KChartShareDialog extends BaseDialog {
    /**
     * Holds the share layout found in onCreateView, not the kchartLayout argument given to show().
     * It is null until the dialog's view is created.
     */
    public View kchartLayout;
    public boolean shared;
    public Bitmap bitmap;

    public KChartShareDialog(Activity context, Bitmap bitmap) {
        super(context, 3);
        // Touching outside does not close the dialog. The close button wired in onCreateView
        // dismisses it instead.
        setCanceledOnTouchOutside(false);
        this.bitmap = bitmap;
    }

    public static void show(Activity activity, View kchartLayout, View qrcodeLayout){
        Bitmap bitmap = captureKChart(activity, kchartLayout, qrcodeLayout);
        if (bitmap != null) {
            KChartShareDialog dialog = new KChartShareDialog(activity, bitmap);
            dialog.show();
        }
    }

    public static Bitmap captureKChart(Activity activity,
                                       View kchartLayout,
                                       View qrcodeLayout) {
        try {
            int screenW = DensityUtils.getScreenWidth(activity);
            int margin = activity.getResources().getDimensionPixelSize(R.dimen.share_kchart_horizontal_margin) * 2;
            // scale the chart down to the width left between the horizontal margins
            float scale = ((screenW - margin) * 1.0f) / screenW;
            // Example: a 1080 px screen and a 24 px margin dimension give margin 48 and scale
            // (1080 - 48) / 1080 ≈ 0.956.
            return ImageUtil.createBitmapFromMultiView(
                    kchartLayout,
                    qrcodeLayout,
                    activity.getResources().getColor(R.color.card_bg),
                    scale);
        }catch (Exception e){
            // Any exception while measuring or drawing is logged and turned into null, which
            // show() treats as no dialog.
            SelnenorLog.t("ShareKChartDialog").e(e);
            return null;
        }
    }

    @Override
    public void onCreateView(View view) {
        ImageView imgKchart = view.findViewById(R.id.img_kchart);
        imgKchart.setImageBitmap(bitmap);

        kchartLayout = view.findViewById(R.id.layout_kchart_share);
        ShareQrCard.initViews(view.findViewById(R.id.qrcode_layout));

        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // share only once, the first time the dialog gains focus
        if (hasFocus && !shared) {
            shared = true;
            // Passes the view found in onCreateView, not the bitmap field.
            ShareHelper.shareViewByBitmap(getContext(), kchartLayout);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_dialog_share_kchart;
    }



}
