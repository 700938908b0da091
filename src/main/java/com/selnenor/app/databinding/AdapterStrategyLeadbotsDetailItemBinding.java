/*
 * Holds typed references to the views of the adapter_strategy_leadbots_detail_item layout, so
 * callers read them as fields instead of repeating id lookups. Both inflate overloads build the
 * view tree and pass its root to bind. bind finds the eight required child views in a fixed order
 * and builds the instance through the private constructor. If any view is absent, bind stops at
 * the first gap and throws, so a returned binding has every field set.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundConstraintLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/** @noinspection ClassCanBeRecord*/
public final class AdapterStrategyLeadbotsDetailItemBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot. bind casts the inflated root to
   * RoundConstraintLayout, so the layout's outer element must be that class.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPendingLabel;

  @NonNull
  public final TextView tvPendingValue;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvTimeValue;

  /**
   * Private, so the only way to get an instance is through bind, which has already confirmed that
   * every view is present.
   */
  private AdapterStrategyLeadbotsDetailItemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivStatus, @NonNull TextView tvName,
      @NonNull TextView tvPendingLabel, @NonNull TextView tvPendingValue,
      @NonNull TextView tvStatus, @NonNull TextView tvTimeLabel, @NonNull TextView tvTimeValue) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivStatus = ivStatus;
    this.tvName = tvName;
    this.tvPendingLabel = tvPendingLabel;
    this.tvPendingValue = tvPendingValue;
    this.tvStatus = tvStatus;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTimeValue = tvTimeValue;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStrategyLeadbotsDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, so layout_
    // attributes on its outer element are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStrategyLeadbotsDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build matching layout params. Attaching is always
    // deferred to the addView below, so passing true for attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_strategy_leadbots_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStrategyLeadbotsDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor call. Control falls
    // through to the throw below, with id still holding the view that was not found.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPendingLabel;
      TextView tvPendingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingLabel == null) {
        break missingId;
      }

      id = R.id.tvPendingValue;
      TextView tvPendingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingValue == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTimeLabel;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvTimeValue;
      TextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      return new AdapterStrategyLeadbotsDetailItemBinding((RoundConstraintLayout) rootView, ivAvatar,
          ivStatus, tvName, tvPendingLabel, tvPendingValue, tvStatus, tvTimeLabel, tvTimeValue);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing tvName
    // yields a message ending in id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
