/*
 * Binds the views of the profit-ratio dialog layout: cancel and confirm buttons, a ratio edit
 * field in its row layout, and labels for the allowed range and a tip. inflate creates the layout
 * and hands its root to bind. bind checks each child in field order. It throws a
 * NullPointerException naming the first one missing, or returns a holder whose public fields stay
 * fixed for its lifetime.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogAdjustProfitRatioBinding implements ViewBinding {
  /**
   * getRoot's value; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * Looked up as AppCompatEditText; a view of another type under edt_ratio throws
   * ClassCastException during bind.
   */
  @NonNull
  public final AppCompatEditText edtRatio;

  @NonNull
  public final LinearLayout llRatio;

  @NonNull
  public final TextView tvRatioRange;

  @NonNull
  public final TextView tvRatioTip;

  /**
   * Private constructor; bind is the only caller and supplies views already checked non-null.
   */
  private DialogAdjustProfitRatioBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull AppCompatEditText edtRatio, @NonNull LinearLayout llRatio,
      @NonNull TextView tvRatioRange, @NonNull TextView tvRatioTip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.edtRatio = edtRatio;
    this.llRatio = llRatio;
    this.tvRatioRange = tvRatioRange;
    this.tvRatioTip = tvRatioTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdjustProfitRatioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attach false, so no parent layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdjustProfitRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value the layout's own root; parent only affects
    // layout params here.
    View root = inflater.inflate(R.layout.dialog_adjust_profit_ratio, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdjustProfitRatioBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after any break, it identifies the view that
    // was missing.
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

      id = R.id.edt_ratio;
      AppCompatEditText edtRatio = ViewBindings.findChildViewById(rootView, id);
      if (edtRatio == null) {
        break missingId;
      }

      id = R.id.ll_ratio;
      LinearLayout llRatio = ViewBindings.findChildViewById(rootView, id);
      if (llRatio == null) {
        break missingId;
      }

      id = R.id.tv_ratio_range;
      // Reached only if the buttons, the edit field and its row were all found.
      TextView tvRatioRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRatioRange == null) {
        break missingId;
      }

      id = R.id.tv_ratio_tip;
      TextView tvRatioTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRatioTip == null) {
        break missingId;
      }

      return new DialogAdjustProfitRatioBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          edtRatio, llRatio, tvRatioRange, tvRatioTip);
    }
    // Example: a layout without tv_ratio_tip leaves id at R.id.tv_ratio_tip, and getResourceName
    // turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
