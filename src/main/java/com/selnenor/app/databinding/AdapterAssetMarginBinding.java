/*
 * Binds one row of the adapter_asset_margin layout, a LinearLayout root showing a currency icon
 * and name with available, debt and total-asset texts. inflate creates the root view and passes it
 * to bind; bind can also be applied to an existing row view. bind resolves the five children in a
 * fixed order and returns a binding only if all are present. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterAssetMarginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availableTv;

  @NonNull
  public final ImageView currencyIv;

  @NonNull
  public final TextView currencyTv;

  @NonNull
  public final TextView debtTv;

  @NonNull
  public final TextView totalAssetTv;

  private AdapterAssetMarginBinding(@NonNull LinearLayout rootView, @NonNull TextView availableTv,
      @NonNull ImageView currencyIv, @NonNull TextView currencyTv, @NonNull TextView debtTv,
      @NonNull TextView totalAssetTv) {
    this.rootView = rootView;
    this.availableTv = availableTv;
    this.currencyIv = currencyIv;
    this.currencyTv = currencyTv;
    this.debtTv = debtTv;
    this.totalAssetTv = totalAssetTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAssetMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAssetMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row root and uses parent only for layout
    // params, so bind gets the row rather than its container.
    View root = inflater.inflate(R.layout.adapter_asset_margin, parent, false);
    // A true attachToParent with a null parent fails at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAssetMarginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // availableTv is checked first, so a layout missing both it and debtTv reports availableTv.
      id = R.id.availableTv;
      TextView availableTv = ViewBindings.findChildViewById(rootView, id);
      if (availableTv == null) {
        break missingId;
      }

      id = R.id.currencyIv;
      ImageView currencyIv = ViewBindings.findChildViewById(rootView, id);
      if (currencyIv == null) {
        break missingId;
      }

      id = R.id.currencyTv;
      TextView currencyTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyTv == null) {
        break missingId;
      }

      id = R.id.debtTv;
      TextView debtTv = ViewBindings.findChildViewById(rootView, id);
      if (debtTv == null) {
        break missingId;
      }

      id = R.id.totalAssetTv;
      TextView totalAssetTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAssetTv == null) {
        break missingId;
      }

      // Reaching here means all five lookups found their views; the root must be a LinearLayout
      // for the cast to succeed.
      return new AdapterAssetMarginBinding((LinearLayout) rootView, availableTv, currencyIv,
          currencyTv, debtTv, totalAssetTv);
    }
    // getResourceName turns the failed id into its full resource name. A missing totalAssetTv, the
    // last lookup, gives a message ending in package:id/totalAssetTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
