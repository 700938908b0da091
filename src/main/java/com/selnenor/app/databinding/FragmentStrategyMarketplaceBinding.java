/*
 * Inflates or binds the fragment_strategy_marketplace layout and keeps final references to its
 * ConstraintLayout root, a nested binding for the included empty-state view and two RecyclerViews.
 * Both inflate overloads end in bind. bind resolves each child by id in a fixed order. It then
 * either builds the object through the private constructor or throws NullPointerException naming
 * the first id it could not find. Views are not looked up again after construction.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class FragmentStrategyMarketplaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTradeTabEmptyLayoutBinding emptyLayout;

  @NonNull
  public final RecyclerView recyclerMarketPlaceTypeList;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentStrategyMarketplaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTradeTabEmptyLayoutBinding emptyLayout,
      @NonNull RecyclerView recyclerMarketPlaceTypeList, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerMarketPlaceTypeList = recyclerMarketPlaceTypeList;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStrategyMarketplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStrategyMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_strategy_marketplace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing-view exception leaves the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentStrategyMarketplaceBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      LayoutTradeTabEmptyLayoutBinding binding_emptyLayout = LayoutTradeTabEmptyLayoutBinding.bind(emptyLayout);

      id = R.id.recyclerMarketPlaceTypeList;
      RecyclerView recyclerMarketPlaceTypeList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMarketPlaceTypeList == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type fails with
      // ClassCastException rather than the missing-view error.
      return new FragmentStrategyMarketplaceBinding((ConstraintLayout) rootView, binding_emptyLayout,
          recyclerMarketPlaceTypeList, recyclerView);
    }
    // getResourceName yields the full package:type/entry form, so the message reads like
    // ...:id/recyclerView instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
