/*
 * Holds typed references to the five OrderDetailPref rows of the spot order fill card and to its
 * LinearLayout root. A caller either inflates layout_spot_order_detail_fillcard through inflate,
 * which passes the new tree to bind, or hands a view tree it already has straight to bind. bind
 * resolves the five ids in a fixed order and builds an instance only when every lookup succeeds,
 * so a returned binding never has a null field.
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
import com.selnenor.app.ui.trade.view.OrderDetailPref;

import androidx.viewbinding.ViewBindings;

public final class LayoutSpotOrderDetailFillcardBinding implements ViewBinding {
   /**
    * Root of the card and the value getRoot returns; bind obtains it by casting the view it was
    * given, so that view must be a LinearLayout.
    */
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final OrderDetailPref prefAmountReceived;
   @NonNull
   public final OrderDetailPref prefAmountSpend;
   @NonNull
   public final OrderDetailPref prefExecPrice;
   @NonNull
   public final OrderDetailPref prefFees;
   @NonNull
   public final OrderDetailPref prefTime;

   /**
    * Private, so instances come only from bind, which has already checked each row for null.
    */
   private LayoutSpotOrderDetailFillcardBinding(@NonNull LinearLayout rootView, @NonNull OrderDetailPref prefAmountReceived, @NonNull OrderDetailPref prefAmountSpend, @NonNull OrderDetailPref prefExecPrice, @NonNull OrderDetailPref prefFees, @NonNull OrderDetailPref prefTime) {
      this.rootView = rootView;
      this.prefAmountReceived = prefAmountReceived;
      this.prefAmountSpend = prefAmountSpend;
      this.prefExecPrice = prefExecPrice;
      this.prefFees = prefFees;
      this.prefTime = prefTime;
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static LayoutSpotOrderDetailFillcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
      View root = inflater.inflate(R.layout.layout_spot_order_detail_fillcard, parent, false);
      if (attachToRoot) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static LayoutSpotOrderDetailFillcardBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, LayoutInflater has nothing to build the root's layout params from, and the
      // caller must add getRoot to a container itself.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static LayoutSpotOrderDetailFillcardBinding bind(@NonNull View rootView) {
      // id always holds the id of the latest lookup, so a failed lookup falls through to the error
      // with that id; for example, if pref_amount_spend is absent, the three later lookups never
      // run and the message names pref_amount_spend.
      int id = R.id.pref_amount_received;
      OrderDetailPref prefAmountReceived = (OrderDetailPref)ViewBindings.findChildViewById(rootView, id);
      if (prefAmountReceived != null) {
         id = R.id.pref_amount_spend;
         OrderDetailPref prefAmountSpend = (OrderDetailPref)ViewBindings.findChildViewById(rootView, id);
         if (prefAmountSpend != null) {
            id = R.id.pref_exec_price;
            OrderDetailPref prefExecPrice = (OrderDetailPref)ViewBindings.findChildViewById(rootView, id);
            if (prefExecPrice != null) {
               id = R.id.pref_fees;
               OrderDetailPref prefFees = (OrderDetailPref)ViewBindings.findChildViewById(rootView, id);
               if (prefFees != null) {
                  id = R.id.pref_time;
                  OrderDetailPref prefTime = (OrderDetailPref)ViewBindings.findChildViewById(rootView, id);
                  if (prefTime != null) {
                     return new LayoutSpotOrderDetailFillcardBinding((LinearLayout)rootView, prefAmountReceived, prefAmountSpend, prefExecPrice, prefFees, prefTime);
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; getResourceName turns the int in id into its
      // resource name for the NullPointerException message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
