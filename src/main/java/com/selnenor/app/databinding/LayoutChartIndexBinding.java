/*
 * Binds an inflated layout_chart_index tree, rooted at a HorizontalScrollView, to nine
 * ChartIndexRowItem fields found by id. Both inflate methods end in bind. bind looks the nine ids
 * up in the constructor's parameter order and builds the binding only when none is null. The root
 * has no field besides rootView, so getRoot is the only way to reach it.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.view.ChartIndexRowItem;

import androidx.viewbinding.ViewBindings;

public final class LayoutChartIndexBinding implements ViewBinding {
  /**
   * Held typed as HorizontalScrollView and returned as that type by getRoot, so callers need no
   * cast to use it as a scroll view.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ChartIndexRowItem bollTv;

  @NonNull
  public final ChartIndexRowItem emaTv;

  @NonNull
  public final ChartIndexRowItem kdjTv;

  @NonNull
  public final ChartIndexRowItem maTv;

  @NonNull
  public final ChartIndexRowItem macdTv;

  @NonNull
  public final ChartIndexRowItem markTv;

  @NonNull
  public final ChartIndexRowItem rsiTv;

  @NonNull
  public final ChartIndexRowItem volTv;

  @NonNull
  public final ChartIndexRowItem wrTv;

  private LayoutChartIndexBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ChartIndexRowItem bollTv, @NonNull ChartIndexRowItem emaTv,
      @NonNull ChartIndexRowItem kdjTv, @NonNull ChartIndexRowItem maTv,
      @NonNull ChartIndexRowItem macdTv, @NonNull ChartIndexRowItem markTv,
      @NonNull ChartIndexRowItem rsiTv, @NonNull ChartIndexRowItem volTv,
      @NonNull ChartIndexRowItem wrTv) {
    this.rootView = rootView;
    this.bollTv = bollTv;
    this.emaTv = emaTv;
    this.kdjTv = kdjTv;
    this.maTv = maTv;
    this.macdTv = macdTv;
    this.markTv = markTv;
    this.rsiTv = rsiTv;
    this.volTv = volTv;
    this.wrTv = wrTv;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChartIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with a null parent, the root's LayoutParams are not built from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChartIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout's root; attaching, when asked,
    // is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_chart_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById is generic, so a view of the wrong class under one of these ids fails with
   * ClassCastException at its assignment rather than with the missing-id exception.
   */
  @NonNull
  public static LayoutChartIndexBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // id is set before each lookup, so at a break it names the failing view; e.g. with bollTv
      // and emaTv present and kdjTv absent, id ends as R.id.kdjTv, and the six lookups after it
      // are skipped.
      id = R.id.bollTv;
      ChartIndexRowItem bollTv = ViewBindings.findChildViewById(rootView, id);
      if (bollTv == null) {
        break missingId;
      }

      id = R.id.emaTv;
      ChartIndexRowItem emaTv = ViewBindings.findChildViewById(rootView, id);
      if (emaTv == null) {
        break missingId;
      }

      id = R.id.kdjTv;
      ChartIndexRowItem kdjTv = ViewBindings.findChildViewById(rootView, id);
      if (kdjTv == null) {
        break missingId;
      }

      id = R.id.maTv;
      ChartIndexRowItem maTv = ViewBindings.findChildViewById(rootView, id);
      if (maTv == null) {
        break missingId;
      }

      id = R.id.macdTv;
      ChartIndexRowItem macdTv = ViewBindings.findChildViewById(rootView, id);
      if (macdTv == null) {
        break missingId;
      }

      id = R.id.markTv;
      ChartIndexRowItem markTv = ViewBindings.findChildViewById(rootView, id);
      if (markTv == null) {
        break missingId;
      }

      id = R.id.rsiTv;
      ChartIndexRowItem rsiTv = ViewBindings.findChildViewById(rootView, id);
      if (rsiTv == null) {
        break missingId;
      }

      id = R.id.volTv;
      ChartIndexRowItem volTv = ViewBindings.findChildViewById(rootView, id);
      if (volTv == null) {
        break missingId;
      }

      id = R.id.wrTv;
      ChartIndexRowItem wrTv = ViewBindings.findChildViewById(rootView, id);
      if (wrTv == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups; a root of the wrong type throws
      // ClassCastException instead of the missing-id exception.
      return new LayoutChartIndexBinding((HorizontalScrollView) rootView, bollTv, emaTv, kdjTv,
          maTv, macdTv, markTv, rsiTv, volTv, wrTv);
    }
    // Runs only after a break; getResourceName turns the stored id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
