/*
 * Binds the views of the layout_contract_share_item layout to typed fields, so callers reach each
 * child without repeated id lookups. Either inflate overload inflates the layout and passes its
 * root to bind. bind finds every required child by id in a fixed order and builds the instance
 * only when all of them are present. If one is absent it throws, naming the first id not found.
 * The root must be a RoundLinearLayout, and the object holds only references to views inside that
 * one tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.DashLineView;

import androidx.viewbinding.ViewBindings;

public final class LayoutContractShareItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it stays private and is reached only through getRoot. bind casts
   * the view it is given to this type.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final DashLineView dashLineView;

  /**
   * Each field matches the id it is looked up by, with underscores dropped and the next letter
   * capitalised. For example, img_qrcode_img_code becomes imgQrcodeImgCode and tv_price_title_1
   * becomes tvPriceTitle1.
   */
  @NonNull
  public final ImageView imgQrcodeImgCode;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPosState;

  @NonNull
  public final ImageView ivTopLogo;

  @NonNull
  public final ConstraintLayout layoutAvatarName;

  @NonNull
  public final LinearLayout llPnl;

  @NonNull
  public final TextView tvContractName;

  @NonNull
  public final TextView tvLongShort;

  @NonNull
  public final TextView tvPnlCurrency;

  @NonNull
  public final TextView tvPnlNumber;

  @NonNull
  public final TextView tvPnlType;

  @NonNull
  public final TextView tvPriceTitle1;

  @NonNull
  public final TextView tvPriceTitle2;

  @NonNull
  public final TextView tvPriceValue1;

  @NonNull
  public final TextView tvPriceValue2;

  @NonNull
  public final TextView tvReferralCode;

  @NonNull
  public final TextView tvRewardDesc;

  @NonNull
  public final TextView tvShareTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind. Arguments are stored as given with no checks here,
   * because bind has already ensured none is null.
   */
  private LayoutContractShareItemBinding(@NonNull RoundLinearLayout rootView,
      @NonNull DashLineView dashLineView, @NonNull ImageView imgQrcodeImgCode,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivPosState, @NonNull ImageView ivTopLogo,
      @NonNull ConstraintLayout layoutAvatarName, @NonNull LinearLayout llPnl,
      @NonNull TextView tvContractName, @NonNull TextView tvLongShort,
      @NonNull TextView tvPnlCurrency, @NonNull TextView tvPnlNumber, @NonNull TextView tvPnlType,
      @NonNull TextView tvPriceTitle1, @NonNull TextView tvPriceTitle2,
      @NonNull TextView tvPriceValue1, @NonNull TextView tvPriceValue2,
      @NonNull TextView tvReferralCode, @NonNull TextView tvRewardDesc,
      @NonNull TextView tvShareTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.dashLineView = dashLineView;
    this.imgQrcodeImgCode = imgQrcodeImgCode;
    this.ivAvatar = ivAvatar;
    this.ivPosState = ivPosState;
    this.ivTopLogo = ivTopLogo;
    this.layoutAvatarName = layoutAvatarName;
    this.llPnl = llPnl;
    this.tvContractName = tvContractName;
    this.tvLongShort = tvLongShort;
    this.tvPnlCurrency = tvPnlCurrency;
    this.tvPnlNumber = tvPnlNumber;
    this.tvPnlType = tvPnlType;
    this.tvPriceTitle1 = tvPriceTitle1;
    this.tvPriceTitle2 = tvPriceTitle2;
    this.tvPriceValue1 = tvPriceValue1;
    this.tvPriceValue2 = tvPriceValue2;
    this.tvReferralCode = tvReferralCode;
    this.tvRewardDesc = tvRewardDesc;
    this.tvShareTime = tvShareTime;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the same view that was passed to bind, typed as the layout's RoundLinearLayout root.
   */
  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent, the root's layout_ attributes
   * in XML produce no LayoutParams, so the caller supplies them when adding the root somewhere.
   */
  @NonNull
  public static LayoutContractShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContractShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies LayoutParams for the
    // root. Inflating with true would return the parent rather than the layout root, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.layout_contract_share_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Finds all twenty required children below rootView and returns a binding only when every one is
   * found.
   */
  @NonNull
  public static LayoutContractShareItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // Only the return inside this block skips the throw; any break falls through to it. Checks run
    // in the written order, so if both ivAvatar and tvUserName were absent, the error would name
    // ivAvatar.
    missingId: {
      id = R.id.dashLineView;
      // findChildViewById searches the views below rootView, so the root's own id is never
      // matched. The generic result is cast to the variable's declared type, so a view with this
      // id but of another class throws ClassCastException at the assignment.
      DashLineView dashLineView = ViewBindings.findChildViewById(rootView, id);
      if (dashLineView == null) {
        break missingId;
      }

      id = R.id.img_qrcode_img_code;
      ImageView imgQrcodeImgCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrcodeImgCode == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivPosState;
      ImageView ivPosState = ViewBindings.findChildViewById(rootView, id);
      if (ivPosState == null) {
        break missingId;
      }

      id = R.id.ivTopLogo;
      ImageView ivTopLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLogo == null) {
        break missingId;
      }

      id = R.id.layoutAvatarName;
      ConstraintLayout layoutAvatarName = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatarName == null) {
        break missingId;
      }

      id = R.id.ll_pnl;
      LinearLayout llPnl = ViewBindings.findChildViewById(rootView, id);
      if (llPnl == null) {
        break missingId;
      }

      id = R.id.tv_contract_name;
      TextView tvContractName = ViewBindings.findChildViewById(rootView, id);
      if (tvContractName == null) {
        break missingId;
      }

      id = R.id.tv_long_short;
      TextView tvLongShort = ViewBindings.findChildViewById(rootView, id);
      if (tvLongShort == null) {
        break missingId;
      }

      id = R.id.tv_pnl_currency;
      TextView tvPnlCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvPnlCurrency == null) {
        break missingId;
      }

      id = R.id.tv_pnl_number;
      TextView tvPnlNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPnlNumber == null) {
        break missingId;
      }

      id = R.id.tv_pnl_type;
      TextView tvPnlType = ViewBindings.findChildViewById(rootView, id);
      if (tvPnlType == null) {
        break missingId;
      }

      id = R.id.tv_price_title_1;
      TextView tvPriceTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_price_title_2;
      TextView tvPriceTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_price_value_1;
      TextView tvPriceValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue1 == null) {
        break missingId;
      }

      id = R.id.tv_price_value_2;
      TextView tvPriceValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue2 == null) {
        break missingId;
      }

      id = R.id.tv_referral_code;
      TextView tvReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralCode == null) {
        break missingId;
      }

      id = R.id.tv_reward_desc;
      TextView tvRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDesc == null) {
        break missingId;
      }

      id = R.id.tvShareTime;
      TextView tvShareTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast to RoundLinearLayout happens only here, after all lookups succeed. A root of
      // another class throws ClassCastException rather than the missing-view error.
      return new LayoutContractShareItemBinding((RoundLinearLayout) rootView, dashLineView,
          imgQrcodeImgCode, ivAvatar, ivPosState, ivTopLogo, layoutAvatarName, llPnl, tvContractName,
          tvLongShort, tvPnlCurrency, tvPnlNumber, tvPnlType, tvPriceTitle1, tvPriceTitle2,
          tvPriceValue1, tvPriceValue2, tvReferralCode, tvRewardDesc, tvShareTime, tvUserName);
    }
    // getResourceName returns the full package:type/entry form. For example, an absent tvShareTime
    // yields a message ending in id/tvShareTime after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing null was dereferenced, so a caller
    // catching by type must catch this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
