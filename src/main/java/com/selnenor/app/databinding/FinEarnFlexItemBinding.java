/*
 * Holds direct references to the fifteen required child views of the fin_earn_flex_item layout
 * under a ConstraintLayout root. It shares nine ids and field names with
 * FinEarnFlexApyItemBinding, such as btn_f_sub, txt_auto and txt_total_bln, but binds a different
 * layout resource and adds its own views. Control flows from either inflate overload into bind.
 * bind checks each child, then builds the instance through the private constructor or throws,
 * naming the first id not found.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.selnenor.app.R;
import com.selnenor.app.ui.finance.underline.UnderlineTextView;

import androidx.viewbinding.ViewBindings;

public final class FinEarnFlexItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFSub;

  @NonNull
  public final MaterialButton btnTIn;

  @NonNull
  public final MaterialButton btnTOut;

  @NonNull
  public final ImageView imv;

  @NonNull
  public final SwitchMaterial switchAutoTransfer;

  /**
   * Typed as the app's UnderlineTextView, as is ulRateup; bind requires the views under these ids
   * to be of that class.
   */
  @NonNull
  public final UnderlineTextView txtAuto;

  @NonNull
  public final TextView txtCln;

  @NonNull
  public final TextView txtCurr;

  @NonNull
  public final TextView txtDname;

  @NonNull
  public final TextView txtFixed;

  @NonNull
  public final TextView txtFlex;

  @NonNull
  public final TextView txtTotalBln;

  @NonNull
  public final TextView txtYesEarn;

  @NonNull
  public final TextView txtYesTip;

  @NonNull
  public final UnderlineTextView ulRateup;

  private FinEarnFlexItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFSub, @NonNull MaterialButton btnTIn,
      @NonNull MaterialButton btnTOut, @NonNull ImageView imv,
      @NonNull SwitchMaterial switchAutoTransfer, @NonNull UnderlineTextView txtAuto,
      @NonNull TextView txtCln, @NonNull TextView txtCurr, @NonNull TextView txtDname,
      @NonNull TextView txtFixed, @NonNull TextView txtFlex, @NonNull TextView txtTotalBln,
      @NonNull TextView txtYesEarn, @NonNull TextView txtYesTip,
      @NonNull UnderlineTextView ulRateup) {
    this.rootView = rootView;
    this.btnFSub = btnFSub;
    this.btnTIn = btnTIn;
    this.btnTOut = btnTOut;
    this.imv = imv;
    this.switchAutoTransfer = switchAutoTransfer;
    this.txtAuto = txtAuto;
    this.txtCln = txtCln;
    this.txtCurr = txtCurr;
    this.txtDname = txtDname;
    this.txtFixed = txtFixed;
    this.txtFlex = txtFlex;
    this.txtTotalBln = txtTotalBln;
    this.txtYesEarn = txtYesEarn;
    this.txtYesTip = txtYesTip;
    this.ulRateup = ulRateup;
  }

  /**
   * Returns the same root that was passed to bind, typed as ConstraintLayout; the instance never
   * swaps it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no parent-derived layout params and stays detached.
   */
  @NonNull
  public static FinEarnFlexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is accepted only while attachToParent is false; with true, the addView below
   * throws NullPointerException.
   */
  @NonNull
  public static FinEarnFlexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false only to build layout params; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fin_earn_flex_item, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child before bind runs, so a failing bind still leaves
      // the view attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binding a view from another layout that lacks one of these ids fails with the
   * NullPointerException at the end, never with an empty field.
   */
  @NonNull
  public static FinEarnFlexItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in field order, so the reported id is the first absent one in that order; a
      // layout missing only ul_rateup passes all fourteen earlier checks before failing.
      id = R.id.btn_f_sub;
      MaterialButton btnFSub = ViewBindings.findChildViewById(rootView, id);
      if (btnFSub == null) {
        break missingId;
      }

      id = R.id.btn_t_in;
      MaterialButton btnTIn = ViewBindings.findChildViewById(rootView, id);
      if (btnTIn == null) {
        break missingId;
      }

      id = R.id.btn_t_out;
      MaterialButton btnTOut = ViewBindings.findChildViewById(rootView, id);
      if (btnTOut == null) {
        break missingId;
      }

      id = R.id.imv;
      ImageView imv = ViewBindings.findChildViewById(rootView, id);
      if (imv == null) {
        break missingId;
      }

      id = R.id.switch_auto_transfer;
      SwitchMaterial switchAutoTransfer = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoTransfer == null) {
        break missingId;
      }

      id = R.id.txt_auto;
      UnderlineTextView txtAuto = ViewBindings.findChildViewById(rootView, id);
      if (txtAuto == null) {
        break missingId;
      }

      id = R.id.txt_cln;
      TextView txtCln = ViewBindings.findChildViewById(rootView, id);
      if (txtCln == null) {
        break missingId;
      }

      id = R.id.txt_curr;
      TextView txtCurr = ViewBindings.findChildViewById(rootView, id);
      if (txtCurr == null) {
        break missingId;
      }

      id = R.id.txt_dname;
      TextView txtDname = ViewBindings.findChildViewById(rootView, id);
      if (txtDname == null) {
        break missingId;
      }

      id = R.id.txt_fixed;
      TextView txtFixed = ViewBindings.findChildViewById(rootView, id);
      if (txtFixed == null) {
        break missingId;
      }

      id = R.id.txt_flex;
      TextView txtFlex = ViewBindings.findChildViewById(rootView, id);
      if (txtFlex == null) {
        break missingId;
      }

      id = R.id.txt_total_bln;
      TextView txtTotalBln = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalBln == null) {
        break missingId;
      }

      id = R.id.txt_yes_earn;
      TextView txtYesEarn = ViewBindings.findChildViewById(rootView, id);
      if (txtYesEarn == null) {
        break missingId;
      }

      id = R.id.txt_yes_tip;
      TextView txtYesTip = ViewBindings.findChildViewById(rootView, id);
      if (txtYesTip == null) {
        break missingId;
      }

      id = R.id.ul_rateup;
      UnderlineTextView ulRateup = ViewBindings.findChildViewById(rootView, id);
      if (ulRateup == null) {
        break missingId;
      }

      // The cast succeeds only if the root is a ConstraintLayout, matching the field's declared
      // type.
      return new FinEarnFlexItemBinding((ConstraintLayout) rootView, btnFSub, btnTIn, btnTOut, imv,
          switchAutoTransfer, txtAuto, txtCln, txtCurr, txtDname, txtFixed, txtFlex, txtTotalBln,
          txtYesEarn, txtYesTip, ulRateup);
    }
    // id here is the value left by the last assignment before the break.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the missing id, so the failing child can be
    // found without decoding a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
