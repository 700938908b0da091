/*
 * Inflates or wraps the view_fin_child layout and holds typed references to its three required
 * children, so callers avoid repeated view lookups. Both inflate overloads end in bind. bind does
 * each lookup once and fills the final fields through the private constructor. It throws before
 * returning if any child is absent, so a returned binding never holds a null view.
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
import com.selnenor.app.ui.view.CustomEmptyView;

import androidx.viewbinding.ViewBindings;

public final class ViewFinChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CategoryView childCategoryView;

  @NonNull
  public final CustomEmptyView emptyLayout;

  @NonNull
  public final NoInterceptRecyclerView recyclerView;

  private ViewFinChildBinding(@NonNull LinearLayout rootView,
      @NonNull CategoryView childCategoryView, @NonNull CustomEmptyView emptyLayout,
      @NonNull NoInterceptRecyclerView recyclerView) {
    this.rootView = rootView;
    this.childCategoryView = childCategoryView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFinChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFinChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent must be false whenever parent is null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_fin_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFinChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if childCategoryView is
    // found but empty_layout is not, id still holds R.id.empty_layout when the block exits, and
    // recyclerView is never searched.
    missingId: {
      id = R.id.childCategoryView;
      CategoryView childCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (childCategoryView == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      CustomEmptyView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NoInterceptRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ViewFinChildBinding((LinearLayout) rootView, childCategoryView, emptyLayout,
          recyclerView);
    }
    // getResourceName gives the failing id in package:type/entry form, and that text becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
