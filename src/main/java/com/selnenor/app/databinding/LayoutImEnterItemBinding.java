/*
 * Binds an entry item whose FrameLayout root holds a count text and an icon image. inflate
 * produces the tree and bind resolves both children, throwing with the first missing id's name, so
 * a binding never holds a null view.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutImEnterItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCount;

  /**
   * Holds an ImageView found under id tv_icon; code using it must treat it as an image view, not a
   * text view.
   */
  @NonNull
  public final ImageView tvIcon;

  private LayoutImEnterItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCount,
      @NonNull ImageView tvIcon) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvIcon = tvIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImEnterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImEnterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true; parent must be
    // non-null then.
    View root = inflater.inflate(R.layout.layout_im_enter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImEnterItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // tv_count is checked before tv_icon, which decides which id the exception names when both are
    // missing.
    missingId: {
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      ImageView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      // Cast assumes the root element is a FrameLayout.
      return new LayoutImEnterItemBinding((FrameLayout) rootView, tvCount, tvIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
