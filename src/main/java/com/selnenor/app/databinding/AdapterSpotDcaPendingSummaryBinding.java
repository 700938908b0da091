/*
 * Binds the layout R.layout.adapter_spot_dca_pending_summary, which has a ConstraintLayout root,
 * to its child views. The children are a Barrier, a CustomEmptyView, two LabelValueItemLayout
 * rows, a TextView and one included cycle list item layout. bind resolves the children by id in
 * order. The included subtree is bound through AdapterSpotDcaCycleListItemBinding.bind, so this
 * holder exposes that nested holder and not a plain view. The inflate overloads inflate the layout
 * and then call bind.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

import com.selnenor.app.ui.view.CustomEmptyView;
import com.selnenor.app.ui.widget.view.LabelValueItemLayout;

public final class AdapterSpotDcaPendingSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CustomEmptyView emptyView;

  /**
   * This field holds the nested holder for the included layout, so its six rows are reached as
   * includeCurrent.labelValueAction and so on. Its getRoot is the view found under
   * R.id.includeCurrent.
   */
  @NonNull
  public final AdapterSpotDcaCycleListItemBinding includeCurrent;

  @NonNull
  public final LabelValueItemLayout labelValueCurrentHolding;

  @NonNull
  public final LabelValueItemLayout labelValueLastPrice;

  @NonNull
  public final TextView tvHistoryLabel;

  /**
   * The constructor is private and is called only from bind after every lookup, including the
   * nested bind, has succeeded.
   */
  private AdapterSpotDcaPendingSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull CustomEmptyView emptyView,
      @NonNull AdapterSpotDcaCycleListItemBinding includeCurrent,
      @NonNull LabelValueItemLayout labelValueCurrentHolding,
      @NonNull LabelValueItemLayout labelValueLastPrice, @NonNull TextView tvHistoryLabel) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.emptyView = emptyView;
    this.includeCurrent = includeCurrent;
    this.labelValueCurrentHolding = labelValueCurrentHolding;
    this.labelValueLastPrice = labelValueLastPrice;
    this.tvHistoryLabel = tvHistoryLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSpotDcaPendingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpotDcaPendingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind; the parent, if any,
    // only provides layout params. When attachToParent is true, the parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.adapter_spot_dca_pending_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpotDcaPendingSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Lookups stop at the first absent id; for example, if emptyView is missing, the barrier is
    // found, id is R.id.emptyView at the break, and the include is never examined.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.emptyView;
      CustomEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.includeCurrent;
      // The include is fetched as a plain View because its own binding does the typed lookups and
      // the RoundConstraintLayout cast.
      View includeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (includeCurrent == null) {
        break missingId;
      }
      // If a row inside the include is missing, the nested bind throws with that row's id. In that
      // case id here still holds R.id.includeCurrent but is never reported. The nested bind runs
      // before the remaining outer lookups, so its failure takes precedence over a later missing
      // outer view.
      AdapterSpotDcaCycleListItemBinding binding_includeCurrent = AdapterSpotDcaCycleListItemBinding.bind(includeCurrent);

      id = R.id.labelValueCurrentHolding;
      LabelValueItemLayout labelValueCurrentHolding = ViewBindings.findChildViewById(rootView, id);
      if (labelValueCurrentHolding == null) {
        break missingId;
      }

      id = R.id.labelValueLastPrice;
      LabelValueItemLayout labelValueLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelValueLastPrice == null) {
        break missingId;
      }

      id = R.id.tvHistoryLabel;
      TextView tvHistoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryLabel == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException here.
      return new AdapterSpotDcaPendingSummaryBinding((ConstraintLayout) rootView, barrier,
          emptyView, binding_includeCurrent, labelValueCurrentHolding, labelValueLastPrice,
          tvHistoryLabel);
    }
    // This point is reached only by a break, so id is the first missing outer view;
    // getResourceName supplies its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
