/*
 * Wraps the adapter_strategy_history_list_item layout, exposing its root LinearLayout and
 * seventeen required descendant views as final fields. The inflate overloads inflate the layout
 * without attaching it and hand its root to bind. bind looks up each id in a fixed order and
 * builds the object only when all are found. The first missing id ends binding with a
 * NullPointerException that names it, so the ids and view types in the layout must match the casts
 * here.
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

public final class AdapterStrategyHistoryListItemBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. Its type fixes the layout's top-level element as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and non-null, because the only way to construct this class is
   * through bind's checks.
   */
  @NonNull
  public final TextView arbTv;

  @NonNull
  public final TextView closeMethodTv;

  @NonNull
  public final LinearLayout editInvestAmountLayout;

  @NonNull
  public final TextView gridsTv;

  @NonNull
  public final TextView investmentAmountTv;

  @NonNull
  public final TextView priceRangeTv;

  @NonNull
  public final TextView runtimeTv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final LinearLayout stopTimeLayout;

  @NonNull
  public final TextView stopTimeTv;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final LinearLayout totalPNLLayout;

  @NonNull
  public final TextView totalPNLTv;

  @NonNull
  public final TextView totalROITv;

  @NonNull
  public final LinearLayout totalRoiLayout;

  /**
   * Reached only from bind; it stores the arguments without checking them.
   */
  private AdapterStrategyHistoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView arbTv, @NonNull TextView closeMethodTv,
      @NonNull LinearLayout editInvestAmountLayout, @NonNull TextView gridsTv,
      @NonNull TextView investmentAmountTv, @NonNull TextView priceRangeTv,
      @NonNull TextView runtimeTv, @NonNull ImageView shareIv, @NonNull TextView startTimeTv,
      @NonNull LinearLayout stopTimeLayout, @NonNull TextView stopTimeTv,
      @NonNull TextView symbolTv, @NonNull TextView tagTv, @NonNull LinearLayout totalPNLLayout,
      @NonNull TextView totalPNLTv, @NonNull TextView totalROITv,
      @NonNull LinearLayout totalRoiLayout) {
    this.rootView = rootView;
    this.arbTv = arbTv;
    this.closeMethodTv = closeMethodTv;
    this.editInvestAmountLayout = editInvestAmountLayout;
    this.gridsTv = gridsTv;
    this.investmentAmountTv = investmentAmountTv;
    this.priceRangeTv = priceRangeTv;
    this.runtimeTv = runtimeTv;
    this.shareIv = shareIv;
    this.startTimeTv = startTimeTv;
    this.stopTimeLayout = stopTimeLayout;
    this.stopTimeTv = stopTimeTv;
    this.symbolTv = symbolTv;
    this.tagTv = tagTv;
    this.totalPNLLayout = totalPNLLayout;
    this.totalPNLTv = totalPNLTv;
    this.totalROITv = totalROITv;
    this.totalRoiLayout = totalRoiLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStrategyHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStrategyHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so root is always the item itself. If it
    // were, inflate would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.adapter_strategy_history_list_item, parent, false);
    // Callers passing true must also pass a parent, since addView is invoked on it without a null
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStrategyHistoryListItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; the error path after the block reads it to name the
    // missing view.
    int id;
    // Any break jumps past the return to the exception code. Only a block in which every lookup
    // succeeds reaches the constructor.
    missingId: {
      id = R.id.arbTv;
      // A view with this id but of a different class throws ClassCastException here, not the
      // missing-view exception.
      TextView arbTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (arbTv == null) {
        break missingId;
      }

      id = R.id.closeMethodTv;
      TextView closeMethodTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (closeMethodTv == null) {
        break missingId;
      }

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

      id = R.id.runtimeTv;
      TextView runtimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (runtimeTv == null) {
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

      id = R.id.stopTimeLayout;
      LinearLayout stopTimeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stopTimeLayout == null) {
        break missingId;
      }

      id = R.id.stopTimeTv;
      TextView stopTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stopTimeTv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.tagTv;
      TextView tagTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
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

      // totalROITv and totalRoiLayout differ in case, and resource ids are case-sensitive, so they
      // are two distinct ids that must both exist.
      id = R.id.totalROITv;
      TextView totalROITv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalROITv == null) {
        break missingId;
      }

      id = R.id.totalRoiLayout;
      LinearLayout totalRoiLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (totalRoiLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view whose class is not
      // LinearLayout.
      return new AdapterStrategyHistoryListItemBinding((LinearLayout) rootView, arbTv, closeMethodTv,
          editInvestAmountLayout, gridsTv, investmentAmountTv, priceRangeTv, runtimeTv, shareIv,
          startTimeTv, stopTimeLayout, stopTimeTv, symbolTv, tagTv, totalPNLLayout, totalPNLTv,
          totalROITv, totalRoiLayout);
    }
    // Turns the failing integer id into its resource name, such as package:id/closeMethodTv when
    // closeMethodTv is absent, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so no caller ever holds a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
