/*
 * Binds the tiny convert confirm dialog layout to a close image, a confirm button and four text
 * views with the ids tv_est_pt, tv_fee_rate, tv_fee_value and tv_receive_value. inflate loads the
 * layout and calls bind. bind resolves the six views in sequence and passes them, with the
 * LinearLayout root, to the private constructor.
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

public final class DialogTinyConvertConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is an ImageView rather than a button: bind casts the btn_close view to ImageView, so the
   * layout must use that type or a subclass of it.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TextView tvEstPt;

  @NonNull
  public final TextView tvFeeRate;

  @NonNull
  public final TextView tvFeeValue;

  @NonNull
  public final TextView tvReceiveValue;

  private DialogTinyConvertConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull MaterialButton btnConfirm, @NonNull TextView tvEstPt,
      @NonNull TextView tvFeeRate, @NonNull TextView tvFeeValue, @NonNull TextView tvReceiveValue) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.tvEstPt = tvEstPt;
    this.tvFeeRate = tvFeeRate;
    this.tvFeeValue = tvFeeValue;
    this.tvReceiveValue = tvReceiveValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTinyConvertConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTinyConvertConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so bind gets the dialog root even when a parent is given.
    // parent then only supplies layout params, and attaching below requires it to be non-null.
    View root = inflater.inflate(R.layout.dialog_tiny_convert_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTinyConvertConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The checks run close, then confirm, then the four texts. The first null breaks out with id
      // unchanged, so a layout missing tv_fee_rate reports that id and never looks up tv_fee_value
      // or tv_receive_value.
      id = R.id.btn_close;
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_est_pt;
      TextView tvEstPt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEstPt == null) {
        break missingId;
      }

      id = R.id.tv_fee_rate;
      TextView tvFeeRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeeRate == null) {
        break missingId;
      }

      id = R.id.tv_fee_value;
      TextView tvFeeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeeValue == null) {
        break missingId;
      }

      id = R.id.tv_receive_value;
      TextView tvReceiveValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveValue == null) {
        break missingId;
      }

      // This is reached only when all six views were found; the root must also be a LinearLayout
      // for this cast to succeed.
      return new DialogTinyConvertConfirmBinding((LinearLayout) rootView, btnClose, btnConfirm,
          tvEstPt, tvFeeRate, tvFeeValue, tvReceiveValue);
    }
    // Maps the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
