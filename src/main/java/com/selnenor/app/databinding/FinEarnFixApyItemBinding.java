/*
 * Wraps one inflated fin_earn_fix_apy_item layout and holds direct references to its three
 * buttons, one image and six text views, so callers need no repeated view lookups. Either inflate
 * overload builds the view tree and then hands its root to bind. bind resolves every child by id
 * in a fixed order and builds the instance only when all ten are present. Once built, a binding
 * never changes its fields or root, so one instance can be kept alongside its view, for example in
 * a list holder.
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
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class FinEarnFixApyItemBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout there; getRoot returns this same object.
   */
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
  public final TextView txtApy;

  @NonNull
  public final TextView txtApyCoupon;

  @NonNull
  public final TextView txtCurr;

  @NonNull
  public final TextView txtDname;

  @NonNull
  public final TextView txtTip;

  @NonNull
  public final TextView txtTotalBln;

  private FinEarnFixApyItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnFSub,
      @NonNull MaterialButton btnTIn, @NonNull MaterialButton btnTOut, @NonNull ImageView imv,
      @NonNull TextView txtApy, @NonNull TextView txtApyCoupon, @NonNull TextView txtCurr,
      @NonNull TextView txtDname, @NonNull TextView txtTip, @NonNull TextView txtTotalBln) {
    this.rootView = rootView;
    this.btnFSub = btnFSub;
    this.btnTIn = btnTIn;
    this.btnTOut = btnTOut;
    this.imv = imv;
    this.txtApy = txtApy;
    this.txtApyCoupon = txtApyCoupon;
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

  @NonNull
  public static FinEarnFixApyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinEarnFixApyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the parent, when given, only supplies layout params. Attachment
    // happens below, which lets bind run on the layout's own root rather than on the parent.
    View root = inflater.inflate(R.layout.fin_earn_fix_apy_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinEarnFixApyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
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

      // The cast throws ClassCastException if the root view is not a ConstraintLayout. Every field
      // is non-null here because each lookup above was checked.
      return new FinEarnFixApyItemBinding((ConstraintLayout) rootView, btnFSub, btnTIn, btnTOut,
          imv, txtApy, txtApyCoupon, txtCurr, txtDname, txtTip, txtTotalBln);
    }
    // Reached only through a break, so id holds the first absent view in check order; if both
    // btn_t_in and imv are absent, the message names btn_t_in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
