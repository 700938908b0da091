/*
 * Binds the views of the fin_order_item_new layout to typed public fields so callers skip their
 * own lookups. Both inflate overloads build the view tree and pass its root to bind. bind fetches
 * twelve children by id in a fixed order and hands them to the private constructor. If any child
 * is absent, bind stops at the first gap and throws with that id's name, so a returned binding has
 * every field set.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;

import com.selnenor.app.ui.finance.underline.UnderlineTextView;
import com.selnenor.app.ui.widget.DashTextView;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind; the final fields keep pointing at
 * the views found then.
 */
public final class FinOrderItemNewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to RoundLinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView amountTip;

  @NonNull
  public final MaterialButton btnEarlyRedeem;

  @NonNull
  public final FrameLayout flRenewal;

  @NonNull
  public final SwitchCompat switchRenewal;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtApy;

  @NonNull
  public final TextView txtDays;

  @NonNull
  public final TextView txtInter;

  @NonNull
  public final TextView txtRDate;

  @NonNull
  public final TextView txtSDate;

  @NonNull
  public final DashTextView txtTip;

  @NonNull
  public final UnderlineTextView ulRateup;

  private FinOrderItemNewBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView amountTip,
      @NonNull MaterialButton btnEarlyRedeem, @NonNull FrameLayout flRenewal,
      @NonNull SwitchCompat switchRenewal, @NonNull TextView txtAmount, @NonNull TextView txtApy,
      @NonNull TextView txtDays, @NonNull TextView txtInter, @NonNull TextView txtRDate,
      @NonNull TextView txtSDate, @NonNull DashTextView txtTip,
      @NonNull UnderlineTextView ulRateup) {
    this.rootView = rootView;
    this.amountTip = amountTip;
    this.btnEarlyRedeem = btnEarlyRedeem;
    this.flRenewal = flRenewal;
    this.switchRenewal = switchRenewal;
    this.txtAmount = txtAmount;
    this.txtApy = txtApy;
    this.txtDays = txtDays;
    this.txtInter = txtInter;
    this.txtRDate = txtRDate;
    this.txtSDate = txtSDate;
    this.txtTip = txtTip;
    this.ulRateup = ulRateup;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinOrderItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinOrderItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater would otherwise return the
    // parent rather than the new root, and bind needs the root; a given parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.fin_order_item_new, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinOrderItemNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that was missing;
    // the block ends in a return, so the code after it runs only after a failed lookup.
    missingId: {
      id = R.id.amount_tip;
      TextView amountTip = ViewBindings.findChildViewById(rootView, id);
      if (amountTip == null) {
        break missingId;
      }

      id = R.id.btn_early_redeem;
      MaterialButton btnEarlyRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnEarlyRedeem == null) {
        break missingId;
      }

      id = R.id.fl_renewal;
      FrameLayout flRenewal = ViewBindings.findChildViewById(rootView, id);
      if (flRenewal == null) {
        break missingId;
      }

      id = R.id.switch_renewal;
      SwitchCompat switchRenewal = ViewBindings.findChildViewById(rootView, id);
      if (switchRenewal == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_apy;
      TextView txtApy = ViewBindings.findChildViewById(rootView, id);
      if (txtApy == null) {
        break missingId;
      }

      id = R.id.txt_days;
      TextView txtDays = ViewBindings.findChildViewById(rootView, id);
      if (txtDays == null) {
        break missingId;
      }

      id = R.id.txt_inter;
      TextView txtInter = ViewBindings.findChildViewById(rootView, id);
      if (txtInter == null) {
        break missingId;
      }

      id = R.id.txt_r_date;
      TextView txtRDate = ViewBindings.findChildViewById(rootView, id);
      if (txtRDate == null) {
        break missingId;
      }

      id = R.id.txt_s_date;
      TextView txtSDate = ViewBindings.findChildViewById(rootView, id);
      if (txtSDate == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      // findChildViewById is generic, so a view under txt_tip that is not a DashTextView fails
      // here with ClassCastException rather than yielding null.
      DashTextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      id = R.id.ul_rateup;
      UnderlineTextView ulRateup = ViewBindings.findChildViewById(rootView, id);
      if (ulRateup == null) {
        break missingId;
      }

      // The root is cast only after all twelve children are found; a root of another type throws
      // ClassCastException.
      return new FinOrderItemNewBinding((RoundLinearLayout) rootView, amountTip, btnEarlyRedeem,
          flRenewal, switchRenewal, txtAmount, txtApy, txtDays, txtInter, txtRDate, txtSDate,
          txtTip, ulRateup);
    }
    // getResourceName gives the full name, for example package:id/ul_rateup if only the last
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
