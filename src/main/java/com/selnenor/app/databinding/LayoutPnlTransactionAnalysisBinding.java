/*
 * Binds the RoundLinearLayout root of layout_pnl_transaction_analysis to fifteen public view
 * fields: eleven TextViews and three DashTextViews found by id, plus pnlLayout, which is the root
 * itself. Both inflate overloads inflate the layout and pass it to bind, and bind is the only
 * caller of the private constructor, so every instance has passed bind's checks. bind searches the
 * ids in a fixed order and stops at the first one it cannot find, throwing a NullPointerException
 * that carries that id's resource name. Otherwise it returns an object whose fields all refer to
 * views found under the root at bind time.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.DashTextView;

public final class LayoutPnlTransactionAnalysisBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView averageHoldingTimeTv;

  @NonNull
  public final DashTextView averageRetraceRateTitleTv;

  @NonNull
  public final TextView averageRetraceRateTv;

  @NonNull
  public final TextView mostLossCoinMTv;

  @NonNull
  public final TextView mostLossCurrencyTv;

  @NonNull
  public final TextView mostProfitCoinMTv;

  @NonNull
  public final TextView mostProfitCurrency;

  @NonNull
  public final TextView openPositionTv;

  @NonNull
  public final RoundLinearLayout pnlLayout;

  @NonNull
  public final TextView positionProfitTv;

  @NonNull
  public final TextView profitLossRatio;

  @NonNull
  public final DashTextView profitLossRatioTitleTv;

  @NonNull
  public final TextView totalAmountTv;

  @NonNull
  public final DashTextView winRateTitleTv;

  @NonNull
  public final TextView winRateTv;

  private LayoutPnlTransactionAnalysisBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView averageHoldingTimeTv, @NonNull DashTextView averageRetraceRateTitleTv,
      @NonNull TextView averageRetraceRateTv, @NonNull TextView mostLossCoinMTv,
      @NonNull TextView mostLossCurrencyTv, @NonNull TextView mostProfitCoinMTv,
      @NonNull TextView mostProfitCurrency, @NonNull TextView openPositionTv,
      @NonNull RoundLinearLayout pnlLayout, @NonNull TextView positionProfitTv,
      @NonNull TextView profitLossRatio, @NonNull DashTextView profitLossRatioTitleTv,
      @NonNull TextView totalAmountTv, @NonNull DashTextView winRateTitleTv,
      @NonNull TextView winRateTv) {
    this.rootView = rootView;
    this.averageHoldingTimeTv = averageHoldingTimeTv;
    this.averageRetraceRateTitleTv = averageRetraceRateTitleTv;
    this.averageRetraceRateTv = averageRetraceRateTv;
    this.mostLossCoinMTv = mostLossCoinMTv;
    this.mostLossCurrencyTv = mostLossCurrencyTv;
    this.mostProfitCoinMTv = mostProfitCoinMTv;
    this.mostProfitCurrency = mostProfitCurrency;
    this.openPositionTv = openPositionTv;
    this.pnlLayout = pnlLayout;
    this.positionProfitTv = positionProfitTv;
    this.profitLossRatio = profitLossRatio;
    this.profitLossRatioTitleTv = profitLossRatioTitleTv;
    this.totalAmountTv = totalAmountTv;
    this.winRateTitleTv = winRateTitleTv;
    this.winRateTv = winRateTv;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPnlTransactionAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPnlTransactionAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root and the parent
    // only provides layout params. When attachToParent is true the root is added below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_pnl_transaction_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPnlTransactionAnalysisBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is overwritten before each lookup, so after a break it holds the first id that was not
    // found, and that is the one the error reports.
    missingId: {
      id = R.id.averageHoldingTimeTv;
      // The same search is repeated for each id below; a null result for any of them ends the
      // block at once, leaving the later ids unchecked.
      TextView averageHoldingTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (averageHoldingTimeTv == null) {
        break missingId;
      }

      id = R.id.averageRetraceRateTitleTv;
      DashTextView averageRetraceRateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (averageRetraceRateTitleTv == null) {
        break missingId;
      }

      id = R.id.averageRetraceRateTv;
      TextView averageRetraceRateTv = ViewBindings.findChildViewById(rootView, id);
      if (averageRetraceRateTv == null) {
        break missingId;
      }

      id = R.id.mostLossCoinMTv;
      TextView mostLossCoinMTv = ViewBindings.findChildViewById(rootView, id);
      if (mostLossCoinMTv == null) {
        break missingId;
      }

      id = R.id.mostLossCurrencyTv;
      TextView mostLossCurrencyTv = ViewBindings.findChildViewById(rootView, id);
      if (mostLossCurrencyTv == null) {
        break missingId;
      }

      id = R.id.mostProfitCoinMTv;
      TextView mostProfitCoinMTv = ViewBindings.findChildViewById(rootView, id);
      if (mostProfitCoinMTv == null) {
        break missingId;
      }

      id = R.id.mostProfitCurrency;
      TextView mostProfitCurrency = ViewBindings.findChildViewById(rootView, id);
      if (mostProfitCurrency == null) {
        break missingId;
      }

      id = R.id.openPositionTv;
      TextView openPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (openPositionTv == null) {
        break missingId;
      }

      // pnlLayout is taken from the root by a cast instead of a lookup, so a root that is not a
      // RoundLinearLayout throws ClassCastException here, before positionProfitTv and the later
      // ids are checked.
      RoundLinearLayout pnlLayout = (RoundLinearLayout) rootView;

      id = R.id.positionProfitTv;
      TextView positionProfitTv = ViewBindings.findChildViewById(rootView, id);
      if (positionProfitTv == null) {
        break missingId;
      }

      id = R.id.profitLossRatio;
      TextView profitLossRatio = ViewBindings.findChildViewById(rootView, id);
      if (profitLossRatio == null) {
        break missingId;
      }

      id = R.id.profitLossRatioTitleTv;
      DashTextView profitLossRatioTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (profitLossRatioTitleTv == null) {
        break missingId;
      }

      id = R.id.totalAmountTv;
      TextView totalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTv == null) {
        break missingId;
      }

      id = R.id.winRateTitleTv;
      DashTextView winRateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (winRateTitleTv == null) {
        break missingId;
      }

      id = R.id.winRateTv;
      TextView winRateTv = ViewBindings.findChildViewById(rootView, id);
      if (winRateTv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root and pnlLayout are passed as the
      // same view.
      return new LayoutPnlTransactionAnalysisBinding((RoundLinearLayout) rootView,
          averageHoldingTimeTv, averageRetraceRateTitleTv, averageRetraceRateTv, mostLossCoinMTv,
          mostLossCurrencyTv, mostProfitCoinMTv, mostProfitCurrency, openPositionTv, pnlLayout,
          positionProfitTv, profitLossRatio, profitLossRatioTitleTv, totalAmountTv,
          winRateTitleTv, winRateTv);
    }
    // Turns the numeric id left by the failed check into its resource name, for example winRateTv
    // when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
