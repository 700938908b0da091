/*
 * Wraps the dialog_pilot_address_detail layout, holding an address text, a chain icon and label,
 * and a copy icon under a LinearLayout root. The inflate overloads build the tree and delegate to
 * bind. bind finds the four children in the order addressTv, chainIv, chainTv, copyIv, and these
 * R.id names match the field names exactly. A missing child stops binding with an exception that
 * names it.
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

public final class DialogPilotAddressDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ImageView chainIv;

  @NonNull
  public final TextView chainTv;

  @NonNull
  public final ImageView copyIv;

  private DialogPilotAddressDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTv, @NonNull ImageView chainIv, @NonNull TextView chainTv,
      @NonNull ImageView copyIv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.chainIv = chainIv;
    this.chainTv = chainTv;
    this.copyIv = copyIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPilotAddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPilotAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pilot_address_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPilotAddressDetailBinding bind(@NonNull View rootView) {
    int id;
    // If only copyIv is absent, the first three lookups pass and id is left as R.id.copyIv at the
    // break. The thrown message then names copyIv.
    missingId: {
      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.chainIv;
      ImageView chainIv = ViewBindings.findChildViewById(rootView, id);
      if (chainIv == null) {
        break missingId;
      }

      id = R.id.chainTv;
      TextView chainTv = ViewBindings.findChildViewById(rootView, id);
      if (chainTv == null) {
        break missingId;
      }

      id = R.id.copyIv;
      ImageView copyIv = ViewBindings.findChildViewById(rootView, id);
      if (copyIv == null) {
        break missingId;
      }

      return new DialogPilotAddressDetailBinding((LinearLayout) rootView, addressTv, chainIv,
          chainTv, copyIv);
    }
    // Throwing here means a layout missing a required view fails as soon as it is bound, not later
    // when a null field is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
