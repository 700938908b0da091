/*
 * Binds a wallet coin row, a LinearLayout root with a coin icon and six text views: display name,
 * name, amount, value, deposit and price. inflate builds the tree from the layout resource and
 * passes it to bind. bind looks up the seven children by ID one by one and stops at the first
 * absent one. It calls the private constructor only once all seven are found, so a returned
 * binding has no unset field.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterItemPulseWalletCoinBinding implements ViewBinding {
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

  private AdapterItemPulseWalletCoinBinding(@NonNull LinearLayout rootView,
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
  public static AdapterItemPulseWalletCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemPulseWalletCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does so and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_pulse_wallet_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemPulseWalletCoinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored in id before its search. If the first four views are found and
    // tv_coin_value is not, id holds R.id.tv_coin_value when control leaves the block.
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

      // tv_price is the last lookup, so reaching the constructor means all seven children were
      // found.
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with a different root class throws here.
      return new AdapterItemPulseWalletCoinBinding((LinearLayout) rootView, ivCoinIcon,
          tvCoinDisplayName, tvCoinName, tvCoinNum, tvCoinValue, tvDeposit, tvPrice);
    }
    // The stored ID is resolved to a resource name so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
