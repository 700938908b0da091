/*
 * Binds the layout_trade_ieo layout, a LinearLayout root holding five TextView children, to typed
 * public fields. The inflate overloads inflate the layout, optionally attach it to a parent and
 * hand the root to bind. bind looks up the children in declaration order and, if any is absent,
 * throws a NullPointerException naming the first one not found.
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

public final class LayoutTradeIeoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ieoTv;

  @NonNull
  public final TextView minute1Tv;

  @NonNull
  public final TextView minute2Tv;

  @NonNull
  public final TextView second1Tv;

  @NonNull
  public final TextView second2Tv;

  private LayoutTradeIeoBinding(@NonNull LinearLayout rootView, @NonNull TextView ieoTv,
      @NonNull TextView minute1Tv, @NonNull TextView minute2Tv, @NonNull TextView second1Tv,
      @NonNull TextView second2Tv) {
    this.rootView = rootView;
    this.ieoTv = ieoTv;
    this.minute1Tv = minute1Tv;
    this.minute2Tv = minute2Tv;
    this.second1Tv = second1Tv;
    this.second2Tv = second2Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTradeIeoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTradeIeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters come from it; the returned view is
    // the inflated root, not parent.
    View root = inflater.inflate(R.layout.layout_trade_ieo, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTradeIeoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Each lookup sets id before searching, so on a break id still holds the id of the view that
      // was just not found; here, if ieoTv is absent, the error names ieoTv.
      id = R.id.ieoTv;
      TextView ieoTv = ViewBindings.findChildViewById(rootView, id);
      if (ieoTv == null) {
        break missingId;
      }

      id = R.id.minute1Tv;
      TextView minute1Tv = ViewBindings.findChildViewById(rootView, id);
      if (minute1Tv == null) {
        break missingId;
      }

      id = R.id.minute2Tv;
      TextView minute2Tv = ViewBindings.findChildViewById(rootView, id);
      if (minute2Tv == null) {
        break missingId;
      }

      id = R.id.second1Tv;
      TextView second1Tv = ViewBindings.findChildViewById(rootView, id);
      if (second1Tv == null) {
        break missingId;
      }

      id = R.id.second2Tv;
      TextView second2Tv = ViewBindings.findChildViewById(rootView, id);
      if (second2Tv == null) {
        break missingId;
      }

      // Reached only after all five TextView lookups succeed; the root cast is the last step and
      // throws ClassCastException if the root is not a LinearLayout.
      return new LayoutTradeIeoBinding((LinearLayout) rootView, ieoTv, minute1Tv, minute2Tv,
          second1Tv, second2Tv);
    }
    // With second2Tv missing, for example, getResourceName yields com.selnenor.app:id/second2Tv,
    // and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
