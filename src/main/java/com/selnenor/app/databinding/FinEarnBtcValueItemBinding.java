/*
 * Binds the fin_earn_btc_value_item layout, whose root is itself a BTCYieldView with no child
 * views looked up. inflate creates that root and bind simply wraps it, so getRoot is the only
 * access the binding provides.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabwallet.BTCYieldView;

public final class FinEarnBtcValueItemBinding implements ViewBinding {
  @NonNull
  private final BTCYieldView rootView;

  private FinEarnBtcValueItemBinding(@NonNull BTCYieldView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BTCYieldView getRoot() {
    return rootView;
  }

  @NonNull
  public static FinEarnBtcValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinEarnBtcValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attaching, when asked for, is a single explicit addView.
    View root = inflater.inflate(R.layout.fin_earn_btc_value_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinEarnBtcValueItemBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is for a null root, which throws
    // NullPointerException carrying the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException when the layout's root is not a BTCYieldView.
    return new FinEarnBtcValueItemBinding((BTCYieldView) rootView);
  }
}
