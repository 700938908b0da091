/*
 * Gives typed access to the views of the dialog_flex_early_redeem layout: a FrameLayout root
 * holding two MaterialButtons, a close ImageView, a LinearLayout content area and two warning
 * TextViews. Both inflate overloads end in bind, and bind can also be called on a view tree that
 * already exists. bind finds every child by id before it builds the object, so a returned instance
 * has no null fields.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class DialogFlexEarlyRedeemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FrameLayout so
   * callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView tvRateWarning;

  @NonNull
  public final TextView tvValueWarning;

  private DialogFlexEarlyRedeemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull LinearLayout contentLayout, @NonNull ImageView icClose,
      @NonNull TextView tvRateWarning, @NonNull TextView tvValueWarning) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.contentLayout = contentLayout;
    this.icClose = icClose;
    this.tvRateWarning = tvRateWarning;
    this.tvValueWarning = tvValueWarning;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlexEarlyRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root itself, then adds it
   * to parent by hand when asked. parent is still passed so the root gets layout params from it.
   * attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static DialogFlexEarlyRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_flex_early_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the ids up in a fixed order and stops at the first one that is missing, so no later view
   * is searched. rootView must be a FrameLayout, because it is cast before the constructor runs.
   */
  @NonNull
  public static DialogFlexEarlyRedeemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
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

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tv_rate_warning;
      TextView tvRateWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvRateWarning == null) {
        break missingId;
      }

      id = R.id.tv_value_warning;
      TextView tvValueWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvValueWarning == null) {
        break missingId;
      }

      return new DialogFlexEarlyRedeemBinding((FrameLayout) rootView, btnCancel, btnConfirm,
          contentLayout, icClose, tvRateWarning, tvValueWarning);
    }
    // If btn_cancel is found but btn_confirm is not, id still holds R.id.btn_confirm here. The
    // message then ends with that id's full resource name in package:type/entry form, such as
    // com.selnenor.app:id/btn_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
