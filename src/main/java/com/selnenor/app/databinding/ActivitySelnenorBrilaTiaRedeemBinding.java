/*
 * Turns the inflated activity_selnenor_on_chain_earn_redeem layout into one object with a typed
 * field per view that the screen reads or writes. The one-argument inflate calls the
 * three-argument inflate. That method inflates the layout, optionally adds it to a parent, then
 * hands the root to bind. bind looks up 38 IDs in a fixed order and then builds the binding
 * through the private constructor. If any ID is absent it throws instead. After construction every
 * field is final and never reassigned, so a binding always reflects the view tree it was bound to.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.brilatia.view.AutoSizeTextView;
import com.selnenor.app.ui.widget.AutoFitTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the views of R.layout.activity_selnenor_on_chain_earn_redeem that this
 * screen uses. An instance exists only after bind has found every one of them, so no field is ever
 * null.
 */
public final class ActivitySelnenorBrilaTiaRedeemBinding implements ViewBinding {
  /**
   * Root of the layout as passed to bind. It is held as a LinearLayout because bind casts it to
   * one, and getRoot hands it out unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView apr;

  @NonNull
  public final MaterialButton btnConvertBottom;

  @NonNull
  public final TextView btnMax;

  @NonNull
  public final LinearLayout cardFrom;

  @NonNull
  public final LinearLayout cardTo;

  @NonNull
  public final EditText edtFromAmount;

  @NonNull
  public final TextView estAprTitle;

  @NonNull
  public final ImageView icRedeemDown;

  @NonNull
  public final LinearLayout itemConversionRate;

  @NonNull
  public final LinearLayout itemEstTotalRewards;

  @NonNull
  public final LinearLayout itemRewardsDistribution;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCoinLogo;

  @NonNull
  public final ImageView ivFromCurrency;

  @NonNull
  public final ImageView ivQuestionMark;

  @NonNull
  public final ImageView ivToCurrency;

  @NonNull
  public final LinearLayout layoutFromCurrency;

  @NonNull
  public final LinearLayout layoutToCurrency;

  @NonNull
  public final LinearLayout llAvailable;

  @NonNull
  public final LinearLayout llUnderline;

  @NonNull
  public final NestedScrollView ns;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The declared type must match the class the layout uses for this ID. Otherwise the cast in bind
   * fails with ClassCastException rather than the missing-view error. The same holds for
   * tvAvailableSymbol and tvConversionRate.
   */
  @NonNull
  public final AutoSizeTextView tvAvailableBalance;

  @NonNull
  public final AutoSizeTextView tvAvailableSymbol;

  @NonNull
  public final TextView tvAvailableTitle;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final AutoFitTextView tvConversionRate;

  @NonNull
  public final TextView tvFromCurrency;

  @NonNull
  public final TextView tvFromError;

  @NonNull
  public final TextView tvIcd;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRd;

  @NonNull
  public final TextView tvRpt;

  @NonNull
  public final TextView tvToAmount;

  @NonNull
  public final TextView tvToCurrency;

  @NonNull
  public final TextView tvTotalRewards;

  /**
   * Kept as a plain View because bind stores the lookup result without a cast, so any widget class
   * in the layout is accepted here. The same holds for underlineView.
   */
  @NonNull
  public final View underline;

