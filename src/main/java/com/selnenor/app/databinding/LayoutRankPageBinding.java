/*
 * Binds the rank page layout: a CategoryView, a nested no-data binding and a RecyclerView under a
 * LinearLayout root. Inflation builds the tree, and bind resolves the three children in order,
 * wrapping the no-data child in its own binding before it continues. A missing child ends bind
 * with an exception naming it, so a constructed instance always holds all three.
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

import com.selnenor.app.R;

import com.selnenor.app.ui.main.tabmarket.category.CategoryView;

import androidx.viewbinding.ViewBindings;

public final class LayoutRankPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CategoryView categoryView;

  /**
   * A nested binding built from the child view with the nodata id, so that section's own children
   * are reached through it.
   */
  @NonNull
  public final LayoutCommonNoDataBinding nodataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutRankPageBinding(@NonNull LinearLayout rootView,
      @NonNull CategoryView categoryView, @NonNull LayoutCommonNoDataBinding nodataLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.categoryView = categoryView;
    this.nodataLayout = nodataLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the addView below does the attaching and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_rank_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.category_view;
      CategoryView categoryView = (CategoryView) ViewBindings.findChildViewById(rootView, id);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.nodata_layout;
      View nodataLayout = ViewBindings.findChildViewById(rootView, id);
      if (nodataLayout == null) {
        break missingId;
      }
      // Built before the recycler lookup, so if the recycler is missing this nested binding is
      // discarded along with the block.
      LayoutCommonNoDataBinding nodataLayoutBinding = LayoutCommonNoDataBinding.bind(nodataLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; the cast fails otherwise, even when every child was
      // found.
      return new LayoutRankPageBinding((LinearLayout) rootView, categoryView, nodataLayoutBinding,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
