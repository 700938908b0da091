/*
 * Binds the LinearLayout root of one spot order list row to ten TextView fields covering action,
 * symbol, time, amounts, order price, trigger title and price, and a cancel label. inflate builds
 * the row from layout_spot_order_list_item and passes it to bind, and code that already has a row
 * view can call bind on it directly. bind resolves the ten ids one after another and returns a
 * binding only when all of them are found; otherwise it throws with the name of the first missing
 * id. Every field is final, so one binding stays tied to one row view.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSpotOrderListItemBinding implements ViewBinding {
   /**
    * Row root returned by getRoot; obtained in bind by casting, so the row layout's root must be a
    * LinearLayout.
    */
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final TextView txtSpotOrderListAction;
   /**
    * The Amonut spelling is part of both the field name and the resource id
    * txt_spot_order_list_amonut_filled, so renaming the id in the layout alone would break the
    * lookup in bind.
    */
   @NonNull
   public final TextView txtSpotOrderListAmonutFilled;
   @NonNull
   public final TextView txtSpotOrderListAmonutHint;
   @NonNull
   public final TextView txtSpotOrderListAmonutTotal;
   @NonNull
   public final TextView txtSpotOrderListCancel;
   @NonNull
   public final TextView txtSpotOrderListOrderPrice;
   @NonNull
   public final TextView txtSpotOrderListSymbol;
   @NonNull
   public final TextView txtSpotOrderListTime;
   /**
    * The two trigger fields use ids starting txt_spot_order_trigger rather than
    * txt_spot_order_list, so they must be renamed separately from the other eight.
    */
   @NonNull
   public final TextView txtSpotOrderTriggerPrice;
   @NonNull
   public final TextView txtSpotOrderTriggerTitle;

   /**
    * Private, so a row binding can be created only through bind, after all ten TextViews have been
    * found.
    */
   private LayoutSpotOrderListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtSpotOrderListAction, @NonNull TextView txtSpotOrderListAmonutFilled, @NonNull TextView txtSpotOrderListAmonutHint, @NonNull TextView txtSpotOrderListAmonutTotal, @NonNull TextView txtSpotOrderListCancel, @NonNull TextView txtSpotOrderListOrderPrice, @NonNull TextView txtSpotOrderListSymbol, @NonNull TextView txtSpotOrderListTime, @NonNull TextView txtSpotOrderTriggerPrice, @NonNull TextView txtSpotOrderTriggerTitle) {
      this.rootView = rootView;
      this.txtSpotOrderListAction = txtSpotOrderListAction;
      this.txtSpotOrderListAmonutFilled = txtSpotOrderListAmonutFilled;
      this.txtSpotOrderListAmonutHint = txtSpotOrderListAmonutHint;
      this.txtSpotOrderListAmonutTotal = txtSpotOrderListAmonutTotal;
      this.txtSpotOrderListCancel = txtSpotOrderListCancel;
      this.txtSpotOrderListOrderPrice = txtSpotOrderListOrderPrice;
      this.txtSpotOrderListSymbol = txtSpotOrderListSymbol;
      this.txtSpotOrderListTime = txtSpotOrderListTime;
      this.txtSpotOrderTriggerPrice = txtSpotOrderTriggerPrice;
      this.txtSpotOrderTriggerTitle = txtSpotOrderTriggerTitle;
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static LayoutSpotOrderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
      // Inflated with attachToRoot false so parent only supplies layout params; with attachToRoot
      // true the row is attached afterwards through addView, so parent must then be non-null.
      View root = inflater.inflate(R.layout.layout_spot_order_list_item, parent, false);
      if (attachToRoot) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static LayoutSpotOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
      // A null parent means the row gets no layout params from a container and is not attached
      // anywhere.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static LayoutSpotOrderListItemBinding bind(@NonNull View rootView) {
      // Lookups run in a fixed order with id updated before each, so a failure stops further
      // lookups; for example, if txt_spot_order_list_cancel is absent, the order price, symbol,
      // time and trigger lookups never run and id still names the cancel view.
      int id = R.id.txt_spot_order_list_action;
      TextView txtSpotOrderListAction = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (txtSpotOrderListAction != null) {
         id = R.id.txt_spot_order_list_amonut_filled;
         TextView txtSpotOrderListAmonutFilled = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (txtSpotOrderListAmonutFilled != null) {
            id = R.id.txt_spot_order_list_amonut_hint;
            TextView txtSpotOrderListAmonutHint = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (txtSpotOrderListAmonutHint != null) {
               id = R.id.txt_spot_order_list_amonut_total;
               TextView txtSpotOrderListAmonutTotal = (TextView)ViewBindings.findChildViewById(rootView, id);
               if (txtSpotOrderListAmonutTotal != null) {
                  id = R.id.txt_spot_order_list_cancel;
                  TextView txtSpotOrderListCancel = (TextView)ViewBindings.findChildViewById(rootView, id);
                  if (txtSpotOrderListCancel != null) {
                     id = R.id.txt_spot_order_list_order_price;
                     TextView txtSpotOrderListOrderPrice = (TextView)ViewBindings.findChildViewById(rootView, id);
                     if (txtSpotOrderListOrderPrice != null) {
                        id = R.id.txt_spot_order_list_symbol;
                        TextView txtSpotOrderListSymbol = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (txtSpotOrderListSymbol != null) {
                           id = R.id.txt_spot_order_list_time;
                           TextView txtSpotOrderListTime = (TextView)ViewBindings.findChildViewById(rootView, id);
                           if (txtSpotOrderListTime != null) {
                              id = R.id.txt_spot_order_trigger_price;
                              TextView txtSpotOrderTriggerPrice = (TextView)ViewBindings.findChildViewById(rootView, id);
                              if (txtSpotOrderTriggerPrice != null) {
                                 id = R.id.txt_spot_order_trigger_title;
                                 TextView txtSpotOrderTriggerTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                 if (txtSpotOrderTriggerTitle != null) {
                                    // Reached only after all ten lookups returned non-null; each
                                    // result was already cast to TextView, so a view of another
                                    // type under one of these ids fails with ClassCastException
                                    // instead.
                                    return new LayoutSpotOrderListItemBinding((LinearLayout)rootView, txtSpotOrderListAction, txtSpotOrderListAmonutFilled, txtSpotOrderListAmonutHint, txtSpotOrderListAmonutTotal, txtSpotOrderListCancel, txtSpotOrderListOrderPrice, txtSpotOrderListSymbol, txtSpotOrderListTime, txtSpotOrderTriggerPrice, txtSpotOrderTriggerTitle);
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

      // Reached on the first null lookup; getResourceName converts the int in id to its resource
      // name for the NullPointerException message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
