/*
 * Binds layout_basic_title, a RelativeLayout root carrying a title, a status group of
 * LinearLayout, ImageView and TextView, and a second ImageView named ivExtend. inflate creates the
 * tree and calls bind. bind resolves the five children in the order iv_extend, iv_status,
 * ll_status, tv_status, tv_title, and stops at the first that is missing. The returned binding
 * keeps the root and the five views for the caller.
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

public final class LayoutBasicTitleBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot hands callers the concrete root type instead of a plain
   * View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivExtend;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private LayoutBasicTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivExtend,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llStatus, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivExtend = ivExtend;
    this.ivStatus = ivStatus;
    this.llStatus = llStatus;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBasicTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBasicTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_basic_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBasicTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_extend;
      ImageView ivExtend = ViewBindings.findChildViewById(rootView, id);
      if (ivExtend == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_status;
      // Each view, including the LinearLayout ll_status, is searched for from rootView rather than
      // from a parent found earlier, so the layout's nesting does not change these lookups.
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutBasicTitleBinding((RelativeLayout) rootView, ivExtend, ivStatus, llStatus,
          tvStatus, tvTitle);
    }
    // For example, if iv_extend and iv_status are found but ll_status is not, id still holds
    // R.id.ll_status here and the thrown message ends in id/ll_status. In that case tv_status and
    // tv_title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
