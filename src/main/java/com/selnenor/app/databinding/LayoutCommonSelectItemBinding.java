/*
 * Binds the layout_common_select_item view tree, a FrameLayout root containing an ImageView and a
 * RoundTextView, to public final fields. Callers either inflate a new tree or pass an existing
 * root to bind; in both cases bind does the id lookups and the private constructor stores what it
 * found. The class only exposes the views and never changes them itself.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutCommonSelectItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final RoundTextView tvTitle;

  private LayoutCommonSelectItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSelected, @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added by addView
    // below, so the parent's layout params still apply to it.
    View root = inflater.inflate(R.layout.layout_common_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonSelectItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id of the current lookup, so a break reports whichever of ivSelected or tvTitle
    // was missing first.
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // The lookup result is cast to RoundTextView by this assignment, so a tvTitle view of
      // another class fails here with ClassCastException rather than reaching the missing-id path.
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, matching the type getRoot returns.
      return new LayoutCommonSelectItemBinding((FrameLayout) rootView, ivSelected, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
