/*
 * Binds the withdrawal-submitted dialog layout to six typed child views under a FrameLayout root.
 * inflate loads R.layout.dialog_withdraw_submitted and forwards the root to bind. bind looks up
 * btn_close, btn_view_history, icon, tv_cancel_withdraw, tv_desc and tv_title in that order and
 * builds the binding only if all six exist. If any is missing it throws, so no instance ever has a
 * null field.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogWithdrawSubmittedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnViewHistory;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvCancelWithdraw;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private DialogWithdrawSubmittedBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClose, @NonNull MaterialButton btnViewHistory, @NonNull ImageView icon,
      @NonNull TextView tvCancelWithdraw, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnViewHistory = btnViewHistory;
    this.icon = icon;
    this.tvCancelWithdraw = tvCancelWithdraw;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawSubmittedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is
   * called on it. Even when nothing is attached, parent shapes the root's LayoutParams during
   * inflation.
   */
  @NonNull
  public static DialogWithdrawSubmittedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching separately keeps the returned view equal to the dialog
    // root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_withdraw_submitted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawSubmittedBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Because id is overwritten before each lookup, the first absent view decides the reported ID.
    // With btn_close present and btn_view_history missing, the message names btn_view_history, and
    // icon through tv_title are never looked up.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_view_history;
      MaterialButton btnViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnViewHistory == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_cancel_withdraw;
      TextView tvCancelWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout. A root of another type with the same
      // child IDs would pass every lookup and fail only here, with ClassCastException.
      return new DialogWithdrawSubmittedBinding((FrameLayout) rootView, btnClose, btnViewHistory,
          icon, tvCancelWithdraw, tvDesc, tvTitle);
    }
    // getResourceName yields a package:id/entry string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
