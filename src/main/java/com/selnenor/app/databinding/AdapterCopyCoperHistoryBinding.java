/*
 * Turns the layout adapter_copy_coper_history into an object with typed fields: one ImageView and
 * fourteen TextViews under a LinearLayout root, several of them paired as a view and a matching
 * view whose name ends in Tit. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds the fifteen children by id in a fixed order and passes them to the private
 * constructor. A missing child stops binding with a NullPointerException that names the first
 * absent id. The object holds only these references, and callers fill them directly.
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

public final class AdapterCopyCoperHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout's root must be a LinearLayout, since bind casts it before
   * construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only ImageView here; every other child field is a TextView.
   */
  @NonNull
  public final ImageView ivSide;

  @NonNull
  public final TextView tvClosePrice;

  @NonNull
  public final TextView tvClosePriceTit;

  @NonNull
  public final TextView tvCoinM;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenPrice;

  @NonNull
  public final TextView tvOpenPriceTit;

  /**
   * tvPnl and tvPnlTit, like the other Tit pairs, are separate TextViews, so callers must set each
   * one.
   */
  @NonNull
  public final TextView tvPnl;

  @NonNull
  public final TextView tvPnlTit;

  @NonNull
  public final TextView tvRoi;

  @NonNull
  public final TextView tvRoiTit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValueTit;

  /**
   * The constructor takes sixteen arguments, fourteen of them TextViews, so a change in the order
   * here or in the call at the end of bind still compiles and silently binds fields to the wrong
   * views.
   */
  private AdapterCopyCoperHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSide,
      @NonNull TextView tvClosePrice, @NonNull TextView tvClosePriceTit, @NonNull TextView tvCoinM,
      @NonNull TextView tvCurrency, @NonNull TextView tvName, @NonNull TextView tvOpenPrice,
      @NonNull TextView tvOpenPriceTit, @NonNull TextView tvPnl, @NonNull TextView tvPnlTit,
      @NonNull TextView tvRoi, @NonNull TextView tvRoiTit, @NonNull TextView tvTime,
      @NonNull TextView tvValue, @NonNull TextView tvValueTit) {
    this.rootView = rootView;
    this.ivSide = ivSide;
    this.tvClosePrice = tvClosePrice;
    this.tvClosePriceTit = tvClosePriceTit;
    this.tvCoinM = tvCoinM;
    this.tvCurrency = tvCurrency;
    this.tvName = tvName;
    this.tvOpenPrice = tvOpenPrice;
    this.tvOpenPriceTit = tvOpenPriceTit;
    this.tvPnl = tvPnl;
    this.tvPnlTit = tvPnlTit;
    this.tvRoi = tvRoi;
    this.tvRoiTit = tvRoiTit;
    this.tvTime = tvTime;
    this.tvValue = tvValue;
    this.tvValueTit = tvValueTit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCopyCoperHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCopyCoperHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means the call returns the row root; passing the parent
    // still lets the root get layout params suited to that container.
    View root = inflater.inflate(R.layout.adapter_copy_coper_history, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCopyCoperHistoryBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported below.
    int id;
    // Each check assigns id first, so after a break id holds the missing view's id. Example: if
    // iv_side itself is absent, the first break fires and the exception names iv_side, and no
    // later view is looked up.
    missingId: {
      id = R.id.iv_side;
      // The generic lookup casts to the declared type at this assignment, so iv_side must be an
      // ImageView in the layout.
      ImageView ivSide = ViewBindings.findChildViewById(rootView, id);
      if (ivSide == null) {
        break missingId;
      }

      id = R.id.tv_close_price;
      TextView tvClosePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePrice == null) {
        break missingId;
      }

      id = R.id.tv_close_price_tit;
      TextView tvClosePriceTit = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePriceTit == null) {
        break missingId;
      }

      id = R.id.tv_coin_m;
      TextView tvCoinM = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinM == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open_price;
      TextView tvOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPrice == null) {
        break missingId;
      }

      id = R.id.tv_open_price_tit;
      TextView tvOpenPriceTit = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPriceTit == null) {
        break missingId;
      }

      id = R.id.tv_pnl;
      TextView tvPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvPnl == null) {
        break missingId;
      }

      id = R.id.tv_pnl_tit;
      TextView tvPnlTit = ViewBindings.findChildViewById(rootView, id);
      if (tvPnlTit == null) {
        break missingId;
      }

      id = R.id.tv_roi;
      TextView tvRoi = ViewBindings.findChildViewById(rootView, id);
      if (tvRoi == null) {
        break missingId;
      }

      id = R.id.tv_roi_tit;
      TextView tvRoiTit = ViewBindings.findChildViewById(rootView, id);
      if (tvRoiTit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_value_tit;
      TextView tvValueTit = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTit == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found their views; the root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new AdapterCopyCoperHistoryBinding((LinearLayout) rootView, ivSide, tvClosePrice,
          tvClosePriceTit, tvCoinM, tvCurrency, tvName, tvOpenPrice, tvOpenPriceTit, tvPnl,
          tvPnlTit, tvRoi, tvRoiTit, tvTime, tvValue, tvValueTit);
    }
    // Converts the failing id back to its resource name so the message shows something like
    // id/tv_pnl_tit rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals a layout that lacks a required view, so a layout missing any of
    // these ids cannot be bound at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
