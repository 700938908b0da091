/*
 * Binds one slide market item row and keeps typed references to its images, name, price, volume
 * and tag views under a LinearLayout root. inflate creates the row and defers to bind, which walks
 * the child IDs in a fixed order and stops at the first missing one with a NullPointerException
 * naming it. When every lookup succeeds, bind passes all views to the private constructor, so each
 * final field is non-null and tied to that one view tree. The root is stored twice, as rootView
 * and as marketItemLayout, and a layout change to any looked-up ID has to be matched by this
 * lookup list and the constructor.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabmarket.widget.DelistingTagView;

public final class AdapterSlideMarketItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chainIv;

  @NonNull
  public final FrameLayout coinImgLayout;

  @NonNull
  public final ImageView coinIv;

  @NonNull
  public final DelistingTagView delistingView;

  @NonNull
  public final ImageView favorIv;

  @NonNull
  public final LinearLayout layoutLabels;

  @NonNull
  public final LinearLayout listTimeLayout;

  @NonNull
  public final TextView listTimeTv;

  @NonNull
  public final RoundTextView marginLeverageTv;

  @NonNull
  public final TextView marginTv;

  /**
   * Refers to the same object as the root returned by getRoot; it is not found by ID.
   */
  @NonNull
  public final LinearLayout marketItemLayout;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RoundTextView newIconTv;

  @NonNull
  public final RoundTextView preTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView quoteTv;

  @NonNull
  public final TextView stTv;

  @NonNull
  public final RoundTextView tvFenleNia;

  @NonNull
  public final RoundTextView tvSign;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final TextView volumeTv;

  /**
   * Private, so bind is the only way in and the null checks there always run first.
   */
  private AdapterSlideMarketItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView chainIv,
      @NonNull FrameLayout coinImgLayout, @NonNull ImageView coinIv,
      @NonNull DelistingTagView delistingView, @NonNull ImageView favorIv,
      @NonNull LinearLayout layoutLabels, @NonNull LinearLayout listTimeLayout,
      @NonNull TextView listTimeTv, @NonNull RoundTextView marginLeverageTv,
      @NonNull TextView marginTv, @NonNull LinearLayout marketItemLayout,
      @NonNull ConstraintLayout nameLayout, @NonNull TextView nameTv,
      @NonNull RoundTextView newIconTv, @NonNull RoundTextView preTv, @NonNull TextView priceTv,
      @NonNull TextView quoteTv, @NonNull TextView stTv, @NonNull RoundTextView tvFenleNia,
      @NonNull RoundTextView tvSign, @NonNull TextView typeTv, @NonNull TextView volumeTv) {
    this.rootView = rootView;
    this.chainIv = chainIv;
    this.coinImgLayout = coinImgLayout;
    this.coinIv = coinIv;
    this.delistingView = delistingView;
    this.favorIv = favorIv;
    this.layoutLabels = layoutLabels;
    this.listTimeLayout = listTimeLayout;
    this.listTimeTv = listTimeTv;
    this.marginLeverageTv = marginLeverageTv;
    this.marginTv = marginTv;
    this.marketItemLayout = marketItemLayout;
    this.nameLayout = nameLayout;
    this.nameTv = nameTv;
    this.newIconTv = newIconTv;
    this.preTv = preTv;
    this.priceTv = priceTv;
    this.quoteTv = quoteTv;
    this.stTv = stTv;
    this.tvFenleNia = tvFenleNia;
    this.tvSign = tvSign;
    this.typeTv = typeTv;
    this.volumeTv = volumeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSlideMarketItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSlideMarketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params while the row stays
    // detached; the addView below attaches only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.adapter_slide_market_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSlideMarketItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    missingId: {
      id = R.id.chainIv;
      // Each typed lookup makes a view with the right ID but the wrong class fail with
      // ClassCastException, not a break. The lookups run in declaration order, so when several
      // views are absent only the first in this sequence is reported.
      ImageView chainIv = ViewBindings.findChildViewById(rootView, id);
      if (chainIv == null) {
        break missingId;
      }

      id = R.id.coinImgLayout;
      FrameLayout coinImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinImgLayout == null) {
        break missingId;
      }

      id = R.id.coinIv;
      ImageView coinIv = ViewBindings.findChildViewById(rootView, id);
      if (coinIv == null) {
        break missingId;
      }

      id = R.id.delistingView;
      DelistingTagView delistingView = ViewBindings.findChildViewById(rootView, id);
      if (delistingView == null) {
        break missingId;
      }

      id = R.id.favorIv;
      ImageView favorIv = ViewBindings.findChildViewById(rootView, id);
      if (favorIv == null) {
        break missingId;
      }

      id = R.id.layoutLabels;
      LinearLayout layoutLabels = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabels == null) {
        break missingId;
      }

      id = R.id.listTimeLayout;
      LinearLayout listTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (listTimeLayout == null) {
        break missingId;
      }

      id = R.id.listTimeTv;
      TextView listTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (listTimeTv == null) {
        break missingId;
      }

      id = R.id.marginLeverageTv;
      RoundTextView marginLeverageTv = ViewBindings.findChildViewById(rootView, id);
      if (marginLeverageTv == null) {
        break missingId;
      }

      id = R.id.marginTv;
      TextView marginTv = ViewBindings.findChildViewById(rootView, id);
      if (marginTv == null) {
        break missingId;
      }

      // The root is cast here without an ID lookup, so id still holds marginTv's ID, which is
      // harmless because this step cannot break; a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout marketItemLayout = (LinearLayout) rootView;

      id = R.id.nameLayout;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.newIconTv;
      RoundTextView newIconTv = ViewBindings.findChildViewById(rootView, id);
      if (newIconTv == null) {
        break missingId;
      }

      id = R.id.preTv;
      RoundTextView preTv = ViewBindings.findChildViewById(rootView, id);
      if (preTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.quoteTv;
      TextView quoteTv = ViewBindings.findChildViewById(rootView, id);
      if (quoteTv == null) {
        break missingId;
      }

      id = R.id.stTv;
      TextView stTv = ViewBindings.findChildViewById(rootView, id);
      if (stTv == null) {
        break missingId;
      }

      id = R.id.tvFenleNia;
      RoundTextView tvFenleNia = ViewBindings.findChildViewById(rootView, id);
      if (tvFenleNia == null) {
        break missingId;
      }

      // The resource ID is tv_sign while the field is tvSign; renaming the ID in the layout means
      // changing this lookup.
      id = R.id.tv_sign;
      RoundTextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.volumeTv;
      TextView volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Many of them share a
      // type, such as TextView or RoundTextView, so swapping two would still compile but would
      // wire, for example, priceTv to the quote view.
      return new AdapterSlideMarketItemBinding((LinearLayout) rootView, chainIv, coinImgLayout,
          coinIv, delistingView, favorIv, layoutLabels, listTimeLayout, listTimeTv,
          marginLeverageTv, marginTv, marketItemLayout, nameLayout, nameTv, newIconTv, preTv,
          priceTv, quoteTv, stTv, tvFenleNia, tvSign, typeTv, volumeTv);
    }
    // Reached only through a break. For instance, if every view through stTv is found but
    // tvFenleNia is absent, id holds tvFenleNia's ID and the message ends with
    // package:id/tvFenleNia.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
