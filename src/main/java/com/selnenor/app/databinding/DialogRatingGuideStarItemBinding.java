/*
 * Binds the dialog_rating_guide_star_item layout, whose root is a single ImageView with no child
 * views. inflate creates that view and bind wraps it, so the binding only gives typed access to
 * the root.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

public final class DialogRatingGuideStarItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private DialogRatingGuideStarItemBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingGuideStarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingGuideStarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and the addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.dialog_rating_guide_star_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingGuideStarItemBinding bind(@NonNull View rootView) {
    // This layout has no children to look up, so the only check is for a null root. That check
    // throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not an ImageView.
    return new DialogRatingGuideStarItemBinding((ImageView) rootView);
  }
}
