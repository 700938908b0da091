/*
 * Wraps the dialog_share_strategy layout, whose root is a RoundConstraintLayout, and exposes 32
 * required descendants as final fields. These include text labels and values, images, a QR-code
 * area, several RoundTextViews, a RoundImageView, a MaterialButton and two plain Views. inflate
 * creates the view tree and calls bind, which looks up each ID in field order. On the first
 * failure bind leaves the labeled block and throws a NullPointerException naming that ID. The
 * private constructor runs only when every lookup succeeds, so an instance never holds a null
 * view.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundConstraintLayout;
import com.selnenor.android.runtime.roundRect.RoundImageView;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Each inflate or bind call creates a fresh instance that only stores view references and keeps no
 * other state. Binding the same root twice therefore yields two objects pointing at the same
 * views.
 */
public final class DialogShareStrategyBinding implements ViewBinding {
  /**
   * Private; getRoot returns it with its RoundConstraintLayout type, so callers need no cast.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnAprRoe;

  @NonNull
  public final RoundTextView btnPnl;

  /**
   * The view inflated under R.id.btnSave must be a RoundImageView or a subclass, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView btnSave;

  @NonNull
  public final MaterialButton btnShareNow;

  @NonNull
  public final RoundTextView directionTv;

  /**
   * The three id_qrcode fields come from snake_case IDs such as R.id.id_qrcode_img_code, unlike
   * the camelCase IDs of most other fields. Renaming them in the layout means changing those R.id
   * references.
   */
  @NonNull
  public final ImageView idQrcodeImgCode;

  @NonNull
  public final TextView idQrcodeTvReferral;

  @NonNull
  public final TextView idQrcodeTvScan;

  @NonNull
  public final ImageView ivShareBg;

  @NonNull
  public final ImageView ivShareLogo;

  @NonNull
  public final ImageView ivShareSymbol;

  @NonNull
  public final ImageView ivTraderAvatar;

  /**
   * layoutQRCode, layoutShareButton and layoutShareInfo are ConstraintLayout, while
   * layoutShareDetail is a LinearLayout. Each inflated view must be an instance of its field's
   * declared type.
   */
  @NonNull
  public final ConstraintLayout layoutQRCode;

  @NonNull
  public final ConstraintLayout layoutShareButton;

  @NonNull
  public final LinearLayout layoutShareDetail;

  @NonNull
  public final ConstraintLayout layoutShareInfo;

  @NonNull
  public final TextView runTimeTv;

  /**
   * Same class as the root, but resolved by its own ID lookup in bind rather than taken from
   * rootView.
   */
  @NonNull
  public final RoundConstraintLayout shareContentLayout;

  @NonNull
  public final TextView shareTimeTv;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final RoundLinearLayout tabLayout;

  @NonNull
  public final TextView tvMainValueType;

  @NonNull
  public final TextView tvPnl;

  @NonNull
  public final TextView tvQRCodeLabel;

  @NonNull
  public final RoundTextView tvShareProfitLabel;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final RoundTextView tvStrategyName;

  @NonNull
  public final TextView tvSubInfoTitle;

  @NonNull
  public final TextView tvSubInfoValue;

  @NonNull
  public final TextView tvTraderName;

  /**
   * viewLintel and viewSplit are typed as plain View, so any widget class under their IDs
   * satisfies the lookup.
   */
  @NonNull
  public final View viewLintel;

  @NonNull
  public final View viewSplit;

