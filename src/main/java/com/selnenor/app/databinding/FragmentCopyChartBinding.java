/*
 * Binds the fragment_copy_chart layout to typed fields, so callers reach its two KolPNLChartView
 * charts, the tv_revenue_* and tv_rol_* RoundTextView selectors and the text labels without
 * repeated id lookups. Both inflate overloads inflate the layout and pass the root to bind. bind
 * can also take a view that was inflated elsewhere. It resolves every required child by id, in a
 * fixed order, and builds the object through the private constructor. All fields are final and set
 * once, and bind throws rather than return a binding with a missing view.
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

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import com.selnenor.app.ui.leaderboard.widget.KolPNLChartView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * for the life of the binding.
 */
public final class FragmentCopyChartBinding implements ViewBinding {
  /**
   * This is the root of the layout. It is kept private and reached through getRoot, whose return
   * type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * kolRevenueChartView and kolTotalChartView share a type but are separate instances, resolved
   * from the distinct ids kolRevenueChartView and kolTotalChartView.
   */
  @NonNull
  public final KolPNLChartView kolRevenueChartView;

  @NonNull
  public final KolPNLChartView kolTotalChartView;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llAllTotal;

  @NonNull
  public final TextView tvRevenue;

  /**
   * tvRevenue30, tvRevenue90 and tvRevenueAll are typed RoundTextView, not TextView.
   * findChildViewById casts to the declared type, so a view of another type under these ids fails
   * with ClassCastException in bind.
   */
  @NonNull
  public final RoundTextView tvRevenue30;

  @NonNull
  public final RoundTextView tvRevenue90;

  @NonNull
  public final RoundTextView tvRevenueAll;

  @NonNull
  public final TextView tvRoe;

  /**
   * The tv_rol_* views follow the same RoundTextView typing as the tv_revenue_* views.
   */
  @NonNull
  public final RoundTextView tvRol30;

  @NonNull
  public final RoundTextView tvRol90;

  @NonNull
  public final RoundTextView tvRolAll;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTotal;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView unitTv;

  private FragmentCopyChartBinding(@NonNull LinearLayout rootView,
      @NonNull KolPNLChartView kolRevenueChartView, @NonNull KolPNLChartView kolTotalChartView,
      @NonNull LinearLayout llAll, @NonNull LinearLayout llAllTotal, @NonNull TextView tvRevenue,
      @NonNull RoundTextView tvRevenue30, @NonNull RoundTextView tvRevenue90,
      @NonNull RoundTextView tvRevenueAll, @NonNull TextView tvRoe, @NonNull RoundTextView tvRol30,
      @NonNull RoundTextView tvRol90, @NonNull RoundTextView tvRolAll, @NonNull TextView tvTime,
      @NonNull TextView tvTimeTotal, @NonNull TextView tvTotal, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.kolRevenueChartView = kolRevenueChartView;
    this.kolTotalChartView = kolTotalChartView;
    this.llAll = llAll;
    this.llAllTotal = llAllTotal;
    this.tvRevenue = tvRevenue;
    this.tvRevenue30 = tvRevenue30;
    this.tvRevenue90 = tvRevenue90;
    this.tvRevenueAll = tvRevenueAll;
    this.tvRoe = tvRoe;
    this.tvRol30 = tvRol30;
    this.tvRol90 = tvRol90;
    this.tvRolAll = tvRolAll;
    this.tvTime = tvTime;
    this.tvTimeTotal = tvTimeTotal;
    this.tvTotal = tvTotal;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload has no parent, so the inflated root takes no layout params from a container and
   * is not attached anywhere.
   */
  @NonNull
  public static FragmentCopyChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCopyChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. Attaching happens below through addView instead. When attachToParent is true, parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_copy_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in the order their fields are declared. The first child that is not
   * found ends the search.
   */
  @NonNull
  public static FragmentCopyChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and lands on the throw, with id still
    // holding the lookup that failed. For example, if tv_roe is absent, the eight lookups before
    // it succeed, id is R.id.tv_roe, and the message names that id.
    missingId: {
      id = R.id.kolRevenueChartView;
      // findChildViewById searches the descendants of rootView's children, not rootView itself, so
      // an id placed on the root would not be matched.
      KolPNLChartView kolRevenueChartView = ViewBindings.findChildViewById(rootView, id);
      if (kolRevenueChartView == null) {
        break missingId;
      }

      id = R.id.kolTotalChartView;
      KolPNLChartView kolTotalChartView = ViewBindings.findChildViewById(rootView, id);
      if (kolTotalChartView == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_all_total;
      LinearLayout llAllTotal = ViewBindings.findChildViewById(rootView, id);
      if (llAllTotal == null) {
        break missingId;
      }

      id = R.id.tv_revenue;
      TextView tvRevenue = ViewBindings.findChildViewById(rootView, id);
      if (tvRevenue == null) {
        break missingId;
      }

      id = R.id.tv_revenue_30;
      RoundTextView tvRevenue30 = ViewBindings.findChildViewById(rootView, id);
      if (tvRevenue30 == null) {
        break missingId;
      }

      id = R.id.tv_revenue_90;
      RoundTextView tvRevenue90 = ViewBindings.findChildViewById(rootView, id);
      if (tvRevenue90 == null) {
        break missingId;
      }

      id = R.id.tv_revenue_all;
      RoundTextView tvRevenueAll = ViewBindings.findChildViewById(rootView, id);
      if (tvRevenueAll == null) {
        break missingId;
      }

      id = R.id.tv_roe;
      TextView tvRoe = ViewBindings.findChildViewById(rootView, id);
      if (tvRoe == null) {
        break missingId;
      }

      id = R.id.tv_rol_30;
      RoundTextView tvRol30 = ViewBindings.findChildViewById(rootView, id);
      if (tvRol30 == null) {
        break missingId;
      }

      id = R.id.tv_rol_90;
      RoundTextView tvRol90 = ViewBindings.findChildViewById(rootView, id);
      if (tvRol90 == null) {
        break missingId;
      }

      id = R.id.tv_rol_all;
      RoundTextView tvRolAll = ViewBindings.findChildViewById(rootView, id);
      if (tvRolAll == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_total;
      TextView tvTimeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTotal == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. Binding a view of any other type fails
      // here with ClassCastException.
      return new FragmentCopyChartBinding((LinearLayout) rootView, kolRevenueChartView,
          kolTotalChartView, llAll, llAllTotal, tvRevenue, tvRevenue30, tvRevenue90, tvRevenueAll,
          tvRoe, tvRol30, tvRol90, tvRolAll, tvTime, tvTimeTotal, tvTotal, unitTv);
    }
    // Turns the numeric id of the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time means a layout that lacks a required view fails at once, instead of
    // leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
