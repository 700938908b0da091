/*
 * Wraps the inflated avtivity_smart_copy_setting layout so callers reach its views through typed
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds each required child by id in a fixed order and hands them
 * all to the private constructor. If any child is absent, bind throws NullPointerException naming
 * that id, so a returned binding never has an unset field. The ll_customize child is wrapped in
 * its own nested binding, exposed as llCustomize.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.selnenor.app.R;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one tree it
 * was bound to; a newly inflated copy of the layout needs its own bind call.
 */
public final class AvtivitySmartCopySettingBinding implements ViewBinding {
  /**
   * The layout's outermost LinearLayout, kept private and reached only through getRoot; bind casts
   * the view it receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCopy;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatEditText edtUsdc;

  @NonNull
  public final AppCompatEditText edtUsdt;

  @NonNull
  public final ImageView imAvatar;

  @NonNull
  public final ImageView ivChangeAvail;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Unlike the other fields this is a nested binding rather than a view: bind passes the
   * ll_customize child to LayoutCopySettingCustomizeBinding.bind and stores the result here.
   */
  @NonNull
  public final LayoutCopySettingCustomizeBinding llCustomize;

  @NonNull
  public final LinearLayout llCustomizeSyncTip;

  @NonNull
  public final LinearLayout llInvestment;

  @NonNull
  public final RoundLinearLayout llSmart;

  @NonNull
  public final LinearLayout llSwitchSource;

  @NonNull
  public final LinearLayout llTransfer;

  @NonNull
  public final LinearLayout llUsdc;

  @NonNull
  public final LinearLayout llUsdt;

  @NonNull
  public final RelativeLayout rlCheckAgree;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAvailUsdc;

  @NonNull
  public final TextView tvAvailUsdt;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvCustomize;

  @NonNull
  public final TextView tvMaxInvestmentTitle;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvSmart;

  @NonNull
  public final TextView tvTraderName;

  @NonNull
  public final TextView tvUsdcTip;

  @NonNull
  public final TextView tvUsdtTip;

