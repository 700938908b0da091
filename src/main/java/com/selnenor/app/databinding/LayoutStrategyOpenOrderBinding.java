/*
 * Binds the strategy open-order layout: a scrolling root with buy and sell order containers, count
 * and price text, and an empty-state include. Both inflate overloads lead to bind. bind looks up
 * all ten required views, turns the include into a LayoutCommonNoDataBinding, and passes
 * everything to the private constructor. A binding is only produced when each lookup succeeds;
 * otherwise a NullPointerException names the first absent ID.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutStrategyOpenOrderBinding implements ViewBinding {
  /**
   * Private root of type NestedScrollView, returned by getRoot.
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
  public final LinearLayout buySellNumLayout;

  /**
   * Typed as a nested binding, so the children of the empty-state layout are reached through it
   * rather than through this class.
   */
  @NonNull
  public final LayoutCommonNoDataBinding emptyLayout;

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

  /**
   * Reachable only from bind, which guarantees every argument is non-null.
   */
  private LayoutStrategyOpenOrderBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView amountPerGridTv, @NonNull TextView buyNumTv,
      @NonNull LinearLayout buyOrderLayout, @NonNull LinearLayout buySellNumLayout,
      @NonNull LayoutCommonNoDataBinding emptyLayout, @NonNull TextView lastPriceTv,
      @NonNull LinearLayout orderLayout, @NonNull LinearLayout priceLayout,
      @NonNull TextView sellNumTv, @NonNull LinearLayout sellOrderLayout) {
    this.rootView = rootView;
    this.amountPerGridTv = amountPerGridTv;
    this.buyNumTv = buyNumTv;
    this.buyOrderLayout = buyOrderLayout;
    this.buySellNumLayout = buySellNumLayout;
    this.emptyLayout = emptyLayout;
    this.lastPriceTv = lastPriceTv;
    this.orderLayout = orderLayout;
    this.priceLayout = priceLayout;
    this.sellNumTv = sellNumTv;
    this.sellOrderLayout = sellOrderLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Produces a root that has no parent and no layout params from a container; the caller decides
   * where it goes.
   */
  @NonNull
  public static LayoutStrategyOpenOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStrategyOpenOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while refusing attachment lets LayoutInflater size the root for that
    // container but still return the root itself. Attaching happens in the branch below.
    View root = inflater.inflate(R.layout.layout_strategy_open_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStrategyOpenOrderBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, reported if that view is missing.
    int id;
    // Because id is reassigned just before each search, a break from this labeled block carries
    // the missing view's ID to the code after the block. Searches follow the alphabetical order of
    // the ID names.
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
      LinearLayout buySellNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (buySellNumLayout == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Binding the include happens between the emptyLayout and lastPriceTv lookups, so the nested
      // bind finishes before the rest of this layout is checked.
      LayoutCommonNoDataBinding binding_emptyLayout = LayoutCommonNoDataBinding.bind(emptyLayout);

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

      // The root must be a NestedScrollView for this cast to succeed; otherwise ClassCastException
      // is thrown even though all children were found.
      return new LayoutStrategyOpenOrderBinding((NestedScrollView) rootView, amountPerGridTv,
          buyNumTv, buyOrderLayout, buySellNumLayout, binding_emptyLayout, lastPriceTv, orderLayout,
          priceLayout, sellNumTv, sellOrderLayout);
    }
    // Runs only after a break; the numeric ID becomes its package:type/name string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
