/*
 * Binds the auth connect page, a LinearLayout root with one required SelnenorLoadingView. inflate
 * builds the tree and passes its root to bind, which finds the loading view and builds the
 * binding, or throws with the view's resource name if it is absent.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.widget.SelnenorLoadingView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class PageAuthConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelnenorLoadingView loadingView;

  private PageAuthConnectBinding(@NonNull LinearLayout rootView,
      @NonNull SelnenorLoadingView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageAuthConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageAuthConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so a non-null parent only supplies layout params; the view is added
    // only if attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.page_auth_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageAuthConnectBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.loadingView;
      SelnenorLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the loading
      // view is found.
      return new PageAuthConnectBinding((LinearLayout) rootView, loadingView);
    }
    // Only one lookup exists, so when this runs id always holds R.id.loadingView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
