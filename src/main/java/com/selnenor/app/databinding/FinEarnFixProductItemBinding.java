/*
 * Gives typed access to eight child views of the fin_earn_fix_product_item layout, whose root is a
 * RoundLinearLayout: a button, an image, two LinearLayout containers and four text views. The
 * inflate methods build the view tree detached and optionally attach it before bind runs. bind
 * resolves each id in order and constructs the binding only if none is absent; otherwise it throws
 * with the first missing id's name. Its ids share names with those in
 * FinEarnFixPositionItemBinding, but each lookup is scoped to the given root.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class FinEarnFixProductItemBinding implements ViewBinding {
  /**
   * Set from the cast in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubscribe;

  @NonNull
  public final ImageView ivCurrency;

  @NonNull
  public final LinearLayout layoutApy;

  @NonNull
  public final LinearLayout layoutAutoTransfer;

  @NonNull
  public final TextView tvApyCoupon;

  @NonNull
  public final TextView tvApyValue;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvCurrencyName;

  private FinEarnFixProductItemBinding(@NonNull RoundLinearLayout rootView,
      @NonNull MaterialButton btnSubscribe, @NonNull ImageView ivCurrency,
      @NonNull LinearLayout layoutApy, @NonNull LinearLayout layoutAutoTransfer,
      @NonNull TextView tvApyCoupon, @NonNull TextView tvApyValue, @NonNull TextView tvCurrency,
      @NonNull TextView tvCurrencyName) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.ivCurrency = ivCurrency;
    this.layoutApy = layoutApy;
    this.layoutAutoTransfer = layoutAutoTransfer;
    this.tvApyCoupon = tvApyCoupon;
    this.tvApyValue = tvApyValue;
    this.tvCurrency = tvCurrency;
    this.tvCurrencyName = tvCurrencyName;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinEarnFixProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinEarnFixProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout's RoundLinearLayout, not the parent.
    // Attachment, if requested, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.fin_earn_fix_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinEarnFixProductItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.btnSubscribe;
      // The first check: if btnSubscribe is absent, no other lookup runs and the error names it.
      MaterialButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.ivCurrency;
      ImageView ivCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrency == null) {
        break missingId;
      }

      id = R.id.layoutApy;
      LinearLayout layoutApy = ViewBindings.findChildViewById(rootView, id);
      if (layoutApy == null) {
        break missingId;
      }

      id = R.id.layoutAutoTransfer;
      LinearLayout layoutAutoTransfer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoTransfer == null) {
        break missingId;
      }

      id = R.id.tvApyCoupon;
      TextView tvApyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvApyCoupon == null) {
        break missingId;
      }

      id = R.id.tvApyValue;
      TextView tvApyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvApyValue == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvCurrencyName;
      TextView tvCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyName == null) {
        break missingId;
      }

      // All eight lookups succeeded to reach here; the cast fails with ClassCastException if the
      // root is not a RoundLinearLayout.
      return new FinEarnFixProductItemBinding((RoundLinearLayout) rootView, btnSubscribe, ivCurrency,
          layoutApy, layoutAutoTransfer, tvApyCoupon, tvApyValue, tvCurrency, tvCurrencyName);
    }
    // id holds the last assigned value, which is the lookup that found nothing. getResourceName
    // turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
