/*
 * Holds the views of the layout_selnenor_toast layout: inflate builds it and passes the root to
 * bind, which finds the inner FrameLayout container, the LinearLayout content, the icon and the
 * title and stores them in final fields with the outer FrameLayout root. bind stops at the first
 * missing id and throws a NullPointerException naming it, so a returned binding always has all
 * four child views.
 */
package com.selnenor.android.runtime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.context.LayoutIds;
import com.selnenor.app.R;

public final class LayoutSelnenorToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout inside the root FrameLayout; rootView is the outer one returned by getRoot.
   */
  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  private LayoutSelnenorToastBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerView, @NonNull LinearLayout contentView,
      @NonNull ImageView ivIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.contentView = contentView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelnenorToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelnenorToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(LayoutIds.layout_selnenor_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelnenorToastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run containerView, contentView, iv_icon, tv_title; a break leaves id at the failed
    // lookup, so only the first missing one is named.
    missingId: {
      id = R.id.containerView;
      // The result is cast to the field's type, so a containerView that is not a FrameLayout, or a
      // contentView that is not a LinearLayout, throws ClassCastException.
      FrameLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a FrameLayout.
      return new LayoutSelnenorToastBinding((FrameLayout) rootView, containerView, contentView, ivIcon,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
