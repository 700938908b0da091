/*
 * Wraps the empty footer layout, which exposes no child views, so the binding carries only its
 * root View; the inflate overloads build that root, and bind checks it for null and stores it.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

public final class LayoutEmptyFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutEmptyFooterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyFooterBinding bind(@NonNull View rootView) {
    // An explicit check is needed because bind does no id lookup that could fail first; a null
    // root is rejected at once.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutEmptyFooterBinding(rootView);
  }
}
