/*
 * Holds typed references to the views of R.layout.dialog_copy_trade_stop_copy: a LinearLayout
 * root, two MaterialButtons and three TextViews. An instance is obtained by inflating through
 * either inflate overload or by calling bind on an existing root. bind looks up the five children
 * in a set order and throws on the first absent one. A returned binding thus always has all five
 * views present.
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

/**
 * Immutable holder; bind is the only caller of the private constructor.
 */
public final class DialogZalmeVikStopCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  private DialogZalmeVikStopCopyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZalmeVikStopCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZalmeVikStopCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that attaching stays under the control of attachToParent. A true flag
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_copy_trade_stop_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZalmeVikStopCopyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is btn_cancel, btn_confirm, tv_content, tv_des, tv_title. With btn_confirm missing, id
    // is R.id.btn_confirm at the break, and the three text views are never looked up.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ((MaterialButton) ViewBindings.findChildViewById(rootView, id));
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ((MaterialButton) ViewBindings.findChildViewById(rootView, id));
      if (btnConfirm == null) {
        break missingId;
      }
      id = R.id.tv_content;
      TextView tvContent = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvContent == null) {
        break missingId;
      }
      id = R.id.tv_des;
      TextView tvDes = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvDes == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvTitle == null) {
        break missingId;
      }
      // The cast demands a LinearLayout root and throws ClassCastException for any other type.
      return new DialogZalmeVikStopCopyBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          tvContent, tvDes, tvTitle);
    }
    // Converts the leftover id into a readable resource name so the NullPointerException says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
