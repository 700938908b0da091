/*
 * Gives typed access to the layout_trade_checkbox_img layout: a LinearLayout root holding two
 * ImageView children, img_check and valueIv. Either inflate overload or a direct bind call yields
 * a binding. bind checks img_check before valueIv and throws with the resource name of the first
 * one missing.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutTradeCheckboxImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView valueIv;

  private LayoutTradeCheckboxImgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCheck, @NonNull ImageView valueIv) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.valueIv = valueIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTradeCheckboxImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTradeCheckboxImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for layout parameters; the root is added to parent
    // afterwards by addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_trade_checkbox_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTradeCheckboxImgBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      // Checked second, so when both views are missing the error names img_check, not valueIv.
      id = R.id.valueIv;
      ImageView valueIv = ViewBindings.findChildViewById(rootView, id);
      if (valueIv == null) {
        break missingId;
      }

      // Built only after both lookups succeed; a root of another type fails here with
      // ClassCastException.
      return new LayoutTradeCheckboxImgBinding((LinearLayout) rootView, imgCheck, valueIv);
    }
    // getResourceName throws Resources.NotFoundException when id is unknown to these resources,
    // which would replace the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
