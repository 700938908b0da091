/*
 * Gives typed access to the layout_trade_checkbox layout: a LinearLayout root holding an ImageView
 * under img_check and a DashTextView under tv_title. Callers inflate through either inflate
 * overload or pass an existing root to bind. bind finds both children and throws with the resource
 * name of the first one that is missing.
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
import com.selnenor.app.ui.widget.DashTextView;

public final class LayoutTradeCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final DashTextView tvTitle;

  private LayoutTradeCheckboxBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCheck,
      @NonNull DashTextView tvTitle) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTradeCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTradeCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument to the inflater is always false; attachment is done by addView only when
    // requested, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_trade_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTradeCheckboxBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // img_check is also the id that LayoutTradeCheckboxImgBinding looks up; each binding
      // searches only under its own root, so the shared id does not mix the two layouts.
      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.tv_title;
      DashTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both views were found, so the only remaining failure is a ClassCastException from this
      // cast when the root is not a LinearLayout.
      return new LayoutTradeCheckboxBinding((LinearLayout) rootView, imgCheck, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
