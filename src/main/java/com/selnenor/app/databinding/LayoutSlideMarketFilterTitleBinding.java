/*
 * Binds the layout_slide_market_filter_title layout: a LinearLayout root with three change areas,
 * three arrow images, two change texts, a filter text and a right-side RelativeLayout. inflate
 * makes the tree and calls bind, which resolves ten child ids in a fixed order and throws
 * NullPointerException naming the first one absent. The root is exposed twice, through getRoot and
 * slideMarketTitleLayout, and both refer to one object.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSlideMarketFilterTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView changeArrow1;

  @NonNull
  public final ImageView changeArrow2;

  @NonNull
  public final ImageView changeArrow3;

  /**
   * The change containers differ in type: this one is a LinearLayout and the other two are
   * RelativeLayouts. Each declared type must match the layout's view, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout changeLayout1;

  @NonNull
  public final RelativeLayout changeLayout2;

  @NonNull
  public final RelativeLayout changeLayout3;

  @NonNull
  public final TextView changeTv2;

  @NonNull
  public final TextView changeTv3;

  @NonNull
  public final TextView filterTv;

  @NonNull
  public final RelativeLayout rightLayout;

  /**
   * Holds the same object as rootView. bind fills it with the root itself rather than with a child
   * lookup.
   */
  @NonNull
  public final LinearLayout slideMarketTitleLayout;

  private LayoutSlideMarketFilterTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView changeArrow1, @NonNull ImageView changeArrow2,
      @NonNull ImageView changeArrow3, @NonNull LinearLayout changeLayout1,
      @NonNull RelativeLayout changeLayout2, @NonNull RelativeLayout changeLayout3,
      @NonNull TextView changeTv2, @NonNull TextView changeTv3, @NonNull TextView filterTv,
      @NonNull RelativeLayout rightLayout, @NonNull LinearLayout slideMarketTitleLayout) {
    this.rootView = rootView;
    this.changeArrow1 = changeArrow1;
    this.changeArrow2 = changeArrow2;
    this.changeArrow3 = changeArrow3;
    this.changeLayout1 = changeLayout1;
    this.changeLayout2 = changeLayout2;
    this.changeLayout3 = changeLayout3;
    this.changeTv2 = changeTv2;
    this.changeTv3 = changeTv3;
    this.filterTv = filterTv;
    this.rightLayout = rightLayout;
    this.slideMarketTitleLayout = slideMarketTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSlideMarketFilterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached root with no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSlideMarketFilterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false gives the root layout params from the parent
    // without attaching it. addView then attaches it only when asked, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_slide_market_filter_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSlideMarketFilterTitleBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // The ten lookups run in field order, and the first null one breaks out with id still set to
    // it. If changeArrow2 and filterTv were both absent, only changeArrow2 would appear in the
    // exception.
    missingId: {
      id = R.id.changeArrow1;
      ImageView changeArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (changeArrow1 == null) {
        break missingId;
      }

      id = R.id.changeArrow2;
      ImageView changeArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (changeArrow2 == null) {
        break missingId;
      }

      id = R.id.changeArrow3;
      ImageView changeArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (changeArrow3 == null) {
        break missingId;
      }

      id = R.id.changeLayout1;
      LinearLayout changeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (changeLayout1 == null) {
        break missingId;
      }

      id = R.id.changeLayout2;
      RelativeLayout changeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (changeLayout2 == null) {
        break missingId;
      }

      id = R.id.changeLayout3;
      RelativeLayout changeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (changeLayout3 == null) {
        break missingId;
      }

      id = R.id.changeTv2;
      TextView changeTv2 = ViewBindings.findChildViewById(rootView, id);
      if (changeTv2 == null) {
        break missingId;
      }

      id = R.id.changeTv3;
      TextView changeTv3 = ViewBindings.findChildViewById(rootView, id);
      if (changeTv3 == null) {
        break missingId;
      }

      id = R.id.filterTv;
      TextView filterTv = ViewBindings.findChildViewById(rootView, id);
      if (filterTv == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // No lookup is made here: this field is the root cast to LinearLayout, so it can never be
      // missing and needs no id check.
      LinearLayout slideMarketTitleLayout = (LinearLayout) rootView;

      // The first and last arguments are the same root, and the cast needs the layout's root to be
      // a LinearLayout.
      return new LayoutSlideMarketFilterTitleBinding((LinearLayout) rootView, changeArrow1,
          changeArrow2, changeArrow3, changeLayout1, changeLayout2, changeLayout3, changeTv2,
          changeTv3, filterTv, rightLayout, slideMarketTitleLayout);
    }
    // This is reached only through a break, so id names the missing view. getResourceName gives
    // the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
