/*
 * Binds the menu layout, a LinearLayout root with two text views, tvAmount and tvPayments. Inflate
 * creates the root and passes it to bind. Bind resolves both views by id and throws, naming the
 * first one it cannot find, so a returned binding never has a null field.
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

public final class LayoutC2cP2pMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPayments;

  private LayoutC2cP2pMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvPayments) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvPayments = tvPayments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cP2pMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutC2cP2pMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView is called on null and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_c2c_p2p_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutC2cP2pMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the throw below can name the missing view; tv_amount is
    // checked first.
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_payments;
      TextView tvPayments = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayments == null) {
        break missingId;
      }

      // After both lookups succeed, this throws ClassCastException if the root is not a
      // LinearLayout.
      return new LayoutC2cP2pMenuBinding((LinearLayout) rootView, tvAmount, tvPayments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
