/*
 * Gives code that shows the asset filter pop menu typed references for reading and setting the
 * filter controls without repeated findViewById calls. The inflate overloads build the FrameLayout
 * tree and hand its root to bind. bind checks each control in a set order and builds the binding
 * only when none is missing.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.android.runtime.widget.SelnenorCheckBox;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for the asset filter pop menu: the cost toggles, three SelnenorCheckBox filters and the
 * list container. All seven children must exist or bind throws.
 */
public final class LayoutAssetFilterPopMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields are declared alphabetically, but which missing ID is reported first is decided by the
   * lookup order inside bind, which here happens to match.
   */
  @NonNull
  public final RoundTextView costAvg;

  @NonNull
  public final RoundTextView costDitu;

  @NonNull
  public final SelnenorCheckBox hidePnl;

  @NonNull
  public final SelnenorCheckBox hideZeroBalance;

  @NonNull
  public final RoundLinearLayout layoutCost;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final SelnenorCheckBox showDebtOnly;

  private LayoutAssetFilterPopMenuBinding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView costAvg, @NonNull RoundTextView costDitu,
      @NonNull SelnenorCheckBox hidePnl, @NonNull SelnenorCheckBox hideZeroBalance,
      @NonNull RoundLinearLayout layoutCost, @NonNull LinearLayout listContainer,
      @NonNull SelnenorCheckBox showDebtOnly) {
    this.rootView = rootView;
    this.costAvg = costAvg;
    this.costDitu = costDitu;
    this.hidePnl = hidePnl;
    this.hideZeroBalance = hideZeroBalance;
    this.layoutCost = layoutCost;
    this.listContainer = listContainer;
    this.showDebtOnly = showDebtOnly;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssetFilterPopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, leaving placement of the returned root to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssetFilterPopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value stays the menu's FrameLayout even when a parent is
    // supplied, which the later cast in bind relies on.
    View root = inflater.inflate(R.layout.layout_asset_filter_pop_menu, parent, false);
    // Requires a non-null parent when true; a null parent here would throw before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssetFilterPopMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.costAvg;
      RoundTextView costAvg = ViewBindings.findChildViewById(rootView, id);
      if (costAvg == null) {
        break missingId;
      }

      id = R.id.costDitu;
      RoundTextView costDitu = ViewBindings.findChildViewById(rootView, id);
      if (costDitu == null) {
        break missingId;
      }

      id = R.id.hidePnl;
      SelnenorCheckBox hidePnl = ViewBindings.findChildViewById(rootView, id);
      if (hidePnl == null) {
        break missingId;
      }

      id = R.id.hideZeroBalance;
      SelnenorCheckBox hideZeroBalance = ViewBindings.findChildViewById(rootView, id);
      if (hideZeroBalance == null) {
        break missingId;
      }

      // Checked after costAvg and costDitu, so a layout lacking all three of these views reports
      // costAvg.
      id = R.id.layoutCost;
      RoundLinearLayout layoutCost = ViewBindings.findChildViewById(rootView, id);
      if (layoutCost == null) {
        break missingId;
      }

      // This is the only ID here written in snake case; the field is still exposed as
      // listContainer.
      id = R.id.list_container;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.showDebtOnly;
      SelnenorCheckBox showDebtOnly = ViewBindings.findChildViewById(rootView, id);
      if (showDebtOnly == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views; the root itself must be a
      // FrameLayout or the cast throws.
      return new LayoutAssetFilterPopMenuBinding((FrameLayout) rootView, costAvg, costDitu, hidePnl,
          hideZeroBalance, layoutCost, listContainer, showDebtOnly);
    }
    // The message names the resource, so a missing showDebtOnly is reported by its resource name
    // instead of its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
