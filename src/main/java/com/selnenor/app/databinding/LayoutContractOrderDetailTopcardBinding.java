/*
 * Holds typed references to the views of the order detail top card layout, whose root is a
 * LinearLayout. Callers either use an inflate overload, which builds the tree and passes its root
 * to bind, or call bind on a tree that already exists. bind looks up sixteen child views by ID in
 * a fixed order. It constructs the binding only once every lookup has succeeded, so each public
 * field is non-null afterwards. If any lookup fails, it throws a NullPointerException naming the
 * first missing ID instead of returning a partial binding.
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

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.view.OrderDetailPref;

import androidx.viewbinding.ViewBindings;

public final class LayoutContractOrderDetailTopcardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is how callers place the card into a view
   * hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyFillTv;

  /**
   * Eight fields share the OrderDetailPref type, so nothing but the ID each was bound from tells
   * them apart. Swapping two of those IDs in the layout would silently swap what the fields point
   * to.
   */
  @NonNull
  public final OrderDetailPref icebergPref;

  @NonNull
  public final LinearLayout orderIdLayout;

  @NonNull
  public final TextView orderIdTv;

  @NonNull
  public final OrderDetailPref prefFillPrice;

  @NonNull
  public final OrderDetailPref prefFilledRemaining;

  @NonNull
  public final OrderDetailPref prefOrderPrice;

  @NonNull
  public final OrderDetailPref prefRealizedPnl;

  @NonNull
  public final OrderDetailPref prefSize;

  @NonNull
  public final OrderDetailPref prefTime;

  @NonNull
  public final OrderDetailPref prefTriggerPrice;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final RoundTextView typeTv;

  /**
   * Private, so instances come only from bind, which supplies a non-null value for every argument.
   * The constructor itself does no checks and only stores the references.
   */
  private LayoutContractOrderDetailTopcardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyFillTv, @NonNull OrderDetailPref icebergPref,
      @NonNull LinearLayout orderIdLayout, @NonNull TextView orderIdTv,
      @NonNull OrderDetailPref prefFillPrice, @NonNull OrderDetailPref prefFilledRemaining,
      @NonNull OrderDetailPref prefOrderPrice, @NonNull OrderDetailPref prefRealizedPnl,
      @NonNull OrderDetailPref prefSize, @NonNull OrderDetailPref prefTime,
      @NonNull OrderDetailPref prefTriggerPrice, @NonNull ImageView statusIv,
      @NonNull TextView statusTv, @NonNull TextView tvAction, @NonNull TextView tvSymbol,
      @NonNull RoundTextView typeTv) {
    this.rootView = rootView;
    this.emptyFillTv = emptyFillTv;
    this.icebergPref = icebergPref;
    this.orderIdLayout = orderIdLayout;
    this.orderIdTv = orderIdTv;
    this.prefFillPrice = prefFillPrice;
    this.prefFilledRemaining = prefFilledRemaining;
    this.prefOrderPrice = prefOrderPrice;
    this.prefRealizedPnl = prefRealizedPnl;
    this.prefSize = prefSize;
    this.prefTime = prefTime;
    this.prefTriggerPrice = prefTriggerPrice;
    this.statusIv = statusIv;
    this.statusTv = statusTv;
    this.tvAction = tvAction;
    this.tvSymbol = tvSymbol;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContractOrderDetailTopcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    // The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContractOrderDetailTopcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's own root, which bind needs,
    // rather than the parent. A given parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_contract_order_detail_topcard, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. Attachment happens before bind, so a bind failure leaves the view already added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContractOrderDetailTopcardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // For example, if both icebergPref and typeTv are absent, only icebergPref is reported,
    // because its lookup comes first and the break skips the rest.
    missingId: {
      id = R.id.emptyFillTv;
      TextView emptyFillTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyFillTv == null) {
        break missingId;
      }

      id = R.id.icebergPref;
      OrderDetailPref icebergPref = ViewBindings.findChildViewById(rootView, id);
      if (icebergPref == null) {
        break missingId;
      }

      id = R.id.orderIdLayout;
      LinearLayout orderIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderIdLayout == null) {
        break missingId;
      }

      id = R.id.orderIdTv;
      TextView orderIdTv = ViewBindings.findChildViewById(rootView, id);
      if (orderIdTv == null) {
        break missingId;
      }

      id = R.id.pref_fill_price;
      OrderDetailPref prefFillPrice = ViewBindings.findChildViewById(rootView, id);
      if (prefFillPrice == null) {
        break missingId;
      }

      id = R.id.pref_filled_remaining;
      OrderDetailPref prefFilledRemaining = ViewBindings.findChildViewById(rootView, id);
      if (prefFilledRemaining == null) {
        break missingId;
      }

      id = R.id.pref_order_price;
      OrderDetailPref prefOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (prefOrderPrice == null) {
        break missingId;
      }

      id = R.id.pref_realized_pnl;
      OrderDetailPref prefRealizedPnl = ViewBindings.findChildViewById(rootView, id);
      if (prefRealizedPnl == null) {
        break missingId;
      }

      id = R.id.pref_size;
      OrderDetailPref prefSize = ViewBindings.findChildViewById(rootView, id);
      if (prefSize == null) {
        break missingId;
      }

      id = R.id.pref_time;
      OrderDetailPref prefTime = ViewBindings.findChildViewById(rootView, id);
      if (prefTime == null) {
        break missingId;
      }

      id = R.id.pref_trigger_price;
      OrderDetailPref prefTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (prefTriggerPrice == null) {
        break missingId;
      }

      id = R.id.statusIv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.typeTv;
      RoundTextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast requires the passed root
      // to be a LinearLayout, such as the root produced by inflate, and throws ClassCastException
      // otherwise.
      return new LayoutContractOrderDetailTopcardBinding((LinearLayout) rootView, emptyFillTv,
          icebergPref, orderIdLayout, orderIdTv, prefFillPrice, prefFilledRemaining, prefOrderPrice,
          prefRealizedPnl, prefSize, prefTime, prefTriggerPrice, statusIv, statusTv, tvAction,
          tvSymbol, typeTv);
    }
    // Converts the numeric ID into its full resource name in package:type/entry form, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
