/*
 * Holds typed references to the views of the adapter_contract_open_position layout, so callers can
 * reach each child without looking it up again. Callers either inflate the layout with one of the
 * inflate overloads, both of which end in bind, or call bind directly on a root that is already
 * inflated. bind looks up each required child by its resource ID and throws as soon as one is
 * absent. When all are found, it hands every reference to the private constructor in one call. All
 * fields are final, so the references never change after binding.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundImageView;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.DashTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so that generic code can get the root through getRoot without knowing the
 * concrete layout.
 */
public final class AdapterContractOpenPositionBinding implements ViewBinding {
  /**
   * The root that bind received, cast to LinearLayout. getRoot returns it, and layoutAdapterRoot
   * refers to the same object.
   */
  private final LinearLayout rootView;

  public final LinearLayout airdropLayout;

  public final TextView airdropTv;

  /**
   * Declared as plain View, so callers get only View methods on it unless they cast.
   */
  public final View bottomDivider;

  public final RoundTextView btnPosClose;

  public final ImageView btnPosShare;

  public final RoundTextView btnReversePosition;

  public final LinearLayout cancelLayout;

  public final TextView cancelTv;

  public final TextView closeDescTv;

  public final TextView itemAvgPriceTitle;

  public final TextView itemAvgPriceValue;

  /**
   * The lookup casts to the declared field type, here DashTextView. If the layout changes this
   * view's class, this type must change too, or bind fails with a ClassCastException.
   */
  public final DashTextView itemLiqPriceTitle;

  public final TextView itemLiqPriceValue;

  public final DashTextView itemMarginTitle;

  public final TextView itemMarginValue;

  public final TextView itemMarkOrLastTitle;

  public final TextView itemMarkOrLastValue;

  public final DashTextView itemPnlTitle;

  public final TextView itemPnlValue;

  public final DashTextView itemValueTitle;

  public final TextView itemValueValue;

  public final ImageView ivLeverageEdit;

  public final RoundImageView ivReversePosition;

  /**
   * Unlike every other field, this one has no ID lookup: bind fills it with the root view itself,
   * so it is always the same object as rootView.
   */
  public final LinearLayout layoutAdapterRoot;

  public final LinearLayout layoutBottomButton;

  public final RoundLinearLayout layoutLeverage;

  public final ConstraintLayout layoutSymbol;

  public final TextView newReverseFiatValueTv;

  public final TextView newRoeValueTv;

  public final TextView posTpslTv;

  public final TextView positionReverseFaitValueTv;

  public final RoundLinearLayout positionTpslLayout;

  public final TextView tpslValueTv;

  public final TextView tvLeverage;

  public final RoundTextView tvPositionTrailingStop;

  public final DashTextView tvRoeTitle;

  public final TextView tvRoeValue;

  public final RoundTextView tvShortLong;

  public final TextView tvSymbol;

  public final DashTextView tvUnrealizePnlTitle;

  public final TextView tvUnrealizePnlValue;

