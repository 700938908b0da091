/*
 * Binds the strategy-positions layout, whose seven required children are all TextViews. The
 * inflate overloads load the layout and delegate to bind, which looks up each child by ID. bind
 * builds the binding only when every lookup succeeds and otherwise throws with the missing ID's
 * name. The root is a LinearLayout and is returned unchanged by getRoot.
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

public final class LayoutStrategyDetailPositionsBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and handed out through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actualLeverageTv;

  @NonNull
  public final TextView entryPriceTv;

  @NonNull
  public final TextView liqPriceTv;

  @NonNull
  public final TextView markPriceTv;

  @NonNull
  public final TextView positionBalanceTv;

  @NonNull
  public final TextView positionSizeTv;

  @NonNull
  public final TextView unrealizedPnlTv;

  /**
   * Only bind calls this constructor, so every public field is non-null once an instance exists.
   */
  private LayoutStrategyDetailPositionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actualLeverageTv, @NonNull TextView entryPriceTv,
      @NonNull TextView liqPriceTv, @NonNull TextView markPriceTv,
      @NonNull TextView positionBalanceTv, @NonNull TextView positionSizeTv,
      @NonNull TextView unrealizedPnlTv) {
    this.rootView = rootView;
    this.actualLeverageTv = actualLeverageTv;
    this.entryPriceTv = entryPriceTv;
    this.liqPriceTv = liqPriceTv;
    this.markPriceTv = markPriceTv;
    this.positionBalanceTv = positionBalanceTv;
    this.positionSizeTv = positionSizeTv;
    this.unrealizedPnlTv = unrealizedPnlTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached: the caller receives a root with no parent and must attach it.
   */
  @NonNull
  public static LayoutStrategyDetailPositionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStrategyDetailPositionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater itself, so the value returned is always the
    // layout's root, which bind expects.
    View root = inflater.inflate(R.layout.layout_strategy_detail_positions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStrategyDetailPositionsBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, reported if that view is missing.
    int id;
    // id is updated before each search, so a break leaves it holding the ID of the first view not
    // found. With actualLeverageTv present but entryPriceTv absent, the loop exits at entryPriceTv
    // and that name is reported.
    missingId: {
      id = R.id.actualLeverageTv;
      TextView actualLeverageTv = ViewBindings.findChildViewById(rootView, id);
      if (actualLeverageTv == null) {
        break missingId;
      }

      id = R.id.entryPriceTv;
      TextView entryPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (entryPriceTv == null) {
        break missingId;
      }

      id = R.id.liqPriceTv;
      TextView liqPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (liqPriceTv == null) {
        break missingId;
      }

      id = R.id.markPriceTv;
      TextView markPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (markPriceTv == null) {
        break missingId;
      }

      id = R.id.positionBalanceTv;
      TextView positionBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (positionBalanceTv == null) {
        break missingId;
      }

      id = R.id.positionSizeTv;
      TextView positionSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (positionSizeTv == null) {
        break missingId;
      }

      id = R.id.unrealizedPnlTv;
      TextView unrealizedPnlTv = ViewBindings.findChildViewById(rootView, id);
      if (unrealizedPnlTv == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new LayoutStrategyDetailPositionsBinding((LinearLayout) rootView, actualLeverageTv,
          entryPriceTv, liqPriceTv, markPriceTv, positionBalanceTv, positionSizeTv,
          unrealizedPnlTv);
    }
    // Converts the recorded integer ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
