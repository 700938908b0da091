/*
 * Holds typed references to the views of the adapter_spot_strategy_list_item layout, so callers
 * can read and set them without repeated lookups. Both inflate overloads build the layout from
 * resources and pass its root to bind. Calling bind directly on an already inflated view takes the
 * same path. bind finds all twenty-five required descendant views by id and only then calls the
 * private constructor, so every public field is non-null once an instance exists. A missing id
 * stops binding with an exception that names that id, so the layout and this class must keep the
 * same ids and view types.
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
import androidx.viewbinding.ViewBindings;

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the item's root
 * through getRoot.
 */
public final class AdapterSpotStrategyListItemBinding implements ViewBinding {
  /**
   * Root of the inflated item. It is kept private and exposed through getRoot, which narrows the
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below refers to a descendant of rootView found by the id of the same name.
   * All are final and are set once in the constructor.
   */
  @NonNull
  public final TextView arbTv;

  @NonNull
  public final LinearLayout editInvestAmountLayout;

  @NonNull
  public final TextView gridsTv;

  @NonNull
  public final TextView investmentAmountTv;

  @NonNull
  public final TextView priceRangeTv;

  @NonNull
  public final LinearLayout realizedPnlLayout;

  @NonNull
  public final TextView realizedTv;

  @NonNull
  public final LinearLayout runningLayout;

  @NonNull
  public final TextView runningTv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final LinearLayout startingConditionLayout;

  @NonNull
  public final TextView startingConditionTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView stopTv;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final LinearLayout totalPNLLayout;

  @NonNull
  public final TextView totalPNLTv;

  @NonNull
  public final ImageView tpslEditIv;

  @NonNull
  public final LinearLayout tpslLayout;

  @NonNull
  public final TextView tpslTv;

  @NonNull
  public final LinearLayout tpslValueLayout;

  @NonNull
  public final ImageView triggerPriceEditIv;

