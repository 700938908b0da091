/*
 * Gives typed access to an inflated frag_settings layout: plain child views, fourteen
 * SettingServiceView fields and two included cards wrapped in their own bindings. inflate builds
 * the tree and forwards it to bind, which looks up each child by id in a fixed order, wraps both
 * cards, and passes everything to the private constructor. The root must be a FrameLayout, and it
 * is stored twice: privately as rootView_ for getRoot, and publicly as rootView. If a child is
 * missing, binding stops with a NullPointerException that names the first id not found, so no
 * partly bound instance is ever returned.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundFrameLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.settings.widget.SettingServiceView;

import androidx.viewbinding.ViewBindings;

public final class FragSettingsBinding implements ViewBinding {
  /**
   * This private root is what getRoot returns; bind fills it and the public rootView field with
   * the same cast object.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ImageView closeGoogleVerifyIv;

  @NonNull
  public final ImageView closeVerificationIv;

  @NonNull
  public final TextView generalEventsTv;

  @NonNull
  public final TextView generalFeatureTv;

  @NonNull
  public final RoundFrameLayout googleVerifyNoticeLayout;

  /**
   * Declared as a plain View, so any view class placed under headDivider in the layout passes the
   * lookup.
   */
  @NonNull
  public final View headDivider;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSwitchCover;

  @NonNull
  public final ImageView ivGoogleVerifyArrow;

  @NonNull
  public final ImageView ivGoogleVerifyTip;

  @NonNull
  public final ImageView ivKycArrow;

  @NonNull
  public final ImageView ivKycTip;

  @NonNull
  public final TextView kycMsgTv;

  @NonNull
  public final TextView kycTitleTv;

  /**
   * Holds the binding built over the included card found under old_member_card, not the card's raw
   * view.
   */
  @NonNull
  public final LayoutSettingCardOldMemberBinding oldMemberCard;

  /**
   * This is the first of fourteen SettingServiceView fields, each bound from its own id. The ids
   * mix snake_case (pref_buy_crypto) and camelCase (prefInviteFriends), so each lookup uses the R
   * name exactly as written in the layout.
   */
  @NonNull
  public final SettingServiceView prefBuyCrypto;

  @NonNull
  public final SettingServiceView prefContractTrading;

  @NonNull
  public final SettingServiceView prefContractUs;

  @NonNull
  public final SettingServiceView prefHelpCenter;

  @NonNull
  public final SettingServiceView prefInviteFriends;

  @NonNull
  public final SettingServiceView prefMyRewardsBonus;

  @NonNull
  public final SettingServiceView prefPriceAlert;

  @NonNull
  public final SettingServiceView prefRewardsHub;

  @NonNull
  public final SettingServiceView prefSecurity;

  @NonNull
  public final SettingServiceView prefSettings;

  @NonNull
  public final SettingServiceView prefSpotTrading;

  @NonNull
  public final SettingServiceView prefSubAccount;

  @NonNull
  public final SettingServiceView prefVerification;

  @NonNull
  public final SettingServiceView prefWeb3;

  /**
   * Declared with the appcompat LinearLayoutCompat type, so the layout must declare that class, or
   * a subclass, under referral_badge.
   */
  @NonNull
  public final LinearLayoutCompat referralBadge;

  @NonNull
  public final TextView referralPercent;

  /**
   * Refers to the same object as rootView_; bind takes it by casting the root itself rather than
   * by a child lookup.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView supportToolsTv;

  @NonNull
  public final ImageView switchView;

  @NonNull
  public final TextView tvGoogleVerifyDesc;

  @NonNull
  public final TextView tvGoogleVerifyTitle;

  /**
   * Declared as RoundTextView rather than TextView, so a plain TextView under tvMyRewardsBonusSum
   * would fail the typed assignment in bind.
   */
  @NonNull
  public final RoundTextView tvMyRewardsBonusSum;

  /**
   * Holds the binding built over the included card found under user_info_card, handled the same
   * way as oldMemberCard.
   */
  @NonNull
  public final LayoutSettingCardUserinfoBinding userInfoCard;

  @NonNull
  public final RoundFrameLayout verificationNoticeLayout;

  /**
   * Private, so instances come only from bind. Many neighbouring parameters share a type, so
   * swapping two arguments in the call would still compile and would silently attach fields to the
   * wrong views; the order must stay aligned with the call there.
   */
  private FragSettingsBinding(@NonNull FrameLayout rootView_,
      @NonNull ImageView closeGoogleVerifyIv, @NonNull ImageView closeVerificationIv,
      @NonNull TextView generalEventsTv, @NonNull TextView generalFeatureTv,
      @NonNull RoundFrameLayout googleVerifyNoticeLayout, @NonNull View headDivider,
      @NonNull ImageView imgBack, @NonNull ImageView imgSwitchCover,
      @NonNull ImageView ivGoogleVerifyArrow, @NonNull ImageView ivGoogleVerifyTip,
      @NonNull ImageView ivKycArrow, @NonNull ImageView ivKycTip, @NonNull TextView kycMsgTv,
      @NonNull TextView kycTitleTv, @NonNull LayoutSettingCardOldMemberBinding oldMemberCard,
      @NonNull SettingServiceView prefBuyCrypto, @NonNull SettingServiceView prefContractTrading,
      @NonNull SettingServiceView prefContractUs, @NonNull SettingServiceView prefHelpCenter,
      @NonNull SettingServiceView prefInviteFriends, @NonNull SettingServiceView prefMyRewardsBonus,
      @NonNull SettingServiceView prefPriceAlert, @NonNull SettingServiceView prefRewardsHub,
      @NonNull SettingServiceView prefSecurity, @NonNull SettingServiceView prefSettings,
      @NonNull SettingServiceView prefSpotTrading, @NonNull SettingServiceView prefSubAccount,
      @NonNull SettingServiceView prefVerification, @NonNull SettingServiceView prefWeb3,
      @NonNull LinearLayoutCompat referralBadge, @NonNull TextView referralPercent,
      @NonNull FrameLayout rootView, @NonNull TextView supportToolsTv,
      @NonNull ImageView switchView, @NonNull TextView tvGoogleVerifyDesc,
      @NonNull TextView tvGoogleVerifyTitle, @NonNull RoundTextView tvMyRewardsBonusSum,
      @NonNull LayoutSettingCardUserinfoBinding userInfoCard,
      @NonNull RoundFrameLayout verificationNoticeLayout) {
    this.rootView_ = rootView_;
    this.closeGoogleVerifyIv = closeGoogleVerifyIv;
    this.closeVerificationIv = closeVerificationIv;
    this.generalEventsTv = generalEventsTv;
    this.generalFeatureTv = generalFeatureTv;
    this.googleVerifyNoticeLayout = googleVerifyNoticeLayout;
    this.headDivider = headDivider;
    this.imgBack = imgBack;
    this.imgSwitchCover = imgSwitchCover;
    this.ivGoogleVerifyArrow = ivGoogleVerifyArrow;
    this.ivGoogleVerifyTip = ivGoogleVerifyTip;
    this.ivKycArrow = ivKycArrow;
    this.ivKycTip = ivKycTip;
    this.kycMsgTv = kycMsgTv;
    this.kycTitleTv = kycTitleTv;
    this.oldMemberCard = oldMemberCard;
    this.prefBuyCrypto = prefBuyCrypto;
    this.prefContractTrading = prefContractTrading;
    this.prefContractUs = prefContractUs;
    this.prefHelpCenter = prefHelpCenter;
    this.prefInviteFriends = prefInviteFriends;
    this.prefMyRewardsBonus = prefMyRewardsBonus;
    this.prefPriceAlert = prefPriceAlert;
    this.prefRewardsHub = prefRewardsHub;
    this.prefSecurity = prefSecurity;
    this.prefSettings = prefSettings;
    this.prefSpotTrading = prefSpotTrading;
    this.prefSubAccount = prefSubAccount;
    this.prefVerification = prefVerification;
    this.prefWeb3 = prefWeb3;
    this.referralBadge = referralBadge;
    this.referralPercent = referralPercent;
    this.rootView = rootView;
    this.supportToolsTv = supportToolsTv;
    this.switchView = switchView;
    this.tvGoogleVerifyDesc = tvGoogleVerifyDesc;
    this.tvGoogleVerifyTitle = tvGoogleVerifyTitle;
    this.tvMyRewardsBonusSum = tvMyRewardsBonusSum;
    this.userInfoCard = userInfoCard;
    this.verificationNoticeLayout = verificationNoticeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns rootView_, which is the same object as the public rootView field.
    return rootView_;
  }

  @NonNull
  public static FragSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent set to true adds the view afterwards
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout edit that removes one of these ids fails at this
    // point as well.
    return bind(root);
  }

  @NonNull
  public static FragSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was just
    // tried. findChildViewById returns a generic type, so a view of the wrong class fails at the
    // typed assignment with a ClassCastException, not with the missing-view message.
    missingId: {
      id = R.id.closeGoogleVerifyIv;
      // findChildViewById searches only beneath the root and returns null when the root is not a
      // ViewGroup. Such a root therefore breaks out on this first id.
      ImageView closeGoogleVerifyIv = ViewBindings.findChildViewById(rootView, id);
      if (closeGoogleVerifyIv == null) {
        break missingId;
      }

      id = R.id.closeVerificationIv;
      ImageView closeVerificationIv = ViewBindings.findChildViewById(rootView, id);
      if (closeVerificationIv == null) {
        break missingId;
      }

      id = R.id.generalEventsTv;
      TextView generalEventsTv = ViewBindings.findChildViewById(rootView, id);
      if (generalEventsTv == null) {
        break missingId;
      }

      id = R.id.generalFeatureTv;
      TextView generalFeatureTv = ViewBindings.findChildViewById(rootView, id);
      if (generalFeatureTv == null) {
        break missingId;
      }

      id = R.id.googleVerifyNoticeLayout;
      RoundFrameLayout googleVerifyNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (googleVerifyNoticeLayout == null) {
        break missingId;
      }

      id = R.id.headDivider;
      View headDivider = ViewBindings.findChildViewById(rootView, id);
      if (headDivider == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_switch_cover;
      ImageView imgSwitchCover = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitchCover == null) {
        break missingId;
      }

      id = R.id.ivGoogleVerifyArrow;
      ImageView ivGoogleVerifyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleVerifyArrow == null) {
        break missingId;
      }

      id = R.id.ivGoogleVerifyTip;
      ImageView ivGoogleVerifyTip = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleVerifyTip == null) {
        break missingId;
      }

      id = R.id.ivKycArrow;
      ImageView ivKycArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivKycArrow == null) {
        break missingId;
      }

      id = R.id.ivKycTip;
      ImageView ivKycTip = ViewBindings.findChildViewById(rootView, id);
      if (ivKycTip == null) {
        break missingId;
      }

      id = R.id.kycMsgTv;
      TextView kycMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (kycMsgTv == null) {
        break missingId;
      }

      id = R.id.kycTitleTv;
      TextView kycTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (kycTitleTv == null) {
        break missingId;
      }

      id = R.id.old_member_card;
      // The card is first taken as a plain View so that the null check runs before the nested
      // binding is built over it.
      View oldMemberCard = ViewBindings.findChildViewById(rootView, id);
      if (oldMemberCard == null) {
        break missingId;
      }
      // The raw view is wrapped by the card's own binding class, and the wrapper, not the view,
      // goes to the constructor.
      LayoutSettingCardOldMemberBinding binding_oldMemberCard = LayoutSettingCardOldMemberBinding.bind(oldMemberCard);

      id = R.id.pref_buy_crypto;
      SettingServiceView prefBuyCrypto = ViewBindings.findChildViewById(rootView, id);
      if (prefBuyCrypto == null) {
        break missingId;
      }

      id = R.id.pref_contract_trading;
      SettingServiceView prefContractTrading = ViewBindings.findChildViewById(rootView, id);
      if (prefContractTrading == null) {
        break missingId;
      }

      id = R.id.pref_contract_us;
      SettingServiceView prefContractUs = ViewBindings.findChildViewById(rootView, id);
      if (prefContractUs == null) {
        break missingId;
      }

      id = R.id.pref_help_center;
      SettingServiceView prefHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (prefHelpCenter == null) {
        break missingId;
      }

      id = R.id.prefInviteFriends;
      SettingServiceView prefInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (prefInviteFriends == null) {
        break missingId;
      }

      // prefMyRewardsBonus and tvMyRewardsBonusSum are looked up separately, and the label lets a
      // missing one of either report its own id.
      id = R.id.prefMyRewardsBonus;
      SettingServiceView prefMyRewardsBonus = ViewBindings.findChildViewById(rootView, id);
      if (prefMyRewardsBonus == null) {
        break missingId;
      }

      id = R.id.pref_price_alert;
      SettingServiceView prefPriceAlert = ViewBindings.findChildViewById(rootView, id);
      if (prefPriceAlert == null) {
        break missingId;
      }

      id = R.id.prefRewardsHub;
      SettingServiceView prefRewardsHub = ViewBindings.findChildViewById(rootView, id);
      if (prefRewardsHub == null) {
        break missingId;
      }

      id = R.id.pref_security;
      SettingServiceView prefSecurity = ViewBindings.findChildViewById(rootView, id);
      if (prefSecurity == null) {
        break missingId;
      }

      id = R.id.pref_settings;
      SettingServiceView prefSettings = ViewBindings.findChildViewById(rootView, id);
      if (prefSettings == null) {
        break missingId;
      }

      id = R.id.pref_spot_trading;
      SettingServiceView prefSpotTrading = ViewBindings.findChildViewById(rootView, id);
      if (prefSpotTrading == null) {
        break missingId;
      }

      id = R.id.pref_sub_account;
      SettingServiceView prefSubAccount = ViewBindings.findChildViewById(rootView, id);
      if (prefSubAccount == null) {
        break missingId;
      }

      id = R.id.pref_verification;
      SettingServiceView prefVerification = ViewBindings.findChildViewById(rootView, id);
      if (prefVerification == null) {
        break missingId;
      }

      id = R.id.pref_web3;
      SettingServiceView prefWeb3 = ViewBindings.findChildViewById(rootView, id);
      if (prefWeb3 == null) {
        break missingId;
      }

      id = R.id.referral_badge;
      LinearLayoutCompat referralBadge = ViewBindings.findChildViewById(rootView, id);
      if (referralBadge == null) {
        break missingId;
      }

      id = R.id.referral_percent;
      TextView referralPercent = ViewBindings.findChildViewById(rootView, id);
      if (referralPercent == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up, because the child search never matches
      // the root itself. Since this runs in the middle of the sequence, a ViewGroup root that is
      // not a FrameLayout throws here after the earlier lookups pass, and the later ids are never
      // checked.
      FrameLayout rootView1 = (FrameLayout) rootView;

      id = R.id.supportToolsTv;
      TextView supportToolsTv = ViewBindings.findChildViewById(rootView, id);
      if (supportToolsTv == null) {
        break missingId;
      }

      id = R.id.switchView;
      ImageView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tvGoogleVerifyDesc;
      TextView tvGoogleVerifyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleVerifyDesc == null) {
        break missingId;
      }

      id = R.id.tvGoogleVerifyTitle;
      TextView tvGoogleVerifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleVerifyTitle == null) {
        break missingId;
      }

      id = R.id.tvMyRewardsBonusSum;
      RoundTextView tvMyRewardsBonusSum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRewardsBonusSum == null) {
        break missingId;
      }

      id = R.id.user_info_card;
      View userInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCard == null) {
        break missingId;
      }
      // The second included card is wrapped in the same way as oldMemberCard, after its own null
      // check.
      LayoutSettingCardUserinfoBinding binding_userInfoCard = LayoutSettingCardUserinfoBinding.bind(userInfoCard);

      id = R.id.verificationNoticeLayout;
      // This is the last lookup, so reaching the constructor means every earlier view was present
      // and of the declared type.
      RoundFrameLayout verificationNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (verificationNoticeLayout == null) {
        break missingId;
      }

      // The root is cast again for rootView_ and rootView1 is passed for rootView, so both fields
      // hold the same FrameLayout.
      return new FragSettingsBinding((FrameLayout) rootView, closeGoogleVerifyIv, closeVerificationIv,
          generalEventsTv, generalFeatureTv, googleVerifyNoticeLayout, headDivider, imgBack,
          imgSwitchCover, ivGoogleVerifyArrow, ivGoogleVerifyTip, ivKycArrow, ivKycTip, kycMsgTv,
          kycTitleTv, binding_oldMemberCard, prefBuyCrypto, prefContractTrading, prefContractUs,
          prefHelpCenter, prefInviteFriends, prefMyRewardsBonus, prefPriceAlert, prefRewardsHub,
          prefSecurity, prefSettings, prefSpotTrading, prefSubAccount, prefVerification, prefWeb3,
          referralBadge, referralPercent, rootView1, supportToolsTv, switchView, tvGoogleVerifyDesc,
          tvGoogleVerifyTitle, tvMyRewardsBonusSum, binding_userInfoCard, verificationNoticeLayout);
    }
    // This is reached only through a break. For example, if pref_web3 and switchView are both
    // absent, the message names pref_web3, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance; any
    // fields already found are simply dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
