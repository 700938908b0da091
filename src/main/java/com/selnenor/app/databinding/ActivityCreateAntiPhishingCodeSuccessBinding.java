/*
 * Holds the change-code button and description text of activity_create_anti_phishing_code_success
 * under a RelativeLayout root. bind fills both by id lookup and refuses to build a binding when
 * either is absent, and both inflate overloads end in bind.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class ActivityCreateAntiPhishingCodeSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton changeCodeBtn;

  @NonNull
  public final TextView descTv;

  private ActivityCreateAntiPhishingCodeSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton changeCodeBtn, @NonNull TextView descTv) {
    this.rootView = rootView;
    this.changeCodeBtn = changeCodeBtn;
    this.descTv = descTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAntiPhishingCodeSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAntiPhishingCodeSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params of the inflated root. Attaching
    // happens after inflation through addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_anti_phishing_code_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAntiPhishingCodeSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.changeCodeBtn;
      // changeCodeBtn is tried first, so when both views are missing the message names
      // changeCodeBtn and descTv is never looked up.
      MaterialButton changeCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeCodeBtn == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. The root must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new ActivityCreateAntiPhishingCodeSuccessBinding((RelativeLayout) rootView,
          changeCodeBtn, descTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
