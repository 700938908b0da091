/*
 * Binds one inflated layout, whose root is a LinearLayout, to 32 typed child views looked up by
 * resource id, so callers can reach each widget as a final field instead of calling findViewById
 * themselves. The inflate overloads build the view tree from
 * R.layout.fragment_strategy_create_futures_grid and pass its root to bind. bind resolves each id
 * in a fixed order and only constructs the object once every lookup has succeeded. The resulting
 * instance holds no other state and exposes the root through getRoot.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.android.runtime.widget.SelnenorSwitch;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.strategy.tab.ColorfulTabLayout;
import com.selnenor.app.ui.trade.strategy.view.HintsInputView;
import com.selnenor.app.ui.widget.DashTextView;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;
import com.selnenor.app.ui.widget.view.LabelValueItemLayout;

/**
 * Instances only come from bind, through the private constructor, so every public field refers to
 * a view that was found in the bound tree and is never null.
 */
public final class FragmentStrategyCreateFuturesGridBinding implements ViewBinding {
 /**
  * The same view object that was handed to bind, cast to LinearLayout, and the value getRoot
  * returns.
  */
 private final LinearLayout rootView;

 public final TextView amountPerGridTv;

 public final TextView availableTitleTv;

 public final TextView availableValueTv;

 public final ImageView convertIv;

 public final LinearLayout estLiqPriceLayout;

 public final DashTextView estPriceTitleTv;

 /**
  * The four HintsInputView fields are resolved from separate ids, in the order grids, highest
  * price, investment, lowest price, and are stored in that same order by the constructor.
  */
 public final HintsInputView inputGrids;

 public final HintsInputView inputHighestPrice;

 public final HintsInputView inputInvestment;

 public final HintsInputView inputLowestPrice;

 public final ConstraintLayout layoutAdvanceSetting;

 public final LabelValueItemLayout layoutLabelGridMode;

 public final LabelValueItemLayout layoutLabelProfitShare;

 public final TextView liqPriceTv;

 /**
  * Holds the SelnenorSeekbar found under R.id.seekbar; the cast in bind requires that id to
  * resolve to that widget type.
  */
 public final SelnenorSeekbar seekbar;

 public final SelnenorSwitch switchAutoMarginTransfer;

 public final ColorfulTabLayout tabLayout;

 public final TextView tvAdvancedSetting;

 public final TextView tvAmountPerGridTitle;

 public final DashTextView tvAutoMarginTransferTitle;

 public final TextView tvGridProfit;

 public final DashTextView tvGridsTips;

 public final RoundTextView tvLeverage;

 public final TextView tvStopPrice;

 public final DashTextView tvStopPriceTitle;

 public final TextView tvTrailingDown;

 public final DashTextView tvTrailingDownTitle;

 public final TextView tvTrailingUp;

 public final DashTextView tvTrailingUpTitle;

 public final TextView tvTriggerPrice;

 public final DashTextView tvTriggerPriceTitle;

 /**
  * The only child kept as a plain View: bind does not cast it, so any view type under
  * R.id.viewRange is accepted.
  */
 public final View viewRange;

 /**
  * Only stores its arguments; it does no lookups or checks of its own, so a non-null guarantee for
  * each field depends entirely on bind.
  */
 private FragmentStrategyCreateFuturesGridBinding(LinearLayout rootView, TextView amountPerGridTv, TextView availableTitleTv, TextView availableValueTv, ImageView convertIv, LinearLayout estLiqPriceLayout, DashTextView estPriceTitleTv, HintsInputView inputGrids, HintsInputView inputHighestPrice, HintsInputView inputInvestment, HintsInputView inputLowestPrice, ConstraintLayout layoutAdvanceSetting, LabelValueItemLayout layoutLabelGridMode, LabelValueItemLayout layoutLabelProfitShare, TextView liqPriceTv, SelnenorSeekbar seekbar, SelnenorSwitch switchAutoMarginTransfer, ColorfulTabLayout tabLayout, TextView tvAdvancedSetting, TextView tvAmountPerGridTitle, DashTextView tvAutoMarginTransferTitle, TextView tvGridProfit, DashTextView tvGridsTips, RoundTextView tvLeverage, TextView tvStopPrice, DashTextView tvStopPriceTitle, TextView tvTrailingDown, DashTextView tvTrailingDownTitle, TextView tvTrailingUp, DashTextView tvTrailingUpTitle, TextView tvTriggerPrice, DashTextView tvTriggerPriceTitle, View viewRange) {
  this.rootView = rootView;
  this.amountPerGridTv = amountPerGridTv;
  this.availableTitleTv = availableTitleTv;
  this.availableValueTv = availableValueTv;
  this.convertIv = convertIv;
  this.estLiqPriceLayout = estLiqPriceLayout;
  this.estPriceTitleTv = estPriceTitleTv;
  this.inputGrids = inputGrids;
  this.inputHighestPrice = inputHighestPrice;
  this.inputInvestment = inputInvestment;
  this.inputLowestPrice = inputLowestPrice;
  this.layoutAdvanceSetting = layoutAdvanceSetting;
  this.layoutLabelGridMode = layoutLabelGridMode;
  this.layoutLabelProfitShare = layoutLabelProfitShare;
  this.liqPriceTv = liqPriceTv;
  this.seekbar = seekbar;
  this.switchAutoMarginTransfer = switchAutoMarginTransfer;
  this.tabLayout = tabLayout;
  this.tvAdvancedSetting = tvAdvancedSetting;
  this.tvAmountPerGridTitle = tvAmountPerGridTitle;
  this.tvAutoMarginTransferTitle = tvAutoMarginTransferTitle;
  this.tvGridProfit = tvGridProfit;
  this.tvGridsTips = tvGridsTips;
  this.tvLeverage = tvLeverage;
  this.tvStopPrice = tvStopPrice;
  this.tvStopPriceTitle = tvStopPriceTitle;
  this.tvTrailingDown = tvTrailingDown;
  this.tvTrailingDownTitle = tvTrailingDownTitle;
  this.tvTrailingUp = tvTrailingUp;
  this.tvTrailingUpTitle = tvTrailingUpTitle;
  this.tvTriggerPrice = tvTriggerPrice;
  this.tvTriggerPriceTitle = tvTriggerPriceTitle;
  this.viewRange = viewRange;
 }

