/*
 * Gives typed access to the views of the dialog_kyc_guide layout: the inflate overloads build the
 * view tree and pass its root to bind, which looks up two MaterialButtons and a SelnenorPlayerView
 * by id and wraps them, with the root, in one immutable object. Every lookup must succeed, or bind
 * throws instead of returning a partly filled binding.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.player.SelnenorPlayerView;

import androidx.viewbinding.ViewBindings;

public final class DialogKycGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final MaterialButton btnDetails;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final SelnenorPlayerView playerView;

  /**
   * Holds the same LinearLayout as rootView_, because bind passes the cast root twice; getRoot
   * returns the private field.
   */
  @NonNull
  public final LinearLayout rootView;

  private DialogKycGuideBinding(@NonNull LinearLayout rootView_, @NonNull MaterialButton btnDetails,
      @NonNull MaterialButton btnDone, @NonNull SelnenorPlayerView playerView,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.btnDetails = btnDetails;
    this.btnDone = btnDone;
    this.playerView = playerView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogKycGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKycGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false leaves addView
    // below as the only attach step; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_kyc_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKycGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its null test, so a break leaves id on the first missing view;
    // e.g. if btn_done is absent, the message names btn_done and player_view is never searched.
    missingId: {
      id = R.id.btn_details;
      MaterialButton btnDetails = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btn_done;
      MaterialButton btnDone = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.player_view;
      SelnenorPlayerView playerView = (SelnenorPlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      LinearLayout rootView1 = (LinearLayout) rootView;

      return new DialogKycGuideBinding((LinearLayout) rootView, btnDetails, btnDone, playerView,
          rootView1);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
