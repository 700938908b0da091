/*
 * Connects the fin_fix_head_card layout to a MaterialButton and four TextViews under a
 * LinearLayout root. bind checks the five IDs in a fixed order and stops at the first one missing,
 * reporting it by resource name in a NullPointerException. inflate creates the card detached,
 * optionally attaches it, then binds it, and callers reach the views through the returned
 * binding's final fields.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class FinFixHeadCardBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type before storing it.
   */
  private final LinearLayout rootView;

  public final MaterialButton btnSubscribe;

  public final TextView tvBalanceAmount;

  public final TextView tvBonusDesc;

  public final TextView tvTotalEarn;

  public final TextView tvYesEarn;

  private FinFixHeadCardBinding(LinearLayout rootView, MaterialButton btnSubscribe,
      TextView tvBalanceAmount, TextView tvBonusDesc, TextView tvTotalEarn, TextView tvYesEarn) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.tvBalanceAmount = tvBalanceAmount;
    this.tvBonusDesc = tvBonusDesc;
    this.tvTotalEarn = tvTotalEarn;
    this.tvYesEarn = tvYesEarn;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FinFixHeadCardBinding bind(View rootView) {
    int id;
    // Lookups run in field order, so when several IDs are missing only the first one in this order
    // is reported.
    missingId: {
      id = R.id.btnSubscribe;
      MaterialButton btnSubscribe = ViewBindings.findChildViewById(rootView, R.id.btnSubscribe);
      if (btnSubscribe == null) {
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

      // All five lookups succeeded; a root that is not a LinearLayout would throw
      // ClassCastException at this cast.
      return new FinFixHeadCardBinding((LinearLayout) rootView, btnSubscribe, tvBalanceAmount,
          tvBonusDesc, tvTotalEarn, tvYesEarn);
    }
    // id still holds the failed lookup's ID, for example R.id.tvBonusDesc when btnSubscribe and
    // tvBalanceAmount were found but the third lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FinFixHeadCardBinding inflate(LayoutInflater inflater) {
    // The one-argument form uses no parent and attaches nothing, so the caller must add getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  public static FinFixHeadCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the root gets matching layout params; false leaves attaching to the
    // check below.
    View root = inflater.inflate(R.layout.fin_fix_head_card, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }
}
