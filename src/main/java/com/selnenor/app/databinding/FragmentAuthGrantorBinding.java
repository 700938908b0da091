/*
 * Wraps the fragment_auth_grantor layout, a LinearLayout holding a FrameLayout container and a
 * close image. inflate creates the tree and bind resolves both children, returning a binding only
 * when both are found and otherwise throwing with the missing ID's resource name.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentAuthGrantorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivClose;

  private FragmentAuthGrantorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthGrantorBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without parent layout params, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthGrantorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout root; attaching via addView requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth_grantor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthGrantorBinding bind(@NonNull View rootView) {
    int id;
    // flContainer is checked first, so if both children are missing the message names flContainer.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentAuthGrantorBinding((LinearLayout) rootView, flContainer, ivClose);
    }
    // Uses the ID left in id by the failed lookup to name the missing view in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
