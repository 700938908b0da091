/*
 * Wraps an already inflated trading form layout, found under
 * R.layout.layout_contract_trade_tradeview, in one object that holds a typed reference to each
 * child view that has an id. The usual path is inflate, which inflates the layout and hands its
 * root to bind. bind looks up every child id in a fixed order and fails with the first id it
 * cannot find. Only then does it call the private constructor, which stores each view in a final
 * public field. Callers then read the fields directly, and getRoot gives the container to add to
 * the screen.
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

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabcontract.trade.TradeActionView;
import com.selnenor.app.ui.main.tabcontract.trade.TradeInputView;
import com.selnenor.app.ui.trade.view.TradeCheckbox;
import com.selnenor.app.ui.trade.view.TradeImgCheckbox;
import com.selnenor.app.ui.widget.DashTextView;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;

import androidx.viewbinding.ViewBindings;

/**
 * Implements the androidx ViewBinding contract, so code that only knows ViewBinding can still
 * reach the root through getRoot. Instances can only be obtained through bind or the two inflate
 * overloads, because the constructor is private. A successful call therefore guarantees that every
 * field points at a real view of the declared type. Nothing is cached between calls: each bind
 * call performs all lookups again and returns a new object.
 */
public final class LayoutContractTradeTradeviewBinding implements ViewBinding {
  /**
   * Holds the top-level LinearLayout of the inflated layout. It is the same object as viewRoot,
   * because bind passes the cast root view for both constructor arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the ones after it, down to valueTv, are filled by bind from the child id of
   * matching name. For example, advanceTpslTv comes from R.id.advanceTpslTv. A few ids written in
   * snake case are the exceptions and are noted at their fields.
   */
  @NonNull
  public final TextView advanceTpslTv;

  @NonNull
  public final TextView availableAssetTv;

  @NonNull
  public final DashTextView availableTitleTv;

  @NonNull
  public final LinearLayout checkBoxLayout;

  @NonNull
  public final TradeCheckbox closeOnTriggerBox;

  /**
   * Looked up by the mixed-case id R.id.contract_order_transferIv, not by a name matching the
   * field.
   */
  @NonNull
  public final ImageView contractOrderTransferIv;

  @NonNull
  public final TradeInputView createSlInputView;

  @NonNull
  public final TradeInputView createTpInputView;

  @NonNull
  public final TradeImgCheckbox decreaseBox;

  @NonNull
  public final TradeCheckbox flatBox;

  @NonNull
  public final TradeCheckbox icebergBox;

  @NonNull
  public final TradeInputView icebergInputView;

  @NonNull
  public final TradeImgCheckbox incrementBox;

  @NonNull
  public final LinearLayout inputTpslLayout;

  @NonNull
  public final TradeInputView limitPriceInputView;

  @NonNull
  public final TradeActionView longView;

  /**
   * Looked up by the snake-case id R.id.order_tips_iv.
   */
  @NonNull
  public final ImageView orderTipsIv;

  @NonNull
  public final TradeCheckbox postOnlyBox;

  @NonNull
  public final TradeInputView quantityInputView;

  @NonNull
  public final TradeCheckbox reduceOnlyBox;

  @NonNull
  public final TextView reminderTv;

  @NonNull
  public final TradeCheckbox scaleTriggerCheckbox;

  @NonNull
  public final ImageView scaleTriggerPriceArrowIv;

  @NonNull
  public final TradeInputView scaleTriggerPriceInputView;

  @NonNull
  public final LinearLayout scaleTriggerPriceLayout;

  @NonNull
  public final LinearLayout scaleTriggerPriceTypeSelectLayout;

  @NonNull
  public final TextView scaleTriggerPriceTypeTv;

  @NonNull
  public final TradeInputView scaledOrderCountInputView;

  @NonNull
  public final TradeInputView scaledOrderHighestPriceInputView;

  @NonNull
  public final TradeInputView scaledOrderLowestPriceInputView;

  @NonNull
  public final LinearLayout scaledOrderTypeLayout;

