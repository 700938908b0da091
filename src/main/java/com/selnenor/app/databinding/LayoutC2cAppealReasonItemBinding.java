/*
 * Wraps the layout_c2c_appeal_reason_item resource, a LinearLayout row holding an ImageView for a
 * checked mark and a TextView for a name. inflate passes the new tree to bind, which must find
 * both children before the private constructor runs; otherwise it throws, naming the first id it
 * could not find.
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

public final class LayoutC2cAppealReasonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgChecked;

  @NonNull
  public final TextView tvName;

  private LayoutC2cAppealReasonItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgChecked, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgChecked = imgChecked;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cAppealReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutC2cAppealReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs LayoutParams here; the view is added separately below when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.layout_c2c_appeal_reason_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutC2cAppealReasonItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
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

      // Reached only when both lookups succeeded; a root that is not a LinearLayout would fail on
      // this cast.
      return new LayoutC2cAppealReasonItemBinding((LinearLayout) rootView, imgChecked, tvName);
    }
    // If img_checked is absent, tv_name is never checked, and the message carries the full
    // resource name of img_checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
