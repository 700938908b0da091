/*
 * Binds the dialog_spotdca_stop_bot layout, whose root is a RoundLinearLayout rather than a plain
 * LinearLayout. The root holds a confirm button, a title and two RoundConstraintLayout rows, each
 * with a selected-mark ImageView, a label TextView and a description TextView. Both inflate
 * overloads feed the root to bind. bind checks ten ids in a fixed order and throws
 * NullPointerException with the resource name of the first one missing. Instances are created only
 * after every check passes, so all public fields are non-null.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundConstraintLayout;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;

/**
 * getRoot returns RoundLinearLayout, so callers get the specific root type without casting.
 */
public final class DialogSpotdcaStopBotBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView ivStopAndSellSelectedMark;

  @NonNull
  public final ImageView ivStopWithoutSellingSelectedMark;

  @NonNull
  public final RoundConstraintLayout layoutStopAndSell;

  @NonNull
  public final RoundConstraintLayout layoutStopWithoutSelling;

  @NonNull
  public final TextView tvStopAndSell;

  @NonNull
  public final TextView tvStopAndSellDesc;

  @NonNull
  public final TextView tvStopWithoutSelling;

  @NonNull
  public final TextView tvStopWithoutSellingDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private so that bind, after all its null checks, is the only caller.
   */
  private DialogSpotdcaStopBotBinding(@NonNull RoundLinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull ImageView ivStopAndSellSelectedMark,
      @NonNull ImageView ivStopWithoutSellingSelectedMark,
      @NonNull RoundConstraintLayout layoutStopAndSell,
      @NonNull RoundConstraintLayout layoutStopWithoutSelling, @NonNull TextView tvStopAndSell,
      @NonNull TextView tvStopAndSellDesc, @NonNull TextView tvStopWithoutSelling,
      @NonNull TextView tvStopWithoutSellingDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivStopAndSellSelectedMark = ivStopAndSellSelectedMark;
    this.ivStopWithoutSellingSelectedMark = ivStopWithoutSellingSelectedMark;
    this.layoutStopAndSell = layoutStopAndSell;
    this.layoutStopWithoutSelling = layoutStopWithoutSelling;
    this.tvStopAndSell = tvStopAndSell;
    this.tvStopAndSellDesc = tvStopAndSellDesc;
    this.tvStopWithoutSelling = tvStopWithoutSelling;
    this.tvStopWithoutSellingDesc = tvStopWithoutSellingDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpotdcaStopBotBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root keeps none of its XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpotdcaStopBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent so its layout params are built, but it is not attached
    // yet; a true attachToParent with a null parent makes the addView call below throw.
    View root = inflater.inflate(R.layout.dialog_spotdca_stop_bot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpotdcaStopBotBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivStopAndSellSelectedMark;
      ImageView ivStopAndSellSelectedMark = ViewBindings.findChildViewById(rootView, id);
      if (ivStopAndSellSelectedMark == null) {
        break missingId;
      }

      id = R.id.ivStopWithoutSellingSelectedMark;
      ImageView ivStopWithoutSellingSelectedMark = ViewBindings.findChildViewById(rootView, id);
      if (ivStopWithoutSellingSelectedMark == null) {
        break missingId;
      }

      id = R.id.layoutStopAndSell;
      RoundConstraintLayout layoutStopAndSell = ViewBindings.findChildViewById(rootView, id);
      if (layoutStopAndSell == null) {
        break missingId;
      }

      id = R.id.layoutStopWithoutSelling;
      RoundConstraintLayout layoutStopWithoutSelling = ViewBindings.findChildViewById(rootView, id);
      if (layoutStopWithoutSelling == null) {
        break missingId;
      }

      id = R.id.tvStopAndSell;
      TextView tvStopAndSell = ViewBindings.findChildViewById(rootView, id);
      if (tvStopAndSell == null) {
        break missingId;
      }

      id = R.id.tvStopAndSellDesc;
      TextView tvStopAndSellDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStopAndSellDesc == null) {
        break missingId;
      }

      id = R.id.tvStopWithoutSelling;
      TextView tvStopWithoutSelling = ViewBindings.findChildViewById(rootView, id);
      if (tvStopWithoutSelling == null) {
        break missingId;
      }

      id = R.id.tvStopWithoutSellingDesc;
      TextView tvStopWithoutSellingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStopWithoutSellingDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups succeeded. The root is cast to
      // RoundLinearLayout, and any other root type throws ClassCastException here.
      return new DialogSpotdcaStopBotBinding((RoundLinearLayout) rootView, btnConfirm,
          ivStopAndSellSelectedMark, ivStopWithoutSellingSelectedMark, layoutStopAndSell,
          layoutStopWithoutSelling, tvStopAndSell, tvStopAndSellDesc, tvStopWithoutSelling,
          tvStopWithoutSellingDesc, tvTitle);
    }
    // Only the first absent view in lookup order is reported. For example, if both selected-mark
    // images are missing, id holds R.id.ivStopAndSellSelectedMark, because it is looked up before
    // ivStopWithoutSellingSelectedMark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
