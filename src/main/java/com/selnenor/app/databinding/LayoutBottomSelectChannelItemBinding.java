/*
 * Binds the views of one channel-selection row layout to typed fields. Either inflate overload
 * creates the view and hands it to bind, and callers holding an already inflated view call bind
 * directly. bind looks up each required child by id in a fixed order and fails on the first one it
 * cannot find. The resulting object is immutable and holds ten view references, two of which,
 * rootView and root, are the same RelativeLayout.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutBottomSelectChannelItemBinding implements ViewBinding {
  /**
   * Backing value for getRoot; bind always sets it to the view it was given, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgSelectMark;

  @NonNull
  public final ImageView imgZeroFees;

  @NonNull
  public final TextView lastTv;

  @NonNull
  public final RelativeLayout layoutBottomChannelTypes;

  @NonNull
  public final LinearLayout layoutTopPart;

  @NonNull
  public final TextView recommendTv;

  /**
   * Same object as rootView: bind gets it by casting the bound view, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutBottomSelectChannelItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgIcon, @NonNull ImageView imgSelectMark,
      @NonNull ImageView imgZeroFees, @NonNull TextView lastTv,
      @NonNull RelativeLayout layoutBottomChannelTypes, @NonNull LinearLayout layoutTopPart,
      @NonNull TextView recommendTv, @NonNull RelativeLayout root, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgSelectMark = imgSelectMark;
    this.imgZeroFees = imgZeroFees;
    this.lastTv = lastTv;
    this.layoutBottomChannelTypes = layoutBottomChannelTypes;
    this.layoutTopPart = layoutTopPart;
    this.recommendTv = recommendTv;
    this.root = root;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSelectChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the inflated root is returned on its own and the
    // caller places it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSelectChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only to build matching layout params, and attach is always
    // false here. Attaching is done by addView below, so passing attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_bottom_select_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSelectChannelItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id naming the first required view that was not found. Lookups run in the order
    // written: if both img_icon and tv_name are absent, img_icon is the one reported.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_select_mark;
      ImageView imgSelectMark = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectMark == null) {
        break missingId;
      }

      id = R.id.img_zero_fees;
      ImageView imgZeroFees = ViewBindings.findChildViewById(rootView, id);
      if (imgZeroFees == null) {
        break missingId;
      }

      id = R.id.lastTv;
      TextView lastTv = ViewBindings.findChildViewById(rootView, id);
      if (lastTv == null) {
        break missingId;
      }

      id = R.id.layout_bottom_channel_types;
      RelativeLayout layoutBottomChannelTypes = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomChannelTypes == null) {
        break missingId;
      }

      id = R.id.layout_top_part;
      LinearLayout layoutTopPart = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopPart == null) {
        break missingId;
      }

      id = R.id.recommendTv;
      TextView recommendTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTv == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a RelativeLayout throws ClassCastException here,
      // before tv_name is checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutBottomSelectChannelItemBinding((RelativeLayout) rootView, imgIcon,
          imgSelectMark, imgZeroFees, lastTv, layoutBottomChannelTypes, layoutTopPart, recommendTv,
          root, tvName);
    }
    // Reached only through a break. getResourceName turns the saved id into its full
    // package:type/entry name for the message, and the failure is raised as an unchecked
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
