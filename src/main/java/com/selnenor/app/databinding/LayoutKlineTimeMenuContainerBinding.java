/*
 * Holds typed references to the kline time menu row. Its LinearLayout root contains six
 * KLineTimeItemView entries, "more" labels and arrows at the start and end, and settings,
 * indicator and full-screen icons. inflate creates R.layout.layout_kline_time_menu_container
 * without attaching it and optionally adds it to the given parent. bind then resolves all sixteen
 * children by id and passes them to the private constructor. A missing id stops binding with an
 * exception, so a constructed instance never carries a null field.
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

import com.selnenor.app.R;
import com.selnenor.app.ui.main.kline.KLineTimeItemView;

public final class LayoutKlineTimeMenuContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMoreArrowEnd;

  @NonNull
  public final ImageView imgMoreArrowStart;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivIndicatorTv;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout layoutMoreEnd;

  @NonNull
  public final LinearLayout layoutMoreStart;

  @NonNull
  public final LinearLayout layoutSettings;

  /**
   * Field names are camel case while the resource ids are snake case; this field comes from
   * R.id.time_type_1. Renaming an id in the layout therefore also requires changing the matching
   * R.id reference in bind.
   */
  @NonNull
  public final KLineTimeItemView timeType1;

  @NonNull
  public final KLineTimeItemView timeType2;

  @NonNull
  public final KLineTimeItemView timeType3;

  @NonNull
  public final KLineTimeItemView timeType4;

  @NonNull
  public final KLineTimeItemView timeType5;

  /**
   * Shares the KLineTimeItemView type with the five numbered entries, so callers can handle all
   * six time items through one type.
   */
  @NonNull
  public final KLineTimeItemView timeTypeDepth;

  @NonNull
  public final TextView tvMoreEnd;

  @NonNull
  public final TextView tvMoreStart;

  /**
   * Reached only from bind once all sixteen lookups have succeeded. The argument order must match
   * the call in bind, because several parameters share a type and a swap would still compile.
   */
  private LayoutKlineTimeMenuContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMoreArrowEnd, @NonNull ImageView imgMoreArrowStart,
      @NonNull ImageView ivFullScreen, @NonNull ImageView ivIndicatorTv,
      @NonNull ImageView ivSetting, @NonNull LinearLayout layoutMoreEnd,
      @NonNull LinearLayout layoutMoreStart, @NonNull LinearLayout layoutSettings,
      @NonNull KLineTimeItemView timeType1, @NonNull KLineTimeItemView timeType2,
      @NonNull KLineTimeItemView timeType3, @NonNull KLineTimeItemView timeType4,
      @NonNull KLineTimeItemView timeType5, @NonNull KLineTimeItemView timeTypeDepth,
      @NonNull TextView tvMoreEnd, @NonNull TextView tvMoreStart) {
    this.rootView = rootView;
    this.imgMoreArrowEnd = imgMoreArrowEnd;
    this.imgMoreArrowStart = imgMoreArrowStart;
    this.ivFullScreen = ivFullScreen;
    this.ivIndicatorTv = ivIndicatorTv;
    this.ivSetting = ivSetting;
    this.layoutMoreEnd = layoutMoreEnd;
    this.layoutMoreStart = layoutMoreStart;
    this.layoutSettings = layoutSettings;
    this.timeType1 = timeType1;
    this.timeType2 = timeType2;
    this.timeType3 = timeType3;
    this.timeType4 = timeType4;
    this.timeType5 = timeType5;
    this.timeTypeDepth = timeTypeDepth;
    this.tvMoreEnd = tvMoreEnd;
    this.tvMoreStart = tvMoreStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKlineTimeMenuContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKlineTimeMenuContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so the result is the menu root itself;
    // attachment is a separate addView step.
    View root = inflater.inflate(R.layout.layout_kline_time_menu_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child must exist below rootView. The sequence of checks fixes which id is reported when
   * more than one is absent.
   */
  @NonNull
  public static LayoutKlineTimeMenuContainerBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block and reports its id below.
    int id;
    missingId: {
      id = R.id.img_more_arrow_end;
      ImageView imgMoreArrowEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreArrowEnd == null) {
        break missingId;
      }

      id = R.id.img_more_arrow_start;
      ImageView imgMoreArrowStart = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreArrowStart == null) {
        break missingId;
      }

      id = R.id.iv_full_screen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_indicator_tv;
      ImageView ivIndicatorTv = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorTv == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.layout_more_end;
      LinearLayout layoutMoreEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreEnd == null) {
        break missingId;
      }

      id = R.id.layout_more_start;
      LinearLayout layoutMoreStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreStart == null) {
        break missingId;
      }

      id = R.id.layout_settings;
      LinearLayout layoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettings == null) {
        break missingId;
      }

      // The time items are checked in the order 1 through 5 and then depth. If time_type_3 is
      // missing, it is the id that gets reported even when later ids are also missing, because the
      // block is left at the first null.
      id = R.id.time_type_1;
      KLineTimeItemView timeType1 = ViewBindings.findChildViewById(rootView, id);
      if (timeType1 == null) {
        break missingId;
      }

      id = R.id.time_type_2;
      KLineTimeItemView timeType2 = ViewBindings.findChildViewById(rootView, id);
      if (timeType2 == null) {
        break missingId;
      }

      id = R.id.time_type_3;
      KLineTimeItemView timeType3 = ViewBindings.findChildViewById(rootView, id);
      if (timeType3 == null) {
        break missingId;
      }

      id = R.id.time_type_4;
      KLineTimeItemView timeType4 = ViewBindings.findChildViewById(rootView, id);
      if (timeType4 == null) {
        break missingId;
      }

      id = R.id.time_type_5;
      KLineTimeItemView timeType5 = ViewBindings.findChildViewById(rootView, id);
      if (timeType5 == null) {
        break missingId;
      }

      id = R.id.time_type_depth;
      KLineTimeItemView timeTypeDepth = ViewBindings.findChildViewById(rootView, id);
      if (timeTypeDepth == null) {
        break missingId;
      }

      id = R.id.tv_more_end;
      TextView tvMoreEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreEnd == null) {
        break missingId;
      }

      id = R.id.tv_more_start;
      TextView tvMoreStart = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreStart == null) {
        break missingId;
      }

      // This cast requires the layout's top element to be a LinearLayout. Otherwise it throws
      // ClassCastException after all the lookups have succeeded.
      return new LayoutKlineTimeMenuContainerBinding((LinearLayout) rootView, imgMoreArrowEnd,
          imgMoreArrowStart, ivFullScreen, ivIndicatorTv, ivSetting, layoutMoreEnd, layoutMoreStart,
          layoutSettings, timeType1, timeType2, timeType3, timeType4, timeType5, timeTypeDepth,
          tvMoreEnd, tvMoreStart);
    }
    // Converts the integer id of the first missing child into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
