/*
 * Wraps the views of the fin_common_layout resource in one object, so callers reach its buttons,
 * text views and the underlined rate view through final fields instead of repeated lookups. Either
 * inflate overload creates the layout and hands the new root to bind. bind looks up each required
 * child by id, stops at the first one absent and throws with that id's resource name. Only when
 * all are found is the private constructor called. The instance holds nothing beyond these view
 * references, all under the same LinearLayout root.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.finance.underline.UnderlineTextView;

public final class FinCommonLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and topLayout refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubs;

  @NonNull
  public final MaterialButton btnTIn;

  @NonNull
  public final MaterialButton btnTOut;

  @NonNull
  public final ImageView ivApyTips;

  @NonNull
  public final LinearLayout llApy;

  @NonNull
  public final TextView titLeft;

  @NonNull
  public final TextView titRight;

  /**
   * Not looked up as a child: bind casts the root itself into this field, so topLayout and
   * getRoot() are one view.
   */
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtTApy;

  @NonNull
  public final TextView txtTInter;

  @NonNull
  public final TextView txtYesPnl;

  @NonNull
  public final TextView txtYesTrial;

  @NonNull
  public final UnderlineTextView ulRateup;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument arrives as null.
   */
  private FinCommonLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSubs,
      @NonNull MaterialButton btnTIn, @NonNull MaterialButton btnTOut, @NonNull ImageView ivApyTips,
      @NonNull LinearLayout llApy, @NonNull TextView titLeft, @NonNull TextView titRight,
      @NonNull LinearLayout topLayout, @NonNull TextView txtAmount, @NonNull TextView txtTApy,
      @NonNull TextView txtTInter, @NonNull TextView txtYesPnl, @NonNull TextView txtYesTrial,
      @NonNull UnderlineTextView ulRateup) {
    this.rootView = rootView;
    this.btnSubs = btnSubs;
    this.btnTIn = btnTIn;
    this.btnTOut = btnTOut;
    this.ivApyTips = ivApyTips;
    this.llApy = llApy;
    this.titLeft = titLeft;
    this.titRight = titRight;
    this.topLayout = topLayout;
    this.txtAmount = txtAmount;
    this.txtTApy = txtTApy;
    this.txtTInter = txtTInter;
    this.txtYesPnl = txtYesPnl;
    this.txtYesTrial = txtYesTrial;
    this.ulRateup = ulRateup;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below so the layout's own
    // root is returned rather than the parent.
    View root = inflater.inflate(R.layout.fin_common_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here with a NullPointerException; the
      // annotation alone does not prevent it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinCommonLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor and reaching the
    // throw below with id still set to the missing view.
    missingId: {
      id = R.id.btn_subs;
      MaterialButton btnSubs = ViewBindings.findChildViewById(rootView, id);
      if (btnSubs == null) {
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

      id = R.id.iv_apy_tips;
      ImageView ivApyTips = ViewBindings.findChildViewById(rootView, id);
      if (ivApyTips == null) {
        break missingId;
      }

      id = R.id.ll_apy;
      LinearLayout llApy = ViewBindings.findChildViewById(rootView, id);
      if (llApy == null) {
        break missingId;
      }

      id = R.id.tit_left;
      TextView titLeft = ViewBindings.findChildViewById(rootView, id);
      if (titLeft == null) {
        break missingId;
      }

      id = R.id.tit_right;
      TextView titRight = ViewBindings.findChildViewById(rootView, id);
      if (titRight == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only after the first seven ids are found.
      LinearLayout topLayout = (LinearLayout) rootView;

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_t_apy;
      TextView txtTApy = ViewBindings.findChildViewById(rootView, id);
      if (txtTApy == null) {
        break missingId;
      }

      id = R.id.txt_t_inter;
      TextView txtTInter = ViewBindings.findChildViewById(rootView, id);
      if (txtTInter == null) {
        break missingId;
      }

      id = R.id.txt_yes_pnl;
      TextView txtYesPnl = ViewBindings.findChildViewById(rootView, id);
      if (txtYesPnl == null) {
        break missingId;
      }

      id = R.id.txt_yes_trial;
      TextView txtYesTrial = ViewBindings.findChildViewById(rootView, id);
      if (txtYesTrial == null) {
        break missingId;
      }

      id = R.id.ul_rateup;
      UnderlineTextView ulRateup = ViewBindings.findChildViewById(rootView, id);
      if (ulRateup == null) {
        break missingId;
      }

      return new FinCommonLayoutBinding((LinearLayout) rootView, btnSubs, btnTIn, btnTOut,
          ivApyTips, llApy, titLeft, titRight, topLayout, txtAmount, txtTApy, txtTInter, txtYesPnl,
          txtYesTrial, ulRateup);
    }
    // Example: if txt_amount is absent while all earlier ids exist, id still equals
    // R.id.txt_amount here and the message ends with its full resource name; later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
