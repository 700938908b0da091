/*
 * Gives typed access to R.layout.layout_c2c_appeal_battle_topcard: its LinearLayout root, a nested
 * LinearLayout and a TextView. inflate builds the tree and hands it to bind, which requires both
 * children and returns a binding only when both were found.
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

public final class LayoutC2cAppealBattleTopcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout child, distinct from the root; getRoot returns the outer one.
   */
  @NonNull
  public final LinearLayout layoutWaitingCs;

  @NonNull
  public final TextView tvTip3;

  private LayoutC2cAppealBattleTopcardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutWaitingCs, @NonNull TextView tvTip3) {
    this.rootView = rootView;
    this.layoutWaitingCs = layoutWaitingCs;
    this.tvTip3 = tvTip3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cAppealBattleTopcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutC2cAppealBattleTopcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here. Attaching happens only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_c2c_appeal_battle_topcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutC2cAppealBattleTopcardBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id reported in the exception below.
    int id;
    missingId: {
      // layout_waiting_cs is checked before tv_tip_3, so if both are absent the message names
      // layout_waiting_cs.
      id = R.id.layout_waiting_cs;
      LinearLayout layoutWaitingCs = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaitingCs == null) {
        break missingId;
      }

      id = R.id.tv_tip_3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the bound root is another view type.
      return new LayoutC2cAppealBattleTopcardBinding((LinearLayout) rootView, layoutWaitingCs,
          tvTip3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
