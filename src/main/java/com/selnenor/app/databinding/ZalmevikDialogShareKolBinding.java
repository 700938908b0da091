/*
 * Holds typed references to the eighteen child views of the zalmevik_dialog_share_kol layout under
 * a LinearLayout root. Both inflate overloads create the layout and pass its root to bind. bind
 * looks up each child in a fixed order, stops at the first one that is absent, and otherwise
 * passes them all to the private constructor. Because that constructor is reachable only from
 * bind, every public field of a built instance is non-null. Callers read the fields directly and
 * never repeat the id lookups.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.DashLineView;

public final class ZalmevikDialogShareKolBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundLinearLayout btnBottomCopy;

  @NonNull
  public final RoundLinearLayout btnBottomSave;

  @NonNull
  public final RoundTextView btnBottomShare;

  @NonNull
  public final DashLineView dashLineView;

  @NonNull
  public final ImageView imgQrcodeImgCode;

  /**
   * An ImageView separate from imgQrcodeImgCode; both are required by bind, so neither may be left
   * out of the layout.
   */
  @NonNull
  public final ImageView imgUserAvatar;

  @NonNull
  public final RoundLinearLayout layoutShareContent;

  @NonNull
  public final TextView tvCommissionDesc;

  @NonNull
  public final TextView tvFollowers;

  /**
   * The four PnL text views share the TextView type, so the compiler cannot catch them being
   * swapped in the constructor call.
   */
  @NonNull
  public final TextView tvPnlAmountPeriod;

  @NonNull
  public final TextView tvPnlAmountValue;

  @NonNull
  public final TextView tvPnlRoiPeriod;

  @NonNull
  public final TextView tvPnlRoiValue;

  @NonNull
  public final TextView tvReferralCode;

  @NonNull
  public final TextView tvRewardDesc;

  @NonNull
  public final TextView tvSharingTime;

  @NonNull
  public final TextView tvSharingTimeLabel;

  @NonNull
  public final TextView tvUserName;

  /**
   * Parameter order must match the argument order in bind. Most parameters are TextView, so
   * swapping two of them still compiles but silently binds the wrong views to the fields.
   */
  private ZalmevikDialogShareKolBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout btnBottomCopy, @NonNull RoundLinearLayout btnBottomSave,
      @NonNull RoundTextView btnBottomShare, @NonNull DashLineView dashLineView,
      @NonNull ImageView imgQrcodeImgCode, @NonNull ImageView imgUserAvatar,
      @NonNull RoundLinearLayout layoutShareContent, @NonNull TextView tvCommissionDesc,
      @NonNull TextView tvFollowers, @NonNull TextView tvPnlAmountPeriod,
      @NonNull TextView tvPnlAmountValue, @NonNull TextView tvPnlRoiPeriod,
      @NonNull TextView tvPnlRoiValue, @NonNull TextView tvReferralCode, @NonNull TextView tvRewardDesc,
      @NonNull TextView tvSharingTime, @NonNull TextView tvSharingTimeLabel,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnBottomCopy = btnBottomCopy;
    this.btnBottomSave = btnBottomSave;
    this.btnBottomShare = btnBottomShare;
    this.dashLineView = dashLineView;
    this.imgQrcodeImgCode = imgQrcodeImgCode;
    this.imgUserAvatar = imgUserAvatar;
    this.layoutShareContent = layoutShareContent;
    this.tvCommissionDesc = tvCommissionDesc;
    this.tvFollowers = tvFollowers;
    this.tvPnlAmountPeriod = tvPnlAmountPeriod;
    this.tvPnlAmountValue = tvPnlAmountValue;
    this.tvPnlRoiPeriod = tvPnlRoiPeriod;
    this.tvPnlRoiValue = tvPnlRoiValue;
    this.tvReferralCode = tvReferralCode;
    this.tvRewardDesc = tvRewardDesc;
    this.tvSharingTime = tvSharingTime;
    this.tvSharingTimeLabel = tvSharingTimeLabel;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given parent-derived layout
   * params.
   */
  @NonNull
  public static ZalmevikDialogShareKolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZalmevikDialogShareKolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself; parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.zalmevik_dialog_share_kol, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalmevikDialogShareKolBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // On any null lookup, control leaves this block early, and id keeps the value of the id that
    // failed.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the earliest is
      // reported; for example, if both img_user_avatar and tv_user_name are absent, the message
      // names img_user_avatar because it is checked first.
      id = R.id.btn_bottom_copy;
      RoundLinearLayout btnBottomCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomCopy == null) {
        break missingId;
      }

      id = R.id.btn_bottom_save;
      RoundLinearLayout btnBottomSave = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomSave == null) {
        break missingId;
      }

      id = R.id.btn_bottom_share;
      RoundTextView btnBottomShare = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomShare == null) {
        break missingId;
      }

      id = R.id.dashLineView;
      DashLineView dashLineView = ViewBindings.findChildViewById(rootView, id);
      if (dashLineView == null) {
        break missingId;
      }

      id = R.id.img_qrcode_img_code;
      ImageView imgQrcodeImgCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrcodeImgCode == null) {
        break missingId;
      }

      id = R.id.img_user_avatar;
      // Goes through the same descendant search as the other lookups; a view carrying this id but
      // placed outside rootView's subtree is not found and counts as missing.
      ImageView imgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.layout_share_content;
      RoundLinearLayout layoutShareContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareContent == null) {
        break missingId;
      }

      id = R.id.tv_commission_desc;
      TextView tvCommissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionDesc == null) {
        break missingId;
      }

      id = R.id.tv_followers;
      TextView tvFollowers = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tv_pnl_amount_period;
      TextView tvPnlAmountPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPnlAmountPeriod == null) {
        break missingId;
      }

      id = R.id.tv_pnl_amount_value;
      TextView tvPnlAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPnlAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_pnl_roi_period;
      TextView tvPnlRoiPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPnlRoiPeriod == null) {
        break missingId;
      }

      id = R.id.tv_pnl_roi_value;
      TextView tvPnlRoiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPnlRoiValue == null) {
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

      id = R.id.tv_sharing_time;
      TextView tvSharingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSharingTime == null) {
        break missingId;
      }

      id = R.id.tv_sharing_time_label;
      TextView tvSharingTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSharingTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with a different root element type fails here
      // with ClassCastException.
      return new ZalmevikDialogShareKolBinding((LinearLayout) rootView, btnBottomCopy,
          btnBottomSave, btnBottomShare, dashLineView, imgQrcodeImgCode, imgUserAvatar,
          layoutShareContent, tvCommissionDesc, tvFollowers, tvPnlAmountPeriod, tvPnlAmountValue,
          tvPnlRoiPeriod, tvPnlRoiValue, tvReferralCode, tvRewardDesc, tvSharingTime,
          tvSharingTimeLabel, tvUserName);
    }
    // Turns the numeric id into its full resource name, so the exception message shows a readable
    // package:type/entry name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
