/*
 * Wraps an inflated fin_earn_flex_apy_item layout and keeps direct references to its thirteen
 * required child views. Both inflate overloads end in bind, and bind can also be called on a view
 * inflated elsewhere. bind is the only caller of the private constructor, so an instance exists
 * only once every listed child was found; a layout missing any of them throws instead.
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

public final class FinEarnFlexApyItemBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every view field here, this is set once at bind time; if the hierarchy is rebuilt later,
   * it still points at the view found then.
   */
  @NonNull
  public final MaterialButton btnFSub;

  @NonNull
  public final MaterialButton btnTIn;

  @NonNull
  public final MaterialButton btnTOut;

  @NonNull
  public final ImageView imv;

  @NonNull
  public final ImageView ivApyTips;

  @NonNull
  public final SwitchMaterial switchAutoTransfer;

  @NonNull
  public final TextView txtApy;

  @NonNull
  public final TextView txtApyCoupon;

  @NonNull
  public final UnderlineTextView txtAuto;

  @NonNull
  public final TextView txtCurr;

  @NonNull
  public final TextView txtDname;

  @NonNull
  public final TextView txtTip;

  @NonNull
  public final TextView txtTotalBln;

  private FinEarnFlexApyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFSub, @NonNull MaterialButton btnTIn,
      @NonNull MaterialButton btnTOut, @NonNull ImageView imv, @NonNull ImageView ivApyTips,
      @NonNull SwitchMaterial switchAutoTransfer, @NonNull TextView txtApy,
      @NonNull TextView txtApyCoupon, @NonNull UnderlineTextView txtAuto,
      @NonNull TextView txtCurr, @NonNull TextView txtDname, @NonNull TextView txtTip,
      @NonNull TextView txtTotalBln) {
    this.rootView = rootView;
    this.btnFSub = btnFSub;
    this.btnTIn = btnTIn;
    this.btnTOut = btnTOut;
    this.imv = imv;
    this.ivApyTips = ivApyTips;
    this.switchAutoTransfer = switchAutoTransfer;
    this.txtApy = txtApy;
    this.txtApyCoupon = txtApyCoupon;
    this.txtAuto = txtAuto;
    this.txtCurr = txtCurr;
    this.txtDname = txtDname;
    this.txtTip = txtTip;
    this.txtTotalBln = txtTotalBln;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent with no attachment, so the root gets no parent-derived layout
   * params.
   */
  @NonNull
  public static FinEarnFlexApyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the add below calls addView on it.
   */
  @NonNull
  public static FinEarnFlexApyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it while leaving the
    // add to the next step, so the view is attached at most once.
    View root = inflater.inflate(R.layout.fin_earn_flex_apy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast at the end throws ClassCastException after
   * all lookups have passed.
   */
  @NonNull
  public static FinEarnFlexApyItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed;
      // for example, with txt_apy and txt_tip both absent, the chain stops at txt_apy and only
      // that name reaches the message.
      id = R.id.btn_f_sub;
      // The result type comes from the assignment, so a view with this id but another class fails
      // here with ClassCastException rather than taking the missing-view path.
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

      id = R.id.iv_apy_tips;
      ImageView ivApyTips = ViewBindings.findChildViewById(rootView, id);
      if (ivApyTips == null) {
        break missingId;
      }

      id = R.id.switch_auto_transfer;
      SwitchMaterial switchAutoTransfer = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoTransfer == null) {
        break missingId;
      }

      id = R.id.txt_apy;
      TextView txtApy = ViewBindings.findChildViewById(rootView, id);
      if (txtApy == null) {
        break missingId;
      }

      id = R.id.txt_apy_coupon;
      TextView txtApyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (txtApyCoupon == null) {
        break missingId;
      }

      id = R.id.txt_auto;
      UnderlineTextView txtAuto = ViewBindings.findChildViewById(rootView, id);
      if (txtAuto == null) {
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

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      id = R.id.txt_total_bln;
      TextView txtTotalBln = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalBln == null) {
        break missingId;
      }

      return new FinEarnFlexApyItemBinding((ConstraintLayout) rootView, btnFSub, btnTIn, btnTOut,
          imv, ivApyTips, switchAutoTransfer, txtApy, txtApyCoupon, txtAuto, txtCurr, txtDname,
          txtTip, txtTotalBln);
    }
    // Turns the numeric id left by the break into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
