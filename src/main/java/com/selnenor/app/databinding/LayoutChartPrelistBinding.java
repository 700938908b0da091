/*
 * Binds an inflated layout_chart_prelist tree, rooted at a LinearLayout, to eight TextView fields
 * found by id. Both inflate methods end in bind, which looks up each id under the root in turn. It
 * builds the binding when all eight are present and otherwise throws a NullPointerException naming
 * the first one absent.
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

public final class LayoutChartPrelistBinding implements ViewBinding {
  /**
   * Typed as LinearLayout and returned by getRoot; it is the root, not a child lookup, so it gets
   * no id check.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hour1Tv;

  @NonNull
  public final TextView hour2Tv;

  @NonNull
  public final TextView listTimeTv;

  @NonNull
  public final TextView minute1Tv;

  @NonNull
  public final TextView minute2Tv;

  @NonNull
  public final TextView preListSymbolTv;

  @NonNull
  public final TextView second1Tv;

  @NonNull
  public final TextView second2Tv;

  /**
   * The fields are final and set only here, so the view references never change after bind returns
   * the binding.
   */
  private LayoutChartPrelistBinding(@NonNull LinearLayout rootView, @NonNull TextView hour1Tv,
      @NonNull TextView hour2Tv, @NonNull TextView listTimeTv, @NonNull TextView minute1Tv,
      @NonNull TextView minute2Tv, @NonNull TextView preListSymbolTv, @NonNull TextView second1Tv,
      @NonNull TextView second2Tv) {
    this.rootView = rootView;
    this.hour1Tv = hour1Tv;
    this.hour2Tv = hour2Tv;
    this.listTimeTv = listTimeTv;
    this.minute1Tv = minute1Tv;
    this.minute2Tv = minute2Tv;
    this.preListSymbolTv = preListSymbolTv;
    this.second1Tv = second1Tv;
    this.second2Tv = second2Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChartPrelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChartPrelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams here; passing false keeps the return value as
    // the layout's root, which bind needs.
    View root = inflater.inflate(R.layout.layout_chart_prelist, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChartPrelistBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Every id is stored before its lookup; if hour1Tv and hour2Tv are found but listTimeTv is
      // not, id is R.id.listTimeTv at the break, and minute1Tv through second2Tv are never looked
      // up.
      id = R.id.hour1Tv;
      TextView hour1Tv = ViewBindings.findChildViewById(rootView, id);
      if (hour1Tv == null) {
        break missingId;
      }

      id = R.id.hour2Tv;
      TextView hour2Tv = ViewBindings.findChildViewById(rootView, id);
      if (hour2Tv == null) {
        break missingId;
      }

      id = R.id.listTimeTv;
      TextView listTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (listTimeTv == null) {
        break missingId;
      }

      id = R.id.minute1Tv;
      TextView minute1Tv = ViewBindings.findChildViewById(rootView, id);
      if (minute1Tv == null) {
        break missingId;
      }

      id = R.id.minute2Tv;
      TextView minute2Tv = ViewBindings.findChildViewById(rootView, id);
      if (minute2Tv == null) {
        break missingId;
      }

      id = R.id.preListSymbolTv;
      TextView preListSymbolTv = ViewBindings.findChildViewById(rootView, id);
      if (preListSymbolTv == null) {
        break missingId;
      }

      id = R.id.second1Tv;
      TextView second1Tv = ViewBindings.findChildViewById(rootView, id);
      if (second1Tv == null) {
        break missingId;
      }

      id = R.id.second2Tv;
      TextView second2Tv = ViewBindings.findChildViewById(rootView, id);
      if (second2Tv == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new LayoutChartPrelistBinding((LinearLayout) rootView, hour1Tv, hour2Tv, listTimeTv,
          minute1Tv, minute2Tv, preListSymbolTv, second1Tv, second2Tv);
    }
    // The stored id becomes its resource name here, so the message shows a name instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
