/*
 * Binds the view tree of layout_contract_price: a root LinearLayout and twelve children, nine
 * TextViews, three AppCompatTextViews and one nested LinearLayout. Both inflate overloads inflate
 * the layout without attaching it, optionally add it to the parent, then hand the root to bind.
 * bind resolves the twelve ids one by one and either returns a fully populated instance or throws
 * a NullPointerException that names the first id it could not find. Callers therefore never
 * receive a half-filled object.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and non-null once an instance exists, so callers can use them
 * without null checks.
 */
public final class LayoutContractPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeRateTv;

  @NonNull
  public final TextView highPriceTv;

  @NonNull
  public final AppCompatTextView highPriceValueTv;

  @NonNull
  public final LinearLayout layoutPriceType;

  @NonNull
  public final TextView lowPriceTv;

  @NonNull
  public final AppCompatTextView lowPriceValueTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView tvPriceSubTitle;

  @NonNull
  public final TextView tvPriceSubValue;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView volumeTv;

  @NonNull
  public final AppCompatTextView volumeValueTv;

  /**
   * Only bind calls this, after it has found every view, so the constructor just stores the
   * references.
   */
  private LayoutContractPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeRateTv, @NonNull TextView highPriceTv,
      @NonNull AppCompatTextView highPriceValueTv, @NonNull LinearLayout layoutPriceType,
      @NonNull TextView lowPriceTv, @NonNull AppCompatTextView lowPriceValueTv,
      @NonNull TextView priceTv, @NonNull TextView tvPriceSubTitle,
      @NonNull TextView tvPriceSubValue, @NonNull TextView tvPriceType, @NonNull TextView volumeTv,
      @NonNull AppCompatTextView volumeValueTv) {
    this.rootView = rootView;
    this.changeRateTv = changeRateTv;
    this.highPriceTv = highPriceTv;
    this.highPriceValueTv = highPriceValueTv;
    this.layoutPriceType = layoutPriceType;
    this.lowPriceTv = lowPriceTv;
    this.lowPriceValueTv = lowPriceValueTv;
    this.priceTv = priceTv;
    this.tvPriceSubTitle = tvPriceSubTitle;
    this.tvPriceSubValue = tvPriceSubValue;
    this.tvPriceType = tvPriceType;
    this.volumeTv = volumeTv;
    this.volumeValueTv = volumeValueTv;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typed more narrowly than the
   * interface's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContractPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContractPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, if requested, happens through addView below so
    // that bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_contract_price, parent, false);
    // A true flag with a null parent fails at addView, so attachToParent must only be true when
    // parent is given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContractPriceBinding bind(@NonNull View rootView) {
    int id;
    // Falling out of this block through break is the only route to the exception below; a full
    // match returns from inside.
    missingId: {
      // Lookups run in the order of the fields, so when several views are missing only the first
      // in this sequence is reported.
      id = R.id.changeRateTv;
      TextView changeRateTv = ViewBindings.findChildViewById(rootView, id);
      if (changeRateTv == null) {
        break missingId;
      }

      id = R.id.highPriceTv;
      TextView highPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (highPriceTv == null) {
        break missingId;
      }

      id = R.id.highPriceValueTv;
      // The found view is cast to the variable's declared type, so a view of another class under
      // this id throws ClassCastException rather than counting as missing.
      AppCompatTextView highPriceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (highPriceValueTv == null) {
        break missingId;
      }

      id = R.id.layoutPriceType;
      LinearLayout layoutPriceType = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceType == null) {
        break missingId;
      }

      id = R.id.lowPriceTv;
      TextView lowPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (lowPriceTv == null) {
        break missingId;
      }

      id = R.id.lowPriceValueTv;
      AppCompatTextView lowPriceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (lowPriceValueTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.tvPriceSubTitle;
      TextView tvPriceSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSubTitle == null) {
        break missingId;
      }

      id = R.id.tvPriceSubValue;
      TextView tvPriceSubValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSubValue == null) {
        break missingId;
      }

      id = R.id.tvPriceType;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.volumeTv;
      TextView volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      id = R.id.volumeValueTv;
      AppCompatTextView volumeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeValueTv == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed; bind does not look up the
      // root by id.
      return new LayoutContractPriceBinding((LinearLayout) rootView, changeRateTv, highPriceTv,
          highPriceValueTv, layoutPriceType, lowPriceTv, lowPriceValueTv, priceTv, tvPriceSubTitle,
          tvPriceSubValue, tvPriceType, volumeTv, volumeValueTv);
    }
    // At this point id still holds the value set just before the failed lookup, so the message
    // points at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
