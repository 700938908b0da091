/*
 * Binds layout_pnl_chart: a tip image, a PNLChartView and two text views under a LinearLayout
 * root. inflate hands the new tree to bind. bind resolves each child by id in order and stops at
 * the first gap with a NullPointerException that names it; otherwise it passes all views to the
 * private constructor. The root is stored twice, as rootView and as pnlLayout.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.view.pnl.PNLChartView;

public final class LayoutPnlChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView incomeTipIv;

  @NonNull
  public final PNLChartView pnlChartView;

  /**
   * Same object as the root; it is taken from rootView rather than searched for.
   */
  @NonNull
  public final LinearLayout pnlLayout;

  @NonNull
  public final TextView totalPnlTv;

  @NonNull
  public final TextView totalRoiTv;

  private LayoutPnlChartBinding(@NonNull LinearLayout rootView, @NonNull ImageView incomeTipIv,
      @NonNull PNLChartView pnlChartView, @NonNull LinearLayout pnlLayout,
      @NonNull TextView totalPnlTv, @NonNull TextView totalRoiTv) {
    this.rootView = rootView;
    this.incomeTipIv = incomeTipIv;
    this.pnlChartView = pnlChartView;
    this.pnlLayout = pnlLayout;
    this.totalPnlTv = totalPnlTv;
    this.totalRoiTv = totalRoiTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPnlChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPnlChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent, and the
    // call returns the root itself for bind. A true attachToParent then needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.layout_pnl_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPnlChartBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.incomeTipIv;
      ImageView incomeTipIv = ViewBindings.findChildViewById(rootView, id);
      if (incomeTipIv == null) {
        break missingId;
      }

      id = R.id.pnlChartView;
      PNLChartView pnlChartView = ViewBindings.findChildViewById(rootView, id);
      if (pnlChartView == null) {
        break missingId;
      }

      // Assigned between the lookups from the root directly, so it never sets id and can never
      // trigger the missing-view branch. A root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout pnlLayout = (LinearLayout) rootView;

      id = R.id.totalPnlTv;
      TextView totalPnlTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPnlTv == null) {
        break missingId;
      }

      id = R.id.totalRoiTv;
      TextView totalRoiTv = ViewBindings.findChildViewById(rootView, id);
      if (totalRoiTv == null) {
        break missingId;
      }

      return new LayoutPnlChartBinding((LinearLayout) rootView, incomeTipIv, pnlChartView, pnlLayout,
          totalPnlTv, totalRoiTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
