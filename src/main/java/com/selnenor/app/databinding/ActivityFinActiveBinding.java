/*
 * Binds the active fin screen to its views: an AppBarLayout, a history-order DashTextView, a head
 * card with its own binding, a RecyclerView, a SmartRefreshLayout and a CommonTopBar. inflate
 * passes the root to bind, which walks the six ids in order. The head card is found as a plain
 * View and turned into a FinFixHeadCardBinding before the remaining lookups run. The binding is
 * created only when every lookup succeeds, so its fields are never null.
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

import com.google.android.material.appbar.AppBarLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonTopBar;
import com.selnenor.app.ui.widget.DashTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityFinActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final DashTextView btnHistoryOrder;

  /**
   * Holds a nested binding rather than a View, so the card's own children are reached through
   * headCard.
   */
  @NonNull
  public final FinFixHeadCardBinding headCard;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonTopBar topBar;

  private ActivityFinActiveBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull DashTextView btnHistoryOrder,
      @NonNull FinFixHeadCardBinding headCard, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CommonTopBar topBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnHistoryOrder = btnHistoryOrder;
    this.headCard = headCard;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; whether the root joins it is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.activity_fin_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinActiveBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnHistoryOrder;
      DashTextView btnHistoryOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryOrder == null) {
        break missingId;
      }

      id = R.id.headCard;
      // Fetched as a plain View because it is handed to FinFixHeadCardBinding.bind next instead of
      // being stored directly.
      View headCard = ViewBindings.findChildViewById(rootView, id);
      if (headCard == null) {
        break missingId;
      }
      // Built right after the head card is found, so its binding is created before recyclerView,
      // refreshLayout and topBar are checked.
      FinFixHeadCardBinding binding_headCard = FinFixHeadCardBinding.bind(headCard);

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

      id = R.id.topBar;
      CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The nested binding, not the head card View, is passed to the constructor.
      return new ActivityFinActiveBinding((LinearLayout) rootView, appBarLayout, btnHistoryOrder,
          binding_headCard, recyclerView, refreshLayout, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first absent id from the sequence above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
