/*
 * Maps the layout resource layout_lending_dashboard_page_asset onto typed references: twelve
 * children found by id, plus the root, which must be a SmartRefreshLayout. inflate creates the
 * tree and passes its root to bind. bind resolves each child in order, stops with an exception at
 * the first one absent, and then hands everything to the private constructor. The root is exposed
 * both through getRoot and as refreshLayout.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutLendingDashboardPageAssetBinding implements ViewBinding {
  /**
   * Holds the same object as refreshLayout, since bind casts the one root view for both.
   */
  private final SmartRefreshLayout rootView;

  public final LinearLayout layoutTotalCollateral;

  public final LinearLayout layoutTotalDebt;

  public final LinearLayout layoutTotalSupply;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final RoundTextView tvCatBorrow;

  public final RoundTextView tvCatSupply;

  public final TextView tvTotalCollateral;

  public final TextView tvTotalCollateralTitle;

  public final TextView tvTotalDebt;

  public final TextView tvTotalDebtTitle;

  public final TextView tvTotalSupply;

  public final TextView tvTotalSupplyTitle;

  /**
   * Private; within this class only bind calls it, and only after every lookup has succeeded, so
   * all fields are non-null.
   */
  private LayoutLendingDashboardPageAssetBinding(SmartRefreshLayout rootView,
      LinearLayout layoutTotalCollateral, LinearLayout layoutTotalDebt,
      LinearLayout layoutTotalSupply, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, RoundTextView tvCatBorrow,
      RoundTextView tvCatSupply, TextView tvTotalCollateral,
      TextView tvTotalCollateralTitle, TextView tvTotalDebt,
      TextView tvTotalDebtTitle, TextView tvTotalSupply,
      TextView tvTotalSupplyTitle) {
    this.rootView = rootView;
    this.layoutTotalCollateral = layoutTotalCollateral;
    this.layoutTotalDebt = layoutTotalDebt;
    this.layoutTotalSupply = layoutTotalSupply;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvCatBorrow = tvCatBorrow;
    this.tvCatSupply = tvCatSupply;
    this.tvTotalCollateral = tvTotalCollateral;
    this.tvTotalCollateralTitle = tvTotalCollateralTitle;
    this.tvTotalDebt = tvTotalDebt;
    this.tvTotalDebtTitle = tvTotalDebtTitle;
    this.tvTotalSupply = tvTotalSupply;
    this.tvTotalSupplyTitle = tvTotalSupplyTitle;
  }

  @Override
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: it passes null and false, so the root is neither attached nor given
   * layout params derived from a parent.
   */
  public static LayoutLendingDashboardPageAssetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it. The view
   * is added before bind runs, so a missing child throws after the root is already attached.
   */
  public static LayoutLendingDashboardPageAssetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind casts to
    // SmartRefreshLayout; attaching happens explicitly below.
    View root = inflater.inflate(R.layout.layout_lending_dashboard_page_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a SmartRefreshLayout. The cast for refreshLayout sits between the
   * recyclerView and tv_cat_borrow lookups. A root of another type therefore passes the first four
   * lookups and then throws ClassCastException, before any later missing id could be reported.
   */
  public static LayoutLendingDashboardPageAssetBinding bind(View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.layout_total_collateral;
      LinearLayout layoutTotalCollateral = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalCollateral == null) {
        break missingId;
      }

      id = R.id.layout_total_debt;
      LinearLayout layoutTotalDebt = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalDebt == null) {
        break missingId;
      }

      id = R.id.layout_total_supply;
      LinearLayout layoutTotalSupply = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalSupply == null) {
        break missingId;
      }

      // recyclerView is the last child looked up before the root is cast, so a missing
      // recyclerView is reported by name even when the root type is also wrong.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view itself serves as the refresh layout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_cat_borrow;
      RoundTextView tvCatBorrow = ViewBindings.findChildViewById(rootView, id);
      if (tvCatBorrow == null) {
        break missingId;
      }

      id = R.id.tv_cat_supply;
      RoundTextView tvCatSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvCatSupply == null) {
        break missingId;
      }

      id = R.id.tv_total_collateral;
      TextView tvTotalCollateral = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCollateral == null) {
        break missingId;
      }

      id = R.id.tv_total_collateral_title;
      TextView tvTotalCollateralTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCollateralTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_debt;
      TextView tvTotalDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDebt == null) {
        break missingId;
      }

      id = R.id.tv_total_debt_title;
      TextView tvTotalDebtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDebtTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_supply;
      TextView tvTotalSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSupply == null) {
        break missingId;
      }

      id = R.id.tv_total_supply_title;
      TextView tvTotalSupplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSupplyTitle == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the same cast already succeeded for
      // refreshLayout.
      return new LayoutLendingDashboardPageAssetBinding((SmartRefreshLayout) rootView,
          layoutTotalCollateral, layoutTotalDebt, layoutTotalSupply, recyclerView, refreshLayout,
          tvCatBorrow, tvCatSupply, tvTotalCollateral, tvTotalCollateralTitle, tvTotalDebt,
          tvTotalDebtTitle, tvTotalSupply, tvTotalSupplyTitle);
    }
    // Worked case: if tv_total_debt is missing, id still equals R.id.tv_total_debt when the break
    // lands here, so the message ends in its package:type/entry name, id/tv_total_debt.
    // tv_total_debt_title and the later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
