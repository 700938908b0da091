/*
 * Wraps the view tree of R.layout.layout_contract_header and resolves 32 child views by ID once,
 * keeping them in public final fields so callers can reach them without repeated lookups.
 * Instances come only from bind, either called directly on an existing view or through inflate,
 * which builds the tree and hands its root to bind. bind checks each required ID in a fixed order.
 * It either builds the binding with every reference non-null or throws naming the first ID it
 * could not find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabmarket.widget.DelistingTagView;
import com.selnenor.app.ui.main.widget.TradeAnnouncementView;
import com.selnenor.app.ui.widget.DashTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing the concrete layout; all
 * state is assigned once in the private constructor and never changes afterwards.
 */
public final class LayoutContractHeaderBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it receives to this type, so a layout whose
   * top element is another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field references a view beneath rootView, found by the R.id constant of the same
   * name; the declared type must match the class used in the layout, because the lookup in bind
   * casts to it without checking.
   */
  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final DashTextView addressTv;

  @NonNull
  public final TradeAnnouncementView announcementView;

  @NonNull
  public final ImageView chainIv;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final ImageView chooseSymbolIv;

  @NonNull
  public final LinearLayout chooseSymbolLayout;

  @NonNull
  public final FrameLayout coinImgLayout;

  @NonNull
  public final ImageView coinIv;

  @NonNull
  public final ImageView copyIv;

  @NonNull
  public final DelistingTagView delistingView;

  @NonNull
  public final TextView displayNameTv;

  @NonNull
  public final LottieAnimationView dynamicAnimView;

  @NonNull
  public final FrameLayout dynamicItemLayout;

  @NonNull
  public final ImageView extendIv;

  @NonNull
  public final FrameLayout extendLayout;

  @NonNull
  public final ImageView faucetIv;

  @NonNull
  public final FrameLayout faucetLayout;

  @NonNull
  public final ImageView innovationIv;

  @NonNull
  public final ImageView ivKlineEntry;

  @NonNull
  public final ImageView ivMiniKlineArrow;

  @NonNull
  public final FrameLayout layoutKlineEntry;

  @NonNull
  public final LinearLayout layoutLabels;

  @NonNull
  public final LinearLayout layoutMiniKline;

  @NonNull
  public final LinearLayout layoutSymbolTxtInfo;

  @NonNull
  public final FrameLayout layoutTradeMarketClock;

  @NonNull
  public final RoundTextView preTv;

  @NonNull
  public final RoundTextView rateDiscountTv;

  @NonNull
  public final RoundTextView tvFenleNia;

  @NonNull
  public final RoundTextView tvMarginInfo;

  @NonNull
  public final RoundTextView tvTagST;

  @NonNull
  public final DashTextView tvTradeMarketClock;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null. Argument order must match the call in bind because many parameters share a type
   * (five RoundTextView in a row), and a swap would compile yet wire the wrong view to a field.
   */
  private LayoutContractHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressLayout, @NonNull DashTextView addressTv,
      @NonNull TradeAnnouncementView announcementView, @NonNull ImageView chainIv,
      @NonNull TextView changeTv, @NonNull ImageView chooseSymbolIv,
      @NonNull LinearLayout chooseSymbolLayout, @NonNull FrameLayout coinImgLayout,
      @NonNull ImageView coinIv, @NonNull ImageView copyIv, @NonNull DelistingTagView delistingView,
      @NonNull TextView displayNameTv, @NonNull LottieAnimationView dynamicAnimView,
      @NonNull FrameLayout dynamicItemLayout, @NonNull ImageView extendIv,
      @NonNull FrameLayout extendLayout, @NonNull ImageView faucetIv,
      @NonNull FrameLayout faucetLayout, @NonNull ImageView innovationIv,
      @NonNull ImageView ivKlineEntry, @NonNull ImageView ivMiniKlineArrow,
      @NonNull FrameLayout layoutKlineEntry, @NonNull LinearLayout layoutLabels,
      @NonNull LinearLayout layoutMiniKline, @NonNull LinearLayout layoutSymbolTxtInfo,
      @NonNull FrameLayout layoutTradeMarketClock, @NonNull RoundTextView preTv,
      @NonNull RoundTextView rateDiscountTv, @NonNull RoundTextView tvFenleNia,
      @NonNull RoundTextView tvMarginInfo, @NonNull RoundTextView tvTagST,
      @NonNull DashTextView tvTradeMarketClock) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.addressTv = addressTv;
    this.announcementView = announcementView;
    this.chainIv = chainIv;
    this.changeTv = changeTv;
    this.chooseSymbolIv = chooseSymbolIv;
    this.chooseSymbolLayout = chooseSymbolLayout;
    this.coinImgLayout = coinImgLayout;
    this.coinIv = coinIv;
    this.copyIv = copyIv;
    this.delistingView = delistingView;
    this.displayNameTv = displayNameTv;
    this.dynamicAnimView = dynamicAnimView;
    this.dynamicItemLayout = dynamicItemLayout;
    this.extendIv = extendIv;
    this.extendLayout = extendLayout;
    this.faucetIv = faucetIv;
    this.faucetLayout = faucetLayout;
    this.innovationIv = innovationIv;
    this.ivKlineEntry = ivKlineEntry;
    this.ivMiniKlineArrow = ivMiniKlineArrow;
    this.layoutKlineEntry = layoutKlineEntry;
    this.layoutLabels = layoutLabels;
    this.layoutMiniKline = layoutMiniKline;
    this.layoutSymbolTxtInfo = layoutSymbolTxtInfo;
    this.layoutTradeMarketClock = layoutTradeMarketClock;
    this.preTv = preTv;
    this.rateDiscountTv = rateDiscountTv;
    this.tvFenleNia = tvFenleNia;
    this.tvMarginInfo = tvMarginInfo;
    this.tvTagST = tvTagST;
    this.tvTradeMarketClock = tvTradeMarketClock;
  }

  /**
   * Returns the same LinearLayout that was passed to bind; on the inflate paths with
   * attachToParent false, this is the view the caller must add to a hierarchy itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's own layout
   * size attributes are not applied until the caller adds it somewhere with its own params.
   */
  @NonNull
  public static LayoutContractHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so parent only supplies LayoutParams and
   * the call returns the layout's own top view (which bind needs) rather than parent; the explicit
   * addView then attaches it. When attachToParent is true, parent must be non-null because it is
   * dereferenced here.
   */
  @NonNull
  public static LayoutContractHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_contract_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attachToParent is true a missing ID throws only after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutContractHeaderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed and the code after the block can report it.
    int id;
    // Each check assigns id before its lookup and breaks out on null; the return at the end of the
    // block is reached only when all 32 lookups succeed. Because the order is fixed, when several
    // views are missing only the earliest in this sequence is reported, for example addressLayout
    // if it is among them.
    missingId: {
      id = R.id.addressLayout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.addressTv;
      DashTextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.announcementView;
      TradeAnnouncementView announcementView = ViewBindings.findChildViewById(rootView, id);
      if (announcementView == null) {
        break missingId;
      }

      id = R.id.chainIv;
      ImageView chainIv = ViewBindings.findChildViewById(rootView, id);
      if (chainIv == null) {
        break missingId;
      }

      id = R.id.changeTv;
      TextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.chooseSymbolIv;
      ImageView chooseSymbolIv = ViewBindings.findChildViewById(rootView, id);
      if (chooseSymbolIv == null) {
        break missingId;
      }

      id = R.id.chooseSymbolLayout;
      LinearLayout chooseSymbolLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseSymbolLayout == null) {
        break missingId;
      }

      id = R.id.coinImgLayout;
      FrameLayout coinImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinImgLayout == null) {
        break missingId;
      }

      id = R.id.coinIv;
      ImageView coinIv = ViewBindings.findChildViewById(rootView, id);
      if (coinIv == null) {
        break missingId;
      }

      id = R.id.copyIv;
      ImageView copyIv = ViewBindings.findChildViewById(rootView, id);
      if (copyIv == null) {
        break missingId;
      }

      id = R.id.delistingView;
      DelistingTagView delistingView = ViewBindings.findChildViewById(rootView, id);
      if (delistingView == null) {
        break missingId;
      }

      id = R.id.displayNameTv;
      TextView displayNameTv = ViewBindings.findChildViewById(rootView, id);
      if (displayNameTv == null) {
        break missingId;
      }

      id = R.id.dynamicAnimView;
      LottieAnimationView dynamicAnimView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicAnimView == null) {
        break missingId;
      }

      id = R.id.dynamicItemLayout;
      FrameLayout dynamicItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicItemLayout == null) {
        break missingId;
      }

      id = R.id.extendIv;
      ImageView extendIv = ViewBindings.findChildViewById(rootView, id);
      if (extendIv == null) {
        break missingId;
      }

      id = R.id.extendLayout;
      FrameLayout extendLayout = ViewBindings.findChildViewById(rootView, id);
      if (extendLayout == null) {
        break missingId;
      }

      id = R.id.faucetIv;
      ImageView faucetIv = ViewBindings.findChildViewById(rootView, id);
      if (faucetIv == null) {
        break missingId;
      }

      id = R.id.faucetLayout;
      FrameLayout faucetLayout = ViewBindings.findChildViewById(rootView, id);
      if (faucetLayout == null) {
        break missingId;
      }

      id = R.id.innovationIv;
      ImageView innovationIv = ViewBindings.findChildViewById(rootView, id);
      if (innovationIv == null) {
        break missingId;
      }

      id = R.id.ivKlineEntry;
      ImageView ivKlineEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivKlineEntry == null) {
        break missingId;
      }

      id = R.id.ivMiniKlineArrow;
      ImageView ivMiniKlineArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniKlineArrow == null) {
        break missingId;
      }

      id = R.id.layoutKlineEntry;
      FrameLayout layoutKlineEntry = ViewBindings.findChildViewById(rootView, id);
      if (layoutKlineEntry == null) {
        break missingId;
      }

      id = R.id.layoutLabels;
      LinearLayout layoutLabels = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabels == null) {
        break missingId;
      }

      id = R.id.layoutMiniKline;
      LinearLayout layoutMiniKline = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiniKline == null) {
        break missingId;
      }

      id = R.id.layoutSymbolTxtInfo;
      LinearLayout layoutSymbolTxtInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSymbolTxtInfo == null) {
        break missingId;
      }

      id = R.id.layoutTradeMarketClock;
      FrameLayout layoutTradeMarketClock = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeMarketClock == null) {
        break missingId;
      }

      id = R.id.preTv;
      RoundTextView preTv = ViewBindings.findChildViewById(rootView, id);
      if (preTv == null) {
        break missingId;
      }

      id = R.id.rateDiscountTv;
      RoundTextView rateDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (rateDiscountTv == null) {
        break missingId;
      }

      id = R.id.tvFenleNia;
      RoundTextView tvFenleNia = ViewBindings.findChildViewById(rootView, id);
      if (tvFenleNia == null) {
        break missingId;
      }

      id = R.id.tvMarginInfo;
      RoundTextView tvMarginInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginInfo == null) {
        break missingId;
      }

      id = R.id.tvTagST;
      RoundTextView tvTagST = ViewBindings.findChildViewById(rootView, id);
      if (tvTagST == null) {
        break missingId;
      }

      id = R.id.tvTradeMarketClock;
      DashTextView tvTradeMarketClock = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeMarketClock == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after every child lookup succeeded, so a wrong
      // root type shows up as ClassCastException only when no ID is missing.
      return new LayoutContractHeaderBinding((LinearLayout) rootView, addressLayout, addressTv,
          announcementView, chainIv, changeTv, chooseSymbolIv, chooseSymbolLayout, coinImgLayout,
          coinIv, copyIv, delistingView, displayNameTv, dynamicAnimView, dynamicItemLayout,
          extendIv, extendLayout, faucetIv, faucetLayout, innovationIv, ivKlineEntry,
          ivMiniKlineArrow, layoutKlineEntry, layoutLabels, layoutMiniKline, layoutSymbolTxtInfo,
          layoutTradeMarketClock, preTv, rateDiscountTv, tvFenleNia, tvMarginInfo, tvTagST,
          tvTradeMarketClock);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view rather than an integer; it throws Resources.NotFoundException if the ID is
    // not in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here stops a layout that lacks a required view from producing a binding with a null
    // in a field declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
