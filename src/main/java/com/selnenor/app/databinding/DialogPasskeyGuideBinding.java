/*
 * Binds the passkey guide dialog layout, exposing its confirm button and three text views as final
 * fields. The inflate overloads inflate R.layout.dialog_passkey_guide and hand the root to bind.
 * bind finds each id below the root in order, throws a NullPointerException naming the first one
 * absent, and otherwise casts the root to LinearLayout for the private constructor.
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

import androidx.viewbinding.ViewBindings;

public final class DialogPasskeyGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView tvLoginNoPwd;

  private DialogPasskeyGuideBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull TextView tvDesc, @NonNull TextView tvHeadTitle,
      @NonNull TextView tvLoginNoPwd) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvDesc = tvDesc;
    this.tvHeadTitle = tvHeadTitle;
    this.tvLoginNoPwd = tvLoginNoPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasskeyGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasskeyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs. A true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_passkey_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasskeyGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The id is spelled btn_confirm while the field is btnConfirm, so an error for this view
      // shows the snake case name.
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvHeadTitle;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.tvLoginNoPwd;
      TextView tvLoginNoPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginNoPwd == null) {
        break missingId;
      }

      // Casting the root last means every missing child is reported before a wrong root type would
      // raise a ClassCastException.
      return new DialogPasskeyGuideBinding((LinearLayout) rootView, btnConfirm, tvDesc,
          tvHeadTitle, tvLoginNoPwd);
    }
    // Only the first missing id in lookup order is named, and the message carries the full
    // resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
