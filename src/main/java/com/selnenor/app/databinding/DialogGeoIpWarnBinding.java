/*
 * Binds the dialog_geo_ip_warn layout: a LinearLayout root with cancel and confirm MaterialButtons
 * and a description TextView. Callers get an instance from inflate or bind and then use its public
 * fields. bind checks the three ids in order and throws a NullPointerException naming the first
 * one absent, so a returned instance has all of its views.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class DialogGeoIpWarnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TextView tvDesc;

  /**
   * Private, so the only way to get an instance is through bind, which has checked each argument
   * for null.
   */
  private DialogGeoIpWarnBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnConfirm, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGeoIpWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is created unattached and then added to parent only when attachToParent is true. In
   * that case parent must not be null, since addView is called on it.
   */
  @NonNull
  public static DialogGeoIpWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_geo_ip_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeoIpWarnBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // This layout uses the ids btnCancel and btnConfirm, not btn_cancel and btn_confirm. A
      // layout that uses the underscore ids would fail this lookup even though it has the same
      // buttons.
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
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

      // If the root is not a LinearLayout, this cast throws ClassCastException and the
      // missing-view message is never reached.
      return new DialogGeoIpWarnBinding((LinearLayout) rootView, btnCancel, btnConfirm, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With btnCancel present but btnConfirm missing, the message ends with the resource name of
    // R.id.btnConfirm, such as com.selnenor.app:id/btnConfirm.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
