/*
 * Binds a small layout with a LinearLayout root to five public fields: four TextViews and one
 * PNLChartPage. The inflate overloads inflate the layout and call bind, and bind resolves all five
 * ids before constructing the binding, so every field of a returned instance is non-null.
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
import com.selnenor.app.ui.main.tabcontract.pnl.PNLChartPage;

import androidx.viewbinding.ViewBindings;

public final class LayoutContractPnlHeaderBinding implements ViewBinding {
  /**
   * Private root, exposed via getRoot; bind casts the incoming view to LinearLayout before it
   * lands here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dailyPNLTitleTv;

  @NonNull
  public final TextView dailyPNLValueTv;

  @NonNull
  public final PNLChartPage pnlChartPage;

  @NonNull
  public final TextView totalPNLTitleTv;

  @NonNull
  public final TextView totalPNLValueTv;

  /**
   * Only bind calls this, after all five lookups have passed their null checks.
   */
  private LayoutContractPnlHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dailyPNLTitleTv, @NonNull TextView dailyPNLValueTv,
      @NonNull PNLChartPage pnlChartPage, @NonNull TextView totalPNLTitleTv,
      @NonNull TextView totalPNLValueTv) {
    this.rootView = rootView;
    this.dailyPNLTitleTv = dailyPNLTitleTv;
    this.dailyPNLValueTv = dailyPNLValueTv;
    this.pnlChartPage = pnlChartPage;
    this.totalPNLTitleTv = totalPNLTitleTv;
    this.totalPNLValueTv = totalPNLValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached and without container layout params.
   */
  @NonNull
  public static LayoutContractPnlHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContractPnlHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; a given parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_contract_pnl_header, parent, false);
    // Manual attachment requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root containing every id below, each on a view of the declared type;
   * for pnlChartPage that means a PNLChartPage, otherwise the generic cast throws a
   * ClassCastException.
   */
  @NonNull
  public static LayoutContractPnlHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // id tracks the lookup in progress. If both daily text views are found but pnlChartPage is
    // missing, id stays at R.id.pnlChartPage and the message reports that name.
    missingId: {
      id = R.id.dailyPNLTitleTv;
      TextView dailyPNLTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dailyPNLTitleTv == null) {
        break missingId;
      }

      id = R.id.dailyPNLValueTv;
      TextView dailyPNLValueTv = ViewBindings.findChildViewById(rootView, id);
      if (dailyPNLValueTv == null) {
        break missingId;
      }

      id = R.id.pnlChartPage;
      PNLChartPage pnlChartPage = ViewBindings.findChildViewById(rootView, id);
      if (pnlChartPage == null) {
        break missingId;
      }

      id = R.id.totalPNLTitleTv;
      TextView totalPNLTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPNLTitleTv == null) {
        break missingId;
      }

      id = R.id.totalPNLValueTv;
      TextView totalPNLValueTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPNLValueTv == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new LayoutContractPnlHeaderBinding((LinearLayout) rootView, dailyPNLTitleTv,
          dailyPNLValueTv, pnlChartPage, totalPNLTitleTv, totalPNLValueTv);
    }
    // Reached only via a break; getResourceName makes the failing id readable in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
