/*
 * Binds layout_zalmevik_kol_user_card, which is inflated straight into a caller-supplied container
 * rather than as a standalone root. inflate attaches the layout's views to parent and then binds
 * parent itself, so getRoot returns that container, not a view created here. bind walks twenty ids
 * in a fixed order. It builds the holder only when every one resolves and otherwise throws with
 * the name of the first missing id. There is no parentless inflate overload, so every inflation
 * needs a container.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundImageView;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.leaderboard.kollist.RoiSmallChartView;
import com.selnenor.app.ui.widget.AutoFitTextView;

/**
 * Holds twenty child views found under a plain View root. Unlike the other holders here, the root
 * type is not cast, so any View with the required descendants can be bound.
 */
public final class LayoutZalmevikKolUserCardBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever was passed to bind; after inflate it is the parent
   * container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundLinearLayout btnCopy;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Bound as a RoundTextView. The generic lookup in bind casts on assignment, so the view at
   * iv_avatar_ring must be that type or bind throws ClassCastException.
   */
  @NonNull
  public final RoundTextView ivAvatarRing;

  @NonNull
  public final ImageView ivBtnCopy;

  @NonNull
  public final ImageView ivKolStar;

  @NonNull
  public final TextView ivRankMask;

  @NonNull
  public final RoundImageView rankUnderBg;

  /**
   * Like every field, the chart must be present at bind time, so the card cannot be bound from a
   * layout without roi_chart_view.
   */
  @NonNull
  public final RoiSmallChartView roiChartView;

  /**
   * Seven fields, this one included, are AutoFitTextView, and the layout must use that type at
   * each of their ids or the cast in bind fails there.
   */
  @NonNull
  public final AutoFitTextView tvAumValue;

  @NonNull
  public final TextView tvBtnCopyLabel;

  @NonNull
  public final AutoFitTextView tvCopiersPnlLabel;

  @NonNull
  public final AutoFitTextView tvCopiersPnlValue;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvPnlLabel;

  @NonNull
  public final AutoFitTextView tvPnlValue;

  @NonNull
  public final TextView tvRoiLabel;

  @NonNull
  public final AutoFitTextView tvRoiValue;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final AutoFitTextView tvWinRateLabel;

  @NonNull
  public final AutoFitTextView tvWinRateValue;

  private LayoutZalmevikKolUserCardBinding(@NonNull View rootView,
      @NonNull RoundLinearLayout btnCopy, @NonNull ImageView ivAvatar,
      @NonNull RoundTextView ivAvatarRing, @NonNull ImageView ivBtnCopy,
      @NonNull ImageView ivKolStar, @NonNull TextView ivRankMask,
      @NonNull RoundImageView rankUnderBg, @NonNull RoiSmallChartView roiChartView,
      @NonNull AutoFitTextView tvAumValue, @NonNull TextView tvBtnCopyLabel,
      @NonNull AutoFitTextView tvCopiersPnlLabel, @NonNull AutoFitTextView tvCopiersPnlValue,
      @NonNull TextView tvMembers, @NonNull TextView tvPnlLabel,
      @NonNull AutoFitTextView tvPnlValue, @NonNull TextView tvRoiLabel,
      @NonNull AutoFitTextView tvRoiValue, @NonNull TextView tvUserName,
      @NonNull AutoFitTextView tvWinRateLabel, @NonNull AutoFitTextView tvWinRateValue) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.ivAvatar = ivAvatar;
    this.ivAvatarRing = ivAvatarRing;
    this.ivBtnCopy = ivBtnCopy;
    this.ivKolStar = ivKolStar;
    this.ivRankMask = ivRankMask;
    this.rankUnderBg = rankUnderBg;
    this.roiChartView = roiChartView;
    this.tvAumValue = tvAumValue;
    this.tvBtnCopyLabel = tvBtnCopyLabel;
    this.tvCopiersPnlLabel = tvCopiersPnlLabel;
    this.tvCopiersPnlValue = tvCopiersPnlValue;
    this.tvMembers = tvMembers;
    this.tvPnlLabel = tvPnlLabel;
    this.tvPnlValue = tvPnlValue;
    this.tvRoiLabel = tvRoiLabel;
    this.tvRoiValue = tvRoiValue;
    this.tvUserName = tvUserName;
    this.tvWinRateLabel = tvWinRateLabel;
    this.tvWinRateValue = tvWinRateValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZalmevikKolUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Makes a null parent fail with a NullPointerException naming parent before any inflation,
    // since the annotation alone enforces nothing at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so they become children of
    // the caller's container at once.
    inflater.inflate(R.layout.layout_zalmevik_kol_user_card, parent);
    // Binding parent rather than the inflated result makes the container the root. Lookups then
    // also search children parent already had, so if one of them carries one of these ids, that
    // view may be returned instead of the card's own.
    return bind(parent);
  }

  @NonNull
  public static LayoutZalmevikKolUserCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Twenty lookups run from btn_copy to tv_win_rate_value, and id is overwritten before each,
      // so it names the failing one on break. If tv_members and tv_user_name are both absent, the
      // error reports tv_members, the earlier of the two.
      id = R.id.btn_copy;
      RoundLinearLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_ring;
      RoundTextView ivAvatarRing = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRing == null) {
        break missingId;
      }

      id = R.id.iv_btn_copy;
      ImageView ivBtnCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnCopy == null) {
        break missingId;
      }

      id = R.id.iv_kol_star;
      ImageView ivKolStar = ViewBindings.findChildViewById(rootView, id);
      if (ivKolStar == null) {
        break missingId;
      }

      id = R.id.iv_rank_mask;
      TextView ivRankMask = ViewBindings.findChildViewById(rootView, id);
      if (ivRankMask == null) {
        break missingId;
      }

      id = R.id.rank_under_bg;
      RoundImageView rankUnderBg = ViewBindings.findChildViewById(rootView, id);
      if (rankUnderBg == null) {
        break missingId;
      }

      id = R.id.roi_chart_view;
      RoiSmallChartView roiChartView = ViewBindings.findChildViewById(rootView, id);
      if (roiChartView == null) {
        break missingId;
      }

      id = R.id.tv_aum_value;
      AutoFitTextView tvAumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAumValue == null) {
        break missingId;
      }

      id = R.id.tv_btn_copy_label;
      TextView tvBtnCopyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCopyLabel == null) {
        break missingId;
      }

      id = R.id.tv_copiers_pnl_label;
      AutoFitTextView tvCopiersPnlLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCopiersPnlLabel == null) {
        break missingId;
      }

      id = R.id.tv_copiers_pnl_value;
      AutoFitTextView tvCopiersPnlValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCopiersPnlValue == null) {
        break missingId;
      }

      id = R.id.tv_members;
      TextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tv_pnl_label;
      TextView tvPnlLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPnlLabel == null) {
        break missingId;
      }

      id = R.id.tv_pnl_value;
      AutoFitTextView tvPnlValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPnlValue == null) {
        break missingId;
      }

      id = R.id.tv_roi_label;
      TextView tvRoiLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRoiLabel == null) {
        break missingId;
      }

      id = R.id.tv_roi_value;
      AutoFitTextView tvRoiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRoiValue == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_win_rate_label;
      AutoFitTextView tvWinRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWinRateLabel == null) {
        break missingId;
      }

      id = R.id.tv_win_rate_value;
      AutoFitTextView tvWinRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWinRateValue == null) {
        break missingId;
      }

      // All twenty lookups succeeded, and rootView is passed as-is with no cast, so this
      // constructor call cannot fail.
      return new LayoutZalmevikKolUserCardBinding(rootView, btnCopy, ivAvatar, ivAvatarRing,
          ivBtnCopy, ivKolStar, ivRankMask, rankUnderBg, roiChartView, tvAumValue, tvBtnCopyLabel,
          tvCopiersPnlLabel, tvCopiersPnlValue, tvMembers, tvPnlLabel, tvPnlValue, tvRoiLabel,
          tvRoiValue, tvUserName, tvWinRateLabel, tvWinRateValue);
    }
    // The message uses the package:type/entry resource name, e.g. one ending in id/btn_copy when
    // the copy button is missing. An id unknown to the root's resources makes getResourceName
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
