/*
 * Turns the page_auth_connect_fail layout into typed references. Both inflate overloads build the
 * view tree and then call bind. bind finds the re-auth button and the failure tips text under the
 * root and stores them, with the root, in final fields. Callers then read btnReAuth and tvFailTips
 * directly and display getRoot(). bind throws if either child is absent or if the root is not a
 * LinearLayout.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class PageAuthConnectFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnReAuth;

  @NonNull
  public final TextView tvFailTips;

  private PageAuthConnectFailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnReAuth, @NonNull TextView tvFailTips) {
    this.rootView = rootView;
    this.btnReAuth = btnReAuth;
    this.tvFailTips = tvFailTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageAuthConnectFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container, and it is returned
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageAuthConnectFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root. Attaching
    // happens below, so the returned binding still wraps the inflated root and not the parent. If
    // attachToParent is true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.page_auth_connect_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageAuthConnectFailBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first required child that was not found.
    int id;
    missingId: {
      id = R.id.btnReAuth;
      MaterialButton btnReAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnReAuth == null) {
        break missingId;
      }

      id = R.id.tvFailTips;
      TextView tvFailTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFailTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      // Both children have already been checked for null at this point.
      return new PageAuthConnectFailBinding((LinearLayout) rootView, btnReAuth, tvFailTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