  private DialogShareStrategyBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView btnAprRoe, @NonNull RoundTextView btnPnl,
      @NonNull RoundImageView btnSave, @NonNull MaterialButton btnShareNow,
      @NonNull RoundTextView directionTv, @NonNull ImageView idQrcodeImgCode,
      @NonNull TextView idQrcodeTvReferral, @NonNull TextView idQrcodeTvScan,
      @NonNull ImageView ivShareBg, @NonNull ImageView ivShareLogo, @NonNull ImageView ivShareSymbol,
      @NonNull ImageView ivTraderAvatar, @NonNull ConstraintLayout layoutQRCode,
      @NonNull ConstraintLayout layoutShareButton, @NonNull LinearLayout layoutShareDetail,
      @NonNull ConstraintLayout layoutShareInfo, @NonNull TextView runTimeTv,
      @NonNull RoundConstraintLayout shareContentLayout, @NonNull TextView shareTimeTv,
      @NonNull TextView symbolTv, @NonNull RoundLinearLayout tabLayout,
      @NonNull TextView tvMainValueType, @NonNull TextView tvPnl,
      @NonNull TextView tvQRCodeLabel, @NonNull RoundTextView tvShareProfitLabel,
      @NonNull TextView tvShareTitle, @NonNull RoundTextView tvStrategyName,
      @NonNull TextView tvSubInfoTitle, @NonNull TextView tvSubInfoValue,
      @NonNull TextView tvTraderName, @NonNull View viewLintel, @NonNull View viewSplit) {
    // Only bind calls this private constructor, and only after all 32 lookups returned views, so
    // it just copies references.
    this.rootView = rootView;
    this.btnAprRoe = btnAprRoe;
    this.btnPnl = btnPnl;
    this.btnSave = btnSave;
    this.btnShareNow = btnShareNow;
    this.directionTv = directionTv;
    this.idQrcodeImgCode = idQrcodeImgCode;
    this.idQrcodeTvReferral = idQrcodeTvReferral;
    this.idQrcodeTvScan = idQrcodeTvScan;
    this.ivShareBg = ivShareBg;
    this.ivShareLogo = ivShareLogo;
    this.ivShareSymbol = ivShareSymbol;
    this.ivTraderAvatar = ivTraderAvatar;
    this.layoutQRCode = layoutQRCode;
    this.layoutShareButton = layoutShareButton;
    this.layoutShareDetail = layoutShareDetail;
    this.layoutShareInfo = layoutShareInfo;
    this.runTimeTv = runTimeTv;
    this.shareContentLayout = shareContentLayout;
    this.shareTimeTv = shareTimeTv;
    this.symbolTv = symbolTv;
    this.tabLayout = tabLayout;
    this.tvMainValueType = tvMainValueType;
    this.tvPnl = tvPnl;
    this.tvQRCodeLabel = tvQRCodeLabel;
    this.tvShareProfitLabel = tvShareProfitLabel;
    this.tvShareTitle = tvShareTitle;
    this.tvStrategyName = tvStrategyName;
    this.tvSubInfoTitle = tvSubInfoTitle;
    this.tvSubInfoValue = tvSubInfoValue;
    this.tvTraderName = tvTraderName;
    this.viewLintel = viewLintel;
    this.viewSplit = viewSplit;
  }

  /**
   * Covariant override: the ViewBinding contract returns View, and this narrows the return to the
   * actual root type.
   */
  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no container layout params. The caller, for
    // example a dialog, adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params while attachToRoot stays false. addView below does the
    // attaching, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogShareStrategyBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the failing ID.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so only one ID is reported. If
      // tvPnl and viewSplit are both absent, the break happens at tvPnl and viewSplit is never
      // checked.
      id = R.id.btnAprRoe;
      // findChildViewById is generic and returns whatever type the variable asks for. A view of
      // another class under this ID causes a ClassCastException at this assignment rather than a
      // null.
      RoundTextView btnAprRoe = ViewBindings.findChildViewById(rootView, id);
      if (btnAprRoe == null) {
        break missingId;
      }

      id = R.id.btnPnl;
      RoundTextView btnPnl = ViewBindings.findChildViewById(rootView, id);
      if (btnPnl == null) {
        break missingId;
      }

      id = R.id.btnSave;
      RoundImageView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShareNow;
      MaterialButton btnShareNow = ViewBindings.findChildViewById(rootView, id);
      if (btnShareNow == null) {
        break missingId;
      }

      id = R.id.directionTv;
      RoundTextView directionTv = ViewBindings.findChildViewById(rootView, id);
      if (directionTv == null) {
        break missingId;
      }

      id = R.id.id_qrcode_img_code;
      ImageView idQrcodeImgCode = ViewBindings.findChildViewById(rootView, id);
      if (idQrcodeImgCode == null) {
        break missingId;
      }

      id = R.id.id_qrcode_tv_referral;
      TextView idQrcodeTvReferral = ViewBindings.findChildViewById(rootView, id);
      if (idQrcodeTvReferral == null) {
        break missingId;
      }

      id = R.id.id_qrcode_tv_scan;
      TextView idQrcodeTvScan = ViewBindings.findChildViewById(rootView, id);
      if (idQrcodeTvScan == null) {
        break missingId;
      }

      id = R.id.ivShareBg;
      ImageView ivShareBg = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBg == null) {
        break missingId;
      }

      id = R.id.ivShareLogo;
      ImageView ivShareLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivShareLogo == null) {
        break missingId;
      }

      id = R.id.ivShareSymbol;
      ImageView ivShareSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivShareSymbol == null) {
        break missingId;
      }

      id = R.id.ivTraderAvatar;
      ImageView ivTraderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTraderAvatar == null) {
        break missingId;
      }

      id = R.id.layoutQRCode;
      ConstraintLayout layoutQRCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutQRCode == null) {
        break missingId;
      }

      id = R.id.layoutShareButton;
      ConstraintLayout layoutShareButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareButton == null) {
        break missingId;
      }

      id = R.id.layoutShareDetail;
      LinearLayout layoutShareDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareDetail == null) {
        break missingId;
      }

      id = R.id.layoutShareInfo;
      ConstraintLayout layoutShareInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareInfo == null) {
        break missingId;
      }

      id = R.id.runTimeTv;
      TextView runTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (runTimeTv == null) {
        break missingId;
      }

      id = R.id.shareContentLayout;
      RoundConstraintLayout shareContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareContentLayout == null) {
        break missingId;
      }

      id = R.id.shareTimeTv;
      TextView shareTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTimeTv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      RoundLinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvMainValueType;
      TextView tvMainValueType = ViewBindings.findChildViewById(rootView, id);
      if (tvMainValueType == null) {
        break missingId;
      }

      id = R.id.tvPnl;
      TextView tvPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvPnl == null) {
        break missingId;
      }

      id = R.id.tvQRCodeLabel;
      TextView tvQRCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQRCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvShareProfitLabel;
      // tvShareProfitLabel and tvStrategyName are RoundTextView, unlike the plain TextView labels
      // around them, so their IDs must inflate that class.
      RoundTextView tvShareProfitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShareProfitLabel == null) {
        break missingId;
      }

      id = R.id.tvShareTitle;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tvStrategyName;
      RoundTextView tvStrategyName = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyName == null) {
        break missingId;
      }

      id = R.id.tvSubInfoTitle;
      TextView tvSubInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvSubInfoValue;
      TextView tvSubInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubInfoValue == null) {
        break missingId;
      }

      id = R.id.tvTraderName;
      TextView tvTraderName = ViewBindings.findChildViewById(rootView, id);
      if (tvTraderName == null) {
        break missingId;
      }

      id = R.id.viewLintel;
      // A plain View variable accepts any view class, so this lookup can fail only because the ID
      // is absent, never because of its type.
      View viewLintel = ViewBindings.findChildViewById(rootView, id);
      if (viewLintel == null) {
        break missingId;
      }

      id = R.id.viewSplit;
      View viewSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit == null) {
        break missingId;
      }

      // All 32 views are non-null here. The cast further requires the inflated root itself to be a
      // RoundConstraintLayout, or ClassCastException is thrown.
      return new DialogShareStrategyBinding((RoundConstraintLayout) rootView, btnAprRoe, btnPnl,
          btnSave, btnShareNow, directionTv, idQrcodeImgCode, idQrcodeTvReferral, idQrcodeTvScan,
          ivShareBg, ivShareLogo, ivShareSymbol, ivTraderAvatar, layoutQRCode, layoutShareButton,
          layoutShareDetail, layoutShareInfo, runTimeTv, shareContentLayout, shareTimeTv, symbolTv,
          tabLayout, tvMainValueType, tvPnl, tvQRCodeLabel, tvShareProfitLabel, tvShareTitle,
          tvStrategyName, tvSubInfoTitle, tvSubInfoValue, tvTraderName, viewLintel, viewSplit);
    }
    // getResourceName converts the ID to its package:type/entry name for the message. The
    // exception is a NullPointerException, so callers that guard bind must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
