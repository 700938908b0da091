/*
 * Binds the layout_legend_privacy layout into a caller-supplied parent and keeps typed references
 * to its ImageView and TextView. inflate adds the layout's views into parent and binds against
 * parent, so getRoot returns that container.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutLegendPrivacyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView tvTitle;

  private LayoutLegendPrivacyBinding(@NonNull View rootView, @NonNull ImageView imgCheck,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLegendPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, because inflation attaches to it and bind then treats it as
    // the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_legend_privacy, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLegendPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // img_check is looked up first; if it is missing, tv_title is never searched and only
    // img_check is named.
    missingId: {
      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root stays a plain View, so any container type works.
      return new LayoutLegendPrivacyBinding(rootView, imgCheck, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
