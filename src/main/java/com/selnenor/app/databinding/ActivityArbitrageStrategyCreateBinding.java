/*
 * Holds typed references to the views of the arbitrage strategy creation layout, so callers can
 * reach them without repeated lookups. A caller gets an instance from one of the inflate methods,
 * or calls bind directly on a root it already has. The inflate methods load
 * R.layout.activity_arbitrage_strategy_create, optionally attach it to a parent and hand the root
 * to bind. bind resolves all thirty-eight child views by id in a fixed order and stops at the
 * first one it cannot find, so a binding only exists when every view was present and of the
 * declared type. After construction the references never change, and the binding shares the views
 * with the view hierarchy rather than copying them.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundConstraintLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import com.selnenor.app.ui.trade.strategy.view.HintsInputView;
import com.selnenor.app.ui.widget.DashTextView;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for one inflated layout. The constructor is private, so the only way to create one is
 * through bind, and every instance has passed bind's lookups.
 */
public final class ActivityArbitrageStrategyCreateBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view. It is kept private and reached only through getRoot,
   * unlike the child views, which are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once in the constructor from the view bind found
   * under the same resource id. The declared types must match the layout, because the generic
   * lookup result is cast to the local's type on assignment and a mismatch throws
   * ClassCastException.
   */
  @NonNull
  public final Barrier barrierMarket;

  @NonNull
  public final MaterialButton btnCreate;

  @NonNull
  public final RoundConstraintLayout cardApr;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final ImageView ivSymbol;

  @NonNull
  public final ImageView ivTransfer;

  @NonNull
  public final LinearLayout layoutAprFunding;

  @NonNull
  public final ConstraintLayout layoutInvestInfo;

  @NonNull
  public final HintsInputView layoutInvestInput;

  @NonNull
  public final ConstraintLayout layoutMarket;

  @NonNull
  public final LinearLayout layoutSymbol;

  @NonNull
  public final SelnenorSeekbar seekbarInvest;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvApr30d;

  /**
   * Typed as AppCompatTextView rather than TextView, unlike its neighbours, so the view with id
   * tvApr3d must be an AppCompatTextView or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvApr3d;

  @NonNull
  public final TextView tvApr7d;

  @NonNull
  public final DashTextView tvAvailable;

  @NonNull
  public final TextView tvAvailableAmount;

  @NonNull
  public final RoundTextView tvBuySell;

  @NonNull
  public final TextView tvCountDownLabel;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvEstFutures;

  @NonNull
  public final TextView tvEstFuturesAmount;

  @NonNull
  public final TextView tvEstSpot;

  @NonNull
  public final TextView tvEstSpotAmount;

  @NonNull
  public final RoundTextView tvFuturesLeverage;

  @NonNull
  public final TextView tvFuturesPrice;

  @NonNull
  public final TextView tvFuturesSymbol;

  @NonNull
  public final TextView tvInvestmentTitle;

  @NonNull
  public final TextView tvNextFundingRate;

  @NonNull
  public final TextView tvNextFundingRateLabel;

  @NonNull
  public final RoundTextView tvShortLong;

  @NonNull
  public final TextView tvSpotName;

  @NonNull
  public final TextView tvSpotPrice;

  @NonNull
  public final TextView tvSpreadRate;

  @NonNull
  public final TextView tvSpreadRateLabel;

  @NonNull
  public final TextView tvSymbol;

  /**
   * Only stores references; it does no null checks itself and relies on bind having rejected any
   * missing view first. The parameter order must match the argument order in bind's return
   * statement: many parameters share the type TextView, so a swap would compile but wire the wrong
   * views.
   */
  private ActivityArbitrageStrategyCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierMarket, @NonNull MaterialButton btnCreate,
      @NonNull RoundConstraintLayout cardApr, @NonNull ImageView ivBack, @NonNull ImageView ivBook,
      @NonNull ImageView ivSymbol, @NonNull ImageView ivTransfer,
      @NonNull LinearLayout layoutAprFunding, @NonNull ConstraintLayout layoutInvestInfo,
      @NonNull HintsInputView layoutInvestInput, @NonNull ConstraintLayout layoutMarket,
      @NonNull LinearLayout layoutSymbol, @NonNull SelnenorSeekbar seekbarInvest,
      @NonNull TextView tvActivityTitle, @NonNull TextView tvApr30d,
      @NonNull AppCompatTextView tvApr3d, @NonNull TextView tvApr7d, @NonNull DashTextView tvAvailable,
      @NonNull TextView tvAvailableAmount, @NonNull RoundTextView tvBuySell,
      @NonNull TextView tvCountDownLabel, @NonNull TextView tvCountdown,
      @NonNull TextView tvEstFutures, @NonNull TextView tvEstFuturesAmount,
      @NonNull TextView tvEstSpot, @NonNull TextView tvEstSpotAmount,
      @NonNull RoundTextView tvFuturesLeverage, @NonNull TextView tvFuturesPrice,
      @NonNull TextView tvFuturesSymbol, @NonNull TextView tvInvestmentTitle,
      @NonNull TextView tvNextFundingRate, @NonNull TextView tvNextFundingRateLabel,
      @NonNull RoundTextView tvShortLong, @NonNull TextView tvSpotName,
      @NonNull TextView tvSpotPrice, @NonNull TextView tvSpreadRate,
      @NonNull TextView tvSpreadRateLabel, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.barrierMarket = barrierMarket;
    this.btnCreate = btnCreate;
    this.cardApr = cardApr;
    this.ivBack = ivBack;
    this.ivBook = ivBook;
    this.ivSymbol = ivSymbol;
    this.ivTransfer = ivTransfer;
    this.layoutAprFunding = layoutAprFunding;
    this.layoutInvestInfo = layoutInvestInfo;
    this.layoutInvestInput = layoutInvestInput;
    this.layoutMarket = layoutMarket;
    this.layoutSymbol = layoutSymbol;
    this.seekbarInvest = seekbarInvest;
    this.tvActivityTitle = tvActivityTitle;
    this.tvApr30d = tvApr30d;
    this.tvApr3d = tvApr3d;
    this.tvApr7d = tvApr7d;
    this.tvAvailable = tvAvailable;
    this.tvAvailableAmount = tvAvailableAmount;
    this.tvBuySell = tvBuySell;
    this.tvCountDownLabel = tvCountDownLabel;
    this.tvCountdown = tvCountdown;
    this.tvEstFutures = tvEstFutures;
    this.tvEstFuturesAmount = tvEstFuturesAmount;
    this.tvEstSpot = tvEstSpot;
    this.tvEstSpotAmount = tvEstSpotAmount;
    this.tvFuturesLeverage = tvFuturesLeverage;
    this.tvFuturesPrice = tvFuturesPrice;
    this.tvFuturesSymbol = tvFuturesSymbol;
    this.tvInvestmentTitle = tvInvestmentTitle;
    this.tvNextFundingRate = tvNextFundingRate;
    this.tvNextFundingRateLabel = tvNextFundingRateLabel;
    this.tvShortLong = tvShortLong;
    this.tvSpotName = tvSpotName;
    this.tvSpotPrice = tvSpotPrice;
    this.tvSpreadRate = tvSpreadRate;
    this.tvSpreadRateLabel = tvSpreadRateLabel;
    this.tvSymbol = tvSymbol;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, already typed as ConstraintLayout so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityArbitrageStrategyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because the addView call
   * on it is unguarded.
   */
  @NonNull
  public static ActivityArbitrageStrategyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent then only supplies
    // layout parameters, and inflate returns the layout's own root rather than the parent.
    // Attaching happens explicitly below.
    View root = inflater.inflate(R.layout.activity_arbitrage_strategy_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the layout root, not on the parent, so the lookups stay inside this layout
    // even when it is attached.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated root. It throws NullPointerException naming the
   * first view it cannot find, and ClassCastException if a view or the root has an unexpected
   * type.
   */
  @NonNull
  public static ActivityArbitrageStrategyCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Labeled block used as a forward jump: every failed lookup breaks out to the error code after
    // the block, while success returns from inside it. Reaching the code after the block therefore
    // always means id holds the missing view's id.
    missingId: {
      id = R.id.barrierMarket;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // none has this id, which the next line turns into a jump out of the block.
      Barrier barrierMarket = ViewBindings.findChildViewById(rootView, id);
      if (barrierMarket == null) {
        break missingId;
      }

      // Lookups run in the same fixed order as the fields, and only the first missing view is
      // reported. For example, if barrierMarket and btnCreate are found but cardApr is not, id is
      // left at R.id.cardApr and the message names that id even if later views are missing too.
      id = R.id.btnCreate;
      MaterialButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.cardApr;
      RoundConstraintLayout cardApr = ViewBindings.findChildViewById(rootView, id);
      if (cardApr == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBook;
      ImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.ivSymbol;
      ImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbol == null) {
        break missingId;
      }

      id = R.id.ivTransfer;
      ImageView ivTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ivTransfer == null) {
        break missingId;
      }

      id = R.id.layoutAprFunding;
      LinearLayout layoutAprFunding = ViewBindings.findChildViewById(rootView, id);
      if (layoutAprFunding == null) {
        break missingId;
      }

      id = R.id.layoutInvestInfo;
      ConstraintLayout layoutInvestInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvestInfo == null) {
        break missingId;
      }

      id = R.id.layoutInvestInput;
      HintsInputView layoutInvestInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvestInput == null) {
        break missingId;
      }

      id = R.id.layoutMarket;
      ConstraintLayout layoutMarket = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarket == null) {
        break missingId;
      }

      id = R.id.layoutSymbol;
      LinearLayout layoutSymbol = ViewBindings.findChildViewById(rootView, id);
      if (layoutSymbol == null) {
        break missingId;
      }

      id = R.id.seekbarInvest;
      SelnenorSeekbar seekbarInvest = ViewBindings.findChildViewById(rootView, id);
      if (seekbarInvest == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tvApr30d;
      TextView tvApr30d = ViewBindings.findChildViewById(rootView, id);
      if (tvApr30d == null) {
        break missingId;
      }

      id = R.id.tvApr3d;
      AppCompatTextView tvApr3d = ViewBindings.findChildViewById(rootView, id);
      if (tvApr3d == null) {
        break missingId;
      }

      id = R.id.tvApr7d;
      TextView tvApr7d = ViewBindings.findChildViewById(rootView, id);
      if (tvApr7d == null) {
        break missingId;
      }

      id = R.id.tvAvailable;
      DashTextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tvAvailableAmount;
      TextView tvAvailableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableAmount == null) {
        break missingId;
      }

      id = R.id.tvBuySell;
      RoundTextView tvBuySell = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySell == null) {
        break missingId;
      }

      id = R.id.tvCountDownLabel;
      TextView tvCountDownLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownLabel == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvEstFutures;
      TextView tvEstFutures = ViewBindings.findChildViewById(rootView, id);
      if (tvEstFutures == null) {
        break missingId;
      }

      id = R.id.tvEstFuturesAmount;
      TextView tvEstFuturesAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEstFuturesAmount == null) {
        break missingId;
      }

      id = R.id.tvEstSpot;
      TextView tvEstSpot = ViewBindings.findChildViewById(rootView, id);
      if (tvEstSpot == null) {
        break missingId;
      }

      id = R.id.tvEstSpotAmount;
      TextView tvEstSpotAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEstSpotAmount == null) {
        break missingId;
      }

      id = R.id.tvFuturesLeverage;
      RoundTextView tvFuturesLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvFuturesLeverage == null) {
        break missingId;
      }

      id = R.id.tvFuturesPrice;
      TextView tvFuturesPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFuturesPrice == null) {
        break missingId;
      }

      id = R.id.tvFuturesSymbol;
      TextView tvFuturesSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvFuturesSymbol == null) {
        break missingId;
      }

      id = R.id.tvInvestmentTitle;
      TextView tvInvestmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentTitle == null) {
        break missingId;
      }

      id = R.id.tvNextFundingRate;
      TextView tvNextFundingRate = ViewBindings.findChildViewById(rootView, id);
      if (tvNextFundingRate == null) {
        break missingId;
      }

      id = R.id.tvNextFundingRateLabel;
      TextView tvNextFundingRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextFundingRateLabel == null) {
        break missingId;
      }

      id = R.id.tvShortLong;
      RoundTextView tvShortLong = ViewBindings.findChildViewById(rootView, id);
      if (tvShortLong == null) {
        break missingId;
      }

      id = R.id.tvSpotName;
      TextView tvSpotName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotName == null) {
        break missingId;
      }

      id = R.id.tvSpotPrice;
      TextView tvSpotPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotPrice == null) {
        break missingId;
      }

      id = R.id.tvSpreadRate;
      TextView tvSpreadRate = ViewBindings.findChildViewById(rootView, id);
      if (tvSpreadRate == null) {
        break missingId;
      }

      id = R.id.tvSpreadRateLabel;
      TextView tvSpreadRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpreadRateLabel == null) {
        break missingId;
      }

      // Last lookup; once it passes, all thirty-eight views are known to be present.
      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. The root cast here
      // is the only check that the layout's top-level view is a ConstraintLayout.
      return new ActivityArbitrageStrategyCreateBinding((ConstraintLayout) rootView, barrierMarket,
          btnCreate, cardApr, ivBack, ivBook, ivSymbol, ivTransfer, layoutAprFunding,
          layoutInvestInfo, layoutInvestInput, layoutMarket, layoutSymbol, seekbarInvest,
          tvActivityTitle, tvApr30d, tvApr3d, tvApr7d, tvAvailable, tvAvailableAmount, tvBuySell,
          tvCountDownLabel, tvCountdown, tvEstFutures, tvEstFuturesAmount, tvEstSpot,
          tvEstSpotAmount, tvFuturesLeverage, tvFuturesPrice, tvFuturesSymbol, tvInvestmentTitle,
          tvNextFundingRate, tvNextFundingRateLabel, tvShortLong, tvSpotName, tvSpotPrice,
          tvSpreadRate, tvSpreadRateLabel, tvSymbol);
    }
    // Turns the numeric id left by the failed lookup into the package:type/entry form that
    // Resources.getResourceName returns, so the error is readable in logs.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that does not match this binding as a NullPointerException rather than
    // returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
