/*
 * Wraps the views of the layout_custom_empty layout in typed fields, found once by id instead of
 * at each use. inflate builds the tree and passes its root to bind, which looks up all seven
 * children in order and throws on the first missing one before any binding is made; the root must
 * be a ConstraintLayout.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutCustomEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * layoutImageText and layoutItem are nested ConstraintLayouts found by id, separate from the
   * root held in rootView.
   */
  @NonNull
  public final ConstraintLayout layoutImageText;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvState;

  private LayoutCustomEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull ConstraintLayout layoutImageText, @NonNull ConstraintLayout layoutItem,
      @NonNull TextView tvInfo, @NonNull TextView tvItemDesc, @NonNull TextView tvItemTitle,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.layoutImageText = layoutImageText;
    this.layoutItem = layoutItem;
    this.tvInfo = tvInfo;
    this.tvItemDesc = tvItemDesc;
    this.tvItemTitle = tvItemTitle;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so layout params come from parent but bind runs
    // on a root that is already in parent when attachToParent is true; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.layout_custom_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomEmptyBinding bind(@NonNull View rootView) {
    int id;
    // id records each lookup before it runs, so a break out of this block reports the first view
    // not found, for example tvInfo when ivEmpty and both layouts exist but tvInfo does not.
    missingId: {
      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.layoutImageText;
      ConstraintLayout layoutImageText = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageText == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvItemDesc;
      TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // root of the wrong class would be.
      return new LayoutCustomEmptyBinding((ConstraintLayout) rootView, ivEmpty, layoutImageText,
          layoutItem, tvInfo, tvItemDesc, tvItemTitle, tvState);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
