/*
 * Binds the fragment_strategy_list layout, whose root is itself a SmartRefreshLayout. It links the
 * root to an empty view, a ConstraintLayout, an included pop-down list, a RecyclerView, two
 * SelectPopMenuSingleView fields and a plain View. The inflate overloads build the tree and pass
 * it to bind, which looks the children up in field order and throws on the first missing id. The
 * refreshLayout field is not looked up at all: it is the root, so it and getRoot return the same
 * object.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.view.CustomEmptyView;
import com.selnenor.app.ui.widget.SelectPopMenuSingleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentStrategyListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CustomEmptyView emptyView;

  @NonNull
  public final ConstraintLayout layoutFilter;

  @NonNull
  public final LayoutPopdownListviewBinding popView;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Same object as rootView, set from the root cast in bind rather than from an id lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SelectPopMenuSingleView tvBotsFilter;

  @NonNull
  public final SelectPopMenuSingleView tvCurrencyFilter;

  @NonNull
  public final View viewFilterLine;

  private FragmentStrategyListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CustomEmptyView emptyView, @NonNull ConstraintLayout layoutFilter,
      @NonNull LayoutPopdownListviewBinding popView, @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SelectPopMenuSingleView tvBotsFilter,
      @NonNull SelectPopMenuSingleView tvCurrencyFilter, @NonNull View viewFilterLine) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.layoutFilter = layoutFilter;
    this.popView = popView;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.tvBotsFilter = tvBotsFilter;
    this.tvCurrencyFilter = tvCurrencyFilter;
    this.viewFilterLine = viewFilterLine;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStrategyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStrategyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the layout's own root. When
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_strategy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStrategyListBinding bind(@NonNull View rootView) {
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

      id = R.id.popView;
      View popView = ViewBindings.findChildViewById(rootView, id);
      if (popView == null) {
        break missingId;
      }
      // The popView field stores this nested binding, built from the view found under
      // R.id.popView, rather than that view itself.
      LayoutPopdownListviewBinding binding_popView = LayoutPopdownListviewBinding.bind(popView);

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // No lookup and no id update happen here, because the root is the refresh layout. If the
      // root has another type, this cast throws ClassCastException after emptyView through
      // recycleView have already been found.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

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

      // Reached only when all seven id lookups succeed; rootView and refreshLayout are passed the
      // same reference.
      return new FragmentStrategyListBinding((SmartRefreshLayout) rootView, emptyView, layoutFilter,
          binding_popView, recycleView, refreshLayout, tvBotsFilter, tvCurrencyFilter,
          viewFilterLine);
    }
    // id names the failed lookup and never refers to refreshLayout, since that step assigns none.
    // Example: a missing tvCurrencyFilter leaves id at R.id.tvCurrencyFilter, with viewFilterLine
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
