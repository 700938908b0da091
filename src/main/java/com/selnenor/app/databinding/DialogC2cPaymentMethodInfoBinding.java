/*
 * Wraps the dialog_c2c_payment_method_info layout, a FrameLayout root with a close ImageView and a
 * content LinearLayout, in an object with typed references to both. Both inflate overloads end in
 * bind, which resolves the two children in turn and throws naming the first one missing. The
 * content container is exposed as a plain LinearLayout, so whatever rows it shows are added by the
 * caller.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogC2cPaymentMethodInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout llPaymentMethodInfoContent;

  private DialogC2cPaymentMethodInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClose, @NonNull LinearLayout llPaymentMethodInfoContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.llPaymentMethodInfoContent = llPaymentMethodInfoContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogC2cPaymentMethodInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root stays unattached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogC2cPaymentMethodInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as the layout root; the attach step is done explicitly
    // below and needs parent non-null.
    View root = inflater.inflate(R.layout.dialog_c2c_payment_method_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogC2cPaymentMethodInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // btn_close is looked up first, so when both children are missing, btn_close is the one
      // reported.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ll_payment_method_info_content;
      LinearLayout llPaymentMethodInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMethodInfoContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new DialogC2cPaymentMethodInfoBinding((FrameLayout) rootView, btnClose,
          llPaymentMethodInfoContent);
    }
    // Converts the failing id into its resource name so the thrown message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
