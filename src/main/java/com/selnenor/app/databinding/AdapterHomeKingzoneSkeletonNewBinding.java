/*
 * Wraps the skeleton kingzone layout, which binds no child views, so the binding holds only its
 * FrameLayout root. Both inflate overloads feed into bind, which only checks for null and casts.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

public final class AdapterHomeKingzoneSkeletonNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AdapterHomeKingzoneSkeletonNewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeKingzoneSkeletonNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeKingzoneSkeletonNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_home_kingzone_skeleton_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeKingzoneSkeletonNewBinding bind(@NonNull View rootView) {
    // With no IDs to resolve, this null check is the only validation, and it throws with the
    // parameter name rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a FrameLayout root.
    return new AdapterHomeKingzoneSkeletonNewBinding((FrameLayout) rootView);
  }
}
