/*
 * Binds the item_spotpnl_asset_coin layout to typed fields. The inflate overloads build the view
 * tree from that layout and pass its root to bind. bind looks up each required child by id and
 * hands all of them to the private constructor. Callers either inflate a new tree or call bind on
 * one already inflated, then read the public final fields or getRoot. The holder keeps no state
 * beyond these references, which never change after construction, and bind throws rather than
 * returning a holder with gaps, so every field is non-null.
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

public final class ItemSpotpnlAssetCoinBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, typed as LinearLayout because bind casts the root it receives
   * to that class; getRoot returns this reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConvert;

  @NonNull
  public final MaterialButton btnTrade;

  @NonNull
  public final ImageView innovationIv;

  @NonNull
  public final LinearLayout itemDilutedCostTitle;

  @NonNull
  public final ImageView ivCoinIcon;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final DashTextView tvAvailableLabel;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvDilutedCost;

  @NonNull
  public final DashTextView tvDilutedCostLabel;

  @NonNull
  public final RoundTextView tvEarnEntrance;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final DashTextView tvTotalAmountLabel;

  @NonNull
  public final TextView tvTotalAmountUsd;

  @NonNull
  public final TextView tvTotalPnl;

  @NonNull
  public final DashTextView tvTotalPnlLabel;

  @NonNull
  public final TextView tvTotalPnlUsd;

  @NonNull
  public final TextView tvTotalRoi;

  @NonNull
  public final DashTextView tvTotalRoiLabel;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores each
   * reference as given and checks nothing itself.
   */
  private ItemSpotpnlAssetCoinBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnConvert,
      @NonNull MaterialButton btnTrade, @NonNull ImageView innovationIv,
      @NonNull LinearLayout itemDilutedCostTitle, @NonNull ImageView ivCoinIcon,
      @NonNull View topDivider, @NonNull TextView tvAvailable, @NonNull DashTextView tvAvailableLabel,
      @NonNull TextView tvCoinName, @NonNull TextView tvDilutedCost,
      @NonNull DashTextView tvDilutedCostLabel, @NonNull RoundTextView tvEarnEntrance,
      @NonNull TextView tvTotalAmount, @NonNull DashTextView tvTotalAmountLabel,
      @NonNull TextView tvTotalAmountUsd, @NonNull TextView tvTotalPnl,
      @NonNull DashTextView tvTotalPnlLabel, @NonNull TextView tvTotalPnlUsd,
      @NonNull TextView tvTotalRoi, @NonNull DashTextView tvTotalRoiLabel) {
    this.rootView = rootView;
    this.btnConvert = btnConvert;
    this.btnTrade = btnTrade;
    this.innovationIv = innovationIv;
    this.itemDilutedCostTitle = itemDilutedCostTitle;
    this.ivCoinIcon = ivCoinIcon;
    this.topDivider = topDivider;
    this.tvAvailable = tvAvailable;
    this.tvAvailableLabel = tvAvailableLabel;
    this.tvCoinName = tvCoinName;
    this.tvDilutedCost = tvDilutedCost;
    this.tvDilutedCostLabel = tvDilutedCostLabel;
    this.tvEarnEntrance = tvEarnEntrance;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountLabel = tvTotalAmountLabel;
    this.tvTotalAmountUsd = tvTotalAmountUsd;
    this.tvTotalPnl = tvTotalPnl;
    this.tvTotalPnlLabel = tvTotalPnlLabel;
    this.tvTotalPnlUsd = tvTotalPnlUsd;
    this.tvTotalRoi = tvTotalRoi;
    this.tvTotalRoiLabel = tvTotalRoiLabel;
  }

  /**
   * Returns the same LinearLayout that bind was given, narrowed from the View type that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes are not turned into
   * layout params; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static ItemSpotpnlAssetCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpotpnlAssetCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left to the next step, so attachToParent set to true needs a non-null parent or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_spotpnl_asset_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the tree was attached, so a missing view fails here after the root
    // may already sit inside parent.
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; otherwise the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ItemSpotpnlAssetCoinBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error path,
    // carrying the id set just before it. Lookups run in field-name order, so if both btn_trade
    // and tv_coin_name are absent, the message names btn_trade because it is checked first.
    missingId: {
      id = R.id.btn_convert;
      // A view of another class under this id fails with ClassCastException on assignment, not
      // with the missing-view message.
      MaterialButton btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.btn_trade;
      MaterialButton btnTrade = ViewBindings.findChildViewById(rootView, id);
      if (btnTrade == null) {
        break missingId;
      }

      id = R.id.innovationIv;
      ImageView innovationIv = ViewBindings.findChildViewById(rootView, id);
      if (innovationIv == null) {
        break missingId;
      }

      id = R.id.item_diluted_cost_title;
      LinearLayout itemDilutedCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDilutedCostTitle == null) {
        break missingId;
      }

      id = R.id.iv_coin_icon;
      ImageView ivCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinIcon == null) {
        break missingId;
      }

      id = R.id.top_divider;
      // Typed only as View, so a view of any class with this id satisfies the lookup.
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

      id = R.id.tv_diluted_cost;
      TextView tvDilutedCost = ViewBindings.findChildViewById(rootView, id);
      if (tvDilutedCost == null) {
        break missingId;
      }

      id = R.id.tv_diluted_cost_label;
      DashTextView tvDilutedCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDilutedCostLabel == null) {
        break missingId;
      }

      id = R.id.tv_earn_entrance;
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

      id = R.id.tv_total_pnl;
      TextView tvTotalPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPnl == null) {
        break missingId;
      }

      id = R.id.tv_total_pnl_label;
      DashTextView tvTotalPnlLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPnlLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_pnl_usd;
      TextView tvTotalPnlUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPnlUsd == null) {
        break missingId;
      }

      id = R.id.tv_total_roi;
      TextView tvTotalRoi = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRoi == null) {
        break missingId;
      }

      id = R.id.tv_total_roi_label;
      DashTextView tvTotalRoiLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRoiLabel == null) {
        break missingId;
      }

      // Reached only when all 20 children were found. The root cast happens here, after the
      // lookups, so a missing view is reported before a wrong root type would be.
      return new ItemSpotpnlAssetCoinBinding((LinearLayout) rootView, btnConvert, btnTrade,
          innovationIv, itemDilutedCostTitle, ivCoinIcon, topDivider, tvAvailable,
          tvAvailableLabel, tvCoinName, tvDilutedCost, tvDilutedCostLabel, tvEarnEntrance,
          tvTotalAmount, tvTotalAmountLabel, tvTotalAmountUsd, tvTotalPnl, tvTotalPnlLabel,
          tvTotalPnlUsd, tvTotalRoi, tvTotalRoiLabel);
    }
    // getResourceName yields the package:type/name form, for example com.selnenor.app:id/btn_trade,
    // so the message names the layout id rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind without a holder, so callers never receive a partly bound object and see only the
    // first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