  /**
   * Declared with the custom seekbar type, so the view carrying R.id.seekbar in the layout must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final SelnenorSeekbar seekbar;

  @NonNull
  public final TradeActionView shortView;

  @NonNull
  public final LinearLayout sizedOrderPreviewLayout;

  @NonNull
  public final LinearLayout slOrderLayout;

  @NonNull
  public final TextView slOrderTv;

  @NonNull
  public final TextView slPriceTv;

  @NonNull
  public final LinearLayout slTriggerLayout;

  @NonNull
  public final LinearLayout tpOrderLayout;

  @NonNull
  public final TextView tpOrderTv;

  @NonNull
  public final TextView tpPriceTv;

  @NonNull
  public final LinearLayout tpTriggerLayout;

  @NonNull
  public final TradeCheckbox tpslBox;

  @NonNull
  public final LinearLayout tpslBoxLayout;

  /**
   * Typed as plain View, so any kind of view with R.id.tpslDividerView satisfies bind. Callers get
   * only the View API here, such as visibility, without casting.
   */
  @NonNull
  public final View tpslDividerView;

  @NonNull
  public final LinearLayout tpslLayout;

  @NonNull
  public final ImageView tradeTypeArrow;

  @NonNull
  public final LinearLayout tradeTypeLayout;

  @NonNull
  public final TextView tradeTypeTv;

  @NonNull
  public final LinearLayout transferLayout;

  @NonNull
  public final TradeInputView triggerPriceInputView;

  /**
   * This field, twoWayActionOpenTv and twoWayActionSelectLayout come from the snake-case ids
   * two_way_action_close_tv, two_way_action_open_tv and two_way_action_select_layout.
   */
  @NonNull
  public final RoundTextView twoWayActionCloseTv;

  @NonNull
  public final RoundTextView twoWayActionOpenTv;

  @NonNull
  public final LinearLayout twoWayActionSelectLayout;

  @NonNull
  public final TextView valueTv;

  /**
   * The same instance as rootView, exposed publicly under its own name. Changing visibility or
   * layout parameters through viewRoot therefore changes the object that getRoot returns.
   */
  @NonNull
  public final LinearLayout viewRoot;

  private LayoutContractTradeTradeviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView advanceTpslTv, @NonNull TextView availableAssetTv,
      @NonNull DashTextView availableTitleTv, @NonNull LinearLayout checkBoxLayout,
      @NonNull TradeCheckbox closeOnTriggerBox, @NonNull ImageView contractOrderTransferIv,
      @NonNull TradeInputView createSlInputView, @NonNull TradeInputView createTpInputView,
      @NonNull TradeImgCheckbox decreaseBox, @NonNull TradeCheckbox flatBox,
      @NonNull TradeCheckbox icebergBox, @NonNull TradeInputView icebergInputView,
      @NonNull TradeImgCheckbox incrementBox, @NonNull LinearLayout inputTpslLayout,
      @NonNull TradeInputView limitPriceInputView, @NonNull TradeActionView longView,
      @NonNull ImageView orderTipsIv, @NonNull TradeCheckbox postOnlyBox,
      @NonNull TradeInputView quantityInputView, @NonNull TradeCheckbox reduceOnlyBox,
      @NonNull TextView reminderTv, @NonNull TradeCheckbox scaleTriggerCheckbox,
      @NonNull ImageView scaleTriggerPriceArrowIv,
      @NonNull TradeInputView scaleTriggerPriceInputView,
      @NonNull LinearLayout scaleTriggerPriceLayout,
      @NonNull LinearLayout scaleTriggerPriceTypeSelectLayout,
      @NonNull TextView scaleTriggerPriceTypeTv,
      @NonNull TradeInputView scaledOrderCountInputView,
      @NonNull TradeInputView scaledOrderHighestPriceInputView,
      @NonNull TradeInputView scaledOrderLowestPriceInputView,
      @NonNull LinearLayout scaledOrderTypeLayout, @NonNull SelnenorSeekbar seekbar,
      @NonNull TradeActionView shortView, @NonNull LinearLayout sizedOrderPreviewLayout,
      @NonNull LinearLayout slOrderLayout, @NonNull TextView slOrderTv,
      @NonNull TextView slPriceTv, @NonNull LinearLayout slTriggerLayout,
      @NonNull LinearLayout tpOrderLayout, @NonNull TextView tpOrderTv,
      @NonNull TextView tpPriceTv, @NonNull LinearLayout tpTriggerLayout,
      @NonNull TradeCheckbox tpslBox, @NonNull LinearLayout tpslBoxLayout,
      @NonNull View tpslDividerView, @NonNull LinearLayout tpslLayout,
      @NonNull ImageView tradeTypeArrow, @NonNull LinearLayout tradeTypeLayout,
      @NonNull TextView tradeTypeTv, @NonNull LinearLayout transferLayout,
      @NonNull TradeInputView triggerPriceInputView, @NonNull RoundTextView twoWayActionCloseTv,
      @NonNull RoundTextView twoWayActionOpenTv,
      @NonNull LinearLayout twoWayActionSelectLayout, @NonNull TextView valueTv,
      @NonNull LinearLayout viewRoot) {
    // Plain field copies in parameter order. Since every field is final, a binding can never be
    // pointed at other views; binding new views needs a new bind call.
    this.rootView = rootView;
    this.advanceTpslTv = advanceTpslTv;
    this.availableAssetTv = availableAssetTv;
    this.availableTitleTv = availableTitleTv;
    this.checkBoxLayout = checkBoxLayout;
    this.closeOnTriggerBox = closeOnTriggerBox;
    this.contractOrderTransferIv = contractOrderTransferIv;
    this.createSlInputView = createSlInputView;
    this.createTpInputView = createTpInputView;
    this.decreaseBox = decreaseBox;
    this.flatBox = flatBox;
    this.icebergBox = icebergBox;
    this.icebergInputView = icebergInputView;
    this.incrementBox = incrementBox;
    this.inputTpslLayout = inputTpslLayout;
    this.limitPriceInputView = limitPriceInputView;
    this.longView = longView;
    this.orderTipsIv = orderTipsIv;
    this.postOnlyBox = postOnlyBox;
    this.quantityInputView = quantityInputView;
    this.reduceOnlyBox = reduceOnlyBox;
    this.reminderTv = reminderTv;
    this.scaleTriggerCheckbox = scaleTriggerCheckbox;
    this.scaleTriggerPriceArrowIv = scaleTriggerPriceArrowIv;
    this.scaleTriggerPriceInputView = scaleTriggerPriceInputView;
    this.scaleTriggerPriceLayout = scaleTriggerPriceLayout;
    this.scaleTriggerPriceTypeSelectLayout = scaleTriggerPriceTypeSelectLayout;
    this.scaleTriggerPriceTypeTv = scaleTriggerPriceTypeTv;
    this.scaledOrderCountInputView = scaledOrderCountInputView;
    this.scaledOrderHighestPriceInputView = scaledOrderHighestPriceInputView;
    this.scaledOrderLowestPriceInputView = scaledOrderLowestPriceInputView;
    this.scaledOrderTypeLayout = scaledOrderTypeLayout;
    this.seekbar = seekbar;
    this.shortView = shortView;
    this.sizedOrderPreviewLayout = sizedOrderPreviewLayout;
    this.slOrderLayout = slOrderLayout;
    this.slOrderTv = slOrderTv;
    this.slPriceTv = slPriceTv;
    this.slTriggerLayout = slTriggerLayout;
    this.tpOrderLayout = tpOrderLayout;
    this.tpOrderTv = tpOrderTv;
    this.tpPriceTv = tpPriceTv;
    this.tpTriggerLayout = tpTriggerLayout;
    this.tpslBox = tpslBox;
    this.tpslBoxLayout = tpslBoxLayout;
    this.tpslDividerView = tpslDividerView;
    this.tpslLayout = tpslLayout;
    this.tradeTypeArrow = tradeTypeArrow;
    this.tradeTypeLayout = tradeTypeLayout;
    this.tradeTypeTv = tradeTypeTv;
    this.transferLayout = transferLayout;
    this.triggerPriceInputView = triggerPriceInputView;
    this.twoWayActionCloseTv = twoWayActionCloseTv;
    this.twoWayActionOpenTv = twoWayActionOpenTv;
    this.twoWayActionSelectLayout = twoWayActionSelectLayout;
    this.valueTv = valueTv;
    this.viewRoot = viewRoot;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to LinearLayout, so callers can use
   * LinearLayout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, so repeated calls give the same object that bind received.
    return rootView;
  }

  /**
   * Convenience overload for a detached root. Passing a null parent means LayoutInflater builds no
   * parent layout parameters, so any layout_ attributes on the root element of the layout file are
   * not applied until the caller attaches it somewhere.
   */
  @NonNull
  public static LayoutContractTradeTradeviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the second overload never touches the null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Needs a non-null parent whenever attachToParent is true, because the parent is dereferenced to
   * add the view. A non-null parent with false still lets the inflater generate matching layout
   * parameters for the root without attaching it.
   */
  @NonNull
  public static LayoutContractTradeTradeviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested. LayoutInflater
    // returns the parent rather than the new view when it attaches itself, and bind needs the
    // layout's own root.
    View root = inflater.inflate(R.layout.layout_contract_trade_tradeview, parent, false);
    // Attaching happens before bind runs. If a lookup then fails, the view stays added to the
    // parent even though an exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root is both the search scope for child ids and the object later cast to
    // LinearLayout.
    return bind(root);
  }

  /**
   * Expects the root of this exact layout. Any other view fails either by a missing id, which
   * raises NullPointerException with the id name, or by a cast, which raises ClassCastException
   * when the root or a matched child has another type.
   */
  @NonNull
  public static LayoutContractTradeTradeviewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value, the id that failed, is still in
    // scope at the error message after a break.
    int id;
    // The labeled block plays the role of an early exit. Each null check breaks straight to the
    // failure path, so at most one missing id is ever reported, and it is the first one in lookup
    // order.
    missingId: {
      // The id is stored before every lookup so that, if this lookup fails, the error message
      // names this id and not the previous one.
      id = R.id.advanceTpslTv;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when nothing matches. Its generic result is cast to the declared local
      // type at this assignment, so a view of the wrong class fails here with ClassCastException
      // rather than with the missing-id message.
      TextView advanceTpslTv = ViewBindings.findChildViewById(rootView, id);
      if (advanceTpslTv == null) {
        break missingId;
      }

      id = R.id.availableAssetTv;
      TextView availableAssetTv = ViewBindings.findChildViewById(rootView, id);
      if (availableAssetTv == null) {
        break missingId;
      }

      id = R.id.availableTitleTv;
      // A layout view with this id that is an ordinary TextView, and not the dash subclass, fails
      // at this assignment with ClassCastException.
      DashTextView availableTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (availableTitleTv == null) {
        break missingId;
      }

      id = R.id.checkBoxLayout;
      LinearLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLayout == null) {
        break missingId;
      }

      id = R.id.closeOnTriggerBox;
      TradeCheckbox closeOnTriggerBox = ViewBindings.findChildViewById(rootView, id);
      if (closeOnTriggerBox == null) {
        break missingId;
      }

      // The identifier passed to getResourceName on failure is this exact resource name, so an
      // error for this view would end in id/contract_order_transferIv.
      id = R.id.contract_order_transferIv;
      ImageView contractOrderTransferIv = ViewBindings.findChildViewById(rootView, id);
      if (contractOrderTransferIv == null) {
        break missingId;
      }

      id = R.id.createSlInputView;
      TradeInputView createSlInputView = ViewBindings.findChildViewById(rootView, id);
      if (createSlInputView == null) {
        break missingId;
      }

      id = R.id.createTpInputView;
      TradeInputView createTpInputView = ViewBindings.findChildViewById(rootView, id);
      if (createTpInputView == null) {
        break missingId;
      }

      id = R.id.decreaseBox;
      TradeImgCheckbox decreaseBox = ViewBindings.findChildViewById(rootView, id);
      if (decreaseBox == null) {
        break missingId;
      }

      id = R.id.flatBox;
      TradeCheckbox flatBox = ViewBindings.findChildViewById(rootView, id);
      if (flatBox == null) {
        break missingId;
      }

      id = R.id.icebergBox;
      TradeCheckbox icebergBox = ViewBindings.findChildViewById(rootView, id);
      if (icebergBox == null) {
        break missingId;
      }

      id = R.id.icebergInputView;
      TradeInputView icebergInputView = ViewBindings.findChildViewById(rootView, id);
      if (icebergInputView == null) {
        break missingId;
      }

      id = R.id.incrementBox;
      TradeImgCheckbox incrementBox = ViewBindings.findChildViewById(rootView, id);
      if (incrementBox == null) {
        break missingId;
      }

      id = R.id.inputTpslLayout;
      LinearLayout inputTpslLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputTpslLayout == null) {
        break missingId;
      }

      id = R.id.limitPriceInputView;
      TradeInputView limitPriceInputView = ViewBindings.findChildViewById(rootView, id);
      if (limitPriceInputView == null) {
        break missingId;
      }

      id = R.id.longView;
      TradeActionView longView = ViewBindings.findChildViewById(rootView, id);
      if (longView == null) {
        break missingId;
      }

      // If this lookup fails, the message ends in id/order_tips_iv, the resource name, rather than
      // the Java field name orderTipsIv.
      id = R.id.order_tips_iv;
      ImageView orderTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (orderTipsIv == null) {
        break missingId;
      }

      id = R.id.postOnlyBox;
      TradeCheckbox postOnlyBox = ViewBindings.findChildViewById(rootView, id);
      if (postOnlyBox == null) {
        break missingId;
      }

      id = R.id.quantityInputView;
      TradeInputView quantityInputView = ViewBindings.findChildViewById(rootView, id);
      if (quantityInputView == null) {
        break missingId;
      }

      id = R.id.reduceOnlyBox;
      TradeCheckbox reduceOnlyBox = ViewBindings.findChildViewById(rootView, id);
      if (reduceOnlyBox == null) {
        break missingId;
      }

      id = R.id.reminderTv;
      TextView reminderTv = ViewBindings.findChildViewById(rootView, id);
      if (reminderTv == null) {
        break missingId;
      }

      id = R.id.scaleTriggerCheckbox;
      TradeCheckbox scaleTriggerCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (scaleTriggerCheckbox == null) {
        break missingId;
      }

      id = R.id.scaleTriggerPriceArrowIv;
      ImageView scaleTriggerPriceArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (scaleTriggerPriceArrowIv == null) {
        break missingId;
      }

      id = R.id.scaleTriggerPriceInputView;
      TradeInputView scaleTriggerPriceInputView = ViewBindings.findChildViewById(rootView, id);
      if (scaleTriggerPriceInputView == null) {
        break missingId;
      }

      id = R.id.scaleTriggerPriceLayout;
      LinearLayout scaleTriggerPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (scaleTriggerPriceLayout == null) {
        break missingId;
      }

      id = R.id.scaleTriggerPriceTypeSelectLayout;
      LinearLayout scaleTriggerPriceTypeSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (scaleTriggerPriceTypeSelectLayout == null) {
        break missingId;
      }

      id = R.id.scaleTriggerPriceTypeTv;
      TextView scaleTriggerPriceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (scaleTriggerPriceTypeTv == null) {
        break missingId;
      }

      id = R.id.scaledOrderCountInputView;
      TradeInputView scaledOrderCountInputView = ViewBindings.findChildViewById(rootView, id);
      if (scaledOrderCountInputView == null) {
        break missingId;
      }

      id = R.id.scaledOrderHighestPriceInputView;
      TradeInputView scaledOrderHighestPriceInputView = ViewBindings.findChildViewById(rootView, id);
      if (scaledOrderHighestPriceInputView == null) {
        break missingId;
      }

      id = R.id.scaledOrderLowestPriceInputView;
      TradeInputView scaledOrderLowestPriceInputView = ViewBindings.findChildViewById(rootView, id);
      if (scaledOrderLowestPriceInputView == null) {
        break missingId;
      }

      id = R.id.scaledOrderTypeLayout;
      LinearLayout scaledOrderTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (scaledOrderTypeLayout == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SelnenorSeekbar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.shortView;
      TradeActionView shortView = ViewBindings.findChildViewById(rootView, id);
      if (shortView == null) {
        break missingId;
      }

      id = R.id.sizedOrderPreviewLayout;
      LinearLayout sizedOrderPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizedOrderPreviewLayout == null) {
        break missingId;
      }

      id = R.id.slOrderLayout;
      LinearLayout slOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (slOrderLayout == null) {
        break missingId;
      }

      id = R.id.slOrderTv;
      TextView slOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (slOrderTv == null) {
        break missingId;
      }

      id = R.id.slPriceTv;
      TextView slPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (slPriceTv == null) {
        break missingId;
      }

      id = R.id.slTriggerLayout;
      LinearLayout slTriggerLayout = ViewBindings.findChildViewById(rootView, id);
      if (slTriggerLayout == null) {
        break missingId;
      }

      id = R.id.tpOrderLayout;
      LinearLayout tpOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (tpOrderLayout == null) {
        break missingId;
      }

      id = R.id.tpOrderTv;
      TextView tpOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (tpOrderTv == null) {
        break missingId;
      }

      id = R.id.tpPriceTv;
      TextView tpPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (tpPriceTv == null) {
        break missingId;
      }

      id = R.id.tpTriggerLayout;
      LinearLayout tpTriggerLayout = ViewBindings.findChildViewById(rootView, id);
      if (tpTriggerLayout == null) {
        break missingId;
      }

      id = R.id.tpslBox;
      TradeCheckbox tpslBox = ViewBindings.findChildViewById(rootView, id);
      if (tpslBox == null) {
        break missingId;
      }

      id = R.id.tpslBoxLayout;
      LinearLayout tpslBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (tpslBoxLayout == null) {
        break missingId;
      }

      // The declared type is View, so this check can fail only because the id is absent, never
      // because of its class.
      id = R.id.tpslDividerView;
      View tpslDividerView = ViewBindings.findChildViewById(rootView, id);
      if (tpslDividerView == null) {
        break missingId;
      }

      id = R.id.tpslLayout;
      LinearLayout tpslLayout = ViewBindings.findChildViewById(rootView, id);
      if (tpslLayout == null) {
        break missingId;
      }

      id = R.id.tradeTypeArrow;
      ImageView tradeTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (tradeTypeArrow == null) {
        break missingId;
      }

      id = R.id.tradeTypeLayout;
      LinearLayout tradeTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeTypeLayout == null) {
        break missingId;
      }

      id = R.id.tradeTypeTv;
      TextView tradeTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (tradeTypeTv == null) {
        break missingId;
      }

      id = R.id.transferLayout;
      LinearLayout transferLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferLayout == null) {
        break missingId;
      }

      id = R.id.triggerPriceInputView;
      TradeInputView triggerPriceInputView = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceInputView == null) {
        break missingId;
      }

      // This lookup and the next two use snake-case resource names; the camel-case field names are
      // derived from them only in Java.
      id = R.id.two_way_action_close_tv;
      RoundTextView twoWayActionCloseTv = ViewBindings.findChildViewById(rootView, id);
      if (twoWayActionCloseTv == null) {
        break missingId;
      }

      id = R.id.two_way_action_open_tv;
      RoundTextView twoWayActionOpenTv = ViewBindings.findChildViewById(rootView, id);
      if (twoWayActionOpenTv == null) {
        break missingId;
      }

      id = R.id.two_way_action_select_layout;
      LinearLayout twoWayActionSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoWayActionSelectLayout == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // Unchecked cast: if the layout's root element is not a LinearLayout, this throws
      // ClassCastException after all child lookups have already succeeded.
      LinearLayout viewRoot = (LinearLayout) rootView;

      // Arguments are positional and many neighbors share a type, for example several
      // TradeInputView values in a row. Swapping two of them would compile and silently bind a
      // field to the wrong view, so the order must follow the constructor's parameter list
      // exactly.
      return new LayoutContractTradeTradeviewBinding((LinearLayout) rootView, advanceTpslTv,
          availableAssetTv, availableTitleTv, checkBoxLayout, closeOnTriggerBox,
          contractOrderTransferIv, createSlInputView, createTpInputView, decreaseBox, flatBox,
          icebergBox, icebergInputView, incrementBox, inputTpslLayout, limitPriceInputView, longView,
          orderTipsIv, postOnlyBox, quantityInputView, reduceOnlyBox, reminderTv,
          scaleTriggerCheckbox, scaleTriggerPriceArrowIv, scaleTriggerPriceInputView,
          scaleTriggerPriceLayout, scaleTriggerPriceTypeSelectLayout, scaleTriggerPriceTypeTv,
          scaledOrderCountInputView, scaledOrderHighestPriceInputView,
          scaledOrderLowestPriceInputView, scaledOrderTypeLayout, seekbar, shortView,
          sizedOrderPreviewLayout, slOrderLayout, slOrderTv, slPriceTv, slTriggerLayout,
          tpOrderLayout, tpOrderTv, tpPriceTv, tpTriggerLayout, tpslBox, tpslBoxLayout,
          tpslDividerView, tpslLayout, tradeTypeArrow, tradeTypeLayout, tradeTypeTv, transferLayout,
          triggerPriceInputView, twoWayActionCloseTv, twoWayActionOpenTv, twoWayActionSelectLayout,
          valueTv, viewRoot);
    }
    // The block ends in a return, so execution only gets here through a break. id is then the
    // failing lookup's id. getResourceName yields the full name in package:type/entry form. For
    // example, a missing seekbar gives "Missing required view with ID: com.selnenor.app:id/seekbar".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced, so callers that catch
    // missing-view failures must catch this type. A root with no resources available would fail
    // earlier inside getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
