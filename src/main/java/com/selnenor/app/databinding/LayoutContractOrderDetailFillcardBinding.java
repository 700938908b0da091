/*
 * Wraps layout_contract_order_detail_fillcard, whose five rows are all OrderDetailPref views found
 * by ID beneath a LinearLayout root. inflate creates the tree and passes its root to bind. bind
 * looks up the rows in the order exec price, exec quantity, fees, realized pnl, time. It either
 * returns a binding with all five set or throws NullPointerException naming the first ID not
 * found.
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

public final class LayoutContractOrderDetailFillcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OrderDetailPref prefExecPrice;

  @NonNull
  public final OrderDetailPref prefExecQuantity;

  @NonNull
  public final OrderDetailPref prefFees;

  @NonNull
  public final OrderDetailPref prefRealizedPnl;

  @NonNull
  public final OrderDetailPref prefTime;

  /**
   * All five parameters share the type OrderDetailPref, so only their position tells them apart;
   * the call in bind must keep the same order, or a row would be wired to the wrong field with no
   * compile error.
   */
  private LayoutContractOrderDetailFillcardBinding(@NonNull LinearLayout rootView,
      @NonNull OrderDetailPref prefExecPrice, @NonNull OrderDetailPref prefExecQuantity,
      @NonNull OrderDetailPref prefFees, @NonNull OrderDetailPref prefRealizedPnl,
      @NonNull OrderDetailPref prefTime) {
    this.rootView = rootView;
    this.prefExecPrice = prefExecPrice;
    this.prefExecQuantity = prefExecQuantity;
    this.prefFees = prefFees;
    this.prefRealizedPnl = prefRealizedPnl;
    this.prefTime = prefTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContractOrderDetailFillcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the root is added before bind, so a
   * binding failure leaves it attached.
   */
  @NonNull
  public static LayoutContractOrderDetailFillcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_contract_order_detail_fillcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContractOrderDetailFillcardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs here are snake_case while fields are camelCase; the lookup goes only through the R.id
      // constant, so the field name need not match the ID spelling.
      id = R.id.pref_exec_price;
      OrderDetailPref prefExecPrice = ViewBindings.findChildViewById(rootView, id);
      if (prefExecPrice == null) {
        break missingId;
      }

      id = R.id.pref_exec_quantity;
      OrderDetailPref prefExecQuantity = ViewBindings.findChildViewById(rootView, id);
      if (prefExecQuantity == null) {
        break missingId;
      }

      id = R.id.pref_fees;
      OrderDetailPref prefFees = ViewBindings.findChildViewById(rootView, id);
      if (prefFees == null) {
        break missingId;
      }

      id = R.id.pref_realized_pnl;
      OrderDetailPref prefRealizedPnl = ViewBindings.findChildViewById(rootView, id);
      if (prefRealizedPnl == null) {
        break missingId;
      }

      id = R.id.pref_time;
      OrderDetailPref prefTime = ViewBindings.findChildViewById(rootView, id);
      if (prefTime == null) {
        break missingId;
      }

      return new LayoutContractOrderDetailFillcardBinding((LinearLayout) rootView, prefExecPrice,
          prefExecQuantity, prefFees, prefRealizedPnl, prefTime);
    }
    // Reports the last ID assigned before the break, which is the one whose lookup returned null;
    // if pref_fees and pref_time are both absent, only pref_fees is named, because the block exits
    // at its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
