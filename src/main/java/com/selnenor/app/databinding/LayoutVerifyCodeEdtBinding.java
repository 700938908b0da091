/*
 * Binding for layout_verify_code_edt, a layout made of a single TextView root with no other
 * referenced views, so the binding exposes only getRoot.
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

public final class LayoutVerifyCodeEdtBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutVerifyCodeEdtBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerifyCodeEdtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerifyCodeEdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; attaching happens only via addView, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_verify_code_edt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerifyCodeEdtBinding bind(@NonNull View rootView) {
    // The annotation on the parameter enforces nothing at runtime, so this check gives a
    // NullPointerException naming rootView rather than failing in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutVerifyCodeEdtBinding((TextView) rootView);
  }
}
