/*
 * Binds the dialog_alert_error_msg layout. The root is a FrameLayout that holds a button, an icon,
 * and title and message texts. inflate builds the view tree and calls bind, which looks up the
 * four views in order and stops at the first one that is absent. Only when all four are present
 * does it build the binding, so callers can set the error texts and button handling through the
 * public fields without null checks.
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

public final class DialogAlertErrorMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton errorBtn;

  @NonNull
  public final ImageView errorIv;

  @NonNull
  public final TextView errorMsgTv;

  @NonNull
  public final TextView errorTitleTv;

  private DialogAlertErrorMsgBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton errorBtn, @NonNull ImageView errorIv, @NonNull TextView errorMsgTv,
      @NonNull TextView errorTitleTv) {
    this.rootView = rootView;
    this.errorBtn = errorBtn;
    this.errorIv = errorIv;
    this.errorMsgTv = errorMsgTv;
    this.errorTitleTv = errorTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertErrorMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertErrorMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root rather than the parent, which bind
    // then casts to FrameLayout. Attaching happens on the next line, and only when requested with
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_alert_error_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertErrorMsgBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The layout id is error_btn while the field is errorBtn. Renaming the id in the layout
      // means changing this reference too, or R.id.error_btn no longer resolves.
      id = R.id.error_btn;
      MaterialButton errorBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorBtn == null) {
        break missingId;
      }

      id = R.id.errorIv;
      ImageView errorIv = ViewBindings.findChildViewById(rootView, id);
      if (errorIv == null) {
        break missingId;
      }

      id = R.id.errorMsgTv;
      TextView errorMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (errorMsgTv == null) {
        break missingId;
      }

      id = R.id.errorTitleTv;
      TextView errorTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleTv == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all four children were found. A root of another class
      // throws ClassCastException here.
      return new DialogAlertErrorMsgBinding((FrameLayout) rootView, errorBtn, errorIv, errorMsgTv,
          errorTitleTv);
    }
    // A failed lookup reaches this point with id still holding the view that was absent. For
    // example, a missing errorMsgTv yields a message naming id/errorMsgTv, and errorTitleTv is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
