/*
 * Inflates or wraps the dialog_un_complete_order_alert layout, whose root must be a FrameLayout,
 * and exposes its buttons, time-left icon and text views as final fields. Each inflate overload
 * hands the new view to bind, which resolves every child by ID in order and throws, naming the
 * first one it could not find.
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

public final class DialogUnCompleteOrderAlertBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it from the given View without an instanceof check.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView timeLeftIcon;

  @NonNull
  public final TextView timeLeftTv;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  private DialogUnCompleteOrderAlertBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull ImageView timeLeftIcon, @NonNull TextView timeLeftTv, @NonNull TextView tvMsg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.timeLeftIcon = timeLeftIcon;
    this.timeLeftTv = timeLeftTv;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnCompleteOrderAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must place getRoot in a container or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnCompleteOrderAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attaching is done separately by addView so that the returned root
    // is the inflated view and not parent.
    View root = inflater.inflate(R.layout.dialog_un_complete_order_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnCompleteOrderAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when both buttons are missing only btn_cancel is reported.
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.timeLeftIcon;
      ImageView timeLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftIcon == null) {
        break missingId;
      }

      id = R.id.timeLeftTv;
      TextView timeLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftTv == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new DialogUnCompleteOrderAlertBinding((FrameLayout) rootView, btnCancel, btnConfirm,
          timeLeftIcon, timeLeftTv, tvMsg, tvTitle);
    }
    // Runs only after a break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
