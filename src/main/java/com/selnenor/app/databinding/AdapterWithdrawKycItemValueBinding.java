/*
 * Holds the title and value text fields of a withdraw KYC value row. inflate creates
 * R.layout.adapter_withdraw_kyc_item_value and passes the root to bind, which needs both views
 * before it calls the private constructor.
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

public final class AdapterWithdrawKycItemValueBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvTitle;

  public final TextView tvValue;

  private AdapterWithdrawKycItemValueBinding(LinearLayout rootView, TextView tvTitle,
      TextView tvValue) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Searches tv_title, then tv_value. If only tv_value is absent, id still holds R.id.tv_value,
   * and the thrown message names it.
   */
  public static AdapterWithdrawKycItemValueBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast fails after both lookups succeed.
      return new AdapterWithdrawKycItemValueBinding((LinearLayout) rootView, tvTitle, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static AdapterWithdrawKycItemValueBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterWithdrawKycItemValueBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot true, inflate would return parent, so false is passed and the row root is
    // what bind receives.
    View root = inflater.inflate(R.layout.adapter_withdraw_kyc_item_value, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
