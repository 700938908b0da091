/*
 * Binds the page_lending_borrow_history layout, which is inflated straight into a caller-supplied
 * parent instead of into its own root. The only inflate overload adds the layout's content to
 * parent, and bind then uses that parent as the root when it finds the tab layout and the view
 * pager. As a result, getRoot() returns the caller's container and not a view created here.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class PageLendingBorrowHistoryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SelnenorViewPager viewpager;

  private PageLendingBorrowHistoryBinding(@NonNull View rootView, @NonNull TabLayout tabLayout,
      @NonNull SelnenorViewPager viewpager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PageLendingBorrowHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and is not enforced at run time. This check makes a null
    // parent fail at once, with the argument name, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. The children therefore end
    // up beneath parent, and parent is the view that bind must search.
    inflater.inflate(R.layout.page_lending_borrow_history, parent);
    return bind(parent);
  }

  @NonNull
  public static PageLendingBorrowHistoryBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first required child that was not found.
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      SelnenorViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // No cast is made, because rootView is kept as a plain View to match getRoot's return type.
      // bind therefore accepts any parent type that contains both children.
      return new PageLendingBorrowHistoryBinding(rootView, tabLayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
