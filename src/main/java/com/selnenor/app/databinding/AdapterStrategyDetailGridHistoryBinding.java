/*
 * Inflates the grid fill-history row and holds typed references to its LinearLayout root and its
 * three TextViews. Callers either use inflate, which builds the layout and passes the new root to
 * bind, or call bind on a row that already exists. bind looks up each child by ID and creates an
 * instance only when all three are found.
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

/**
 * 策略详情中的网格成交历史条目
 */
public final class AdapterStrategyDetailGridHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filledTimeTv;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TextView profitTv;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so no field of a built
   * instance is null.
   */
  private AdapterStrategyDetailGridHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filledTimeTv, @NonNull TextView moreTv, @NonNull TextView profitTv) {
    this.rootView = rootView;
    this.filledTimeTv = filledTimeTv;
    this.moreTv = moreTv;
    this.profitTv = profitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStrategyDetailGridHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStrategyDetailGridHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params, and
    // returns the row itself rather than the parent, which is what bind needs. Passing true
    // requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.adapter_strategy_detail_grid_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStrategyDetailGridHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before checking the result, so a break leaves id naming the
    // first missing view. For example, if filledTimeTv is found but moreTv is not, the exception
    // names moreTv.
    missingId: {
      id = R.id.filledTimeTv;
      TextView filledTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filledTimeTv == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.profitTv;
      TextView profitTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profitTv == null) {
        break missingId;
      }

      return new AdapterStrategyDetailGridHistoryBinding((LinearLayout) rootView, filledTimeTv,
          moreTv, profitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
