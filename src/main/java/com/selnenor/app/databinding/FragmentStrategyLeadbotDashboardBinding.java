/*
 * Binds the fragment_strategy_leadbot_dashboard layout, rooted in a FrameLayout, to seven required
 * descendants: an empty view, a ConstraintLayout, two SelectPopMenuSingleView fields, a plain
 * View, a RecyclerView and an included pop-down list. The inflate overloads build the tree and
 * hand it to bind, which checks ids in field order and throws on the first missing one. The
 * included part is exposed as its own LayoutPopdownListviewBinding, so it is reached through
 * popView rather than as a raw view.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.view.CustomEmptyView;
import com.selnenor.app.ui.widget.SelectPopMenuSingleView;

import androidx.viewbinding.ViewBindings;

public final class FragmentStrategyLeadbotDashboardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomEmptyView emptyView;

  @NonNull
  public final ConstraintLayout layoutFilter;

  /**
   * Holds a nested binding, not a view. Its own root is the view found under R.id.popView in bind.
   */
  @NonNull
  public final LayoutPopdownListviewBinding popView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SelectPopMenuSingleView tvBotsFilter;

  @NonNull
  public final SelectPopMenuSingleView tvCurrencyFilter;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View viewFilterLine;

  private FragmentStrategyLeadbotDashboardBinding(@NonNull FrameLayout rootView,
      @NonNull CustomEmptyView emptyView, @NonNull ConstraintLayout layoutFilter,
      @NonNull LayoutPopdownListviewBinding popView, @NonNull RecyclerView recycleView,
      @NonNull SelectPopMenuSingleView tvBotsFilter,
      @NonNull SelectPopMenuSingleView tvCurrencyFilter, @NonNull View viewFilterLine) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.layoutFilter = layoutFilter;
    this.popView = popView;
    this.recycleView = recycleView;
    this.tvBotsFilter = tvBotsFilter;
    this.tvCurrencyFilter = tvCurrencyFilter;
    this.viewFilterLine = viewFilterLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStrategyLeadbotDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStrategyLeadbotDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from the parent while leaving attachment to the check below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_strategy_leadbot_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStrategyLeadbotDashboardBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.emptyView;
      CustomEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      ConstraintLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      // Only presence is checked here. The found view is then handed to
      // LayoutPopdownListviewBinding.bind, and that result, not the raw view, is what the popView
      // field stores.
      id = R.id.popView;
      View popView = ViewBindings.findChildViewById(rootView, id);
      if (popView == null) {
        break missingId;
      }
      LayoutPopdownListviewBinding binding_popView = LayoutPopdownListviewBinding.bind(popView);

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tvBotsFilter;
      SelectPopMenuSingleView tvBotsFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvBotsFilter == null) {
        break missingId;
      }

      id = R.id.tvCurrencyFilter;
      SelectPopMenuSingleView tvCurrencyFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyFilter == null) {
        break missingId;
      }

      id = R.id.viewFilterLine;
      View viewFilterLine = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterLine == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the FrameLayout cast is the last check on
      // the tree.
      return new FragmentStrategyLeadbotDashboardBinding((FrameLayout) rootView, emptyView,
          layoutFilter, binding_popView, recycleView, tvBotsFilter, tvCurrencyFilter,
          viewFilterLine);
    }
    // Example: with emptyView and layoutFilter present but popView absent, id is R.id.popView
    // here, and recycleView and later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
