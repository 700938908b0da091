/*
 * Binds the root FrameLayout of layout_fin_days_grid_item and two TextViews found by id. inflate
 * builds the view and passes it to bind, which requires both ids, text and tv_addRate, and throws
 * NullPointerException naming the first one missing.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutFinDaysGridItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field name matches the plain id text, looked up first in bind.
   */
  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvAddRate;

  private LayoutFinDaysGridItemBinding(@NonNull FrameLayout rootView, @NonNull TextView text,
      @NonNull TextView tvAddRate) {
    this.rootView = rootView;
    this.text = text;
    this.tvAddRate = tvAddRate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFinDaysGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFinDaysGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root reaches bind; passing attachToParent true
    // with null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_fin_days_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFinDaysGridItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The id keeps its mixed case, tv_addRate, and the constant must match the XML exactly.
      id = R.id.tv_addRate;
      TextView tvAddRate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new LayoutFinDaysGridItemBinding((FrameLayout) rootView, text, tvAddRate);
    }
    // If text is missing, id still holds R.id.text and the message names that id; tv_addRate is
    // reported only when text was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
