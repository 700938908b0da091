/*
 * Binds the layout_spot_coin_select_item layout, rooted at a LinearLayout, to one ImageView and
 * three TextViews. inflate builds the tree and bind looks the four views up by id. A binding is
 * returned only when all four are present; otherwise a NullPointerException names the first
 * missing id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutSpotCoinSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCoinIcon;

  @NonNull
  public final TextView txtCoinAmount;

  @NonNull
  public final TextView txtCoinName;

  @NonNull
  public final TextView txtUsdValue;

  /**
   * Called only from bind, once all four views have been found.
   */
  private LayoutSpotCoinSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCoinIcon, @NonNull TextView txtCoinAmount, @NonNull TextView txtCoinName,
      @NonNull TextView txtUsdValue) {
    this.rootView = rootView;
    this.imgCoinIcon = imgCoinIcon;
    this.txtCoinAmount = txtCoinAmount;
    this.txtCoinName = txtCoinName;
    this.txtUsdValue = txtUsdValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpotCoinSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static LayoutSpotCoinSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item's own root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.layout_spot_coin_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Field names are the camel-case forms of the snake_case ids, for example img_coin_icon becomes
   * imgCoinIcon.
   */
  @NonNull
  public static LayoutSpotCoinSelectItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If txt_coin_name is the first view not found, id still holds R.id.txt_coin_name when the
    // block exits, and that name is reported.
    missingId: {
      id = R.id.img_coin_icon;
      ImageView imgCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCoinIcon == null) {
        break missingId;
      }

      id = R.id.txt_coin_amount;
      TextView txtCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCoinAmount == null) {
        break missingId;
      }

      id = R.id.txt_coin_name;
      TextView txtCoinName = ViewBindings.findChildViewById(rootView, id);
      if (txtCoinName == null) {
        break missingId;
      }

      id = R.id.txt_usd_value;
      TextView txtUsdValue = ViewBindings.findChildViewById(rootView, id);
      if (txtUsdValue == null) {
        break missingId;
      }

      return new LayoutSpotCoinSelectItemBinding((LinearLayout) rootView, imgCoinIcon,
          txtCoinAmount, txtCoinName, txtUsdValue);
    }
    // Turns the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