 /**
  * Resolves 32 ids against view in a fixed sequence, each nested inside the null check of the one
  * before, and returns only when all of them are found. The first missing id ends the chain and
  * falls through to the exception at the bottom, so the later ids are never looked up. A view that
  * is found but has the wrong class fails at its cast with ClassCastException rather than with the
  * missing-view message.
  */
 public static FragmentStrategyCreateFuturesGridBinding bind(View view) {
  // The variable i is updated before every lookup so that, after a failed check, it still holds
  // the id that was not found, which the error message uses.
  int i = R.id.amountPerGridTv;
  // ViewBindings.findChildViewById searches the descendants of view for the id and yields null
  // when there is no match, including when view is not a ViewGroup.
  TextView textView1 = (TextView) ViewBindings.findChildViewById(view, i);
  if (textView1 != null) {
   i = R.id.availableTitleTv;
   TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
   if (textView2 != null) {
    i = R.id.availableValueTv;
    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
    if (textView3 != null) {
     i = R.id.convertIv;
     ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
     if (imageView != null) {
      i = R.id.estLiqPriceLayout;
      // Looked up from the children like the others, so this LinearLayout must be a descendant and
      // cannot be the root itself.
      LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(view, i);
      if (linearLayout1 != null) {
       i = R.id.estPriceTitleTv;
       DashTextView dashTextView1 = (DashTextView) ViewBindings.findChildViewById(view, i);
       if (dashTextView1 != null) {
        i = R.id.inputGrids;
        HintsInputView hintsInputView1 = (HintsInputView) ViewBindings.findChildViewById(view, i);
        if (hintsInputView1 != null) {
         i = R.id.inputHighestPrice;
         HintsInputView hintsInputView2 = (HintsInputView) ViewBindings.findChildViewById(view, i);
         if (hintsInputView2 != null) {
          i = R.id.inputInvestment;
          HintsInputView hintsInputView3 = (HintsInputView) ViewBindings.findChildViewById(view, i);
          if (hintsInputView3 != null) {
           i = R.id.inputLowestPrice;
           HintsInputView hintsInputView4 = (HintsInputView) ViewBindings.findChildViewById(view, i);
           if (hintsInputView4 != null) {
            i = R.id.layoutAdvanceSetting;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout != null) {
             i = R.id.layoutLabelGridMode;
             LabelValueItemLayout labelValueItemLayout1 = (LabelValueItemLayout) ViewBindings.findChildViewById(view, i);
             if (labelValueItemLayout1 != null) {
              i = R.id.layoutLabelProfitShare;
              LabelValueItemLayout labelValueItemLayout2 = (LabelValueItemLayout) ViewBindings.findChildViewById(view, i);
              if (labelValueItemLayout2 != null) {
               i = R.id.liqPriceTv;
               TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
               if (textView4 != null) {
                i = R.id.seekbar;
                SelnenorSeekbar selnenorSeekbar = (SelnenorSeekbar) ViewBindings.findChildViewById(view, i);
                if (selnenorSeekbar != null) {
                 i = R.id.switchAutoMarginTransfer;
                 SelnenorSwitch selnenorSwitch = (SelnenorSwitch) ViewBindings.findChildViewById(view, i);
                 if (selnenorSwitch != null) {
                  i = R.id.tabLayout;
                  ColorfulTabLayout colorfulTabLayout = (ColorfulTabLayout) ViewBindings.findChildViewById(view, i);
                  if (colorfulTabLayout != null) {
                   i = R.id.tvAdvancedSetting;
                   TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                   if (textView5 != null) {
                    i = R.id.tvAmountPerGridTitle;
                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView6 != null) {
                     i = R.id.tvAutoMarginTransferTitle;
                     DashTextView dashTextView2 = (DashTextView) ViewBindings.findChildViewById(view, i);
                     if (dashTextView2 != null) {
                      i = R.id.tvGridProfit;
                      TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                      if (textView7 != null) {
                       i = R.id.tvGridsTips;
                       DashTextView dashTextView3 = (DashTextView) ViewBindings.findChildViewById(view, i);
                       if (dashTextView3 != null) {
                        i = R.id.tvLeverage;
                        RoundTextView roundTextView = (RoundTextView) ViewBindings.findChildViewById(view, i);
                        if (roundTextView != null) {
                         i = R.id.tvStopPrice;
                         TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                         if (textView8 != null) {
                          i = R.id.tvStopPriceTitle;
                          DashTextView dashTextView4 = (DashTextView) ViewBindings.findChildViewById(view, i);
                          if (dashTextView4 != null) {
                           i = R.id.tvTrailingDown;
                           TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i);
                           if (textView9 != null) {
                            i = R.id.tvTrailingDownTitle;
                            DashTextView dashTextView5 = (DashTextView) ViewBindings.findChildViewById(view, i);
                            if (dashTextView5 != null) {
                             i = R.id.tvTrailingUp;
                             TextView textView10 = (TextView) ViewBindings.findChildViewById(view, i);
                             if (textView10 != null) {
                              i = R.id.tvTrailingUpTitle;
                              DashTextView dashTextView6 = (DashTextView) ViewBindings.findChildViewById(view, i);
                              if (dashTextView6 != null) {
                               i = R.id.tvTriggerPrice;
                               TextView textView11 = (TextView) ViewBindings.findChildViewById(view, i);
                               if (textView11 != null) {
                                i = R.id.tvTriggerPriceTitle;
                                DashTextView dashTextView7 = (DashTextView) ViewBindings.findChildViewById(view, i);
                                if (dashTextView7 != null) {
                                 i = R.id.viewRange;
                                 // The last lookup in the chain; only when it also succeeds is the
                                 // binding built.
                                 View rangeView = ViewBindings.findChildViewById(view, i);
                                 // The root cast to LinearLayout happens only here, so a root of
                                 // another type raises ClassCastException even though every child
                                 // was found.
                                 if (rangeView != null)
                                  return new FragmentStrategyCreateFuturesGridBinding((LinearLayout)view, textView1, textView2, textView3, imageView, linearLayout1, dashTextView1, hintsInputView1, hintsInputView2, hintsInputView3, hintsInputView4, constraintLayout, labelValueItemLayout1, labelValueItemLayout2, textView4, selnenorSeekbar, selnenorSwitch, colorfulTabLayout, textView5, textView6, dashTextView2, textView7, dashTextView3, roundTextView, textView8, dashTextView4, textView9, dashTextView5, textView10, dashTextView6, textView11, dashTextView7, rangeView); 
                                }
                               } 
                              } 
                             } 
                            } 
                           } 
                          } 
                         } 
                        } 
                       } 
                      } 
                     } 
                    } 
                   } 
                  } 
                 } 
                } 
               } 
              } 
             } 
            } 
           } 
          } 
         } 
        } 
       } 
      } 
     } 
    } 
   } 
  } 
  // Reached only when a lookup returned null; i holds that id. For example, if R.id.tvLeverage is
  // absent, getResourceName gives its full name in package:id/tvLeverage form and the message
  // reads "Missing required view with ID: " followed by that name.
  String resourceName = view.getResources().getResourceName(i);
  // Raised as a NullPointerException with a message, so the caller learns which required child the
  // layout lacks instead of failing later on a null field.
  throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
 }

 /**
  * Inflates with no parent and no attachment, so the root gets no layout params generated by a
  * parent; the caller must add the view to a container itself.
  */
 public static FragmentStrategyCreateFuturesGridBinding inflate(LayoutInflater inflater) {
  return inflate(inflater, (ViewGroup)null, false);
 }

 public static FragmentStrategyCreateFuturesGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
  // The attach flag passed to the inflater is always false, so inflate returns the layout's own
  // root instead of the parent, and bind runs on that root.
  View view = inflater.inflate(R.layout.fragment_strategy_create_futures_grid, parent, false);
  // Attachment is done by hand after inflating; calling this with attachToParent true and a null
  // parent fails at addView.
  if (attachToParent)
   parent.addView(view); 
  // Binding happens after any attachment, so a missing view still throws even though the view has
  // already been added to parent.
  return bind(view);
 }

 @Override
 public LinearLayout getRoot() {
  // Returns the root stored by the constructor; it is the same view that was inflated or passed to
  // bind.
  return this.rootView;
 }
}
