/*
 * Binds the two RoundTextView children tvArith and tvGeo of the dialog_strategy_grid_mode layout,
 * whose root is a LinearLayout. inflate creates the view tree and passes it to bind. bind returns
 * a binding only when both ids are found under the root; otherwise it throws, naming the first one
 * missing.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogStrategyGridModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView tvArith;

  @NonNull
  public final RoundTextView tvGeo;

  private DialogStrategyGridModeBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView tvArith, @NonNull RoundTextView tvGeo) {
    this.rootView = rootView;
    this.tvArith = tvArith;
    this.tvGeo = tvGeo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStrategyGridModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStrategyGridModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_strategy_grid_mode, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The root is added only after
      // inflation so that bind gets the layout root rather than parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStrategyGridModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvArith;
      RoundTextView tvArith = ViewBindings.findChildViewById(rootView, id);
      if (tvArith == null) {
        break missingId;
      }

      id = R.id.tvGeo;
      RoundTextView tvGeo = ViewBindings.findChildViewById(rootView, id);
      if (tvGeo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, and tvArith and tvGeo must be
      // passed in the constructor's order.
      return new DialogStrategyGridModeBinding((LinearLayout) rootView, tvArith, tvGeo);
    }
    // With tvArith present and tvGeo absent, id still holds R.id.tvGeo here, so the message names
    // the tvGeo resource. If tvArith is absent, tvGeo is never looked up at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
