/*
 * Entry points for the share flows. Each call returns without doing anything unless it gets an
 * Activity context and non-null arguments; otherwise it opens the matching dialog or screen.
 */
package com.selnenor.app.ui.settings.share;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.app.ui.trade.contract.dialog.ContractShareDialog;

public class ShareRouter {

    public static void sharePosition(Context context, SharePositionModel model, String fromPage){
        if (context==null||!(context instanceof Activity)||model == null||fromPage==null) return;

        SelnenorLog.t("ShareRouter").d("sharePosition, model=%s", model);
        // Position sharing opens ContractShareDialog with the model, not SharePositionActivity.
        ContractShareDialog.Companion.show(context, model);
    }

    public static void shareApp(Context context, String fromPage){
        if (context==null||!(context instanceof Activity)) return;

        ShareAppActivity.start((Activity)context,fromPage);
    }

    public static void shareKChart(Context context, View kchartLayout, View qrcodeLayout){
        // Both views are required because KChartShareDialog renders them together into one bitmap.
        if (context==null||!(context instanceof Activity)||kchartLayout==null||qrcodeLayout==null) return;

        KChartShareDialog.show((Activity)context, kchartLayout, qrcodeLayout);
    }
}
