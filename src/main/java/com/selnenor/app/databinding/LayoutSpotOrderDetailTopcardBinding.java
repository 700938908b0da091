/*
 * Binds the LinearLayout root of the spot order detail top card to sixteen final child fields:
 * five TextViews, one ImageView, the LinearLayout for the order id and nine OrderDetailPref rows.
 * inflate builds the tree from layout_spot_order_detail_topcard and passes it to bind, and bind
 * can also wrap a tree the caller already has. bind resolves every id in a fixed order and either
 * returns a fully populated binding or throws, naming the first id it could not find.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.trade.view.OrderDetailPref;

import androidx.viewbinding.ViewBindings;

public final class LayoutSpotOrderDetailTopcardBinding implements ViewBinding {
   /**
    * Root of the top card, returned by getRoot; set from a cast in bind, so the layout's root must
    * be a LinearLayout.
    */
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final TextView emptyFillTv;
   @NonNull
   public final OrderDetailPref icebergPref;
   @NonNull
   public final ImageView imgFilled;
   /**
    * orderIdLayout and orderIdTv are resolved as two separate lookups, so each must carry its own
    * id in the layout for bind to succeed.
    */
   @NonNull
   public final LinearLayout orderIdLayout;
   @NonNull
   public final TextView orderIdTv;
   @NonNull
   public final OrderDetailPref prefAmount;
   /**
    * Uses the resource id pref_fees, the same name the fill card binding uses; lookups search only
    * under the rootView passed to bind, so the two bindings do not pick up each other's rows.
    */
   @NonNull
   public final OrderDetailPref prefFees;
   @NonNull
   public final OrderDetailPref prefFillPrice;
   @NonNull
   public final OrderDetailPref prefFilledRemaining;
   @NonNull
   public final OrderDetailPref prefOrderPrice;
   @NonNull
   public final OrderDetailPref prefTime;
   @NonNull
   public final OrderDetailPref prefTriggerPrice;
   @NonNull
   public final OrderDetailPref prefType;
   @NonNull
   public final TextView tvAction;
   @NonNull
   public final TextView tvStatus;
   @NonNull
   public final TextView tvSymbol;

   /**
    * Private, so instances come only from bind after all sixteen views have been found; every
    * argument is stored once in a final field.
    */
   private LayoutSpotOrderDetailTopcardBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyFillTv, @NonNull OrderDetailPref icebergPref, @NonNull ImageView imgFilled, @NonNull LinearLayout orderIdLayout, @NonNull TextView orderIdTv, @NonNull OrderDetailPref prefAmount, @NonNull OrderDetailPref prefFees, @NonNull OrderDetailPref prefFillPrice, @NonNull OrderDetailPref prefFilledRemaining, @NonNull OrderDetailPref prefOrderPrice, @NonNull OrderDetailPref prefTime, @NonNull OrderDetailPref prefTriggerPrice, @NonNull OrderDetailPref prefType, @NonNull TextView tvAction, @NonNull TextView tvStatus, @NonNull TextView tvSymbol) {
      this.rootView = rootView;
      this.emptyFillTv = emptyFillTv;
      this.icebergPref = icebergPref;
      this.imgFilled = imgFilled;
      this.orderIdLayout = orderIdLayout;
      this.orderIdTv = orderIdTv;
      this.prefAmount = prefAmount;
      this.prefFees = prefFees;
      this.prefFillPrice = prefFillPrice;
      this.prefFilledRemaining = prefFilledRemaining;
      this.prefOrderPrice = prefOrderPrice;
      this.prefTime = prefTime;
      this.prefTriggerPrice = prefTriggerPrice;
      this.prefType = prefType;
      this.tvAction = tvAction;
      this.tvStatus = tvStatus;
      this.tvSymbol = tvSymbol;
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static LayoutSpotOrderDetailTopcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
      View root = inflater.inflate(R.layout.layout_spot_order_detail_topcard, parent, false);
      if (attachToRoot) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static LayoutSpotOrderDetailTopcardBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflating with a null parent leaves the root without layout params from a container; the
      // caller is responsible for adding getRoot somewhere.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static LayoutSpotOrderDetailTopcardBinding bind(@NonNull View rootView) {
      // Each lookup result is cast to its field's declared type, so a view found under the right
      // id but of another class fails with ClassCastException rather than the missing-view error;
      // id is overwritten before each lookup so the failure path below knows which one failed.
      int id = R.id.emptyFillTv;
      TextView emptyFillTv = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (emptyFillTv != null) {
         id = R.id.icebergPref;
         OrderDetailPref icebergPref = (OrderDetailPref)ViewBindings.findChildViewById(rootView, id);
         if (icebergPref != null) {
            id = R.id.img_filled;
            ImageView imgFilled = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (imgFilled != null) {
               id = R.id.orderIdLayout;
               LinearLayout orderIdLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
               if (orderIdLayout != null) {
                  id = R.id.orderIdTv;
                  TextView orderIdTv = (TextView)ViewBindings.findChildViewById(rootView, id);
                  if (orderIdTv != null) {
                     id = R.id.pref_amount;
                     OrderDetailPref prefAmount = (OrderDetailPref)ViewBindings.findChildViewById(rootView, id);
                     if (prefAmount != null) {
                        id = R.id.pref_fees;
                        OrderDetailPref prefFees = (OrderDetailPref)ViewBindings.findChildViewById(rootView, id);
                        if (prefFees != null) {
                           id = R.id.pref_fill_price;
                           OrderDetailPref prefFillPrice = (OrderDetailPref)ViewBindings.findChildViewById(rootView, id);
                           if (prefFillPrice != null) {
                              id = R.id.pref_filled_remaining;
                              OrderDetailPref prefFilledRemaining = (OrderDetailPref)ViewBindings.findChildViewById(rootView, id);
                              if (prefFilledRemaining != null) {
                                 id = R.id.pref_order_price;
                                 OrderDetailPref prefOrderPrice = (OrderDetailPref)ViewBindings.findChildViewById(rootView, id);
                                 if (prefOrderPrice != null) {
                                    id = R.id.pref_time;
                                    OrderDetailPref prefTime = (OrderDetailPref)ViewBindings.findChildViewById(rootView, id);
                                    if (prefTime != null) {
                                       id = R.id.pref_trigger_price;
                                       OrderDetailPref prefTriggerPrice = (OrderDetailPref)ViewBindings.findChildViewById(rootView, id);
                                       if (prefTriggerPrice != null) {
                                          id = R.id.pref_type;
                                          OrderDetailPref prefType = (OrderDetailPref)ViewBindings.findChildViewById(rootView, id);
                                          if (prefType != null) {
                                             id = R.id.tv_action;
                                             TextView tvAction = (TextView)ViewBindings.findChildViewById(rootView, id);
                                             if (tvAction != null) {
                                                id = R.id.tv_status;
                                                TextView tvStatus = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                if (tvStatus != null) {
                                                   id = R.id.tv_symbol;
                                                   TextView tvSymbol = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                   if (tvSymbol != null) {
                                                      // Reached only when all sixteen lookups returned
                                                      // non-null; the cast of rootView throws
                                                      // ClassCastException if the layout's root is not a
                                                      // LinearLayout.
                                                      return new LayoutSpotOrderDetailTopcardBinding((LinearLayout)rootView, emptyFillTv, icebergPref, imgFilled, orderIdLayout, orderIdTv, prefAmount, prefFees, prefFillPrice, prefFilledRemaining, prefOrderPrice, prefTime, prefTriggerPrice, prefType, tvAction, tvStatus, tvSymbol);
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached on the first failed lookup, with id still holding that lookup's id; for example,
      // if tv_status is missing, tv_symbol is never looked up and getResourceName yields a name
      // ending in id/tv_status for the NullPointerException message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
