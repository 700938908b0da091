/*
 * Gives typed access to the views of the sub-account email change dialog layout. Both inflate
 * overloads inflate the layout and pass its root to bind, which looks up four required children by
 * id and hands them, with the root, to the private constructor. bind can also be called on its own
 * with a root inflated elsewhere. Either way, the resulting fields never change afterwards.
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

public final class DialogSubAccountEmailChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TextView currentEmailInput;

  @NonNull
  public final SelnenorOutlinedInputLayout newEmailInput;

  private DialogSubAccountEmailChangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull TextView currentEmailInput, @NonNull SelnenorOutlinedInputLayout newEmailInput) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.currentEmailInput = currentEmailInput;
    this.newEmailInput = newEmailInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubAccountEmailChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubAccountEmailChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, with parent used only to build the root's layout
    // params, so bind receives the layout's own root. Inflating with attachment would return
    // parent instead.
    View root = inflater.inflate(R.layout.dialog_sub_account_email_change, parent, false);
    // Attaching needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubAccountEmailChangeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found.
      // For example, if btn_cancel exists but btn_confirm does not, btn_confirm is reported even
      // when new_email_input is missing as well.
      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.current_email_input;
      TextView currentEmailInput = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentEmailInput == null) {
        break missingId;
      }

      id = R.id.new_email_input;
      SelnenorOutlinedInputLayout newEmailInput =
          (SelnenorOutlinedInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (newEmailInput == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException, after all four children were already found.
      return new DialogSubAccountEmailChangeBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          currentEmailInput, newEmailInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
