/*
 * Holds typed references to the root FrameLayout of layout_fiat_withdrawal_category_page and
 * fourteen views found inside it by resource id. An instance comes from inflate, which inflates
 * the layout and hands the root to bind, or from bind directly on a view inflated elsewhere. bind
 * looks up each id in a fixed order and builds the object only once all fourteen are found, so
 * every public field is non-null after construction. A missing id aborts with a
 * NullPointerException naming that id, and a root that is not a FrameLayout fails the cast in
 * bind.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.selnenor.app.R;

import com.selnenor.app.ui.trade.fiat.LegendPrivacyView;

import androidx.viewbinding.ViewBindings;

public final class LayoutFiatWithdrawalCategoryPageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind's cast is what guarantees it is a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView balanceMax;

  @NonNull
  public final MaterialButton bottomBtn;

  @NonNull
  public final LinearLayout bottomChannelComparation;

  @NonNull
  public final ImageView imgCurrency;

  @NonNull
  public final TextInputEditText inputAmount;

  @NonNull
  public final LinearLayout layoutBalanceInfo;

  @NonNull
  public final LinearLayout layoutCurrency;

  /**
   * Only the RecyclerView instance is bound here; no adapter is attached, so the caller must
   * supply one before items appear.
   */
  @NonNull
  public final RecyclerView methodsRecyclerView;

  /**
   * Typed as LegendPrivacyView, so the view under privacy_view must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LegendPrivacyView privacyView;

  @NonNull
  public final TextView tvAmountWarn;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvChannelComp;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvNotesContent;

  /**
   * Private, so instances only come from bind, which has already checked every argument against
   * null.
   */
  private LayoutFiatWithdrawalCategoryPageBinding(@NonNull FrameLayout rootView,
      @NonNull TextView balanceMax, @NonNull MaterialButton bottomBtn,
      @NonNull LinearLayout bottomChannelComparation, @NonNull ImageView imgCurrency,
      @NonNull TextInputEditText inputAmount, @NonNull LinearLayout layoutBalanceInfo,
      @NonNull LinearLayout layoutCurrency, @NonNull RecyclerView methodsRecyclerView,
      @NonNull LegendPrivacyView privacyView, @NonNull TextView tvAmountWarn,
      @NonNull TextView tvAvailable, @NonNull TextView tvChannelComp, @NonNull TextView tvCurrency,
      @NonNull TextView tvNotesContent) {
    this.rootView = rootView;
    this.balanceMax = balanceMax;
    this.bottomBtn = bottomBtn;
    this.bottomChannelComparation = bottomChannelComparation;
    this.imgCurrency = imgCurrency;
    this.inputAmount = inputAmount;
    this.layoutBalanceInfo = layoutBalanceInfo;
    this.layoutCurrency = layoutCurrency;
    this.methodsRecyclerView = methodsRecyclerView;
    this.privacyView = privacyView;
    this.tvAmountWarn = tvAmountWarn;
    this.tvAvailable = tvAvailable;
    this.tvChannelComp = tvChannelComp;
    this.tvCurrency = tvCurrency;
    this.tvNotesContent = tvNotesContent;
  }

  /**
   * The covariant FrameLayout return type lets callers use FrameLayout methods on the root without
   * casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes in the XML produce no LayoutParams until the
   * caller adds the view to a container.
   */
  @NonNull
  public static LayoutFiatWithdrawalCategoryPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; passing true with a null parent makes
   * parent.addView throw NullPointerException.
   */
  @NonNull
  public static LayoutFiatWithdrawalCategoryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to the
    // parent while still returning the layout's own root, which bind needs; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.layout_fiat_withdrawal_category_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: each id is looked up among its descendants, and a
   * root of another type throws ClassCastException at the final cast.
   */
  @NonNull
  public static LayoutFiatWithdrawalCategoryPageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // The lookup order decides which id is reported when several are missing: a tree lacking both
    // balance_max and tv_currency reports balance_max.
    missingId: {
      id = R.id.balance_max;
      TextView balanceMax = ViewBindings.findChildViewById(rootView, id);
      if (balanceMax == null) {
        break missingId;
      }

      id = R.id.bottom_btn;
      MaterialButton bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.bottom_channel_comparation;
      LinearLayout bottomChannelComparation = ViewBindings.findChildViewById(rootView, id);
      if (bottomChannelComparation == null) {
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

      id = R.id.layout_balance_info;
      LinearLayout layoutBalanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalanceInfo == null) {
        break missingId;
      }

      // The resource id keeps a double underscore, layout__currency, while the field name drops
      // it; renaming the id in the XML without changing this constant stops this line from
      // compiling.
      id = R.id.layout__currency;
      LinearLayout layoutCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrency == null) {
        break missingId;
      }

      id = R.id.methods_recycler_view;
      RecyclerView methodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (methodsRecyclerView == null) {
        break missingId;
      }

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

      id = R.id.tv_available;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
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

      id = R.id.tv_notes_content;
      TextView tvNotesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesContent == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new LayoutFiatWithdrawalCategoryPageBinding((FrameLayout) rootView, balanceMax,
          bottomBtn, bottomChannelComparation, imgCurrency, inputAmount, layoutBalanceInfo,
          layoutCurrency, methodsRecyclerView, privacyView, tvAmountWarn, tvAvailable,
          tvChannelComp, tvCurrency, tvNotesContent);
    }
    // getResourceName gives the full name in package:type/entry form, ending in id/balance_max for
    // the first lookup, so the message names the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