  /**
   * Private, so bind is the only way to build an instance. bind null-checks each looked-up view
   * before calling here, so every child field receives a non-null reference.
   */
  private AdapterContractOpenPositionBinding(LinearLayout rootView,
      LinearLayout airdropLayout, TextView airdropTv, View bottomDivider,
      RoundTextView btnPosClose, ImageView btnPosShare, RoundTextView btnReversePosition,
      LinearLayout cancelLayout, TextView cancelTv, TextView closeDescTv,
      TextView itemAvgPriceTitle, TextView itemAvgPriceValue, DashTextView itemLiqPriceTitle,
      TextView itemLiqPriceValue, DashTextView itemMarginTitle, TextView itemMarginValue,
      TextView itemMarkOrLastTitle, TextView itemMarkOrLastValue, DashTextView itemPnlTitle,
      TextView itemPnlValue, DashTextView itemValueTitle, TextView itemValueValue,
      ImageView ivLeverageEdit, RoundImageView ivReversePosition, LinearLayout layoutAdapterRoot,
      LinearLayout layoutBottomButton, RoundLinearLayout layoutLeverage,
      ConstraintLayout layoutSymbol, TextView newReverseFiatValueTv, TextView newRoeValueTv,
      TextView posTpslTv, TextView positionReverseFaitValueTv,
      RoundLinearLayout positionTpslLayout, TextView tpslValueTv, TextView tvLeverage,
      RoundTextView tvPositionTrailingStop, DashTextView tvRoeTitle, TextView tvRoeValue,
      RoundTextView tvShortLong, TextView tvSymbol, DashTextView tvUnrealizePnlTitle,
      TextView tvUnrealizePnlValue) {
    this.rootView = rootView;
    this.airdropLayout = airdropLayout;
    this.airdropTv = airdropTv;
    this.bottomDivider = bottomDivider;
    this.btnPosClose = btnPosClose;
    this.btnPosShare = btnPosShare;
    this.btnReversePosition = btnReversePosition;
    this.cancelLayout = cancelLayout;
    this.cancelTv = cancelTv;
    this.closeDescTv = closeDescTv;
    this.itemAvgPriceTitle = itemAvgPriceTitle;
    this.itemAvgPriceValue = itemAvgPriceValue;
    this.itemLiqPriceTitle = itemLiqPriceTitle;
    this.itemLiqPriceValue = itemLiqPriceValue;
    this.itemMarginTitle = itemMarginTitle;
    this.itemMarginValue = itemMarginValue;
    this.itemMarkOrLastTitle = itemMarkOrLastTitle;
    this.itemMarkOrLastValue = itemMarkOrLastValue;
    this.itemPnlTitle = itemPnlTitle;
    this.itemPnlValue = itemPnlValue;
    this.itemValueTitle = itemValueTitle;
    this.itemValueValue = itemValueValue;
    this.ivLeverageEdit = ivLeverageEdit;
    this.ivReversePosition = ivReversePosition;
    this.layoutAdapterRoot = layoutAdapterRoot;
    this.layoutBottomButton = layoutBottomButton;
    this.layoutLeverage = layoutLeverage;
    this.layoutSymbol = layoutSymbol;
    this.newReverseFiatValueTv = newReverseFiatValueTv;
    this.newRoeValueTv = newRoeValueTv;
    this.posTpslTv = posTpslTv;
    this.positionReverseFaitValueTv = positionReverseFaitValueTv;
    this.positionTpslLayout = positionTpslLayout;
    this.tpslValueTv = tpslValueTv;
    this.tvLeverage = tvLeverage;
    this.tvPositionTrailingStop = tvPositionTrailingStop;
    this.tvRoeTitle = tvRoeTitle;
    this.tvRoeValue = tvRoeValue;
    this.tvShortLong = tvShortLong;
    this.tvSymbol = tvSymbol;
    this.tvUnrealizePnlTitle = tvUnrealizePnlTitle;
    this.tvUnrealizePnlValue = tvUnrealizePnlValue;
  }

