/*
 * Wraps the inflated layout_common_no_data_kol view tree, a LinearLayout root holding a
 * MaterialButton, an ImageView and a TextView, in an object with typed fields. Both inflate
 * overloads end in bind, which looks up each child by id and passes the views it finds to the
 * private constructor, so a returned instance never holds a null view. The one-argument inflate
 * returns a root that is not attached to anything, so the caller must add it to a hierarchy.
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

public final class LayoutCommonNoDataKolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNoDataDeposit;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final TextView txtNoData;

  private LayoutCommonNoDataKolBinding(@NonNull LinearLayout rootView,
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
  public static LayoutCommonNoDataKolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonNoDataKolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // stays false and the branch below does the attaching, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_common_no_data_kol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonNoDataKolBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order and the first miss breaks out of the block; id still holds
    // that view's id, so if the button is found but img_no_data is not, the exception names
    // img_no_data.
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

      // rootView must really be a LinearLayout, or this cast throws ClassCastException after all
      // three lookups have succeeded.
      return new LayoutCommonNoDataKolBinding((LinearLayout) rootView, btnNoDataDeposit, imgNoData,
          txtNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
