/*
 * Binds the tree inflated from R.layout.dialog_pnl_currency_select to an object holding five
 * TextView fields and its LinearLayout root. Both inflate overloads end in bind. bind looks up
 * each TextView by ID and throws a NullPointerException naming the first one missing. Otherwise it
 * passes all five to the private constructor.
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

public final class DialogPnlCurrencySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView coinMTv;

  @NonNull
  public final TextView usdcTv;

  @NonNull
  public final TextView usdtTv;

  /**
   * Called only from bind, with non-null views. All five child parameters are TextView, so the
   * argument order in bind must match this order exactly, or fields would swap without any compile
   * error.
   */
  private DialogPnlCurrencySelectBinding(@NonNull LinearLayout rootView, @NonNull TextView allTv,
      @NonNull TextView cancelTv, @NonNull TextView coinMTv, @NonNull TextView usdcTv,
      @NonNull TextView usdtTv) {
    this.rootView = rootView;
    this.allTv = allTv;
    this.cancelTv = cancelTv;
    this.coinMTv = coinMTv;
    this.usdcTv = usdcTv;
    this.usdtTv = usdtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPnlCurrencySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPnlCurrencySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attachment, when requested, happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pnl_currency_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPnlCurrencySelectBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break leaves id set to that lookup's ID. For example, with allTv and
    // cancelTv present but coinMTv absent, the message names coinMTv's resource and usdcTv is
    // never searched for.
    missingId: {
      id = R.id.allTv;
      TextView allTv = ViewBindings.findChildViewById(rootView, id);
      if (allTv == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.coinMTv;
      TextView coinMTv = ViewBindings.findChildViewById(rootView, id);
      if (coinMTv == null) {
        break missingId;
      }

      id = R.id.usdcTv;
      TextView usdcTv = ViewBindings.findChildViewById(rootView, id);
      if (usdcTv == null) {
        break missingId;
      }

      id = R.id.usdtTv;
      TextView usdtTv = ViewBindings.findChildViewById(rootView, id);
      if (usdtTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new DialogPnlCurrencySelectBinding((LinearLayout) rootView, allTv, cancelTv, coinMTv,
          usdcTv, usdtTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
