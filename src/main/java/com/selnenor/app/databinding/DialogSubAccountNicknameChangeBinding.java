/*
 * Wraps the sub-account nickname change dialog layout in an object whose final fields reference
 * its cancel and confirm controls, the current nickname text and the new nickname input. Control
 * runs from either inflate overload into bind. bind resolves the four children in order and only
 * then calls the private constructor, so no binding is ever built with a view missing.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.input.SelnenorOutlinedInputLayout;

import androidx.viewbinding.ViewBindings;

public final class DialogSubAccountNicknameChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TextView currentNicknameInput;

  @NonNull
  public final SelnenorOutlinedInputLayout newNicknameInput;

  private DialogSubAccountNicknameChangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull TextView currentNicknameInput,
      @NonNull SelnenorOutlinedInputLayout newNicknameInput) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.currentNicknameInput = currentNicknameInput;
    this.newNicknameInput = newNicknameInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubAccountNicknameChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubAccountNicknameChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. Adding the view separately keeps the returned root as
    // the layout root, rather than the parent that an attached inflate would return.
    View root = inflater.inflate(R.layout.dialog_sub_account_nickname_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubAccountNicknameChangeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // Each cast assumes the layout declares this view type. A view with the matching id but an
      // unrelated class raises ClassCastException instead of the missing-view error.
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.current_nickname_input;
      TextView currentNicknameInput = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentNicknameInput == null) {
        break missingId;
      }

      id = R.id.new_nickname_input;
      SelnenorOutlinedInputLayout newNicknameInput =
          (SelnenorOutlinedInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (newNicknameInput == null) {
        break missingId;
      }

      return new DialogSubAccountNicknameChangeBinding((LinearLayout) rootView, btnCancel,
          btnConfirm, currentNicknameInput, newNicknameInput);
    }
    // This is reached only through a break, with id holding the first id not found; for example,
    // current_nickname_input if both buttons were found. getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
