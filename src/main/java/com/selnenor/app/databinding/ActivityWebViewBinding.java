/*
 * Binds the activity_web_view layout: a LinearLayout root with three ImageViews, a TextView, a
 * Material Components LinearProgressIndicator and a FrameLayout, all required. The inflate
 * overloads inflate the layout, optionally add it to a parent and hand the root to bind. bind
 * resolves each id in turn and either returns a binding with every field set or throws naming the
 * first id it could not find.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final LinearProgressIndicator loadingProgressBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only the FrameLayout is bound here; nothing in this class puts any view inside it.
   */
  @NonNull
  public final FrameLayout webviewContainer;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnClose, @NonNull ImageView btnRefresh,
      @NonNull LinearProgressIndicator loadingProgressBar, @NonNull TextView tvTitle,
      @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnRefresh = btnRefresh;
    this.loadingProgressBar = loadingProgressBar;
    this.tvTitle = tvTitle;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind expects; a given
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow field order, so with btn_close and tv_title both absent the error names
    // btn_close.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      // The found view is cast to LinearProgressIndicator at this assignment, so a different view
      // type under this id throws ClassCastException.
      LinearProgressIndicator loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview_container;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout; any other root type makes this cast throw.
      return new ActivityWebViewBinding((LinearLayout) rootView, btnBack, btnClose, btnRefresh,
          loadingProgressBar, tvTitle, webviewContainer);
    }
    // Reached only via break; a missing webview_container, for example, gives a resource name
    // ending in id/webview_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
