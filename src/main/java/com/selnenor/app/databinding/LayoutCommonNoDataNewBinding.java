/*
 * Gives typed access to the layout_common_no_data_new view tree, a LinearLayout root with an
 * ImageView and a TextView. inflate builds the tree and hands it to bind, which fetches each
 * required child and throws when one is absent. A returned binding therefore always holds both
 * views, and getRoot returns the view the caller must add to a hierarchy unless attachToParent did
 * so.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutCommonNoDataNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final TextView txtNoData;

  private LayoutCommonNoDataNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgNoData, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.imgNoData = imgNoData;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonNoDataNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonNoDataNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root the parent's layout
    // params and leaves the adding to the branch below, which calls addView on parent and so needs
    // it non-null.
    View root = inflater.inflate(R.layout.layout_common_no_data_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonNoDataNewBinding bind(@NonNull View rootView) {
    int id;
    // img_no_data is checked before txt_no_data; when only txt_no_data is missing, id was
    // reassigned before the failed lookup, so the message reports txt_no_data, not the image.
    missingId: {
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

      return new LayoutCommonNoDataNewBinding((LinearLayout) rootView, imgNoData, txtNoData);
    }
    // getResourceName turns the numeric id that failed back into its resource name, so the
    // exception text can be read without looking up R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
