/*
 * Wraps the adapter_stake_vesting_history layout. bind resolves five TextViews and one
 * LinearLayout child, totalAmountLayout, under the LinearLayout root, and passes them to the
 * private constructor. Both inflate overloads inflate the layout and then call bind. Every
 * instance therefore holds six non-null child references plus the root.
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

public final class AdapterStakeVestingHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView inVestingTv;

  @NonNull
  public final TextView sourceTv;

  /**
   * This LinearLayout is distinct from the root. getRoot returns rootView, not this one.
   */
  @NonNull
  public final LinearLayout totalAmountLayout;

  @NonNull
  public final TextView totalAmountTv;

  @NonNull
  public final TextView vestedTv;

  private AdapterStakeVestingHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateTv, @NonNull TextView inVestingTv, @NonNull TextView sourceTv,
      @NonNull LinearLayout totalAmountLayout, @NonNull TextView totalAmountTv,
      @NonNull TextView vestedTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.inVestingTv = inVestingTv;
    this.sourceTv = sourceTv;
    this.totalAmountLayout = totalAmountLayout;
    this.totalAmountTv = totalAmountTv;
    this.vestedTv = vestedTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStakeVestingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStakeVestingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root reaches bind. Manual attaching below
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_stake_vesting_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStakeVestingHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.inVestingTv;
      TextView inVestingTv = ViewBindings.findChildViewById(rootView, id);
      if (inVestingTv == null) {
        break missingId;
      }

      id = R.id.sourceTv;
      TextView sourceTv = ViewBindings.findChildViewById(rootView, id);
      if (sourceTv == null) {
        break missingId;
      }

      id = R.id.totalAmountLayout;
      // Typed as LinearLayout, so a view with this id but another type throws ClassCastException
      // here rather than reaching the missing-id report.
      LinearLayout totalAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountLayout == null) {
        break missingId;
      }

      id = R.id.totalAmountTv;
      TextView totalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTv == null) {
        break missingId;
      }

      id = R.id.vestedTv;
      TextView vestedTv = ViewBindings.findChildViewById(rootView, id);
      if (vestedTv == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. The cast requires rootView itself to be a
      // LinearLayout.
      return new AdapterStakeVestingHistoryBinding((LinearLayout) rootView, dateTv, inVestingTv,
          sourceTv, totalAmountLayout, totalAmountTv, vestedTv);
    }
    // id is the last lookup tried. For example, if dateTv is absent, no further lookup runs and
    // the message names dateTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
