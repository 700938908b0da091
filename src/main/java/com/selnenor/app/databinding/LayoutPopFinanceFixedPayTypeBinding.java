/*
 * Binds the LinearLayout root of layout_pop_finance_fixed_pay_type to two TextViews,
 * tvInvestmentAccount and tvSpotWallet. Both inflate overloads inflate the layout and pass the
 * view to bind, the only caller of the private constructor. bind finds the ids
 * tv_investment_account and tv_spot_wallet in that order and throws with the resource name of the
 * first one absent, so a returned instance never holds a null field.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutPopFinanceFixedPayTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInvestmentAccount;

  @NonNull
  public final TextView tvSpotWallet;

  private LayoutPopFinanceFixedPayTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInvestmentAccount, @NonNull TextView tvSpotWallet) {
    this.rootView = rootView;
    this.tvInvestmentAccount = tvInvestmentAccount;
    this.tvSpotWallet = tvSpotWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopFinanceFixedPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopFinanceFixedPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the inflated view itself; the manual addView
    // below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pop_finance_fixed_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopFinanceFixedPayTypeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The XML ids use underscores while the fields use camel case; id holds the XML id so the
    // error message reports the layout name.
    missingId: {
      id = R.id.tv_investment_account;
      TextView tvInvestmentAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentAccount == null) {
        break missingId;
      }

      id = R.id.tv_spot_wallet;
      TextView tvSpotWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotWallet == null) {
        break missingId;
      }

      return new LayoutPopFinanceFixedPayTypeBinding((LinearLayout) rootView, tvInvestmentAccount,
          tvSpotWallet);
    }
    // getResourceName gives the id's resource name, so a missing spot wallet view is reported as
    // tv_spot_wallet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
