/*
 * Binds one row layout with a close image, an index label and two TradeInputEditView fields under
 * a LinearLayout root. bind walks the four ids in a fixed order. It either returns a fully
 * populated binding or throws a NullPointerException naming the first id it could not find.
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
import com.selnenor.app.ui.trade.view.TradeInputEditView;

import androidx.viewbinding.ViewBindings;

public final class LayoutCalEntryPricePositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TradeInputEditView entryPriceEt;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final TradeInputEditView qtyEt;

  private LayoutCalEntryPricePositionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull TradeInputEditView entryPriceEt,
      @NonNull TextView indexTv, @NonNull TradeInputEditView qtyEt) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.entryPriceEt = entryPriceEt;
    this.indexTv = indexTv;
    this.qtyEt = qtyEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalEntryPricePositionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params for the root come only from whatever container it is
    // later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalEntryPricePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as this layout's root instead of the parent; the
    // optional addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_cal_entry_price_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalEntryPricePositionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run closeIv, entryPriceEt, indexTv, qtyEt. entryPriceEt and qtyEt share a type, so
    // only their ids tell them apart, and swapping the ids in the layout would swap the fields
    // without any error.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.entryPriceEt;
      TradeInputEditView entryPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (entryPriceEt == null) {
        break missingId;
      }

      id = R.id.indexTv;
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.qtyEt;
      TradeInputEditView qtyEt = ViewBindings.findChildViewById(rootView, id);
      if (qtyEt == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new LayoutCalEntryPricePositionBinding((LinearLayout) rootView, closeIv, entryPriceEt,
          indexTv, qtyEt);
    }
    // getResourceName turns the stored numeric id back into its package:id/name form for the
    // message, for example the qtyEt entry when only that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
