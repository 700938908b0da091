/*
 * Binds the countdown layout: four text views named tvDay, tvHour, tvMin and tvSec under a
 * LinearLayout root. Both inflate overloads route into bind. bind returns a fully populated
 * instance or throws for the first absent view, so callers can set the four texts without null
 * checks.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutEarnCountDownBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvDay;

  public final TextView tvHour;

  public final TextView tvMin;

  public final TextView tvSec;

  private LayoutEarnCountDownBinding(LinearLayout rootView, TextView tvDay, TextView tvHour,
      TextView tvMin, TextView tvSec) {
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

  public static LayoutEarnCountDownBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEarnCountDownBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach is passed as false so that parent only shapes the layout parameters. The explicit
    // addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_earn_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks tvDay, tvHour, tvMin and tvSec in that order, and the first null ends the search. If
   * only tvMin is absent, tvDay and tvHour are found, tvSec is never looked up, and the exception
   * names tvMin.
   */
  public static LayoutEarnCountDownBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMin;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tvSec;
      TextView tvSec = ViewBindings.findChildViewById(rootView, id);
      if (tvSec == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast with ClassCastException
      // after all four lookups succeeded.
      return new LayoutEarnCountDownBinding((LinearLayout) rootView, tvDay, tvHour, tvMin, tvSec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
