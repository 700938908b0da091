/*
 * Inflates or wraps view_slide_symbol_list and holds typed references to five required children.
 * These are a category view, an empty-state view, two lists and an included title layout, which is
 * wrapped in its own LayoutSlideMarketFilterTitleBinding. Both inflate overloads end in bind. bind
 * looks up the direct children first, then binds the included layout's view, and throws on the
 * first absent id, so a returned binding never has a null field.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.widget.recycler.NoInterceptRecyclerView;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabmarket.category.CategoryView;
import com.selnenor.app.ui.widget.CommonEmptyStateView;

import androidx.viewbinding.ViewBindings;

public final class ViewSlideSymbolListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CategoryView childCategoryView;

  @NonNull
  public final CommonEmptyStateView emptyLayout;

  @NonNull
  public final NoInterceptRecyclerView recyclerView;

  @NonNull
  public final NoInterceptRecyclerView searchRecyclerView;

  @NonNull
  public final LayoutSlideMarketFilterTitleBinding slideMarketTitleLayout;

  private ViewSlideSymbolListBinding(@NonNull LinearLayout rootView,
      @NonNull CategoryView childCategoryView, @NonNull CommonEmptyStateView emptyLayout,
      @NonNull NoInterceptRecyclerView recyclerView,
      @NonNull NoInterceptRecyclerView searchRecyclerView,
      @NonNull LayoutSlideMarketFilterTitleBinding slideMarketTitleLayout) {
    this.rootView = rootView;
    this.childCategoryView = childCategoryView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.searchRecyclerView = searchRecyclerView;
    this.slideMarketTitleLayout = slideMarketTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSlideSymbolListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSlideSymbolListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attachment is manual below. attachToParent must be
    // false when parent is null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_slide_symbol_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSlideSymbolListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if recyclerView is
    // missing, id holds R.id.recyclerView at the break, and searchRecyclerView and the title
    // layout are never searched.
    missingId: {
      id = R.id.childCategoryView;
      CategoryView childCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (childCategoryView == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      CommonEmptyStateView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NoInterceptRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      NoInterceptRecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.slideMarketTitleLayout;
      // Fetched as a plain View because it is only the anchor for the nested binding stored in the
      // field.
      View slideMarketTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideMarketTitleLayout == null) {
        break missingId;
      }
      // This runs only once the four direct lookups have succeeded. Its own lookups search beneath
      // this included view, not across the whole root.
      LayoutSlideMarketFilterTitleBinding binding__slideMarketTitle = LayoutSlideMarketFilterTitleBinding.bind(slideMarketTitleLayout);

      // The cast requires a LinearLayout root, or a ClassCastException is thrown.
      return new ViewSlideSymbolListBinding((LinearLayout) rootView, childCategoryView, emptyLayout,
          recyclerView, searchRecyclerView, binding__slideMarketTitle);
    }
    // The failing id is turned into package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
