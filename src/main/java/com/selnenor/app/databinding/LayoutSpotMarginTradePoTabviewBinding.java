/*
 * Binds the layout_spot_margin_trade_po_tabview layout to typed final fields: a LinearLayout root
 * holding a divider, an image, a SlidingScaleTabLayout and a SelnenorViewPager. Both inflate
 * overloads end in bind. bind checks the four children in field order and either returns a
 * populated binding or throws on the first id it cannot find.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSpotMarginTradePoTabviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View; bind only requires that a view with this id exists.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final SlidingScaleTabLayout spotOrderTabLayout;

  @NonNull
  public final SelnenorViewPager viewpager;

  private LayoutSpotMarginTradePoTabviewBinding(@NonNull LinearLayout rootView,
      @NonNull View headerDivider, @NonNull ImageView imgHistory,
      @NonNull SlidingScaleTabLayout spotOrderTabLayout, @NonNull SelnenorViewPager viewpager) {
    this.rootView = rootView;
    this.headerDivider = headerDivider;
    this.imgHistory = imgHistory;
    this.spotOrderTabLayout = spotOrderTabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpotMarginTradePoTabviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params, so the caller must place
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotMarginTradePoTabviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the layout root, which bind expects; parent
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_spot_margin_trade_po_tabview, parent, false);
    // Calling with attachToParent true and a null parent fails at addView, so parent is required
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpotMarginTradePoTabviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The snake_case resource ids map to camelCase fields. If a lookup returns null, the error
      // reports the id assigned just before it.
      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.img_history;
      ImageView imgHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgHistory == null) {
        break missingId;
      }

      id = R.id.spot_order_tab_layout;
      SlidingScaleTabLayout spotOrderTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (spotOrderTabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      SelnenorViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so this binding works only for a tree whose root is of
      // that type.
      return new LayoutSpotMarginTradePoTabviewBinding((LinearLayout) rootView, headerDivider,
          imgHistory, spotOrderTabLayout, viewpager);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