  @NonNull
  public final View underlineView;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after all 38
   * lookups succeeded. Many parameters share a type (sixteen are TextView), so swapping two
   * arguments here or in the call in bind still compiles but wires the wrong views. Keep both
   * lists in the same order.
   */
  private ActivitySelnenorBrilaTiaRedeemBinding(@NonNull LinearLayout rootView, @NonNull TextView apr,
      @NonNull MaterialButton btnConvertBottom, @NonNull TextView btnMax,
      @NonNull LinearLayout cardFrom, @NonNull LinearLayout cardTo, @NonNull EditText edtFromAmount,
      @NonNull TextView estAprTitle, @NonNull ImageView icRedeemDown,
      @NonNull LinearLayout itemConversionRate, @NonNull LinearLayout itemEstTotalRewards,
      @NonNull LinearLayout itemRewardsDistribution, @NonNull ImageView ivBack,
      @NonNull ImageView ivCoinLogo, @NonNull ImageView ivFromCurrency,
      @NonNull ImageView ivQuestionMark, @NonNull ImageView ivToCurrency,
      @NonNull LinearLayout layoutFromCurrency, @NonNull LinearLayout layoutToCurrency,
      @NonNull LinearLayout llAvailable, @NonNull LinearLayout llUnderline,
      @NonNull NestedScrollView ns, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AutoSizeTextView tvAvailableBalance, @NonNull AutoSizeTextView tvAvailableSymbol,
      @NonNull TextView tvAvailableTitle, @NonNull TextView tvCoinName,
      @NonNull AutoFitTextView tvConversionRate, @NonNull TextView tvFromCurrency,
      @NonNull TextView tvFromError, @NonNull TextView tvIcd, @NonNull TextView tvProtocol,
      @NonNull TextView tvRd, @NonNull TextView tvRpt, @NonNull TextView tvToAmount,
      @NonNull TextView tvToCurrency, @NonNull TextView tvTotalRewards, @NonNull View underline,
      @NonNull View underlineView) {
    // Plain assignments with no checks. The non-null guarantee comes entirely from bind having
    // rejected every null before calling this.
    this.rootView = rootView;
    this.apr = apr;
    this.btnConvertBottom = btnConvertBottom;
    this.btnMax = btnMax;
    this.cardFrom = cardFrom;
    this.cardTo = cardTo;
    this.edtFromAmount = edtFromAmount;
    this.estAprTitle = estAprTitle;
    this.icRedeemDown = icRedeemDown;
    this.itemConversionRate = itemConversionRate;
    this.itemEstTotalRewards = itemEstTotalRewards;
    this.itemRewardsDistribution = itemRewardsDistribution;
    this.ivBack = ivBack;
    this.ivCoinLogo = ivCoinLogo;
    this.ivFromCurrency = ivFromCurrency;
    this.ivQuestionMark = ivQuestionMark;
    this.ivToCurrency = ivToCurrency;
    this.layoutFromCurrency = layoutFromCurrency;
    this.layoutToCurrency = layoutToCurrency;
    this.llAvailable = llAvailable;
    this.llUnderline = llUnderline;
    this.ns = ns;
    this.refreshLayout = refreshLayout;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvAvailableSymbol = tvAvailableSymbol;
    this.tvAvailableTitle = tvAvailableTitle;
    this.tvCoinName = tvCoinName;
    this.tvConversionRate = tvConversionRate;
    this.tvFromCurrency = tvFromCurrency;
    this.tvFromError = tvFromError;
    this.tvIcd = tvIcd;
    this.tvProtocol = tvProtocol;
    this.tvRd = tvRd;
    this.tvRpt = tvRpt;
    this.tvToAmount = tvToAmount;
    this.tvToCurrency = tvToCurrency;
    this.tvTotalRewards = tvTotalRewards;
    this.underline = underline;
    this.underlineView = underlineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was passed to bind, not a copy or a lookup, so it is the view
    // to place on screen for this binding.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, which is the usual form when the caller sets the
   * returned root as its whole content.
   */
  @NonNull
  public static ActivitySelnenorBrilaTiaRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * view. When attachToParent is false, parent may be null and is only passed on to the inflater.
   */
  @NonNull
  public static ActivitySelnenorBrilaTiaRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach.
    // LayoutInflater returns the parent rather than the new view when it attaches itself, and bind
    // needs the layout's own root. Passing parent still lets the inflater build layout params for
    // the root from that parent.
    View root = inflater.inflate(R.layout.activity_selnenor_on_chain_earn_redeem, parent, false);
    // Attachment is done by hand here, so the view added to the parent is the same view that bind
    // receives next. A null parent with attachToParent true throws NullPointerException on this
    // line.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view still throws, but by then the root is
    // already inside the parent.
    return bind(root);
  }

  /**
   * Requires the root of this layout, not an inner view. The lookups search beneath the given
   * view, and the final cast expects the root to be a LinearLayout.
   */
  @NonNull
  public static ActivitySelnenorBrilaTiaRedeemBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing view can be named in the error.
    int id;
    // Labeled block used as an early exit. Any lookup that returns null breaks out to the error
    // code after the block. The only normal way out of the block is the return, which is reached
    // only when all 38 lookups were non-null.
    missingId: {
      id = R.id.apr;
      // findChildViewById searches the views below rootView for the ID. The cast runs before the
      // null check: a view of another class under this ID throws ClassCastException, while an
      // absent view gives null and a break.
      TextView apr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (apr == null) {
        break missingId;
      }

      id = R.id.btn_convert_bottom;
      // Cast to MaterialButton, so the layout must use that class (or a subclass) for
      // btn_convert_bottom, not a plain Button.
      MaterialButton btnConvertBottom = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConvertBottom == null) {
        break missingId;
      }

