/*
 * Wraps the adapter_spot_pnl_title layout, which has no bound child views. The binding only holds
 * and returns its LinearLayout root, and both inflate overloads end in bind.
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

public final class AdapterSpotPnlTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdapterSpotPnlTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSpotPnlTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpotPnlTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so that bind receives the layout root and not the
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_spot_pnl_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpotPnlTitleBinding bind(@NonNull View rootView) {
    // With no children to check, the only failures are a null rootView, reported with the message
    // rootView, and a root that is not a LinearLayout, which fails the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterSpotPnlTitleBinding((LinearLayout) rootView);
  }
}
