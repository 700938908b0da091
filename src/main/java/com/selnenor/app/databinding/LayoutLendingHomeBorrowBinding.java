/*
 * Binds the layout resource layout_lending_home_borrow to seven typed child references under a
 * LinearLayout root. inflate builds the tree and hands it to bind. bind looks up each child by id
 * and either constructs the binding with all of them or throws for the first one absent.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.lending.borrow.LendingBorrowView;
import com.selnenor.app.ui.widget.DashTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutLendingHomeBorrowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LendingBorrowView borrowView;

  public final LinearLayout faqLayout;

  public final LinearLayout howItWorksLayout;

  public final DashTextView ivApyTips;

  public final RecyclerView recyclerView;

  /**
   * A descendant found by the id refresh_layout, not the root itself, so getRoot and refreshLayout
   * return different objects.
   */
  public final SmartRefreshLayout refreshLayout;

  public final LinearLayout viewMoreLayout;

  /**
   * Private; within this class only bind calls it, after every lookup has succeeded, so no field
   * is null.
   */
  private LayoutLendingHomeBorrowBinding(LinearLayout rootView,
      LendingBorrowView borrowView, LinearLayout faqLayout,
      LinearLayout howItWorksLayout, DashTextView ivApyTips,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      LinearLayout viewMoreLayout) {
    this.rootView = rootView;
    this.borrowView = borrowView;
    this.faqLayout = faqLayout;
    this.howItWorksLayout = howItWorksLayout;
    this.ivApyTips = ivApyTips;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.viewMoreLayout = viewMoreLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutLendingHomeBorrowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it directly.
   * The one-argument overload always passes null and false.
   */
  public static LayoutLendingHomeBorrowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_lending_home_borrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. The cast that checks this runs only after all seven children
   * were found, and any other root type throws ClassCastException there.
   */
  public static LayoutLendingHomeBorrowBinding bind(View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.borrowView;
      // The typed local checks the class: a view with id borrowView that is not a
      // LendingBorrowView throws ClassCastException here instead of reaching the missing-id
      // report.
      LendingBorrowView borrowView = ViewBindings.findChildViewById(rootView, id);
      if (borrowView == null) {
        break missingId;
      }

      id = R.id.faqLayout;
      LinearLayout faqLayout = ViewBindings.findChildViewById(rootView, id);
      if (faqLayout == null) {
        break missingId;
      }

      id = R.id.howItWorksLayout;
      LinearLayout howItWorksLayout = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksLayout == null) {
        break missingId;
      }

      id = R.id.iv_apy_tips;
      DashTextView ivApyTips = ViewBindings.findChildViewById(rootView, id);
      if (ivApyTips == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.viewMoreLayout;
      LinearLayout viewMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreLayout == null) {
        break missingId;
      }

      return new LayoutLendingHomeBorrowBinding((LinearLayout) rootView, borrowView, faqLayout,
          howItWorksLayout, ivApyTips, recyclerView, refreshLayout, viewMoreLayout);
    }
    // Worked case: with borrowView and faqLayout present but howItWorksLayout absent, id equals
    // R.id.howItWorksLayout at the break, and the message ends in id/howItWorksLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
