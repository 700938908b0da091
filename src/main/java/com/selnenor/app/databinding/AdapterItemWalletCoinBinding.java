/*
 * Binds one adapter_item_wallet_coin row, a LinearLayout holding an icon and six text views for
 * the coin's names, amount, value, deposit and price. inflate produces the row and passes it to
 * bind. bind looks up the seven children in a fixed order, then either builds the binding or
 * throws with the first missing id.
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

/**
 * Field names are the camelCase forms of the snake_case layout ids, for example iv_coin_icon
 * becomes ivCoinIcon and tv_price becomes tvPrice.
 */
public final class AdapterItemWalletCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoinIcon;

  @NonNull
  public final TextView tvCoinDisplayName;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvCoinValue;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private; bind invokes it only after all seven views were found.
   */
  private AdapterItemWalletCoinBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCoinIcon, @NonNull TextView tvCoinDisplayName,
      @NonNull TextView tvCoinName, @NonNull TextView tvCoinNum, @NonNull TextView tvCoinValue,
      @NonNull TextView tvDeposit, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivCoinIcon = ivCoinIcon;
    this.tvCoinDisplayName = tvCoinDisplayName;
    this.tvCoinName = tvCoinName;
    this.tvCoinNum = tvCoinNum;
    this.tvCoinValue = tvCoinValue;
    this.tvDeposit = tvDeposit;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemWalletCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemWalletCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.adapter_item_wallet_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemWalletCoinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the error path, and the lookups after it never
    // run.
    missingId: {
      id = R.id.iv_coin_icon;
      ImageView ivCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinIcon == null) {
        break missingId;
      }

      id = R.id.tv_coin_display_name;
      TextView tvCoinDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_coin_value;
      TextView tvCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new AdapterItemWalletCoinBinding((LinearLayout) rootView, ivCoinIcon,
          tvCoinDisplayName, tvCoinName, tvCoinNum, tvCoinValue, tvDeposit, tvPrice);
    }
    // If, say, tv_coin_num is missing, id holds that id here and the message names it rather than
    // a later view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
