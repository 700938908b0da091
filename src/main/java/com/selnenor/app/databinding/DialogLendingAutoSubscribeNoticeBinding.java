/*
 * Gives typed access to the auto-subscribe notice dialog's close icon, confirm button and message
 * text. inflate creates the views from the layout resource and forwards the root to bind. bind
 * looks up the three children in a fixed order and throws on the first one absent. Apart from that
 * lookup, the object only stores final references.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class DialogLendingAutoSubscribeNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TextView tvMsg;

  private DialogLendingAutoSubscribeNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull MaterialButton btnConfirm, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLendingAutoSubscribeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLendingAutoSubscribeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout's root, not the parent. The parent,
    // when given, is used only for LayoutParams and, if attachToParent is true, for the addView
    // below.
    View root = inflater.inflate(R.layout.dialog_lending_auto_subscribe_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLendingAutoSubscribeNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_close, then btn_confirm, then tv_msg. id is overwritten just before each
    // one, so after a break it holds exactly the view that was not found, and later ids are never
    // searched.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so bind fails with ClassCastException on a root of any
      // other type.
      return new DialogLendingAutoSubscribeNoticeBinding((LinearLayout) rootView, btnClose,
          btnConfirm, tvMsg);
    }
    // Builds the message from the resource name of the failed id rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
