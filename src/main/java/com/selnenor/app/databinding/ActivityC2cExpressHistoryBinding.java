/*
 * Binds the activity_c2c_express_history layout, a LinearLayout holding a top bar, a sliding tab
 * strip and a view pager. inflate builds the tree and passes it to bind. bind fetches the three
 * required children by id and returns them in a new instance, or throws naming the first id it
 * could not find.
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
import com.selnenor.app.ui.widget.CommonTopBar;

public final class ActivityC2cExpressHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingScaleTabLayout expressHistoryTabLayout;

  @NonNull
  public final CommonTopBar topbar;

  @NonNull
  public final SelnenorViewPager viewpager;

  private ActivityC2cExpressHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingScaleTabLayout expressHistoryTabLayout, @NonNull CommonTopBar topbar,
      @NonNull SelnenorViewPager viewpager) {
    this.rootView = rootView;
    this.expressHistoryTabLayout = expressHistoryTabLayout;
    this.topbar = topbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityC2cExpressHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityC2cExpressHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; attachment is done explicitly below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_c2c_express_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityC2cExpressHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // The ids are checked in the order tab layout, top bar, view pager. When control leaves the
    // block early, id still holds the id that was not found, and the code after the block reports
    // it.
    missingId: {
      id = R.id.express_history_tabLayout;
      SlidingScaleTabLayout expressHistoryTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (expressHistoryTabLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      CommonTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      SelnenorViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the view passed to bind must itself be the
      // LinearLayout at the top of the layout.
      return new ActivityC2cExpressHistoryBinding((LinearLayout) rootView, expressHistoryTabLayout,
          topbar, viewpager);
    }
    // The message joins the fixed prefix with the id's resource name, so the failure names the id
    // and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
