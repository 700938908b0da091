/*
 * Gives typed access to the activity_oneclick_buycrypto screen: a LinearLayout root and ten views
 * found inside it. Callers get an instance from one of the inflate overloads, or from bind on a
 * root that is already inflated. The inflate paths create the view tree first and then use bind's
 * lookup. bind returns a binding only after every lookup succeeds. Otherwise it reports the first
 * missing id by resource name in a NullPointerException. getRoot then returns the same
 * LinearLayout that bind received.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.youth.banner.Banner;

/**
 * Binding for activity_oneclick_buycrypto. It mixes platform views with Banner,
 * SlidingScaleTabLayout and SelnenorViewPager, and all ten must be found before construction.
 */
public final class ActivityOneclickBuycryptoBinding implements ViewBinding {
  /**
   * The root is not looked up by id; it is the view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout bottomChannelComparation;

  @NonNull
  public final ImageView btnMenuMore;

  @NonNull
  public final ImageView btnOrderHistory;

  @NonNull
  public final FrameLayout pciWebviewContainer;

  /**
   * tabLayout and viewpager are separate fields; this class only stores them and links neither to
   * the other, so any pairing is left to the caller.
   */
  @NonNull
  public final SlidingScaleTabLayout tabLayout;

  @NonNull
  public final TextView tvChannelComp;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final SelnenorViewPager viewpager;

  /**
   * Private constructor; bind supplies the arguments in declaration order, each already checked
   * for null.
   */
  private ActivityOneclickBuycryptoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIv, @NonNull Banner banner,
      @NonNull FrameLayout bottomChannelComparation, @NonNull ImageView btnMenuMore,
      @NonNull ImageView btnOrderHistory, @NonNull FrameLayout pciWebviewContainer,
      @NonNull SlidingScaleTabLayout tabLayout, @NonNull TextView tvChannelComp,
      @NonNull TextView tvHeadTitle, @NonNull SelnenorViewPager viewpager) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.banner = banner;
    this.bottomChannelComparation = bottomChannelComparation;
    this.btnMenuMore = btnMenuMore;
    this.btnOrderHistory = btnOrderHistory;
    this.pciWebviewContainer = pciWebviewContainer;
    this.tabLayout = tabLayout;
    this.tvChannelComp = tvChannelComp;
    this.tvHeadTitle = tvHeadTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and attachToParent false, so the result stands alone until the
   * caller places getRoot somewhere.
   */
  @NonNull
  public static ActivityOneclickBuycryptoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneclickBuycryptoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters for the root from it. attachToRoot
    // false keeps the returned view as the inflated root instead of the parent. Attaching is then
    // done explicitly.
    View root = inflater.inflate(R.layout.activity_oneclick_buycrypto, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneclickBuycryptoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. With banner missing, id holds R.id.banner when the throw
    // runs, and nothing after it is searched.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bottom_channel_comparation;
      FrameLayout bottomChannelComparation = ViewBindings.findChildViewById(rootView, id);
      if (bottomChannelComparation == null) {
        break missingId;
      }

      id = R.id.btn_menu_more;
      ImageView btnMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuMore == null) {
        break missingId;
      }

      id = R.id.btn_order_history;
      ImageView btnOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderHistory == null) {
        break missingId;
      }

      id = R.id.pci_webview_container;
      FrameLayout pciWebviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (pciWebviewContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingScaleTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_channel_comp;
      TextView tvChannelComp = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelComp == null) {
        break missingId;
      }

      id = R.id.tv_head_title;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      SelnenorViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The LinearLayout cast requires bind to receive a LinearLayout root; a view of another type
      // throws a ClassCastException here, even after all ten lookups have passed.
      return new ActivityOneclickBuycryptoBinding((LinearLayout) rootView, backIv, banner,
          bottomChannelComparation, btnMenuMore, btnOrderHistory, pciWebviewContainer, tabLayout,
          tvChannelComp, tvHeadTitle, viewpager);
    }
    // Reached only through a break. id still holds the failed lookup's value, and getResourceName
    // expands it into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
