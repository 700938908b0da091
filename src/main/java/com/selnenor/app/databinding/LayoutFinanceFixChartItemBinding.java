/*
 * Gives typed access to the layout_finance_fix_chart_item layout, a RelativeLayout root with a
 * plain View and a TextView. inflate builds the tree and hands its root to bind. bind checks both
 * ids and throws, naming the id, when either is absent, so a returned binding always holds both
 * views.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutFinanceFixChartItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any view class under that id is accepted.
   */
  @NonNull
  public final View chartView;

  @NonNull
  public final TextView valueTv;

  private LayoutFinanceFixChartItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View chartView, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFinanceFixChartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFinanceFixChartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens through addView when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_finance_fix_chart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFinanceFixChartItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.chartView;
      View chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      return new LayoutFinanceFixChartItemBinding((RelativeLayout) rootView, chartView, valueTv);
    }
    // Example: if chartView is found but valueTv is not, id is R.id.valueTv and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
