/*
 * Wraps the order history item layout, whose root view is itself a HistoryOrderCard; no child
 * views are bound. Both inflate overloads end in bind, which only null-checks the root and casts
 * it, so a root of any other class fails with a ClassCastException.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.c2c.order.HistoryOrderCard;

public final class LayoutC2cOrderHistoryItemBinding implements ViewBinding {
  @NonNull
  private final HistoryOrderCard rootView;

  private LayoutC2cOrderHistoryItemBinding(@NonNull HistoryOrderCard rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HistoryOrderCard getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutC2cOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout parameters; the addView below
    // attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_c2c_order_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutC2cOrderHistoryItemBinding bind(@NonNull View rootView) {
    // An explicit check, so a null root fails with a NullPointerException named rootView instead
    // of failing inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutC2cOrderHistoryItemBinding((HistoryOrderCard) rootView);
  }
}
