/*
 * Binds the dialog_stake_bottom_tip layout to typed fields resolved from its LinearLayout root: a
 * title, a subtitle, the llExtra container, three RelativeLayout fields and three TextView fields
 * whose names pair with them. inflate creates the tree without attaching it, attaches it by hand
 * if asked, and passes the root to bind. bind looks up all nine children in a fixed order and
 * builds the binding only when every one exists; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogStakeBottomTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llExtra;

  @NonNull
  public final RelativeLayout rlBasicApr;

  @NonNull
  public final RelativeLayout rlMellow;

  @NonNull
  public final RelativeLayout rlSymbiotic;

  @NonNull
  public final TextView tvBasic;

  @NonNull
  public final TextView tvMellow;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSymbiotic;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only with nine non-null views, so none of the public fields can be
   * null.
   */
  private DialogStakeBottomTipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llExtra,
      @NonNull RelativeLayout rlBasicApr, @NonNull RelativeLayout rlMellow,
      @NonNull RelativeLayout rlSymbiotic, @NonNull TextView tvBasic, @NonNull TextView tvMellow,
      @NonNull TextView tvSubtitle, @NonNull TextView tvSymbiotic, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llExtra = llExtra;
    this.rlBasicApr = rlBasicApr;
    this.rlMellow = rlMellow;
    this.rlSymbiotic = rlSymbiotic;
    this.tvBasic = tvBasic;
    this.tvMellow = tvMellow;
    this.tvSubtitle = tvSubtitle;
    this.tvSymbiotic = tvSymbiotic;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStakeBottomTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStakeBottomTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root rather than the
    // parent, which bind's LinearLayout cast depends on.
    View root = inflater.inflate(R.layout.dialog_stake_bottom_tip, parent, false);
    // parent must be non-null when this is true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStakeBottomTipBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Labeled block: each null lookup breaks out with id still set to the failed id, and the
    // return inside is reached only when all nine are found.
    missingId: {
      // The ids use underscores while the fields use camelCase; rl_basic_apr binds to rlBasicApr
      // but its paired text is tv_basic, so the pairing between rows and texts rests on names
      // only, and this class keeps no link between them.
      id = R.id.ll_extra;
      LinearLayout llExtra = ViewBindings.findChildViewById(rootView, id);
      if (llExtra == null) {
        break missingId;
      }

      id = R.id.rl_basic_apr;
      RelativeLayout rlBasicApr = ViewBindings.findChildViewById(rootView, id);
      if (rlBasicApr == null) {
        break missingId;
      }

      id = R.id.rl_mellow;
      RelativeLayout rlMellow = ViewBindings.findChildViewById(rootView, id);
      if (rlMellow == null) {
        break missingId;
      }

      id = R.id.rl_symbiotic;
      RelativeLayout rlSymbiotic = ViewBindings.findChildViewById(rootView, id);
      if (rlSymbiotic == null) {
        break missingId;
      }

      id = R.id.tv_basic;
      TextView tvBasic = ViewBindings.findChildViewById(rootView, id);
      if (tvBasic == null) {
        break missingId;
      }

      id = R.id.tv_mellow;
      TextView tvMellow = ViewBindings.findChildViewById(rootView, id);
      if (tvMellow == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_symbiotic;
      TextView tvSymbiotic = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbiotic == null) {
        break missingId;
      }

      // Example: if every other view exists but tv_title is missing, eight lookups succeed, id
      // ends at R.id.tv_title, and the exception names it.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; a different root type throws
      // ClassCastException here after all the lookups have passed.
      return new DialogStakeBottomTipBinding((LinearLayout) rootView, llExtra, rlBasicApr, rlMellow,
          rlSymbiotic, tvBasic, tvMellow, tvSubtitle, tvSymbiotic, tvTitle);
    }
    // Runs only after a break; getResourceName turns the int id into its package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
