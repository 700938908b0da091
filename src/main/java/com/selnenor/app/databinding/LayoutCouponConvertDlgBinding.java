/*
 * Binds the coupon conversion dialog layout: a FrameLayout root with a MaterialButton, a close
 * ImageView, an error TextView and a TextInputEditText. inflate builds the tree from
 * layout_coupon_convert_dlg and passes it to bind. bind fetches the four children in the order
 * btn_bottom, iv_close, tv_error, tv_input, and either returns the filled binding or throws naming
 * the first missing id. The object keeps no state beyond these final references.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutCouponConvertDlgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnBottom;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextInputEditText tvInput;

  /**
   * Private; bind guarantees each argument is non-null before calling it.
   */
  private LayoutCouponConvertDlgBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnBottom, @NonNull ImageView ivClose, @NonNull TextView tvError,
      @NonNull TextInputEditText tvInput) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.ivClose = ivClose;
    this.tvError = tvError;
    this.tvInput = tvInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponConvertDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponConvertDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to shape the root's LayoutParams here; it is not attached at this point.
    View root = inflater.inflate(R.layout.layout_coupon_convert_dlg, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponConvertDlgBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // btn_bottom also appears in the coupon success layout. Because the search stays inside
      // rootView, the two layouts never pick up each other's button.
      id = R.id.btn_bottom;
      MaterialButton btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_input;
      // The assignment casts to TextInputEditText, so a different view class under tv_input raises
      // ClassCastException rather than reaching the missing-id path.
      TextInputEditText tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      // The root must be a FrameLayout; getRoot returns it typed as such.
      return new LayoutCouponConvertDlgBinding((FrameLayout) rootView, btnBottom, ivClose, tvError,
          tvInput);
    }
    // The message names the first absent view, for example iv_close when the button was found but
    // the close image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
