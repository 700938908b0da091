/*
 * Binds the dialog_google_app_remind layout: a LinearLayout root with cancel and confirm
 * MaterialButtons and a DashTextView. Callers inflate the layout through either inflate overload,
 * or bind an existing tree, and then use the final fields. bind resolves all three ids before it
 * constructs anything and throws a NullPointerException naming the first id it cannot find.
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
import com.selnenor.app.ui.widget.DashTextView;

public final class DialogGoogleAppRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * Declared with the app's own DashTextView type, so the view found under tv_download must be
   * that class or a subclass. The lookup is generic, so a different class there would fail with
   * ClassCastException when it is assigned.
   */
  @NonNull
  public final DashTextView tvDownload;

  private DialogGoogleAppRemindBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull DashTextView tvDownload) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment. The caller owns the returned root and must add it
   * to a window or container itself.
   */
  @NonNull
  public static DialogGoogleAppRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView. With false, parent is used only to
   * build the root's layout params.
   */
  @NonNull
  public static DialogGoogleAppRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_google_app_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoogleAppRemindBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Ids are checked as btn_cancel, btn_confirm, tv_download, and the first missing one stops
      // the search.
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

      id = R.id.tv_download;
      DashTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException rather than the
      // missing-view exception.
      return new DialogGoogleAppRemindBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          tvDownload);
    }
    // If only tv_download is missing, both buttons were found and id holds R.id.tv_download when
    // the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
