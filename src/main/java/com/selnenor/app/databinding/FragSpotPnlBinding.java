/*
 * Binds the views of the frag_spot_pnl layout, whose root is a LinearLayout, into typed final
 * fields: a NetworkTipWidget, a RecyclerView and a SmartRefreshLayout. Both inflate overloads end
 * in bind. bind looks up each view by id under the root in a fixed order, then either builds the
 * binding or throws with the name of the first id it did not find.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

import com.selnenor.app.ui.widget.NetworkTipWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragSpotPnlBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final NetworkTipWidget networkTipWidget;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final SmartRefreshLayout refreshLayout;

  private FragSpotPnlBinding(@NonNull LinearLayout rootView,
      @NonNull NetworkTipWidget networkTipWidget, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.networkTipWidget = networkTipWidget;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSpotPnlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSpotPnlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params from the parent
    // without adding the view, and attaching is done separately below. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.frag_spot_pnl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSpotPnlBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.networkTipWidget;
      NetworkTipWidget networkTipWidget = ViewBindings.findChildViewById(rootView, id);
      if (networkTipWidget == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new FragSpotPnlBinding((LinearLayout) rootView, networkTipWidget, recyclerView,
          refreshLayout);
    }
    // Only reached through a break, so id is the first missing view in lookup order: with the
    // widget present but no recyclerView, for example, the message carries R.id.recyclerView's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
