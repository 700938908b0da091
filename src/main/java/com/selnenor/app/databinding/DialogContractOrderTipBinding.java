/*
 * Wraps the views of the dialog_contract_order_tip layout, whose root is a LinearLayout, in one
 * object of final fields. Both inflate overloads inflate the layout and then delegate to bind.
 * bind finds each child by id in a fixed order and, only once all are present, builds the instance
 * through the private constructor. The first missing id ends bind with an exception that names it.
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
import androidx.viewpager.widget.ViewPager;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogContractOrderTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView conditionalTv;

  /**
   * Declared as plain View, so the lookup in bind accepts any view class with this id, unlike the
   * typed fields such as the RoundTextView ones, where a view of a different class fails the cast.
   */
  @NonNull
  public final View firstIndView;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final RoundLinearLayout limitRecommendTipLayout;

  @NonNull
  public final RoundTextView limitTv;

  @NonNull
  public final RoundTextView marketTv;

  @NonNull
  public final TextView orderDescTv;

  @NonNull
  public final TextView priceDescTv;

  @NonNull
  public final View secondIndView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private and reached only from bind after every lookup has succeeded, so each field it sets is
   * non-null.
   */
  private DialogContractOrderTipBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView conditionalTv, @NonNull View firstIndView,
      @NonNull LinearLayout indicatorLayout,
      @NonNull RoundLinearLayout limitRecommendTipLayout, @NonNull RoundTextView limitTv,
      @NonNull RoundTextView marketTv, @NonNull TextView orderDescTv,
      @NonNull TextView priceDescTv, @NonNull View secondIndView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.conditionalTv = conditionalTv;
    this.firstIndView = firstIndView;
    this.indicatorLayout = indicatorLayout;
    this.limitRecommendTipLayout = limitRecommendTipLayout;
    this.limitTv = limitTv;
    this.marketTv = marketTv;
    this.orderDescTv = orderDescTv;
    this.priceDescTv = priceDescTv;
    this.secondIndView = secondIndView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContractOrderTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is forced to false so the returned view is the layout root and not parent, which
   * bind then casts to LinearLayout; parent must be non-null when attachToParent is true, because
   * addView is called on it.
   */
  @NonNull
  public static DialogContractOrderTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_contract_order_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContractOrderTipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id naming the
    // view that was absent; if only limitTv were missing, the message would name limitTv and none
    // of the later views would be looked up.
    missingId: {
      id = R.id.conditionalTv;
      RoundTextView conditionalTv = ViewBindings.findChildViewById(rootView, id);
      if (conditionalTv == null) {
        break missingId;
      }

      id = R.id.firstIndView;
      View firstIndView = ViewBindings.findChildViewById(rootView, id);
      if (firstIndView == null) {
        break missingId;
      }

      id = R.id.indicatorLayout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.limitRecommendTipLayout;
      RoundLinearLayout limitRecommendTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitRecommendTipLayout == null) {
        break missingId;
      }

      id = R.id.limitTv;
      RoundTextView limitTv = ViewBindings.findChildViewById(rootView, id);
      if (limitTv == null) {
        break missingId;
      }

      id = R.id.marketTv;
      RoundTextView marketTv = ViewBindings.findChildViewById(rootView, id);
      if (marketTv == null) {
        break missingId;
      }

      id = R.id.orderDescTv;
      TextView orderDescTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDescTv == null) {
        break missingId;
      }

      id = R.id.priceDescTv;
      TextView priceDescTv = ViewBindings.findChildViewById(rootView, id);
      if (priceDescTv == null) {
        break missingId;
      }

      id = R.id.secondIndView;
      View secondIndView = ViewBindings.findChildViewById(rootView, id);
      if (secondIndView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Checked last, so a missing ViewPager is reported only after the nine earlier lookups have
      // all passed.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast is where the root's class is checked; a root of any other class throws
      // ClassCastException even when every child was found.
      return new DialogContractOrderTipBinding((LinearLayout) rootView, conditionalTv, firstIndView,
          indicatorLayout, limitRecommendTipLayout, limitTv, marketTv, orderDescTv, priceDescTv,
          secondIndView, viewPager);
    }
    // Converts the numeric id into its resource name so the thrown message identifies the absent
    // element by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
