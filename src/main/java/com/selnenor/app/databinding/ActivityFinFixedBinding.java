/*
 * Wraps the inflated activity_fin_fixed layout, holding direct references to its app bar,
 * history-order button, included head card, list, refresh container and top bar. Callers either
 * use one of the two inflate methods, which both end in bind, or call bind on a root view they
 * already have. bind resolves every child by ID and only then calls the private constructor, so
 * each view it looks up by ID is non-null in the result. If a required child is absent, bind stops
 * at the first one and throws a NullPointerException naming that ID. The root must be a
 * LinearLayout, because bind casts it.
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

public final class ActivityFinFixedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final DashTextView btnHistoryOrder;

  /**
   * Binding of the included head-card layout, built in bind from the container view found at
   * R.id.headCard rather than exposing that view itself.
   */
  @NonNull
  public final FinFixHeadCardBinding headCard;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonTopBar topBar;

  private ActivityFinFixedBinding(@NonNull LinearLayout rootView,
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
  public static ActivityFinFixedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // parent, which is what bind needs. parent still supplies layout params, and the attach is
    // done separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_fin_fixed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinFixedBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its ID in id before searching, so a break leaves id pointing
    // at the first missing view. For example, if appBarLayout is found but btnHistoryOrder is not,
    // the block exits with id equal to R.id.btnHistoryOrder, and the later lookups are skipped.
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
      View headCard = ViewBindings.findChildViewById(rootView, id);
      if (headCard == null) {
        break missingId;
      }
      // The included layout is bound only after its container is known to exist. Anything thrown
      // by that nested bind leaves this method before the remaining lookups run.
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

      // Reached only when every lookup succeeded.
      return new ActivityFinFixedBinding((LinearLayout) rootView, appBarLayout, btnHistoryOrder,
          binding_headCard, recyclerView, refreshLayout, topBar);
    }
    // Turns the numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
