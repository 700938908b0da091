/*
 * Wraps the views of the fragment_content_strategy_detail_grid_pending layout in one object whose
 * public final fields point at its NestedScrollView root and eleven descendant views. Callers
 * either go through inflate, which builds the layout and hands the new root to bind, or call bind
 * directly on a view tree they already hold. bind looks up every child id in a fixed order inside
 * a labeled block and constructs the binding only when all of them are found. The first id that is
 * absent stops the search and is reported by name in a NullPointerException.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.view.CustomEmptyView;

import androidx.viewbinding.ViewBindings;

public final class FragmentContentStrategyDetailGridPendingBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot; bind obtains it by casting
   * the view it was given, so it is the same object the caller passed in.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView amountPerGridTv;

  @NonNull
  public final TextView buyNumTv;

  @NonNull
  public final LinearLayout buyOrderLayout;

  @NonNull
  public final ConstraintLayout buySellNumLayout;

  @NonNull
  public final CustomEmptyView customEmptyView;

  @NonNull
  public final TextView lastPriceTv;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView sellNumTv;

  @NonNull
  public final LinearLayout sellOrderLayout;

  @NonNull
  public final View viewMiddle;

  /**
   * Private, so bind is the only way to build an instance and every argument has passed a null
   * check before it is stored; the argument order must match the order in which bind passes them.
   */
  private FragmentContentStrategyDetailGridPendingBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView amountPerGridTv, @NonNull TextView buyNumTv,
      @NonNull LinearLayout buyOrderLayout, @NonNull ConstraintLayout buySellNumLayout,
      @NonNull CustomEmptyView customEmptyView, @NonNull TextView lastPriceTv,
      @NonNull LinearLayout orderLayout, @NonNull LinearLayout priceLayout,
      @NonNull TextView sellNumTv, @NonNull LinearLayout sellOrderLayout,
      @NonNull View viewMiddle) {
    this.rootView = rootView;
    this.amountPerGridTv = amountPerGridTv;
    this.buyNumTv = buyNumTv;
    this.buyOrderLayout = buyOrderLayout;
    this.buySellNumLayout = buySellNumLayout;
    this.customEmptyView = customEmptyView;
    this.lastPriceTv = lastPriceTv;
    this.orderLayout = orderLayout;
    this.priceLayout = priceLayout;
    this.sellNumTv = sellNumTv;
    this.sellOrderLayout = sellOrderLayout;
    this.viewMiddle = viewMiddle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout
   * parameters from a container; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentContentStrategyDetailGridPendingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentStrategyDetailGridPendingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given: the parent still supplies
    // layout parameters, but inflate then returns the layout's own root instead of the parent,
    // which is what bind needs. Attaching is done by hand below, so a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_content_strategy_detail_grid_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentStrategyDetailGridPendingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and breaks out of the
    // labeled block, id still names the view that was missing; only the first missing view in this
    // order is reported.
    missingId: {
      id = R.id.amountPerGridTv;
      TextView amountPerGridTv = ViewBindings.findChildViewById(rootView, id);
      if (amountPerGridTv == null) {
        break missingId;
      }

      id = R.id.buyNumTv;
      TextView buyNumTv = ViewBindings.findChildViewById(rootView, id);
      if (buyNumTv == null) {
        break missingId;
      }

      id = R.id.buyOrderLayout;
      LinearLayout buyOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyOrderLayout == null) {
        break missingId;
      }

      id = R.id.buySellNumLayout;
      ConstraintLayout buySellNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (buySellNumLayout == null) {
        break missingId;
      }

      id = R.id.customEmptyView;
      CustomEmptyView customEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (customEmptyView == null) {
        break missingId;
      }

      id = R.id.lastPriceTv;
      TextView lastPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (lastPriceTv == null) {
        break missingId;
      }

      id = R.id.orderLayout;
      LinearLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.sellNumTv;
      TextView sellNumTv = ViewBindings.findChildViewById(rootView, id);
      if (sellNumTv == null) {
        break missingId;
      }

      id = R.id.sellOrderLayout;
      LinearLayout sellOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellOrderLayout == null) {
        break missingId;
      }

      id = R.id.viewMiddle;
      View viewMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the root to be a
      // NestedScrollView, otherwise a ClassCastException is thrown here rather than the
      // missing-view error.
      return new FragmentContentStrategyDetailGridPendingBinding((NestedScrollView) rootView,
          amountPerGridTv, buyNumTv, buyOrderLayout, buySellNumLayout, customEmptyView, lastPriceTv,
          orderLayout, priceLayout, sellNumTv, sellOrderLayout, viewMiddle);
    }
    // Turns the failing id into its resource name; for example, if buyOrderLayout is absent while
    // amountPerGridTv and buyNumTv are present, id holds R.id.buyOrderLayout and the message ends
    // with a name of the form package:id/buyOrderLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
