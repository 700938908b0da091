/*
 * Binds the kline_adapter_time_interval_item layout, whose root is itself the single
 * RoundTextView, so no child lookups are needed. The inflate overloads create the view and pass it
 * to bind, which only checks and casts the root.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

public final class KlineAdapterTimeIntervalItemBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView tv;

  private KlineAdapterTimeIntervalItemBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static KlineAdapterTimeIntervalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KlineAdapterTimeIntervalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kline_adapter_time_interval_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KlineAdapterTimeIntervalItemBinding bind(@NonNull View rootView) {
    // This explicit guard runs despite the annotation, so a null root fails here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tv and the private root field refer to the same view. A root of any other type fails this
    // cast with ClassCastException.
    RoundTextView tv = (RoundTextView) rootView;

    return new KlineAdapterTimeIntervalItemBinding((RoundTextView) rootView, tv);
  }
}
