/*
 * Gives typed access to the layout_finance_renewal_item layout: a FrameLayout root holding a
 * SwitchMaterial and a LinearLayout. inflate creates the tree and delegates to bind, which finds
 * both children by id and builds the binding only if both exist. Otherwise it throws with the name
 * of the first id not found.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.selnenor.app.R;

public final class LayoutFinanceRenewalItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchMaterial switchAutoRenewal;

  @NonNull
  public final LinearLayout tipAutoRenewal;

  private LayoutFinanceRenewalItemBinding(@NonNull FrameLayout rootView,
      @NonNull SwitchMaterial switchAutoRenewal, @NonNull LinearLayout tipAutoRenewal) {
    this.rootView = rootView;
    this.switchAutoRenewal = switchAutoRenewal;
    this.tipAutoRenewal = tipAutoRenewal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFinanceRenewalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFinanceRenewalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that attachment is left to attachToParent. Passing parent
    // still lets the inflater derive layout params from it.
    View root = inflater.inflate(R.layout.layout_finance_renewal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFinanceRenewalItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run in the order the fields are declared, so switch_auto_renewal is reported before
    // tip_auto_renewal when both are missing.
    missingId: {
      id = R.id.switch_auto_renewal;
      // The assignment casts the found view to SwitchMaterial, so a different view type under this
      // id fails here with ClassCastException rather than returning null.
      SwitchMaterial switchAutoRenewal = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoRenewal == null) {
        break missingId;
      }

      id = R.id.tip_auto_renewal;
      LinearLayout tipAutoRenewal = ViewBindings.findChildViewById(rootView, id);
      if (tipAutoRenewal == null) {
        break missingId;
      }

      return new LayoutFinanceRenewalItemBinding((FrameLayout) rootView, switchAutoRenewal,
          tipAutoRenewal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
