/*
 * Holds typed references to the views of the adapter_web3_sbt layout, whose root is a
 * LinearLayout. Both inflate overloads create the view tree and pass its root to bind. bind
 * resolves six child views by id and hands them to the private constructor, and it can also be
 * called directly on a tree inflated elsewhere. Once built, the binding only returns the
 * references it was given and never looks views up again.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterWeb3SbtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mintStatusTv;

  @NonNull
  public final TextView sbtContentTv;

  @NonNull
  public final ImageView sbtIv;

  @NonNull
  public final FrameLayout sbtIvLayout;

  @NonNull
  public final View sbtMaskView;

  @NonNull
  public final TextView sbtTitleTv;

  private AdapterWeb3SbtBinding(@NonNull LinearLayout rootView, @NonNull TextView mintStatusTv,
      @NonNull TextView sbtContentTv, @NonNull ImageView sbtIv,
      @NonNull FrameLayout sbtIvLayout, @NonNull View sbtMaskView,
      @NonNull TextView sbtTitleTv) {
    this.rootView = rootView;
    this.mintStatusTv = mintStatusTv;
    this.sbtContentTv = sbtContentTv;
    this.sbtIv = sbtIv;
    this.sbtIvLayout = sbtIvLayout;
    this.sbtMaskView = sbtMaskView;
    this.sbtTitleTv = sbtTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWeb3SbtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWeb3SbtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false stops it from
    // attaching, so attaching happens once below under the caller's flag.
    View root = inflater.inflate(R.layout.adapter_web3_sbt, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWeb3SbtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming exactly the view
    // that was not found; if sbt_iv is absent, id is R.id.sbt_iv and the message carries that
    // resource name.
    missingId: {
      id = R.id.mintStatusTv;
      TextView mintStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (mintStatusTv == null) {
        break missingId;
      }

      id = R.id.sbt_content_tv;
      TextView sbtContentTv = ViewBindings.findChildViewById(rootView, id);
      if (sbtContentTv == null) {
        break missingId;
      }

      id = R.id.sbt_iv;
      ImageView sbtIv = ViewBindings.findChildViewById(rootView, id);
      if (sbtIv == null) {
        break missingId;
      }

      id = R.id.sbtIvLayout;
      FrameLayout sbtIvLayout = ViewBindings.findChildViewById(rootView, id);
      if (sbtIvLayout == null) {
        break missingId;
      }

      id = R.id.sbt_mask_view;
      View sbtMaskView = ViewBindings.findChildViewById(rootView, id);
      if (sbtMaskView == null) {
        break missingId;
      }

      id = R.id.sbt_title_tv;
      TextView sbtTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sbtTitleTv == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws ClassCastException, even when
      // all six children were found.
      return new AdapterWeb3SbtBinding((LinearLayout) rootView, mintStatusTv, sbtContentTv, sbtIv,
          sbtIvLayout, sbtMaskView, sbtTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
