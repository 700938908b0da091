/*
 * Binds the market product list layout to typed fields. These include a category view, a product
 * type selector with its mask view, a loading view, a refreshable list and an empty-state child.
 * Both inflate methods end in bind, which finds each required child by id in a fixed order. It
 * wraps the empty-state child in CommonLayoutEmptyDataBinding and throws on the first id it cannot
 * find. An instance holds final references only, all set once by bind.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.widget.SelnenorLoadingView;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabmarket.category.CategoryView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so only bind creates instances, and all nine child references are
 * checked non-null first.
 */
public final class LayoutMarketProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CategoryView categoryView;

  /**
   * A nested binding rather than a view; the empty-state views are reached through its own fields.
   */
  @NonNull
  public final CommonLayoutEmptyDataBinding emptyView;

  @NonNull
  public final RelativeLayout layoutProductSelect;

  @NonNull
  public final LinearLayout layoutProductType;

  /**
   * Typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View layoutProductTypeMask;

  @NonNull
  public final SelnenorLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvProductType;

  private LayoutMarketProductBinding(@NonNull LinearLayout rootView,
      @NonNull CategoryView categoryView, @NonNull CommonLayoutEmptyDataBinding emptyView,
      @NonNull RelativeLayout layoutProductSelect, @NonNull LinearLayout layoutProductType,
      @NonNull View layoutProductTypeMask, @NonNull SelnenorLoadingView loadingView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvProductType) {
    this.rootView = rootView;
    this.categoryView = categoryView;
    this.emptyView = emptyView;
    this.layoutProductSelect = layoutProductSelect;
    this.layoutProductType = layoutProductType;
    this.layoutProductTypeMask = layoutProductTypeMask;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvProductType = tvProductType;
  }

  /**
   * Returns the LinearLayout root that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static LayoutMarketProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view itself. The root is added with addView only when
   * attachToParent is true, so a null parent in that case throws a NullPointerException.
   */
  @NonNull
  public static LayoutMarketProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_market_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; a different type throws ClassCastException at construction,
   * once every lookup has succeeded.
   */
  @NonNull
  public static LayoutMarketProductBinding bind(@NonNull View rootView) {
    // Holds the id most recently searched, so the error path reports the exact view not found.
    int id;
    missingId: {
      id = R.id.category_view;
      CategoryView categoryView = ViewBindings.findChildViewById(rootView, id);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs only once the empty-state child has been found. That binding's own bind can throw if
      // the child lacks the views it requires.
      CommonLayoutEmptyDataBinding binding_emptyView = CommonLayoutEmptyDataBinding.bind(emptyView);

      id = R.id.layoutProductSelect;
      RelativeLayout layoutProductSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductSelect == null) {
        break missingId;
      }

      id = R.id.layoutProductType;
      LinearLayout layoutProductType = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductType == null) {
        break missingId;
      }

      id = R.id.layoutProductTypeMask;
      View layoutProductTypeMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductTypeMask == null) {
        break missingId;
      }

      id = R.id.loading_view;
      SelnenorLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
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

      id = R.id.tvProductType;
      TextView tvProductType = ViewBindings.findChildViewById(rootView, id);
      if (tvProductType == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the nested empty-state binding is
      // passed in place of the raw view.
      return new LayoutMarketProductBinding((LinearLayout) rootView, categoryView,
          binding_emptyView, layoutProductSelect, layoutProductType, layoutProductTypeMask,
          loadingView, recyclerView, refreshLayout, tvProductType);
    }
    // Worked case: if only the list is missing, the lookups before it pass, id stays
    // R.id.recyclerView, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
