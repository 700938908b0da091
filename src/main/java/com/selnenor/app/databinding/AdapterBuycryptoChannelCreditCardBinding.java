/*
 * Binds the adapter_buycrypto_channel_credit_card layout, whose FrameLayout root contains three
 * ImageViews and four TextViews. inflate builds the tree, optionally adds it to a parent and
 * passes it to bind. bind looks up each child by id in a fixed order and constructs the binding
 * only once all seven are found. The root also fills itemContent, so getRoot() and itemContent
 * return the same FrameLayout. The fields are final and set once in the private constructor, so an
 * instance always points at the views of the one tree it was bound to.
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

public final class AdapterBuycryptoChannelCreditCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgArrowMore;

  @NonNull
  public final ImageView imgChannel;

  @NonNull
  public final ImageView imgSelected;

  /**
   * This is the same object as rootView: bind casts the root into this field instead of searching
   * for an item_content child.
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

  private AdapterBuycryptoChannelCreditCardBinding(@NonNull FrameLayout rootView,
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
  public static AdapterBuycryptoChannelCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBuycryptoChannelCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater compute layout parameters from
    // parent without adding the view. The add happens on the next lines and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_buycrypto_channel_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBuycryptoChannelCreditCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    // Lookups run in field order, so when several children are missing the error names the first
    // in that order, img_arrow_more before tv_unit.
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

      // No lookup happens and id is unchanged here. A root that is not a FrameLayout throws
      // ClassCastException at this cast, before the four TextViews are searched.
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

      return new AdapterBuycryptoChannelCreditCardBinding((FrameLayout) rootView, imgArrowMore,
          imgChannel, imgSelected, itemContent, tvName, tvPrice, tvSupportPay, tvUnit);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null. The
    // message carries its resource name, not the numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
