/*
 * Binds the risk-analysis header layout, which is inflated straight into a caller-supplied parent
 * instead of under a root of its own. inflate adds the layout's views to the parent, then passes
 * that parent to bind, so the parent becomes the binding's root. bind finds eleven required
 * children (icons, text views, a ConstraintLayout and two plain divider views) in a fixed order
 * and either returns a full binding or throws with the first missing id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class OnChainDetailRiskHeadBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the caller passed, not a view from
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivRiskIcon;

  @NonNull
  public final ConstraintLayout layoutTax;

  @NonNull
  public final TextView tvBuyTaxLabel;

  @NonNull
  public final TextView tvBuyTaxValue;

  @NonNull
  public final TextView tvRiskAnalysisTitle;

  @NonNull
  public final TextView tvRiskDesc;

  @NonNull
  public final TextView tvRiskSum;

  @NonNull
  public final TextView tvSellTaxLabel;

  @NonNull
  public final TextView tvSellTaxValue;

  @NonNull
  public final TextView tvTaxTitle;

  @NonNull
  public final View viewLineSum;

  @NonNull
  public final View viewLineTax;

  private OnChainDetailRiskHeadBinding(@NonNull View rootView, @NonNull ImageView ivRiskIcon,
      @NonNull ConstraintLayout layoutTax, @NonNull TextView tvBuyTaxLabel,
      @NonNull TextView tvBuyTaxValue, @NonNull TextView tvRiskAnalysisTitle,
      @NonNull TextView tvRiskDesc, @NonNull TextView tvRiskSum, @NonNull TextView tvSellTaxLabel,
      @NonNull TextView tvSellTaxValue, @NonNull TextView tvTaxTitle, @NonNull View viewLineSum,
      @NonNull View viewLineTax) {
    this.rootView = rootView;
    this.ivRiskIcon = ivRiskIcon;
    this.layoutTax = layoutTax;
    this.tvBuyTaxLabel = tvBuyTaxLabel;
    this.tvBuyTaxValue = tvBuyTaxValue;
    this.tvRiskAnalysisTitle = tvRiskAnalysisTitle;
    this.tvRiskDesc = tvRiskDesc;
    this.tvRiskSum = tvRiskSum;
    this.tvSellTaxLabel = tvSellTaxLabel;
    this.tvSellTaxValue = tvSellTaxValue;
    this.tvTaxTitle = tvTaxTitle;
    this.viewLineSum = viewLineSum;
    this.viewLineTax = viewLineTax;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent passed to inflate or the view passed to bind, which may also hold
    // children that are not part of this layout.
    return rootView;
  }

  /**
   * There is no parentless inflate: this layout's views must go into an existing container.
   */
  @NonNull
  public static OnChainDetailRiskHeadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, because a null parent would otherwise fail less clearly inside inflate or
    // bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to a non-null parent, so the views are part of
    // parent before bind runs.
    inflater.inflate(R.layout.on_chain_detail_risk_head, parent);
    // bind searches the parent's children in order and keeps the first match; if the parent
    // already holds a view with one of these ids, such as from an earlier inflate into the same
    // parent, that earlier view is bound.
    return bind(parent);
  }

  @NonNull
  public static OnChainDetailRiskHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ivRiskIcon;
      ImageView ivRiskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRiskIcon == null) {
        break missingId;
      }

      id = R.id.layoutTax;
      ConstraintLayout layoutTax = ViewBindings.findChildViewById(rootView, id);
      if (layoutTax == null) {
        break missingId;
      }

      id = R.id.tvBuyTaxLabel;
      TextView tvBuyTaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTaxLabel == null) {
        break missingId;
      }

      id = R.id.tvBuyTaxValue;
      TextView tvBuyTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTaxValue == null) {
        break missingId;
      }

      id = R.id.tvRiskAnalysisTitle;
      TextView tvRiskAnalysisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskAnalysisTitle == null) {
        break missingId;
      }

      id = R.id.tvRiskDesc;
      TextView tvRiskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskDesc == null) {
        break missingId;
      }

      id = R.id.tvRiskSum;
      TextView tvRiskSum = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskSum == null) {
        break missingId;
      }

      id = R.id.tvSellTaxLabel;
      TextView tvSellTaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSellTaxLabel == null) {
        break missingId;
      }

      id = R.id.tvSellTaxValue;
      TextView tvSellTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSellTaxValue == null) {
        break missingId;
      }

      id = R.id.tvTaxTitle;
      TextView tvTaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxTitle == null) {
        break missingId;
      }

      id = R.id.viewLineSum;
      // viewLineSum and viewLineTax are plain View, so any view class is accepted under these ids.
      View viewLineSum = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSum == null) {
        break missingId;
      }

      id = R.id.viewLineTax;
      View viewLineTax = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTax == null) {
        break missingId;
      }

      // No cast of the root here, unlike the other bindings, because the field is a plain View.
      return new OnChainDetailRiskHeadBinding(rootView, ivRiskIcon, layoutTax, tvBuyTaxLabel,
          tvBuyTaxValue, tvRiskAnalysisTitle, tvRiskDesc, tvRiskSum, tvSellTaxLabel, tvSellTaxValue,
          tvTaxTitle, viewLineSum, viewLineTax);
    }
    // Example: if layoutTax and tvRiskSum are both missing, layoutTax is checked first, so the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
