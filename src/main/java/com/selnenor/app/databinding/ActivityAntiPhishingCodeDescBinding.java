/*
 * Inflates the anti-phishing code description layout and finds its single required view, a
 * MaterialButton, keeping it beside the RelativeLayout root. inflate hands the result to bind,
 * which throws NullPointerException naming createCodeBtn if that button is absent.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class ActivityAntiPhishingCodeDescBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton createCodeBtn;

  /**
   * Private; only bind builds an instance, once the button has been found.
   */
  private ActivityAntiPhishingCodeDescBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton createCodeBtn) {
    this.rootView = rootView;
    this.createCodeBtn = createCodeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAntiPhishingCodeDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAntiPhishingCodeDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; adding happens below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_anti_phishing_code_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAntiPhishingCodeDescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.createCodeBtn;
      MaterialButton createCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (createCodeBtn == null) {
        break missingId;
      }

      // The root is cast, so a root other than a RelativeLayout throws ClassCastException.
      return new ActivityAntiPhishingCodeDescBinding((RelativeLayout) rootView, createCodeBtn);
    }
    // With only one lookup, id here is always R.id.createCodeBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
