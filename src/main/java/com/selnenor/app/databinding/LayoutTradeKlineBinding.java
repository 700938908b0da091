/*
 * Binds the layout_trade_kline layout, exposing its time-type menu view and its chart view as
 * typed fields. inflate creates the tree and passes it to bind, which requires both children and a
 * LinearLayout root; the resulting instance holds only these three references.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.main.kline.KLineTimeMenuView;
import com.selnenor.view.kline.KLineChartView;

import androidx.viewbinding.ViewBindings;

public final class LayoutTradeKlineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final KLineTimeMenuView timeTypeMenu;

    @NonNull
    public final KLineChartView tradeKlineView;

    private LayoutTradeKlineBinding(@NonNull LinearLayout rootView,
            @NonNull KLineTimeMenuView timeTypeMenu, @NonNull KLineChartView tradeKlineView) {
        this.rootView = rootView;
        this.timeTypeMenu = timeTypeMenu;
        this.tradeKlineView = tradeKlineView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTradeKlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTradeKlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so inflation can still take layout parameters from
        // parent. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_trade_kline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTradeKlineBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to the ID just searched, so the error
        // below names the first missing view; the menu is checked first, then the chart.
        missingId: {
            id = R.id.time_type_menu;
            KLineTimeMenuView timeTypeMenu = ViewBindings.findChildViewById(rootView, id);
            if (timeTypeMenu == null) {
                break missingId;
            }

            id = R.id.tradeKlineView;
            KLineChartView tradeKlineView = ViewBindings.findChildViewById(rootView, id);
            if (tradeKlineView == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a LinearLayout throws
            // ClassCastException here.
            return new LayoutTradeKlineBinding((LinearLayout) rootView, timeTypeMenu,
                    tradeKlineView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
