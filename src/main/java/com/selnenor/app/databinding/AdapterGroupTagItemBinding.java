/*
 * Binds the adapter_group_tag_item layout, rooted at a RelativeLayout, exposing a plain View, a
 * LinearLayout, an ImageView and a TextView. Callers inflate or bind an existing root; bind finds
 * the four children in order and throws on the first one missing, so a built binding never has a
 * null field.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class AdapterGroupTagItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific API on it without a cast.
   */
  @NonNull
  public final View bottomLineView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivOperator;

  @NonNull
  public final TextView tvTagContent;

  private AdapterGroupTagItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLineView, @NonNull LinearLayout container, @NonNull ImageView ivOperator,
      @NonNull TextView tvTagContent) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.container = container;
    this.ivOperator = ivOperator;
    this.tvTagContent = tvTagContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGroupTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGroupTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sizes the root against parent but does not attach it; the branch below adds it
    // when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_group_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGroupTagItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bottom_line_view, container, iv_operator, tv_tag_content; id always holds the
    // one being tried, so a failure reports that exact view.
    missingId: {
      id = R.id.bottom_line_view;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_operator;
      ImageView ivOperator = ViewBindings.findChildViewById(rootView, id);
      if (ivOperator == null) {
        break missingId;
      }

      id = R.id.tv_tag_content;
      TextView tvTagContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTagContent == null) {
        break missingId;
      }

      // Every child was found; the root must be a RelativeLayout here, matching getRoot's return
      // type, or the cast throws.
      return new AdapterGroupTagItemBinding((RelativeLayout) rootView, bottomLineView, container,
          ivOperator, tvTagContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
