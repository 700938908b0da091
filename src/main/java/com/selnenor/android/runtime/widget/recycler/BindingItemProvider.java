/*
 * TypedItemProvider variant whose holders wrap a binding made by onCreateBinding; its bind calls
 * pass that binding back typed as VB. Both bind overrides cast the holder's binding, so holders
 * must come from this createHolder.
 */
package com.selnenor.android.runtime.widget.recycler;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.List;

/** Item provider whose holders are created from a ViewBinding.
 */

public abstract class BindingItemProvider<VB extends ViewBinding, T> extends TypedItemProvider<T> {

   @Override
   public BaseViewHolder2 createHolder(ViewGroup parent) {
      return new BaseViewHolder2(onCreateBinding(parent));}

   @Override
   public int getItemViewType() {
      // Every subclass reports type 0 unless it overrides this. MultiTypeAdapter keys providers by
      // this value, so a later provider with the same type replaces an earlier one.
      return 0;
      }

   @Override
   public int getLayoutId() {
      // Not used by the binding path, since createHolder is overridden.
      return 0;
      }

   public abstract VB onCreateBinding(ViewGroup parent);
   public abstract void onBindHolder(@NonNull BaseViewHolder2 holder, @NonNull VB binding, @NonNull T model);

   @Override
   public void onBindHolder(@NonNull BaseViewHolder2 holder, @NonNull T model, @NonNull List<Object> payload)
      {
      onBindHolder(holder, holder.<VB>getHolderBinding(), model, payload);
   }

   @Override
   public void onBindHolder(@NonNull BaseViewHolder2 holder, @NonNull T model) {
   onBindHolder(holder, holder.<VB>getHolderBinding(), model);
}

   /**
    * The default partial bind does nothing, so payload-only updates leave the row unchanged.
    */
   public void onBindHolder(@NonNull BaseViewHolder2 holder, @NonNull VB binding, @NonNull T model, @NonNull List<Object> payload) {
   }
}
