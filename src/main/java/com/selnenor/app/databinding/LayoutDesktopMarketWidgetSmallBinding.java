/*
 * Binds the small market widget layout: a FrameLayout root with a background image, an icon, a
 * trend image and three text views for name, price and range. bind checks background_view first,
 * then reuses the root as contentView, then looks up the remaining five ids in order. It throws on
 * the first id that is absent. Both inflate overloads go through the same bind, so a tree from
 * either path yields identical fields.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutDesktopMarketWidgetSmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundView;

  /**
   * Not a separate child: this is the same object as the root returned by getRoot().
   */
  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgTrend;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRange;

  private LayoutDesktopMarketWidgetSmallBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundView, @NonNull FrameLayout contentView,
      @NonNull ImageView imgIcon, @NonNull ImageView imgTrend, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvRange) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.contentView = contentView;
    this.imgIcon = imgIcon;
    this.imgTrend = imgTrend;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRange = tvRange;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDesktopMarketWidgetSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDesktopMarketWidgetSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching happens below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_desktop_market_widget_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDesktopMarketWidgetSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background_view;
      ImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // There is no lookup or null check here, since the root is used directly, so this step can
      // never be the one reported as missing.
      FrameLayout contentView = (FrameLayout) rootView;

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_trend;
      ImageView imgTrend = ViewBindings.findChildViewById(rootView, id);
      if (imgTrend == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      // rootView and contentView both receive the same cast root. The cast throws
      // ClassCastException if the layout's root is not a FrameLayout.
      return new LayoutDesktopMarketWidgetSmallBinding((FrameLayout) rootView, backgroundView,
          contentView, imgIcon, imgTrend, tvName, tvPrice, tvRange);
    }
    // Reached only through a break, with id holding the first view that was not found.
    // getResourceName turns that number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
