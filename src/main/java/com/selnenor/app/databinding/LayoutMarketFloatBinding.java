/*
 * Binds the market float layout: a content area, a disconnect area and a divider view, with the
 * root itself also exposed as floatView. Both inflate methods end in bind, which finds the three
 * children by id and throws an error naming the first one missing. No other state is kept.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutMarketFloatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout disconnectLayout;

  @NonNull
  public final View dividerView;

  /**
   * Refers to the root itself, the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout floatView;

  private LayoutMarketFloatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout disconnectLayout,
      @NonNull View dividerView, @NonNull LinearLayout floatView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.disconnectLayout = disconnectLayout;
    this.dividerView = dividerView;
    this.floatView = floatView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the view to parent only if asked; attachToParent true
   * with a null parent fails at addView.
   */
  @NonNull
  public static LayoutMarketFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_market_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketFloatBinding bind(@NonNull View rootView) {
    // id keeps the last id searched, so the error path can name the missing view.
    int id;
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.disconnectLayout;
      LinearLayout disconnectLayout = ViewBindings.findChildViewById(rootView, id);
      if (disconnectLayout == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is reused rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout floatView = (LinearLayout) rootView;

      return new LayoutMarketFloatBinding((LinearLayout) rootView, contentLayout, disconnectLayout,
          dividerView, floatView);
    }
    // For example, a missing divider leaves id as R.id.dividerView, and its resource name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
