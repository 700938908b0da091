/*
 * Binds the indicator-settings screen, a LinearLayout root holding eight included rows for BOLL,
 * EMA, KDJ, MA, MACD, RSI, VOL and WR. All eight share one layout and one nested binding class.
 * bind finds each include root by its own id and wraps it with
 * LayoutIndicatorsTypeItemBinding.bind, one after another, in the order of the fields. Only after
 * all eight succeed does the private constructor store them.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class ActivityKlineIndicatorsSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of these eight fields is a separate nested binding instance built from a different
   * include root, even though they share the class.
   */
  @NonNull
  public final LayoutIndicatorsTypeItemBinding layoutBoll;

  @NonNull
  public final LayoutIndicatorsTypeItemBinding layoutEma;

  @NonNull
  public final LayoutIndicatorsTypeItemBinding layoutKdj;

  @NonNull
  public final LayoutIndicatorsTypeItemBinding layoutMa;

  @NonNull
  public final LayoutIndicatorsTypeItemBinding layoutMacd;

  @NonNull
  public final LayoutIndicatorsTypeItemBinding layoutRsi;

  @NonNull
  public final LayoutIndicatorsTypeItemBinding layoutVol;

  @NonNull
  public final LayoutIndicatorsTypeItemBinding layoutWr;

  private ActivityKlineIndicatorsSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutIndicatorsTypeItemBinding layoutBoll,
      @NonNull LayoutIndicatorsTypeItemBinding layoutEma,
      @NonNull LayoutIndicatorsTypeItemBinding layoutKdj,
      @NonNull LayoutIndicatorsTypeItemBinding layoutMa,
      @NonNull LayoutIndicatorsTypeItemBinding layoutMacd,
      @NonNull LayoutIndicatorsTypeItemBinding layoutRsi,
      @NonNull LayoutIndicatorsTypeItemBinding layoutVol,
      @NonNull LayoutIndicatorsTypeItemBinding layoutWr) {
    this.rootView = rootView;
    this.layoutBoll = layoutBoll;
    this.layoutEma = layoutEma;
    this.layoutKdj = layoutKdj;
    this.layoutMa = layoutMa;
    this.layoutMacd = layoutMacd;
    this.layoutRsi = layoutRsi;
    this.layoutVol = layoutVol;
    this.layoutWr = layoutWr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKlineIndicatorsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKlineIndicatorsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_kline_indicators_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKlineIndicatorsSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step finds an include root as a plain View, stops on null, and otherwise binds it
    // before the next id is searched. The steps therefore interleave: the boll row is fully bound
    // before layout_ema is looked up.
    missingId: {
      id = R.id.layout_boll;
      View layoutBoll = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoll == null) {
        break missingId;
      }
      // Nothing here catches an exception from a nested bind. An exception from any of the eight
      // calls propagates directly, and the includes after it are not processed.
      LayoutIndicatorsTypeItemBinding binding_layoutBoll = LayoutIndicatorsTypeItemBinding.bind(layoutBoll);

      id = R.id.layout_ema;
      View layoutEma = ViewBindings.findChildViewById(rootView, id);
      if (layoutEma == null) {
        break missingId;
      }
      LayoutIndicatorsTypeItemBinding binding_layoutEma = LayoutIndicatorsTypeItemBinding.bind(layoutEma);

      id = R.id.layout_kdj;
      View layoutKdj = ViewBindings.findChildViewById(rootView, id);
      if (layoutKdj == null) {
        break missingId;
      }
      LayoutIndicatorsTypeItemBinding binding_layoutKdj = LayoutIndicatorsTypeItemBinding.bind(layoutKdj);

      id = R.id.layout_ma;
      View layoutMa = ViewBindings.findChildViewById(rootView, id);
      if (layoutMa == null) {
        break missingId;
      }
      LayoutIndicatorsTypeItemBinding binding_layoutMa = LayoutIndicatorsTypeItemBinding.bind(layoutMa);

      id = R.id.layout_macd;
      View layoutMacd = ViewBindings.findChildViewById(rootView, id);
      if (layoutMacd == null) {
        break missingId;
      }
      LayoutIndicatorsTypeItemBinding binding_layoutMacd = LayoutIndicatorsTypeItemBinding.bind(layoutMacd);

      id = R.id.layout_rsi;
      View layoutRsi = ViewBindings.findChildViewById(rootView, id);
      if (layoutRsi == null) {
        break missingId;
      }
      // Example of the early exit: if the six includes up to layout_rsi resolve but layout_vol
      // does not, six nested bindings have already been built. They are discarded, and the error
      // names layout_vol.
      LayoutIndicatorsTypeItemBinding binding_layoutRsi = LayoutIndicatorsTypeItemBinding.bind(layoutRsi);

      id = R.id.layout_vol;
      View layoutVol = ViewBindings.findChildViewById(rootView, id);
      if (layoutVol == null) {
        break missingId;
      }
      LayoutIndicatorsTypeItemBinding binding_layoutVol = LayoutIndicatorsTypeItemBinding.bind(layoutVol);

      id = R.id.layout_wr;
      View layoutWr = ViewBindings.findChildViewById(rootView, id);
      if (layoutWr == null) {
        break missingId;
      }
      LayoutIndicatorsTypeItemBinding binding_layoutWr = LayoutIndicatorsTypeItemBinding.bind(layoutWr);

      // The arguments follow the same order as the constructor parameters. All of them have the
      // same type, so swapping two would still compile and would silently wire one indicator's row
      // to another's field.
      return new ActivityKlineIndicatorsSettingBinding((LinearLayout) rootView, binding_layoutBoll,
          binding_layoutEma, binding_layoutKdj, binding_layoutMa, binding_layoutMacd,
          binding_layoutRsi, binding_layoutVol, binding_layoutWr);
    }
    // Only a missing include root leads here. id holds the last include id searched, so the
    // message names exactly which of the eight rows was not found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
