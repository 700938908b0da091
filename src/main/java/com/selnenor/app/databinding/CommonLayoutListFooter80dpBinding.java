/*
 * Wraps the 80dp list-footer layout, whose FrameLayout root has no bound children, so the binding
 * exposes only that root. Both inflate overloads end in bind, which needs no child lookups.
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

public final class CommonLayoutListFooter80dpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CommonLayoutListFooter80dpBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutListFooter80dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutListFooter80dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the footer root itself rather than parent, while
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.common_layout_list_footer_80dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutListFooter80dpBinding bind(@NonNull View rootView) {
    // A null root would pass the cast unnoticed, so it is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonLayoutListFooter80dpBinding((FrameLayout) rootView);
  }
}
