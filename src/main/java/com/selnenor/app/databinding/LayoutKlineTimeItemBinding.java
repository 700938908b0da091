/*
 * Binds a layout whose single TextView is also its root, so rootView and titleTv always refer to
 * the same object. inflate inflates R.layout.layout_kline_time_item without attaching it,
 * optionally adds it to the parent, and hands it to bind, which does no child lookup.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

public final class LayoutKlineTimeItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView titleTv;

  private LayoutKlineTimeItemBinding(@NonNull TextView rootView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKlineTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKlineTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_kline_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKlineTimeItemBinding bind(@NonNull View rootView) {
    // The explicit test throws a NullPointerException named rootView before either cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title is the root itself. The cast throws ClassCastException if the layout's root is not
    // a TextView.
    TextView titleTv = (TextView) rootView;

    return new LayoutKlineTimeItemBinding((TextView) rootView, titleTv);
  }
}
