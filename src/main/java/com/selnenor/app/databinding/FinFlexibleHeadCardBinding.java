/*
 * Connects the fin_flexible_head_card layout to ten typed views under a LinearLayout root. These
 * are two MaterialButtons, a RoundLinearLayout, five TextViews, an UnderlineTextView and a
 * DashTextView. bind fetches them in a fixed order, and the first one not found ends the search
 * and is named in the thrown NullPointerException. A layout edit that drops or renames any of
 * these IDs therefore fails at bind time rather than on first use. inflate builds the card
 * detached, attaches it only on request, then binds it.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;

import com.selnenor.app.ui.finance.underline.UnderlineTextView;
import com.selnenor.app.ui.widget.DashTextView;

import androidx.viewbinding.ViewBindings;

public final class FinFlexibleHeadCardBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnTransferIn;

  public final MaterialButton btnTransferOut;

  /**
   * A rounded container bound from the ll_apy ID.
   */
  public final RoundLinearLayout llApy;

  public final TextView titRight;

  public final TextView tvBalanceAmount;

  public final TextView tvBonusDesc;

  /**
   * The field keeps the custom type, so callers need no cast to use UnderlineTextView methods.
   */
  public final UnderlineTextView tvRateUp;

  public final TextView tvTotalEarn;

  public final TextView tvYesEarn;

  /**
   * The generic lookup result is assigned to DashTextView, so a layout that puts a different view
   * type under this ID throws ClassCastException inside bind.
   */
  public final DashTextView tvYesterdayApy;

  private FinFlexibleHeadCardBinding(LinearLayout rootView, MaterialButton btnTransferIn,
      MaterialButton btnTransferOut, RoundLinearLayout llApy, TextView titRight,
      TextView tvBalanceAmount, TextView tvBonusDesc, UnderlineTextView tvRateUp,
      TextView tvTotalEarn, TextView tvYesEarn, DashTextView tvYesterdayApy) {
    this.rootView = rootView;
    this.btnTransferIn = btnTransferIn;
    this.btnTransferOut = btnTransferOut;
    this.llApy = llApy;
    this.titRight = titRight;
    this.tvBalanceAmount = tvBalanceAmount;
    this.tvBonusDesc = tvBonusDesc;
    this.tvRateUp = tvRateUp;
    this.tvTotalEarn = tvTotalEarn;
    this.tvYesEarn = tvYesEarn;
    this.tvYesterdayApy = tvYesterdayApy;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FinFlexibleHeadCardBinding bind(View rootView) {
    int id;
    // Checks run in declaration order; id always names the current lookup, so after a break it
    // names the first missing view.
    missingId: {
      id = R.id.btnTransferIn;
      MaterialButton btnTransferIn = ViewBindings.findChildViewById(rootView, R.id.btnTransferIn);
      if (btnTransferIn == null) {
        break missingId;
      }

      id = R.id.btnTransferOut;
      MaterialButton btnTransferOut = ViewBindings.findChildViewById(rootView, R.id.btnTransferOut);
      if (btnTransferOut == null) {
        break missingId;
      }

      id = R.id.ll_apy;
      RoundLinearLayout llApy = ViewBindings.findChildViewById(rootView, R.id.ll_apy);
      if (llApy == null) {
        break missingId;
      }

      id = R.id.tit_right;
      TextView titRight = ViewBindings.findChildViewById(rootView, R.id.tit_right);
      if (titRight == null) {
        break missingId;
      }

      id = R.id.tvBalanceAmount;
      TextView tvBalanceAmount = ViewBindings.findChildViewById(rootView, R.id.tvBalanceAmount);
      if (tvBalanceAmount == null) {
        break missingId;
      }

      id = R.id.tvBonusDesc;
      TextView tvBonusDesc = ViewBindings.findChildViewById(rootView, R.id.tvBonusDesc);
      if (tvBonusDesc == null) {
        break missingId;
      }

      id = R.id.tvRateUp;
      UnderlineTextView tvRateUp = ViewBindings.findChildViewById(rootView, R.id.tvRateUp);
      if (tvRateUp == null) {
        break missingId;
      }

      id = R.id.tvTotalEarn;
      TextView tvTotalEarn = ViewBindings.findChildViewById(rootView, R.id.tvTotalEarn);
      if (tvTotalEarn == null) {
        break missingId;
      }

      id = R.id.tvYesEarn;
      TextView tvYesEarn = ViewBindings.findChildViewById(rootView, R.id.tvYesEarn);
      if (tvYesEarn == null) {
        break missingId;
      }

      id = R.id.tvYesterdayApy;
      DashTextView tvYesterdayApy = ViewBindings.findChildViewById(rootView, R.id.tvYesterdayApy);
      if (tvYesterdayApy == null) {
        break missingId;
      }

      // All ten views were found; the cast also requires the layout's root to be a LinearLayout.
      return new FinFlexibleHeadCardBinding((LinearLayout) rootView, btnTransferIn, btnTransferOut,
          llApy, titRight, tvBalanceAmount, tvBonusDesc, tvRateUp, tvTotalEarn, tvYesEarn,
          tvYesterdayApy);
    }
    // Produces a message of the form "Missing required view with ID: " followed by the
    // package-qualified resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FinFlexibleHeadCardBinding inflate(LayoutInflater inflater) {
    // The detached form: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static FinFlexibleHeadCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is handled below rather than by the inflater, so bind receives the card root and
    // not the parent.
    View root = inflater.inflate(R.layout.fin_flexible_head_card, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }
}
