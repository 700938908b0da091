/*
 * Binds the layout_action_select_dlg resource: two LinearLayout rows, convert and deposit, plus a
 * product type TextView, all under a LinearLayout root. bind checks all three ids before
 * constructing, so holders of a binding can use every field without null checks.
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

public final class LayoutActionSelectDlgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llConvert and llDeposit share the root's class, LinearLayout, but they are distinct children
   * found by id.
   */
  @NonNull
  public final LinearLayout llConvert;

  @NonNull
  public final LinearLayout llDeposit;

  @NonNull
  public final TextView tvProductType;

  private LayoutActionSelectDlgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llConvert, @NonNull LinearLayout llDeposit,
      @NonNull TextView tvProductType) {
    this.rootView = rootView;
    this.llConvert = llConvert;
    this.llDeposit = llDeposit;
    this.tvProductType = tvProductType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionSelectDlgBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view tree detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionSelectDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater never attaches. The addView below does that, and it
    // throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.layout_action_select_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionSelectDlgBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the missing view.
    int id;
    // If ll_deposit and tv_product_type are both missing, the break after ll_deposit fires first
    // and only that id is named.
    missingId: {
      id = R.id.ll_convert;
      LinearLayout llConvert = ViewBindings.findChildViewById(rootView, id);
      if (llConvert == null) {
        break missingId;
      }

      id = R.id.ll_deposit;
      LinearLayout llDeposit = ViewBindings.findChildViewById(rootView, id);
      if (llDeposit == null) {
        break missingId;
      }

      id = R.id.tv_product_type;
      TextView tvProductType = ViewBindings.findChildViewById(rootView, id);
      if (tvProductType == null) {
        break missingId;
      }

      return new LayoutActionSelectDlgBinding((LinearLayout) rootView, llConvert, llDeposit,
          tvProductType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
