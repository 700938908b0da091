/*
 * Wraps the view tree of layout_contract_pnl_new in an object that holds typed, non-null
 * references to its root LinearLayout and thirteen child views. Callers either go through one of
 * the two inflate methods, both of which end in bind, or pass a root they already inflated
 * straight to bind. bind looks up every child id in a fixed order and builds the object only once
 * all thirteen are found. The first id that is absent is reported by name in a
 * NullPointerException. All fields are final, so an instance stays tied to the one view tree it
 * was bound to.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.selnenor.android.runtime.roundRect.RoundFrameLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.TabScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Implementing ViewBinding lets code written against that interface reach the root through
 * getRoot, while screens use the public child fields directly.
 */
public final class LayoutContractPnlNewBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the interface's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundFrameLayout calendarIconLayout;

  @NonNull
  public final ImageView calendarIv;

  @NonNull
  public final TabLayout contractPNLTabLayout;

  @NonNull
  public final RoundTextView currencySelectTv;

  @NonNull
  public final LinearLayout layoutSelectCurrency;

  @NonNull
  public final RoundTextView ninetyDaysTv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout scrollContentView;

  @NonNull
  public final TabScrollView scrollView;

  @NonNull
  public final RoundTextView sevenDaysTv;

  @NonNull
  public final LinearLayout tabContentLayout;

  @NonNull
  public final RoundTextView thirtyDaysTv;

  @NonNull
  public final SelnenorViewPager viewPager;

  /**
   * Private, so bind is the only way to create an instance, and bind has already null-checked
   * every argument it passes here.
   */
  private LayoutContractPnlNewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundFrameLayout calendarIconLayout, @NonNull ImageView calendarIv,
      @NonNull TabLayout contractPNLTabLayout, @NonNull RoundTextView currencySelectTv,
      @NonNull LinearLayout layoutSelectCurrency, @NonNull RoundTextView ninetyDaysTv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout scrollContentView,
      @NonNull TabScrollView scrollView, @NonNull RoundTextView sevenDaysTv,
      @NonNull LinearLayout tabContentLayout, @NonNull RoundTextView thirtyDaysTv,
      @NonNull SelnenorViewPager viewPager) {
    this.rootView = rootView;
    this.calendarIconLayout = calendarIconLayout;
    this.calendarIv = calendarIv;
    this.contractPNLTabLayout = contractPNLTabLayout;
    this.currencySelectTv = currencySelectTv;
    this.layoutSelectCurrency = layoutSelectCurrency;
    this.ninetyDaysTv = ninetyDaysTv;
    this.refreshLayout = refreshLayout;
    this.scrollContentView = scrollContentView;
    this.scrollView = scrollView;
    this.sevenDaysTv = sevenDaysTv;
    this.tabContentLayout = tabContentLayout;
    this.thirtyDaysTv = thirtyDaysTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's own layout parameters from the XML are not applied, and the view
   * stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutContractPnlNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContractPnlNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply matching layout params
    // while the adding is left to the branch below, so the returned View is the layout's root and
    // not the parent.
    View root = inflater.inflate(R.layout.layout_contract_pnl_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContractPnlNewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path; the only way
    // past the block is such a break, since success returns from inside it.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that was not
      // found, e.g. only calendarIv missing gives "Missing required view with ID:
      // <package>:id/calendarIv".
      id = R.id.calendarIconLayout;
      RoundFrameLayout calendarIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarIconLayout == null) {
        break missingId;
      }

      id = R.id.calendarIv;
      ImageView calendarIv = ViewBindings.findChildViewById(rootView, id);
      if (calendarIv == null) {
        break missingId;
      }

      id = R.id.contractPNLTabLayout;
      TabLayout contractPNLTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractPNLTabLayout == null) {
        break missingId;
      }

      id = R.id.currencySelectTv;
      RoundTextView currencySelectTv = ViewBindings.findChildViewById(rootView, id);
      if (currencySelectTv == null) {
        break missingId;
      }

      id = R.id.layoutSelectCurrency;
      LinearLayout layoutSelectCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectCurrency == null) {
        break missingId;
      }

      id = R.id.ninetyDaysTv;
      RoundTextView ninetyDaysTv = ViewBindings.findChildViewById(rootView, id);
      if (ninetyDaysTv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The id is snake_case while the field is camelCase; the id lookup alone decides which view
      // lands in the field.
      id = R.id.scroll_content_view;
      LinearLayout scrollContentView = ViewBindings.findChildViewById(rootView, id);
      if (scrollContentView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      TabScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sevenDaysTv;
      RoundTextView sevenDaysTv = ViewBindings.findChildViewById(rootView, id);
      if (sevenDaysTv == null) {
        break missingId;
      }

      id = R.id.tabContentLayout;
      LinearLayout tabContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabContentLayout == null) {
        break missingId;
      }

      id = R.id.thirtyDaysTv;
      RoundTextView thirtyDaysTv = ViewBindings.findChildViewById(rootView, id);
      if (thirtyDaysTv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      SelnenorViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast needs the layout's root to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new LayoutContractPnlNewBinding((LinearLayout) rootView, calendarIconLayout,
          calendarIv, contractPNLTabLayout, currencySelectTv, layoutSelectCurrency, ninetyDaysTv,
          refreshLayout, scrollContentView, scrollView, sevenDaysTv, tabContentLayout, thirtyDaysTv,
          viewPager);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form so the message names
    // the view, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