  @NonNull
  public final TextView unRealizedTv;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null
   * there; the constructor itself checks nothing.
   */
  private AdapterSpotStrategyListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView arbTv, @NonNull LinearLayout editInvestAmountLayout,
      @NonNull TextView gridsTv, @NonNull TextView investmentAmountTv,
      @NonNull TextView priceRangeTv, @NonNull LinearLayout realizedPnlLayout,
      @NonNull TextView realizedTv, @NonNull LinearLayout runningLayout, @NonNull TextView runningTv,
      @NonNull ImageView shareIv, @NonNull TextView startTimeTv, @NonNull TextView startTv,
      @NonNull LinearLayout startingConditionLayout, @NonNull TextView startingConditionTv,
      @NonNull TextView statusTv, @NonNull TextView stopTv, @NonNull TextView symbolTv,
      @NonNull LinearLayout totalPNLLayout, @NonNull TextView totalPNLTv,
      @NonNull ImageView tpslEditIv, @NonNull LinearLayout tpslLayout, @NonNull TextView tpslTv,
      @NonNull LinearLayout tpslValueLayout, @NonNull ImageView triggerPriceEditIv,
      @NonNull TextView unRealizedTv) {
    this.rootView = rootView;
    this.arbTv = arbTv;
    this.editInvestAmountLayout = editInvestAmountLayout;
    this.gridsTv = gridsTv;
    this.investmentAmountTv = investmentAmountTv;
    this.priceRangeTv = priceRangeTv;
    this.realizedPnlLayout = realizedPnlLayout;
    this.realizedTv = realizedTv;
    this.runningLayout = runningLayout;
    this.runningTv = runningTv;
    this.shareIv = shareIv;
    this.startTimeTv = startTimeTv;
    this.startTv = startTv;
    this.startingConditionLayout = startingConditionLayout;
    this.startingConditionTv = startingConditionTv;
    this.statusTv = statusTv;
    this.stopTv = stopTv;
    this.symbolTv = symbolTv;
    this.totalPNLLayout = totalPNLLayout;
    this.totalPNLTv = totalPNLTv;
    this.tpslEditIv = tpslEditIv;
    this.tpslLayout = tpslLayout;
    this.tpslTv = tpslTv;
    this.tpslValueLayout = tpslValueLayout;
    this.triggerPriceEditIv = triggerPriceEditIv;
    this.unRealizedTv = unRealizedTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, so whatever holds this binding attaches or
    // measures the whole item through it.
    return rootView;
  }

  @NonNull
  public static AdapterSpotStrategyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to create layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpotStrategyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, while parent still supplies layout params.
    // Attaching by hand below ensures that bind receives the item root itself, not the parent that
    // LayoutInflater.inflate returns when it attaches.
    View root = inflater.inflate(R.layout.adapter_spot_strategy_list_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpotStrategyListItemBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break out of the labelled block, it still holds
    // the id that was not found.
    int id;
    // A break skips the constructor and falls through to the error path below. Leaving the block
    // normally only happens through the return at its end.
    missingId: {
      id = R.id.arbTv;
      // The cast assumes this id sits on a TextView in the layout. A view of another type with the
      // same id throws ClassCastException instead of the missing-view error.
      TextView arbTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (arbTv == null) {
        break missingId;
      }

      // Lookups run in a fixed order. When several ids are absent, only the first one reached is
      // reported; for example, if both editInvestAmountLayout and tpslTv are missing, the message
      // names editInvestAmountLayout.
      id = R.id.editInvestAmountLayout;
      LinearLayout editInvestAmountLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (editInvestAmountLayout == null) {
        break missingId;
      }

      id = R.id.gridsTv;
      TextView gridsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gridsTv == null) {
        break missingId;
      }

      id = R.id.investmentAmountTv;
      TextView investmentAmountTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (investmentAmountTv == null) {
        break missingId;
      }

      id = R.id.priceRangeTv;
      TextView priceRangeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceRangeTv == null) {
        break missingId;
      }

      id = R.id.realizedPnlLayout;
      LinearLayout realizedPnlLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (realizedPnlLayout == null) {
        break missingId;
      }

      id = R.id.realizedTv;
      TextView realizedTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (realizedTv == null) {
        break missingId;
      }

      id = R.id.runningLayout;
      LinearLayout runningLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (runningLayout == null) {
        break missingId;
      }

      id = R.id.runningTv;
      TextView runningTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (runningTv == null) {
        break missingId;
      }

      id = R.id.shareIv;
      ImageView shareIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.startTimeTv;
      TextView startTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.startTv;
      TextView startTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      id = R.id.startingConditionLayout;
      LinearLayout startingConditionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (startingConditionLayout == null) {
        break missingId;
      }

      id = R.id.startingConditionTv;
      TextView startingConditionTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startingConditionTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.stopTv;
      TextView stopTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stopTv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.totalPNLLayout;
      LinearLayout totalPNLLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (totalPNLLayout == null) {
        break missingId;
      }

      id = R.id.totalPNLTv;
      TextView totalPNLTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalPNLTv == null) {
        break missingId;
      }

      // ImageView and LinearLayout lookups follow the same pattern; only the cast target changes.
      id = R.id.tpslEditIv;
      ImageView tpslEditIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tpslEditIv == null) {
        break missingId;
      }

      id = R.id.tpslLayout;
      LinearLayout tpslLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tpslLayout == null) {
        break missingId;
      }

      id = R.id.tpslTv;
      TextView tpslTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tpslTv == null) {
        break missingId;
      }

      id = R.id.tpslValueLayout;
      LinearLayout tpslValueLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tpslValueLayout == null) {
        break missingId;
      }

      id = R.id.triggerPriceEditIv;
      ImageView triggerPriceEditIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceEditIv == null) {
        break missingId;
      }

      id = R.id.unRealizedTv;
      TextView unRealizedTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unRealizedTv == null) {
        break missingId;
      }

      // Casting the root requires the layout's top-level element to be a LinearLayout. Calling
      // bind on any other kind of root throws ClassCastException here.
      return new AdapterSpotStrategyListItemBinding((LinearLayout) rootView, arbTv,
          editInvestAmountLayout, gridsTv, investmentAmountTv, priceRangeTv, realizedPnlLayout,
          realizedTv, runningLayout, runningTv, shareIv, startTimeTv, startTv, startingConditionLayout,
          startingConditionTv, statusTv, stopTv, symbolTv, totalPNLLayout, totalPNLTv, tpslEditIv,
          tpslLayout, tpslTv, tpslValueLayout, triggerPriceEditIv, unRealizedTv);
    }
    // Worked case: if tpslTv is absent, id still equals R.id.tpslTv, and getResourceName yields a
    // name of the form package:id/tpslTv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate and bind never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
