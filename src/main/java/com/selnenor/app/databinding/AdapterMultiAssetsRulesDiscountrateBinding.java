/*
 * Gives typed access to a row layout with two text views under a linear-layout root. Callers
 * either inflate the layout through inflate, which passes the new view to bind, or give an
 * existing view straight to bind. bind resolves both children by id and builds the holder, or
 * throws naming the first id it could not find.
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

public final class AdapterMultiAssetsRulesDiscountrateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currencyTv;

  @NonNull
  public final TextView rateTv;

  private AdapterMultiAssetsRulesDiscountrateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currencyTv, @NonNull TextView rateTv) {
    this.rootView = rootView;
    this.currencyTv = currencyTv;
    this.rateTv = rateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMultiAssetsRulesDiscountrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMultiAssetsRulesDiscountrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets the parent supply layout params for the root without
    // adding it. If attachment is requested it happens next, and then parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_multi_assets_rules_discountrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMultiAssetsRulesDiscountrateBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; on the first miss, id names the missing view.
    int id;
    missingId: {
      id = R.id.currencyTv;
      TextView currencyTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyTv == null) {
        break missingId;
      }

      id = R.id.rateTv;
      TextView rateTv = ViewBindings.findChildViewById(rootView, id);
      if (rateTv == null) {
        break missingId;
      }

      // This cast assumes the layout's top view is a LinearLayout; any other root throws
      // ClassCastException.
      return new AdapterMultiAssetsRulesDiscountrateBinding((LinearLayout) rootView, currencyTv,
          rateTv);
    }
    // Reached only through a break, with id still holding the lookup that returned null. For
    // example, it holds rateTv when currencyTv was found and rateTv was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
