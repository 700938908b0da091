/*
 * Binds the LinearLayout root of the no-assets view to its two LinearLayout entries,
 * layout_buy_crypto and layout_deposit. Besides inflate and bind, the spot order empty view's
 * binding calls bind on this layout's included root, so a missing child here makes that outer bind
 * fail too.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSpotOrderNoAssetsBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   /**
    * Both entries are typed as LinearLayout, so bind casts each lookup result to that class.
    */
   @NonNull
   public final LinearLayout layoutBuyCrypto;
   @NonNull
   public final LinearLayout layoutDeposit;

   private LayoutSpotOrderNoAssetsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutBuyCrypto, @NonNull LinearLayout layoutDeposit) {
      this.rootView = rootView;
      this.layoutBuyCrypto = layoutBuyCrypto;
      this.layoutDeposit = layoutDeposit;
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static LayoutSpotOrderNoAssetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
      // parent only shapes layout params during inflation; attachToRoot true adds the root with
      // addView, which requires a non-null parent.
      View root = inflater.inflate(R.layout.layout_spot_order_no_assets, parent, false);
      if (attachToRoot) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static LayoutSpotOrderNoAssetsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static LayoutSpotOrderNoAssetsBinding bind(@NonNull View rootView) {
      // id is reassigned before each of the two lookups, so when one returns null the error
      // reports that id; if layout_buy_crypto is missing, layout_deposit is never looked up.
      int id = R.id.layout_buy_crypto;
      LinearLayout layoutBuyCrypto = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyCrypto != null) {
         id = R.id.layout_deposit;
         LinearLayout layoutDeposit = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
         if (layoutDeposit != null) {
            // The root cast requires the layout's root to be a LinearLayout, the type getRoot
            // returns.
            LinearLayout root = (LinearLayout)rootView;
            return new LayoutSpotOrderNoAssetsBinding(root, layoutBuyCrypto, layoutDeposit);
         }
      }

      // Reached only when a lookup returned null; getResourceName turns id into its resource name
      // for the exception text.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
