/*
 * Wraps the views of the spotpnl_dialog_share_chart layout: three RoundLinearLayout controls, four
 * images, three LinearLayout sections, nine TextViews and one AutoFitTextView. Both inflate
 * overloads inflate that layout and hand the root to bind. bind checks the twenty ids one after
 * another and builds the binding only if every one resolves. Because checking stops at the first
 * failure, only one missing view is reported per call, even if several are absent. All fields are
 * final, so a binding always points at the views of the tree it was bound to.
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

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.AutoFitTextView;

import androidx.viewbinding.ViewBindings;

public final class SpotpnlDialogShareChartBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayout, so getRoot returns it without a cast; bind casts the
   * incoming view to this type when it builds the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RoundLinearLayout, not a plain view; the cast in bind throws ClassCastException if
   * the view under this id has some other type.
   */
  @NonNull
  public final RoundLinearLayout btnBottomCopy;

  @NonNull
  public final RoundLinearLayout btnBottomSave;

  @NonNull
  public final RoundLinearLayout btnBottomShare;

  @NonNull
  public final ImageView imgChart;

  @NonNull
  public final ImageView imgCurrency;

  @NonNull
  public final ImageView imgQrcodeImgCode;

  @NonNull
  public final ImageView imgUserAvatar;

  /**
   * These three LinearLayout fields are child containers found by id. They are separate objects
   * from the private root, even though they share its type.
   */
  @NonNull
  public final LinearLayout layoutCumulativePnl;

  @NonNull
  public final LinearLayout layoutPnlRoi;

  @NonNull
  public final LinearLayout layoutShareContent;

  @NonNull
  public final TextView tvBtcTrendRate;

  @NonNull
  public final TextView tvCumulativePnlRate;

  @NonNull
  public final TextView tvCurrencyName;

  @NonNull
  public final TextView tvPeriodRange;

  @NonNull
  public final TextView tvPnlRoi;

  /**
   * Typed as AutoFitTextView, not TextView, so callers can use that class's own members without
   * casting; bind casts to this exact type.
   */
  @NonNull
  public final AutoFitTextView tvPnlValue;

  @NonNull
  public final TextView tvReferralCode;

  @NonNull
  public final TextView tvRewardDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Takes twenty-one views in a fixed positional order, the root first and then the children. The
   * single call in bind must pass them in this same order, or two views of the same type could
   * swap fields without any error.
   */
  private SpotpnlDialogShareChartBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout btnBottomCopy, @NonNull RoundLinearLayout btnBottomSave,
      @NonNull RoundLinearLayout btnBottomShare, @NonNull ImageView imgChart,
      @NonNull ImageView imgCurrency, @NonNull ImageView imgQrcodeImgCode,
      @NonNull ImageView imgUserAvatar, @NonNull LinearLayout layoutCumulativePnl,
      @NonNull LinearLayout layoutPnlRoi, @NonNull LinearLayout layoutShareContent,
      @NonNull TextView tvBtcTrendRate, @NonNull TextView tvCumulativePnlRate,
      @NonNull TextView tvCurrencyName, @NonNull TextView tvPeriodRange,
      @NonNull TextView tvPnlRoi, @NonNull AutoFitTextView tvPnlValue,
      @NonNull TextView tvReferralCode, @NonNull TextView tvRewardDesc, @NonNull TextView tvTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnBottomCopy = btnBottomCopy;
    this.btnBottomSave = btnBottomSave;
    this.btnBottomShare = btnBottomShare;
    this.imgChart = imgChart;
    this.imgCurrency = imgCurrency;
    this.imgQrcodeImgCode = imgQrcodeImgCode;
    this.imgUserAvatar = imgUserAvatar;
    this.layoutCumulativePnl = layoutCumulativePnl;
    this.layoutPnlRoi = layoutPnlRoi;
    this.layoutShareContent = layoutShareContent;
    this.tvBtcTrendRate = tvBtcTrendRate;
    this.tvCumulativePnlRate = tvCumulativePnlRate;
    this.tvCurrencyName = tvCurrencyName;
    this.tvPeriodRange = tvPeriodRange;
    this.tvPnlRoi = tvPnlRoi;
    this.tvPnlValue = tvPnlValue;
    this.tvReferralCode = tvReferralCode;
    this.tvRewardDesc = tvRewardDesc;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpotpnlDialogShareChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpotpnlDialogShareChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root, not the parent, and the
    // parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.spotpnl_dialog_share_chart, parent, false);
    // Attaching by hand after inflation keeps the returned view as the layout root; a null parent
    // combined with true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpotpnlDialogShareChartBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and can be used to
    // build the error message.
    int id;
    // The ids are checked in the order written here. If both img_chart and tv_time are missing,
    // the message names img_chart, because its check runs first and ends the block.
    missingId: {
      id = R.id.btn_bottom_copy;
      RoundLinearLayout btnBottomCopy = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnBottomCopy == null) {
        break missingId;
      }

      id = R.id.btn_bottom_save;
      RoundLinearLayout btnBottomSave = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnBottomSave == null) {
        break missingId;
      }

      id = R.id.btn_bottom_share;
      RoundLinearLayout btnBottomShare = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnBottomShare == null) {
        break missingId;
      }

      id = R.id.img_chart;
      ImageView imgChart = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgChart == null) {
        break missingId;
      }

      id = R.id.img_currency;
      ImageView imgCurrency = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCurrency == null) {
        break missingId;
      }

      id = R.id.img_qrcode_img_code;
      ImageView imgQrcodeImgCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgQrcodeImgCode == null) {
        break missingId;
      }

      id = R.id.img_user_avatar;
      ImageView imgUserAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.layout_cumulative_pnl;
      LinearLayout layoutCumulativePnl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCumulativePnl == null) {
        break missingId;
      }

      id = R.id.layout_pnl_roi;
      LinearLayout layoutPnlRoi = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPnlRoi == null) {
        break missingId;
      }

      id = R.id.layout_share_content;
      LinearLayout layoutShareContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutShareContent == null) {
        break missingId;
      }

      id = R.id.tv_btc_trend_rate;
      TextView tvBtcTrendRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtcTrendRate == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_pnl_rate;
      TextView tvCumulativePnlRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativePnlRate == null) {
        break missingId;
      }

      id = R.id.tv_currency_name;
      TextView tvCurrencyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyName == null) {
        break missingId;
      }

      id = R.id.tv_period_range;
      TextView tvPeriodRange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodRange == null) {
        break missingId;
      }

      id = R.id.tv_pnl_roi;
      TextView tvPnlRoi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPnlRoi == null) {
        break missingId;
      }

      id = R.id.tv_pnl_value;
      // A view that exists under tv_pnl_value but is a plain TextView passes the null check and
      // then fails this cast with ClassCastException, not the missing-view exception.
      AutoFitTextView tvPnlValue = (AutoFitTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPnlValue == null) {
        break missingId;
      }

      id = R.id.tv_referral_code;
      TextView tvReferralCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReferralCode == null) {
        break missingId;
      }

      id = R.id.tv_reward_desc;
      TextView tvRewardDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all twenty lookups return non-null, so every field of the new binding
      // is set; the root must be a LinearLayout for the cast to succeed.
      return new SpotpnlDialogShareChartBinding((LinearLayout) rootView, btnBottomCopy,
          btnBottomSave, btnBottomShare, imgChart, imgCurrency, imgQrcodeImgCode, imgUserAvatar,
          layoutCumulativePnl, layoutPnlRoi, layoutShareContent, tvBtcTrendRate, tvCumulativePnlRate,
          tvCurrencyName, tvPeriodRange, tvPnlRoi, tvPnlValue, tvReferralCode, tvRewardDesc, tvTime,
          tvUserName);
    }
    // Turns the failing id into a readable resource name for the message; NullPointerException is
    // the type thrown for any missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
