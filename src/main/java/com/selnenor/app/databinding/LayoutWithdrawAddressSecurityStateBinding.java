/*
 * Gives typed access to the two text views of the layout_withdraw_address_security_state layout,
 * with a LinearLayout root. Inflation and binding meet in bind, which looks up
 * btn_enable_whitelist and then tv_whitelist_desc. If either is missing it throws a
 * NullPointerException naming that id instead of returning a partial binding.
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

public final class LayoutWithdrawAddressSecurityStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnEnableWhitelist;

  @NonNull
  public final TextView tvWhitelistDesc;

  private LayoutWithdrawAddressSecurityStateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnEnableWhitelist, @NonNull TextView tvWhitelistDesc) {
    this.rootView = rootView;
    this.btnEnableWhitelist = btnEnableWhitelist;
    this.tvWhitelistDesc = tvWhitelistDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWithdrawAddressSecurityStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes have nothing to build params from and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWithdrawAddressSecurityStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so the returned view is this layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_withdraw_address_security_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWithdrawAddressSecurityStateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The first of the two ids not found ends the lookups and is the only one named in the
    // exception.
    missingId: {
      id = R.id.btn_enable_whitelist;
      TextView btnEnableWhitelist = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableWhitelist == null) {
        break missingId;
      }

      id = R.id.tv_whitelist_desc;
      TextView tvWhitelistDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWhitelistDesc == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutWithdrawAddressSecurityStateBinding((LinearLayout) rootView,
          btnEnableWhitelist, tvWhitelistDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
