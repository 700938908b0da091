/*
 * Gives typed access to the four child views of the adapter_confirm_strategy_create layout. Both
 * inflate methods build the view tree and pass its root to bind. bind looks up each child id in
 * turn and calls the private constructor only once all four are found.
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

/**
 * Typed handles to the views of adapter_confirm_strategy_create. Every field is set once in the
 * constructor and is never null, because bind() throws rather than build an instance with a view
 * missing.
 */
public final class AdapterConfirmStrategyCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValueBold;

  private AdapterConfirmStrategyCreateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull TextView tvLabel, @NonNull TextView tvValue,
      @NonNull TextView tvValueBold) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
    this.tvValueBold = tvValueBold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterConfirmStrategyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ parameters have no parent to build layout params from, so
    // the caller sets them when adding the view.
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so parent only supplies layout
   * params, and the view is then added by hand.
   */
  @NonNull
  public static AdapterConfirmStrategyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_confirm_strategy_create, parent, false);
    // Passing attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterConfirmStrategyCreateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding that view's id.
    // The error therefore names the first missing view, checked in the order iv_avatar, tv_label,
    // tv_value, tv_value_bold.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_value_bold;
      TextView tvValueBold = ViewBindings.findChildViewById(rootView, id);
      if (tvValueBold == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new AdapterConfirmStrategyCreateBinding((LinearLayout) rootView, ivAvatar, tvLabel,
          tvValue, tvValueBold);
    }
    // getResourceName turns the numeric id into its "package:type/name" text, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
