/*
 * Binds a dialog layout whose LinearLayout root holds three TextView views and one ImageView.
 * inflate creates the view and passes it to bind, which resolves all four ids before constructing
 * the binding and throws with the first unresolved id's name. bind is the only path to the private
 * constructor, so each field is non-null.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class DialogContractMultiCurrencyAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountEquityTv;

  @NonNull
  public final ImageView availableTipIv;

  @NonNull
  public final TextView availableTv;

  @NonNull
  public final TextView frozenMarginTv;

  private DialogContractMultiCurrencyAvailableBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountEquityTv, @NonNull ImageView availableTipIv,
      @NonNull TextView availableTv, @NonNull TextView frozenMarginTv) {
    this.rootView = rootView;
    this.accountEquityTv = accountEquityTv;
    this.availableTipIv = availableTipIv;
    this.availableTv = availableTv;
    this.frozenMarginTv = frozenMarginTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContractMultiCurrencyAvailableBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContractMultiCurrencyAvailableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's root rather than parent, which
    // lends only layout params; attaching is left to addView.
    View root = inflater.inflate(R.layout.dialog_contract_multi_currency_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContractMultiCurrencyAvailableBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // The checked order is accountEquityTv, availableTipIv, availableTv, frozenMarginTv; with the
    // first two present and availableTv absent, id is R.id.availableTv at the break.
    missingId: {
      id = R.id.accountEquityTv;
      TextView accountEquityTv = ViewBindings.findChildViewById(rootView, id);
      if (accountEquityTv == null) {
        break missingId;
      }

      id = R.id.availableTipIv;
      ImageView availableTipIv = ViewBindings.findChildViewById(rootView, id);
      if (availableTipIv == null) {
        break missingId;
      }

      id = R.id.availableTv;
      TextView availableTv = ViewBindings.findChildViewById(rootView, id);
      if (availableTv == null) {
        break missingId;
      }

      id = R.id.frozenMarginTv;
      TextView frozenMarginTv = ViewBindings.findChildViewById(rootView, id);
      if (frozenMarginTv == null) {
        break missingId;
      }

      return new DialogContractMultiCurrencyAvailableBinding((LinearLayout) rootView, accountEquityTv,
          availableTipIv, availableTv, frozenMarginTv);
    }
    // The name comes from the root's Resources, so the message carries the id's resource name
    // rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
