/*
 * Builds the view tree of activity_selnenor_on_chain_earn_stake and wraps it in one object with a
 * typed field per view that has an id. Control runs inflate, then bind: bind looks up each id
 * under the root in a fixed order, stops at the first one it cannot find and reports that id by
 * its resource name. Only when every lookup succeeds does it call the private constructor, which
 * copies the views into final fields in the same order. Callers then reach the tree through
 * getRoot and the public fields.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.brilatia.view.AutoSizeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.activity_selnenor_on_chain_earn_stake, with one typed reference per view that
 * has an id, plus the root. Instances come only from bind, which checks every view first, so no
 * field of an existing binding is null.
 */
public final class ActivitySelnenorBrilaTiaStakeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given, so the layout's top
   * element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView apr;

  @NonNull
  public final MaterialButton btnConvertBottom;

  /**
   * Declared as a TextView, so only TextView and View members are available without a cast; click
   * handling still works because it belongs to View.
   */
  @NonNull
  public final TextView btnMax;

  @NonNull
  public final LinearLayout cardFrom;

  @NonNull
  public final LinearLayout cardTo;

  @NonNull
  public final TextView conversionRateTitle;

  /**
   * The only EditText in the binding, so it is the one field here that accepts typed input.
   */
  @NonNull
  public final EditText edtFromAmount;

  /**
   * Typed as the app's own AutoSizeTextView, so callers reach that class's members without a cast;
   * tvAvailableBalance is the only other field of this type.
   */
  @NonNull
  public final AutoSizeTextView eligibleAssetsTitle;

  @NonNull
  public final ImageView icStakeDown;

  @NonNull
  public final LinearLayout itemStakeDate;

  /**
   * Declared as AppCompatImageView, unlike the other image fields, which are plain ImageView.
   */
  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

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
  public final LinearLayout llTopTip;

  @NonNull
  public final LinearLayout llUnderline;

  @NonNull
  public final NestedScrollView ns;

  /**
   * A SmartRefreshLayout from the scwang library; the binding only stores it and sets no listeners
   * or state.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlDate;

  /**
   * Neither RecyclerView gets an adapter or layout manager here, so whoever uses the binding has
   * to set both before any rows appear.
   */
  @NonNull
  public final RecyclerView rvFaq;

  @NonNull
  public final RecyclerView rvMechanism;

  @NonNull
  public final AutoSizeTextView tvAvailableBalance;

  @NonNull
  public final TextView tvAvailableSymbol;

  @NonNull
  public final TextView tvAvailableTitle;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvConversionRate;

  @NonNull
  public final TextView tvEligibleAssets;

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
  public final TextView tvStakeDate;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final TextView tvToAmount;

  @NonNull
  public final TextView tvToCurrency;

  @NonNull
  public final TextView tvTopTip;

  /**
   * Declared as a plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View underlineView;

  /**
   * Every parameter is positional and many share a type, so swapping two TextView arguments still
   * compiles and silently binds the wrong view; the order must stay in step with the call at the
   * end of bind.
   */
  private ActivitySelnenorBrilaTiaStakeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView apr, @NonNull MaterialButton btnConvertBottom, @NonNull TextView btnMax,
      @NonNull LinearLayout cardFrom, @NonNull LinearLayout cardTo,
      @NonNull TextView conversionRateTitle, @NonNull EditText edtFromAmount,
      @NonNull AutoSizeTextView eligibleAssetsTitle, @NonNull ImageView icStakeDown,
      @NonNull LinearLayout itemStakeDate, @NonNull AppCompatImageView ivAdd,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ImageView ivCoinLogo,
      @NonNull ImageView ivFromCurrency, @NonNull ImageView ivQuestionMark,
      @NonNull ImageView ivToCurrency, @NonNull LinearLayout layoutFromCurrency,
      @NonNull LinearLayout layoutToCurrency, @NonNull LinearLayout llTopTip,
      @NonNull LinearLayout llUnderline, @NonNull NestedScrollView ns,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlDate,
      @NonNull RecyclerView rvFaq, @NonNull RecyclerView rvMechanism,
      @NonNull AutoSizeTextView tvAvailableBalance, @NonNull TextView tvAvailableSymbol,
      @NonNull TextView tvAvailableTitle, @NonNull TextView tvCoinName,
      @NonNull TextView tvConversionRate, @NonNull TextView tvEligibleAssets,
      @NonNull TextView tvFromCurrency, @NonNull TextView tvFromError, @NonNull TextView tvIcd,
      @NonNull TextView tvProtocol, @NonNull TextView tvRd, @NonNull TextView tvRpt,
      @NonNull TextView tvStakeDate, @NonNull TextView tvTerm, @NonNull TextView tvToAmount,
      @NonNull TextView tvToCurrency, @NonNull TextView tvTopTip, @NonNull View underlineView) {
    this.rootView = rootView;
    this.apr = apr;
    this.btnConvertBottom = btnConvertBottom;
    this.btnMax = btnMax;
    this.cardFrom = cardFrom;
    this.cardTo = cardTo;
    this.conversionRateTitle = conversionRateTitle;
    this.edtFromAmount = edtFromAmount;
    this.eligibleAssetsTitle = eligibleAssetsTitle;
    this.icStakeDown = icStakeDown;
    this.itemStakeDate = itemStakeDate;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivCoinLogo = ivCoinLogo;
    this.ivFromCurrency = ivFromCurrency;
    this.ivQuestionMark = ivQuestionMark;
    this.ivToCurrency = ivToCurrency;
    this.layoutFromCurrency = layoutFromCurrency;
    this.layoutToCurrency = layoutToCurrency;
    this.llTopTip = llTopTip;
    this.llUnderline = llUnderline;
    this.ns = ns;
    this.refreshLayout = refreshLayout;
    this.rlDate = rlDate;
    this.rvFaq = rvFaq;
    this.rvMechanism = rvMechanism;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvAvailableSymbol = tvAvailableSymbol;
    this.tvAvailableTitle = tvAvailableTitle;
    this.tvCoinName = tvCoinName;
    this.tvConversionRate = tvConversionRate;
    this.tvEligibleAssets = tvEligibleAssets;
    this.tvFromCurrency = tvFromCurrency;
    this.tvFromError = tvFromError;
    this.tvIcd = tvIcd;
    this.tvProtocol = tvProtocol;
    this.tvRd = tvRd;
    this.tvRpt = tvRpt;
    this.tvStakeDate = tvStakeDate;
    this.tvTerm = tvTerm;
    this.tvToAmount = tvToAmount;
    this.tvToCurrency = tvToCurrency;
    this.tvTopTip = tvTopTip;
    this.underlineView = underlineView;
  }

  /**
   * Narrows the return type to LinearLayout, so callers can use LinearLayout methods on the root
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, attachToParent is false, so the root is returned unattached and its layout
   * params are not resolved against any container.
   */
  @NonNull
  public static ActivitySelnenorBrilaTiaStakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelnenorBrilaTiaStakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false leaves
    // attaching to the next step.
    View root = inflater.inflate(R.layout.activity_selnenor_on_chain_earn_stake, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, which works on the tree whether or not it has a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a tree that was inflated elsewhere, for example by the activity itself,
   * as long as every required id is under rootView. Views are found in the order written below, so
   * when several are missing only the first one is named in the exception.
   */
  @NonNull
  public static ActivitySelnenorBrilaTiaStakeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A successful pass returns from inside this block, so the lines after it run only when a
    // break leaves early; at that point id still holds the lookup that failed.
    missingId: {
      id = R.id.apr;
      // The lookup is generic, so if the view under this id is of another class the assignment
      // throws ClassCastException rather than reaching the missing-view report.
      TextView apr = ViewBindings.findChildViewById(rootView, id);
      if (apr == null) {
        break missingId;
      }

      id = R.id.btn_convert_bottom;
      MaterialButton btnConvertBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnConvertBottom == null) {
        break missingId;
      }

      // The R.id constants copy the XML ids exactly, which here mix camelCase and snake_case, so
      // renaming an id in the layout means renaming it here as well.
      id = R.id.btnMax;
      TextView btnMax = ViewBindings.findChildViewById(rootView, id);
      if (btnMax == null) {
        break missingId;
      }

      id = R.id.cardFrom;
      LinearLayout cardFrom = ViewBindings.findChildViewById(rootView, id);
      if (cardFrom == null) {
        break missingId;
      }

      id = R.id.cardTo;
      LinearLayout cardTo = ViewBindings.findChildViewById(rootView, id);
      if (cardTo == null) {
        break missingId;
      }

      id = R.id.conversion_rate_title;
      TextView conversionRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (conversionRateTitle == null) {
        break missingId;
      }

      id = R.id.edtFromAmount;
      EditText edtFromAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtFromAmount == null) {
        break missingId;
      }

      id = R.id.eligible_assets_title;
      AutoSizeTextView eligibleAssetsTitle = ViewBindings.findChildViewById(rootView, id);
      if (eligibleAssetsTitle == null) {
        break missingId;
      }

      id = R.id.ic_stake_down;
      ImageView icStakeDown = ViewBindings.findChildViewById(rootView, id);
      if (icStakeDown == null) {
        break missingId;
      }

      id = R.id.item_stake_date;
      LinearLayout itemStakeDate = ViewBindings.findChildViewById(rootView, id);
      if (itemStakeDate == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_coin_logo;
      ImageView ivCoinLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinLogo == null) {
        break missingId;
      }

      id = R.id.ivFromCurrency;
      ImageView ivFromCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivFromCurrency == null) {
        break missingId;
      }

      id = R.id.iv_question_mark;
      ImageView ivQuestionMark = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionMark == null) {
        break missingId;
      }

      id = R.id.ivToCurrency;
      ImageView ivToCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivToCurrency == null) {
        break missingId;
      }

      id = R.id.layoutFromCurrency;
      LinearLayout layoutFromCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutFromCurrency == null) {
        break missingId;
      }

      id = R.id.layoutToCurrency;
      LinearLayout layoutToCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutToCurrency == null) {
        break missingId;
      }

      id = R.id.ll_top_tip;
      LinearLayout llTopTip = ViewBindings.findChildViewById(rootView, id);
      if (llTopTip == null) {
        break missingId;
      }

      id = R.id.ll_underline;
      LinearLayout llUnderline = ViewBindings.findChildViewById(rootView, id);
      if (llUnderline == null) {
        break missingId;
      }

      id = R.id.ns;
      NestedScrollView ns = ViewBindings.findChildViewById(rootView, id);
      if (ns == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rv_faq;
      RecyclerView rvFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvFaq == null) {
        break missingId;
      }

      id = R.id.rv_mechanism;
      RecyclerView rvMechanism = ViewBindings.findChildViewById(rootView, id);
      if (rvMechanism == null) {
        break missingId;
      }

      id = R.id.tvAvailableBalance;
      AutoSizeTextView tvAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalance == null) {
        break missingId;
      }

      id = R.id.tvAvailableSymbol;
      TextView tvAvailableSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableSymbol == null) {
        break missingId;
      }

      id = R.id.tvAvailableTitle;
      TextView tvAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableTitle == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_conversion_rate;
      TextView tvConversionRate = ViewBindings.findChildViewById(rootView, id);
      if (tvConversionRate == null) {
        break missingId;
      }

      id = R.id.tv_eligible_assets;
      TextView tvEligibleAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvEligibleAssets == null) {
        break missingId;
      }

      id = R.id.tvFromCurrency;
      TextView tvFromCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvFromCurrency == null) {
        break missingId;
      }

      id = R.id.tvFromError;
      TextView tvFromError = ViewBindings.findChildViewById(rootView, id);
      if (tvFromError == null) {
        break missingId;
      }

      id = R.id.tv_icd;
      TextView tvIcd = ViewBindings.findChildViewById(rootView, id);
      if (tvIcd == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_rd;
      TextView tvRd = ViewBindings.findChildViewById(rootView, id);
      if (tvRd == null) {
        break missingId;
      }

      id = R.id.tv_rpt;
      TextView tvRpt = ViewBindings.findChildViewById(rootView, id);
      if (tvRpt == null) {
        break missingId;
      }

      id = R.id.tv_stake_date;
      TextView tvStakeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStakeDate == null) {
        break missingId;
      }

      id = R.id.tv_term;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      id = R.id.tvToAmount;
      TextView tvToAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvToAmount == null) {
        break missingId;
      }

      id = R.id.tvToCurrency;
      TextView tvToCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvToCurrency == null) {
        break missingId;
      }

      id = R.id.tv_top_tip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      // Declared as View, so any kind of view carrying this id is accepted.
      id = R.id.underlineView;
      View underlineView = ViewBindings.findChildViewById(rootView, id);
      if (underlineView == null) {
        break missingId;
      }

      // Reached only after all 44 lookups found a view; the root itself is cast rather than looked
      // up, so a root that is not a LinearLayout throws ClassCastException here.
      return new ActivitySelnenorBrilaTiaStakeBinding((LinearLayout) rootView, apr,
          btnConvertBottom, btnMax, cardFrom, cardTo, conversionRateTitle, edtFromAmount,
          eligibleAssetsTitle, icStakeDown, itemStakeDate, ivAdd, ivBack, ivClose, ivCoinLogo,
          ivFromCurrency, ivQuestionMark, ivToCurrency, layoutFromCurrency, layoutToCurrency,
          llTopTip, llUnderline, ns, refreshLayout, rlDate, rvFaq, rvMechanism, tvAvailableBalance,
          tvAvailableSymbol, tvAvailableTitle, tvCoinName, tvConversionRate, tvEligibleAssets,
          tvFromCurrency, tvFromError, tvIcd, tvProtocol, tvRd, tvRpt, tvStakeDate, tvTerm,
          tvToAmount, tvToCurrency, tvTopTip, underlineView);
    }
    // For example, if tvFromError is absent, id still equals R.id.tvFromError and the message ends
    // with the name the resources give that id, in package:id/tvFromError form; the lookups after
    // it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