  /**
   * Private, so within this class only bind creates instances, and bind calls it only after every
   * child lookup has returned non-null.
   */
  private AvtivitySmartCopySettingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCopy, @NonNull View divider, @NonNull AppCompatEditText edtUsdc,
      @NonNull AppCompatEditText edtUsdt, @NonNull ImageView imAvatar,
      @NonNull ImageView ivChangeAvail, @NonNull ImageView ivCheck,
      @NonNull LinearLayout layoutBottom, @NonNull LayoutCopySettingCustomizeBinding llCustomize,
      @NonNull LinearLayout llCustomizeSyncTip, @NonNull LinearLayout llInvestment,
      @NonNull RoundLinearLayout llSmart, @NonNull LinearLayout llSwitchSource,
      @NonNull LinearLayout llTransfer, @NonNull LinearLayout llUsdc, @NonNull LinearLayout llUsdt,
      @NonNull RelativeLayout rlCheckAgree, @NonNull TextView tvAgree,
      @NonNull TextView tvAvailUsdc, @NonNull TextView tvAvailUsdt, @NonNull TextView tvAvailable,
      @NonNull TextView tvCustomize, @NonNull TextView tvMaxInvestmentTitle,
      @NonNull TextView tvRatio, @NonNull TextView tvSmart, @NonNull TextView tvTraderName,
      @NonNull TextView tvUsdcTip, @NonNull TextView tvUsdtTip) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.divider = divider;
    this.edtUsdc = edtUsdc;
    this.edtUsdt = edtUsdt;
    this.imAvatar = imAvatar;
    this.ivChangeAvail = ivChangeAvail;
    this.ivCheck = ivCheck;
    this.layoutBottom = layoutBottom;
    this.llCustomize = llCustomize;
    this.llCustomizeSyncTip = llCustomizeSyncTip;
    this.llInvestment = llInvestment;
    this.llSmart = llSmart;
    this.llSwitchSource = llSwitchSource;
    this.llTransfer = llTransfer;
    this.llUsdc = llUsdc;
    this.llUsdt = llUsdt;
    this.rlCheckAgree = rlCheckAgree;
    this.tvAgree = tvAgree;
    this.tvAvailUsdc = tvAvailUsdc;
    this.tvAvailUsdt = tvAvailUsdt;
    this.tvAvailable = tvAvailable;
    this.tvCustomize = tvCustomize;
    this.tvMaxInvestmentTitle = tvMaxInvestmentTitle;
    this.tvRatio = tvRatio;
    this.tvSmart = tvSmart;
    this.tvTraderName = tvTraderName;
    this.tvUsdcTip = tvUsdcTip;
    this.tvUsdtTip = tvUsdtTip;
  }

  /**
   * Narrows ViewBinding's return type to LinearLayout so callers get the layout's actual root type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to apply to and
   * nothing is attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static AvtivitySmartCopySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtivitySmartCopySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because inflate then returns the
    // layout's own root instead of the parent, and that root is what bind needs; the parent is
    // still used to build the root's layout params.
    View root = inflater.inflate(R.layout.avtivity_smart_copy_setting, parent, false);
    // Attaching relies on parent being non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtivitySmartCopySettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step assigns id before its lookup, so when a lookup returns null, id already holds that
    // view's id for the message built after the block.
    missingId: {
      id = R.id.btnCopy;
      // findChildViewById is generic, so each assignment casts to the declared type; a view with
      // the right id but another class throws ClassCastException here instead of being reported as
      // missing.
      MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.iv_change_avail;
      ImageView ivChangeAvail = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeAvail == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.ll_customize;
      // Looked up as a plain View and null-checked before reaching the nested binding, so a
      // missing include is reported under ll_customize by this method.
      View llCustomize = ViewBindings.findChildViewById(rootView, id);
      if (llCustomize == null) {
        break missingId;
      }
      LayoutCopySettingCustomizeBinding binding_llCustomize = LayoutCopySettingCustomizeBinding.bind(llCustomize);

      id = R.id.ll_customize_sync_tip;
      LinearLayout llCustomizeSyncTip = ViewBindings.findChildViewById(rootView, id);
      if (llCustomizeSyncTip == null) {
        break missingId;
      }

      id = R.id.ll_investment;
      LinearLayout llInvestment = ViewBindings.findChildViewById(rootView, id);
      if (llInvestment == null) {
        break missingId;
      }

      id = R.id.ll_smart;
      RoundLinearLayout llSmart = ViewBindings.findChildViewById(rootView, id);
      if (llSmart == null) {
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

      id = R.id.rl_check_agree;
      RelativeLayout rlCheckAgree = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckAgree == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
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

      id = R.id.tv_customize;
      TextView tvCustomize = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomize == null) {
        break missingId;
      }

      id = R.id.tv_max_investment_title;
      TextView tvMaxInvestmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxInvestmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.tv_smart;
      TextView tvSmart = ViewBindings.findChildViewById(rootView, id);
      if (tvSmart == null) {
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

      // Reached only when every lookup succeeded; the root is cast only here, so a root that is
      // not a LinearLayout raises ClassCastException only after all children were found.
      return new AvtivitySmartCopySettingBinding((LinearLayout) rootView, btnCopy, divider,
          edtUsdc, edtUsdt, imAvatar, ivChangeAvail, ivCheck, layoutBottom, binding_llCustomize,
          llCustomizeSyncTip, llInvestment, llSmart, llSwitchSource, llTransfer, llUsdc, llUsdt,
          rlCheckAgree, tvAgree, tvAvailUsdc, tvAvailUsdt, tvAvailable, tvCustomize,
          tvMaxInvestmentTitle, tvRatio, tvSmart, tvTraderName, tvUsdcTip, tvUsdtTip);
    }
    // Turns the numeric id into its resource name for the message. For example, if every view up
    // to tv_max_investment_title is found but tv_ratio is not, id still holds R.id.tv_ratio and
    // the message names tv_ratio, even when views checked later are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout lacking a required id is rejected at bind time rather than
    // leaving a null field for later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
