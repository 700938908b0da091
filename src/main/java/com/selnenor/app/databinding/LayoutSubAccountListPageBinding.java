/*
 * Binds layout_sub_account_list_page, whose FrameLayout root holds a RecyclerView and a
 * CommonEmptyStateView. bind looks up emptyLayout first, then recyclerView, and builds the binding
 * only if both exist. Otherwise it throws a NullPointerException that names the first id missing.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonEmptyStateView;

import androidx.viewbinding.ViewBindings;

public final class LayoutSubAccountListPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonEmptyStateView emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutSubAccountListPageBinding(@NonNull FrameLayout rootView,
      @NonNull CommonEmptyStateView emptyLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubAccountListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubAccountListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only sets layout params here. Attaching is a separate addView, so
    // the returned root is the page itself; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sub_account_list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubAccountListPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyLayout;
      CommonEmptyStateView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout after both lookups, so a root of another type throws
      // ClassCastException.
      return new LayoutSubAccountListPageBinding((FrameLayout) rootView, emptyLayout, recyclerView);
    }
    // Example: with both views absent, the first lookup already breaks out, so the message names
    // emptyLayout and never recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
