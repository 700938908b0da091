/*
 * Holds typed references to the two text views of R.layout.layout_bottom_menu_title under a
 * LinearLayout root; inflate loads the layout and calls bind, which finds both by id or throws
 * NullPointerException naming the missing one.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutBottomMenuTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSectionTips;

  @NonNull
  public final TextView tvSectionTitle;

  private LayoutBottomMenuTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSectionTips, @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.tvSectionTips = tvSectionTips;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomMenuTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not turned into layout params until some
    // parent receives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomMenuTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_menu_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomMenuTitleBinding bind(@NonNull View rootView) {
    int id;
    // tv_section_tips is searched first, so if both views are absent the message names only that
    // id.
    missingId: {
      id = R.id.tv_section_tips;
      TextView tvSectionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTips == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      return new LayoutBottomMenuTitleBinding((LinearLayout) rootView, tvSectionTips,
          tvSectionTitle);
    }
    // getResourceName gives the package:type/entry name of the id, so the message shows a name
    // ending in id/tv_section_title rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
