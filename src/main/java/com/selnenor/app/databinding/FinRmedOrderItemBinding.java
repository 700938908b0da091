/*
 * Binds the views of the fin_rmed_order_item layout to typed fields. The inflate overloads create
 * the tree and pass its root to bind. bind looks up eight children by id in a fixed order and
 * builds the binding only if all are present. Otherwise it throws with the name of the first
 * missing id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field is set
 * by then.
 */
public final class FinRmedOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtAmountTitle;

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

  /**
   * Takes views already checked non-null by bind, so nothing here guards against null.
   */
  private FinRmedOrderItemBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView txtAmount, @NonNull TextView txtAmountTitle, @NonNull TextView txtApy,
      @NonNull TextView txtDays, @NonNull TextView txtInter, @NonNull TextView txtRDate,
      @NonNull TextView txtSDate) {
    this.rootView = rootView;
    this.line = line;
    this.txtAmount = txtAmount;
    this.txtAmountTitle = txtAmountTitle;
    this.txtApy = txtApy;
    this.txtDays = txtDays;
    this.txtInter = txtInter;
    this.txtRDate = txtRDate;
    this.txtSDate = txtSDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinRmedOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinRmedOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root, not the parent; attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.fin_rmed_order_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinRmedOrderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // A break jumps past the return with id still holding the id that was just searched.
    missingId: {
      id = R.id.line;
      // Typed as plain View, so any view kind under line passes.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_amount_title;
      TextView txtAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountTitle == null) {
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

      // The root is cast to ConstraintLayout only after all eight lookups succeed; any other root
      // type throws ClassCastException.
      return new FinRmedOrderItemBinding((ConstraintLayout) rootView, line, txtAmount,
          txtAmountTitle, txtApy, txtDays, txtInter, txtRDate, txtSDate);
    }
    // The message carries the full resource name, for example package:id/txt_s_date, to point at
    // the layout entry to fix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
