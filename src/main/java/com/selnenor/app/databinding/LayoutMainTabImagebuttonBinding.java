/*
 * Binds the image, the text and the inner LinearLayout of layout_main_tab_imagebutton, whose views
 * go directly into a caller-supplied parent that then serves as the root. inflate attaches the
 * views and binds the parent, and bind checks three IDs in order, throwing on the first one that
 * is absent.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutMainTabImagebuttonBinding implements ViewBinding {
  /**
   * This is typed as View because it is whatever container the views were placed in. normalLayout
   * is a separate child, not this root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final LinearLayout normalLayout;

  @NonNull
  public final TextView tvTitle;

  private LayoutMainTabImagebuttonBinding(@NonNull View rootView, @NonNull ImageView imgView,
      @NonNull LinearLayout normalLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.normalLayout = normalLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainTabImagebuttonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This null check enforces the annotation at runtime, since the views must be added to a real
    // container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_main_tab_imagebutton, parent);
    // Binding parent rather than a returned view is what makes the caller's container the root.
    return bind(parent);
  }

  @NonNull
  public static LayoutMainTabImagebuttonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_view;
      ImageView imgView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.normal_layout;
      LinearLayout normalLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (normalLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutMainTabImagebuttonBinding(rootView, imgView, normalLayout, tvTitle);
    }
    // For example, with img_view and normal_layout present but tv_title absent, id is
    // R.id.tv_title and getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
