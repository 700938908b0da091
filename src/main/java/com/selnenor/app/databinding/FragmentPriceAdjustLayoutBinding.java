/*
 * Gives typed access to three views of the fragment_price_adjust_layout layout: a MaterialButton,
 * a TradeInputEditView and a SettingSubPreference under a LinearLayout root. inflate creates the
 * tree and hands the root to bind, which checks each id before building the instance, so every
 * public field is non-null.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.settings.widget.SettingSubPreference;
import com.selnenor.app.ui.trade.view.TradeInputEditView;

import androidx.viewbinding.ViewBindings;

public final class FragmentPriceAdjustLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addBtn;

  @NonNull
  public final TradeInputEditView priceEditView;

  @NonNull
  public final SettingSubPreference repeatPref;

  /**
   * Only bind calls this, after all three views were found.
   */
  private FragmentPriceAdjustLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addBtn, @NonNull TradeInputEditView priceEditView,
      @NonNull SettingSubPreference repeatPref) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.priceEditView = priceEditView;
    this.repeatPref = repeatPref;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceAdjustLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at parent.addView with a NullPointerException;
   * the root is added before bind runs, so it stays attached even if bind then throws.
   */
  @NonNull
  public static FragmentPriceAdjustLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_price_adjust_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up addBtn, then priceEditView, then repeatPref; if the first two are present and
   * repeatPref is absent, id holds R.id.repeatPref when the block is left and that name ends up in
   * the message.
   */
  @NonNull
  public static FragmentPriceAdjustLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id left in "id".
    int id;
    missingId: {
      id = R.id.addBtn;
      MaterialButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.priceEditView;
      TradeInputEditView priceEditView = ViewBindings.findChildViewById(rootView, id);
      if (priceEditView == null) {
        break missingId;
      }

      id = R.id.repeatPref;
      SettingSubPreference repeatPref = ViewBindings.findChildViewById(rootView, id);
      if (repeatPref == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws a
      // ClassCastException here.
      return new FragmentPriceAdjustLayoutBinding((LinearLayout) rootView, addBtn, priceEditView,
          repeatPref);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
