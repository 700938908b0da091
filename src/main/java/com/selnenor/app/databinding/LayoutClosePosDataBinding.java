/*
 * Holds typed references to the views of the layout_close_pos_data layout, so callers can reach
 * them without repeated id lookups. An instance comes only from inflate or bind. inflate builds
 * the view tree from the layout resource and hands its root to bind. bind finds every required
 * child by id in a fixed order and then calls the private constructor. A successful bind gives an
 * object whose fields are all non-null and never reassigned, while a failed one throws and yields
 * no object.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot. The class is final
 * and its constructor private, so bind is the single place where instances are built.
 */
public final class LayoutClosePosDataBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout. It is kept private and exposed only through
   * getRoot, so a layout whose root is another class fails in bind with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout closePriceLayout;

  @NonNull
  public final TextView closePriceTv;

  @NonNull
  public final TextView coinMTv;

  /**
   * Declared as a plain View, so any view class under this id is accepted; bind checks only that
   * the id is present.
   */
  @NonNull
  public final View dashLineView;

  /**
   * Uses the imported RoundTextView type, as leverageTv does. The view found under this id must be
   * of that class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundTextView directionTv;

  @NonNull
  public final LinearLayout entryPriceLayout;

  @NonNull
  public final TextView entryPriceTv;

  @NonNull
  public final LinearLayout excFeeLayout;

  @NonNull
  public final LinearLayout excFeePTLayout;

  @NonNull
  public final TextView excFeePTTitleTv;

  @NonNull
  public final TextView excFeePTTv;

  @NonNull
  public final TextView excFeeTitleTv;

  @NonNull
  public final TextView excFeeTv;

  @NonNull
  public final LinearLayout fundingFeeLayout;

  @NonNull
  public final TextView fundingFeeTitleTv;

  @NonNull
  public final TextView fundingFeeTv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RoundTextView leverageTv;

  @NonNull
  public final LinearLayout mostProfitCoinLayout;

  @NonNull
  public final LinearLayout notRemindLayout;

  @NonNull
  public final ImageView notRemindSelectIv;

  @NonNull
  public final LinearLayout pnlLayout;

  @NonNull
  public final TextView pnlTitleTv;

  @NonNull
  public final TextView pnlValueTv;

  @NonNull
  public final TextView posNumTv;

  @NonNull
  public final LinearLayout positionNumLayout;

  @NonNull
  public final TextView profitCoinTv;

  @NonNull
  public final LinearLayout roiLayout;

  @NonNull
  public final TextView roiTitleTv;

  @NonNull
  public final TextView roiValueTv;

  @NonNull
  public final LinearLayout symbolLayout;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final LinearLayout winningStreakLayout;

  @NonNull
  public final TextView winningTimeTv;

  /**
   * Only bind calls this, and only after each argument was found, so the references are stored
   * without checks. The argument order must match the call at the end of bind: many parameters
   * share a type, so a swap would still compile but bind the wrong views.
   */
  private LayoutClosePosDataBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout closePriceLayout, @NonNull TextView closePriceTv,
      @NonNull TextView coinMTv, @NonNull View dashLineView, @NonNull RoundTextView directionTv,
      @NonNull LinearLayout entryPriceLayout, @NonNull TextView entryPriceTv,
      @NonNull LinearLayout excFeeLayout, @NonNull LinearLayout excFeePTLayout,
      @NonNull TextView excFeePTTitleTv, @NonNull TextView excFeePTTv,
      @NonNull TextView excFeeTitleTv, @NonNull TextView excFeeTv,
      @NonNull LinearLayout fundingFeeLayout, @NonNull TextView fundingFeeTitleTv,
      @NonNull TextView fundingFeeTv, @NonNull ImageView iv, @NonNull RoundTextView leverageTv,
      @NonNull LinearLayout mostProfitCoinLayout, @NonNull LinearLayout notRemindLayout,
      @NonNull ImageView notRemindSelectIv, @NonNull LinearLayout pnlLayout,
      @NonNull TextView pnlTitleTv, @NonNull TextView pnlValueTv, @NonNull TextView posNumTv,
      @NonNull LinearLayout positionNumLayout, @NonNull TextView profitCoinTv,
      @NonNull LinearLayout roiLayout, @NonNull TextView roiTitleTv, @NonNull TextView roiValueTv,
      @NonNull LinearLayout symbolLayout, @NonNull TextView symbolTv,
      @NonNull LinearLayout winningStreakLayout, @NonNull TextView winningTimeTv) {
    this.rootView = rootView;
    this.closePriceLayout = closePriceLayout;
    this.closePriceTv = closePriceTv;
    this.coinMTv = coinMTv;
    this.dashLineView = dashLineView;
    this.directionTv = directionTv;
    this.entryPriceLayout = entryPriceLayout;
    this.entryPriceTv = entryPriceTv;
    this.excFeeLayout = excFeeLayout;
    this.excFeePTLayout = excFeePTLayout;
    this.excFeePTTitleTv = excFeePTTitleTv;
    this.excFeePTTv = excFeePTTv;
    this.excFeeTitleTv = excFeeTitleTv;
    this.excFeeTv = excFeeTv;
    this.fundingFeeLayout = fundingFeeLayout;
    this.fundingFeeTitleTv = fundingFeeTitleTv;
    this.fundingFeeTv = fundingFeeTv;
    this.iv = iv;
    this.leverageTv = leverageTv;
    this.mostProfitCoinLayout = mostProfitCoinLayout;
    this.notRemindLayout = notRemindLayout;
    this.notRemindSelectIv = notRemindSelectIv;
    this.pnlLayout = pnlLayout;
    this.pnlTitleTv = pnlTitleTv;
    this.pnlValueTv = pnlValueTv;
    this.posNumTv = posNumTv;
    this.positionNumLayout = positionNumLayout;
    this.profitCoinTv = profitCoinTv;
    this.roiLayout = roiLayout;
    this.roiTitleTv = roiTitleTv;
    this.roiValueTv = roiValueTv;
    this.symbolLayout = symbolLayout;
    this.symbolTv = symbolTv;
    this.winningStreakLayout = winningStreakLayout;
    this.winningTimeTv = winningTimeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClosePosDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the XML root are not applied, and the caller
    // must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutClosePosDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attaching was asked for. Passing parent still lets
    // the inflater build the root's layout params from it, and the returned view is the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_close_pos_data, parent, false);
    // Attaching is done by hand after inflation, so bind below always receives the layout root in
    // either case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, including one inflated elsewhere. It searches
   * for each child in the order of the checks below and stops at the first one that is absent.
   */
  @NonNull
  public static LayoutClosePosDataBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Each step writes it before searching, so after a
    // break it names exactly the view that was not found.
    int id;
    // Labeled block: a break from any failed lookup skips construction and falls through to the
    // single error path after the block.
    missingId: {
      id = R.id.closePriceLayout;
      // The lookup returns null when no view with this id is found. The result is cast to the
      // declared type at assignment, so a view of another class under this id fails with
      // ClassCastException instead of reaching the null check.
      LinearLayout closePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (closePriceLayout == null) {
        break missingId;
      }

      id = R.id.closePriceTv;
      TextView closePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (closePriceTv == null) {
        break missingId;
      }

      id = R.id.coinMTv;
      TextView coinMTv = ViewBindings.findChildViewById(rootView, id);
      if (coinMTv == null) {
        break missingId;
      }

      id = R.id.dashLineView;
      View dashLineView = ViewBindings.findChildViewById(rootView, id);
      if (dashLineView == null) {
        break missingId;
      }

      id = R.id.directionTv;
      RoundTextView directionTv = ViewBindings.findChildViewById(rootView, id);
      if (directionTv == null) {
        break missingId;
      }

      id = R.id.entryPriceLayout;
      LinearLayout entryPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (entryPriceLayout == null) {
        break missingId;
      }

      id = R.id.entryPriceTv;
      TextView entryPriceTv = ViewBindings.findChildViewById(rootView, id);
      // If both entryPriceTv and symbolTv are absent, this check breaks first and the message
      // names entryPriceTv only; symbolTv is never searched for.
      if (entryPriceTv == null) {
        break missingId;
      }

      id = R.id.excFeeLayout;
      LinearLayout excFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (excFeeLayout == null) {
        break missingId;
      }

      id = R.id.excFeePTLayout;
      LinearLayout excFeePTLayout = ViewBindings.findChildViewById(rootView, id);
      if (excFeePTLayout == null) {
        break missingId;
      }

      id = R.id.excFeePTTitleTv;
      TextView excFeePTTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (excFeePTTitleTv == null) {
        break missingId;
      }

      id = R.id.excFeePTTv;
      TextView excFeePTTv = ViewBindings.findChildViewById(rootView, id);
      if (excFeePTTv == null) {
        break missingId;
      }

      id = R.id.excFeeTitleTv;
      TextView excFeeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (excFeeTitleTv == null) {
        break missingId;
      }

      id = R.id.excFeeTv;
      TextView excFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (excFeeTv == null) {
        break missingId;
      }

      id = R.id.fundingFeeLayout;
      LinearLayout fundingFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fundingFeeLayout == null) {
        break missingId;
      }

      id = R.id.fundingFeeTitleTv;
      TextView fundingFeeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (fundingFeeTitleTv == null) {
        break missingId;
      }

      id = R.id.fundingFeeTv;
      TextView fundingFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (fundingFeeTv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.leverageTv;
      RoundTextView leverageTv = ViewBindings.findChildViewById(rootView, id);
      if (leverageTv == null) {
        break missingId;
      }

      id = R.id.mostProfitCoinLayout;
      LinearLayout mostProfitCoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (mostProfitCoinLayout == null) {
        break missingId;
      }

      id = R.id.notRemindLayout;
      LinearLayout notRemindLayout = ViewBindings.findChildViewById(rootView, id);
      if (notRemindLayout == null) {
        break missingId;
      }

      id = R.id.notRemindSelectIv;
      ImageView notRemindSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (notRemindSelectIv == null) {
        break missingId;
      }

      id = R.id.pnlLayout;
      LinearLayout pnlLayout = ViewBindings.findChildViewById(rootView, id);
      if (pnlLayout == null) {
        break missingId;
      }

      id = R.id.pnlTitleTv;
      TextView pnlTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pnlTitleTv == null) {
        break missingId;
      }

      id = R.id.pnlValueTv;
      TextView pnlValueTv = ViewBindings.findChildViewById(rootView, id);
      if (pnlValueTv == null) {
        break missingId;
      }

      id = R.id.posNumTv;
      TextView posNumTv = ViewBindings.findChildViewById(rootView, id);
      if (posNumTv == null) {
        break missingId;
      }

      id = R.id.positionNumLayout;
      LinearLayout positionNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionNumLayout == null) {
        break missingId;
      }

      id = R.id.profitCoinTv;
      TextView profitCoinTv = ViewBindings.findChildViewById(rootView, id);
      if (profitCoinTv == null) {
        break missingId;
      }

      id = R.id.roiLayout;
      LinearLayout roiLayout = ViewBindings.findChildViewById(rootView, id);
      if (roiLayout == null) {
        break missingId;
      }

      id = R.id.roiTitleTv;
      TextView roiTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (roiTitleTv == null) {
        break missingId;
      }

      id = R.id.roiValueTv;
      TextView roiValueTv = ViewBindings.findChildViewById(rootView, id);
      if (roiValueTv == null) {
        break missingId;
      }

      id = R.id.symbolLayout;
      LinearLayout symbolLayout = ViewBindings.findChildViewById(rootView, id);
      if (symbolLayout == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.winningStreakLayout;
      LinearLayout winningStreakLayout = ViewBindings.findChildViewById(rootView, id);
      if (winningStreakLayout == null) {
        break missingId;
      }

      // Last of the 34 lookups, so reaching the return below means every child was found.
      id = R.id.winningTimeTv;
      TextView winningTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (winningTimeTv == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a FrameLayout. The arguments follow the
      // constructor's parameter order exactly.
      return new LayoutClosePosDataBinding((FrameLayout) rootView, closePriceLayout, closePriceTv,
          coinMTv, dashLineView, directionTv, entryPriceLayout, entryPriceTv, excFeeLayout,
          excFeePTLayout, excFeePTTitleTv, excFeePTTv, excFeeTitleTv, excFeeTv, fundingFeeLayout,
          fundingFeeTitleTv, fundingFeeTv, iv, leverageTv, mostProfitCoinLayout, notRemindLayout,
          notRemindSelectIv, pnlLayout, pnlTitleTv, pnlValueTv, posNumTv, positionNumLayout,
          profitCoinTv, roiLayout, roiTitleTv, roiValueTv, symbolLayout, symbolTv,
          winningStreakLayout, winningTimeTv);
    }
    // Reached only through a break. It turns the numeric id left in id into its resource name,
    // read from rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with a name of the form package:id/entry, for example the closePriceTv
    // entry when that view is missing. Nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
