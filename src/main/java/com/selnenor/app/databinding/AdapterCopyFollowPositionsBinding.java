/*
 * Binds the adapter_copy_follow_positions layout to typed fields: a direction image, a head
 * container and three text views, with the root LinearLayout exposed twice. Callers inflate
 * through either overload or pass an existing view to bind. bind checks each required child in
 * turn and throws if one is absent.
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

public final class AdapterCopyFollowPositionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDirection;

  /**
   * This is the same object as rootView: bind assigns the root itself here, so getRoot() and this
   * field always point to one view.
   */
  @NonNull
  public final LinearLayout llFollowPositionsAll;

  @NonNull
  public final LinearLayout llPositionHead;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSymbol;

  private AdapterCopyFollowPositionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDirection, @NonNull LinearLayout llFollowPositionsAll,
      @NonNull LinearLayout llPositionHead, @NonNull TextView tvPrice, @NonNull TextView tvRate,
      @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.ivDirection = ivDirection;
    this.llFollowPositionsAll = llFollowPositionsAll;
    this.llPositionHead = llPositionHead;
    this.tvPrice = tvPrice;
    this.tvRate = tvRate;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCopyFollowPositionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCopyFollowPositionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_copy_follow_positions, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCopyFollowPositionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_direction;
      ImageView ivDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivDirection == null) {
        break missingId;
      }

      // This field needs no lookup. The cast runs before the later checks, so a root that is not a
      // LinearLayout throws ClassCastException even if ll_position_head or the text views are
      // missing.
      LinearLayout llFollowPositionsAll = (LinearLayout) rootView;

      id = R.id.ll_position_head;
      LinearLayout llPositionHead = ViewBindings.findChildViewById(rootView, id);
      if (llPositionHead == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      return new AdapterCopyFollowPositionsBinding((LinearLayout) rootView, ivDirection,
          llFollowPositionsAll, llPositionHead, tvPrice, tvRate, tvSymbol);
    }
    // Example: if iv_direction and ll_position_head are present but tv_price is absent, id still
    // holds R.id.tv_price here. The message then ends with a name of the form package:id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
