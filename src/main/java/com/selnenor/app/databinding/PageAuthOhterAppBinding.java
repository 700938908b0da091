/*
 * Turns the page_auth_ohter_app layout into typed references: an authorise button, a cancel
 * control, an avatar image, and email and nickname text views. The inflate overloads build the
 * tree and delegate to bind. bind looks up each of the five children in a fixed order and stops at
 * the first one missing, which it reports by resource name. Only once all five are found does it
 * build the immutable holder around the LinearLayout root.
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

public final class PageAuthOhterAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAuth;

  /**
   * Typed as a plain TextView, so callers get TextView methods and click handling, not
   * MaterialButton features.
   */
  @NonNull
  public final TextView btnCancl;

  /**
   * Bound as an ImageView; loading the avatar picture into it is left to the caller.
   */
  @NonNull
  public final ImageView ivAvtar;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvNickName;

  private PageAuthOhterAppBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAuth,
      @NonNull TextView btnCancl, @NonNull ImageView ivAvtar, @NonNull TextView tvEmail,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.btnCancl = btnCancl;
    this.ivAvtar = ivAvtar;
    this.tvEmail = tvEmail;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageAuthOhterAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageAuthOhterAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is done separately afterwards, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.page_auth_ohter_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageAuthOhterAppBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first required child that was not found.
    int id;
    missingId: {
      // The resource id is btn_auth while the field is btnAuth. Renaming the id in the layout must
      // be matched in R.id.
      id = R.id.btn_auth;
      MaterialButton btnAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth == null) {
        break missingId;
      }

      // The lookups run in the order btn_auth, btnCancl, ivAvtar, tvEmail, tvNickName. For
      // example, if both ivAvtar and tvNickName are missing, id is still R.id.ivAvtar when the
      // block breaks, so the exception names ivAvtar.
      id = R.id.btnCancl;
      TextView btnCancl = ViewBindings.findChildViewById(rootView, id);
      if (btnCancl == null) {
        break missingId;
      }

      id = R.id.ivAvtar;
      ImageView ivAvtar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvtar == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new PageAuthOhterAppBinding((LinearLayout) rootView, btnAuth, btnCancl, ivAvtar,
          tvEmail, tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
