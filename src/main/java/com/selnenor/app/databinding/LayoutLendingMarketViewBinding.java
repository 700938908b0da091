/*
 * Gives typed access to the layout_lending_market_view layout: a LinearLayout root, a
 * RecyclerView, and an emptyView held as a nested LayoutCommonNoDataBinding rather than a plain
 * view. bind resolves both children by id, wraps emptyView before the RecyclerView is looked up,
 * and throws naming the first missing id.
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

public final class LayoutLendingMarketViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding built from the child found under R.id.emptyView, not that view itself.
   */
  @NonNull
  public final LayoutCommonNoDataBinding emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutLendingMarketViewBinding(@NonNull LinearLayout rootView,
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
  public static LayoutLendingMarketViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLendingMarketViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout itself; attaching is done separately and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_lending_market_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLendingMarketViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Wrapping happens as soon as the child is found, so any exception from the nested bind
      // propagates before recyclerView is looked up.
      LayoutCommonNoDataBinding binding_emptyView = LayoutCommonNoDataBinding.bind(emptyView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new LayoutLendingMarketViewBinding((LinearLayout) rootView, binding_emptyView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
