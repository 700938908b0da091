/*
 * Binds a currency-selection row layout to four typed child views under a RelativeLayout root.
 * Either inflate overload creates the view and passes it to bind. bind resolves each child by id
 * and throws if any is absent, so a returned binding never holds a null field.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutBottomSelectCurrencyItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. This single view is what a caller places into a container; the four
   * public fields are its descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBottomSelectCurrencyIcon;

  @NonNull
  public final ImageView imgBottomSelectCurrencyStatus;

  @NonNull
  public final TextView txtBottomSelectCurrencyName;

  @NonNull
  public final TextView txtDisplay;

  private LayoutBottomSelectCurrencyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBottomSelectCurrencyIcon,
      @NonNull ImageView imgBottomSelectCurrencyStatus,
      @NonNull TextView txtBottomSelectCurrencyName, @NonNull TextView txtDisplay) {
    this.rootView = rootView;
    this.imgBottomSelectCurrencyIcon = imgBottomSelectCurrencyIcon;
    this.imgBottomSelectCurrencyStatus = imgBottomSelectCurrencyStatus;
    this.txtBottomSelectCurrencyName = txtBottomSelectCurrencyName;
    this.txtDisplay = txtDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSelectCurrencyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSelectCurrencyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, and attaching happens only through addView.
    // A null parent with attachToParent true therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_bottom_select_currency_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSelectCurrencyItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it still holds the id of the
    // child that was not found. The checks stop at the first missing child.
    missingId: {
      id = R.id.img_bottom_select_currency_icon;
      ImageView imgBottomSelectCurrencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomSelectCurrencyIcon == null) {
        break missingId;
      }

      id = R.id.img_bottom_select_currency_status;
      ImageView imgBottomSelectCurrencyStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomSelectCurrencyStatus == null) {
        break missingId;
      }

      id = R.id.txt_bottom_select_currency_name;
      TextView txtBottomSelectCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomSelectCurrencyName == null) {
        break missingId;
      }

      id = R.id.txt_display;
      TextView txtDisplay = ViewBindings.findChildViewById(rootView, id);
      if (txtDisplay == null) {
        break missingId;
      }

      // The unchecked cast means a root of another view type throws ClassCastException, but only
      // after all four children have been found.
      return new LayoutBottomSelectCurrencyItemBinding((RelativeLayout) rootView,
          imgBottomSelectCurrencyIcon, imgBottomSelectCurrencyStatus, txtBottomSelectCurrencyName,
          txtDisplay);
    }
    // Turns the failed id into its resource name. For example, if only txt_display is absent, the
    // message ends with that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
