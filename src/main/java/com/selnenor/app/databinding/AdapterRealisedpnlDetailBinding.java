/*
 * Binds the realised-PnL detail row, holding its time and value text views beside the LinearLayout
 * root. inflate builds the row and hands it to bind, which looks up timeTv and then valueTv and
 * throws naming the first one absent, so a returned binding always has both fields set.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class AdapterRealisedpnlDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView valueTv;

  private AdapterRealisedpnlDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView timeTv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.timeTv = timeTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRealisedpnlDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, adding getRoot to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRealisedpnlDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call; attaching happens only in the addView step, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.adapter_realisedpnl_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRealisedpnlDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    missingId: {
      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException.
      return new AdapterRealisedpnlDetailBinding((LinearLayout) rootView, timeTv, valueTv);
    }
    // id holds the ID of timeTv or valueTv, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
