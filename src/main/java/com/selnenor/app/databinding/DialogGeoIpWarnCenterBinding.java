/*
 * Binds the dialog_geo_ip_warn_center layout: a FrameLayout root with cancel and confirm
 * MaterialButtons, a close ImageView and a description TextView. Both inflate overloads inflate
 * the layout and hand the root to bind. bind checks each of the four ids in turn and builds the
 * object only after every one is found. If any id is missing it throws, naming the first missing
 * one, and never returns a partly filled binding.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class DialogGeoIpWarnCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  /**
   * Typed as ImageView, not MaterialButton, even though its name starts with btn. Any code
   * changing it must use the ImageView API.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TextView tvDesc;

  /**
   * Parameter order follows the ids' lookup order in bind: btnCancel, btnClose, btnConfirm,
   * tvDesc.
   */
  private DialogGeoIpWarnCenterBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull ImageView btnClose,
      @NonNull MaterialButton btnConfirm, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGeoIpWarnCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while keeping attachToRoot false lets the root receive layout params suited to
   * parent's type without being added automatically.
   */
  @NonNull
  public static DialogGeoIpWarnCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_geo_ip_warn_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeoIpWarnCenterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Ids here mix two naming styles: btnCancel, btnConfirm and tvDesc are camelCase while
      // btn_close uses underscores. Each must match the layout exactly.
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. Any other root type fails here with
      // ClassCastException, even when all four children were found.
      return new DialogGeoIpWarnCenterBinding((FrameLayout) rootView, btnCancel, btnClose,
          btnConfirm, tvDesc);
    }
    // Runs only when the block was left early. If btn_close alone is missing, id holds
    // R.id.btn_close and the message ends with its name, such as com.selnenor.app:id/btn_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
