/*
 * Turns the layout_c2c_appeal_list_cs_item resource into one object with typed references to its
 * LinearLayout root and eight child views: three AppealAttachCellView cells, the LinearLayout that
 * holds them, and four TextViews. Both inflate overloads end in bind, and bind is the only caller
 * of the private constructor, so a binding exists only once every view has been found. bind looks
 * the ids up in a fixed order and stops at the first absent one, throwing rather than returning a
 * partial binding.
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

public final class LayoutC2cAppealListCsItemBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout so getRoot can return the narrowed type; bind supplies
   * it by casting the view it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppealAttachCellView img1;

  @NonNull
  public final AppealAttachCellView img2;

  @NonNull
  public final AppealAttachCellView img3;

  @NonNull
  public final LinearLayout layoutImgList;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCsName;

  @NonNull
  public final TextView tvLatest;

  @NonNull
  public final TextView tvTime;

  private LayoutC2cAppealListCsItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppealAttachCellView img1, @NonNull AppealAttachCellView img2,
      @NonNull AppealAttachCellView img3, @NonNull LinearLayout layoutImgList,
      @NonNull TextView tvContent, @NonNull TextView tvCsName, @NonNull TextView tvLatest,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.layoutImgList = layoutImgList;
    this.tvContent = tvContent;
    this.tvCsName = tvCsName;
    this.tvLatest = tvLatest;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cAppealListCsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutC2cAppealListCsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so matching LayoutParams can be created; attaching is left to
    // addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_c2c_appeal_list_cs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutC2cAppealListCsItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the throw while
    // id still holds the id that failed. For example, if both img_2 and tv_time are absent, the
    // search stops at img_2 and only that name is reported.
    missingId: {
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_cs_name;
      TextView tvCsName = ViewBindings.findChildViewById(rootView, id);
      if (tvCsName == null) {
        break missingId;
      }

      id = R.id.tv_latest;
      TextView tvLatest = ViewBindings.findChildViewById(rootView, id);
      if (tvLatest == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type would raise
      // ClassCastException here, after all child lookups had succeeded.
      return new LayoutC2cAppealListCsItemBinding((LinearLayout) rootView, img1, img2, img3,
          layoutImgList, tvContent, tvCsName, tvLatest, tvTime);
    }
    // getResourceName gives the full package:id/entry form, so a missing tv_cs_name yields a
    // message ending in id/tv_cs_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
