/*
 * Binds an empty-state layout: a LinearLayout root with a MaterialButton, an ImageView and a
 * TextView. Inflation creates the hierarchy and hands it to bind, which finds the three children
 * in order and throws a NullPointerException naming the first missing one.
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

public final class LayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaterialButton, so the view with this ID must be a MaterialButton; otherwise
   * assigning the generic lookup's result fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton btnNoDataDeposit;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final TextView txtNoData;

  private LayoutNoDataBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnNoDataDeposit, @NonNull ImageView imgNoData,
      @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.btnNoDataDeposit = btnNoDataDeposit;
    this.imgNoData = imgNoData;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate, so the returned view is the layout's root; addView
    // below then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below.
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves it pointing at the
    // missing child for the message below.
    missingId: {
      id = R.id.btn_no_data_deposit;
      MaterialButton btnNoDataDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnNoDataDeposit == null) {
        break missingId;
      }

      id = R.id.img_no_data;
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.txt_no_data;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout.
      return new LayoutNoDataBinding((LinearLayout) rootView, btnNoDataDeposit, imgNoData,
          txtNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
