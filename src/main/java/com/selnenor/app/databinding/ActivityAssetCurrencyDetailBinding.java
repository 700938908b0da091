/*
 * Gives typed access to the views of the asset currency detail layout, including five sub-sections
 * that each come with their own binding object. inflate loads
 * R.layout.activity_asset_currency_detail, optionally attaches it, and passes the root to bind.
 * bind finds two buttons, a refresh layout and a top bar directly. For each sub-section it finds
 * the section's root view and wraps it with that section's bind method. The first missing id
 * aborts with a NullPointerException naming it, and the root must be a LinearLayout.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import com.selnenor.app.ui.widget.CommonTopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, which runs all nine lookups before calling the private
 * constructor.
 */
public final class ActivityAssetCurrencyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAssetDetailDeposit;

  @NonNull
  public final MaterialButton btnAssetDetailWithdraw;

  /**
   * Nested binding rather than a view, built by bind from the section's root view; the same holds
   * for the other four Layout...Binding fields.
   */
  @NonNull
  public final LayoutAssetCurrencyDetailContractPartBinding layoutContractPart;

  @NonNull
  public final LayoutAssetCurrencyDetailInvestmentPartV1Binding layoutInvestmentPart;

  @NonNull
  public final LayoutAssetCurrencyDetailSpotPartBinding layoutSpotPart;

  @NonNull
  public final LayoutAssetCurrencyDetailTotalPartBinding layoutTotalPart;

  @NonNull
  public final LayoutAssetCurrencyDetailMarginPartBinding marginView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonTopBar topbar;

  private ActivityAssetCurrencyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAssetDetailDeposit,
      @NonNull MaterialButton btnAssetDetailWithdraw,
      @NonNull LayoutAssetCurrencyDetailContractPartBinding layoutContractPart,
      @NonNull LayoutAssetCurrencyDetailInvestmentPartV1Binding layoutInvestmentPart,
      @NonNull LayoutAssetCurrencyDetailSpotPartBinding layoutSpotPart,
      @NonNull LayoutAssetCurrencyDetailTotalPartBinding layoutTotalPart,
      @NonNull LayoutAssetCurrencyDetailMarginPartBinding marginView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CommonTopBar topbar) {
    this.rootView = rootView;
    this.btnAssetDetailDeposit = btnAssetDetailDeposit;
    this.btnAssetDetailWithdraw = btnAssetDetailWithdraw;
    this.layoutContractPart = layoutContractPart;
    this.layoutInvestmentPart = layoutInvestmentPart;
    this.layoutSpotPart = layoutSpotPart;
    this.layoutTotalPart = layoutTotalPart;
    this.marginView = marginView;
    this.refreshLayout = refreshLayout;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetCurrencyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetCurrencyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned and the parent only provides
    // layout parameters. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_asset_currency_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetCurrencyDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.btn_asset_detail_deposit;
      MaterialButton btnAssetDetailDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnAssetDetailDeposit == null) {
        break missingId;
      }

      id = R.id.btn_asset_detail_withdraw;
      MaterialButton btnAssetDetailWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnAssetDetailWithdraw == null) {
        break missingId;
      }

      // Sub-section roots are looked up as plain View, since only their existence is checked here;
      // their contents are handled by the nested bind on the next line.
      id = R.id.layout_contract_part;
      View layoutContractPart = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractPart == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup. Any exception it raises leaves this method
      // directly rather than through the missingId path, and id is not used to report it.
      LayoutAssetCurrencyDetailContractPartBinding binding_layoutContractPart = LayoutAssetCurrencyDetailContractPartBinding.bind(layoutContractPart);

      id = R.id.layout_investment_part;
      View layoutInvestmentPart = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvestmentPart == null) {
        break missingId;
      }
      LayoutAssetCurrencyDetailInvestmentPartV1Binding binding_layoutInvestmentPart = LayoutAssetCurrencyDetailInvestmentPartV1Binding.bind(layoutInvestmentPart);

      id = R.id.layout_spot_part;
      View layoutSpotPart = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpotPart == null) {
        break missingId;
      }
      LayoutAssetCurrencyDetailSpotPartBinding binding_layoutSpotPart = LayoutAssetCurrencyDetailSpotPartBinding.bind(layoutSpotPart);

      id = R.id.layout_total_part;
      View layoutTotalPart = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalPart == null) {
        break missingId;
      }
      LayoutAssetCurrencyDetailTotalPartBinding binding_layoutTotalPart = LayoutAssetCurrencyDetailTotalPartBinding.bind(layoutTotalPart);

      id = R.id.marginView;
      View marginView = ViewBindings.findChildViewById(rootView, id);
      if (marginView == null) {
        break missingId;
      }
      LayoutAssetCurrencyDetailMarginPartBinding binding_marginView = LayoutAssetCurrencyDetailMarginPartBinding.bind(marginView);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      CommonTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Passes the nested binding objects, not the raw section views, so the fields hold bindings.
      // The root cast throws ClassCastException if the layout's top-level view is not a
      // LinearLayout.
      return new ActivityAssetCurrencyDetailBinding((LinearLayout) rootView,
          btnAssetDetailDeposit, btnAssetDetailWithdraw, binding_layoutContractPart,
          binding_layoutInvestmentPart, binding_layoutSpotPart, binding_layoutTotalPart,
          binding_marginView, refreshLayout, topbar);
    }
    // Reached only after a break, when id holds the first id that was not found, including a
    // missing section root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
