/*
 * Binds the adapter_buycrypto_channel_fiat_sell layout, a FrameLayout root with three ImageViews
 * and five TextViews, into final public fields. inflate creates the tree, optionally attaches it,
 * then hands it to bind. bind searches for each child by id in a fixed order and constructs the
 * binding only when none is missing. Otherwise it throws a NullPointerException that names the
 * first absent id. itemContent is taken from the root itself, so this layout needs no item_content
 * child.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterBuycryptoChannelFiatSellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgArrowMore;

  @NonNull
  public final ImageView imgChannel;

  @NonNull
  public final ImageView imgSelected;

  /**
   * Holds the same FrameLayout as rootView, assigned by a cast in bind.
   */
  @NonNull
  public final FrameLayout itemContent;

  @NonNull
  public final TextView tvDesc;

  /**
   * Bound from R.id.tvLowerFee, which is camel-case unlike the other ids here. The layout must
   * declare the id with exactly this spelling.
   */
  @NonNull
  public final TextView tvLowerFee;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnit;

  private AdapterBuycryptoChannelFiatSellBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgArrowMore, @NonNull ImageView imgChannel, @NonNull ImageView imgSelected,
      @NonNull FrameLayout itemContent, @NonNull TextView tvDesc, @NonNull TextView tvLowerFee,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.imgArrowMore = imgArrowMore;
    this.imgChannel = imgChannel;
    this.imgSelected = imgSelected;
    this.itemContent = itemContent;
    this.tvDesc = tvDesc;
    this.tvLowerFee = tvLowerFee;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBuycryptoChannelFiatSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBuycryptoChannelFiatSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. The following check adds it only when asked, and
    // then parent has to be non-null.
    View root = inflater.inflate(R.layout.adapter_buycrypto_channel_fiat_sell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBuycryptoChannelFiatSellBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    // Checks run from img_arrow_more to tv_unit. With both tv_desc and tv_unit missing, for
    // example, the message names tv_desc.
    missingId: {
      id = R.id.img_arrow_more;
      ImageView imgArrowMore = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowMore == null) {
        break missingId;
      }

      id = R.id.img_channel;
      ImageView imgChannel = ViewBindings.findChildViewById(rootView, id);
      if (imgChannel == null) {
        break missingId;
      }

      id = R.id.img_selected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      // The cast happens before the text views are searched. A root of another type throws
      // ClassCastException before tv_desc is looked up.
      FrameLayout itemContent = (FrameLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLowerFee;
      TextView tvLowerFee = ViewBindings.findChildViewById(rootView, id);
      if (tvLowerFee == null) {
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

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // rootView is cast again, giving the same object already stored as itemContent.
      return new AdapterBuycryptoChannelFiatSellBinding((FrameLayout) rootView, imgArrowMore,
          imgChannel, imgSelected, itemContent, tvDesc, tvLowerFee, tvName, tvPrice, tvUnit);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable "package:id/name" string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
