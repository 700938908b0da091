/*
 * Binds the views of the layout_strategy_create layout to typed final fields, so callers read them
 * without their own id lookups. Either inflate overload turns the layout resource into a view tree
 * and hands its root to bind. bind looks up every required child by id, stops at the first one
 * that is absent and throws, and otherwise passes the root and all children to the private
 * constructor. The resulting object holds no state beyond these references, which never change
 * after construction, and getRoot returns the LinearLayout at the top of the tree. bind can also
 * be called directly on a tree inflated elsewhere, provided that tree carries each id with the
 * expected view class.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabcontract.trade.TradeEditText;
import com.selnenor.app.ui.widget.DashTextView;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;

/**
 * Instances are created only through bind, since the constructor is private; the ViewBinding
 * contract is met solely by getRoot.
 */
public final class LayoutStrategyCreateBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and handed out by getRoot; its static type is
   * LinearLayout because bind casts the root to that class before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is set once by the constructor from a child that bind
   * found under rootView, so it is non-null for as long as the binding exists.
   */
  @NonNull
  public final ImageView advanceArrowIv;

  @NonNull
  public final LinearLayout advanceContentLayout;

  @NonNull
  public final LinearLayout advanceLayout;

  @NonNull
  public final TextView amountPerGridTv;

  @NonNull
  public final TextView availableTitleTv;

  @NonNull
  public final TextView availableValueTv;

  @NonNull
  public final ImageView botDirectionDescIv;

  @NonNull
  public final TextView bottomStopPriceUnitTv;

  @NonNull
  public final ImageView convertIv;

  /**
   * Declared as MaterialButton, the concrete class expected in the layout, so callers reach its
   * own setters without a cast.
   */
  @NonNull
  public final MaterialButton createBtn;

  @NonNull
  public final LinearLayout estLiqPriceLayout;

  @NonNull
  public final DashTextView estPriceTitleTv;

  @NonNull
  public final LinearLayout gradeLayout;

  @NonNull
  public final TextView gradeTv;

  /**
   * The TradeEditText fields keep the layout's own class, so callers use that class's members
   * directly; bind throws ClassCastException if the view with this id is of another class.
   */
  @NonNull
  public final TradeEditText gridNumEt;

  @NonNull
  public final TradeEditText highPriceEt;

  @NonNull
  public final TradeEditText investmentAmountEt;

  @NonNull
  public final DashTextView investmentTitleTv;

  @NonNull
  public final TextView investmentUnitTv;

  @NonNull
  public final LinearLayout leverageLayout;

  @NonNull
  public final TextView leverageTv;

  @NonNull
  public final TextView liqPriceTv;

  /**
   * longTv, neutralTv and shortTv all share the app's RoundTextView class, so the layout must
   * declare each of these ids with that class or with a subclass of it.
   */
  @NonNull
  public final RoundTextView longTv;

  @NonNull
  public final TradeEditText lowPriceEt;

  @NonNull
  public final TextView lowUnitTv;

  @NonNull
  public final TextView minInvestmentTv;

  @NonNull
  public final RoundTextView neutralTv;

  @NonNull
  public final ImageView previewGridIv;

  @NonNull
  public final LinearLayout previewGridLayout;

  /**
   * Unlike most TextView fields here it has no Tv suffix, because it mirrors the id profitPerGrid
   * that bind looks up under that exact name.
   */
  @NonNull
  public final TextView profitPerGrid;

  @NonNull
  public final DashTextView profitPerGridTitleTv;

  @NonNull
  public final SelnenorSeekbar seekbar;

  @NonNull
  public final RoundTextView shortTv;

  @NonNull
  public final LinearLayout slLayout;

  @NonNull
  public final TradeEditText slPriceEt;

  @NonNull
  public final TextView stopLastPriceTv;

  @NonNull
  public final TextView stopMarkPriceTv;

  @NonNull
  public final ImageView stopPriceSelectIv;

  @NonNull
  public final LinearLayout stopPriceSelectLayout;

  @NonNull
  public final DashTextView stopPriceTitleTv;

  @NonNull
  public final TextView topStopPriceUnitTv;

  @NonNull
  public final LinearLayout tpLayout;

  @NonNull
  public final TradeEditText tpPriceEt;

  @NonNull
  public final TextView triggerLastPriceTv;

  @NonNull
  public final LinearLayout triggerLayout;

  @NonNull
  public final TextView triggerMarkPriceTv;

  @NonNull
  public final TradeEditText triggerPriceEt;

  @NonNull
  public final ImageView triggerPriceSelectIv;

  @NonNull
  public final LinearLayout triggerPriceSelectLayout;

  @NonNull
  public final DashTextView triggerPriceTitleTv;

  /**
   * The camel-case form of the id tv_max_investment that bind uses, so a rename in the layout must
   * be matched here and in bind.
   */
  @NonNull
  public final TextView tvMaxInvestment;

  /**
   * Only stores references and performs no null or type checks of its own, which is why bind
   * verifies every view first. The parameter order must match the argument order at the return in
   * bind, since many neighbouring parameters share a type and a swap there would still compile.
   */
  private LayoutStrategyCreateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView advanceArrowIv, @NonNull LinearLayout advanceContentLayout,
      @NonNull LinearLayout advanceLayout, @NonNull TextView amountPerGridTv,
      @NonNull TextView availableTitleTv, @NonNull TextView availableValueTv,
      @NonNull ImageView botDirectionDescIv, @NonNull TextView bottomStopPriceUnitTv,
      @NonNull ImageView convertIv, @NonNull MaterialButton createBtn,
      @NonNull LinearLayout estLiqPriceLayout, @NonNull DashTextView estPriceTitleTv,
      @NonNull LinearLayout gradeLayout, @NonNull TextView gradeTv,
      @NonNull TradeEditText gridNumEt, @NonNull TradeEditText highPriceEt,
      @NonNull TradeEditText investmentAmountEt, @NonNull DashTextView investmentTitleTv,
      @NonNull TextView investmentUnitTv, @NonNull LinearLayout leverageLayout,
      @NonNull TextView leverageTv, @NonNull TextView liqPriceTv, @NonNull RoundTextView longTv,
      @NonNull TradeEditText lowPriceEt, @NonNull TextView lowUnitTv,
      @NonNull TextView minInvestmentTv, @NonNull RoundTextView neutralTv,
      @NonNull ImageView previewGridIv, @NonNull LinearLayout previewGridLayout,
      @NonNull TextView profitPerGrid, @NonNull DashTextView profitPerGridTitleTv,
      @NonNull SelnenorSeekbar seekbar, @NonNull RoundTextView shortTv,
      @NonNull LinearLayout slLayout, @NonNull TradeEditText slPriceEt,
      @NonNull TextView stopLastPriceTv, @NonNull TextView stopMarkPriceTv,
      @NonNull ImageView stopPriceSelectIv, @NonNull LinearLayout stopPriceSelectLayout,
      @NonNull DashTextView stopPriceTitleTv, @NonNull TextView topStopPriceUnitTv,
      @NonNull LinearLayout tpLayout, @NonNull TradeEditText tpPriceEt,
      @NonNull TextView triggerLastPriceTv, @NonNull LinearLayout triggerLayout,
      @NonNull TextView triggerMarkPriceTv, @NonNull TradeEditText triggerPriceEt,
      @NonNull ImageView triggerPriceSelectIv, @NonNull LinearLayout triggerPriceSelectLayout,
      @NonNull DashTextView triggerPriceTitleTv, @NonNull TextView tvMaxInvestment) {
    this.rootView = rootView;
    this.advanceArrowIv = advanceArrowIv;
    this.advanceContentLayout = advanceContentLayout;
    this.advanceLayout = advanceLayout;
    this.amountPerGridTv = amountPerGridTv;
    this.availableTitleTv = availableTitleTv;
    this.availableValueTv = availableValueTv;
    this.botDirectionDescIv = botDirectionDescIv;
    this.bottomStopPriceUnitTv = bottomStopPriceUnitTv;
    this.convertIv = convertIv;
    this.createBtn = createBtn;
    this.estLiqPriceLayout = estLiqPriceLayout;
    this.estPriceTitleTv = estPriceTitleTv;
    this.gradeLayout = gradeLayout;
    this.gradeTv = gradeTv;
    this.gridNumEt = gridNumEt;
    this.highPriceEt = highPriceEt;
    this.investmentAmountEt = investmentAmountEt;
    this.investmentTitleTv = investmentTitleTv;
    this.investmentUnitTv = investmentUnitTv;
    this.leverageLayout = leverageLayout;
    this.leverageTv = leverageTv;
    this.liqPriceTv = liqPriceTv;
    this.longTv = longTv;
    this.lowPriceEt = lowPriceEt;
    this.lowUnitTv = lowUnitTv;
    this.minInvestmentTv = minInvestmentTv;
    this.neutralTv = neutralTv;
    this.previewGridIv = previewGridIv;
    this.previewGridLayout = previewGridLayout;
    this.profitPerGrid = profitPerGrid;
    this.profitPerGridTitleTv = profitPerGridTitleTv;
    this.seekbar = seekbar;
    this.shortTv = shortTv;
    this.slLayout = slLayout;
    this.slPriceEt = slPriceEt;
    this.stopLastPriceTv = stopLastPriceTv;
    this.stopMarkPriceTv = stopMarkPriceTv;
    this.stopPriceSelectIv = stopPriceSelectIv;
    this.stopPriceSelectLayout = stopPriceSelectLayout;
    this.stopPriceTitleTv = stopPriceTitleTv;
    this.topStopPriceUnitTv = topStopPriceUnitTv;
    this.tpLayout = tpLayout;
    this.tpPriceEt = tpPriceEt;
    this.triggerLastPriceTv = triggerLastPriceTv;
    this.triggerLayout = triggerLayout;
    this.triggerMarkPriceTv = triggerMarkPriceTv;
    this.triggerPriceEt = triggerPriceEt;
    this.triggerPriceSelectIv = triggerPriceSelectIv;
    this.triggerPriceSelectLayout = triggerPriceSelectLayout;
    this.triggerPriceTitleTv = triggerPriceTitleTv;
    this.tvMaxInvestment = tvMaxInvestment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very object that was passed to bind, not a fresh lookup, so it is the root of
    // the tree in which every public field was found.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout_ attributes on the root element
   * have no container to build LayoutParams from, and the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static LayoutStrategyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStrategyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the inflater can build LayoutParams for the
    // root that suit the parent's class; attaching is always left to the step below rather than to
    // the inflater.
    View root = inflater.inflate(R.layout.layout_strategy_create, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is then called on
    // it directly; with attachToParent false a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing bind throws while the root is
    // already added to the parent.
    return bind(root);
  }

  /**
   * Looks among the descendants of rootView, so each required id must sit below the root rather
   * than on the root view itself.
   */
  @NonNull
  public static LayoutStrategyCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error path, with id still holding the id that failed; the block ends in a return, so falling
    // out of it without a break cannot happen.
    missingId: {
      // Lookups run in a fixed order and stop at the first absent view, so when several are
      // missing only the earliest is reported; if advanceContentLayout and createBtn are both
      // absent, the error names advanceContentLayout.
      id = R.id.advanceArrowIv;
      // The generic return type is inferred from the declared class of the local, so a view with
      // this id but of a different class fails here with ClassCastException instead of the
      // missing-view error.
      ImageView advanceArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (advanceArrowIv == null) {
        break missingId;
      }

      id = R.id.advanceContentLayout;
      LinearLayout advanceContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (advanceContentLayout == null) {
        break missingId;
      }

      id = R.id.advanceLayout;
      LinearLayout advanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (advanceLayout == null) {
        break missingId;
      }

      id = R.id.amountPerGridTv;
      TextView amountPerGridTv = ViewBindings.findChildViewById(rootView, id);
      if (amountPerGridTv == null) {
        break missingId;
      }

      id = R.id.availableTitleTv;
      TextView availableTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (availableTitleTv == null) {
        break missingId;
      }

      id = R.id.availableValueTv;
      TextView availableValueTv = ViewBindings.findChildViewById(rootView, id);
      if (availableValueTv == null) {
        break missingId;
      }

      id = R.id.botDirectionDescIv;
      ImageView botDirectionDescIv = ViewBindings.findChildViewById(rootView, id);
      if (botDirectionDescIv == null) {
        break missingId;
      }

      id = R.id.bottomStopPriceUnitTv;
      TextView bottomStopPriceUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomStopPriceUnitTv == null) {
        break missingId;
      }

      id = R.id.convertIv;
      ImageView convertIv = ViewBindings.findChildViewById(rootView, id);
      if (convertIv == null) {
        break missingId;
      }

      id = R.id.createBtn;
      MaterialButton createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.estLiqPriceLayout;
      LinearLayout estLiqPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (estLiqPriceLayout == null) {
        break missingId;
      }

      id = R.id.estPriceTitleTv;
      DashTextView estPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (estPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.gradeLayout;
      LinearLayout gradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradeLayout == null) {
        break missingId;
      }

      id = R.id.gradeTv;
      TextView gradeTv = ViewBindings.findChildViewById(rootView, id);
      if (gradeTv == null) {
        break missingId;
      }

      id = R.id.gridNumEt;
      TradeEditText gridNumEt = ViewBindings.findChildViewById(rootView, id);
      if (gridNumEt == null) {
        break missingId;
      }

      id = R.id.highPriceEt;
      TradeEditText highPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (highPriceEt == null) {
        break missingId;
      }

      id = R.id.investmentAmountEt;
      TradeEditText investmentAmountEt = ViewBindings.findChildViewById(rootView, id);
      if (investmentAmountEt == null) {
        break missingId;
      }

      id = R.id.investmentTitleTv;
      DashTextView investmentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (investmentTitleTv == null) {
        break missingId;
      }

      id = R.id.investmentUnitTv;
      TextView investmentUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (investmentUnitTv == null) {
        break missingId;
      }

      id = R.id.leverageLayout;
      LinearLayout leverageLayout = ViewBindings.findChildViewById(rootView, id);
      if (leverageLayout == null) {
        break missingId;
      }

      id = R.id.leverageTv;
      TextView leverageTv = ViewBindings.findChildViewById(rootView, id);
      if (leverageTv == null) {
        break missingId;
      }

      id = R.id.liqPriceTv;
      TextView liqPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (liqPriceTv == null) {
        break missingId;
      }

      id = R.id.longTv;
      RoundTextView longTv = ViewBindings.findChildViewById(rootView, id);
      if (longTv == null) {
        break missingId;
      }

      id = R.id.lowPriceEt;
      TradeEditText lowPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (lowPriceEt == null) {
        break missingId;
      }

      id = R.id.lowUnitTv;
      TextView lowUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (lowUnitTv == null) {
        break missingId;
      }

      id = R.id.minInvestmentTv;
      TextView minInvestmentTv = ViewBindings.findChildViewById(rootView, id);
      if (minInvestmentTv == null) {
        break missingId;
      }

      id = R.id.neutralTv;
      RoundTextView neutralTv = ViewBindings.findChildViewById(rootView, id);
      if (neutralTv == null) {
        break missingId;
      }

      id = R.id.previewGridIv;
      ImageView previewGridIv = ViewBindings.findChildViewById(rootView, id);
      if (previewGridIv == null) {
        break missingId;
      }

      id = R.id.previewGridLayout;
      LinearLayout previewGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewGridLayout == null) {
        break missingId;
      }

      id = R.id.profitPerGrid;
      TextView profitPerGrid = ViewBindings.findChildViewById(rootView, id);
      if (profitPerGrid == null) {
        break missingId;
      }

      id = R.id.profitPerGridTitleTv;
      DashTextView profitPerGridTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (profitPerGridTitleTv == null) {
        break missingId;
      }

      // Each local is in scope only inside the labeled block, so a found view reaches the binding
      // solely through the constructor call at the block's end.
      id = R.id.seekbar;
      SelnenorSeekbar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.shortTv;
      RoundTextView shortTv = ViewBindings.findChildViewById(rootView, id);
      if (shortTv == null) {
        break missingId;
      }

      id = R.id.slLayout;
      LinearLayout slLayout = ViewBindings.findChildViewById(rootView, id);
      if (slLayout == null) {
        break missingId;
      }

      id = R.id.slPriceEt;
      TradeEditText slPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (slPriceEt == null) {
        break missingId;
      }

      id = R.id.stopLastPriceTv;
      TextView stopLastPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (stopLastPriceTv == null) {
        break missingId;
      }

      id = R.id.stopMarkPriceTv;
      TextView stopMarkPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (stopMarkPriceTv == null) {
        break missingId;
      }

      id = R.id.stopPriceSelectIv;
      ImageView stopPriceSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (stopPriceSelectIv == null) {
        break missingId;
      }

      id = R.id.stopPriceSelectLayout;
      LinearLayout stopPriceSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopPriceSelectLayout == null) {
        break missingId;
      }

      id = R.id.stopPriceTitleTv;
      DashTextView stopPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (stopPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.topStopPriceUnitTv;
      TextView topStopPriceUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (topStopPriceUnitTv == null) {
        break missingId;
      }

      id = R.id.tpLayout;
      LinearLayout tpLayout = ViewBindings.findChildViewById(rootView, id);
      if (tpLayout == null) {
        break missingId;
      }

      id = R.id.tpPriceEt;
      TradeEditText tpPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (tpPriceEt == null) {
        break missingId;
      }

      id = R.id.triggerLastPriceTv;
      TextView triggerLastPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (triggerLastPriceTv == null) {
        break missingId;
      }

      id = R.id.triggerLayout;
      LinearLayout triggerLayout = ViewBindings.findChildViewById(rootView, id);
      if (triggerLayout == null) {
        break missingId;
      }

      id = R.id.triggerMarkPriceTv;
      TextView triggerMarkPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (triggerMarkPriceTv == null) {
        break missingId;
      }

      id = R.id.triggerPriceEt;
      TradeEditText triggerPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceEt == null) {
        break missingId;
      }

      id = R.id.triggerPriceSelectIv;
      ImageView triggerPriceSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceSelectIv == null) {
        break missingId;
      }

      id = R.id.triggerPriceSelectLayout;
      LinearLayout triggerPriceSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceSelectLayout == null) {
        break missingId;
      }

      id = R.id.triggerPriceTitleTv;
      DashTextView triggerPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceTitleTv == null) {
        break missingId;
      }

      // The only lookup whose id is snake_case; if the id is renamed in the layout, R.id no longer
      // has this member and this line stops compiling until it is changed to match.
      id = R.id.tv_max_investment;
      TextView tvMaxInvestment = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxInvestment == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null. The cast throws
      // ClassCastException if the root of the given tree is not a LinearLayout, and that check
      // comes only now, after all children were found.
      return new LayoutStrategyCreateBinding((LinearLayout) rootView, advanceArrowIv,
          advanceContentLayout, advanceLayout, amountPerGridTv, availableTitleTv, availableValueTv,
          botDirectionDescIv, bottomStopPriceUnitTv, convertIv, createBtn, estLiqPriceLayout,
          estPriceTitleTv, gradeLayout, gradeTv, gridNumEt, highPriceEt, investmentAmountEt,
          investmentTitleTv, investmentUnitTv, leverageLayout, leverageTv, liqPriceTv, longTv,
          lowPriceEt, lowUnitTv, minInvestmentTv, neutralTv, previewGridIv, previewGridLayout,
          profitPerGrid, profitPerGridTitleTv, seekbar, shortTv, slLayout, slPriceEt,
          stopLastPriceTv, stopMarkPriceTv, stopPriceSelectIv, stopPriceSelectLayout,
          stopPriceTitleTv, topStopPriceUnitTv, tpLayout, tpPriceEt, triggerLastPriceTv,
          triggerLayout, triggerMarkPriceTv, triggerPriceEt, triggerPriceSelectIv,
          triggerPriceSelectLayout, triggerPriceTitleTv, tvMaxInvestment);
    }
    // getResourceName turns the failed id into a full name of the form package:type/entry, for
    // example one ending in id/advanceContentLayout when that view is absent. It throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind and of both inflate overloads see a plain NullPointerException carrying the
    // resource name when the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
