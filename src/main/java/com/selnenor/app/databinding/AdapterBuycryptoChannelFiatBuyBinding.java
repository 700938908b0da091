/*
 * Binds the adapter_buycrypto_channel_fiat_buy layout, whose root is a LinearLayout, to eleven
 * child views: three ImageViews, a FrameLayout, a nested LinearLayout and six TextViews. inflate
 * produces the tree and passes it to bind. bind searches for each child by id in declaration order
 * and builds the binding only after every search succeeds. Unlike the FrameLayout-rooted bindings
 * beside it, itemContent here is a separate child found by R.id.item_content, not the root. All
 * fields are final and set once, so the binding stays tied to one inflated tree.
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

import androidx.viewbinding.ViewBindings;

public final class AdapterBuycryptoChannelFiatBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArrowMore;

  @NonNull
  public final ImageView imgFiat;

  @NonNull
  public final ImageView imgSelected;

  /**
   * A child of the root located by R.id.item_content, so it is a different view from getRoot().
   */
  @NonNull
  public final FrameLayout itemContent;

  @NonNull
  public final LinearLayout layoutInsufficient;

  @NonNull
  public final TextView tvBalance;

  /**
   * Filled from the view with id tv_fiat_deposit. The field name and the layout id differ, so
   * search for that id when changing the layout.
   */
  @NonNull
  public final TextView tvEvneLor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnit;

  private AdapterBuycryptoChannelFiatBuyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgArrowMore, @NonNull ImageView imgFiat, @NonNull ImageView imgSelected,
      @NonNull FrameLayout itemContent, @NonNull LinearLayout layoutInsufficient,
      @NonNull TextView tvBalance, @NonNull TextView tvEvneLor, @NonNull TextView tvName,
      @NonNull TextView tvNote, @NonNull TextView tvPrice, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.imgArrowMore = imgArrowMore;
    this.imgFiat = imgFiat;
    this.imgSelected = imgSelected;
    this.itemContent = itemContent;
    this.layoutInsufficient = layoutInsufficient;
    this.tvBalance = tvBalance;
    this.tvEvneLor = tvEvneLor;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvPrice = tvPrice;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBuycryptoChannelFiatBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBuycryptoChannelFiatBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout parameters. The addView below adds the root when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_buycrypto_channel_fiat_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBuycryptoChannelFiatBuyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    // Eleven lookups run in declaration order, from img_arrow_more to tv_unit, and the first null
    // result decides which id the error reports.
    missingId: {
      id = R.id.img_arrow_more;
      ImageView imgArrowMore = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowMore == null) {
        break missingId;
      }

      id = R.id.img_fiat;
      ImageView imgFiat = ViewBindings.findChildViewById(rootView, id);
      if (imgFiat == null) {
        break missingId;
      }

      id = R.id.img_selected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      // itemContent is searched for rather than cast from the root. A layout without item_content
      // therefore fails here with that id in the message, not with a ClassCastException.
      id = R.id.item_content;
      FrameLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.layout_insufficient;
      LinearLayout layoutInsufficient = ViewBindings.findChildViewById(rootView, id);
      if (layoutInsufficient == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      // If this view is absent, the error message names tv_fiat_deposit, the id looked up here,
      // and not the field name.
      id = R.id.tv_fiat_deposit;
      TextView tvEvneLor = ViewBindings.findChildViewById(rootView, id);
      if (tvEvneLor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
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

      // Only the root cast remains. A root that is not a LinearLayout throws ClassCastException
      // here, after all eleven lookups have run.
      return new AdapterBuycryptoChannelFiatBuyBinding((LinearLayout) rootView, imgArrowMore, imgFiat,
          imgSelected, itemContent, layoutInsufficient, tvBalance, tvEvneLor, tvName, tvNote,
          tvPrice, tvUnit);
    }
    // Both lines run only after a break. getResourceName resolves the failing id to its
    // "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
