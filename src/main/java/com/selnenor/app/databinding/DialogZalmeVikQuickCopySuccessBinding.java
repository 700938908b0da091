/*
 * Binds the two buttons of the quick-copy success dialog layout, btnDetail and btnGot, to final
 * fields. inflate builds the tree from R.layout.dialog_copy_trade_quick_copy_success and hands it
 * to bind; bind can also wrap a tree the caller already has. A missing ID stops bind with a
 * NullPointerException that names it. A root that is not a LinearLayout fails the cast when the
 * binding is built.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class DialogZalmeVikQuickCopySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDetail;

  @NonNull
  public final MaterialButton btnGot;

  private DialogZalmeVikQuickCopySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDetail, @NonNull MaterialButton btnGot) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.btnGot = btnGot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZalmeVikQuickCopySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZalmeVikQuickCopySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root is returned rather than the parent. A parent,
    // if given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_copy_trade_quick_copy_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZalmeVikQuickCopySuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the ID of the last lookup, so a break reports btn_detail if it is missing and
    // btn_got otherwise.
    missingId: {
      id = R.id.btn_detail;
      MaterialButton btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_got;
      MaterialButton btnGot = ViewBindings.findChildViewById(rootView, id);
      if (btnGot == null) {
        break missingId;
      }

      return new DialogZalmeVikQuickCopySuccessBinding((LinearLayout) rootView, btnDetail,
          btnGot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
