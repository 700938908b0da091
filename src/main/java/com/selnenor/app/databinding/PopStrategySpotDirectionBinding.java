/*
 * Wraps the pop_strategy_spot_direction layout, exposing its root LinearLayout and the coinTv and
 * quoteTv TextViews. Either inflate overload creates the tree and passes it to bind. bind resolves
 * both children by id before building the instance, and throws a NullPointerException naming the
 * first missing id.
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

public final class PopStrategySpotDirectionBinding implements ViewBinding {
  /**
   * getRoot returns this field. The public rootView field points to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView coinTv;

  @NonNull
  public final TextView quoteTv;

  @NonNull
  public final LinearLayout rootView;

  private PopStrategySpotDirectionBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView coinTv, @NonNull TextView quoteTv, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.coinTv = coinTv;
    this.quoteTv = quoteTv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PopStrategySpotDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopStrategySpotDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only lends layout params. Attaching happens below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_strategy_spot_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopStrategySpotDirectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress. Example: coinTv is found and quoteTv is null, so the break
    // leaves R.id.quoteTv in id and the message names quoteTv.
    missingId: {
      id = R.id.coinTv;
      TextView coinTv = ViewBindings.findChildViewById(rootView, id);
      if (coinTv == null) {
        break missingId;
      }

      id = R.id.quoteTv;
      TextView quoteTv = ViewBindings.findChildViewById(rootView, id);
      if (quoteTv == null) {
        break missingId;
      }

      // The cast is reached only after both TextViews are found. It throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      return new PopStrategySpotDirectionBinding((LinearLayout) rootView, coinTv, quoteTv, root);
    }
    // getResourceName converts the stored id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
