/*
 * Wraps the adapter_strategy_arb_list layout, binding three TextViews under a LinearLayout root.
 * inflate creates the tree and calls bind, which checks each child in field order and builds the
 * instance only when all three exist. The fields then stay fixed for the life of the binding.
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

public final class AdapterStrategyArbListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filledTimeTv;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TextView profitTv;

  private AdapterStrategyArbListBinding(@NonNull LinearLayout rootView,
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
  public static AdapterStrategyArbListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStrategyArbListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout root as the value passed to bind. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_strategy_arb_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStrategyArbListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.filledTimeTv;
      TextView filledTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (filledTimeTv == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.profitTv;
      TextView profitTv = ViewBindings.findChildViewById(rootView, id);
      if (profitTv == null) {
        break missingId;
      }

      // This is the only success path out of the labeled block, and the cast requires the root to
      // be a LinearLayout.
      return new AdapterStrategyArbListBinding((LinearLayout) rootView, filledTimeTv, moreTv,
          profitTv);
    }
    // For example, with filledTimeTv present and moreTv missing, id equals R.id.moreTv here and
    // profitTv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
