/*
 * Wraps the views of the spotpnl_dialog_cost_formula layout in one object so callers can reach
 * them through typed fields instead of repeated id lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind resolves six required child views in a fixed order and
 * fails with one exception naming the first id it cannot find. Once built, a binding only holds
 * references and keeps no other state.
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

import com.selnenor.android.runtime.roundRect.RoundFrameLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class SpotpnlDialogCostFormulaBinding implements ViewBinding {
  /**
   * Kept private so the root is exposed only through getRoot; bind fills it from the view it was
   * given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the field below, this comes from a lookup by id and is never null once the constructor
   * has run, because bind returns only after every lookup has succeeded.
   */
  @NonNull
  public final RoundFrameLayout avgCostOption;

  @NonNull
  public final RoundFrameLayout dilutedCostOption;

  @NonNull
  public final TextView tvAvgCostDescription;

  @NonNull
  public final TextView tvAvgCostTitle;

  @NonNull
  public final TextView tvDilutedCostDescription;

  @NonNull
  public final TextView tvDilutedCostTitle;

  private SpotpnlDialogCostFormulaBinding(@NonNull LinearLayout rootView,
      @NonNull RoundFrameLayout avgCostOption, @NonNull RoundFrameLayout dilutedCostOption,
      @NonNull TextView tvAvgCostDescription, @NonNull TextView tvAvgCostTitle,
      @NonNull TextView tvDilutedCostDescription, @NonNull TextView tvDilutedCostTitle) {
    this.rootView = rootView;
    this.avgCostOption = avgCostOption;
    this.dilutedCostOption = dilutedCostOption;
    this.tvAvgCostDescription = tvAvgCostDescription;
    this.tvAvgCostTitle = tvAvgCostTitle;
    this.tvDilutedCostDescription = tvDilutedCostDescription;
    this.tvDilutedCostTitle = tvDilutedCostTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpotpnlDialogCostFormulaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpotpnlDialogCostFormulaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params suited to it, but attachToRoot stays false.
    // With true, LayoutInflater would return the parent instead of the layout's own root, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.spotpnl_dialog_cost_formula, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpotpnlDialogCostFormulaBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was just
    // tried, so the code after the block can report which view was missing. Reaching the return
    // inside means all six views were found.
    missingId: {
      id = R.id.avg_cost_option;
      RoundFrameLayout avgCostOption = (RoundFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (avgCostOption == null) {
        break missingId;
      }

      id = R.id.diluted_cost_option;
      RoundFrameLayout dilutedCostOption = (RoundFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (dilutedCostOption == null) {
        break missingId;
      }

      id = R.id.tv_avg_cost_description;
      TextView tvAvgCostDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvgCostDescription == null) {
        break missingId;
      }

      id = R.id.tv_avg_cost_title;
      TextView tvAvgCostTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvgCostTitle == null) {
        break missingId;
      }

      id = R.id.tv_diluted_cost_description;
      TextView tvDilutedCostDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDilutedCostDescription == null) {
        break missingId;
      }

      id = R.id.tv_diluted_cost_title;
      TextView tvDilutedCostTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDilutedCostTitle == null) {
        break missingId;
      }

      // The root itself is never looked up by id; it must be a LinearLayout, or the cast throws
      // ClassCastException rather than the missing-view exception.
      return new SpotpnlDialogCostFormulaBinding((LinearLayout) rootView, avgCostOption,
          dilutedCostOption, tvAvgCostDescription, tvAvgCostTitle, tvDilutedCostDescription,
          tvDilutedCostTitle);
    }
    // getResourceName turns the int id into a readable name. If diluted_cost_option is absent, id
    // still holds that id, and the message ends with its package:id/diluted_cost_option name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
