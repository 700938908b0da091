/*
 * Binds the activity_community layout, whose frame-layout root holds one required container view,
 * sb_fragment_container. Either inflate overload hands the new view to bind, which throws a
 * NullPointerException naming the container if it is absent.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class ActivityCommunityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout sbFragmentContainer;

  private ActivityCommunityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout sbFragmentContainer) {
    this.rootView = rootView;
    this.sbFragmentContainer = sbFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then adds the view only when asked, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityBinding bind(@NonNull View rootView) {
    // With a single required view the check uses the id directly instead of a tracked id variable.
    FrameLayout sbFragmentContainer = ViewBindings.findChildViewById(rootView,
        R.id.sb_fragment_container);
    if (sbFragmentContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.sb_fragment_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast relies on the layout root being a FrameLayout.
    return new ActivityCommunityBinding((FrameLayout) rootView, sbFragmentContainer);
  }
}
