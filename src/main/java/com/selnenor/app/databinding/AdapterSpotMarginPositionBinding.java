/*
 * Holds typed references to the views of the adapter_spot_margin_position layout: a LinearLayout
 * row with a coin image, name labels, a dashed liquidation-price title, value texts, and borrow,
 * repay and trade labels. inflate builds the row and passes it to bind. bind finds and casts each
 * of the twelve required children, then calls the private constructor. Any id absent from the
 * layout makes bind throw, so an existing binding never holds a null view.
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
import com.selnenor.app.ui.widget.DashTextView;

import androidx.viewbinding.ViewBindings;

public final class AdapterSpotMarginPositionBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the layout root to LinearLayout, so the root element must
   * be of that type.
   */
  private final LinearLayout rootView;

  public final TextView borrowTv;

  public final TextView coinFullNameTv;

  public final ImageView coinIv;

  public final TextView coinNameTv;

  /**
   * DashTextView is the app's own widget from its ui.widget package. bind casts the view with this
   * id to that class, so a plain TextView here fails with ClassCastException.
   */
  public final DashTextView liqPriceTitleTv;

  public final TextView liqPriceValueTv;

  public final TextView positionValueTv;

  public final TextView rateTv;

  public final TextView repayTv;

  public final TextView tradeTv;

  public final TextView valueTitleTv;

  public final TextView valueValueTv;

  /**
   * Only stores references. bind has already checked each one for null before calling.
   */
  private AdapterSpotMarginPositionBinding(LinearLayout rootView, TextView borrowTv,
      TextView coinFullNameTv, ImageView coinIv, TextView coinNameTv,
      DashTextView liqPriceTitleTv, TextView liqPriceValueTv, TextView positionValueTv,
      TextView rateTv, TextView repayTv, TextView tradeTv, TextView valueTitleTv,
      TextView valueValueTv) {
    this.rootView = rootView;
    this.borrowTv = borrowTv;
    this.coinFullNameTv = coinFullNameTv;
    this.coinIv = coinIv;
    this.coinNameTv = coinNameTv;
    this.liqPriceTitleTv = liqPriceTitleTv;
    this.liqPriceValueTv = liqPriceValueTv;
    this.positionValueTv = positionValueTv;
    this.rateTv = rateTv;
    this.repayTv = repayTv;
    this.tradeTv = tradeTv;
    this.valueTitleTv = valueTitleTv;
    this.valueValueTv = valueValueTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterSpotMarginPositionBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  public static AdapterSpotMarginPositionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and passes parent only for layout params. root is therefore the
    // row itself, and the optional attach below adds it explicitly.
    View root = inflater.inflate(R.layout.adapter_spot_margin_position, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids in field order and stops at the first missing one, so a layout missing several
   * children reports just the earliest.
   */
  public static AdapterSpotMarginPositionBinding bind(View rootView) {
    // A missing child breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.borrowTv;
      TextView borrowTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (borrowTv == null) {
        break missingId;
      }

      id = R.id.coinFullNameTv;
      TextView coinFullNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coinFullNameTv == null) {
        break missingId;
      }

      id = R.id.coinIv;
      // coinIv is cast to ImageView. A view of another class under this id raises
      // ClassCastException before the null check is reached.
      ImageView coinIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coinIv == null) {
        break missingId;
      }

      id = R.id.coinNameTv;
      TextView coinNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coinNameTv == null) {
        break missingId;
      }

      id = R.id.liqPriceTitleTv;
      DashTextView liqPriceTitleTv = (DashTextView) ViewBindings.findChildViewById(rootView, id);
      if (liqPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.liqPriceValueTv;
      TextView liqPriceValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liqPriceValueTv == null) {
        break missingId;
      }

      id = R.id.positionValueTv;
      TextView positionValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (positionValueTv == null) {
        break missingId;
      }

      id = R.id.rateTv;
      TextView rateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rateTv == null) {
        break missingId;
      }

      id = R.id.repayTv;
      TextView repayTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (repayTv == null) {
        break missingId;
      }

      id = R.id.tradeTv;
      TextView tradeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tradeTv == null) {
        break missingId;
      }

      id = R.id.valueTitleTv;
      TextView valueTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueTitleTv == null) {
        break missingId;
      }

      id = R.id.valueValueTv;
      TextView valueValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueValueTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed.
      return new AdapterSpotMarginPositionBinding((LinearLayout) rootView, borrowTv,
          coinFullNameTv, coinIv, coinNameTv, liqPriceTitleTv, liqPriceValueTv, positionValueTv,
          rateTv, repayTv, tradeTv, valueTitleTv, valueValueTv);
    }
    // id still holds the failing child's id. Example: with borrowTv, coinFullNameTv and coinIv
    // present but coinNameTv absent, the message names R.id.coinNameTv by its package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
