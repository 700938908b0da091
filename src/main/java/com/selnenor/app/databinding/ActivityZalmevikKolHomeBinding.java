/*
 * Gives typed access to the views of the activity_zalmevik_kol_home layout, including several of
 * the app's own custom widget types. inflate builds the tree and calls bind, which checks each
 * required ID in a fixed order before building the instance through the private constructor. The
 * child under head_info_card is not stored as a view. Instead it is handed to the header layout's
 * own binding class, so the header's views are reached through that nested object held in
 * headInfoCard.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.selnenor.android.runtime.roundRect.RoundImageView;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.leaderboard.kolhome.ZalmeVikPositionsTipView;
import com.selnenor.app.ui.leaderboard.widget.ZalmeVikTopTipView;

/**
 * Typed handles to the views of the activity_zalmevik_kol_home layout, whose root must be a
 * LinearLayout. Instances come only from bind, so no field is null.
 */
public final class ActivityZalmevikKolHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RoundLinearLayout btnBottomCopy;

  @NonNull
  public final RoundTextView btnHeadFollow;

  @NonNull
  public final RoundImageView btnHeadSettings;

  @NonNull
  public final RoundImageView btnHeadShare;

  @NonNull
  public final RoundTextView btnHeadTrade;

  @NonNull
  public final LinearLayout headInfoBar;

  /**
   * Holds the header's binding object rather than a View; the raw View found under head_info_card
   * is not stored in any field here.
   */
  @NonNull
  public final LayoutZalmevikKolHomeHeaderBinding headInfoCard;

  @NonNull
  public final ImageView ivAddCommentary;

  @NonNull
  public final ImageView ivBtnCopy;

  @NonNull
  public final LinearLayout layoutBottomBtnMenu;

  @NonNull
  public final ZalmeVikPositionsTipView positionTipView;

  @NonNull
  public final SlidingScaleTabLayout tabLayout;

  @NonNull
  public final ZalmeVikTopTipView topTipView;

  @NonNull
  public final TextView tvBtnCopyLabel;

  @NonNull
  public final SelnenorViewPager viewPager;

  /**
   * Only bind calls this constructor. Its argument order must match the call in bind, because
   * same-typed parameters, such as the two RoundImageView or the LinearLayout ones, would compile
   * in the wrong order and silently swap views.
   */
  private ActivityZalmevikKolHomeBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnBack,
      @NonNull RoundLinearLayout btnBottomCopy, @NonNull RoundTextView btnHeadFollow,
      @NonNull RoundImageView btnHeadSettings, @NonNull RoundImageView btnHeadShare,
      @NonNull RoundTextView btnHeadTrade, @NonNull LinearLayout headInfoBar,
      @NonNull LayoutZalmevikKolHomeHeaderBinding headInfoCard,
      @NonNull ImageView ivAddCommentary, @NonNull ImageView ivBtnCopy,
      @NonNull LinearLayout layoutBottomBtnMenu, @NonNull ZalmeVikPositionsTipView positionTipView,
      @NonNull SlidingScaleTabLayout tabLayout, @NonNull ZalmeVikTopTipView topTipView,
      @NonNull TextView tvBtnCopyLabel, @NonNull SelnenorViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBack = btnBack;
    this.btnBottomCopy = btnBottomCopy;
    this.btnHeadFollow = btnHeadFollow;
    this.btnHeadSettings = btnHeadSettings;
    this.btnHeadShare = btnHeadShare;
    this.btnHeadTrade = btnHeadTrade;
    this.headInfoBar = headInfoBar;
    this.headInfoCard = headInfoCard;
    this.ivAddCommentary = ivAddCommentary;
    this.ivBtnCopy = ivBtnCopy;
    this.layoutBottomBtnMenu = layoutBottomBtnMenu;
    this.positionTipView = positionTipView;
    this.tabLayout = tabLayout;
    this.topTipView = topTipView;
    this.tvBtnCopyLabel = tvBtnCopyLabel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The covariant return type narrows the root to LinearLayout, matching the cast done in bind.
    return rootView;
  }

  @NonNull
  public static ActivityZalmevikKolHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-specific layout params; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZalmevikKolHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passing false makes the inflater return the new root rather than the parent. The
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_zalmevik_kol_home, parent, false);
    if (attachToParent) {
      // The parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZalmevikKolHomeBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so that the ID of the failed lookup survives the break for
    // the error message.
    int id;
    // A break anywhere below jumps past the return to the throw; the block itself always ends in a
    // return when every view is found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_bottom_copy;
      RoundLinearLayout btnBottomCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomCopy == null) {
        break missingId;
      }

      id = R.id.btnHeadFollow;
      RoundTextView btnHeadFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnHeadFollow == null) {
        break missingId;
      }

      id = R.id.btnHeadSettings;
      RoundImageView btnHeadSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnHeadSettings == null) {
        break missingId;
      }

      id = R.id.btnHeadShare;
      RoundImageView btnHeadShare = ViewBindings.findChildViewById(rootView, id);
      if (btnHeadShare == null) {
        break missingId;
      }

      id = R.id.btnHeadTrade;
      RoundTextView btnHeadTrade = ViewBindings.findChildViewById(rootView, id);
      if (btnHeadTrade == null) {
        break missingId;
      }

      id = R.id.head_info_bar;
      LinearLayout headInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (headInfoBar == null) {
        break missingId;
      }

      id = R.id.head_info_card;
      // Looked up as a plain View because its typed access comes from the nested binding. The null
      // check stays here, so a missing include is reported as head_info_card.
      View headInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (headInfoCard == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the header is bound even if a later ID then turns
      // out to be missing. Any exception this call throws propagates out of this bind unchanged.
      LayoutZalmevikKolHomeHeaderBinding binding_headInfoCard = LayoutZalmevikKolHomeHeaderBinding.bind(headInfoCard);

      id = R.id.iv_add_commentary;
      ImageView ivAddCommentary = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCommentary == null) {
        break missingId;
      }

      id = R.id.iv_btn_copy;
      ImageView ivBtnCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnCopy == null) {
        break missingId;
      }

      id = R.id.layout_bottom_btn_menu;
      LinearLayout layoutBottomBtnMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBtnMenu == null) {
        break missingId;
      }

      id = R.id.position_tip_view;
      // Custom view classes are checked the same way. If the view under this ID is not a
      // ZalmeVikPositionsTipView, the implied cast throws a ClassCastException instead of
      // returning null.
      ZalmeVikPositionsTipView positionTipView = ViewBindings.findChildViewById(rootView, id);
      if (positionTipView == null) {
        break missingId;
      }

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

      id = R.id.tv_btn_copy_label;
      TextView tvBtnCopyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCopyLabel == null) {
        break missingId;
      }

      id = R.id.viewPager;
      SelnenorViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast only after every child lookup has
      // already passed.
      return new ActivityZalmevikKolHomeBinding((LinearLayout) rootView, appBarLayout, btnBack,
          btnBottomCopy, btnHeadFollow, btnHeadSettings, btnHeadShare, btnHeadTrade, headInfoBar,
          binding_headInfoCard, ivAddCommentary, ivBtnCopy, layoutBottomBtnMenu, positionTipView,
          tabLayout, topTipView, tvBtnCopyLabel, viewPager);
    }
    // The message names the first missing ID in lookup order, such as one ending in id/tab_layout,
    // via its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
