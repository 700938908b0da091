/*
 * Holds the views of the layout_dialog_bottom_common_alert layout: inflate builds it and passes
 * the root to bind, which looks up the cancel and confirm buttons, message, title and indicator
 * view and keeps them in final fields with the LinearLayout root. Lookups run in a fixed order and
 * the first missing id ends bind with a NullPointerException naming it, so a caller either gets
 * every view or none.
 */
package com.selnenor.android.runtime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.context.LayoutIds;
import com.selnenor.app.R;

public final class LayoutDialogBottomCommonAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  /**
   * Typed as MaterialButton while btnCancel is a plain TextView, so the layout must use that class
   * for btn_confirm.
   */
  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as View, so any widget class under view_indicator is accepted.
   */
  @NonNull
  public final View viewIndicator;

  private LayoutDialogBottomCommonAlertBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull MaterialButton btnConfirm, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle, @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBottomCommonAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBottomCommonAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters; attaching happens below, and attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(LayoutIds.layout_dialog_bottom_common_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBottomCommonAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order is btn_cancel, btn_confirm, tv_message, tv_title, view_indicator; a break leaves id at
    // the failed lookup, so with tv_message and tv_title both missing only tv_message is reported.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      // The lookup's result is cast to MaterialButton, so a btn_confirm of another class fails
      // with ClassCastException rather than the missing-id error.
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutDialogBottomCommonAlertBinding((LinearLayout) rootView, btnCancel,
          btnConfirm, tvMessage, tvTitle, viewIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
