package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

/**
 * View component for fin_earn_asset_onchain_points_item.xml
 */
public final class FinEarnAssetOnchainPointsItemBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so any other root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  private FinEarnAssetOnchainPointsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code R.layout.fin_earn_asset_onchain_points_item} and returns a new instance of classes implements {@link ViewBinding} bound to the result.
   * @param inflater Used to inflate the layout.
   * @return a new instance of {@code FinEarnAssetOnchainPointsItemBinding}.
   */
  @NonNull
  public static FinEarnAssetOnchainPointsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@code R.layout.fin_earn_asset_onchain_points_item} and returns a new instance of classes implements {@link ViewBinding} bound to the result.
   * @param inflater Used to inflate the layout.
   * @param parent If <code>attachToParent</code> is true, the parent to which the result of this method is added to.
   * @param attachToParent <code>true</code> if the inflated layout should be added to <code>parent</code>, <code>false</code> otherwise.
   * @return a new instance of {@code FinEarnAssetOnchainPointsItemBinding}.
   */
  @NonNull
  public static FinEarnAssetOnchainPointsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    // Attaching is done by the explicit addView, never by the inflater, and the same root is bound
    // either way.
    View root = inflater.inflate(R.layout.fin_earn_asset_onchain_points_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code View} to a new instance of {@link ViewBinding}.
   * @param rootView The view to be bound.
   * @return a new instance of {@code FinEarnAssetOnchainPointsItemBinding}.
   * @throws RuntimeException if the view is missing a child view.
   * @throws NullPointerException if {@code rootView} is null.
   */
  @NonNull
  public static FinEarnAssetOnchainPointsItemBinding bind(@NonNull View rootView) {
    // id is set before the lookup, so a break leaves it naming the missing view for the message
    // below.
    int id;
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // Reached only when tvAmount was found, so the binding never holds a null field.
      return new FinEarnAssetOnchainPointsItemBinding((LinearLayout) rootView, tvAmount);
    }
    // The numeric id is resolved to its package:type/name form so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
