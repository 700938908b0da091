/*
 * Binds a layout whose root is a FrameLayout with the id rootView. The layout declares no other
 * required children, so bind only casts the root. Two fields result, and both hold that same root.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

public final class ActivityKlineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final FrameLayout rootView;

  private ActivityKlineBinding(@NonNull FrameLayout rootView_, @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityKlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_kline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKlineBinding bind(@NonNull View rootView) {
    // bind runs no child lookups here, so an explicit null check is the only guard. A null root
    // fails at once instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView_ is the same object as rootView after the cast. The constructor therefore stores
    // one FrameLayout in both the private field returned by getRoot and the public rootView field.
    FrameLayout rootView_ = (FrameLayout) rootView;
    return new ActivityKlineBinding((FrameLayout) rootView, rootView_);
  }
}
