/*
 * Holds typed references to the views of the layout_login_bio_part layout, so callers avoid
 * repeated lookups. Callers get an instance through inflate, which creates the layout and passes
 * its root to bind, or they call bind directly on a root that is already inflated. bind resolves
 * each child by ID in a fixed order and stops on the first one that is absent, so every
 * constructed instance holds all of its fields non-null.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutLoginBioPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnTryAgain;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBioLogin;

  @NonNull
  public final LinearLayout llShowBio;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHeadDesc;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView tvSwitchPas;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * view.
   */
  private LayoutLoginBioPartBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnTryAgain, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBioLogin, @NonNull LinearLayout llShowBio, @NonNull TextView tvDesc,
      @NonNull TextView tvHeadDesc, @NonNull TextView tvHeadTitle,
      @NonNull TextView tvSwitchPas) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.ivBack = ivBack;
    this.llBioLogin = llBioLogin;
    this.llShowBio = llShowBio;
    this.tvDesc = tvDesc;
    this.tvHeadDesc = tvHeadDesc;
    this.tvHeadTitle = tvHeadTitle;
    this.tvSwitchPas = tvSwitchPas;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginBioPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginBioPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, so parent only supplies
    // layout params and the attaching happens separately below. With a null parent, no params from
    // a parent are applied.
    View root = inflater.inflate(R.layout.layout_login_bio_part, parent, false);
    if (attachToParent) {
      // This throws NullPointerException when attachToParent is true but parent is null, as in
      // inflate(inflater, null, true).
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginBioPartBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up. When a lookup returns null, break leaves the labeled
    // block with id still naming that view, and the code after the block turns it into the error
    // message.
    int id;
    missingId: {
      id = R.id.btnTryAgain;
      MaterialButton btnTryAgain = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // No lookup happens here, because llBioLogin is the root view itself cast to LinearLayout.
      // It can never be missing, and a root of another type fails with ClassCastException instead.
      LinearLayout llBioLogin = (LinearLayout) rootView;

      id = R.id.ll_show_bio;
      LinearLayout llShowBio = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShowBio == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvHeadDesc;
      TextView tvHeadDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeadDesc == null) {
        break missingId;
      }

      id = R.id.tvHeadTitle;
      TextView tvHeadTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.tv_switch_pas;
      TextView tvSwitchPas = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchPas == null) {
        break missingId;
      }

      return new LayoutLoginBioPartBinding((LinearLayout) rootView, btnTryAgain, ivBack, llBioLogin,
          llShowBio, tvDesc, tvHeadDesc, tvHeadTitle, tvSwitchPas);
    }
    // For example, if tvDesc is absent, id holds R.id.tvDesc and getResourceName returns a
    // package:type/entry name, so the message ends with ":id/tvDesc". The views already found are
    // discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
