/*
 * Wraps the selnenor_earn_banner_item_placeholder layout, exposing only its RoundFrameLayout root
 * and no child views. Either inflate overload creates the tree and passes it to bind, which
 * rejects null and casts the root.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundFrameLayout;
import com.selnenor.app.R;

public final class SelnenorEarnBannerItemPlaceholderBinding implements ViewBinding {
  /**
   * getRoot returns this field, the only view this binding holds.
   */
  @NonNull
  private final RoundFrameLayout rootView;

  private SelnenorEarnBannerItemPlaceholderBinding(@NonNull RoundFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelnenorEarnBannerItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelnenorEarnBannerItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only lends layout params. The next line attaches only when
    // asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.selnenor_earn_banner_item_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelnenorEarnBannerItemPlaceholderBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null rootView is stopped here with a
    // NullPointerException naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a RoundFrameLayout.
    return new SelnenorEarnBannerItemPlaceholderBinding((RoundFrameLayout) rootView);
  }
}
