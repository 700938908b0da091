/*
 * Binds layout_common_no_data, a FrameLayout root with an ImageView under img_no_data and a
 * TextView under txt_no_data, so callers can set the image and text directly. inflate builds the
 * tree and passes its root to bind, which returns a binding with both fields non-null or throws.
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

import com.selnenor.app.R;

public final class LayoutCommonNoDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final TextView txtNoData;

  private LayoutCommonNoDataBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgNoData,
      @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.imgNoData = imgNoData;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the XML root are not applied until the caller adds the
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_no_data, parent, false);
    // addView runs on parent directly, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonNoDataBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up before the text. id keeps the id being searched, so the throw below
    // names the first absent view.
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

      // All views were found; the root is cast to FrameLayout, which throws ClassCastException for
      // any other root type.
      return new LayoutCommonNoDataBinding((FrameLayout) rootView, imgNoData, txtNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the resource name of the missing id, so the failing view can be
    // identified without mapping the number by hand.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
