/*
 * Holds references to the thirteen child views of the fin_earn_fix_item layout, including an
 * UnderlineTextView, under a ConstraintLayout root. Creation always flows through bind: the
 * inflate overloads build the view tree and pass its root on. bind checks each id in turn and
 * returns a binding only if all thirteen lookups succeed; otherwise it throws with the resource
 * name of the first missing id. The fields are final and set once in the private constructor, so a
 * binding stays tied to the one view tree it was built from.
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
import com.selnenor.app.ui.finance.underline.UnderlineTextView;

import androidx.viewbinding.ViewBindings;

public final class FinEarnFixItemBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to ConstraintLayout there; getRoot returns it unchanged.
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

  /**
   * The only view in this binding typed as an app class rather than a framework or Material
   * widget.
   */
  @NonNull
  public final UnderlineTextView ulRateup;

  private FinEarnFixItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnFSub,
      @NonNull MaterialButton btnTIn, @NonNull MaterialButton btnTOut, @NonNull ImageView imv,
      @NonNull TextView txtCln, @NonNull TextView txtCurr, @NonNull TextView txtDname,
      @NonNull TextView txtFixed, @NonNull TextView txtFlex, @NonNull TextView txtTotalBln,
      @NonNull TextView txtYesEarn, @NonNull TextView txtYesTip, @NonNull UnderlineTextView ulRateup) {
    this.rootView = rootView;
    this.btnFSub = btnFSub;
    this.btnTIn = btnTIn;
    this.btnTOut = btnTOut;
    this.imv = imv;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinEarnFixItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinEarnFixItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout's own root. Passing true would
    // return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fin_earn_fix_item, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws here, so callers that attach must supply the
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinEarnFixItemBinding bind(@NonNull View rootView) {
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
      // The last of thirteen checks. A view found under this id but of another class fails with
      // ClassCastException on assignment rather than reaching the break.
      UnderlineTextView ulRateup = ViewBindings.findChildViewById(rootView, id);
      if (ulRateup == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so no field of the new binding is null;
      // the root must also be a ConstraintLayout or the cast throws.
      return new FinEarnFixItemBinding((ConstraintLayout) rootView, btnFSub, btnTIn, btnTOut, imv,
          txtCln, txtCurr, txtDname, txtFixed, txtFlex, txtTotalBln, txtYesEarn, txtYesTip,
          ulRateup);
    }
    // id still holds the value set just before the failing lookup. With txt_fixed and txt_yes_tip
    // both absent, the message names txt_fixed, the earlier check. getResourceName yields the full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
