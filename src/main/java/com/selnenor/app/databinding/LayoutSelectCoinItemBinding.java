/*
 * Binds a LinearLayout item with two ImageViews and a TextView, all required. Both inflate
 * overloads inflate detached and pass the view to bind, which either returns a binding with every
 * field set or throws for the first id it cannot find.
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

public final class LayoutSelectCoinItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final TextView tvCoin;

  /**
   * Called only from bind after all three lookups succeed.
   */
  private LayoutSelectCoinItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCheck,
      @NonNull ImageView imgCoin, @NonNull TextView tvCoin) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.imgCoin = imgCoin;
    this.tvCoin = tvCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectCoinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectCoinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the item's root; attaching is manual, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_select_coin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectCoinItemBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the first required view that is missing.
    int id;
    // Checks run img_check, img_coin, tv_coin. If img_check is present but img_coin is absent, id
    // stays at R.id.img_coin when the block is left, tv_coin is never searched, and the message
    // names img_coin.
    missingId: {
      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_coin;
      ImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      // Casting last means a root that is not a LinearLayout is caught only once every child
      // exists.
      return new LayoutSelectCoinItemBinding((LinearLayout) rootView, imgCheck, imgCoin, tvCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
