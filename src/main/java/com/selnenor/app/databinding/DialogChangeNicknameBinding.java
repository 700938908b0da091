/*
 * Wraps the dialog_change_nickname layout, a LinearLayout root with cancel and confirm
 * MaterialButtons and a SelnenorTextInputLayout, in an object with typed references to each. Both
 * inflate overloads end in bind, which resolves the three children and then builds the object. The
 * root is held twice: in the private rootView_ returned by getRoot, and in the public rootView
 * field, because bind passes the same cast view for both.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.input.SelnenorTextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class DialogChangeNicknameBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private root apart from the public rootView field below;
   * both end up holding the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final SelnenorTextInputLayout inputLayout;

  /**
   * Same object as getRoot returns, since bind assigns the root view itself to both fields.
   */
  @NonNull
  public final LinearLayout rootView;

  private DialogChangeNicknameBinding(@NonNull LinearLayout rootView_,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull SelnenorTextInputLayout inputLayout, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.inputLayout = inputLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogChangeNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned unattached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root; when attachToParent is true, the addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeNicknameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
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

      // The input field is a SelnenorTextInputLayout, so a layout declaring another class for
      // input_layout fails when assigned here.
      id = R.id.input_layout;
      SelnenorTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // No id lookup is done for this field: it is the bound root cast directly, so it cannot be
      // missing and never sets id.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Both the first and the last arguments are the same root LinearLayout, one cast inline and
      // one through rootLayout.
      return new DialogChangeNicknameBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          inputLayout, rootLayout);
    }
    // Only btn_cancel, btn_confirm or input_layout can reach here; the id is converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
