/*
 * Binds the result screen shown after account deletion, whose root is a RelativeLayout holding a
 * back image, a result image and text, an error text, a to-do text, and left and right actions.
 * bind looks up seven children in a fixed order and builds the object only when all exist. A
 * missing one throws with its resource name. getRoot returns the RelativeLayout itself.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityDeteleAccountResultBinding implements ViewBinding {
  /**
   * The root type differs from the other screens' LinearLayout; getRoot and the cast in bind both
   * use RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final TextView tvErr;

  /**
   * The left action is a MaterialButton, while tvRight is a plain TextView. Code that styles both
   * alike must allow for the different types.
   */
  @NonNull
  public final MaterialButton tvLeft;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTodo;

  private ActivityDeteleAccountResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView ivResult, @NonNull TextView tvErr,
      @NonNull MaterialButton tvLeft, @NonNull TextView tvResult, @NonNull TextView tvRight,
      @NonNull TextView tvTodo) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.ivResult = ivResult;
    this.tvErr = tvErr;
    this.tvLeft = tvLeft;
    this.tvResult = tvResult;
    this.tvRight = tvRight;
    this.tvTodo = tvTodo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeteleAccountResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeteleAccountResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching happens through addView, so a non-null parent is required
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_detele_account_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeteleAccountResultBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      // Checked first, so a missing img_back is reported ahead of any later missing view.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.tv_err;
      TextView tvErr = ViewBindings.findChildViewById(rootView, id);
      if (tvErr == null) {
        break missingId;
      }

      id = R.id.tv_left;
      MaterialButton tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_todo;
      TextView tvTodo = ViewBindings.findChildViewById(rootView, id);
      if (tvTodo == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout, even when all
      // children were found.
      return new ActivityDeteleAccountResultBinding((RelativeLayout) rootView, imgBack, ivResult,
          tvErr, tvLeft, tvResult, tvRight, tvTodo);
    }
    // Converts the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
