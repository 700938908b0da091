/*
 * Binds the spot_pnl_card_asset_allocation_content layout, a LinearLayout holding a share button,
 * an allocation chart, a list, a shareable container and a card title. It can be inflated on its
 * own, but the card binding also reaches it by calling bind on its content_view child, so bind
 * must work on a view that already sits in a larger tree. bind looks up the five children in field
 * order and stops with a NullPointerException at the first absent one.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.funds.spot.pnl.AssetAllocationCharView;
import com.selnenor.app.ui.widget.DashTextView;

import androidx.viewbinding.ViewBindings;

public final class SpotPnlCardAssetAllocationContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnShare;

    @NonNull
    public final AssetAllocationCharView chartView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout shareContent;

    @NonNull
    public final DashTextView tvCardTitle;

    private SpotPnlCardAssetAllocationContentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnShare, @NonNull AssetAllocationCharView chartView,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout shareContent,
            @NonNull DashTextView tvCardTitle) {
        this.rootView = rootView;
        this.btnShare = btnShare;
        this.chartView = chartView;
        this.recyclerView = recyclerView;
        this.shareContent = shareContent;
        this.tvCardTitle = tvCardTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpotPnlCardAssetAllocationContentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpotPnlCardAssetAllocationContentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation against parent keeps its layout params; addView then attaches only
        // when asked, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.spot_pnl_card_asset_allocation_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpotPnlCardAssetAllocationContentBinding bind(@NonNull View rootView) {
        int id;
        // On a break, id still holds the ID of the failed lookup: if btn_share and chart_view
        // exist but recycler_view does not, the message names recycler_view, and share_content and
        // tv_card_title are never checked.
        missingId: {
            id = R.id.btn_share;
            ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.chart_view;
            AssetAllocationCharView chartView = ViewBindings.findChildViewById(rootView, id);
            if (chartView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.share_content;
            LinearLayout shareContent = ViewBindings.findChildViewById(rootView, id);
            if (shareContent == null) {
                break missingId;
            }

            id = R.id.tv_card_title;
            DashTextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCardTitle == null) {
                break missingId;
            }

            // The root cast accepts only a LinearLayout or a subclass; any other root throws
            // ClassCastException even after all five children were found.
            return new SpotPnlCardAssetAllocationContentBinding((LinearLayout) rootView, btnShare,
                    chartView, recyclerView, shareContent, tvCardTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
