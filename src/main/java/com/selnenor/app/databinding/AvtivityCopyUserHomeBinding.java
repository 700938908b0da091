/*
 * Inflates the avtivity_copy_user_home layout, or takes a root that is already inflated, and
 * resolves each required child view by id into a public final field so callers can reach views
 * without repeated lookups. Both inflate overloads end in bind. bind does the lookups in a fixed
 * order and only then calls the private constructor, so an instance exists only when every id was
 * found. A missing id aborts with a NullPointerException naming that resource, so no partly filled
 * binding is ever returned. The fields are assigned once, and getRoot hands back the same
 * RelativeLayout the views were found under.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonTopBar;
import androidx.viewbinding.ViewBindings;

public final class AvtivityCopyUserHomeBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout; getRoot is the only way callers reach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCopyTrader;

  @NonNull
  public final ViewPager copyUserPage;

  @NonNull
  public final SlidingScaleTabLayout copyUserTab;

  /**
   * Same type as copyUserTab, but bind fills it from its own id, copy_user_tab1, with a separate
   * lookup.
   */
  @NonNull
  public final SlidingScaleTabLayout copyUserTab1;

  @NonNull
  public final AppBarLayout homeHead;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RoundLinearLayout ivStar;

  @NonNull
  public final RelativeLayout kolCommentary;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final LinearLayout llSocial;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final LinearLayout showTitle;

  @NonNull
  public final CommonTopBar topbar;

  @NonNull
  public final TextView tvFollowTitle;

  @NonNull
  public final TextView tvFollowerCount;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvNikeName;

  @NonNull
  public final View viewLine;

  /**
   * Called only from bind after every lookup succeeded, so each argument is already non-null; it
   * stores the references as given without further checks.
   */
  private AvtivityCopyUserHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCopyTrader, @NonNull ViewPager copyUserPage,
      @NonNull SlidingScaleTabLayout copyUserTab, @NonNull SlidingScaleTabLayout copyUserTab1,
      @NonNull AppBarLayout homeHead, @NonNull ImageView imgBack, @NonNull ImageView imgRight,
      @NonNull ImageView ivHead, @NonNull RoundLinearLayout ivStar,
      @NonNull RelativeLayout kolCommentary, @NonNull LinearLayout llBottomButton,
      @NonNull LinearLayout llSocial, @NonNull RelativeLayout rlTitle,
      @NonNull LinearLayout showTitle, @NonNull CommonTopBar topbar,
      @NonNull TextView tvFollowTitle, @NonNull TextView tvFollowerCount,
      @NonNull TextView tvHeaderTitle, @NonNull TextView tvMessageCount,
      @NonNull TextView tvNikeName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnCopyTrader = btnCopyTrader;
    this.copyUserPage = copyUserPage;
    this.copyUserTab = copyUserTab;
    this.copyUserTab1 = copyUserTab1;
    this.homeHead = homeHead;
    this.imgBack = imgBack;
    this.imgRight = imgRight;
    this.ivHead = ivHead;
    this.ivStar = ivStar;
    this.kolCommentary = kolCommentary;
    this.llBottomButton = llBottomButton;
    this.llSocial = llSocial;
    this.rlTitle = rlTitle;
    this.showTitle = showTitle;
    this.topbar = topbar;
    this.tvFollowTitle = tvFollowTitle;
    this.tvFollowerCount = tvFollowerCount;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvMessageCount = tvMessageCount;
    this.tvNikeName = tvNikeName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtivityCopyUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the layout root gets no LayoutParams
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtivityCopyUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the inflater can build LayoutParams for the root, but attaching is
    // always false, so the call returns the layout root itself rather than parent, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.avtivity_copy_user_home, parent, false);
    // Attaching is done by hand afterwards; with attachToParent true and parent null, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required id in a fixed order and stops at the first null result from ViewBindings.findChildViewById.
   * rootView must be a RelativeLayout, because it is cast when the binding is built; any other
   * type throws ClassCastException.
   */
  @NonNull
  public static AvtivityCopyUserHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the failure path: each break skips the return and falls through to the
    // exception below, with id still holding the id that was just tried.
    missingId: {
      id = R.id.btn_copy_trader;
      // findChildViewById is generic, so the assignment casts the result; a view with this id but
      // another type throws ClassCastException here instead of breaking out.
      MaterialButton btnCopyTrader = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyTrader == null) {
        break missingId;
      }

      id = R.id.copy_user_page;
      ViewPager copyUserPage = ViewBindings.findChildViewById(rootView, id);
      if (copyUserPage == null) {
        break missingId;
      }

      id = R.id.copy_user_tab;
      SlidingScaleTabLayout copyUserTab = ViewBindings.findChildViewById(rootView, id);
      if (copyUserTab == null) {
        break missingId;
      }

      id = R.id.copy_user_tab1;
      SlidingScaleTabLayout copyUserTab1 = ViewBindings.findChildViewById(rootView, id);
      if (copyUserTab1 == null) {
        break missingId;
      }

      id = R.id.home_head;
      AppBarLayout homeHead = ViewBindings.findChildViewById(rootView, id);
      if (homeHead == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_star;
      RoundLinearLayout ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.kolCommentary;
      RelativeLayout kolCommentary = ViewBindings.findChildViewById(rootView, id);
      if (kolCommentary == null) {
        break missingId;
      }

      id = R.id.ll_bottom_button;
      LinearLayout llBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButton == null) {
        break missingId;
      }

      id = R.id.ll_social;
      LinearLayout llSocial = ViewBindings.findChildViewById(rootView, id);
      if (llSocial == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.showTitle;
      LinearLayout showTitle = ViewBindings.findChildViewById(rootView, id);
      if (showTitle == null) {
        break missingId;
      }

      id = R.id.topbar;
      CommonTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_follow_title;
      TextView tvFollowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTitle == null) {
        break missingId;
      }

      id = R.id.tv_follower_count;
      TextView tvFollowerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowerCount == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_nike_name;
      TextView tvNikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNikeName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned views, so the constructor never receives a null.
      return new AvtivityCopyUserHomeBinding((RelativeLayout) rootView, btnCopyTrader,
          copyUserPage, copyUserTab, copyUserTab1, homeHead, imgBack, imgRight, ivHead, ivStar,
          kolCommentary, llBottomButton, llSocial, rlTitle, showTitle, topbar, tvFollowTitle,
          tvFollowerCount, tvHeaderTitle, tvMessageCount, tvNikeName, viewLine);
    }
    // Example: if btn_copy_trader and copy_user_page resolve but copy_user_tab does not, id is
    // R.id.copy_user_tab here, and getResourceName turns it into the package:type/entry form used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate need no throws clause; only the first missing id
    // is reported, because later ids are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
