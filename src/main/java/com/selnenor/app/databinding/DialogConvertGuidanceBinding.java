/*
 * Binds the dialog_convert_guidance layout to typed fields for three buttons, a player view and
 * three text views. The layout root is exposed both through getRoot and through a public rootView
 * field. inflate builds the tree and passes it to bind. bind resolves each id in turn and
 * constructs the binding only when all are present. It throws a NullPointerException naming the
 * first absent id.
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

public final class DialogConvertGuidanceBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. It holds the same object as the public rootView field,
   * because bind passes the one argument, cast twice, into both.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MaterialButton btnConvert;

  @NonNull
  public final MaterialButton btnDeposit;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final SelnenorPlayerView playerView;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvHowExchange;

  @NonNull
  public final TextView tvWelcomeBonus;

  @NonNull
  public final TextView tvWhatExchange;

  private DialogConvertGuidanceBinding(@NonNull LinearLayout root,
      @NonNull MaterialButton btnConvert, @NonNull MaterialButton btnDeposit,
      @NonNull MaterialButton btnDone, @NonNull SelnenorPlayerView playerView,
      @NonNull LinearLayout rootView, @NonNull TextView tvHowExchange,
      @NonNull TextView tvWelcomeBonus, @NonNull TextView tvWhatExchange) {
    this.root = root;
    this.btnConvert = btnConvert;
    this.btnDeposit = btnDeposit;
    this.btnDone = btnDone;
    this.playerView = playerView;
    this.rootView = rootView;
    this.tvHowExchange = tvHowExchange;
    this.tvWelcomeBonus = tvWelcomeBonus;
    this.tvWhatExchange = tvWhatExchange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns root, which is the same instance as the public rootView field.
    return root;
  }

  @NonNull
  public static DialogConvertGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConvertGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params. addView below attaches
    // the tree, and it throws a NullPointerException when attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.dialog_convert_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConvertGuidanceBinding bind(@NonNull View rootView) {
    // Breaks out to missingId with the id of the first required view that is absent.
    int id;
    missingId: {
      id = R.id.btn_convert;
      MaterialButton btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.btn_deposit;
      MaterialButton btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.player_view;
      SelnenorPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // This cast comes after four lookups and before the last three. A root that is not a
      // LinearLayout therefore throws ClassCastException here, before tv_how_exchange and the
      // later ids are checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_how_exchange;
      TextView tvHowExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvHowExchange == null) {
        break missingId;
      }

      id = R.id.tv_welcome_bonus;
      TextView tvWelcomeBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeBonus == null) {
        break missingId;
      }

      id = R.id.tv_what_exchange;
      TextView tvWhatExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatExchange == null) {
        break missingId;
      }

      // The constructor gets the root cast to LinearLayout again for root and rootView_ for
      // rootView, so both fields hold the same view.
      return new DialogConvertGuidanceBinding((LinearLayout) rootView, btnConvert, btnDeposit,
          btnDone, playerView, rootView_, tvHowExchange, tvWelcomeBonus, tvWhatExchange);
    }
    // Only the first absent id in lookup order is named. For example, with btn_done and
    // tv_what_exchange both missing, the message ends in id/btn_done.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
