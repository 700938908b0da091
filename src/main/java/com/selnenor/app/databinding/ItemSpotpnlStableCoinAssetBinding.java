/*
 * Binds the item_spotpnl_stable_coin_asset layout to typed fields. The flow is inflate then bind:
 * the tree is inflated without attaching, optionally added to the parent, and passed to bind. bind
 * resolves eleven children by id before building the holder. It also exposes the root LinearLayout
 * as the public field root, which holds the same object that getRoot returns. Any absent child
 * stops bind with a NullPointerException naming that id.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.DashTextView;

public final class ItemSpotpnlStableCoinAssetBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public root field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConvert;

  @NonNull
  public final ImageView innovationIv;

  @NonNull
  public final ImageView ivCoinIcon;

  /**
   * bind assigns this from the cast root, not from a lookup, so it can never be reported as
   * missing.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final DashTextView tvAvailableLabel;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final RoundTextView tvEarnEntrance;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final DashTextView tvTotalAmountLabel;

  @NonNull
  public final TextView tvTotalAmountUsd;

  /**
   * bind passes the same object as both rootView and root, so callers can use either getRoot() or
   * the field.
   */
  private ItemSpotpnlStableCoinAssetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConvert, @NonNull ImageView innovationIv,
      @NonNull ImageView ivCoinIcon, @NonNull LinearLayout root, @NonNull View topDivider,
      @NonNull TextView tvAvailable, @NonNull DashTextView tvAvailableLabel,
      @NonNull TextView tvCoinName, @NonNull RoundTextView tvEarnEntrance,
      @NonNull TextView tvTotalAmount, @NonNull DashTextView tvTotalAmountLabel,
      @NonNull TextView tvTotalAmountUsd) {
    this.rootView = rootView;
    this.btnConvert = btnConvert;
    this.innovationIv = innovationIv;
    this.ivCoinIcon = ivCoinIcon;
    this.root = root;
    this.topDivider = topDivider;
    this.tvAvailable = tvAvailable;
    this.tvAvailableLabel = tvAvailableLabel;
    this.tvCoinName = tvCoinName;
    this.tvEarnEntrance = tvEarnEntrance;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountLabel = tvTotalAmountLabel;
    this.tvTotalAmountUsd = tvTotalAmountUsd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpotpnlStableCoinAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpotpnlStableCoinAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; a true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_spotpnl_stable_coin_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpotpnlStableCoinAssetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Lookups run in field order. With both btn_convert and tv_total_amount absent, the break
    // happens at btn_convert, and that id is the one reported.
    missingId: {
      id = R.id.btn_convert;
      MaterialButton btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.innovationIv;
      ImageView innovationIv = ViewBindings.findChildViewById(rootView, id);
      if (innovationIv == null) {
        break missingId;
      }

      id = R.id.iv_coin_icon;
      ImageView ivCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinIcon == null) {
        break missingId;
      }

      // The cast happens in the middle of the lookups. If the root is not a LinearLayout,
      // ClassCastException is thrown even when a later view such as top_divider is also missing,
      // and the missing-view message never appears.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_available_label;
      DashTextView tvAvailableLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableLabel == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_earn_entrance;
      // A view under this id that is not a RoundTextView fails with ClassCastException on
      // assignment rather than reaching the error path.
      RoundTextView tvEarnEntrance = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnEntrance == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_label;
      DashTextView tvTotalAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_usd;
      TextView tvTotalAmountUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountUsd == null) {
        break missingId;
      }

      // All eleven children were found. The root is cast a second time, which cannot fail because
      // the earlier cast already succeeded.
      return new ItemSpotpnlStableCoinAssetBinding((LinearLayout) rootView, btnConvert,
          innovationIv, ivCoinIcon, root, topDivider, tvAvailable, tvAvailableLabel, tvCoinName,
          tvEarnEntrance, tvTotalAmount, tvTotalAmountLabel, tvTotalAmountUsd);
    }
    // The message names the first absent id in package:type/name form, for example
    // com.selnenor.app:id/tv_coin_name.
    String missingId = rootView.getResources().getResourceName(id);
    // No holder exists after this throw, so callers cannot reach partly bound fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
