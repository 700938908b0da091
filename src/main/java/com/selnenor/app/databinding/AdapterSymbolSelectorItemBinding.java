/*
 * Gives typed access to the views of the adapter_symbol_selector_item layout, whose root is a
 * LinearLayout. Both inflate methods inflate that layout without attaching it through the inflater
 * and then hand the root to bind. bind performs twenty-two id lookups in a fixed order and reuses
 * the root itself for marketItemLayout. At the first lookup that returns null it throws a
 * NullPointerException that names the missing id. Several fields use custom view types,
 * RoundTextView and DelistingTagView, so the layout must declare views of those types under the
 * matching ids.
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

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabmarket.widget.DelistingTagView;

import androidx.viewbinding.ViewBindings;

public final class AdapterSymbolSelectorItemBinding implements ViewBinding {
  /**
   * The view that was passed to bind; it is the same object that marketItemLayout holds.
   */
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
   * Not a child view but the root LinearLayout itself, so it cannot be reported as missing.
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
  public final RoundTextView rateDiscountTv;

  @NonNull
  public final TextView stTv;

  @NonNull
  public final RoundTextView tvFenleNia;

  @NonNull
  public final RoundTextView tvSign;

  @NonNull
  public final RoundTextView typeTv;

  @NonNull
  public final TextView volumeTv;

  /**
   * Private, so bind is the only caller, and every argument it receives has already passed its
   * null check.
   */
  private AdapterSymbolSelectorItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chainIv, @NonNull FrameLayout coinImgLayout, @NonNull ImageView coinIv,
      @NonNull DelistingTagView delistingView, @NonNull ImageView favorIv,
      @NonNull LinearLayout layoutLabels, @NonNull LinearLayout listTimeLayout,
      @NonNull TextView listTimeTv, @NonNull RoundTextView marginLeverageTv,
      @NonNull TextView marginTv, @NonNull LinearLayout marketItemLayout,
      @NonNull ConstraintLayout nameLayout, @NonNull TextView nameTv,
      @NonNull RoundTextView newIconTv, @NonNull RoundTextView preTv, @NonNull TextView priceTv,
      @NonNull TextView quoteTv, @NonNull RoundTextView rateDiscountTv, @NonNull TextView stTv,
      @NonNull RoundTextView tvFenleNia, @NonNull RoundTextView tvSign,
      @NonNull RoundTextView typeTv, @NonNull TextView volumeTv) {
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
    this.rateDiscountTv = rateDiscountTv;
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
  public static AdapterSymbolSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-specific layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSymbolSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the item's root; parent, if any,
    // is used only to build layout params for it.
    View root = inflater.inflate(R.layout.adapter_symbol_selector_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSymbolSelectorItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before every lookup, so when the block is left early it holds the id of the first
    // view not found. For example, if nameLayout is absent, id is R.id.nameLayout, and none of the
    // lookups from nameTv onward run.
    missingId: {
      id = R.id.chainIv;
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

      // No lookup and no id update are needed here, because the root is taken as is. A
      // ClassCastException is thrown here, before any remaining lookup, if the root is not a
      // LinearLayout.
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

      id = R.id.rateDiscountTv;
      RoundTextView rateDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (rateDiscountTv == null) {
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

      // The resource id is tv_sign while the field is tvSign, so renaming the id in the layout
      // requires changing this line.
      id = R.id.tv_sign;
      RoundTextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.typeTv;
      RoundTextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.volumeTv;
      TextView volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeeded; marketItemLayout and the cast root
      // passed as the first argument are the same view.
      return new AdapterSymbolSelectorItemBinding((LinearLayout) rootView, chainIv, coinImgLayout,
          coinIv, delistingView, favorIv, layoutLabels, listTimeLayout, listTimeTv,
          marginLeverageTv, marginTv, marketItemLayout, nameLayout, nameTv, newIconTv, preTv,
          priceTv, quoteTv, rateDiscountTv, stTv, tvFenleNia, tvSign, typeTv, volumeTv);
    }
    // Builds the exception message from the full resource name of the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
