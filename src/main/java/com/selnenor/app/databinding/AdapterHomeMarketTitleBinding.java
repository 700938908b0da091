/*
 * Binds the home market title row, a RelativeLayout root holding two rounded segment labels, a
 * switch container and three text columns. inflate builds the tree from the layout resource and
 * delegates to bind. bind resolves six children by ID in a fixed order and reuses the root itself
 * for homeMarketTitleLayout. It constructs the binding only after all lookups succeed. Because the
 * root fills two fields, getRoot() and homeMarketTitleLayout return the same view.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterHomeMarketTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView contractSegmentTv;

  @NonNull
  public final RelativeLayout homeMarketTitleLayout;

  @NonNull
  public final LinearLayout llTypeSwitch;

  @NonNull
  public final RoundTextView spotSegmentTv;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView upDownTv;

  private AdapterHomeMarketTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView contractSegmentTv,
      @NonNull RelativeLayout homeMarketTitleLayout, @NonNull LinearLayout llTypeSwitch,
      @NonNull RoundTextView spotSegmentTv, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView upDownTv) {
    this.rootView = rootView;
    this.contractSegmentTv = contractSegmentTv;
    this.homeMarketTitleLayout = homeMarketTitleLayout;
    this.llTypeSwitch = llTypeSwitch;
    this.spotSegmentTv = spotSegmentTv;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.upDownTv = upDownTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeMarketTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeMarketTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_home_market_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeMarketTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first. If contractSegmentTv and llTypeSwitch are found but spotSegmentTv
    // is not, the break leaves id equal to R.id.spotSegmentTv for the error.
    missingId: {
      id = R.id.contractSegmentTv;
      RoundTextView contractSegmentTv = ViewBindings.findChildViewById(rootView, id);
      if (contractSegmentTv == null) {
        break missingId;
      }

      // This field needs no lookup because it is the root view, so it can never be the missing
      // view reported below, and its cast fails only if the root is not a RelativeLayout.
      RelativeLayout homeMarketTitleLayout = (RelativeLayout) rootView;

      id = R.id.ll_type_switch;
      LinearLayout llTypeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llTypeSwitch == null) {
        break missingId;
      }

      id = R.id.spotSegmentTv;
      RoundTextView spotSegmentTv = ViewBindings.findChildViewById(rootView, id);
      if (spotSegmentTv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // tv_price is resolved within this root only, so the same ID in other layouts does not
      // clash.
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.upDownTv;
      TextView upDownTv = ViewBindings.findChildViewById(rootView, id);
      if (upDownTv == null) {
        break missingId;
      }

      return new AdapterHomeMarketTitleBinding((RelativeLayout) rootView, contractSegmentTv,
          homeMarketTitleLayout, llTypeSwitch, spotSegmentTv, tvName, tvPrice, upDownTv);
    }
    // The first missing ID is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
