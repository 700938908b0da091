/*
 * Binds the buy history screen's tab strip, header divider and pager to typed fields. inflate
 * creates the tree from the history layout and calls bind. bind looks up each view under the root
 * in a fixed order and only builds an instance when all three exist. Otherwise it throws, naming
 * the first absent id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityBuycryptoHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingScaleTabLayout buyHistoryTabLayout;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final SelnenorViewPager viewpager;

  /**
   * Reached only from bind after every lookup succeeded, so none of the stored references can be
   * null.
   */
  private ActivityBuycryptoHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingScaleTabLayout buyHistoryTabLayout, @NonNull View headerDivider,
      @NonNull SelnenorViewPager viewpager) {
    this.rootView = rootView;
    this.buyHistoryTabLayout = buyHistoryTabLayout;
    this.headerDivider = headerDivider;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuycryptoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's own layout params from the layout are dropped, so callers that
    // need them should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuycryptoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the parent only lends layout params; the addView below attaches when
    // asked, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_buycrypto_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuycryptoHistoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first one checked
      // is reported.
      id = R.id.buyHistoryTabLayout;
      SlidingScaleTabLayout buyHistoryTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyHistoryTabLayout == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.viewpager;
      SelnenorViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when it is not a LinearLayout, unlike the
      // missing-view case which throws NullPointerException.
      return new ActivityBuycryptoHistoryBinding((LinearLayout) rootView, buyHistoryTabLayout,
          headerDivider, viewpager);
    }
    // getResourceName turns the numeric id into its full resource name, so the error names the
    // view itself rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
