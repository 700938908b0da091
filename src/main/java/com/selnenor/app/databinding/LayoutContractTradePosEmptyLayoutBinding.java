/*
 * Binds the layout_contract_trade_pos_empty_layout layout: two TextViews, six nested LinearLayouts
 * and one CommonEmptyStateView under a LinearLayout root. inflate inflates the layout and passes
 * the root to bind. bind resolves the nine views by id in declaration order and returns a binding
 * only if all of them exist; otherwise it throws naming the first missing id. The fields are
 * public and final, so callers can change the views' contents but cannot replace the views.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonEmptyStateView;

import androidx.viewbinding.ViewBindings;

public final class LayoutContractTradePosEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availTv;

  @NonNull
  public final LinearLayout zalmeVikView;

  @NonNull
  public final TextView currencyTv;

  /**
   * bind assigns its lookup result straight to this type, so the view carrying this id must be a
   * CommonEmptyStateView or a subclass of it.
   */
  @NonNull
  public final CommonEmptyStateView mocEmptyView;

  @NonNull
  public final LinearLayout mockTradingView;

  @NonNull
  public final LinearLayout noAvailView;

  @NonNull
  public final LinearLayout noPosView;

  @NonNull
  public final LinearLayout tradingBotsView;

  @NonNull
  public final LinearLayout transferView;

  /**
   * Private; only bind calls it, and only after every lookup has returned non-null.
   */
  private LayoutContractTradePosEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView availTv, @NonNull LinearLayout zalmeVikView,
      @NonNull TextView currencyTv, @NonNull CommonEmptyStateView mocEmptyView,
      @NonNull LinearLayout mockTradingView, @NonNull LinearLayout noAvailView,
      @NonNull LinearLayout noPosView, @NonNull LinearLayout tradingBotsView,
      @NonNull LinearLayout transferView) {
    this.rootView = rootView;
    this.availTv = availTv;
    this.zalmeVikView = zalmeVikView;
    this.currencyTv = currencyTv;
    this.mocEmptyView = mocEmptyView;
    this.mockTradingView = mockTradingView;
    this.noAvailView = noAvailView;
    this.noPosView = noPosView;
    this.tradingBotsView = tradingBotsView;
    this.transferView = transferView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContractTradePosEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is created standalone and the caller adds it to the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContractTradePosEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attachToParent is true, so the returned view is
    // the layout's root rather than parent; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_contract_trade_pos_empty_layout, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContractTradePosEmptyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Success leaves through the return inside this block, so reaching the lines after it means a
    // break occurred.
    missingId: {
      id = R.id.availTv;
      TextView availTv = ViewBindings.findChildViewById(rootView, id);
      if (availTv == null) {
        break missingId;
      }

      id = R.id.zalmeVikView;
      LinearLayout zalmeVikView = ViewBindings.findChildViewById(rootView, id);
      if (zalmeVikView == null) {
        break missingId;
      }

      id = R.id.currencyTv;
      TextView currencyTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyTv == null) {
        break missingId;
      }

      id = R.id.mocEmptyView;
      // The generic lookup is cast on assignment, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      CommonEmptyStateView mocEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (mocEmptyView == null) {
        break missingId;
      }

      id = R.id.mockTradingView;
      LinearLayout mockTradingView = ViewBindings.findChildViewById(rootView, id);
      if (mockTradingView == null) {
        break missingId;
      }

      // Example: with noAvailView absent, the five earlier lookups succeed and id holds
      // R.id.noAvailView at the break, so the message ends in that id's resource name.
      id = R.id.noAvailView;
      LinearLayout noAvailView = ViewBindings.findChildViewById(rootView, id);
      if (noAvailView == null) {
        break missingId;
      }

      id = R.id.noPosView;
      LinearLayout noPosView = ViewBindings.findChildViewById(rootView, id);
      if (noPosView == null) {
        break missingId;
      }

      id = R.id.tradingBotsView;
      LinearLayout tradingBotsView = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsView == null) {
        break missingId;
      }

      id = R.id.transferView;
      LinearLayout transferView = ViewBindings.findChildViewById(rootView, id);
      if (transferView == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root and throws ClassCastException for any other
      // class.
      return new LayoutContractTradePosEmptyLayoutBinding((LinearLayout) rootView, availTv,
          zalmeVikView, currencyTv, mocEmptyView, mockTradingView, noAvailView, noPosView,
          tradingBotsView, transferView);
    }
    // Converts the id left by the break into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
