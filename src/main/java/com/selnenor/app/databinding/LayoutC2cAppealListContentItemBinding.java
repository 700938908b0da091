/*
 * Binds R.layout.layout_c2c_appeal_list_content_item: a LinearLayout root with three
 * AppealAttachCellView cells, a LinearLayout and seven TextViews. inflate creates the tree,
 * attaches it to a parent only on request, and passes it to bind. bind searches eleven ids in a
 * fixed order, img_1 first and tv_title last, and builds the binding only after all are found. So
 * every public field is non-null for the life of the instance.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.c2c.appeal.AppealAttachCellView;

import androidx.viewbinding.ViewBindings;

public final class LayoutC2cAppealListContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Custom view type: the child with img_1 must be an AppealAttachCellView, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppealAttachCellView img1;

  @NonNull
  public final AppealAttachCellView img2;

  @NonNull
  public final AppealAttachCellView img3;

  @NonNull
  public final LinearLayout layoutImgList;

  @NonNull
  public final TextView tvDescriptionValue;

  @NonNull
  public final TextView tvFlowType;

  @NonNull
  public final TextView tvLatest;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonValue;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes twelve arguments in field order. It is private, so only bind, after its null checks, can
   * create instances.
   */
  private LayoutC2cAppealListContentItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppealAttachCellView img1, @NonNull AppealAttachCellView img2,
      @NonNull AppealAttachCellView img3, @NonNull LinearLayout layoutImgList,
      @NonNull TextView tvDescriptionValue, @NonNull TextView tvFlowType,
      @NonNull TextView tvLatest, @NonNull TextView tvReason, @NonNull TextView tvReasonValue,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.layoutImgList = layoutImgList;
    this.tvDescriptionValue = tvDescriptionValue;
    this.tvFlowType = tvFlowType;
    this.tvLatest = tvLatest;
    this.tvReason = tvReason;
    this.tvReasonValue = tvReasonValue;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cAppealListContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent, so the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutC2cAppealListContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent here without attaching gives the root its layout params. The manual addView
    // then attaches it only when requested, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_c2c_appeal_list_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutC2cAppealListContentItemBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id reported in the exception below.
    int id;
    missingId: {
      // The three cells are checked first. If img_2 is absent, the method stops there and reports
      // img_2 without searching the remaining nine ids.
      id = R.id.img_1;
      AppealAttachCellView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      AppealAttachCellView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      AppealAttachCellView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.layout_img_list;
      LinearLayout layoutImgList = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgList == null) {
        break missingId;
      }

      // The text children follow in alphabetical order of their ids. The first missing one among
      // them decides the reported id.
      id = R.id.tv_description_value;
      TextView tvDescriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionValue == null) {
        break missingId;
      }

      id = R.id.tv_flow_type;
      TextView tvFlowType = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowType == null) {
        break missingId;
      }

      id = R.id.tv_latest;
      TextView tvLatest = ViewBindings.findChildViewById(rootView, id);
      if (tvLatest == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_value;
      TextView tvReasonValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonValue == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The LinearLayout cast throws
      // ClassCastException for any other root type.
      return new LayoutC2cAppealListContentItemBinding((LinearLayout) rootView, img1, img2, img3,
          layoutImgList, tvDescriptionValue, tvFlowType, tvLatest, tvReason, tvReasonValue, tvTime,
          tvTitle);
    }
    // Converts the failing int id into its resource name, so the NullPointerException message
    // identifies the absent child. For example, it names R.id.tv_reason_value when only that view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
