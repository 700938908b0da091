/*
 * Binds an inflated layout_calculator_pnl tree to one object with typed public final fields:
 * sixteen views found by id, plus the root itself as scrollView. Both inflate methods create the
 * tree and pass its root to bind, and bind can also be called directly on a root inflated
 * elsewhere. bind looks the sixteen ids up one at a time, in the constructor's parameter order. It
 * builds the binding only when every lookup succeeds; otherwise it throws a NullPointerException
 * naming the first id not found. The root must be a NestedScrollView.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabcontract.trade.TradeEditText;
import com.selnenor.app.ui.trade.view.TradeInputEditView;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;

import androidx.viewbinding.ViewBindings;

public final class LayoutCalculatorPnlBinding implements ViewBinding {
  /**
   * Root of the inflated tree, private, so it is reached only through getRoot, typed as
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RoundTextView buyTv;

  @NonNull
  public final MaterialButton calculateBtn;

  @NonNull
  public final RoundLinearLayout detailLayout;

  @NonNull
  public final TradeInputEditView entryPriceEt;

  @NonNull
  public final TextView entryPriceTv;

  @NonNull
  public final TradeInputEditView exitPriceEt;

  @NonNull
  public final TextView exitValueTv;

  @NonNull
  public final TextView marginTv;

  @NonNull
  public final TextView profitTv;

  @NonNull
  public final TradeEditText qualityEt;

  @NonNull
  public final TextView roeTv;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SelnenorSeekbar seekbar;

  @NonNull
  public final RoundTextView sellTv;

  @NonNull
  public final ImageView unitArrowIv;

  @NonNull
  public final LinearLayout unitLayout;

  @NonNull
  public final TextView unitTv;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field holds a
   * real view once construction ends.
   */
  private LayoutCalculatorPnlBinding(@NonNull NestedScrollView rootView,
      @NonNull RoundTextView buyTv, @NonNull MaterialButton calculateBtn,
      @NonNull RoundLinearLayout detailLayout, @NonNull TradeInputEditView entryPriceEt,
      @NonNull TextView entryPriceTv, @NonNull TradeInputEditView exitPriceEt,
      @NonNull TextView exitValueTv, @NonNull TextView marginTv, @NonNull TextView profitTv,
      @NonNull TradeEditText qualityEt, @NonNull TextView roeTv,
      @NonNull NestedScrollView scrollView, @NonNull SelnenorSeekbar seekbar,
      @NonNull RoundTextView sellTv, @NonNull ImageView unitArrowIv, @NonNull LinearLayout unitLayout,
      @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.buyTv = buyTv;
    this.calculateBtn = calculateBtn;
    this.detailLayout = detailLayout;
    this.entryPriceEt = entryPriceEt;
    this.entryPriceTv = entryPriceTv;
    this.exitPriceEt = exitPriceEt;
    this.exitValueTv = exitValueTv;
    this.marginTv = marginTv;
    this.profitTv = profitTv;
    this.qualityEt = qualityEt;
    this.roeTv = roeTv;
    this.scrollView = scrollView;
    this.seekbar = seekbar;
    this.sellTv = sellTv;
    this.unitArrowIv = unitArrowIv;
    this.unitLayout = unitLayout;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalculatorPnlBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root detached and without LayoutParams built from a
    // parent; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalculatorPnlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching: parent only supplies the root's LayoutParams, and
    // inflate returns the layout's own root; with true the inflater would return parent, and bind
    // would get the wrong root.
    View root = inflater.inflate(R.layout.layout_calculator_pnl, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the attach, so a missing id fails here with the view already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutCalculatorPnlBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // id is assigned before every lookup, not after, so at a break it still holds the id that
      // failed; e.g. if buyTv and calculateBtn are found but detailLayout is not, the block is
      // left with id equal to R.id.detailLayout, and the thirteen lookups after it never run.
      id = R.id.buyTv;
      RoundTextView buyTv = ViewBindings.findChildViewById(rootView, id);
      if (buyTv == null) {
        break missingId;
      }

      id = R.id.calculateBtn;
      MaterialButton calculateBtn = ViewBindings.findChildViewById(rootView, id);
      if (calculateBtn == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      RoundLinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.entryPriceEt;
      TradeInputEditView entryPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (entryPriceEt == null) {
        break missingId;
      }

      id = R.id.entryPriceTv;
      TextView entryPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (entryPriceTv == null) {
        break missingId;
      }

      id = R.id.exitPriceEt;
      TradeInputEditView exitPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (exitPriceEt == null) {
        break missingId;
      }

      id = R.id.exitValueTv;
      TextView exitValueTv = ViewBindings.findChildViewById(rootView, id);
      if (exitValueTv == null) {
        break missingId;
      }

      id = R.id.marginTv;
      TextView marginTv = ViewBindings.findChildViewById(rootView, id);
      if (marginTv == null) {
        break missingId;
      }

      id = R.id.profitTv;
      TextView profitTv = ViewBindings.findChildViewById(rootView, id);
      if (profitTv == null) {
        break missingId;
      }

      id = R.id.qualityEt;
      TradeEditText qualityEt = ViewBindings.findChildViewById(rootView, id);
      if (qualityEt == null) {
        break missingId;
      }

      id = R.id.roeTv;
      TextView roeTv = ViewBindings.findChildViewById(rootView, id);
      if (roeTv == null) {
        break missingId;
      }

      // No id is set here: a root of another type throws ClassCastException on this cast instead
      // of taking the missing-id path, after the first eleven lookups have passed.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.seekbar;
      SelnenorSeekbar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.sellTv;
      RoundTextView sellTv = ViewBindings.findChildViewById(rootView, id);
      if (sellTv == null) {
        break missingId;
      }

      id = R.id.unitArrowIv;
      ImageView unitArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (unitArrowIv == null) {
        break missingId;
      }

      id = R.id.unitLayout;
      LinearLayout unitLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitLayout == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; rootView and scrollView both receive the
      // same root object.
      return new LayoutCalculatorPnlBinding((NestedScrollView) rootView, buyTv, calculateBtn,
          detailLayout, entryPriceEt, entryPriceTv, exitPriceEt, exitValueTv, marginTv, profitTv,
          qualityEt, roeTv, scrollView, seekbar, sellTv, unitArrowIv, unitLayout, unitTv);
    }
    // Reached only by a break; getResourceName turns the id last assigned into its full
    // package:type/entry name, so the message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
