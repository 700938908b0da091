/*
 * Holds the title and value text fields of a withdraw KYC title row. inflate creates
 * R.layout.adapter_withdraw_kyc_item_title and delegates to bind, which requires both views and
 * returns the binding built by the private constructor.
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

public final class AdapterWithdrawKycItemTitleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvTitle;

  public final TextView tvValue;

  private AdapterWithdrawKycItemTitleBinding(LinearLayout rootView, TextView tvTitle,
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
   * tv_title is checked before tv_value, so when both are absent the message names tv_title. The
   * same ids are used by other layouts, so the result depends on which layout rootView came from.
   */
  public static AdapterWithdrawKycItemTitleBinding bind(View rootView) {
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

      // The cast requires rootView to be a LinearLayout.
      return new AdapterWithdrawKycItemTitleBinding((LinearLayout) rootView, tvTitle, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static AdapterWithdrawKycItemTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterWithdrawKycItemTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the row root that bind searches.
    View root = inflater.inflate(R.layout.adapter_withdraw_kyc_item_title, parent, false);
    // Adding happens only on request, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
