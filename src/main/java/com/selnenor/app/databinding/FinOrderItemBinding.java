/*
 * Connects the fin_order_item layout to a SwitchCompat and eight TextViews under a
 * ConstraintLayout root. bind resolves the nine IDs in a fixed order, reports the first one it
 * cannot find by resource name in a NullPointerException, and skips the lookups after it. inflate
 * creates the row without attaching it, optionally adds it to a parent, then binds it. Callers
 * read and write the views only through the returned binding's final fields.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class FinOrderItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView amountTip;

  /**
   * The only non-TextView child bound here; this binding neither reads nor sets its checked state.
   */
  public final SwitchCompat switchRenewal;

  public final TextView txtAmount;

  public final TextView txtApy;

  public final TextView txtDays;

  public final TextView txtInter;

  public final TextView txtRDate;

  public final TextView txtSDate;

  public final TextView txtTip;

  private FinOrderItemBinding(ConstraintLayout rootView, TextView amountTip,
      SwitchCompat switchRenewal, TextView txtAmount, TextView txtApy, TextView txtDays,
      TextView txtInter, TextView txtRDate, TextView txtSDate, TextView txtTip) {
    this.rootView = rootView;
    this.amountTip = amountTip;
    this.switchRenewal = switchRenewal;
    this.txtAmount = txtAmount;
    this.txtApy = txtApy;
    this.txtDays = txtDays;
    this.txtInter = txtInter;
    this.txtRDate = txtRDate;
    this.txtSDate = txtSDate;
    this.txtTip = txtTip;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FinOrderItemBinding bind(View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id naming the view that returned null.
    missingId: {
      id = R.id.amount_tip;
      TextView amountTip = ViewBindings.findChildViewById(rootView, R.id.amount_tip);
      if (amountTip == null) {
        break missingId;
      }

      id = R.id.switch_renewal;
      SwitchCompat switchRenewal = ViewBindings.findChildViewById(rootView, R.id.switch_renewal);
      if (switchRenewal == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, R.id.txt_amount);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_apy;
      TextView txtApy = ViewBindings.findChildViewById(rootView, R.id.txt_apy);
      if (txtApy == null) {
        break missingId;
      }

      id = R.id.txt_days;
      TextView txtDays = ViewBindings.findChildViewById(rootView, R.id.txt_days);
      if (txtDays == null) {
        break missingId;
      }

      id = R.id.txt_inter;
      TextView txtInter = ViewBindings.findChildViewById(rootView, R.id.txt_inter);
      if (txtInter == null) {
        break missingId;
      }

      id = R.id.txt_r_date;
      TextView txtRDate = ViewBindings.findChildViewById(rootView, R.id.txt_r_date);
      if (txtRDate == null) {
        break missingId;
      }

      id = R.id.txt_s_date;
      TextView txtSDate = ViewBindings.findChildViewById(rootView, R.id.txt_s_date);
      if (txtSDate == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, R.id.txt_tip);
      if (txtTip == null) {
        break missingId;
      }

      // All nine views were found; the cast requires the layout's root to be a ConstraintLayout.
      return new FinOrderItemBinding((ConstraintLayout) rootView, amountTip, switchRenewal,
          txtAmount, txtApy, txtDays, txtInter, txtRDate, txtSDate, txtTip);
    }
    // Reached only through a break, so id is the first missing ID in the lookup order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FinOrderItemBinding inflate(LayoutInflater inflater) {
    // Detached form: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static FinOrderItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach, so root is the row's own ConstraintLayout and bind searches
    // beneath it.
    View root = inflater.inflate(R.layout.fin_order_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }
}
