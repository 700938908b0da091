/*
 * Binds one row of the adapter_alert_activity_item layout: a RelativeLayout root with a delete
 * image, price and title texts, and a RoundTextView named repeatTv. A caller calls inflate with
 * the list's parent and attachToParent false, or calls bind on an existing row view. Either way
 * bind must find all four children before a binding exists.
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

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterAlertActivityItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteLayout;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final RoundTextView repeatTv;

  @NonNull
  public final TextView titleTv;

  private AdapterAlertActivityItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteLayout, @NonNull TextView priceTv, @NonNull RoundTextView repeatTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.deleteLayout = deleteLayout;
    this.priceTv = priceTv;
    this.repeatTv = repeatTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAlertActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAlertActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row root itself and applies parent's layout
    // params, which a list row needs before it is handed back to its container.
    View root = inflater.inflate(R.layout.adapter_alert_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAlertActivityItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.deleteLayout;
      ImageView deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.repeatTv;
      // The view with this id must be a RoundTextView; if the type differs in the layout, the
      // assignment fails with a ClassCastException rather than returning null.
      RoundTextView repeatTv = ViewBindings.findChildViewById(rootView, id);
      if (repeatTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the item layout's root element must stay a
      // RelativeLayout for this binding to work.
      return new AdapterAlertActivityItemBinding((RelativeLayout) rootView, deleteLayout, priceTv,
          repeatTv, titleTv);
    }
    // id names whichever lookup broke out first, for example R.id.repeatTv if that view is absent
    // while deleteLayout and priceTv were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
