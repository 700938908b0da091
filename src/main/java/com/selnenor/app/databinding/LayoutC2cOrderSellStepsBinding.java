/*
 * Holds direct references to the three child views of the sell-steps layout, one of them the app's
 * PayMethodDetailCard. Both inflate overloads end in bind, which looks the three views up by id in
 * order. It then casts the root to LinearLayout and builds the instance only when every view was
 * found.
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

public final class LayoutC2cOrderSellStepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAdvertiseTerms;

  /**
   * Typed as PayMethodDetailCard, so the view at pay_method_detail_card must be that class or bind
   * throws a ClassCastException.
   */
  @NonNull
  public final PayMethodDetailCard payMethodDetailCard;

  @NonNull
  public final TextView tvAdvertiseTerms;

  private LayoutC2cOrderSellStepsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAdvertiseTerms, @NonNull PayMethodDetailCard payMethodDetailCard,
      @NonNull TextView tvAdvertiseTerms) {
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
  public static LayoutC2cOrderSellStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutC2cOrderSellStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters; the addView below
    // attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_c2c_order_sell_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutC2cOrderSellStepsBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its resource name.
    int id;
    // Setting id before each search lets a break report exactly the first view that was not found.
    missingId: {
      id = R.id.layout_advertise_terms;
      LinearLayout layoutAdvertiseTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdvertiseTerms == null) {
        break missingId;
      }

      id = R.id.pay_method_detail_card;
      PayMethodDetailCard payMethodDetailCard = ViewBindings.findChildViewById(rootView, id);
      if (payMethodDetailCard == null) {
        break missingId;
      }

      id = R.id.tv_advertise_terms;
      TextView tvAdvertiseTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertiseTerms == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast throws if the layout root is
      // not a LinearLayout.
      return new LayoutC2cOrderSellStepsBinding((LinearLayout) rootView, layoutAdvertiseTerms,
          payMethodDetailCard, tvAdvertiseTerms);
    }
    // If tv_advertise_terms were missing, the message would end with a name of the form
    // package:id/tv_advertise_terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
