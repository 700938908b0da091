/*
 * Binds the sort-selection dialog: a LinearLayout root with a header title and three rows, each
 * pairing a LinearLayout, a TextView label and an ImageView. inflate creates the view tree from
 * the layout resource and hands its root to bind, and bind can also be called directly on a root
 * inflated elsewhere. bind resolves all ten children before constructing anything, so a binding
 * exists only when every view was found. A failed lookup surfaces as a NullPointerException
 * carrying the resource name.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class DialogSpotAssetSortSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPnlCheck;

  @NonNull
  public final ImageView ivRoiCheck;

  @NonNull
  public final ImageView ivValuationCheck;

  @NonNull
  public final LinearLayout llPnl;

  @NonNull
  public final LinearLayout llRoi;

  @NonNull
  public final LinearLayout llValuation;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView tvPnl;

  @NonNull
  public final TextView tvRoi;

  @NonNull
  public final TextView tvValuation;

  private DialogSpotAssetSortSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPnlCheck, @NonNull ImageView ivRoiCheck,
      @NonNull ImageView ivValuationCheck, @NonNull LinearLayout llPnl, @NonNull LinearLayout llRoi,
      @NonNull LinearLayout llValuation, @NonNull TextView tvHeadTitle, @NonNull TextView tvPnl,
      @NonNull TextView tvRoi, @NonNull TextView tvValuation) {
    this.rootView = rootView;
    this.ivPnlCheck = ivPnlCheck;
    this.ivRoiCheck = ivRoiCheck;
    this.ivValuationCheck = ivValuationCheck;
    this.llPnl = llPnl;
    this.llRoi = llRoi;
    this.llValuation = llValuation;
    this.tvHeadTitle = tvHeadTitle;
    this.tvPnl = tvPnl;
    this.tvRoi = tvRoi;
    this.tvValuation = tvValuation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that was passed to bind, typed as LinearLayout rather than the plain
    // View that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static DialogSpotAssetSortSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpotAssetSortSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent for layout params but not attached, so the view returned
    // is the dialog's own root. It is added to parent by hand only when requested, which then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_spot_asset_sort_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpotAssetSortSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Ids with underscores, such as iv_pnl_check, map to camel-case field names. This lookup
      // order decides which id is reported when several are missing, since the first null ends the
      // block.
      id = R.id.iv_pnl_check;
      ImageView ivPnlCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivPnlCheck == null) {
        break missingId;
      }

      id = R.id.iv_roi_check;
      ImageView ivRoiCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivRoiCheck == null) {
        break missingId;
      }

      id = R.id.iv_valuation_check;
      ImageView ivValuationCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivValuationCheck == null) {
        break missingId;
      }

      id = R.id.ll_pnl;
      LinearLayout llPnl = ViewBindings.findChildViewById(rootView, id);
      if (llPnl == null) {
        break missingId;
      }

      id = R.id.ll_roi;
      LinearLayout llRoi = ViewBindings.findChildViewById(rootView, id);
      if (llRoi == null) {
        break missingId;
      }

      id = R.id.ll_valuation;
      LinearLayout llValuation = ViewBindings.findChildViewById(rootView, id);
      if (llValuation == null) {
        break missingId;
      }

      id = R.id.tvHeadTitle;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.tv_pnl;
      TextView tvPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvPnl == null) {
        break missingId;
      }

      id = R.id.tv_roi;
      TextView tvRoi = ViewBindings.findChildViewById(rootView, id);
      if (tvRoi == null) {
        break missingId;
      }

      id = R.id.tv_valuation;
      TextView tvValuation = ViewBindings.findChildViewById(rootView, id);
      if (tvValuation == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views. The cast throws ClassCastException if
      // the root given to bind is not a LinearLayout.
      return new DialogSpotAssetSortSelectionBinding((LinearLayout) rootView, ivPnlCheck,
          ivRoiCheck, ivValuationCheck, llPnl, llRoi, llValuation, tvHeadTitle, tvPnl, tvRoi,
          tvValuation);
    }
    // For example, if every view up to ll_valuation is found but tvHeadTitle is not, id holds
    // R.id.tvHeadTitle here. The resulting name, in package:id/entry form, is what ends up in the
    // message. getResourceName throws Resources.NotFoundException for an id the resources do not
    // know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
