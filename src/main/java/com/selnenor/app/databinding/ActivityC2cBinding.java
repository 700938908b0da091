/*
 * Holds typed references to the views of the activity_c2c layout. The root is a LinearLayout
 * holding a back icon, a history entry with its icon, an order-count text, a banner with a
 * rectangle indicator inside a frame, a sliding tab strip and a view pager. The static inflate
 * overloads build the view tree from the layout and pass it to bind. bind finds every required
 * child by id and builds an instance, and it can also be called directly on a tree inflated
 * elsewhere. The private constructor sets every field once, so an instance always refers to a
 * single tree.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public final class ActivityC2cBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it is given to LinearLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RectangleIndicator bannerIndicator;

  @NonNull
  public final SlidingScaleTabLayout c2cTabLayout;

  @NonNull
  public final FrameLayout containerBanner;

  @NonNull
  public final ImageView historyIv;

  @NonNull
  public final RelativeLayout historyLayout;

  @NonNull
  public final Banner idC2cBanner;

  @NonNull
  public final TextView orderNumTv;

  @NonNull
  public final SelnenorViewPager viewPager;

  private ActivityC2cBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull RectangleIndicator bannerIndicator, @NonNull SlidingScaleTabLayout c2cTabLayout,
      @NonNull FrameLayout containerBanner, @NonNull ImageView historyIv,
      @NonNull RelativeLayout historyLayout, @NonNull Banner idC2cBanner,
      @NonNull TextView orderNumTv, @NonNull SelnenorViewPager viewPager) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bannerIndicator = bannerIndicator;
    this.c2cTabLayout = c2cTabLayout;
    this.containerBanner = containerBanner;
    this.historyIv = historyIv;
    this.historyLayout = historyLayout;
    this.idC2cBanner = idC2cBanner;
    this.orderNumTv = orderNumTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityC2cBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityC2cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the root itself, while a non-null parent
    // still supplies the root's layout parameters. Attachment happens on the next line only when
    // asked, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_c2c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityC2cBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // Lookups run in a fixed order and stop at the first null. If both backIv and viewPager were
    // absent, the exception would name only backIv. id always holds the id of the last lookup
    // tried, which is the missing one when control reaches the code after the block.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.banner_indicator;
      RectangleIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.c2cTabLayout;
      SlidingScaleTabLayout c2cTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (c2cTabLayout == null) {
        break missingId;
      }

      id = R.id.container_banner;
      FrameLayout containerBanner = ViewBindings.findChildViewById(rootView, id);
      if (containerBanner == null) {
        break missingId;
      }

      id = R.id.historyIv;
      ImageView historyIv = ViewBindings.findChildViewById(rootView, id);
      if (historyIv == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      RelativeLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.id_c2c_banner;
      Banner idC2cBanner = ViewBindings.findChildViewById(rootView, id);
      if (idC2cBanner == null) {
        break missingId;
      }

      id = R.id.orderNumTv;
      TextView orderNumTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNumTv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      SelnenorViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // view is not a LinearLayout.
      return new ActivityC2cBinding((LinearLayout) rootView, backIv, bannerIndicator, c2cTabLayout,
          containerBanner, historyIv, historyLayout, idC2cBanner, orderNumTv, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
