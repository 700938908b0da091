package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binds the divider, history icon, SlidingScaleTabLayout and SelnenorViewPager of the wallet tab
 * view. Nothing here connects the tab layout to the pager.
 */
public final class LayoutSpotOrderWalletTabviewBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   /**
    * Typed as a plain View, so bind stores the lookup result without a cast and any view class in
    * the layout is accepted under this id.
    */
   @NonNull
   public final View headerDivider;
   @NonNull
   public final ImageView imgHistory;
   /**
    * Typed with the library SlidingScaleTabLayout class, so the layout must use that class or a
    * subclass for the cast in bind to succeed.
    */
   @NonNull
   public final SlidingScaleTabLayout spotOrderTabLayout;
   @NonNull
   public final SelnenorViewPager viewpager;

   private LayoutSpotOrderWalletTabviewBinding(@NonNull LinearLayout rootView, @NonNull View headerDivider, @NonNull ImageView imgHistory, @NonNull SlidingScaleTabLayout spotOrderTabLayout, @NonNull SelnenorViewPager viewpager) {
      this.rootView = rootView;
      this.headerDivider = headerDivider;
      this.imgHistory = imgHistory;
      this.spotOrderTabLayout = spotOrderTabLayout;
      this.viewpager = viewpager;
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static LayoutSpotOrderWalletTabviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
      // parent only supplies layout params; attachToRoot true adds the root afterwards through
      // addView and so needs a non-null parent.
      View root = inflater.inflate(R.layout.layout_spot_order_wallet_tabview, parent, false);
      if (attachToRoot) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static LayoutSpotOrderWalletTabviewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static LayoutSpotOrderWalletTabviewBinding bind(@NonNull View rootView) {
      // id is overwritten before each lookup so the error path knows which one failed; if
      // spot_order_tab_layout is missing, viewpager is never looked up and the message names
      // spot_order_tab_layout.
      int id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider != null) {
         id = R.id.img_history;
         ImageView imgHistory = (ImageView)ViewBindings.findChildViewById(rootView, id);
         if (imgHistory != null) {
            id = R.id.spot_order_tab_layout;
            SlidingScaleTabLayout spotOrderTabLayout = (SlidingScaleTabLayout)ViewBindings.findChildViewById(rootView, id);
            if (spotOrderTabLayout != null) {
               id = R.id.viewpager;
               SelnenorViewPager viewpager = (SelnenorViewPager)ViewBindings.findChildViewById(rootView, id);
               if (viewpager != null) {
                  // Reached only once all four views exist; the cast requires the layout's root to
                  // be a LinearLayout.
                  LinearLayout root = (LinearLayout)rootView;
                  return new LayoutSpotOrderWalletTabviewBinding(root, headerDivider, imgHistory, spotOrderTabLayout, viewpager);
               }
            }
         }
      }

      // getResourceName converts the int id of the first failed lookup into its resource name for
      // the NullPointerException message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
