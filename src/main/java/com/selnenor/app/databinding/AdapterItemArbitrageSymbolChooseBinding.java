/*
 * Binds the arbitrage symbol-choice row, a ConstraintLayout root with a symbol image, an APR
 * label, countdown and funding texts, a rounded stable badge and a title. Inflation from the
 * layout resource flows into bind, which resolves all six children by ID in a fixed order. The
 * private constructor runs only after every lookup succeeds, so each public field refers to a
 * found view. A failure at any step skips the remaining lookups and throws.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterItemArbitrageSymbolChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSymbol;

  @NonNull
  public final AppCompatTextView tvApr;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvFunding;

  @NonNull
  public final RoundTextView tvStable;

  @NonNull
  public final TextView tvTitle;

  private AdapterItemArbitrageSymbolChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSymbol, @NonNull AppCompatTextView tvApr,
      @NonNull TextView tvCountDown, @NonNull TextView tvFunding,
      @NonNull RoundTextView tvStable, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSymbol = ivSymbol;
    this.tvApr = tvApr;
    this.tvCountDown = tvCountDown;
    this.tvFunding = tvFunding;
    this.tvStable = tvStable;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemArbitrageSymbolChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the row is built detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemArbitrageSymbolChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attachment to the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_arbitrage_symbol_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemArbitrageSymbolChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being searched, so on a break it names that view; with ivSymbol and
    // tvApr found but tvCountDown missing, the error reports tvCountDown.
    missingId: {
      id = R.id.ivSymbol;
      ImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbol == null) {
        break missingId;
      }

      id = R.id.tvApr;
      // The view with this ID must be an AppCompatTextView or a subclass; a plain TextView here
      // fails the implicit cast rather than returning null.
      AppCompatTextView tvApr = ViewBindings.findChildViewById(rootView, id);
      if (tvApr == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvFunding;
      TextView tvFunding = ViewBindings.findChildViewById(rootView, id);
      if (tvFunding == null) {
        break missingId;
      }

      id = R.id.tvStable;
      // The same implicit cast applies to RoundTextView for the stable badge.
      RoundTextView tvStable = ViewBindings.findChildViewById(rootView, id);
      if (tvStable == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterItemArbitrageSymbolChooseBinding((ConstraintLayout) rootView, ivSymbol,
          tvApr, tvCountDown, tvFunding, tvStable, tvTitle);
    }
    // Only the first missing ID is reported, turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
