/*
 * Wraps the inflated home-tab layout, whose root is a LinearLayout, and exposes seventeen of its
 * descendants as public final fields so callers skip repeated ID lookups. Control runs from
 * inflate to bind to the private constructor. Inflate builds the view tree, bind finds each
 * required view by ID, and the constructor only stores the results. If any required ID is absent,
 * bind throws before an instance exists, so a built binding holds no null view. The views belong
 * to the tree under getRoot(), and the binding keeps references to them but adds no state of its
 * own.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.fitwindow.StatusBarInsetView;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabhome.AssetCardView;
import com.selnenor.app.ui.main.tabhome.HomeUserJourneyCardView;
import com.selnenor.app.ui.main.tabhome.HotTradeCardView;
import com.selnenor.app.ui.main.tabhome.ImportNoticeCardView;
import com.selnenor.app.ui.main.tabhome.KingZoneCardView;
import com.selnenor.app.ui.main.tabhome.KycTaskCardView;
import com.selnenor.app.ui.main.tabhome.NoticeCardView;
import com.selnenor.app.ui.main.tabhome.ProductMarketCardView;
import com.selnenor.app.ui.main.tabhome.SmallBannerCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TabFragmentHomeNewBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. Bind casts the view it receives to LinearLayout, so a root of
   * another type fails there with a ClassCastException instead of the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AssetCardView cardAssets;

  @NonNull
  public final SmallBannerCardView cardBanner;

  @NonNull
  public final HotTradeCardView cardHotTrade;

  @NonNull
  public final ImportNoticeCardView cardImportNotice;

  @NonNull
  public final KingZoneCardView cardKingzone;

  @NonNull
  public final KycTaskCardView cardKycTask;

  @NonNull
  public final NoticeCardView cardNotice;

  @NonNull
  public final ProductMarketCardView cardProduct;

  @NonNull
  public final ImageView headCustomer;

  @NonNull
  public final ImageView headGift;

  @NonNull
  public final ImageView headPersonal;

  @NonNull
  public final HomeUserJourneyCardView homeUserJourneyCard;

  @NonNull
  public final ImageView ivHeadScan;

  @NonNull
  public final LinearLayout layoutSearchCoin;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Placeholder for a layout that is inflated later. A ViewStub removes itself from its parent
   * when inflated, so this reference then points to a detached view. Bind has to run while the
   * stub is still in the tree, or its ID lookup fails unless the inflated view takes the same ID.
   */
  @NonNull
  public final ViewStub stubLayerRewardsHub;

  @NonNull
  public final StatusBarInsetView tvStatusBar;

  /**
   * Only assigns views that bind has already resolved. Being private, it is reached only through
   * bind, which has checked every argument for null.
   */
  private TabFragmentHomeNewBinding(@NonNull LinearLayout rootView,
      @NonNull AssetCardView cardAssets, @NonNull SmallBannerCardView cardBanner,
      @NonNull HotTradeCardView cardHotTrade, @NonNull ImportNoticeCardView cardImportNotice,
      @NonNull KingZoneCardView cardKingzone, @NonNull KycTaskCardView cardKycTask,
      @NonNull NoticeCardView cardNotice, @NonNull ProductMarketCardView cardProduct,
      @NonNull ImageView headCustomer, @NonNull ImageView headGift, @NonNull ImageView headPersonal,
      @NonNull HomeUserJourneyCardView homeUserJourneyCard, @NonNull ImageView ivHeadScan,
      @NonNull LinearLayout layoutSearchCoin, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ViewStub stubLayerRewardsHub, @NonNull StatusBarInsetView tvStatusBar) {
    this.rootView = rootView;
    this.cardAssets = cardAssets;
    this.cardBanner = cardBanner;
    this.cardHotTrade = cardHotTrade;
    this.cardImportNotice = cardImportNotice;
    this.cardKingzone = cardKingzone;
    this.cardKycTask = cardKycTask;
    this.cardNotice = cardNotice;
    this.cardProduct = cardProduct;
    this.headCustomer = headCustomer;
    this.headGift = headGift;
    this.headPersonal = headPersonal;
    this.homeUserJourneyCard = homeUserJourneyCard;
    this.ivHeadScan = ivHeadScan;
    this.layoutSearchCoin = layoutSearchCoin;
    this.refreshLayout = refreshLayout;
    this.stubLayerRewardsHub = stubLayerRewardsHub;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes of the XML root are not turned into layout
   * params, and the returned root stays detached until the caller attaches it.
   */
  @NonNull
  public static TabFragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot fixed at false and attaches by hand afterward. Passing parent still
   * lets the inflater build layout params of the parent's type. When attachToParent is true,
   * parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static TabFragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_fragment_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required ID under rootView in a fixed order and stops at the first one that is
   * missing. The layout's IDs must match the ones used here, and a view whose XML type differs
   * from its field fails with a ClassCastException.
   */
  @NonNull
  public static TabFragmentHomeNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is written before each lookup so that, after a break, it still holds the ID that
      // failed. For example, with card_assets present but card_banner absent, the block exits at
      // the second check with id equal to R.id.card_banner.
      id = R.id.card_assets;
      AssetCardView cardAssets = ViewBindings.findChildViewById(rootView, id);
      if (cardAssets == null) {
        break missingId;
      }

      id = R.id.card_banner;
      SmallBannerCardView cardBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardBanner == null) {
        break missingId;
      }

      id = R.id.card_hot_trade;
      HotTradeCardView cardHotTrade = ViewBindings.findChildViewById(rootView, id);
      if (cardHotTrade == null) {
        break missingId;
      }

      id = R.id.card_import_notice;
      ImportNoticeCardView cardImportNotice = ViewBindings.findChildViewById(rootView, id);
      if (cardImportNotice == null) {
        break missingId;
      }

      id = R.id.card_kingzone;
      KingZoneCardView cardKingzone = ViewBindings.findChildViewById(rootView, id);
      if (cardKingzone == null) {
        break missingId;
      }

      id = R.id.card_kyc_task;
      KycTaskCardView cardKycTask = ViewBindings.findChildViewById(rootView, id);
      if (cardKycTask == null) {
        break missingId;
      }

      id = R.id.card_notice;
      NoticeCardView cardNotice = ViewBindings.findChildViewById(rootView, id);
      if (cardNotice == null) {
        break missingId;
      }

      id = R.id.card_product;
      ProductMarketCardView cardProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardProduct == null) {
        break missingId;
      }

      id = R.id.head_customer;
      ImageView headCustomer = ViewBindings.findChildViewById(rootView, id);
      if (headCustomer == null) {
        break missingId;
      }

      id = R.id.head_gift;
      ImageView headGift = ViewBindings.findChildViewById(rootView, id);
      if (headGift == null) {
        break missingId;
      }

      id = R.id.head_personal;
      ImageView headPersonal = ViewBindings.findChildViewById(rootView, id);
      if (headPersonal == null) {
        break missingId;
      }

      id = R.id.homeUserJourneyCard;
      HomeUserJourneyCardView homeUserJourneyCard = ViewBindings.findChildViewById(rootView, id);
      if (homeUserJourneyCard == null) {
        break missingId;
      }

      id = R.id.iv_head_scan;
      ImageView ivHeadScan = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadScan == null) {
        break missingId;
      }

      id = R.id.layout_search_coin;
      LinearLayout layoutSearchCoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchCoin == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stub_layer_rewards_hub;
      ViewStub stubLayerRewardsHub = ViewBindings.findChildViewById(rootView, id);
      if (stubLayerRewardsHub == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      StatusBarInsetView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views.
      return new TabFragmentHomeNewBinding((LinearLayout) rootView, cardAssets, cardBanner,
          cardHotTrade, cardImportNotice, cardKingzone, cardKycTask, cardNotice, cardProduct,
          headCustomer, headGift, headPersonal, homeUserJourneyCard, ivHeadScan, layoutSearchCoin,
          refreshLayout, stubLayerRewardsHub, tvStatusBar);
    }
    // Turns the numeric ID into its full resource name (package, type and entry), so the message
    // names the missing view instead of giving an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result contract. In the example above,
    // the message would end in the resource name of card_banner.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
