/*
 * Binds the layout R.layout.adapter_spot_dca_cycle_list_item, whose root is a
 * RoundConstraintLayout holding six LabelValueItemLayout rows, to typed fields. Both inflate
 * overloads end in bind. Callers may also pass an already inflated root to bind directly. bind
 * looks up the children in a fixed order and throws at the first one it cannot find. Otherwise it
 * builds the holder through the private constructor, so every field of a returned instance refers
 * to a view that was found.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundConstraintLayout;
import com.selnenor.app.R;

import com.selnenor.app.ui.widget.view.LabelValueItemLayout;

public final class AdapterSpotDcaCycleListItemBinding implements ViewBinding {
  /**
   * This is the same view object that was handed to bind, cast to RoundConstraintLayout, and
   * getRoot returns it unchanged.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final LabelValueItemLayout labelValueAction;

  @NonNull
  public final LabelValueItemLayout labelValueAverageCost;

  @NonNull
  public final LabelValueItemLayout labelValueIndex;

  @NonNull
  public final LabelValueItemLayout labelValueInvest;

  @NonNull
  public final LabelValueItemLayout labelValuePnl;

  @NonNull
  public final LabelValueItemLayout labelValueTp;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind calls it
   * only after all six lookups succeed.
   */
  private AdapterSpotDcaCycleListItemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull LabelValueItemLayout labelValueAction,
      @NonNull LabelValueItemLayout labelValueAverageCost,
      @NonNull LabelValueItemLayout labelValueIndex,
      @NonNull LabelValueItemLayout labelValueInvest,
      @NonNull LabelValueItemLayout labelValuePnl,
      @NonNull LabelValueItemLayout labelValueTp) {
    this.rootView = rootView;
    this.labelValueAction = labelValueAction;
    this.labelValueAverageCost = labelValueAverageCost;
    this.labelValueIndex = labelValueIndex;
    this.labelValueInvest = labelValueInvest;
    this.labelValuePnl = labelValuePnl;
    this.labelValueTp = labelValueTp;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSpotDcaCycleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpotDcaCycleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot is false so the call returns the
    // layout's own root; with true it would return the parent, and bind would search the wrong
    // view. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_spot_dca_cycle_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpotDcaCycleListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run in this order, so only the first absent view is reported. For example, if
    // labelValueIndex and labelValueTp are both absent, the first two rows are found, id holds
    // R.id.labelValueIndex at the break, and that name is thrown.
    missingId: {
      id = R.id.labelValueAction;
      LabelValueItemLayout labelValueAction = ViewBindings.findChildViewById(rootView, id);
      if (labelValueAction == null) {
        break missingId;
      }

      id = R.id.labelValueAverageCost;
      LabelValueItemLayout labelValueAverageCost = ViewBindings.findChildViewById(rootView, id);
      if (labelValueAverageCost == null) {
        break missingId;
      }

      id = R.id.labelValueIndex;
      LabelValueItemLayout labelValueIndex = ViewBindings.findChildViewById(rootView, id);
      if (labelValueIndex == null) {
        break missingId;
      }

      id = R.id.labelValueInvest;
      LabelValueItemLayout labelValueInvest = ViewBindings.findChildViewById(rootView, id);
      if (labelValueInvest == null) {
        break missingId;
      }

      id = R.id.labelValuePnl;
      LabelValueItemLayout labelValuePnl = ViewBindings.findChildViewById(rootView, id);
      if (labelValuePnl == null) {
        break missingId;
      }

      id = R.id.labelValueTp;
      LabelValueItemLayout labelValueTp = ViewBindings.findChildViewById(rootView, id);
      if (labelValueTp == null) {
        break missingId;
      }

      // The cast assumes the root is a RoundConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new AdapterSpotDcaCycleListItemBinding((RoundConstraintLayout) rootView,
          labelValueAction, labelValueAverageCost, labelValueIndex, labelValueInvest,
          labelValuePnl, labelValueTp);
    }
    // This point is reached only through a break, so id names the first missing view;
    // getResourceName renders it as a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
