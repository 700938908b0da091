/*
 * Wraps the adapter_copy_recommend row layout so callers reach its button, images and text views
 * through typed fields instead of repeated id lookups. Either inflate overload builds the view
 * tree and hands it to bind. bind resolves every child once and throws on the first one absent, so
 * a constructed binding never holds a missing view. getRoot returns the LinearLayout root, and
 * llItem exposes the same object.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class AdapterCopyRecommendBinding implements ViewBinding {
  /**
   * The top of the inflated tree. It is the same object as llItem, kept private and returned
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCopy;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView recommendName;

  @NonNull
  public final TextView tvAssets;

  @NonNull
  public final TextView tvCopyMin;

  @NonNull
  public final TextView tvCopyNumber;

  /**
   * Typed as ImageView, so the layout must put an image view under tv_follower or the assignment
   * in bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageView tvFollower;

  @NonNull
  public final TextView tvFollowersCount;

  @NonNull
  public final TextView tvReturnAmount;

  @NonNull
  public final TextView tvReturnRate;

  /**
   * Private, so instances come only from bind, after all ten child views and the root have been
   * found.
   */
  private AdapterCopyRecommendBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCopy,
      @NonNull ImageView ivHead, @NonNull LinearLayout llItem, @NonNull TextView recommendName,
      @NonNull TextView tvAssets, @NonNull TextView tvCopyMin, @NonNull TextView tvCopyNumber,
      @NonNull ImageView tvFollower, @NonNull TextView tvFollowersCount,
      @NonNull TextView tvReturnAmount, @NonNull TextView tvReturnRate) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.ivHead = ivHead;
    this.llItem = llItem;
    this.recommendName = recommendName;
    this.tvAssets = tvAssets;
    this.tvCopyMin = tvCopyMin;
    this.tvCopyNumber = tvCopyNumber;
    this.tvFollower = tvFollower;
    this.tvFollowersCount = tvFollowersCount;
    this.tvReturnAmount = tvReturnAmount;
    this.tvReturnRate = tvReturnRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCopyRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCopyRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still supplies layout params
    // for the root, and attaching happens through addView below only when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_copy_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCopyRecommendBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be reported by name.
    int id;
    missingId: {
      // Views are resolved in this fixed order. When several ids are missing, the exception names
      // the first one here, so btn_copy is reported before iv_head, and so on.
      id = R.id.btn_copy;
      MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // The child search does not match the root itself, so llItem is the root cast to
      // LinearLayout rather than a lookup. A root of any other type fails here with a
      // ClassCastException.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.recommend_name;
      TextView recommendName = ViewBindings.findChildViewById(rootView, id);
      if (recommendName == null) {
        break missingId;
      }

      id = R.id.tv_assets;
      TextView tvAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvAssets == null) {
        break missingId;
      }

      id = R.id.tv_copy_min;
      TextView tvCopyMin = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyMin == null) {
        break missingId;
      }

      id = R.id.tv_copy_number;
      TextView tvCopyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyNumber == null) {
        break missingId;
      }

      id = R.id.tv_follower;
      ImageView tvFollower = ViewBindings.findChildViewById(rootView, id);
      if (tvFollower == null) {
        break missingId;
      }

      id = R.id.tv_followers_count;
      TextView tvFollowersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowersCount == null) {
        break missingId;
      }

      id = R.id.tv_return_amount;
      TextView tvReturnAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnAmount == null) {
        break missingId;
      }

      id = R.id.tv_return_rate;
      TextView tvReturnRate = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnRate == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root is cast again for the
      // private rootView field.
      return new AdapterCopyRecommendBinding((LinearLayout) rootView, btnCopy, ivHead, llItem,
          recommendName, tvAssets, tvCopyMin, tvCopyNumber, tvFollower, tvFollowersCount,
          tvReturnAmount, tvReturnRate);
    }
    // Turns the failing id into its full resource name, of the form package:id/tv_assets, before
    // throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
