/*
 * Binds one menu cell: a LinearLayout root holding an ivArrow image and a tvTitle text view. It
 * can be inflated on its own, or bound through bind from WidgetSeleToppopmenuBinding, which calls
 * bind once per cell. In that case these lookups run three times, each scoped to a single cell's
 * view tree.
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

import com.selnenor.app.R;

public final class WidgetSeleToppopmenuCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvTitle;

  private WidgetSeleToppopmenuCellBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSeleToppopmenuCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the cell root is returned detached, and the layout parameters on its XML
    // root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSeleToppopmenuCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_sele_toppopmenu_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSeleToppopmenuCellBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in 'id' for the error message.
    int id;
    missingId: {
      id = R.id.ivArrow;
      // Lookups search only rootView's subtree, so the three cells of the menu can each carry the
      // same ivArrow and tvTitle ids without clashing.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cell root must be a LinearLayout, or this cast throws ClassCastException after both
      // children were found.
      return new WidgetSeleToppopmenuCellBinding((LinearLayout) rootView, ivArrow, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
