/*
 * Binds the layout R.layout.adapter_spot_dca_cycle_list_item_for_index, which has a
 * ConstraintLayout root, to nine typed child views. The children are an ImageView, six
 * LabelValueItemLayout rows, a RoundTextView and a TextView. The inflate overloads inflate the
 * layout and hand its root to bind. bind resolves each child by id in a fixed order and either
 * throws for the first absent one or passes all nine to the private constructor. The resulting
 * instance only holds references; it reads and writes nothing in the views.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import com.selnenor.app.ui.widget.view.LabelValueItemLayout;

public final class AdapterSpotDcaCycleListItemForIndexBinding implements ViewBinding {
  /**
   * This field holds the view given to bind, after the ConstraintLayout cast, and it is returned
   * by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSymbol;

  @NonNull
  public final LabelValueItemLayout labelValueFees;

  @NonNull
  public final LabelValueItemLayout labelValueOrderType;

  @NonNull
  public final LabelValueItemLayout labelValuePrice;

  @NonNull
  public final LabelValueItemLayout labelValueSize;

  @NonNull
  public final LabelValueItemLayout labelValueStatus;

  @NonNull
  public final LabelValueItemLayout labelValueTime;

  @NonNull
  public final RoundTextView tvSide;

  @NonNull
  public final TextView tvSymbol;

  /**
   * The constructor is reachable only from bind, which calls it once all nine views have been
   * found, so no field is ever null.
   */
  private AdapterSpotDcaCycleListItemForIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSymbol, @NonNull LabelValueItemLayout labelValueFees,
      @NonNull LabelValueItemLayout labelValueOrderType,
      @NonNull LabelValueItemLayout labelValuePrice,
      @NonNull LabelValueItemLayout labelValueSize,
      @NonNull LabelValueItemLayout labelValueStatus,
      @NonNull LabelValueItemLayout labelValueTime, @NonNull RoundTextView tvSide,
      @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.ivSymbol = ivSymbol;
    this.labelValueFees = labelValueFees;
    this.labelValueOrderType = labelValueOrderType;
    this.labelValuePrice = labelValuePrice;
    this.labelValueSize = labelValueSize;
    this.labelValueStatus = labelValueStatus;
    this.labelValueTime = labelValueTime;
    this.tvSide = tvSide;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSpotDcaCycleListItemForIndexBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and no attaching, so the caller must add the
    // returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpotDcaCycleListItemForIndexBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root that bind expects.
    // The parent is still used for layout params. Attaching happens by hand afterwards, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_spot_dca_cycle_list_item_for_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpotDcaCycleListItemForIndexBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // The checks run in this order and the first failure wins. For example, if labelValueFees is
    // absent, ivSymbol is found first, the check on labelValueFees breaks with id equal to
    // R.id.labelValueFees, and the seven views after it are never searched.
    missingId: {
      id = R.id.ivSymbol;
      ImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbol == null) {
        break missingId;
      }

      id = R.id.labelValueFees;
      LabelValueItemLayout labelValueFees = ViewBindings.findChildViewById(rootView, id);
      if (labelValueFees == null) {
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

      // findChildViewById returns whatever type is assigned to it. If a view with this id exists
      // but is not a RoundTextView, the assignment throws ClassCastException instead of reaching
      // the missing-id report.
      id = R.id.tvSide;
      RoundTextView tvSide = ViewBindings.findChildViewById(rootView, id);
      if (tvSide == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException after every
      // child lookup has already succeeded.
      return new AdapterSpotDcaCycleListItemForIndexBinding((ConstraintLayout) rootView, ivSymbol,
          labelValueFees, labelValueOrderType, labelValuePrice, labelValueSize, labelValueStatus,
          labelValueTime, tvSide, tvSymbol);
    }
    // The only way here is a break, so id holds the first missing view, and its package:type/entry
    // name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
