/*
 * Turns the page_auth_connect_success layout into a holder with one required child, the completion
 * button. The inflate overloads build the tree and delegate to bind. bind rejects a tree that
 * lacks the button, and the cast in bind requires a LinearLayout root.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class PageAuthConnectSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnComplete;

  private PageAuthConnectSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnComplete) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageAuthConnectSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageAuthConnectSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When asked to, the root is added to parent by hand, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.page_auth_connect_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageAuthConnectSuccessBinding bind(@NonNull View rootView) {
    // Only one child is required, so a single direct check stands in for the labelled block that
    // this document uses where several lookups share one error path.
    MaterialButton btnComplete = ViewBindings.findChildViewById(rootView, R.id.btnComplete);
    if (btnComplete == null) {
      // getResourceName gives the full package:type/entry form, so the message names the exact id
      // that is missing.
      String missingId =
          rootView.getResources().getResourceName(R.id.btnComplete);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
    return new PageAuthConnectSuccessBinding((LinearLayout) rootView, btnComplete);
  }
}
