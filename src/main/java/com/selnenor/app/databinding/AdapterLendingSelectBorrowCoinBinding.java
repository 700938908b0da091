/*
 * Holds typed references to the four child views of the adapter_lending_select_borrow_coin layout,
 * whose root is a LinearLayout. Both inflate overloads build the view tree and pass it to bind.
 * bind can also be called directly on a view that is already inflated. It looks up each child by
 * ID and stops at the first one not found, throwing a NullPointerException that names that ID.
 * Callers then use getRoot and the public fields instead of repeated findViewById calls.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterLendingSelectBorrowCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvVeptTip;

  private AdapterLendingSelectBorrowCoinBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCoin, @NonNull ImageView ivSelected, @NonNull TextView tvCoin,
      @NonNull TextView tvVeptTip) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.ivSelected = ivSelected;
    this.tvCoin = tvCoin;
    this.tvVeptTip = tvVeptTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLendingSelectBorrowCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against a container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLendingSelectBorrowCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so bind
    // still receives the inflated root rather than the parent. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.adapter_lending_select_borrow_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLendingSelectBorrowCoinBinding bind(@NonNull View rootView) {
    int id;
    // If iv_coin is found but iv_selected is not, control leaves with id set to R.id.iv_selected,
    // and the message names that resource.
    missingId: {
      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_vept_tip;
      TextView tvVeptTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVeptTip == null) {
        break missingId;
      }

      return new AdapterLendingSelectBorrowCoinBinding((LinearLayout) rootView, ivCoin, ivSelected,
          tvCoin, tvVeptTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
