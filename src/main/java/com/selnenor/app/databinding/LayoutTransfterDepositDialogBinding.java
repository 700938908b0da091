/*
 * Binds the deposit dialog layout layout_transfter_deposit_dialog, whose FrameLayout root holds a
 * content LinearLayout, close and picture images, a notice text and a MaterialButton. Inflation
 * creates the tree and bind resolves all five children by id in a fixed order. bind throws a
 * NullPointerException naming the first absent id, so a binding is only constructed with every
 * field set.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutTransfterDepositDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnDlgNotice;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView icDlgClose;

  @NonNull
  public final ImageView icDlgPic;

  @NonNull
  public final TextView tvDlgNoticeContent;

  private LayoutTransfterDepositDialogBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnDlgNotice, @NonNull LinearLayout contentLayout,
      @NonNull ImageView icDlgClose, @NonNull ImageView icDlgPic,
      @NonNull TextView tvDlgNoticeContent) {
    this.rootView = rootView;
    this.btnDlgNotice = btnDlgNotice;
    this.contentLayout = contentLayout;
    this.icDlgClose = icDlgClose;
    this.icDlgPic = icDlgPic;
    this.tvDlgNoticeContent = tvDlgNoticeContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransfterDepositDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the dialog content comes back detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransfterDepositDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching waits for addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_transfter_deposit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransfterDepositDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup; if btn_dlg_notice and contentLayout exist but
    // ic_dlg_close does not, id ends at ic_dlg_close and the error names it.
    missingId: {
      id = R.id.btn_dlg_notice;
      MaterialButton btnDlgNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnDlgNotice == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      // The lookup result is assigned to a LinearLayout, so a view of another type under this id
      // throws ClassCastException here instead of reaching the missing-view path.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ic_dlg_close;
      ImageView icDlgClose = ViewBindings.findChildViewById(rootView, id);
      if (icDlgClose == null) {
        break missingId;
      }

      id = R.id.ic_dlg_pic;
      ImageView icDlgPic = ViewBindings.findChildViewById(rootView, id);
      if (icDlgPic == null) {
        break missingId;
      }

      id = R.id.tv_dlg_notice_content;
      TextView tvDlgNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgNoticeContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws after every child was found.
      return new LayoutTransfterDepositDialogBinding((FrameLayout) rootView, btnDlgNotice,
          contentLayout, icDlgClose, icDlgPic, tvDlgNoticeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
