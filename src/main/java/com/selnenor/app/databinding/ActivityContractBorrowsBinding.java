/*
 * Binds activity_contract_borrows, a linear-layout root carrying a sliding scale tab layout and a
 * pager. inflate builds the view tree and passes it to bind, which must find both children or
 * throw, so the two public fields are never null once an instance exists.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;

public final class ActivityContractBorrowsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingScaleTabLayout tabLayout;

  @NonNull
  public final SelnenorViewPager viewpager;

  private ActivityContractBorrowsBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingScaleTabLayout tabLayout, @NonNull SelnenorViewPager viewpager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractBorrowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractBorrowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching; the manual addView below runs
    // only when attachToParent is true and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_contract_borrows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractBorrowsBinding bind(@NonNull View rootView) {
    int id;
    // tabLayout is checked before viewpager, so when both are absent the error names tabLayout.
    missingId: {
      id = R.id.tabLayout;
      SlidingScaleTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      SelnenorViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityContractBorrowsBinding((LinearLayout) rootView, tabLayout, viewpager);
    }
    // Reached only by a break; id then holds the first id that had no matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
