/*
 * Binds the dialog_contract_trade_unit layout, which holds four TextViews under a LinearLayout
 * root. Either inflate overload inflates the layout and passes its root to bind. bind finds the
 * four TextViews by id in a fixed order and builds the binding, or throws naming the first id it
 * could not find.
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

public final class DialogContractTradeUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCont;

  @NonNull
  public final TextView tvCurrency;

  /**
   * Only bind calls this, once all four TextViews have been found.
   */
  private DialogContractTradeUnitBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvCoin, @NonNull TextView tvCont, @NonNull TextView tvCurrency) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCoin = tvCoin;
    this.tvCont = tvCont;
    this.tvCurrency = tvCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContractTradeUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContractTradeUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the manual addView below does so only when
    // attachToParent is true, and a null parent then fails.
    View root = inflater.inflate(R.layout.dialog_contract_trade_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContractTradeUnitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is updated before each search, so after a break it names the failed view. If tv_cont is
    // missing, tv_cancel and tv_coin are found, id is R.id.tv_cont, and tv_currency is never
    // checked.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_cont;
      TextView tvCont = ViewBindings.findChildViewById(rootView, id);
      if (tvCont == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise a ClassCastException
      // is thrown.
      return new DialogContractTradeUnitBinding((LinearLayout) rootView, tvCancel, tvCoin, tvCont,
          tvCurrency);
    }
    // Resolves the failed id to its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
