/*
 * Binds the layout_label_value_item layout, whose root is a ConstraintLayout, and exposes its
 * three RoundTextView children as final fields. inflate creates the tree and passes its root to
 * bind, which finds each child by ID in a fixed order and throws on the first missing one.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

public final class LayoutLabelValueItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView tvLeftBottom;

  @NonNull
  public final RoundTextView tvLeftTop;

  @NonNull
  public final RoundTextView tvRightTop;

  private LayoutLabelValueItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView tvLeftBottom, @NonNull RoundTextView tvLeftTop,
      @NonNull RoundTextView tvRightTop) {
    this.rootView = rootView;
    this.tvLeftBottom = tvLeftBottom;
    this.tvLeftTop = tvLeftTop;
    this.tvRightTop = tvRightTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLabelValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLabelValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout's own root as the result, so the attached and
    // unattached paths both give bind the same root.
    View root = inflater.inflate(R.layout.layout_label_value_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLabelValueItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; after a break it names the missing view, for example
    // tvLeftTop when only that one is absent.
    missingId: {
      id = R.id.tvLeftBottom;
      RoundTextView tvLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBottom == null) {
        break missingId;
      }

      id = R.id.tvLeftTop;
      RoundTextView tvLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTop == null) {
        break missingId;
      }

      id = R.id.tvRightTop;
      RoundTextView tvRightTop = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTop == null) {
        break missingId;
      }

      // Cast to ConstraintLayout to match getRoot; another root class throws ClassCastException.
      return new LayoutLabelValueItemBinding((ConstraintLayout) rootView, tvLeftBottom, tvLeftTop,
          tvRightTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
