/*
 * Binds the passkey input dialog layout, whose views include back, biometric, change-method and
 * try-again controls, an error row with its text, and two header texts. Both inflate overloads
 * inflate R.layout.dialog_passkey_input and call bind. bind looks up the eight ids below the root
 * in a fixed order and throws a NullPointerException with the resource name of the first absent
 * one. When all are found, it casts the root to LinearLayout and builds the immutable binding.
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

public final class DialogPasskeyInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnBio;

  @NonNull
  public final TextView btnChangeMethod;

  @NonNull
  public final MaterialButton btnTryAgain;

  @NonNull
  public final LinearLayout layoutErrorInfo;

  @NonNull
  public final TextView tvErrorInfo;

  @NonNull
  public final TextView tvHeadDesc;

  @NonNull
  public final TextView tvHeadTitle;

  /**
   * Private, so only bind creates instances, and it does so only after every lookup has returned a
   * view.
   */
  private DialogPasskeyInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnBio, @NonNull TextView btnChangeMethod,
      @NonNull MaterialButton btnTryAgain, @NonNull LinearLayout layoutErrorInfo,
      @NonNull TextView tvErrorInfo, @NonNull TextView tvHeadDesc, @NonNull TextView tvHeadTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBio = btnBio;
    this.btnChangeMethod = btnChangeMethod;
    this.btnTryAgain = btnTryAgain;
    this.layoutErrorInfo = layoutErrorInfo;
    this.tvErrorInfo = tvErrorInfo;
    this.tvHeadDesc = tvHeadDesc;
    this.tvHeadTitle = tvHeadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasskeyInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is attached
    // nowhere until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasskeyInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind. Attaching is done
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_passkey_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasskeyInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Ids mix spellings: btn_back, layout_error_info and the tv_ ids are snake case, while
      // btnBio and the others match their fields. Error messages use the id spelling.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBio;
      ImageView btnBio = ViewBindings.findChildViewById(rootView, id);
      if (btnBio == null) {
        break missingId;
      }

      id = R.id.btnChangeMethod;
      TextView btnChangeMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeMethod == null) {
        break missingId;
      }

      id = R.id.btnTryAgain;
      MaterialButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.layout_error_info;
      // The error row and its text are looked up as two separate required views, so both ids must
      // exist even if only one is used.
      LinearLayout layoutErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_error_info;
      TextView tvErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_head_desc;
      TextView tvHeadDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadDesc == null) {
        break missingId;
      }

      id = R.id.tv_head_title;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups succeed. A root that is not a LinearLayout
      // throws a ClassCastException here.
      return new DialogPasskeyInputBinding((LinearLayout) rootView, btnBack, btnBio, btnChangeMethod,
          btnTryAgain, layoutErrorInfo, tvErrorInfo, tvHeadDesc, tvHeadTitle);
    }
    // For example, if btnBio were absent, the message would end in com.selnenor.app:id/btnBio, and
    // later ids would not be checked at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
