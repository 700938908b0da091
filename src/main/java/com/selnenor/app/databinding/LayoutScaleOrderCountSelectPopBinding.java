/*
 * Wraps one inflated LinearLayout and the RecyclerView found inside it, giving typed access to
 * both. Both inflate overloads funnel into bind, which does the id lookup and throws if the list
 * is absent, so an instance exists only once that view has been found.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutScaleOrderCountSelectPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootView;

  /**
   * Only bind calls this, and it passes the same LinearLayout as both rootView_ and rootView, so
   * getRoot() and the public rootView field refer to one object.
   */
  private LayoutScaleOrderCountSelectPopBinding(@NonNull LinearLayout rootView_,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutScaleOrderCountSelectPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScaleOrderCountSelectPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout's own root rather than
    // parent; attaching, when asked, is done by hand below, and parent must then be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_scale_order_count_select_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScaleOrderCountSelectPopBinding bind(@NonNull View rootView) {
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.recyclerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    LinearLayout rootView_ = (LinearLayout) rootView;
    return new LayoutScaleOrderCountSelectPopBinding(rootView_, recyclerView, rootView_);
  }
}
