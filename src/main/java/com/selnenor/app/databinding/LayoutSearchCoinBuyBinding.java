/*
 * Binds a layout whose root is a LinearLayout with no child views referenced, so the binding holds
 * only that root.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

public final class LayoutSearchCoinBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutSearchCoinBuyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchCoinBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchCoinBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflated root, not parent, comes back; with attachToParent
    // true a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_search_coin_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchCoinBuyBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check and the LinearLayout cast are the only validation;
    // any other root type raises ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutSearchCoinBuyBinding((LinearLayout) rootView);
  }
}
