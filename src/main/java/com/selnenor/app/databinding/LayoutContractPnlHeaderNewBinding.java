/*
 * Binds a LinearLayout-rooted layout to nine public fields: three page views of custom types, a
 * DashTextView and five TextViews. Both inflate overloads inflate the layout and delegate to bind.
 * bind resolves every id before building the binding, so a returned instance never holds a null
 * field, and the first missing id aborts binding with a NullPointerException naming it.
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
import com.selnenor.app.ui.main.tabcontract.pnl.PNLCalendarPage;
import com.selnenor.app.ui.main.tabcontract.pnl.PNLChartPage;
import com.selnenor.app.ui.main.tabcontract.pnl.PNLTransactionAnalysisPage;
import com.selnenor.app.ui.widget.DashTextView;

import androidx.viewbinding.ViewBindings;

public final class LayoutContractPnlHeaderNewBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PNLCalendarPage calendarPage;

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

  @NonNull
  public final DashTextView totalRoiTitleTv;

  @NonNull
  public final TextView totalRoiValueTv;

  @NonNull
  public final PNLTransactionAnalysisPage transactionAnalysisPage;

  /**
   * Private, so bind is the single entry point and every argument arrives already null-checked.
   */
  private LayoutContractPnlHeaderNewBinding(@NonNull LinearLayout rootView,
      @NonNull PNLCalendarPage calendarPage, @NonNull TextView dailyPNLTitleTv,
      @NonNull TextView dailyPNLValueTv, @NonNull PNLChartPage pnlChartPage,
      @NonNull TextView totalPNLTitleTv, @NonNull TextView totalPNLValueTv,
      @NonNull DashTextView totalRoiTitleTv, @NonNull TextView totalRoiValueTv,
      @NonNull PNLTransactionAnalysisPage transactionAnalysisPage) {
    this.rootView = rootView;
    this.calendarPage = calendarPage;
    this.dailyPNLTitleTv = dailyPNLTitleTv;
    this.dailyPNLValueTv = dailyPNLValueTv;
    this.pnlChartPage = pnlChartPage;
    this.totalPNLTitleTv = totalPNLTitleTv;
    this.totalPNLValueTv = totalPNLValueTv;
    this.totalRoiTitleTv = totalRoiTitleTv;
    this.totalRoiValueTv = totalRoiValueTv;
    this.transactionAnalysisPage = transactionAnalysisPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is neither attached nor given container layout params; the caller
   * places getRoot itself.
   */
  @NonNull
  public static LayoutContractPnlHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContractPnlHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a non-null parent only lets it derive the root's
    // layout params.
    View root = inflater.inflate(R.layout.layout_contract_pnl_header_new, parent, false);
    // Attaching manually means attachToParent set to true with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    // All inflate paths end in bind, so a missing required view fails here instead of producing a
    // partial binding.
    return bind(root);
  }

  /**
   * Precondition: a LinearLayout root with each id below among its descendants, each of the
   * field's declared type. A view of another type under an id, such as a plain TextView under
   * totalRoiTitleTv, fails the generic cast with a ClassCastException.
   */
  @NonNull
  public static LayoutContractPnlHeaderNewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // id is set before every lookup, so a break leaves it on the failing entry. For instance, if
    // calendarPage through totalRoiValueTv are all found but transactionAnalysisPage is not, id
    // equals R.id.transactionAnalysisPage and the message names it.
    missingId: {
      id = R.id.calendarPage;
      PNLCalendarPage calendarPage = ViewBindings.findChildViewById(rootView, id);
      if (calendarPage == null) {
        break missingId;
      }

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

      id = R.id.totalRoiTitleTv;
      DashTextView totalRoiTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (totalRoiTitleTv == null) {
        break missingId;
      }

      id = R.id.totalRoiValueTv;
      TextView totalRoiValueTv = ViewBindings.findChildViewById(rootView, id);
      if (totalRoiValueTv == null) {
        break missingId;
      }

      id = R.id.transactionAnalysisPage;
      PNLTransactionAnalysisPage transactionAnalysisPage = ViewBindings.findChildViewById(rootView, id);
      if (transactionAnalysisPage == null) {
        break missingId;
      }

      // Reached only once all nine lookups have returned non-null views, matching the @NonNull on
      // each field.
      return new LayoutContractPnlHeaderNewBinding((LinearLayout) rootView, calendarPage,
          dailyPNLTitleTv, dailyPNLValueTv, pnlChartPage, totalPNLTitleTv, totalPNLValueTv,
          totalRoiTitleTv, totalRoiValueTv, transactionAnalysisPage);
    }
    // Only runs after a break; getResourceName converts the numeric id into its resource name so
    // the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
