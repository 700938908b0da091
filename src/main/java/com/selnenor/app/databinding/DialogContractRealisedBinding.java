/*
 * Wraps the dialog_contract_realised layout in a binding that exposes ten child views: a
 * RecyclerView, a SmartRefreshLayout and eight TextViews under a LinearLayout root. Either inflate
 * overload inflates the layout and passes the root to bind. bind resolves each child by id in a
 * fixed order and then calls the private constructor. The class only locates views and configures
 * none of them: it sets no adapter, refresh listener or text, so callers do that after bind
 * returns.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogContractRealisedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Returned exactly as found; no adapter or layout manager is attached here, so the list shows
   * nothing until a caller sets one.
   */
  @NonNull
  public final RecyclerView fundingFeeRecyclerView;

  /**
   * Exposed without any refresh or load listener; any refresh behaviour must be wired by the
   * caller.
   */
  @NonNull
  public final SmartRefreshLayout fundingFeeRefreshLayout;

  /**
   * This and the following TextView fields hold whatever text the layout gives them until callers
   * set values.
   */
  @NonNull
  public final TextView fundingFeeValueTv;

  @NonNull
  public final TextView pnlValueTv;

  @NonNull
  public final TextView realisedPNLTitleTv;

  @NonNull
  public final TextView totalValueTv;

  @NonNull
  public final TextView transFeePTValueTv;

  @NonNull
  public final TextView transFeeValueTv;

  @NonNull
  public final TextView tvTitleFeeCurrency;

  @NonNull
  public final TextView tvTitleFeePt;

  /**
   * Private so that instances come only from bind, which has checked all ten views for null first.
   */
  private DialogContractRealisedBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fundingFeeRecyclerView,
      @NonNull SmartRefreshLayout fundingFeeRefreshLayout, @NonNull TextView fundingFeeValueTv,
      @NonNull TextView pnlValueTv, @NonNull TextView realisedPNLTitleTv,
      @NonNull TextView totalValueTv, @NonNull TextView transFeePTValueTv,
      @NonNull TextView transFeeValueTv, @NonNull TextView tvTitleFeeCurrency,
      @NonNull TextView tvTitleFeePt) {
    this.rootView = rootView;
    this.fundingFeeRecyclerView = fundingFeeRecyclerView;
    this.fundingFeeRefreshLayout = fundingFeeRefreshLayout;
    this.fundingFeeValueTv = fundingFeeValueTv;
    this.pnlValueTv = pnlValueTv;
    this.realisedPNLTitleTv = realisedPNLTitleTv;
    this.totalValueTv = totalValueTv;
    this.transFeePTValueTv = transFeePTValueTv;
    this.transFeeValueTv = transFeeValueTv;
    this.tvTitleFeeCurrency = tvTitleFeeCurrency;
    this.tvTitleFeePt = tvTitleFeePt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, whether it came from inflate or from a caller.
    return rootView;
  }

  @NonNull
  public static DialogContractRealisedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContractRealisedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the inflater never attaches by itself; a non-null
    // parent still supplies the root's layout params. When attachToParent is true the root is
    // added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_contract_realised, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContractRealisedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each step stores the id before searching, so a break leaves id pointing at the failed
    // lookup. For example, if pnlValueTv is absent, the first three lookups succeed, id is
    // R.id.pnlValueTv, and the remaining six are never tried.
    missingId: {
      id = R.id.fundingFeeRecyclerView;
      RecyclerView fundingFeeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fundingFeeRecyclerView == null) {
        break missingId;
      }

      id = R.id.fundingFeeRefreshLayout;
      SmartRefreshLayout fundingFeeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fundingFeeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.fundingFeeValueTv;
      TextView fundingFeeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (fundingFeeValueTv == null) {
        break missingId;
      }

      id = R.id.pnlValueTv;
      TextView pnlValueTv = ViewBindings.findChildViewById(rootView, id);
      if (pnlValueTv == null) {
        break missingId;
      }

      id = R.id.realisedPNLTitleTv;
      TextView realisedPNLTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (realisedPNLTitleTv == null) {
        break missingId;
      }

      id = R.id.totalValueTv;
      TextView totalValueTv = ViewBindings.findChildViewById(rootView, id);
      if (totalValueTv == null) {
        break missingId;
      }

      id = R.id.transFeePTValueTv;
      TextView transFeePTValueTv = ViewBindings.findChildViewById(rootView, id);
      if (transFeePTValueTv == null) {
        break missingId;
      }

      id = R.id.transFeeValueTv;
      TextView transFeeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (transFeeValueTv == null) {
        break missingId;
      }

      id = R.id.tv_title_fee_currency;
      TextView tvTitleFeeCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFeeCurrency == null) {
        break missingId;
      }

      id = R.id.tv_title_fee_pt;
      TextView tvTitleFeePt = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFeePt == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast requires the root view to be a
      // LinearLayout, otherwise a ClassCastException is thrown instead of the missing-view error.
      return new DialogContractRealisedBinding((LinearLayout) rootView, fundingFeeRecyclerView,
          fundingFeeRefreshLayout, fundingFeeValueTv, pnlValueTv, realisedPNLTitleTv, totalValueTv,
          transFeePTValueTv, transFeeValueTv, tvTitleFeeCurrency, tvTitleFeePt);
    }
    // getResourceName turns the failed id into a readable package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
