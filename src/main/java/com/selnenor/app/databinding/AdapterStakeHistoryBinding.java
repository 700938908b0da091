/*
 * Wraps the adapter_stake_history layout. bind resolves six TextViews under the LinearLayout root,
 * one by one in field order, and the private constructor stores them in public final fields. The
 * inflate overloads create the tree, optionally attach it, and hand it to bind. A layout missing
 * any of the six ids therefore cannot produce an instance.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterStakeHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeAmountTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView expiryDateTv;

  @NonNull
  public final TextView gasFeeTv;

  @NonNull
  public final TextView ptStakeAmountValueTv;

  @NonNull
  public final TextView typeTv;

  /**
   * The constructor is private and called only from bind after all six lookups succeed, so none of
   * the stored references is null.
   */
  private AdapterStakeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeAmountTv, @NonNull TextView dateTv, @NonNull TextView expiryDateTv,
      @NonNull TextView gasFeeTv, @NonNull TextView ptStakeAmountValueTv,
      @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.changeAmountTv = changeAmountTv;
    this.dateTv = dateTv;
    this.expiryDateTv = expiryDateTv;
    this.gasFeeTv = gasFeeTv;
    this.ptStakeAmountValueTv = ptStakeAmountValueTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStakeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root detached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStakeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that bind receives the layout root. Manual attaching follows
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_stake_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStakeHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.changeAmountTv;
      TextView changeAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (changeAmountTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.expiryDateTv;
      TextView expiryDateTv = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateTv == null) {
        break missingId;
      }

      id = R.id.gasFeeTv;
      TextView gasFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (gasFeeTv == null) {
        break missingId;
      }

      id = R.id.ptStakeAmountValueTv;
      TextView ptStakeAmountValueTv = ViewBindings.findChildViewById(rootView, id);
      if (ptStakeAmountValueTv == null) {
        break missingId;
      }

      // typeTv is checked last. If it alone is missing, the five views found before it are dropped
      // and the exception names typeTv.
      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AdapterStakeHistoryBinding((LinearLayout) rootView, changeAmountTv, dateTv,
          expiryDateTv, gasFeeTv, ptStakeAmountValueTv, typeTv);
    }
    // id holds the failed lookup, and the exception type is NullPointerException even though the
    // cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
