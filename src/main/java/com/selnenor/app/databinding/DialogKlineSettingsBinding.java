/*
 * Binds R.layout.dialog_kline_settings, whose root is a FrameLayout rather than the LinearLayout
 * used by the neighbouring bindings. It holds twelve child references: eight LinearLayout
 * sections, a seek bar with its FrameLayout container, and two TextViews. inflate always ends in
 * bind, which searches the ids in a fixed order and either returns an instance with all twelve
 * found or throws a NullPointerException naming the first missing id. The references are fixed at
 * construction, and nothing else is held.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogKlineSettingsBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so this binding cannot wrap a root of another type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set once in the constructor and never null, because bind only constructs the object after all
   * twelve lookups succeed.
   */
  @NonNull
  public final LinearLayout areaChartSettings;

  @NonNull
  public final LinearLayout areaIndicators;

  @NonNull
  public final LinearLayout layoutChartDisplay;

  @NonNull
  public final LinearLayout layoutOrderDisplay;

  @NonNull
  public final LinearLayout layoutTopPart;

  @NonNull
  public final LinearLayout layoutTvOrderDisplay;

  @NonNull
  public final LinearLayout pageOriginSetting;

  @NonNull
  public final LinearLayout pageTradingViewSetting;

  /**
   * Typed as AppCompatSeekBar, so the view under seekBar must be that class or a subclass.
   * ViewBindings.findChildViewById returns it with that type, and a mismatched view class would
   * fail at that assignment.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final FrameLayout seekbarContainer;

  @NonNull
  public final TextView tvChartOriginal;

  @NonNull
  public final TextView tvChartTradingView;

  /**
   * Only bind calls this. Eight parameters share the LinearLayout type, so their order must match
   * the call in bind exactly, or sections end up on the wrong fields without a compile error.
   */
  private DialogKlineSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout areaChartSettings, @NonNull LinearLayout areaIndicators,
      @NonNull LinearLayout layoutChartDisplay, @NonNull LinearLayout layoutOrderDisplay,
      @NonNull LinearLayout layoutTopPart, @NonNull LinearLayout layoutTvOrderDisplay,
      @NonNull LinearLayout pageOriginSetting, @NonNull LinearLayout pageTradingViewSetting,
      @NonNull AppCompatSeekBar seekBar, @NonNull FrameLayout seekbarContainer,
      @NonNull TextView tvChartOriginal, @NonNull TextView tvChartTradingView) {
    this.rootView = rootView;
    this.areaChartSettings = areaChartSettings;
    this.areaIndicators = areaIndicators;
    this.layoutChartDisplay = layoutChartDisplay;
    this.layoutOrderDisplay = layoutOrderDisplay;
    this.layoutTopPart = layoutTopPart;
    this.layoutTvOrderDisplay = layoutTvOrderDisplay;
    this.pageOriginSetting = pageOriginSetting;
    this.pageTradingViewSetting = pageTradingViewSetting;
    this.seekBar = seekBar;
    this.seekbarContainer = seekbarContainer;
    this.tvChartOriginal = tvChartOriginal;
    this.tvChartTradingView = tvChartTradingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKlineSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKlineSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching. parent, if given, only shapes the root's layout
    // parameters, and it must be non-null when attachToParent is true because addView is called on
    // it.
    View root = inflater.inflate(R.layout.dialog_kline_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the optional attach, so a lookup failure throws with the view already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogKlineSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The twelve lookups run top to bottom, each searching beneath rootView. If several ids are
      // missing, only the first in this order is reported, for example area_chart_settings ahead
      // of seekBar.
      id = R.id.area_chart_settings;
      LinearLayout areaChartSettings = ViewBindings.findChildViewById(rootView, id);
      if (areaChartSettings == null) {
        break missingId;
      }

      id = R.id.area_indicators;
      LinearLayout areaIndicators = ViewBindings.findChildViewById(rootView, id);
      if (areaIndicators == null) {
        break missingId;
      }

      id = R.id.layout_chart_display;
      LinearLayout layoutChartDisplay = ViewBindings.findChildViewById(rootView, id);
      if (layoutChartDisplay == null) {
        break missingId;
      }

      id = R.id.layout_order_display;
      LinearLayout layoutOrderDisplay = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderDisplay == null) {
        break missingId;
      }

      id = R.id.layout_top_part;
      LinearLayout layoutTopPart = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopPart == null) {
        break missingId;
      }

      id = R.id.layout_tv_order_display;
      LinearLayout layoutTvOrderDisplay = ViewBindings.findChildViewById(rootView, id);
      if (layoutTvOrderDisplay == null) {
        break missingId;
      }

      id = R.id.page_origin_setting;
      LinearLayout pageOriginSetting = ViewBindings.findChildViewById(rootView, id);
      if (pageOriginSetting == null) {
        break missingId;
      }

      id = R.id.page_trading_view_setting;
      LinearLayout pageTradingViewSetting = ViewBindings.findChildViewById(rootView, id);
      if (pageTradingViewSetting == null) {
        break missingId;
      }

      // This id is camel-cased, unlike the neighbouring ids, and is referenced as R.id.seekBar.
      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekbar_container;
      FrameLayout seekbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekbarContainer == null) {
        break missingId;
      }

      id = R.id.tv_chart_original;
      TextView tvChartOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvChartOriginal == null) {
        break missingId;
      }

      id = R.id.tv_chart_trading_view;
      TextView tvChartTradingView = ViewBindings.findChildViewById(rootView, id);
      if (tvChartTradingView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The FrameLayout cast is the final step and
      // throws ClassCastException for any other root type.
      return new DialogKlineSettingsBinding((FrameLayout) rootView, areaChartSettings,
          areaIndicators, layoutChartDisplay, layoutOrderDisplay, layoutTopPart,
          layoutTvOrderDisplay, pageOriginSetting, pageTradingViewSetting, seekBar, seekbarContainer,
          tvChartOriginal, tvChartTradingView);
    }
    // getResourceName turns the failing id into its full resource name, which is appended to the
    // message of the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