  /**
   * Returns the root stored at construction. For inflate results this is the freshly inflated
   * layout root, whether or not it was added to a parent.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater turns no layout_ attributes on the layout's root element into
   * layout parameters. The caller must also add the returned root to a hierarchy itself.
   */
  public static AdapterContractOpenPositionBinding inflate(LayoutInflater inflater) {
    // Passing a null parent with false means the attach branch below never runs, so addView is
    // never called on null.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater even when not attaching, so the root's layout parameters
   * are generated for that parent's type. The root is then attached with addView only when asked.
   * With attachToParent true, parent must be non-null, or addView fails with a
   * NullPointerException.
   */
  public static AdapterContractOpenPositionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.adapter_contract_open_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Binds an existing view tree whose root must be a LinearLayout with all the IDs below among its
   * descendants. It throws a NullPointerException naming the first absent ID, or a
   * ClassCastException if the root or a found view has a different type than expected.
   */
  public static AdapterContractOpenPositionBinding bind(View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed and can be turned into a readable name.
    int id;
    // Labeled block used as a single exit for all failed lookups: each null check breaks out of
    // it, skips the constructor call and falls through to the exception after the block.
    missingId: {
      id = R.id.airdropLayout;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no child carries the ID. The result is cast to the declared local type.
      LinearLayout airdropLayout = ViewBindings.findChildViewById(rootView, id);
      if (airdropLayout == null) {
        break missingId;
      }

      id = R.id.airdropTv;
      TextView airdropTv = ViewBindings.findChildViewById(rootView, id);
      if (airdropTv == null) {
        break missingId;
      }

      // The lookups run in a fixed order, so when several IDs are absent, the message reports only
      // the earliest. For example, if bottom_divider and btn_pos_share are both missing,
      // airdropLayout and airdropTv are found first. Then id is set to R.id.bottom_divider, the
      // null check breaks out, and the btn_pos_share lookup never runs.
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.btnPosClose;
      RoundTextView btnPosClose = ViewBindings.findChildViewById(rootView, id);
      if (btnPosClose == null) {
        break missingId;
      }

      id = R.id.btn_pos_share;
      ImageView btnPosShare = ViewBindings.findChildViewById(rootView, id);
      if (btnPosShare == null) {
        break missingId;
      }

      id = R.id.btnReversePosition;
      RoundTextView btnReversePosition = ViewBindings.findChildViewById(rootView, id);
      if (btnReversePosition == null) {
        break missingId;
      }

      id = R.id.cancelLayout;
      LinearLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.closeDescTv;
      TextView closeDescTv = ViewBindings.findChildViewById(rootView, id);
      if (closeDescTv == null) {
        break missingId;
      }

      id = R.id.item_avg_price_title;
      TextView itemAvgPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemAvgPriceTitle == null) {
        break missingId;
      }

      id = R.id.item_avg_price_value;
      TextView itemAvgPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (itemAvgPriceValue == null) {
        break missingId;
      }

      id = R.id.item_liq_price_title;
      DashTextView itemLiqPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemLiqPriceTitle == null) {
        break missingId;
      }

      id = R.id.item_liq_price_value;
      TextView itemLiqPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (itemLiqPriceValue == null) {
        break missingId;
      }

      id = R.id.item_margin_title;
      DashTextView itemMarginTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMarginTitle == null) {
        break missingId;
      }

      id = R.id.item_margin_value;
      TextView itemMarginValue = ViewBindings.findChildViewById(rootView, id);
      if (itemMarginValue == null) {
        break missingId;
      }

