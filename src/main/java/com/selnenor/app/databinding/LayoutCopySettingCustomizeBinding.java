/*
 * Holds typed references to the views of the copy-setting customize layout, so callers can reach
 * its inputs, selectors, seekbar and error labels without looking each one up again. Both inflate
 * overloads read R.layout.layout_copy_setting_customize and pass the new root to bind. bind finds
 * 29 required children under that root and hands them, with the root, to the private constructor.
 * Because bind is the only path that builds an instance, and it throws before building if any
 * child is missing, every field of a returned binding holds a view.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundRelativeLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.view.ImageOverlayView;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;
import com.selnenor.app.ui.widget.view.SimpleTextSelectView;

/**
 * Instances never change: every field is final and is set once in the constructor, so a binding
 * stays tied to the one view tree it was bound to.
 */
public final class LayoutCopySettingCustomizeBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editRatio;

  @NonNull
  public final EditText editSingle;

  @NonNull
  public final EditText editSpecificLeverage;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCopyTraderArrow;

  @NonNull
  public final LinearLayout layoutAmountInput;

  @NonNull
  public final RoundLinearLayout layoutPairs;

  @NonNull
  public final LinearLayout llCopyMode;

  @NonNull
  public final LinearLayout llMoreSettings;

  @NonNull
  public final LinearLayout llSpecificLeverage;

  @NonNull
  public final ImageOverlayView overlayCoin;

  @NonNull
  public final RelativeLayout rlMoreSettings;

  @NonNull
  public final RoundRelativeLayout rlRatio;

  @NonNull
  public final RoundRelativeLayout rlSingle;

  @NonNull
  public final RoundRelativeLayout rlSpecificLeverage;

  @NonNull
  public final SelnenorSeekbar seekbar;

  @NonNull
  public final SimpleTextSelectView stLeverageSel;

  @NonNull
  public final SimpleTextSelectView stPosModeSel;

  @NonNull
  public final TextView tvCopyMode;

  @NonNull
  public final TextView tvCopyModeCurrency;

  /**
   * Bound to R.id.tv_copy_trade_pair_title rather than to an id spelled like this field, so
   * searching the layout XML for the field name will not find the view.
   */
  @NonNull
  public final TextView tvZalmeVikPairTitle;

  @NonNull
  public final TextView tvEllipseCoin;

  @NonNull
  public final TextView tvFixedAmountErr;

  @NonNull
  public final TextView tvLeverageErr;

  @NonNull
  public final TextView tvLeverageTitle;

  @NonNull
  public final TextView tvPairSelectedTips;

  @NonNull
  public final TextView tvPairsErr;

  @NonNull
  public final TextView tvPositionModeTitle;

  @NonNull
  public final TextView tvSmartRatioMode;

  /**
   * Private, so bind is the only caller. Eleven of the parameters share the TextView type, so
   * swapping two arguments at the call in bind still compiles but silently cross-wires the fields.
   */
  private LayoutCopySettingCustomizeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editRatio, @NonNull EditText editSingle,
      @NonNull EditText editSpecificLeverage, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCopyTraderArrow, @NonNull LinearLayout layoutAmountInput,
      @NonNull RoundLinearLayout layoutPairs, @NonNull LinearLayout llCopyMode,
      @NonNull LinearLayout llMoreSettings, @NonNull LinearLayout llSpecificLeverage,
      @NonNull ImageOverlayView overlayCoin, @NonNull RelativeLayout rlMoreSettings,
      @NonNull RoundRelativeLayout rlRatio, @NonNull RoundRelativeLayout rlSingle,
      @NonNull RoundRelativeLayout rlSpecificLeverage, @NonNull SelnenorSeekbar seekbar,
      @NonNull SimpleTextSelectView stLeverageSel, @NonNull SimpleTextSelectView stPosModeSel,
      @NonNull TextView tvCopyMode, @NonNull TextView tvCopyModeCurrency,
      @NonNull TextView tvZalmeVikPairTitle, @NonNull TextView tvEllipseCoin,
      @NonNull TextView tvFixedAmountErr, @NonNull TextView tvLeverageErr,
      @NonNull TextView tvLeverageTitle, @NonNull TextView tvPairSelectedTips,
      @NonNull TextView tvPairsErr, @NonNull TextView tvPositionModeTitle,
      @NonNull TextView tvSmartRatioMode) {
    this.rootView = rootView;
    this.editRatio = editRatio;
    this.editSingle = editSingle;
    this.editSpecificLeverage = editSpecificLeverage;
    this.ivArrow = ivArrow;
    this.ivCopyTraderArrow = ivCopyTraderArrow;
    this.layoutAmountInput = layoutAmountInput;
    this.layoutPairs = layoutPairs;
    this.llCopyMode = llCopyMode;
    this.llMoreSettings = llMoreSettings;
    this.llSpecificLeverage = llSpecificLeverage;
    this.overlayCoin = overlayCoin;
    this.rlMoreSettings = rlMoreSettings;
    this.rlRatio = rlRatio;
    this.rlSingle = rlSingle;
    this.rlSpecificLeverage = rlSpecificLeverage;
    this.seekbar = seekbar;
    this.stLeverageSel = stLeverageSel;
    this.stPosModeSel = stPosModeSel;
    this.tvCopyMode = tvCopyMode;
    this.tvCopyModeCurrency = tvCopyModeCurrency;
    this.tvZalmeVikPairTitle = tvZalmeVikPairTitle;
    this.tvEllipseCoin = tvEllipseCoin;
    this.tvFixedAmountErr = tvFixedAmountErr;
    this.tvLeverageErr = tvLeverageErr;
    this.tvLeverageTitle = tvLeverageTitle;
    this.tvPairSelectedTips = tvPairSelectedTips;
    this.tvPairsErr = tvPairsErr;
    this.tvPositionModeTitle = tvPositionModeTitle;
    this.tvSmartRatioMode = tvSmartRatioMode;
  }

  /**
   * The covariant LinearLayout return narrows the View declared by ViewBinding, so callers need no
   * cast to use the layout's own API.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater builds no LayoutParams for the root, and layout_*
   * attributes on the layout's top element are not applied until some container adds the view.
   */
  @NonNull
  public static LayoutCopySettingCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCopySettingCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when a parent is given. The parent still
    // supplies LayoutParams for the root, but bind runs on the detached tree before any attach.
    View root = inflater.inflate(R.layout.layout_copy_setting_customize, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout inflated from this layout. A root of another class fails the
   * cast at construction with ClassCastException, and a tree lacking any listed id ends in the
   * NullPointerException below.
   */
  @NonNull
  public static LayoutCopySettingCustomizeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id breaks out and is reported.
    int id;
    // id is declared outside the labelled block so that, after a break, it still holds the id
    // whose lookup failed. For example, if edit_single is absent, id equals R.id.edit_single when
    // control reaches the error path.
    missingId: {
      id = R.id.edit_ratio;
      // findChildViewById is generic, so the assignment to EditText adds a runtime cast. If the
      // layout changes this view's class, the fields here must change too, or bind throws
      // ClassCastException.
      EditText editRatio = ViewBindings.findChildViewById(rootView, id);
      if (editRatio == null) {
        break missingId;
      }

      id = R.id.edit_single;
      EditText editSingle = ViewBindings.findChildViewById(rootView, id);
      if (editSingle == null) {
        break missingId;
      }

      id = R.id.edit_specific_leverage;
      EditText editSpecificLeverage = ViewBindings.findChildViewById(rootView, id);
      if (editSpecificLeverage == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivCopyTraderArrow;
      ImageView ivCopyTraderArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyTraderArrow == null) {
        break missingId;
      }

      id = R.id.layoutAmountInput;
      LinearLayout layoutAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmountInput == null) {
        break missingId;
      }

      id = R.id.layoutPairs;
      RoundLinearLayout layoutPairs = ViewBindings.findChildViewById(rootView, id);
      if (layoutPairs == null) {
        break missingId;
      }

      id = R.id.ll_copy_mode;
      LinearLayout llCopyMode = ViewBindings.findChildViewById(rootView, id);
      if (llCopyMode == null) {
        break missingId;
      }

      id = R.id.ll_more_settings;
      LinearLayout llMoreSettings = ViewBindings.findChildViewById(rootView, id);
      if (llMoreSettings == null) {
        break missingId;
      }

      id = R.id.ll_specific_leverage;
      LinearLayout llSpecificLeverage = ViewBindings.findChildViewById(rootView, id);
      if (llSpecificLeverage == null) {
        break missingId;
      }

      id = R.id.overlay_coin;
      ImageOverlayView overlayCoin = ViewBindings.findChildViewById(rootView, id);
      if (overlayCoin == null) {
        break missingId;
      }

      id = R.id.rl_more_settings;
      RelativeLayout rlMoreSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreSettings == null) {
        break missingId;
      }

      id = R.id.rl_ratio;
      RoundRelativeLayout rlRatio = ViewBindings.findChildViewById(rootView, id);
      if (rlRatio == null) {
        break missingId;
      }

      id = R.id.rlSingle;
      RoundRelativeLayout rlSingle = ViewBindings.findChildViewById(rootView, id);
      if (rlSingle == null) {
        break missingId;
      }

      id = R.id.rl_specific_leverage;
      RoundRelativeLayout rlSpecificLeverage = ViewBindings.findChildViewById(rootView, id);
      if (rlSpecificLeverage == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SelnenorSeekbar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.stLeverageSel;
      SimpleTextSelectView stLeverageSel = ViewBindings.findChildViewById(rootView, id);
      if (stLeverageSel == null) {
        break missingId;
      }

      id = R.id.stPosModeSel;
      SimpleTextSelectView stPosModeSel = ViewBindings.findChildViewById(rootView, id);
      if (stPosModeSel == null) {
        break missingId;
      }

      id = R.id.tv_copy_mode;
      TextView tvCopyMode = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyMode == null) {
        break missingId;
      }

      id = R.id.tvCopyModeCurrency;
      TextView tvCopyModeCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyModeCurrency == null) {
        break missingId;
      }

      id = R.id.tv_copy_trade_pair_title;
      TextView tvZalmeVikPairTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZalmeVikPairTitle == null) {
        break missingId;
      }

      id = R.id.tv_ellipse_coin;
      TextView tvEllipseCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvEllipseCoin == null) {
        break missingId;
      }

      id = R.id.tvFixedAmountErr;
      TextView tvFixedAmountErr = ViewBindings.findChildViewById(rootView, id);
      if (tvFixedAmountErr == null) {
        break missingId;
      }

      id = R.id.tv_leverage_err;
      TextView tvLeverageErr = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverageErr == null) {
        break missingId;
      }

      id = R.id.tv_leverage_title;
      TextView tvLeverageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverageTitle == null) {
        break missingId;
      }

      id = R.id.tv_pair_selected_tips;
      TextView tvPairSelectedTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPairSelectedTips == null) {
        break missingId;
      }

      id = R.id.tv_pairsErr;
      TextView tvPairsErr = ViewBindings.findChildViewById(rootView, id);
      if (tvPairsErr == null) {
        break missingId;
      }

      id = R.id.tv_position_mode_title;
      TextView tvPositionModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionModeTitle == null) {
        break missingId;
      }

      id = R.id.tv_smart_ratio_mode;
      TextView tvSmartRatioMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartRatioMode == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeed. The argument order must match the constructor's
      // parameter order exactly.
      return new LayoutCopySettingCustomizeBinding((LinearLayout) rootView, editRatio, editSingle,
          editSpecificLeverage, ivArrow, ivCopyTraderArrow, layoutAmountInput, layoutPairs,
          llCopyMode, llMoreSettings, llSpecificLeverage, overlayCoin, rlMoreSettings, rlRatio,
          rlSingle, rlSpecificLeverage, seekbar, stLeverageSel, stPosModeSel, tvCopyMode,
          tvCopyModeCurrency, tvZalmeVikPairTitle, tvEllipseCoin, tvFixedAmountErr, tvLeverageErr,
          tvLeverageTitle, tvPairSelectedTips, tvPairsErr, tvPositionModeTitle, tvSmartRatioMode);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry. For
    // example, a missing tv_leverage_err yields a message ending in id/tv_leverage_err.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between this class and the layout therefore fails at bind time, naming one id,
    // rather than surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
