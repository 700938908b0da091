/*
 * Gives typed access to the views of the kyc_dialog_legend_question layout: a close button, a
 * header frame, a loading view and a web view under a LinearLayout root. Both inflate overloads
 * inflate the layout and then call bind, and bind can also be called on a view that is already
 * inflated. bind looks up each child by id in a fixed order. It either returns a fully populated
 * binding or throws for the first id it cannot find.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.widget.SelnenorLoadingView;
import com.selnenor.app.R;
import com.selnenor.app.ui.web.SelnenorWebView;

public final class KycDialogLegendQuestionBinding implements ViewBinding {
  /**
   * getRoot returns this field, and it holds the same LinearLayout object as the public rootView
   * field, since bind passes the one root view for both.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final FrameLayout layoutHead;

  @NonNull
  public final SelnenorLoadingView loadingView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SelnenorWebView webview;

  private KycDialogLegendQuestionBinding(@NonNull LinearLayout rootView_, @NonNull ImageView btnClose,
      @NonNull FrameLayout layoutHead, @NonNull SelnenorLoadingView loadingView,
      @NonNull LinearLayout rootView, @NonNull SelnenorWebView webview) {
    this.rootView_ = rootView_;
    this.btnClose = btnClose;
    this.layoutHead = layoutHead;
    this.loadingView = loadingView;
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static KycDialogLegendQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycDialogLegendQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false stops it from
    // attaching the view. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.kyc_dialog_legend_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycDialogLegendQuestionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layoutHead;
      FrameLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.loadingView;
      SelnenorLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is cast only after the first three lookups pass, so a root that is not a
      // LinearLayout throws ClassCastException here instead of the missing-view error.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.webview;
      SelnenorWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new KycDialogLegendQuestionBinding((LinearLayout) rootView, btnClose, layoutHead,
          loadingView, rootView_, webview);
    }
    // id still holds the last id tried, so the message names the first view that was missing; for
    // example, with btnClose found but layoutHead absent, it names layoutHead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
