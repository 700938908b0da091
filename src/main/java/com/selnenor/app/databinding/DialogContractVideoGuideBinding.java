/*
 * Gives typed access to the views of the dialog_contract_video_guide layout. inflate builds the
 * view tree and passes it to bind, which looks up seven required child views by id and stores them
 * in final public fields. Callers read those fields and use getRoot to place the tree. If any id
 * is absent, binding fails with a NullPointerException that names the first missing id, so the
 * fields and the layout must stay in step.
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
import com.selnenor.player.SelnenorPlayerView;

import androidx.viewbinding.ViewBindings;

public final class DialogContractVideoGuideBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind casts the view it is given to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bonusTv;

  @NonNull
  public final TextView depositButton;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final SelnenorPlayerView playerView;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private DialogContractVideoGuideBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bonusTv, @NonNull TextView depositButton, @NonNull TextView descTv,
      @NonNull MaterialButton doneButton, @NonNull SelnenorPlayerView playerView,
      @NonNull TextView subTitleTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bonusTv = bonusTv;
    this.depositButton = depositButton;
    this.descTv = descTv;
    this.doneButton = doneButton;
    this.playerView = playerView;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContractVideoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the tree detached, and the root's XML layout attributes have no
    // container to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContractVideoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // happens through addView below, which throws a NullPointerException when attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.dialog_contract_video_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContractVideoGuideBinding bind(@NonNull View rootView) {
    // Breaks out to missingId with the id of the first required view that is absent.
    int id;
    missingId: {
      id = R.id.bonusTv;
      // findChildViewById searches the views under rootView, not rootView itself, so an id placed
      // on the root element would not be found here.
      TextView bonusTv = ViewBindings.findChildViewById(rootView, id);
      if (bonusTv == null) {
        break missingId;
      }

      id = R.id.depositButton;
      TextView depositButton = ViewBindings.findChildViewById(rootView, id);
      if (depositButton == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.doneButton;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.playerView;
      SelnenorPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // This cast runs only after all seven lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view error.
      return new DialogContractVideoGuideBinding((LinearLayout) rootView, bonusTv, depositButton,
          descTv, doneButton, playerView, subTitleTv, titleTv);
    }
    // getResourceName returns package:type/entry form, so a missing titleTv gives a message ending
    // in id/titleTv. Because lookups run in a fixed order, only the first gap is reported: with
    // both descTv and titleTv absent, the message names descTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
