/*
 * Binds the trade history layout's list, refresh wrapper and title bar to typed fields. inflate
 * builds the layout without attaching it and then calls bind. bind looks up three required
 * descendants in a fixed order and constructs the binding only if every one is present. Otherwise
 * it throws with the name of the first missing id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.widget.SelnenorRecyclerView;
import com.selnenor.app.R;
import com.selnenor.app.ui.view.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityMemeTradeHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelnenorRecyclerView recyclerMeme;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleView topBar;

  /**
   * Private, so the non-null guarantee on the public fields rests on the checks in bind.
   */
  private ActivityMemeTradeHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelnenorRecyclerView recyclerMeme, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleView topBar) {
    this.rootView = rootView;
    this.recyclerMeme = recyclerMeme;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemeTradeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemeTradeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so bind gets the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_meme_trade_history, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemeTradeHistoryBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved, so that on failure it identifies the first absent view.
    int id;
    missingId: {
      // Descendants are searched, never rootView itself, and the result is cast to
      // SelnenorRecyclerView on assignment.
      id = R.id.recyclerMeme;
      SelnenorRecyclerView recyclerMeme = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMeme == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      TitleView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityMemeTradeHistoryBinding((ConstraintLayout) rootView, recyclerMeme,
          refreshLayout, topBar);
    }
    // Example: with topBar missing, recyclerMeme and refreshLayout resolve, and the message names
    // the resource R.id.topBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
