/*
 * Wraps the inflated earn video guide layout so callers reach its views by field instead of by
 * lookup: a RelativeLayout root with two text views, four Material buttons, a SelnenorPlayerView
 * and a plain View. The inflate overloads create the view tree and hand its root to bind. bind
 * finds every child by id in a fixed order and builds the holder, or throws naming the first id it
 * cannot find.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.player.SelnenorPlayerView;

public final class LayoutEarnVideoGuideBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it typed as RelativeLayout, the type bind casts it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView apyTv;

  @NonNull
  public final TextView bonusTv;

  @NonNull
  public final MaterialButton btnDepos;

  @NonNull
  public final MaterialButton btnSubs;

  @NonNull
  public final MaterialButton btnTrans;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final SelnenorPlayerView playerView;

  @NonNull
  public final View view;

  /**
   * Private: instances come only from bind, after each argument has been found.
   */
  private LayoutEarnVideoGuideBinding(@NonNull RelativeLayout rootView, @NonNull TextView apyTv,
      @NonNull TextView bonusTv, @NonNull MaterialButton btnDepos, @NonNull MaterialButton btnSubs,
      @NonNull MaterialButton btnTrans, @NonNull MaterialButton doneButton,
      @NonNull SelnenorPlayerView playerView, @NonNull View view) {
    this.rootView = rootView;
    this.apyTv = apyTv;
    this.bonusTv = bonusTv;
    this.btnDepos = btnDepos;
    this.btnSubs = btnSubs;
    this.btnTrans = btnTrans;
    this.doneButton = doneButton;
    this.playerView = playerView;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEarnVideoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEarnVideoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false stops the
    // inflater from attaching; the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.layout_earn_video_guide, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEarnVideoGuideBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.apyTv;
      TextView apyTv = ViewBindings.findChildViewById(rootView, id);
      if (apyTv == null) {
        break missingId;
      }

      id = R.id.bonusTv;
      TextView bonusTv = ViewBindings.findChildViewById(rootView, id);
      if (bonusTv == null) {
        break missingId;
      }

      id = R.id.btn_depos;
      MaterialButton btnDepos = ViewBindings.findChildViewById(rootView, id);
      if (btnDepos == null) {
        break missingId;
      }

      id = R.id.btn_subs;
      MaterialButton btnSubs = ViewBindings.findChildViewById(rootView, id);
      if (btnSubs == null) {
        break missingId;
      }

      id = R.id.btn_trans;
      MaterialButton btnTrans = ViewBindings.findChildViewById(rootView, id);
      if (btnTrans == null) {
        break missingId;
      }

      id = R.id.doneButton;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.player_view;
      SelnenorPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new LayoutEarnVideoGuideBinding((RelativeLayout) rootView, apyTv, bonusTv, btnDepos,
          btnSubs, btnTrans, doneButton, playerView, view);
    }
    // Example: if btn_subs is absent, id still holds R.id.btn_subs, and getResourceName turns it
    // into a full name ending in id/btn_subs for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
