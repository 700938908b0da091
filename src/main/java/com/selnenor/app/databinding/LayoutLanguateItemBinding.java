/*
 * Keeps typed references to the ImageView and TextView of the layout_languate_item layout, whose
 * root is a FrameLayout. inflate builds the tree and passes its root to bind, which finds both
 * children by ID and throws a NullPointerException naming the first one it cannot find.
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

public final class LayoutLanguateItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgChecked;

  @NonNull
  public final TextView tvName;

  private LayoutLanguateItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgChecked,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgChecked = imgChecked;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLanguateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLanguateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so root is the layout's own FrameLayout; addView then attaches it when
    // asked.
    View root = inflater.inflate(R.layout.layout_languate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLanguateItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run img_checked first, so if both views are absent only img_checked appears in the
    // error.
    missingId: {
      id = R.id.img_checked;
      ImageView imgChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgChecked == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting assumes the root is a FrameLayout, matching getRoot's type.
      return new LayoutLanguateItemBinding((FrameLayout) rootView, imgChecked, tvName);
    }
    // id still holds the failed lookup's ID here, which getResourceName converts to a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
