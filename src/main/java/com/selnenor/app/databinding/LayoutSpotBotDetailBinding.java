/*
 * Binds the layout_spot_bot_detail layout, whose root is a LinearLayout, to fifteen typed fields:
 * one LinearLayout and fourteen TextViews. The inflate overloads create the tree and pass its root
 * to bind, which finds each child by id in the order the fields are declared. Only after all
 * fifteen are found does it build the binding; the first absent id ends binding with a
 * NullPointerException that names it. The fields are final and set once by the constructor, so a
 * binding keeps pointing at the same views for its whole life.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutSpotBotDetailBinding implements ViewBinding {
  /**
   * The LinearLayout that bind was given, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView amountPerGridTv;

  @NonNull
  public final TextView arbNumTv;

  @NonNull
  public final TextView entryPriceTv;

  @NonNull
  public final TextView gridQuantityTv;

  @NonNull
  public final TextView investmentAmountTv;

  @NonNull
  public final TextView priceRangeTv;

  @NonNull
  public final TextView profitPerGridTv;

  @NonNull
  public final TextView sellAllStopTv;

  @NonNull
  public final TextView startingConditionTv;

  @NonNull
  public final TextView stopConditionTv;

  @NonNull
  public final TextView tpslActionTv;

  @NonNull
  public final TextView tpslTv;

  @NonNull
  public final TextView transNumTv;

  @NonNull
  public final TextView triggerPriceTv;

  /**
   * Private so that every instance comes from bind, which supplies non-null views only.
   */
  private LayoutSpotBotDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull TextView amountPerGridTv,
      @NonNull TextView arbNumTv, @NonNull TextView entryPriceTv, @NonNull TextView gridQuantityTv,
      @NonNull TextView investmentAmountTv, @NonNull TextView priceRangeTv,
      @NonNull TextView profitPerGridTv, @NonNull TextView sellAllStopTv,
      @NonNull TextView startingConditionTv, @NonNull TextView stopConditionTv,
      @NonNull TextView tpslActionTv, @NonNull TextView tpslTv, @NonNull TextView transNumTv,
      @NonNull TextView triggerPriceTv) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.amountPerGridTv = amountPerGridTv;
    this.arbNumTv = arbNumTv;
    this.entryPriceTv = entryPriceTv;
    this.gridQuantityTv = gridQuantityTv;
    this.investmentAmountTv = investmentAmountTv;
    this.priceRangeTv = priceRangeTv;
    this.profitPerGridTv = profitPerGridTv;
    this.sellAllStopTv = sellAllStopTv;
    this.startingConditionTv = startingConditionTv;
    this.stopConditionTv = stopConditionTv;
    this.tpslActionTv = tpslActionTv;
    this.tpslTv = tpslTv;
    this.transNumTv = transNumTv;
    this.triggerPriceTv = triggerPriceTv;
  }

  /**
   * Gives the top of the bound tree; adding this view to a container shows the whole layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent; layout_ attributes on the XML root are not applied,
   * since there is no parent to build layout params from.
   */
  @NonNull
  public static LayoutSpotBotDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static LayoutSpotBotDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout root itself, which bind
    // expects; parent is still passed so the root gets layout params of parent's type.
    View root = inflater.inflate(R.layout.layout_spot_bot_detail, parent, false);
    // Adding the root after inflating keeps bind working on the layout's own root instead of the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a view that was inflated elsewhere from this layout; each lookup scans the
   * descendants of rootView for the id.
   */
  @NonNull
  public static LayoutSpotBotDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each check below sets id before its lookup, so on a break id names the view that was not
    // found. For example, if actionLayout and amountPerGridTv are found but arbNumTv is not, the
    // exception names arbNumTv.
    missingId: {
      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.amountPerGridTv;
      TextView amountPerGridTv = ViewBindings.findChildViewById(rootView, id);
      if (amountPerGridTv == null) {
        break missingId;
      }

      id = R.id.arbNumTv;
      TextView arbNumTv = ViewBindings.findChildViewById(rootView, id);
      if (arbNumTv == null) {
        break missingId;
      }

      id = R.id.entryPriceTv;
      TextView entryPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (entryPriceTv == null) {
        break missingId;
      }

      id = R.id.gridQuantityTv;
      TextView gridQuantityTv = ViewBindings.findChildViewById(rootView, id);
      if (gridQuantityTv == null) {
        break missingId;
      }

      id = R.id.investmentAmountTv;
      TextView investmentAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (investmentAmountTv == null) {
        break missingId;
      }

      id = R.id.priceRangeTv;
      TextView priceRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeTv == null) {
        break missingId;
      }

      id = R.id.profitPerGridTv;
      TextView profitPerGridTv = ViewBindings.findChildViewById(rootView, id);
      if (profitPerGridTv == null) {
        break missingId;
      }

      id = R.id.sellAllStopTv;
      TextView sellAllStopTv = ViewBindings.findChildViewById(rootView, id);
      if (sellAllStopTv == null) {
        break missingId;
      }

      id = R.id.startingConditionTv;
      TextView startingConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (startingConditionTv == null) {
        break missingId;
      }

      id = R.id.stopConditionTv;
      TextView stopConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (stopConditionTv == null) {
        break missingId;
      }

      id = R.id.tpslActionTv;
      TextView tpslActionTv = ViewBindings.findChildViewById(rootView, id);
      if (tpslActionTv == null) {
        break missingId;
      }

      id = R.id.tpslTv;
      TextView tpslTv = ViewBindings.findChildViewById(rootView, id);
      if (tpslTv == null) {
        break missingId;
      }

      id = R.id.transNumTv;
      TextView transNumTv = ViewBindings.findChildViewById(rootView, id);
      if (transNumTv == null) {
        break missingId;
      }

      id = R.id.triggerPriceTv;
      TextView triggerPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceTv == null) {
        break missingId;
      }

      // Runs only if no break happened; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new LayoutSpotBotDetailBinding((LinearLayout) rootView, actionLayout, amountPerGridTv,
          arbNumTv, entryPriceTv, gridQuantityTv, investmentAmountTv, priceRangeTv,
          profitPerGridTv, sellAllStopTv, startingConditionTv, stopConditionTv, tpslActionTv,
          tpslTv, transNumTv, triggerPriceTv);
    }
    // Turns the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned when any required view is absent; the whole call fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
