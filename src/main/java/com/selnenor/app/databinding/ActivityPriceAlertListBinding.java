/*
 * Gives typed access to the activity_price_alert_list layout: a LinearLayout root holding an
 * included no-data layout and a RecyclerView. inflate passes the inflated root to bind, which
 * wraps the included layout in LayoutCommonNoDataBinding and then finds the list, throwing on the
 * first id that is absent.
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

public final class ActivityPriceAlertListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a View; the included layout's root is reached through
   * emptyView.getRoot().
   */
  @NonNull
  public final LayoutCommonNoDataBinding emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityPriceAlertListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonNoDataBinding emptyView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriceAlertListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceAlertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; when attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_price_alert_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceAlertListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // emptyView is checked first. If it is missing, recyclerView is never looked up and the
    // message names emptyView.
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Converts the found view into its binding before the next lookup, so a later failure throws
      // this object away.
      LayoutCommonNoDataBinding binding_emptyView = LayoutCommonNoDataBinding.bind(emptyView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ActivityPriceAlertListBinding((LinearLayout) rootView, binding_emptyView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
