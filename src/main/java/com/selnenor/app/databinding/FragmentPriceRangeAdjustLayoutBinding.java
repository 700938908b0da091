/*
 * Gives typed access to four views of the fragment_price_range_adjust_layout layout under a
 * LinearLayout root: a MaterialButton, a SelnenorSeekbar, a TradeInputEditView and a
 * SettingSubPreference. inflate builds the view tree and passes it to bind, which must find every
 * id before the private constructor runs; bind can also be used on a root inflated elsewhere.
 * Fields are final and set once.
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
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;

import androidx.viewbinding.ViewBindings;

public final class FragmentPriceRangeAdjustLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addBtn;

  /**
   * Bound from the snake-case id price_change_seekbar, unlike its camel-case neighbours addBtn and
   * priceEditView.
   */
  @NonNull
  public final SelnenorSeekbar priceChangeSeekbar;

  @NonNull
  public final TradeInputEditView priceEditView;

  @NonNull
  public final SettingSubPreference repeatPref;

  /**
   * Reached only from bind; arguments arrive already checked for null.
   */
  private FragmentPriceRangeAdjustLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addBtn, @NonNull SelnenorSeekbar priceChangeSeekbar,
      @NonNull TradeInputEditView priceEditView, @NonNull SettingSubPreference repeatPref) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.priceChangeSeekbar = priceChangeSeekbar;
    this.priceEditView = priceEditView;
    this.repeatPref = repeatPref;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root carries no parent layout params.
   */
  @NonNull
  public static FragmentPriceRangeAdjustLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceRangeAdjustLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // bind needs in order to find the four views beneath it.
    View root = inflater.inflate(R.layout.fragment_price_range_adjust_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The four lookups run in field order; the first null result leaves its id in id and skips the
   * rest, so later views are never looked up.
   */
  @NonNull
  public static FragmentPriceRangeAdjustLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id left in "id".
    int id;
    missingId: {
      id = R.id.addBtn;
      MaterialButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.price_change_seekbar;
      SelnenorSeekbar priceChangeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (priceChangeSeekbar == null) {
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

      return new FragmentPriceRangeAdjustLayoutBinding((LinearLayout) rootView, addBtn,
          priceChangeSeekbar, priceEditView, repeatPref);
    }
    // A layout missing price_change_seekbar is reported here by its resource name, not by the
    // integer stored in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
