/*
 * Holds typed references to a dialog layout's root LinearLayout, two LinearLayout rows and a
 * TextView, so callers reach them without findViewById casts. Both inflate overloads end in bind,
 * which looks up each child by ID and either builds the binding or throws an exception naming the
 * first child it could not find.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutBrilaTiaActionSelectDlgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDeposit;

  @NonNull
  public final LinearLayout llTransfer;

  @NonNull
  public final TextView tvProductType;

  private LayoutBrilaTiaActionSelectDlgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDeposit, @NonNull LinearLayout llTransfer,
      @NonNull TextView tvProductType) {
    this.rootView = rootView;
    this.llDeposit = llDeposit;
    this.llTransfer = llTransfer;
    this.tvProductType = tvProductType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBrilaTiaActionSelectDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrilaTiaActionSelectDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so inflate returns this layout's own root, which bind
    // needs; passing parent still lets its LayoutParams apply. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_on_chain_earn_action_select_dlg, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrilaTiaActionSelectDlgBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below.
    int id;
    // The id variable is updated before each lookup, so after a break it holds the ID that failed;
    // e.g. if ll_deposit is found but ll_transfer is not, the message names ll_transfer.
    missingId: {
      id = R.id.ll_deposit;
      LinearLayout llDeposit = ViewBindings.findChildViewById(rootView, id);
      if (llDeposit == null) {
        break missingId;
      }

      id = R.id.ll_transfer;
      LinearLayout llTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llTransfer == null) {
        break missingId;
      }

      id = R.id.tv_product_type;
      TextView tvProductType = ViewBindings.findChildViewById(rootView, id);
      if (tvProductType == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new LayoutBrilaTiaActionSelectDlgBinding((LinearLayout) rootView, llDeposit,
          llTransfer, tvProductType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
