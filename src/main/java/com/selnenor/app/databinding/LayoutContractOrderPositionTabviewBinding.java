/*
 * Binds the contract order/position tab view layout, a LinearLayout root holding a sliding tab
 * layout, a divider, a history image, a text view and a view pager. The inflate overloads create
 * the tree and hand its root to bind. bind resolves the five children by ID in order and builds
 * the binding only when all exist. Otherwise it throws a NullPointerException with the first
 * missing resource name.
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

import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutContractOrderPositionTabviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingScaleTabLayout contractOrderTabView;

  /**
   * Typed as plain View, so any widget class under header_divider is accepted. Typed fields such
   * as viewpager need the layout's view to be of that class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final TextView pilotTv;

  @NonNull
  public final SelnenorViewPager viewpager;

  private LayoutContractOrderPositionTabviewBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingScaleTabLayout contractOrderTabView, @NonNull View headerDivider,
      @NonNull ImageView imgHistory, @NonNull TextView pilotTv,
      @NonNull SelnenorViewPager viewpager) {
    this.rootView = rootView;
    this.contractOrderTabView = contractOrderTabView;
    this.headerDivider = headerDivider;
    this.imgHistory = imgHistory;
    this.pilotTv = pilotTv;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContractOrderPositionTabviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root is unattached and has
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContractOrderPositionTabviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root instead of the parent. Attaching, if
    // requested, happens next through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_contract_order_position_tabview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContractOrderPositionTabviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // id is reassigned before each lookup, so a break reports the first absent view in this order:
    // tab layout, divider, history image, pilotTv, viewpager.
    missingId: {
      id = R.id.contract_order_tab_view;
      SlidingScaleTabLayout contractOrderTabView = ViewBindings.findChildViewById(rootView, id);
      if (contractOrderTabView == null) {
        break missingId;
      }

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

      id = R.id.pilotTv;
      TextView pilotTv = ViewBindings.findChildViewById(rootView, id);
      if (pilotTv == null) {
        break missingId;
      }

      id = R.id.viewpager;
      SelnenorViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. All five children have been
      // found by this point.
      return new LayoutContractOrderPositionTabviewBinding((LinearLayout) rootView,
          contractOrderTabView, headerDivider, imgHistory, pilotTv, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
