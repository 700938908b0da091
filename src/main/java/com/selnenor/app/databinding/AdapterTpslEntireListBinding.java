/*
 * Wraps the adapter_tpsl_entire_list layout, exposing nine child views: cancel and edit buttons as
 * RoundTextView, title and value text pairs for order price, size and trigger price, and a type
 * label. The inflate overloads inflate the layout and pass the root to bind. bind looks up each
 * child in a fixed order, stops at the first missing one and reports it by resource name. Only a
 * fully resolved set of views reaches the private constructor, so every public field is non-null
 * once an instance exists.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterTpslEntireListBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as RoundTextView, so the layout must declare these two ids with that view class for the
   * calls made on them to fit.
   */
  public final RoundTextView cancelTv;

  public final RoundTextView editTv;

  /**
   * Each title field pairs with the value field after it: orderPriceTitleTv with orderPriceTv,
   * sizeTitleTv with sizeTv, triggerPriceTitleTv with triggerPriceTv.
   */
  public final TextView orderPriceTitleTv;

  public final TextView orderPriceTv;

  public final TextView sizeTitleTv;

  public final TextView sizeTv;

  public final TextView triggerPriceTitleTv;

  public final TextView triggerPriceTv;

  public final TextView typeTv;

  private AdapterTpslEntireListBinding(LinearLayout rootView, RoundTextView cancelTv,
      RoundTextView editTv, TextView orderPriceTitleTv, TextView orderPriceTv,
      TextView sizeTitleTv, TextView sizeTv, TextView triggerPriceTitleTv,
      TextView triggerPriceTv, TextView typeTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.editTv = editTv;
    this.orderPriceTitleTv = orderPriceTitleTv;
    this.orderPriceTv = orderPriceTv;
    this.sizeTitleTv = sizeTitleTv;
    this.sizeTv = sizeTv;
    this.triggerPriceTitleTv = triggerPriceTitleTv;
    this.triggerPriceTv = triggerPriceTv;
    this.typeTv = typeTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterTpslEntireListBinding inflate(LayoutInflater inflater) {
    // Uses a null parent with attach false, so the root gets no parent layout params; attach must
    // stay false here, since addView would be called on a null parent.
    return inflate(inflater, null, false);
  }

  public static AdapterTpslEntireListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_tpsl_entire_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterTpslEntireListBinding bind(View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // The checks run in constructor order, which decides which id the error names: with both
    // sizeTv and typeTv absent, sizeTv is reported because it is checked first.
    missingId: {
      id = R.id.cancelTv;
      RoundTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.editTv;
      RoundTextView editTv = ViewBindings.findChildViewById(rootView, id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.orderPriceTitleTv;
      TextView orderPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.orderPriceTv;
      TextView orderPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceTv == null) {
        break missingId;
      }

      id = R.id.sizeTitleTv;
      TextView sizeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTitleTv == null) {
        break missingId;
      }

      id = R.id.sizeTv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.triggerPriceTitleTv;
      TextView triggerPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.triggerPriceTv;
      TextView triggerPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceTv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // Casting the root requires the layout's root to be a LinearLayout; getRoot returns this
      // same object.
      return new AdapterTpslEntireListBinding((LinearLayout) rootView, cancelTv, editTv,
          orderPriceTitleTv, orderPriceTv, sizeTitleTv, sizeTv, triggerPriceTitleTv, triggerPriceTv,
          typeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
