/*
 * Binds the deposit contract address dialog layout, rooted in a LinearLayout, to typed references
 * for its confirm button, copy icon and address text. The inflate overloads inflate the layout and
 * pass the root to bind. bind checks the three children in order and builds the instance only if
 * each is found, so no public field is null on a returned binding. A missing child produces a
 * NullPointerException naming its resource.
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

import androidx.viewbinding.ViewBindings;

public final class DialogDepositContractAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final TextView tvAddress;

  private DialogDepositContractAddressBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull ImageView btnCopy,
      @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnCopy = btnCopy;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDepositContractAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root lacks parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDepositContractAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so the add happens once,
    // through the addView call that follows.
    View root = inflater.inflate(R.layout.dialog_deposit_contract_address, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDepositContractAddressBinding bind(@NonNull View rootView) {
    int id;
    // If btn_copy is missing, the confirm lookup has already passed, id is left at R.id.btn_copy,
    // and the thrown message names btn_copy.
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      ImageView btnCopy = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogDepositContractAddressBinding((LinearLayout) rootView, btnConfirm, btnCopy,
          tvAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
