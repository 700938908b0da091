/*
 * Gives typed access to the views of the layout_finance_fix_chart layout: a LinearLayout root
 * holding four TextViews and two LinearLayouts. Both inflate overloads build the tree and pass its
 * root to bind, which can also be called on a tree built elsewhere. bind looks up every required
 * id in a fixed order and constructs the object only when all six resolve, so an instance never
 * holds a null view. The first id that fails ends the lookup with an exception naming it.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutFinanceFixChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView apyValueTv;

  @NonNull
  public final LinearLayout chartLayout;

  @NonNull
  public final TextView currencyTv;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView titleTv;

  private LayoutFinanceFixChartBinding(@NonNull LinearLayout rootView, @NonNull TextView apyValueTv,
      @NonNull LinearLayout chartLayout, @NonNull TextView currencyTv, @NonNull TextView resultTv,
      @NonNull LinearLayout timeLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.apyValueTv = apyValueTv;
    this.chartLayout = chartLayout;
    this.currencyTv = currencyTv;
    this.resultTv = resultTv;
    this.timeLayout = timeLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFinanceFixChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFinanceFixChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent shape the root's layout params, and
    // the add is done separately. If attachToParent is true while parent is null, the call fails
    // at parent.addView.
    View root = inflater.inflate(R.layout.layout_finance_fix_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFinanceFixChartBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still set to the id
    // that failed.
    missingId: {
      id = R.id.apyValueTv;
      TextView apyValueTv = ViewBindings.findChildViewById(rootView, id);
      if (apyValueTv == null) {
        break missingId;
      }

      id = R.id.chartLayout;
      LinearLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      id = R.id.currencyTv;
      TextView currencyTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyTv == null) {
        break missingId;
      }

      id = R.id.resultTv;
      TextView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Casting fails if the layout's root is not a LinearLayout.
      return new LayoutFinanceFixChartBinding((LinearLayout) rootView, apyValueTv, chartLayout,
          currencyTv, resultTv, timeLayout, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
