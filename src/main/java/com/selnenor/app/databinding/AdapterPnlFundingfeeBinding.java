/*
 * Wraps the adapter_pnl_fundingfee layout so callers reach its ten text views through typed final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind, which finds each required child by id and throws on the first one missing. Only a
 * complete set reaches the private constructor, so every field is non-null and fixed for the
 * object's life.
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

public final class AdapterPnlFundingfeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fundingFeeTitleTv;

  @NonNull
  public final TextView fundingFeeValueTv;

  @NonNull
  public final TextView fundingRateTv;

  @NonNull
  public final TextView markPriceTv;

  @NonNull
  public final TextView paymentTypeTv;

  @NonNull
  public final TextView positionSizeTitleTv;

  @NonNull
  public final TextView positionSizeTv;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView typeTv;

  private AdapterPnlFundingfeeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fundingFeeTitleTv, @NonNull TextView fundingFeeValueTv,
      @NonNull TextView fundingRateTv, @NonNull TextView markPriceTv,
      @NonNull TextView paymentTypeTv, @NonNull TextView positionSizeTitleTv,
      @NonNull TextView positionSizeTv, @NonNull TextView symbolTv, @NonNull TextView timeTv,
      @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.fundingFeeTitleTv = fundingFeeTitleTv;
    this.fundingFeeValueTv = fundingFeeValueTv;
    this.fundingRateTv = fundingRateTv;
    this.markPriceTv = markPriceTv;
    this.paymentTypeTv = paymentTypeTv;
    this.positionSizeTitleTv = positionSizeTitleTv;
    this.positionSizeTv = positionSizeTv;
    this.symbolTv = symbolTv;
    this.timeTv = timeTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPnlFundingfeeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPnlFundingfeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's own root, which bind needs, rather than
    // parent, while parent still supplies layout params; attaching is done below only on request,
    // and requesting it with a null parent throws from addView.
    View root = inflater.inflate(R.layout.adapter_pnl_fundingfee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPnlFundingfeeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the resource id of
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.fundingFeeTitleTv;
      // A null result breaks out at once; a view of another type under this id would instead throw
      // ClassCastException on the cast.
      TextView fundingFeeTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fundingFeeTitleTv == null) {
        break missingId;
      }

      id = R.id.fundingFeeValueTv;
      TextView fundingFeeValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fundingFeeValueTv == null) {
        break missingId;
      }

      id = R.id.fundingRateTv;
      TextView fundingRateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fundingRateTv == null) {
        break missingId;
      }

      id = R.id.markPriceTv;
      TextView markPriceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (markPriceTv == null) {
        break missingId;
      }

      id = R.id.paymentTypeTv;
      TextView paymentTypeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeTv == null) {
        break missingId;
      }

      id = R.id.positionSizeTitleTv;
      TextView positionSizeTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (positionSizeTitleTv == null) {
        break missingId;
      }

      id = R.id.positionSizeTv;
      TextView positionSizeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (positionSizeTv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast assumes the layout's top element is a
      // LinearLayout.
      return new AdapterPnlFundingfeeBinding((LinearLayout) rootView, fundingFeeTitleTv,
          fundingFeeValueTv, fundingRateTv, markPriceTv, paymentTypeTv, positionSizeTitleTv,
          positionSizeTv, symbolTv, timeTv, typeTv);
    }
    // Converts the saved id to its full resource name for the message; e.g. a layout lacking
    // timeTv gets here after eight lookups passed, and the message names timeTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
