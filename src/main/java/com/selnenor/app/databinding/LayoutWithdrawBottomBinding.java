/*
 * Gives typed access to the four views of the layout_withdraw_bottom layout: a button, a
 * LinearLayout and two text views, under a LinearLayout root. LayoutWithdrawBaseBinding calls bind
 * on its bottomSection view, and this class can also inflate the layout itself. bind looks up all
 * four ids in order and throws a NullPointerException naming the first one missing, so a returned
 * binding has every field set.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutWithdrawBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnWithdraw;

  @NonNull
  public final LinearLayout layoutFeesValue;

  @NonNull
  public final TextView tvBottomFee;

  @NonNull
  public final TextView tvBottomReceive;

  private LayoutWithdrawBottomBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnWithdraw, @NonNull LinearLayout layoutFeesValue,
      @NonNull TextView tvBottomFee, @NonNull TextView tvBottomReceive) {
    this.rootView = rootView;
    this.btnWithdraw = btnWithdraw;
    this.layoutFeesValue = layoutFeesValue;
    this.tvBottomFee = tvBottomFee;
    this.tvBottomReceive = tvBottomReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWithdrawBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes have no params to go into and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWithdrawBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is this layout's root, which bind
    // requires, rather than the parent.
    View root = inflater.inflate(R.layout.layout_withdraw_bottom, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWithdrawBottomBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // When this bind runs nested inside LayoutWithdrawBaseBinding.bind, a miss here is what that
    // caller reports, with an id from this layout.
    missingId: {
      id = R.id.btnWithdraw;
      MaterialButton btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.layoutFeesValue;
      LinearLayout layoutFeesValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeesValue == null) {
        break missingId;
      }

      id = R.id.tvBottomFee;
      TextView tvBottomFee = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomFee == null) {
        break missingId;
      }

      id = R.id.tvBottomReceive;
      TextView tvBottomReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomReceive == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; a different root type throws a
      // ClassCastException.
      return new LayoutWithdrawBottomBinding((LinearLayout) rootView, btnWithdraw, layoutFeesValue,
          tvBottomFee, tvBottomReceive);
    }
    // Resolves the id's full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
