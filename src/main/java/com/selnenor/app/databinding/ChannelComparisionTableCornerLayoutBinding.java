/*
 * Binds the channel_comparision_table_corner_layout layout, whose FrameLayout root has no child
 * fields, so the binding holds only the root. inflate builds the tree and delegates to bind, which
 * checks the root for null and casts it without any child lookups.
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

public final class ChannelComparisionTableCornerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ChannelComparisionTableCornerLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelComparisionTableCornerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelComparisionTableCornerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the corner's root for bind; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.channel_comparision_table_corner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelComparisionTableCornerLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else here would touch rootView, and casting null to
    // FrameLayout succeeds in Java; without this check a binding whose getRoot returns null could
    // be created.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new ChannelComparisionTableCornerLayoutBinding((FrameLayout) rootView);
  }
}
