/*
 * Binds the item_spotpnl_rank_symbol layout, a LinearLayout row holding two AutoFitTextView texts
 * and a PnlIndicatorView, to typed fields. inflate builds the tree and hands it to bind, which
 * finds the three children by id in field order and only then constructs the holder, so every
 * field is non-null. A missing child ends in a NullPointerException naming its id, and a root that
 * is not a LinearLayout ends in a ClassCastException.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.funds.spot.widget.PnlIndicatorView;
import com.selnenor.app.ui.widget.AutoFitTextView;

public final class ItemSpotpnlRankSymbolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoFitTextView tvName;

  @NonNull
  public final AutoFitTextView tvPnl;

  @NonNull
  public final PnlIndicatorView viewIndicator;

  private ItemSpotpnlRankSymbolBinding(@NonNull LinearLayout rootView,
      @NonNull AutoFitTextView tvName, @NonNull AutoFitTextView tvPnl,
      @NonNull PnlIndicatorView viewIndicator) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvPnl = tvPnl;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpotpnlRankSymbolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpotpnlRankSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_spotpnl_rank_symbol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpotpnlRankSymbolBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // If tv_name and view_indicator are both absent, id still holds tv_name's value at the jump,
    // so only the first gap in lookup order is reported.
    missingId: {
      id = R.id.tv_name;
      AutoFitTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pnl;
      AutoFitTextView tvPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvPnl == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      PnlIndicatorView viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed.
      return new ItemSpotpnlRankSymbolBinding((LinearLayout) rootView, tvName, tvPnl,
          viewIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
