/*
 * Binds the dialog_pt_fees_detail layout to seventeen required child views under a LinearLayout
 * root. inflate creates the tree without attaching it during inflation, then bind resolves each
 * child by id and casts the root. Several fields take their values from ids whose spelling differs
 * from the field name, so the id used in bind, not the field name, decides which view a field
 * holds. A NullPointerException names the first child that cannot be found, and no binding is
 * built in that case.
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

import com.selnenor.android.runtime.widget.SelnenorSwitch;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogPtFeesDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout feeLayout;

  /**
   * Held as LinearLayout in this dialog and resolved from R.id.ll_pt_fees_switch.
   */
  @NonNull
  public final LinearLayout llPtFeesSwitch;

  @NonNull
  public final TextView makerTv;

  @NonNull
  public final TextView pilotDescTv;

  /**
   * Filled from R.id.ps_pt_discount, not from an id matching the field name, so code using this
   * field changes the view with that id.
   */
  @NonNull
  public final SelnenorSwitch psRenraVia;

  /**
   * Resolved from R.id.rl_pt_zero_desc and typed LinearLayout, the type the lookup is assigned to.
   */
  @NonNull
  public final LinearLayout rlPtZeroDesc;

  @NonNull
  public final TextView takerTv;

  @NonNull
  public final TextView tvBuyPt;

  @NonNull
  public final TextView tvDiscountTips;

  @NonNull
  public final TextView tvPtAccount;

  @NonNull
  public final TextView tvPtZeroDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipLevel;

  @NonNull
  public final TextView tvYieldTips;

  @NonNull
  public final ImageView vipIv;

  @NonNull
  public final LinearLayout vipLayout;

  /**
   * Argument order must match this list. Most parameters are TextView or LinearLayout, so a
   * misordered call compiles and binds wrong views without any error.
   */
  private DialogPtFeesDetailBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout feeLayout, @NonNull LinearLayout llPtFeesSwitch,
      @NonNull TextView makerTv, @NonNull TextView pilotDescTv,
      @NonNull SelnenorSwitch psRenraVia, @NonNull LinearLayout rlPtZeroDesc,
      @NonNull TextView takerTv, @NonNull TextView tvBuyPt, @NonNull TextView tvDiscountTips,
      @NonNull TextView tvPtAccount, @NonNull TextView tvPtZeroDesc, @NonNull TextView tvTitle,
      @NonNull TextView tvVipLevel, @NonNull TextView tvYieldTips, @NonNull ImageView vipIv,
      @NonNull LinearLayout vipLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.feeLayout = feeLayout;
    this.llPtFeesSwitch = llPtFeesSwitch;
    this.makerTv = makerTv;
    this.pilotDescTv = pilotDescTv;
    this.psRenraVia = psRenraVia;
    this.rlPtZeroDesc = rlPtZeroDesc;
    this.takerTv = takerTv;
    this.tvBuyPt = tvBuyPt;
    this.tvDiscountTips = tvDiscountTips;
    this.tvPtAccount = tvPtAccount;
    this.tvPtZeroDesc = tvPtZeroDesc;
    this.tvTitle = tvTitle;
    this.tvVipLevel = tvVipLevel;
    this.tvYieldTips = tvYieldTips;
    this.vipIv = vipIv;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPtFeesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPtFeesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout parameters because attach is false; the manual
    // addView below runs only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_pt_fees_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPtFeesDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.feeLayout;
      LinearLayout feeLayout = ViewBindings.findChildViewById(rootView, id);
      if (feeLayout == null) {
        break missingId;
      }

      id = R.id.ll_pt_fees_switch;
      LinearLayout llPtFeesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llPtFeesSwitch == null) {
        break missingId;
      }

      id = R.id.makerTv;
      TextView makerTv = ViewBindings.findChildViewById(rootView, id);
      if (makerTv == null) {
        break missingId;
      }

      id = R.id.pilotDescTv;
      TextView pilotDescTv = ViewBindings.findChildViewById(rootView, id);
      if (pilotDescTv == null) {
        break missingId;
      }

      // The lookup type is the concrete switch class. A differently typed view with this id would
      // raise ClassCastException here, before any missing-view handling.
      id = R.id.ps_pt_discount;
      SelnenorSwitch psRenraVia = ViewBindings.findChildViewById(rootView, id);
      if (psRenraVia == null) {
        break missingId;
      }

      id = R.id.rl_pt_zero_desc;
      LinearLayout rlPtZeroDesc = ViewBindings.findChildViewById(rootView, id);
      if (rlPtZeroDesc == null) {
        break missingId;
      }

      id = R.id.takerTv;
      TextView takerTv = ViewBindings.findChildViewById(rootView, id);
      if (takerTv == null) {
        break missingId;
      }

      id = R.id.tv_buy_pt;
      TextView tvBuyPt = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPt == null) {
        break missingId;
      }

      id = R.id.tv_discount_tips;
      TextView tvDiscountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTips == null) {
        break missingId;
      }

      id = R.id.tv_pt_account;
      TextView tvPtAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvPtAccount == null) {
        break missingId;
      }

      id = R.id.tv_pt_zero_desc;
      TextView tvPtZeroDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPtZeroDesc == null) {
        break missingId;
      }

      // tvTitle is looked up after every other child except the last four, so it is reported only
      // if all earlier lookups succeeded.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_level;
      TextView tvVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLevel == null) {
        break missingId;
      }

      id = R.id.tvYieldTips;
      TextView tvYieldTips = ViewBindings.findChildViewById(rootView, id);
      if (tvYieldTips == null) {
        break missingId;
      }

      id = R.id.vipIv;
      ImageView vipIv = ViewBindings.findChildViewById(rootView, id);
      if (vipIv == null) {
        break missingId;
      }

      id = R.id.vipLayout;
      LinearLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      // All seventeen children are non-null at this point. The root must be a LinearLayout for the
      // cast to succeed.
      return new DialogPtFeesDetailBinding((LinearLayout) rootView, divider, feeLayout,
          llPtFeesSwitch, makerTv, pilotDescTv, psRenraVia, rlPtZeroDesc, takerTv, tvBuyPt,
          tvDiscountTips, tvPtAccount, tvPtZeroDesc, tvTitle, tvVipLevel, tvYieldTips, vipIv,
          vipLayout);
    }
    // Resolves the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
