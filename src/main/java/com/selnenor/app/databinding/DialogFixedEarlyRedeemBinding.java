/*
 * Holds typed references to an early redemption dialog's cancel and confirm buttons, content
 * container, close icon and three text views under a FrameLayout root. Both inflate overloads end
 * in bind, which checks the seven ids in field order and constructs the binding only when all are
 * present. The first absent id stops the search and is named in a NullPointerException, so a
 * broken layout fails at bind instead of at the first use of a field.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class DialogFixedEarlyRedeemBinding implements ViewBinding {
  /**
   * Any layout whose top element is not a FrameLayout fails at bind's cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * Only this nested container is typed as LinearLayout; the root itself stays a FrameLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView icClose;

  /**
   * Like the note views, this is a required TextView, so it must exist in the layout even if it is
   * shown only some of the time.
   */
  @NonNull
  public final TextView tvCouponWarning;

  @NonNull
  public final TextView tvNote1;

  @NonNull
  public final TextView tvNote2;

  /**
   * btnCancel and btnConfirm share the MaterialButton type, so swapping them in a call would
   * compile without warning; bind passes them in declaration order.
   */
  private DialogFixedEarlyRedeemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull LinearLayout contentLayout, @NonNull ImageView icClose,
      @NonNull TextView tvCouponWarning, @NonNull TextView tvNote1, @NonNull TextView tvNote2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.contentLayout = contentLayout;
    this.icClose = icClose;
    this.tvCouponWarning = tvCouponWarning;
    this.tvNote1 = tvNote1;
    this.tvNote2 = tvNote2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFixedEarlyRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without parent layout parameters, so the caller must attach
    // it, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFixedEarlyRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so only its layout parameters are used here;
    // attachment is done by the addView step.
    View root = inflater.inflate(R.layout.dialog_fixed_early_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFixedEarlyRedeemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookups run in field order: cancel, confirm, content, close, coupon warning, then both
    // notes.
    missingId: {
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

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tv_coupon_warning;
      TextView tvCouponWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponWarning == null) {
        break missingId;
      }

      // tv_note1 and tv_note2 are each required, so a layout that drops either one fails here even
      // if the other is present.
      id = R.id.tv_note1;
      TextView tvNote1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNote1 == null) {
        break missingId;
      }

      id = R.id.tv_note2;
      TextView tvNote2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNote2 == null) {
        break missingId;
      }

      // Built only when all seven lookups have succeeded; the cast to FrameLayout is the last
      // point where a layout mismatch can throw.
      return new DialogFixedEarlyRedeemBinding((FrameLayout) rootView, btnCancel, btnConfirm,
          contentLayout, icClose, tvCouponWarning, tvNote1, tvNote2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
