/*
 * Binds the spot DCA cycle item, a ConstraintLayout row, to nine typed child views: a symbol
 * image, six LabelValueItemLayout fields (fee, order type, price, size, status and time), a
 * RoundTextView and a name TextView. inflate builds R.layout.adater_spot_dca_cycle_item and calls
 * bind. bind resolves the nine children by id in a fixed order and builds the binding only when
 * every one is present. A single missing child makes the whole bind fail, and callers get either a
 * full set of non-null views or an exception.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.view.LabelValueItemLayout;

import androidx.viewbinding.ViewBindings;

public final class AdaterSpotDcaCycleItemBinding implements ViewBinding {
  /**
   * Unlike the other row bindings, the root here is a ConstraintLayout, so getRoot and the cast in
   * bind use that type.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivSymbol;

  public final LabelValueItemLayout labelValueFee;

  public final LabelValueItemLayout labelValueOrderType;

  public final LabelValueItemLayout labelValuePrice;

  public final LabelValueItemLayout labelValueSize;

  public final LabelValueItemLayout labelValueStatus;

  public final LabelValueItemLayout labelValueTime;

  public final RoundTextView tvPosSide;

  public final TextView tvSymbolName;

  /**
   * Only bind calls this constructor, after every argument has been checked for null.
   */
  private AdaterSpotDcaCycleItemBinding(ConstraintLayout rootView, ImageView ivSymbol,
      LabelValueItemLayout labelValueFee, LabelValueItemLayout labelValueOrderType,
      LabelValueItemLayout labelValuePrice, LabelValueItemLayout labelValueSize,
      LabelValueItemLayout labelValueStatus, LabelValueItemLayout labelValueTime,
      RoundTextView tvPosSide, TextView tvSymbolName) {
    this.rootView = rootView;
    this.ivSymbol = ivSymbol;
    this.labelValueFee = labelValueFee;
    this.labelValueOrderType = labelValueOrderType;
    this.labelValuePrice = labelValuePrice;
    this.labelValueSize = labelValueSize;
    this.labelValueStatus = labelValueStatus;
    this.labelValueTime = labelValueTime;
    this.tvPosSide = tvPosSide;
    this.tvSymbolName = tvSymbolName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The search order is ivSymbol, the six labelValue ids from Fee to Time, then tvPosSide and
   * tvSymbolName. If labelValueSize is absent, id holds R.id.labelValueSize at the break, the
   * message names it, and the last three lookups never run. A view found under an id but of
   * another class, such as a plain TextView under tvPosSide, fails on assignment with
   * ClassCastException.
   */
  public static AdaterSpotDcaCycleItemBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivSymbol;
      ImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbol == null) {
        break missingId;
      }

      id = R.id.labelValueFee;
      LabelValueItemLayout labelValueFee = ViewBindings.findChildViewById(rootView, id);
      if (labelValueFee == null) {
        break missingId;
      }

      id = R.id.labelValueOrderType;
      LabelValueItemLayout labelValueOrderType = ViewBindings.findChildViewById(rootView, id);
      if (labelValueOrderType == null) {
        break missingId;
      }

      id = R.id.labelValuePrice;
      LabelValueItemLayout labelValuePrice = ViewBindings.findChildViewById(rootView, id);
      if (labelValuePrice == null) {
        break missingId;
      }

      id = R.id.labelValueSize;
      LabelValueItemLayout labelValueSize = ViewBindings.findChildViewById(rootView, id);
      if (labelValueSize == null) {
        break missingId;
      }

      id = R.id.labelValueStatus;
      LabelValueItemLayout labelValueStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelValueStatus == null) {
        break missingId;
      }

      id = R.id.labelValueTime;
      LabelValueItemLayout labelValueTime = ViewBindings.findChildViewById(rootView, id);
      if (labelValueTime == null) {
        break missingId;
      }

      id = R.id.tvPosSide;
      RoundTextView tvPosSide = ViewBindings.findChildViewById(rootView, id);
      if (tvPosSide == null) {
        break missingId;
      }

      id = R.id.tvSymbolName;
      TextView tvSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. A LinearLayout root with all nine children present
      // would still fail here with ClassCastException.
      return new AdaterSpotDcaCycleItemBinding((ConstraintLayout) rootView, ivSymbol, labelValueFee,
          labelValueOrderType, labelValuePrice, labelValueSize, labelValueStatus, labelValueTime,
          tvPosSide, tvSymbolName);
    }
    // This converts the numeric id left by the break into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static AdaterSpotDcaCycleItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdaterSpotDcaCycleItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false, because true would make inflate return parent and bind
    // would search parent for the nine ids. Supplying parent still gives the root layout params
    // suited to it.
    View root = inflater.inflate(R.layout.adater_spot_dca_cycle_item, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // row is added before bind runs, so a missing child throws after the row is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
