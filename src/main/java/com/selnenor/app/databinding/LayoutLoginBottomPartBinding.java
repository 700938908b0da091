/*
 * Binds the views of layout_login_bottom_part, whose children are inflated straight into a
 * caller-supplied parent rather than under a root of their own. inflate adds the layout's views to
 * parent and then binds parent itself, so getRoot returns that parent and the lookups search
 * everything it contains. bind checks six required children in a fixed order and throws on the
 * first one that is missing.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutLoginBottomPartBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout layoutGoogleAuth;

  @NonNull
  public final FrameLayout layoutTelegramAuth;

  @NonNull
  public final FrameLayout layoutTwitterAuth;

  @NonNull
  public final FrameLayout layoutWalletConnectAuth;

  @NonNull
  public final TextView tvRegisterTerms;

  @NonNull
  public final TextView tvTitle;

  private LayoutLoginBottomPartBinding(@NonNull View rootView,
      @NonNull FrameLayout layoutGoogleAuth, @NonNull FrameLayout layoutTelegramAuth,
      @NonNull FrameLayout layoutTwitterAuth, @NonNull FrameLayout layoutWalletConnectAuth,
      @NonNull TextView tvRegisterTerms, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutGoogleAuth = layoutGoogleAuth;
    this.layoutTelegramAuth = layoutTelegramAuth;
    this.layoutTwitterAuth = layoutTwitterAuth;
    this.layoutWalletConnectAuth = layoutWalletConnectAuth;
    this.tvRegisterTerms = tvRegisterTerms;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginBottomPartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is checked at runtime because the annotation does not enforce it. Without a parent
    // the inflated views would have nowhere to go, and bind would have no root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so they become its children
    // immediately. Calling this method again on the same parent adds a second copy.
    inflater.inflate(R.layout.layout_login_bottom_part, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLoginBottomPartBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a null result leaves the failing ID behind for the message
    // after the block.
    missingId: {
      id = R.id.layout_google_auth;
      FrameLayout layoutGoogleAuth = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutGoogleAuth == null) {
        break missingId;
      }

      id = R.id.layout_telegram_auth;
      FrameLayout layoutTelegramAuth = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTelegramAuth == null) {
        break missingId;
      }

      id = R.id.layout_twitter_auth;
      FrameLayout layoutTwitterAuth = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTwitterAuth == null) {
        break missingId;
      }

      id = R.id.layout_wallet_connect_auth;
      FrameLayout layoutWalletConnectAuth =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutWalletConnectAuth == null) {
        break missingId;
      }

      id = R.id.tv_register_terms;
      TextView tvRegisterTerms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTerms == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutLoginBottomPartBinding(rootView, layoutGoogleAuth, layoutTelegramAuth,
          layoutTwitterAuth, layoutWalletConnectAuth, tvRegisterTerms, tvTitle);
    }
    // For example, if layout_telegram_auth is absent after layout_google_auth was found, id equals
    // R.id.layout_telegram_auth and the message names it. The later checks never run, so only the
    // first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
