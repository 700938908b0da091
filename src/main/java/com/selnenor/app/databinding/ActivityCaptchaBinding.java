/*
 * Inflates the activity_captcha layout and keeps typed references to its close button, WebView and
 * progress indicator under a LinearLayout root. Both inflate overloads end in bind, which resolves
 * every required child by id. It then either builds the holder or throws naming the first id it
 * could not find. The constructor is private, so bind is the only way to get an instance.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.selnenor.app.R;

public final class ActivityCaptchaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final WebView captchaWebview;

  @NonNull
  public final LinearProgressIndicator progressBar;

  private ActivityCaptchaBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull WebView captchaWebview, @NonNull LinearProgressIndicator progressBar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.captchaWebview = captchaWebview;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached
    // until the caller attaches it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached while still letting parent supply the root's layout params. The
    // attach is done by addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptchaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.captcha_webview;
      WebView captchaWebview = ViewBindings.findChildViewById(rootView, id);
      if (captchaWebview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new ActivityCaptchaBinding((LinearLayout) rootView, btnClose, captchaWebview,
          progressBar);
    }
    // getResourceName gives the id in package:type/entry form, e.g.
    // com.selnenor.app:id/progress_bar when only the progress indicator is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
