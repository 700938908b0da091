/*
 * Wraps the adapter_spot_wallet layout. It resolves four TextViews and one ImageView under a
 * LinearLayout root and exposes them as public final fields. Instances come only from bind, which
 * both inflate overloads call after inflating. bind builds no instance unless every child is
 * found.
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

public final class AdapterSpotWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fullNameTv;

  @NonNull
  public final TextView fullValueTv;

  @NonNull
  public final TextView nameTv;

  /**
   * This is the only ImageView here. A view with this id but another type fails at the assignment
   * in bind with ClassCastException.
   */
  @NonNull
  public final ImageView symbolIv;

  @NonNull
  public final TextView valueTv;

  private AdapterSpotWalletBinding(@NonNull LinearLayout rootView, @NonNull TextView fullNameTv,
      @NonNull TextView fullValueTv, @NonNull TextView nameTv, @NonNull ImageView symbolIv,
      @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.fullNameTv = fullNameTv;
    this.fullValueTv = fullValueTv;
    this.nameTv = nameTv;
    this.symbolIv = symbolIv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSpotWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpotWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would return the parent, so the root is added by hand
    // afterwards. This requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_spot_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpotWalletBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.fullNameTv;
      TextView fullNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTv == null) {
        break missingId;
      }

      id = R.id.fullValueTv;
      TextView fullValueTv = ViewBindings.findChildViewById(rootView, id);
      if (fullValueTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.symbolIv;
      ImageView symbolIv = ViewBindings.findChildViewById(rootView, id);
      if (symbolIv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // Every argument here passed its null check, and the cast requires the root to be a
      // LinearLayout.
      return new AdapterSpotWalletBinding((LinearLayout) rootView, fullNameTv, fullValueTv, nameTv,
          symbolIv, valueTv);
    }
    // This is reachable only through a break. getResourceName turns the failed id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
