/*
 * Binds the activity_c2c_im_activity layout, a LinearLayout with a top bar and a FrameLayout
 * fragment container. inflate creates the tree from the layout and then calls bind. bind finds
 * both children by id and builds the instance.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonTopBar;

public final class ActivityC2cImActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Frame that holds the screen's content. The binding only exposes it and does no fragment work
   * itself.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final CommonTopBar topbar;

  private ActivityC2cImActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull CommonTopBar topbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityC2cImActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityC2cImActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by the explicit addView below, so a parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_c2c_im_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityC2cImActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // fragment_container is checked before topbar, so when both are absent the exception names
    // fragment_container.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.topbar;
      CommonTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Both children are known non-null here. The root must be a LinearLayout for the cast to
      // succeed.
      return new ActivityC2cImActivityBinding((LinearLayout) rootView, fragmentContainer, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A failure surfaces as a NullPointerException whose message is the fixed prefix followed by
    // the package-qualified resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
