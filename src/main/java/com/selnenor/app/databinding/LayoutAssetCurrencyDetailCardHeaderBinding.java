/*
 * Binds the card header layout, whose root is a RelativeLayout holding two LinearLayout areas, two
 * ImageViews and two TextViews. bind checks the six children in a fixed order and stops at the
 * first one missing, and both inflate overloads lead into it. The contract, investment, investment
 * v1 and margin part holders in this package call this bind on their included header view. Those
 * includes must therefore keep this layout's ids and a RelativeLayout root.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutAssetCurrencyDetailCardHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHeaderAction;

  @NonNull
  public final ImageView imgHeaderTips;

  @NonNull
  public final LinearLayout layoutHeaderAction;

  @NonNull
  public final LinearLayout layoutHeaderTitle;

  @NonNull
  public final TextView tvHeaderAction;

  @NonNull
  public final TextView tvHeaderTitle;

  private LayoutAssetCurrencyDetailCardHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgHeaderAction, @NonNull ImageView imgHeaderTips,
      @NonNull LinearLayout layoutHeaderAction, @NonNull LinearLayout layoutHeaderTitle,
      @NonNull TextView tvHeaderAction, @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.imgHeaderAction = imgHeaderAction;
    this.imgHeaderTips = imgHeaderTips;
    this.layoutHeaderAction = layoutHeaderAction;
    this.layoutHeaderTitle = layoutHeaderTitle;
    this.tvHeaderAction = tvHeaderAction;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssetCurrencyDetailCardHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no container layout params for the root, so the
    // caller that adds it to a container later decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssetCurrencyDetailCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false even when attachToParent is true. The manual addView
    // below keeps the returned root equal to the inflated view rather than the parent. A true flag
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_asset_currency_detail_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssetCurrencyDetailCardHeaderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are missing the message names the
      // earliest. For example, a header missing both icons reports img_header_action.
      id = R.id.img_header_action;
      ImageView imgHeaderAction = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderAction == null) {
        break missingId;
      }

      id = R.id.img_header_tips;
      ImageView imgHeaderTips = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderTips == null) {
        break missingId;
      }

      id = R.id.layout_header_action;
      LinearLayout layoutHeaderAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderAction == null) {
        break missingId;
      }

      id = R.id.layout_header_title;
      LinearLayout layoutHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_header_action;
      TextView tvHeaderAction = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderAction == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the root is another type. This
      // includes an include root passed in by one of the part bindings.
      return new LayoutAssetCurrencyDetailCardHeaderBinding((RelativeLayout) rootView,
          imgHeaderAction, imgHeaderTips, layoutHeaderAction, layoutHeaderTitle, tvHeaderAction,
          tvHeaderTitle);
    }
    // id still holds the last id tried, the one whose lookup returned null. getResourceName turns
    // it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
