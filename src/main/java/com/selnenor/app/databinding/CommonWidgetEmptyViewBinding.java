/*
 * Binds the empty-state widget layout, a LinearLayout with an image, a message text, a bottom
 * MaterialButton and three plain View children (topGap, topDivider, bottomDivider). Every inflate
 * path ends in bind. bind must find all six children before any binding object is built, so a
 * partial binding is never returned.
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

public final class CommonWidgetEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final MaterialButton btnBottom;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View topGap;

  @NonNull
  public final TextView tvNoData;

  private CommonWidgetEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivider, @NonNull MaterialButton btnBottom, @NonNull ImageView ivNoData,
      @NonNull View topDivider, @NonNull View topGap, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.btnBottom = btnBottom;
    this.ivNoData = ivNoData;
    this.topDivider = topDivider;
    this.topGap = topGap;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonWidgetEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonWidgetEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the layout is inflated detached and added afterwards, so the
    // returned root is the layout root, not parent.
    View root = inflater.inflate(R.layout.common_widget_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonWidgetEmptyViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that is reported.
    int id;
    missingId: {
      // Children are checked in field-name order, and the first absent one stops the search. For
      // example, if both btnBottom and tvNoData are absent, only btnBottom is named in the error.
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.btnBottom;
      MaterialButton btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.topGap;
      View topGap = ViewBindings.findChildViewById(rootView, id);
      if (topGap == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Constructor arguments follow the same order as the lookups, so a new child needs a
      // matching lookup and a matching argument. The cast requires a LinearLayout root.
      return new CommonWidgetEmptyViewBinding((LinearLayout) rootView, bottomDivider, btnBottom,
          ivNoData, topDivider, topGap, tvNoData);
    }
    // getResourceName turns the recorded id into its full resource name for the message. An id
    // with no matching resource makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
