/*
 * Binds the activity_telegram_auth layout. inflate creates the tree from the layout resource and
 * hands it to bind. bind checks topbar, then webview, and builds the instance only if both exist;
 * otherwise it throws with the name of the first one absent.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import com.selnenor.app.ui.web.SelnenorWebView;
import com.selnenor.app.ui.widget.CommonTopBar;

import androidx.viewbinding.ViewBindings;

/**
 * Handles for activity_telegram_auth: a top bar and a SelnenorWebView, both required.
 */
public final class ActivityTelegramAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTopBar topbar;

  @NonNull
  public final SelnenorWebView webview;

  private ActivityTelegramAuthBinding(@NonNull LinearLayout rootView, @NonNull CommonTopBar topbar,
      @NonNull SelnenorWebView webview) {
    this.rootView = rootView;
    this.topbar = topbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTelegramAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTelegramAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root itself is returned and bound. Attaching then
    // happens by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_telegram_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTelegramAuthBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // topbar is checked before webview, so if both are absent the exception names topbar.
    missingId: {
      id = R.id.topbar;
      CommonTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.webview;
      SelnenorWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after both lookups succeed; a root of any
      // other type throws ClassCastException.
      return new ActivityTelegramAuthBinding((LinearLayout) rootView, topbar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
