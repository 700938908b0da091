/*
 * Binds fragment_spot_quick_trade: a FrameLayout root with a bottom button view, a Material
 * TabLayout, a close ImageView and a SmoothHeightViewPager. Both inflate overloads create the tree
 * and delegate to bind, which resolves the four children in a fixed order before the private
 * constructor stores them. A missing child stops the lookups at that point, so later views are
 * never searched and the error names only the first absent id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.view.SmoothHeightViewPager;
import com.selnenor.app.ui.trade.view.TradeBottomBtnView;

public final class FragmentSpotQuickTradeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TradeBottomBtnView spotQuickBottomBtn;

  @NonNull
  public final TabLayout spotQuickTabLayout;

  @NonNull
  public final ImageView spotQuickTopClose;

  @NonNull
  public final SmoothHeightViewPager spotQuickViewpager;

  private FragmentSpotQuickTradeBinding(@NonNull FrameLayout rootView,
      @NonNull TradeBottomBtnView spotQuickBottomBtn, @NonNull TabLayout spotQuickTabLayout,
      @NonNull ImageView spotQuickTopClose, @NonNull SmoothHeightViewPager spotQuickViewpager) {
    // Each field is non-null here because bind calls the constructor only after all four lookups
    // have returned a view.
    this.rootView = rootView;
    this.spotQuickBottomBtn = spotQuickBottomBtn;
    this.spotQuickTabLayout = spotQuickTabLayout;
    this.spotQuickTopClose = spotQuickTopClose;
    this.spotQuickViewpager = spotQuickViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpotQuickTradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpotQuickTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches so that the returned view is the root itself; a true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_spot_quick_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpotQuickTradeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: with both the
      // bottom button and the close icon absent, only spot_quick_bottom_btn is named.
      id = R.id.spot_quick_bottom_btn;
      TradeBottomBtnView spotQuickBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (spotQuickBottomBtn == null) {
        break missingId;
      }

      id = R.id.spot_quick_tabLayout;
      TabLayout spotQuickTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (spotQuickTabLayout == null) {
        break missingId;
      }

      id = R.id.spot_quick_top_close;
      ImageView spotQuickTopClose = ViewBindings.findChildViewById(rootView, id);
      if (spotQuickTopClose == null) {
        break missingId;
      }

      id = R.id.spot_quick_viewpager;
      SmoothHeightViewPager spotQuickViewpager = ViewBindings.findChildViewById(rootView, id);
      if (spotQuickViewpager == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException rather than
      // the missing-view error.
      return new FragmentSpotQuickTradeBinding((FrameLayout) rootView, spotQuickBottomBtn,
          spotQuickTabLayout, spotQuickTopClose, spotQuickViewpager);
    }
    // id still holds the failed lookup, so a missing close icon yields a message ending in
    // com.selnenor.app:id/spot_quick_top_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
