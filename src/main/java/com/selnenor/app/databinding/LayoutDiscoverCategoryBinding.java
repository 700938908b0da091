/*
 * Binds the discover category layout: a RecyclerView and an included no-data layout under a
 * LinearLayout root. Both inflate overloads end in bind. bind wraps the included layout through
 * LayoutCommonNoDataBinding.bind before it looks up the RecyclerView.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutDiscoverCategoryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LayoutCommonNoDataBinding nodataLayout;

  public final RecyclerView recyclerView;

  private LayoutDiscoverCategoryBinding(LinearLayout rootView,
      LayoutCommonNoDataBinding nodataLayout, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.nodataLayout = nodataLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutDiscoverCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutDiscoverCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters without adding the
    // root. The root is attached below only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_discover_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDiscoverCategoryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.nodata_layout;
      View nodataLayout = ViewBindings.findChildViewById(rootView, id);
      if (nodataLayout == null) {
        break missingId;
      }
      // The nested binding is built before recyclerView is checked. If recyclerView then turns out
      // to be missing, this binding is dropped and the thrown message names recyclerView instead.
      LayoutCommonNoDataBinding binding_nodataLayout = LayoutCommonNoDataBinding.bind(nodataLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new LayoutDiscoverCategoryBinding((LinearLayout) rootView, binding_nodataLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
