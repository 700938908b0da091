/*
 * Binds the dialog_security_withdraw_new_addr_lock layout to typed view fields. Both inflate
 * overloads build the view tree and pass its root to bind, and callers that already hold such a
 * tree can call bind directly. bind looks up six child views by id and hands them, with the root,
 * to the private constructor. A returned binding therefore never has a null field, because a
 * failed lookup throws instead.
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

public final class DialogSecurityWithdrawNewAddrLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final LinearLayout layoutEdtHours;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind; references are stored as given, since bind has
   * already checked each one for null.
   */
  private DialogSecurityWithdrawNewAddrLockBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull MaterialButton btnConfirm,
      @NonNull LinearLayout layoutEdtHours, @NonNull TextView tvDesc, @NonNull TextView tvHours,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.layoutEdtHours = layoutEdtHours;
    this.tvDesc = tvDesc;
    this.tvHours = tvHours;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSecurityWithdrawNewAddrLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecurityWithdrawNewAddrLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because with true, inflate would return the parent rather than
    // the layout root, and bind needs the root. The parent still supplies layout params, and the
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.dialog_security_withdraw_new_addr_lock, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecurityWithdrawNewAddrLockBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    // Each step stores its id before searching, and the first null breaks out of this block and
    // skips the rest, so only the first missing view in this order is reported.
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

      id = R.id.layout_edt_hours;
      LinearLayout layoutEdtHours = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtHours == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSecurityWithdrawNewAddrLockBinding((LinearLayout) rootView, btnClose,
          btnConfirm, layoutEdtHours, tvDesc, tvHours, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
