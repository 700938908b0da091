/*
 * Wraps item_group_footer_divider, whose binding holds only its root View and no child references.
 * inflate creates the layout, and bind stores the root after a null check.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

public final class ItemGroupFooterDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemGroupFooterDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupFooterDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupFooterDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_footer_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupFooterDividerBinding bind(@NonNull View rootView) {
    // With no child ids to look up, a null root is the only failure bind detects; any View type is
    // accepted because no cast is made.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemGroupFooterDividerBinding(rootView);
  }
}
