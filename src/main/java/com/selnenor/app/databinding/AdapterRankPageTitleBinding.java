/*
 * Binds the adapter_rank_page_title layout and exposes its container layouts alongside its text
 * and image views. Either inflate overload passes the new root to bind, which resolves the eight
 * child views by id in order and throws on the first missing one. The root is also stored a second
 * time as marketTitleLayout, so rootView and that field always refer to the same LinearLayout.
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

public final class AdapterRankPageTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView changeArrow;

  /**
   * Containers are bound like leaf views, so a mismatch between a container's field type and its
   * type in the layout fails in bind.
   */
  @NonNull
  public final LinearLayout changeLayout;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final RelativeLayout homeMarketTitleLayout;

  @NonNull
  public final LinearLayout llTypeSwitch;

  /**
   * Same object as rootView; bind takes it from the root directly because findChildViewById looks
   * only among the root's children.
   */
  @NonNull
  public final LinearLayout marketTitleLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvType;

  private AdapterRankPageTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView changeArrow, @NonNull LinearLayout changeLayout,
      @NonNull TextView changeTv, @NonNull RelativeLayout homeMarketTitleLayout,
      @NonNull LinearLayout llTypeSwitch, @NonNull LinearLayout marketTitleLayout,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.changeArrow = changeArrow;
    this.changeLayout = changeLayout;
    this.changeTv = changeTv;
    this.homeMarketTitleLayout = homeMarketTitleLayout;
    this.llTypeSwitch = llTypeSwitch;
    this.marketTitleLayout = marketTitleLayout;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRankPageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRankPageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the layout's root rather than parent, with parent
    // still supplying layout params; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.adapter_rank_page_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRankPageTitleBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this block skips the return and leaves id set to the first id not found, which
    // the exception then names.
    missingId: {
      id = R.id.changeArrow;
      ImageView changeArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (changeArrow == null) {
        break missingId;
      }

      id = R.id.changeLayout;
      LinearLayout changeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (changeLayout == null) {
        break missingId;
      }

      id = R.id.changeTv;
      TextView changeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.homeMarketTitleLayout;
      // Cast to RelativeLayout, unlike the other containers; a view of another type with this id
      // would throw ClassCastException.
      RelativeLayout homeMarketTitleLayout =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeMarketTitleLayout == null) {
        break missingId;
      }

      id = R.id.ll_type_switch;
      LinearLayout llTypeSwitch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTypeSwitch == null) {
        break missingId;
      }

      // The root view itself is the market title layout.
      LinearLayout marketTitleLayout = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The first argument and marketTitleLayout are the same view passed twice; all others are
      // distinct children found above.
      return new AdapterRankPageTitleBinding((LinearLayout) rootView, changeArrow, changeLayout,
          changeTv, homeMarketTitleLayout, llTypeSwitch, marketTitleLayout, tvName, tvPrice, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
