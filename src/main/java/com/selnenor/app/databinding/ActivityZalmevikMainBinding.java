/*
 * Binds activity_zalmevik_main: an AppBarLayout, search and tutorial buttons, a sliding tab
 * layout, a tip view, a view pager, and a head card. The head card is exposed as its own
 * LayoutZalmevikMainHeadcardBinding rather than as a raw view. inflate produces the view tree and
 * calls bind, which resolves each child by id in order and binds the head card's subtree along the
 * way. The instance is built only when all seven are found.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.leaderboard.widget.ZalmeVikTopTipView;

/**
 * Binding for activity_zalmevik_main. Every field is set once by the private constructor, so
 * instances come only from bind or inflate.
 */
public final class ActivityZalmevikMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView btnTutorial;

  /**
   * Unlike the other fields, this is a nested binding, so callers reach the head card through this
   * object rather than through a view field here.
   */
  @NonNull
  public final LayoutZalmevikMainHeadcardBinding headCard;

  @NonNull
  public final SlidingScaleTabLayout tabLayout;

  @NonNull
  public final ZalmeVikTopTipView topTipView;

  @NonNull
  public final SelnenorViewPager viewPager;

  private ActivityZalmevikMainBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnSearch,
      @NonNull ImageView btnTutorial, @NonNull LayoutZalmevikMainHeadcardBinding headCard,
      @NonNull SlidingScaleTabLayout tabLayout, @NonNull ZalmeVikTopTipView topTipView,
      @NonNull SelnenorViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSearch = btnSearch;
    this.btnTutorial = btnTutorial;
    this.headCard = headCard;
    this.tabLayout = tabLayout;
    this.topTipView = topTipView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZalmevikMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZalmevikMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true the root is added afterwards
    // with addView, so a null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_zalmevik_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZalmevikMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_tutorial;
      ImageView btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
        break missingId;
      }

      id = R.id.head_card;
      // Looked up as a plain View because the next step binds it with its own binding class
      // instead of casting it to a widget type here.
      View headCard = ViewBindings.findChildViewById(rootView, id);
      if (headCard == null) {
        break missingId;
      }
      // The nested binding is created as soon as the head card view is found, before tab_layout
      // and the rest are checked, so a later missing view discards it along with the other partial
      // results. Any exception from the nested bind propagates out of this bind unchanged.
      LayoutZalmevikMainHeadcardBinding binding_headCard = LayoutZalmevikMainHeadcardBinding.bind(headCard);

      id = R.id.tab_layout;
      SlidingScaleTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_tip_view;
      ZalmeVikTopTipView topTipView = ViewBindings.findChildViewById(rootView, id);
      if (topTipView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      SelnenorViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityZalmevikMainBinding((LinearLayout) rootView, appBarLayout, btnSearch,
          btnTutorial, binding_headCard, tabLayout, topTipView, viewPager);
    }
    // Example: if top_tip_view is missing, the head card has already been bound and id holds
    // R.id.top_tip_view at the break. viewPager is never looked up, and that resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
