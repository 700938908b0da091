/*
 * Gives typed access to the views of the activity_search_contract_spot layout. The inflate
 * overloads build the tree and pass its root to bind, which resolves ten children by id, including
 * several custom view types, before calling the private constructor. Each field is assigned once,
 * so an instance stays tied to the views present when bind ran. If any id is not found, bind
 * throws instead of returning a partial binding.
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

import com.google.android.material.textfield.TextInputEditText;
import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.search.HistoryCurrencySelectView;

public final class ActivitySearchContractSpotBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, which is the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClearHistory;

  @NonNull
  public final ImageView btnSearchClear;

  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final HistoryCurrencySelectView historySelectView;

  @NonNull
  public final LinearLayout layoutSearchHistory;

  @NonNull
  public final FrameLayout listLayout;

  @NonNull
  public final SlidingScaleTabLayout searchTabLayout;

  @NonNull
  public final View tabLayoutDivider;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final SelnenorViewPager viewpager;

  /**
   * Only bind calls this, after confirming that every view is non-null.
   */
  private ActivitySearchContractSpotBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClearHistory, @NonNull ImageView btnSearchClear,
      @NonNull TextInputEditText edtSearch, @NonNull HistoryCurrencySelectView historySelectView,
      @NonNull LinearLayout layoutSearchHistory, @NonNull FrameLayout listLayout,
      @NonNull SlidingScaleTabLayout searchTabLayout, @NonNull View tabLayoutDivider,
      @NonNull TextView txtCancel, @NonNull SelnenorViewPager viewpager) {
    this.rootView = rootView;
    this.btnClearHistory = btnClearHistory;
    this.btnSearchClear = btnSearchClear;
    this.edtSearch = edtSearch;
    this.historySelectView = historySelectView;
    this.layoutSearchHistory = layoutSearchHistory;
    this.listLayout = listLayout;
    this.searchTabLayout = searchTabLayout;
    this.tabLayoutDivider = tabLayoutDivider;
    this.txtCancel = txtCancel;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchContractSpotBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchContractSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params. Because attachToRoot is
    // false, inflate returns the layout root itself, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_search_contract_spot, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchContractSpotBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each failed lookup breaks out with id set to the view that was not found. Views are checked
    // in the order listed, so the report names the earliest absent one, for example
    // btnClearHistory before viewpager.
    missingId: {
      id = R.id.btnClearHistory;
      ImageView btnClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnClearHistory == null) {
        break missingId;
      }

      id = R.id.btn_search_clear;
      ImageView btnSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchClear == null) {
        break missingId;
      }

      id = R.id.edt_search;
      TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.historySelectView;
      // findChildViewById is generic, so a view that has this id but is not a
      // HistoryCurrencySelectView fails with ClassCastException on this assignment rather than
      // being reported as missing. The same holds for the tab layout and pager lookups below.
      HistoryCurrencySelectView historySelectView = ViewBindings.findChildViewById(rootView, id);
      if (historySelectView == null) {
        break missingId;
      }

      id = R.id.layoutSearchHistory;
      LinearLayout layoutSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchHistory == null) {
        break missingId;
      }

      id = R.id.list_layout;
      FrameLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.searchTabLayout;
      SlidingScaleTabLayout searchTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout_divider;
      View tabLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDivider == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.viewpager;
      SelnenorViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is given a root of another
      // type.
      return new ActivitySearchContractSpotBinding((LinearLayout) rootView, btnClearHistory,
          btnSearchClear, edtSearch, historySelectView, layoutSearchHistory, listLayout,
          searchTabLayout, tabLayoutDivider, txtCancel, viewpager);
    }
    // Runs only after a break, when id is the missing view's id. getResourceName turns it into the
    // package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
