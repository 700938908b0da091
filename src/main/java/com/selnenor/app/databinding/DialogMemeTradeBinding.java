/*
 * Gives typed access to the child views of the dialog_meme_trade layout, so callers can reach them
 * without their own ID lookups. Callers either go through one of the two inflate methods, which
 * both end in bind, or pass an already inflated root straight to bind. bind resolves all 24 child
 * views by ID and stops with a NullPointerException naming the first ID it cannot find. Only after
 * every lookup succeeds does it build the object through the private constructor, so each public
 * field of a returned binding is set. The root must be a LinearLayout, because bind casts it to
 * one.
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
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selnenor.app.R;

import com.selnenor.app.ui.meme.MemeKeyboardView;

/**
 * Instances can only come from bind, since the constructor is private; getRoot meets the
 * ViewBinding contract by returning the stored root.
 */
public final class DialogMemeTradeBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout; it is kept private and
   * reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a FrameLayout, so the view with this ID in the layout must have that type, or the
   * typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout actionBtn;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final LottieAnimationView animView;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView coinIv;

  @NonNull
  public final TextView detailTv;

  /**
   * One of four percentage TextViews, along with twentyFivePercentTv, seventyFivePercentTv and
   * oneHundredPercentTv; each is required on its own, so removing any one from the layout makes
   * bind throw.
   */
  @NonNull
  public final TextView fiftyPercentTv;

  @NonNull
  public final ImageView ivTip;

  /**
   * Custom view type from the app's meme UI package; bind only checks that a view with this ID
   * exists and casts it to this type.
   */
  @NonNull
  public final MemeKeyboardView keyboardView;

  @NonNull
  public final ImageView networkIv;

  @NonNull
  public final TextView oneHundredPercentTv;

  @NonNull
  public final TextView prefixTv;

  @NonNull
  public final TextView quantityTv;

  /**
   * A LinearLayout nested under the root, separate from rootView even though both have the same
   * type.
   */
  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final TextView rateTv;

  @NonNull
  public final TextView reminderTv;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final TextView seventyFivePercentTv;

  @NonNull
  public final ImageView switchRateIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvProcessState;

  @NonNull
  public final TextView twentyFivePercentTv;

  /**
   * Only stores references; its sole caller is bind, after every lookup returned non-null, so no
   * field is null in any instance.
   */
  private DialogMemeTradeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout actionBtn,
      @NonNull TextView actionTv, @NonNull ImageView addIv, @NonNull LottieAnimationView animView,
      @NonNull TextView balanceTv, @NonNull ImageView closeIv, @NonNull ImageView coinIv,
      @NonNull TextView detailTv, @NonNull TextView fiftyPercentTv, @NonNull ImageView ivTip,
      @NonNull MemeKeyboardView keyboardView, @NonNull ImageView networkIv,
      @NonNull TextView oneHundredPercentTv, @NonNull TextView prefixTv,
      @NonNull TextView quantityTv, @NonNull LinearLayout rateLayout, @NonNull TextView rateTv,
      @NonNull TextView reminderTv, @NonNull ImageView settingIv,
      @NonNull TextView seventyFivePercentTv, @NonNull ImageView switchRateIv,
      @NonNull TextView titleTv, @NonNull TextView tvProcessState,
      @NonNull TextView twentyFivePercentTv) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.actionTv = actionTv;
    this.addIv = addIv;
    this.animView = animView;
    this.balanceTv = balanceTv;
    this.closeIv = closeIv;
    this.coinIv = coinIv;
    this.detailTv = detailTv;
    this.fiftyPercentTv = fiftyPercentTv;
    this.ivTip = ivTip;
    this.keyboardView = keyboardView;
    this.networkIv = networkIv;
    this.oneHundredPercentTv = oneHundredPercentTv;
    this.prefixTv = prefixTv;
    this.quantityTv = quantityTv;
    this.rateLayout = rateLayout;
    this.rateTv = rateTv;
    this.reminderTv = reminderTv;
    this.settingIv = settingIv;
    this.seventyFivePercentTv = seventyFivePercentTv;
    this.switchRateIv = switchRateIv;
    this.titleTv = titleTv;
    this.tvProcessState = tvProcessState;
    this.twentyFivePercentTv = twentyFivePercentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the layout's top view, which is what a dialog or container should receive; after the
    // one-argument inflate it is not attached to anything.
    return rootView;
  }

  @NonNull
  public static DialogMemeTradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root comes back detached, and the inflater has no
    // parent from which to build the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemeTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because LayoutInflater would then
    // return parent instead of the inflated root, and bind needs the layout's own root; passing
    // parent still lets it build matching layout parameters.
    View root = inflater.inflate(R.layout.dialog_meme_trade, parent, false);
    // If attachToParent is true but parent is null, addView throws a NullPointerException; when it
    // is false, the caller must attach the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemeTradeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID so it can be reported.
    int id;
    // The block is left normally only through the return at its end; every break jumps past it
    // with id still holding the ID that failed.
    missingId: {
      id = R.id.actionBtn;
      // The lookup searches below rootView, and its generic result is cast at assignment, so a
      // view of another type under this ID throws ClassCastException instead of taking the break.
      FrameLayout actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.actionTv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.addIv;
      ImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.animView;
      LottieAnimationView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.balanceTv;
      TextView balanceTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.coinIv;
      ImageView coinIv = ViewBindings.findChildViewById(rootView, id);
      if (coinIv == null) {
        break missingId;
      }

      id = R.id.detailTv;
      TextView detailTv = ViewBindings.findChildViewById(rootView, id);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.fiftyPercentTv;
      TextView fiftyPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (fiftyPercentTv == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.keyboardView;
      MemeKeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.networkIv;
      ImageView networkIv = ViewBindings.findChildViewById(rootView, id);
      if (networkIv == null) {
        break missingId;
      }

      id = R.id.oneHundredPercentTv;
      TextView oneHundredPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (oneHundredPercentTv == null) {
        break missingId;
      }

      id = R.id.prefixTv;
      TextView prefixTv = ViewBindings.findChildViewById(rootView, id);
      if (prefixTv == null) {
        break missingId;
      }

      id = R.id.quantityTv;
      TextView quantityTv = ViewBindings.findChildViewById(rootView, id);
      if (quantityTv == null) {
        break missingId;
      }

      id = R.id.rateLayout;
      LinearLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.rateTv;
      TextView rateTv = ViewBindings.findChildViewById(rootView, id);
      if (rateTv == null) {
        break missingId;
      }

      id = R.id.reminderTv;
      TextView reminderTv = ViewBindings.findChildViewById(rootView, id);
      if (reminderTv == null) {
        break missingId;
      }

      id = R.id.settingIv;
      ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingIv == null) {
        break missingId;
      }

      id = R.id.seventyFivePercentTv;
      TextView seventyFivePercentTv = ViewBindings.findChildViewById(rootView, id);
      if (seventyFivePercentTv == null) {
        break missingId;
      }

      id = R.id.switchRateIv;
      ImageView switchRateIv = ViewBindings.findChildViewById(rootView, id);
      if (switchRateIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvProcessState;
      TextView tvProcessState = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessState == null) {
        break missingId;
      }

      id = R.id.twentyFivePercentTv;
      TextView twentyFivePercentTv = ViewBindings.findChildViewById(rootView, id);
      if (twentyFivePercentTv == null) {
        break missingId;
      }

      // The root is cast only here, after all the child lookups, so a root that is not a
      // LinearLayout fails only once every child has been found.
      return new DialogMemeTradeBinding((LinearLayout) rootView, actionBtn, actionTv, addIv,
          animView, balanceTv, closeIv, coinIv, detailTv, fiftyPercentTv, ivTip, keyboardView,
          networkIv, oneHundredPercentTv, prefixTv, quantityTv, rateLayout, rateTv, reminderTv,
          settingIv, seventyFivePercentTv, switchRateIv, titleTv, tvProcessState,
          twentyFivePercentTv);
    }
    // Example: if every view up to fiftyPercentTv is found but ivTip is absent, id still holds
    // R.id.ivTip, and the message names that resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
