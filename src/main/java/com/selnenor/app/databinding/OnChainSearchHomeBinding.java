/*
 * Binds the on-chain search home layout, whose root is a SmartRefreshLayout holding an empty-state
 * view and a RecyclerView. inflate builds the tree and passes its root to bind. bind looks up the
 * two children, reuses the root as the smartRefresh field, and throws with the missing id's
 * resource name if either child is absent.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import com.selnenor.app.ui.view.CustomEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class OnChainSearchHomeBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CustomEmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerMemeSearchList;

  /**
   * Holds the same object as rootView, so refresh calls on this field and on getRoot affect one
   * layout.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private OnChainSearchHomeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CustomEmptyView emptyView, @NonNull RecyclerView recyclerMemeSearchList,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerMemeSearchList = recyclerMemeSearchList;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnChainSearchHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnChainSearchHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so a non-null parent only supplies
    // layout params; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.on_chain_search_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnChainSearchHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.emptyView;
      CustomEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerMemeSearchList;
      RecyclerView recyclerMemeSearchList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMemeSearchList == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, never the root itself, so the root is
      // cast here rather than looked up; it must be a SmartRefreshLayout or this throws
      // ClassCastException.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      return new OnChainSearchHomeBinding((SmartRefreshLayout) rootView, emptyView,
          recyclerMemeSearchList, smartRefresh);
    }
    // Only emptyView or recyclerMemeSearchList can be named here, because the root is never
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