      id = R.id.item_mark_or_last_title;
      TextView itemMarkOrLastTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMarkOrLastTitle == null) {
        break missingId;
      }

      id = R.id.item_mark_or_last_value;
      TextView itemMarkOrLastValue = ViewBindings.findChildViewById(rootView, id);
      if (itemMarkOrLastValue == null) {
        break missingId;
      }

      id = R.id.item_pnl_title;
      DashTextView itemPnlTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPnlTitle == null) {
        break missingId;
      }

      id = R.id.item_pnl_value;
      TextView itemPnlValue = ViewBindings.findChildViewById(rootView, id);
      if (itemPnlValue == null) {
        break missingId;
      }

      id = R.id.item_value_title;
      DashTextView itemValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemValueTitle == null) {
        break missingId;
      }

      id = R.id.item_value_value;
      TextView itemValueValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValueValue == null) {
        break missingId;
      }

      id = R.id.ivLeverageEdit;
      ImageView ivLeverageEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivLeverageEdit == null) {
        break missingId;
      }

      id = R.id.ivReversePosition;
      RoundImageView ivReversePosition = ViewBindings.findChildViewById(rootView, id);
      if (ivReversePosition == null) {
        break missingId;
      }

      // The root itself is used here, with no ID lookup or null check. The cast throws a
      // ClassCastException if the root is not a LinearLayout, before the remaining lookups run.
      LinearLayout layoutAdapterRoot = (LinearLayout) rootView;

      id = R.id.layoutBottomButton;
      LinearLayout layoutBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomButton == null) {
        break missingId;
      }

      id = R.id.layout_leverage;
      RoundLinearLayout layoutLeverage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeverage == null) {
        break missingId;
      }

      id = R.id.layout_symbol;
      ConstraintLayout layoutSymbol = ViewBindings.findChildViewById(rootView, id);
      if (layoutSymbol == null) {
        break missingId;
      }

      id = R.id.newReverseFiatValueTv;
      TextView newReverseFiatValueTv = ViewBindings.findChildViewById(rootView, id);
      if (newReverseFiatValueTv == null) {
        break missingId;
      }

      id = R.id.newRoeValueTv;
      TextView newRoeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (newRoeValueTv == null) {
        break missingId;
      }

      id = R.id.posTpslTv;
      TextView posTpslTv = ViewBindings.findChildViewById(rootView, id);
      if (posTpslTv == null) {
        break missingId;
      }

      id = R.id.position_reverse_fait_value_tv;
      TextView positionReverseFaitValueTv = ViewBindings.findChildViewById(rootView, id);
      if (positionReverseFaitValueTv == null) {
        break missingId;
      }

      id = R.id.positionTpslLayout;
      RoundLinearLayout positionTpslLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionTpslLayout == null) {
        break missingId;
      }

      id = R.id.tpslValueTv;
      TextView tpslValueTv = ViewBindings.findChildViewById(rootView, id);
      if (tpslValueTv == null) {
        break missingId;
      }

      id = R.id.tv_leverage;
      TextView tvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
        break missingId;
      }

      id = R.id.tvPositionTrailingStop;
      RoundTextView tvPositionTrailingStop = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionTrailingStop == null) {
        break missingId;
      }

      id = R.id.tv_roe_title;
      DashTextView tvRoeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoeTitle == null) {
        break missingId;
      }

      id = R.id.tv_roe_value;
      TextView tvRoeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRoeValue == null) {
        break missingId;
      }

      id = R.id.tvShortLong;
      RoundTextView tvShortLong = ViewBindings.findChildViewById(rootView, id);
      if (tvShortLong == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_unrealize_pnl_title;
      DashTextView tvUnrealizePnlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnrealizePnlTitle == null) {
        break missingId;
      }

      id = R.id.tv_unrealize_pnl_value;
      TextView tvUnrealizePnlValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUnrealizePnlValue == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The arguments must stay in the
      // constructor's parameter order: many share the TextView type, so a swap would still compile
      // but bind the wrong views.
      return new AdapterContractOpenPositionBinding((LinearLayout) rootView, airdropLayout,
          airdropTv, bottomDivider, btnPosClose, btnPosShare, btnReversePosition, cancelLayout,
          cancelTv, closeDescTv, itemAvgPriceTitle, itemAvgPriceValue, itemLiqPriceTitle,
          itemLiqPriceValue, itemMarginTitle, itemMarginValue, itemMarkOrLastTitle,
          itemMarkOrLastValue, itemPnlTitle, itemPnlValue, itemValueTitle, itemValueValue,
          ivLeverageEdit, ivReversePosition, layoutAdapterRoot, layoutBottomButton, layoutLeverage,
          layoutSymbol, newReverseFiatValueTv, newRoeValueTv, posTpslTv, positionReverseFaitValueTv,
          positionTpslLayout, tpslValueTv, tvLeverage, tvPositionTrailingStop, tvRoeTitle,
          tvRoeValue, tvShortLong, tvSymbol, tvUnrealizePnlTitle, tvUnrealizePnlValue);
    }
    // Reached only through a break, so id is the first missing ID. getResourceName turns it into a
    // name of the form package:id/entry for the message. Throwing here means a binding with some
    // fields unset is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
