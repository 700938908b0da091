/*
 * Binds the views of the coin detail screen layout to typed fields so callers avoid repeated
 * findViewById calls. Callers get an instance from inflate or bind. Both inflate overloads end in
 * bind. bind looks up fifteen required descendants by id, in a fixed order, and passes them to the
 * private constructor. The first view that is absent stops the lookups and raises an exception
 * naming its resource id. Each field is final, so the binding reflects the view tree as it was at
 * bind time.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.view.NoScrollViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityMemeCoinDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It stays private and is reached only through getRoot, whose
   * return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final MaterialButton buyBtn;

  @NonNull
  public final ImageView favorIv;

  @NonNull
  public final ImageView ivRiskIcon;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MaterialButton sellBtn;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final SlidingScaleTabLayout tabLayout;

  @NonNull
  public final TextView titleCoinHash;

  @NonNull
  public final ImageView titleCoinIv;

  @NonNull
  public final ConstraintLayout titleCoinLayout;

  @NonNull
  public final TextView titleCoinNameTv;

  @NonNull
  public final ImageView titleCoinNetworkIv;

  @NonNull
  public final RoundTextView tvRiskFlag;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ActivityMemeCoinDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
                                        @NonNull MaterialButton buyBtn, @NonNull ImageView favorIv,
                                        @NonNull ImageView ivRiskIcon,
                                        @NonNull SmartRefreshLayout refreshLayout,
                                        @NonNull MaterialButton sellBtn, @NonNull ImageView shareIv,
                                        @NonNull SlidingScaleTabLayout tabLayout,
                                        @NonNull TextView titleCoinHash, @NonNull ImageView titleCoinIv,
                                        @NonNull ConstraintLayout titleCoinLayout,
                                        @NonNull TextView titleCoinNameTv,
                                        @NonNull ImageView titleCoinNetworkIv,
                                        @NonNull RoundTextView tvRiskFlag,
                                        @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.buyBtn = buyBtn;
    this.favorIv = favorIv;
    this.ivRiskIcon = ivRiskIcon;
    this.refreshLayout = refreshLayout;
    this.sellBtn = sellBtn;
    this.shareIv = shareIv;
    this.tabLayout = tabLayout;
    this.titleCoinHash = titleCoinHash;
    this.titleCoinIv = titleCoinIv;
    this.titleCoinLayout = titleCoinLayout;
    this.titleCoinNameTv = titleCoinNameTv;
    this.titleCoinNetworkIv = titleCoinNetworkIv;
    this.tvRiskFlag = tvRiskFlag;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemeCoinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemeCoinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build the root's layout
    // params from it. The add is still done by hand below, because inflating with attachToRoot
    // true would return the parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_meme_coin_detail, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemeCoinDetailBinding bind(@NonNull View rootView) {
    // Set to each resource before its lookup, so after a break it still holds the id of the view
    // that was not found.
    int id;
    // Labeled block: any null lookup breaks out to the error path below, and reaching the return
    // means all fifteen views were found.
    missingId: {
      id = R.id.backIv;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to the local's type at this assignment, so a view with this id but a
      // different class throws ClassCastException here instead of yielding null.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.buyBtn;
      MaterialButton buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.favorIv;
      ImageView favorIv = ViewBindings.findChildViewById(rootView, id);
      if (favorIv == null) {
        break missingId;
      }

      id = R.id.ivRiskIcon;
      ImageView ivRiskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRiskIcon == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sellBtn;
      MaterialButton sellBtn = ViewBindings.findChildViewById(rootView, id);
      if (sellBtn == null) {
        break missingId;
      }

      id = R.id.shareIv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingScaleTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleCoinHash;
      TextView titleCoinHash = ViewBindings.findChildViewById(rootView, id);
      if (titleCoinHash == null) {
        break missingId;
      }

      id = R.id.titleCoinIv;
      ImageView titleCoinIv = ViewBindings.findChildViewById(rootView, id);
      if (titleCoinIv == null) {
        break missingId;
      }

      id = R.id.titleCoinLayout;
      ConstraintLayout titleCoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleCoinLayout == null) {
        break missingId;
      }

      id = R.id.titleCoinNameTv;
      TextView titleCoinNameTv = ViewBindings.findChildViewById(rootView, id);
      if (titleCoinNameTv == null) {
        break missingId;
      }

      id = R.id.titleCoinNetworkIv;
      ImageView titleCoinNetworkIv = ViewBindings.findChildViewById(rootView, id);
      if (titleCoinNetworkIv == null) {
        break missingId;
      }

      id = R.id.tvRiskFlag;
      RoundTextView tvRiskFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskFlag == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException rather than the missing-id error.
      return new ActivityMemeCoinDetailBinding((LinearLayout) rootView, backIv, buyBtn, favorIv,
          ivRiskIcon, refreshLayout, sellBtn, shareIv, tabLayout, titleCoinHash, titleCoinIv,
          titleCoinLayout, titleCoinNameTv, titleCoinNetworkIv, tvRiskFlag, viewPager);
    }
    // Example: if tabLayout is absent, the seven lookups before it succeed, the break leaves id
    // equal to R.id.tabLayout, and getResourceName gives a name of the form package:id/tabLayout
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull contract on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
