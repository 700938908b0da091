/*
 * Binds the adapter_buycrypto_channel_google_pay layout, a FrameLayout root holding three
 * ImageViews and four TextViews, to final fields. Its fields, lookup order and root handling match
 * the credit-card and credit-sell bindings in this package. inflate builds the tree and passes it
 * to bind. bind finds each child by id and returns a binding only when all seven are present.
 * itemContent is the root itself, so it and getRoot() are one view.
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

public final class AdapterBuycryptoChannelGooglePayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgArrowMore;

  @NonNull
  public final ImageView imgChannel;

  @NonNull
  public final ImageView imgSelected;

  /**
   * Not a separate child: bind stores the cast root here, so this is the same object as rootView.
   */
  @NonNull
  public final FrameLayout itemContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSupportPay;

  @NonNull
  public final TextView tvUnit;

  private AdapterBuycryptoChannelGooglePayBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgArrowMore, @NonNull ImageView imgChannel, @NonNull ImageView imgSelected,
      @NonNull FrameLayout itemContent, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvSupportPay, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.imgArrowMore = imgArrowMore;
    this.imgChannel = imgChannel;
    this.imgSelected = imgSelected;
    this.itemContent = itemContent;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSupportPay = tvSupportPay;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBuycryptoChannelGooglePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBuycryptoChannelGooglePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false. The explicit addView below does the attaching, so a true
    // attachToParent with a null parent cannot be used.
    View root = inflater.inflate(R.layout.adapter_buycrypto_channel_google_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBuycryptoChannelGooglePayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    // Searches follow the field order, so the error names the first missing child, for instance
    // img_channel before tv_name.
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

      // The root is reused as itemContent without a search. A non-FrameLayout root throws
      // ClassCastException here, before the text views are searched.
      FrameLayout itemContent = (FrameLayout) rootView;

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

      id = R.id.tv_support_pay;
      TextView tvSupportPay = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportPay == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Both FrameLayout arguments are the same rootView object.
      return new AdapterBuycryptoChannelGooglePayBinding((FrameLayout) rootView, imgArrowMore,
          imgChannel, imgSelected, itemContent, tvName, tvPrice, tvSupportPay, tvUnit);
    }
    // Runs only after a break. id then names the child whose search returned null, resolved to a
    // "package:id/name" string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
