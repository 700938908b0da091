/*
 * Binds the root of activity_selnenor_on_chain_earn and the views the screen works with: app bar,
 * search box and clear button, currency switch with its dropdown, data card with its text views,
 * disclaimer, refresh container, top bar and empty-state layout. Screen code inflates through
 * either inflate overload, both of which forward to bind, or calls bind on a root it already
 * holds. bind performs twenty-two lookups in a fixed order. It gives up at the first absent view
 * and throws with that view's resource name, rather than returning a partly filled object.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonTopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_selnenor_on_chain_earn, holding twenty-two required child views. All fields
 * are non-null for the life of the instance, because the only way to get one is through bind,
 * which throws when any view is absent.
 */
public final class ActivitySelnenorBrilaTiaBinding implements ViewBinding {
  /**
   * This is the same object that was handed to bind, cast to LinearLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnSearchClear;

  @NonNull
  public final LinearLayout cardData;

  @NonNull
  public final TextView currency;

  /**
   * Typed as AppCompatEditText. The view found under edtSearch must be that class or a subclass,
   * or bind fails at the typed assignment.
   */
  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView ivBtcIcon;

  @NonNull
  public final ImageView ivDropdown;

  /**
   * RoundLinearLayout is a custom container, so the layout must declare exactly that class under
   * layoutSearch.
   */
  @NonNull
  public final RoundLinearLayout layoutSearch;

  @NonNull
  public final LinearLayout llDisclaimer;

  /**
   * Looked up under R.id.refresh_layout, not refreshLayout. A missing view is reported by that
   * snake_case name.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Its id is rl_switch_currency, so search the layout by that name, not by the field name.
   */
  @NonNull
  public final RelativeLayout rlSwitchCurrency;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CommonTopBar topbar;

  @NonNull
  public final TextView tvDescriptionTop;

  @NonNull
  public final TextView tvDescriptionTopBottom;

  @NonNull
  public final TextView tvDisclaimerSuffix;

  @NonNull
  public final TextView tvInvestmentAmount;

  @NonNull
  public final TextView tvMyEarnings;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalInterest;

  @NonNull
  public final TextView tvYesterdayInterest;

  /**
   * Private, so instances come only from bind. Parameters follow the field order and must match
   * the call at the end of bind. Eight TextView parameters sit in a row, and swapping two of them
   * would still compile but would bind the wrong text.
   */
  private ActivitySelnenorBrilaTiaBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnSearchClear,
      @NonNull LinearLayout cardData, @NonNull TextView currency,
      @NonNull AppCompatEditText edtSearch, @NonNull LinearLayout emptyLayout,
      @NonNull ImageView ivBtcIcon, @NonNull ImageView ivDropdown,
      @NonNull RoundLinearLayout layoutSearch, @NonNull LinearLayout llDisclaimer,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlSwitchCurrency,
      @NonNull RecyclerView rv, @NonNull CommonTopBar topbar, @NonNull TextView tvDescriptionTop,
      @NonNull TextView tvDescriptionTopBottom, @NonNull TextView tvDisclaimerSuffix,
      @NonNull TextView tvInvestmentAmount, @NonNull TextView tvMyEarnings,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalInterest,
      @NonNull TextView tvYesterdayInterest) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSearchClear = btnSearchClear;
    this.cardData = cardData;
    this.currency = currency;
    this.edtSearch = edtSearch;
    this.emptyLayout = emptyLayout;
    this.ivBtcIcon = ivBtcIcon;
    this.ivDropdown = ivDropdown;
    this.layoutSearch = layoutSearch;
    this.llDisclaimer = llDisclaimer;
    this.refreshLayout = refreshLayout;
    this.rlSwitchCurrency = rlSwitchCurrency;
    this.rv = rv;
    this.topbar = topbar;
    this.tvDescriptionTop = tvDescriptionTop;
    this.tvDescriptionTopBottom = tvDescriptionTopBottom;
    this.tvDisclaimerSuffix = tvDisclaimerSuffix;
    this.tvInvestmentAmount = tvInvestmentAmount;
    this.tvMyEarnings = tvMyEarnings;
    this.tvTitle = tvTitle;
    this.tvTotalInterest = tvTotalInterest;
    this.tvYesterdayInterest = tvYesterdayInterest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelnenorBrilaTiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and no attaching, so the root's layout_ attributes get no parent
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelnenorBrilaTiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The parent, when given, only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_selnenor_on_chain_earn, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelnenorBrilaTiaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById returns a generic type, and the result is cast to each declared type. A
      // view with the right id but an unrelated class throws ClassCastException at the assignment
      // instead of reaching the null check.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnSearchClear;
      ImageView btnSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchClear == null) {
        break missingId;
      }

      id = R.id.cardData;
      LinearLayout cardData = ViewBindings.findChildViewById(rootView, id);
      if (cardData == null) {
        break missingId;
      }

      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.ivBtcIcon;
      ImageView ivBtcIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBtcIcon == null) {
        break missingId;
      }

      id = R.id.ivDropdown;
      ImageView ivDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdown == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RoundLinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      // Ids mix camelCase and snake_case (ll_disclaimer, refresh_layout, rl_switch_currency,
      // tv_disclaimer_suffix), while the fields are all camelCase. Error messages use the id form
      // shown here.
      id = R.id.ll_disclaimer;
      LinearLayout llDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (llDisclaimer == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_switch_currency;
      RelativeLayout rlSwitchCurrency = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchCurrency == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.topbar;
      CommonTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTop;
      TextView tvDescriptionTop = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTop == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTopBottom;
      TextView tvDescriptionTopBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTopBottom == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer_suffix;
      TextView tvDisclaimerSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimerSuffix == null) {
        break missingId;
      }

      id = R.id.tvInvestmentAmount;
      TextView tvInvestmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentAmount == null) {
        break missingId;
      }

      id = R.id.tvMyEarnings;
      TextView tvMyEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvMyEarnings == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalInterest;
      TextView tvTotalInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInterest == null) {
        break missingId;
      }

      id = R.id.tvYesterdayInterest;
      TextView tvYesterdayInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayInterest == null) {
        break missingId;
      }

      // Only reached after all twenty-two null checks pass. The positional arguments must line up
      // one for one with the constructor's parameter order.
      return new ActivitySelnenorBrilaTiaBinding((LinearLayout) rootView, appBarLayout,
          btnSearchClear, cardData, currency, edtSearch, emptyLayout, ivBtcIcon, ivDropdown,
          layoutSearch, llDisclaimer, refreshLayout, rlSwitchCurrency, rv, topbar, tvDescriptionTop,
          tvDescriptionTopBottom, tvDisclaimerSuffix, tvInvestmentAmount, tvMyEarnings, tvTitle,
          tvTotalInterest, tvYesterdayInterest);
    }
    // Entered only through a break, with id still set to the failed lookup. If tvTitle is missing,
    // the nineteen lookups before it have succeeded, the two after it never run, and the message
    // ends in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, not a resource exception, so code that wants to
    // survive a mismatched layout has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
