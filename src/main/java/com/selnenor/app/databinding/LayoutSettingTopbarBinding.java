/*
 * Gives typed access to the five child views of the settings top bar layout, whose root is a
 * LinearLayout. The inflate methods create the tree from layout_setting_topbar and hand the root
 * to bind, which finds each child by id and throws, naming the first one missing.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSettingTopbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView tvBigTitle;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * Reached only from bind, so every argument has already been checked non-null.
   */
  private LayoutSettingTopbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgRight, @NonNull TextView rightTv, @NonNull TextView tvBigTitle,
      @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgRight = imgRight;
    this.rightTv = rightTv;
    this.tvBigTitle = tvBigTitle;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not applied, since there is
    // nothing to build LayoutParams from, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the root rather than the parent; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.layout_setting_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks img_back, img_right, rightTv, tv_big_title and tv_header_title in that order. With both
   * images present but rightTv absent, the error names rightTv and the two title lookups never
   * run.
   */
  @NonNull
  public static LayoutSettingTopbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the resource id reported in the error.
    int id;
    missingId: {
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

      id = R.id.rightTv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.tv_big_title;
      TextView tvBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBigTitle == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      return new LayoutSettingTopbarBinding((LinearLayout) rootView, imgBack, imgRight, rightTv,
          tvBigTitle, tvHeaderTitle);
    }
    // getResourceName gives package, type and entry, so the message identifies the view precisely.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
