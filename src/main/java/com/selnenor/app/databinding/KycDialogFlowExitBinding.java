/*
 * Inflates or wraps a dialog layout with a close icon, two buttons and a feature list, and exposes
 * each view as a typed field. Both inflate overloads end in bind. bind finds every required child
 * by id and throws NullPointerException naming the first one that is absent, so a returned binding
 * never holds a null view.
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
 * Only bind can create an instance because the constructor is private, and the final fields keep
 * each binding tied to the views it found.
 */
public final class KycDialogFlowExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialButton btnExit;

  @NonNull
  public final LinearLayout layoutAccountFeatures;

  @NonNull
  public final LinearLayout rootView;

  /**
   * bind passes the same cast root as both LinearLayout arguments, so getRoot() and the public
   * rootView field refer to one view whichever parameter each is stored from.
   */
  private KycDialogFlowExitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull MaterialButton btnContinue,
      @NonNull MaterialButton btnExit, @NonNull LinearLayout layoutAccountFeatures,
      @NonNull LinearLayout rootView_) {
    this.rootView_ = rootView;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnExit = btnExit;
    this.layoutAccountFeatures = layoutAccountFeatures;
    this.rootView = rootView_;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static KycDialogFlowExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycDialogFlowExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params from parent
    // without adding the view, which is added separately below. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.kyc_dialog_flow_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycDialogFlowExitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup leaves this block with id still set to the missing view. The lookups run in
    // order, so if btnClose and btn_exit are both missing, only btnClose is reported.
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

      id = R.id.btn_exit;
      MaterialButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.layoutAccountFeatures;
      LinearLayout layoutAccountFeatures = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountFeatures == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, and it runs only
      // after all four lookups succeed.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new KycDialogFlowExitBinding((LinearLayout) rootView, btnClose, btnContinue, btnExit,
          layoutAccountFeatures, rootView_);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