      id = R.id.btnMax;
      TextView btnMax = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnMax == null) {
        break missingId;
      }

      id = R.id.cardFrom;
      LinearLayout cardFrom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardFrom == null) {
        break missingId;
      }

      id = R.id.cardTo;
      LinearLayout cardTo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardTo == null) {
        break missingId;
      }

      // The amount input is the only EditText looked up. Changing it to another widget type in the
      // layout would fail here at bind time, not later when text is read.
      id = R.id.edtFromAmount;
      EditText edtFromAmount = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtFromAmount == null) {
        break missingId;
      }

      id = R.id.est_apr_title;
      TextView estAprTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (estAprTitle == null) {
        break missingId;
      }

      id = R.id.ic_redeem_down;
      ImageView icRedeemDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icRedeemDown == null) {
        break missingId;
      }

      id = R.id.item_conversion_rate;
      LinearLayout itemConversionRate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemConversionRate == null) {
        break missingId;
      }

      id = R.id.item_est_total_rewards;
      LinearLayout itemEstTotalRewards = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemEstTotalRewards == null) {
        break missingId;
      }

      id = R.id.item_rewards_distribution;
      LinearLayout itemRewardsDistribution = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemRewardsDistribution == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_coin_logo;
      ImageView ivCoinLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoinLogo == null) {
        break missingId;
      }

      id = R.id.ivFromCurrency;
      ImageView ivFromCurrency = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFromCurrency == null) {
        break missingId;
      }

      id = R.id.iv_question_mark;
      ImageView ivQuestionMark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionMark == null) {
        break missingId;
      }

      id = R.id.ivToCurrency;
      ImageView ivToCurrency = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivToCurrency == null) {
        break missingId;
      }

      // Lookups run in field order, and the first null wins. For example, if both
      // layoutFromCurrency and tvFromError were absent, the break happens here and the error names
      // only layoutFromCurrency's ID.
      id = R.id.layoutFromCurrency;
      LinearLayout layoutFromCurrency = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFromCurrency == null) {
        break missingId;
      }

      id = R.id.layoutToCurrency;
      LinearLayout layoutToCurrency = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutToCurrency == null) {
        break missingId;
      }

      id = R.id.ll_available;
      LinearLayout llAvailable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAvailable == null) {
        break missingId;
      }

      id = R.id.ll_underline;
      LinearLayout llUnderline = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUnderline == null) {
        break missingId;
      }

      id = R.id.ns;
      NestedScrollView ns = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (ns == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The refresh container comes from the SmartRefreshLayout library, so the layout must use
      // that exact class for refresh_layout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvAvailableBalance;
      AutoSizeTextView tvAvailableBalance = (AutoSizeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalance == null) {
        break missingId;
      }

      id = R.id.tvAvailableSymbol;
      AutoSizeTextView tvAvailableSymbol = (AutoSizeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableSymbol == null) {
        break missingId;
      }

      id = R.id.tvAvailableTitle;
      TextView tvAvailableTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableTitle == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_conversion_rate;
      // tvConversionRate uses a different custom text class than tvAvailableBalance, so each ID
      // must keep its own class in the layout for these casts to hold.
      AutoFitTextView tvConversionRate = (AutoFitTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConversionRate == null) {
        break missingId;
      }

      id = R.id.tvFromCurrency;
      TextView tvFromCurrency = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFromCurrency == null) {
        break missingId;
      }

      id = R.id.tvFromError;
      TextView tvFromError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFromError == null) {
        break missingId;
      }

      id = R.id.tv_icd;
      TextView tvIcd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIcd == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_rd;
      TextView tvRd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRd == null) {
        break missingId;
      }

      id = R.id.tv_rpt;
      TextView tvRpt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRpt == null) {
        break missingId;
      }

      id = R.id.tvToAmount;
      TextView tvToAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToAmount == null) {
        break missingId;
      }

      id = R.id.tvToCurrency;
      TextView tvToCurrency = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToCurrency == null) {
        break missingId;
      }

      id = R.id.tv_total_rewards;
      TextView tvTotalRewards = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRewards == null) {
        break missingId;
      }

      id = R.id.underline;
      // No cast, so any View at this ID passes. Only its absence is an error.
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      id = R.id.underlineView;
      View underlineView = ViewBindings.findChildViewById(rootView, id);
      if (underlineView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after every child was found. A layout whose
      // root is some other ViewGroup, with all children present, fails with ClassCastException at
      // this point rather than with the missing-view message.
      return new ActivitySelnenorBrilaTiaRedeemBinding((LinearLayout) rootView, apr,
          btnConvertBottom, btnMax, cardFrom, cardTo, edtFromAmount, estAprTitle, icRedeemDown,
          itemConversionRate, itemEstTotalRewards, itemRewardsDistribution, ivBack, ivCoinLogo,
          ivFromCurrency, ivQuestionMark, ivToCurrency, layoutFromCurrency, layoutToCurrency,
          llAvailable, llUnderline, ns, refreshLayout, tvAvailableBalance, tvAvailableSymbol,
          tvAvailableTitle, tvCoinName, tvConversionRate, tvFromCurrency, tvFromError, tvIcd,
          tvProtocol, tvRd, tvRpt, tvToAmount, tvToCurrency, tvTotalRewards, underline,
          underlineView);
    }
    // Reached only through a break. id still holds the last ID tried, which is the missing one,
    // and getResourceName turns that integer into its package:type/entry name. For example, a
    // missing apr gives a name ending in id/apr.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException carrying the resource name, so callers
    // see which ID the layout lacks instead of a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
