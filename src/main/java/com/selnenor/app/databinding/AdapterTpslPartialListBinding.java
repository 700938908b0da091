/*
 * Wraps the adapter_tpsl_partial_list layout, exposing cancel and edit buttons as RoundTextView,
 * title and value text pairs for order price, size and trigger price, and a pnlTv text view. The
 * view set matches the entire-list binding except that pnlTv takes the place of typeTv. The
 * inflate overloads inflate the layout and pass the root to bind, which resolves all nine children
 * before building the holder, so no public field is null on a built instance.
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

public final class AdapterTpslPartialListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RoundTextView cancelTv;

  public final RoundTextView editTv;

  public final TextView orderPriceTitleTv;

  public final TextView orderPriceTv;

  /**
   * pnlTv sits between the order price pair and the size pair, and the constructor argument order
   * follows the same sequence.
   */
  public final TextView pnlTv;

  public final TextView sizeTitleTv;

  public final TextView sizeTv;

  public final TextView triggerPriceTitleTv;

  public final TextView triggerPriceTv;

  private AdapterTpslPartialListBinding(LinearLayout rootView, RoundTextView cancelTv,
      RoundTextView editTv, TextView orderPriceTitleTv, TextView orderPriceTv, TextView pnlTv,
      TextView sizeTitleTv, TextView sizeTv, TextView triggerPriceTitleTv,
      TextView triggerPriceTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.editTv = editTv;
    this.orderPriceTitleTv = orderPriceTitleTv;
    this.orderPriceTv = orderPriceTv;
    this.pnlTv = pnlTv;
    this.sizeTitleTv = sizeTitleTv;
    this.sizeTv = sizeTv;
    this.triggerPriceTitleTv = triggerPriceTitleTv;
    this.triggerPriceTv = triggerPriceTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterTpslPartialListBinding inflate(LayoutInflater inflater) {
    // The single-argument form gives a null parent, so the root gets no parent layout params and
    // is never attached.
    return inflate(inflater, null, false);
  }

  public static AdapterTpslPartialListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without being attached, so the inflater returns the root
    // itself rather than the parent; addView attaches it only when asked.
    View root = inflater.inflate(R.layout.adapter_tpsl_partial_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterTpslPartialListBinding bind(View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Lookups follow field order; if pnlTv and sizeTv are both missing, the error names pnlTv
    // because it is checked first.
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

      id = R.id.pnlTv;
      TextView pnlTv = ViewBindings.findChildViewById(rootView, id);
      if (pnlTv == null) {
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

      // The root must be a LinearLayout for this cast to succeed; the same object is later
      // returned by getRoot.
      return new AdapterTpslPartialListBinding((LinearLayout) rootView, cancelTv, editTv,
          orderPriceTitleTv, orderPriceTv, pnlTv, sizeTitleTv, sizeTv, triggerPriceTitleTv,
          triggerPriceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
