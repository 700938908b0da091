/*
 * Binds the stragety_dialog_symbol_select layout, whose LinearLayout root holds one required
 * StrategySlideView. inflate creates the tree and bind looks up that single view, throwing if it
 * is absent.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.trade.strategy.StrategySlideView;

import androidx.viewbinding.ViewBindings;

public final class StragetyDialogSymbolSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StrategySlideView strategyView;

  private StragetyDialogSymbolSelectBinding(@NonNull LinearLayout rootView,
      @NonNull StrategySlideView strategyView) {
    this.rootView = rootView;
    this.strategyView = strategyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StragetyDialogSymbolSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StragetyDialogSymbolSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachment is done separately so bind gets the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.stragety_dialog_symbol_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StragetyDialogSymbolSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, any failure always reports the strategyView id.
      id = R.id.strategyView;
      StrategySlideView strategyView = (StrategySlideView) ViewBindings.findChildViewById(rootView, id);
      if (strategyView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the child must be a StrategySlideView, or the cast above
      // throws instead.
      return new StragetyDialogSymbolSelectBinding((LinearLayout) rootView, strategyView);
    }
    // Reached only when strategyView is missing, since that lookup is the only path that breaks
    // out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
