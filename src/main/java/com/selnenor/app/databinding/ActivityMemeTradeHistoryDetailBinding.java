/*
 * Binds the trade history detail layout to typed fields for its list, refresh wrapper and title
 * bar. The field ids and the lookup order match the trade history binding, but this class inflates
 * its own layout resource. inflate hands the new root to bind. bind resolves the three views in
 * order and throws on the first missing id.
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

public final class ActivityMemeTradeHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelnenorRecyclerView recyclerMeme;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleView topBar;

  /**
   * Only reachable through bind, which has already rejected any null view.
   */
  private ActivityMemeTradeHistoryDetailBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityMemeTradeHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemeTradeHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A different layout resource from the list screen, but bind below expects the same three ids
    // in it.
    View root = inflater.inflate(R.layout.activity_meme_trade_history_detail, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemeTradeHistoryDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error path reports exactly which view was missing.
    int id;
    missingId: {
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

      // The title bar is found by id among the descendants and cast to TitleView on assignment.
      id = R.id.topBar;
      TitleView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityMemeTradeHistoryDetailBinding((ConstraintLayout) rootView, recyclerMeme,
          refreshLayout, topBar);
    }
    // Example: if refreshLayout is missing, recyclerMeme resolves first, and the message then
    // names R.id.refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
