/*
 * Binds the exit-reason dialog layout: a close icon, continue and submit buttons, and four reason
 * rows that are each wrapped in their own KycExitReasonTypeItemBinding. inflate creates the view
 * tree and hands its root to bind. bind looks up every child by id in a fixed order and nests the
 * item bindings, so callers reach a row's inner views through layoutReason1 to layoutReason4. Any
 * missing id stops binding with a NullPointerException that names it.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds nine final view references: the root twice, three widgets and four nested row bindings,
 * all set once by bind.
 */
public final class KycDialogFlowExitReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final KycExitReasonTypeItemBinding layoutReason1;

  @NonNull
  public final KycExitReasonTypeItemBinding layoutReason2;

  @NonNull
  public final KycExitReasonTypeItemBinding layoutReason3;

  @NonNull
  public final KycExitReasonTypeItemBinding layoutReason4;

  @NonNull
  public final LinearLayout rootView;

  /**
   * bind gives both root parameters the same object, so getRoot() and rootView return the same
   * LinearLayout despite the crossed parameter names.
   */
  private KycDialogFlowExitReasonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull MaterialButton btnContinue,
      @NonNull MaterialButton btnSubmit, @NonNull KycExitReasonTypeItemBinding layoutReason1,
      @NonNull KycExitReasonTypeItemBinding layoutReason2,
      @NonNull KycExitReasonTypeItemBinding layoutReason3,
      @NonNull KycExitReasonTypeItemBinding layoutReason4, @NonNull LinearLayout rootView_) {
    this.rootView_ = rootView;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnSubmit = btnSubmit;
    this.layoutReason1 = layoutReason1;
    this.layoutReason2 = layoutReason2;
    this.layoutReason3 = layoutReason3;
    this.layoutReason4 = layoutReason4;
    this.rootView = rootView_;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static KycDialogFlowExitReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycDialogFlowExitReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params. The view is added afterwards only when
    // attachToParent is true, and parent must then be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.kyc_dialog_flow_exit_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycDialogFlowExitReasonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Breaking out keeps id at the failed lookup. The first missing view in the order below
    // decides the message, even when later ones are missing too.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.layoutReason1;
      // This is looked up as a plain View because only the row's root is needed here; the row's
      // own children are resolved by the item binding on the next line.
      View layoutReason1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutReason1 == null) {
        break missingId;
      }
      // Each row is bound right after it is found, so row 1 is fully bound before row 2 is looked
      // up. Anything this nested bind throws is not caught and leaves this method as is.
      KycExitReasonTypeItemBinding binding_layoutReason1 = KycExitReasonTypeItemBinding.bind(layoutReason1);

      id = R.id.layoutReason2;
      View layoutReason2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutReason2 == null) {
        break missingId;
      }
      KycExitReasonTypeItemBinding binding_layoutReason2 = KycExitReasonTypeItemBinding.bind(layoutReason2);

      id = R.id.layoutReason3;
      View layoutReason3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutReason3 == null) {
        break missingId;
      }
      KycExitReasonTypeItemBinding binding_layoutReason3 = KycExitReasonTypeItemBinding.bind(layoutReason3);

      id = R.id.layoutReason4;
      View layoutReason4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutReason4 == null) {
        break missingId;
      }
      KycExitReasonTypeItemBinding binding_layoutReason4 = KycExitReasonTypeItemBinding.bind(layoutReason4);

      // This cast throws ClassCastException if the root is not a LinearLayout. It is reached only
      // after all seven lookups and the four row bindings succeed.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new KycDialogFlowExitReasonBinding((LinearLayout) rootView, btnClose, btnContinue,
          btnSubmit, binding_layoutReason1, binding_layoutReason2, binding_layoutReason3,
          binding_layoutReason4, rootView_);
    }
    // The message carries the resource name from getResourceName rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
