/*
 * Binds the dialog_pci_cvv_verify layout, giving typed access to the bind button, the card-number
 * text view, its LinearLayout, the CVV input and the Master and Visa images. Both inflate
 * overloads end in bind, which finds the six children under a LinearLayout root one after another.
 * It builds the holder only after the last child is found. A root that lacks any of them produces
 * an exception naming the first absent ID, never a partly filled binding.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogPciCvvVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBind;

  /**
   * Declared as AppCompatTextView, unlike edtCvv, which is an AppCompatEditText. bind looks it up
   * with this type, so the layout must supply a compatible view.
   */
  @NonNull
  public final AppCompatTextView edtCardNumber;

  @NonNull
  public final AppCompatEditText edtCvv;

  @NonNull
  public final ImageView imgMaster;

  @NonNull
  public final ImageView imgVisa;

  /**
   * A LinearLayout that is required alongside edtCardNumber. bind fails if either ID is missing
   * from the layout.
   */
  @NonNull
  public final LinearLayout layoutCardNumber;

  private DialogPciCvvVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnBind, @NonNull AppCompatTextView edtCardNumber,
      @NonNull AppCompatEditText edtCvv, @NonNull ImageView imgMaster, @NonNull ImageView imgVisa,
      @NonNull LinearLayout layoutCardNumber) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.edtCardNumber = edtCardNumber;
    this.edtCvv = edtCvv;
    this.imgMaster = imgMaster;
    this.imgVisa = imgVisa;
    this.layoutCardNumber = layoutCardNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPciCvvVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPciCvvVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, and the root is added to parent only
    // after inflation. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pci_cvv_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPciCvvVerifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_bind;
      MaterialButton btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.edt_card_number;
      AppCompatTextView edtCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtCardNumber == null) {
        break missingId;
      }

      id = R.id.edt_cvv;
      AppCompatEditText edtCvv = ViewBindings.findChildViewById(rootView, id);
      if (edtCvv == null) {
        break missingId;
      }

      id = R.id.img_master;
      ImageView imgMaster = ViewBindings.findChildViewById(rootView, id);
      if (imgMaster == null) {
        break missingId;
      }

      id = R.id.img_visa;
      ImageView imgVisa = ViewBindings.findChildViewById(rootView, id);
      if (imgVisa == null) {
        break missingId;
      }

      id = R.id.layout_card_number;
      LinearLayout layoutCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardNumber == null) {
        break missingId;
      }

      // Reached only when all six lookups have succeeded. The cast assumes the layout root is a
      // LinearLayout.
      return new DialogPciCvvVerifyBinding((LinearLayout) rootView, btnBind, edtCardNumber, edtCvv,
          imgMaster, imgVisa, layoutCardNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
