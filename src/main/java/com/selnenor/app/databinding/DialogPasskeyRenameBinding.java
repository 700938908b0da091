/*
 * Wraps the inflated dialog_passkey_rename layout and holds typed references to its confirm
 * button, display-name field, close icon and the txt_convert_all text. Both inflate overloads
 * build the view tree and hand it to bind, which finds each required child by ID and then builds
 * the holder. Callers can also call bind directly on a root that is already inflated. If a child
 * is missing, construction stops with an exception that names the first absent ID.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogPasskeyRenameBinding implements ViewBinding {
  /**
   * The root of the bound layout. bind casts the given view to LinearLayout, so a root of any
   * other type fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final EditText etDisplayName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView txtConvertAll;

  private DialogPasskeyRenameBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull EditText etDisplayName,
      @NonNull ImageView ivClose, @NonNull TextView txtConvertAll) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etDisplayName = etDisplayName;
    this.ivClose = ivClose;
    this.txtConvertAll = txtConvertAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasskeyRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasskeyRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater lets parent supply only the layout parameters, and attaching
    // is done by hand below. When attachToParent is true, parent must therefore be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_passkey_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasskeyRenameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. When a break leaves this block, id still
    // holds the child that was not found, and later children are never checked.
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_display_name;
      EditText etDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (etDisplayName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.txt_convert_all;
      TextView txtConvertAll = ViewBindings.findChildViewById(rootView, id);
      if (txtConvertAll == null) {
        break missingId;
      }

      return new DialogPasskeyRenameBinding((LinearLayout) rootView, btnConfirm, etDisplayName,
          ivClose, txtConvertAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
