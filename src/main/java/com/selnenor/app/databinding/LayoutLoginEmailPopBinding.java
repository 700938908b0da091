/*
 * Binds layout_login_email_pop, a FrameLayout root holding a FrameLayout and a RecyclerView, to
 * typed fields. inflate creates the layout, optionally attaches it to a parent, and hands the root
 * to bind. bind looks up both children and throws naming the first ID not found.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutLoginEmailPopBinding implements ViewBinding {
  /**
   * This is the layout's own root, distinct from llAllEmail, which is a child looked up under it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout llAllEmail;

  @NonNull
  public final RecyclerView rlEmail;

  private LayoutLoginEmailPopBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout llAllEmail, @NonNull RecyclerView rlEmail) {
    this.rootView = rootView;
    this.llAllEmail = llAllEmail;
    this.rlEmail = rlEmail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginEmailPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginEmailPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params. The separate addView below
    // attaches the root when requested and throws there if parent is null.
    View root = inflater.inflate(R.layout.layout_login_email_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginEmailPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_all_email;
      FrameLayout llAllEmail = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAllEmail == null) {
        break missingId;
      }

      id = R.id.rl_email;
      RecyclerView rlEmail = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rlEmail == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutLoginEmailPopBinding((FrameLayout) rootView, llAllEmail, rlEmail);
    }
    // For example, a root that lacks rl_email produces a message ending in the resource name of
    // R.id.rl_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
