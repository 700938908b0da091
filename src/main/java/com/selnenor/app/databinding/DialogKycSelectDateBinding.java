/*
 * Binds the dialog_kyc_select_date layout to a DatePicker and a confirm control typed as a plain
 * TextView, under a LinearLayout root. bind finds btn_confirm and then date_picker, and returns
 * the binding only when both exist; otherwise it throws, naming the missing one.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogKycSelectDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView rather than a button class, so the view with id btn_confirm must be a
   * TextView or subclass for the cast in bind to pass.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final DatePicker datePicker;

  private DialogKycSelectDateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull DatePicker datePicker) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.datePicker = datePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKycSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKycSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; the view is attached only by the addView
    // call below.
    View root = inflater.inflate(R.layout.dialog_kyc_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKycSelectDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Reached only if btn_confirm was found, so a failure here names date_picker.
      id = R.id.date_picker;
      DatePicker datePicker = (DatePicker) ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      return new DialogKycSelectDateBinding((LinearLayout) rootView, btnConfirm, datePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
