/*
 * Binds a FrameLayout root that holds two included layouts, one for the no-assets state and one
 * for the no-data state, each exposed as its own nested binding. bind finds each include's root by
 * id and passes it to that layout's own bind, so the no-assets binding checks its own two children
 * as part of this call. If any lookup fails, the error names the id that was missing.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSpotOrderEmptyBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;
   /**
    * Nested binding for the include with id layout_no_assets; its root is the included view
    * itself, not a separate wrapper.
    */
   @NonNull
   public final LayoutSpotOrderNoAssetsBinding layoutNoAssets;
   @NonNull
   public final LayoutTradeNoDataBinding layoutNoData;

   private LayoutSpotOrderEmptyBinding(@NonNull FrameLayout rootView, @NonNull LayoutSpotOrderNoAssetsBinding layoutNoAssets, @NonNull LayoutTradeNoDataBinding layoutNoData) {
      this.rootView = rootView;
      this.layoutNoAssets = layoutNoAssets;
      this.layoutNoData = layoutNoData;
   }

   @NonNull
   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static LayoutSpotOrderEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
      // parent only supplies layout params during inflation; attachToRoot true attaches afterwards
      // through addView and needs a non-null parent.
      View root = inflater.inflate(R.layout.layout_spot_order_empty, parent, false);
      if (attachToRoot) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static LayoutSpotOrderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static LayoutSpotOrderEmptyBinding bind(@NonNull View rootView) {
      int id = R.id.layout_no_assets;
      View noAssetsView = ViewBindings.findChildViewById(rootView, id);
      if (noAssetsView != null) {
         // The nested bind runs before layout_no_data is looked up, so a child missing inside the
         // no-assets include throws from LayoutSpotOrderNoAssetsBinding.bind first, naming that
         // child rather than layout_no_data.
         LayoutSpotOrderNoAssetsBinding noAssetsBinding = LayoutSpotOrderNoAssetsBinding.bind(noAssetsView);
         id = R.id.layout_no_data;
         View noDataView = ViewBindings.findChildViewById(rootView, id);
         if (noDataView != null) {
            LayoutTradeNoDataBinding noDataBinding = LayoutTradeNoDataBinding.bind(noDataView);
            // The cast requires the layout's root to be a FrameLayout, matching the return type of
            // getRoot.
            FrameLayout root = (FrameLayout)rootView;
            return new LayoutSpotOrderEmptyBinding(root, noAssetsBinding, noDataBinding);
         }
      }

      // id still holds the include id whose lookup returned null, layout_no_assets or
      // layout_no_data, and getResourceName turns it into the name shown in the exception.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
