/*
 * Binds the pay_input_image_item layout, which exposes no child views, only its ConstraintLayout
 * root. The inflate overloads build the tree, and bind simply checks the root and wraps it.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

public final class PayInputImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PayInputImageItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayInputImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayInputImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is added to it afterwards on request, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.pay_input_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayInputImageItemBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check bind makes. It turns a null argument
    // into an immediate exception carrying the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
    return new PayInputImageItemBinding((ConstraintLayout) rootView);
  }
}
