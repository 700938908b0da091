/*
 * Holds typed references to the views of the activity_usrmodel_contract layout, whose root must be
 * a LinearLayout. Both inflate overloads end in bind, the only way to build an instance. bind
 * looks up every required child by id in a fixed order. It then either passes them all to the
 * private constructor or throws, naming the first id it could not find. Callers therefore get an
 * object whose public view fields are all set together and never reassigned, with the top-level
 * view reached through getRoot.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.asset.widget.HotProductCard;

/**
 * Instances are immutable holders: every view is resolved once in bind, so reading a field later
 * does no lookup.
 */
public final class ActivityUsrmodelContractBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout so
   * callers can use it as one without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout botTradeLayout;

  @NonNull
  public final TextView botTradeValueTv;

  @NonNull
  public final TextView btnMoreProducts;

  @NonNull
  public final MaterialButton btnTransferIn;

  @NonNull
  public final MaterialButton btnTransferOut;

  @NonNull
  public final ImageView coinIv;

  @NonNull
  public final TextView coinNameTv;

  @NonNull
  public final LinearLayout collateralLayout;

  @NonNull
  public final TextView collateralTv;

  @NonNull
  public final FrameLayout zalmeVikLayout;

  @NonNull
  public final TextView zalmeVikValueTv;

  @NonNull
  public final LinearLayout debtLayout;

  @NonNull
  public final LinearLayout debtLimitLayout;

  @NonNull
  public final ImageView debtLimitTipIv;

  @NonNull
  public final TextView debtLimitTv;

  @NonNull
  public final ImageView debtTipIv;

  @NonNull
  public final TextView debtTv;

  @NonNull
  public final ImageView historyIv;

  /**
   * Typed as the app's HotProductCard widget; if the view carrying hot_product is some other
   * class, bind fails with a cast error when it assigns the lookup result.
   */
  @NonNull
  public final HotProductCard hotProduct;

  @NonNull
  public final LinearLayout layoutHotProduct;

  @NonNull
  public final MaterialButton repayBtn;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvBonusExpiredInfo;

  @NonNull
  public final TextView tvOrderPosition;

  @NonNull
  public final TextView tvTotalAsset;

  @NonNull
  public final TextView tvTotalAssetSpecial;

  @NonNull
  public final TextView tvTotalPnl;

  @NonNull
  public final TextView tvTotalPnlSpecial;

  /**
   * Private so that only bind creates instances, after it has checked every argument for null; the
   * constructor itself only stores them.
   */
  private ActivityUsrmodelContractBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull FrameLayout botTradeLayout, @NonNull TextView botTradeValueTv,
      @NonNull TextView btnMoreProducts, @NonNull MaterialButton btnTransferIn,
      @NonNull MaterialButton btnTransferOut, @NonNull ImageView coinIv,
      @NonNull TextView coinNameTv, @NonNull LinearLayout collateralLayout,
      @NonNull TextView collateralTv, @NonNull FrameLayout zalmeVikLayout,
      @NonNull TextView zalmeVikValueTv, @NonNull LinearLayout debtLayout,
      @NonNull LinearLayout debtLimitLayout, @NonNull ImageView debtLimitTipIv,
      @NonNull TextView debtLimitTv, @NonNull ImageView debtTipIv, @NonNull TextView debtTv,
      @NonNull ImageView historyIv, @NonNull HotProductCard hotProduct,
      @NonNull LinearLayout layoutHotProduct, @NonNull MaterialButton repayBtn,
      @NonNull TextView tvAvailable, @NonNull TextView tvBalance, @NonNull TextView tvBonus,
      @NonNull TextView tvBonusExpiredInfo, @NonNull TextView tvOrderPosition,
      @NonNull TextView tvTotalAsset, @NonNull TextView tvTotalAssetSpecial,
      @NonNull TextView tvTotalPnl, @NonNull TextView tvTotalPnlSpecial) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.botTradeLayout = botTradeLayout;
    this.botTradeValueTv = botTradeValueTv;
    this.btnMoreProducts = btnMoreProducts;
    this.btnTransferIn = btnTransferIn;
    this.btnTransferOut = btnTransferOut;
    this.coinIv = coinIv;
    this.coinNameTv = coinNameTv;
    this.collateralLayout = collateralLayout;
    this.collateralTv = collateralTv;
    this.zalmeVikLayout = zalmeVikLayout;
    this.zalmeVikValueTv = zalmeVikValueTv;
    this.debtLayout = debtLayout;
    this.debtLimitLayout = debtLimitLayout;
    this.debtLimitTipIv = debtLimitTipIv;
    this.debtLimitTv = debtLimitTv;
    this.debtTipIv = debtTipIv;
    this.debtTv = debtTv;
    this.historyIv = historyIv;
    this.hotProduct = hotProduct;
    this.layoutHotProduct = layoutHotProduct;
    this.repayBtn = repayBtn;
    this.tvAvailable = tvAvailable;
    this.tvBalance = tvBalance;
    this.tvBonus = tvBonus;
    this.tvBonusExpiredInfo = tvBonusExpiredInfo;
    this.tvOrderPosition = tvOrderPosition;
    this.tvTotalAsset = tvTotalAsset;
    this.tvTotalAssetSpecial = tvTotalAssetSpecial;
    this.tvTotalPnl = tvTotalPnl;
    this.tvTotalPnlSpecial = tvTotalPnlSpecial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root's layout params are not built for any
   * parent and the caller places the returned root itself.
   */
  @NonNull
  public static ActivityUsrmodelContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static ActivityUsrmodelContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent without
    // attaching. If inflate attached, it would return parent instead of the layout's own root, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_usrmodel_contract, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException, before bind
      // runs.
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing the exception is thrown while
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the first one that returns null stops the rest. For example,
   * if backIv is found but botTradeLayout is not, the block is left with id equal to
   * R.id.botTradeLayout, and the message names that resource even if later ids are missing too.
   */
  @NonNull
  public static ActivityUsrmodelContractBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call while id still
    // holds the failing resource, so a single throw site after the block serves every lookup.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.botTradeLayout;
      FrameLayout botTradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (botTradeLayout == null) {
        break missingId;
      }

      id = R.id.botTradeValueTv;
      TextView botTradeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (botTradeValueTv == null) {
        break missingId;
      }

      // Ids in the layout mix naming styles, such as btn_more_products next to backIv, while the
      // fields are camelCase either way; search the layout by the id exactly as written in these
      // lines.
      id = R.id.btn_more_products;
      TextView btnMoreProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreProducts == null) {
        break missingId;
      }

      id = R.id.btn_transfer_in;
      MaterialButton btnTransferIn = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferIn == null) {
        break missingId;
      }

      id = R.id.btn_transfer_out;
      MaterialButton btnTransferOut = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferOut == null) {
        break missingId;
      }

      id = R.id.coinIv;
      ImageView coinIv = ViewBindings.findChildViewById(rootView, id);
      if (coinIv == null) {
        break missingId;
      }

      id = R.id.coinNameTv;
      TextView coinNameTv = ViewBindings.findChildViewById(rootView, id);
      if (coinNameTv == null) {
        break missingId;
      }

      id = R.id.collateralLayout;
      LinearLayout collateralLayout = ViewBindings.findChildViewById(rootView, id);
      if (collateralLayout == null) {
        break missingId;
      }

      id = R.id.collateralTv;
      TextView collateralTv = ViewBindings.findChildViewById(rootView, id);
      if (collateralTv == null) {
        break missingId;
      }

      id = R.id.zalmeVikLayout;
      FrameLayout zalmeVikLayout = ViewBindings.findChildViewById(rootView, id);
      if (zalmeVikLayout == null) {
        break missingId;
      }

      id = R.id.zalmeVikValueTv;
      TextView zalmeVikValueTv = ViewBindings.findChildViewById(rootView, id);
      if (zalmeVikValueTv == null) {
        break missingId;
      }

      id = R.id.debtLayout;
      LinearLayout debtLayout = ViewBindings.findChildViewById(rootView, id);
      if (debtLayout == null) {
        break missingId;
      }

      id = R.id.debtLimitLayout;
      LinearLayout debtLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (debtLimitLayout == null) {
        break missingId;
      }

      id = R.id.debtLimitTipIv;
      ImageView debtLimitTipIv = ViewBindings.findChildViewById(rootView, id);
      if (debtLimitTipIv == null) {
        break missingId;
      }

      id = R.id.debtLimitTv;
      TextView debtLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (debtLimitTv == null) {
        break missingId;
      }

      id = R.id.debtTipIv;
      ImageView debtTipIv = ViewBindings.findChildViewById(rootView, id);
      if (debtTipIv == null) {
        break missingId;
      }

      id = R.id.debtTv;
      TextView debtTv = ViewBindings.findChildViewById(rootView, id);
      if (debtTv == null) {
        break missingId;
      }

      id = R.id.historyIv;
      ImageView historyIv = ViewBindings.findChildViewById(rootView, id);
      if (historyIv == null) {
        break missingId;
      }

      id = R.id.hot_product;
      HotProductCard hotProduct = ViewBindings.findChildViewById(rootView, id);
      if (hotProduct == null) {
        break missingId;
      }

      id = R.id.layout_hot_product;
      LinearLayout layoutHotProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutHotProduct == null) {
        break missingId;
      }

      id = R.id.repayBtn;
      MaterialButton repayBtn = ViewBindings.findChildViewById(rootView, id);
      if (repayBtn == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_bonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tv_bonus_expired_info;
      TextView tvBonusExpiredInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusExpiredInfo == null) {
        break missingId;
      }

      id = R.id.tv_order_position;
      TextView tvOrderPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPosition == null) {
        break missingId;
      }

      id = R.id.tv_total_asset;
      TextView tvTotalAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAsset == null) {
        break missingId;
      }

      id = R.id.tv_total_asset_special;
      TextView tvTotalAssetSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAssetSpecial == null) {
        break missingId;
      }

      id = R.id.tv_total_pnl;
      TextView tvTotalPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPnl == null) {
        break missingId;
      }

      id = R.id.tv_total_pnl_special;
      TextView tvTotalPnlSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPnlSpecial == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. If the root tag became another type,
      // this line would throw ClassCastException, and only after all child lookups had succeeded.
      return new ActivityUsrmodelContractBinding((LinearLayout) rootView, backIv, botTradeLayout,
          botTradeValueTv, btnMoreProducts, btnTransferIn, btnTransferOut, coinIv, coinNameTv,
          collateralLayout, collateralTv, zalmeVikLayout, zalmeVikValueTv, debtLayout,
          debtLimitLayout, debtLimitTipIv, debtLimitTv, debtTipIv, debtTv, historyIv, hotProduct,
          layoutHotProduct, repayBtn, tvAvailable, tvBalance, tvBonus, tvBonusExpiredInfo,
          tvOrderPosition, tvTotalAsset, tvTotalAssetSpecial, tvTotalPnl, tvTotalPnlSpecial);
    }
    // getResourceName turns the numeric id held in id into a readable name of the form
    // package:id/entry, so the message shows which view was missing, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null means a caller never receives a binding with some
    // view fields left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
