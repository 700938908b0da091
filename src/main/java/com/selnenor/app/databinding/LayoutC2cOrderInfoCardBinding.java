/*
 * Holds direct references to the fourteen views of the order info card, so callers can set them
 * without repeated lookups. Both inflate overloads end in bind, which resolves each child by id in
 * a fixed order. It then casts the root to LinearLayout and passes everything to the private
 * constructor, so an instance exists only when every lookup succeeded. Most rows are
 * TitleHintPreference widgets from the settings UI package, with one TitleHintIconPreference, one
 * FrameLayout and several plain text and image views.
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

import com.selnenor.app.R;
import com.selnenor.app.ui.settings.widget.TitleHintIconPreference;
import com.selnenor.app.ui.settings.widget.TitleHintPreference;

import androidx.viewbinding.ViewBindings;

public final class LayoutC2cOrderInfoCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCurrencyIcon;

  @NonNull
  public final TitleHintPreference itemBuyerEmail;

  @NonNull
  public final TitleHintPreference itemBuyerName;

  @NonNull
  public final TitleHintPreference itemCreateTime;

  @NonNull
  public final TitleHintPreference itemCryptoAmount;

  @NonNull
  public final TitleHintPreference itemFiatAmount;

  @NonNull
  public final TitleHintPreference itemOrderNumber;

  /**
   * The only row typed TitleHintIconPreference; the view at item_pay_method must be that class or
   * bind throws a ClassCastException.
   */
  @NonNull
  public final TitleHintIconPreference itemPayMethod;

  @NonNull
  public final TitleHintPreference itemPrice;

  /**
   * Unlike the other item fields, this one is a plain FrameLayout rather than a
   * TitleHintPreference.
   */
  @NonNull
  public final FrameLayout itemSellerName;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvSellerNameFirst;

  @NonNull
  public final TextView tvSellerNameFull;

  @NonNull
  public final TextView tvTraderType;

  /**
   * Called only from bind after all fourteen lookups returned non-null, so no checks are repeated
   * here.
   */
  private LayoutC2cOrderInfoCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCurrencyIcon, @NonNull TitleHintPreference itemBuyerEmail,
      @NonNull TitleHintPreference itemBuyerName, @NonNull TitleHintPreference itemCreateTime,
      @NonNull TitleHintPreference itemCryptoAmount, @NonNull TitleHintPreference itemFiatAmount,
      @NonNull TitleHintPreference itemOrderNumber, @NonNull TitleHintIconPreference itemPayMethod,
      @NonNull TitleHintPreference itemPrice, @NonNull FrameLayout itemSellerName,
      @NonNull TextView tvOrderType, @NonNull TextView tvSellerNameFirst,
      @NonNull TextView tvSellerNameFull, @NonNull TextView tvTraderType) {
    this.rootView = rootView;
    this.imgCurrencyIcon = imgCurrencyIcon;
    this.itemBuyerEmail = itemBuyerEmail;
    this.itemBuyerName = itemBuyerName;
    this.itemCreateTime = itemCreateTime;
    this.itemCryptoAmount = itemCryptoAmount;
    this.itemFiatAmount = itemFiatAmount;
    this.itemOrderNumber = itemOrderNumber;
    this.itemPayMethod = itemPayMethod;
    this.itemPrice = itemPrice;
    this.itemSellerName = itemSellerName;
    this.tvOrderType = tvOrderType;
    this.tvSellerNameFirst = tvSellerNameFirst;
    this.tvSellerNameFull = tvSellerNameFull;
    this.tvTraderType = tvTraderType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cOrderInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutC2cOrderInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters; attaching is done by
    // the explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_c2c_order_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attaching, so a missing view throws after root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutC2cOrderInfoCardBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its resource name.
    int id;
    // The id is stored before each search, so a break leaves id holding the first view that was
    // not found.
    missingId: {
      id = R.id.img_currency_icon;
      ImageView imgCurrencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrencyIcon == null) {
        break missingId;
      }

      id = R.id.item_buyer_email;
      TitleHintPreference itemBuyerEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyerEmail == null) {
        break missingId;
      }

      id = R.id.item_buyer_name;
      TitleHintPreference itemBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyerName == null) {
        break missingId;
      }

      id = R.id.item_create_time;
      TitleHintPreference itemCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (itemCreateTime == null) {
        break missingId;
      }

      id = R.id.item_crypto_amount;
      TitleHintPreference itemCryptoAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemCryptoAmount == null) {
        break missingId;
      }

      id = R.id.item_fiat_amount;
      TitleHintPreference itemFiatAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemFiatAmount == null) {
        break missingId;
      }

      id = R.id.item_order_number;
      TitleHintPreference itemOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderNumber == null) {
        break missingId;
      }

      // Assigning the lookup result to TitleHintIconPreference is where a view of a different
      // class would throw.
      id = R.id.item_pay_method;
      TitleHintIconPreference itemPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (itemPayMethod == null) {
        break missingId;
      }

      id = R.id.item_price;
      TitleHintPreference itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_seller_name;
      FrameLayout itemSellerName = ViewBindings.findChildViewById(rootView, id);
      if (itemSellerName == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_seller_name_first;
      TextView tvSellerNameFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerNameFirst == null) {
        break missingId;
      }

      id = R.id.tv_seller_name_full;
      TextView tvSellerNameFull = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerNameFull == null) {
        break missingId;
      }

      id = R.id.tv_trader_type;
      TextView tvTraderType = ViewBindings.findChildViewById(rootView, id);
      if (tvTraderType == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast to LinearLayout can still throw if
      // the layout root is another class.
      return new LayoutC2cOrderInfoCardBinding((LinearLayout) rootView, imgCurrencyIcon,
          itemBuyerEmail, itemBuyerName, itemCreateTime, itemCryptoAmount, itemFiatAmount,
          itemOrderNumber, itemPayMethod, itemPrice, itemSellerName, tvOrderType, tvSellerNameFirst,
          tvSellerNameFull, tvTraderType);
    }
    // Converts the id to its full resource name; if item_price were the first missing view, the
    // message would end with a name of the form package:id/item_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
