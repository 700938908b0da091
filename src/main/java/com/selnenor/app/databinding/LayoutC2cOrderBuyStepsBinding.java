/*
 * Binds the layout_c2c_order_buy_steps layout, a LinearLayout root containing an advertise-terms
 * block and a PayMethodDetailCard, a custom view from the order UI package. inflate builds the
 * tree and hands it to bind. bind resolves the three children by ID in field order and either
 * returns a fully populated binding or throws naming the first absent ID.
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
import com.selnenor.app.ui.c2c.order.PayMethodDetailCard;

import androidx.viewbinding.ViewBindings;

public final class LayoutC2cOrderBuyStepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAdvertiseTerms;

  /**
   * A custom view type: the layout must declare this class, or a subclass of it, under
   * pay_method_detail_card, since the lookup result is assigned to this type.
   */
  @NonNull
  public final PayMethodDetailCard payMethodDetailCard;

  @NonNull
  public final TextView tvAdvertiseTerms;

  private LayoutC2cOrderBuyStepsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAdvertiseTerms,
      @NonNull PayMethodDetailCard payMethodDetailCard, @NonNull TextView tvAdvertiseTerms) {
    this.rootView = rootView;
    this.layoutAdvertiseTerms = layoutAdvertiseTerms;
    this.payMethodDetailCard = payMethodDetailCard;
    this.tvAdvertiseTerms = tvAdvertiseTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cOrderBuyStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutC2cOrderBuyStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so the binding's root is
    // always the inflated LinearLayout; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_c2c_order_buy_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutC2cOrderBuyStepsBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.layout_advertise_terms;
      LinearLayout layoutAdvertiseTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdvertiseTerms == null) {
        break missingId;
      }

      id = R.id.pay_method_detail_card;
      // If the layout declares another view class under this ID, the assignment throws
      // ClassCastException instead of taking the missing-ID path.
      PayMethodDetailCard payMethodDetailCard = ViewBindings.findChildViewById(rootView, id);
      if (payMethodDetailCard == null) {
        break missingId;
      }

      id = R.id.tv_advertise_terms;
      TextView tvAdvertiseTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertiseTerms == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after all three lookups have passed.
      return new LayoutC2cOrderBuyStepsBinding((LinearLayout) rootView, layoutAdvertiseTerms,
          payMethodDetailCard, tvAdvertiseTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
