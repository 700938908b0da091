/*
 * Wraps the layout_buycrypto_airdrop_privilege layout: a FrameLayout root plus the btnGoWeb3
 * ImageView and three TextViews. Either inflate overload finishes in bind, and bind may also be
 * called on a root inflated elsewhere. bind resolves the four children in the order they are
 * declared and builds the object only after all are found, so every field is non-null.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutBuycryptoAirdropPrivilegeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * An ImageView rather than a Button, so only View and ImageView methods apply without a cast.
   */
  @NonNull
  public final ImageView btnGoWeb3;

  @NonNull
  public final TextView tvHoldAirdrops;

  @NonNull
  public final TextView tvReceiveAmount;

  @NonNull
  public final TextView tvRemainCount;

  /**
   * Private, so bind's null checks are the only path to an instance.
   */
  private LayoutBuycryptoAirdropPrivilegeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnGoWeb3, @NonNull TextView tvHoldAirdrops,
      @NonNull TextView tvReceiveAmount, @NonNull TextView tvRemainCount) {
    this.rootView = rootView;
    this.btnGoWeb3 = btnGoWeb3;
    this.tvHoldAirdrops = tvHoldAirdrops;
    this.tvReceiveAmount = tvReceiveAmount;
    this.tvRemainCount = tvRemainCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuycryptoAirdropPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuycryptoAirdropPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_buycrypto_airdrop_privilege, parent, false);
    // attachToParent true needs a non-null parent, which receives the root as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuycryptoAirdropPrivilegeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btn_go_web3;
      ImageView btnGoWeb3 = ViewBindings.findChildViewById(rootView, id);
      if (btnGoWeb3 == null) {
        break missingId;
      }

      id = R.id.tv_hold_airdrops;
      TextView tvHoldAirdrops = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldAirdrops == null) {
        break missingId;
      }

      id = R.id.tv_receive_amount;
      TextView tvReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAmount == null) {
        break missingId;
      }

      // If only tv_remain_count is absent, the three earlier lookups succeed and the error ends in
      // ":id/tv_remain_count".
      id = R.id.tv_remain_count;
      TextView tvRemainCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainCount == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new LayoutBuycryptoAirdropPrivilegeBinding((FrameLayout) rootView, btnGoWeb3,
          tvHoldAirdrops, tvReceiveAmount, tvRemainCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
