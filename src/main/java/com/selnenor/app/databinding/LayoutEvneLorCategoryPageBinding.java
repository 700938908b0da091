/*
 * Gives typed access to the views of the layout_fiat_deposit_category_page layout: an amount input
 * with its warning text, currency and fiat balance rows, a fiat account list, a methods
 * RecyclerView, a LegendPrivacyView, and the bottom button and channel comparison area. The
 * inflate overloads create the FrameLayout-rooted tree and pass it to bind. bind looks up all
 * fourteen ids in a fixed order and builds the holder only when every one is present; otherwise it
 * throws with the name of the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.fiat.LegendPrivacyView;

public final class LayoutEvneLorCategoryPageBinding implements ViewBinding {
  /**
   * Root of the page; getRoot returns it as a FrameLayout, the type bind casts it to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton bottomBtn;

  @NonNull
  public final LinearLayout bottomChannelComparation;

  /**
   * Typed as TextView; bind resolves btnBuyCrypto with that type, so the field offers only
   * TextView methods.
   */
  @NonNull
  public final TextView btnBuyCrypto;

  @NonNull
  public final ImageView btnExpandFiatWallet;

  @NonNull
  public final LinearLayout fiatAccountList;

  @NonNull
  public final ImageView imgCurrency;

  @NonNull
  public final TextInputEditText inputAmount;

  @NonNull
  public final RoundLinearLayout layoutCurrency;

  @NonNull
  public final RoundLinearLayout layoutFiatBalance;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView methodsRecyclerView;

  @NonNull
  public final LegendPrivacyView privacyView;

  @NonNull
  public final TextView tvAmountWarn;

  @NonNull
  public final TextView tvChannelComp;

  @NonNull
  public final TextView tvCurrency;

  /**
   * Private constructor: bind is the only caller, after each of the fourteen lookups has
   * succeeded.
   */
  private LayoutEvneLorCategoryPageBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton bottomBtn, @NonNull LinearLayout bottomChannelComparation,
      @NonNull TextView btnBuyCrypto, @NonNull ImageView btnExpandFiatWallet,
      @NonNull LinearLayout fiatAccountList, @NonNull ImageView imgCurrency,
      @NonNull TextInputEditText inputAmount, @NonNull RoundLinearLayout layoutCurrency,
      @NonNull RoundLinearLayout layoutFiatBalance, @NonNull RecyclerView methodsRecyclerView,
      @NonNull LegendPrivacyView privacyView, @NonNull TextView tvAmountWarn,
      @NonNull TextView tvChannelComp, @NonNull TextView tvCurrency) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.bottomChannelComparation = bottomChannelComparation;
    this.btnBuyCrypto = btnBuyCrypto;
    this.btnExpandFiatWallet = btnExpandFiatWallet;
    this.fiatAccountList = fiatAccountList;
    this.imgCurrency = imgCurrency;
    this.inputAmount = inputAmount;
    this.layoutCurrency = layoutCurrency;
    this.layoutFiatBalance = layoutFiatBalance;
    this.methodsRecyclerView = methodsRecyclerView;
    this.privacyView = privacyView;
    this.tvAmountWarn = tvAmountWarn;
    this.tvChannelComp = tvChannelComp;
    this.tvCurrency = tvCurrency;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEvneLorCategoryPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEvneLorCategoryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates layout_fiat_deposit_category_page; parent only supplies layout params, since
    // attaching is done below.
    View root = inflater.inflate(R.layout.layout_fiat_deposit_category_page, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEvneLorCategoryPageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    // The lookups follow field declaration order from bottomBtn to tv_currency, so the reported id
    // is the earliest missing one in that order.
    missingId: {
      id = R.id.bottomBtn;
      MaterialButton bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.bottom_channel_comparation;
      LinearLayout bottomChannelComparation = ViewBindings.findChildViewById(rootView, id);
      if (bottomChannelComparation == null) {
        break missingId;
      }

      id = R.id.btnBuyCrypto;
      TextView btnBuyCrypto = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyCrypto == null) {
        break missingId;
      }

      id = R.id.btnExpandFiatWallet;
      ImageView btnExpandFiatWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandFiatWallet == null) {
        break missingId;
      }

      id = R.id.fiatAccountList;
      LinearLayout fiatAccountList = ViewBindings.findChildViewById(rootView, id);
      if (fiatAccountList == null) {
        break missingId;
      }

      id = R.id.img_currency;
      ImageView imgCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrency == null) {
        break missingId;
      }

      id = R.id.input_amount;
      TextInputEditText inputAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputAmount == null) {
        break missingId;
      }

      // The id is layout__currency with a double underscore while the field is layoutCurrency;
      // R.id.layout__currency must stay in step with the id in the layout XML.
      id = R.id.layout__currency;
      RoundLinearLayout layoutCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrency == null) {
        break missingId;
      }

      id = R.id.layoutFiatBalance;
      RoundLinearLayout layoutFiatBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutFiatBalance == null) {
        break missingId;
      }

      id = R.id.methods_recycler_view;
      RecyclerView methodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (methodsRecyclerView == null) {
        break missingId;
      }

      // findChildViewById returns a generic type that is assigned unchecked, so if the view under
      // privacy_view is not a LegendPrivacyView, this assignment throws ClassCastException.
      id = R.id.privacy_view;
      LegendPrivacyView privacyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyView == null) {
        break missingId;
      }

      id = R.id.tv_amount_warn;
      TextView tvAmountWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountWarn == null) {
        break missingId;
      }

      id = R.id.tv_channel_comp;
      TextView tvChannelComp = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelComp == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout root; once all lookups are done, the holder is built
      // with the views in constructor order.
      return new LayoutEvneLorCategoryPageBinding((FrameLayout) rootView, bottomBtn,
          bottomChannelComparation, btnBuyCrypto, btnExpandFiatWallet, fiatAccountList, imgCurrency,
          inputAmount, layoutCurrency, layoutFiatBalance, methodsRecyclerView, privacyView,
          tvAmountWarn, tvChannelComp, tvCurrency);
    }
    // Example: if tv_amount_warn were absent, id holds R.id.tv_amount_warn and the message ends
    // with the resource name id/tv_amount_warn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
