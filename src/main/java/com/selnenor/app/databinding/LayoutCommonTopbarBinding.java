/*
 * Exposes the views of layout_common_topbar, a RelativeLayout root holding a divider View, three
 * ImageViews and two TextViews, through public final fields. inflate builds the tree and calls
 * bind, which takes the header container from the root itself and looks up the other six views by
 * id, throwing when any is absent. The constructor only stores the references, so getRoot and
 * activityHeaderContainer return the same RelativeLayout.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutCommonTopbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout instance as rootView, so anything set through this field
   * also shows on getRoot().
   */
  @NonNull
  public final RelativeLayout activityHeaderContainer;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgRight2;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvTitle;

  private LayoutCommonTopbarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityHeaderContainer, @NonNull View dividerView,
      @NonNull ImageView imgBack, @NonNull ImageView imgRight, @NonNull ImageView imgRight2,
      @NonNull TextView tvLeftTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityHeaderContainer = activityHeaderContainer;
    this.dividerView = dividerView;
    this.imgBack = imgBack;
    this.imgRight = imgRight;
    this.imgRight2 = imgRight2;
    this.tvLeftTitle = tvLeftTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching, when requested, happens through
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_common_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTopbarBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in order: divider_view, img_back, img_right, img_right2, tv_left_title,
    // tv_title. The first one that returns null ends the block with id still set to it; for
    // example, if only img_right2 is absent, the message names img_right2 even though the views
    // after it were never checked.
    missingId: {
      // The root view itself serves as the header container.
      RelativeLayout activityHeaderContainer = (RelativeLayout) rootView;

      id = R.id.divider_view;
      // dividerView is typed as plain View, so any view class with this id is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_right2;
      ImageView imgRight2 = ViewBindings.findChildViewById(rootView, id);
      if (imgRight2 == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both casts act on the same object, so a
      // root that is not a RelativeLayout already failed at the first cast above.
      return new LayoutCommonTopbarBinding((RelativeLayout) rootView, activityHeaderContainer,
          dividerView, imgBack, imgRight, imgRight2, tvLeftTitle, tvTitle);
    }
    // id holds the id whose lookup failed, so getResourceName yields that view's name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
