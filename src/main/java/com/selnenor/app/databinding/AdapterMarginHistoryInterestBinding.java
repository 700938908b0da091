/*
 * Turns the adapter_margin_history_interest layout into a holder with typed references to its
 * LinearLayout root and six TextView children. inflate builds the view tree from the layout and
 * then calls bind, while bind alone wraps a tree that already exists. bind resolves every child in
 * a fixed order and throws on the first one that is absent, so a holder that is returned always
 * has all six views. The fields are final and set only by the private constructor, so each holder
 * stays paired with the single view tree it was built from.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterMarginHistoryInterestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView annualRateTv;

  @NonNull
  public final TextView currencyTv;

  @NonNull
  public final TextView hourlyInterestTv;

  @NonNull
  public final TextView hourlyRateTv;

  /**
   * This view has its own id, separate from currencyTv, so the layout must define both or bind
   * fails.
   */
  @NonNull
  public final TextView interestCurrencyTv;

  @NonNull
  public final TextView timeTv;

  private AdapterMarginHistoryInterestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView annualRateTv, @NonNull TextView currencyTv,
      @NonNull TextView hourlyInterestTv, @NonNull TextView hourlyRateTv,
      @NonNull TextView interestCurrencyTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.annualRateTv = annualRateTv;
    this.currencyTv = currencyTv;
    this.hourlyInterestTv = hourlyInterestTv;
    this.hourlyRateTv = hourlyRateTv;
    this.interestCurrencyTv = interestCurrencyTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMarginHistoryInterestBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent, so the inflated root has no layout params from a container
    // until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMarginHistoryInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; the explicit addView below does
    // that, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_margin_history_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMarginHistoryInterestBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookups run in this order, and id is updated before each one. If both hourlyRateTv and
    // timeTv are absent, the break happens at hourlyRateTv, so only that name appears in the
    // exception.
    missingId: {
      id = R.id.annualRateTv;
      TextView annualRateTv = ViewBindings.findChildViewById(rootView, id);
      if (annualRateTv == null) {
        break missingId;
      }

      id = R.id.currencyTv;
      TextView currencyTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyTv == null) {
        break missingId;
      }

      id = R.id.hourlyInterestTv;
      TextView hourlyInterestTv = ViewBindings.findChildViewById(rootView, id);
      if (hourlyInterestTv == null) {
        break missingId;
      }

      id = R.id.hourlyRateTv;
      TextView hourlyRateTv = ViewBindings.findChildViewById(rootView, id);
      if (hourlyRateTv == null) {
        break missingId;
      }

      id = R.id.interestCurrencyTv;
      TextView interestCurrencyTv = ViewBindings.findChildViewById(rootView, id);
      if (interestCurrencyTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A root that is not a LinearLayout
      // therefore throws ClassCastException, not the missing-view exception.
      return new AdapterMarginHistoryInterestBinding((LinearLayout) rootView, annualRateTv,
          currencyTv, hourlyInterestTv, hourlyRateTv, interestCurrencyTv, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
