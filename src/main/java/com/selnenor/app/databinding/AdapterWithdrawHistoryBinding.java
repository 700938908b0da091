/*
 * Binds the withdraw-history row layout to typed fields. inflate builds the row from
 * R.layout.adapter_withdraw_history and passes its root to bind. bind finds five TextViews by id
 * and hands them, with the root, to the private constructor. Each field is final and set once, so
 * an instance belongs to exactly one inflated view tree.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterWithdrawHistoryBinding implements ViewBinding {
  /**
   * The row's top-level view, exposed through getRoot so callers can place or reuse the whole row.
   */
  private final LinearLayout rootView;

  public final TextView amountTv;

  public final TextView balanceTv;

  public final TextView dateTv;

  public final TextView typeTv;

  public final TextView wdBalanceTitleTv;

  private AdapterWithdrawHistoryBinding(LinearLayout rootView, TextView amountTv,
      TextView balanceTv, TextView dateTv, TextView typeTv, TextView wdBalanceTitleTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.balanceTv = balanceTv;
    this.dateTv = dateTv;
    this.typeTv = typeTv;
    this.wdBalanceTitleTv = wdBalanceTitleTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Children are searched in the order amountTv, balanceTv, dateTv, typeTv, wdBalanceTitleTv. If
   * dateTv is absent, id still holds R.id.dateTv when the block is left, so the exception names
   * dateTv and typeTv is never searched.
   */
  public static AdapterWithdrawHistoryBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.balanceTv;
      TextView balanceTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.wdBalanceTitleTv;
      TextView wdBalanceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (wdBalanceTitleTv == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. rootView must be a LinearLayout here, or the
      // cast throws ClassCastException.
      return new AdapterWithdrawHistoryBinding((LinearLayout) rootView, amountTv, balanceTv, dateTv,
          typeTv, wdBalanceTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static AdapterWithdrawHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterWithdrawHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, because inflate with true returns
    // parent rather than the row, and bind would then search the wrong view. Passing parent still
    // lets it supply layout params for the root.
    View root = inflater.inflate(R.layout.adapter_withdraw_history, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
