/*
 * Holds typed references to the 27 child views of R.layout.layout_bottom_leverage_dialog beneath a
 * NestedScrollView root. Among them are a MaterialButton, an ImageView, text views, linear and
 * frame layouts, and the app's TradeInputEditView, RoundTextView and SelnenorSeekbar widgets. Both
 * inflate overloads load the layout and end in bind, which can also take a root inflated
 * elsewhere. bind finds each child by id and passes all of them, with the root, to the private
 * constructor, or throws NullPointerException naming the first id it could not find. The object
 * keeps only these final references and registers no listeners.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.view.TradeInputEditView;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;

import androidx.viewbinding.ViewBindings;

public final class LayoutBottomLeverageDialogBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as NestedScrollView, so callers reach the scrolling root
   * without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found under R.id.btn_contrat_trade_confirm_risk: snake-case ids become camel-case field names,
   * while camel-case ids such as closeModeDescIv keep theirs, so trace a field back to the layout
   * by either form.
   */
  @NonNull
  public final MaterialButton btnContratTradeConfirmRisk;

  @NonNull
  public final ImageView closeModeDescIv;

  /**
   * TradeInputEditView is an app class; the layout must put that class, or a subclass, under
   * R.id.edit_contract_leverage, and the same holds for longLeverageEditView and
   * shortLeverageEditView.
   */
  @NonNull
  public final TradeInputEditView editContractLeverage;

  @NonNull
  public final LinearLayout layoutTips;

  /**
   * The only FrameLayout here; every other container field is a LinearLayout.
   */
  @NonNull
  public final FrameLayout leverageModeDescLayout;

  @NonNull
  public final RoundTextView leverageModeDescTv;

  @NonNull
  public final TextView longHighLeverageTv;

  @NonNull
  public final TradeInputEditView longLeverageEditView;

  @NonNull
  public final LinearLayout longLeverageLayout;

  @NonNull
  public final TextView longMaxPosSizeTv;

  /**
   * One of three SelnenorSeekbar fields, with seekbar and shortSeekBar; sharing a type, they are
   * told apart only by the id each was found under.
   */
  @NonNull
  public final SelnenorSeekbar longSeekBar;

  @NonNull
  public final LinearLayout modeSelectLayout;

  @NonNull
  public final TextView oneWayHighLeverageTv;

  @NonNull
  public final LinearLayout oneWayLeverageLayout;

  @NonNull
  public final LinearLayout oneWayMaxPosLayout;

  @NonNull
  public final TextView oneWayMaxPosSizeTv;

  @NonNull
  public final SelnenorSeekbar seekbar;

  @NonNull
  public final TextView shortHighLeverageTv;

  @NonNull
  public final TradeInputEditView shortLeverageEditView;

  @NonNull
  public final LinearLayout shortLeverageLayout;

  @NonNull
  public final TextView shortMaxPosSizeTv;

  @NonNull
  public final SelnenorSeekbar shortSeekBar;

  @NonNull
  public final LinearLayout switchModeLayout;

  @NonNull
  public final TextView switchModeTv;

  @NonNull
  public final TextView tvContractLeverageTips;

  @NonNull
  public final TextView txtSelectLeverageTypeCross;

  /**
   * Last field; every view field is final, set once by the constructor, and never null on an
   * object that bind returns.
   */
  @NonNull
  public final TextView txtSelectLeverageTypeIsolated;

  /**
   * Many neighbouring parameters share a type: TextView, LinearLayout, TradeInputEditView and
   * SelnenorSeekbar. Swapping two of them in a call still compiles but binds views to the wrong
   * fields, so keep the argument order in bind matching this list.
   */
  private LayoutBottomLeverageDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnContratTradeConfirmRisk, @NonNull ImageView closeModeDescIv,
      @NonNull TradeInputEditView editContractLeverage, @NonNull LinearLayout layoutTips,
      @NonNull FrameLayout leverageModeDescLayout, @NonNull RoundTextView leverageModeDescTv,
      @NonNull TextView longHighLeverageTv,
      @NonNull TradeInputEditView longLeverageEditView, @NonNull LinearLayout longLeverageLayout,
      @NonNull TextView longMaxPosSizeTv, @NonNull SelnenorSeekbar longSeekBar,
      @NonNull LinearLayout modeSelectLayout, @NonNull TextView oneWayHighLeverageTv,
      @NonNull LinearLayout oneWayLeverageLayout, @NonNull LinearLayout oneWayMaxPosLayout,
      @NonNull TextView oneWayMaxPosSizeTv, @NonNull SelnenorSeekbar seekbar,
      @NonNull TextView shortHighLeverageTv,
      @NonNull TradeInputEditView shortLeverageEditView, @NonNull LinearLayout shortLeverageLayout,
      @NonNull TextView shortMaxPosSizeTv, @NonNull SelnenorSeekbar shortSeekBar,
      @NonNull LinearLayout switchModeLayout, @NonNull TextView switchModeTv,
      @NonNull TextView tvContractLeverageTips, @NonNull TextView txtSelectLeverageTypeCross,
      @NonNull TextView txtSelectLeverageTypeIsolated) {
    // Only stores references; no view is checked, changed or given a listener here.
    this.rootView = rootView;
    this.btnContratTradeConfirmRisk = btnContratTradeConfirmRisk;
    this.closeModeDescIv = closeModeDescIv;
    this.editContractLeverage = editContractLeverage;
    this.layoutTips = layoutTips;
    this.leverageModeDescLayout = leverageModeDescLayout;
    this.leverageModeDescTv = leverageModeDescTv;
    this.longHighLeverageTv = longHighLeverageTv;
    this.longLeverageEditView = longLeverageEditView;
    this.longLeverageLayout = longLeverageLayout;
    this.longMaxPosSizeTv = longMaxPosSizeTv;
    this.longSeekBar = longSeekBar;
    this.modeSelectLayout = modeSelectLayout;
    this.oneWayHighLeverageTv = oneWayHighLeverageTv;
    this.oneWayLeverageLayout = oneWayLeverageLayout;
    this.oneWayMaxPosLayout = oneWayMaxPosLayout;
    this.oneWayMaxPosSizeTv = oneWayMaxPosSizeTv;
    this.seekbar = seekbar;
    this.shortHighLeverageTv = shortHighLeverageTv;
    this.shortLeverageEditView = shortLeverageEditView;
    this.shortLeverageLayout = shortLeverageLayout;
    this.shortMaxPosSizeTv = shortMaxPosSizeTv;
    this.shortSeekBar = shortSeekBar;
    this.switchModeLayout = switchModeLayout;
    this.switchModeTv = switchModeTv;
    this.tvContractLeverageTips = tvContractLeverageTips;
    this.txtSelectLeverageTypeCross = txtSelectLeverageTypeCross;
    this.txtSelectLeverageTypeIsolated = txtSelectLeverageTypeIsolated;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomLeverageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater builds no layout params for the root from its layout_
    // attributes; whatever parent later receives the root supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomLeverageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of its type for the root;
    // attaching happens below, so true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_bottom_leverage_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any NestedScrollView holding this layout, not only one from inflate, provided its
   * descendants carry all 27 ids; views under other ids are ignored.
   */
  @NonNull
  public static LayoutBottomLeverageDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block with id still set to the id it searched for, so only the
    // first absent view in lookup order is reported; if seekbar is missing, the message names that
    // id and the ten lookups after it never run.
    missingId: {
      // Lookups follow the fields' alphabetical order; since they have no side effects, reordering
      // them changes only which id is reported when several are missing.
      id = R.id.btn_contrat_trade_confirm_risk;
      // The generic lookup takes its type from this declaration; a view of another class under
      // this id throws ClassCastException on assignment instead of reaching the missing-view
      // error.
      MaterialButton btnContratTradeConfirmRisk = ViewBindings.findChildViewById(rootView, id);
      if (btnContratTradeConfirmRisk == null) {
        break missingId;
      }

      id = R.id.closeModeDescIv;
      ImageView closeModeDescIv = ViewBindings.findChildViewById(rootView, id);
      if (closeModeDescIv == null) {
        break missingId;
      }

      id = R.id.edit_contract_leverage;
      TradeInputEditView editContractLeverage = ViewBindings.findChildViewById(rootView, id);
      if (editContractLeverage == null) {
        break missingId;
      }

      id = R.id.layout_tips;
      LinearLayout layoutTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTips == null) {
        break missingId;
      }

      id = R.id.leverageModeDescLayout;
      FrameLayout leverageModeDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (leverageModeDescLayout == null) {
        break missingId;
      }

      id = R.id.leverage_mode_desc_tv;
      // The same type rule holds for RoundTextView, which comes from the
      // com.selnenor.android.runtime.roundRect package rather than the app's ui packages.
      RoundTextView leverageModeDescTv = ViewBindings.findChildViewById(rootView, id);
      if (leverageModeDescTv == null) {
        break missingId;
      }

      id = R.id.longHighLeverageTv;
      TextView longHighLeverageTv = ViewBindings.findChildViewById(rootView, id);
      if (longHighLeverageTv == null) {
        break missingId;
      }

      id = R.id.longLeverageEditView;
      TradeInputEditView longLeverageEditView = ViewBindings.findChildViewById(rootView, id);
      if (longLeverageEditView == null) {
        break missingId;
      }

      id = R.id.longLeverageLayout;
      LinearLayout longLeverageLayout = ViewBindings.findChildViewById(rootView, id);
      if (longLeverageLayout == null) {
        break missingId;
      }

      id = R.id.longMaxPosSizeTv;
      TextView longMaxPosSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (longMaxPosSizeTv == null) {
        break missingId;
      }

      id = R.id.longSeekBar;
      SelnenorSeekbar longSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (longSeekBar == null) {
        break missingId;
      }

      id = R.id.modeSelectLayout;
      LinearLayout modeSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeSelectLayout == null) {
        break missingId;
      }

      id = R.id.oneWayHighLeverageTv;
      TextView oneWayHighLeverageTv = ViewBindings.findChildViewById(rootView, id);
      if (oneWayHighLeverageTv == null) {
        break missingId;
      }

      id = R.id.oneWayLeverageLayout;
      LinearLayout oneWayLeverageLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneWayLeverageLayout == null) {
        break missingId;
      }

      id = R.id.oneWayMaxPosLayout;
      LinearLayout oneWayMaxPosLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneWayMaxPosLayout == null) {
        break missingId;
      }

      id = R.id.oneWayMaxPosSizeTv;
      TextView oneWayMaxPosSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (oneWayMaxPosSizeTv == null) {
        break missingId;
      }

      // R.id.seekbar has no long, short or oneWay prefix and falls between the oneWay and short
      // lookups in alphabetical order.
      id = R.id.seekbar;
      SelnenorSeekbar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.shortHighLeverageTv;
      TextView shortHighLeverageTv = ViewBindings.findChildViewById(rootView, id);
      if (shortHighLeverageTv == null) {
        break missingId;
      }

      id = R.id.shortLeverageEditView;
      TradeInputEditView shortLeverageEditView = ViewBindings.findChildViewById(rootView, id);
      if (shortLeverageEditView == null) {
        break missingId;
      }

      id = R.id.shortLeverageLayout;
      LinearLayout shortLeverageLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortLeverageLayout == null) {
        break missingId;
      }

      id = R.id.shortMaxPosSizeTv;
      TextView shortMaxPosSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (shortMaxPosSizeTv == null) {
        break missingId;
      }

      id = R.id.shortSeekBar;
      SelnenorSeekbar shortSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (shortSeekBar == null) {
        break missingId;
      }

      id = R.id.switchModeLayout;
      LinearLayout switchModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchModeLayout == null) {
        break missingId;
      }

      id = R.id.switchModeTv;
      TextView switchModeTv = ViewBindings.findChildViewById(rootView, id);
      if (switchModeTv == null) {
        break missingId;
      }

      id = R.id.tv_contract_leverage_tips;
      TextView tvContractLeverageTips = ViewBindings.findChildViewById(rootView, id);
      if (tvContractLeverageTips == null) {
        break missingId;
      }

      id = R.id.txt_select_leverage_type_cross;
      TextView txtSelectLeverageTypeCross = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectLeverageTypeCross == null) {
        break missingId;
      }

      // Last of 27 lookups; reaching the return below means every child was found.
      id = R.id.txt_select_leverage_type_isolated;
      TextView txtSelectLeverageTypeIsolated = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectLeverageTypeIsolated == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a missing child is reported before a
      // root of the wrong class, which throws ClassCastException.
      return new LayoutBottomLeverageDialogBinding((NestedScrollView) rootView,
          btnContratTradeConfirmRisk, closeModeDescIv, editContractLeverage, layoutTips,
          leverageModeDescLayout, leverageModeDescTv, longHighLeverageTv, longLeverageEditView,
          longLeverageLayout, longMaxPosSizeTv, longSeekBar, modeSelectLayout, oneWayHighLeverageTv,
          oneWayLeverageLayout, oneWayMaxPosLayout, oneWayMaxPosSizeTv, seekbar, shortHighLeverageTv,
          shortLeverageEditView, shortLeverageLayout, shortMaxPosSizeTv, shortSeekBar,
          switchModeLayout, switchModeTv, tvContractLeverageTips, txtSelectLeverageTypeCross,
          txtSelectLeverageTypeIsolated);
    }
    // getResourceName turns the int into its package:type/entry name, so the message ends in a
    // readable id such as id/seekbar rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller handling this failure must catch that type;
    // nothing is logged first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
