/*
 * Binds the promotion variant of the countdown layout under a LinearLayout root. Its four slots,
 * tvDay, tvHour, tvMin and tvSec, are RoundTextView instead of plain TextView. It shares the ID
 * names used by LayoutEarnCountDownBinding, so each class's bind must receive a root from its own
 * layout.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutEarnCountDownPromotionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RoundTextView tvDay;

  public final RoundTextView tvHour;

  public final RoundTextView tvMin;

  public final RoundTextView tvSec;

  private LayoutEarnCountDownPromotionBinding(LinearLayout rootView, RoundTextView tvDay,
      RoundTextView tvHour, RoundTextView tvMin, RoundTextView tvSec) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvMin = tvMin;
    this.tvSec = tvSec;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutEarnCountDownPromotionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEarnCountDownPromotionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach, so the root is added at most once. That happens by
    // the addView call, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_earn_count_down_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutEarnCountDownPromotionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvDay;
      // A tvDay that exists but is a plain TextView, as in the non-promotion countdown layout,
      // fails this assignment with ClassCastException rather than reaching the missing-view
      // branch.
      RoundTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvHour;
      RoundTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMin;
      RoundTextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tvSec;
      RoundTextView tvSec = ViewBindings.findChildViewById(rootView, id);
      if (tvSec == null) {
        break missingId;
      }

      return new LayoutEarnCountDownPromotionBinding((LinearLayout) rootView, tvDay, tvHour, tvMin,
          tvSec);
    }
    // Because every lookup writes id before checking, this resolves to the view that stopped the
    // search. For example, a missing tvSec gives a message ending in the form package:id/tvSec.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
