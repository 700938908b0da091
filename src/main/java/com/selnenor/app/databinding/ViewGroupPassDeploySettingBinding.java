/*
 * Binds the view_group_pass_deploy_setting layout into a container the caller supplies and exposes
 * its eleven required children: three TradeEditText inputs, two LinearLayout sections and six
 * TextViews. There is no standalone inflate here. The layout's views are added straight into the
 * parent, and that parent becomes the binding's root. bind then searches beneath whatever view it
 * is given, fills each field in order and fails on the first child it cannot find. Callers must
 * pass a non-null parent, since that container is both the attach target and the search root.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabcontract.trade.TradeEditText;

import androidx.viewbinding.ViewBindings;

public final class ViewGroupPassDeploySettingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TradeEditText etMaxNumberLimit;

  @NonNull
  public final TradeEditText etMintPrice;

  @NonNull
  public final TradeEditText etTotalSupply;

  @NonNull
  public final LinearLayout layoutDeployInfo;

  @NonNull
  public final LinearLayout layoutSetDeploy;

  @NonNull
  public final TextView tvDeploy;

  @NonNull
  public final TextView tvDeployProfitHint;

  @NonNull
  public final TextView tvDeployedProfitHint;

  @NonNull
  public final TextView tvMaxNumber;

  @NonNull
  public final TextView tvMintPrice;

  @NonNull
  public final TextView tvTotalSupply;

  private ViewGroupPassDeploySettingBinding(@NonNull View rootView,
      @NonNull TradeEditText etMaxNumberLimit, @NonNull TradeEditText etMintPrice,
      @NonNull TradeEditText etTotalSupply, @NonNull LinearLayout layoutDeployInfo,
      @NonNull LinearLayout layoutSetDeploy, @NonNull TextView tvDeploy,
      @NonNull TextView tvDeployProfitHint, @NonNull TextView tvDeployedProfitHint,
      @NonNull TextView tvMaxNumber, @NonNull TextView tvMintPrice,
      @NonNull TextView tvTotalSupply) {
    this.rootView = rootView;
    this.etMaxNumberLimit = etMaxNumberLimit;
    this.etMintPrice = etMintPrice;
    this.etTotalSupply = etTotalSupply;
    this.layoutDeployInfo = layoutDeployInfo;
    this.layoutSetDeploy = layoutSetDeploy;
    this.tvDeploy = tvDeploy;
    this.tvDeployProfitHint = tvDeployProfitHint;
    this.tvDeployedProfitHint = tvDeployedProfitHint;
    this.tvMaxNumber = tvMaxNumber;
    this.tvMintPrice = tvMintPrice;
    this.tvTotalSupply = tvTotalSupply;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupPassDeploySettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime. This explicit check turns a null into a
    // NullPointerException with the message parent before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, because a non-null root
    // makes attachToRoot true. The view it returns is ignored.
    inflater.inflate(R.layout.view_group_pass_deploy_setting, parent);
    // The lookups run against the parent, not against a separate inflated root. getRoot therefore
    // returns the caller's container, and each id is searched across everything that container
    // holds.
    return bind(parent);
  }

  @NonNull
  public static ViewGroupPassDeploySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Eleven lookups run in declaration order. For example, if et_max_number_limit through
    // tv_deploy are all found but tv_deploy_profit_hint is missing, id holds
    // R.id.tv_deploy_profit_hint when the break exits, and the four later views are never
    // searched.
    missingId: {
      id = R.id.et_max_number_limit;
      TradeEditText etMaxNumberLimit = ViewBindings.findChildViewById(rootView, id);
      if (etMaxNumberLimit == null) {
        break missingId;
      }

      id = R.id.et_mint_price;
      TradeEditText etMintPrice = ViewBindings.findChildViewById(rootView, id);
      if (etMintPrice == null) {
        break missingId;
      }

      id = R.id.et_total_supply;
      TradeEditText etTotalSupply = ViewBindings.findChildViewById(rootView, id);
      if (etTotalSupply == null) {
        break missingId;
      }

      id = R.id.layout_deploy_info;
      LinearLayout layoutDeployInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeployInfo == null) {
        break missingId;
      }

      id = R.id.layout_set_deploy;
      LinearLayout layoutSetDeploy = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetDeploy == null) {
        break missingId;
      }

      id = R.id.tv_deploy;
      TextView tvDeploy = ViewBindings.findChildViewById(rootView, id);
      if (tvDeploy == null) {
        break missingId;
      }

      id = R.id.tv_deploy_profit_hint;
      TextView tvDeployProfitHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDeployProfitHint == null) {
        break missingId;
      }

      id = R.id.tv_deployed_profit_hint;
      TextView tvDeployedProfitHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDeployedProfitHint == null) {
        break missingId;
      }

      id = R.id.tv_max_number;
      TextView tvMaxNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxNumber == null) {
        break missingId;
      }

      id = R.id.tv_mint_price;
      TextView tvMintPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMintPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_supply;
      TextView tvTotalSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSupply == null) {
        break missingId;
      }

      // This point is reached only when all eleven lookups returned non-null, so every @NonNull
      // field holds a real view.
      return new ViewGroupPassDeploySettingBinding(rootView, etMaxNumberLimit, etMintPrice,
          etTotalSupply, layoutDeployInfo, layoutSetDeploy, tvDeploy, tvDeployProfitHint,
          tvDeployedProfitHint, tvMaxNumber, tvMintPrice, tvTotalSupply);
    }
    // The message names the failing id in package:type/entry form, taken from the last value
    // assigned to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
