/*
 * Binds layout_bot_info, a LinearLayout root holding one LinearLayout, actionLayout, and nine
 * TextViews from amountPerGridTv to triggerPriceTv. inflate builds the tree and calls bind. bind
 * looks up the ten ids in field order, throws for the first missing one, and only then constructs
 * the binding with every field set. The whole tree stays reachable through getRoot.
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

public final class LayoutBotInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView amountPerGridTv;

  @NonNull
  public final TextView gridQuantityTv;

  @NonNull
  public final TextView investmentAmountTv;

  @NonNull
  public final TextView marginTv;

  @NonNull
  public final TextView priceRangeTv;

  @NonNull
  public final TextView startingConditionTv;

  @NonNull
  public final TextView tpslActionTv;

  @NonNull
  public final TextView tpslTv;

  @NonNull
  public final TextView triggerPriceTv;

  /**
   * Private; every argument arrives non-null from bind, in the same order as the field
   * declarations.
   */
  private LayoutBotInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull TextView amountPerGridTv,
      @NonNull TextView gridQuantityTv, @NonNull TextView investmentAmountTv,
      @NonNull TextView marginTv, @NonNull TextView priceRangeTv,
      @NonNull TextView startingConditionTv, @NonNull TextView tpslActionTv,
      @NonNull TextView tpslTv, @NonNull TextView triggerPriceTv) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.amountPerGridTv = amountPerGridTv;
    this.gridQuantityTv = gridQuantityTv;
    this.investmentAmountTv = investmentAmountTv;
    this.marginTv = marginTv;
    this.priceRangeTv = priceRangeTv;
    this.startingConditionTv = startingConditionTv;
    this.tpslActionTv = tpslActionTv;
    this.tpslTv = tpslTv;
    this.triggerPriceTv = triggerPriceTv;
  }

  /**
   * Returns the same root view object that bind received, narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBotInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved against any
    // container and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBotInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends its layout params here. The root is added by the explicit
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bot_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBotInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids use camelCase names directly, such as actionLayout, and each is searched among
      // rootView's descendants independently of the others.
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

      id = R.id.marginTv;
      TextView marginTv = ViewBindings.findChildViewById(rootView, id);
      if (marginTv == null) {
        break missingId;
      }

      id = R.id.priceRangeTv;
      TextView priceRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeTv == null) {
        break missingId;
      }

      id = R.id.startingConditionTv;
      TextView startingConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (startingConditionTv == null) {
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

      id = R.id.triggerPriceTv;
      TextView triggerPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast fails with ClassCastException if the
      // root view is not a LinearLayout.
      return new LayoutBotInfoBinding((LinearLayout) rootView, actionLayout, amountPerGridTv,
          gridQuantityTv, investmentAmountTv, marginTv, priceRangeTv, startingConditionTv,
          tpslActionTv, tpslTv, triggerPriceTv);
    }
    // Example: if actionLayout through tpslActionTv resolve but tpslTv does not, id holds
    // R.id.tpslTv, the message ends in id/tpslTv, and triggerPriceTv is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
