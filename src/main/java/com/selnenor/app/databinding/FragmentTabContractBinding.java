/*
 * Inflates or binds fragment_tab_contract and holds its LinearLayout root plus the
 * SlidingScaleTabLayout and SelnenorViewPager found inside it. Each inflate overload ends in bind,
 * which checks contractTabLayout first and viewPager second. It throws NullPointerException naming
 * whichever id is found missing first; otherwise the private constructor stores the three views.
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

public final class FragmentTabContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingScaleTabLayout contractTabLayout;

  @NonNull
  public final SelnenorViewPager viewPager;

  private FragmentTabContractBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingScaleTabLayout contractTabLayout, @NonNull SelnenorViewPager viewPager) {
    this.rootView = rootView;
    this.contractTabLayout = contractTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation rather than by the inflater, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tab_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabContractBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.contractTabLayout;
      // findChildViewById searches the views below rootView, so an id placed on the root itself
      // would not be found here.
      SlidingScaleTabLayout contractTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractTabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      SelnenorViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout's root type; a different root fails with
      // ClassCastException.
      return new FragmentTabContractBinding((LinearLayout) rootView, contractTabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
