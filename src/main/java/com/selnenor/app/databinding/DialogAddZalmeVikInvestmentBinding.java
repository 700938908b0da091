/*
 * Binds the views of the layout dialog_add_copy_trade_investment: a confirm button, a text input
 * inside a rounded container, symbol image and label, a switch image, available/balance/max
 * labels, a title and a divider. Callers reach it through inflate, which hands the inflated view
 * to bind, or by calling bind directly on an existing view. bind checks each required child in
 * turn and throws a NullPointerException naming the first one missing. The root view is exposed
 * twice: through getRoot and through the public rootView field, which both refer to the same
 * ConstraintLayout.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundConstraintLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogAddZalmeVikInvestmentBinding implements ViewBinding {
  /**
   * Backing field for getRoot; the trailing underscore keeps it distinct from the public rootView
   * field, since the layout's root also carries an id named rootView.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView ivSymbol;

  @NonNull
  public final RoundConstraintLayout layoutInput;

  /**
   * Public handle for the root under its layout id; bind fills it with the very view passed in, so
   * rootView == getRoot() for every instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAvail;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvSymbol;

  /**
   * Private; bind is the only caller. rootView_ and rootView share a type, so swapping them in the
   * argument list would still compile, and the field assignments below must keep the same order.
   */
  private DialogAddZalmeVikInvestmentBinding(@NonNull ConstraintLayout rootView_,
      @NonNull MaterialButton btnConfirm, @NonNull View divider, @NonNull EditText edtInput,
      @NonNull ImageView ivSwitch, @NonNull ImageView ivSymbol,
      @NonNull RoundConstraintLayout layoutInput, @NonNull ConstraintLayout rootView,
      @NonNull TextView title, @NonNull TextView tvAvail, @NonNull TextView tvBalance,
      @NonNull TextView tvMax, @NonNull TextView tvSymbol) {
    this.rootView_ = rootView_;
    this.btnConfirm = btnConfirm;
    this.divider = divider;
    this.edtInput = edtInput;
    this.ivSwitch = ivSwitch;
    this.ivSymbol = ivSymbol;
    this.layoutInput = layoutInput;
    this.rootView = rootView;
    this.title = title;
    this.tvAvail = tvAvail;
    this.tvBalance = tvBalance;
    this.tvMax = tvMax;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogAddZalmeVikInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddZalmeVikInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned as is, rather than the parent, because attach is false here;
    // attaching happens below.
    View root = inflater.inflate(R.layout.dialog_add_copy_trade_investment, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddZalmeVikInvestmentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, so breaking out leaves the id of the first missing view
    // for the error message; views are checked in field order.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById is generic, so the result is cast to MaterialButton on assignment; a
      // view of another type under this id throws ClassCastException rather than reaching the null
      // check.
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edtInput;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ivSymbol;
      ImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbol == null) {
        break missingId;
      }

      id = R.id.layoutInput;
      RoundConstraintLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      // The root layout itself carries the "rootView" id
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The root cast just before this line cannot break out of the block; a root that is not a
      // ConstraintLayout throws ClassCastException there, before title is looked up.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_avail;
      TextView tvAvail = ViewBindings.findChildViewById(rootView, id);
      if (tvAvail == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvMax;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // The same rootView object is passed twice, once as the getRoot value and once as rootLayout
      // for the public rootView field.
      return new DialogAddZalmeVikInvestmentBinding((ConstraintLayout) rootView, btnConfirm,
          divider, edtInput, ivSwitch, ivSymbol, layoutInput, rootLayout, title, tvAvail, tvBalance,
          tvMax, tvSymbol);
    }
    // Reached only through a break; for example a missing tvMax leaves id at R.id.tvMax and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
