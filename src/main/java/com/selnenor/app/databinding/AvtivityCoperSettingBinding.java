/*
 * Binds the views of the avtivity_coper_setting layout to typed final fields, so callers can reach
 * each widget without repeated id lookups. The one-argument inflate delegates to the
 * three-argument inflate. That method inflates the layout, adds the root to the parent when asked,
 * and hands the root to bind. bind resolves every required child by id in a fixed order, then
 * either builds the binding through the private constructor or throws a NullPointerException
 * naming the first id it could not find. Once built, the binding never changes, and getRoot
 * returns the LinearLayout root.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundRelativeLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.leaderboard.widget.ZalmeVikTopTipView;
import com.selnenor.app.ui.view.ImageOverlayView;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;
import com.selnenor.app.ui.widget.view.SimpleTextSelectView;

/**
 * Holds one final reference per required view. The constructor is private, so bind or the inflate
 * methods are the only ways to get an instance. Any instance that exists has passed every lookup
 * in bind.
 */
public final class AvtivityCoperSettingBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the supplied root to LinearLayout only after all child
   * lookups succeed, so a root of another type fails with ClassCastException at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCopy;

  @NonNull
  public final EditText editRatio;

  @NonNull
  public final EditText editSingle;

  @NonNull
  public final EditText editSpecificLeverage;

  /**
   * Declared as AppCompatEditText while the other text inputs are plain EditText. The view behind
   * R.id.edt_usdc must therefore be an AppCompatEditText or a subclass of it.
   */
  @NonNull
  public final AppCompatEditText edtUsdc;

  /**
   * Same typing rule as edtUsdc: the view behind R.id.edt_usdt must be an AppCompatEditText or a
   * subclass of it.
   */
  @NonNull
  public final AppCompatEditText edtUsdt;

  @NonNull
  public final ImageView imAvatar;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivChangeAvail;

  @NonNull
  public final ImageView ivCopyTraderArrow;

  @NonNull
  public final LinearLayout layoutAmountInput;

  @NonNull
  public final RoundLinearLayout layoutBottom;

  @NonNull
  public final RoundLinearLayout layoutPairs;

  @NonNull
  public final LinearLayout llCopyMode;

  @NonNull
  public final LinearLayout llInvestment;

  @NonNull
  public final LinearLayout llMoreSettings;

  @NonNull
  public final LinearLayout llSpecificLeverage;

  @NonNull
  public final LinearLayout llSwitchSource;

  @NonNull
  public final LinearLayout llTransfer;

  @NonNull
  public final LinearLayout llUsdc;

  @NonNull
  public final LinearLayout llUsdt;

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
  public final ZalmeVikTopTipView topTipView;

  @NonNull
  public final TextView tvAvailUsdc;

  @NonNull
  public final TextView tvAvailUsdt;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvCopyMode;

  @NonNull
  public final TextView tvCopyModeCurrency;

  /**
   * bind fills this field from R.id.tv_copy_trade_pair_title, not from an id that matches the
   * field name. Search for that id when tracing this view in the layout.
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
  public final TextView tvMaxInvestmentTitle;

  @NonNull
  public final TextView tvPairSelectedTips;

  @NonNull
  public final TextView tvPairsErr;

  @NonNull
  public final TextView tvPositionModeTitle;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvSmartRatioMode;

  /**
   * Typed as RoundTextView. The view behind R.id.tvSyncMaster must be of that type, or the
   * assignment in bind fails.
   */
  @NonNull
  public final RoundTextView tvSyncMaster;

  @NonNull
  public final TextView tvTraderName;

  @NonNull
  public final TextView tvUsdcTip;

  @NonNull
  public final TextView tvUsdtTip;

  /**
   * Declared after the tv fields, and it is also the last lookup in bind and the last constructor
   * argument. The three orders must stay aligned when views are added or removed.
   */
  @NonNull
  public final ImageView ivMoreSettings;

  /**
   * Takes its arguments by position, in the same order as the fields and the lookups in bind.
   * Several neighbours share a type, such as editRatio, editSingle and editSpecificLeverage, all
   * EditText. Swapping two of them would still compile but would bind the wrong widget to a field.
   */
  private AvtivityCoperSettingBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCopy,
      @NonNull EditText editRatio, @NonNull EditText editSingle,
      @NonNull EditText editSpecificLeverage, @NonNull AppCompatEditText edtUsdc,
      @NonNull AppCompatEditText edtUsdt, @NonNull ImageView imAvatar, @NonNull ImageView ivArrow,
      @NonNull ImageView ivChangeAvail, @NonNull ImageView ivCopyTraderArrow,
      @NonNull LinearLayout layoutAmountInput, @NonNull RoundLinearLayout layoutBottom,
      @NonNull RoundLinearLayout layoutPairs, @NonNull LinearLayout llCopyMode,
      @NonNull LinearLayout llInvestment, @NonNull LinearLayout llMoreSettings,
      @NonNull LinearLayout llSpecificLeverage, @NonNull LinearLayout llSwitchSource,
      @NonNull LinearLayout llTransfer, @NonNull LinearLayout llUsdc, @NonNull LinearLayout llUsdt,
      @NonNull ImageOverlayView overlayCoin, @NonNull RelativeLayout rlMoreSettings,
      @NonNull RoundRelativeLayout rlRatio, @NonNull RoundRelativeLayout rlSingle,
      @NonNull RoundRelativeLayout rlSpecificLeverage, @NonNull SelnenorSeekbar seekbar,
      @NonNull SimpleTextSelectView stLeverageSel, @NonNull SimpleTextSelectView stPosModeSel,
      @NonNull ZalmeVikTopTipView topTipView, @NonNull TextView tvAvailUsdc,
      @NonNull TextView tvAvailUsdt, @NonNull TextView tvAvailable, @NonNull TextView tvCopyMode,
      @NonNull TextView tvCopyModeCurrency, @NonNull TextView tvZalmeVikPairTitle,
      @NonNull TextView tvEllipseCoin, @NonNull TextView tvFixedAmountErr,
      @NonNull TextView tvLeverageErr, @NonNull TextView tvLeverageTitle,
      @NonNull TextView tvMaxInvestmentTitle, @NonNull TextView tvPairSelectedTips,
      @NonNull TextView tvPairsErr, @NonNull TextView tvPositionModeTitle,
      @NonNull TextView tvRatio, @NonNull TextView tvSmartRatioMode,
      @NonNull RoundTextView tvSyncMaster, @NonNull TextView tvTraderName,
      @NonNull TextView tvUsdcTip, @NonNull TextView tvUsdtTip,
      @NonNull ImageView ivMoreSettings) {
    // The constructor assigns each field exactly once and checks nothing itself. It relies on bind
    // having rejected every null before calling it.
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.editRatio = editRatio;
    this.editSingle = editSingle;
    this.editSpecificLeverage = editSpecificLeverage;
    this.edtUsdc = edtUsdc;
    this.edtUsdt = edtUsdt;
    this.imAvatar = imAvatar;
    this.ivArrow = ivArrow;
    this.ivChangeAvail = ivChangeAvail;
    this.ivCopyTraderArrow = ivCopyTraderArrow;
    this.layoutAmountInput = layoutAmountInput;
    this.layoutBottom = layoutBottom;
    this.layoutPairs = layoutPairs;
    this.llCopyMode = llCopyMode;
    this.llInvestment = llInvestment;
    this.llMoreSettings = llMoreSettings;
    this.llSpecificLeverage = llSpecificLeverage;
    this.llSwitchSource = llSwitchSource;
    this.llTransfer = llTransfer;
    this.llUsdc = llUsdc;
    this.llUsdt = llUsdt;
    this.overlayCoin = overlayCoin;
    this.rlMoreSettings = rlMoreSettings;
    this.rlRatio = rlRatio;
    this.rlSingle = rlSingle;
    this.rlSpecificLeverage = rlSpecificLeverage;
    this.seekbar = seekbar;
    this.stLeverageSel = stLeverageSel;
    this.stPosModeSel = stPosModeSel;
    this.topTipView = topTipView;
    this.tvAvailUsdc = tvAvailUsdc;
    this.tvAvailUsdt = tvAvailUsdt;
    this.tvAvailable = tvAvailable;
    this.tvCopyMode = tvCopyMode;
    this.tvCopyModeCurrency = tvCopyModeCurrency;
    this.tvZalmeVikPairTitle = tvZalmeVikPairTitle;
    this.tvEllipseCoin = tvEllipseCoin;
    this.tvFixedAmountErr = tvFixedAmountErr;
    this.tvLeverageErr = tvLeverageErr;
    this.tvLeverageTitle = tvLeverageTitle;
    this.tvMaxInvestmentTitle = tvMaxInvestmentTitle;
    this.tvPairSelectedTips = tvPairSelectedTips;
    this.tvPairsErr = tvPairsErr;
    this.tvPositionModeTitle = tvPositionModeTitle;
    this.tvRatio = tvRatio;
    this.tvSmartRatioMode = tvSmartRatioMode;
    this.tvSyncMaster = tvSyncMaster;
    this.tvTraderName = tvTraderName;
    this.tvUsdcTip = tvUsdcTip;
    this.tvUsdtTip = tvUsdtTip;
    this.ivMoreSettings = ivMoreSettings;
  }

  /**
   * The override narrows ViewBinding's View return type to LinearLayout, so callers get the
   * concrete root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same object that was passed to bind, not a copy or a new inflation.
    return rootView;
  }

  /**
   * Passes a null parent and false. The root is then inflated without a parent, and its own
   * layout_* attributes are not turned into LayoutParams. The caller must set those when adding
   * the root somewhere.
   */
  @NonNull
  public static AvtivityCoperSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets the caller supply a parent so the root's layout attributes become LayoutParams suited to
   * that parent. The parent is optional only while attachToParent is false.
   */
  @NonNull
  public static AvtivityCoperSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachment is requested. With true, LayoutInflater
    // returns the parent rather than the new root, and bind needs the inflated root itself. The
    // parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.avtivity_coper_setting, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true and a null parent, the
    // addView call throws NullPointerException before any binding is attempted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added. If a required view is missing, the exception is
    // thrown with the root already placed in the parent.
    return bind(root);
  }

  /**
   * Works on any root already inflated from this layout, such as one set as an activity's content
   * view. Every required id must be present among the root's descendants. The lookups run top to
   * bottom and stop at the first failure.
   */
  @NonNull
  public static AvtivityCoperSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it keeps its value after a break. After any failed
    // lookup it holds the id of the view that was not found, and the message is built from it.
    int id;
    // The normal path returns from inside this block, so control reaches the code after it only
    // through a break. Each null check breaks out and skips the remaining lookups and the
    // constructor.
    missingId: {
      // The first of the lookups. Each one sets id before searching so the failure path can report
      // it. If several views are missing, only the first in this order is named.
      id = R.id.btnCopy;
      // The generic lookup result is cast to the local's declared type at this assignment. A view
      // that exists but has another type fails here with ClassCastException instead of the
      // missing-view exception.
      MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.edit_ratio;
      EditText editRatio = ViewBindings.findChildViewById(rootView, id);
      if (editRatio == null) {
        break missingId;
      }

      // Example: if btnCopy and edit_ratio are found but edit_single is not, the break leaves id
      // equal to R.id.edit_single. No later lookup runs.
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

      id = R.id.edt_usdc;
      AppCompatEditText edtUsdc = ViewBindings.findChildViewById(rootView, id);
      if (edtUsdc == null) {
        break missingId;
      }

      id = R.id.edt_usdt;
      AppCompatEditText edtUsdt = ViewBindings.findChildViewById(rootView, id);
      if (edtUsdt == null) {
        break missingId;
      }

      id = R.id.im_avatar;
      ImageView imAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imAvatar == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_change_avail;
      ImageView ivChangeAvail = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeAvail == null) {
        break missingId;
      }

      // Some ids are camelCase, like this one, and others are snake_case. Each lookup uses the
      // exact id declared in the layout, so a field's name is not a reliable guide to its id.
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

      id = R.id.layoutBottom;
      RoundLinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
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

      id = R.id.ll_investment;
      LinearLayout llInvestment = ViewBindings.findChildViewById(rootView, id);
      if (llInvestment == null) {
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

      id = R.id.ll_switch_source;
      LinearLayout llSwitchSource = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchSource == null) {
        break missingId;
      }

      id = R.id.ll_transfer;
      LinearLayout llTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llTransfer == null) {
        break missingId;
      }

      id = R.id.ll_usdc;
      LinearLayout llUsdc = ViewBindings.findChildViewById(rootView, id);
      if (llUsdc == null) {
        break missingId;
      }

      id = R.id.ll_usdt;
      LinearLayout llUsdt = ViewBindings.findChildViewById(rootView, id);
      if (llUsdt == null) {
        break missingId;
      }

      // The view behind R.id.overlay_coin must be an ImageOverlayView, as the assignment type
      // demands.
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

      // Another camelCase id; its sibling containers rl_ratio and rl_specific_leverage use
      // snake_case.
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

      // Bound as SelnenorSeekbar, so the layout must declare that custom type, or a subclass, for
      // R.id.seekbar.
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

      // The view behind R.id.top_tip_view must be a ZalmeVikTopTipView.
      id = R.id.top_tip_view;
      ZalmeVikTopTipView topTipView = ViewBindings.findChildViewById(rootView, id);
      if (topTipView == null) {
        break missingId;
      }

      id = R.id.tv_avail_usdc;
      TextView tvAvailUsdc = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailUsdc == null) {
        break missingId;
      }

      id = R.id.tv_avail_usdt;
      TextView tvAvailUsdt = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailUsdt == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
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

      // Here the id and the local name differ. The field tvZalmeVikPairTitle ends up holding the
      // view with id tv_copy_trade_pair_title.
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

      id = R.id.tv_max_investment_title;
      TextView tvMaxInvestmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxInvestmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_pair_selected_tips;
      TextView tvPairSelectedTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPairSelectedTips == null) {
        break missingId;
      }

      // The id mixes snake_case and camelCase and must be used exactly as written.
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

      id = R.id.tv_ratio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.tv_smart_ratio_mode;
      TextView tvSmartRatioMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartRatioMode == null) {
        break missingId;
      }

      // Bound as RoundTextView, not TextView, so a plain TextView in the layout with this id fails
      // at the assignment.
      id = R.id.tvSyncMaster;
      RoundTextView tvSyncMaster = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncMaster == null) {
        break missingId;
      }

      id = R.id.tv_trader_name;
      TextView tvTraderName = ViewBindings.findChildViewById(rootView, id);
      if (tvTraderName == null) {
        break missingId;
      }

      id = R.id.tv_usdc_tip;
      TextView tvUsdcTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdcTip == null) {
        break missingId;
      }

      id = R.id.tv_usdt_tip;
      TextView tvUsdtTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdtTip == null) {
        break missingId;
      }

      // The last lookup. Once it passes, every local is non-null and the constructor can be
      // called.
      id = R.id.iv_more_settings;
      ImageView ivMoreSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreSettings == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups have succeeded. The argument order must
      // match the constructor's parameter order one for one.
      return new AvtivityCoperSettingBinding((LinearLayout) rootView, btnCopy, editRatio, editSingle,
          editSpecificLeverage, edtUsdc, edtUsdt, imAvatar, ivArrow, ivChangeAvail,
          ivCopyTraderArrow, layoutAmountInput, layoutBottom, layoutPairs, llCopyMode, llInvestment,
          llMoreSettings, llSpecificLeverage, llSwitchSource, llTransfer, llUsdc, llUsdt,
          overlayCoin, rlMoreSettings, rlRatio, rlSingle, rlSpecificLeverage, seekbar,
          stLeverageSel, stPosModeSel, topTipView, tvAvailUsdc, tvAvailUsdt, tvAvailable, tvCopyMode,
          tvCopyModeCurrency, tvZalmeVikPairTitle, tvEllipseCoin, tvFixedAmountErr, tvLeverageErr,
          tvLeverageTitle, tvMaxInvestmentTitle, tvPairSelectedTips, tvPairsErr, tvPositionModeTitle,
          tvRatio, tvSmartRatioMode, tvSyncMaster, tvTraderName, tvUsdcTip, tvUsdtTip,
          ivMoreSettings);
    }
    // Turns the numeric id into its full resource name so the message can be read without a lookup
    // table. For example, a missing btnCopy gives "com.selnenor.app:id/btnCopy".
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, not a more specific type, so callers that
    // catch the failure must catch that type. Example message: "Missing required view with ID:
    // com.selnenor.app:id/edit_single".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
