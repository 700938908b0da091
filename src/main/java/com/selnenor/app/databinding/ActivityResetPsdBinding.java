/*
 * Wraps the password reset layout, rooted at a LinearLayout, exposing a close image, a next
 * MaterialButton, a SelnenorOutlinedInputLayout for the email and a TextView for an email warning.
 * inflate builds the views from the layout and passes the root to bind. bind fetches the four
 * children by id in that order and constructs the binding only if all of them are present.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.input.SelnenorOutlinedInputLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityResetPsdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * Typed as the app's own SelnenorOutlinedInputLayout; a view of any other class under this id
   * causes a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final SelnenorOutlinedInputLayout inputEmail;

  @NonNull
  public final TextView tvEmailWarning;

  private ActivityResetPsdBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull MaterialButton btnNext, @NonNull SelnenorOutlinedInputLayout inputEmail,
      @NonNull TextView tvEmailWarning) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.inputEmail = inputEmail;
    this.tvEmailWarning = tvEmailWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_psd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPsdBinding bind(@NonNull View rootView) {
    int id;
    // The first failure wins: if both input_email and tv_email_warning are missing, the exception
    // names only input_email, because its lookup comes first.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.input_email;
      SelnenorOutlinedInputLayout inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_warning;
      TextView tvEmailWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailWarning == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the type that getRoot returns.
      return new ActivityResetPsdBinding((LinearLayout) rootView, btnClose, btnNext, inputEmail,
          tvEmailWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
