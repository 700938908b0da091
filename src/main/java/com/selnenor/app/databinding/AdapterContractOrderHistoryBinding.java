/*
 * Holds typed references to the fifteen child views of the adapter_contract_order_history layout,
 * plus its LinearLayout root. The inflate overloads inflate the layout and end in bind, and bind
 * can also wrap a root that is already inflated. bind looks up each child by ID in a fixed order
 * and throws a NullPointerException naming the first one it cannot find; otherwise it builds the
 * instance with every reference in place.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterContractOrderHistoryBinding implements ViewBinding {
  /**
   * The root given to bind and returned by getRoot. No other field refers to it.
   */
  private final LinearLayout rootView;

  public final TextView actionTv;

  public final ImageView filledIv;

  public final TextView filledPriceTitleTv;

  public final TextView filledPriceValueTv;

  public final TextView filledSizeTitleTv;

  public final TextView filledSizeValueTv;

  public final LinearLayout icebergLayout;

  public final TextView icebergSizeTitleTv;

  public final TextView icebergSizeValueTv;

  public final TextView statusTv;

  public final TextView symbolTv;

  public final TextView timeTv;

  public final LinearLayout triggerLayout;

  public final TextView triggerPriceValueTv;

  public final TextView typeTv;

  /**
   * Private, so bind is the only way to build an instance. bind has null-checked each child view
   * before calling here.
   */
  private AdapterContractOrderHistoryBinding(LinearLayout rootView, TextView actionTv,
      ImageView filledIv, TextView filledPriceTitleTv, TextView filledPriceValueTv,
      TextView filledSizeTitleTv, TextView filledSizeValueTv, LinearLayout icebergLayout,
      TextView icebergSizeTitleTv, TextView icebergSizeValueTv, TextView statusTv,
      TextView symbolTv, TextView timeTv, LinearLayout triggerLayout, TextView triggerPriceValueTv,
      TextView typeTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.filledIv = filledIv;
    this.filledPriceTitleTv = filledPriceTitleTv;
    this.filledPriceValueTv = filledPriceValueTv;
    this.filledSizeTitleTv = filledSizeTitleTv;
    this.filledSizeValueTv = filledSizeValueTv;
    this.icebergLayout = icebergLayout;
    this.icebergSizeTitleTv = icebergSizeTitleTv;
    this.icebergSizeValueTv = icebergSizeValueTv;
    this.statusTv = statusTv;
    this.symbolTv = symbolTv;
    this.timeTv = timeTv;
    this.triggerLayout = triggerLayout;
    this.triggerPriceValueTv = triggerPriceValueTv;
    this.typeTv = typeTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root to a
   * hierarchy itself.
   */
  public static AdapterContractOrderHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout parameters match it; attaching
   * happens by addView, and only when attachToParent is true. A null parent with attachToParent
   * true makes addView fail with a NullPointerException.
   */
  public static AdapterContractOrderHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_contract_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root with all fifteen IDs among its descendants. The root is cast only
   * in the final constructor call, so a missing ID is reported before a wrong root type would
   * raise a ClassCastException.
   */
  public static AdapterContractOrderHistoryBinding bind(View rootView) {
    // Kept outside the labeled block so it still holds the failing ID after a break.
    int id;
    missingId: {
      id = R.id.actionTv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.filledIv;
      ImageView filledIv = ViewBindings.findChildViewById(rootView, id);
      if (filledIv == null) {
        break missingId;
      }

      id = R.id.filledPriceTitleTv;
      TextView filledPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (filledPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.filledPriceValueTv;
      TextView filledPriceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (filledPriceValueTv == null) {
        break missingId;
      }

      id = R.id.filledSizeTitleTv;
      TextView filledSizeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (filledSizeTitleTv == null) {
        break missingId;
      }

      id = R.id.filledSizeValueTv;
      TextView filledSizeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (filledSizeValueTv == null) {
        break missingId;
      }

      // For example, if icebergLayout and triggerLayout are both absent, id holds
      // R.id.icebergLayout when the break happens. The exception names icebergLayout, and the
      // later lookups never run.
      id = R.id.icebergLayout;
      LinearLayout icebergLayout = ViewBindings.findChildViewById(rootView, id);
      if (icebergLayout == null) {
        break missingId;
      }

      id = R.id.icebergSizeTitleTv;
      TextView icebergSizeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (icebergSizeTitleTv == null) {
        break missingId;
      }

      id = R.id.icebergSizeValueTv;
      TextView icebergSizeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (icebergSizeValueTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.triggerLayout;
      LinearLayout triggerLayout = ViewBindings.findChildViewById(rootView, id);
      if (triggerLayout == null) {
        break missingId;
      }

      id = R.id.triggerPriceValueTv;
      TextView triggerPriceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceValueTv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Most arguments
      // are TextViews, so a swap would compile but bind the wrong views.
      return new AdapterContractOrderHistoryBinding((LinearLayout) rootView, actionTv, filledIv,
          filledPriceTitleTv, filledPriceValueTv, filledSizeTitleTv, filledSizeValueTv,
          icebergLayout, icebergSizeTitleTv, icebergSizeValueTv, statusTv, symbolTv, timeTv,
          triggerLayout, triggerPriceValueTv, typeTv);
    }
    // Reached only through a break. getResourceName turns the failing ID into a name of the form
    // package:id/entry, so the message shows a readable ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
