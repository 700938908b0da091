/*
 * Gives typed access to the performance card: a period selector and nine row views under a
 * LinearLayout root. inflate builds the view tree and passes it to bind. bind resolves the ten
 * children in the same order the fields are declared and throws on the first one it cannot find. A
 * constructed instance therefore always carries the full set, and callers may fill any row without
 * checking for null.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.leaderboard.kolhome.TimePeriodSelectView;
import com.selnenor.app.ui.widget.item.TitleDescItemView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds references to the zalmevik_kol_home_performace layout: one time period selector and nine
 * TitleDescItemView rows. Renaming a view id in that layout renames the matching field here and
 * breaks any caller that uses it.
 */
public final class ZalmevikKolHomePerformaceBinding implements ViewBinding {
  /**
   * The layout's top view, held apart from the ten children and handed out only by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TimePeriodSelectView timePeriodView;

  @NonNull
  public final TitleDescItemView tvAvgHoldingTime;

  @NonNull
  public final TitleDescItemView tvCopiersProfit;

  @NonNull
  public final TitleDescItemView tvMDD;

  @NonNull
  public final TitleDescItemView tvPnl;

  @NonNull
  public final TitleDescItemView tvPositions;

  @NonNull
  public final TitleDescItemView tvProfitablePositions;

  @NonNull
  public final TitleDescItemView tvRoi;

  @NonNull
  public final TitleDescItemView tvTradingVolume;

  @NonNull
  public final TitleDescItemView tvWinRate;

  private ZalmevikKolHomePerformaceBinding(@NonNull LinearLayout rootView,
      @NonNull TimePeriodSelectView timePeriodView, @NonNull TitleDescItemView tvAvgHoldingTime,
      @NonNull TitleDescItemView tvCopiersProfit, @NonNull TitleDescItemView tvMDD,
      @NonNull TitleDescItemView tvPnl, @NonNull TitleDescItemView tvPositions,
      @NonNull TitleDescItemView tvProfitablePositions, @NonNull TitleDescItemView tvRoi,
      @NonNull TitleDescItemView tvTradingVolume, @NonNull TitleDescItemView tvWinRate) {
    // Stores each reference as received. The constructor is private, so only bind can call it, and
    // only after every lookup has passed.
    this.rootView = rootView;
    this.timePeriodView = timePeriodView;
    this.tvAvgHoldingTime = tvAvgHoldingTime;
    this.tvCopiersProfit = tvCopiersProfit;
    this.tvMDD = tvMDD;
    this.tvPnl = tvPnl;
    this.tvPositions = tvPositions;
    this.tvProfitablePositions = tvProfitablePositions;
    this.tvRoi = tvRoi;
    this.tvTradingVolume = tvTradingVolume;
    this.tvWinRate = tvWinRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalmevikKolHomePerformaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment. The caller must add getRoot to a container before
    // it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZalmevikKolHomePerformaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies fitting layout params here. Attaching happens in the
    // next step, so bind always receives this layout's own root.
    View root = inflater.inflate(R.layout.zalmevik_kol_home_performace, parent, false);
    // A caller passing true must also pass a parent, since addView is called on it without a null
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalmevikKolHomePerformaceBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single exit for every failed lookup, and falling out of it is the
    // only way to reach the throw below. For example, if tvMDD is missing, the three lookups
    // before it succeed, id is R.id.tvMDD at the break, and the message names tvMDD.
    missingId: {
      // timePeriodView is checked first. A layout missing both it and any row therefore reports
      // timePeriodView.
      id = R.id.timePeriodView;
      TimePeriodSelectView timePeriodView = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodView == null) {
        break missingId;
      }

      id = R.id.tvAvgHoldingTime;
      TitleDescItemView tvAvgHoldingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgHoldingTime == null) {
        break missingId;
      }

      id = R.id.tvCopiersProfit;
      TitleDescItemView tvCopiersProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvCopiersProfit == null) {
        break missingId;
      }

      id = R.id.tvMDD;
      TitleDescItemView tvMDD = ViewBindings.findChildViewById(rootView, id);
      if (tvMDD == null) {
        break missingId;
      }

      id = R.id.tvPnl;
      TitleDescItemView tvPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvPnl == null) {
        break missingId;
      }

      id = R.id.tvPositions;
      TitleDescItemView tvPositions = ViewBindings.findChildViewById(rootView, id);
      if (tvPositions == null) {
        break missingId;
      }

      id = R.id.tvProfitablePositions;
      TitleDescItemView tvProfitablePositions = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitablePositions == null) {
        break missingId;
      }

      id = R.id.tvRoi;
      TitleDescItemView tvRoi = ViewBindings.findChildViewById(rootView, id);
      if (tvRoi == null) {
        break missingId;
      }

      id = R.id.tvTradingVolume;
      TitleDescItemView tvTradingVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvTradingVolume == null) {
        break missingId;
      }

      id = R.id.tvWinRate;
      TitleDescItemView tvWinRate = ViewBindings.findChildViewById(rootView, id);
      if (tvWinRate == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Nine of them share the type
      // TitleDescItemView, so swapping two rows here would still compile but would bind the wrong
      // views.
      return new ZalmevikKolHomePerformaceBinding((LinearLayout) rootView, timePeriodView,
          tvAvgHoldingTime, tvCopiersProfit, tvMDD, tvPnl, tvPositions, tvProfitablePositions,
          tvRoi, tvTradingVolume, tvWinRate);
    }
    // The failure is thrown as a NullPointerException. The missing view's resource name appears
    // only in the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
