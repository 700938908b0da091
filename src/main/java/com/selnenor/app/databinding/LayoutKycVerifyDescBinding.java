/*
 * Wraps a layout that exposes no child views and only returns its RoundLinearLayout root. inflate
 * creates R.layout.layout_kyc_verify_desc without attaching it and optionally adds it to the
 * parent. bind then checks for null and casts the root.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;

public final class LayoutKycVerifyDescBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  private LayoutKycVerifyDescBinding(@NonNull RoundLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKycVerifyDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKycVerifyDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_kyc_verify_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKycVerifyDescBinding bind(@NonNull View rootView) {
    // There are no child lookups, so the only checks are this null test and the cast below. The
    // cast throws ClassCastException if the root is not a RoundLinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutKycVerifyDescBinding((RoundLinearLayout) rootView);
  }
}
