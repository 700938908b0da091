/*
 * Holds typed references to four child views of R.layout.layout_bottom_menu under a LinearLayout
 * root: two text views, a RecyclerView and a plain View. inflate loads the layout and calls bind,
 * which finds each child by id and throws NullPointerException naming the first one missing.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutBottomMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featuresTitle;

  @NonNull
  public final RecyclerView rvBottomSheet;

  @NonNull
  public final TextView tvEdit;

  /**
   * Typed as plain View, so any view class under R.id.view_top_line passes the lookup; only its
   * absence makes bind fail.
   */
  @NonNull
  public final View viewTopLine;

  private LayoutBottomMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featuresTitle, @NonNull RecyclerView rvBottomSheet,
      @NonNull TextView tvEdit, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.featuresTitle = featuresTitle;
    this.rvBottomSheet = rvBottomSheet;
    this.tvEdit = tvEdit;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater builds no layout params for the root from its layout_
    // attributes; the parent that later receives the root supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.featuresTitle;
      TextView featuresTitle = ViewBindings.findChildViewById(rootView, id);
      if (featuresTitle == null) {
        break missingId;
      }

      id = R.id.rv_bottom_sheet;
      // The RecyclerView is only found here; no adapter or layout manager is set, so the caller
      // must supply both before it shows items.
      RecyclerView rvBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomSheet == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // The cast follows all four lookups, so a missing child is reported before a root that is
      // not a LinearLayout.
      return new LayoutBottomMenuBinding((LinearLayout) rootView, featuresTitle, rvBottomSheet,
          tvEdit, viewTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
