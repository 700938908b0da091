/*
 * Binds the fiat saving layout, whose only required child is a CommonTopBar under the topbar id.
 * inflate turns the layout into a root view, and bind finds the top bar under it, then returns the
 * binding or throws with that id's name.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonTopBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityFiatSavingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTopBar topbar;

  private ActivityFiatSavingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTopBar topbar) {
    this.rootView = rootView;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFiatSavingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: there is no parent, so the caller is left to attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFiatSavingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fiat_saving_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFiatSavingLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // There is only one lookup, so a failure here always reports R.id.topbar.
      id = R.id.topbar;
      CommonTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws.
      return new ActivityFiatSavingLayoutBinding((LinearLayout) rootView, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure type for a missing view, with the resolved name
    // appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
