/*
 * Wraps R.layout.layout_buycrypto_not_support, which has a LinearLayout root and three ImageView
 * children found by id in bind. The two inflate overloads only create the view tree and hand it to
 * bind. bind checks the children in a fixed order and either returns a binding with all three set
 * or throws, naming the first id it could not find.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutBuycryptoNotSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDepositCannotBuy;

  @NonNull
  public final ImageView imgDepositCannotCurrency;

  @NonNull
  public final ImageView imgDepositCannotUsdt;

  private LayoutBuycryptoNotSupportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDepositCannotBuy, @NonNull ImageView imgDepositCannotCurrency,
      @NonNull ImageView imgDepositCannotUsdt) {
    this.rootView = rootView;
    this.imgDepositCannotBuy = imgDepositCannotBuy;
    this.imgDepositCannotCurrency = imgDepositCannotCurrency;
    this.imgDepositCannotUsdt = imgDepositCannotUsdt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuycryptoNotSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuycryptoNotSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView means the root is added only
    // when asked. With a null parent and attachToParent true, parent.addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_buycrypto_not_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuycryptoNotSupportBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id reported in the exception below.
    int id;
    missingId: {
      // Lookups run in declaration order. If img_deposit_cannot_buy and img_deposit_cannot_usdt
      // are both absent, the exception names img_deposit_cannot_buy, because the block is left at
      // the first failure.
      id = R.id.img_deposit_cannot_buy;
      ImageView imgDepositCannotBuy = ViewBindings.findChildViewById(rootView, id);
      if (imgDepositCannotBuy == null) {
        break missingId;
      }

      id = R.id.img_deposit_cannot_currency;
      ImageView imgDepositCannotCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgDepositCannotCurrency == null) {
        break missingId;
      }

      id = R.id.img_deposit_cannot_usdt;
      ImageView imgDepositCannotUsdt = ViewBindings.findChildViewById(rootView, id);
      if (imgDepositCannotUsdt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, so bind expects the
      // layout's own root, not an arbitrary container.
      return new LayoutBuycryptoNotSupportBinding((LinearLayout) rootView, imgDepositCannotBuy,
          imgDepositCannotCurrency, imgDepositCannotUsdt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
