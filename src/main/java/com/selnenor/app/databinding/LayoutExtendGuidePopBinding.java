/*
 * Wraps the extend guide pop layout, whose root is itself a BubbleLinearLayout. bind uses that
 * root both as the binding's root and as its only named view, so getRoot and extendPopLayout
 * return the same object.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.view.bubbleview.BubbleLinearLayout;

public final class LayoutExtendGuidePopBinding implements ViewBinding {
  @NonNull
  private final BubbleLinearLayout rootView;

  @NonNull
  public final BubbleLinearLayout extendPopLayout;

  private LayoutExtendGuidePopBinding(@NonNull BubbleLinearLayout rootView,
      @NonNull BubbleLinearLayout extendPopLayout) {
    this.rootView = rootView;
    this.extendPopLayout = extendPopLayout;
  }

  @Override
  @NonNull
  public BubbleLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExtendGuidePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExtendGuidePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_extend_guide_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExtendGuidePopBinding bind(@NonNull View rootView) {
    // Only a null check is needed here: no child lookup happens, because the named view is the
    // root itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Reuses the root instead of searching its children; a root that is not a BubbleLinearLayout
    // throws ClassCastException here.
    BubbleLinearLayout extendPopLayout = (BubbleLinearLayout) rootView;

    return new LayoutExtendGuidePopBinding((BubbleLinearLayout) rootView, extendPopLayout);
  }
}
